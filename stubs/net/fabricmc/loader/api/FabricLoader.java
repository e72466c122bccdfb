// Stand-in for Fabric Loader's FabricLoader: one mod, read from the fabric.mod.json on the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.api.metadata.Person;

public interface FabricLoader {

  static FabricLoader getInstance() {
    return Impl.INSTANCE;
  }

  Path getConfigDir();

  Optional<ModContainer> getModContainer(String id);

  Collection<ModContainer> getAllMods();

  <T> List<T> getEntrypoints(String key, Class<T> type);

  final class Impl implements FabricLoader, ModContainer, ModMetadata {

    private static final Impl INSTANCE = new Impl();

    private final JsonObject json = JsonParser.parseReader(new InputStreamReader(
        Impl.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    public Path getConfigDir() {
      new File("config").mkdirs();
      return Path.of("config");
    }

    public Optional<ModContainer> getModContainer(String id) {
      // Knows only the mod in fabric.mod.json, whereas Fabric Loader also lists entries such as
      // minecraft and java.
      return Optional.<ModContainer>of(this).filter(mod -> getId().equals(id));
    }

    public Collection<ModContainer> getAllMods() {
      return List.of(this);
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
      List<T> entrypoints = new ArrayList<>();
      // A key missing from entrypoints gives null here and so an exception, whereas Fabric Loader
      // returns an empty list.
      for (JsonElement name : json.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
        try {
          entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
      }
      return entrypoints;
    }

    public ModMetadata getMetadata() {
      return this;
    }

    public String getId() {
      return json.get("id").getAsString();
    }

    public Version getVersion() {
      return json.get("version")::getAsString;
    }

    public Collection<Person> getAuthors() {
      return json.getAsJsonArray("authors").asList().stream()
          .map(author -> (Person) author::getAsString).toList();
    }
  }
}
