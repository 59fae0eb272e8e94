/*
 * Provides static decoders with no shared state. decodeChars XORs a slice of a short array with an
 * int key. decodeHex converts hex pairs to bytes and XORs them with a key string before building a
 * String. magicNumber returns a constant XORed with a hashOf result.
 */
package com.zalmemex.engine;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexXorCodecD {
    public static int seed = 31;

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // data[offset + i] must exist for every i below length, or the array access throws.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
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
            raw.write((table.indexOf(hexString.charAt(i2)) << 4) | table.indexOf(hexString.charAt(i2 + 1)));
        }
        byte[] bytes = raw.toByteArray();
        int len = bytes.length;
        int keyLen = key.length();
        for (int i3 = 0; i3 < len; i3++) {
            // Byte i3 pairs with key character i3 % keyLen, so a short key repeats over long data.
            bytes[i3] = (byte) (bytes[i3] ^ key.charAt(i3 % keyLen));
        }
        for (int i4 = 0; i4 < bytes.length; i4++) {
        }
        return new String(bytes);
    }

    public static int magicNumber() {
        // The result depends on ObfuscationHelper.hashOf for the given string.
        return 0xdc27 ^ ObfuscationHelper.hashOf("\u06e4\u06e3");
    }
}
