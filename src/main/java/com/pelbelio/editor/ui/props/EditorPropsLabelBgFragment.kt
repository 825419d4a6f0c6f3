/*
 * Builds the label background page, where a radio group chooses the drawing canvas background
 * shape. shapeMap serves both directions: onCheckedChanged maps a radio id to a shape for
 * setDrawingProps, and LabelBgPropsCollector maps a shape back to a radio id. initViews collects
 * viewModel.drawingCanvasProps in the view lifecycle scope.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.pelbelio.editor.R
import com.pelbelio.editor.databinding.FragmentEditorPropsLabelBgBinding
import com.pelbelio.fabric.enums.CanvasDrawingBackgroundShape
import com.pelbelio.fabric.enums.DrawingCanvasPropsType
import kotlinx.coroutines.launch

class EditorPropsLabelBgFragment :
    EditorPropsBaseFragment<FragmentEditorPropsLabelBgBinding>(),
    RadioGroup.OnCheckedChangeListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_editor_props_label_bg
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    /**
     * Internal so the collector can look up in reverse; its three entries are the only shapes this
     * page can select.
     */
    internal val shapeMap = mapOf(
        R.id.rb_shape_rounded_rectangle to CanvasDrawingBackgroundShape.ROUNDED_RECTANGLE,
        R.id.rb_shape_rectangle to CanvasDrawingBackgroundShape.RECTANGLE,
        R.id.rb_shape_oval to CanvasDrawingBackgroundShape.OVAL,
    )

    override fun initViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.drawingCanvasProps.collect(LabelBgPropsCollector(this@EditorPropsLabelBgFragment))
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, viewId: Int) {
        // An id outside the map, such as -1 when the group is cleared, gives null, and no property
        // is set.
        val radioButton = shapeMap.get(viewId)
        radioButton?.let {
            setDrawingProps(
                DrawingCanvasPropsType.DRAWING_BACKGROUND_SHAPE,
                radioButton
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null): EditorPropsLabelBgFragment {
            return EditorPropsLabelBgFragment().apply {
                arguments = args
            }
        }
    }
}
