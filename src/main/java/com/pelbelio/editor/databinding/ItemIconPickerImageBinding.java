/*
 * Holds the views of the item_icon_picker_image layout: a RelativeLayout root, which is also
 * exposed as wrapItem, and the iv_thumbnail ImageView. inflate creates the view tree and attaches
 * it to parent only on request. bind looks the thumbnail up by id and throws a
 * NullPointerException naming the id when it cannot be found.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelio.editor.R;

public final class ItemIconPickerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final RelativeLayout wrapItem;

  private ItemIconPickerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull RelativeLayout wrapItem) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.wrapItem = wrapItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as wrapItem.
    return rootView;
  }

  @NonNull
  public static ItemIconPickerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconPickerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params without adding it yet.
    View root = inflater.inflate(R.layout.item_icon_picker_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconPickerImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block returns on success. A failed lookup breaks out to the error path with id
    // left at the missing view's id.
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout wrapItem = (RelativeLayout) rootView;

      return new ItemIconPickerImageBinding((RelativeLayout) rootView, ivThumbnail, wrapItem);
    }
    // Converts the id into a resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
