package app.text.legacy;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * Contains logic to process obfuscated string data.
 */
public class LegacyTextDecoder {
	/**
	 * Public and mutable; nothing in this class reads it.
	 */
	public static boolean obfuscated = true;

	/**
	 * XORs a range of the given values with the key and returns them as a string.
	 */
	public static String xorChars(short[] input, int start, int length, int seed) {
		// Output length equals length; start + length must fit inside input, and a negative length
		// throws.
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			// Only the low 16 bits survive the char cast.
			chars[i] = (char) (input[start + i] ^ seed);
		}

		return new String(chars);
	}

	public static String hexDecode(String text) {
		String hexLetters = "";
		String hexEnc = "";
		// Builds a 15-digit table "0" to "e" and a key of random decimal digits.
		for (int i = 0; i < 15; i++) {
			hexLetters += Integer.toHexString(i);
			// Example: i = 3 with a random 5 gives 3 ^ 5 = 6, appending "6". Two calls can build
			// different keys.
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

	/**
	 * Returns a fixed mask XORed with the helper's value for a key.
	 */
	public static int mask() {
		// The same mask XORed again with the same helper value gives the original back.
		return 0x001AA70F ^ ObfuscationHelper.hashOf("\u06df\u06e0\u06e7");
	}

}
