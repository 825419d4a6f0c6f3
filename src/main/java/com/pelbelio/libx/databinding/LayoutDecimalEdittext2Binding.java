/*
 * Holds typed references to the add and subtract image buttons and the middle count EditText of
 * the layout_decimal_edittext_2 layout, whose root is a LinearLayout. The inflate overloads and
 * bind follow the same path as the other bindings: inflate the layout, then look up each required
 * child by ID, or throw naming the first one that is missing.
 */
package com.pelbelio.libx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelio.libx.R;

public final class LayoutDecimalEdittext2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView printButtonAdd;

  @NonNull
  public final ImageView printButtonSub;

  @NonNull
  public final EditText printMiddleCount;

  /**
   * The same object as rootView, not a child view; getRoot and this field return one LinearLayout.
   */
  @NonNull
  public final LinearLayout printRoot;

  private LayoutDecimalEdittext2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView printButtonAdd, @NonNull ImageView printButtonSub,
      @NonNull EditText printMiddleCount, @NonNull LinearLayout printRoot) {
    this.rootView = rootView;
    this.printButtonAdd = printButtonAdd;
    this.printButtonSub = printButtonSub;
    this.printMiddleCount = printMiddleCount;
    this.printRoot = printRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDecimalEdittext2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDecimalEdittext2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps attaching as a separate step while parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_decimal_edittext_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDecimalEdittext2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the first missing view; the checks
    // run add, sub, then middle count, and stop at the first miss.
    missingId: {
      id = R.id.print_button_add;
      ImageView printButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (printButtonAdd == null) {
        break missingId;
      }

      id = R.id.print_button_sub;
      ImageView printButtonSub = ViewBindings.findChildViewById(rootView, id);
      if (printButtonSub == null) {
        break missingId;
      }

      id = R.id.print_middle_count;
      EditText printMiddleCount = ViewBindings.findChildViewById(rootView, id);
      if (printMiddleCount == null) {
        break missingId;
      }

      // The root itself fills printRoot, so there is no lookup or missing-ID check for it; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout printRoot = (LinearLayout) rootView;

      return new LayoutDecimalEdittext2Binding((LinearLayout) rootView, printButtonAdd,
          printButtonSub, printMiddleCount, printRoot);
    }
    // The exception message carries the resource name of the missing ID instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
