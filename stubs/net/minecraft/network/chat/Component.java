// Stand-in for Component (host stand-in, not the real code): chat text made of literal or translated parts.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

import java.util.List;

public interface Component extends Message, FormattedText {
    Style getStyle();

    List<Component> getSiblings();

    /** The text of this part alone, without siblings (host side; translated and with args filled). */
    String hostOwnText();

    MutableComponent copy();

    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder(hostOwnText());
        for (Component c : getSiblings()) sb.append(c.getString());
        return sb.toString();
    }

    static MutableComponent literal(String text) {
        return MutableComponent.hostLiteral(text);
    }

    static MutableComponent translatable(String key) {
        return MutableComponent.hostTranslatable(key, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return MutableComponent.hostTranslatable(key, null, args);
    }

    static MutableComponent translatableWithFallback(String key, String fallback) {
        return MutableComponent.hostTranslatable(key, fallback, new Object[0]);
    }

    static MutableComponent empty() {
        return MutableComponent.hostLiteral("");
    }
}
