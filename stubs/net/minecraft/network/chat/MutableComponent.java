// Stand-in for MutableComponent (host stand-in, not the real code): a component that can be styled and appended to.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final String fallback;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    private MutableComponent(String literal, String key, String fallback, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    static MutableComponent hostLiteral(String text) {
        return new MutableComponent(text == null ? "null" : text, null, null, null);
    }

    static MutableComponent hostTranslatable(String key, String fallback, Object[] args) {
        return new MutableComponent(null, key, fallback, args == null ? new Object[0] : args);
    }

    static MutableComponent hostCreate(Component from) {
        if (from instanceof MutableComponent m) return new MutableComponent(m.literal, m.key, m.fallback, m.args);
        return hostLiteral(from.hostOwnText());
    }

    @Override
    public String hostOwnText() {
        if (literal != null) return literal;
        String pattern = Language.getInstance().getOrDefault(key, null);
        if (pattern == null) pattern = fallback != null ? fallback : Language.readable(key);
        return format(pattern);
    }

    // Fills %s and %1$s style placeholders; "%%" is a literal percent sign.
    private String format(String pattern) {
        StringBuilder sb = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) {
                sb.append(c);
                continue;
            }
            char d = pattern.charAt(i + 1);
            if (d == '%') {
                sb.append('%');
                i++;
            } else if (d == 's') {
                sb.append(arg(next++));
                i++;
            } else if (Character.isDigit(d)) {
                int j = i + 1;
                while (j < pattern.length() && Character.isDigit(pattern.charAt(j))) j++;
                if (j + 1 < pattern.length() && pattern.charAt(j) == '$' && pattern.charAt(j + 1) == 's') {
                    sb.append(arg(Integer.parseInt(pattern.substring(i + 1, j)) - 1));
                    i = j + 1;
                } else {
                    sb.append(c);
                }
            } else {
                // A letter other than s after % is copied as text here. In Minecraft it is a
                // format error, and the whole pattern is shown unformatted.
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private String arg(int i) {
        // An index outside args gives an empty string here. In Minecraft the out-of-range
        // placeholder is an error, and the raw pattern is shown instead.
        if (i < 0 || i >= args.length) return "";
        Object a = args[i];
        return a instanceof Component c ? c.getString() : String.valueOf(a);
    }

    @Override
    public Style getStyle() { return style; }

    @Override
    public List<Component> getSiblings() { return siblings; }

    public MutableComponent append(String text) {
        return append(Component.literal(text));
    }

    public MutableComponent append(Component c) {
        siblings.add(c);
        return this;
    }

    public MutableComponent withStyle(Style s) {
        this.style = s.applyTo(this.style);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        this.style = this.style.applyFormats(formats);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        this.style = this.style.applyFormat(format);
        return this;
    }

    public MutableComponent withColor(int rgb) {
        this.style = this.style.withColor(rgb);
        return this;
    }

    @Override
    public MutableComponent copy() {
        MutableComponent m = hostCreate(this);
        m.style = style;
        m.siblings.addAll(siblings);
        return m;
    }

    @Override
    public boolean equals(Object o) {
        // The fallback text is not compared here, while Minecraft's translatable contents include
        // it in equality. Two keys that differ only in fallback count as equal.
        return o instanceof MutableComponent m && java.util.Objects.equals(literal, m.literal) && java.util.Objects.equals(key, m.key)
                && Arrays.equals(args, m.args) && siblings.equals(m.siblings) && style.equals(m.style);
    }

    @Override
    public int hashCode() { return getString().hashCode(); }

    @Override
    public String toString() { return getString(); }
}
