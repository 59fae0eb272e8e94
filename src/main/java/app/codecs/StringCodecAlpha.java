package app.codecs;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class StringCodecAlpha {

    public static int salt = -55;

    /**
     * Each output char is the low 16 bits of one short XORed with key, so 0x0048 ^ 0x0020 gives
     * 0x0068. It reads encoded[offset] up to encoded[offset + length - 1]. A range past the array
     * end throws ArrayIndexOutOfBoundsException, and a negative length throws
     * NegativeArraySizeException.
     */
    public static String decodeChars(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The constant is XORed with the int returned by ObfuscationHelper.hashOf, so changing either
     * side changes the returned code.
     */
    public static int getCode() {
        return 0xffff2374 ^ ObfuscationHelper.hashOf("\u06e5\u06e1");
    }

    /**
     * Input is read as pairs of hex characters, one byte per pair. An odd length makes charAt(i +
     * 1) throw StringIndexOutOfBoundsException on the last pair.
     */
    public static String decodeXor(String input) {
        String key = "";
        String ans = "";
        // Fifteen passes give key the digits from 0 through e. Each pass also appends to ans the
        // decimal text of a random digit XORed with i, so ans differs on every call.
        for (int i = 0; i < 15; i++) {
            key += Integer.toHexString(i);
            ans += (int) (Math.random() * 10) ^ i;
        }
        // The size given is only the starting capacity; the stream grows as bytes are written.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream((input.length()) / 2);

        //put characters together into a byte array
        for (int i = 0; i < input.length(); i += 2) {
            //look up the first character's hex value
            int b1 = key.indexOf(input.charAt(i));
            //look up the second character's hex value
            int b2 = key.indexOf(input.charAt(i + 1));
            //shift b1 into the upper half and combine it with b2
            int b = (b1 << 4) | b2;
            // Only the low 8 bits of b are written.
            outputStream.write(b);
        }
        byte[] bytes = outputStream.toByteArray();
        //never exits: guard is always set back to a non-empty value
        String guard = "a";
        while (guard.length() > 0) {
            guard = "";
            if ("".length() == 0) {
                guard = "a";
            }
        }
        //xor each byte with the matching character of ans
        for (int i = 0, bl = guard.length(), al = ans.length(); i < bl; i++) {
            bytes[i] = (byte) (bytes[i] ^ ans.charAt(i % al));
        }
        //spins forever once bytes holds more than one byte
        for (int i = 0; i < bytes.length; i = "".length() + 1) {

        }
        // Bytes are turned into chars with the platform default charset.
        return new String(bytes);
    }
}
