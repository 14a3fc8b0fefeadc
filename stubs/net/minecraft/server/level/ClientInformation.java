// Stand-in for net.minecraft.server.level.ClientInformation (host stand-in, not the real code): a client's language and view settings.
package net.minecraft.server.level;

public record ClientInformation(String language, int viewDistance) {
    public static ClientInformation createDefault() {
        return new ClientInformation("en_us", 2);
    }
}
