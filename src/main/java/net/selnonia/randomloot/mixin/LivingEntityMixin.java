/*
 * Replaces living-entity loot drops at the start of dropFromLootTable and cancels the vanilla drop
 * logic. It rebuilds the entity loot context from the victim, the damage source and the last
 * attacking player. It then rolls the mob's own loot table with the entity's loot seed. Each
 * non-empty stack it rolls is swapped for the persistent per-mob slot item from MobDropData and
 * spawned as an item entity at the mob's position.
 */
package net.selnonia.randomloot.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.selnonia.randomloot.RandomLootMod;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    /**
     * Intercepts vanilla loot drops before they spawn.
     * Swaps each vanilla drop slot for a per-mob persistent random item (counts
     * stay the same). The mapping is stored in world save data.
     */
    @Inject(method = "dropFromLootTable*", at = @At("HEAD"), cancellable = true)
    private void randomloot_replaceDrops(ServerLevel serverLevel, DamageSource damageSource, boolean recentlyHit, CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;

        // The level is checked before cancelling, so a null level leaves the vanilla drop path
        // running.
        if (serverLevel == null) return;

        // Cancelling before the loot table lookup means a mob with no loot table drops nothing
        // through either path.
        ci.cancel();

        Optional<ResourceKey<LootTable>> lootTableKeyOpt = self.getLootTable();
        if (lootTableKeyOpt.isEmpty()) return;

        LootTable lootTable = serverLevel.getServer()
                .reloadableRegistries()
                .getLootTable(lootTableKeyOpt.get());

        Player lastHurtByPlayer = self.getLastHurtByPlayer();
        LootParams.Builder builder = new LootParams.Builder(serverLevel)
                .withParameter(LootContextParams.THIS_ENTITY, self)
                .withParameter(LootContextParams.ORIGIN, self.position())
                .withParameter(LootContextParams.DAMAGE_SOURCE, damageSource)
                .withOptionalParameter(LootContextParams.ATTACKING_ENTITY, damageSource.getEntity())
                .withOptionalParameter(LootContextParams.DIRECT_ATTACKING_ENTITY, damageSource.getDirectEntity());

        // The player parameter and luck are added only for a recent player hit with a known
        // player. Without them, loot conditions that need a player kill do not pass.
        if (recentlyHit && lastHurtByPlayer != null) {
            builder = builder
                    .withParameter(LootContextParams.LAST_DAMAGE_PLAYER, lastHurtByPlayer)
                    .withLuck(lastHurtByPlayer.getLuck());
        }

        // Builds against the ENTITY parameter set, which checks that the parameters it requires
        // are present.
        LootParams lootParams = builder.create(LootContextParamSets.ENTITY);
        RandomLootMod.MobDropData dropData = RandomLootMod.MobDropData.get(serverLevel);
        // Uses the entity type key, for example "minecraft:zombie", so all mobs of one type share
        // the same slot list.
        String mobId = EntityType.getKey(self.getType()).toString();

        List<ItemStack> vanillaStacks = new ArrayList<>();
        lootTable.getRandomItems(lootParams, self.getLootTableSeed(), vanillaStacks::add);

        // Slots are positions in this roll's output, not vanilla items. If a roll yields stacks in
        // a different number or order, slot i can hold a different vanilla item from one kill to
        // the next.
        for (int i = 0; i < vanillaStacks.size(); i++) {
            ItemStack vanillaStack = vanillaStacks.get(i);
            // Empty stacks are skipped but still take up their index, so later slots keep their
            // numbering.
            if (vanillaStack.isEmpty()) continue;

            Item replacement = dropData.getReplacementForSlot(mobId, i);
            // The first time a slot is seen, a random item is assigned and saved, and later kills
            // reuse that item.
            if (replacement == null) {
                replacement = dropData.assignReplacementForSlot(mobId, i);
            }

            // Keeps the vanilla count within the stack size, so 3 bones become 3 of the replacement item.
            ItemStack replacedStack = new ItemStack(replacement, Math.min(vanillaStack.getCount(), replacement.getDefaultMaxStackSize()));
            ItemEntity itemEntity = new ItemEntity(
                    serverLevel,
                    self.getX(), self.getY(), self.getZ(),
                    replacedStack
            );
            // Sets the standard pickup delay so the stack cannot be collected the moment it
            // spawns.
            itemEntity.setDefaultPickUpDelay();
            serverLevel.addFreshEntity(itemEntity);
        }

    }

}
