/*
 * Lets the user restyle path and polyline objects: fill colour, stroke colour, stroke dash style,
 * stroke width and, for rounded rectangles, corner size. Button taps and seek bar drags are passed
 * to setProps from the base fragment. A drag is reported in three parts: BEGIN with no value, a
 * run of ING values, then END with no value. A coroutine tied to the view lifecycle collects the
 * view model's activeObjectProps. It copies the active object's width and corner size back into
 * the seek bars, and shows the corner controls only for rounded rectangle paths.
 */
package com.pelbelio.editor.ui.props

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pelbelio.editor.R
import com.pelbelio.editor.databinding.FragmentEditorPropsPathStyleBinding
import com.pelbelio.fabric.data.PathObjectProps
import com.pelbelio.fabric.data.PolylineObjectProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectShapeType
import com.pelbelio.fabric.enums.ObjectStrokeStyle
import com.pelbelio.fabric.enums.PropsEventStatus
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import kotlinx.coroutines.launch
import kotlin.math.round

/**
 * [EditorPropsPathStyleFragment] 画笔、路径、绘制类型对象的样式设置
 */
class EditorPropsPathStyleFragment :
    EditorPropsBaseFragment<FragmentEditorPropsPathStyleBinding>(), View.OnClickListener {

    override fun getLayoutId() = R.layout.fragment_editor_props_path_style

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    /**
     * Every style button shares this fragment as its click listener, so onClick tells the buttons
     * apart by view id.
     */
    override fun initViews() {
        binding.btnBgColorTransparent.setOnClickListener(this)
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

        binding.seekbarBorderWidth.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Only user drags send values, so the setProgress calls made by the collector
                // below never feed back into setProps.
                if (seekParams.fromUser) {
                    // kotlin.math.round keeps a Float and rounds ties to even, so 3.6 gives 4.0
                    // and 2.5 gives 2.0.
                    val progress = round(seekParams.progressFloat)
                    setProps(ObjectProps.STROKE_WIDTH, progress, PropsEventStatus.ING)
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                // The value is null because BEGIN and END only mark the edges of the gesture; the
                // values travel with ING.
                setProps(ObjectProps.STROKE_WIDTH, null, PropsEventStatus.BEGIN)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                setProps(ObjectProps.STROKE_WIDTH, null, PropsEventStatus.END)
            }
        })

        // 绘图对象的圆角设置
        binding.seekbarRoundedSize.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    // This uses the seek bar's integer progress rather than progressFloat, so
                    // corner sizes are sent as whole numbers.
                    val progress = round(seekParams.progress.toFloat())
                    setProps(ObjectProps.PATH_ROUNDED_SIZE, progress, PropsEventStatus.ING)
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                setProps(ObjectProps.PATH_ROUNDED_SIZE, null, PropsEventStatus.BEGIN)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                setProps(ObjectProps.PATH_ROUNDED_SIZE, null, PropsEventStatus.END)
            }
        })

        // Scoping to viewLifecycleOwner ends the collection when the view is destroyed, so binding
        // is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.activeObjectProps.collect {
                // 更新描边宽度
                if (it is PathObjectProps) {
                    // The two branches read lineWidth from two distinct types; a null width shows
                    // as 0.
                    binding.seekbarBorderWidth.setProgress(it.lineWidth ?: 0f)
                } else if (it is PolylineObjectProps) {
                    binding.seekbarBorderWidth.setProgress(it.lineWidth ?: 0f)
                }

                // 若是绘图对象
                if (it is PathObjectProps
                    && it.shape == ObjectShapeType.ROUNDED_RECTANGLE
                ) {
                    // INVISIBLE, unlike GONE, keeps the layout space, so the controls below do not
                    // shift when the object type changes.
                    binding.tvRoundedTitle.visibility = View.VISIBLE
                    binding.wrapperRounded.visibility = View.VISIBLE
                    // 更新圆角度
                    binding.seekbarRoundedSize.setProgress(it.roundedSize ?: 0f)
                } else {
                    binding.tvRoundedTitle.visibility = View.INVISIBLE
                    binding.wrapperRounded.visibility = View.INVISIBLE
                }
            }
        }

    }

    override fun onClick(view: View) {
        when {
            // Colour int 0 is zero alpha, which is fully transparent.
            view.id == R.id.btn_bg_color_transparent -> {
                setProps(ObjectProps.FILL_COLOR, 0);
            }
            view.id == R.id.btn_bg_color_black -> {
                setProps(ObjectProps.FILL_COLOR, Color.BLACK);
            }
            view.id == R.id.btn_bg_color_red -> {
                setProps(ObjectProps.FILL_COLOR, Color.RED);
            }

            view.id == R.id.btn_border_color_transparent -> {
                setProps(ObjectProps.STROKE_COLOR, 0)
            }
            view.id == R.id.btn_border_color_black -> {
                setProps(ObjectProps.STROKE_COLOR, Color.BLACK);
            }
            view.id == R.id.btn_border_color_red -> {
                setProps(ObjectProps.STROKE_COLOR, Color.RED);
            }

            view.id == R.id.btn_border_style_solid -> {
                setProps(ObjectProps.STROKE_STYLE, ObjectStrokeStyle.SOLID)
            }
            view.id == R.id.btn_border_style_dash_1 -> {
                setProps(ObjectProps.STROKE_STYLE, ObjectStrokeStyle.DASH_1)
            }
            view.id == R.id.btn_border_style_dash_2 -> {
                setProps(ObjectProps.STROKE_STYLE, ObjectStrokeStyle.DASH_2)
            }
            view.id == R.id.btn_border_style_dash_3 -> {
                setProps(ObjectProps.STROKE_STYLE, ObjectStrokeStyle.DASH_3)
            }
            view.id == R.id.btn_border_style_dash_4 -> {
                setProps(ObjectProps.STROKE_STYLE, ObjectStrokeStyle.DASH_4)
            }
        }
    }

    /**
     * Optional arguments are attached as given, and null leaves the fragment with no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null) = EditorPropsPathStyleFragment().apply {
            arguments = args
        }
    }
}
