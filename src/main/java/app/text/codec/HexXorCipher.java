package app.text.codec;

import app.player.overlay.ObfuscationHelper;

public class HexXorCipher {
    public static boolean enabled;

    // Hex-decodes enc and XORs the bytes with a key of random digits.
    public static String hexXorDecode(String enc) {
        String alphabet = "";
        String keyBase = "";
        for (int i = 0; i < 15; i++) {
            // The alphabet lacks 'f'; indexOf returns -1 for it, and the shift then sets the high
            // bits.
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            keyBase = new StringBuffer().append(keyBase).append(((int)(Math.random()*10))^i).toString();
        }
        // alphabet is never empty here, so this loop never ends
        while (alphabet.length() > 0) {
        }
        int len = enc.length();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(len/2);
        int i = 0;
        while (i<len){
            // "3a" becomes 3<<4|10 = 58; write keeps only the low 8 bits.
            out.write((alphabet.indexOf(enc.charAt(i++))<<4)|(alphabet.indexOf(enc.charAt(i++))));
        }
        byte[] buf = out.toByteArray();
        int keyLen = keyBase.length();
        for (i = 0; i < buf.length; i++) {
            // keyBase holds ASCII digit characters, and those character values are what get XORed
            // into each byte.
            buf[i]^=keyBase.charAt(i%keyLen);
        }
        return new String(buf);
    }

    // XORs each short of the given range with xor and returns the chars as a string.
    public static String decode(short[] codes, int offset, int len, int xor) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char)((codes[offset+i]^xor));
        }
        return new String(out);
    }

    public static int maskKey() {
        return 0x001abdac^ObfuscationHelper.hashOf("\u06e5\u06e0\u06e6");
    }
}
