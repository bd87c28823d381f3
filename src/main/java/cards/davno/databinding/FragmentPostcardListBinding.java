package cards.davno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cards.davno.R;

import com.appodeal.ads.BannerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.fragment_postcard_list: the views with ids that the code uses. No variables.
 */
public abstract class FragmentPostcardListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BannerView listBannerView;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentPostcardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      BannerView listBannerView,
      RecyclerView rvCards,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.listBannerView = listBannerView;
    this.rvCards = rvCards;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPostcardListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentPostcardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostcardListBinding>inflateInternal(inflater, R.layout.fragment_postcard_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostcardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentPostcardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostcardListBinding>inflateInternal(inflater, R.layout.fragment_postcard_list, null, false, component);
  }

  @NonNull
  public static FragmentPostcardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentPostcardListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPostcardListBinding)bind(component, view, R.layout.fragment_postcard_list);
  }
}
