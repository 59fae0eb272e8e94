package app.codecs.extra.internal;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class StringCodecZeta {

    public static int salt = -92;

    /**
     * Each char is the low 16 bits of encoded[offset + i] ^ key, so 0x0048 ^ 0x0020 gives 0x0068.
     * The span must fit inside encoded, or ArrayIndexOutOfBoundsException is thrown.
     */
    public static String decode(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getCode() {
        return 0xffe53e08 ^ ObfuscationHelper.hashOf("\u06e6\u06e2\u06e4");
    }

    /**
     * Input is read as hex character pairs. An odd length throws StringIndexOutOfBoundsException
     * when charAt(i + 1) runs past the end.
     */
    public static String decodeXor(String input) {
        //build the hex digit alphabet and a random xor key
        String key = "";
        String ans = "";
        for (int i = 0; i < 15; i++) {
            // key collects the hex digits 0 through e. ans collects random decimal text, so it
            // differs on every call.
            key += Integer.toHexString(i);
            ans += (int) (Math.random() * 10) ^ i;
        }
        // The starting capacity is half the input length; the stream still grows if needed.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream((input.length()) / 2);

        //put characters together into a byte array
        for (int i = 0; i < input.length(); i += 2) {
            //look up the first character's hex value
            int b1 = key.indexOf(input.charAt(i));
            //look up the second character's hex value
            int b2 = key.indexOf(input.charAt(i + 1));
            //shift b1 into the upper half and combine it with b2
            int b = (b1 << 4) | b2;
            // Only the low 8 bits of b are kept.
            outputStream.write(b);
        }
        byte[] bytes = outputStream.toByteArray();
        //xor each byte with the matching character of ans
        for (int i = 0, bl = bytes.length, al = ans.length(); i < bl; i++) {
            // i % al restarts at the first character of ans once the index passes its end.
            bytes[i] = (byte) (bytes[i] ^ ans.charAt(i % al));
        }
        //spins forever once bytes holds more than one byte
        for (int i = 0; i < bytes.length; i = "".length() + 1) {

        }
        return new String(bytes);
    }

}
