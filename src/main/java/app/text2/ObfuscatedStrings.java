package app.text2;

import app.player.overlay.ObfuscationHelper;

/**
 * Every member is static, so the class is used without an instance.
 */
public class ObfuscatedStrings {
    public static int seed = -58;

    public static int maskKey() {
        return ObfuscationHelper.hashOf("\u06e8\u06df\u06e2")^0x001ac890;
    }

    // Hex-decodes enc and XORs the bytes with a key of random digits.
    public static String hexXorDecode(String enc) {
        String alphabet = "";
        String keyBase = "";
        for (int i = 0; i < 15; i++) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            // keyBase holds random digits XOR i as decimal text, so its length varies and changes
            // on every call.
            keyBase = new StringBuffer().append(keyBase).append(((int)(Math.random()*10))^i).toString();
        }
        // alphabet is never empty here, so this loop never ends
        while (alphabet.length() > 0) {
        }
        int len = enc.length();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(len/2);
        int i = 0;
        // An odd-length enc makes the second charAt throw StringIndexOutOfBoundsException.
        while (i<len){
            // write keeps the low 8 bits, so "3a" gives 3<<4|10 = 58.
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
    public static String decodeShorts(short[] codes, int offset, int len, int xor) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char)((codes[offset+i]^xor));
        }
        return new String(out);
    }
}
