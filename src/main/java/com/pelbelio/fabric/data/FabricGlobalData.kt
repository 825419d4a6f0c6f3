/*
 * Holds the font list and text variable modules, readable from outside but writable only within
 * the class; toString reports just the font count.
 */
package com.pelbelio.fabric.data

class FabricGlobalData {

    var fonts: List<FabricFont>? = null
        private set
    var textVariableModule: List<FabricTextVariableModule>? = null
        private set

    public override fun toString(): String {
        return "FabricGlobalData, fonts: ${fonts?.size ?: 0}, textVariableModule: ${textVariableModule}"
    }
}
