/*
 * Holds one mutable default property set per kind of canvas object, with most sets copying their
 * shared fields from a more general set declared above them. Geometry defaults feed paint
 * defaults, which feed interactive defaults. Text, image, group, path, polyline and both table
 * kinds read the interactive set, barcodes and QR codes read the image set, and the active
 * selection reads the group set. Kotlin evaluates these initializers once, top to bottom, so each
 * set captures its source's values at that moment. Reassigning a set later does not change any set
 * built from it.
 */
package com.pelbelio.fabric.config

import android.graphics.Color

import com.pelbelio.fabric.data.ActiveSelectionObjectProps
import com.pelbelio.fabric.data.BackgroundObjectProps
import com.pelbelio.fabric.data.BarcodeObjectProps
import com.pelbelio.fabric.data.ClipPathData
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.GeometryObjectProps
import com.pelbelio.fabric.data.GroupObjectProps
import com.pelbelio.fabric.data.ImageObjectProps
import com.pelbelio.fabric.data.InteractiveObjectProps
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.data.PathObjectProps
import com.pelbelio.fabric.data.PolylineObjectProps
import com.pelbelio.fabric.data.QRCodeObjectProps
import com.pelbelio.fabric.data.TableObjectProps
import com.pelbelio.fabric.data.TableVariableObjectProps
import com.pelbelio.fabric.data.TextObjectProps
import com.pelbelio.fabric.enums.CanvasDrawingBackgroundShape
import com.pelbelio.fabric.enums.GroupLayoutStrategy
import com.pelbelio.fabric.enums.MultiSelectionStacking
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectShapeLineDirection
import com.pelbelio.fabric.enums.ObjectShapeType
import com.pelbelio.fabric.enums.ObjectTextAlign
import com.pelbelio.fabric.enums.ObjectTextPosition
import com.pelbelio.fabric.enums.ObjectTextVAlign
import com.pelbelio.fabric.enums.QRCodeErrorLevel
import com.pelbelio.fabric.enums.TableVariableDirection

/**
 * A singleton whose public vars are shared by every caller in the process, so reassigning one
 * replaces the default for every later reader, not just the caller. Each initializer reads sets
 * declared above it, so that declaration order has to be kept. A new set belongs below everything
 * it copies from. Only values are read at initialization. A set built earlier keeps the fields it
 * captured even after its source var is replaced. To move a shared value through the whole chain
 * at runtime, each dependent var must be rebuilt as well.
 */
object ObjectConfig {
    /**
     * Root of the chain: identity transform (scale 1f, no skew, rotation or flip), origin
     * position, zero padding and stroke width, null id, and isRenderObject off. Its 0 by 0 size
     * flows unchanged into text, image, group, active selection, path, polyline, both table kinds,
     * and the background through the image set. Only barcode and QR code replace it with literal
     * sizes. Callers creating those other objects therefore have to set width and height
     * themselves. A size change made here before initialization reaches all of those sets.
     */
    var defaultGeometryObjectProps = GeometryObjectProps(
        id = null,
        x = 0f,
        y = 0f,
        width = 0f,
        height = 0f,
        flipX = false,
        flipY = false,
        scaleX = 1f,
        scaleY = 1f,
        skewX = 0f,
        skewY = 0f,
        angle = 0f,
        padding = 0f,
        strokeWidth = 0f,
        strokeUniform = false,
        isRenderObject = false,
    )

    /**
     * Adds paint defaults on top of the geometry ones. Opacity is fully opaque, the colour is
     * black, fill comes first, and every fill source is null, so nothing here chooses a fill type.
     * None of the defaults below passes rxy, so the 0f set here does not carry down this chain.
     */
    var defaultFabricObjectProps = FabricObjectProps(
        id = defaultGeometryObjectProps.id,
        x = defaultGeometryObjectProps.x,
        y = defaultGeometryObjectProps.y,
        width = defaultGeometryObjectProps.width,
        height = defaultGeometryObjectProps.height,
        flipX = defaultGeometryObjectProps.flipX,
        flipY = defaultGeometryObjectProps.flipY,
        scaleX = defaultGeometryObjectProps.scaleX,
        scaleY = defaultGeometryObjectProps.scaleY,
        skewX = defaultGeometryObjectProps.skewX,
        skewY = defaultGeometryObjectProps.skewY,
        angle = defaultGeometryObjectProps.angle,
        padding = defaultGeometryObjectProps.padding,
        strokeWidth = defaultGeometryObjectProps.strokeWidth,
        strokeUniform = defaultGeometryObjectProps.strokeUniform,
        isRenderObject = defaultGeometryObjectProps.isRenderObject,
        rxy = 0f,
        opacity = 1f,
        paintFirst = ObjectPaintFirst.FILL,
        fillType = null,
        fillColor = null,
        fillImagePath = null,
        fillImageBitmap = null,
        fillImageScaleType = null,
        clipPathData = null,
        color = Color.BLACK,
        stroke = null,
        strokeStyle = null,
    )

