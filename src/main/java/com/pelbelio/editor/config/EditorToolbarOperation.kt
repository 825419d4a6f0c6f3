/*
 * Holds the toolbar's eight operation templates and hands each caller its own copies, plus the
 * colour strings for the disabled, enabled and selected operation states. The template array is
 * private, so getEditorToolbarOperations is the only way to reach it. Because it copies every
 * entry, one caller can change the state of its array without the next caller seeing that change.
 */
package com.pelbelio.editor.config

import com.pelbelio.editor.R
import com.pelbelio.editor.data.EditorOperation
import com.pelbelio.fabric.enums.DrawingCanvasAction

/**
 * This is a singleton, so the template array is built once, when the object is first accessed.
 */
object EditorToolbarOperation {

    /**
     * Templates only; callers get copies through getEditorToolbarOperations. Entries with
     * secondaryAction, secondaryIcon and secondaryTitle carry a second state (group/ungroup,
     * lock/unlock). Multi-select gives selectedTitle instead and leaves the fourth argument at
     * its default.
     */
    private val editorToolbarOperation: Array<EditorOperation> = arrayOf(
        // 撤销
        EditorOperation(
            R.drawable.icv_pre_step,
            "撤销",
            DrawingCanvasAction.ACTION_UNDO,
            false,
        ),
        // 重做
        EditorOperation(
            R.drawable.icv_next_step,
            "重做",
            DrawingCanvasAction.ACTION_REDO,
            false,
        ),
        // 多选
        EditorOperation(
            R.drawable.icv_multi_select,
            "多选",
            DrawingCanvasAction.ACTION_MULTI_SELECT,
            selectedTitle = "退出多选",
        ),
        // 组合 -> 解除组合
        EditorOperation(
            R.drawable.icv_make_group,
            "组合",
            DrawingCanvasAction.ACTION_COMBINE_GROUP,
            false,
            null,
            secondaryAction = DrawingCanvasAction.ACTION_UNCOMBINE_GROUP,
            secondaryIcon = R.drawable.icv_fire_group,
            secondaryTitle = "解除组合",
        ),
        // 删除
        EditorOperation(
            R.drawable.icv_delete,
            "删除",
            DrawingCanvasAction.ACTION_DELETE,
            false,
        ),
        // 锁定 -> 解锁
        EditorOperation(
            R.drawable.icv_lock,
            "锁定",
            DrawingCanvasAction.ACTION_LOCK,
            false,
            null,
            secondaryAction = DrawingCanvasAction.ACTION_UNLOCK,
            secondaryIcon = R.drawable.icv_unlock,
            secondaryTitle = "解锁",
        ),
        // 旋转
        EditorOperation(
            R.drawable.icv_rotate_90,
            "旋转",
            DrawingCanvasAction.ACTION_ROTATE_90,
            false,
        ),
        // 复制
        EditorOperation(
            R.drawable.icv_copy,
            "复制",
            DrawingCanvasAction.ACTION_COPY,
            false,
        ),
    )

    fun getEditorToolbarOperations(): Array<EditorOperation> {
        // map calls copy() on each template, keeping template order, and toTypedArray turns the
        // list into a new array, so reordering or replacing entries in the result never touches
        // the templates.
        return editorToolbarOperation.map { it.copy() }.toTypedArray()
    }
}

/**
 * These colour strings use the #AARRGGBB form with alpha FF, and all three share that format.
 */
const val OPERATION_DISABLED_COLOR = "#FFAAAAAA"
const val OPERATION_ENABLE_COLOR   = "#FF333333"
const val OPERATION_SELECTED_COLOR = "#FFFF6600"
