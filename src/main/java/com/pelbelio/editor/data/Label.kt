/*
 * Holds one label's metadata, read by Gson from snake_case keys and Serializable for passing
 * around. copyLabel is a random tag that marks each copy. deepClone and updateSetting both give
 * the target its own config copy, so later edits to one label's config leave the source alone.
 * Validity depends only on config.
 */
package com.pelbelio.editor.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.random.Random

data class Label(
    /**
     * 随机生成的副本标识，深拷贝时重新生成
     */
    var copyLabel: Int = genCopyId(),

    var id: Int? = null,
    var name: String? = null,
    var module: String? = null,

    @SerializedName("category_id")
    var categoryId: Int? = null,
    @SerializedName("category_name")
    var categoryName: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("has_external_variable")
    var hasExternalVariable: Boolean? = false,
    @SerializedName("has_rfid")
    var hasRfid: Boolean? = false,
    @SerializedName("has_variable")
    var hasVariable: Boolean? = false,
    var height: Int? = 0,
    var width: Int? = 0,
    @SerializedName("is_cloud")
    var isCloud: Boolean? = false,
    @SerializedName("is_my")
    var isMy: Boolean? = false,
    @SerializedName("is_public")
    var isPublic: Boolean? = false,
    @SerializedName("is_remark")
    var isRemark: Boolean? = false,
    var thumbnail: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    var used: Int? = 0,
    var config: LabelConfig? = null,
    var data: String? = null
): Serializable {
    companion object {
        /**
         * A getter, so each access builds a new 40 by 60 label whose config matches those sizes;
         * callers may change it freely.
         */
        val defaultLabel
            get() = Label(
                name = "未命名标签",
                height = 60,
                width = 40,
                config = LabelConfig(
                    1,
                    paperHeight = 60F,
                    paperWidth = 40F,
                    labelWidth = 40F,
                    labelHeight = 60F,
                )
            )

        /**
         * Random value from 10000 inclusive up to 999999 exclusive.
         */
        fun genCopyId(): Int = Random.nextInt(10000, 999999)
    }

    /**
     * The data-class copy is shallow, so config is copied explicitly and a new copyLabel marks the
     * clone.
     */
    fun deepClone() = copy(copyLabel = genCopyId(), config = config?.copy())

    fun isValid(): Boolean {
        // A null config makes the label invalid.
        return this.config?.isValid() ?: return false
    }

    /**
     * Compares only the config label sizes, not width and height; two null configs count as
     * unchanged.
     */
    fun isLabelSizeChanged(another: Label) =
        config?.labelWidth != another.config?.labelWidth ||
            config?.labelHeight != another.config?.labelHeight

    /**
     * Copies settings only; id, copyLabel, data, thumbnail and timestamps stay as they were.
     */
    fun updateSetting(another: Label) {
        name = another.name
        module = another.module
        categoryId = another.categoryId
        categoryName = another.categoryName
        height = another.height
        width = another.width
        isCloud = another.isCloud
        isPublic = another.isPublic
        config = another.config?.copy()
    }

    fun getLabelName(): String {
        // A null or empty name both fall back to the default name.
        return name?.ifEmpty { "未命名标签" } ?: "未命名标签"
    }
}
