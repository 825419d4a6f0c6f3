/*
 * Choice between merging selected table cells and splitting them again.
 */
package com.pelbelio.editor.enums

// 合并、取消合并
enum class TableCellMergeUnmerge {
    MERGE, UNMERGE
}
