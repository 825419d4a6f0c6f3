/*
 * Binds the activity_custom_scan_with_fragment layout, with its LinearLayout root and two
 * FrameLayout children, fragment_result_container and fragment_scan_container. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up both containers by id and
 * constructs the binding only when both are found; otherwise it throws naming the missing id.
 * Callers read the containers from the public fields and the root from getRoot.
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

public final class ActivityCustomScanWithFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentResultContainer;

  @NonNull
  public final FrameLayout fragmentScanContainer;

  private ActivityCustomScanWithFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentResultContainer, @NonNull FrameLayout fragmentScanContainer) {
    this.rootView = rootView;
    this.fragmentResultContainer = fragmentResultContainer;
    this.fragmentScanContainer = fragmentScanContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomScanWithFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and carries no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomScanWithFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToRoot false lets the inflater build layout params from it
    // without adding the view. The optional addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_scan_with_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomScanWithFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The result container is checked before the scan container, so if both are absent the
      // exception reports fragment_result_container.
      id = R.id.fragment_result_container;
      FrameLayout fragmentResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResultContainer == null) {
        break missingId;
      }

      id = R.id.fragment_scan_container;
      FrameLayout fragmentScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScanContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCustomScanWithFragmentBinding((LinearLayout) rootView,
          fragmentResultContainer, fragmentScanContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
