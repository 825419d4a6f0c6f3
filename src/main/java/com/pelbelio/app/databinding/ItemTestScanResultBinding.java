/*
 * Binds the item_test_scan_result layout, a LinearLayout root with two TextViews, text_result_data
 * and text_result_type. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds both TextViews by id and returns a binding only when both exist.
 */
package com.pelbelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelio.app.R;

public final class ItemTestScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textResultData;

  @NonNull
  public final TextView textResultType;

  private ItemTestScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textResultData, @NonNull TextView textResultType) {
    this.rootView = rootView;
    this.textResultData = textResultData;
    this.textResultType = textResultType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, its layout params shape the inflated row even though it is not
    // attached here. The addView below needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_test_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestScanResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // text_result_data is checked first, so it is the id named when both TextViews are missing.
      id = R.id.text_result_data;
      TextView textResultData = ViewBindings.findChildViewById(rootView, id);
      if (textResultData == null) {
        break missingId;
      }

      id = R.id.text_result_type;
      TextView textResultType = ViewBindings.findChildViewById(rootView, id);
      if (textResultType == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ItemTestScanResultBinding((LinearLayout) rootView, textResultData, textResultType);
    }
    // getResourceName on the failed id yields the package:id/name string used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
