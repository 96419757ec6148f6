// Stand-in for Fabric Loader and Mixin's service: applies mixins, calls entrypoints, runs the game.
package net.fabricmc.loader;

import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.*;

import com.google.gson.Gson;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.*;
import net.minecraft.server.MinecraftServer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class Knot extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    private record Mod(List<String> mixins, Map<String, List<String>> entrypoints) {}

    private record Key(String name) implements IPropertyKey {}

    public static void main(String[] args) throws Exception {
        launch();
        MinecraftServer.main(args);
    }

    public static void launch() throws Exception {
        System.setProperty("mixin.service", Knot.class.getName());
        MixinBootstrap.init();
        Knot knot = (Knot) MixinService.getService();
        Mod mod;
        // Only string lists are read for mixins and entrypoints, but Fabric Loader's
        // fabric.mod.json also allows object entries there, which this record cannot hold.
        try (InputStreamReader reader = new InputStreamReader(knot.getResourceAsStream("fabric.mod.json"))) {
            mod = new Gson().fromJson(reader, Mod.class);
        }
        mod.mixins().forEach(Mixins::addConfiguration);
        var transformer = knot.getInternal(IMixinTransformerFactory.class).createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                String className = name.replace('/', '.');
                // Only classes under net/minecraft/ go through the mixin transformer here, as a
                // Java agent loads them. Fabric Loader applies mixins inside its own class loader,
                // to targets outside this package too.
                return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(className, className, bytes) : null;
            }
        });
        for (String entrypoint : mod.entrypoints().get("main")) {
            ((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
        }
        // Client entrypoints run right after the main ones with no side check, whereas Fabric
        // Loader runs them only on a client.
        for (String entrypoint : mod.entrypoints().get("client")) {
            ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
        }
    }

    @Override
    public String getName() { return "Knot"; }

    @Override
    public boolean isValid() { return true; }

    @Override
    public Phase getInitialPhase() { return Phase.DEFAULT; }

    @Override
    public IClassProvider getClassProvider() { return null; }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() { return this; }

    @Override
    public ITransformerProvider getTransformerProvider() { return null; }

    @Override
    public IClassTracker getClassTracker() { return null; }

    @Override
    public IMixinAuditTrail getAuditTrail() { return null; }

    @Override
    public List<String> getPlatformAgents() { return List.of(); }

    @Override
    public ContainerHandleVirtual getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    @Override
    public InputStream getResourceAsStream(String name) { return Knot.class.getClassLoader().getResourceAsStream(name); }

    @Override
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, readerFlags);
        }
        return node;
    }

    @Override
    public IPropertyKey resolveKey(String name) { return new Key(name); }

    @Override
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }

    @Override
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
