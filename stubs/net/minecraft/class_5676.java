// Stand-in for Minecraft's CyclingButtonWidget, on/off only: a press flips the value and reports it.
package net.minecraft;

public class class_5676<T> extends class_339 {

  private final class_2561 optionText;
  private final class_5678<T> callback;
  private boolean value;

  private class_5676(boolean value, class_2561 optionText, class_5678<T> callback) {
    this.optionText = optionText;
    this.callback = callback;
    setValue(value);
  }

  public static class_5677<Boolean> method_32613(boolean initial) {
    return new class_5677<>(initial);
  }

  @Override
  public void method_25306() {
    setValue(!value);
    callback.onValueChange(this, (T) Boolean.valueOf(value));
  }

  private void setValue(boolean value) {
    this.value = value;
    message = class_2561.method_43470(optionText.getString() + ": " + (value ? "ON" : "OFF"));
  }

  public static class class_5677<T> {

    private final boolean initial;

    private class_5677(boolean initial) {
      this.initial = initial;
    }

    /**
     * Position and size are ignored here, unlike Minecraft's, which places the button with them.
     */
    public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText,
        class_5678<T> callback) {
      return new class_5676<>(initial, optionText, callback);
    }
  }

  public interface class_5678<T> {
    void onValueChange(class_5676<T> button, T value);
  }
}
