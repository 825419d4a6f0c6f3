/*
 * Sets up process-wide state once, when the app starts. It marks the global config with the module
 * being run, plants a debug logger, and positions toasts. It also registers every element and
 * canvas property editor and initialises the dialog library.
 */
package com.pelbelio.app

import android.app.Application
import android.view.Gravity

import com.hjq.toast.Toaster
import com.kongzue.dialogx.DialogX
import com.pelbelio.editor.propshandler.EditorCanvasPropsRegistry
import com.pelbelio.editor.propshandler.EditorObjectPropsRegistry
import com.pelbelio.libx.utils.CommonUtils
import com.pelbelio.state_lib.constants.GlobalConfig
import com.pelbelio.state_lib.enums.AppModule

import dagger.hilt.android.HiltAndroidApp

import timber.log.Timber

@HiltAndroidApp
class MhgPlusApplication : Hilt_MhgPlusApplication() {
    override fun onCreate() {
        super.onCreate()
        //设置模块，这个常量用于确定开发的哪个模块
        GlobalConfig.appModule = AppModule.MHG_PLUS
        Timber.plant(Timber.DebugTree())
        Toaster.init(this)
        // The toast is lifted by a quarter of the second value from getDisplayMetrics; for
        // example, 2400 gives a 600 offset.
        Toaster.setGravity(Gravity.BOTTOM, 0, CommonUtils.getDisplayMetrics(this).second / 4)
        // 注册所有元素编辑器
        EditorObjectPropsRegistry.registerAll()
        EditorCanvasPropsRegistry.registerAll()
        DialogX.init(this);
    }
}
