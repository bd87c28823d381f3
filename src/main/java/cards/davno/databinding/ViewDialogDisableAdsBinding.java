package cards.davno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cards.davno.R;

/**
 * Binding for R.layout.view_dialog_disable_ads: the views with ids that the code uses. No variables.
 */
public abstract class ViewDialogDisableAdsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinueWithAds;

  @NonNull
  public final Button btnRemoveAds;

  @NonNull
  public final TextView tvMessage;

  protected ViewDialogDisableAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinueWithAds,
      Button btnRemoveAds,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueWithAds = btnContinueWithAds;
    this.btnRemoveAds = btnRemoveAds;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ViewDialogDisableAdsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ViewDialogDisableAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDialogDisableAdsBinding>inflateInternal(inflater, R.layout.view_dialog_disable_ads, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogDisableAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewDialogDisableAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDialogDisableAdsBinding>inflateInternal(inflater, R.layout.view_dialog_disable_ads, null, false, component);
  }

  @NonNull
  public static ViewDialogDisableAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ViewDialogDisableAdsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewDialogDisableAdsBinding)bind(component, view, R.layout.view_dialog_disable_ads);
  }
}
