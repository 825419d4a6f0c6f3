/*
 * Declares the typed view handles and the view-model slot for the activity_mhg_plus_label_list
 * layout, leaving setViewModel to a concrete subclass. Every static inflate and bind method ends
 * in ViewDataBinding.inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component when none is passed. The constructor receives views the subclass has already located
 * and only stores them.
 */
package com.pelbelio.mhgplusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.mhgplusapp.R;
import com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListActivityViewModel;

public abstract class ActivityMhgPlusLabelListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnNewLabel;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView ivMessage;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; stays null until set.
   */
  @Bindable
  protected MhgPlusLabelListActivityViewModel mViewModel;

  @NonNull
  public final RelativeLayout wrapperLoading;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * ActivityMhgPlusLabelListBindingImpl passes 3.
   */
  protected ActivityMhgPlusLabelListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, TextView btnNewLabel, FrameLayout flContainer,
      TextView ivMessage, RelativeLayout wrapperLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNewLabel = btnNewLabel;
    this.flContainer = flContainer;
    this.ivMessage = ivMessage;
    this.wrapperLoading = wrapperLoading;
  }

  public abstract void setViewModel(@Nullable MhgPlusLabelListActivityViewModel viewModel);

  @Nullable
  public MhgPlusLabelListActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMhgPlusLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both forms inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMhgPlusLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMhgPlusLabelListBinding>inflateInternal(inflater, R.layout.activity_mhg_plus_label_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMhgPlusLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMhgPlusLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is unattached and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<ActivityMhgPlusLabelListBinding>inflateInternal(inflater, R.layout.activity_mhg_plus_label_list, null, false, component);
  }

  public static ActivityMhgPlusLabelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMhgPlusLabelListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper, which for this layout id throws IllegalArgumentException
    // unless the view carries the activity_mhg_plus_label_list_0 tag.
    return (ActivityMhgPlusLabelListBinding)bind(component, view, R.layout.activity_mhg_plus_label_list);
  }
}
