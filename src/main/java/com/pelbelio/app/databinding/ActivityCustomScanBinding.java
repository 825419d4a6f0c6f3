/*
 * Binds the activity_custom_scan layout to typed fields, so callers reach its gallery and torch
 * buttons, back icon, ScanView and APTextureView without looking them up by id. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each child by id and builds
 * the instance only when all are present, so every returned binding holds all five views. getRoot
 * returns the FrameLayout root, for example to pass to setContentView.
 */
package com.pelbelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelio.app.R;
import com.pelbelio.app.scan.widget.APTextureView;
import com.pelbelio.app.scan.widget.ScanView;

public final class ActivityCustomScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final ImageView btnTorch;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final APTextureView surfaceView;

  private ActivityCustomScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnGallery,
      @NonNull ImageView btnTorch, @NonNull ImageView icBack, @NonNull ScanView scanView,
      @NonNull APTextureView surfaceView) {
    this.rootView = rootView;
    this.btnGallery = btnGallery;
    this.btnTorch = btnTorch;
    this.icBack = icBack;
    this.scanView = scanView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and the
    // view is then attached separately below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_custom_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The lookups run in a fixed order, so if several views are missing the exception names only
      // the first one, btn_gallery before btn_torch and so on.
      id = R.id.btn_gallery;
      ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_torch;
      ImageView btnTorch = ViewBindings.findChildViewById(rootView, id);
      if (btnTorch == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      APTextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCustomScanBinding((FrameLayout) rootView, btnGallery, btnTorch, icBack,
          scanView, surfaceView);
    }
    // getResourceName returns the full package:id/entry form, so the message names the exact
    // missing id, for instance one ending in id/surface_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
