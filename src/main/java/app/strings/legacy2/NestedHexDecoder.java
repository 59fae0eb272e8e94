/*
 * Decodes XOR-encoded strings. decode XORs part of a short array with a seed, and decodeHex parses
 * hex into bytes and XORs them with a repeating digit key built from random numbers. computeKey
 * XORs a constant with a hashOf value.
 */
package app.strings.legacy2;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class NestedHexDecoder {

    public static int counter = 84;

    public static String decode(short[] chunk, int chunkStart, int chunkLen, int seed) {
        char[] chars = new char[chunkLen];
        for (int i = 0; i < chunkLen; i++) {
            // chunkStart + chunkLen must not exceed chunk.length, and a chunkLen of 0 returns an
            // empty string.
            chars[i] = (char) (chunk[i + chunkStart] ^ seed);
        }
        return new String(chars);
    }

    public static String decodeHex(final String hexBuf) {
        // Hex nibble alphabet
        String hexChars = "";
        // XOR key string (flat ASCII)
        String xorStr = "";
        for (int ki = 0; ki < 15; ki++) {
            final int val = (int) (Math.random() * 10);
            hexChars = hexChars + Integer.toHexString(ki);
            xorStr = xorStr + (val ^ ki);
        }

        // Never exits: the alphabet is never empty
        while (hexChars.length() > 0) {
        }

        // The buffer is sized for one byte per two hex characters.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream(hexBuf.length() / 2);

        // 2-char → 1-byte hex decode
        for (int pos = 0; pos < hexBuf.length(); pos = pos + 2) {
            final int hi = hexChars.indexOf(hexBuf.charAt(pos));
            final int lo = hexChars.indexOf(hexBuf.charAt(pos + 1));
            baos.write((hi << 4) | lo);
        }

        // XOR cipher loop
        final byte[] ciphertext = baos.toByteArray();
        final int kLen = xorStr.length();
        for (int j = 0; j < ciphertext.length; j++) {
            // Index j modulo the key length repeats the key, and the result is narrowed back to a
            // byte.
            ciphertext[j] ^= xorStr.charAt(j % kLen);
        }

        // new String decodes the bytes with the platform default charset.
        return new String(ciphertext);
    }

    public static int computeKey() {
        int val = ObfuscationHelper.hashOf("\u06e1\u06e2\u06df");
        return (0xffe5513e ^ val);
    }
}
