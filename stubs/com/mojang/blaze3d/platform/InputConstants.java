// Stand-in for com.mojang.blaze3d.platform.InputConstants (host stand-in, not the real code): key codes.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_ESCAPE = 256;
}
