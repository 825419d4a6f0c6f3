package com.pelbelio.fabric.data

import com.pelbelio.fabric.enums.DateFormat
import com.pelbelio.fabric.enums.ObjectDataType

/**
 * 描述单个对象的数据信息
 * @param dataType  对象里面的数据类型
 * @param content   要显示的文本原始内容（一般通过该文本生成保存的数据）
 * @param dataName   数据名称，如“姓名”，“年龄”
 * @param preContent   编辑状态数据的显示和清空时数据的显示，为空时内容和content相同
 * @param dateFormat    如果dataType是日期类型，这里要设置日期的格式
 * */
data class ObjectData(
    var dataType: ObjectDataType,
    var content: String? = null,
    var dataName: String? = null,
    var preContent: String? = null,
    var dateFormat: DateFormat? = null,
) {
    /**
     * This also runs on copy(), which calls the constructor. preContent is filled once, and later
     * changes to content do not update it.
     */
    init {
        // preContent 未指定时使用 content
        if (preContent == null && content != null) {
            preContent = content
        }
    }

    /**
     * 深接贝
     * 注意：dateFormat要使用.copy()创建对象类似下面的属性不会深接贝，要注意这些属性贝直接使用
     * */
    fun deepCopy(): ObjectData {
        // Only dateFormat gets its own copy; all other fields are shared with the original.
        return copy(dateFormat = dateFormat?.copy())
    }
}
