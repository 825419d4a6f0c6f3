/*
 * Connects the views of the table-cell style panel to one binding object. A static table gives
 * each view id a slot number, mapBindings fills a 19-slot array from the root view, and the
 * private constructor passes those slots to the parent class in the parent's parameter order. The
 * only variable is an EditorViewModel. executeBindings has no view expressions to evaluate, so a
 * rebind only clears the dirty flags. invalidateAll marks the binding dirty and schedules a
 * rebind, and hasPendingBindings reports whether any flag is still set.
 */
package com.pelbelio.editor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelio.editor.BR;
import com.pelbelio.editor.R;

public class FragmentEditorPropsTableCellStyleBindingImpl extends FragmentEditorPropsTableCellStyleBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null and only walks plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the root
     * ScrollView, so ids use slots 1 to 18, which is why the array size passed to mapBindings is
     * 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_font_size_minus, 1);
        sViewsWithIds.put(R.id.text_size_seekbar, 2);
        sViewsWithIds.put(R.id.btn_font_size_plus, 3);
        sViewsWithIds.put(R.id.btn_color_white, 4);
        sViewsWithIds.put(R.id.btn_color_black, 5);
        sViewsWithIds.put(R.id.btn_color_red, 6);
        sViewsWithIds.put(R.id.btn_bold, 7);
        sViewsWithIds.put(R.id.btn_italic, 8);
        sViewsWithIds.put(R.id.btn_underline, 9);
        sViewsWithIds.put(R.id.btn_line_through, 10);
        sViewsWithIds.put(R.id.rg_text_align, 11);
        sViewsWithIds.put(R.id.rb_text_align_left, 12);
        sViewsWithIds.put(R.id.rb_text_align_center, 13);
        sViewsWithIds.put(R.id.rb_text_align_right, 14);
        sViewsWithIds.put(R.id.rg_text_valign, 15);
        sViewsWithIds.put(R.id.rb_text_valign_top, 16);
        sViewsWithIds.put(R.id.rb_text_valign_center, 17);
        sViewsWithIds.put(R.id.rb_text_valign_bottom, 18);
    }
    /**
     * The root view, which takes slot 0 because it has no entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks the view tree once and places each view at its slot. The size 19 must stay
     * one above the highest slot in sViewsWithIds, or the last view has nowhere to go.
     */
    public FragmentEditorPropsTableCellStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order. For example, the
     * first argument is bindings[7] (btn_bold) and the fifth is bindings[1] (btn_font_size_minus).
     * The 0 means no local observable fields are tracked, which matches onFieldChange always
     * returning false.
     */
    private FragmentEditorPropsTableCellStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioGroup) bindings[15]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on the root view
        // so the binding can be looked up again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the first rebind is requested only after every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.pelbelio.editor.viewmodel.EditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelbelio.editor.viewmodel.EditorViewModel ViewModel) {
        // This only stores the reference. It sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
