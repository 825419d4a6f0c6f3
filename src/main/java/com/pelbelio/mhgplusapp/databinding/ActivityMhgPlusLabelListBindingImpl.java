/*
 * Keeps the activity layout in sync with MhgPlusLabelListActivityViewModel: a login-failure
 * message text, a progress bar shown while logging in, a loading overlay, and click handlers for
 * the back and new-label buttons. Each change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, rereads only the view-model values whose masks
 * are hit, re-registers observers on the StateFlow and LiveData it reads, and pushes the results
 * into the views. onFieldChange receives observer callbacks under the same local ids 0 to 2 that
 * executeBindings registers, and marks the matching bit.
 */
package com.pelbelio.mhgplusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelio.mhgplusapp.BR;
import com.pelbelio.mhgplusapp.R;

public class ActivityMhgPlusLabelListBindingImpl extends ActivityMhgPlusLabelListBinding implements com.pelbelio.mhgplusapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // fl_container is found by its view id and placed in slot 6 of the seven bindings[] slots
        // that mapBindings fills.
        sViewsWithIds.put(R.id.fl_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ActivityMhgPlusLabelListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMhgPlusLabelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the count of observed fields, matching local ids 0, 1 and 2 in
        // onFieldChange. The slot numbers are fixed: 0 is the root LinearLayout, 1 btnBack, 2
        // btnNewLabel, 3 wrapperLoading, 4 the ProgressBar, 5 ivMessage and 6 flContainer.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Tags are cleared once the views are captured; flContainer, found by id, keeps its tag.
        this.btnBack.setTag(null);
        this.btnNewLabel.setTag(null);
        this.ivMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.wrapperLoading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelbelio.mhgplusapp.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pelbelio.mhgplusapp.generated.callback.OnClickListener(this, 2);
        // Sets only the listeners bit 0x10, which is part of every read mask in executeBindings,
        // so the first pass reads all values and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any earlier bits, including the all-ones start
                // value, are replaced by 0x10. That is enough because 0x10 lies inside masks 0x1b,
                // 0x1a and 0x1c.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 belongs to all three read masks, so a new view model causes isLogin,
            // isLogining and loginFailMessage to be reread and their observers to move to its
            // streams.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration slots: 0 is the isLogin StateFlow, 1 the isLogining
        // LiveData, 2 the loginFailMessage LiveData. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLogin((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLogining((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoginFailMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLogin(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsLogin, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; returning true reports that a rebind
        // is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLogining(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLogining, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginFailMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoginFailMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so changes arriving during binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoginIsLoginOne = false;
        java.lang.String viewModelLoginFailMessageGetValue = null;
        boolean viewModelIsLoginIsLoginOneBooleanTrueViewModelIsLoginingGetValue = false;
        com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListActivityViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginFailMessage = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsLogin = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLogining = null;
        java.lang.Boolean viewModelIsLoginingGetValue = null;
        java.lang.Boolean viewModelIsLoginGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginingGetValue = false;

        // 0x1f covers the three field bits, the view-model bit and the listeners bit; bits 0x20
        // and 0x40 are set only in the local copy below.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1b includes the isLogining bit because the overlay result below needs isLogin
            // recomputed whenever isLogining changes.
            if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLogin
                        viewModelIsLogin = viewModel.isLogin();
                    }
                    // Re-registers slot 0 on every pass so that updates from the current view
                    // model's flow reach onFieldChange.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsLogin);


                    // A null flow or null value unboxes to false below, so a missing view model
                    // counts as not logged in and the overlay shows.
                    if (viewModelIsLogin != null) {
                        // read viewModel.isLogin.getValue()
                        viewModelIsLoginGetValue = viewModelIsLogin.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLogin.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoginGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLogin.getValue())
                    viewModelIsLoginIsLoginOne = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginGetValue;
                // Bit 0x40 marks isLogin false, where the overlay shows without reading
                // isLogining; bit 0x20 marks isLogin true, which requires the isLogining read
                // after this batch.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewModelIsLoginIsLoginOne) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }

            // Progress-bar visibility depends only on isLogining, observed through slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLogining
                        viewModelIsLogining = viewModel.isLogining();
                    }
                    updateLiveDataRegistration(1, viewModelIsLogining);


                    if (viewModelIsLogining != null) {
                        // read viewModel.isLogining.getValue()
                        viewModelIsLoginingGetValue = viewModelIsLogining.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLogining.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoginingGetValue);
            }
            // loginFailMessage is observed through slot 2; a null view model or null value leaves
            // the text null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginFailMessage
                        viewModelLoginFailMessage = viewModel.getLoginFailMessage();
                    }
                    updateLiveDataRegistration(2, viewModelLoginFailMessage);


                    if (viewModelLoginFailMessage != null) {
                        // read viewModel.loginFailMessage.getValue()
                        viewModelLoginFailMessageGetValue = viewModelLoginFailMessage.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

                // Reached when isLogin is true; rereads isLogining so the overlay follows it,
                // re-registering slot 1 just as the batch above does.
                if (viewModel != null) {
                    // read viewModel.isLogining
                    viewModelIsLogining = viewModel.isLogining();
                }
            updateLiveDataRegistration(1, viewModelIsLogining);


                if (viewModelIsLogining != null) {
                    // read viewModel.isLogining.getValue()
                    viewModelIsLoginingGetValue = viewModelIsLogining.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLogining.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoginingGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x1bL) != 0) {

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLogin.getValue()) ? true : androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLogining.getValue())
                viewModelIsLoginIsLoginOneBooleanTrueViewModelIsLoginingGetValue = viewModelIsLoginIsLoginOne ? true : androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginingGetValue;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a pass carrying 0x10, as started by invalidateAll;
            // later passes leave them in place.
            this.btnBack.setOnClickListener(mCallback1);
            this.btnNewLabel.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivMessage, viewModelLoginFailMessageGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView4 is the ProgressBar, visible while isLogining unboxes to true.
            com.pelbelio.libx.utils.BindingAdaptersKt.setIsVisible(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginingGetValue);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Worked cases: when isLogin is false the overlay shows regardless; when isLogin is
            // true and isLogining is true it shows; when isLogin is true and isLogining is false
            // it is hidden.
            com.pelbelio.libx.utils.BindingAdaptersKt.setIsVisible(this.wrapperLoading, viewModelIsLoginIsLoginOneBooleanTrueViewModelIsLoginingGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListActivityViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the call see the same object
        // even if setViewModel runs meanwhile. Source id 1 is btnBack and 2 is btnNewLabel; both
        // call viewModel.onClick with the clicked view, and nothing happens while the view model
        // is null.
        switch(sourceId) {
            case 1: {
                // viewModel.onClick(callbackArg_0)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel.onClick(callbackArg_0)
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
        flag 0 (0x1L): viewModel.isLogin
        flag 1 (0x2L): viewModel.isLogining
        flag 2 (0x4L): viewModel.loginFailMessage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listeners
        flag 5 (0x20L): viewModel.isLogin is true, viewModel.isLogining is read
        flag 6 (0x40L): viewModel.isLogin is false
    flag mapping end*/
}
