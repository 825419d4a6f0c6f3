package com.pelbelio.fabric.utils

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

object BarcodeUtils {
  /**
   * True when ZXing can encode [content] in [format]. Null or empty content, or content the
   * format rejects (wrong length, check digit or characters), gives false.
   */
  fun ensureFormatAndContent(format: BarcodeFormat, content: String?): Boolean {
    if (content.isNullOrEmpty()) return false
    return try {
      MultiFormatWriter().encode(content, format, 0, 1, mapOf(EncodeHintType.CHARACTER_SET to "utf-8"))
      true
    } catch (e: Exception) {
      false
    }
  }
}
