/*
 * Builds the three navigation requests the postcard list screen can issue. The first goes to the
 * other-apps screen with no arguments, the second to a single postcard with a required position
 * and an optional tag, and the third to the shop with a postcard id. The static factories set the
 * required value, and optional ones are added through chained setters that return the same object.
 * The two argument-carrying classes report their action id and pack their map into a Bundle in
 * getArguments. Their equals and hashCode combine the argument values with that action id.
 */
package cards.davno.ui.postcard_list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import cards.davno.R;
import cards.davno.domain.model.Tag;

import java.io.Serializable;
import java.util.HashMap;

public class PostcardListFragmentDirections {
  private PostcardListFragmentDirections() {
  }

  @NonNull
  public static NavDirections toOtherAppsFragment() {
    // No arguments are needed, so the request carries only the action id.
    return new ActionOnlyNavDirections(R.id.toOtherAppsFragment);
  }

  @NonNull
  public static ToSinglePostcardFragment toSinglePostcardFragment(int postcardPosition) {
    return new ToSinglePostcardFragment(postcardPosition);
  }

  @NonNull
  public static ToShopFragment toShopFragment(int postcardId) {
    return new ToShopFragment(postcardId);
  }

  public static class ToSinglePostcardFragment implements NavDirections {
    /**
     * Holds postcard_position from construction. postcard_tag is present only after setPostcardTag
     * is called, possibly with null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSinglePostcardFragment(int postcardPosition) {
      this.arguments.put("postcard_position", postcardPosition);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSinglePostcardFragment setPostcardPosition(int postcardPosition) {
      this.arguments.put("postcard_position", postcardPosition);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSinglePostcardFragment setPostcardTag(@Nullable Tag postcardTag) {
      this.arguments.put("postcard_tag", postcardTag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("postcard_position")) {
        int postcardPosition = (int) arguments.get("postcard_position");
        __result.putInt("postcard_position", postcardPosition);
      }
      if (arguments.containsKey("postcard_tag")) {
        Tag postcardTag = (Tag) arguments.get("postcard_tag");
        // The branch is chosen by testing at runtime whether Tag implements Parcelable or
        // Serializable. A null tag always takes the Parcelable branch, since casting null succeeds
        // for any type. A Tag that implements neither throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Tag.class) || postcardTag == null) {
          __result.putParcelable("postcard_tag", Parcelable.class.cast(postcardTag));
        } else if (Serializable.class.isAssignableFrom(Tag.class)) {
          __result.putSerializable("postcard_tag", Serializable.class.cast(postcardTag));
        } else {
          throw new UnsupportedOperationException(Tag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When no tag was set, the key is still written with a null value, so the receiving side
        // always finds postcard_tag in the bundle.
        __result.putSerializable("postcard_tag", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toSinglePostcardFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPostcardPosition() {
      return (int) arguments.get("postcard_position");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Tag getPostcardTag() {
      // Returns null both when the tag was never set and when it was set to null. equals still
      // tells the two apart through containsKey.
      return (Tag) arguments.get("postcard_tag");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToSinglePostcardFragment that = (ToSinglePostcardFragment) object;
      if (arguments.containsKey("postcard_position") != that.arguments.containsKey("postcard_position")) {
        return false;
      }
      if (getPostcardPosition() != that.getPostcardPosition()) {
        return false;
      }
      // A request whose tag was set to null and one that never had a tag differ here. Their hash
      // codes still match, since both add 0 for the tag.
      if (arguments.containsKey("postcard_tag") != that.arguments.containsKey("postcard_tag")) {
        return false;
      }
      if (getPostcardTag() != null ? !getPostcardTag().equals(that.getPostcardTag()) : that.getPostcardTag() != null) {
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
      result = 31 * result + getPostcardPosition();
      result = 31 * result + (getPostcardTag() != null ? getPostcardTag().hashCode() : 0);
      // Example: position 2 with no tag gives 31 * 1 + 2 = 33, then 31 * 33 + 0 = 1023, then 31 *
      // 1023 + action id = 31713 + action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSinglePostcardFragment(actionId=" + getActionId() + "){"
          + "postcardPosition=" + getPostcardPosition()
          + ", postcardTag=" + getPostcardTag()
          + "}";
    }
  }

  public static class ToShopFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToShopFragment(int postcardId) {
      // The id is always stored here, so getPostcardId can unbox it without a missing-key check.
      this.arguments.put("postcard_id", postcardId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToShopFragment setPostcardId(int postcardId) {
      this.arguments.put("postcard_id", postcardId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("postcard_id")) {
        int postcardId = (int) arguments.get("postcard_id");
        __result.putInt("postcard_id", postcardId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toShopFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPostcardId() {
      return (int) arguments.get("postcard_id");
    }

    @Override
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
      // Example: id 7 gives 31 * 1 + 7 = 38, then 31 * 38 + action id = 1178 + action id.
      result = 31 * result + getPostcardId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToShopFragment(actionId=" + getActionId() + "){"
          + "postcardId=" + getPostcardId()
          + "}";
    }
  }
}
