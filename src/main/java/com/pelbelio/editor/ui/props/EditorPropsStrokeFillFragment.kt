/*
 * Lets the user set the fill colour, stroke colour, dash style and stroke width of the active
 * object; every change goes through `setProps`. All colour and style buttons share one `onClick`
 * handler that maps the view id to a property and value. The width slider sends a BEGIN event when
 * a drag starts, ING events with values while it moves, and an END event when it stops. A
 * coroutine collects `activeObjectProps` so the slider follows whichever object is active. Text
 * objects store twice the width the slider shows, so values are doubled on write and halved on
 * read.
 */
package com.pelbelio.editor.ui.props

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pelbelio.editor.R
import com.pelbelio.editor.databinding.FragmentEditorPropsStrokeFillBinding
import com.pelbelio.fabric.data.TextObjectProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectStrokeStyle
import com.pelbelio.fabric.enums.PropsEventStatus
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import kotlin.math.round as rint
import kotlinx.coroutines.launch

class EditorPropsStrokeFillFragment :
    EditorPropsBaseFragment<FragmentEditorPropsStrokeFillBinding>(),
    View.OnClickListener {

  companion object {
    @JvmStatic
    @JvmOverloads
    fun newInstance(args: Bundle? = null): EditorPropsStrokeFillFragment =
        EditorPropsStrokeFillFragment().apply { this.arguments = args }
  }

  override fun getLayoutId(): Int = R.layout.fragment_editor_props_stroke_fill

  override fun bindViewModel() {
    binding.viewModel = viewModel
  }

  override fun initViews() {
    binding.btnBgColorTransparent.setOnClickListener(this)
    binding.btnBgColorWhite.setOnClickListener(this)
    binding.btnBgColorBlack.setOnClickListener(this)
    binding.btnBgColorRed.setOnClickListener(this)
    binding.btnBorderColorTransparent.setOnClickListener(this)
    binding.btnBorderColorBlack.setOnClickListener(this)
    binding.btnBorderColorRed.setOnClickListener(this)
    binding.btnBorderStyleSolid.setOnClickListener(this)
    binding.btnBorderStyleDash1.setOnClickListener(this)
    binding.btnBorderStyleDash2.setOnClickListener(this)
    binding.btnBorderStyleDash3.setOnClickListener(this)
    binding.btnBorderStyleDash4.setOnClickListener(this)

    binding.seekbarBorderWidth.setOnSeekChangeListener(
        object : OnSeekChangeListener {
          override fun onSeeking(seekParams: SeekParams) {
            // Progress set in code, such as the `setProgress` call in the collector below, must
            // not be echoed back as a width change.
            if (!seekParams.fromUser) return

            // Text objects store twice the stroke width shown on the slider
            val width =
                if (viewModel.activeObjectProps.value is TextObjectProps) {
                  // Example: a slider at 2.6 rounds to 3.0, which is stored as 6.0 on a text
                  // object and as 3.0 on other objects.
                  2 * rint(seekParams.progressFloat.toDouble()).toFloat()
                } else {
                  rint(seekParams.progressFloat.toDouble()).toFloat()
                }
            setProps(ObjectProps.STROKE_WIDTH, width, PropsEventStatus.ING)
          }

          override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            // BEGIN and END carry no width; they only mark the start and end of a drag around the
            // ING updates.
            setProps(ObjectProps.STROKE_WIDTH, null, PropsEventStatus.BEGIN)
          }

          override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            setProps(ObjectProps.STROKE_WIDTH, null, PropsEventStatus.END)
          }
        }
    )

    // The collector is tied to the view lifecycle, so it stops when the view is destroyed and
    // never touches a stale binding.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.activeObjectProps.collect { props ->
        val width =
            if (props is TextObjectProps) {
              (props.strokeWidth ?: 0f) / 2
            } else {
              // With no active object (null props), the slider shows 0.
              props?.strokeWidth ?: 0f
            }
        // Example: a text object with stroke width 6 shows 3 on the slider, which matches the
        // doubling applied on write.
        binding.seekbarBorderWidth.setProgress(width)
      }
    }
  }

  /**
   * View ids not listed here are ignored.
   */
  override fun onClick(view: View) {
    when (view.id) {
      // 0 is a fully transparent colour int, with alpha and all channels zero.
      R.id.btn_bg_color_transparent -> {
        setProps(ObjectProps.FILL_COLOR, 0)
      }
      R.id.btn_bg_color_white -> {
        setProps(ObjectProps.FILL_COLOR, Color.WHITE)
      }
      R.id.btn_bg_color_black -> {
        setProps(ObjectProps.FILL_COLOR, Color.BLACK)
      }
      R.id.btn_bg_color_red -> {
        setProps(ObjectProps.FILL_COLOR, Color.RED)
      }
      R.id.btn_border_color_black -> {
        setProps(ObjectProps.STROKE_COLOR, Color.BLACK)
      }
      R.id.btn_border_color_transparent -> {
        // Transparent is also 0 here, so the border is hidden without changing its width or style.
        setProps(ObjectProps.STROKE_COLOR, 0)
      }
      R.id.btn_border_color_red -> {
        setProps(ObjectProps.STROKE_COLOR, Color.RED)
      }
      R.id.btn_border_style_solid -> {
        setProps(ObjectProps.STROKE_STYLE, ObjectStrokeStyle.SOLID)
      }
      R.id.btn_border_style_dash_1 -> {
        setProps(ObjectProps.STROKE_STYLE, ObjectStrokeStyle.DASH_1)
      }
      R.id.btn_border_style_dash_2 -> {
        setProps(ObjectProps.STROKE_STYLE, ObjectStrokeStyle.DASH_2)
      }
      R.id.btn_border_style_dash_3 -> {
        setProps(ObjectProps.STROKE_STYLE, ObjectStrokeStyle.DASH_3)
      }
      R.id.btn_border_style_dash_4 -> {
        setProps(ObjectProps.STROKE_STYLE, ObjectStrokeStyle.DASH_4)
      }
    }
  }
}
