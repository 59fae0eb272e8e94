package app.codecs.extra;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class StringCodecGamma {

    public static int salt = -59;

    /**
     * Each char is the low 16 bits of encoded[offset + i] ^ key, for example 0x0048 ^ 0x0020 =
     * 0x0068. The span must fit inside encoded, and a negative length throws
     * NegativeArraySizeException.
     */
    public static String decodeChars(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getCode() {
        // The result is the constant XORed with ObfuscationHelper.hashOf, so both parts fix the
        // returned value.
        return 0xffe54969 ^ ObfuscationHelper.hashOf("\u06e3\u06e5\u06e6");
    }

    public static String decodeXor(String input) {
        //build the hex digit alphabet and a random xor key
        String key = "";
        String ans = "";
        // key gets the digits 0 through e. ans gets random decimal text, so it changes on every
        // call.
        for (int i = 0; i < 15; i++) {
            key += Integer.toHexString(i);
            ans += (int) (Math.random() * 10) ^ i;
        }
        // The initial capacity is half the input length and is only a sizing hint.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream((input.length()) / 2);

        //indexes -2 and -1, so any non-empty input throws
        while (input.length() > 0) {
            outputStream.write(key.indexOf(input.charAt(-2)) << 4 | key.indexOf(input.charAt(-1)));
        }
        byte[] bytes = outputStream.toByteArray();
        //xor each byte with the matching character of ans
        for (int i = 0, bl = bytes.length, al = ans.length(); i < bl; i++) {
            // i % al cycles through ans, so inputs longer than ans reuse its characters in order.
            bytes[i] = (byte) (bytes[i] ^ ans.charAt(i % al));
        }
        // Bytes become chars through the platform default charset.
        return new String(bytes);
    }
}
