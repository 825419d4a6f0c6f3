/*
 * Wraps a value for one-time delivery: the first getContentIfNotHandled call returns it, and every
 * later call returns null.
 */
package com.pelbelio.libx.utils

// 对一次性事件进行封装
open class SingleEvent<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        // 如果被使用过，就返回null
        if (hasBeenHandled) {
            return null
        }
        // 没有被处理就会立刻标记为已处理
        // 也就是只能获取一次值
        hasBeenHandled = true
        return content
    }
}
