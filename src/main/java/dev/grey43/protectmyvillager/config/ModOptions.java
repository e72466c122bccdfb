package dev.grey43.protectmyvillager.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * One config option: its key in the file and its current value, which starts at the default.
 */
public abstract class ModOptions<T> {

  private final String key;
  protected T value;

  protected ModOptions(String key, T defaultValue) {
    this.key = key;
    this.value = defaultValue;
  }

  public String getKey() {
    return key;
  }

  public T get() {
    return value;
  }

  public void set(T value) {
    this.value = value;
  }

  /** Reads the value from the file; throws on a value of the wrong kind. */
  public abstract void fromJson(JsonElement json);

  public abstract JsonElement toJson();

  public static class BooleanOption extends ModOptions<Boolean> {

    public BooleanOption(String key, boolean defaultValue) {
      super(key, defaultValue);
    }

    @Override
    public void fromJson(JsonElement json) {
      if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isBoolean()) {
        throw new IllegalArgumentException("not a boolean: " + json);
      }
      value = json.getAsBoolean();
    }

    @Override
    public JsonElement toJson() {
      return new JsonPrimitive(value);
    }
  }
}
