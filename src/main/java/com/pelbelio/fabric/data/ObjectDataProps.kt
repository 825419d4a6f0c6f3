/*
 * Marks props that carry an ObjectData record alongside a content string.
 */
package com.pelbelio.fabric.data

/**
 * 标记有关数据功能的类
 */
interface ObjectDataProps {
    var data: ObjectData?
    var content: String?
}
