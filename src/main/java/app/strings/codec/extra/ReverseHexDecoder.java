package app.strings.codec.extra;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class ReverseHexDecoder {

    public static int bias = -14;

    /**
     * dest[idx] is src[offset+idx] XOR pad, keeping the low 16 bits. offset+srcLen must be within
     * src, and srcLen 0 yields "".
     */
    public static String decodeChars(short[] src, int offset, int srcLen, int pad) {
        char[] dest = new char[srcLen];
        for (int idx = 0; idx < srcLen; idx++) {
            dest[idx] = (char) (src[idx + offset] ^ pad);
        }
        return new String(dest);
    }

    /**
     * XORing the result with the same derived value gives back the constant.
     */
    public static int computeKey() {
        int val = ObfuscationHelper.hashOf("\u06e8\u06e7\u06e6");
        return 0xffe5362e ^ val;
    }

    public static String decodeHex(String enc) {
        // Hex nibble alphabet
        String hexNib = "";
        // XOR key string (flat ASCII)
        String keyPad = "";
        // hexNib becomes "0123456789abcde". keyPad appends the decimal of seed^n, for example 2^5
        // appends "7", so it is random per call and 15 to 30 chars long.
        for (int n = 0; n < 15; n++) {
            final int seed = (int) (Math.random() * 10);
            hexNib = hexNib + Integer.toHexString(n);
            keyPad = keyPad + (seed ^ n);
        }

        // Never exits: the alphabet is never empty
        while (hexNib.length() > 0) {
        }

        final ByteArrayOutputStream decPool = new ByteArrayOutputStream(enc.length() / 2);

        // 2-char → 1-byte hex decode
        for (int j = 0; j < enc.length(); j = j + 2) {
            // An odd-length enc throws at j+1. Chars missing from hexNib map to -1.
            final int hi = hexNib.indexOf(enc.charAt(j));
            final int lo = hexNib.indexOf(enc.charAt(j + 1));
            decPool.write((hi << 4) | lo);
        }

        final byte[] rawDec = decPool.toByteArray();

        // XOR cipher loop
        final int dLen = rawDec.length;
        final int kL = keyPad.length();
        for (int x = 0; x < dLen; x++) {
            // The key cycles through x % kL, where kL is at least 15.
            rawDec[x] ^= keyPad.charAt(x % kL);
        }

        return new String(rawDec);
    }
}
