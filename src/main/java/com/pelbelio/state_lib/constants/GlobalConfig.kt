package com.pelbelio.state_lib.constants

import com.pelbelio.state_lib.enums.AppModule

object GlobalConfig {

    private var _appModule: AppModule? = null
    // The system property pelbelio.api.host points the app at another server (runs and tests here).
     val API_HOST: String get() = System.getProperty("pelbelio.api.host") ?: "https://api.example/"

    /**
     * Set exactly once at startup; reading before that, or setting twice, throws.
     */
    var appModule: AppModule
        get() = _appModule
            ?: throw UninitializedPropertyAccessException("lateinit property _appModule has not been initialized")
        set(module) {
            if (_appModule != null) {
                throw IllegalStateException("AppModule 已经初始化，不能重复设置")
            }
            _appModule = module
        }

}
