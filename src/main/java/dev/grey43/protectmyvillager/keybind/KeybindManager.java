package dev.grey43.protectmyvillager.keybind;

import dev.grey43.protectmyvillager.utils.ModInfoUtil;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * KeybindManager
 *
 * <p>Handles registration and tick-based processing of the mod’s toggle
 * keybind via Fabric. The keybind allows the player to enable or disable
 * villager attack protection.</p>
 *
 * <p>The core responsibilities of this class include:</p>
 * <ul>
 *   <li>Registering the toggle keybind with Fabric’s KeyBindingHelper.</li>
 *   <li>Listening for tick events to detect key presses.</li>
 *   <li>Toggling the enabled state variable when the key is pressed.</li>
 *   <li>Displaying chat or action bar messages indicating the current state.</li>
 * </ul>
 *
 * <p><strong>Mixins rely on this class.</strong>
 * Mixins read the {@code enabled} flag published here to determine whether
 * protection logic should run.</p>
 */
public final class KeybindManager {

  private KeybindManager() {}

  /**
   * Both the translation keys and the key category are built from this id.
   */
  private static final String modid = ModInfoUtil.getModId();
  private static class_304 toggleKey;

  /**
   * Defaults to on at each launch and is not persisted. Mixins read this flag directly.
   */
  public static boolean enabled = true;

  public static void init() {

    // Must be assigned before the tick listener below can read it.
    toggleKey = KeyBindingHelper.registerKeyBinding(
        new class_304(
            "key." + modid + ".toggle",
            class_3675.class_307.field_1668, // Keyboard
            GLFW.GLFW_KEY_M,
            class_304.class_11900.method_74698(class_2960.method_60655(modid, "main"))
        )
    );

    // Register a tick listener which will detect when the key is
    // pressed and then toggle the boolean "enabled" available everywhere in the mod
    // This will be fired once in each update tick
    ClientTickEvents.END_CLIENT_TICK.register(client -> {
      if (client == null) return;

      // Each true result flips the flag once, so two true results in one tick leave it unchanged.
      while (toggleKey.method_1436()) {
        enabled = !enabled;
        String key = enabled
            ? "text." + modid + ".enabled"
            : "text." + modid + ".disabled";

        // If both targets are null, the state still toggles with no message.
        if (client.field_1724 != null) {
          client.field_1724.method_7353(class_2561.method_43471(key), true); // action bar
        } else if (client.field_1705 != null) {
          client.field_1705.method_1743().method_1812(class_2561.method_43471(key));
        }
      }
    });
  }
}
