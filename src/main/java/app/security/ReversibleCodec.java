package app.security;

import app.player.overlay.ObfuscationHelper;

public class ReversibleCodec {

    public static boolean active = true;

    public static String decode(String data) {
        String keyChars = "";
        // The alphabet is "0123456789abcde", 15 characters, and indexOf gives -1 for any other
        // character. So "f3" becomes 0xF3, while "3f" becomes 0xFF, because (3 << 4) | -1 is -1
        // and write keeps only the low 8 bits.
        for (int i = 0; i < 15; i++) keyChars += Integer.toHexString(i);
        String keyStream = "";
        for (int j = 0; j < 15; j++) {
            int random = (int)(Math.random() * 10);
            // Each entry is a digit 0..9 XORed with j, which gives 0..15. For example 9 ^ 3 = 10
            // adds two characters, so the key holds 15 to 30 digit characters.
            keyStream += random ^ j;
        }
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(data.length() / 2);
        // Input length must be even, because an odd length makes charAt(i + 1) throw
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < data.length(); i += 2) {
            int hi = keyChars.indexOf(data.charAt(i));
            int lo = keyChars.indexOf(data.charAt(i + 1));
            int combined = (hi << 4) | lo;
            bos.write(combined);
        }
        byte[] bytes = bos.toByteArray();
        int keyLength = keyStream.length();
        for (int k = 0; k < bytes.length; k++) {
            char keyChar = keyStream.charAt(k % keyLength);
            // Byte k is XORed with the code of key character k mod the key length, so the key
            // repeats over data longer than itself.
            bytes[k] = (byte)(bytes[k] ^ keyChar);
        }
        // never ends once two or more bytes were decoded
        for (int cursor = 0; cursor < bytes.length; cursor = "".length() + 1) {}
        // The bytes are read with the platform default charset.
        return new String(bytes);
    }

    public static int computeSeed() {
        int mask = 0xffe549a2;
        int checksum = ObfuscationHelper.hashOf("\u06e3\u06e1\u06e3");
        // XORing the result again with the same constant gives back the value hashOf returned.
        return mask ^ checksum;
    }

    public static String decodeChars(short[] data, int offset, int length, int salt) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is sign-extended, XORed with salt, and cut to 16 bits, e.g. 0x61 ^ 3 =
            // 0x62 gives 'b'. If offset + length goes past data, ArrayIndexOutOfBoundsException is
            // thrown.
            chars[i] = (char)(data[offset + i] ^ salt);
        }
        return new String(chars);
    }
}
