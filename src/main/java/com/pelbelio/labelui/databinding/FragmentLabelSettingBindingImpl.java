/*
 * Connects the label-setting layout to a LabelSettingViewModel. The constructor collects the
 * layout's 24 views and creates two click callbacks. setViewModel and the observable-change
 * handlers set bits in mDirtyFlags, and executeBindings later consumes those bits to refresh only
 * the views whose inputs changed. Ten observables of the view model (LiveData and StateFlow) are
 * registered under local field ids 0–9, and onFieldChange maps each id back to its own bit. Bit
 * 0x800 is part of every refresh mask, so a full invalidation redraws everything and attaches the
 * listeners; bit 0x400 (new view model) is in every mask except the listener one. All access to
 * mDirtyFlags is synchronized on the instance.
 */
package com.pelbelio.labelui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelio.labelui.BR;
import com.pelbelio.labelui.R;

/**
 * Implementing the Listener interface lets both OnClickListener instances route clicks back into
 * _internalCallbackOnClick, tagged with their source id.
 */
public class FragmentLabelSettingBindingImpl extends FragmentLabelSettingBinding  implements com.pelbelio.labelui.generated.callback.OnClickListener.Listener {

    /**
     * Null means mapBindings is told there are no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10–23 of the bindings array for views that have an id but no
        // bound expression. Slots 0–9 (root plus bound views) are found through their layout tags
        // instead. The highest slot here, 23, is why the array size passed to mapBindings is 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_view, 10);
        sViewsWithIds.put(R.id.module_wrap, 11);
        sViewsWithIds.put(R.id.tv_module_title, 12);
        sViewsWithIds.put(R.id.label_name_wrap, 13);
        sViewsWithIds.put(R.id.et_name, 14);
        sViewsWithIds.put(R.id.category_wrap, 15);
        sViewsWithIds.put(R.id.tv_category_title, 16);
        sViewsWithIds.put(R.id.public_wrap, 17);
        sViewsWithIds.put(R.id.rb_public_yes, 18);
        sViewsWithIds.put(R.id.rb_public_no, 19);
        sViewsWithIds.put(R.id.label_type_wrap, 20);
        sViewsWithIds.put(R.id.rb_label_type_default, 21);
        sViewsWithIds.put(R.id.rb_label_type_custom, 22);
        sViewsWithIds.put(R.id.label_setting_fragment_container, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both callbacks are created once in the constructor and only attached to buttons when the
     * full-invalidation bit 0x800 is processed.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated root and fills a 24-slot array, which the private constructor
     * then unpacks into typed fields.
     */
    public FragmentLabelSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentLabelSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots the base class allocates, matching local field
        // ids 0–9 used in onFieldChange. Each bindings[i] cast must match the parent constructor's
        // parameter order; a wrong index would throw ClassCastException here.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (com.pelbelio.labelui.views.LabelSettingPreviewView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find bound views, leaving the
        // views' tags free. setRootTag afterwards stores this binding on the root so it can be
        // retrieved from that view.
        this.btnBack.setTag(null);
        this.btnOk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgLabelType.setTag(null);
        this.rgPublic.setTag(null);
        this.spCategory.setTag(null);
        this.spModule.setTag(null);
        this.tvLabelSize.setTag(null);
        this.tvPaperSize.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.pelbelio.labelui.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.pelbelio.labelui.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first binding pass fills every bound view and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags. Any pending bits can be dropped because 0x800 is
     * included in every mask checked by executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it immediately, so several invalidations
        // before the next pass collapse into one refresh.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false, so callers can tell the variable
     * does not belong to this layout. A value that is not a LabelSettingViewModel throws
     * ClassCastException in the cast.
     */
    @Override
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

