/*
 * Builds the two navigation actions leaving the single-postcard screen. One goes to the message
 * screen with a position and a file path, and the other goes to the shop screen with a postcard
 * id. Each action object keeps its arguments in a raw map, exposes them as a Bundle through
 * getArguments and reports its action resource id through getActionId, which together are what a
 * NavController needs to navigate. Setters return the same object, so arguments can be changed in
 * a chain before navigating.
 */
package cards.davno.ui.single_postcard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import cards.davno.R;

import java.util.HashMap;

public class SinglePostcardFragmentDirections {
  private SinglePostcardFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException when postcardFilePath is null, because the annotation alone is
   * not checked at run time.
   */
  @NonNull
  public static ToMessageFragment toMessageFragment(int postcardPosition,
      @NonNull String postcardFilePath) {
    return new ToMessageFragment(postcardPosition, postcardFilePath);
  }

  @NonNull
  public static ToShopFragment toShopFragment(int postcardId) {
    return new ToShopFragment(postcardId);
  }

  /**
   * Both keys are set in the constructor, so getArguments always writes both of them.
   */
  public static class ToMessageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMessageFragment(int postcardPosition, @NonNull String postcardFilePath) {
        this.arguments.put("postcard_position", postcardPosition);
        if (postcardFilePath == null) {
            throw new IllegalArgumentException("Argument \"postcard_file_path\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("postcard_file_path", postcardFilePath);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMessageFragment setPostcardPosition(int postcardPosition) {
        this.arguments.put("postcard_position", postcardPosition);
        return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMessageFragment setPostcardFilePath(@NonNull String postcardFilePath) {
        // Repeats the constructor's null check, so the path key never holds null.
        if (postcardFilePath == null) {
            throw new IllegalArgumentException("Argument \"postcard_file_path\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("postcard_file_path", postcardFilePath);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // These string keys are the names the receiving screen finds in its argument Bundle.
      if (arguments.containsKey("postcard_position")) {
        int postcardPosition = (int) arguments.get("postcard_position");
        __result.putInt("postcard_position", postcardPosition);
      }
      if (arguments.containsKey("postcard_file_path")) {
        String postcardFilePath = (String) arguments.get("postcard_file_path");
        __result.putString("postcard_file_path", postcardFilePath);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Navigation resolves this resource id to the action and, through it, to the destination.
      return R.id.toMessageFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPostcardPosition() {
      return (int) arguments.get("postcard_position");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPostcardFilePath() {
      return (String) arguments.get("postcard_file_path");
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
      ToMessageFragment that = (ToMessageFragment) object;
      if (arguments.containsKey("postcard_position") != that.arguments.containsKey("postcard_position")) {
        return false;
      }
      if (getPostcardPosition() != that.getPostcardPosition()) {
        return false;
      }
      if (arguments.containsKey("postcard_file_path") != that.arguments.containsKey("postcard_file_path")) {
        return false;
      }
      if (getPostcardFilePath() != null ? !getPostcardFilePath().equals(that.getPostcardFilePath()) : that.getPostcardFilePath() != null) {
        return false;
      }
      // Action ids are compared as well, although every instance of this class returns the same
      // id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getPostcardPosition();
      result = 31 * result + (getPostcardFilePath() != null ? getPostcardFilePath().hashCode() : 0);
      // For example, with position 1 and path p the result is ((31 + 1) * 31 + p.hashCode()) * 31
      // + the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMessageFragment(actionId=" + getActionId() + "){" +
          "postcardPosition=" + getPostcardPosition() +
          ", postcardFilePath=" + getPostcardFilePath() +
          "}";
    }
  }

  /**
   * Carries one int under "postcard_id", the same key that ShopFragmentArgs.fromBundle requires.
   */
  public static class ToShopFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToShopFragment(int postcardId) {
        this.arguments.put("postcard_id", postcardId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToShopFragment setPostcardId(int postcardId) {
        // Overwrites the id set in the constructor and returns this object for chaining.
        this.arguments.put("postcard_id", postcardId);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, since the constructor sets the key.
      if (arguments.containsKey("postcard_id")) {
        int postcardId = (int) arguments.get("postcard_id");
        __result.putInt("postcard_id", postcardId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the action to the shop screen, which is used in equals and hashCode
      // alongside the id.
      return R.id.toShopFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPostcardId() {
      return (int) arguments.get("postcard_id");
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
      ToShopFragment that = (ToShopFragment) object;
      if (arguments.containsKey("postcard_id") != that.arguments.containsKey("postcard_id")) {
        return false;
      }
      if (getPostcardId() != that.getPostcardId()) {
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
      result = 31 * result + getPostcardId();
      // With id 5: 31 * 1 + 5 = 36, then 31 * 36 + action id = 1116 + action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToShopFragment(actionId=" + getActionId() + "){" +
          "postcardId=" + getPostcardId() +
          "}";
    }
  }
}
