// Stand-in for Minecraft's ItemTags.
package net.minecraft;

public class class_3489 {

  public static final class_6862 field_42611 = new class_6862("swords");
}
