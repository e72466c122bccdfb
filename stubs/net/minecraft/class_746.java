// Stand-in for Minecraft's ClientPlayerEntity; its own method_6104 is a mixin's target.
package net.minecraft;

public class class_746 extends class_1657 {

  public class_746() {
    super("player");
  }

  @Override
  public void method_6104(class_1268 hand) {
    super.method_6104(hand);
  }
}
