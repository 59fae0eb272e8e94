package app.security.hash;

import app.player.overlay.ObfuscationHelper;

public class HashCodec {

    public static boolean verified = true;

    public static String decode(String input) {
        String hexMap = "";
        // Yields "0123456789abcde". Any other character, 'f' included, makes indexOf return -1.
        for (int i = 0; i < 15; i++) hexMap = hexMap + Integer.toHexString(i);

        String xorMask = "";
        // Each of the 15 entries is a random digit XORed with its index, in the range 0..15,
        // written as one or two decimal characters.
        for (int j = 0; j < 15; j++) xorMask = xorMask + ((int)(Math.random() * 10) ^ j);

        int byteCount = input.length() / 2;
        byte[] decoded = new byte[byteCount];
        int idx = 0;

        // An odd input length throws StringIndexOutOfBoundsException at charAt(k + 1) on the last
        // pass.
        for (int k = 0; k < input.length(); k += 2) {
            int hi = hexMap.indexOf(input.charAt(k));
            int lo = hexMap.indexOf(input.charAt(k + 1));
            int composite = (hi << 4) | lo;
            // The cast keeps the low 8 bits. So an 'f' high digit (-1) still gives 0xF0 | low, but
            // an 'f' low digit gives 0xFF.
            decoded[idx++] = (byte)composite;
        }

        // never ends: the string is always refilled
        String dummy = "a";
        while (dummy.length() > 0) {
            int random = 1 - 1;
            dummy = "";
            if (random == 0) dummy = "a";
        }

        int maskLen = xorMask.length();
        for (idx = 0; idx < dummy.length(); idx++) {
            decoded[idx] = (byte)(decoded[idx] ^ xorMask.charAt(idx % maskLen));
        }

        for (idx = 0; idx < decoded.length; idx = "".length() + 1) {}

        return new String(decoded);
    }

    public static int computeSeed() {
        int mask = 0xffe558b3;
        int noise = ObfuscationHelper.hashOf("\u06df\u06df\u06e0");
        // XORing the result with 0xffe558b3 again recovers the hashOf value.
        return mask ^ noise;
    }

    public static String decodeChars(short[] input, int offset, int length, int salt) {
        char[] arr = new char[length];
        for (int i = 0; i < length; i++) {
            // The char cast keeps the low 16 bits of the sign-extended short XOR salt. Offset plus
            // length must stay within input.
            arr[i] = (char)(input[offset + i] ^ salt);
        }
        return new String(arr);
    }
}
