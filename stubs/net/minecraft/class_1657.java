// Stand-in for Minecraft's PlayerEntity: prints each message, to the action bar or the chat.
package net.minecraft;

public class class_1657 extends class_1309 {

  public class_1657(String name) {
    super(name);
  }

  public void method_7353(class_2561 message, boolean overlay) {
    System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
  }
}
