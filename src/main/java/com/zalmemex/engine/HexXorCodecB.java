/*
 * Decodes strings two ways with no shared state. decodeHex parses hex pairs into bytes, XORs each
 * byte with a key character and builds the String with the default charset. decodeChars XORs each
 * short of a slice with an int key.
 */
package com.zalmemex.engine;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexXorCodecB {
    public static int seed = -7;

    public static int magicNumber() {
        return 0x1aba00 ^ ObfuscationHelper.hashOf("\u06e4\u06e4\u06e0");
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
        while (len > 0) {
            len--;
            // Walks from the last byte down; byte n takes key character n % keyLen, so the key
            // repeats once the data is longer than it.
            bytes[len] = (byte) (bytes[len] ^ key.charAt(len % keyLen));
        }
        for (int i3 = 0; i3 < bytes.length; i3++) {
        }
        return new String(bytes);
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // With key 7, the element 79 becomes 72 ('H'); offset + length must stay within data.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }
}
