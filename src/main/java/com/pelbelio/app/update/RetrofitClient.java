/*
 * Builds a new Retrofit instance with a Gson converter on every getApi call and returns an
 * UpdateApi proxy for it; nothing is cached.
 */
package com.pelbelio.app.update;

import com.pelbelio.state_lib.constants.GlobalConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * APP 基座更新接口的客户端，服务地址为 GlobalConfig.API_HOST。
 */
public class RetrofitClient {

    public static UpdateApi getApi() {
        // The host is read at each call, so the client uses whatever value GlobalConfig holds at
        // that moment.
        return new Retrofit.Builder()
                .baseUrl(GlobalConfig.INSTANCE.getAPI_HOST())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UpdateApi.class);
    }
}
