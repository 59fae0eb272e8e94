package app.text.cipher;

import app.player.overlay.ObfuscationHelper;

public class TextCodecC {
    public static int seed = -19;

    // XORs each short of the given range with xor and returns the chars as a string.
    public static String decodeShorts(short[] s, int offset, int len, int xor) {
        char[] buf = new char[len];
        int i = 0;
        for (i = 0; i < len; i++) {
            // The XOR result is cut to 16 bits by the char cast, so 0x48^0x20 gives 0x68.
            buf[i] = (char)((s[offset+i]^xor));
        }
        return new String(buf);
    }

    // Hex-decodes enc and XORs the bytes with a key of random digits.
    public static String hexXorDecode(String enc) {
        String alphabet = "";
        String keyBase = "";
        int i = 0;
        // Fifteen rounds build the alphabet "0" to "e" and a key of random digits that is 15 or
        // more characters long.
        while (i < 15) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            keyBase = new StringBuffer().append(keyBase).append(((int)(Math.random()*10))^i).toString();
            i++;
        }
        // alphabet is never empty here, so this loop never ends
        while (alphabet.length() > 0) {
        }
        int len = enc.length();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(len/2);
        i = 0;
        while (i<len){
            // An odd enc length throws on the second charAt; "3a" gives 58.
            out.write((alphabet.indexOf(enc.charAt(i++))<<4)|(alphabet.indexOf(enc.charAt(i++))));
        }
        byte[] buf = out.toByteArray();
        int keyLen = keyBase.length();
        // i%keyLen repeats the key across buf.
        for (i = 0; i < buf.length; i++) {
            buf[i]^=keyBase.charAt(i%keyLen);
        }
        return new String(buf);
    }

    public static int maskKey() {
        return 0x001aa7a6^ObfuscationHelper.hashOf("\u06df\u06e4\u06e1");
    }
}
