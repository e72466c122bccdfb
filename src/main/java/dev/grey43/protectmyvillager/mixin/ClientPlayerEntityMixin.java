/*
 * Cancels method_6104 on class_746 at its head when the toggle and remove_hand_swing are both on
 * and client.field_1765 points at an entity that EntityUtil.shouldCancelForEntity accepts.
 */
package dev.grey43.protectmyvillager.mixin;

import dev.grey43.protectmyvillager.config.ModConfig;
import dev.grey43.protectmyvillager.keybind.KeybindManager;
import dev.grey43.protectmyvillager.utils.EntityUtil;

import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
@SuppressWarnings("UnusedMethod")
public class ClientPlayerEntityMixin {

  @Inject(method = "method_6104", at = @At("HEAD"), cancellable = true)
  private void pmv$swingHand(CallbackInfo ci) {
    class_310 client = class_310.method_1551();

    // Both switches are required; removeHandSwing defaults to false, so this cancellation is off
    // until the option is set.
    if (!KeybindManager.enabled || !ModConfig.INSTANCE.removeHandSwing.get()) return;

    // Any null among these fields, or a field_1765 type other than class_240.field_1331, leaves
    // the call alone; the cast below relies on this type check.
    if (client.field_1724 == null
        || client.field_1687 == null
        || client.field_1765 == null
        || client.field_1765.method_17783() != class_239.class_240.field_1331) {
      return;
    }

    class_1297 target = ((class_3966) client.field_1765).method_17782();
    // Unlike the attack mixin, there is no held-sword exemption here.
    if (EntityUtil.shouldCancelForEntity(target)) {
      ci.cancel();
    }
  }
}
