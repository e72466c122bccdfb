// Stand-in for Minecraft's ItemStack: knows the tags of its item.
package net.minecraft;

import java.util.Set;

public class class_1799 {

  private final Set<class_6862> tags;

  public class_1799(Set<class_6862> tags) {
    this.tags = tags;
  }

  public boolean method_31573(class_6862 tag) {
    return tags.contains(tag);
  }
}
