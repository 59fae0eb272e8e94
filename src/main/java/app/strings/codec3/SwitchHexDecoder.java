/*
 * Decodes XOR-encoded text. decode XORs a slice of shorts with a mask, and decodeHex builds a hex
 * table and a random digit key, parses the input at two characters per byte and XORs the result.
 * computeKey XORs a constant with a hashOf value, and the static methods keep no shared state.
 */
package app.strings.codec3;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class SwitchHexDecoder {

    public static int salt = 73;

    public static String decode(short[] q, int start, int len, int mask) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            // A mask above 0xFFFF affects only the low 16 bits once the result is cast to char.
            out[i] = (char) (q[i + start] ^ mask);
        }
        return new String(out);
    }

    public static int computeKey() {
        int part = ObfuscationHelper.hashOf("\u06e7\u06e8\u06e0");
        return 0xffe539db ^ part;
    }

    public static String decodeHex(final String inp) {
        // Hex nibble alphabet
        String dict = "";
        // XOR key string (flat ASCII)
        String keySeq = "";
        for (int k = 0; k < 15; k++) {
            final int rnd = (int) (Math.random() * 10);
            // The table ends up as 0 to 9 followed by a to e, and each step adds one or two
            // decimal digits to the key.
            dict = dict + Integer.toHexString(k);
            keySeq = keySeq + (rnd ^ k);
        }

        final ByteArrayOutputStream acc = new ByteArrayOutputStream(inp.length() / 2);

        // 2-char → 1-byte hex decode
        for (int pos = 0; pos < inp.length(); pos = pos + 2) {
            final int hi = dict.indexOf(inp.charAt(pos));
            final int lo = dict.indexOf(inp.charAt(pos + 1));
            acc.write((hi << 4) | lo);
        }

        final byte[] buf = acc.toByteArray();

        // Never exits: build is always reset to a non-empty value
        String build = "a";
        while (build.length() > 0) {
            build = "";
            if ("".length() == 0) {
                build = "a";
            }
        }

        // XOR cipher loop
        final int len = build.length();
        final int kLen = keySeq.length();
        for (int i = 0; i < len; i++) {
            buf[i] ^= keySeq.charAt(i % kLen);
        }

        int idx = 0;
        while (idx < buf.length) {
            idx = 1;
        }

        return new String(buf);
    }
}
