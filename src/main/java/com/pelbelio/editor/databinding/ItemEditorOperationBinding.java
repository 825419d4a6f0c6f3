/*
 * Base binding type for item_editor_operation. It holds the icon and title views and the bindable
 * EditorOperation, which a subclass turns into view values through setOperation. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_editor_operation. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.data.EditorOperation;

/**
 * Binding for item_editor_operation: the operation's icon and title, tinted by its state.
 */
public abstract class ItemEditorOperationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getOperation; it is null until a subclass's setOperation stores an operation.
   */
  @Bindable
  protected EditorOperation mOperation;

  protected ItemEditorOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * The work is left to a subclass; this base keeps only the field and the view references.
   */
  public abstract void setOperation(@Nullable EditorOperation operation);

  @Nullable
  public EditorOperation getOperation() {
    return mOperation;
  }

  /**
   * With attachToRoot true the inflated view is added to root. Either way, the binding wraps the
   * layout's own root view.
   */
  @NonNull
  public static ItemEditorOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the three-argument overload above is the one that supplies the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ItemEditorOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditorOperationBinding>inflateInternal(inflater, R.layout.item_editor_operation, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the view is inflated detached, and layout params from a parent are not
   * applied.
   */
  @NonNull
  public static ItemEditorOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditorOperationBinding>inflateInternal(inflater, R.layout.item_editor_operation, null, false, component);
  }

  public static ItemEditorOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_editor_operation tree.
    return (ItemEditorOperationBinding)bind(component, view, R.layout.item_editor_operation);
  }
}
