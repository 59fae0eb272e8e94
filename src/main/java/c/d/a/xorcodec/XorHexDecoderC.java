package c.d.a.xorcodec;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class XorHexDecoderC {
    public static boolean seedC = true;

    public static String decode(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int constantC() {
        // The result depends on what hashOf returns for this key, XORed with the literal.
        return 0x0001ab620 ^ ObfuscationHelper.hashOf("\u06e3\u06e2\u06e0");
    }

    public static String decodeXorHex(String data) {
        String alphabet = "";
        String key = "";
        // The loop builds "0123456789abcde" and a key of random digits, and the key changes on
        // each call.
        for (int i = 0; i < 0x0F; ++i) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ i).toString();
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(data.length() / 2);
        for (int i = 0; i < data.length(); i += 2) {
            // An odd-length input makes charAt(i + 1) throw. A char outside the alphabet gives -1,
            // and write keeps only the low 8 bits.
            buffer.write((alphabet.indexOf(data.charAt(i)) << 4) | (alphabet.indexOf(data.charAt(i + 1))));
        }
        byte[] decoded = buffer.toByteArray();
        for (int i = 0, k = decoded.length; i < k; ++i) {
            decoded[i] ^= key.charAt(i % key.length());
        }
        // Does not finish once decoded holds two or more bytes
        for (int i = 0; i < decoded.length; i = "".length() + 1) {
        }
        // The bytes are turned into chars with the platform default charset.
        return new String(decoded);
    }
}
