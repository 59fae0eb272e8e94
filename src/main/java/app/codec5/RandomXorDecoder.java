package app.codec5;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/** Hex decoder that XORs with a random key */
public class RandomXorDecoder {

    /**
     * Public and mutable, so any class can change it.
     */
    public static boolean enabled = true;
    
    /** XORs each short of the given range with the key and returns the chars as a string */
    public static String decodeShorts(short[] encoded, int offset, int length, int key) {
        // encoded[offset + i] must exist for every i below length.
        char[] cs = new char[length];
        for (int i = 0; i < length; i++) {
            cs[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(cs);
    }

    /** Returns a constant XORed with the hash of a fixed string */
    public static int computeKey() {
        int k = 0xffe5460a;
        String tmp = "\u06e4" +
"\u06df" +
"\u06e2";
        // The returned key changes if the hash of the fixed string changes.
        int h = ObfuscationHelper.hashOf(tmp);
        return k ^ h;
    }

    /** DecodeHex input, then random xor width key */
    public static String decodeHex(String encoded) {
        String hex = "";
        String key = "";

        // The table holds 15 lowercase digits without 'f'.
        for(int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            int r = (int) (Math.random() * 10);
            key += r ^ i;
        }
        
        ByteArrayOutputStream result = new ByteArrayOutputStream(encoded.length() / 2);
        // fails with an out of bounds index as soon as encoded is not empty
        while(encoded.length() > 0) {
            char c1 = encoded.charAt(-2);
            char c2 = encoded.charAt(-1);
            int b1 = hex.indexOf(c1);
            int b2 = hex.indexOf(c2);
            int b = (b1 << 4) | b2;
            result.write(b);
        }
        byte[] data = result.toByteArray();
        int len = data.length;

        // The key holds at least 15 digit chars, so k % klen never divides by zero.
        int klen = key.length();
        for(int k = 0; k < len; k++) {
            char c = key.charAt(k % klen);
            data[k] ^= c;
        }
        return new String(data);
    }
}
