package app.strings.secondary;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * String decoding helpers: XOR over a short array and hex decoding with a random XOR key.
 */
public class StringDecoderFour {
    public static boolean flag;

    /**
     * Each short is XORed with xor and cast to char, keeping 16 bits. For example, 0x0041 ^ 0x20
     * gives 0x61. The range src[srcOffset, srcOffset + len) must be valid. A len of 0 returns "".
     */
    public static String decodeXorShorts(short[] src, int srcOffset, int len, int xor) {
        char[] out = new char[len];
        for (int i = 0; i < len; ++i) {
            out[i] = (char) (src[srcOffset + i] ^ xor);
        }
        return new String(out);
    }

    public static int maskValue() {
        // XOR with the constant is self-inverse, so XORing again with the same constant returns
        // the helper's value.
        return 0xfffff908 ^ ObfuscationHelper.hashOf("\u06e4");
    }

    /**
     * Hex-decodes {@code encoded} and XORs each byte with a randomly generated key.
     */
    public static String decodeString(String encoded) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            // Random digits 0-9 are XORed with i, giving one or two characters per entry. The key
            // is therefore 15 to 30 characters long and differs per call.
            key += ((int) (Math.random() * 10)) ^ i;
        }
        ByteArrayOutputStream decoded = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0) {
            // negative index throws for any non-empty input
            decoded.write((alphabet.indexOf(encoded.charAt(-2)) << 4)
                    | alphabet.indexOf(encoded.charAt(-1)));
        }
        byte[] buf = decoded.toByteArray();
        int keyLen = key.length();
        for (int i = 0; i < buf.length; i++) {
            // i % keyLen repeats the key over the buffer. Each byte is XORed with a digit
            // character code from 0x30 to 0x39.
            buf[i] = (byte) (buf[i] ^ key.charAt(i % keyLen));
        }
        return new String(buf);
    }
}
