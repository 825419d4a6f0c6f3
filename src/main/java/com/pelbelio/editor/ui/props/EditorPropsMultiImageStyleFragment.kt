/*
 * Keeps the image style controls in step with a group selection by reading the first image props
 * inside the group. observeViewModel collects activeObjectProps in the view lifecycle scope. For a
 * GroupObjectProps whose findFirstObjectProps("image") result is ImageObjectProps, it sets the
 * scale radio group and both flip controls through checkWithoutCallback. Any other props value
 * leaves the controls as they were.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pelbelio.fabric.data.GroupObjectProps
import com.pelbelio.fabric.data.ImageObjectProps
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.libx.extend.checkWithoutCallback
import com.pelbelio.editor.R
import kotlinx.coroutines.launch

class EditorPropsMultiImageStyleFragment : EditorPropsImageStyleFragment() {
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null): EditorPropsMultiImageStyleFragment = EditorPropsMultiImageStyleFragment().apply {
            arguments = args
        }
    }

    override fun observeViewModel() {
        // Launched in viewLifecycleOwner's scope so collection is cancelled when the view is
        // destroyed and binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.activeObjectProps.collect {
                when (it) {
                    is GroupObjectProps -> {
                        when (val imageObject = it.findFirstObjectProps("image")) {
                            is ImageObjectProps -> {
                                // Only STRETCH checks rb_scale_stretch; any other scale type value
                                // checks rb_scale_fit.
                                binding.rgScale.checkWithoutCallback(
                                    if (imageObject.scaleType == ObjectImageScaleType.STRETCH) {
                                        R.id.rb_scale_stretch
                                    } else {
                                        R.id.rb_scale_fit
                                    }, this@EditorPropsMultiImageStyleFragment
                                )

                                // A null flipX is shown as unchecked, and flipY below is handled
                                // the same way.
                                binding.rbFlipX.checkWithoutCallback(
                                    imageObject.flipX ?: false,
                                    this@EditorPropsMultiImageStyleFragment
                                )
                                binding.rbFlipY.checkWithoutCallback(
                                    imageObject.flipY ?: false,
                                    this@EditorPropsMultiImageStyleFragment
                                )
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