    /**
     * Adds the lock and selection flags: nothing is locked and the object can be selected. Group,
     * polyline and background override some of these, while text, image, path and tables copy them
     * unchanged. fillImageScaleType is a literal null here instead of a copy from the paint
     * defaults. Both are null now, but a scale type later set on the paint defaults would stop at
     * this point and not reach the sets below. Text defaults do not copy fillImageScaleType at
     * all, so this value never reaches them.
     */
    var defaultInteractiveObjectProps = InteractiveObjectProps(
        id = defaultFabricObjectProps.id,
        x = defaultFabricObjectProps.x,
        y = defaultFabricObjectProps.y,
        width = defaultFabricObjectProps.width,
        height = defaultFabricObjectProps.height,
        flipX = defaultFabricObjectProps.flipX,
        flipY = defaultFabricObjectProps.flipY,
        scaleX = defaultFabricObjectProps.scaleX,
        scaleY = defaultFabricObjectProps.scaleY,
        skewX = defaultFabricObjectProps.skewX,
        skewY = defaultFabricObjectProps.skewY,
        angle = defaultFabricObjectProps.angle,
        padding = defaultFabricObjectProps.padding,
        strokeWidth = defaultFabricObjectProps.strokeWidth,
        strokeUniform = defaultFabricObjectProps.strokeUniform,
        isRenderObject = defaultFabricObjectProps.isRenderObject,
        opacity = defaultFabricObjectProps.opacity,
        paintFirst = defaultFabricObjectProps.paintFirst,
        fillType = defaultFabricObjectProps.fillType,
        fillColor = defaultFabricObjectProps.fillColor,
        fillImagePath = defaultFabricObjectProps.fillImagePath,
        fillImageBitmap = defaultFabricObjectProps.fillImageBitmap,
        fillImageScaleType = null,
        clipPathData = defaultFabricObjectProps.clipPathData,
        color = defaultFabricObjectProps.color,
        stroke = defaultFabricObjectProps.stroke,
        strokeStyle = defaultFabricObjectProps.strokeStyle,
        lockMoment = false,
        lockRotation = false,
        lockScale = false,
        lockSkewing = false,
        enableSelect = true,
    )

