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

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.fragment_other_apps: the views with ids that the code uses. No variables.
 */
public abstract class FragmentOtherAppsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvOtherApps;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentOtherAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      RecyclerView rvOtherApps,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.rvOtherApps = rvOtherApps;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherAppsBinding>inflateInternal(inflater, R.layout.fragment_other_apps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherAppsBinding>inflateInternal(inflater, R.layout.fragment_other_apps, null, false, component);
  }

  @NonNull
  public static FragmentOtherAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentOtherAppsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOtherAppsBinding)bind(component, view, R.layout.fragment_other_apps);
  }
}
