/*
 * A table whose data grows along one direction, and that direction decides which structural edits
 * are allowed. HORIZONTAL rejects adding or deleting columns, and VERTICAL rejects adding or
 * deleting rows; rejected edits throw instead of returning false. Merging and splitting cells
 * always throw. switchVariableDirection transposes tableData before recording the new direction.
 * Serialized data is tagged as TableType.VARIABLE along with the direction.
 */
package com.pelbelio.fabric.shapes

import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.TableCell
import com.pelbelio.fabric.data.TableVariableObjectProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.TableType
import com.pelbelio.fabric.enums.TableVariableDirection

class TableVariableObject(props: TableVariableObjectProps? = null): TableObject(props) {

    /**
     * Assigning this field directly does not transpose tableData; only switchVariableDirection
     * keeps the data and the direction in step.
     */
    var variableDirection: TableVariableDirection = props?.variableDirection ?: ObjectConfig.defaultTableVariableObjectProps.variableDirection!!

    init {
        objectType = "tableVariable"
    }

    fun switchVariableDirection(direction: TableVariableDirection) {
        // Without this check, passing the current direction would swap rows and columns while the
        // direction stayed the same. The data is swapped first, then the direction is stored, and
        // refreshObject then redraws.
        if (direction == variableDirection) return
        tableData.swapRowColumn()
        variableDirection = direction
        refreshObject()
    }

    /**
     * With HORIZONTAL the variable cells are those with x == 1, and otherwise those with y == 1;
     * for example, cell (x=1, y=3) counts only under HORIZONTAL. A null cell gives false.
     */
    fun isVariableCell(selectedCell: TableCell?): Boolean {
        return if (variableDirection == TableVariableDirection.HORIZONTAL) {
            selectedCell?.x == 1
        } else {
            selectedCell?.y == 1
        }
    }

    override fun addRow(ids: List<String>?): Boolean {
        // Both addRow overloads throw under VERTICAL rather than returning false, so callers must
        // catch the exception.
        if (variableDirection == TableVariableDirection.VERTICAL) throw Exception("竖向扩展数据的表格不支持增加行")
        return super.addRow(ids)
    }

    override fun addRow(index: Int?) {
        if (variableDirection == TableVariableDirection.VERTICAL) throw Exception("竖向扩展数据的表格不支持增加行")
        super.addRow(index)
    }

    override fun addColumn(ids: List<String>?): Boolean {
        if (variableDirection == TableVariableDirection.HORIZONTAL) throw Exception("横向扩展数据的表格不支持增加列")
        return super.addColumn(ids)
    }

    override fun addColumn(index: Int?) {
        if (variableDirection == TableVariableDirection.HORIZONTAL) throw Exception("横向扩展数据的表格不支持增加列")
        super.addColumn(index)
    }

    override fun deleteRow(ids: List<String>?): Boolean {
        if (variableDirection == TableVariableDirection.VERTICAL) throw Exception("竖向扩展数据的表格不支持删除行")
        return super.deleteRow(ids)
    }

    override fun deleteColumn(ids: List<String>?): Boolean {
        if (variableDirection == TableVariableDirection.HORIZONTAL) throw Exception("横向扩展数据的表格不支持删除列")
        return super.deleteColumn(ids)
    }

    override fun mergeCells(ids: List<String>?): Boolean {
        // This throws for every direction and every ids value, including null.
        throw Exception("变量表格不支持合并单元格")
    }

    override fun unmergeCells(ids: List<String>?): Boolean {
        throw Exception("变量表格不支持拆分单元格")
    }

    override fun toData(): MutableMap<String, Any?> {
        return super.toData().run {
            this[ObjectProps.TABLE_VARIABLE_DIRECTION.value] = variableDirection
            // Set after the parent's map is built, so this type tag wins over any value the parent
            // wrote.
            this[ObjectProps.TABLE_TYPE.value] = TableType.VARIABLE
            this
        }
    }

    override fun <T : FabricObjectProps> toProps(): T {
        val props = super.toProps<T>()
        if (props is TableVariableObjectProps) {
            props.variableDirection = this@TableVariableObject.variableDirection
        }
        return props
    }

    companion object {
        fun fromData(props: TableVariableObjectProps, objectMap: Map<String, Any?>): TableVariableObjectProps {
            TableObject.fromData(props, objectMap)
            // The safe cast turns a missing key or a wrongly typed value into null instead of
            // throwing.
            props.variableDirection = objectMap[ObjectProps.TABLE_VARIABLE_DIRECTION.value] as? TableVariableDirection?
            return props
        }
    }

}
