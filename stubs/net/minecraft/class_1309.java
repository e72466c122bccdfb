// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.Set;

public class class_1309 extends class_1297 {

  public class_1799 mainHand = new class_1799(Set.of());

  public class_1309(String name) {
    super(name);
  }

  public class_1799 method_6047() {
    return mainHand;
  }

  /**
   * Only prints a line, whereas Minecraft's starts the swing animation.
   */
  public void method_6104(class_1268 hand) {
    System.out.println("swung hand");
  }
}
