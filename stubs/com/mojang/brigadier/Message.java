// Stand-in for Brigadier's Message (host stand-in, not the real code): text of an error or feedback.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
