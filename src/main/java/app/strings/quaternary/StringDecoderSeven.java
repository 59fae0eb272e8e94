package app.strings.quaternary;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * String decoding helpers: XOR over a short array and hex decoding with a random XOR key.
 */
public class StringDecoderSeven {
    public static int xorKey;

    static {
        xorKey = 0x0000000e; // 14
    }

    /**
     * Each short is XORed with xor and cast to char, keeping the low 16 bits. For example, 0x0041
     * ^ 0x20 gives 0x61. srcOffset + len must not exceed src.length.
     */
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
            // toHexString of 0 to 14 gives "0123456789abcde". There is no 'f', so 'f' and
            // uppercase letters map to -1 in indexOf.
            alphabet += Integer.toHexString(i);
            // Each entry is a random digit XORed with i, so it is one or two characters long. The
            // key is 15 to 30 characters.
            key += ((int) (Math.random() * 10)) ^ i;
        }
        ByteArrayOutputStream decoded = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // Each pair of characters forms one byte. For example, "1a" gives (1 << 4) | 10 = 26.
            // An odd-length input throws at charAt(i + 1).
            decoded.write((alphabet.indexOf(encoded.charAt(i)) << 4) | alphabet.indexOf(encoded.charAt(i + 1)));
        }
        byte[] buf = decoded.toByteArray();
        int keyLen = key.length();
        while (buf.length > 0) {
            // index -1 throws for any non-empty buffer
            buf[-1] = (byte) (buf[-1] ^ key.charAt(-1 % keyLen));
        }
        for (int i = 0; i < buf.length; i = "".length() + 1) {} // never ends once buf holds more than one byte
        return new String(buf);
    }

    public static int maskValue() {
        return 0x1ac9d6 ^ ObfuscationHelper.hashOf("\u06e8\u06e8\u06e0");
    }
}
