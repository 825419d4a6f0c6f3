/*
 * Binds the default label settings layout to a LabelSettingViewModel. The constructor maps ten
 * views, and setViewModel or invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then wraps the view model in a single reused OnInputNumberListenerImpl and
 * installs it on the four DecimalEditText2 editors, so numbers entered there reach
 * onEditTextChanged. The rotation group and buttons, in slots 5 to 9, are resolved but receive no
 * bindings.
 */
package com.pelbelio.labelui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.labelui.BR;
import com.pelbelio.labelui.R;

public class FragmentLabelSettingDefaultBindingImpl extends FragmentLabelSettingDefaultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five ids fix slots 5 to 9. Changing a number here means changing the matching
        // index in the constructor.
        sViewsWithIds.put(R.id.rg_label_rotate, 5);
        sViewsWithIds.put(R.id.rb_label_rotate_none, 6);
        sViewsWithIds.put(R.id.rb_label_rotate_90, 7);
        sViewsWithIds.put(R.id.rb_label_rotate_180, 8);
        sViewsWithIds.put(R.id.rb_label_rotate_270, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnInputNumberListenerImpl mViewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener;
    private long mDirtyFlags = -1L;

    public FragmentLabelSettingDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root LinearLayout, 1 to 4 are the editors and 5 to 9 are the
        // rotation views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLabelSettingDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameters. Column comes from slot 3, height from 2,
        // horizontal gap from 4 and width from 1. The 180, 270, 90 and none buttons come from 8,
        // 9, 7 and 6, and the group from 5.
        super(bindingComponent, root, 0
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[3]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[2]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[4]
            , (com.pelbelio.libx.views.DecimalEditText2) bindings[1]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The editors' tags are cleared once mapBindings has located them. The rotation views are
        // not touched here.
        this.neLabelColumn.setTag(null);
        this.neLabelHeight.setTag(null);
        this.neLabelHorizontalGap.setTag(null);
        this.neLabelWidth.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field assigned. It sets flag 0x2 and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass whether or not a view model has been set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // With 0x2 still pending from the constructor, the flags become 0x3, and
            // executeBindings treats that the same as either bit alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing observable is registered when the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock makes sure a bit set during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // req local variables
        com.pelbelio.labelui.viewmodel.LabelSettingViewModel viewModel = mViewModel;
        OnInputNumberListenerImpl viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener = null;

        // A null view model skips the inner block, so null is passed to each adapter call below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onEditTextChanged
                    viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener = (mViewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener == null) ? new OnInputNumberListenerImpl() : mViewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener;
                    // Keeps one listener object across passes. Only the view model it targets
                    // changes.
                    mViewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener = viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener goes to all four editors. The View argument it receives tells the
            // view model which editor changed.
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.neLabelColumn, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.neLabelHeight, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.neLabelHorizontalGap, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
            com.pelbelio.labelui.utils.BindingAdaptersKt.setOnNumberChangedListener(this.neLabelWidth, (com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener)viewModelOnEditTextChangedComPelbelioLibxViewsDecimalEditText2OnInputNumberListener);
        }
    }
    // Listener Stub Implementations
    public static class OnInputNumberListenerImpl implements com.pelbelio.libx.views.DecimalEditText2.OnInputNumberListener{
        private com.pelbelio.labelui.viewmodel.LabelSettingViewModel value;
        public OnInputNumberListenerImpl setValue(com.pelbelio.labelui.viewmodel.LabelSettingViewModel value) {
            this.value = value;
            // Returning null for a null value would reset the cached field in executeBindings, so
            // a fresh instance is created next time.
            return value == null ? null : this;
        }
        @Override
        public void onNumberChanged(View p0,float p1) {
            // Dereferences value directly. executeBindings attaches this listener only after
            // setValue has been given a non-null view model.
            this.value.onEditTextChanged(p0, p1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
