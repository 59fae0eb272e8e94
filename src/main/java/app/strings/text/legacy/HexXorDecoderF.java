package app.strings.text.legacy;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexXorDecoderF {

    /**
     * Builds a 15-digit table without 'f' and a random key string.
     */
    public static String decodeHex(String str) {
        String source = "";
        String aa = "";

        for (int i = 0; i < 15; i++) {
            // The random term makes aa differ on every call.
            int z = i ^ (int) (Math.random() * 10);
            source = source + Integer.toHexString(i);
            aa = aa + z;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {

            // Odd-length input throws at charAt(i + 1).
            baos.write((source.indexOf(str.charAt(i)) << 4 | source.indexOf(str.charAt(i + 1))));
        }
        byte[] arr = baos.toByteArray();

        // z is always reset to "a", so this never ends
        String z = "a";
        while (z.length() > 0) {
            z = "";
            if ("".length() == 0) {
                z = "a";
            }
        }

        // k is the length of z, not of arr. If arr is shorter than z, arr[i] would throw.
        int k = z.length();
        int l = aa.length();

        for (int i = 0; i < k; i++) {
            arr[i] = (byte) (arr[i] ^ aa.charAt(i % l));
        }

        // loops forever once arr holds two or more bytes
        for (int i = 0; i < arr.length; i = "".length() + 1) {
        }

        return new String(arr);
    }

    public static boolean enabled = true;

    /**
     * Copies len shorts from offset j. The range must stay inside the array.
     */
    public static String decodeShorts(short[] shortArr, int j, int len, int key) {
        char[] chars = new char[len];


        for (int i = 0; i < len; i++) {

            chars[i] = (char) (shortArr[j + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The key comes from a constant and the helper's result.
     */
    public static int key() {
        return 0x1abdb3 ^ ObfuscationHelper.hashOf("\u06e5\u06e2\u06e2");
    }
}
