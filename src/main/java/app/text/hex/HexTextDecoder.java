package app.text.hex;

import app.player.overlay.ObfuscationHelper;

import java.io.ByteArrayOutputStream;

/**
 * Contains logic to process obfuscated string data.
 */
public class HexTextDecoder {
	/**
	 * Public and mutable; nothing in this class reads it.
	 */
	public static int shift = -98;

	/**
	 * XORs a range of the given values with the key and returns them as a string.
	 */
	public static String xorChars(short[] input, int start, int length, int seed) {
		// Needs 0 <= length and start + length <= input.length, or it throws.
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			// Only the low 16 bits of the XOR are kept.
			chars[i] = (char) (input[start + i] ^ seed);
		}

		return new String(chars);
	}

	/**
	 * Returns a fixed mask XORed with the helper's value for a key.
	 */
	public static int mask() {
		// XOR with the fixed mask is reversible with the same helper value.
		return 0x001AC5EF ^ ObfuscationHelper.hashOf("\u06e7\u06e5\u06e3");
	}

	public static String hexDecode(String text) {
		String hexLetters = "";
		String hexEnc = "";
		// The table is "0" to "e"; 'f' and uppercase are absent, so indexOf returns -1 for them.
		for (int i = 0; i < 15; i++) {
			hexLetters += Integer.toHexString(i);
			hexEnc += i ^ (int) (Math.random() * 10);
		}
		ByteArrayOutputStream os = new ByteArrayOutputStream(text.length() / 2);
		for (int i = 0; i < text.length(); i += 2) {
			// Odd-length text throws at charAt(i + 1). A -1 nibble sets all bits, and write keeps
			// only the low 8.
			os.write(hexLetters.indexOf(text.charAt(i)) << 4 | hexLetters.indexOf(text.charAt(i + 1)));
		}
		byte[] decoded = os.toByteArray();
		// Both values are computed once before the loop below.
		int length = decoded.length;
		int keyLength = hexEnc.length();
		// throws for any non-empty result because of the negative index
		while (length > 0) {
			decoded[-1] ^= hexEnc.charAt(-1 % keyLength);
		}
		// never ends when more than one byte was decoded
		for (int i = 0; i < decoded.length; i = "".length() + 1) {}
		return new String(decoded);
 	}
}
