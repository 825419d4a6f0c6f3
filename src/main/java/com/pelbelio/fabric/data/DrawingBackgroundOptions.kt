package com.pelbelio.fabric.data

import com.pelbelio.fabric.enums.CanvasDrawingBackgroundShape
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType

/**
 * 画布背景声明接口
 */
interface DrawingBackgroundOptions {
    /**
     * 画布背景父级形状
     */
    var backgroundShape:CanvasDrawingBackgroundShape?
    /**
     * 画布背景填充类型
     */
    var backgroundFillType:ObjectFillType?
    /**
     * 画布背景颜色
     */
    var backgroundFillColor:Int?
    /**
     * 背景图片路径
     */
    var backgroundFillImagePath:String?
    var backgroundFillImageScaleType:ObjectImageScaleType?
}
