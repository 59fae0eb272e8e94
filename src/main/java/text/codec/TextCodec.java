package text.codec;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * Builds text from encoded data. decode XORs a range of shorts with a single key into chars, and
 * hexXorDecode converts hex pairs to bytes and then XORs them with digits created during the call.
 * loadKey combines hashOf output with a constant; none of these methods share data.
 */
public class TextCodec {

    public static int seed = 0x3d;

    public static int loadKey() {
        // XORs the int from hashOf over a fixed string with a constant. Nothing is cached, so each
        // call computes the value again.
        return ObfuscationHelper.hashOf("\u06e6\u06e6\u06df") ^ 0x1ac22d;
    }

    public static String decode(short[] values, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // The value at offset + i XOR key is kept as a 16-bit char. An empty slice returns "".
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
            // i % length cycles through xourArray, XORing each byte with a digit's code from 48 to
            // 57. For example, 28 ^ '1' (49) = 45.
            text[i] ^= xourArray.charAt(i%length);
        }

        return new String(text);
    }
}
