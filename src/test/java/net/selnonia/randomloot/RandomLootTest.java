/*
 * Launches the mod with standard error captured and checks its startup log line. It then kills a
 * skeleton twenty times and asserts that each drop's item is one of the two items MobDropData
 * reports for skeleton slots 0 and 1.
 */
package net.selnonia.randomloot;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;

import net.fabricmc.loader.Knot;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.*;
import org.junit.Test;

public class RandomLootTest {
    @Test
    public void launchedModDropsTheItemHeldForEachSlot() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        Knot.launch();
        assertTrue(log.toString().contains("RandomLoot mod initialized!"));
        MinecraftServer server = new MinecraftServer();
        List<ItemStack> drops = new ArrayList<>();
        for (int kill = 0; kill < 20; kill++) {
            drops.addAll(server.kill("skeleton"));
        }
        RandomLootMod.MobDropData data = RandomLootMod.MobDropData.get(server.overworld());
        List<Item> held = List.of(data.getReplacementForSlot("minecraft:skeleton", 0), data.getReplacementForSlot("minecraft:skeleton", 1));
        assertFalse(drops.isEmpty());
        assertTrue(drops.stream().allMatch(stack -> held.contains(stack.item())));
        // The stub player has no loot table, so killing one must drop nothing.
        assertEquals(List.of(), server.kill("player"));
    }
}
