/*
 * Holds the single integer argument of the shop screen under the key "postcard_id". It reads that
 * argument from a Bundle or SavedStateHandle and writes it back to either. Both static readers
 * reject input that lacks the key, so an instance made through them or through Builder(int) always
 * holds a value. getPostcardId, equals, hashCode and toString all read that value from the raw map
 * by unboxing it. Builder creates or copies an instance and can change the id before build().
 */
package cards.davno.ui.shop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShopFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; values are boxed, so each getter casts and unboxes the stored
   * Integer.
   */
  private final HashMap arguments = new HashMap();

  private ShopFragmentArgs() {
  }

  /**
   * Copies the entries of the given map, so later changes to a Builder do not reach this instance.
   */
  @SuppressWarnings("unchecked")
  private ShopFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShopFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShopFragmentArgs __result = new ShopFragmentArgs();
    // Sets the loader the bundle uses to unparcel its values, before any value is read.
    bundle.setClassLoader(ShopFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("postcard_id")) {
      int postcardId;
      // Bundle.getInt returns 0 rather than throwing if the value stored under the key is not an
      // int.
      postcardId = bundle.getInt("postcard_id");
      __result.arguments.put("postcard_id", postcardId);
    } else {
      throw new IllegalArgumentException("Required argument \"postcard_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShopFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ShopFragmentArgs __result = new ShopFragmentArgs();
    if (savedStateHandle.contains("postcard_id")) {
      int postcardId;
      // The stored object is unboxed into an int here, so a stored null would throw
      // NullPointerException.
      postcardId = savedStateHandle.get("postcard_id");
      __result.arguments.put("postcard_id", postcardId);
    } else {
      throw new IllegalArgumentException("Required argument \"postcard_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPostcardId() {
    return (int) arguments.get("postcard_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // True for every instance made by the readers or Builder(int); the key is written only when
    // present.
    if (arguments.containsKey("postcard_id")) {
      int postcardId = (int) arguments.get("postcard_id");
      __result.putInt("postcard_id", postcardId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("postcard_id")) {
      int postcardId = (int) arguments.get("postcard_id");
      __result.set("postcard_id", postcardId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShopFragmentArgs that = (ShopFragmentArgs) object;
    if (arguments.containsKey("postcard_id") != that.arguments.containsKey("postcard_id")) {
      return false;
    }
    if (getPostcardId() != that.getPostcardId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With id 5 the hash is 31 * 1 + 5 = 36, which is consistent with equals comparing only the
    // id.
    result = 31 * result + getPostcardId();
    return result;
  }

  @Override
  public String toString() {
    return "ShopFragmentArgs{" +
        "postcardId=" + getPostcardId() +
        "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(int postcardId) {
      this.arguments.put("postcard_id", postcardId);
    }

    /**
     * Copies the original's entries into this builder's own map, so setPostcardId here leaves the
     * original unchanged.
     */
    public Builder(@NonNull ShopFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ShopFragmentArgs build() {
      // The private constructor copies the map, so the builder can be changed or reused after
      // build without affecting instances already built.
      ShopFragmentArgs result = new ShopFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPostcardId(int postcardId) {
      this.arguments.put("postcard_id", postcardId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPostcardId() {
      return (int) arguments.get("postcard_id");
    }
  }
}
