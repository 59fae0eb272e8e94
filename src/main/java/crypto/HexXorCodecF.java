/*
 * Decodes stored strings without shared state. decodeHex reads two hex characters per byte and
 * XORs the bytes with a key string. decodeChars XORs each short of a slice with an int key.
 * magicNumber XORs a constant with a hashOf result.
 */
package crypto;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexXorCodecF {
    public static boolean flag = false;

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
            // "3b" yields 3 << 4 | 11 = 59; an odd-length input throws on the missing second
            // character.
            raw.write((table.indexOf(hexString.charAt(i2)) << 4) | table.indexOf(hexString.charAt(i2 + 1)));
        }
        byte[] bytes = raw.toByteArray();
        int len = bytes.length;
        int keyLen = key.length();
        while (len > 0) {
            len--;
            // Runs from the end backwards; the direction doesn't change the result, since each
            // byte uses key index len % keyLen.
            bytes[len] = (byte) (bytes[len] ^ key.charAt(len % keyLen));
        }
        for (int i3 = 0; i3 < bytes.length; i3++) {
        }
        return new String(bytes);
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // With key 7, element 79 decodes to 72 ('H').
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int magicNumber() {
        return 0xdc8c ^ ObfuscationHelper.hashOf("\u06e5\u06df");
    }
}
