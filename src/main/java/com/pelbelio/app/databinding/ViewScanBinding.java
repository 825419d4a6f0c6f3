/*
 * Binds the scan layout, which holds a finder view, a ray view and a tip text. inflate attaches
 * the layout under the given parent and binds from that parent. bind looks up the three children
 * by id and either returns the holder or throws naming the first one absent.
 */
package com.pelbelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelio.app.R;
import com.pelbelio.app.scan.widget.FinderView;
import com.pelbelio.app.scan.widget.RayView;

public final class ViewScanBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FinderView finderView;

  @NonNull
  public final RayView rayView;

  @NonNull
  public final TextView tvTip;

  private ViewScanBinding(@NonNull View rootView, @NonNull FinderView finderView,
      @NonNull RayView rayView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.finderView = finderView;
    this.rayView = rayView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent rather than returning a separate root, so the lookup below runs on
    // parent's subtree.
    inflater.inflate(R.layout.view_scan, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order finder_view, ray_view, tv_tip. A break leaves id at the failing
    // one, so with only tv_tip absent the message names tv_tip.
    missingId: {
      id = R.id.finder_view;
      FinderView finderView = ViewBindings.findChildViewById(rootView, id);
      if (finderView == null) {
        break missingId;
      }

      id = R.id.ray_view;
      RayView rayView = ViewBindings.findChildViewById(rootView, id);
      if (rayView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ViewScanBinding(rootView, finderView, rayView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
