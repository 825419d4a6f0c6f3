/*
 * Callbacks a label row uses to report taps and long presses.
 */
package com.pelbelio.mhgplusapp.ui.labellist

import com.pelbelio.editor.data.Label

interface LabelItemListener {
    fun onClick(label: Label)
    fun onLongClickListener(label: Label)
}
