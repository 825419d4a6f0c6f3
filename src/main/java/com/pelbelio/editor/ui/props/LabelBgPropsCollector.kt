/*
 * Flow collector that checks the shape radio button matching the drawing canvas background shape;
 * null props leave the selection unchanged.
 */
package com.pelbelio.editor.ui.props

import com.pelbelio.editor.R
import com.pelbelio.fabric.data.DrawingCanvasProps
import com.pelbelio.libx.extend.checkWithoutCallback
import kotlinx.coroutines.flow.FlowCollector

// 订阅当前selectObject对象props变化
internal class LabelBgPropsCollector(fragment: EditorPropsLabelBgFragment) :
    FlowCollector<DrawingCanvasProps?> {

    private val fragment = fragment

    override suspend fun emit(props: DrawingCanvasProps?) {
        props?.let {
            // Reverse lookup in shapeMap. Example: OVAL selects rb_shape_oval, while a shape
            // missing from the map, or a null shape, falls back to the rounded rectangle.
            val keys = fragment.shapeMap.filterValues { it==props?.backgroundShape };
            val key = if (keys.isNotEmpty()) keys.entries.first().key else R.id.rb_shape_rounded_rectangle
            fragment.binding.rgShape.checkWithoutCallback(key, fragment)
        }
    }
}
