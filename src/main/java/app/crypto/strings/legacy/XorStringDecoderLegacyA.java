package app.crypto.strings.legacy;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

public class XorStringDecoderLegacyA {
    public static boolean enabled = true;

    public static int keyValue() {
        return 0xffe5543c ^ ObfuscationHelper.hashOf("\u06e0\u06e8\u06e7");
    }

    public static String decodeString(String encodedStr) {
        // 密钥生成与初始化
        String keyStream = "";
        String alphabet = "";

        // 密钥生成阶段
        for (int i = 0; i < 15; i++) {
            // StringBuffer builds the same text as plain concatenation would, and the table ends
            // as "0123456789abcde", with no 'f'.
            alphabet = new StringBuffer(alphabet)
                    .append(Integer.toHexString(i))
                    .toString();
            // A random 0 to 9 XOR an index 0 to 14 lies in 0 to 15, so each pass appends one or
            // two digits.
            int randomNum = (int) (Math.random() * 10.0) ^ i;
            keyStream = new StringBuffer(keyStream)
                    .append(randomNum)
                    .toString();
        }

        // 字符串解码阶段（非空输入时 charAt 抛出异常）
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(encodedStr.length() / 2);
        while (encodedStr.length() > 0) {
            char high = encodedStr.charAt(-2);
            char low = encodedStr.charAt(-1);
            int byteValue = alphabet.indexOf(high) << 4 | alphabet.indexOf(low);
            outputStream.write(byteValue);
        }

        // XOR解密操作
        byte[] byteBuffer = outputStream.toByteArray();
        // For empty input the buffer is empty, so this loop does nothing and the method returns
        // "".
        for (int idx = 0, bufferLen = byteBuffer.length, keyLen = keyStream.length();
             idx < bufferLen; idx++) {
            char keyChar = keyStream.charAt(idx % keyLen);
            byteBuffer[idx] = (byte) (byteBuffer[idx] ^ keyChar);
        }

        return new String(byteBuffer);
    }

    /**
     * For example, arr {0x28} with start 0, len 1 and key 0x49 gives "a". A negative len throws
     * NegativeArraySizeException.
     */
    public static String decodeChars(short[] arr, int start, int len, int key) {
        char[] result = new char[len];
        int index = 0;
        while (index < len) {
            result[index] = (char) (arr[start + index] ^ key);
            index++;
        }
        return new String(result);
    }
}
