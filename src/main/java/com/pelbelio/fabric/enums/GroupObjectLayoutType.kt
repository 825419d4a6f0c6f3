package com.pelbelio.fabric.enums

/**
 * @desc   : 组对象布局类型
 */
enum class GroupObjectLayoutType {
    //组初始化
    INIT,
    // 添加对象导致的布局更新
    OBJECT_ADDED,
    // 移除对象导致的布局更新
    OBJECT_REMOVED,
    // 手动更新布局
    IMPERATIVE,
    // 子对象一次修改完毕更新布局
    OBJECT_MODIFIED,
    // 子对象连续修改过程中更新布局
    OBJECT_MODIFYING
}
