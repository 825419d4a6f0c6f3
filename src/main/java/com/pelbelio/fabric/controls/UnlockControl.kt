/*
 * Puts an unlock icon at the object's top-right corner, shown only while the object is locked.
 * Acting on it unlocks the object and then ends the object's current interaction.
 */
package com.pelbelio.fabric.controls

import android.graphics.PointF
import com.pelbelio.fabric.R
import com.pelbelio.fabric.enums.ObjectControlGestureType
import com.pelbelio.fabric.enums.ObjectControlName
import com.pelbelio.fabric.enums.ObjectOriginX
import com.pelbelio.fabric.enums.ObjectOriginY
import com.pelbelio.fabric.shapes.objects.InteractiveObject

/*
 * @Description 解锁对象
 **/
class UnlockControl(interactiveObject: InteractiveObject) :
    Control(interactiveObject) {

    init {
        actionName = ObjectControlName.LOCK
        gestureType = ObjectControlGestureType.CLICK
        x = ObjectOriginX.RIGHT
        y = ObjectOriginY.TOP
        resourceId = R.drawable.ic_drawing_object_unlock
    }

    override fun canInteractive(): Boolean {
        // Available only for a locked object, so the control no longer applies once the object is
        // unlocked.
        return interactiveObject != null && interactiveObject!!.isLockObject()
    }

    override fun onInteractive(currentXY: PointF?, preXY: PointF?, factor: Float?) {
        interactiveObject?.lockUnlockObject(false)
        // Ends the object's interaction with a null touch point right after the unlock.
        interactiveObject?.endInteractive(null)
    }
}
