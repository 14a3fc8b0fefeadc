// Stand-in for Style (host stand-in, not the real code): colour and bold/italic flags of a text part.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * This stub has no equals override, unlike Minecraft's Style. Two styles with the same fields are
 * equal only if they are the same instance, which affects MutableComponent.equals.
 */
public final class Style {
    public static final Style EMPTY = new Style(null, null, null, null, null);
    private final TextColor color;
    private final Boolean bold;
    private final Boolean italic;
    private final Boolean underlined;
    private final Boolean strikethrough;

    private Style(TextColor color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
    }

    public TextColor getColor() { return color; }

    public boolean isEmpty() { return this == EMPTY || (color == null && bold == null && italic == null && underlined == null && strikethrough == null); }

    public Style withColor(TextColor c) { return new Style(c, bold, italic, underlined, strikethrough); }

    public Style withColor(ChatFormatting f) { return withColor(f == null ? null : TextColor.fromLegacyFormat(f)); }

    public Style withColor(int rgb) { return withColor(TextColor.fromRgb(rgb)); }

    public Style withBold(Boolean b) { return new Style(color, b, italic, underlined, strikethrough); }

    public Style withItalic(Boolean b) { return new Style(color, bold, b, underlined, strikethrough); }

    public Style withUnderlined(Boolean b) { return new Style(color, bold, italic, b, strikethrough); }

    public Style withStrikethrough(Boolean b) { return new Style(color, bold, italic, underlined, b); }

    public Style applyFormat(ChatFormatting f) {
        return switch (f) {
            case BOLD -> withBold(true);
            case ITALIC -> withItalic(true);
            case UNDERLINE -> withUnderlined(true);
            case STRIKETHROUGH -> withStrikethrough(true);
            case OBFUSCATED -> this;
            case RESET -> EMPTY;
            default -> withColor(f);
        };
    }

    public Style applyFormats(ChatFormatting... fs) {
        Style s = this;
        for (ChatFormatting f : fs) s = s.applyFormat(f);
        return s;
    }

    /** Fills unset fields from the parent style. */
    public Style applyTo(Style parent) {
        if (this == EMPTY) return parent;
        if (parent == EMPTY) return this;
        return new Style(color != null ? color : parent.color, bold != null ? bold : parent.bold,
                italic != null ? italic : parent.italic, underlined != null ? underlined : parent.underlined,
                strikethrough != null ? strikethrough : parent.strikethrough);
    }
}
