package cards.davno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cards.davno.R;

/**
 * Binding for R.layout.fragment_gdpr_result: the views with ids that the code uses. No variables.
 */
public abstract class FragmentGdprResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layClose;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvText;

  protected FragmentGdprResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      LinearLayout layClose,
      TextView tvClose,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layClose = layClose;
    this.tvClose = tvClose;
    this.tvText = tvText;
  }

  @NonNull
  public static FragmentGdprResultBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentGdprResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGdprResultBinding>inflateInternal(inflater, R.layout.fragment_gdpr_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGdprResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentGdprResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGdprResultBinding>inflateInternal(inflater, R.layout.fragment_gdpr_result, null, false, component);
  }

  @NonNull
  public static FragmentGdprResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentGdprResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGdprResultBinding)bind(component, view, R.layout.fragment_gdpr_result);
  }
}
