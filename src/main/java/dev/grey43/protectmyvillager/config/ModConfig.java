/*
 * Saves a fixed set of options to a JSON file named after the mod id in the loader's config
 * directory. Each option field registers itself through addOption into an insertion-ordered map
 * keyed by option key. Loading reads the file if it exists, copies values only for registered
 * keys, and then always rewrites the file. Static initialisation runs GSON, MOD_ID, CONFIG_PATH,
 * INSTANCE and then the static block, so CONFIG_PATH is set before load runs.
 */
package dev.grey43.protectmyvillager.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.grey43.protectmyvillager.utils.LoggerUtil;
import dev.grey43.protectmyvillager.utils.ModInfoUtil;

import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenHashMap;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {

  protected static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

  private static final String MOD_ID = ModInfoUtil.getModId();
  private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json");

  public static final ModConfig INSTANCE = new ModConfig();

  /**
   * Must be declared above the option fields, because instance initializers run in textual order
   * and addOption writes into this map; the linked map also keeps declaration order for the saved
   * keys.
   */
  protected final Object2ObjectLinkedOpenHashMap<String, ModOptions<?>> optionMap = new Object2ObjectLinkedOpenHashMap<>();

  // Options list
  public final ModOptions.BooleanOption includeZombieVillagers =
      addOption(new ModOptions.BooleanOption("include_zombie_villagers", false));

  public final ModOptions.BooleanOption includeWanderingTraders =
      addOption(new ModOptions.BooleanOption("include_wandering_traders", false));

  public final ModOptions.BooleanOption removeHandSwing =
      addOption(new ModOptions.BooleanOption("remove_hand_swing", false));

  public final ModOptions.BooleanOption passWhenHoldingSword =
      addOption(new ModOptions.BooleanOption("pass_when_holding_sword", true));

  // Static initializer to load config immediately
  static {
    INSTANCE.load();
  }

  private ModConfig() {}

  public void load() {
    if (Files.exists(CONFIG_PATH)) {
      try (BufferedReader reader = Files.newBufferedReader(CONFIG_PATH)) {
        fromJson(JsonParser.parseReader(reader));
      } catch (Exception e) {
        LoggerUtil.error("Failed to load config: " + e.getMessage());
      }
    }
    // Runs even when the file is missing or fails to parse, so the file ends up holding the
    // current in-memory values, which are defaults for any option not read.
    save();
  }

  public void save() {
    try (BufferedWriter writer = Files.newBufferedWriter(CONFIG_PATH)) {
      GSON.toJson(toJson(), writer);
    } catch (Exception e) {
      LoggerUtil.error("Failed to save config: " + e.getMessage());
    }
  }

  protected void fromJson(JsonElement json) {
    // Arrays, primitives or JSON null are ignored, and every option keeps its value.
    if (!json.isJsonObject()) return;

    JsonObject object = json.getAsJsonObject();
    // Iterates the registered options, not the file's keys, so unknown keys are dropped at the
    // next save.
    optionMap.forEach((key, option) -> {
      JsonElement element = object.get(key);
      if (element != null) {
        // A bad value for one option is logged and skipped, and the remaining options still load.
        try {
          option.fromJson(element);
        } catch (Exception e) {
          LoggerUtil.error("Error parsing option '" + key + "'");
        }
      }
    });
  }

  protected JsonElement toJson() {
    JsonObject object = new JsonObject();
    optionMap.forEach((key, option) -> object.add(key, option.toJson()));
    return object;
  }

  @SuppressWarnings("ReturnValueIgnored")
  protected <T extends ModOptions<?>> T addOption(T option) {
    optionMap.put(option.getKey(), option);
    return option;
  }
}
