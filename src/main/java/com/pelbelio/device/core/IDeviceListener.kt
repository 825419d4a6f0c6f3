package com.pelbelio.device.core

/**
 * 更新 UI 操作类
 */
interface IDeviceListener {

    /**
     *
     * @param message String 弹窗提示信息
     */
    fun onToastMessage(message: String)

}
