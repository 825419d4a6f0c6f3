package com.pelbelio.fabric.interfaces

import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.ObjectDataType

/**
 * 可变动数据的 Object 的数据接口
 */
interface ObjectDataModifier {

    /**
     * 数据类型&配置
     */
    var data: ObjectData

    /**
     * 文本内容相关（所有数据均会转换成文本）
     */
    var content: String?

    /**
     * 初始化数据（视图生成时）
     */
    fun initData() {}

    /**
     * 只更改数据（不改变数据类型）
     */
    fun setDataOnly(currentData: ObjectData)

    /**
     * 设置数据（包含数据类型切换）
     */
    fun setDataType(type: ObjectDataType, defaultValue: ObjectData)

    /**
     * 切换格式，尝试用之前的数据初始化
     */
    fun tryToUpdateFormatData(theFormat: CodeFormat) {}
}
