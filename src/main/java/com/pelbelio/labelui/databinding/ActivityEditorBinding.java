/*
 * Holds typed references to the views of the activity_editor layout (a back ImageButton, a
 * fragment container, and two loading overlays with progress bars and status text) plus the
 * EditorActivityViewModel they bind to. Instances come only from the static inflate and bind
 * methods, which hand the layout id to ViewDataBinding. A concrete subclass supplies setViewModel
 * and decides how the model reaches these views.
 */
package com.pelbelio.labelui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.viewmodel.EditorActivityViewModel;
import com.pelbelio.labelui.R;

public abstract class ActivityEditorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar pbInitLoading;

  @NonNull
  public final ProgressBar pbStateLoading;

  @NonNull
  public final RelativeLayout stateWrapper;

  @NonNull
  public final TextView tvInitError;

  @NonNull
  public final TextView tvLoadingState;

  @NonNull
  public final LinearLayout wrapperInitLoadingState;

  @NonNull
  public final RelativeLayout wrapperLoadingState;

  @Bindable
  protected EditorActivityViewModel mViewModel;

  /**
   * Views arrive already resolved from the inflated hierarchy and are stored once in final fields,
   * so callers can keep them for the binding's whole lifetime.
   */
  protected ActivityEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, FrameLayout fragmentContainer, ProgressBar pbInitLoading,
      ProgressBar pbStateLoading, RelativeLayout stateWrapper, TextView tvInitError,
      TextView tvLoadingState, LinearLayout wrapperInitLoadingState,
      RelativeLayout wrapperLoadingState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.fragmentContainer = fragmentContainer;
    this.pbInitLoading = pbInitLoading;
    this.pbStateLoading = pbStateLoading;
    this.stateWrapper = stateWrapper;
    this.tvInitError = tvInitError;
    this.tvLoadingState = tvLoadingState;
    this.wrapperInitLoadingState = wrapperInitLoadingState;
    this.wrapperLoadingState = wrapperLoadingState;
  }

  public abstract void setViewModel(@Nullable EditorActivityViewModel viewModel);

  @Nullable
  public EditorActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_editor and builds the matching binding in one step; when
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ActivityEditorBinding>inflateInternal(inflater, R.layout.activity_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new hierarchy stays detached and the caller must attach
    // binding.getRoot() itself.
    return ViewDataBinding.<ActivityEditorBinding>inflateInternal(inflater, R.layout.activity_editor, null, false, component);
  }

  public static ActivityEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already-inflated view; the cast holds because the
    // layout id fixes which binding type is produced.
    return (ActivityEditorBinding)bind(component, view, R.layout.activity_editor);
  }
}
