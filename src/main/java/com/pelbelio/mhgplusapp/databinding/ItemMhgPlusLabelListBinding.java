/*
 * Base type for the label list item binding. It holds the image view, the name and size text
 * views, and a bindable Label that subclasses set through setLabel. Its static inflate and bind
 * helpers go through ViewDataBinding with the item layout id, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.pelbelio.mhgplusapp.databinding;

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

import com.pelbelio.editor.data.Label;
import com.pelbelio.mhgplusapp.R;

public abstract class ItemMhgPlusLabelListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Protected so the implementing subclass's setLabel can write it, while getLabel reads it back.
   */
  @Bindable
  protected Label mLabel;

  /**
   * The local field count is the number of observable fields the subclass tracks for change
   * callbacks.
   */
  protected ItemMhgPlusLabelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvName, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  /**
   * The implementation stores the label, marks it dirty and requests a rebind.
   */
  public abstract void setLabel(@Nullable Label label);

  @Nullable
  public Label getLabel() {
    return mLabel;
  }

  @NonNull
  public static ItemMhgPlusLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMhgPlusLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemMhgPlusLabelListBinding>inflateInternal(inflater, R.layout.item_mhg_plus_label_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMhgPlusLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMhgPlusLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so parent layout parameters are not applied and the view is not
    // attached.
    return ViewDataBinding.<ItemMhgPlusLabelListBinding>inflateInternal(inflater, R.layout.item_mhg_plus_label_list, null, false, component);
  }

  public static ItemMhgPlusLabelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMhgPlusLabelListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this item layout in a binding, checking it against the
    // layout id.
    return (ItemMhgPlusLabelListBinding)bind(component, view, R.layout.item_mhg_plus_label_list);
  }
}
