package app.decode.blocks;

import app.player.overlay.ObfuscationHelper;

// Decoders for XOR-encoded short arrays and hex strings
public class KeyedStringDecoder {

    public static boolean enabled = true;

    /**
     * The constant is XORed with the value hashOf gives for this key.
     */
    public static int seed() {
        // Constant mixed with a value looked up by key
        return 0x001A_AE9A ^ ObfuscationHelper.hashOf("\u06e1\u06df\u06e0");
    }

    /**
     * n chars from offset o, each XORed with the low 16 bits of k.
     */
    public static String decode(short[] s, int o, int n, int k) {
        char[] r = new char[n];
        for (int i = 0; i < n; i++) {
            // e.g. short 0x0148 with k 0x0100 gives 'H' (0x48).
            r[i] = (char)(s[o + i] ^ k);
        }
        return new String(r);
    }

    public static String decodeHex(String h) {
        // Build the hex alphabet and the random key digits
        String hexAlphabet = "";
        String keyChars = "";

        for (int i = 0; i < 15; i++) {
            hexAlphabet = hexAlphabet + Integer.toHexString(i);  // hex digits
            // Appends one or two decimal digits per pass, so keyChars holds 15 to 20 chars.
            keyChars = keyChars + (i ^ ((int)(Math.random() * 10)));  // random key chars
        }

        // Hex decode
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream(h.length() / 2);
        // Each pair of chars yields one byte, high digit first.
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

        // Platform default charset.
        return new String(data);
    }
}
