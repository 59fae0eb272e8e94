package c.c.a.a.l0.keyed;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexRandomKeyCipher {

    public static int offset = -5;

    public static String decodeHex(String input) {
        int index = 0;
        String hexChars = "";
        String xorKey = "";
        // Fifteen digits, 0 to e, so 'f' is not recognised. Each key character comes from i XOR a
        // random value from 0 to 9, so the key differs on every call.
        for (int i = 0; i < 15; i++) {
            hexChars = hexChars + Integer.toHexString(i);
            xorKey += i ^ (int)(Math.random() * 10);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        // Two characters make one byte. An odd input length throws at charAt(i + 1).
        for (int i = 0; i < input.length(); i += 2) {
            int high = hexChars.indexOf(input.charAt(i));
            int low = hexChars.indexOf(input.charAt(i + 1));
            baos.write((high << 4) | low);
        }

        byte[] data = baos.toByteArray();
        int length = data.length;
        int keyLen = xorKey.length();
        // Throws as soon as data is not empty
        while (length > 0) {
            data[-1] ^= xorKey.charAt(-1 % keyLen);
        }

        // Spins forever when data holds more than one byte
        for (; index < data.length; index = "".length() + 1) {
        }

        return new String(data);
    }

    /**
     * Copies length shorts starting at offset, each XORed with xorKey and cut to a char. Example:
     * 0x0068 ^ 0x0020 = 0x0048, 'H'. Going out of range throws.
     */
    public static String decodeShorts(short[] encoded, int offset, int length, int xorKey) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char)(encoded[offset + i] ^ xorKey);
        }
        return new String(result);
    }

    public static int getMask() {
        return 0xffe550f5 ^ ObfuscationHelper.hashOf("\u06e1\u06e4\u06e4");
    }
}
