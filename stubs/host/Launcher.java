// The example host's launcher, in Fabric Loader's place: a Mixin service that applies the mixins named
// in fabric.mod.json to the game's classes as they load, then runs the game loop.
package host;

import com.google.gson.JsonParser;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Pattern;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract
    implements IClassBytecodeProvider, IGlobalPropertyService {

  /** The classes loaded through Mixin. */
  private static final Pattern GAME =
      Pattern.compile("(net\\.minecraft|net\\.fabricmc|com\\.terraformersmc|dev\\.grey43|host\\.game)\\.");

  private final Map<IPropertyKey, Object> properties = new HashMap<>();

  public static void main(String[] args) throws Exception {
    MixinBootstrap.init();
    MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    try (Reader in = new InputStreamReader(
        Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
      JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("mixins")
          .forEach(config -> Mixins.addConfiguration(config.getAsString()));
    }
    IMixinTransformer transformer = ((Launcher) MixinService.getService())
        .getInternal(IMixinTransformerFactory.class).createTransformer();
    ClassLoader game = new ClassLoader(Launcher.class.getClassLoader()) {
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!GAME.matcher(name).lookingAt()) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
          Class<?> loaded = findLoadedClass(name);
          if (loaded != null) return loaded;
          byte[] bytes = transformer.transformClassBytes(name, name, readClass(name));
          return defineClass(name, bytes, 0, bytes.length);
        }
      }
    };
    Class<?> loop = game.loadClass("host.game.Game");
    // Applies every mixin now: one that matches nothing fails the start.
    for (Config config : Mixins.getConfigs()) {
      for (String target : config.getConfig().getTargets()) game.loadClass(target);
    }
    loop.getMethod("main", String[].class).invoke(null, (Object) args);
  }

  private static byte[] readClass(String name) throws ClassNotFoundException {
    try (InputStream in = Launcher.class.getResourceAsStream("/" + name.replace('.', '/') + ".class")) {
      if (in == null) throw new ClassNotFoundException(name);
      return in.readAllBytes();
    } catch (IOException e) {
      throw new ClassNotFoundException(name, e);
    }
  }

  public String getName() {
    return "example host";
  }

  public boolean isValid() {
    return true;
  }

  public MixinEnvironment.Phase getInitialPhase() {
    return MixinEnvironment.Phase.DEFAULT;
  }

  public IClassProvider getClassProvider() {
    return null;
  }

  public IClassBytecodeProvider getBytecodeProvider() {
    return this;
  }

  public ITransformerProvider getTransformerProvider() {
    return null;
  }

  public IClassTracker getClassTracker() {
    return null;
  }

  public IMixinAuditTrail getAuditTrail() {
    return null;
  }

  public Collection<String> getPlatformAgents() {
    return List.of();
  }

  public IContainerHandle getPrimaryContainer() {
    return new ContainerHandleVirtual(getName());
  }

  public InputStream getResourceAsStream(String name) {
    return Launcher.class.getResourceAsStream("/" + name);
  }

  public ClassNode getClassNode(String name) throws ClassNotFoundException {
    return getClassNode(name, true, 0);
  }

  public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
    return getClassNode(name, runTransformers, 0);
  }

  /**
   * readerFlags reaches the ClassReader, but runTransformers is ignored, so the node always comes
   * from the unchanged class file. Mixin's interface, by contrast, lets a caller ask for
   * transformed bytes.
   */
  public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
      throws ClassNotFoundException {
    ClassNode node = new ClassNode();
    new ClassReader(readClass(name)).accept(node, readerFlags);
    return node;
  }

  public IPropertyKey resolveKey(String name) {
    return new Key(name);
  }

  public <T> T getProperty(IPropertyKey key) {
    return (T) properties.get(key);
  }

  public void setProperty(IPropertyKey key, Object value) {
    properties.put(key, value);
  }

  public <T> T getProperty(IPropertyKey key, T defaultValue) {
    return (T) properties.getOrDefault(key, defaultValue);
  }

  public String getPropertyString(IPropertyKey key, String defaultValue) {
    Object value = properties.get(key);
    return value == null ? defaultValue : value.toString();
  }

  private record Key(String name) implements IPropertyKey {}
}
