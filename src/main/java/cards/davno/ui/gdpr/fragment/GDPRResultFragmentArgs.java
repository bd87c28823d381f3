/*
 * Holds the single required boolean consent argument of the result screen and converts it between
 * a Bundle, a SavedStateHandle and plain getters. fromBundle and fromSavedStateHandle read the
 * value and throw IllegalArgumentException when the key is absent, so an instance built by either
 * always carries it. toBundle and toSavedStateHandle write it back under the same key "consent".
 * The nested Builder makes copies with changed values without touching an existing instance.
 */
package cards.davno.ui.gdpr.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GDPRResultFragmentArgs implements NavArgs {
  /**
   * Private map shared by every converter. Its keys match the Bundle and SavedStateHandle keys
   * exactly, so a key renamed in one method but not the others stops values from round-tripping.
   */
  private final HashMap arguments = new HashMap();

  private GDPRResultFragmentArgs() {
  }

  private GDPRResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GDPRResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GDPRResultFragmentArgs __result = new GDPRResultFragmentArgs();
    // The class loader is set before any read, so the bundle's contents are unparcelled with the
    // loader that loaded this class.
    bundle.setClassLoader(GDPRResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("consent")) {
      boolean consent;
      consent = bundle.getBoolean("consent");
      __result.arguments.put("consent", consent);
    } else {
      throw new IllegalArgumentException("Required argument \"consent\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GDPRResultFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    GDPRResultFragmentArgs __result = new GDPRResultFragmentArgs();
    if (savedStateHandle.contains("consent")) {
      boolean consent;
      // get returns a generic value that is unboxed into boolean here. A stored null therefore
      // raises NullPointerException, and a non-Boolean value raises ClassCastException, instead of
      // the missing-argument error.
      consent = savedStateHandle.get("consent");
      __result.arguments.put("consent", consent);
    } else {
      throw new IllegalArgumentException("Required argument \"consent\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getConsent() {
    return (boolean) arguments.get("consent");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("consent")) {
      boolean consent = (boolean) arguments.get("consent");
      __result.putBoolean("consent", consent);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("consent")) {
      boolean consent = (boolean) arguments.get("consent");
      __result.set("consent", consent);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    GDPRResultFragmentArgs that = (GDPRResultFragmentArgs) object;
    if (arguments.containsKey("consent") != that.arguments.containsKey("consent")) {
      return false;
    }
    if (getConsent() != that.getConsent()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: true hashes to 31 * 1 + 1 = 32, and false hashes to 31.
    result = 31 * result + (getConsent() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GDPRResultFragmentArgs{"
        + "consent=" + getConsent()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull GDPRResultFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean consent) {
      this.arguments.put("consent", consent);
    }

    @NonNull
    public GDPRResultFragmentArgs build() {
      // The constructor copies the builder's map with putAll, so later setConsent calls on this
      // builder do not change instances already built.
      GDPRResultFragmentArgs result = new GDPRResultFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setConsent(boolean consent) {
      this.arguments.put("consent", consent);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getConsent() {
      return (boolean) arguments.get("consent");
    }
  }
}
