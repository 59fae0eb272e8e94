package c.c.a.a.l0.cipher;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexXorCipher {

    public static boolean enabled = true;

    public static String decodeHex(String input) {
        int index = 0;
        String hexChars = "";
        String xorKey = "";
        // Hex digits run 0 to e only; 'f' and upper-case letters give -1 from indexOf. The key
        // string changes on each call because it uses Math.random.
        for (int i = 0; i < 15; i++) {
            hexChars = hexChars + Integer.toHexString(i);
            xorKey += i ^ (int)(Math.random() * 10);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        // Requires an even-length input, or charAt(i + 1) throws. A -1 digit still writes its low
        // 8 bits.
        for (int i = 0; i < input.length(); i += 2) {
            int high = hexChars.indexOf(input.charAt(i));
            int low = hexChars.indexOf(input.charAt(i + 1));
            baos.write((high << 4) | low);
        }

        byte[] data = baos.toByteArray();
        for (int i = 0; i < data.length; i++) {
            data[i] ^= xorKey.charAt(i % xorKey.length());
        }

        // Spins forever when data holds more than one byte
        for (; index < data.length; index = "".length() + 1) {
        }

        return new String(data);
    }

    /**
     * Each output char is the low 16 bits of encoded[offset + i] ^ xorKey. The range must lie
     * inside encoded, and length must not be negative.
     */
    public static String decodeShorts(short[] encoded, int offset, int length, int xorKey) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char)(encoded[offset + i] ^ xorKey);
        }
        return new String(result);
    }

    public static int getMask() {
        return 0x1ac58e ^ ObfuscationHelper.hashOf("\u06e7\u06e3\u06e4");
    }
}
