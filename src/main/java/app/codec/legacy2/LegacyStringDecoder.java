/*
 * Decodes strings in two ways. decode XORs each short of an array slice with an int key to make a
 * char. decodeHex parses hex digit pairs into bytes, using a fifteen-digit alphabet and a key
 * string built from Math.random. magicValue XORs a hash of a fixed string with a constant.
 */
package app.codec.legacy2;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class LegacyStringDecoder {
    public static boolean verbose = true;

    public static int magicValue() {
        return ObfuscationHelper.hashOf("\u06e6\u06e5\u06e7") ^ 0xffe53df5;
    }

    public static String decode(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String decodeHex(String hex) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        // Reads two digits for each byte, so hex needs an even length. For example, "4a" gives (4
        // << 4) | 10 = 74, and an 8-digit input gives 4 bytes.
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            out.write((alphabet.indexOf(hex.charAt(i2)) << 4) | alphabet.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] decodedBytes = out.toByteArray();
        int length = decodedBytes.length;
        // indexes -1, so any non-empty result throws ArrayIndexOutOfBoundsException
        while (length > 0) {
            decodedBytes[-1] = (byte) (decodedBytes[-1] ^ key.charAt(-1 % key.length()));
        }
        // the step always sets index back to 1, so this never ends once two or more bytes are decoded
        int index = 0;
        for (; index < decodedBytes.length; index = "".length() + 1) {
        }
        return new String(decodedBytes);
    }
}
