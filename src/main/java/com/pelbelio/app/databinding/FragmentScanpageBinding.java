/*
 * Binds the fragment_scanpage layout: a FrameLayout root holding the gallery, torch and back
 * ImageViews, a ScanView, an APTextureView, a title TextView and a LinearLayout wrapper. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves the seven children
 * by id in order and builds the binding only once all are present. A missing one stops the
 * sequence and throws a NullPointerException with its resource name. Compared with
 * FragmentCustomScanBinding, it adds tvTitle and viewWrapper, and bind requires both of them as
 * well.
 */
package com.pelbelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelio.app.R;
import com.pelbelio.app.scan.widget.APTextureView;
import com.pelbelio.app.scan.widget.ScanView;

public final class FragmentScanpageBinding implements ViewBinding {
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

  /**
   * tvTitle and viewWrapper are required like the other views, so a fragment_scanpage variant
   * without them fails in bind rather than later on use.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewWrapper;

  private FragmentScanpageBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnGallery,
      @NonNull ImageView btnTorch, @NonNull ImageView icBack, @NonNull ScanView scanView,
      @NonNull APTextureView surfaceView, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewWrapper) {
    this.rootView = rootView;
    this.btnGallery = btnGallery;
    this.btnTorch = btnTorch;
    this.icBack = icBack;
    this.scanView = scanView;
    this.surfaceView = surfaceView;
    this.tvTitle = tvTitle;
    this.viewWrapper = viewWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows layout params from a non-null parent. The
    // addView below then attaches, and it requires parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_scanpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanpageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The order here is btn_gallery, btn_torch, ic_back, scan_view, surface_view, tv_title,
      // view_wrapper, and the first absent view in this order is the one reported.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_wrapper;
      LinearLayout viewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (viewWrapper == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout.
      return new FragmentScanpageBinding((FrameLayout) rootView, btnGallery, btnTorch, icBack,
          scanView, surfaceView, tvTitle, viewWrapper);
    }
    // Converts the failed id to its full resource name so the exception points at the exact view,
    // for example one ending in id/view_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
