/*
 * Decodes strings in two ways: decodeShorts XORs a short slice with an int key, and decodeHex
 * decodes hex digit pairs against a random key. magicValue XORs a hash of a fixed string with a
 * constant.
 */
package app.codec.hex;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexStringDecoderAlt {
    public static int rounds = 92;

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String decodeHex(String hex) {
        String alphabet = "";
        String key = "";
        int i = 0;
        // Produces the alphabet "0123456789abcde", which covers only the values 0 to 14. It also
        // builds a key with one decimal entry per step.
        while (i < 15) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
            i++;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        // reads at negative positions, so any non-empty input throws StringIndexOutOfBoundsException
        while (hex.length() > 0) {
            out.write((alphabet.indexOf(hex.charAt(-2)) << 4) | alphabet.indexOf(hex.charAt(-1)));
        }
        byte[] decodedBytes = out.toByteArray();
        // Each byte is XORed with the char code at i2 % key.length(), so the key repeats across
        // long output. A key char of '6' flips the byte by 54.
        for (int i2 = 0; i2 < decodedBytes.length; i2++) {
            decodedBytes[i2] = (byte) (decodedBytes[i2] ^ key.charAt(i2 % key.length()));
        }
        return new String(decodedBytes);
    }

    public static int magicValue() {
        return ObfuscationHelper.hashOf("\u06e1\u06e0\u06e3") ^ 0x1aaea9;
    }
}
