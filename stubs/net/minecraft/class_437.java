// Stand-in for Minecraft's Screen: keeps its widgets in a list, shown by the host as text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {

  public final class_2561 title;
  public final List<class_339> widgets = new ArrayList<>();
  protected class_310 field_22787;
  public int field_22789;
  public int field_22790;

  protected class_437(class_2561 title) {
    this.title = title;
  }

  public void method_25423(class_310 client, int width, int height) {
    field_22787 = client;
    field_22789 = width;
    field_22790 = height;
    widgets.clear();
    method_25426();
  }

  protected void method_25426() {}

  public void method_25419() {
    field_22787.method_1507(null);
  }

  protected <T extends class_364> T method_37063(T child) {
    widgets.add((class_339) child);
    return child;
  }
}
