// Stand-in for Minecraft's ClientPlayerInteractionManager; method_2918 is a mixin's target.
package net.minecraft;

public class class_636 {

  public void method_2918(class_1657 player, class_1297 target) {
    System.out.println("attacked " + target.name);
  }
}
