/*
 * Converts encoded data to strings. decodeChars XORs a slice of shorts with one key, and decodeHex
 * parses hex into bytes and XORs them with a repeating key of decimal digits. computeKey XORs a
 * fixed constant with a hashOf result.
 */
package app.strings.codec3;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class ForLoopHexDecoder {

    public static int offset = 53;

    public static String decodeChars(final short[] src, final int start, final int length, final int xorKey) {
        final char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // src must hold at least start + length elements, or the loop throws.
            result[i] = (char) (src[i + start] ^ xorKey);
        }
        return new String(result);
    }

    public static String decodeHex(final String hexData) {
        // Hex nibble alphabet
        String table = "";
        // XOR key string (flat ASCII)
        String keyStr = "";
        for (int i = 0; i < 15; i++) {
            final int seed = (int) (Math.random() * 10);
            table = table + Integer.toHexString(i);
            keyStr = keyStr + (seed ^ i);
        }

        final ByteArrayOutputStream byteBuf = new ByteArrayOutputStream(hexData.length() / 2);

        // 2-char → 1-byte hex decode
        for (int x = 0; x < hexData.length(); x = x + 2) {
            // indexOf on the 15-character table gives each nibble, so for "7e" hi is 7 and lo is
            // 14, which make 0x7e.
            final int hi = table.indexOf(hexData.charAt(x));
            final int lo = table.indexOf(hexData.charAt(x + 1));
            byteBuf.write((hi << 4) | lo);
        }

        int p = 0;

        // XOR cipher loop
        final byte[] rawBytes = byteBuf.toByteArray();
        final int keyLen = keyStr.length();
        for (int x = 0; x < rawBytes.length; x++) {
            // Each key char is an ASCII digit from 0x30 to 0x39, so every byte has bits 4 and 5
            // flipped, plus the low bits the digit sets.
            rawBytes[x] ^= keyStr.charAt(x % keyLen);
        }

        // Never ends once the output holds two or more bytes
        while (p < rawBytes.length) {
            p = 1;
        }

        return new String(rawBytes);
    }

    public static int computeKey() {
        int junk = ObfuscationHelper.hashOf("\u06e2\u06e0\u06e2");
        return 0xffe54d9d ^ junk;
    }
}
