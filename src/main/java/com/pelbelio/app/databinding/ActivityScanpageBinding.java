/*
 * Binds the activity_scanpage layout: a LinearLayout root with two FrameLayout containers,
 * fragment_scan_container and fragment_webview_container. The inflate overloads inflate the layout
 * and hand the root to bind. bind finds both containers by id and returns a binding only when both
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pelbelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelio.app.R;

public final class ActivityScanpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentScanContainer;

  @NonNull
  public final FrameLayout fragmentWebviewContainer;

  private ActivityScanpageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentScanContainer, @NonNull FrameLayout fragmentWebviewContainer) {
    this.rootView = rootView;
    this.fragmentScanContainer = fragmentScanContainer;
    this.fragmentWebviewContainer = fragmentWebviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches the root, for instance through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, inflation takes layout params from it but does not attach; attaching happens
    // below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_scanpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanpageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The scan container is looked up first, so it is the id reported when both containers are
      // absent.
      id = R.id.fragment_scan_container;
      FrameLayout fragmentScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScanContainer == null) {
        break missingId;
      }

      id = R.id.fragment_webview_container;
      FrameLayout fragmentWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebviewContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityScanpageBinding((LinearLayout) rootView, fragmentScanContainer,
          fragmentWebviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
