/*
 * Base for image objects whose bitmap is generated from content in a given format. Changing the
 * format, or any other prop through onPropsChanged, regenerates the code and refreshes the object.
 * When genCode reports failure, a subclass-supplied resource image, scaled to the initial size, is
 * used in its place. Data handling is delegated to an ObjectCodeDataModifierImpl, and fromData,
 * toData and toProps carry format, content, data and the success flag, with data deep-copied each
 * time.
 */
package com.pelbelio.fabric.shapes

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ImageUtils
import com.pelbelio.fabric.data.CodeObjectProps
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.interfaces.ObjectCodeDataModifierImpl
import com.pelbelio.fabric.interfaces.ObjectDataModifier
import timber.log.Timber

/**
 * 抽象编码对象
 */
abstract class CodeObject(
    props: CodeObjectProps? = null,
    defaultFormat: CodeFormat,
    defaultContent: String,
    defaultData: ObjectData,
) : ImageObject(props), ObjectDataModifier {

    var format: CodeFormat? = props?.format ?: defaultFormat
        set(value) {
            field = value
            if (value != null) {
                dataModifier.tryToUpdateFormatData(value)
            }
            onPropsChanged(ObjectProps.CODE_FORMAT)
        }

    /**
     * Content and data fall back to the subclass defaults when the props omit them.
     */
    override var content: String? = props?.content ?: defaultContent

    final override var data: ObjectData = props?.data ?: defaultData

    override var scaleType: ObjectImageScaleType = props?.scaleType ?: ObjectImageScaleType.FIT
        set(value) {
            // 始终使用等比适应
            field = ObjectImageScaleType.FIT
        }

    /**
     * Declared after data and content so both are set when the modifier is built; the init block
     * below runs after this line.
     */
    private var dataModifier: ObjectDataModifier =
        ObjectCodeDataModifierImpl(data, this, content)

    /**
     * 生成的条码是否成功
     */
    protected var isGenCodeSuccess: Boolean = props?.isGenCodeSuccess ?: false

    /**
     * 对象初始化宽度
     */
    private var initWidth: Float = props?.width ?: 100F

    /**
     * 对象初始化高度
     */
    private var initHeight: Float = props?.height ?: 100F

    init {
        //初始化数据
        dataModifier.initData()
    }

    /**
     * 生成失败时的图片
     */
    abstract val failResourcesImage: Int


    /**
     * 当第一次被添加到画布时
     */
    override fun onAdd() {
        // A code is generated on first add only when no bitmap exists yet, so a restored bitmap is
        // not rebuilt.
        if (originBitmap == null) {
            resetCode()
        }
        super.onAdd()
    }

    override fun setDataType(type: ObjectDataType, defaultValue: ObjectData) {
        dataModifier.setDataType(type, defaultValue)
    }

    override fun setDataOnly(currentData: ObjectData) {
        dataModifier.setDataOnly(currentData)
    }

    /**
     * 属性变化时
     */
    override fun onPropsChanged(props: ObjectProps) {
        // Every prop change rebuilds the bitmap before listeners are told, so they see the new
        // image.
        resetCode(true)
        notifyPropsChanged(props)
    }


    /**
     * 重置条码
     */
    private fun resetCode(needGenCode: Boolean = true) {
        if (needGenCode) {
            resetCodeBitmap()
        }
        refreshObject(true)
    }

    /**
     * 重置条码内容，如果生成成功，则使用生成的Bitmap
     * 如果生成失败，则使用默认图片
     */
    private fun resetCodeBitmap() {
        // The success flag is stored, so toData and toProps report the result of the last
        // generation.
        isGenCodeSuccess = genCode()
        if (!isGenCodeSuccess){
            Timber.d("生成条码失败! 使用默认图片代替...")
            // The fallback size is the initial width and height, 100 by 100 when the props give
            // none.
            val option = BitmapFactory.Options().apply {
                outWidth = initWidth.toInt()
                outHeight = initHeight.toInt()
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            // Without a context the fallback is not loaded and the old bitmap stays.
            context?.also { context ->
                updateOriginBitmap(
                    ImageUtils.scale(BitmapFactory.decodeResource(context.resources, failResourcesImage, option),
                        initWidth.toInt(), initHeight.toInt(), true)
                )
            }
        }
    }

    /**
     * 生成条码
     */
    abstract fun genCode(): Boolean

    companion object {
        fun <T : CodeObjectProps> fromData(props: T, objectMap: Map<String, Any?>): T {
            ImageObject.fromData(props, objectMap)
            // Missing keys leave these props null, so the constructor then uses the subclass
            // defaults.
            props.format = objectMap[ObjectProps.CODE_FORMAT.value] as CodeFormat?
            props.content = objectMap[ObjectProps.CONTENT.value] as String?
            props.data = (objectMap[ObjectProps.OBJECT_DATA.value] as ObjectData?)?.deepCopy()
            props.isGenCodeSuccess = objectMap[ObjectProps.GEN_CODE_SUCCESS.value] as Boolean?
            return props
        }
    }

    /**
     * 将对象属性序列化
     */
    override fun toData(): MutableMap<String, Any?> {
        return super.toData().apply {
            put(ObjectProps.CODE_FORMAT.value, format)
            put(ObjectProps.CONTENT.value, content)
            // Data is deep-copied so the saved map does not share state with this object.
            put(ObjectProps.OBJECT_DATA.value, data.deepCopy())
            put(ObjectProps.GEN_CODE_SUCCESS.value, isGenCodeSuccess)
        }
    }

    /**
     * 转换成对象属性
     */
    override fun <T : FabricObjectProps> toProps(): T {
        return (super.toProps() as T).apply {
            (this as? CodeObjectProps)?.also { props ->
                props.format = this@CodeObject.format
                props.content = this@CodeObject.content
                // toProps also gets its own copy of data, so later edits to the props do not reach
                // this object.
                props.data = this@CodeObject.data.deepCopy()
                props.isGenCodeSuccess = this@CodeObject.isGenCodeSuccess
            }
        }
    }
}
