/*
 * Maps a layout resource id and its inflated root view to the matching binding class for three
 * layouts. getDataBinder first turns the resource id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected layout tag
 * before building the binding. getLayoutId and convertBrIdToString do the reverse lookups (tag
 * string to resource id, BR id to property name) through holder classes that load on first use.
 * collectDependencies returns the mappers of other modules.
 */
package com.pelbelio.mhgplusapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.mhgplusapp.databinding.ActivityMhgPlusLabelListBindingImpl;
import com.pelbelio.mhgplusapp.databinding.FragmentMhgPlusLabelListBindingImpl;
import com.pelbelio.mhgplusapp.databinding.ItemMhgPlusLabelListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats 0 as a layout it does not know.
   */
  private static final int LAYOUT_ACTIVITYMHGPLUSLABELLIST = 1;

  private static final int LAYOUT_FRAGMENTMHGPLUSLABELLIST = 2;

  private static final int LAYOUT_ITEMMHGPLUSLABELLIST = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.mhgplusapp.R.layout.activity_mhg_plus_label_list, LAYOUT_ACTIVITYMHGPLUSLABELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.mhgplusapp.R.layout.fragment_mhg_plus_label_list, LAYOUT_FRAGMENTMHGPLUSLABELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.mhgplusapp.R.layout.item_mhg_plus_label_list, LAYOUT_ITEMMHGPLUSLABELLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id missing from the lookup maps to 0, so control falls through to return null.
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which variant of the layout was inflated; without a tag the
      // layout cannot be checked, so the method throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMHGPLUSLABELLIST: {
          // Only the _0 variant tag is accepted. For example, tag
          // "layout/activity_mhg_plus_label_list_0" yields an ActivityMhgPlusLabelListBindingImpl,
          // and any other tag for this layout throws IllegalArgumentException naming the tag
          // received.
          if ("layout/activity_mhg_plus_label_list_0".equals(tag)) {
            return new ActivityMhgPlusLabelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mhg_plus_label_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMHGPLUSLABELLIST: {
          if ("layout/fragment_mhg_plus_label_list_0".equals(tag)) {
            return new FragmentMhgPlusLabelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mhg_plus_label_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMHGPLUSLABELLIST: {
          if ("layout/item_mhg_plus_label_list_0".equals(tag)) {
            return new ItemMhgPlusLabelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mhg_plus_label_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null at once; otherwise only the first view's tag is checked,
    // throwing when it is missing, and null is returned.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value SparseIntArray yields for absent layout
    // ids above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 6 or -1, so callers may
    // receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelbelio.editor.DataBinderMapperImpl());
    result.add(new com.pelbelio.labelui.DataBinderMapperImpl());
    result.add(new com.pelbelio.libx.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the name table is built only when convertBrIdToString first touches it; its
   * keys must stay equal to the constants in BR or names come back wrong or null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "font");
      sKeys.put(2, "label");
      sKeys.put(3, "menu");
      sKeys.put(4, "operation");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by the full tag string; each tag here must match
   * the one getDataBinder tests, or getLayoutId and getDataBinder disagree about a view.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_mhg_plus_label_list_0", com.pelbelio.mhgplusapp.R.layout.activity_mhg_plus_label_list);
      sKeys.put("layout/fragment_mhg_plus_label_list_0", com.pelbelio.mhgplusapp.R.layout.fragment_mhg_plus_label_list);
      sKeys.put("layout/item_mhg_plus_label_list_0", com.pelbelio.mhgplusapp.R.layout.item_mhg_plus_label_list);
    }
  }
}
