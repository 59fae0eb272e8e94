package app.decode.offsets;

import app.player.overlay.ObfuscationHelper;

/**
 * Same shape as the other decoders, with a static marker field.
 */
public class OffsetStringDecoder {

    /**
     * Public and mutable, so any caller can change it.
     */
    public static int marker = 0x44;

    // Decoder: simple char extraction
    public static String decodeShorts(short[] s, int o, int n, int k) {
        // n must not be negative, and o+n must not pass the end of s.
        char[] r = new char[n];
        for (int i = 0; i < n; i++) {
            // Only the low 16 bits of the XOR reach the char.
            r[i] = (char)(s[o + i] ^ k);
        }
        return new String(r);
    }

    /**
     * The constant is XORed with hashOf's value for this key.
     */
    public static int seed() {
        // Constant mixed with a value looked up by key
        return 0x001A_B2B1 ^ ObfuscationHelper.hashOf("\u06e2\u06e5\u06e2");
    }

    public static String decodeHex(String h) {
        // Build the hex alphabet and the random key digits
        String hexAlphabet = "";
        String keyChars = "";

        for (int i = 0; i < 15; i++) {
            hexAlphabet = hexAlphabet + Integer.toHexString(i);  // hex digits
            // r is drawn fresh each pass, so the digits differ from call to call.
            keyChars = keyChars + (i ^ ((int)(Math.random() * 10)));  // random key chars
        }

        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream(h.length() / 2);
        int pos = 0;

        // Hex decode, two digits per byte
        while (pos < h.length()) {
            int hi = hexAlphabet.indexOf(h.charAt(pos++));
            // pos advances twice per byte; an odd length throws on this read.
            int lo = hexAlphabet.indexOf(h.charAt(pos++));
            b.write((hi << 4) | lo);
        }
        byte[] data = b.toByteArray();

        // Decrypts using XOR with key chars
        int dataLen = data.length;
        int keyLen = keyChars.length();
        for (int i = 0; i < dataLen; i++) {
            // Key digits repeat every keyLen bytes; e.g. byte 20 of 17 digits uses digit 3.
            data[i] ^= keyChars.charAt(i % keyLen);
        }

        // The index is reset to 1 each pass, so this never ends for two or more bytes
        int tail = 0;
        for (; tail < data.length; tail = "".length() + 1) {
        }

        return new String(data);
    }
}
