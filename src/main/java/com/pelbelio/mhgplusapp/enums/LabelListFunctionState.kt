package com.pelbelio.mhgplusapp.enums

/**
 * One label list event; id is the label's id for EDIT_LABEL and null otherwise.
 */
data class LabelListFunctionState(
    val type: LabelListFunctionEvent,
    val id: Int? = null
)
