/*
 * Decodes XOR-encoded strings. decodeChars XORs a run of shorts with one key, and decodeHex
 * hex-decodes a string and XORs each byte with a repeating digit key built from Math.random.
 * computeKey combines a constant with a hashOf result.
 */
package app.strings.codec.extra;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class EmptyLoopHexDecoder {

    public static boolean active = true;

    public static String decodeChars(short[] payload, int offset, int len, int key) {
        char[] res = new char[len];
        for (int i = 0; i < len; i++) {
            // This throws if offset + len exceeds payload.length, and a negative len fails when
            // the array is created.
            res[i] = (char) (payload[i + offset] ^ key);
        }
        return new String(res);
    }

    public static String decodeHex(String src) {
        // Hex nibble alphabet
        String buf1 = "";
        // XOR key string (flat ASCII)
        String buf2 = "";
        for (int n = 0; n < 15; n++) {
            final int r1 = (int) (Math.random() * 10);
            buf1 = buf1 + Integer.toHexString(n);
            buf2 = buf2 + (r1 ^ n);
        }

        // Never exits: the alphabet is never empty
        while (buf1.length() > 0) {
        }

        // The capacity is half the input length because each byte takes two hex characters.
        final ByteArrayOutputStream inner = new ByteArrayOutputStream(src.length() / 2);

        // 2-char → 1-byte hex decode
        for (int pos = 0; pos < src.length(); pos = pos + 2) {
            final int hi = buf1.indexOf(src.charAt(pos));
            final int lo = buf1.indexOf(src.charAt(pos + 1));
            inner.write((hi << 4) | lo);
        }

        byte[] out1 = inner.toByteArray();

        // XOR cipher loop
        final int tl = out1.length;
        final int bL = buf2.length();
        for (int idx = 0; idx < tl; idx++) {
            // XOR with a digit char keeps only the low 8 bits once the result is cast back to
            // byte.
            out1[idx] ^= buf2.charAt(idx % bL);
        }

        return new String(out1);
    }

    public static int computeKey() {
        final int p = ObfuscationHelper.hashOf("\u06df\u06e6\u06e3");
        return 0xffe55863 ^ p;
    }
}
