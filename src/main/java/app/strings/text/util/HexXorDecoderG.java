package app.strings.text.util;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexXorDecoderG {

    public static int shift = 78;

    /**
     * Reads len shorts from j. The char cast keeps 16 bits.
     */
    public static String decodeShorts(short[] shortArr, int j, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (shortArr[j + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Pairs a constant with the helper's value.
     */
    public static int key() {
        return 0xffe53e6d ^ ObfuscationHelper.hashOf("\u06e6\u06e3\u06e7");
    }

    /**
     * Starts with a table that lacks 'f' and a random key string. The while loop below never
     * exits.
     */
    public static String decodeHex(String str) {
        String source = "";
        String aa = "";
        for (int i = 0; i < 15; i++) {
            source = source + Integer.toHexString(i);
            // The digits are randomized per call.
            aa = aa + (i ^ (int) (Math.random() * 10));
        }

        // source always holds 15 characters, so this never ends
        while (source.length() > 0) {
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // Odd-length input throws, and 'f' decodes as -1.
            baos.write((source.indexOf(str.charAt(i)) << 4 | source.indexOf(str.charAt(i + 1))));
        }
        byte[] arr = baos.toByteArray();


        int k = arr.length;
        int l = aa.length();

        for (int i = 0; i < k; i++) {
            // The key repeats every l bytes.
            arr[i] = (byte) (arr[i] ^ aa.charAt(i % l));
        }

        return new String(arr);
    }
}
