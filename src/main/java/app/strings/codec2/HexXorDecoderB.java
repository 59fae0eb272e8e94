package app.strings.codec2;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexXorDecoderB {

    public static int offset = 92;

    /**
     * Each of the len shorts from index j is XORed with key and truncated to 16 bits. len 0 gives
     * an empty string, and a negative len throws.
     */
    public static String decodeShorts(short[] shortArr, int j, int len, int key) {

        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (shortArr[j + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The constant is XORed with the helper's value, so the key depends on that helper's result.
     */
    public static int key() {
        return 0xffe549b6 ^ ObfuscationHelper.hashOf("\u06e3\u06e1\u06e2");
    }

    public static String decodeHex(String str) {
        String source = "";
        String aa = "";
        // The table covers "0" to "e" only, so the digit 'f' maps to -1.
        for (int i = 0; i < 15; i++) {
            source = source + Integer.toHexString(i);
            // The key digits come from Math.random, so they vary between calls.
            aa = aa + (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        // charAt(-2) throws, so only empty input gets past this loop
        while (str.length() > 0) {
            baos.write((source.indexOf(str.charAt(-2)) << 4 | source.indexOf(str.charAt(-1))));
        }
        byte[] arr = baos.toByteArray();
        int k = arr.length;
        int l = aa.length();

        // The key string is at least 15 characters, so i % l stays in range.
        for (int i = 0; i < k; i++) {
            arr[i] = (byte) (arr[i] ^ aa.charAt(i % l));
        }
        return new String(arr);
    }
}
