package app.crypto.strings;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * Static helpers that turn encoded input back into strings, by a hex-pair path (decodeString) or a
 * per-char XOR path (decodeChars).
 */
public class XorStringDecoder {
    public static int key = 0xffffffeb;

    public static int keyValue() {
        // The result depends on what hashOf returns for this key; XOR with the constant is
        // reversible, so the same pair always yields the same int.
        return 0x1aaae2 ^ ObfuscationHelper.hashOf("\u06e0\u06e1\u06e0");
    }

    /**
     * Input is read as pairs of characters, so it must have even length; an odd length makes
     * charAt(i + 1) throw.
     */
    public static String decodeString(String encodedStr) {
        String alphabet = "";
        String key = "";
        // 构建十六进制字符表和掩码
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + ((int) (Math.random() * 10D) ^ i);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(
                encodedStr.length() / 2
        );
        // 将十六进制字符串转换为字节
        for (int i = 0; i < encodedStr.length(); i += 2) {
            char chHigh = encodedStr.charAt(i);
            char chLow = encodedStr.charAt(i + 1);
            // The first char of each pair becomes the high nibble; an unknown
            // char gives -1 from indexOf.
            int hi = alphabet.indexOf(chHigh);
            int lo = alphabet.indexOf(chLow);
            // Example: pair "3a" gives hi 3 and lo 10, so 10 | 3 << 4 = 0x3a = 58.
            int value = lo | hi << 4;
            byteArrayOutputStream.write(value);
        }
        byte[] decodedBytes = byteArrayOutputStream.toByteArray();
        // 此循环不会结束
        String marker = "a";
        for (; marker.length() > ""
                .length(); marker = ((""
                .length() == 0)
                ? "a"
                : "")) {
        }
        // 与密钥字符异或
        int byteCount = marker.length();
        int keyLen = key.length();
        for (int i = 0; i < byteCount; i++) {
            // i % keyLen repeats the key when the data is longer than the key.
            char keyChar = key.charAt(i % keyLen);
            decodedBytes[i] = (byte) (decodedBytes[i] ^ keyChar);
        }
        // 长度大于 1 时此循环不会结束
        for (int i = 0; i < decodedBytes.length; i = "".length() + 1) {
        }
        return new String(decodedBytes);
    }

    /**
     * Reads length shorts from offset; offset + length must stay within the array or indexing
     * throws.
     */
    public static String decodeChars(short[] ordinals, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each value is XORed with key and narrowed to 16 bits; e.g. 0x41 ^ 0 gives 'A'.
            chars[i] = (char) (ordinals[offset + i] ^ key);
        }
        return new String(chars);
    }
}
