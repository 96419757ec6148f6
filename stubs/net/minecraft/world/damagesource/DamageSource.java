// Stand-in for Minecraft's damage source.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

/**
 * Sources typed LivingEntity, unlike Minecraft's Entity.
 */
public record DamageSource(LivingEntity directEntity, LivingEntity causingEntity) {
    public LivingEntity getDirectEntity() { return directEntity; }

    public LivingEntity getEntity() { return causingEntity; }
}
