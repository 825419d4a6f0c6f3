/*
 * Binds the view_search_bar layout, which is inflated straight into a required parent that then
 * serves as the binding's root. bind finds the search button text view, the input EditText, the
 * clear icon and the search icon by ID; the first one missing stops the search and raises an
 * exception that names it.
 */
package com.pelbelio.libx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelio.libx.R;

public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearchIcon;

  private ViewSearchBarBinding(@NonNull View rootView, @NonNull TextView btnSearch,
      @NonNull EditText etSearchInput, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearchIcon) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearchInput = etSearchInput;
    this.ivClear = ivClear;
    this.ivSearchIcon = ivSearchIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with a message of parent, before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added to parent, which is why bind is given parent rather than the
    // return value.
    inflater.inflate(R.layout.view_search_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run btn_search, et_search_input, iv_clear, iv_search_icon; id is updated first so a
    // break leaves it naming the missing view.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, unlike bindings whose layouts own their
      // root.
      return new ViewSearchBarBinding(rootView, btnSearch, etSearchInput, ivClear, ivSearchIcon);
    }
    // getResourceName turns the ID into package:id/entry so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
