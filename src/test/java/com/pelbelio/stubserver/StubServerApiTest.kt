/*
 * Runs the app's Retrofit APIs against one StubServer that the whole class shares. @BeforeClass
 * starts it and points the pelbelio.api.host property at it. Each test instance builds its own
 * UserManager, an OkHttp client with an AuthInterceptor, and the kuntie and editor APIs from that
 * client. login() gets a token by auth code and hands it to UserManager, so later calls carry it.
 * Calls go through ApiCaller's safeCall helpers, and the tests assert on the server's failure
 * messages that those results carry.
 */
package com.pelbelio.stubserver

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelbelio.network.core.ApiCaller
import com.pelbelio.network.core.AuthInterceptor
import com.pelbelio.network.data.AuthCodeLoginParams
import com.pelbelio.network.data.FetchLabelListParams
import com.pelbelio.network.data.IDRequestParams
import com.pelbelio.network.data.ImageRequestData
import com.pelbelio.network.data.KuntieLoginResult
import com.pelbelio.network.data.SaveLabelResponse
import com.pelbelio.network.data.SystemDataCategoryRequestParams
import com.pelbelio.network.data.SystemDataRequestParams
import com.pelbelio.network.di.NetworkModule
import com.pelbelio.state_lib.UserManager
import com.pelbelio.state_lib.constants.GlobalConfig
import com.pelbelio.state_lib.enums.AppModule
import com.pelbelio.state_lib.stores.UserStore
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own Retrofit APIs, built by NetworkModule, against the stand-in server in stubs/server. */
@RunWith(RobolectricTestRunner::class)
class StubServerApiTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Integer.getInteger gives 0 when stub.port is unset or not a number.
            server = StubServer.start(Integer.getInteger("stub.port", 0))
            // Set once before any test instance exists; the init block asserts that
            // GlobalConfig.API_HOST reads this value.
            System.setProperty("pelbelio.api.host", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val userManager = UserManager(context, UserStore(context))
    private val client = NetworkModule.provideOkHttpClient(AuthInterceptor(userManager))
    private val kuntie = NetworkModule.provideKuntieApi(client)
    private val editor = NetworkModule.provideEditorApi(client)

    init {
        // The property initializers above run before this block, so the APIs are already built by
        // the time the host is checked.
        assertEquals(server.baseUrl(), GlobalConfig.API_HOST)
        // AuthInterceptor reads the app module once a token is set; it may be set only once.
        runCatching { GlobalConfig.appModule }.onFailure { GlobalConfig.appModule = AppModule.MHG_PLUS }
    }

    /**
     * getOrThrow fails the calling test if the server refuses the auth code.
     */
    private suspend fun login() {
        val result = ApiCaller.safeCallKuntieApi<KuntieLoginResult> {
            kuntie.loginByAuthCode(AuthCodeLoginParams("demo-auth-code"))
        }.getOrThrow()
        // The token is all these calls need. The auth code is not stored: the user store is one per
        // sandbox, and a save that an earlier test left waiting on its main looper (dropped when
        // that test ended) would block this thread for good.
        userManager.onUserLogin(result.token, null, result.userInfo.toUser())
    }

    @Test
    fun loginThenSaveListDetailDeleteLabel() = runBlocking {
        // Both calls run before login() in this test, so the list request goes out without a token
        // and fails with the server's message.
        val refused = ApiCaller.safeCallKuntieApi<KuntieLoginResult> {
            kuntie.loginByAuthCode(AuthCodeLoginParams("unknown-code"))
        }
        assertEquals("授权码无效", refused.exceptionOrNull()?.message)
        val anonymous = ApiCaller.safeCallKuntiePaginationApi<List<JsonObject>> {
            kuntie.fetchMyLabelList(FetchLabelListParams())
        }
        assertEquals("请先登录", anonymous.exceptionOrNull()?.message)

        login()
        assertEquals(1, userManager.user.value?.id)
        // category_id 1 is the category the server names 物流, as the list check below expects.
        val label = JsonParser.parseString(
            """{"name":"快递面单","width":60,"height":40,"category_id":1,"is_public":false,"config":{"copies":1}}"""
        ).asJsonObject
        val saved = ApiCaller.safeCallKuntieApi<SaveLabelResponse> { editor.saveLabel(label) }.getOrThrow()
        assertEquals("快递面单", saved.name)

        val page = ApiCaller.safeCallKuntiePaginationApi<List<JsonObject>> {
            kuntie.fetchMyLabelList(FetchLabelListParams(keyword = "面单", categoryId = 1))
        }.getOrThrow()
        // Keyword and category together must match the new label alone, which also makes it a
        // single page with no next page.
        assertEquals(listOf(saved.id), page.data.map { it["id"].asInt })
        assertEquals("物流", page.data[0]["category_name"].asString)
        assertFalse(page.pagination.hasNextPage())

        val detail = ApiCaller.safeCallKuntieApi<JsonObject> { editor.fetchLabelDetail(IDRequestParams(saved.id)) }
        // The detail returns the config as it was saved, including copies 1.
        assertEquals(1, detail.getOrThrow()["config"].asJsonObject["copies"].asInt)

        assertTrue(ApiCaller.safeCallKuntieApi<JsonObject> { kuntie.deleteLabel(IDRequestParams(saved.id)) }.isSuccess)
        val gone = ApiCaller.safeCallKuntieApi<JsonObject> { editor.fetchLabelDetail(IDRequestParams(saved.id)) }
        // After the delete, the detail call fails with the server's not-found message instead of
        // returning data.
        assertEquals("标签不存在", gone.exceptionOrNull()?.message)
    }

    @Test
    fun uploadedImageIsServedAndListedAsMine() = runBlocking {
        login()
        // The test only compares the bytes sent with the bytes served back, so these need not form
        // a whole image.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3, 0)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "dot.png", png.toRequestBody("image/*".toMediaType()))
            .build()
        // Posted through the raw client instead of a Retrofit API, but still through
        // AuthInterceptor, so the upload carries the token.
        val request = Request.Builder().url(GlobalConfig.API_HOST + "api/upload/image").post(body).build()
        val answer = client.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val url = answer["data"].asJsonObject["url"].asString

        val fetched = client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(png, fetched)
        val mine = ApiCaller.safeCallKuntiePaginationApi<List<JsonObject>> {
            // pageSize 1000 keeps the new upload on the first page even if the server already
            // lists many pictures.
            editor.fetchMyPictures(ImageRequestData(pageSize = 1000, pageIndex = 1))
        }.getOrThrow()
        assertTrue(mine.data.any { it["url"].asString == url })
    }

    @Test
    fun systemDataByType() = runBlocking {
        val iconCategories = ApiCaller.safeCallKuntieApi<List<JsonObject>> {
            editor.fetchSystemDataCategory(SystemDataCategoryRequestParams("icon"))
        }.getOrThrow()
        val icons = ApiCaller.safeCallKuntiePaginationApi<List<JsonObject>> {
            // Page size 1 with a next page expected means the first icon category must hold at
            // least two icons.
            editor.fetchIcons(SystemDataRequestParams(id = iconCategories[0]["id"].asInt, pageSize = 1, pageIndex = 1))
        }.getOrThrow()
        assertEquals(1, icons.data.size)
        assertTrue(icons.pagination.hasNextPage())
        val iconBytes = client.newCall(Request.Builder().url(icons.data[0]["url"].asString).build()).execute()
            .use { it.body!!.bytes() }
        // String(bytes, 1, 3) reads three bytes from offset 1, where a PNG file has the letters
        // PNG.
        assertEquals("PNG", String(iconBytes, 1, 3))

        val textVariables = ApiCaller.safeCallKuntieApi<List<JsonObject>> {
            editor.fetchTextVariables(SystemDataRequestParams(dataType = "text_variable"))
        }.getOrThrow()
        assertTrue(textVariables.all { it["data"].asJsonArray.size() > 0 })
        val barcodes = ApiCaller.safeCallKuntiePaginationApi<List<JsonObject>> {
            editor.fetchCodeVariables(SystemDataRequestParams(dataType = "barcode_variable"))
        }.getOrThrow()
        // With no paging arguments the test expects the whole set on one page, so pagination.total
        // equals the number of items returned.
        assertEquals(barcodes.pagination.total, barcodes.data.size)
    }
}
