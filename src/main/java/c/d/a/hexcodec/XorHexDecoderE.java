package c.d.a.hexcodec;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class XorHexDecoderE {
    public static int seedE = -31;

    /**
     * Throws if offset + length runs past cipher. With key 0x20, the value 0x48 becomes 'h'
     * (0x68).
     */
    public static String decodeShorts(short[] cipher, int offset, int length, int key) {
        char[] buffer = new char[length];
        for (int i = 0; i < length; ++i) {
            buffer[i] = (char) (cipher[offset + i] ^ key);
        }
        return new String(buffer);
    }

    public static int constantE() {
        // The result depends on what hashOf returns for this key, XORed with the literal.
        return 0x0001AA793 ^ ObfuscationHelper.hashOf("\u06df\u06e6\u06e4");
    }

    public static String decodeXorHex(String data) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 0x0F; ++i) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ i).toString();
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(data.length() / 2);
        for (int i = 0; i < data.length(); i += 2) {
            // The first char gives the high nibble and the second the low one, so "4a" becomes 4
            // << 4 | 10 = 0x4A.
            buffer.write((alphabet.indexOf(data.charAt(i)) << 4) | (alphabet.indexOf(data.charAt(i + 1))));
        }
        byte[] decoded = buffer.toByteArray();
        for (int i = 0, k = decoded.length; i < k; ++i) {
            decoded[i] ^= key.charAt(i % key.length());
        }
        // Does not finish once decoded holds two or more bytes
        for (int i = 0; i < decoded.length; i = "".length() + 1) {
        }
        return new String(decoded);
    }
}
