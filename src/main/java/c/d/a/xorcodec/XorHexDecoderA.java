package c.d.a.xorcodec;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class XorHexDecoderA {
    public static int seedA = 9;

    /**
     * Builds a string whose chars are values[offset..offset+length-1] each XORed with key and cut
     * to 16 bits. A length of 0 gives an empty string. A range past the array end throws.
     */
    public static String decode(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int constantA() {
        // The result depends on what hashOf returns for this key, XORed with the literal.
        return 0xffe53d8c ^ ObfuscationHelper.hashOf("\u06e6\u06e7\u06e6");
    }

    public static String decodeXorHex(String data) {
        // After the loop the alphabet is "0123456789abcde", one hex digit for each i from 0 to 14.
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 0x0F; ++i) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            // A fresh random key is built on every call. Each piece is a digit 0 to 9 XORed with
            // i, so pieces can be two digits long.
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ i).toString();
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(data.length() / 2);
        for (int i = 0; i < data.length(); i += 2) {
            // Each pair of characters becomes one byte, for example "1a" gives (1<<4)|10 = 26.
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
