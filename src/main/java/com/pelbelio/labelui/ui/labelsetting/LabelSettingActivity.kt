/*
 * Hosts the label settings screen. onCreate inflates the layout, colours the status bar and puts a
 * LabelSettingFragment, built from the launching intent's extras, into fl_container. finish adds a
 * slide-out-to-right exit animation.
 */
package com.pelbelio.labelui.ui.labelsetting

import android.os.Bundle
import com.pelbelio.labelui.R
import com.pelbelio.labelui.databinding.ActivityLabelSettingBinding
import com.pelbelio.libx.utils.CommonUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LabelSettingActivity : Hilt_LabelSettingActivity() {

    private lateinit var binding: ActivityLabelSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLabelSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CommonUtils.setStatusBarColor(window, this)

        initFragment()
    }

    private fun initFragment() {
        // extras may be null, and it is passed to newInstance unchanged in that case.
        val bundle = intent.extras
        val fragment = LabelSettingFragment.newInstance(bundle)
        // replace removes any fragment already in fl_container before adding the new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commit()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish(), so stay_still applies to the screen underneath and
        // slide_out_to_right to this one as it closes.
        overridePendingTransition(R.anim.stay_still, R.anim.slide_out_to_right)
    }

}
