/*
 * Connects the custom label settings layout to a LabelSettingViewModel. The constructor resolves
 * eighteen views from the inflated tree. Each call to setViewModel or invalidateAll sets a bit in
 * mDirtyFlags and asks for a rebind. When the rebind runs, executeBindings wraps the view model in
 * one reused OnInputNumberListenerImpl and hands it to the twelve DecimalEditText2 fields through
 * BindingAdaptersKt.setOnNumberChangedListener, so a number entered in any of them reaches
 * onEditTextChanged along with that field's view. The rotation radio group and buttons are located
 * but get no bindings, and mDirtyFlags is read and written only under synchronized(this).
 */
package com.pelbelio.labelui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.labelui.BR;
import com.pelbelio.labelui.R;

public class FragmentLabelSettingCustomBindingImpl extends FragmentLabelSettingCustomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the five rotation views are looked up by resource id, in slots 13 to 17. The other
        // views reach the bindings array through their layout tags, which is why the constructor
        // clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_label_rotate, 13);
        sViewsWithIds.put(R.id.rb_label_rotate_none, 14);
        sViewsWithIds.put(R.id.rb_label_rotate_90, 15);
        sViewsWithIds.put(R.id.rb_label_rotate_180, 16);
        sViewsWithIds.put(R.id.rb_label_rotate_270, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnInputNumberListenerImpl mViewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener;
    /**
     * Starts with all bits set, then invalidateAll in the constructor replaces it with 0x2 (a full
     * rebind). setViewModel adds 0x1, and executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public FragmentLabelSettingCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 18-slot array. Index 0 is the root
        // LinearLayout and indices 13 to 17 are the rotation views named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentLabelSettingCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the resolved views to the superclass in its parameter order, so each array index
        // here must match the slot the view was stored in. A mismatch shows up as a
        // ClassCastException or as a field bound to the wrong view.
        super(bindingComponent, root, 0
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[9]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[8]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[10]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[11]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[12]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[7]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[2]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[4]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[5]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[6]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[3]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[1]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag once mapBindings has read it frees the tag for other use. The twelve
        // editors get the same treatment below.
        this.mboundView0.setTag(null);
        this.neLabelColumn.setTag(null);
        this.neLabelHeight.setTag(null);
        this.neLabelHorizontalGap.setTag(null);
        this.neLabelRow.setTag(null);
        this.neLabelVerticalGap.setTag(null);
        this.neLabelWidth.setTag(null);
        this.nePaperHeight.setTag(null);
        this.nePaperMarginBottom.setTag(null);
        this.nePaperMarginLeft.setTag(null);
        this.nePaperMarginRight.setTag(null);
        this.nePaperMarginTop.setTag(null);
        this.nePaperWidth.setTag(null);
        // setRootTag stores this binding on the root view so it can later be retrieved from that
        // view. invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 alone already passes the 0x3 mask in
                // executeBindings, so an earlier 0x1 bit would add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, 0x1 or 0x2, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel. A value of another type under that id fails the cast
        // with a ClassCastException, and any other id is reported as not handled.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.pelbelio.labelui.viewmodel.LabelSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelbelio.labelui.viewmodel.LabelSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll. notifyPropertyChanged then tells
            // observers that getViewModel changed, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the superclass was given a local field count
        // of 0, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a concurrent setViewModel either
            // lands before the copy or leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // req local variables
        com.pelbelio.labelui.viewmodel.LabelSettingViewModel viewModel = mViewModel;
        OnInputNumberListenerImpl viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener = null;

        // Either bit triggers the work: after the constructor 0x2 & 0x3 = 2, and after
        // setViewModel 0x1 & 0x3 = 1. If the view model is null, the local listener stays null and
        // null is what every editor receives below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onEditTextChanged
                    viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener = (mViewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener == null) ? new OnInputNumberListenerImpl() : mViewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener;
                    mViewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener = viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All twelve editors share one listener object, and onEditTextChanged tells them apart
            // by the View argument it is given.
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.neLabelColumn, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.neLabelHeight, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.neLabelHorizontalGap, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.neLabelRow, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.neLabelVerticalGap, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.neLabelWidth, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.nePaperHeight, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.nePaperMarginBottom, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.nePaperMarginLeft, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.nePaperMarginRight, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.nePaperMarginTop, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.nePaperWidth, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
        }
    }
    // Listener Stub Implementations
    public static class OnInputNumberListenerImpl implements com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener{
        /**
         * The view model that onNumberChanged forwards to. It is replaced on every rebind with a
         * non-null view model.
         */
        private com.pelbelio.labelui.viewmodel.LabelSettingViewModel value;
        /**
         * Returns null for a null value, which would clear the cached field in executeBindings and
         * force a new instance next time. Otherwise it returns this, so the call can be assigned
         * directly.
         */
        public OnInputNumberListenerImpl setValue(com.pelbelio.labelui.viewmodel.LabelSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onNumberChanged(View p0,float p1) {
            // Dereferences value without a check. executeBindings attaches this listener only
            // after calling setValue with a non-null view model.
            this.value.onEditTextChanged(p0, p1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
