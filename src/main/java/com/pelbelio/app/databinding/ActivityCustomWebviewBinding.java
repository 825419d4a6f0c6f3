/*
 * Binds the activity_custom_webview layout: a LinearLayout root holding a top bar with forward,
 * back and close ImageButtons, title and URL TextViews, and a FrameLayout container. Either
 * inflate overload inflates the layout and delegates to bind. bind resolves the seven views by id
 * in a fixed order and constructs the binding only after every one is found, so no public field of
 * a returned instance is null. A missing view stops the sequence at that id and raises a
 * NullPointerException carrying its resource name. getRoot returns the LinearLayout root for use
 * as the content view.
 */
package com.pelbelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelio.app.R;

public final class ActivityCustomWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btForward;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  /**
   * topBar is bound as its own field alongside the buttons and texts, so the bar as a whole can be
   * reached, for example to change its visibility.
   */
  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  /**
   * webviewContainer is a plain FrameLayout here; the ImageButton and TextView fields are typed,
   * but nothing in the layout binding places a WebView inside it.
   */
  @NonNull
  public final FrameLayout webviewContainer;

  private ActivityCustomWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btForward, @NonNull ImageButton btnBack, @NonNull ImageButton btnClose,
      @NonNull LinearLayout topBar, @NonNull TextView tvTitle, @NonNull TextView tvUrl,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.btForward = btForward;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attachToParent false, which leaves the
    // view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call, and attaching is left to the addView below. When
    // attachToParent is true, a null parent makes that call throw.
    View root = inflater.inflate(R.layout.activity_custom_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both bt_forward and tv_url absent, the
      // message names bt_forward.
      id = R.id.bt_forward;
      ImageButton btForward = ViewBindings.findChildViewById(rootView, id);
      if (btForward == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityCustomWebviewBinding((LinearLayout) rootView, btForward, btnBack, btnClose,
          topBar, tvTitle, tvUrl, webviewContainer);
    }
    // The id left in the variable is the one whose lookup failed, and getResourceName turns it
    // into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
