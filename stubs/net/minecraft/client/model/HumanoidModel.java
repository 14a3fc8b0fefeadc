// Stand-in for net.minecraft.client.model.HumanoidModel (host stand-in, not the real code): the biped model over a baked root part.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    protected final ModelPart root;

    public HumanoidModel(ModelPart root) {
        this.root = root;
    }
}
