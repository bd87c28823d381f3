/*
 * Holds typed references to the views of R.layout.fragment_single_postcard and offers static
 * factories that inflate the layout or bind an existing tree. The views include two Guidelines, a
 * ViewPager2, a FlexboxLayout, a BannerView and several TextViews. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent and forward to the Object-typed overload, which calls
 * inflateInternal or bind with the layout id. The protected constructor is the only writer of the
 * final fields, so only a subclass or same-package code supplies the views.
 */
package cards.davno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cards.davno.R;

import com.appodeal.ads.BannerView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for R.layout.fragment_single_postcard: the views with ids that the code uses. No variables.
 */
public abstract class FragmentSinglePostcardBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  /**
   * Guideline is a ConstraintLayout helper that positions other views and draws nothing.
   */
  @NonNull
  public final Guideline imageLeftField;

  @NonNull
  public final Guideline imageRightField;

  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final BannerView singleCardBannerView;

  @NonNull
  public final FlexboxLayout tagBox;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFacebookShare;

  @NonNull
  public final TextView tvMessengerShare;

  @NonNull
  public final TextView tvShare;

  /**
   * Parameters follow alphabetical field order, so header comes first even though its layout slot
   * is 3.
   */
  protected FragmentSinglePostcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header,
      Guideline imageLeftField,
      Guideline imageRightField,
      ViewPager2 imageViewPager,
      BannerView singleCardBannerView,
      FlexboxLayout tagBox,
      TextView tvBack,
      TextView tvDownload,
      TextView tvFacebookShare,
      TextView tvMessengerShare,
      TextView tvShare) {
    // Passes the observed-field count to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.imageLeftField = imageLeftField;
    this.imageRightField = imageRightField;
    this.imageViewPager = imageViewPager;
    this.singleCardBannerView = singleCardBannerView;
    this.tagBox = tagBox;
    this.tvBack = tvBack;
    this.tvDownload = tvDownload;
    this.tvFacebookShare = tvFacebookShare;
    this.tvMessengerShare = tvMessengerShare;
    this.tvShare = tvShare;
  }

  @NonNull
  public static FragmentSinglePostcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSinglePostcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_single_postcard through DataBindingUtil and
    // returns the binding typed as this class.
    return ViewDataBinding.<FragmentSinglePostcardBinding>inflateInternal(inflater, R.layout.fragment_single_postcard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSinglePostcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that inflates with no parent and attachToRoot false, so the returned
    // root stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSinglePostcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSinglePostcardBinding>inflateInternal(inflater, R.layout.fragment_single_postcard, null, false, component);
  }

  @NonNull
  public static FragmentSinglePostcardBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_single_postcard tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentSinglePostcardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSinglePostcardBinding)bind(component, view, R.layout.fragment_single_postcard);
  }
}
