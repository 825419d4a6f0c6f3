/*
 * Collects the settings for a drawing canvas. Size, listeners, shared global data, selection and
 * objects go up to SelectableCanvasOptions. Magnet, viewport background, grid and ruler settings
 * live here to meet DrawingCanvasBackgroundOptions and CanvasRulerOptions.
 */
package com.pelbelio.fabric.data

import android.graphics.Color
import com.pelbelio.fabric.enums.CanvasRulerUnit
import com.pelbelio.fabric.listeners.DrawingCanvasListener
import com.pelbelio.fabric.listeners.StaticCanvasListener
import com.pelbelio.libx.utils.DimensionUtils

/**
 * Every option defaults to null except rulerUnitScale, which starts at the pixel count of one
 * millimetre. The superclass call passes enableSelection first, in its own order, so reordering
 * these parameters must not change that call.
 */
class DrawingCanvasOptions(
    width:Float?=null,
    height:Float?=null,
    staticCanvasListener: StaticCanvasListener?=null,
    fabricGlobalData:FabricGlobalData?=null,
    enableSelection: Boolean?=null,
    /**吸附磁力*/
    var enableMagnet: Boolean?=null,
    /**背景为透明时填充颜色*/
    override var viewportBackgroundColor:Color?=null,
    /**网格背景颜色 */
    override var drawingGridBackgroundColor:String?=null,
    /** 网格大小 */
    override var viewportGridSize:Int?=null,
    /**是否显示标尺*/
    override var enableRuler: Boolean?=null,
    /** 如果标尺开启,此项生效，标尺单位换算比例 */
    override var rulerUnitScale:Float?=DimensionUtils.mm2px(1f), // 1毫米转多少像素
    override var rulerUnit: CanvasRulerUnit?=null,
    /**是否只有工作台画布有变换时才显示标尺*/
    override var onlyShowRuleWhenTransform: Boolean?=null,
    objects:List<FabricObjectProps>?=null,
    var drawingCanvasListener: DrawingCanvasListener?=null,
): SelectableCanvasOptions(enableSelection, width, height, staticCanvasListener, objects, fabricGlobalData),DrawingCanvasBackgroundOptions,
    CanvasRulerOptions {

}
