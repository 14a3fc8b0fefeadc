// Stand-in for net.minecraft.util.FormattedCharSink (host stand-in, not the real code): receives styled code points.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

@FunctionalInterface
public interface FormattedCharSink {
    boolean accept(int index, Style style, int codePoint);
}
