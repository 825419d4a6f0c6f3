/*
 * Retrofit interface; checkUpdate returns a Call that has not been executed yet.
 */
package com.pelbelio.app.update;

import retrofit2.Call;
import retrofit2.http.GET;

public interface UpdateApi {
    /**
     * 查询 APP 基座的最新版本
     */
    @GET("api/app/update")
    Call<AppUpdateInfo> checkUpdate();
}
