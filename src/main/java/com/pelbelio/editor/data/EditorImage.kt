/*
 * Image record whose type defaults to REMOTE, holding an optional url and an optional File path;
 * every field may be null.
 */
package com.pelbelio.editor.data

import com.pelbelio.editor.enums.EditorImageType
import java.io.File

data class EditorImage(
    var type: EditorImageType? = EditorImageType.REMOTE,
    var id: Int? = null,
    var name: String? = null,
    var url: String? = null,
    var path: File? = null,
)
