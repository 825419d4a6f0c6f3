/*
 * Declares the typed handle for the font-wrap layout: the tab strip and the ViewPager2 it labels
 * are public final views, and a bindable view model is held for subclasses to set. Every static
 * inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_editor_props_font_wrap, so the library builds the matching implementation
 * class rather than this abstract one. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are deprecated.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;

/**
 * Binding for fragment_editor_props_font_wrap: a tab per font category over their pages.
 */
public abstract class FragmentEditorPropsFontWrapBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Written by the implementation's setViewModel and returned as is by getViewModel; it stays null
   * until a view model is set.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  protected FragmentEditorPropsFontWrapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditorPropsFontWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsFontWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsFontWrapBinding>inflateInternal(inflater, R.layout.fragment_editor_props_font_wrap, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditorPropsFontWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsFontWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and the caller adds it
    // wherever it belongs.
    return ViewDataBinding.<FragmentEditorPropsFontWrapBinding>inflateInternal(inflater, R.layout.fragment_editor_props_font_wrap, null, false, component);
  }

  public static FragmentEditorPropsFontWrapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorPropsFontWrapBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type, so the cast narrows it to this
    // layout's binding.
    return (FragmentEditorPropsFontWrapBinding)bind(component, view, R.layout.fragment_editor_props_font_wrap);
  }
}
