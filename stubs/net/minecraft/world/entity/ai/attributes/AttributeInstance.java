// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance (host stand-in, not the real code): base value plus modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<ResourceLocation> permanent = new HashSet<>();
    private double baseValue;

    public AttributeInstance(Holder<Attribute> attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.value().getDefaultValue();
    }

    public Holder<Attribute> getAttribute() {
        return attribute;
    }

    public double getBaseValue() {
        return baseValue;
    }

    /**
     * Sets the value with no dirty flag or change callback, unlike the game, so nothing is told of
     * the change.
     */
    public void setBaseValue(double value) {
        this.baseValue = value;
    }

    public Set<AttributeModifier> getModifiers() {
        return new java.util.LinkedHashSet<>(modifiers.values());
    }

    public boolean hasModifier(ResourceLocation id) {
        return modifiers.containsKey(id);
    }

    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.id())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        modifiers.put(modifier.id(), modifier);
    }

    public void addOrUpdateTransientModifier(AttributeModifier modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    public void addPermanentModifier(AttributeModifier modifier) {
        addTransientModifier(modifier);
        permanent.add(modifier.id());
    }

    public boolean removeModifier(ResourceLocation id) {
        permanent.remove(id);
        return modifiers.remove(id) != null;
    }

    public void removeModifier(AttributeModifier modifier) {
        removeModifier(modifier.id());
    }

    public Collection<AttributeModifier> getModifiers(AttributeModifier.Operation op) {
        Collection<AttributeModifier> out = new ArrayList<>();
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == op) out.add(m);
        }
        return out;
    }

    /**
     * Recomputed on each call, while the game caches the result until the base value or a modifier
     * changes.
     */
    public double getValue() {
        double value = baseValue;
        for (AttributeModifier m : getModifiers(AttributeModifier.Operation.ADD_VALUE)) {
            value += m.amount();
        }
        double result = value;
        for (AttributeModifier m : getModifiers(AttributeModifier.Operation.ADD_MULTIPLIED_BASE)) {
            result += value * m.amount();
        }
        for (AttributeModifier m : getModifiers(AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)) {
            result *= 1.0 + m.amount();
        }
        return attribute.value().sanitizeValue(result);
    }
}
