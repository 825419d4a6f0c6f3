package com.pelbelio.fabric.data

import com.pelbelio.fabric.enums.CanvasEventType

/**
 * 画布修改历史事件的数据类
 * */
data class CanvasHistoryData(
    val eventType: CanvasEventType,
    val beforeObjectsProps: List<FabricObjectProps>?,
    val afterObjectsProps: List<FabricObjectProps>?
)
