// Stand-in for net.minecraft.client.gui.components.Tooltip (host stand-in, not the real code): a widget's hover text.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    private final Component message;

    private Tooltip(Component message) {
        this.message = message;
    }

    public static Tooltip create(Component message) {
        return new Tooltip(message);
    }

    /** Host-internal: the tooltip's text. */
    public Component hostMessage() {
        return message;
    }
}
