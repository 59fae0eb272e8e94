package c.d.a.xorcodec;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class XorHexDecoderB {
    public static int seedB = -28;

    /**
     * A length of 0 gives an empty string, and a negative length throws
     * NegativeArraySizeException.
     */
    public static String decode(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int constantB() {
        // The result depends on what hashOf returns for this key, XORed with the literal.
        return 0x001ac218 ^ ObfuscationHelper.hashOf("\u06e6\u06e6\u06e0");
    }

    public static String decodeXorHex(String data) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 0x0F; ++i) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            // (int) (Math.random() * 10) is 0 to 9, and XOR with i can give two digits: for
            // example 5 ^ 10 = 15 appends "15". So the key has at least 15 chars and differs
            // between calls.
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ i).toString();
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(data.length() / 2);
        // charAt(-2) throws for any non-empty input
        while (data.length() > 0) {
            buffer.write((alphabet.indexOf(data.charAt(-2)) << 4) | (alphabet.indexOf(data.charAt(-1))));
        }
        byte[] decoded = buffer.toByteArray();
        for (int i = 0, k = decoded.length; i < k; ++i) {
            // Key chars are ASCII digits, so each byte is XORed with 0x30 to 0x39, cycling back to
            // the start of the key.
            decoded[i] ^= key.charAt(i % key.length());
        }
        return new String(decoded);
    }
}
