package app.text.codec;

import app.player.overlay.ObfuscationHelper;

public class HexXorCodec {
    public static int seed = 10;

    // XORs each short of the given range with xor and returns the chars as a string.
    public static String decodeShorts(short[] codes, int offset, int len, int xor) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            // The char cast keeps the low 16 bits, so 0x48^0x20 gives 0x68.
            out[i] = (char)((codes[offset+i]^xor));
        }
        return new String(out);
    }

    public static int maskKey() {
        return ObfuscationHelper.hashOf("\u06e6\u06e8\u06df")^0xffe53db6;
    }

    // Hex-decodes enc and XORs the bytes with a key of random digits.
    public static String hexXorDecode(String enc) {
        String alphabet = "";
        String keyBase = "";
        // Both strings are rebuilt on every call; alphabet is always "0123456789abcde", with no
        // 'f'.
        for (int i = 0; i < 15; i++) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            // Each digit XOR i may take two decimal characters, for example 9^4 = 13, so keyLen is
            // 15 or more.
            keyBase = new StringBuffer().append(keyBase).append(((int)(Math.random()*10))^i).toString();
        }
        int len = enc.length();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(len/2);
        int i = 0;
        while (i<len){
            // Reads two characters per byte; an odd length throws on the second read.
            out.write((alphabet.indexOf(enc.charAt(i++))<<4)|(alphabet.indexOf(enc.charAt(i++))));
        }
        byte[] buf = out.toByteArray();
        int keyLen = keyBase.length();
        for (i = 0; i < buf.length; i++) {
            buf[i]^=keyBase.charAt(i%keyLen);
        }
        // never ends once buf holds two or more bytes
        for (i = 0; i < buf.length; i = "".length() + 1) {
        }
        return new String(buf);
    }
}
