/*
 * Builds the navigation request that carries one boolean consent value from the agreement screen
 * to the result screen. The static factory creates a ToGdprResultFragment, whose map holds the
 * value under the key "consent". getArguments copies that value into a Bundle under the same key,
 * and getActionId names the navigation action the request triggers. equals and hashCode use both
 * the consent value and the action id, so two requests match only when both agree.
 */
package cards.davno.ui.gdpr.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import cards.davno.R;

import java.util.HashMap;

public class GDPRAgreementFragmentDirections {
  private GDPRAgreementFragmentDirections() {
  }

  @NonNull
  public static ToGdprResultFragment toGdprResultFragment(boolean consent) {
    return new ToGdprResultFragment(consent);
  }

  public static class ToGdprResultFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor always stores "consent", so the unboxing
     * casts in the getters never meet a missing key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToGdprResultFragment(boolean consent) {
      this.arguments.put("consent", consent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToGdprResultFragment setConsent(boolean consent) {
      this.arguments.put("consent", consent);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("consent")) {
        boolean consent = (boolean) arguments.get("consent");
        __result.putBoolean("consent", consent);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_gdprResultFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getConsent() {
      return (boolean) arguments.get("consent");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToGdprResultFragment that = (ToGdprResultFragment) object;
      if (arguments.containsKey("consent") != that.arguments.containsKey("consent")) {
        return false;
      }
      if (getConsent() != that.getConsent()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: consent true gives 31 * 1 + 1 = 32, then 31 * 32 + action id = 992 + action id.
      result = 31 * result + (getConsent() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToGdprResultFragment(actionId=" + getActionId() + "){"
          + "consent=" + getConsent()
          + "}";
    }
  }
}
