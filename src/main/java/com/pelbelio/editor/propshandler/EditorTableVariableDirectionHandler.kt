/*
 * Switches the variable direction of a TableVariableObject to the TableVariableDirection passed as
 * the value.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.enums.TableVariableDirection
import com.pelbelio.fabric.shapes.TableVariableObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TABLE_VARIABLE_DIRECTION)
class EditorTableVariableDirectionHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas, target: T, value: Any?, status: PropsEventStatus?): Boolean {
        // The target must be a TableVariableObject, not just any TableObject. A null or other
        // value type returns false without calling the switch.
        if (target is TableVariableObject && (value is TableVariableDirection)) {
            target.switchVariableDirection(value)
            return true
        }
        return false
    }
}
