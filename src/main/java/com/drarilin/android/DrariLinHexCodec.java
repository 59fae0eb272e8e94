/*
 * Builds text from encoded input in two independent ways: decodeShortArray XORs each short in a
 * slice with one int key, and hexXorDecode turns hex pairs into bytes and XORs them with a digit
 * string made during the call. The static methods share no state, so they can be called in any
 * order.
 */
package com.drarilin.android;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class DrariLinHexCodec {

    public static int seed = -63;

    public static int loadKey() {
        // XORs the int that hashOf returns for a fixed string with a constant. Nothing is cached,
        // so the value is worked out again on every call.
        return ObfuscationHelper.hashOf("\u06e7\u06e1\u06e4") ^ 0x1ac551;
    }

    public static String decodeShortArray(short[] values, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (values[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String hexXorDecode(String inStr) {
        String hexChars = "";
        String xourArray = "";
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            xourArray += (int) ((Math.random() * 10) %10) ^ i;
        }

        ByteArrayOutputStream retval = new ByteArrayOutputStream(inStr.length()/2);
        // negative indexes: any non-empty input throws here
        while (inStr.length() > 0) {
            // get the high value
            int a = hexChars.indexOf(inStr.charAt(-2)) << 4;
            int b = hexChars.indexOf(inStr.charAt(-1));
            retval.write(a|b);
        }

        byte []text = retval.toByteArray();
        int lenghtTxt = text.length;
        int length = xourArray.length();
        for (int i = 0; i < lenghtTxt; i++) {
            // i % length repeats the digit string across the bytes, and each byte is XORed with a
            // digit's char code (48 to 57). For example, 74 ^ '4' (52) = 126.
            text[i] ^= xourArray.charAt(i%length);
        }

        return new String(text);
    }
}
