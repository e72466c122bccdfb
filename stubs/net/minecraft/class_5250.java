// Stand-in for Minecraft's MutableText: a literal, or a key translated by the loaded mods' en_us.json.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public class class_5250 implements class_2561 {

  private static final Map<String, String> LANGUAGE = new HashMap<>();

  static {
    // Only the mods' en_us files fill the table, read once. Minecraft uses the chosen language and
    // the game's own strings as well.
    for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
      String path = "/assets/" + mod.getMetadata().getId() + "/lang/en_us.json";
      InputStream in = class_5250.class.getResourceAsStream(path);
      if (in != null) {
        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
            .asMap().forEach((key, value) -> LANGUAGE.put(key, value.getAsString()));
      }
    }
  }

  private final String text;
  private final boolean translatable;

  class_5250(String text, boolean translatable) {
    this.text = text;
    this.translatable = translatable;
  }

  @Override
  public String getString() {
    return translatable ? LANGUAGE.getOrDefault(text, text) : text;
  }
}
