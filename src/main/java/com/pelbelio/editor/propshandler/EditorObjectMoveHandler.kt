/*
 * Object handler for OBJECT_MOVE: an ObjectMoveDirection value moves an InteractiveObject target
 * through moveObject and returns true; any other target type or value returns false and nothing
 * moves.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectMoveDirection
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject

@EditorObjectProps(ObjectProps.OBJECT_MOVE)
class EditorObjectMoveHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas,target: T, value: Any?, status: PropsEventStatus?):Boolean {
        if (target is InteractiveObject && value is ObjectMoveDirection){
            target.moveObject(value)
            return true
        }
        return false
    }
}
