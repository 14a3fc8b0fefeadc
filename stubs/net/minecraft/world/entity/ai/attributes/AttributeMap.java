// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeMap (host stand-in, not the real code): an entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Holder<Attribute>, AttributeInstance> instances = new LinkedHashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
        // Builds every instance up front, while the game creates each lazily on the first
        // getInstance call and also tracks changed ones for syncing.
        for (Holder<Attribute> a : supplier.attributes()) {
            instances.put(a, supplier.createInstance(a));
        }
    }

    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        return instances.get(attribute);
    }

    public boolean hasAttribute(Holder<Attribute> attribute) {
        return instances.containsKey(attribute);
    }

    public boolean hasModifier(Holder<Attribute> attribute, net.minecraft.resources.ResourceLocation id) {
        AttributeInstance inst = instances.get(attribute);
        return inst != null && inst.hasModifier(id);
    }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance inst = instances.get(attribute);
        return inst != null ? inst.getValue() : supplier.getValue(attribute);
    }

    public double getBaseValue(Holder<Attribute> attribute) {
        AttributeInstance inst = instances.get(attribute);
        return inst != null ? inst.getBaseValue() : supplier.getBaseValue(attribute);
    }
}
