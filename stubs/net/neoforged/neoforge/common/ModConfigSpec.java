// Stand-in for NeoForge's ModConfigSpec (host stand-in, not the real code): a config spec built from a builder.
package net.neoforged.neoforge.common;

public class ModConfigSpec {
    private ModConfigSpec() {}

    public static class Builder {
        public ModConfigSpec build() {
            return new ModConfigSpec();
        }
    }
}
