// Stand-in for Position (host stand-in, not the real code): something with x, y, z.
package net.minecraft.core;

public interface Position {
    double x();

    double y();

    double z();
}
