// Stand-in for NeoForge's TriState (host stand-in, not the real code): true, false or default.
package net.neoforged.neoforge.common.util;

public enum TriState {
    TRUE, DEFAULT, FALSE;
}
