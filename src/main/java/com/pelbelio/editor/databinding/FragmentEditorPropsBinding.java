/*
 * Gives the props panel's close button, tab strip and page pager to callers as public fields, and
 * holds the view model that subclasses set. Callers get an instance from the static inflate
 * methods, which inflate fragment_editor_props and bind it, or from bind, which wraps a view
 * already inflated from that layout. The overloads without a component pass the default binding
 * component on.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
 * Binding for fragment_editor_props: the close button and the tab strip over the pager of the props pages.
 */
public abstract class FragmentEditorPropsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCloseProps;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Null until a subclass's setViewModel stores one; getViewModel returns whatever was last
   * stored.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the subclass watches; the
   * three views are stored as passed, with no null check.
   */
  protected FragmentEditorPropsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCloseProps, SlidingTabLayout tabLayout, ViewPager2 viewpager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseProps = btnCloseProps;
    this.tabLayout = tabLayout;
    this.viewpager2 = viewpager2;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentEditorPropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsBinding>inflateInternal(inflater, R.layout.fragment_editor_props, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params from the layout file are not applied
   * until it is added to a container.
   */
  @NonNull
  public static FragmentEditorPropsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsBinding>inflateInternal(inflater, R.layout.fragment_editor_props, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_editor_props instead of inflating a new one.
   */
  public static FragmentEditorPropsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorPropsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditorPropsBinding)bind(component, view, R.layout.fragment_editor_props);
  }
}
