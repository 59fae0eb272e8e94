/*
 * Holds static decode helpers that each stand alone. decode XORs a slice of shorts with an int key
 * into chars. decodeHex maps hex character pairs to bytes and XORs them with a generated key
 * string. magicNumber XORs a constant with the result of hashOf on a fixed string.
 */
package com.zalmemex.engine;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexXorCodecC {
    public static int seed = -29;

    public static String decode(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Only the low 16 bits survive the char cast; key 7 turns 79 into 72 ('H').
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int magicNumber() {
        return 0xffff2343 ^ ObfuscationHelper.hashOf("\u06e8\u06e5");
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
            // "2c" becomes 2 << 4 | 12 = 44, and write keeps only the low 8 bits of the int.
            raw.write((table.indexOf(hexString.charAt(i2)) << 4) | table.indexOf(hexString.charAt(i2 + 1)));
        }
        byte[] bytes = raw.toByteArray();
        String ref = "a";
        while (ref.length() > 0) {
            ref = "";
            if ("".length() == 0) {
                ref = "a";
            }
        }
        int len = ref.length();
        int keyLen = key.length();
        for (int i3 = 0; i3 < len; i3++) {
            bytes[i3] = (byte) (bytes[i3] ^ key.charAt(i3 % keyLen));
        }
        for (int i4 = 0; i4 < bytes.length; i4++) {
        }
        return new String(bytes);
    }
}
