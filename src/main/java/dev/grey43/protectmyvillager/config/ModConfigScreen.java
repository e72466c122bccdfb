/*
 * Builds a settings screen with one on/off toggle for each boolean option, in the config map's
 * iteration order, and a Done button. Each toggle writes its new value straight into its option.
 * Only closing the screen writes the file, and then it returns to the parent screen.
 */
package dev.grey43.protectmyvillager.config;

import dev.grey43.protectmyvillager.utils.ModInfoUtil;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;

/**
 * One on/off button per option, and Done. Leaving the screen saves the config.
 */
public class ModConfigScreen extends class_437 {

  private static final String PREFIX = "config." + ModInfoUtil.getModId() + ".";

  private final class_437 parent;
  private final ModConfig config;

  public ModConfigScreen(class_437 parent, ModConfig config) {
    super(class_2561.method_43471(PREFIX + "title"));
    this.parent = parent;
    this.config = config;
  }

  @Override
  protected void method_25426() {
    int y = 40;
    for (ModOptions<?> option : config.optionMap.values()) {
      if (option instanceof ModOptions.BooleanOption bool) {
        // The toggle is centred and 200 wide, so on a 320-wide screen x is 60.
        method_37063(class_5676.method_32613(bool.get())
            .method_32617(field_22789 / 2 - 100, y, 200, 20,
                class_2561.method_43471(PREFIX + bool.getKey()), (button, value) -> bool.set(value)));
        y += 24;
      }
    }
    // Done sits 28 above the bottom edge and closes through method_25419, so it saves as well.
    method_37063(class_4185.method_46430(class_5244.field_24334, button -> method_25419())
        .method_46434(field_22789 / 2 - 100, field_22790 - 28, 200, 20)
        .method_46431());
  }

  @Override
  public void method_25419() {
    config.save();
    field_22787.method_1507(parent);
  }
}
