// Stand-in for Minecraft's ClickableWidget: a labelled widget that the host presses.
package net.minecraft;

public abstract class class_339 implements class_364 {

  public class_2561 message;

  public abstract void method_25306();
}
