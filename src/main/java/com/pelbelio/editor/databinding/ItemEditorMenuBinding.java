/*
 * Base binding type for item_editor_menu. It holds the icon and title views plus the bindable
 * EditorMenu, whose setter a subclass implements to push the menu's values into those views. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_editor_menu. The overloads without a component argument pass DataBindingUtil's
 * default component.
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
import com.pelbelio.editor.data.EditorMenu;

/**
 * Binding for item_editor_menu: the menu's icon and its type's title.
 */
public abstract class ItemEditorMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through setMenu and read back by getMenu; it is null until a menu is bound.
   */
  @Bindable
  protected EditorMenu mMenu;

  protected ItemEditorMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * ItemEditorMenuBindingImpl stores the menu in mMenu and requests a rebind rather than touching
   * the views at once.
   */
  public abstract void setMenu(@Nullable EditorMenu menu);

  @Nullable
  public EditorMenu getMenu() {
    return mMenu;
  }

  @NonNull
  public static ItemEditorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for the inflated tree;
    // the result is typed to this base.
    return ViewDataBinding.<ItemEditorMenuBinding>inflateInternal(inflater, R.layout.item_editor_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditorMenuBinding>inflateInternal(inflater, R.layout.item_editor_menu, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view is the root of an item_editor_menu tree.
   */
  public static ItemEditorMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEditorMenuBinding)bind(component, view, R.layout.item_editor_menu);
  }
}
