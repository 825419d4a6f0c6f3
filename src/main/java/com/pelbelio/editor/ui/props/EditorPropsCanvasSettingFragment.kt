/*
 * Canvas settings panel with one slider that sets canvas transparency and follows the view model's
 * canvas properties. A drag sends BEGIN, then ING values while the user moves the thumb, then END.
 * A collector moves the slider when the background alpha changes.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pelbelio.editor.R
import com.pelbelio.editor.databinding.FragmentEditorPropsCanvasSettingBinding
import com.pelbelio.fabric.enums.DrawingCanvasPropsType
import com.pelbelio.fabric.enums.PropsEventStatus
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import kotlinx.coroutines.launch

/**
 * 画布设置属性 Fragment
 * 提供画布透明度调节等设置功能
 */
class EditorPropsCanvasSettingFragment : EditorPropsBaseFragment<FragmentEditorPropsCanvasSettingBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_editor_props_canvas_setting

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initViews() {
        // 透明度调节 SeekBar
        binding.transparentSeekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Only user moves are sent, so the collector's setProgress call below does not
                // send a change back.
                if (seekParams.fromUser) {
                    // Progress is scaled by 2.55, so progress 40.0 sends 102.0.
                    setDrawingProps(
                        DrawingCanvasPropsType.CANVAS_TRANSPARENT,
                        (seekParams.progressFloat * 2.55f),
                        PropsEventStatus.ING
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                // Start and stop events carry no value; they only bracket the ING updates.
                setDrawingProps(
                    DrawingCanvasPropsType.CANVAS_TRANSPARENT,
                    null,
                    PropsEventStatus.BEGIN
                )
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                setDrawingProps(
                    DrawingCanvasPropsType.CANVAS_TRANSPARENT,
                    null,
                    PropsEventStatus.END
                )
            }
        })

        // 订阅画布属性变化
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed. A
            // null props object, background colour or alpha leaves the slider unchanged.
            viewModel.drawingCanvasProps.collect { props ->
                props?.let {
                    it.viewportBackgroundColor?.alpha()?.let { alpha ->
                        binding.transparentSeekbar.setProgress(alpha * 100)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Makes newInstance a static method on the class, which the reflective lookup in
         * createFragment needs.
         */
        @JvmStatic
        fun newInstance(args: Bundle? = null): EditorPropsCanvasSettingFragment {
            val fragment = EditorPropsCanvasSettingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
