package app.text.packed;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * Contains logic to process obfuscated string data.
 */
public class PackedTextDecoder {
	/**
	 * Public and mutable; nothing in this class reads it.
	 */
	public static int shift = -26;

	/**
	 * XORs a range of the given values with the key and returns them as a string.
	 */
	public static String xorChars(short[] input, int start, int length, int seed) {
		// Result length is exactly length; indexes start through start + length - 1 must exist in
		// input.
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			// The XOR is truncated to 16 bits by the char cast.
			chars[i] = (char) (input[start + i] ^ seed);
		}

		return new String(chars);
	}

	/**
	 * Returns a fixed mask XORed with the helper's value for a key.
	 */
	public static int mask() {
		// Fixed mask XOR helper value; XOR with the mask again restores the helper value.
		return 0xFFE548DD ^ ObfuscationHelper.hashOf("\u06e3\u06e8\u06e3");
	}

	public static String hexDecode(String text) {
		String hexLetters = "";
		String hexEnc = "";
		// The digit table covers only "0" to "e"; the key gets random decimal digits per call.
		for (int i = 0; i < 15; i++) {
			hexLetters += Integer.toHexString(i);
			// Example: i = 7 with a random 2 gives 7 ^ 2 = 5, appending "5".
			hexEnc += i ^ (int) (Math.random() * 10);
		}
		ByteArrayOutputStream os = new ByteArrayOutputStream(text.length() / 2);
		// throws for any non-empty text because of the negative indexes
		while (text.length() > 0) {
			os.write(hexLetters.indexOf(text.charAt(-2)) << 4
					| hexLetters.indexOf(text.charAt(-1)));
		}
		byte[] decoded = os.toByteArray();
		for (int i = 0, l = decoded.length, j = hexEnc.length(); i < l; i++) {
			decoded[i] ^= hexEnc.charAt(i % j);
		}
		return new String(decoded);
 	}
}
