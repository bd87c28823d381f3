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
 * Binding for R.layout.fragment_gdpr_agreement: the views with ids that the code uses. No variables.
 */
public abstract class FragmentGdprAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvYes;

  protected FragmentGdprAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView tvNo,
      TextView tvText,
      TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvNo = tvNo;
    this.tvText = tvText;
    this.tvYes = tvYes;
  }

  @NonNull
  public static FragmentGdprAgreementBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentGdprAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGdprAgreementBinding>inflateInternal(inflater, R.layout.fragment_gdpr_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGdprAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentGdprAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGdprAgreementBinding>inflateInternal(inflater, R.layout.fragment_gdpr_agreement, null, false, component);
  }

  @NonNull
  public static FragmentGdprAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentGdprAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGdprAgreementBinding)bind(component, view, R.layout.fragment_gdpr_agreement);
  }
}
