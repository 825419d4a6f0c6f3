/*
 * Picks the history direction: REDO reapplies a step, UNDO reverts one.
 */
package com.pelbelio.fabric.enums

enum class CanvasHistoryType {
    /**
     * 重做
     */
    REDO,

    /**
     * 撤销
     */
    UNDO,
}
