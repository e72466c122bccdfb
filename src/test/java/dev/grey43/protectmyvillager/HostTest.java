/*
 * Runs the example host as a child Java process and feeds it a command script on standard input.
 * It then checks what the host prints and the config file it leaves in each test's own temporary
 * working directory.
 */
package dev.grey43.protectmyvillager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 1 to 4 and 6: the example host in a child process, in a fresh working directory. */
class HostTest {

  @TempDir
  Path dir;

  private String run(String commands) throws Exception {
    // The host uses the same java binary and class path as the test run, and stderr joins stdout
    // so that all of the output is checked.
    Process host = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"), "host.Launcher")
        .directory(dir.toFile()).redirectErrorStream(true).start();
    try (OutputStream in = host.getOutputStream()) {
      // Closing stdin ends the host's read loop even without a quit line.
      in.write(commands.getBytes());
    }
    String output = new String(host.getInputStream().readAllBytes());
    assertEquals(0, host.waitFor(), output);
    return output;
  }

  private String actions(String commands) throws Exception {
    // Keeps only the attacked lines and the swung hand lines, joined by commas in order.
    return String.join(",", run(commands).lines().filter(l -> l.matches("attacked.*|swung hand")).toList());
  }

  @Test
  void startLogsTheModInfoFromFabricModJson() throws Exception {
    String output = run("quit\n");
    assertTrue(output.matches("(?s).*Initializing\\.\\.\\.\n.*version=1\\.0\\.0 \\| authors=grey43\n"
        + ".*Registering Keybinds\\.\\.\\.\n.*Initialized in \\d+ms!\n.*"), output);
  }

  @Test
  void toggleKeyTellsTheChatWithoutAPlayerAndTheActionBarWithOne() throws Exception {
    // Before join there is no player, so the first toggle goes to chat. MM queues two presses, and
    // both are reported.
    String output = run("key M\njoin\nkey M\nkey MM\n");
    String enabled = "[action bar] Villager protection enabled\n";
    assertTrue(output.contains("[chat] Villager protection disabled\n" + enabled
        + "[action bar] Villager protection disabled\n" + enabled), output);
  }

  @Test
  void attacksAreBlockedByEntityHeldItemAndToggle() throws Exception {
    // With the default config, the villager hit is blocked but the swing still shows, and the pig
    // and zombie villager hits go through. A sword lets the villager hit pass, and M turns
    // protection off before the last hit.
    assertEquals("swung hand,attacked pig,swung hand,attacked zombie_villager,swung hand,"
        + "attacked villager,swung hand,attacked villager,swung hand",
        actions("join\nattack villager\nattack pig\nattack zombie_villager\nhold diamond_sword\n"
        + "attack villager\nhold stick\nkey M\nattack villager\n"));
  }

  @Test
  void handSwingIsHiddenOnlyAtAProtectedEntity() throws Exception {
    Files.createDirectories(dir.resolve("config"));
    Files.writeString(dir.resolve("config/protectmyvillager.json"), "{\"remove_hand_swing\": true}");
    assertEquals("attacked pig,swung hand", actions("join\nattack villager\nattack pig\n"));
  }

  @Test
  void configScreenFlipsAnOptionAndDoneSavesIt() throws Exception {
    // Button 5 comes after four toggles, so it is Done, which saves and returns to the title
    // screen.
    String output = run("config\nclick 1\nclick 5\njoin\nattack zombie_villager\n");
    assertTrue(output.contains("1. Protect zombie villagers: ON\n"), output);
    assertTrue(output.endsWith("[screen] Title screen\nswung hand\n"), output);
    assertTrue(Files.readString(dir.resolve("config/protectmyvillager.json"))
        .contains("\"include_zombie_villagers\": true"));
  }
}