    /**
     * No id is passed, so text defaults do not take the chain's null id through this call.
     * Line height starts at 1f and letter spacing at 0.08f. Wrapping and every text style start
     * off, and font is null.
     */
    var defaultTextObjectProps = TextObjectProps(
        lockMoment = defaultInteractiveObjectProps.lockMoment,
        lockRotation = defaultInteractiveObjectProps.lockRotation,
        lockScale = defaultInteractiveObjectProps.lockScale,
        lockSkewing = defaultInteractiveObjectProps.lockSkewing,
        enableSelect = defaultInteractiveObjectProps.enableSelect,
        opacity = defaultInteractiveObjectProps.opacity,
        x = defaultInteractiveObjectProps.x,
        y = defaultInteractiveObjectProps.y,
        width = defaultInteractiveObjectProps.width,
        height = defaultInteractiveObjectProps.height,
        flipX = defaultInteractiveObjectProps.flipX,
        flipY = defaultInteractiveObjectProps.flipY,
        scaleX = defaultInteractiveObjectProps.scaleX,
        scaleY = defaultInteractiveObjectProps.scaleY,
        skewX = defaultInteractiveObjectProps.skewX,
        skewY = defaultInteractiveObjectProps.skewY,
        angle = defaultInteractiveObjectProps.angle,
        padding = defaultInteractiveObjectProps.padding,
        strokeWidth = defaultInteractiveObjectProps.strokeWidth,
        strokeUniform = defaultInteractiveObjectProps.strokeUniform,
        isRenderObject = defaultInteractiveObjectProps.isRenderObject,
        paintFirst = defaultInteractiveObjectProps.paintFirst,
        fillType = defaultInteractiveObjectProps.fillType,
        fillColor = defaultInteractiveObjectProps.fillColor,
        fillImagePath = defaultInteractiveObjectProps.fillImagePath,
        fillImageBitmap = defaultInteractiveObjectProps.fillImageBitmap,
        clipPathData = defaultInteractiveObjectProps.clipPathData,
        color = defaultInteractiveObjectProps.color,
        stroke = defaultInteractiveObjectProps.stroke,
        strokeStyle = defaultInteractiveObjectProps.strokeStyle,
        textSize = 20f,
        textAlign = ObjectTextAlign.LEFT,
        textVAlign = ObjectTextVAlign.TOP,
        autoWrap = false,
        isItalic = false,
        isBold = false,
        isUnderline = false,
        isLineThrough = false,
        lineHeight = 1f,
        charSpacing = 0.08f,
        font = null,
    )

    /**
     * Image defaults add only scaleType on top of the interactive defaults. Barcodes and QR
     * codes derive from this default rather than from the interactive one, so shared values that
     * change here reach both.
     */
    var defaultImageObjectProps = ImageObjectProps(
        lockMoment = defaultInteractiveObjectProps.lockMoment,
        lockRotation = defaultInteractiveObjectProps.lockRotation,
        lockScale = defaultInteractiveObjectProps.lockScale,
        lockSkewing = defaultInteractiveObjectProps.lockSkewing,
        enableSelect = defaultInteractiveObjectProps.enableSelect,
        opacity = defaultInteractiveObjectProps.opacity,
        x = defaultInteractiveObjectProps.x,
        y = defaultInteractiveObjectProps.y,
        width = defaultInteractiveObjectProps.width,
        height = defaultInteractiveObjectProps.height,
        flipX = defaultInteractiveObjectProps.flipX,
        flipY = defaultInteractiveObjectProps.flipY,
        scaleX = defaultInteractiveObjectProps.scaleX,
        scaleY = defaultInteractiveObjectProps.scaleY,
        skewX = defaultInteractiveObjectProps.skewX,
        skewY = defaultInteractiveObjectProps.skewY,
        angle = defaultInteractiveObjectProps.angle,
        padding = defaultInteractiveObjectProps.padding,
        strokeWidth = defaultInteractiveObjectProps.strokeWidth,
        strokeUniform = defaultInteractiveObjectProps.strokeUniform,
        isRenderObject = defaultInteractiveObjectProps.isRenderObject,
        paintFirst = defaultInteractiveObjectProps.paintFirst,
        fillType = defaultInteractiveObjectProps.fillType,
        fillColor = defaultInteractiveObjectProps.fillColor,
        fillImagePath = defaultInteractiveObjectProps.fillImagePath,
        fillImageBitmap = defaultInteractiveObjectProps.fillImageBitmap,
        clipPathData = defaultInteractiveObjectProps.clipPathData,
        color = defaultInteractiveObjectProps.color,
        stroke = defaultInteractiveObjectProps.stroke,
        strokeStyle = defaultInteractiveObjectProps.strokeStyle,
        fillImageScaleType = defaultInteractiveObjectProps.fillImageScaleType,
        scaleType = ObjectImageScaleType.FIT,
    )

