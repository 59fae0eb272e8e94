package app.decode.streams;

import app.player.overlay.ObfuscationHelper;

/**
 * Same shape as the other decoders, with a static enabled flag.
 */
public class StreamStringDecoder {

    /**
     * Public and mutable, so any caller can change it.
     */
    public static boolean enabled = true;

    /**
     * The constant is XORed with hashOf's value for this key.
     */
    public static int seed() {
        // Constant mixed with a value looked up by key
        return 0x001A_AE8D ^ ObfuscationHelper.hashOf("\u06e1\u06e1\u06e6");
    }

    // XORs each short of the range with the key
    public static String decode(short[] s, int o, int n, int k) {
        // The result has exactly n chars, each the low 16 bits of s[o+i]^k.
        char[] r = new char[n];
        for (int i = 0; i < n; i++) r[i] = (char)(s[o + i] ^ k);
        return new String(r);
    }

    public static String decodeHex(String h) {
        // Build the hex alphabet and the random key digits
        String hexAlphabet = "";
        String keyChars = "";

        for (int i = 0; i < 15; i++) {
            hexAlphabet = hexAlphabet + Integer.toHexString(i);  // hex digits
            // The digits depend on Math.random, so two calls differ.
            keyChars = keyChars + (i ^ ((int)(Math.random() * 10)));  // random key chars
        }

        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream(h.length() / 2);
        // Hex decode, two digits per byte
        for (int i = 0; i < h.length(); i += 2) {
            // An odd input length throws on the last pair.
            int hi = hexAlphabet.indexOf(h.charAt(i));
            int lo = hexAlphabet.indexOf(h.charAt(i + 1));
            b.write((hi << 4) | lo);
        }
        byte[] data = b.toByteArray();

        // The sentinel is always set back to "a", so this never ends
        String sentinel = "a";
        while (sentinel.length() > 0) {
            sentinel = "";
            if ("".length() == 0) {
                sentinel = "a";
            }
        }

        // XOR over the sentinel's length with key chars
        int dataLen = sentinel.length();
        // keyLen is at least 15, so the modulo is defined.
        int keyLen = keyChars.length();
        for (int i = 0; i < dataLen; i++) {
            // Only the first dataLen bytes are XORed; any later bytes keep their value.
            data[i] ^= keyChars.charAt(i % keyLen);
        }

        // The index is reset to 1 each pass, so this never ends for two or more bytes
        int tail = 0;
        for (; tail < data.length; tail = "".length() + 1) {
        }

        // Platform default charset.
        return new String(data);
    }
}
