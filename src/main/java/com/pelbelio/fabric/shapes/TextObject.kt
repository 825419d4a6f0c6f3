/*
 * Draws a text object on a canvas and keeps its text-style fields in sync with their map and props
 * forms. Each style setter clamps where needed and reports the change through onPropsChanged.
 * onMeasure builds a StaticLayout from the content to size the box, onLayout shifts the text rect
 * vertically inside that box, and drawObject lays the text out again with the current paint and
 * draws it. The companion reads text fields back from a map and caches loaded typefaces by name
 * for every instance, while toData and toProps write the same fields out and deep-copy the
 * attached ObjectData. A preSize snapshot taken around size-changing edits bounds how large the
 * measured box stays.
 */
package com.pelbelio.fabric.shapes

import android.content.Context
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.data.FabricFont
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.data.ObjectTextStyleProps
import com.pelbelio.fabric.data.TextObjectProps
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectTextAlign
import com.pelbelio.fabric.enums.ObjectTextVAlign
import com.pelbelio.fabric.interfaces.ObjectDataModifier
import com.pelbelio.fabric.interfaces.ObjectTextDataModifierImpl
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import kotlin.math.max
import kotlin.math.min

class TextObject(props: TextObjectProps? = null) :
    InteractiveObject(props), ObjectTextStyleProps, ObjectDataModifier {

    /**
     * Holds map parsing and a typeface cache that all text objects share.
     */
    companion object : InteractiveObject() {

        /**
         * Base fields are filled first through InteractiveObject.fromData, then each text field is
         * read by key with an `as` cast. A missing key yields null, and a value of another type,
         * such as a Double where Float is expected, throws ClassCastException. The ObjectData is
         * deep-copied so the returned props do not share it with the map.
         */
        fun <T:TextObjectProps> fromData(props: T, objectMap: Map<String, Any?>): T {
            InteractiveObject.fromData(props, objectMap)
            props.content = objectMap[ObjectProps.CONTENT.value] as String?
            props.textSize = objectMap[ObjectProps.TEXT_SIZE.value] as Float?
            props.textAlign = objectMap[ObjectProps.TEXT_ALIGN.value] as ObjectTextAlign?
            props.textVAlign = objectMap[ObjectProps.TEXT_V_ALIGN.value] as ObjectTextVAlign?
            props.isItalic = objectMap[ObjectProps.TEXT_STYLE_ITALIC.value] as Boolean?
            props.isBold = objectMap[ObjectProps.TEXT_STYLE_BOLD.value] as Boolean?
            props.isUnderline = objectMap[ObjectProps.TEXT_STYLE_UNDERLINE.value] as Boolean?
            props.isLineThrough = objectMap[ObjectProps.TEXT_STYLE_LINE_THROUGH.value] as Boolean?
            props.charSpacing = objectMap[ObjectProps.TEXT_CHAR_SPACING.value] as Float?
            props.lineHeight = objectMap[ObjectProps.TEXT_LINE_HEIGHT.value] as Float?
            props.autoWrap = objectMap[ObjectProps.TEXT_AUTO_WRAP.value] as Boolean?
            props.font = objectMap[ObjectProps.TEXT_FONT.value] as String?

            val data = objectMap[ObjectProps.OBJECT_DATA.value] as ObjectData?
            props.data = data?.deepCopy()

            return props
        }


        // Extra width added to the measured line width
        fun getHackWidth(text: String?): Float {
            return if (text != null && text.contains("：")) 1f else 1f
        }

        /**
         * Keyed by font name. Only successful loads are stored, so a name that failed to load is
         * searched for again on every call.
         */
        private val typefaces = mutableMapOf<String, Typeface>()
        /**
         * Returns null for a null or empty name, for a name with no matching fontFamily, for a
         * null context, or when loadFont yields null. configTextPaint then falls back to the
         * default typeface.
         */
        fun loadTypeFace(context: Context?, fonts: List<FabricFont>?, fontName: String?): Typeface? {
            if (fontName == null || TextUtils.isEmpty(fontName)) {
                return null
            }
            val cacheTypeFace = typefaces[fontName]
            if (cacheTypeFace != null) {
                return cacheTypeFace
            }
            val font = fonts?.firstOrNull {
                 it.fontFamily == fontName
            }
            font?.let { fabricFont ->
                context?.let { ctx ->
                    val typeface = fabricFont.loadFont(ctx)
                    if (typeface != null) {
                        typefaces[fontName] = typeface
                        return typeface
                    }
                }
            }

            return null
        }
    }

    /**
     * The getter never returns null, so the `content!!` in onMeasure and drawObject cannot throw.
     * An unset value reads as an empty string.
     */
    override var content: String? = props?.content
        get() = field ?: ""
        set(value) {
            field = value ?: ""
        }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /// Text Data
    override var data: ObjectData = props?.data ?: ObjectData(ObjectDataType.FIXED, props?.content)


    ///////////////////////////////////////////////////////////////////////////////////////////////
    /// Text Style
    override var textSize: Float = props?.textSize ?: ObjectConfig.defaultTextObjectProps.textSize!!
        set(value) {
            // Clamped to 3..400 before the change is announced: 500 becomes 400 and 1 becomes 3.
            field = min(max(value, 3f), 400f)
            onPropsChanged(ObjectProps.TEXT_SIZE)
        }


    /**
     * Each style field falls back to ObjectConfig.defaultTextObjectProps, where `!!` throws at
     * construction if that default is null. Every setter stores the value first, then calls
     * onPropsChanged with the matching key.
     */
    override var textAlign: ObjectTextAlign = props?.textAlign ?: ObjectConfig.defaultTextObjectProps.textAlign!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.TEXT_ALIGN)
        }

    override var textVAlign: ObjectTextVAlign = props?.textVAlign ?: ObjectConfig.defaultTextObjectProps.textVAlign!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.TEXT_V_ALIGN)
        }

    override var isItalic: Boolean = props?.isItalic ?: ObjectConfig.defaultTextObjectProps.isItalic!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.TEXT_STYLE_ITALIC)
        }

    override var isBold: Boolean = props?.isBold ?: ObjectConfig.defaultTextObjectProps.isBold!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.TEXT_STYLE_BOLD)
        }


    override var isUnderline: Boolean = props?.isUnderline ?: ObjectConfig.defaultTextObjectProps.isUnderline!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.TEXT_STYLE_UNDERLINE)
        }


    override var isLineThrough: Boolean = props?.isLineThrough ?: ObjectConfig.defaultTextObjectProps.isLineThrough!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.TEXT_STYLE_LINE_THROUGH)
        }


    override var charSpacing: Float = props?.charSpacing ?: ObjectConfig.defaultTextObjectProps.charSpacing!!
        set(value) {
            // Clamped to 0..3 and passed to Paint.letterSpacing, which is measured in ems.
            field = min(max(value, 0f), 3f)
            onPropsChanged(ObjectProps.TEXT_CHAR_SPACING)
        }

    override var lineHeight: Float = props?.lineHeight ?: ObjectConfig.defaultTextObjectProps.lineHeight!!
        set(value) {
            // A multiplier clamped to 1..3 that calLineHeight uses to derive the StaticLayout
            // spacing.
            field = min(max(value, 1f), 3f)
            onPropsChanged(ObjectProps.TEXT_LINE_HEIGHT)
        }

    override var autoWrap: Boolean = props?.autoWrap ?: ObjectConfig.defaultTextObjectProps.autoWrap!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.TEXT_AUTO_WRAP)
        }

    /**
     * Null selects the default typeface in configTextPaint.
     */
    override var font: String? = props?.font
        set(value) {
            field = value
            onPropsChanged(ObjectProps.TEXT_FONT)
        }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    /// 状态变更

    override fun beginSetProps(propsType: ObjectProps) {
        // Snapshots the box before the four changes that alter text extent, so onMeasure can bound
        // the box by min(snapshot, current). For example, with a snapshot of 200 and a current
        // width of 260, text measuring 150 yields 200 plus stroke instead of 260.
        if (propsType == ObjectProps.TEXT_SIZE || propsType == ObjectProps.TOUCH_SCALE
            || propsType == ObjectProps.TEXT_CHAR_SPACING || propsType == ObjectProps.TEXT_LINE_HEIGHT
        ) {
            preSize.set(
                width,
                height
            )
        }

        super.beginSetProps(propsType)
    }

    override fun endSetProps(propsType: ObjectProps) {
        // Clears the snapshot for every change that took one in beginSetProps.
        if (propsType == ObjectProps.TEXT_SIZE || propsType == ObjectProps.TOUCH_SCALE
            || propsType == ObjectProps.TEXT_CHAR_SPACING || propsType == ObjectProps.TEXT_LINE_HEIGHT
        ) {
            // Zero is the no-snapshot marker in onMeasure, so afterwards measurement falls back to
            // the current size.
            preSize.set(0f, 0f)
        }
        super.endSetProps(propsType)
    }

    /**
     * Takes the same snapshot outside begin/end. It stays in force until an endSetProps for one of
     * those four keys clears it.
     */
    fun cacheSize() {
        preSize.set(width, height)
    }

    /**
     * Goes through the textSize setter, so the result is clamped and announced: 20 × 1.5 gives 30,
     * while 300 × 2 clamps to 400.
     */
    override fun onScaleFactor(factor: Float) {
        textSize *= factor
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /// Text 渲染相关

    private val textPaint = TextPaint()
    private val textStrokePaint = TextPaint()
    /**
     * Text extent, set fresh in onMeasure, offset in onLayout and read as the drawing origin in
     * drawObject.
     */
    private val textOriginRect= RectF()
    /**
     * (0,0) means no snapshot is held. A real zero-sized snapshot reads the same way.
     */
    private val preSize = PointF()
    /**
     * setDataType and setDataOnly delegate to this modifier.
     */
    private var dataModifier: ObjectDataModifier = ObjectTextDataModifierImpl(data, this)

    override fun setDataType(type: ObjectDataType, defaultValue: ObjectData) {
        dataModifier.setDataType(type, defaultValue)
    }

    override fun setDataOnly(currentData: ObjectData) {
        dataModifier.setDataOnly(currentData)
    }

    /**
     * Runs after the property initializers above, so data is already set. A DATETIME object with a
     * format starts with the current time string as its content.
     */
    init {
        this.objectType = "text"

        if (this.data.dataType ==  ObjectDataType.DATETIME && data.dateFormat != null) {
            this.content = data.dateFormat!!.getCurrentTimeString()
        }
    }

    /**
     * Measures with the same paint settings drawing uses, so sizes match what is drawn.
     */
    override fun onMeasure(): Boolean {
        configTextPaint(textPaint, false)

        // Sets the minimum box width and the empty-content square. With textSize 20 and
        // charSpacing 0.5 it is 20 × (1 + 1) = 40.
        val defaultRectWidth = this.textSize * (1 + (this.charSpacing * 2))
        val maxContentWidth = if (TextUtils.isEmpty(content)) {
            defaultRectWidth
        } else {
            getTextMaxLineWidth(content!!, textPaint) + getHackWidth(content)
        }

        // With autoWrap, the current width becomes the wrap width. Otherwise the widest line is
        // used, so no line wraps. Both are floored at the default width.
        val width = Math.max(if (this.autoWrap) this.width else maxContentWidth, defaultRectWidth)

        if (TextUtils.isEmpty(content)) {
            textOriginRect.set(0f, 0f, width, width)
        } else {
            // Built only for its height, so normal alignment is enough, since alignment does not
            // change the height.
            val staticLayout = StaticLayout.Builder.obtain(content!!, 0, content!!.length, textPaint, width.toInt())
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .setLineSpacing(0f , calLineHeight(textPaint))
                .build()

            // Height is floored at 1 so the box never collapses to zero.
            textOriginRect.set(0f, 0f, kotlin.math.max(staticLayout.width.toFloat(), defaultRectWidth), kotlin.math.max(staticLayout.height - 0f, 1f))
        }

        // Without a snapshot, theWidth is the current width, so the box never shrinks below it.
        // With a snapshot, the smaller of the two is used.
        val theWidth: Float = if (preSize.x == 0f) this.width else min(preSize.x, this.width)
        val theHeight: Float = if (preSize.y == 0f) this.height else min(preSize.y, this.height) // 缩放基于预设值进行缩放

        // Stroke width is added on top so the outline has room around the text.
        setWidthHeightRaw(
            maxOf(textOriginRect.width(), theWidth) + strokeWidth,
            maxOf(textOriginRect.height(), theHeight) + strokeWidth
        )

        return true
    }

    // Measure text中的最长的width
    private fun getTextMaxLineWidth(
        text: String,
        paint: TextPaint
    ): Float {
        if (TextUtils.isEmpty(text)) {
            return 0f
        }

        // Splitting on newlines measures each line separately. For "a\nlonger" the result is the
        // width of "longer".
        val lines = text.split("\n")
        return lines.maxOf { paint.measureText(it) }
    }


    /**
     * Must follow a fresh onMeasure, because offset adds to the rect's current position rather
     * than replacing it.
     */
    override fun onLayout(): Boolean {
        // 测量文字的绘制起始点
        val left = 0f
        // Vertical placement applies only when the text fits. With height 100 and text height 60,
        // CENTER gives 20 and BOTTOM gives 40. Taller text starts at 0 and runs past the bottom.
        val top = when {
            this.height - 0f >= this.textOriginRect.height() -> when (this.textVAlign) {
                ObjectTextVAlign.TOP -> 0f
                ObjectTextVAlign.CENTER -> (this.height - this.textOriginRect.height()) / 2f
                ObjectTextVAlign.BOTTOM -> this.height - this.textOriginRect.height()
                else -> 0f
            } + 0f
            else -> 0f
        }

        textOriginRect.offset(left , top )
        return true
    }


    /**
     * The save and restore pair keeps the translation from leaking into later drawing on the same
     * canvas. Empty content produces a null layout, so nothing is drawn.
     */
    override fun drawObject(canvas: Canvas, labelIndex: Int?) {
        // draw text
        val nops = canvas.save()
        canvas.translate(textOriginRect.left , textOriginRect.top - 0f)
        // A new layout is built on every draw, so it always reflects the current style, content
        // and width.
        val layout = configStaticLayout(content!!, textPaint, false)
        layout?.draw(canvas)
        canvas.restoreToCount(nops)
    }

    override fun drawStroke(canvas: Canvas) {
        if (!this.needsDrawStroke()) return

        strokePaint.color = this.stroke!!
        // The paint is half the stroke width, with dashes scaled to match.
        strokePaint.strokeWidth = this.strokeWidth / 2f
        strokePaint.pathEffect = this.strokeStyle?.getDashPathEffect(this.strokeWidth / 2f)

        val rectSize = this._getNonTransformDimensions()

        // Insets the outline inside the untransformed box from the base class. With strokeWidth 8
        // the paint is 4 wide and the rect runs from (-2,-2) to (w-6,h-6), so the left band covers
        // -4..0 and the right band covers w-8..w-4.
        canvas.drawRect(
            -strokeWidth / 4f,
            -strokeWidth / 4f,
            rectSize.x - strokeWidth / 4f * 3f,
            rectSize.y - strokeWidth / 4f * 3f,
            strokePaint
        )
    }


    /**
     * Both measurement and drawing call this on the shared textPaint. Every attribute is therefore
     * set explicitly each time, so no setting from an earlier call carries over.
     */
    private fun configTextPaint(thisPaint: TextPaint, isStroke: Boolean = false, isDraw: Boolean = true) {
        thisPaint.textSize = textSize


        if (isStroke) {
            thisPaint.style = Paint.Style.STROKE
            thisPaint.strokeWidth = this.strokeWidth
            thisPaint.color = this.stroke ?: Color.TRANSPARENT
        } else {
            thisPaint.style = Paint.Style.FILL
            thisPaint.color = this.color ?: Color.BLACK


            // A transparent fill color switches to CLEAR, so the text erases what lies beneath
            // instead of drawing nothing. Every other color resets the mode to SRC_OVER on the
            // reused paint.
            if (this.color != null && this.color == Color.TRANSPARENT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    thisPaint.blendMode = BlendMode.CLEAR
                } else {
                    thisPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    thisPaint.blendMode = BlendMode.SRC_OVER
                } else {
                    thisPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
                }
            }
        }

        thisPaint.isFakeBoldText = this.isBold
        // Italic is produced by skewing glyphs, not by selecting an italic face.
        thisPaint.textSkewX = if (this.isItalic) -0.35f else 0f

        thisPaint.isUnderlineText = this.isUnderline
        // The strike-through flag is set or cleared explicitly, so a reused paint drops it when
        // the option is turned off.
        thisPaint.flags = if (this.isLineThrough) thisPaint.flags or Paint.STRIKE_THRU_TEXT_FLAG else thisPaint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv() // STRIKE_THRU_TEXT_FLAG
        thisPaint.letterSpacing = this.charSpacing


        thisPaint.isAntiAlias = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Underline thickness can only be set on API 29 and later. Older versions keep the
            // platform default.
            thisPaint.underlineThickness =  10f
        }

        // When the named font loads, its typeface is applied. Otherwise the typeface is reset to
        // null, which is the default face.
        loadTypeFace(context, canvas?.globalData?.fonts, font)?.let {
                thisPaint.typeface = it
                thisPaint.fontMetrics.bottom *= 2
                thisPaint.fontMetrics.descent *= 2
        } ?: kotlin.run {
            thisPaint.typeface = null
        }
    }

    /**
     * Returns null for empty content. Wrapping uses the object's current width, which includes the
     * stroke added in onMeasure.
     */
    private fun configStaticLayout(theContent: String, textPaint: TextPaint, isStroke: Boolean): StaticLayout? {
        if (TextUtils.isEmpty(theContent)) {
            return null
        }

        configTextPaint(textPaint, isStroke, true)

        // RIGHT maps to ALIGN_OPPOSITE, the trailing edge, and anything other than CENTER or RIGHT
        // maps to ALIGN_NORMAL.
        val alignment = when (this.textAlign) {
            ObjectTextAlign.CENTER -> Layout.Alignment.ALIGN_CENTER
            ObjectTextAlign.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }

        return StaticLayout.Builder.obtain(theContent, 0, theContent.length, textPaint, width.toInt())
            .setAlignment(alignment)
            .setIncludePad(false)
            .setLineSpacing(0f , calLineHeight(textPaint))
            .build()
    }

    // 行距倍数：期望行高 / 字体自身的行高
    private fun calLineHeight(paint: TextPaint): Float {
        // Divides the wanted line height by the font's own height, descent minus ascent, where
        // ascent is negative. With textSize 20, a font height of 22.6 and lineHeight 1.5, the
        // result is 20 × 1.13 × 1.5 / 22.6 = 1.5.
        val fontMetrics = paint.getFontMetrics()
        return this.textSize * 1.13f * this.lineHeight / (fontMetrics.descent - fontMetrics.ascent)
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 数据处理
    override fun toData(): MutableMap<String, Any?> {
        // Writes under the same keys that fromData reads, with enums stored as objects. ObjectData
        // is deep-copied so the map does not share it with this object.
        val json = super.toData()
        json[ObjectProps.CONTENT.value] = content
        json[ObjectProps.TEXT_SIZE.value] = textSize
        json[ObjectProps.TEXT_ALIGN.value] = textAlign
        json[ObjectProps.TEXT_V_ALIGN.value] = textVAlign
        json[ObjectProps.TEXT_STYLE_ITALIC.value] = isItalic
        json[ObjectProps.TEXT_STYLE_BOLD.value] = isBold
        json[ObjectProps.TEXT_STYLE_UNDERLINE.value] = isUnderline
        json[ObjectProps.TEXT_STYLE_LINE_THROUGH.value] = isLineThrough
        json[ObjectProps.TEXT_CHAR_SPACING.value] = charSpacing
        json[ObjectProps.TEXT_LINE_HEIGHT.value] = lineHeight
        json[ObjectProps.TEXT_AUTO_WRAP.value] = autoWrap
        json[ObjectProps.TEXT_FONT.value] = font
        json[ObjectProps.OBJECT_DATA.value] = data.deepCopy()
        return json
    }

    /**
     * Text fields are filled only when the base class returns TextObjectProps. Otherwise the props
     * come back unchanged, and the unchecked cast to T is left to the caller.
     */
    override fun <T:FabricObjectProps> toProps(): T {
        val props = super.toProps() as FabricObjectProps
        if (props is TextObjectProps) {
            props.content = content
            props.textSize = textSize
            props.textAlign = textAlign
            props.textVAlign = textVAlign
            props.isItalic = isItalic
            props.isBold = isBold
            props.isUnderline = isUnderline
            props.isLineThrough = isLineThrough
            props.charSpacing = charSpacing
            props.lineHeight = lineHeight
            props.autoWrap = autoWrap
            props.font = font
            props.data = data.deepCopy()
        }

        return props as T
    }
}
