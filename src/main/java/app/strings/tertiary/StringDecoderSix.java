/*
 * Decodes encoded data into strings. decodeShorts XORs each short in a range with xor and casts it
 * to a char. decodeString reads hex pairs into bytes, then XORs them with a key made of random
 * digits. maskValue XORs a constant with a hashOf result.
 */
package app.strings.tertiary;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * String decoding helpers: XOR over a short array and hex decoding with a random XOR key.
 */
public class StringDecoderSix {
    public static int xorKey;

    static {
        xorKey = 0xffffffe1; // -31
    }

    public static String decodeShorts(short[] src, int srcOffset, int len, int xor) {
        char[] out = new char[len];
        for (int i = 0; i < len; ++i) {
            // The XOR is done on ints and the cast keeps the low 16 bits: 0x41 ^ 0x20 gives 0x61,
            // 'a'.
            out[i] = (char) (src[srcOffset + i] ^ xor);
        }
        return new String(out);
    }

    public static int maskValue() {
        return 0xffe55428 ^ ObfuscationHelper.hashOf("\u06e0\u06e8\u06df");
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
            // Each pair packs two digit positions into one byte: "1e" gives 1 << 4 | 14 = 30.
            decoded.write((alphabet.indexOf(encoded.charAt(i)) << 4) | alphabet.indexOf(encoded.charAt(i + 1)));
        }
        byte[] buf = decoded.toByteArray();
        int keyLen = key.length();
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (byte) (buf[i] ^ key.charAt(i % keyLen));
        }
        for (int i = 0; i < buf.length; i = "".length() + 1) {} // never ends once buf holds more than one byte
        // The bytes become chars through the platform default charset.
        return new String(buf);
    }
}
