/*
 * OkHttp interceptor that copies each outgoing request. When UserManager currently holds a token,
 * it adds a Bearer Authorization header and an App header built from GlobalConfig.appModule before
 * passing the request down the chain.
 */
package com.pelbelio.network.core

import com.pelbelio.state_lib.UserManager
import com.pelbelio.state_lib.constants.GlobalConfig
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

class AuthInterceptor @Inject constructor(
    private val userManager: UserManager // 注入 UserManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // 获取原始请求
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // 从 UserManager 中获取 token
        val token = userManager.token.value
        // Without a token neither header is added, not even App.
        if (token != null) {
            // 在请求头中添加 Token
            requestBuilder
                .addHeader("Authorization", "Bearer $token")
                .addHeader("App", "Android-${GlobalConfig.appModule.value}")
        }

        val request = requestBuilder.build()

        // 继续执行请求并返回响应
        return chain.proceed(request)
    }
}
