/*
 * Selects whether a table operation applies to a row or a column.
 */
package com.pelbelio.editor.enums

enum class TableRowColumn {
    ROW, COLUMN
}
