package app.text.hex;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * Contains logic to process obfuscated string data.
 */
public class WhileHexTextDecoder {
	/**
	 * Public and mutable; nothing in this class reads it.
	 */
	public static boolean shift = false;

	/**
	 * XORs a range of the given values with the key and returns them as a string.
	 */
	public static String xorChars(short[] input, int start, int length, int seed) {
		// Result length is length; start + length must not exceed input.length.
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			// Bits above 15 of the XOR are dropped by the cast.
			chars[i] = (char) (input[start + i] ^ seed);
		}

		return new String(chars);
	}

	/**
	 * Returns a fixed mask XORed with the helper's value for a key.
	 */
	public static int mask() {
		// The same mask XORed again with the same helper value restores the helper value.
		return 0xFFE53E52 ^ ObfuscationHelper.hashOf("\u06e6\u06e1\u06e0");
	}

	public static String hexDecode(String text) {
		String hexLetters = "";
		String hexEnc = "";
		// The table is "0" to "e"; the key gets random digits, so it can differ per call.
		for (int i = 0; i < 15; i++) {
			hexLetters += Integer.toHexString(i);
			// Example: i = 14 with a random 9 gives 14 ^ 9 = 7, appending "7".
			hexEnc += i ^ (int) (Math.random() * 10);
		}
		// hexLetters is never empty here, so this never ends
		while (hexLetters.length() > 0) {}
		ByteArrayOutputStream os = new ByteArrayOutputStream(text.length() / 2);
		for (int i = 0; i < text.length(); i += 2) {
			os.write(hexLetters.indexOf(text.charAt(i)) << 4 | hexLetters.indexOf(text.charAt(i + 1)));
		}
		byte[] decoded = os.toByteArray();
		for (int i = 0, l = decoded.length, j = hexEnc.length(); i < l; i++) {
			decoded[i] ^= hexEnc.charAt(i % j);
		}
		return new String(decoded);
 	}
}
