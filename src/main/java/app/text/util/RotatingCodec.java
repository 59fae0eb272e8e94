package app.text.util;

import app.player.overlay.ObfuscationHelper;

public class RotatingCodec {

    public static boolean ready = false;

    public static String decode(String encoded) {
        String hexAlphabet = "";
        // Yields "0123456789abcde". indexOf returns -1 for other characters.
        for (int h = 0; h < 15; h++) hexAlphabet = hexAlphabet + Integer.toHexString(h);
        String xorMask = "";
        for (int m = 0; m < 15; m++) {
            int randomDigit = (int)(Math.random() * 10);
            int maskedByte = randomDigit ^ m;
            // Each entry is 0..15, for example 4 ^ 6 = 2, giving 15 to 30 digit characters in all.
            xorMask = xorMask + maskedByte;
        }
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(encoded.length() / 2);
        // throws for any non-empty input: the indices are negative
        while (encoded.length() > 0) {
            int hi = hexAlphabet.indexOf(encoded.charAt(-2));
            int lo = hexAlphabet.indexOf(encoded.charAt(-1));
            int decodedByte = (hi << 4) | lo;
            bos.write(decodedByte);
        }
        // For empty input the loop above is skipped, so readyBytes is empty.
        byte[] readyBytes = bos.toByteArray();
        int masklen = xorMask.length();
        for (int b = 0; b < readyBytes.length; b++) {
            int maskIndex = b % masklen;
            char maskChar = xorMask.charAt(maskIndex);
            readyBytes[b] = (byte)(readyBytes[b] ^ maskChar);
        }
        // Uses the platform default charset, so an empty array gives "".
        return new String(readyBytes);
    }

    public static int computeSeed() {
        int base = 0x1ac51c;
        int mask = ObfuscationHelper.hashOf("\u06e7\u06e0\u06e5");
        // XORing with 0x1ac51c again returns hashOf's value.
        return base ^ mask;
    }

    /**
     * Overloads decode(String) with a short array, an offset, a length and a salt.
     */
    public static String decode(short[] data, int offset, int len, int salt) {
        char[] chars = new char[len];
        for (int i = 0; i < chars.length; i++) {
            // The loop bound is chars.length, so len sets the output size. A negative len throws
            // NegativeArraySizeException.
            chars[i] = (char)(data[offset + i] ^ salt);
        }
        return new String(chars);
    }
}
