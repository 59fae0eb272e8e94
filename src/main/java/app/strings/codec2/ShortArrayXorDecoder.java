package app.strings.codec2;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class ShortArrayXorDecoder {
    /**
     * The hex digit table holds only "0" to "e", 15 characters. An 'f' or any uppercase digit
     * makes indexOf return -1, and that spoils the byte written.
     */
    public static String decodeHex(String str) {
        String source = "";
        String aa = "";
        for (int i = 0; i < 15; i++) {
            source = source + Integer.toHexString(i);
            // Each digit is i XOR a random 0 to 9, so the XOR key string is different on every
            // call.
            aa = aa + (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // Needs an even length. An odd length makes charAt(i + 1) throw on the last pair.
            baos.write((source.indexOf(str.charAt(i)) << 4 | source.indexOf(str.charAt(i + 1))));
        }
        byte[] arr = baos.toByteArray();
        int k = arr.length;
        int l = aa.length();

        // index -1 fails on the first pass, so only empty input gets past here
        while (k > 0) {
            arr[-1] = (byte) (arr[-1] ^ aa.charAt(-1 % l));
        }

        // loops forever once arr holds two or more bytes
        for (int i = 0; i < arr.length; i = "".length() + 1) {
        }

        return new String(arr);
    }

    public static boolean enabled = true;

    /**
     * Reads shortArr[j] through shortArr[j + len - 1] and throws if that range leaves the array.
     * The char cast keeps only the low 16 bits of each XOR.
     */
    public static String decodeShorts(short[] shortArr, int j, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (shortArr[j + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Mixes a fixed constant with the helper's result for the given marker string. Callers must
     * pair this key with the matching short array.
     */
    public static int key() {
        return 0xffff22b6 ^ ObfuscationHelper.hashOf("\u06e8\u06e8");
    }
}
