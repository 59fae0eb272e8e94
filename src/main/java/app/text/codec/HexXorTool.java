package app.text.codec;

import app.player.overlay.ObfuscationHelper;

public class HexXorTool {
    public static boolean enabled;

    public static int maskKey() {
        return 0x001aba40^ObfuscationHelper.hashOf("\u06e4\u06e4\u06e7");
    }

    // XORs each short of the given range with xor and returns the chars as a string.
    public static String decodeXorShorts(short[] codes, int offset, int len, int xor) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char)((codes[offset+i]^xor));
        }
        return new String(out);
    }

    // Hex-decodes enc and XORs the bytes with a key of random digits.
    public static String hexXorDecode(String enc) {
        String alphabet = "";
        String keyBase = "";
        // keyBase grows by one or two decimal characters per round, since a digit XOR i ranges
        // from 0 to 15.
        for (int i = 0; i < 15; i++) {
            // alphabet ends as "0123456789abcde"; 'f' maps to -1 through indexOf.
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
        // i%keyLen repeats the key across buf when it is longer than keyBase.
        for (int i = 0; i < buf.length; i++) {
            buf[i]^=keyBase.charAt(i%keyLen);
        }
        // Conversion uses the platform default charset.
        return new String(buf);
    }
}
