/*
 * Binds the custom scan layout to typed fields. inflate attaches the layout's views under a
 * caller-supplied parent and passes that parent to bind. bind looks up eight required child views
 * by id and builds a holder, or throws naming the first view it cannot find. getRoot returns the
 * view the lookups started from.
 */
package com.pelbelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelio.app.R;
import com.pelbelio.app.scan.MyRayView;

public final class ViewCustomScan2Binding implements ViewBinding {
  /**
   * The view the lookups searched; when built through inflate this is the caller's parent, not a
   * newly created top-level view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTorch;

  @NonNull
  public final MyRayView ray;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView tvTorchDesc;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewCustomScan2Binding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivGallery, @NonNull ImageView ivTorch, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTorch, @NonNull MyRayView ray, @NonNull RecyclerView rvResults,
      @NonNull TextView tvTorchDesc) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGallery = ivGallery;
    this.ivTorch = ivTorch;
    this.llTitle = llTitle;
    this.llTorch = llTorch;
    this.ray = ray;
    this.rvResults = rvResults;
    this.tvTorchDesc = tvTorchDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomScan2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check fails before inflation with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so parent itself is then searched
    // and kept as the root.
    inflater.inflate(R.layout.view_custom_scan_2, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomScan2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. For example,
    // if iv_back and iv_gallery are found but iv_torch is not, id is left as R.id.iv_torch, the
    // later views are never looked up, and the message names iv_torch.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.iv_torch;
      ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_torch;
      LinearLayout llTorch = ViewBindings.findChildViewById(rootView, id);
      if (llTorch == null) {
        break missingId;
      }

      id = R.id.ray;
      MyRayView ray = ViewBindings.findChildViewById(rootView, id);
      if (ray == null) {
        break missingId;
      }

      id = R.id.rv_results;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.tv_torch_desc;
      TextView tvTorchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTorchDesc == null) {
        break missingId;
      }

      return new ViewCustomScan2Binding(rootView, ivBack, ivGallery, ivTorch, llTitle, llTorch,
          ray, rvResults, tvTorchDesc);
    }
    // Reached only through a break, so id is the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
