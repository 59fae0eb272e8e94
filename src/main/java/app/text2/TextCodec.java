package app.text2;

import support.compat.app.util.MessageUtils;

/**
 * The shared instance that shows a message and decodes a hidden string.
 */
public class TextCodec {
    public static final TextCodec instance = new TextCodec();

    public void show(Object message) {
        MessageUtils.show(String.valueOf(message));
    }

    public String decode(String text) {
        return ObfuscatedStrings.hexXorDecode(text);
    }
}
