// Stand-in for net.minecraft.world.damagesource.DamageSource (host stand-in, not the real code): what dealt damage and through what.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> typeKey;
    private final Entity directEntity;
    private final Entity causingEntity;

    /** Host-internal constructor: the type is named by its key. */
    public DamageSource(ResourceKey<DamageType> typeKey, Entity directEntity, Entity causingEntity) {
        this.typeKey = typeKey;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public Entity getEntity() {
        return causingEntity;
    }

    public Entity getDirectEntity() {
        return directEntity;
    }

    public boolean is(ResourceKey<DamageType> key) {
        return typeKey.equals(key);
    }

    public String getMsgId() {
        return typeKey.location().getPath();
    }

    @Override
    public String toString() {
        return "DamageSource (" + getMsgId() + ")";
    }
}
