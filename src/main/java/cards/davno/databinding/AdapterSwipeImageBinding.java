package cards.davno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cards.davno.R;

import cards.davno.ui.text_overlay.TextOverlayView;

/**
 * Binding for R.layout.adapter_swipe_image: the views with ids that the code uses. No variables.
 */
public abstract class AdapterSwipeImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPremiumIcon;

  @NonNull
  public final TextOverlayView textOverlayView;

  protected AdapterSwipeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      ImageView ivPremiumIcon,
      TextOverlayView textOverlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivPremiumIcon = ivPremiumIcon;
    this.textOverlayView = textOverlayView;
  }

  @NonNull
  public static AdapterSwipeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static AdapterSwipeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSwipeImageBinding>inflateInternal(inflater, R.layout.adapter_swipe_image, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSwipeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static AdapterSwipeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSwipeImageBinding>inflateInternal(inflater, R.layout.adapter_swipe_image, null, false, component);
  }

  @NonNull
  public static AdapterSwipeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static AdapterSwipeImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterSwipeImageBinding)bind(component, view, R.layout.adapter_swipe_image);
  }
}
