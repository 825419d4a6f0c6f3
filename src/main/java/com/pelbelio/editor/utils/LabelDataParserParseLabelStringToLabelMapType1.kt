/*
 * Subclassing Gson's TypeToken keeps the generic Map<String, Any?> type available at runtime.
 */
package com.pelbelio.editor.utils

import com.google.gson.reflect.TypeToken

internal class LabelDataParserParseLabelStringToLabelMapType1 : TypeToken<Map<String, Any?>>()
