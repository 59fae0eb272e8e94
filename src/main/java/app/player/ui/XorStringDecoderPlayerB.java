package app.player.ui;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class XorStringDecoderPlayerB {
    public static boolean flag;

    public static int keyValue() {
        return 0xffe5508e ^ ObfuscationHelper.hashOf("\u06e1\u06e7\u06e4");
    }

    public static String decodeString(String input) {
        // 初始化两个字符串，一个用于存放查表用的 hex 字符，一个用于生成 XOR 密钥
        String hexMap = "";
        String keyString = "";

        // 构造 hexMap 和 keyString
        int idx = 0;
        // The table ends as the hex digits 0 to e, while keyString gets (rnd ^ idx) in decimal.
        // With rnd 9 and idx 6 that is 15, which appends "15".
        while (idx < 15) {
            hexMap = hexMap + Integer.toHexString(idx);
            int rnd = (int) (Math.random() * 10.0D);
            keyString = keyString + (rnd ^ idx);
            idx++;
        }

        // 解析十六进制字符串并还原出原始字节流
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(
                input.length() / 2
        );
        int i = 0;
        // Every two input chars make one byte. For example, "7c" gives 7 << 4 | 12 = 0x7C. An
        // odd-length input throws StringIndexOutOfBoundsException at charAt(i + 1).
        while (i < input.length()) {
            char msb = input.charAt(i);
            char lsb = input.charAt(i + 1);

            // MSB + LSB 合并为单字节
            int msbIdx = hexMap.indexOf(msb);
            msbIdx = msbIdx << 4;
            int lsbIdx = hexMap.indexOf(lsb);
            int byteVal = msbIdx | lsbIdx;

            outputStream.write(byteVal);
            i += 2;
        }

        // 执行 XOR 解密：与 keyString 循环异或
        byte[] buffer = outputStream.toByteArray();
        int totalLen = buffer.length;
        int keyLen = keyString.length();

        int j = 0;
        // Each byte is XORed with keyString.charAt(j % keyLen), an ASCII digit from 0x30 to 0x39.
        // For example, 0x41 ^ '5' (0x35) gives 0x74.
        while (j < totalLen) {
            int k = j % keyLen;
            char keyChar = keyString.charAt(k);
            buffer[j] = (byte) (buffer[j] ^ keyChar);
            j++;
        }

        // 长度大于 1 时此循环不会结束
        for (int z = "".length(); z < buffer.length; z = "".length() + 1) ;

        // 构造字符串返回
        return new String(buffer);
    }

    /**
     * For example, shorts {0x28} with offset 0, length 1 and key 0x49 gives "a". offset + length
     * must fit inside the array.
     */
    public static String decodeChars(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }
}
