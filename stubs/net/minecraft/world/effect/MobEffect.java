// Stand-in for net.minecraft.world.effect.MobEffect (host stand-in, not the real code): a status effect kind with attribute modifiers and tick hooks.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Holder<Attribute>, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory getCategory() {
        return category;
    }

    public int getColor() {
        return color;
    }

    public boolean isInstantenous() {
        return false;
    }

    public String getDescriptionId() {
        // An unregistered effect gives effect.unregistered and a slash in the path stays; the real
        // method uses Util.makeDescriptionId, which gives effect.unregistered_sadface and turns
        // slashes into dots.
        if (descriptionId == null) {
            ResourceLocation key = BuiltInRegistries.MOB_EFFECT.getKey(this);
            descriptionId = key == null ? "effect.unregistered" : "effect." + key.getNamespace() + "." + key.getPath();
        }
        return descriptionId;
    }

    public Component getDisplayName() {
        return Component.translatable(getDescriptionId());
    }

    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(id, amount, operation));
        return this;
    }

    public void createModifiers(int amplifier, BiConsumer<Holder<Attribute>, AttributeModifier> output) {
        attributeModifiers.forEach((attr, mod) ->
                output.accept(attr, new AttributeModifier(mod.id(), mod.amount() * (amplifier + 1), mod.operation())));
    }

    public void removeAttributeModifiers(AttributeMap map) {
        attributeModifiers.forEach((attr, mod) -> {
            AttributeInstance inst = map.getInstance(attr);
            if (inst != null) inst.removeModifier(mod.id());
        });
    }

    public void addAttributeModifiers(AttributeMap map, int amplifier) {
        createModifiers(amplifier, (attr, mod) -> {
            AttributeInstance inst = map.getInstance(attr);
            if (inst != null) {
                inst.removeModifier(mod.id());
                inst.addPermanentModifier(mod);
            }
        });
    }

    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        return true;
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }

    public void onEffectStarted(LivingEntity entity, int amplifier) {
    }

    public void onEffectAdded(LivingEntity entity, int amplifier) {
    }
}
