/*
 * Rebuilds text from encoded input. decodeChars XORs a run of shorts with one int key and gives
 * one char per element. decodeString reads two-digit groups into bytes and XORs them with a mask
 * made of digits. computeKey builds a key from a constant and hashOf, and base is the only field.
 */
package androidx.versionedparcelable;

import app.player.overlay.ObfuscationHelper;

public class XorShortDecoderA {
    public static int base = 38;

    public static String decodeChars(short[] cp, int idx, int len, int key) {
        char[] out = new char[len];
        // Each short is sign-extended, XORed with key, then cut to 16 bits: cp {0x48, 0x49} with
        // key 0x20 gives "hi". If cp ends before idx + len, this throws.
        for (int i = 0; i < len; i++) out[i] = (char)(cp[idx + i] ^ key);
        return new String(out);
    }
    public static String decodeString(String hex) {
        // Obfuscated hex encoding + simple XOR.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 15; i++) { sb.append(Integer.toHexString(i)); }
        String alphabet = sb.toString();

        sb = new StringBuilder();
        for (int i = 0; i < 15; i++) sb.append(i ^ ((int)(Math.random() * 10)));
        String rand = sb.toString();

        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(hex.length() / 2);
        for (int j = 0; j < hex.length(); j += 2) {
            int hi = alphabet.indexOf(hex.charAt(j));
            int lo = alphabet.indexOf(hex.charAt(j + 1));
            bos.write((hi << 4) | lo);
        }
        byte[] raw = bos.toByteArray();
        byte[] mask = rand.getBytes();
        // Indexes at -1, so any non-empty input throws here.
        while (raw.length > 0) raw[-1] = (byte)(raw[-1] ^ mask[-1 % mask.length]);
        int pos = 0;
        for (; pos < raw.length; pos = "".length() + 1) {}
        return new String(raw);
    }
    public static int computeKey() {
        // The key is a fixed constant XORed with whatever hashOf returns for this three-character
        // tag.
        return 0xffe53a40 ^ ObfuscationHelper.hashOf("\u06e7\u06e4\u06e4");
    }
}