    /**
     * The only default in the chain with a non-square, non-zero size: 200 wide by 100 high.
     * Without it, a new barcode would inherit the 0 by 0 size from the geometry root. content
     * and data.content hold the same string. Keep them equal when changing the sample, or the
     * two fields will disagree on a fresh barcode. The caption is hidden by default (text size 0),
     * even though its padding, alignment and position are set.
     */
    var defaultBarcodeObjectProps = BarcodeObjectProps(
        lockMoment = defaultImageObjectProps.lockMoment,
        lockRotation = defaultImageObjectProps.lockRotation,
        lockScale = defaultImageObjectProps.lockScale,
        lockSkewing = defaultImageObjectProps.lockSkewing,
        enableSelect = defaultImageObjectProps.enableSelect,
        opacity = defaultImageObjectProps.opacity,
        x = defaultImageObjectProps.x,
        y = defaultImageObjectProps.y,
        width = 200f,
        height = 100f,
        flipX = defaultImageObjectProps.flipX,
        flipY = defaultImageObjectProps.flipY,
        scaleX = defaultImageObjectProps.scaleX,
        scaleY = defaultImageObjectProps.scaleY,
        skewX = defaultImageObjectProps.skewX,
        skewY = defaultImageObjectProps.skewY,
        angle = defaultImageObjectProps.angle,
        padding = defaultImageObjectProps.padding,
        strokeWidth = defaultImageObjectProps.strokeWidth,
        strokeUniform = defaultImageObjectProps.strokeUniform,
        isRenderObject = defaultImageObjectProps.isRenderObject,
        paintFirst = defaultImageObjectProps.paintFirst,
        fillType = defaultImageObjectProps.fillType,
        fillColor = defaultImageObjectProps.fillColor,
        fillImagePath = defaultImageObjectProps.fillImagePath,
        fillImageBitmap = defaultImageObjectProps.fillImageBitmap,
        clipPathData = defaultImageObjectProps.clipPathData,
        color = defaultImageObjectProps.color,
        stroke = defaultImageObjectProps.stroke,
        strokeStyle = defaultImageObjectProps.strokeStyle,
        fillImageScaleType = defaultImageObjectProps.fillImageScaleType,
        scaleType = ObjectImageScaleType.FIT,
        format = Constants.DEFAULT_BARCODE_FORMAT,
        content = "12345678900123",
        data = ObjectData(dataType = ObjectDataType.FIXED, content = "12345678900123"),
        textPadding = 18f,
        textAlign = ObjectTextAlign.CENTER,
        textPosition = ObjectTextPosition.BOTTOM,
        isItalic = false,
        isBold = false,
        textSize = 0f,
    )

    /**
     * Square 100 by 100 size replaces the inherited zero size. As with barcodes, content and
     * the content in data carry the same string and must be changed together. Error correction
     * starts at level Q.
     */
    var defaultQRCodeObjectProps = QRCodeObjectProps(
        lockMoment = defaultImageObjectProps.lockMoment,
        lockRotation = defaultImageObjectProps.lockRotation,
        lockScale = defaultImageObjectProps.lockScale,
        lockSkewing = defaultImageObjectProps.lockSkewing,
        enableSelect = defaultImageObjectProps.enableSelect,
        opacity = defaultImageObjectProps.opacity,
        x = defaultImageObjectProps.x,
        y = defaultImageObjectProps.y,
        width = 100f,
        height = 100f,
        flipX = defaultImageObjectProps.flipX,
        flipY = defaultImageObjectProps.flipY,
        scaleX = defaultImageObjectProps.scaleX,
        scaleY = defaultImageObjectProps.scaleY,
        skewX = defaultImageObjectProps.skewX,
        skewY = defaultImageObjectProps.skewY,
        angle = defaultImageObjectProps.angle,
        padding = defaultImageObjectProps.padding,
        strokeWidth = defaultImageObjectProps.strokeWidth,
        strokeUniform = defaultImageObjectProps.strokeUniform,
        isRenderObject = defaultImageObjectProps.isRenderObject,
        paintFirst = defaultImageObjectProps.paintFirst,
        fillType = defaultImageObjectProps.fillType,
        fillColor = defaultImageObjectProps.fillColor,
        fillImagePath = defaultImageObjectProps.fillImagePath,
        fillImageBitmap = defaultImageObjectProps.fillImageBitmap,
        clipPathData = defaultImageObjectProps.clipPathData,
        color = defaultImageObjectProps.color,
        stroke = defaultImageObjectProps.stroke,
        strokeStyle = defaultImageObjectProps.strokeStyle,
        fillImageScaleType = defaultImageObjectProps.fillImageScaleType,
        scaleType = ObjectImageScaleType.FIT,
        format = Constants.DEFAULT_QRCODE_FORMAT,
        content = "https://www.demo-shop.example/",
        data = ObjectData(dataType = ObjectDataType.FIXED, content = "https://www.demo-shop.example/"),
        errorLevel = QRCodeErrorLevel.Q,
    )

