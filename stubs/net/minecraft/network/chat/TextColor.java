// Stand-in for TextColor (host stand-in, not the real code): an RGB text colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Each call builds a new instance, where the game hands back a cached one; equality is by value.
 */
public final class TextColor {
    private final int value;

    private TextColor(int value) {
        this.value = value;
    }

    public static TextColor fromRgb(int rgb) { return new TextColor(rgb & 0xFFFFFF); }

    public static TextColor fromLegacyFormat(ChatFormatting f) {
        return f.isColor() ? new TextColor(f.getColor()) : null;
    }

    public int getValue() { return value; }

    @Override
    public boolean equals(Object o) { return o instanceof TextColor t && t.value == value; }

    @Override
    public int hashCode() { return value; }
}
