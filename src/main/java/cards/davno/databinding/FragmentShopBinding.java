/*
 * Holds typed references to the views of R.layout.fragment_shop and offers static factories that
 * inflate that layout or bind an existing view tree to it. Each inflate and bind overload without
 * a component supplies DataBindingUtil.getDefaultComponent and forwards to the overload that takes
 * one as an Object. Those overloads reach ViewDataBinding.inflateInternal or bind with the layout
 * id, and the library builds the concrete binding. The fields are final and set only by the
 * protected constructor, which receives views already found in the tree.
 */
package cards.davno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cards.davno.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.fragment_shop: the views with ids that the code uses. No variables.
 */
public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnOneTimePurchase;

  @NonNull
  public final Button btnSubsManagement;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout subsButtons;

  @NonNull
  public final LinearLayout subsInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so a subclass must pass
   * each view in the position of its own name.
   */
  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      Button btnCancel,
      Button btnContinue,
      Button btnOneTimePurchase,
      Button btnSubsManagement,
      ProgressBar progressBar,
      LinearLayout subsButtons,
      LinearLayout subsInfo,
      Toolbar toolbar,
      TextView tvDescription,
      TextView tvFreeTrial,
      TextView tvName,
      TextView tvPrice) {
    // _localFieldCount is the number of observed fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.btnOneTimePurchase = btnOneTimePurchase;
    this.btnSubsManagement = btnSubsManagement;
    this.progressBar = progressBar;
    this.subsButtons = subsButtons;
    this.subsInfo = subsInfo;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvFreeTrial = tvFreeTrial;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component, attaching only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call returns the binding for R.layout.fragment_shop typed as this class; root
    // and attachToRoot pass through unchanged.
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from fragment_shop rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
  }
}