    /**
     * Groups start with scaling and skewing locked but can still be moved, rotated and selected,
     * as in the interactive defaults. interactive is false and layoutStrategy is FIT. These are
     * literals, not copies, so changing the interactive locks does not affect them. No id is
     * passed. The active selection set below copies all of these values, so the two scale and skew
     * locks apply there as well. Changing one here before initialization moves both sets together.
     */
    var defaultGroupObjectProps = GroupObjectProps(
        lockMoment = defaultInteractiveObjectProps.lockMoment,
        lockRotation = defaultInteractiveObjectProps.lockRotation,
        lockScale = true,
        lockSkewing = true,
        enableSelect = defaultInteractiveObjectProps.enableSelect,
        opacity = defaultInteractiveObjectProps.opacity,
        x = defaultInteractiveObjectProps.x,
        y = defaultInteractiveObjectProps.y,
        width = defaultInteractiveObjectProps.width,
        height = defaultInteractiveObjectProps.height,
        flipX = defaultInteractiveObjectProps.flipX,
        flipY = defaultInteractiveObjectProps.flipY,
        scaleX = defaultInteractiveObjectProps.scaleX,
        scaleY = defaultInteractiveObjectProps.scaleY,
        skewX = defaultInteractiveObjectProps.skewX,
        skewY = defaultInteractiveObjectProps.skewY,
        angle = defaultInteractiveObjectProps.angle,
        padding = defaultInteractiveObjectProps.padding,
        strokeWidth = defaultInteractiveObjectProps.strokeWidth,
        strokeUniform = defaultInteractiveObjectProps.strokeUniform,
        isRenderObject = defaultInteractiveObjectProps.isRenderObject,
        paintFirst = defaultInteractiveObjectProps.paintFirst,
        fillType = defaultInteractiveObjectProps.fillType,
        fillColor = defaultInteractiveObjectProps.fillColor,
        fillImagePath = defaultInteractiveObjectProps.fillImagePath,
        fillImageBitmap = defaultInteractiveObjectProps.fillImageBitmap,
        clipPathData = defaultInteractiveObjectProps.clipPathData,
        color = defaultInteractiveObjectProps.color,
        stroke = defaultInteractiveObjectProps.stroke,
        strokeStyle = defaultInteractiveObjectProps.strokeStyle,
        fillImageScaleType = defaultInteractiveObjectProps.fillImageScaleType,
        interactive = false,
        layoutStrategy = GroupLayoutStrategy.FIT,
    )

    /**
     * Every field is copied from the group set, including its scale and skew locks, interactive
     * false and the FIT layout. The one new value is SELECTION_ORDER stacking. No id is passed, as
     * with the group. The copy is taken once at initialization, so replacing
     * defaultGroupObjectProps afterwards leaves this set holding the old group values. Both vars
     * must be rebuilt if a new selection should pick up a group change.
     */
    var defaultActiveSelectionObjectProps = ActiveSelectionObjectProps(
        lockMoment = defaultGroupObjectProps.lockMoment,
        lockRotation = defaultGroupObjectProps.lockRotation,
        lockScale = defaultGroupObjectProps.lockScale,
        lockSkewing = defaultGroupObjectProps.lockSkewing,
        enableSelect = defaultGroupObjectProps.enableSelect,
        opacity = defaultGroupObjectProps.opacity,
        x = defaultGroupObjectProps.x,
        y = defaultGroupObjectProps.y,
        width = defaultGroupObjectProps.width,
        height = defaultGroupObjectProps.height,
        flipX = defaultGroupObjectProps.flipX,
        flipY = defaultGroupObjectProps.flipY,
        scaleX = defaultGroupObjectProps.scaleX,
        scaleY = defaultGroupObjectProps.scaleY,
        skewX = defaultGroupObjectProps.skewX,
        skewY = defaultGroupObjectProps.skewY,
        angle = defaultGroupObjectProps.angle,
        padding = defaultGroupObjectProps.padding,
        paintFirst = defaultGroupObjectProps.paintFirst,
        fillType = defaultGroupObjectProps.fillType,
        fillColor = defaultGroupObjectProps.fillColor,
        fillImagePath = defaultGroupObjectProps.fillImagePath,
        fillImageBitmap = defaultGroupObjectProps.fillImageBitmap,
        fillImageScaleType = defaultGroupObjectProps.fillImageScaleType,
        clipPathData = defaultGroupObjectProps.clipPathData,
        color = defaultGroupObjectProps.color,
        stroke = defaultGroupObjectProps.stroke,
        strokeWidth = defaultGroupObjectProps.strokeWidth,
        strokeUniform = defaultGroupObjectProps.strokeUniform,
        strokeStyle = defaultGroupObjectProps.strokeStyle,
        isRenderObject = defaultGroupObjectProps.isRenderObject,
        interactive = defaultGroupObjectProps.interactive,
        layoutStrategy = defaultGroupObjectProps.layoutStrategy,
        multiSelectionStacking = MultiSelectionStacking.SELECTION_ORDER,
    )

