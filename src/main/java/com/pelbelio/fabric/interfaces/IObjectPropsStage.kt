/*
 * Declares paired begin and end calls that bracket a change to one ObjectProps kind.
 */
package com.pelbelio.fabric.interfaces

import com.pelbelio.fabric.enums.ObjectProps

interface IObjectPropsStage {
    fun beginSetProps(propsType: ObjectProps)
    fun endSetProps(propsType: ObjectProps)
}
