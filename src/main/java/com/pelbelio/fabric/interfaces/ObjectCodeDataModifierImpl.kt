/*
 * Keeps a code object's shown text in step with its ObjectData, whose type makes the text fixed, a
 * date-time string or an MHG_PLUS variable. Every method acts only when the target object also
 * implements ObjectDataModifier. When the type leaves FIXED, the fixed text is cached in
 * data.preContent, so a later switch back or a format change can restore it. Handled changes are
 * announced through target.onPropsChanged.
 */
package com.pelbelio.fabric.interfaces

import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.fabric.utils.BarcodeUtils

import timber.log.Timber

/**
 * Code - 文本/数据/模板变量...
 * BarCode - 一维码
 * QRCode - 二维码
 */
class ObjectCodeDataModifierImpl(
    override var data: ObjectData,
    val target: InteractiveObject,
    override var content: String? = null,
) : ObjectDataModifier {
    /**
     * When the view is created, a fixed object keeps its shown text and copies it into data; any
     * other type overwrites the shown text with the stored content.
     */
    override fun initData(): Unit = when (target) {
        // 直接更新用户数据
        is ObjectDataModifier -> when (data.dataType) {

            // 直接更新固定文本
            ObjectDataType.FIXED -> {
                data.content = target.content
            }

            else -> target.content = data.content
        }
        else -> {}
    }

    // 切换数据类型
    override fun setDataType(type: ObjectDataType, defaultValue: ObjectData) { when (target) {
        is ObjectDataModifier -> {
            // 离开固定模式，先缓存文本
            if (data.dataType == ObjectDataType.FIXED && type != ObjectDataType.FIXED) {
                // Cache the fixed text before the type changes so the FIXED branch below can bring
                // it back.
                data.preContent = target.content
            }

            data.dataType = type

            when (data.dataType) {
                ObjectDataType.MHG_PLUS -> {
                    data.dataName = defaultValue.dataName
                    data.content = defaultValue.content
                    target.content = data.content
                }


                // Content is rendered from the current time, so it becomes null when defaultValue
                // carries no date format.
                ObjectDataType.DATETIME -> {
                    data.dateFormat = defaultValue.dateFormat
                    data.content = data.dateFormat?.getCurrentTimeString()
                    target.content = data.content
                }

                // 回滚原本的文字
                ObjectDataType.FIXED -> {
                    // A supplied default wins over the cache, and a null defaultValue.content
                    // restores preContent; preContent is then reset so that the cache and the
                    // shown text agree.
                    data.content = defaultValue.content ?: data.preContent
                    data.preContent = data.content
                    target.content = data.content
                }
                else -> return
            }

            // Types other than the three above return before this, so they change dataType without
            // a notification.
            target.onPropsChanged(ObjectProps.OBJECT_DATA_TYPE)
        }
        else -> {}
    } }

    /**
     * 切换数据内容
     */
    override fun setDataOnly(currentData: ObjectData) { when (target) {
        is ObjectDataModifier -> when (currentData.dataType) {
            // Only data of the current type is applied; a currentData of another type is ignored,
            // so a type switch must go through setDataType.
            data.dataType -> {
                when (data.dataType) {


                    // 之前也是固定的就直接更新文本
                    // 将新文本缓存
                    ObjectDataType.FIXED -> {
                        target.content = currentData.content
                        data.content = currentData.content
                        data.preContent = currentData.content
                    }


                    ObjectDataType.DATETIME -> {
                        data.dateFormat = currentData.dateFormat
                        data.content = currentData.dateFormat?.getCurrentTimeString()
                        target.content = data.content
                    }

                    ObjectDataType.MHG_PLUS -> {
                        data.dataName = currentData.dataName
                        data.content = currentData.content
                        target.content = currentData.content
                    }
                    else -> return
                }

                target.onPropsChanged(ObjectProps.OBJECT_DATA)
            }
            else -> {}
        }
        else -> {}
    } }


    /**
     * Only FIXED and MHG_PLUS react to a format change; other types keep their content.
     */
    override fun tryToUpdateFormatData(theFormat: CodeFormat) {
        Timber.d("tryToUpdateFormatData: $theFormat")
        // 如果数据类型是固定的，预测能不能用之前的数据，不行就用默认数据
        if (data.dataType == ObjectDataType.FIXED) {
            // A failed check throws into the catch. An invalid cached text and any error from the
            // check therefore both fall back to the format's default content.
            try {
                val prevData = data.preContent
                // 判断一下能不能用
                if (BarcodeUtils.ensureFormatAndContent(theFormat.format, prevData)) {
                    // 能就更新上
                    setDataOnly(ObjectData(ObjectDataType.FIXED, data.preContent))
                } else {
                    throw Exception("not ok")
                }

            } catch (e: Exception) {
                e.printStackTrace()
                setDataOnly(ObjectData(ObjectDataType.FIXED, theFormat.defaultContent))
            }
        }

        // 检查变量默认内容
        else if (data.dataType === ObjectDataType.MHG_PLUS) {
            // Variable content is reset to the format's default, and the current dataName is
            // passed on.
            setDataOnly(ObjectData(ObjectDataType.MHG_PLUS, theFormat.defaultContent, data.dataName))
        }
    }
}
