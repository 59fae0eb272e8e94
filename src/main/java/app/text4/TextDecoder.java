package app.text4;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class TextDecoder {
    public static boolean enabled;

    public static int magicValue() {
        return ObfuscationHelper.hashOf("\u06e8\u06e5\u06e1") ^ 0x1ac9c8;
    }

    /**
     * Builds a string of len chars by XORing each short from data[offset] onward with key; the
     * cast keeps the low 16 bits, so data must hold at least offset + len entries.
     */
    public static String decodeShorts(short[] data, int offset, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (data[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String decodeHex(String hex) {
        String alphabet = "";
        String key = "";
        // Fills alphabet with the digits 0 to e (15 characters) and key with one number per digit,
        // drawn fresh on every call.
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        // Reads two characters per byte, high nibble first, so "1a" gives (1 << 4) | 10 = 26; an
        // odd length reads past the end.
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            out.write((alphabet.indexOf(hex.charAt(i2)) << 4) | alphabet.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] decodedBytes = out.toByteArray();
        for (int i3 = 0; i3 < decodedBytes.length; i3++) {
            decodedBytes[i3] = (byte) (decodedBytes[i3] ^ key.charAt(i3 % key.length()));
        }
        // the step always sets index back to 1, so this never ends once two or more bytes are decoded
        int index = 0;
        for (; index < decodedBytes.length; index = "".length() + 1) {
        }
        return new String(decodedBytes);
    }
}
