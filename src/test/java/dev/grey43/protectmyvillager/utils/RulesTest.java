/*
 * Checks the two predicates that the blocking depends on: which entities count as protected under
 * the two include options, and whether a stack counts as a sword.
 */
package dev.grey43.protectmyvillager.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.grey43.protectmyvillager.config.ModConfig;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_1297;
import net.minecraft.class_1641;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_3489;
import net.minecraft.class_3989;
import net.minecraft.class_6862;

import org.junit.jupiter.api.Test;

/** The rules that the blocking of jobs 3 and 4 rests on. */
class RulesTest {

  private static String protectedWith(boolean zombieVillagers, boolean wanderingTraders) {
    ModConfig.INSTANCE.includeZombieVillagers.set(zombieVillagers);
    ModConfig.INSTANCE.includeWanderingTraders.set(wanderingTraders);
    // Each of villager, zombie villager, wandering trader, pig and null gives one letter, y when
    // protected. With zombie villagers on and traders off, the result is yynnn.
    return Stream.of(new class_1646(), new class_1641(), new class_3989(), new class_1297("pig"), null)
        .map(entity -> EntityUtil.shouldCancelForEntity(entity) ? "y" : "n").collect(Collectors.joining());
  }

  @Test
  void villagersAlwaysOthersOnlyWithTheirOwnOption() {
    assertEquals("yynnn", protectedWith(true, false));
    assertEquals("ynynn", protectedWith(false, true));
  }

  @Test
  void swordIsAStackInTheSwordsTag() {
    // Only the swords tag decides, so a stack tagged axes is not a sword.
    assertTrue(ItemUtil.isHoldingSword(new class_1799(Set.of(class_3489.field_42611))));
    assertFalse(ItemUtil.isHoldingSword(new class_1799(Set.of(new class_6862("axes")))));
  }
}
