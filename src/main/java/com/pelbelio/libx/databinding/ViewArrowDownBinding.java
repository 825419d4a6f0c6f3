/*
 * Binds the view_arrow_down layout, which is inflated directly into a caller-supplied parent
 * rather than having a root of its own. The binding's root is that parent, and bind searches it
 * for a text view, a clear icon and a LinearLayout wrapper, throwing if any is absent.
 */
package com.pelbelio.libx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelio.libx.R;

public final class ViewArrowDownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView etSearchInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout wrapper;

  private ViewArrowDownBinding(@NonNull View rootView, @NonNull TextView etSearchInput,
      @NonNull ImageView ivClear, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.ivClear = ivClear;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArrowDownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with an exception named parent before any inflation, since the layout
    // has nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated content to parent, so bind can
    // then find the children inside parent.
    inflater.inflate(R.layout.view_arrow_down, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewArrowDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is et_search_input, ivClear, wrapper; id keeps the first missing one for
    // the message below.
    missingId: {
      id = R.id.et_search_input;
      TextView etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type is accepted as the root.
      return new ViewArrowDownBinding(rootView, etSearchInput, ivClear, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
