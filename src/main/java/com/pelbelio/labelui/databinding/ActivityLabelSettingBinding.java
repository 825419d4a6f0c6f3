/*
 * Wraps the activity_label_setting layout, whose root is itself the FrameLayout container, so
 * getRoot and flContainer name the same view. inflate builds the hierarchy and then bind wraps it.
 */
package com.pelbelio.labelui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.labelui.R;

public final class ActivityLabelSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityLabelSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so during inflation the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_label_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelSettingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Runs despite @NonNull, so a null from a Java caller fails with a named exception.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a FrameLayout.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActivityLabelSettingBinding((FrameLayout) rootView, flContainer);
  }
}
