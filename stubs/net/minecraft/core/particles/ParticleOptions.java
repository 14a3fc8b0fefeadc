// Stand-in for ParticleOptions (host stand-in, not the real code): what a particle packet carries.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
