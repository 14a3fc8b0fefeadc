// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeSupplier (host stand-in, not the real code): default attribute set of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> baseValues;

    AttributeSupplier(Map<Holder<Attribute>, Double> baseValues) {
        this.baseValues = new LinkedHashMap<>(baseValues);
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean hasAttribute(Holder<Attribute> attribute) {
        return baseValues.containsKey(attribute);
    }

    public double getBaseValue(Holder<Attribute> attribute) {
        Double v = baseValues.get(attribute);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return v;
    }

    public double getValue(Holder<Attribute> attribute) {
        return getBaseValue(attribute);
    }

    public AttributeInstance createInstance(Holder<Attribute> attribute) {
        if (!baseValues.containsKey(attribute)) return null;
        AttributeInstance inst = new AttributeInstance(attribute);
        inst.setBaseValue(baseValues.get(attribute));
        return inst;
    }

    /** Host-internal: the attributes this supplier holds. */
    public java.util.Set<Holder<Attribute>> attributes() {
        return baseValues.keySet();
    }

    public static class Builder {
        private final Map<Holder<Attribute>, Double> values = new LinkedHashMap<>();

        public Builder add(Holder<Attribute> attribute) {
            values.put(attribute, attribute.value().getDefaultValue());
            return this;
        }

        public Builder add(Holder<Attribute> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public boolean hasAttribute(Holder<Attribute> attribute) {
            return values.containsKey(attribute);
        }

        /**
         * Leaves the builder open to more add calls, which do not reach the built supplier because
         * its map is copied; the game instead rejects adds after build.
         */
        public AttributeSupplier build() {
            return new AttributeSupplier(values);
        }
    }
}
