package com.player.utils;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * Produces strings from encoded data. decode XORs a slice of shorts with a key into chars, and
 * hexXorDecode maps each hex pair to a byte and XORs the bytes with digits picked during the call.
 * loadKey mixes hashOf output with a constant; there is no shared state.
 */
public class PlayerStringDecoder {

    public static boolean enabled = true;

    public static int loadKey() {
        return ObfuscationHelper.hashOf("\u06e6\u06e7\u06e3") ^ 0x1ac223;
    }

    public static String decode(short[] values, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // The XOR result is cast to char, keeping 16 bits. For example, 0x0048 ^ 0x0020 gives
            // 0x0068.
            out[i] = (char) (values[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String hexXorDecode(String inStr) {
        String hexChars = "";
        String xourArray = "";
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            // The cast covers the whole modulo expression, so a value from 0 to 9 is XORed with i.
            // Each pass therefore adds one or two digits to xourArray.
            xourArray += (int) ((Math.random() * 10) %10) ^ i;
        }
        // hexChars is never empty, so this never exits
        while (hexChars.length() > 0) {
        }
        ByteArrayOutputStream retval = new ByteArrayOutputStream(inStr.length()/2);
        for (int i = 0; i < inStr.length(); i += 2) {
            // get the high value
            int a = hexChars.indexOf(inStr.charAt(i)) << 4;
            int b = hexChars.indexOf(inStr.charAt(i + 1));
            retval.write(a|b);
        }

        byte []text = retval.toByteArray();
        int lenghtTxt = text.length;
        int length = xourArray.length();
        for (int i = 0; i < lenghtTxt; i++) {
            // Each byte is XORed with the char code of a digit from xourArray, and i % length
            // starts again at the first digit once the string runs out.
            text[i] ^= xourArray.charAt(i%length);
        }

        return new String(text);
    }
}
