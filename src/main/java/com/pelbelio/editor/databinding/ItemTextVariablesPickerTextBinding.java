/*
 * Holds the views of the item_text_variables_picker_text layout: a RelativeLayout root, also
 * exposed as wrapItem, and the tv_name TextView. inflate builds the tree and adds it to parent
 * only when requested. bind finds tv_name by id and throws a NullPointerException naming the id if
 * the view is absent.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelio.editor.R;

public final class ItemTextVariablesPickerTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout wrapItem;

  private ItemTextVariablesPickerTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvName, @NonNull RelativeLayout wrapItem) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.wrapItem = wrapItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same instance as wrapItem.
    return rootView;
  }

  @NonNull
  public static ItemTextVariablesPickerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextVariablesPickerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but does not attach; attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.item_text_variables_picker_text, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextVariablesPickerTextBinding bind(@NonNull View rootView) {
    int id;
    // Returning inside the labeled block is the success path. break leaves id holding the id that
    // failed, for the error message.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout wrapItem = (RelativeLayout) rootView;

      return new ItemTextVariablesPickerTextBinding((RelativeLayout) rootView, tvName, wrapItem);
    }
    // Maps the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
