package app.player.ui;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class XorStringDecoderPlayerA {
    public static int key = 0xffffffe8;

    public static int keyValue() {
        // Constant XOR hashOf result, reversible by XOR with the same constant.
        return 0x1ab9c6 ^ ObfuscationHelper.hashOf("\u06e4\u06e0\u06e4");
    }

    public static String decodeString(String data) {
        String ascii = "";
        String keyBuilder = "";

        // 构造字符表与密钥表
        for (int i = 0; i < 15; i++) {
            // ascii grows to "0123456789abcde", so indexOf gives each digit's nibble value and
            // gives -1 for anything else.
            ascii = new StringBuffer(ascii)
                    .append(Integer.toHexString(i))
                    .toString();
            // keyByte is a random 0 to 9 XOR i, which lies between 0 and 15 and is appended as
            // decimal text.
            int keyByte = (int) (Math.random() * 10.0D) ^ i;
            keyBuilder = new StringBuffer(keyBuilder)
                    .append(keyByte)
                    .toString();
        }

        // 此循环不会结束
        while (ascii.length() > 0) {
        }

        // 使用 ByteArrayOutputStream 将十六进制字符串转为字节数组
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length() / 2);
        // Each pair makes one byte, for example "b2" gives 11 << 4 | 2 = 0xB2. The data must have
        // an even length, or charAt(k + 1) throws.
        for (int k = 0; k < data.length(); k += 2) {
            char high = data.charAt(k);
            char low = data.charAt(k + 1);
            int result = ascii.indexOf(high) << 4 | ascii.indexOf(low);
            out.write(result);
        }

        byte[] decoded = out.toByteArray();
        int len = decoded.length;
        int keyLen = keyBuilder.length();

        // XOR 解码
        for (int n = 0; n < len; n++) {
            // The mask cycles through keyBuilder by n % keyLen, so byte 15 uses the first mask
            // char again once keyLen is 15.
            char mask = keyBuilder.charAt(n % keyLen);
            decoded[n] = (byte) (decoded[n] ^ mask);
        }

        return new String(decoded);
    }

    /**
     * Each out[j] is src[start + j] XOR key, cut to 16 bits. A len of 0 returns "".
     */
    public static String decode(short[] src, int start, int len, int key) {
        char[] out = new char[len];

        // 核心解码逻辑：逐字符异或还原
        for (int j = 0; j < len; j++) {
            out[j] = (char) (src[start + j] ^ key);
        }

        return new String(out);
    }
}
