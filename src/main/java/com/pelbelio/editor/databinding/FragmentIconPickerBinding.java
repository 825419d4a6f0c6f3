/*
 * Wraps the icon-picker layout in a view binding. The inflate overloads build the tree and pass
 * its root to bind, which looks up the close button, the tab strip and the ViewPager2 in that
 * order. If all three are found, bind returns a binding with the LinearLayout root; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelio.editor.R;

/**
 * View binding for fragment_icon_picker: close button, a tab per icon category and the pager of
 * their grids.
 */
public final class FragmentIconPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentIconPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the parent's layout params are used, then adds the view itself
    // when attachToParent is true. A null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_icon_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. For example, if tab_layout is absent, id holds
    // R.id.tab_layout when the block is left and viewPager is never searched.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root of fragment_icon_picker to be a LinearLayout.
      return new FragmentIconPickerBinding((LinearLayout) rootView, btnClose, tabLayout, viewPager);
    }
    // Reached only by a break from the block above, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
