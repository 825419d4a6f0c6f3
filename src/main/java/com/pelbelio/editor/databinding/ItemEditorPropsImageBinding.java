/*
 * Holds the views of the item_editor_props_image layout: a RelativeLayout root, which is also
 * exposed as wrapItem, and the iv_thumbnail ImageView. inflate builds the view tree and optionally
 * attaches it to a parent. bind looks up the thumbnail by id and throws a NullPointerException
 * naming the missing id when it is absent.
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

public final class ItemEditorPropsImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final RelativeLayout wrapItem;

  private ItemEditorPropsImageBinding(@NonNull RelativeLayout rootView,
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
  public static ItemEditorPropsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorPropsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.item_editor_props_image, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorPropsImageBinding bind(@NonNull View rootView) {
    int id;
    // The success path returns from inside the labeled block. A failed lookup breaks out with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout wrapItem = (RelativeLayout) rootView;

      return new ItemEditorPropsImageBinding((RelativeLayout) rootView, ivThumbnail, wrapItem);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
