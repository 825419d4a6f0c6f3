package com.pelbelio.editor.ui.datapicker

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider
import com.pelbelio.editor.data.SystemDataCategory

/**
 * Two linked picker columns: the text variable categories, then the variables of the picked one.
 * Default values are given as indexes (as mapTextVariableTextDataIndex returns them) or as items.
 */
class TextVariablePickerProvider(private val categories: List<SystemDataCategory>?) : LinkageProvider {

    override fun columnCount(): Int = 2

    override fun provideFirstData(): List<SystemDataCategory> = categories ?: emptyList()

    override fun linkageSecondData(firstIndex: Int): List<Any> =
        categories?.getOrNull(firstIndex)?.data ?: emptyList()

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<Any> = emptyList()

    override fun findFirstIndex(firstValue: Any?): Int =
        firstValue as? Int ?: provideFirstData().indexOf(firstValue)

    override fun findSecondIndex(firstIndex: Int, secondValue: Any?): Int =
        secondValue as? Int ?: linkageSecondData(firstIndex).indexOf(secondValue)

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?): Int = -1
}
