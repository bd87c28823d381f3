/*
 * Declares the ten views of the download dialog that code can reach, each held in a public final
 * field set once by the constructor. Construction goes through the static inflate and bind
 * methods. The two-argument and one-argument forms supply the default binding component and then
 * call the forms that pass R.layout.view_dialog_download to ViewDataBinding.
 * ViewDialogDownloadBindingImpl is the subclass that takes the views from a slot array and hands
 * them to the protected constructor.
 */
package cards.davno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cards.davno.R;

/**
 * Binding for R.layout.view_dialog_download: the views with ids that the code uses. No variables.
 */
public abstract class ViewDialogDownloadBinding extends ViewDataBinding {
  /**
   * Filled from slot 5 of the Impl's array.
   */
  @NonNull
  public final Button btnCancel;

  /**
   * Filled from slot 4.
   */
  @NonNull
  public final Button btnSave;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to every view it
   * references; it is filled from slot 10.
   */
  @NonNull
  public final Group groupOpen;

  /**
   * Also a Group, filled from slot 6; changing it acts on all of its referenced views at once.
   */
  @NonNull
  public final Group groupSave;

  @NonNull
  public final ImageView ivDirIcon;

  /**
   * Filled from slot 7.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBitmapPath;

  @NonNull
  public final TextView tvImagePath;

  /**
   * It is declared as a Button despite its prefix, and the Impl casts slot 9 to Button to match.
   */
  @NonNull
  public final Button tvOpen;

  /**
   * Filled from slot 1, the first view with an id.
   */
  @NonNull
  public final TextView tvSavePath;

  /**
   * The parameters keep the fields' order, and the subclass must pass its slots in exactly this
   * order. Several parameters share a type: three Buttons, two Groups and three TextViews. A wrong
   * order among those compiles but binds the wrong view.
   */
  protected ViewDialogDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnSave,
      Group groupOpen,
      Group groupSave,
      ImageView ivDirIcon,
      ProgressBar progressBar,
      TextView tvBitmapPath,
      TextView tvImagePath,
      Button tvOpen,
      TextView tvSavePath) {
    // The subclass passes 0 for _localFieldCount, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.groupOpen = groupOpen;
    this.groupSave = groupSave;
    this.ivDirIcon = ivDirIcon;
    this.progressBar = progressBar;
    this.tvBitmapPath = tvBitmapPath;
    this.tvImagePath = tvImagePath;
    this.tvOpen = tvOpen;
    this.tvSavePath = tvSavePath;
  }

  @NonNull
  public static ViewDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and then uses the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When root is null, the root
    // view's layout parameters from XML are not applied.
    return ViewDataBinding.<ViewDialogDownloadBinding>inflateInternal(inflater, R.layout.view_dialog_download, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the new tree is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // It passes a null parent and false, so the caller must add the returned root to a container.
    return ViewDataBinding.<ViewDialogDownloadBinding>inflateInternal(inflater, R.layout.view_dialog_download, null, false, component);
  }

  @NonNull
  public static ViewDialogDownloadBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ViewDialogDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a view_dialog_download tree; the result is cast to this type.
    return (ViewDialogDownloadBinding)bind(component, view, R.layout.view_dialog_download);
  }
}
