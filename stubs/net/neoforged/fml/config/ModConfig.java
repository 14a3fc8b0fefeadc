// Stand-in for FML's ModConfig (host stand-in, not the real code): a registered config of one type.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP;

        public String extension() {
            return name().toLowerCase();
        }
    }

    private final Type type;
    private final Object spec;
    private final String fileName;

    public ModConfig(Type type, Object spec, String fileName) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
    }

    public Type getType() {
        return type;
    }

    public String getFileName() {
        return fileName;
    }
}
