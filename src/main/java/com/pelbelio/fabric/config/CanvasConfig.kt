/*
 * Holds mutable process-wide default options that canvases fall back to when none are passed. The
 * selectable and drawing defaults copy width, height and listener from staticCanvasOptions when
 * the object initializes. Reassigning staticCanvasOptions later does not update them.
 */
package com.pelbelio.fabric.config

import android.graphics.Color
import com.pelbelio.fabric.data.DrawingCanvasOptions
import com.pelbelio.fabric.data.RenderCanvasOptions
import com.pelbelio.fabric.data.SelectableCanvasOptions
import com.pelbelio.fabric.data.StaticCanvasOptions
import com.pelbelio.fabric.enums.CanvasRulerUnit
import com.pelbelio.fabric.enums.ImageFormat
import com.pelbelio.libx.utils.DimensionUtils

/**
 * Because these are vars, a change here affects every canvas created afterwards.
 */
object CanvasConfig {

    /** 画布 */
    var staticCanvasOptions = StaticCanvasOptions(
        472.44095f,
        354.33145f,
        null
    )

    /**
     * The selectable width, height and listener are read from staticCanvasOptions once, at object
     * init.
     */
    var selectableCanvasOptions = SelectableCanvasOptions(
        enableSelection = true,
        staticCanvasOptions.width,
        staticCanvasOptions.height,
        staticCanvasOptions.staticCanvasListener,
        globalData = null)

    /** 绘制画布 */
    var drawingCanvasOptions = DrawingCanvasOptions(
        staticCanvasOptions.width,
        staticCanvasOptions.height,
        staticCanvasOptions.staticCanvasListener,
        enableSelection = selectableCanvasOptions.enableSelection,
        enableMagnet = true,
        viewportBackgroundColor = Color.valueOf(0.88f, 0.88f, 0.88f, 1f),
        drawingGridBackgroundColor = "#DDDDDD",
        viewportGridSize = 25,
        onlyShowRuleWhenTransform = true,
        rulerUnitScale = DimensionUtils.mm2px(1f),
        rulerUnit = CanvasRulerUnit.MM,
        enableRuler = true
    )

    /** 渲染画布 */
    val renderCanvasOptions = RenderCanvasOptions(
        ImageFormat.PNG
    )

}
