/*
 * Loads the shared ModConfig instance from files in the working directory's config folder. It
 * compares the file written back with the expected JSON, parsed so that key order and spacing
 * don't matter.
 */
package dev.grey43.protectmyvillager.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 5: the config file. */
class ModConfigTest {

  private static final String DEFAULTS = "{'include_zombie_villagers': false,"
      + " 'include_wandering_traders': false, 'remove_hand_swing': false, 'pass_when_holding_sword': true}";

  private final Path file = Path.of("config/protectmyvillager.json");

  @BeforeEach
  void defaultsAndNoFile() throws Exception {
    // INSTANCE outlives each test, so its values are reset before the file is removed.
    ModConfig.INSTANCE.fromJson(JsonParser.parseString(DEFAULTS));
    Files.deleteIfExists(file);
  }

  private void load(String content, String rewritten) throws Exception {
    if (content != null) Files.writeString(file, content);
    ModConfig.INSTANCE.load();
    assertEquals(JsonParser.parseString(rewritten), JsonParser.parseString(Files.readString(file)));
  }

  @Test
  void missingFileIsWrittenWithTheDefaults() throws Exception {
    load(null, DEFAULTS);
  }

  @Test
  void badValueIsSkippedAloneMissingKeyAddedUnknownKeyDropped() throws Exception {
    // The string 'true' is not a boolean, so only that key keeps its default of false. The missing
    // remove_hand_swing is added and unknown is dropped.
    load("{'include_zombie_villagers': true, 'include_wandering_traders': 'true',"
        + " 'pass_when_holding_sword': false, 'unknown': 1}",
        "{'include_zombie_villagers': true, 'include_wandering_traders': false,"
        + " 'remove_hand_swing': false, 'pass_when_holding_sword': false}");
  }

  @Test
  void rootThatIsNoObjectOrNoJsonLeavesTheDefaults() throws Exception {
    load("[true]", DEFAULTS);
    load("{not json", DEFAULTS);
  }
}
