/*
 * Turns data binding requests for this module's thirty layouts into the matching binding classes,
 * and also maps view tags back to layout ids and bindable ids back to names. A layout resource id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local number from 1 to 30.
 * getDataBinder switches on that number, checks the root view's tag and then builds the binding.
 * getLayoutId reverses the path using the tag strings in InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup, whose keys mirror BR. All tables are static and filled
 * once during class initialization, and they must list the same layouts for the lookups to agree.
 */
package com.pelbelio.editor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.databinding.FragmentEditorBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsBarcodeStyleBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsCanvasSettingBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsCodeContentBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsEmptyBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsFontBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsFontWrapBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsImageBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsImageStyleBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsLabelBgBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsLayoutBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsPathStyleBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsQrcodeStyleBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsShapeBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsStrokeFillBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsTableCellStyleBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsTableContentBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsTableStyleBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsTableTypeBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsTextContentBindingImpl;
import com.pelbelio.editor.databinding.FragmentEditorPropsTextStyleBindingImpl;
import com.pelbelio.editor.databinding.ItemEditorMenuBindingImpl;
import com.pelbelio.editor.databinding.ItemEditorOperationBindingImpl;
import com.pelbelio.editor.databinding.ItemEditorPropsFontBindingImpl;
import com.pelbelio.editor.databinding.LayoutEditorPropsContentDataBindingImpl;
import com.pelbelio.editor.databinding.LayoutEditorPropsContentDataTypeBindingImpl;
import com.pelbelio.editor.databinding.LayoutEditorPropsContentDateBindingImpl;
import com.pelbelio.editor.databinding.LayoutEditorPropsContentFixedBindingImpl;
import com.pelbelio.editor.databinding.LayoutEditorPropsContentTextVariableBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 so that 0, which SparseIntArray.get returns for a missing key,
   * can mean an unregistered layout; each number must stay unique and have its own case in
   * getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTEDITOR = 1;

  private static final int LAYOUT_FRAGMENTEDITORPROPS = 2;

  private static final int LAYOUT_FRAGMENTEDITORPROPSBARCODESTYLE = 3;

  private static final int LAYOUT_FRAGMENTEDITORPROPSCANVASSETTING = 4;

  private static final int LAYOUT_FRAGMENTEDITORPROPSCODECONTENT = 5;

  private static final int LAYOUT_FRAGMENTEDITORPROPSEMPTY = 6;

  private static final int LAYOUT_FRAGMENTEDITORPROPSFONT = 7;

  private static final int LAYOUT_FRAGMENTEDITORPROPSFONTWRAP = 8;

  private static final int LAYOUT_FRAGMENTEDITORPROPSIMAGE = 9;

  private static final int LAYOUT_FRAGMENTEDITORPROPSIMAGESTYLE = 10;

  private static final int LAYOUT_FRAGMENTEDITORPROPSLABELBG = 11;

  private static final int LAYOUT_FRAGMENTEDITORPROPSLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTEDITORPROPSPATHSTYLE = 13;

  private static final int LAYOUT_FRAGMENTEDITORPROPSQRCODESTYLE = 14;

  private static final int LAYOUT_FRAGMENTEDITORPROPSSHAPE = 15;

  private static final int LAYOUT_FRAGMENTEDITORPROPSSTROKEFILL = 16;

  private static final int LAYOUT_FRAGMENTEDITORPROPSTABLECELLSTYLE = 17;

  private static final int LAYOUT_FRAGMENTEDITORPROPSTABLECONTENT = 18;

  private static final int LAYOUT_FRAGMENTEDITORPROPSTABLESTYLE = 19;

  private static final int LAYOUT_FRAGMENTEDITORPROPSTABLETYPE = 20;

  private static final int LAYOUT_FRAGMENTEDITORPROPSTEXTCONTENT = 21;

  private static final int LAYOUT_FRAGMENTEDITORPROPSTEXTSTYLE = 22;

  private static final int LAYOUT_ITEMEDITORMENU = 23;

  private static final int LAYOUT_ITEMEDITOROPERATION = 24;

  private static final int LAYOUT_ITEMEDITORPROPSFONT = 25;

  private static final int LAYOUT_LAYOUTEDITORPROPSCONTENTDATA = 26;

  private static final int LAYOUT_LAYOUTEDITORPROPSCONTENTDATATYPE = 27;

  private static final int LAYOUT_LAYOUTEDITORPROPSCONTENTDATE = 28;

  private static final int LAYOUT_LAYOUTEDITORPROPSCONTENTFIXED = 29;

  private static final int LAYOUT_LAYOUTEDITORPROPSCONTENTTEXTVARIABLE = 30;

  /**
   * Maps R.layout resource ids to the local numbers above; the capacity of 30 equals the number of
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each layout appears here once; a layout left out of this block is never bound by
    // getDataBinder even if it has a case in the switch, because the lookup yields 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor, LAYOUT_FRAGMENTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props, LAYOUT_FRAGMENTEDITORPROPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_barcode_style, LAYOUT_FRAGMENTEDITORPROPSBARCODESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_canvas_setting, LAYOUT_FRAGMENTEDITORPROPSCANVASSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_code_content, LAYOUT_FRAGMENTEDITORPROPSCODECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_empty, LAYOUT_FRAGMENTEDITORPROPSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_font, LAYOUT_FRAGMENTEDITORPROPSFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_font_wrap, LAYOUT_FRAGMENTEDITORPROPSFONTWRAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_image, LAYOUT_FRAGMENTEDITORPROPSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_image_style, LAYOUT_FRAGMENTEDITORPROPSIMAGESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_label_bg, LAYOUT_FRAGMENTEDITORPROPSLABELBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_layout, LAYOUT_FRAGMENTEDITORPROPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_path_style, LAYOUT_FRAGMENTEDITORPROPSPATHSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_qrcode_style, LAYOUT_FRAGMENTEDITORPROPSQRCODESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_shape, LAYOUT_FRAGMENTEDITORPROPSSHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_stroke_fill, LAYOUT_FRAGMENTEDITORPROPSSTROKEFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_table_cell_style, LAYOUT_FRAGMENTEDITORPROPSTABLECELLSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_table_content, LAYOUT_FRAGMENTEDITORPROPSTABLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_table_style, LAYOUT_FRAGMENTEDITORPROPSTABLESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_table_type, LAYOUT_FRAGMENTEDITORPROPSTABLETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_text_content, LAYOUT_FRAGMENTEDITORPROPSTEXTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.fragment_editor_props_text_style, LAYOUT_FRAGMENTEDITORPROPSTEXTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.item_editor_menu, LAYOUT_ITEMEDITORMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.item_editor_operation, LAYOUT_ITEMEDITOROPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.item_editor_props_font, LAYOUT_ITEMEDITORPROPSFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.layout_editor_props_content_data, LAYOUT_LAYOUTEDITORPROPSCONTENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.layout_editor_props_content_data_type, LAYOUT_LAYOUTEDITORPROPSCONTENTDATATYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.layout_editor_props_content_date, LAYOUT_LAYOUTEDITORPROPSCONTENTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.layout_editor_props_content_fixed, LAYOUT_LAYOUTEDITORPROPSCONTENTFIXED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelio.editor.R.layout.layout_editor_props_content_text_variable, LAYOUT_LAYOUTEDITORPROPSCONTENTTEXTVARIABLE);
  }

  /**
   * Builds the binding for a single-root layout in three steps: resource id to local number, then
   * a tag check on the root view, then the constructor of the matching binding class. It returns
   * null for any layoutId not registered here, and throws rather than returning null when the
   * layout is known but the view's tag is missing or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_editor_menu yields 23 here, while a layout id not put into the
    // table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown layout with an untagged view still
      // returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with the string layout/<name>_0 and, on a mismatch, throws
      // IllegalArgumentException naming the layout and the tag it received.
      switch(localizedLayoutId) {
        // Case 1 accepts only the tag layout/fragment_editor_0 and then builds
        // FragmentEditorBindingImpl from the component and view; the cases below differ only in
        // tag and class.
        case  LAYOUT_FRAGMENTEDITOR: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison instead of raising a ClassCastException.
          if("layout/fragment_editor_0".equals(tag)) {
            return new FragmentEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor is invalid. Received: " + tag);
        }
        // Local number 2, reached from R.layout.fragment_editor_props; the props layouts that
        // follow run in the same order as the constants, from 3 up to 22.
        case  LAYOUT_FRAGMENTEDITORPROPS: {
          if("layout/fragment_editor_props_0".equals(tag)) {
            return new FragmentEditorPropsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSBARCODESTYLE: {
          if("layout/fragment_editor_props_barcode_style_0".equals(tag)) {
            return new FragmentEditorPropsBarcodeStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_barcode_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSCANVASSETTING: {
          if("layout/fragment_editor_props_canvas_setting_0".equals(tag)) {
            return new FragmentEditorPropsCanvasSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_canvas_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSCODECONTENT: {
          if("layout/fragment_editor_props_code_content_0".equals(tag)) {
            return new FragmentEditorPropsCodeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_code_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSEMPTY: {
          if("layout/fragment_editor_props_empty_0".equals(tag)) {
            return new FragmentEditorPropsEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSFONT: {
          if("layout/fragment_editor_props_font_0".equals(tag)) {
            return new FragmentEditorPropsFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_font is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSFONTWRAP: {
          if("layout/fragment_editor_props_font_wrap_0".equals(tag)) {
            return new FragmentEditorPropsFontWrapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_font_wrap is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSIMAGE: {
          if("layout/fragment_editor_props_image_0".equals(tag)) {
            return new FragmentEditorPropsImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSIMAGESTYLE: {
          if("layout/fragment_editor_props_image_style_0".equals(tag)) {
            return new FragmentEditorPropsImageStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_image_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSLABELBG: {
          if("layout/fragment_editor_props_label_bg_0".equals(tag)) {
            return new FragmentEditorPropsLabelBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_label_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSLAYOUT: {
          if("layout/fragment_editor_props_layout_0".equals(tag)) {
            return new FragmentEditorPropsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSPATHSTYLE: {
          if("layout/fragment_editor_props_path_style_0".equals(tag)) {
            return new FragmentEditorPropsPathStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_path_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSQRCODESTYLE: {
          if("layout/fragment_editor_props_qrcode_style_0".equals(tag)) {
            return new FragmentEditorPropsQrcodeStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_qrcode_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSSHAPE: {
          if("layout/fragment_editor_props_shape_0".equals(tag)) {
            return new FragmentEditorPropsShapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_shape is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSSTROKEFILL: {
          if("layout/fragment_editor_props_stroke_fill_0".equals(tag)) {
            return new FragmentEditorPropsStrokeFillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_stroke_fill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSTABLECELLSTYLE: {
          if("layout/fragment_editor_props_table_cell_style_0".equals(tag)) {
            return new FragmentEditorPropsTableCellStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_table_cell_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSTABLECONTENT: {
          if("layout/fragment_editor_props_table_content_0".equals(tag)) {
            return new FragmentEditorPropsTableContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_table_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSTABLESTYLE: {
          if("layout/fragment_editor_props_table_style_0".equals(tag)) {
            return new FragmentEditorPropsTableStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_table_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSTABLETYPE: {
          if("layout/fragment_editor_props_table_type_0".equals(tag)) {
            return new FragmentEditorPropsTableTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_table_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSTEXTCONTENT: {
          if("layout/fragment_editor_props_text_content_0".equals(tag)) {
            return new FragmentEditorPropsTextContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_text_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORPROPSTEXTSTYLE: {
          if("layout/fragment_editor_props_text_style_0".equals(tag)) {
            return new FragmentEditorPropsTextStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor_props_text_style is invalid. Received: " + tag);
        }
        // The item layouts, numbers 23 to 25, follow the same tag-then-construct pattern as the
        // fragment layouts.
        case  LAYOUT_ITEMEDITORMENU: {
          if("layout/item_editor_menu_0".equals(tag)) {
            return new ItemEditorMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITOROPERATION: {
          if("layout/item_editor_operation_0".equals(tag)) {
            return new ItemEditorOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITORPROPSFONT: {
          if("layout/item_editor_props_font_0".equals(tag)) {
            return new ItemEditorPropsFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_props_font is invalid. Received: " + tag);
        }
        // Resources whose names already begin with layout_ keep that prefix inside the tag, so
        // these tags start with layout/layout_.
        case  LAYOUT_LAYOUTEDITORPROPSCONTENTDATA: {
          if("layout/layout_editor_props_content_data_0".equals(tag)) {
            return new LayoutEditorPropsContentDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_editor_props_content_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITORPROPSCONTENTDATATYPE: {
          if("layout/layout_editor_props_content_data_type_0".equals(tag)) {
            return new LayoutEditorPropsContentDataTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_editor_props_content_data_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITORPROPSCONTENTDATE: {
          if("layout/layout_editor_props_content_date_0".equals(tag)) {
            return new LayoutEditorPropsContentDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_editor_props_content_date is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITORPROPSCONTENTFIXED: {
          if("layout/layout_editor_props_content_fixed_0".equals(tag)) {
            return new LayoutEditorPropsContentFixedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_editor_props_content_fixed is invalid. Received: " + tag);
        }
        // The last local number, 30; adding a layout means adding its constant, its
        // INTERNAL_LAYOUT_ID_LOOKUP entry, a case here and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_LAYOUTEDITORPROPSCONTENTTEXTVARIABLE: {
          if("layout/layout_editor_props_content_text_variable_0".equals(tag)) {
            return new LayoutEditorPropsContentTextVariableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_editor_props_content_text_variable is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layout ids, since every case in the switch either returns or
    // throws.
    return null;
  }

  /**
   * Multi-root form of the lookup, taking the root views of a layout as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; an unknown layout skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag still throws for a known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this mapper has a multi-root case, so once the tag check passes the result is
    // null for every layoutId.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same answer given for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, layout/fragment_editor_props_0 gives R.layout.fragment_editor_props, which
    // getDataBinder then maps to local number 2.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes first because unboxing a missing Integer to int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the bindable variable name for a numeric id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reads InnerBrLookup directly, so the names returned here must match the constant names in
    // BR; for example 5 gives viewModel.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two further mappers, each freshly constructed on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first entry comes from the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second entry is the mapper from the com.pelbelio.libx package.
    result.add(new com.pelbelio.libx.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs only when sKeys is first read, so the names are not built
   * until convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 through 5 are the only keys, as BR numbers them; any other id maps to null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Keys and names follow BR exactly, with _all at 0 listed like any other name; a new BR
      // constant needs a matching put here.
      sKeys.put(0, "_all");
      sKeys.put(1, "font");
      sKeys.put(2, "label");
      sKeys.put(3, "menu");
      sKeys.put(4, "operation");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Holder for tag-to-layout lookups, initialized on first use; getLayoutId is its only reader.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings compared in getDataBinder, and values are the R.layout ids, the
     * same ones used as keys of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each tag here must equal, character for character, the string its case checks in
      // getDataBinder, or getLayoutId and getDataBinder will disagree about that layout.
      sKeys.put("layout/fragment_editor_0", com.pelbelio.editor.R.layout.fragment_editor);
      sKeys.put("layout/fragment_editor_props_0", com.pelbelio.editor.R.layout.fragment_editor_props);
      sKeys.put("layout/fragment_editor_props_barcode_style_0", com.pelbelio.editor.R.layout.fragment_editor_props_barcode_style);
      sKeys.put("layout/fragment_editor_props_canvas_setting_0", com.pelbelio.editor.R.layout.fragment_editor_props_canvas_setting);
      sKeys.put("layout/fragment_editor_props_code_content_0", com.pelbelio.editor.R.layout.fragment_editor_props_code_content);
      sKeys.put("layout/fragment_editor_props_empty_0", com.pelbelio.editor.R.layout.fragment_editor_props_empty);
      sKeys.put("layout/fragment_editor_props_font_0", com.pelbelio.editor.R.layout.fragment_editor_props_font);
      sKeys.put("layout/fragment_editor_props_font_wrap_0", com.pelbelio.editor.R.layout.fragment_editor_props_font_wrap);
      sKeys.put("layout/fragment_editor_props_image_0", com.pelbelio.editor.R.layout.fragment_editor_props_image);
      sKeys.put("layout/fragment_editor_props_image_style_0", com.pelbelio.editor.R.layout.fragment_editor_props_image_style);
      sKeys.put("layout/fragment_editor_props_label_bg_0", com.pelbelio.editor.R.layout.fragment_editor_props_label_bg);
      sKeys.put("layout/fragment_editor_props_layout_0", com.pelbelio.editor.R.layout.fragment_editor_props_layout);
      sKeys.put("layout/fragment_editor_props_path_style_0", com.pelbelio.editor.R.layout.fragment_editor_props_path_style);
      sKeys.put("layout/fragment_editor_props_qrcode_style_0", com.pelbelio.editor.R.layout.fragment_editor_props_qrcode_style);
      sKeys.put("layout/fragment_editor_props_shape_0", com.pelbelio.editor.R.layout.fragment_editor_props_shape);
      sKeys.put("layout/fragment_editor_props_stroke_fill_0", com.pelbelio.editor.R.layout.fragment_editor_props_stroke_fill);
      sKeys.put("layout/fragment_editor_props_table_cell_style_0", com.pelbelio.editor.R.layout.fragment_editor_props_table_cell_style);
      sKeys.put("layout/fragment_editor_props_table_content_0", com.pelbelio.editor.R.layout.fragment_editor_props_table_content);
      sKeys.put("layout/fragment_editor_props_table_style_0", com.pelbelio.editor.R.layout.fragment_editor_props_table_style);
      sKeys.put("layout/fragment_editor_props_table_type_0", com.pelbelio.editor.R.layout.fragment_editor_props_table_type);
      sKeys.put("layout/fragment_editor_props_text_content_0", com.pelbelio.editor.R.layout.fragment_editor_props_text_content);
      sKeys.put("layout/fragment_editor_props_text_style_0", com.pelbelio.editor.R.layout.fragment_editor_props_text_style);
      sKeys.put("layout/item_editor_menu_0", com.pelbelio.editor.R.layout.item_editor_menu);
      sKeys.put("layout/item_editor_operation_0", com.pelbelio.editor.R.layout.item_editor_operation);
      sKeys.put("layout/item_editor_props_font_0", com.pelbelio.editor.R.layout.item_editor_props_font);
      sKeys.put("layout/layout_editor_props_content_data_0", com.pelbelio.editor.R.layout.layout_editor_props_content_data);
      sKeys.put("layout/layout_editor_props_content_data_type_0", com.pelbelio.editor.R.layout.layout_editor_props_content_data_type);
      sKeys.put("layout/layout_editor_props_content_date_0", com.pelbelio.editor.R.layout.layout_editor_props_content_date);
      sKeys.put("layout/layout_editor_props_content_fixed_0", com.pelbelio.editor.R.layout.layout_editor_props_content_fixed);
      sKeys.put("layout/layout_editor_props_content_text_variable_0", com.pelbelio.editor.R.layout.layout_editor_props_content_text_variable);
    }
  }
}
