package com.pelbelio.fabric.data

import android.graphics.Bitmap
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectStrokeStyle
import com.pelbelio.fabric.enums.ObjectTextAlign
import com.pelbelio.fabric.enums.ObjectTextVAlign

/**
 * 文本对象属性类，用于配置和管理文本对象的样式与行为
 * 继承自InteractiveObjectProps，扩展了文本特有的属性
 * @property content 文本内容
 * @property textSize 字体大小
 * @property textAlign 水平对齐方式
 * @property textVAlign 垂直对齐方式
 * @property isItalic 是否斜体
 * @property isBold 是否加粗
 * @property isUnderline 是否下划线
 * @property isLineThrough 是否删除线
 * @property lineHeight 行高
 * @property charSpacing 字符间距
 * @property autoWrap 是否自动换行
 * @property font 字体
 * @property data 自定义数据
 */
open class TextObjectProps(
    id: String? = null,
    type: String = "text",
    lockMoment: Boolean? = null,
    lockRotation: Boolean? = null,
    lockScale: Boolean? = null,
    lockSkewing: Boolean? = null,
    enableSelect: Boolean? = null,
    opacity: Float? = null,
    x: Float? = null,
    y: Float? = null,
    width: Float? = null,
    height: Float? = null,
    flipX: Boolean? = null,
    flipY: Boolean? = null,
    scaleX: Float? = null,
    scaleY: Float? = null,
    skewX: Float? = null,
    skewY: Float? = null,
    angle: Float? = null,
    padding: Float? = null,
    strokeWidth: Float? = null,
    strokeUniform: Boolean? = null,
    isRenderObject: Boolean? = null,
    paintFirst: ObjectPaintFirst? = null,
    fillType: ObjectFillType? = null,
    fillColor: Int? = null,
    fillImagePath: String? = null,
    fillImageBitmap: Bitmap? = null,
    fillImageScaleType: ObjectImageScaleType? = null,
    clipPathData: ClipPathData? = null,
    color: Int? = null,
    stroke: Int? = null,
    strokeStyle: ObjectStrokeStyle? = null,
    override var content: String? = null,
    var textSize: Float? = null,
    var textAlign: ObjectTextAlign? = null,
    var textVAlign: ObjectTextVAlign? = null,
    var isItalic: Boolean? = null,
    var isBold: Boolean? = null,
    var isUnderline: Boolean? = null,
    var isLineThrough: Boolean? = null,
    var lineHeight: Float? = null,
    var charSpacing: Float? = null,
    var autoWrap: Boolean? = null,
    var font: String? = null,
    override var data: ObjectData? = null
) : InteractiveObjectProps(
    type = type,
    id = id,
    x = x,
    y = y,
    width = width,
    height = height,
    flipX = flipX,
    flipY = flipY,
    scaleX = scaleX,
    scaleY = scaleY,
    skewX = skewX,
    skewY = skewY,
    angle = angle,
    padding = padding,
    strokeWidth = strokeWidth,
    strokeUniform = strokeUniform,
    isRenderObject = isRenderObject,
    opacity = opacity,
    paintFirst = paintFirst,
    fillType = fillType,
    fillColor = fillColor,
    fillImagePath = fillImagePath,
    fillImageBitmap = fillImageBitmap,
    fillImageScaleType = fillImageScaleType,
    clipPathData = clipPathData,
    color = color,
    stroke = stroke,
    strokeStyle = strokeStyle,
    lockMoment = lockMoment,
    lockRotation = lockRotation,
    lockScale = lockScale,
    lockSkewing = lockSkewing,
    enableSelect = enableSelect
), ObjectDataProps