    /**
     * Built from literals instead of the chain, so changes to the geometry, fabric or interactive
     * defaults do not reach it. The exceptions are width, height, fill image, colour and stroke,
     * which come from the image default. Those values are 0 by 0 and null at initialization, so
     * the real size has to be supplied when the background is placed. It has a fixed id, and
     * every lock is on with selection disabled, so it cannot be picked or transformed. It fills
     * with solid white, stretched for image fills, and is clipped to a rounded rectangle. No x or
     * y is passed.
     */
    var defaultBackgroundObjectProps = BackgroundObjectProps(
        id = "backgroundObject",
        opacity = 1f,
        width = defaultImageObjectProps.width,
        height = defaultImageObjectProps.height,
        flipX = false,
        flipY = false,
        scaleX = 1f,
        scaleY = 1f,
        skewX = 0f,
        skewY = 0f,
        angle = 0f,
        padding = 0f,
        lockMoment = true,
        lockRotation = true,
        lockScale = true,
        lockSkewing = true,
        enableSelect = false,
        paintFirst = ObjectPaintFirst.FILL,
        fillType = ObjectFillType.COLOR,
        fillColor = Color.WHITE,
        fillImagePath = defaultImageObjectProps.fillImagePath,
        fillImageBitmap = defaultImageObjectProps.fillImageBitmap,
        fillImageScaleType = ObjectImageScaleType.STRETCH,
        clipPathData = ClipPathData(shape = CanvasDrawingBackgroundShape.ROUNDED_RECTANGLE),
        color = defaultImageObjectProps.color,
        stroke = defaultImageObjectProps.stroke,
        strokeStyle = defaultImageObjectProps.strokeStyle,
        strokeWidth = 0f,
        strokeUniform = false,
    )

    /**
     * strokeWidth is forced to 0f here, while lineWidth is 5f. The outline thickness of a new
     * shape comes from the shape-specific width, not the generic stroke width. A new shape is a
     * rectangle with a rounding size of 20.
     */
    var defaultPathObjectProps = PathObjectProps(
        lockMoment = defaultInteractiveObjectProps.lockMoment,
        lockRotation = defaultInteractiveObjectProps.lockRotation,
        lockScale = defaultInteractiveObjectProps.lockScale,
        lockSkewing = defaultInteractiveObjectProps.lockSkewing,
        enableSelect = defaultInteractiveObjectProps.enableSelect,
        opacity = defaultInteractiveObjectProps.opacity,
        x = defaultInteractiveObjectProps.x,
        y = defaultInteractiveObjectProps.y,
        width = defaultInteractiveObjectProps.width,
        height = defaultInteractiveObjectProps.height,
        flipX = defaultInteractiveObjectProps.flipX,
        flipY = defaultInteractiveObjectProps.flipY,
        scaleX = defaultInteractiveObjectProps.scaleX,
        scaleY = defaultInteractiveObjectProps.scaleY,
        skewX = defaultInteractiveObjectProps.skewX,
        skewY = defaultInteractiveObjectProps.skewY,
        angle = defaultInteractiveObjectProps.angle,
        padding = defaultInteractiveObjectProps.padding,
        paintFirst = defaultInteractiveObjectProps.paintFirst,
        fillType = defaultInteractiveObjectProps.fillType,
        fillColor = defaultInteractiveObjectProps.fillColor,
        fillImagePath = defaultInteractiveObjectProps.fillImagePath,
        fillImageBitmap = defaultInteractiveObjectProps.fillImageBitmap,
        fillImageScaleType = defaultInteractiveObjectProps.fillImageScaleType,
        clipPathData = defaultInteractiveObjectProps.clipPathData,
        color = defaultInteractiveObjectProps.color,
        stroke = defaultInteractiveObjectProps.stroke,
        strokeStyle = defaultInteractiveObjectProps.strokeStyle,
        strokeWidth = 0f,
        strokeUniform = defaultInteractiveObjectProps.strokeUniform,
        isRenderObject = defaultInteractiveObjectProps.isRenderObject,
        shape = ObjectShapeType.RECTANGLE,
        roundedSize = 20f,
        lineWidth = 5f,
    )

