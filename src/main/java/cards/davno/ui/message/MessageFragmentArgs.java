/*
 * Holds the two required arguments of the message screen, an int postcard position and a non-null
 * String file path, and converts them between a Bundle, a SavedStateHandle and typed getters. Both
 * readers check postcard_position first and then postcard_file_path. They throw
 * IllegalArgumentException when either key is absent or the path is null, so a returned instance
 * always carries both values. The writers copy whatever keys the map holds back out under the same
 * names. The nested Builder creates new instances from either raw values or an existing instance.
 */
package cards.davno.ui.message;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MessageFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. It holds an Integer and a String, which the getters read back
   * through unchecked casts.
   */
  private final HashMap arguments = new HashMap();

  private MessageFragmentArgs() {
  }

  private MessageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MessageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MessageFragmentArgs __result = new MessageFragmentArgs();
    // The loader is set before any read, so the bundle's contents are unparcelled with this
    // class's loader.
    bundle.setClassLoader(MessageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("postcard_position")) {
      int postcardPosition;
      postcardPosition = bundle.getInt("postcard_position");
      __result.arguments.put("postcard_position", postcardPosition);
    } else {
      // Position is validated before the path, so a bundle missing both reports postcard_position.
      throw new IllegalArgumentException("Required argument \"postcard_position\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("postcard_file_path")) {
      String postcardFilePath;
      postcardFilePath = bundle.getString("postcard_file_path");
      // getString yields null both for an explicit null and for a stored value of another type,
      // and this check rejects either case.
      if (postcardFilePath == null) {
        throw new IllegalArgumentException("Argument \"postcard_file_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("postcard_file_path", postcardFilePath);
    } else {
      throw new IllegalArgumentException("Required argument \"postcard_file_path\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MessageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MessageFragmentArgs __result = new MessageFragmentArgs();
    if (savedStateHandle.contains("postcard_position")) {
      int postcardPosition;
      // The stored value is unboxed into int, so a null or non-Integer entry fails with
      // NullPointerException or ClassCastException rather than the missing-argument message.
      postcardPosition = savedStateHandle.get("postcard_position");
      __result.arguments.put("postcard_position", postcardPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"postcard_position\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("postcard_file_path")) {
      String postcardFilePath;
      // Unlike the Bundle path, a wrong-typed value here fails with ClassCastException at this
      // assignment, so only a stored null reaches the check below.
      postcardFilePath = savedStateHandle.get("postcard_file_path");
      if (postcardFilePath == null) {
        throw new IllegalArgumentException("Argument \"postcard_file_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("postcard_file_path", postcardFilePath);
    } else {
      throw new IllegalArgumentException("Required argument \"postcard_file_path\" is missing and does not have an android:defaultValue");
    }
    return __result;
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("postcard_position")) {
      int postcardPosition = (int) arguments.get("postcard_position");
      __result.set("postcard_position", postcardPosition);
    }
    if (arguments.containsKey("postcard_file_path")) {
      String postcardFilePath = (String) arguments.get("postcard_file_path");
      __result.set("postcard_file_path", postcardFilePath);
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
    MessageFragmentArgs that = (MessageFragmentArgs) object;
    if (arguments.containsKey("postcard_position") != that.arguments.containsKey("postcard_position")) {
      return false;
    }
    if (getPostcardPosition() != that.getPostcardPosition()) {
      return false;
    }
    if (arguments.containsKey("postcard_file_path") != that.arguments.containsKey("postcard_file_path")) {
      return false;
    }
    // Paths are compared by content with String.equals, not by reference.
    if (getPostcardFilePath() != null ? !getPostcardFilePath().equals(that.getPostcardFilePath()) : that.getPostcardFilePath() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getPostcardPosition();
    // Example: position 3 gives 31 * 1 + 3 = 34, then 31 * 34 + path hash = 1054 + path hash. Any
    // overflow wraps, as int arithmetic does.
    result = 31 * result + (getPostcardFilePath() != null ? getPostcardFilePath().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MessageFragmentArgs{"
        + "postcardPosition=" + getPostcardPosition()
        + ", postcardFilePath=" + getPostcardFilePath()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int postcardPosition, @NonNull String postcardFilePath) {
      this.arguments.put("postcard_position", postcardPosition);
      if (postcardFilePath == null) {
        throw new IllegalArgumentException("Argument \"postcard_file_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("postcard_file_path", postcardFilePath);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MessageFragmentArgs original) {
      // Copies the original's map, so setters on this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public MessageFragmentArgs build() {
      // The new instance copies the map, so later setter calls on this builder do not reach
      // instances already built.
      MessageFragmentArgs result = new MessageFragmentArgs(arguments);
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
    public Builder setPostcardFilePath(@NonNull String postcardFilePath) {
      // Null is rejected at runtime as well, because the NonNull annotation alone does not stop a
      // caller from passing one.
      if (postcardFilePath == null) {
        throw new IllegalArgumentException("Argument \"postcard_file_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("postcard_file_path", postcardFilePath);
      return this;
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
  }
}
