/*
 * Decodes text in two ways. decodeShorts XORs each short in the given range with xor to form a
 * char. decodeString reads hex pairs into bytes and XORs them with a random digit key. maskValue
 * returns a constant XORed with hashOf's result.
 */
package app.strings.quaternary;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * String decoding helpers: XOR over a short array and hex decoding with a random XOR key.
 */
public class StringDecoderEight {
    public static int xorKey;

    static {
        xorKey = 0xffffff9d; // -99
    }

    public static String decodeShorts(short[] src, int srcOffset, int len, int xor) {
        char[] out = new char[len];
        for (int i = 0; i < len; ++i) {
            out[i] = (char) (src[srcOffset + i] ^ xor);
        }
        return new String(out);
    }

    public static int maskValue() {
        return 0xffe5549e ^ ObfuscationHelper.hashOf("\u06e0\u06e2\u06e2");
    }

    public static String decodeString(String encoded) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            key += ((int) (Math.random() * 10)) ^ i;
        }
        ByteArrayOutputStream decoded = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // The byte count is half the input length, and the high nibble comes first: "0c"
            // yields 0 << 4 | 12 = 12.
            decoded.write((alphabet.indexOf(encoded.charAt(i)) << 4) | alphabet.indexOf(encoded.charAt(i + 1)));
        }
        byte[] buf = decoded.toByteArray();
        int keyLen = key.length();
        for (int i = 0; i < buf.length; i++) {
            // Key chars are ASCII digits with codes 48 to 57, reused through i % keyLen; with
            // keyLen 16, byte 16 takes key char 0 again.
            buf[i] = (byte) (buf[i] ^ key.charAt(i % keyLen));
        }
        for (int i = 0; i < buf.length; i = "".length() + 1) {} // never ends once buf holds more than one byte
        return new String(buf);
    }
}
