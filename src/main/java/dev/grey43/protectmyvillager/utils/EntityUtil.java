package dev.grey43.protectmyvillager.utils;

import dev.grey43.protectmyvillager.config.ModConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1641;
import net.minecraft.class_1646;
import net.minecraft.class_3989;

/**
 * Utility methods for classifying entities relevant to villager protection.
 * <p>
 * Provides entity type checks and configuration-aware protection decisions
 * used across the mod.
 */
public final class EntityUtil {

    private EntityUtil() {}

    /** Checks whether the entity is a villager. */
    public static boolean isVillager(class_1297 entity) {
        return entity instanceof class_1646;
    }

    /** Checks whether the entity is a zombie villager. */
    public static boolean isZombieVillager(class_1297 entity) {
        return entity instanceof class_1641;
    }

    /** Checks whether the entity is a wandering trader. */
    public static boolean isWanderingTrader(class_1297 entity) {
        return entity instanceof class_3989;
    }

    /**
     * Determines whether a villager protection check should be applied
     * to the given entity based on mod configuration.
     *
     * @param target entity being interacted with or evaluated
     * @return true if protected logic should be enforced
     */
    public static boolean shouldCancelForEntity(class_1297 target) {
        // Plain villagers are protected regardless of configuration. A null target fails every
        // instanceof check, so it falls through and the method returns false.
        if (isVillager(target)) return true;

        // Zombie villagers count only while their config toggle is on.
        if (isZombieVillager(target) && ModConfig.INSTANCE.includeZombieVillagers.get()) {
            return true;
        }

        // Wandering traders likewise depend on their own toggle; any other entity type returns
        // false.
        return isWanderingTrader(target) && ModConfig.INSTANCE.includeWanderingTraders.get();
    }
}
