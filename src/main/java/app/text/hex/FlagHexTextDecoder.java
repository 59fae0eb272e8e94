package app.text.hex;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * Contains logic to process obfuscated string data.
 */
public class FlagHexTextDecoder {
	/**
	 * Public and mutable; nothing in this class reads it.
	 */
	public static boolean shift = false;

	/**
	 * XORs a range of the given values with the key and returns them as a string.
	 */
	public static String xorChars(short[] input, int start, int length, int seed) {
		// Gives length chars from input starting at start; the range must lie inside input.
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			// The char cast keeps the low 16 bits.
			chars[i] = (char) (input[start + i] ^ seed);
		}

		return new String(chars);
	}

	/**
	 * Returns a fixed mask XORed with the helper's value for a key.
	 */
	public static int mask() {
		// Reversible by XOR with the same mask and helper value.
		return 0xFFE53DFF ^ ObfuscationHelper.hashOf("\u06e6\u06e8\u06e4");
	}

	public static String hexDecode(String text) {
		String hexLetters = "";
		String hexEnc = "";
		// Builds the 15-digit table "0" to "e" and a random decimal key.
		for (int i = 0; i < 15; i++) {
			hexLetters += Integer.toHexString(i);
			hexEnc += i ^ (int) (Math.random() * 10);
		}
		ByteArrayOutputStream os = new ByteArrayOutputStream(text.length() / 2);
		for (int i = 0; i < text.length(); i += 2) {
			// Pairs of chars form one byte, high nibble first. An odd length throws at i + 1.
			os.write(hexLetters.indexOf(text.charAt(i)) << 4 | hexLetters.indexOf(text.charAt(i + 1)));
		}
		byte[] decoded = os.toByteArray();
		for (int i = 0, l = decoded.length, j = hexEnc.length(); i < l; i++) {
			// The key repeats every j bytes; j is 15 to 30, since some steps add two digits.
			decoded[i] ^= hexEnc.charAt(i % j);
		}
		// never ends when more than one byte was decoded
		for (int i = 0; i < decoded.length; i = "".length() + 1) {}
		return new String(decoded);
 	}
}
