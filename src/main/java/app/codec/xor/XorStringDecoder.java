/*
 * Decodes strings in two ways. decode XORs a short array slice with an int key. decodeHex turns
 * hex digit pairs into bytes, XORs them with a random digit key made per call, and builds a String
 * with the platform charset. magicValue XORs a hash of a fixed string with a constant.
 */
package app.codec.xor;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class XorStringDecoder {
    public static int delta = -62;

    public static String decode(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String decodeHex(String hex) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
        }
        // alphabet is never empty here, so this loop never ends
        while (alphabet.length() > 0) {
        }
        // Sized to hex.length() / 2 because each output byte takes two digits; the stream grows
        // past this if needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            out.write((alphabet.indexOf(hex.charAt(i2)) << 4) | alphabet.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] decodedBytes = out.toByteArray();
        for (int i3 = 0; i3 < decodedBytes.length; i3++) {
            decodedBytes[i3] = (byte) (decodedBytes[i3] ^ key.charAt(i3 % key.length()));
        }
        return new String(decodedBytes);
    }

    public static int magicValue() {
        return ObfuscationHelper.hashOf("\u06e0\u06df\u06e2") ^ 0x1aaa86;
    }
}
