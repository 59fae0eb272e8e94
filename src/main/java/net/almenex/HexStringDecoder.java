/*
 * Turns encoded data back into text. decodeShorts XORs a slice of shorts with one key. decodeHex
 * reads hex digit pairs into bytes and XORs them with a digit key that it builds on each call.
 * getKeyB mixes a constant with hashOf.
 */
package net.almenex;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class HexStringDecoder {

    public static boolean enabled = true;

    // Decodes count shorts starting at offset, each XOR-ed with key
    public static String decodeShorts(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // Example: key 0x20 on the value 0x61 gives 0x41, which is 'A'. offset + count must
            // stay within data.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHex(String obfuscatedText) {
        String hexMap = "";
        String dKey = "";

        // hexMap gets the lowercase digits 0 to e. Each round, dKey appends the decimal form of a
        // random 0 to 9 XORed with i.
        for (int i = 0; i < 15; ++i) {
            hexMap += Integer.toHexString(i);
            dKey += (int) (Math.random() * 10) ^ i;
        }

        while (hexMap.length() > 0) {
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(obfuscatedText.length() / 2);

        for (int i = 0; i < obfuscatedText.length(); i += 2) {
            int highNibble = hexMap.indexOf(obfuscatedText.charAt(i));
            int lowNibble = hexMap.indexOf(obfuscatedText.charAt(i + 1));
            // Each pair makes one byte, e.g. "3a" gives 3 << 4 | 10 = 58. The input needs an even
            // length, or charAt(i + 1) throws.
            byteArrayOutputStream.write(highNibble << 4 | lowNibble);
        }

        byte[] byteData = byteArrayOutputStream.toByteArray();
        for (int i = 0; i < byteData.length; ++i) {
            // dKey holds ASCII digits, so each byte is XORed with a value from 48 to 57, and the
            // key repeats via i % dKey.length().
            byteData[i] ^= dKey.charAt(i % dKey.length());
        }

        return new String(byteData);
    }

    public static int getKeyB() {
        return 0xffe545a2  ^ ObfuscationHelper.hashOf("\u06e4\u06e4\u06e6");
    }
}
