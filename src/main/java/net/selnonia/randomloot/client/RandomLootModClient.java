/*
 * Client entrypoint with no client-side setup.
 */
package net.selnonia.randomloot.client;

import net.fabricmc.api.ClientModInitializer;

public class RandomLootModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }

}
