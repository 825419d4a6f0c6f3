/*
 * Wraps the activity_scan_test layout with a ConstraintLayout root and no bound children, so
 * getRoot is its only accessor. Both inflate overloads inflate the layout and pass the root to
 * bind, which rejects null and casts the root.
 */
package com.pelbelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.app.R;

public final class ActivityScanTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityScanTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this step; it is attached by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanTestBinding bind(@NonNull View rootView) {
    // The @NonNull marker does not stop a null at runtime, so the explicit check throws with
    // "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout root to be a ConstraintLayout, or the cast throws.
    return new ActivityScanTestBinding((ConstraintLayout) rootView);
  }
}
