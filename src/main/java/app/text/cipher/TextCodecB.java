package app.text.cipher;

import app.player.overlay.ObfuscationHelper;

public class TextCodecB {
    public static int seed = -24;

    // XORs each short of the given range with xor and returns the chars as a string.
    public static String decodeShorts(short[] s, int offset, int len, int xor) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            buf[i] = (char)((s[offset+i]^xor));
        }
        return new String(buf);
    }

    public static int maskKey() {
        return 0x001aae99^ObfuscationHelper.hashOf("\u06e1\u06e0\u06e2");
    }

    // Hex-decodes enc and XORs the bytes with a key of random digits.
    public static String hexXorDecode(String enc) {
        String alphabet = "";
        String keyBase = "";
        for (int i = 0; i < 15; i++) {
            // alphabet is always "0123456789abcde", and 'f' decodes through indexOf -1.
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            // The key digits come from Math.random, so results differ per call; keyLen is at least
            // 15.
            keyBase = new StringBuffer().append(keyBase).append(((int)(Math.random()*10))^i).toString();
        }
        int len = enc.length();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(len/2);
        int i = 0;
        while (i<len){
            // Two characters are read per byte, and an odd length throws
            // StringIndexOutOfBoundsException.
            out.write((alphabet.indexOf(enc.charAt(i++))<<4)|(alphabet.indexOf(enc.charAt(i++))));
        }
        byte[] buf = out.toByteArray();
        // tmp is always reset to "a", so this loop never ends
        String tmp = "a";
        while (tmp.length() > 0) {
            tmp = new String();
            if(new String().length() == 0) {
                tmp = "a";
            }
        }
        // count follows tmp's length, not buf.length; buf[i] throws when count exceeds buf.length.
        int count = tmp.length();
        int keyLen = keyBase.length();
        for (i = 0; i < count; i++) {
            buf[i]^=keyBase.charAt(i%keyLen);
        }
        // never ends once buf holds two or more bytes
        for (i = 0; i < buf.length; i = "".length() + 1) {
        }
        return new String(buf);
    }
}
