/*
 * Declares the data-binding holder for the fragment_editor layout: twenty public view fields and a
 * bindable EditorViewModel. The class is abstract. Each static inflate or bind overload passes
 * R.layout.fragment_editor to ViewDataBinding, which returns a subclass such as
 * FragmentEditorBindingImpl; that subclass fills the fields through the protected constructor.
 * After creation a caller supplies the model with setViewModel, whose implementation records it
 * and schedules the views to be refreshed from it.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;

/**
 * Extends ViewDataBinding rather than ViewBinding, so besides holding views it observes model data
 * and rebinds. The view fields are final and set once in the constructor.
 */
public abstract class FragmentEditorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final FrameLayout btnScale;

  @NonNull
  public final ImageButton btnSetting;

  @NonNull
  public final FrameLayout drawingCanvasContainer;

  @NonNull
  public final LinearLayout editorActionbarWrapper;

  @NonNull
  public final ConstraintLayout editorBottomOperationWrapper;

  @NonNull
  public final ConstraintLayout editorOperationBarWrapper;

  @NonNull
  public final ImageView icPrinterDisconnect;

  @NonNull
  public final TextView printButton;

  @NonNull
  public final ConstraintLayout printButtonWrapper;

  @NonNull
  public final ImageView printIcon;

  @NonNull
  public final FrameLayout propsContainer;

  @NonNull
  public final RecyclerView rvEditorMenu;

  @NonNull
  public final RecyclerView rvEditorOperation;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ConstraintLayout saveButtonWrapper;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvScale;

  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * _localFieldCount is how many observable values the base class tracks for this layout.
   * Subclasses must pass the views in exactly this parameter order, since each argument is stored
   * in the matching field.
   */
  protected FragmentEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnMore, FrameLayout btnScale, ImageButton btnSetting,
      FrameLayout drawingCanvasContainer, LinearLayout editorActionbarWrapper,
      ConstraintLayout editorBottomOperationWrapper,
      ConstraintLayout editorOperationBarWrapper, ImageView icPrinterDisconnect,
      TextView printButton, ConstraintLayout printButtonWrapper, ImageView printIcon,
      FrameLayout propsContainer, RecyclerView rvEditorMenu, RecyclerView rvEditorOperation,
      TextView saveButton, ConstraintLayout saveButtonWrapper, ImageView saveIcon,
      TextView tvLabelTitle, TextView tvScale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.btnScale = btnScale;
    this.btnSetting = btnSetting;
    this.drawingCanvasContainer = drawingCanvasContainer;
    this.editorActionbarWrapper = editorActionbarWrapper;
    this.editorBottomOperationWrapper = editorBottomOperationWrapper;
    this.editorOperationBarWrapper = editorOperationBarWrapper;
    this.icPrinterDisconnect = icPrinterDisconnect;
    this.printButton = printButton;
    this.printButtonWrapper = printButtonWrapper;
    this.printIcon = printIcon;
    this.propsContainer = propsContainer;
    this.rvEditorMenu = rvEditorMenu;
    this.rvEditorOperation = rvEditorOperation;
    this.saveButton = saveButton;
    this.saveButtonWrapper = saveButtonWrapper;
    this.saveIcon = saveIcon;
    this.tvLabelTitle = tvLabelTitle;
    this.tvScale = tvScale;
  }

  /**
   * Abstract so the implementation can also set a dirty flag and request a rebind; assigning
   * mViewModel directly would not schedule any refresh.
   */
  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // ViewDataBinding inflates the layout, attaches it when asked, and returns the binding for
    // that layout id. The component supplies any instance binding adapters.
    return ViewDataBinding.<FragmentEditorBinding>inflateInternal(inflater, R.layout.fragment_editor, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent, so the result is detached and has no parent-derived layout
    // params.
    return ViewDataBinding.<FragmentEditorBinding>inflateInternal(inflater, R.layout.fragment_editor, null, false, component);
  }

  @NonNull
  public static FragmentEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_editor, because bind maps the
    // view to a binding by that layout id.
    return (FragmentEditorBinding)bind(component, view, R.layout.fragment_editor);
  }
}
