package c.d.a.hexcodec;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class XorHexDecoderF {
    public static int seedF = 81;

    /**
     * Each output char is values[offset + j] ^ key, truncated to 16 bits. A length of 0 gives an
     * empty string.
     */
    public static String decodeShorts(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int j = 0; j < length; ++j) {
            chars[j] = (char) (values[offset + j] ^ key);
        }
        return new String(chars);
    }

    public static String decodeXorHex(String data) {
        // The alphabet holds the hex digits 0 through e, with one entry for each loop value from 0
        // to 14.
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 0x0F; ++i) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            // Each key piece is a random digit XORed with i, so its length varies and is at least
            // 15.
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ i).toString();
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(data.length() / 2);
        // charAt(-2) throws for any non-empty input
        while (data.length() > 0) {
            buffer.write((alphabet.indexOf(data.charAt(-2)) << 4) | (alphabet.indexOf(data.charAt(-1))));
        }
        byte[] value = buffer.toByteArray();
        for (int i = 0, k = value.length; i < k; ++i) {
            // The key is applied cyclically, so byte i uses key character i % key.length().
            value[i] ^= key.charAt(i % key.length());
        }
        return new String(value);
    }

    public static int constantF() {
        // The result depends on what ObfuscationHelper.hashOf returns for this key, XORed with the
        // literal.
        return 0x0001AAACC ^ ObfuscationHelper.hashOf("\u06e0\u06e0\u06e7");
    }
}
