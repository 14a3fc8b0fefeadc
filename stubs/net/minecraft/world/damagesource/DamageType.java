// Stand-in for net.minecraft.world.damagesource.DamageType (host stand-in, not the real code): a damage kind by message id.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
    public DamageType(String msgId) {
        this(msgId, 0.0F);
    }
}
