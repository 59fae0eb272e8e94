package app.text.cipher;

import app.player.overlay.ObfuscationHelper;

public class TextCodecA {
    public static int seed = -67;

    // Hex-decodes enc and XORs the bytes with a key of random digits.
    public static String hexXorDecode(String enc) {
        String alphabet = "";
        String keyBase = "";
        for (int i = 0; i < 15; i++) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            // Each round appends a random digit XOR i in decimal, for example 7^3 = 4 and 9^6 =
            // 15, so keyLen is 15 or more.
            keyBase = new StringBuffer().append(keyBase).append(((int)(Math.random()*10))^i).toString();
        }
        // alphabet is never empty here, so this loop never ends
        while (alphabet.length() > 0) {
        }
        int len = enc.length();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(len/2);
        int i = 0;
        // An odd enc length throws on the second charAt.
        while (i<len){
            // "3a" gives 3<<4|10 = 58.
            out.write((alphabet.indexOf(enc.charAt(i++))<<4)|(alphabet.indexOf(enc.charAt(i++))));
        }
        byte[] buf = out.toByteArray();
        int keyLen = keyBase.length();
        for (i = 0; i < buf.length; i++) {
            buf[i]^=keyBase.charAt(i%keyLen);
        }
        return new String(buf);
    }

    // XORs each short of the given range with xor and returns the chars as a string.
    public static String decodeShorts(short[] s, int offset, int len, int xor) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            buf[i] = (char)((s[offset+i]^xor));
        }
        return new String(buf);
    }

    public static int maskKey() {
        return 0xdc06^ObfuscationHelper.hashOf("\u06e2\u06e7");
    }
}
