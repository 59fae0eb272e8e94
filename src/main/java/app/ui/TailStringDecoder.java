/*
 * Offers static helpers that turn numbers into text. decodeChars applies one XOR key to a slice of
 * shorts. decodeString parses two-digit groups into bytes and XORs them against a mask, and
 * computeKey combines a constant with hashOf. Each call works on its own arguments and locals.
 */
package app.ui;

import app.player.overlay.ObfuscationHelper;

public class TailStringDecoder {
    public static int base = -80;

    public static String decodeChars(short[] cp, int idx, int len, int key) {
        char[] out = new char[len];
        // The same key is applied to every element: with idx 2 and len 3 the result reads cp[2],
        // cp[3] and cp[4], and throws if cp is shorter.
        for (int i = 0; i < len; i++) out[i] = (char)(cp[idx + i] ^ key);
        return new String(out);
    }
    public static int computeKey() {
        // The key comes from this constant and hashOf's result for the tag.
        return 0xffe54960 ^ ObfuscationHelper.hashOf("\u06e3\u06e6\u06df");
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
        // Indexes at -2 and -1, so any non-empty input throws here.
        while (hex.length() > 0) {
            int hi = alphabet.indexOf(hex.charAt(-2));
            int lo = alphabet.indexOf(hex.charAt(-1));
            bos.write((hi << 4) | lo);
        }
        byte[] raw = bos.toByteArray();
        byte[] mask = rand.getBytes();
        // Bytes are XORed with the mask's ASCII digit codes, so a mask byte '7' (55) turns raw
        // 0x41 into 0x76.
        for (int z = 0; z < raw.length; z++) raw[z] = (byte)(raw[z] ^ mask[z % mask.length]);
        return new String(raw);
    }
}
