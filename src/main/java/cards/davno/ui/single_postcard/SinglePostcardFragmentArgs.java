/*
 * Carries two arguments for the single-postcard screen: a required int "postcard_position" and an
 * optional Tag "postcard_tag" that may be null. The static readers throw when the position is
 * absent and store an explicit null when the tag is absent, so instances read that way always hold
 * both keys. toBundle and toSavedStateHandle check at run time which interface Tag implements and
 * write the tag as a Parcelable or a Serializable accordingly. Builder creates or copies instances
 * and lets callers set either field before build().
 */
package cards.davno.ui.single_postcard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import cards.davno.domain.model.Tag;

import java.io.Serializable;
import java.util.HashMap;

public class SinglePostcardFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SinglePostcardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SinglePostcardFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SinglePostcardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SinglePostcardFragmentArgs __result = new SinglePostcardFragmentArgs();
    // The class loader is set before the tag is read, because unparceling a Tag object needs the
    // app's classes.
    bundle.setClassLoader(SinglePostcardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("postcard_position")) {
      int postcardPosition;
      postcardPosition = bundle.getInt("postcard_position");
      __result.arguments.put("postcard_position", postcardPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"postcard_position\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("postcard_tag")) {
      Tag postcardTag;
      // The check is made against the Tag class, not the value, so if Tag implemented neither
      // interface every bundle containing the tag key would be rejected.
      if (Parcelable.class.isAssignableFrom(Tag.class) || Serializable.class.isAssignableFrom(Tag.class)) {
        postcardTag = (Tag) bundle.get("postcard_tag");
      } else {
        throw new UnsupportedOperationException(Tag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("postcard_tag", postcardTag);
    } else {
      // An absent tag is stored as an explicit null, so getPostcardTag returns null and toBundle
      // later writes the key with a null value.
      __result.arguments.put("postcard_tag", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SinglePostcardFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SinglePostcardFragmentArgs __result = new SinglePostcardFragmentArgs();
    if (savedStateHandle.contains("postcard_position")) {
      int postcardPosition;
      postcardPosition = savedStateHandle.get("postcard_position");
      __result.arguments.put("postcard_position", postcardPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"postcard_position\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("postcard_tag")) {
      Tag postcardTag;
      // SavedStateHandle.get is generic, so a stored value that is not a Tag surfaces as a
      // ClassCastException on this assignment.
      postcardTag = savedStateHandle.get("postcard_tag");
      __result.arguments.put("postcard_tag", postcardTag);
    } else {
      __result.arguments.put("postcard_tag", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPostcardPosition() {
    // Unboxes the stored Integer; readers and Builder(int) always put this key.
    return (int) arguments.get("postcard_position");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Tag getPostcardTag() {
    return (Tag) arguments.get("postcard_tag");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("postcard_position")) {
      int postcardPosition = (int) arguments.get("postcard_position");
      __result.putInt("postcard_position", postcardPosition);
    }
    if (arguments.containsKey("postcard_tag")) {
      Tag postcardTag = (Tag) arguments.get("postcard_tag");
      // A null tag takes this branch whatever Tag implements, because Parcelable.class.cast(null)
      // succeeds and the key is written holding null.
      if (Parcelable.class.isAssignableFrom(Tag.class) || postcardTag == null) {
        __result.putParcelable("postcard_tag", (Parcelable) Parcelable.class.cast(postcardTag));
      } else if (Serializable.class.isAssignableFrom(Tag.class)) {
        __result.putSerializable("postcard_tag", (Serializable) Serializable.class.cast(postcardTag));
      } else {
        throw new UnsupportedOperationException(Tag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only for instances built without setPostcardTag; the key is still written, holding
      // null.
      __result.putSerializable("postcard_tag", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("postcard_position")) {
      int postcardPosition = (int) arguments.get("postcard_position");
      __result.set("postcard_position", postcardPosition);
    }
    if (arguments.containsKey("postcard_tag")) {
      Tag postcardTag = (Tag) arguments.get("postcard_tag");
      // Makes the same choice as toBundle: a null or Parcelable tag is set as a Parcelable, and
      // otherwise as a Serializable.
      if (Parcelable.class.isAssignableFrom(Tag.class) || postcardTag == null) {
        __result.set("postcard_tag", (Parcelable) Parcelable.class.cast(postcardTag));
      } else if (Serializable.class.isAssignableFrom(Tag.class)) {
        __result.set("postcard_tag", (Serializable) Serializable.class.cast(postcardTag));
      } else {
        throw new UnsupportedOperationException(Tag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("postcard_tag", null);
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
    SinglePostcardFragmentArgs that = (SinglePostcardFragmentArgs) object;
    if (arguments.containsKey("postcard_position") != that.arguments.containsKey("postcard_position")) {
      return false;
    }
    if (getPostcardPosition() != that.getPostcardPosition()) {
      return false;
    }
    // Key presence is compared before values, so an instance with no tag key differs from one
    // holding an explicit null tag. For example, Builder(3).build() is not equal to an instance
    // read from a bundle with position 3 and no tag.
    if (arguments.containsKey("postcard_tag") != that.arguments.containsKey("postcard_tag")) {
      return false;
    }
    // Tags are compared with Tag.equals, and two null tags count as equal.
    if (getPostcardTag() != null ? !getPostcardTag().equals(that.getPostcardTag()) : that.getPostcardTag() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getPostcardPosition();
    // With position 2 and a null tag: 31 * 1 + 2 = 33, then 31 * 33 + 0 = 1023.
    result = 31 * result + (getPostcardTag() != null ? getPostcardTag().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SinglePostcardFragmentArgs{" +
        "postcardPosition=" + getPostcardPosition() +
        ", postcardTag=" + getPostcardTag() +
        "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Sets only the position; the tag key stays absent until setPostcardTag is called.
     */
    public Builder(int postcardPosition) {
      this.arguments.put("postcard_position", postcardPosition);
    }

    /**
     * Copies the original's map entries into a new map; the Tag object itself is shared, not
     * duplicated.
     */
    public Builder(@NonNull SinglePostcardFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SinglePostcardFragmentArgs build() {
      SinglePostcardFragmentArgs result = new SinglePostcardFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPostcardPosition(int postcardPosition) {
      this.arguments.put("postcard_position", postcardPosition);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPostcardTag(@Nullable Tag postcardTag) {
      // Passing null stores the key with a null value, which equals treats differently from never
      // calling this setter.
      this.arguments.put("postcard_tag", postcardTag);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPostcardPosition() {
      return (int) arguments.get("postcard_position");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Tag getPostcardTag() {
      // Returns null both when the tag was set to null and when it was never set.
      return (Tag) arguments.get("postcard_tag");
    }
  }
}
