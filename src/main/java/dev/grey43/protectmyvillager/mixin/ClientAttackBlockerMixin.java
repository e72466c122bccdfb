/*
 * Cancels method_2918 on class_636 at its head when the toggle is on and
 * EntityUtil.shouldCancelForEntity accepts the target, so the rest of that method does not run.
 */
package dev.grey43.protectmyvillager.mixin;

import dev.grey43.protectmyvillager.config.ModConfig;
import dev.grey43.protectmyvillager.keybind.KeybindManager;
import dev.grey43.protectmyvillager.utils.EntityUtil;
import dev.grey43.protectmyvillager.utils.ItemUtil;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_636.class)
@SuppressWarnings("UnusedMethod")
public class ClientAttackBlockerMixin {

  @Inject(method = "method_2918", at = @At("HEAD"), cancellable = true)
  private void pmv$attackEntity(class_1657 player, class_1297 target, CallbackInfo ci) {
    // With protection toggled off, the call always proceeds unchanged.
    if (!KeybindManager.enabled) return;

    // If configured to allow combat-when-sword, skip cancellation
    if (ModConfig.INSTANCE.passWhenHoldingSword.get()
        && ItemUtil.isHoldingSword(player.method_6047())) {
      // The sword exemption is checked before the entity test, so a qualifying held item lets any
      // target through.
      return;
    }

    if (EntityUtil.shouldCancelForEntity(target)) {
      ci.cancel();
    }
  }
}
