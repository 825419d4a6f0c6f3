/*
 * Wraps a view tree inflated from dialog_editor_props_text, whose root must be a LinearLayout, and
 * exposes its TextView btnOk and EditText etText as final fields. Both inflate overloads end in
 * bind, which looks the two children up by id and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelio.editor.R;

public final class DialogEditorPropsTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etText;

  private DialogEditorPropsTextBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull EditText etText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etText = etText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditorPropsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditorPropsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The add
    // happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_editor_props_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditorPropsTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the return and lands at the throw with id still holding the failed lookup.
    // If btn_ok is found but et_text is not, the message names et_text.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      return new DialogEditorPropsTextBinding((LinearLayout) rootView, btnOk, etText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
