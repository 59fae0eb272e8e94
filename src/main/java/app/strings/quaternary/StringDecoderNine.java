/*
 * Produces strings from encoded data. decodeShorts XORs a short range into chars with a given int.
 * decodeString turns hex pairs into bytes and XORs each with a key of random digits. maskValue
 * returns a constant XORed with a hashOf value.
 */
package app.strings.quaternary;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * String decoding helpers: XOR over a short array and hex decoding with a random XOR key.
 */
public class StringDecoderNine {
    public static int xorKey;

    static {
        xorKey = 41;
    }

    public static String decodeShorts(short[] src, int srcOffset, int len, int xor) {
        char[] out = new char[len];
        for (int i = 0; i < len; ++i) {
            // Every index srcOffset + i below srcOffset + len must lie inside src; len 0 yields an
            // empty string.
            out[i] = (char) (src[srcOffset + i] ^ xor);
        }
        return new String(out);
    }

    public static String decodeString(String encoded) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            // A random digit XORed with i may print as one or two chars: at i = 12, digit 1 gives
            // "13" but digit 4 gives "8".
            key += ((int) (Math.random() * 10)) ^ i;
        }
        ByteArrayOutputStream decoded = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            decoded.write((alphabet.indexOf(encoded.charAt(i)) << 4) | alphabet.indexOf(encoded.charAt(i + 1)));
        }
        byte[] buf = decoded.toByteArray();
        int keyLen = key.length();
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (byte) (buf[i] ^ key.charAt(i % keyLen));
        }
        for (int i = 0; i < buf.length; i = "".length() + 1) {} // never ends once buf holds more than one byte
        return new String(buf);
    }

    public static int maskValue() {
        return 0xffe54d11 ^ ObfuscationHelper.hashOf("\u06e2\u06e4\u06e1");
    }
}
