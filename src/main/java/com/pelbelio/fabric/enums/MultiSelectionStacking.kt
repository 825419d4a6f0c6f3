package com.pelbelio.fabric.enums

/**
 * @desc   : 画布内多对象选择时，选中渲染堆叠时机
 */
enum class MultiSelectionStacking {
    // 画布渲染规则
    CANVAS_STACKING,
    //按触摸选择顺序 位于选择区域的上层
    SELECTION_ORDER
}
