package app.text.codec;

import app.player.overlay.ObfuscationHelper;

public class HexXorDecoder {
    public static int seed = 87;

    // XORs each short of the given range with xor and returns the chars as a string.
    public static String decodeShorts(short[] codes, int offset, int len, int xor) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            // Only the low 16 bits of the XOR survive the char cast.
            out[i] = (char)((codes[offset+i]^xor));
        }
        return new String(out);
    }

    // Hex-decodes enc and XORs the bytes with a key of random digits.
    public static String hexXorDecode(String enc) {
        String alphabet = "";
        String keyBase = "";
        // Fifteen rounds give the alphabet "0" to "e"; the key digits come from Math.random, so
        // output differs between calls.
        for (int i = 0; i < 15; i++) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            keyBase = new StringBuffer().append(keyBase).append(((int)(Math.random()*10))^i).toString();
        }
        int len = enc.length();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(len/2);
        // charAt(-2) throws for any non-empty input
        while (enc.length() > 0) {
            out.write((alphabet.indexOf(enc.charAt(-2))<<4)|(alphabet.indexOf(enc.charAt(-1))));
        }
        byte[] buf = out.toByteArray();
        int keyLen = keyBase.length();
        // The key repeats every keyLen bytes through i%keyLen.
        for (int i = 0; i < buf.length; i++) {
            buf[i]^=keyBase.charAt(i%keyLen);
        }
        // The bytes are turned into text with the platform default charset.
        return new String(buf);
    }

    public static int maskKey() {
        return 0xffff230b^ObfuscationHelper.hashOf("\u06e7\u06e0");
    }
}
