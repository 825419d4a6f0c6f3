/*
 * Wraps the loading layout, a relative layout holding a progress bar and a message text, so
 * callers reach those views through typed fields. Both inflate overloads end in bind, which looks
 * up each child by id. It either builds the holder or throws an exception that names the first id
 * it could not find. The root view also serves as the globalLoading field.
 */
package com.pelbelio.labelui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelio.labelui.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout globalLoading;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView tvLoadingMessage;

  private LayoutLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout globalLoading, @NonNull ProgressBar loadingProgressbar,
      @NonNull TextView tvLoadingMessage) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.loadingProgressbar = loadingProgressbar;
    this.tvLoadingMessage = tvLoadingMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards only on request, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // id holds the resource of the first child view that could not be found
    int id;
    // Each lookup records its id before testing; a missing view breaks out to the throw below, and
    // success returns inside the block.
    missingId: {
      // The root itself becomes globalLoading, so the layout's root must be a RelativeLayout or
      // this cast fails.
      RelativeLayout globalLoading = (RelativeLayout) rootView;

      id = R.id.loading_progressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_loading_message;
      TextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((RelativeLayout) rootView, globalLoading, loadingProgressbar,
          tvLoadingMessage);
    }
    // Turns the numeric id into its resource name, so a missing message text makes the message
    // name tv_loading_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
