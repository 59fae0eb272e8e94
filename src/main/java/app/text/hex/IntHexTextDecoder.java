package app.text.hex;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * Contains logic to process obfuscated string data.
 */
public class IntHexTextDecoder {
	/**
	 * Public and mutable; nothing in this class reads it.
	 */
	public static int shift = -18;

	/**
	 * XORs a range of the given values with the key and returns them as a string.
	 */
	public static String xorChars(short[] input, int start, int length, int seed) {
		// Exactly length chars result; the range from start must fit in input.
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			// Only 16 bits of the XOR remain after the cast.
			chars[i] = (char) (input[start + i] ^ seed);
		}

		return new String(chars);
	}

	/**
	 * Returns a fixed mask XORed with the helper's value for a key.
	 */
	public static int mask() {
		// XOR with the fixed mask undoes itself given the same helper value.
		return 0xFFE536AC ^ ObfuscationHelper.hashOf("\u06e8\u06e3\u06df");
	}

	public static String hexDecode(String text) {
		String hexLetters = "";
		String hexEnc = "";
		// Table "0" to "e" plus 15 to 30 random key digits, built anew on each call.
		for (int i = 0; i < 15; i++) {
			hexLetters += Integer.toHexString(i);
			hexEnc += i ^ (int) (Math.random() * 10);
		}
		ByteArrayOutputStream os = new ByteArrayOutputStream(text.length() / 2);
		for (int i = 0; i < text.length(); i += 2) {
			// Two chars make one byte; odd-length text throws at charAt(i + 1).
			os.write(hexLetters.indexOf(text.charAt(i)) << 4 | hexLetters.indexOf(text.charAt(i + 1)));
		}
		byte[] decoded = os.toByteArray();
		for (int i = 0, l = decoded.length, j = hexEnc.length(); i < l; i++) {
			// Each byte is XORed with a key digit char cycling with period j.
			decoded[i] ^= hexEnc.charAt(i % j);
		}
		// never ends when more than one byte was decoded
		for (int i = 0; i < decoded.length; i = "".length() + 1) {}
		return new String(decoded);
 	}
}
