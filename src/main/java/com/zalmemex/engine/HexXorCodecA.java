/*
 * Turns encoded data into strings. decodeHex reads hex pairs into bytes and XORs them with a key
 * string. decodeChars XORs a slice of a short array with one int key. magicNumber XORs a constant
 * with what hashOf returns for a fixed string. No state is shared between them.
 */
package com.zalmemex.engine;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexXorCodecA {
    public static int seed = 56;

    public static int magicNumber() {
        return 0x1abaa5 ^ ObfuscationHelper.hashOf("\u06e4\u06e6\u06e8");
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
            // The first character's table index is the high nibble and the second's is the low
            // one, so "4a" gives 4 << 4 | 10 = 74; an odd-length input makes charAt(i2 + 1) throw.
            raw.write((table.indexOf(hexString.charAt(i2)) << 4) | table.indexOf(hexString.charAt(i2 + 1)));
        }
        byte[] bytes = raw.toByteArray();
        int len = bytes.length;
        int keyLen = key.length();
        while (len > 0) {
            len--;
            bytes[len] = (byte) (bytes[len] ^ key.charAt(len % keyLen));
        }
        for (int i3 = 0; i3 < bytes.length; i3++) {
        }
        return new String(bytes);
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }
}
