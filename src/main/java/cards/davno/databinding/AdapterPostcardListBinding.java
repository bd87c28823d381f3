package cards.davno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cards.davno.R;

/**
 * Binding for R.layout.adapter_postcard_list: the views with ids that the code uses. No variables.
 */
public abstract class AdapterPostcardListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivAnimatedIcon;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final TextView textView1;

  protected AdapterPostcardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1,
      ImageView ivAnimatedIcon,
      ImageView ivSticker,
      TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.ivAnimatedIcon = ivAnimatedIcon;
    this.ivSticker = ivSticker;
    this.textView1 = textView1;
  }

  @NonNull
  public static AdapterPostcardListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AdapterPostcardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPostcardListBinding>inflateInternal(inflater, R.layout.adapter_postcard_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPostcardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static AdapterPostcardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPostcardListBinding>inflateInternal(inflater, R.layout.adapter_postcard_list, null, false, component);
  }

  @NonNull
  public static AdapterPostcardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static AdapterPostcardListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterPostcardListBinding)bind(component, view, R.layout.adapter_postcard_list);
  }
}