    /**
     * The field is assigned outside the lock. Only the 0x400 bit is set under it, and that bit
     * causes every observable to be re-read and re-registered on the next pass.
     * notifyPropertyChanged lets observers of this binding's viewModel property see the swap.
     */
    public void setViewModel(@Nullable com.pelbelio.labelui.viewmodel.LabelSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateLiveDataRegistration or updateStateFlowRegistration
     * in executeBindings. Example: when the paper-size LiveData emits, this is called with id 3,
     * bit 0x8 is set, and only the 0xc08 blocks run, updating tvPaperSize alone. Unknown ids
     * return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEditModeLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLabelCategoryOptions((androidx.lifecycle.MutableLiveData<java.util.List<com.pelbelio.editor.data.LabelCategory>>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEditMode((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPaperSize((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedPublicRadioId((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelLabelSize((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLabelModuleOptions((androidx.lifecycle.MutableLiveData<java.util.List<com.pelbelio.labelui.data.LabelModuleEnum>>) object, fieldId);
            case 7 :
                return onChangeViewModelSelectedCustomRadioId((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelInitModule((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelInitLabelCategoryId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts; returning true tells the base class to schedule
     * a rebind. Bit 0x1 controls only spModule's enabled state.
     */
    private boolean onChangeViewModelIsEditModeLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEditModeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes spCategory, together with the initial category id.
     */
    private boolean onChangeViewModelLabelCategoryOptions(androidx.lifecycle.MutableLiveData<java.util.List<com.pelbelio.editor.data.LabelCategory>> ViewModelLabelCategoryOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the tvTitle text.
     */
    private boolean onChangeViewModelIsEditMode(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaperSize(androidx.lifecycle.LiveData<java.lang.String> ViewModelPaperSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only rgPublic's checked button.
     */
    private boolean onChangeViewModelSelectedPublicRadioId(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelSelectedPublicRadioId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelSize(androidx.lifecycle.LiveData<java.lang.String> ViewModelLabelSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes spModule's entries, which also need the initial module value.
     */
    private boolean onChangeViewModelLabelModuleOptions(androidx.lifecycle.MutableLiveData<java.util.List<com.pelbelio.labelui.data.LabelModuleEnum>> ViewModelLabelModuleOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCustomRadioId(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelSelectedCustomRadioId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 shares the 0xd40 mask with the module options, so either change re-runs
     * settingLabelModuleEntries.
     */
    private boolean onChangeViewModelInitModule(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInitModule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 shares the 0xe02 mask with the category options.
     */
    private boolean onChangeViewModelInitLabelCategoryId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInitLabelCategoryId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: the first reads values for each dirty group, and the second pushes them
     * into views under the same masks. Any setter whose mask did not match is skipped, so the
     * null, false and 0 defaults below only reach a view when the view model itself is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the bits under the lock means a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsEditModeLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaperSize = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInitModule = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLabelSize = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelInitLabelCategoryId = null;
        boolean viewModelIsEditModeValue = false;
        int viewModelSelectedPublicRadioIdValueUnboxed = 0;
        java.lang.Integer viewModelSelectedCustomRadioIdValue = null;
        boolean viewModelIsEditModeLiveDataGetValueUnboxed = false;
        int viewModelSelectedPublicRadioIdValue = 0;
        java.util.List<com.pelbelio.labelui.data.LabelModuleEnum> viewModelLabelModuleOptionsValue = null;
        int viewModelSelectedCustomRadioIdValueUnboxed = 0;
        java.lang.String viewModelIsEditModeValueJavaLangStringViewModelIsEditModeNew = null;
        // Read once so the whole pass works against a single view model even if setViewModel runs
        // concurrently.
        com.pelbelio.labelui.viewmodel.LabelSettingViewModel viewModel = mViewModel;
        java.lang.String viewModelPaperSizeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.pelbelio.labelui.data.LabelModuleEnum>> viewModelLabelModuleOptions = null;
        java.lang.Integer viewModelInitLabelCategoryIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.pelbelio.editor.data.LabelCategory>> viewModelLabelCategoryOptions = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEditModeLiveData = null;
        java.lang.String viewModelLabelSizeGetValue = null;
        java.lang.String viewModelInitModuleGetValue = null;
        java.util.List<com.pelbelio.editor.data.LabelCategory> viewModelLabelCategoryOptionsGetValue = null;
        int viewModelSelectedCustomRadioIdValue1UnboxUnbox = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelSelectedCustomRadioId = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelSelectedPublicRadioId = null;
        java.lang.Integer viewModelSelectedPublicRadioIdValue1 = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsEditMode = null;
        java.lang.Boolean viewModelIsEditModeValue1 = null;

        // 0xfff covers bits 0–11, meaning any observable change, a new view model, or a full
        // invalidation.
        if ((dirtyFlags & 0xfffL) != 0) {


            // The value is unboxed with null treated as false and then negated, so spModule is
            // enabled when the LiveData holds false or null. Example: the value true ends up as
            // setEnabled(false).
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditModeLiveData
                        viewModelIsEditModeLiveData = viewModel.isEditModeLiveData();
                    }
                    // Registration runs even when the observable is null, so a replaced or cleared
                    // view model stops delivering changes from its old LiveData.
                    updateLiveDataRegistration(0, viewModelIsEditModeLiveData);


                    if (viewModelIsEditModeLiveData != null) {
                        // read viewModel.isEditModeLiveData.getValue()
                        viewModelIsEditModeLiveDataGetValue = viewModelIsEditModeLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsEditModeLiveDataGetValue)
                    viewModelIsEditModeLiveDataGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditModeLiveDataGetValue);
                    // read !ViewModelIsEditModeLiveData.getValue()
                    viewModelIsEditModeLiveDataGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsEditModeLiveDataGetValueUnboxed);
            }
            // The options list and the initial id are fetched together because
            // settingLabelCategoryEntries needs both; a change to either re-runs it.
            if ((dirtyFlags & 0xe02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelCategoryOptions
                        viewModelLabelCategoryOptions = viewModel.getLabelCategoryOptions();
                        // read viewModel.initLabelCategoryId
                        viewModelInitLabelCategoryId = viewModel.getInitLabelCategoryId();
                    }
                    updateLiveDataRegistration(1, viewModelLabelCategoryOptions);
                    updateLiveDataRegistration(9, viewModelInitLabelCategoryId);


                    if (viewModelLabelCategoryOptions != null) {
                        // read viewModel.labelCategoryOptions.getValue()
                        viewModelLabelCategoryOptionsGetValue = viewModelLabelCategoryOptions.getValue();
                    }
                    if (viewModelInitLabelCategoryId != null) {
                        // read viewModel.initLabelCategoryId.getValue()
                        viewModelInitLabelCategoryIdGetValue = viewModelInitLabelCategoryId.getValue();
                    }
            }
            // A null view model or null StateFlow value unboxes to false, which selects the second
            // title literal.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditMode
                        viewModelIsEditMode = viewModel.isEditMode();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsEditMode);


                    if (viewModelIsEditMode != null) {
                        // read viewModel.isEditMode.getValue()
                        viewModelIsEditModeValue1 = viewModelIsEditMode.getValue();
                    }


                    // read ViewModelIsEditMode.getValue()
                    viewModelIsEditModeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditModeValue1);
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelIsEditModeValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read ViewModelIsEditModeValue ? "标签设置" : "新建标签"
                    viewModelIsEditModeValueJavaLangStringViewModelIsEditModeNew = ((viewModelIsEditModeValue) ? ("标签设置") : ("新建标签"));
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paperSize
                        viewModelPaperSize = viewModel.getPaperSize();
                    }
                    updateLiveDataRegistration(3, viewModelPaperSize);


                    if (viewModelPaperSize != null) {
                        // read viewModel.paperSize.getValue()
                        viewModelPaperSizeGetValue = viewModelPaperSize.getValue();
                    }
            }
            // A null selected id is unboxed to 0 and passed on as 0 to bindCheckedButton.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedPublicRadioId
                        viewModelSelectedPublicRadioId = viewModel.getSelectedPublicRadioId();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelSelectedPublicRadioId);


                    if (viewModelSelectedPublicRadioId != null) {
                        // read viewModel.selectedPublicRadioId.getValue()
                        viewModelSelectedPublicRadioIdValue1 = viewModelSelectedPublicRadioId.getValue();
                    }


                    // read ViewModelSelectedPublicRadioId.getValue()
                    viewModelSelectedPublicRadioIdValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedPublicRadioIdValue1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSelectedPublicRadioIdValue)
                    viewModelSelectedPublicRadioIdValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedPublicRadioIdValue);
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelSize
                        viewModelLabelSize = viewModel.getLabelSize();
                    }
                    updateLiveDataRegistration(5, viewModelLabelSize);


                    if (viewModelLabelSize != null) {
                        // read viewModel.labelSize.getValue()
                        viewModelLabelSizeGetValue = viewModelLabelSize.getValue();
                    }
            }
            // 0xd40 combines bits 0x40 and 0x100 with the new-view-model and invalidate-all bits,
            // so the spinner entries and initial module are always set together.
            if ((dirtyFlags & 0xd40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelModuleOptions
                        viewModelLabelModuleOptions = viewModel.getLabelModuleOptions();
                        // read viewModel.initModule
                        viewModelInitModule = viewModel.getInitModule();
                    }
                    updateLiveDataRegistration(6, viewModelLabelModuleOptions);
                    updateLiveDataRegistration(8, viewModelInitModule);


                    if (viewModelLabelModuleOptions != null) {
                        // read viewModel.labelModuleOptions.getValue()
                        viewModelLabelModuleOptionsValue = viewModelLabelModuleOptions.getValue();
                    }
                    if (viewModelInitModule != null) {
                        // read viewModel.initModule.getValue()
                        viewModelInitModuleGetValue = viewModelInitModule.getValue();
                    }
            }
            // As with the public group, a null id for the label-type group unboxes to 0.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCustomRadioId
                        viewModelSelectedCustomRadioId = viewModel.getSelectedCustomRadioId();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelSelectedCustomRadioId);


                    if (viewModelSelectedCustomRadioId != null) {
                        // read viewModel.selectedCustomRadioId.getValue()
                        viewModelSelectedCustomRadioIdValue = viewModelSelectedCustomRadioId.getValue();
                    }


                    // read ViewModelSelectedCustomRadioId.getValue()
                    viewModelSelectedCustomRadioIdValue1UnboxUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedCustomRadioIdValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSelectedCustomRadioIdValue1UnboxUnbox)
                    viewModelSelectedCustomRadioIdValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedCustomRadioIdValue1UnboxUnbox);
            }
        }
        // Listeners are attached only on full invalidation. The callbacks read mViewModel at click
        // time, so replacing the view model does not require reattaching them.
        if ((dirtyFlags & 0x800L) != 0) {

            this.btnBack.setOnClickListener(mCallback1);
            this.btnOk.setOnClickListener(mCallback2);
        }
        // rgLabelType follows the selected custom-type id computed in the 0xc80 block.
        if ((dirtyFlags & 0xc80L) != 0) {

            com.pelbelio.libx.utils.BindingAdaptersKt.bindCheckedButton(this.rgLabelType, viewModelSelectedCustomRadioIdValueUnboxed);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            com.pelbelio.libx.utils.BindingAdaptersKt.bindCheckedButton(this.rgPublic, viewModelSelectedPublicRadioIdValueUnboxed);
        }
        if ((dirtyFlags & 0xe02L) != 0) {

            com.pelbelio.labelui.utils.BindingAdaptersKt.settingLabelCategoryEntries(this.spCategory, viewModelLabelCategoryOptionsGetValue, viewModelInitLabelCategoryIdGetValue);
        }
        // spModule is driven by two independent groups: enabled state here and entries below. Each
        // updates without touching the other.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.spModule.setEnabled(viewModelIsEditModeLiveDataGetValueUnboxed);
        }
        if ((dirtyFlags & 0xd40L) != 0) {

            com.pelbelio.labelui.utils.BindingAdaptersKt.settingLabelModuleEntries(this.spModule, viewModelLabelModuleOptionsValue, viewModelInitModuleGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelSize, viewModelLabelSizeGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaperSize, viewModelPaperSizeGetValue);
        }
        // The title is written under the same 0xc04 mask that computed its text.
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelIsEditModeValueJavaLangStringViewModelIsEditModeNew);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 belongs to btnOk and 1 to btnBack. Both forward the clicked view to the same
        // viewModel.onClick, so the view model receives which view was pressed.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.pelbelio.labelui.viewmodel.LabelSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The local copy taken above keeps a concurrent setViewModel(null) from clearing
                // the reference between this null check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pelbelio.labelui.viewmodel.LabelSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same guard as the btnOk branch: a back click with no view model set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEditModeLiveData
        flag 1 (0x2L): viewModel.labelCategoryOptions
        flag 2 (0x4L): viewModel.isEditMode
        flag 3 (0x8L): viewModel.paperSize
        flag 4 (0x10L): viewModel.selectedPublicRadioId
        flag 5 (0x20L): viewModel.labelSize
        flag 6 (0x40L): viewModel.labelModuleOptions
        flag 7 (0x80L): viewModel.selectedCustomRadioId
        flag 8 (0x100L): viewModel.initModule
        flag 9 (0x200L): viewModel.initLabelCategoryId
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.isEditMode ? "标签设置" : "新建标签"
        flag 13 (0x2000L): viewModel.isEditMode ? "标签设置" : "新建标签"
    flag mapping end*/
}
