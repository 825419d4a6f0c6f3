/*
 * Logs in with an auth code from the launching intent, then shows the label list once the view
 * model reports a login. initData hands the authCode extra to loginByAuthCode. The isLogin
 * collector puts a new MhgPlusLabelListFragment into fl_container on each true value. A second
 * collector opens LabelSettingActivity for NEW_LABEL events and ignores null events and every
 * other type.
 */
package com.pelbelio.mhgplusapp.ui.labellist

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.pelbelio.labelui.ui.labelsetting.LabelSettingActivity
import com.pelbelio.libx.utils.CommonUtils
import com.pelbelio.mhgplusapp.R
import com.pelbelio.mhgplusapp.databinding.ActivityMhgPlusLabelListBinding
import com.pelbelio.mhgplusapp.enums.LabelListFunctionEvent
import com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MhgPlusLabelListActivity :
    Hilt_MhgPlusLabelListActivity<ActivityMhgPlusLabelListBinding, MhgPlusLabelListActivityViewModel>
        (R.layout.activity_mhg_plus_label_list, MhgPlusLabelListActivityViewModel::class.java) {

    override fun initViews() {
        CommonUtils.setStatusBarColor(window,this,com.pelbelio.libx.R.color.fragment_activity_bg)
    }

    override fun initData() {
        // Null when the extra is absent; it is passed on unchecked.
        val authCode = intent.getStringExtra("authCode")
        Timber.d("get authcode: $authCode")
        viewModel.loginByAuthCode(authCode)
    }

    override fun observeViewModel() {
        // Collected in lifecycleScope, so both collectors run until the activity is destroyed, not
        // just while it is visible.
        lifecycleScope.launch {
            viewModel.isLogin.collect {
                if (it) {
                    initFragment()
                }
            }
        }

        lifecycleScope.launch {
            viewModel.labelListFunctionEvent.collectLatest {
                it?.let {
                    when (it.type) {
                        LabelListFunctionEvent.NEW_LABEL -> {
                            startActivity(Intent(this@MhgPlusLabelListActivity, LabelSettingActivity::class.java))
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }

    fun initFragment() {
        val fragment = MhgPlusLabelListFragment()
        // replace removes whatever fragment fl_container held, so repeated logins leave a single
        // list fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commit()
    }
}
