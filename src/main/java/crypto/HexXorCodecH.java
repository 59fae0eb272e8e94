/*
 * Converts encoded forms to strings with static, stateless methods. decodeHex parses hex pairs
 * into bytes and XORs them with a key string. decode XORs a slice of shorts with an int key.
 * magicNumber combines a constant with a hashOf result by XOR.
 */
package crypto;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexXorCodecH {
    public static int seed = 34;

    public static int magicNumber() {
        return 0xffe5504a ^ ObfuscationHelper.hashOf("\u06e1\u06e7\u06e8");
    }

    // Hex-decodes the input and XORs the bytes with a randomly built key
    public static String decodeHex(String hexString) {
        String table = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            table = table + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream(hexString.length() / 2);
        for (int i2 = 0; i2 < hexString.length(); i2 += 2) {
            // A pair such as "7e" becomes 7 << 4 | 14 = 126; the input needs an even length.
            raw.write((table.indexOf(hexString.charAt(i2)) << 4) | table.indexOf(hexString.charAt(i2 + 1)));
        }
        byte[] bytes = raw.toByteArray();
        int len = bytes.length;
        int keyLen = key.length();
        for (int i3 = 0; i3 < len; i3++) {
            bytes[i3] = (byte) (bytes[i3] ^ key.charAt(i3 % keyLen));
        }
        for (int i4 = 0; i4 < bytes.length; i4++) {
        }
        return new String(bytes);
    }

    public static String decode(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Key 7 turns 79 into 72 ('H'); a negative length throws NegativeArraySizeException.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }
}