    /**
     * Lines start with rotation and skewing locked, unlike the interactive defaults. The stroke
     * colour is set to black here because the chain leaves stroke null, which would leave a new
     * line with no stroke colour. The generic strokeWidth is 0f, and thickness comes from
     * lineWidth (5f). New lines run horizontally.
     */
    var defaultPolylineObjectProps = PolylineObjectProps(
        lockMoment = defaultInteractiveObjectProps.lockMoment,
        lockRotation = true,
        lockScale = defaultInteractiveObjectProps.lockScale,
        lockSkewing = true,
        enableSelect = defaultInteractiveObjectProps.enableSelect,
        opacity = defaultInteractiveObjectProps.opacity,
        x = defaultInteractiveObjectProps.x,
        y = defaultInteractiveObjectProps.y,
        width = defaultInteractiveObjectProps.width,
        height = defaultInteractiveObjectProps.height,
        flipX = defaultInteractiveObjectProps.flipX,
        flipY = defaultInteractiveObjectProps.flipY,
        scaleX = defaultInteractiveObjectProps.scaleX,
        scaleY = defaultInteractiveObjectProps.scaleY,
        skewX = defaultInteractiveObjectProps.skewX,
        skewY = defaultInteractiveObjectProps.skewY,
        angle = defaultInteractiveObjectProps.angle,
        padding = defaultInteractiveObjectProps.padding,
        paintFirst = defaultInteractiveObjectProps.paintFirst,
        fillType = defaultInteractiveObjectProps.fillType,
        fillColor = defaultInteractiveObjectProps.fillColor,
        fillImagePath = defaultInteractiveObjectProps.fillImagePath,
        fillImageBitmap = defaultInteractiveObjectProps.fillImageBitmap,
        fillImageScaleType = defaultInteractiveObjectProps.fillImageScaleType,
        clipPathData = defaultInteractiveObjectProps.clipPathData,
        color = defaultInteractiveObjectProps.color,
        stroke = Color.BLACK,
        strokeStyle = defaultInteractiveObjectProps.strokeStyle,
        strokeWidth = 0f,
        strokeUniform = defaultInteractiveObjectProps.strokeUniform,
        isRenderObject = defaultInteractiveObjectProps.isRenderObject,
        lineWidth = 5f,
        direction = ObjectShapeLineDirection.HORIZONTAL,
    )

