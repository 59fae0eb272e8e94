package app.crypto2;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class CryptoStringDecoder {
    public static int seed = 31;

    public static int magicValue() {
        return ObfuscationHelper.hashOf("\u06e8\u06e6\u06e3") ^ 0xffe53606;
    }

    /**
     * Builds a string of len chars by XORing each short from data[offset] onward with key; data
     * must hold at least offset + len entries.
     */
    public static String decode(short[] data, int offset, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (data[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String decodeHex(String hex) {
        String alphabet = "";
        String key = "";
        int i = 0;
        // Fills alphabet with the digits 0 to e and key with one number per digit, which is
        // re-drawn on each call, so the key varies between calls.
        while (i < 15) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
            i++;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        // Each pair of characters becomes one byte, high nibble first; for example "2b" gives 32 +
        // 11 = 43, and an odd-length input reads past the end.
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            out.write((alphabet.indexOf(hex.charAt(i2)) << 4) | alphabet.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] decodedBytes = out.toByteArray();
        int length = decodedBytes.length;
        // indexes -1, so any non-empty result throws ArrayIndexOutOfBoundsException
        while (length > 0) {
            decodedBytes[-1] = (byte) (decodedBytes[-1] ^ key.charAt(-1 % key.length()));
        }
        // the step always sets index back to 1, so this never ends once two or more bytes are decoded
        int index = 0;
        for (; index < decodedBytes.length; index = "".length() + 1) {
        }
        return new String(decodedBytes);
    }
}
