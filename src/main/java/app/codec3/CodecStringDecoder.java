package app.codec3;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class CodecStringDecoder {
    public static boolean enabled = false;

    /**
     * Builds a string of len chars by XORing each short from data[offset] onward with key; data
     * must hold at least offset + len entries.
     */
    public static String decodeShorts(short[] data, int offset, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (data[offset + i] ^ key);
        }
        return new String(out);
    }

    public static int magicValue() {
        return ObfuscationHelper.hashOf("\u06e7\u06e1\u06e5") ^ 0x1ac506;
    }

    public static String decodeHex(String hex) {
        String alphabet = "";
        String key = "";
        // Fills alphabet with the digits 0 to e and key with one number per digit; the key is
        // drawn again on every call.
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        // Each pair of characters becomes one byte, high nibble first, so "30" gives 48; an
        // odd-length input reads one character past the end.
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            out.write((alphabet.indexOf(hex.charAt(i2)) << 4) | alphabet.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] decodedBytes = out.toByteArray();
        String key2 = "a";
        // key2 is always reset to "a", so this loop never ends
        while (true) {
            if (key2.length() <= 0) {
                break;
            }
            key2 = "";
            if ("".length() == 0) {
                key2 = "a";
            }
        }
        // This pass covers only key2.length() bytes, not the whole decoded array.
        for (int i3 = 0; i3 < key2.length(); i3++) {
            decodedBytes[i3] = (byte) (decodedBytes[i3] ^ key.charAt(i3 % key.length()));
        }
        // the step always sets index back to 1, so this never ends once two or more bytes are decoded
        int index = 0;
        for (; index < decodedBytes.length; index = "".length() + 1) {
        }
        return new String(decodedBytes);
    }
}
