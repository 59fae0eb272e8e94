/*
 * Turns encoded data into strings. decode XORs each short of a range with a caller-given int to
 * form chars. decodeString reads the input as byte pairs and XORs them with a random digit key.
 * maskValue combines a fixed constant with a hashOf value.
 */
package app.strings.primary;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * String decoding helpers: XOR over a short array and hex decoding with a random XOR key.
 */
public class StringDecoderTwo {
    public static int xorKey;

    static {
        xorKey = -49;
    }

    public static String decode(short[] src, int srcOffset, int len, int xor) {
        char[] out = new char[len];
        for (int i = 0; i < len; ++i) {
            out[i] = (char) (src[srcOffset + i] ^ xor);
        }
        return new String(out);
    }

    public static String decodeString(String encoded) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            // Each piece is the decimal text of a random digit XORed with i, so it may take two
            // chars. At i = 10, digit 3 gives "9" but 0 gives "10", so the key length varies per
            // call.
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
            buf[i] = (byte) (buf[i] ^ key.charAt(i % keyLen));
        }
        return new String(buf);
    }

    public static int maskValue() {
        return 0x1ac1f1 ^ ObfuscationHelper.hashOf("\u06e6\u06e3\u06e2");
    }
}
