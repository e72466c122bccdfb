/*
 * Gives Mod Menu a factory that builds ModConfigScreen over the shared ModConfig.INSTANCE, with
 * the calling screen as parent.
 */
package dev.grey43.protectmyvillager.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuApiImpl implements ModMenuApi {

  @Override
  public ConfigScreenFactory<?> getModConfigScreenFactory() {
    return parent -> new ModConfigScreen(parent, ModConfig.INSTANCE);
  }

}
