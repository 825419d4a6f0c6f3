/*
 * Flow collector that copies the active object's image props into the image style page's scale
 * group and flip boxes. Null props and props that are not ImageObjectProps are ignored, and the
 * controls keep their state.
 */
package com.pelbelio.editor.ui.props

import com.pelbelio.editor.R
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.ImageObjectProps
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.libx.extend.checkWithoutCallback
import kotlinx.coroutines.flow.FlowCollector

// 订阅当前selectObject对象props变化
internal class ImageStylePropsCollector(fragment: EditorPropsImageStyleFragment) :
    FlowCollector<FabricObjectProps?> {

    private val fragment = fragment

    override suspend fun emit(props: FabricObjectProps?) {
        (props as? ImageObjectProps)?.let {
            // Any scale type other than STRETCH, including null, selects the fit button.
            fragment.binding.rgScale.checkWithoutCallback(
                if (it.scaleType == ObjectImageScaleType.STRETCH) R.id.rb_scale_stretch else R.id.rb_scale_fit,
                fragment
            )
            // A null flip flag shows as unchecked.
            fragment.binding.rbFlipX.checkWithoutCallback(it.flipX ?: false, fragment)
            fragment.binding.rbFlipY.checkWithoutCallback(it.flipY ?: false, fragment)
        }
    }
}
