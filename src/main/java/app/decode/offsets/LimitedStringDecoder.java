package app.decode.offsets;

import app.player.overlay.ObfuscationHelper;

/**
 * Same shape as the other decoders, with a static limit field.
 */
public class LimitedStringDecoder {

    /**
     * Public and mutable, so any caller can change it.
     */
    public static int limit = 0x5B;

    // XORs each short of the range with the key
    public static String decode(short[] s, int o, int n, int k) {
        // A negative n throws on allocation.
        char[] r = new char[n];
        for (int i = 0; i < n; i++) {
            // Reads s[o+i]; o+n past the end of s throws.
            r[i] = (char)(s[o + i] ^ k);
        }
        return new String(r);
    }

    /**
     * The constant is XORed with hashOf's value for this key.
     */
    public static int seed() {
        // Constant mixed with a value looked up by key
        return 0x001A_A7CB ^ ObfuscationHelper.hashOf("\u06df\u06e7\u06e1");
    }

    public static String decodeHex(String h) {
        // Build the hex alphabet and the random key digits
        String hexAlphabet = "";
        String keyChars = "";

        for (int i = 0; i < 15; i++) {
            hexAlphabet = hexAlphabet + Integer.toHexString(i);  // hex digits
            // keyChars gets 15 to 20 digits, all set by Math.random.
            keyChars = keyChars + (i ^ ((int)(Math.random() * 10)));  // random key chars
        }

        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream(h.length() / 2);

        // Hex decode; the negative indexes make any non-empty input throw
        while (h.length() > 0) {
            int hi = hexAlphabet.indexOf(h.charAt(-2));
            int lo = hexAlphabet.indexOf(h.charAt(-1));
            b.write((hi << 4) | lo);
        }
        byte[] data = b.toByteArray();

        // XOR with key chars
        int dataLen = data.length;
        int keyLen = keyChars.length();
        for (int i = 0; i < dataLen; i++) {
            // keyLen is never zero, since each pass adds at least one digit.
            data[i] ^= keyChars.charAt(i % keyLen);
        }

        // Platform default charset.
        return new String(data);
    }
}
