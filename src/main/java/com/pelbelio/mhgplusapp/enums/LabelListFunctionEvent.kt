package com.pelbelio.mhgplusapp.enums

/**
 * What the label list asks its activity to open: a new label, or an existing one by id.
 */
enum class LabelListFunctionEvent {
    NEW_LABEL,
    EDIT_LABEL
}
