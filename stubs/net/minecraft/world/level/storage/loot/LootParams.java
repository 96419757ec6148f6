// Stand-in for Minecraft's loot parameters; nothing reads them.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

public class LootParams {
    public static class Builder {
        public Builder(ServerLevel level) {}

        public Builder withParameter(String param, Object value) { return this; }

        public Builder withOptionalParameter(String param, Object value) { return this; }

        public Builder withLuck(float luck) { return this; }

        /**
         * No required parameters are checked, unlike Minecraft, which throws when one is missing.
         */
        public LootParams create(String paramSet) { return new LootParams(); }
    }
}
