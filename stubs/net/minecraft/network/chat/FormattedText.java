// Stand-in for FormattedText (host stand-in, not the real code): text that can give its plain string.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
