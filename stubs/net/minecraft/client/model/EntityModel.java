// Stand-in for net.minecraft.client.model.EntityModel (host stand-in, not the real code): base of entity models.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    protected EntityModel() {
    }
}
