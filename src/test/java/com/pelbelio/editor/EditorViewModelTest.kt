/*
 * Runs EditorViewModel end to end against a StubServer that is started once for the class. The
 * server's base URL is put in the "pelbelio.api.host" system property before any test instance
 * builds its client and API. Each instance wires a UserManager, an OkHttp client and real
 * repositories into a fresh view model. canvasOf builds a real DrawingCanvas inside a Robolectric
 * activity and hands it to the view model. idleUntil pumps the main looper while network work
 * finishes on other threads. The tests cover label JSON round trips, edits through the props
 * registries, loading and saving labels with image upload, toolbar operations and repository
 * reads.
 */
package com.pelbelio.editor

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelbelio.editor.data.EditorViewState
import com.pelbelio.editor.data.Label
import com.pelbelio.editor.network.FontDownloader
import com.pelbelio.editor.propshandler.EditorCanvasPropsRegistry
import com.pelbelio.editor.propshandler.EditorObjectPropsRegistry
import com.pelbelio.editor.repository.EditorRepository
import com.pelbelio.editor.repository.FontRepository
import com.pelbelio.editor.repository.ImageRepository
import com.pelbelio.editor.repository.ResourceRepository
import com.pelbelio.editor.repository.SystemDataRepository
import com.pelbelio.editor.stores.DrawingSettingStore
import com.pelbelio.editor.utils.LabelDataParser
import com.pelbelio.editor.viewmodel.EditorViewModel
import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.data.BackgroundObjectProps
import com.pelbelio.fabric.data.DrawingCanvasOptions
import com.pelbelio.fabric.data.DrawingCanvasProps
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.GroupObjectProps
import com.pelbelio.fabric.data.ImageObjectProps
import com.pelbelio.fabric.data.PendingLocalResource
import com.pelbelio.fabric.data.TableCellsBoundingBox
import com.pelbelio.fabric.data.TableData
import com.pelbelio.fabric.data.TableObjectProps
import com.pelbelio.fabric.data.TextObjectProps
import com.pelbelio.fabric.enums.DrawingCanvasAction
import com.pelbelio.fabric.enums.DrawingCanvasPropsType
import com.pelbelio.fabric.enums.FabricResourceType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectStrokeStyle
import com.pelbelio.fabric.enums.ObjectTextAlign
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.GroupObject
import com.pelbelio.fabric.shapes.TextObject
import com.pelbelio.network.core.ApiCaller
import com.pelbelio.network.core.AuthInterceptor
import com.pelbelio.network.data.AuthCodeLoginParams
import com.pelbelio.network.data.KuntieLoginResult
import com.pelbelio.network.di.NetworkModule
import com.pelbelio.state_lib.UserManager
import com.pelbelio.state_lib.constants.GlobalConfig
import com.pelbelio.state_lib.enums.AppModule
import com.pelbelio.state_lib.stores.UserStore
import com.pelbelio.stubserver.StubServer
import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The editor's view model with its real repositories, against the stand-in server in stubs/server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorViewModelTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server take any free port, so a run never clashes with a fixed port
            // already in use.
            server = StubServer.start(0)
            // The save test points this property at a closed port for a while and then sets it
            // back to this value. Every later test needs it restored to the server's URL.
            System.setProperty("pelbelio.api.host", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This shadow of the main looper runs the callbacks that the view model and the canvas post
     * there. Tests have no other way to make that queued work happen.
     */
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * The same UserManager instance goes to the AuthInterceptor and to every ResourceRepository
     * below. A login through it in the save test is therefore seen by both.
     */
    private val userManager = UserManager(context, UserStore(context))
    private val client = NetworkModule.provideOkHttpClient(AuthInterceptor(userManager))
    private val api = NetworkModule.provideEditorApi(client)
    private val editorRepository = EditorRepository(api, context)
    /**
     * The path is relative to the working directory. The file serves as the reference bytes for
     * every image download and upload check.
     */
    private val banner = File("stubs/server/data/files/images/banner.png")

    /**
     * Kotlin runs property initializers and init blocks in declaration order. So the registries
     * below are filled before the viewModel property further down constructs EditorViewModel.
     */
    init {
        // Reading appModule throws while it is still unset, and only in that case is MHG_PLUS
        // assigned. A value set earlier in the same process is kept.
        runCatching { GlobalConfig.appModule }.onFailure { GlobalConfig.appModule = AppModule.MHG_PLUS }
        EditorObjectPropsRegistry.registerAll() // as MhgPlusApplication does at start
        EditorCanvasPropsRegistry.registerAll()
    }

    /**
     * This is constructed after the init block, so both registries are already registered. It is
     * fresh for each test, because JUnit makes a new instance per test method.
     */
    private val viewModel = EditorViewModel(
        context, editorRepository, FontRepository(api, context), FontDownloader(client),
        ResourceRepository(api, client, context, userManager), DrawingSettingStore(context)
    )

    /** A label whose data has a red text on blue, a green rectangle and the server's banner image. */
    private fun label() = Label.defaultLabel.apply {
        // A 400 by 300 label holding one Textbox, one Path and one Image. The image's src is on
        // the test server, so loading this label makes a real download.
        data = """{"width":400,"height":300,"objects":[
            {"type":"Textbox","id":"text","left":10,"top":20,"width":200,"height":40,"text":"Hello","fontSize":32,
             "color":"rgba(255, 0, 0, 1)","fillType":"color","backgroundColor":"rgba(0, 0, 255, 1)","fontFamily":"Arvo"},
            {"type":"Path","id":"rect","left":50,"top":100,"width":80,"height":60,"shape":"Rect",
             "fill":"rgba(0, 128, 0, 1)","stroke":"rgba(0, 0, 0, 1)","strokeWidth":2},
            {"type":"Image","id":"image","left":200,"top":100,"width":100,"height":100,
             "src":"${server.baseUrl()}files/images/banner.png"}]}"""
    }

    /** Builds the canvas as EditorFragment does (background first) and hands it to the view model. */
    private fun canvasOf(props: DrawingCanvasProps?, vararg extra: FabricObjectProps): DrawingCanvas {
        // Each call makes a new activity, and setup() takes it to the resumed state so the canvas
        // can be laid out.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The background comes first, then the label's objects, then the extras. A null props
        // gives just the background plus the extras.
        val objects = listOf(BackgroundObjectProps(width = 400f, height = 300f)) + (props?.objects ?: emptyList()) + extra
        val canvas = DrawingCanvas(activity, options = DrawingCanvasOptions(width = 400f, height = 300f, objects = objects))
        // The 800 by 600 view is larger than the 400 by 300 label. Touch points must therefore go
        // through viewportTransform rather than being used as raw label coordinates.
        activity.setContentView(canvas, ViewGroup.LayoutParams(800, 600))
        // This flushes the layout and any drawing posted by attaching the canvas before the test
        // acts on it.
        looper.idle()
        // Operations of the view model, such as createObject or setObjectProps, act on whatever
        // canvas is assigned here.
        viewModel.drawingCanvas = canvas
        return canvas
    }

    private fun DrawingCanvas.tap(x: Float, y: Float) {
        // mapPoints rewrites the array in place, turning label coordinates into view coordinates
        // at the canvas's current zoom and offset.
        val p = floatArrayOf(x, y).also { viewportTransform.mapPoints(it) }
        val down = SystemClock.uptimeMillis()
        // The down and up events share one downTime, so the canvas sees them as a single gesture.
        // A metaState of 0 means no modifier keys.
        dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, p[0], p[1], 0))
        // A short 50 ms hold keeps the gesture a tap rather than a long press.
        looper.idleFor(Duration.ofMillis(50))
        dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, p[0], p[1], 0))
        // Advancing 400 ms after the up event lets any tap-versus-double-tap timer fire, so the
        // selection is settled before the test checks it.
        looper.idleFor(Duration.ofMillis(400))
    }

    /** The view model works on the main looper and its network calls on IO threads. */
    private fun idleUntil(done: () -> Boolean) {
        // This allows up to 1000 rounds with a 10 ms sleep each, about ten seconds plus idle time.
        // The sleep lets the IO threads move forward, and idle() runs what they post to the main
        // looper.
        repeat(1000) {
            looper.idle()
            if (done()) return
            Thread.sleep(10)
        }
        // This is reached only if done() stayed false through every round.
        fail("timed out")
    }

    /**
     * first throws if no object has that id, which fails the test. Objects that have no "id" are
     * skipped through the safe call.
     */
    private fun JsonObject.objectById(id: String) =
        getAsJsonArray("objects").map { it.asJsonObject }.first { it.get("id")?.asString == id }

    @Test
    fun labelJsonParsedIntoTheCanvasAndWrittenBackKeepsObjectsAndColours() {
        // The label JSON goes to fabric props and then into a live canvas. Then canvas.toData()
        // goes back out through reverseFabricDataToString, which is the same path a save takes.
        val canvas = canvasOf(DrawingCanvasProps.fromStaticProps(LabelDataParser.parseDataToFabricProps(label().data)))
        val saved = JsonParser.parseString(LabelDataParser.reverseFabricDataToString(canvas.toData())).asJsonObject

        val text = saved.objectById("text")
        assertEquals("Textbox", text.get("type").asString)
        assertEquals("Hello", text.get("text").asString)
        assertEquals("rgba(255, 0, 0, 1)", text.get("color").asString)
        assertEquals("rgba(0, 0, 255, 1)", text.get("backgroundColor").asString)
        // Numbers may come back as floats after the round trip, hence the 0.01 tolerance.
        assertEquals(32f, text.get("fontSize").asFloat, 0.01f)
        val rect = saved.objectById("rect")
        assertEquals("Path", rect.get("type").asString)
        assertEquals("rgba(0, 128, 0, 1)", rect.get("fill").asString)
        assertEquals("rgba(0, 0, 0, 1)", rect.get("stroke").asString)
        assertEquals(80f, rect.get("width").asFloat, 0.01f)
        // The image keeps the server URL it was given, since no download or upload happens on this
        // path.
        assertEquals("${server.baseUrl()}files/images/banner.png", saved.objectById("image").get("src").asString)
        // reopened, the saved background is the background again, not one more rectangle
        assertEquals(listOf("backgroundObject", "text", "path", "image"),
            LabelDataParser.parseDataToFabricProps(saved.toString())!!.objects!!.map { it.type })
    }

    @Test
    fun aSavedTableComesBackWithARowSpanInItsLastColumnAndItsDashedBorder() {
        // A default 3 by 3 table of 300 by 200 has a box of cells merged into a row span in its
        // last column.
        val data = TableData.genDefaultTable(300f, 200f, 3, 3).apply { mergeCells(TableCellsBoundingBox(2, 0, 2, 1)) }
        val canvas = canvasOf(null, TableObjectProps(id = "table", x = 10f, y = 10f, tableData = data,
            strokeWidth = 2f, strokeStyle = ObjectStrokeStyle.DASH_3))
        // single() fails the test if the reparsed data holds no table or more than one.
        val table = LabelDataParser.parseDataToFabricProps(LabelDataParser.reverseFabricDataToString(canvas.toData()))!!
            .objects!!.filterIsInstance<TableObjectProps>().single()
        // Each row still reports three cells after the merge, so merged cells stay in their row
        // lists rather than being removed.
        assertEquals(listOf(3, 3, 3), table.tableData!!.rows.map { it.cells.size })
        assertEquals(ObjectStrokeStyle.DASH_3, table.strokeStyle)
    }

    @Test
    fun editsThroughTheRegistryChangeTheActiveObjectAndAGroupsChildren() {
        // The group's box spans x 20 to 120 and y 200 to 270. Child "a" sits at y 200 to 230 and
        // child "b" at y 240 to 270.
        val canvas = canvasOf(null, GroupObjectProps(id = "group", x = 20f, y = 200f, width = 100f, height = 70f, objects = listOf(
            TextObjectProps(id = "a", x = 20f, y = 200f, width = 100f, height = 30f, content = "A"),
            TextObjectProps(id = "b", x = 20f, y = 240f, width = 100f, height = 30f, content = "B"),
        )))
        // createObject leaves the new text as the active object, and the following setObjectProps
        // calls act on it.
        viewModel.createObject("text", mapOf(ObjectProps.CONTENT to "new"))
        val text = canvas.getActiveObject() as TextObject
        assertEquals("new", text.content)
        // setObjectProps returns true when the value was applied to the active object.
        assertTrue(viewModel.setObjectProps(ObjectProps.CONTENT, "changed", PropsEventStatus.ONCE))
        assertTrue(viewModel.setObjectProps(ObjectProps.TEXT_SIZE, 60f, PropsEventStatus.ONCE))
        assertTrue(viewModel.setObjectProps(ObjectProps.TEXT_ALIGN, ObjectTextAlign.RIGHT, PropsEventStatus.ONCE))
        assertTrue(viewModel.setObjectProps(ObjectProps.STROKE_COLOR, Color.RED, PropsEventStatus.ONCE))
        assertTrue(viewModel.setObjectProps(ObjectProps.COLOR, Color.BLUE, PropsEventStatus.ONCE))
        // A String given for TEXT_SIZE gives false, and the size stays at the 60 set above.
        assertFalse(viewModel.setObjectProps(ObjectProps.TEXT_SIZE, "not a size", PropsEventStatus.ONCE))
        assertEquals("changed", text.content)
        assertEquals(60f, text.textSize)
        assertEquals(ObjectTextAlign.RIGHT, text.textAlign)
        assertEquals(Color.RED, text.stroke)
        assertEquals(Color.BLUE, text.color)
        // The transparency is given on a 0 to 255 scale: 51 / 255 = 0.2, which is the alpha
        // checked next.
        viewModel.setDrawingCanvasProps(DrawingCanvasPropsType.CANVAS_TRANSPARENT, 51f)
        assertEquals(0.2f, canvas.toSettingProps().viewportBackgroundColor!!.alpha(), 0.01f)

        // The point (60, 215) lies inside child "a". The active object afterwards is still the
        // group, not that child.
        canvas.tap(60f, 215f)
        val group = canvas.getActiveObject() as GroupObject
        // Bold set while the group is active reaches each child text.
        assertTrue(viewModel.setObjectProps(ObjectProps.TEXT_STYLE_BOLD, true, PropsEventStatus.ONCE))
        assertTrue(group._subObjects.all { (it as TextObject).isBold })
    }

    @Test
    fun loadingALabelGetsTheEditorConfigAndDownloadsItsImage() {
        // runBlocking lets the test call the suspend functions of the store and the UserManager.
        runBlocking {
            // Green is saved before the logout. The assertion at the end shows the loaded canvas
            // still uses it.
            DrawingSettingStore(context).saveViewportBackgroundColor(Color.GREEN)
            userManager.onUserLogout() // the editor's setting outlives a logout
        }
        // Loading finishes off the main thread, so the state is polled until it leaves Loading.
        viewModel.initLabelAndResource(label())
        idleUntil { viewModel.editorInitState.value !is EditorViewState.Loading }

        // Waiting for "not Loading" rather than for Success means a failure state ends the wait
        // too, and it is then caught here.
        assertEquals(EditorViewState.Success, viewModel.editorInitState.value)
        // The label's text names the "Arvo" family, which must resolve to exactly one font entry.
        assertEquals("Arvo", viewModel.fabricGlobalData?.fonts?.single()?.fontFamily)
        val image = viewModel.canvasProps!!.objects!!.first { it.id == "image" } as ImageObjectProps
        // The image's local file must hold exactly the server's banner bytes.
        assertArrayEquals(banner.readBytes(), File(image.imagePath!!).readBytes())
        assertEquals(Color.valueOf(Color.GREEN), viewModel.canvasProps!!.viewportBackgroundColor)
    }

    @Test
    fun savingUploadsAPendingImageAndWritesTheLabelDataAndThumbnail() = runBlocking {
        // This logs in through the auth-code endpoint. getOrThrow fails the test if the call's
        // result is a failure.
        val login = ApiCaller.safeCallKuntieApi<KuntieLoginResult> {
            NetworkModule.provideKuntieApi(client).loginByAuthCode(AuthCodeLoginParams("demo-auth-code"))
        }.getOrThrow()
        // The token, auth code and user are stored in the shared UserManager before the save
        // uploads anything.
        userManager.onUserLogin(login.token, login.authCode, login.userInfo.toUser())
        // The label starts with no objects, so the only Image in the saved data is the one added
        // below.
        viewModel.initLabelAndResource(Label.defaultLabel.apply { data = """{"width":400,"height":300,"objects":[]}""" })
        idleUntil { viewModel.editorInitState.value == EditorViewState.Success }
        // The canvas is built from the props that the view model loaded, as the editor screen
        // would do.
        canvasOf(viewModel.canvasProps)
        // A copy of the banner in cacheDir plays the file the user picked. Its local path is what
        // the save must upload.
        val picked = File(context.cacheDir, "picked.png").apply { writeBytes(banner.readBytes()) }
        viewModel.addImageObject(picked.path)

        // The view model's onClick chooses its action by the view id. A bare View with the save id
        // therefore triggers the save.
        viewModel.onClick(View(context).apply { id = R.id.save_button_wrapper })
        // The save is done once editorViewState returns to Idle.
        idleUntil { viewModel.editorViewState.value == EditorViewState.Idle }

        val label = viewModel.label.value!!
        val src = JsonParser.parseString(label.data).asJsonObject.getAsJsonArray("objects")
            .map { it.asJsonObject }.single { it.get("type").asString == "Image" }.get("src").asString
        // The saved src must be rewritten from the local path to an upload URL on the server. src
        // doubles as the failure message.
        assertTrue(src, src.startsWith("${server.baseUrl()}files/upload/"))
        // The uploaded file is fetched back through the same client, and its bytes must equal the
        // banner's.
        assertArrayEquals(banner.readBytes(), client.newCall(okhttp3.Request.Builder().url(src).build()).execute().body!!.bytes())
        // More than 100 characters shows that a thumbnail was actually generated and stored on the
        // label.
        assertTrue(label.thumbnail!!.length > 100)
        // The saved label can be saved again, and the server returns an id for it.
        assertNotNull(editorRepository.saveLabel(label).getOrThrow().id)
        assertEquals(src, ImageRepository(api, context).fetchMyImages().getOrThrow()[1].url) // after the "add" entry

        // with no server to reach, each upload fails alone and the batch reports them all
        val closedPort = ServerSocket(0).use { it.localPort }
        // The repository built below takes its host from this property. The finally block restores
        // it even if the upload throws.
        System.setProperty("pelbelio.api.host", "http://127.0.0.1:$closedPort/")
        val results = try {
            ResourceRepository(api, client, context, userManager).uploadPendingResources(
                listOf("a", "b").map { PendingLocalResource(it, picked.path, FabricResourceType.IMAGE) }, null)
        } finally {
            System.setProperty("pelbelio.api.host", server.baseUrl())
        }
        // Each pair is a pending resource and its success flag. Both fail, and both are still
        // reported instead of the batch stopping at the first failure.
        assertEquals(listOf("a" to false, "b" to false), results.map { it.first.id to it.second })
    }

    @Test
    fun copyDeleteAndUndoFromTheToolbar() {
        // A canvas holding only the background, so the one text created next is the only object
        // there.
        val canvas = canvasOf(null)
        viewModel.createObject("text", mapOf(ObjectProps.CONTENT to "one"))
        val original = canvas.getActiveObject()!!
        // The copy becomes the active object and is offset 30 along x from the original.
        viewModel.onOperationClicked(DrawingCanvasAction.ACTION_COPY)
        val copy = canvas.getActiveObject()!!
        assertTrue(copy.id != original.id)
        assertEquals(original.x + 30f, copy.x, 0.01f)
        // ACTION_DELETE removes the active object, which at this point is the copy.
        viewModel.onOperationClicked(DrawingCanvasAction.ACTION_DELETE)
        assertEquals(null, canvas.getObjectById(copy.id))
        // Undo restores the deleted copy with its id unchanged, so it is found again by that id.
        viewModel.onOperationClicked(DrawingCanvasAction.ACTION_UNDO)
        assertNotNull(canvas.getObjectById(copy.id))
    }

    @Test
    fun repositoriesReadTheServersSystemDataAndDownloadImagesAndFonts() = runBlocking {
        val systemData = SystemDataRepository(api, context)
        // The lists come from the server's data, in the server's order.
        assertEquals(listOf("date", "shop"), systemData.fetchSystemTextVariables().getOrThrow().map { it.name })
        assertEquals(listOf("order_no", "goods_code"), systemData.fetchSystemCodeVariables(false).getOrThrow().map { it.name })
        assertEquals(listOf("goods_list"), systemData.fetchSystemTableVariables().getOrThrow().map { it.name })
        // a failed first fetch of the table variables is not kept: the next one asks again
        var down = true
        // newBuilder keeps the client's settings and adds an interceptor. The interceptor throws
        // IOException while down is true, and it reads down at call time, not when it is built.
        val flaky = NetworkModule.provideEditorApi(client.newBuilder()
            .addInterceptor { if (down) throw IOException("down") else it.proceed(it.request()) }.build())
        val tables = SystemDataRepository(flaky, context)
        // The failed fetch comes back as a successful empty list, not as a failure.
        assertEquals(emptyList<Any>(), tables.fetchSystemTableVariables().getOrThrow())
        down = false
        // A second fetch reaches the server and gets the list, so the earlier empty result was not
        // cached.
        assertEquals(listOf("goods_list"), tables.fetchSystemTableVariables().getOrThrow().map { it.name })
        val images = ImageRepository(api, context)
        val iconCategories = images.fetchIconCategory().getOrThrow()!!
        assertEquals(listOf("shape", "mark"), iconCategories.map { it.name })
        // These are the icons of the first category, in the server's order.
        assertEquals(listOf("方形", "圆形"), images.fetchIcons(iconCategories[0].id!!).getOrThrow()!!.map { it.name })
        val recommended = images.fetchRecommendImages().getOrThrow().single()
        // The empty lambda ignores progress. The returned file must hold the banner's bytes.
        assertArrayEquals(banner.readBytes(), images.downloadImage(context, recommended.url!!) {}.readBytes())

        // single() requires exactly one font group holding exactly one font.
        val font = FontRepository(api, context).fetchFonts().getOrThrow().single().fonts!!.single()
        // The font is written to cacheDir under its own filename. The next assertion expects
        // isExistFontFile to find that file.
        FontDownloader(client).downloadFont(font.url!!, File(context.cacheDir, font.filename!!)) {}
        assertTrue(font.isExistFontFile(context))
    }
}
