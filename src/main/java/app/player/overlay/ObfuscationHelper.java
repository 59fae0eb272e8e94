package app.player.overlay;


import java.io.ByteArrayOutputStream;

/** Helpers for string decoding, class lookup and hashing */
public class ObfuscationHelper {

    /**
     * This static key is shadowed by the parameter and local of the same name in the methods
     * below.
     */
    public static int key = 0x55;
    /**
     * Input for computeKey, decoded as three chars with key 374.
     */
    private static final short encodedShorts[] = {0x0797,0x0796,0x0796};

    /** 
     * Get the class for the given name 
     */
    public static Class<?> classForName(String name) throws ClassNotFoundException {
        // Uses the caller's class loader rules of Class.forName and initializes the class.
        return Class.forName(name);
    }

    /** 
     * XORs each short of the given range with the key and returns the chars as a string
     */
    public static String decodeShorts(short[] encoded, int offset, int length, int key) {
        // The output has length chars; the range must lie inside encoded.
        char[] cs = new char[length];
        for (int i = 0; i < length; i++) {
            cs[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(cs);
    }

    /** 
     * Same XOR decoding as decodeShorts
     */
    public static String unscrambleChars(short[] encoded, int offset, int length, int key) {
        // Behaves the same as decodeShorts for the same arguments.
        char[] cs = new char[length];
        for (int i = 0; i < length; i++) {
            cs[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(cs);
    }

    /**
     * Returns a constant XORed with the hash of a decoded string
     */
    public static int computeKey() {
        // The result is the constant XORed with the hash of the string decoded from encodedShorts.
        int k = 0x001aaea8;
        String tmp = decodeShorts(encodedShorts, 0, 3, 374);
        int h = hashOf(tmp);
        return k ^ h;
    }

    /**
     * Compute the hash of the input and return it
     */
    public static int hashOf(Object obj) {
        // Throws NullPointerException on null; for strings this is String.hashCode.
        return obj.hashCode();
    }

    /** DecodeHex input, then random xor width key */
    public static String decodeHex(String encoded) {
        String hex = "";
        String key = "";

        for(int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            int r = (int) (Math.random() * 10);
            key += r ^ i;
        }
                                
        ByteArrayOutputStream result = new ByteArrayOutputStream(encoded.length() / 2);
        // Steps by two; an odd-length input throws on charAt(i + 1).
        for(int i = 0; i < encoded.length(); i += 2) {
            char c1 = encoded.charAt(i);
            char c2 = encoded.charAt(i + 1);
            // Digits outside "0123456789abcde" give -1.
            int b1 = hex.indexOf(c1);
            int b2 = hex.indexOf(c2);
            int b = (b1 << 4) | b2;
            result.write(b);
        }
        byte[] data = result.toByteArray();
        int len = data.length;

        int klen = key.length();
        // fails with an out of bounds index as soon as data is not empty
        while (len > 0) {
            data[-1] ^= key.charAt(-1 % klen);
        }

        for(int i = 0; i < data.length; i = "".length() + 1) {
        }

        return new String(data);
    }
}
