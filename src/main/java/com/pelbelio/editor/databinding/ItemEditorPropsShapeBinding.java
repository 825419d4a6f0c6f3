/*
 * Holds the views of the item_editor_props_shape layout: a RelativeLayout root, which doubles as
 * wrapItem, and the iv_thumbnail ImageView. inflate creates the tree and adds it to a parent only
 * when asked. bind finds the thumbnail by id and raises a NullPointerException naming the resource
 * when it is missing.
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

public final class ItemEditorPropsShapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final RelativeLayout wrapItem;

  private ItemEditorPropsShapeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull RelativeLayout wrapItem) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.wrapItem = wrapItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same instance as wrapItem, since bind passes the root view in both positions.
    return rootView;
  }

  @NonNull
  public static ItemEditorPropsShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorPropsShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that parent only contributes layout params; the actual
    // attachment happens below.
    View root = inflater.inflate(R.layout.item_editor_props_shape, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorPropsShapeBinding bind(@NonNull View rootView) {
    int id;
    // Returning inside the block is the success path. The break skips to the error code with id
    // naming the view that was not found.
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout, or the cast throws ClassCastException.
      RelativeLayout wrapItem = (RelativeLayout) rootView;

      return new ItemEditorPropsShapeBinding((RelativeLayout) rootView, ivThumbnail, wrapItem);
    }
    // Resolves the id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
