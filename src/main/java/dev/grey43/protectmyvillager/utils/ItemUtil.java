package dev.grey43.protectmyvillager.utils;

import net.minecraft.class_1799;
import net.minecraft.class_3489;

/**
 * Utility methods for inspecting item properties related to interaction logic.
 * <p>
 * Used to determine if a player holds a sword.
 */
public final class ItemUtil {

    private ItemUtil() {}

    /**
     * Determines whether a stack is a sword, based on a vanilla item tag.
     *
     * @param stack the item stack being evaluated
     * @return true if the item is in the checked item tag
     */
    public static boolean isHoldingSword(class_1799 stack) {
        // Only the stack's item is tested against the tag; which hand the stack came from is
        // decided by the caller.
        return stack.method_31573(class_3489.field_42611);
    }
}
