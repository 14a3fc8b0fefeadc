// Stand-in for net.minecraft.client.gui.Font (host stand-in, not the real code): fixed 6-pixel glyphs, section-sign codes, word wrap.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    /** Width of one glyph with its spacing, in GUI pixels. */
    public static final int GLYPH_WIDTH = 6;

    public final int lineHeight = 9;

    /**
     * Every character counts as 6 pixels (7 in bold), unlike Minecraft's Font, which uses each
     * glyph's own width, so narrow letters and spaces come out wider here.
     */
    public int width(String text) {
        if (text == null) return 0;
        int w = 0;
        boolean bold = false;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (cp == '\u00A7' && i < text.length()) {
                char code = Character.toLowerCase(text.charAt(i++));
                if (code == 'l') bold = true;
                else if (code == 'r' || isColour(code)) bold = false;
                continue;
            }
            w += GLYPH_WIDTH + (bold ? 1 : 0);
        }
        return w;
    }

    public int width(FormattedText text) {
        return width(text.getString());
    }

    public int width(FormattedCharSequence text) {
        return width(FormattedCharSequence.plainText(text));
    }

    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> out = new ArrayList<>();
        // Lines break only at spaces, so a word wider than maxWidth stays whole, whereas Minecraft
        // splits such a word.
        for (String line : hostSplit(text.getString(), maxWidth)) out.add(FormattedCharSequence.forward(line, Style.EMPTY));
        return out;
    }

    /** Host-internal: word wrap a plain string; format codes carry over to the next line. */
    public List<String> hostSplit(String text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        String carry = "";
        for (String para : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder(carry);
            boolean empty = true;
            for (String word : para.split(" ")) {
                String candidate = empty ? line + word : line + " " + word;
                if (!empty && width(candidate) > maxWidth) {
                    lines.add(line.toString());
                    carry = activeCodes(line.toString());
                    line = new StringBuilder(carry).append(word);
                } else {
                    line = new StringBuilder(candidate);
                }
                empty = false;
            }
            lines.add(line.toString());
            carry = activeCodes(line.toString());
        }
        return lines;
    }

    private static String activeCodes(String s) {
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i + 1 < s.length(); i++) {
            if (s.charAt(i) == '\u00A7') {
                char c = Character.toLowerCase(s.charAt(i + 1));
                if (c == 'r' || isColour(c)) codes.setLength(0);
                if (c != 'r') codes.append('\u00A7').append(c);
                i++;
            }
        }
        return codes.toString();
    }

    static boolean isColour(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f');
    }
}
