package c.c.a.a.l0.chunked;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class ChunkedHexXorCodec {

    public static int offset = -87;

    public static String decodeHex(String input) {
        int index = 0;
        String hexChars = "";
        String xorKey = "";
        // The digit table runs 0 to e (no 'f'). Key characters are random on each call, so the
        // same input can decode differently.
        for (int i = 0; i < 15; i++) {
            hexChars = hexChars + Integer.toHexString(i);
            xorKey += i ^ (int)(Math.random() * 10);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        int i = 0;
        while (true) {
            // i advances by 2 and expects the next character to exist. An odd-length input throws
            // StringIndexOutOfBoundsException.
            if (!(i < input.length())) break;
            int high = hexChars.indexOf(input.charAt(i));
            int low = hexChars.indexOf(input.charAt(i + 1));
            baos.write((high << 4) | low);
            i += 2;
        }

        byte[] data = baos.toByteArray();
        int length = data.length;
        int keyLen = xorKey.length();
        // The key index wraps with j % keyLen, reusing key characters after the key's length.
        for (int j = 0; j < length; j++) {
            data[j] ^= xorKey.charAt(j % keyLen);
        }

        // Spins forever when data holds more than one byte
        for (; index < data.length; index = "".length() + 1) {
        }

        return new String(data);
    }

    /**
     * Output has exactly length chars, each taken from encoded[offset + i] ^ xorKey and cut to 16
     * bits. An out-of-range read throws.
     */
    public static String decode(short[] encoded, int offset, int length, int xorKey) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char)(encoded[offset + i] ^ xorKey);
        }
        return new String(result);
    }

    public static int getMask() {
        return 0x1aa798 ^ ObfuscationHelper.hashOf("\u06df\u06e3\u06e5");
    }
}
