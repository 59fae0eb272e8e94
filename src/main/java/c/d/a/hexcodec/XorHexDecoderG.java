package c.d.a.hexcodec;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class XorHexDecoderG {
    public static int seedG = -24;

    /**
     * Each output char is values[offset + i] ^ key, truncated to 16 bits. A length of 0 gives an
     * empty string.
     */
    public static String decode(short[] values, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; ++i) {
            out[i] = (char) (values[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String decodeXorHex(String data) {
        // The alphabet ends up as "0123456789abcde".
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 0x0F; ++i) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            // The key is random per call, and each piece is a digit XORed with i.
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ i).toString();
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(data.length() / 2);
        // charAt(-2) throws for any non-empty input
        while (data.length() > 0) {
            buffer.write((alphabet.indexOf(data.charAt(-2)) << 4) | (alphabet.indexOf(data.charAt(-1))));
        }
        byte[] decoded = buffer.toByteArray();
        for (int i = 0, k = decoded.length; i < k; ++i) {
            // Byte i is XORed with key character i % key.length(), so the key wraps around.
            decoded[i] ^= key.charAt(i % key.length());
        }
        return new String(decoded);
    }

    public static int constantG() {
        // The result depends on what hashOf returns for this key, XORed with the literal.
        return 0x0001AC50F ^ ObfuscationHelper.hashOf("\u06e7\u06e2\u06e7");
    }
}
