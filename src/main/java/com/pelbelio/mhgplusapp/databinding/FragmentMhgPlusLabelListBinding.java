/*
 * Declares typed handles for the fragment_mhg_plus_label_list layout: category and label-source
 * popups, a search bar, a swipe-refreshable RecyclerView, an empty-result wrapper and a filter
 * row. It also holds a MhgPlusLabelListFragmentViewModel slot whose setter a concrete subclass
 * supplies. Every static inflate and bind method ends in ViewDataBinding with this layout id,
 * using DataBindingUtil's default component when none is given.
 */
package com.pelbelio.mhgplusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbelio.libx.views.ArrowDownPopupView;
import com.pelbelio.libx.views.SearchBarView;
import com.pelbelio.mhgplusapp.R;
import com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListFragmentViewModel;

public abstract class FragmentMhgPlusLabelListBinding extends ViewDataBinding {
  @NonNull
  public final ArrowDownPopupView btnCategory;

  @NonNull
  public final ArrowDownPopupView btnLabelSource;

  @NonNull
  public final SearchBarView etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout wrapperEmptyResult;

  @NonNull
  public final LinearLayout wrapperFilter;

  /**
   * Set through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected MhgPlusLabelListFragmentViewModel mViewModel;

  /**
   * Views arrive already located by the subclass and are only stored here; _localFieldCount is the
   * number of observable fields that subclass registers with the base class.
   */
  protected FragmentMhgPlusLabelListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArrowDownPopupView btnCategory, ArrowDownPopupView btnLabelSource,
      SearchBarView etSearch, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      RelativeLayout wrapperEmptyResult, LinearLayout wrapperFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCategory = btnCategory;
    this.btnLabelSource = btnLabelSource;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.wrapperEmptyResult = wrapperEmptyResult;
    this.wrapperFilter = wrapperFilter;
  }

  public abstract void setViewModel(@Nullable MhgPlusLabelListFragmentViewModel viewModel);

  @Nullable
  public MhgPlusLabelListFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMhgPlusLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMhgPlusLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; when root is null no layout
    // parameters come from a parent.
    return ViewDataBinding.<FragmentMhgPlusLabelListBinding>inflateInternal(inflater, R.layout.fragment_mhg_plus_label_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMhgPlusLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMhgPlusLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, for callers that add the view to a hierarchy
    // themselves.
    return ViewDataBinding.<FragmentMhgPlusLabelListBinding>inflateInternal(inflater, R.layout.fragment_mhg_plus_label_list, null, false, component);
  }

  public static FragmentMhgPlusLabelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMhgPlusLabelListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper checks the view's tag for this layout and throws IllegalArgumentException on any
    // tag other than fragment_mhg_plus_label_list_0, so the cast only ever sees the fragment
    // binding.
    return (FragmentMhgPlusLabelListBinding)bind(component, view, R.layout.fragment_mhg_plus_label_list);
  }
}
