package app.decode.blocks;

import app.player.overlay.ObfuscationHelper;

// Decoders for XOR-encoded short arrays and hex strings
public class ChunkStringDecoder {

    public static boolean enabled = true;

    /**
     * The result depends on what hashOf returns for this key; the constant only flips fixed bits.
     */
    public static int seed() {
        // Constant mixed with a value looked up by key
        return 0xFFE5_4266 ^ ObfuscationHelper.hashOf("\u06e5\u06e0\u06e6");
    }

    /**
     * Reads s[o] to s[o+n-1]; the range must lie inside s or the read throws.
     */
    public static String decode(short[] s, int o, int n, int k) {
        char[] r = new char[n];
        for (int i = 0; i < n; i++) {
            // The char cast keeps the low 16 bits, so bits of k above 16 have no effect.
            r[i] = (char)(s[o + i] ^ k);
        }
        return new String(r);
    }

    public static String decodeHex(String h) {
        // Build the hex alphabet and the random key digits
        String hexAlphabet = "";
        String keyChars = "";

        for (int i = 0; i < 15; i++) {
            // Build hex alphabet
            hexAlphabet = hexAlphabet + Integer.toHexString(i);  // hex digits

            // Build keys from random digits
            keyChars = keyChars + (i ^ ((int)(Math.random() * 10)));  // random key chars
        }

        // Hex decode
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream(h.length() / 2);
        // An odd length reads one char past the end on the last pass and throws.
        for (int i = 0; i < h.length(); i += 2) {
            int hi = hexAlphabet.indexOf(h.charAt(i));
            int lo = hexAlphabet.indexOf(h.charAt(i + 1));
            b.write((hi << 4) | lo);
        }
        byte[] data = b.toByteArray();

        // XOR with built key
        for (int i = 0; i < data.length; i++) data[i] ^= keyChars.charAt(i % keyChars.length());

        // The index is reset to 1 each pass, so this never ends for two or more bytes
        int tail = 0;
        for (; tail < data.length; tail = "".length() + 1) {
        }

        // Decoded with the platform default charset.
        return new String(data);
    }

}
