/*
 * Concrete binding for fragment_editor_props_path_style. A static table gives fifteen view ids
 * their slots, and mapBindings fills a sixteen-slot array from the root. The constructor passes
 * the typed views to the parent while keeping the root ScrollView itself. The dirty flag records
 * pending work; with no binding expressions, executeBindings only resets it and a new view model
 * triggers no rebind.
 */
package com.pelbelio.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.BR;
import com.pelbelio.editor.R;

public class FragmentEditorPropsPathStyleBindingImpl extends FragmentEditorPropsPathStyleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot order follows the ids here, 1 to 15, and need not match field order; slot 0 is the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_border_color_transparent, 1);
        sViewsWithIds.put(R.id.btn_border_color_black, 2);
        sViewsWithIds.put(R.id.btn_border_color_red, 3);
        sViewsWithIds.put(R.id.seekbar_border_width, 4);
        sViewsWithIds.put(R.id.btn_border_style_solid, 5);
        sViewsWithIds.put(R.id.btn_border_style_dash_1, 6);
        sViewsWithIds.put(R.id.btn_border_style_dash_2, 7);
        sViewsWithIds.put(R.id.btn_border_style_dash_3, 8);
        sViewsWithIds.put(R.id.btn_border_style_dash_4, 9);
        sViewsWithIds.put(R.id.tv_rounded_title, 10);
        sViewsWithIds.put(R.id.btn_bg_color_transparent, 11);
        sViewsWithIds.put(R.id.btn_bg_color_black, 12);
        sViewsWithIds.put(R.id.btn_bg_color_red, 13);
        sViewsWithIds.put(R.id.wrapper_rounded, 14);
        sViewsWithIds.put(R.id.seekbar_rounded_size, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentEditorPropsPathStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus fifteen ids, one more than the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEditorPropsPathStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot the table gave its id: btnBgColorBlack takes bindings[12]
        // from R.id.btn_bg_color_black, and seekbarRoundedSize takes bindings[15].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[4]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag once mapping is done, then setRootTag marks the root with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag means a pass is pending, which hasPendingBindings reports until
                // executeBindings runs.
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
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.pelbelio.editor.viewmodel.EditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelbelio.editor.viewmodel.EditorViewModel ViewModel) {
        // No dirty bit or notify follows, because no expression in this layout reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
