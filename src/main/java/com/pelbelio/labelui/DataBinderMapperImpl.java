/*
 * Maps this module's layout ids to their data binding classes. A layout id is first turned into a
 * local constant through a static lookup. The root view's tag is then checked against the single
 * tag expected for that layout before the matching binding is built, and unknown layouts yield
 * null. Reverse lookups turn a tag back into a layout id and a BR id into its property name, and
 * the mappers of three other modules are returned as dependencies so layouts outside this module
 * can be resolved by them.
 */
package com.pelbelio.labelui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.labelui.databinding.ActivityEditorBindingImpl;
import com.pelbelio.labelui.databinding.FragmentLabelSettingBindingImpl;
import com.pelbelio.labelui.databinding.FragmentLabelSettingCustomBindingImpl;
import com.pelbelio.labelui.databinding.FragmentLabelSettingDefaultBindingImpl;
import com.pelbelio.labelui.databinding.FragmentLabelSettingRotateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYEDITOR = 1;

  private static final int LAYOUT_FRAGMENTLABELSETTING = 2;

  private static final int LAYOUT_FRAGMENTLABELSETTINGCUSTOM = 3;

  private static final int LAYOUT_FRAGMENTLABELSETTINGDEFAULT = 4;

  private static final int LAYOUT_FRAGMENTLABELSETTINGROTATE = 5;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why every local constant starts at 1
   * and the callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.labelui.R.layout.activity_editor, LAYOUT_ACTIVITYEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.labelui.R.layout.fragment_label_setting, LAYOUT_FRAGMENTLABELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.labelui.R.layout.fragment_label_setting_custom, LAYOUT_FRAGMENTLABELSETTINGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.labelui.R.layout.fragment_label_setting_default, LAYOUT_FRAGMENTLABELSETTINGDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.labelui.R.layout.fragment_label_setting_rotate, LAYOUT_FRAGMENTLABELSETTINGROTATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Layout roots carry a tag naming their layout. A view without one cannot be matched and
      // fails with an exception rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITOR: {
          // The tag must match exactly, including the _0 suffix. A view inflated for this layout
          // id with any other tag is rejected instead of bound.
          if ("layout/activity_editor_0".equals(tag)) {
            return new ActivityEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLABELSETTING: {
          if ("layout/fragment_label_setting_0".equals(tag)) {
            return new FragmentLabelSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_label_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLABELSETTINGCUSTOM: {
          if ("layout/fragment_label_setting_custom_0".equals(tag)) {
            return new FragmentLabelSettingCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_label_setting_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLABELSETTINGDEFAULT: {
          if ("layout/fragment_label_setting_default_0".equals(tag)) {
            return new FragmentLabelSettingDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_label_setting_default is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLABELSETTINGROTATE: {
          if ("layout/fragment_label_setting_rotate_0".equals(tag)) {
            return new FragmentLabelSettingRotateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_label_setting_rotate is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids absent from the lookup fall through to null, leaving them to other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is listed for the multi-view form, so after the tag check this overload
      // returns null for every layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Inverse of the tag check: "layout/fragment_label_setting_0" gives
    // R.layout.fragment_label_setting, while a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 5 are absent from the SparseArray and give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelbelio.editor.DataBinderMapperImpl());
    result.add(new com.pelbelio.libx.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, this table is built only when first used, by Java class initialization
   * rules. Its entries must mirror the values in BR.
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

  private static class InnerLayoutIdLookup {
    /**
     * The keys must match the tags that getDataBinder accepts, so adding a layout means updating
     * both places together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_editor_0", com.pelbelio.labelui.R.layout.activity_editor);
      sKeys.put("layout/fragment_label_setting_0", com.pelbelio.labelui.R.layout.fragment_label_setting);
      sKeys.put("layout/fragment_label_setting_custom_0", com.pelbelio.labelui.R.layout.fragment_label_setting_custom);
      sKeys.put("layout/fragment_label_setting_default_0", com.pelbelio.labelui.R.layout.fragment_label_setting_default);
      sKeys.put("layout/fragment_label_setting_rotate_0", com.pelbelio.labelui.R.layout.fragment_label_setting_rotate);
    }
  }
}
