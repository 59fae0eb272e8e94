package c.c.a.a.l0.codec;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexXorCodec {

    public static int offset = -70;

    public static String decodeHex(String input) {
        int index = 0;
        String hexChars = "";
        String xorKey = "";
        // The digit table covers only 0 to e (15 entries), so 'f' and upper-case digits map to -1.
        // Each key entry is i XOR a random 0..9, drawn anew on every call.
        for (int i = 0; i < 15; i++) {
            hexChars = hexChars + Integer.toHexString(i);
            xorKey += i ^ (int)(Math.random() * 10);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        // Input must have even length; an odd length makes charAt(i + 1) throw. Example: "4a"
        // gives (4 << 4) | 10 = 0x4a.
        for (int i = 0; i < input.length(); i += 2) {
            int high = hexChars.indexOf(input.charAt(i));
            int low = hexChars.indexOf(input.charAt(i + 1));
            baos.write((high << 4) | low);
        }

        byte[] data = baos.toByteArray();
        String marker = "a";
        // Never ends: the marker is set back to "a" on every pass
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int fullLength = marker.length();
        int keyLen = xorKey.length();

        for (int i = 0; i < fullLength; i++) {
            data[i] ^= xorKey.charAt(i % keyLen);
        }

        // Spins forever when data holds more than one byte
        for (; index < data.length; index = "".length() + 1) {
        }

        // Bytes are turned into text with the platform default charset.
        return new String(data);
    }

    /**
     * Reads encoded[offset] through encoded[offset + length - 1] and keeps the low 16 bits of each
     * XOR. Example: 0x61 ^ 0x20 = 0x41, 'A'. A negative length or a range past the array end
     * throws.
     */
    public static String decode(short[] encoded, int offset, int length, int xorKey) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char)(encoded[offset + i] ^ xorKey);
        }
        return new String(result);
    }

    public static int getMask() {
        return 0x1ab63b ^ ObfuscationHelper.hashOf("\u06e3\u06e2\u06e5");
    }
}
