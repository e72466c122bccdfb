// The example host's game loop, standing in for Minecraft and Mod Menu: starts the client and the
// mods, then plays one command a line from standard input, each followed by a client tick.
package host.game;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public final class Game {

  public static void main(String[] args) throws Exception {
    class_310 client = new class_310();
    client.method_1507(new class_437(class_2561.method_43470("Title screen")) {});
    FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
        .forEach(ClientModInitializer::onInitializeClient);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
      String[] words = (line.trim() + " ").split("\\s+", 3);
      class_746 player = client.field_1724;
      if (player == null && words[0].matches("hold|attack")) {
        System.out.println("no player: join first");
      } else {
        switch (words[0]) {
          case "join" -> {
            client.field_1687 = new class_638();
            client.field_1724 = new class_746();
          }
          case "key" -> words[1].toUpperCase().chars().forEach(class_304::onKeyPressed);
          case "hold" -> player.mainHand =
              new class_1799(words[1].endsWith("_sword") ? Set.of(class_3489.field_42611) : Set.of());
          case "attack" -> {
            class_1297 target = switch (words[1]) {
              case "villager" -> new class_1646();
              case "zombie_villager" -> new class_1641();
              case "wandering_trader" -> new class_3989();
              default -> new class_1297(words[1]);
            };
            client.field_1765 = new class_3966(target);
            client.field_1761.method_2918(player, target);
            player.method_6104(class_1268.field_5808);
          }
          case "config" -> {
            // Mod Menu's part
            for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
              // The current screen, here the title screen, becomes the parent, whereas Mod Menu
              // passes its own mods list. With several entrypoints, only the last screen stays
              // open.
              client.method_1507(api.getModConfigScreenFactory().create(client.field_1755));
            }
            show(client.field_1755);
          }
          case "click" -> {
            client.field_1755.widgets.get(Integer.parseInt(words[1]) - 1).method_25306();
            show(client.field_1755);
          }
        }
      }
      // A client tick follows every input line, even a refused or unknown command, whereas
      // Minecraft ticks on a timer.
      ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
    }
  }

  /** Prints a screen as text, as no renderer runs here. */
  private static void show(class_437 screen) {
    if (screen == null) return;
    System.out.println("[screen] " + screen.title.getString());
    for (int i = 0; i < screen.widgets.size(); i++) {
      System.out.println("  " + (i + 1) + ". " + screen.widgets.get(i).message.getString());
    }
  }
}
