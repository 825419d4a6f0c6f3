/*
 * Gives typed access to the views of the fragment_editor_props_layout layout: eight alignment
 * image views, four more image views named for up, down, top and bottom, four RepeatImageButton
 * move controls and two text views, plus a bindable EditorViewModel slot. The static inflate and
 * bind factories pass the layout id to ViewDataBinding, which returns the concrete subclass that
 * hands each view to the constructor. After construction the view fields never change. Only the
 * view model slot is written, through the abstract setViewModel.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;
import com.pelbelio.editor.views.RepeatImageButton;

public abstract class FragmentEditorPropsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAlignBottom;

  @NonNull
  public final ImageView btnAlignHorizontalCenter;

  @NonNull
  public final ImageView btnAlignHorizontalPercent;

  @NonNull
  public final ImageView btnAlignLeft;

  @NonNull
  public final ImageView btnAlignRight;

  @NonNull
  public final ImageView btnAlignTop;

  @NonNull
  public final ImageView btnAlignVerticalCenter;

  @NonNull
  public final ImageView btnAlignVerticalPercent;

  @NonNull
  public final ImageView btnBottom;

  @NonNull
  public final ImageView btnDown;

  /**
   * The four move controls are RepeatImageButton, a project view type, while the other buttons are
   * plain ImageViews.
   */
  @NonNull
  public final RepeatImageButton btnMoveDown;

  @NonNull
  public final RepeatImageButton btnMoveLeft;

  @NonNull
  public final RepeatImageButton btnMoveRight;

  @NonNull
  public final RepeatImageButton btnMoveUp;

  @NonNull
  public final ImageView btnTop;

  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final TextView moveTitle;

  @NonNull
  public final TextView title;

  /**
   * Set only by the subclass's setViewModel; getViewModel returns null before that call.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  protected FragmentEditorPropsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAlignBottom, ImageView btnAlignHorizontalCenter,
      ImageView btnAlignHorizontalPercent, ImageView btnAlignLeft, ImageView btnAlignRight,
      ImageView btnAlignTop, ImageView btnAlignVerticalCenter, ImageView btnAlignVerticalPercent,
      ImageView btnBottom, ImageView btnDown, RepeatImageButton btnMoveDown,
      RepeatImageButton btnMoveLeft, RepeatImageButton btnMoveRight, RepeatImageButton btnMoveUp,
      ImageView btnTop, ImageView btnUp, TextView moveTitle, TextView title) {
    // Passes the local field count through; the views arrive in the order the subclass reads them
    // from its mapped slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlignBottom = btnAlignBottom;
    this.btnAlignHorizontalCenter = btnAlignHorizontalCenter;
    this.btnAlignHorizontalPercent = btnAlignHorizontalPercent;
    this.btnAlignLeft = btnAlignLeft;
    this.btnAlignRight = btnAlignRight;
    this.btnAlignTop = btnAlignTop;
    this.btnAlignVerticalCenter = btnAlignVerticalCenter;
    this.btnAlignVerticalPercent = btnAlignVerticalPercent;
    this.btnBottom = btnBottom;
    this.btnDown = btnDown;
    this.btnMoveDown = btnMoveDown;
    this.btnMoveLeft = btnMoveLeft;
    this.btnMoveRight = btnMoveRight;
    this.btnMoveUp = btnMoveUp;
    this.btnTop = btnTop;
    this.btnUp = btnUp;
    this.moveTitle = moveTitle;
    this.title = title;
  }

  /**
   * Abstract so that the concrete binding decides what assigning the view model triggers.
   */
  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditorPropsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need only an inflater, a
    // parent and the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root supplies layout params but the tree
    // stays unattached.
    return ViewDataBinding.<FragmentEditorPropsLayoutBinding>inflateInternal(inflater, R.layout.fragment_editor_props_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditorPropsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the returned tree is detached and has no parent layout
    // params.
    return ViewDataBinding.<FragmentEditorPropsLayoutBinding>inflateInternal(inflater, R.layout.fragment_editor_props_layout, null, false, component);
  }

  @NonNull
  public static FragmentEditorPropsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from this layout; the result is cast back to this
    // type.
    return (FragmentEditorPropsLayoutBinding)bind(component, view, R.layout.fragment_editor_props_layout);
  }
}
