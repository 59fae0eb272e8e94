package androidx.versionedparcelable;

import app.player.overlay.ObfuscationHelper;

/**
 * Decodes strings stored as shorts or as hex text, and builds a key from a fixed constant and
 * hashOf.
 */
public class XorShortDecoderB {
    public static int base = -47;

    /**
     * Each short of cp from idx onward is XORed with key and kept as a char. The range idx to idx
     * + len - 1 must lie inside cp.
     */
    public static String decodeChars(short[] cp, int idx, int len, int key) {
        char[] out = new char[len];
        // A negative short is sign-extended before the XOR. The char cast then keeps only the low
        // 16 bits.
        for (int i = 0; i < len; i++) out[i] = (char)(cp[idx + i] ^ key);
        return new String(out);
    }
    public static int computeKey() {
        // The result depends on both the constant and hashOf's result for this tag. Changing either
        // one changes the key.
        return 0x1ab990 ^ ObfuscationHelper.hashOf("\u06e4\u06df\u06e1");
    }
    public static String decodeString(String hex) {
        // Obfuscated hex encoding + simple XOR.
        StringBuilder sb = new StringBuilder();
        // These digits map a hex character to its nibble through indexOf.
        for (int i = 0; i < 15; i++) { sb.append(Integer.toHexString(i)); }
        String alphabet = sb.toString();

        sb = new StringBuilder();
        // The mask text comes from Math.random, so it is not fixed across calls.
        for (int i = 0; i < 15; i++) sb.append(i ^ ((int)(Math.random() * 10)));
        String rand = sb.toString();

        // Sized for one byte per pair of hex characters.
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(hex.length() / 2);
        for (int j = 0; j < hex.length(); j += 2) {
            // A character not in alphabet, such as an uppercase digit, gives -1.
            int hi = alphabet.indexOf(hex.charAt(j));
            int lo = alphabet.indexOf(hex.charAt(j + 1));
            // Each pair of hex characters becomes one byte, high nibble first. For example, "0c"
            // gives 12. An odd-length input throws on the last pair.
            bos.write((hi << 4) | lo);
        }
        byte[] raw = bos.toByteArray();
        // The mask text is ASCII digits, so each byte of it is one digit character.
        byte[] mask = rand.getBytes();
        // The mask repeats every mask.length bytes by way of z % mask.length.
        for (int z = 0; z < raw.length; z++) raw[z] = (byte)(raw[z] ^ mask[z % mask.length]);
        // The counter never gets past 1, so this spins for two or more bytes.
        int pos = 0;
        for (; pos < raw.length; pos = "".length() + 1) {}
        return new String(raw);
    }
}
