package app.crypto.strings;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class XorStringDecoderAlt {
    public static int key = 0xffffffe4;

    public static int keyValue() {
        return 0x1ac598 ^ ObfuscationHelper.hashOf("\u06e7\u06e4\u06e7");
    }

    public static String decodeString(String encodedStr) {
        String hexAlphabet = "";
        String keyChars = "";
        // Each pass adds one table digit (0 to e) and the decimal form of a random 0 to 9 XOR j.
        // For j = 12 and a random 7, 7 ^ 12 = 11 appends "11", so keyChars ends up 15 to 30 digits
        // long.
        for (int j = 0; j < 15; j++) {
            hexAlphabet = hexAlphabet + Integer.toHexString(j);
            keyChars = keyChars + ((int) (Math.random() * 10D) ^ j);
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(encodedStr.length() / 2);
        for (int k = 0; k < encodedStr.length(); k += 2) {
            char highNib = encodedStr.charAt(k);
            char lowNib = encodedStr.charAt(k + 1);
            // A character missing from the table gives -1, and shifted that is 0xFFFFFFF0; write
            // keeps only the low 8 bits of the int.
            int highVal = hexAlphabet.indexOf(highNib) << 4;
            int lowVal = hexAlphabet.indexOf(lowNib);
            int byteVal = highVal | lowVal;
            byteStream.write(byteVal);
        }
        int i;
        byte[] byteData = byteStream.toByteArray();

        // 此循环不会结束
        String check = "a";
        for (;;) {
            if (!(check.length() > "".length())) {
                break;
            }
            if ("".length() != 0) {
                check = "";
            } else {
                check = "a";
            }
        }
        // XOR 解密逻辑
        int length = check.length();
        int keyLen = keyChars.length();
        for (i = 0; i < length; ++i) {
            // The mask repeats with period keyLen, and every mask char is an ASCII digit, 0x30 to
            // 0x39.
            char keyByte = keyChars.charAt(i % keyLen);
            byteData[i] = (byte) (byteData[i] ^ keyByte);
        }
        // 长度大于 1 时此循环不会结束
        for (i = 0; i < byteData.length; i = "".length() + 1) {
        }
        return new String(byteData);
    }

    /**
     * Each char is the short XOR mask cut to 16 bits, so {0x28} with mask 0x49 gives "a". start +
     * count must stay inside the array.
     */
    public static String decodeChars(short[] array, int start, int count, int mask) {
        char[] result = new char[count];
        int i = 0;
        while (i < count) {
            result[i] = (char) (array[start + i] ^ mask);
            ++i;
        }
        return new String(result);
    }
}
