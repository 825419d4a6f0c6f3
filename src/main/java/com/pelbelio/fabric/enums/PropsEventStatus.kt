package com.pelbelio.fabric.enums

/**
 * BEGIN, ING and END are the ordered phases of one repeatable action.
 */
enum class PropsEventStatus {
    // 行为持续时间有限、不可重复
    ONCE,

    // 行为持续时间长，可重复，开始状态
    BEGIN,

    // 行为持续时间长，可重复，执行中状态
    ING,

    // 行为持续时间长，可重复，结束状态
    END,

    // 无状态
    NONE
}
