package dev.grey43.protectmyvillager;

import dev.grey43.protectmyvillager.keybind.KeybindManager;
import dev.grey43.protectmyvillager.utils.LoggerUtil;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Main mod class. Handles mod initialization for the client environment
 * and triggers system setup like keybind registration.
 */
@Environment(EnvType.CLIENT)
public class ProtectMyVillager implements ClientModInitializer {

  /**
   * Times only logging and keybind setup; ModConfig loads when its class is first touched, so
   * config loading is not included in this figure.
   */
  @Override
  public void onInitializeClient() {

    long startTime = System.currentTimeMillis();

    LoggerUtil.log("Initializing...");
    LoggerUtil.logModInfo();
    LoggerUtil.log("Registering Keybinds...");
    // Must run once at startup: it registers the key binding and the tick listener that flips the
    // protection flag.
    KeybindManager.init();

    long endTime = System.currentTimeMillis();
    long executionTime = endTime - startTime;

    LoggerUtil.log("Initialized in " + executionTime + "ms!");

  }
}
