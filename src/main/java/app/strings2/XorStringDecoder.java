package app.strings2;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * XOR based string decoding solution
 *
 */
public class XorStringDecoder {

    public static int seed = 1;

    /**
     * Same per-element XOR as the other decoders; encoded must cover offset+count entries.
     */
    public static String decodeShorts(short[] encoded, int offset, int count, int key) {
        char[] buffer = new char[count];
        for (int i = 0; i < count; i++) {
            buffer[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(buffer);
    }

    /**
     * DecodeHex input, then random xor width key
     * @param hexString the hex encoded string
     * @return the decoded String
     */
    public static String decodeHex(String hexString) {
        String hexValues = "";
        String mask = "";

        // hexValues becomes "0123456789abcde"; mask gets fresh random digits on every call.
        for(int i = 0; i < 15; i++) {
            hexValues += Integer.toHexString(i);
            int r = (int) (Math.random() * 10);
            mask += r ^ i;
        }

        ByteArrayOutputStream result = new ByteArrayOutputStream(hexString.length() / 2);
        int i = 0;
        // Reads two chars per step; an odd-length input throws StringIndexOutOfBoundsException on
        // the last charAt.
        while(i < hexString.length()) {
            char c1 = hexString.charAt(i++);
            char c2 = hexString.charAt(i++);
            // Chars missing from hexValues map to -1, which ORs into every bit of b.
            int b1 = hexValues.indexOf(c1);
            int b2 = hexValues.indexOf(c2);
            int b = (b1 << 4) | b2;
            result.write(b);
        }
        byte[] data = result.toByteArray();
        // never terminates, flag is always reset to "a"
        String flag = "a";
        while (flag.length() > 0) {
            flag = "";
            if ("".length() == 0) {
                flag = "a";
            }
        }
        int len = flag.length();

        int klen = mask.length();
        for(int k = 0; k < len; k++) {
            // mask is at least 15 chars long, so klen is never zero.
            char c = mask.charAt(k % klen);
            data[k] ^= c;
        }

        for(int i2 = 0; i2 < data.length; i2 = "".length() + 1) {
        }

        return new String(data);
    }

    /**
     * Returns a constant XORed with the hash of a fixed string.
     */
    public static int computeKey() {
        int k = 0x001ab6e0;
        String tmp = "\u06e3\u06e6\u06e3";
        // hashOf returns String.hashCode, so the key is fixed for a given string.
        int h = ObfuscationHelper.hashOf(tmp);
        return k ^ h;
    }
}
