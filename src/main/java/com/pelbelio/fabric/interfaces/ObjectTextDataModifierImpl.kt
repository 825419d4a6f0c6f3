/*
 * Keeps a text object's shown string in step with its ObjectData, using the same rules as the code
 * modifier. Fixed text is cached in data.preContent when the type leaves FIXED, date-time content
 * is regenerated from the current time, and MHG_PLUS takes a name and content. A format change
 * does nothing here.
 */
package com.pelbelio.fabric.interfaces

import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.shapes.objects.InteractiveObject

/**
 * Text - 文本/数据/模板变量...
 */
class ObjectTextDataModifierImpl(
    override var data: ObjectData,
    val target: InteractiveObject,
    override var content: String? = null,
) : ObjectDataModifier {

    /**
     * Delegates to the interface default, whose body is empty, so a text object's data is left
     * unchanged when a format is chosen.
     */
    override fun tryToUpdateFormatData(format: CodeFormat) {

        super.tryToUpdateFormatData(format)
    }

    /**
     * Fixed objects treat their shown text as the source; other types overwrite it with
     * data.content.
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
                // Saved before dataType changes, because the FIXED branch reads it when the type
                // switches back.
                data.preContent = target.content
            }

            data.dataType = type

            when (data.dataType) {
                ObjectDataType.MHG_PLUS -> {
                    data.dataName = defaultValue.dataName
                    data.content = defaultValue.content
                    target.content = data.content
                }


                ObjectDataType.DATETIME -> {
                    data.dateFormat = defaultValue.dateFormat
                    data.content = data.dateFormat?.getCurrentTimeString()
                    target.content = data.content
                }

                // 回滚原本的文字
                ObjectDataType.FIXED -> {
                    // With defaultValue.content null this restores the cached text, so going from
                    // FIXED to DATETIME and back shows the original string again.
                    data.content = defaultValue.content ?: data.preContent
                    data.preContent = data.content
                    target.content = data.content
                }
                else -> return
            }

            // Reached only by the three handled types.
            target.onPropsChanged(ObjectProps.OBJECT_DATA_TYPE)
        }
        else -> {}
    } }

    /**
     * 切换数据内容
     */
    override fun setDataOnly(currentData: ObjectData) { when (target) {
        is ObjectDataModifier -> when (currentData.dataType) {
            // Matches currentData.dataType against the current type; a mismatch does nothing.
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
                        // A null dateFormat gives null content.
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
}
