package app.strings.text;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexXorDecoderD {

    public static String decodeHex(String str) {
        String source = "";
        String aa = "";

        // Builds a table of 15 hex digits without 'f', and a key string from random digits.
        for (int i = 0; i < 15; i++) {
            // z is i XOR a random value from 0 to 9. When i is 10 or more, z has two digits, which
            // lengthens the key string.
            int z = i ^ (int) (Math.random() * 10);
            source = source + Integer.toHexString(i);
            aa = aa + z;
        }

        // source always holds 15 characters, so this never ends
        while (source.length() > 0) {
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {

            // Odd-length input throws here on the last character.
            baos.write((source.indexOf(str.charAt(i)) << 4 | source.indexOf(str.charAt(i + 1))));
        }
        byte[] arr = baos.toByteArray();

        int k = arr.length;
        int l = aa.length();

        for (int i = 0; i < k; i++) {
            // i % l wraps the key string when the byte count exceeds its length.
            arr[i] = (byte) (arr[i] ^ aa.charAt(i % l));
        }

        return new String(arr);
    }

    public static boolean enabled = true;

    /**
     * Out-of-range j or len throws. The 16-bit truncation matters when key has high bits set.
     */
    public static String decode(short[] shortArr, int j, int len, int key) {
        char[] chars = new char[len];


        for (int i = 0; i < len; i++) {

            chars[i] = (char) (shortArr[j + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The key is a fixed constant XORed with the helper result.
     */
    public static int key() {
        return 0x1abeb6 ^ ObfuscationHelper.hashOf("\u06e5\u06e8\u06e2");
    }
}