    /**
     * Tables draw a visible outline by default: stroke is black and the generic strokeWidth is 2f.
     * Path and polyline instead force strokeWidth to 0f and rely on lineWidth. cellBorder is a
     * separate 2f literal that does not follow strokeWidth, so changing one leaves the other at
     * 2f. Locks, selection, fill and size come from the interactive set. That means no locks,
     * selectable, null fill source and a 0 by 0 size the caller has to supply. No id is passed.
     */
    var defaultTableObjectProps = TableObjectProps(
        opacity = defaultInteractiveObjectProps.opacity,
        x = defaultInteractiveObjectProps.x,
        y = defaultInteractiveObjectProps.y,
        width = defaultInteractiveObjectProps.width,
        height = defaultInteractiveObjectProps.height,
        flipX = defaultInteractiveObjectProps.flipX,
        flipY = defaultInteractiveObjectProps.flipY,
        scaleX = defaultInteractiveObjectProps.scaleX,
        scaleY = defaultInteractiveObjectProps.scaleY,
        skewX = defaultInteractiveObjectProps.skewX,
        skewY = defaultInteractiveObjectProps.skewY,
        angle = defaultInteractiveObjectProps.angle,
        padding = defaultInteractiveObjectProps.padding,
        lockMoment = defaultInteractiveObjectProps.lockMoment,
        lockRotation = defaultInteractiveObjectProps.lockRotation,
        lockScale = defaultInteractiveObjectProps.lockScale,
        lockSkewing = defaultInteractiveObjectProps.lockSkewing,
        enableSelect = defaultInteractiveObjectProps.enableSelect,
        paintFirst = defaultInteractiveObjectProps.paintFirst,
        fillType = defaultInteractiveObjectProps.fillType,
        fillColor = defaultInteractiveObjectProps.fillColor,
        fillImagePath = defaultInteractiveObjectProps.fillImagePath,
        fillImageBitmap = defaultInteractiveObjectProps.fillImageBitmap,
        fillImageScaleType = defaultInteractiveObjectProps.fillImageScaleType,
        clipPathData = defaultInteractiveObjectProps.clipPathData,
        color = defaultInteractiveObjectProps.color,
        stroke = Color.BLACK,
        strokeStyle = defaultInteractiveObjectProps.strokeStyle,
        strokeWidth = 2f,
        strokeUniform = defaultInteractiveObjectProps.strokeUniform,
        isRenderObject = defaultInteractiveObjectProps.isRenderObject,
        cellBorder = 2f,
    )

    /**
     * Repeats the table set field by field from the interactive defaults instead of copying
     * defaultTableObjectProps. Edits to the table default therefore do not reach variable tables,
     * and a change meant for both must be made in both. The black stroke, the 2f strokeWidth and
     * the 2f cellBorder are repeated here as their own literals. The only extra value is a
     * VERTICAL variableDirection. As with tables, no id is passed and the size starts at 0 by 0.
     */
    var defaultTableVariableObjectProps = TableVariableObjectProps(
        opacity = defaultInteractiveObjectProps.opacity,
        x = defaultInteractiveObjectProps.x,
        y = defaultInteractiveObjectProps.y,
        width = defaultInteractiveObjectProps.width,
        height = defaultInteractiveObjectProps.height,
        flipX = defaultInteractiveObjectProps.flipX,
        flipY = defaultInteractiveObjectProps.flipY,
        scaleX = defaultInteractiveObjectProps.scaleX,
        scaleY = defaultInteractiveObjectProps.scaleY,
        skewX = defaultInteractiveObjectProps.skewX,
        skewY = defaultInteractiveObjectProps.skewY,
        angle = defaultInteractiveObjectProps.angle,
        padding = defaultInteractiveObjectProps.padding,
        lockMoment = defaultInteractiveObjectProps.lockMoment,
        lockRotation = defaultInteractiveObjectProps.lockRotation,
        lockScale = defaultInteractiveObjectProps.lockScale,
        lockSkewing = defaultInteractiveObjectProps.lockSkewing,
        enableSelect = defaultInteractiveObjectProps.enableSelect,
        paintFirst = defaultInteractiveObjectProps.paintFirst,
        fillType = defaultInteractiveObjectProps.fillType,
        fillColor = defaultInteractiveObjectProps.fillColor,
        fillImagePath = defaultInteractiveObjectProps.fillImagePath,
        fillImageBitmap = defaultInteractiveObjectProps.fillImageBitmap,
        fillImageScaleType = defaultInteractiveObjectProps.fillImageScaleType,
        clipPathData = defaultInteractiveObjectProps.clipPathData,
        color = defaultInteractiveObjectProps.color,
        stroke = Color.BLACK,
        strokeStyle = defaultInteractiveObjectProps.strokeStyle,
        strokeWidth = 2f,
        strokeUniform = defaultInteractiveObjectProps.strokeUniform,
        isRenderObject = defaultInteractiveObjectProps.isRenderObject,
        cellBorder = 2f,
        variableDirection = TableVariableDirection.VERTICAL,
    )
}
