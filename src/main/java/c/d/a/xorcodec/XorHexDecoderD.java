package c.d.a.xorcodec;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class XorHexDecoderD {
    public static int seedD = 47;

    /**
     * Builds a string from values[offset..offset+length-1], each XORed with key and truncated to
     * 16 bits. A length of 0 gives an empty string, and an out-of-range slice throws.
     */
    public static String decodeShorts(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int constantD() {
        // The result depends on what ObfuscationHelper.hashOf returns for this key, XORed with the
        // literal.
        return 0x0001AAB29 ^ ObfuscationHelper.hashOf("\u06e0\u06e2\u06e8");
    }

    public static String decodeXorHex(String data) {
        // The alphabet becomes "0123456789abcde".
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 0x0F; ++i) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            // The key is random per call. A piece of 10 or more adds two digits.
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ i).toString();
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(data.length() / 2);
        for (int i = 0; i < data.length(); i += 2) {
            // Each character pair becomes one byte, for example "1a" gives (1<<4)|10 = 26.
            // Odd-length data throws at charAt(i + 1).
            buffer.write((alphabet.indexOf(data.charAt(i)) << 4) | (alphabet.indexOf(data.charAt(i + 1))));
        }
        byte[] decoded = buffer.toByteArray();
        // Never ends: label is set back to "a" on every pass
        String label = "a";
        while (label.length() > 0) {
            label = "";
            if (label.length() == 0) {
                label = "a";
            }
        }
        for (int i = 0, k = label.length(); i < k; ++i) {
            decoded[i] ^= key.charAt(i % key.length());
        }
        // Does not finish once decoded holds two or more bytes
        for (int i = 0; i < decoded.length; i = "".length() + 1) {
        }
        // The bytes are decoded with the platform default charset.
        return new String(decoded);
    }
}
