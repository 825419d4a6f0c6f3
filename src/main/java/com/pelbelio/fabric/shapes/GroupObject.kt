/*
 * A container shape that holds other canvas objects as children, keeps their geometry relative to
 * its own centre, and draws them inside its own transform. Children come from serialized maps
 * through the companion's fromData, from props in init, or at runtime through enterGroup.
 * enterGroup moves a child's canvas transform into group-local space with the inverse of the
 * group's centre matrix, and exitGroup maps it back and returns the child to the canvas. After a
 * child is added, or removed with refresh set, performLayoutSubObjects unions the children's
 * bounds, resizes the group, shifts every child so the union is centred on the local origin, and
 * moves the group's centre to match. groupMatrix is refreshed in calcACoordsTransform and maps
 * group-local points to canvas space; its inverse maps canvas touches back into the group.
 */
package com.pelbelio.fabric.shapes

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import androidx.annotation.Keep
import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.GroupLayoutResult
import com.pelbelio.fabric.data.GroupObjectProps
import com.pelbelio.fabric.data.PendingLocalResource
import com.pelbelio.fabric.data.RectCornerPointF
import com.pelbelio.fabric.enums.GroupLayoutStrategy
import com.pelbelio.fabric.enums.GroupObjectLayoutType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.pelbelio.fabric.shapes.objects.GeometryObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.libx.extend.invertSelf
import com.pelbelio.libx.extend.rotate
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

@Keep
open class GroupObject(props: GroupObjectProps?= null) : InteractiveObject(props) {
    companion object: InteractiveObject(){
        /**
         * Fills the shared InteractiveObject fields first, then the group fields. A missing or
         * wrongly typed interactive or strategy value becomes null, so the constructor falls back
         * to the ObjectConfig defaults. When the sub-objects entry is present it must be a list of
         * maps; entries ObjectHelper cannot turn into props are dropped.
         */
        fun <T: GroupObjectProps> fromData(props: T, objectMap:Map<String, Any?>): T {
            InteractiveObject.fromData(props, objectMap)
            props.interactive = objectMap[ObjectProps.GROUP_INTERACTIVE.value] as? Boolean
            props.layoutStrategy = objectMap[ObjectProps.GROUP_LAYOUT_STRATEGY.value] as? GroupLayoutStrategy
            if(objectMap[ObjectProps.SUB_OBJECTS.value] != null) {
                props.objects = (objectMap[ObjectProps.SUB_OBJECTS.value] as List<Map<String, Any?>>).mapNotNull { ObjectHelper.fromDataToProps(it) }
            }
            return props
        }
    }

    /**
     * Walked together with group by isDescendantOf when checking for circular trees.
     */
    protected var parent: GroupObject? = null
    /**
     * The !! means the ObjectConfig default must be non-null whenever props leaves the value out,
     * or construction throws.
     */
    private var interactive: Boolean = props?.interactive ?: ObjectConfig.defaultGroupObjectProps.interactive!!
    /**
     * Children in draw order: render draws them front to back in list order, so later entries
     * appear over earlier ones. Each entry's parentGroup is set to this group.
     */
    var _subObjects: MutableList<FabricObject> = arrayListOf()
    protected var groupLayoutStrategy: GroupLayoutStrategy = props?.layoutStrategy ?: ObjectConfig.defaultGroupObjectProps.layoutStrategy!!
    /**
     * Copy of matrix with half the unrotated width and height appended as a translation, written
     * by setMatrixToCenter; its inverse backs transformCanvasLocationToGroup.
     */
    val groupMatrix: Matrix = Matrix()
    /**
     * Unrotated bounds shifted by the negated centre of boundingTransform, recomputed on every
     * calcACoordsTransform.
     */
    protected val groupBounding: RectF = RectF()
    override var lockRotation: Boolean = props?.lockRotation ?: ObjectConfig.defaultGroupObjectProps.lockRotation!!


    init {
        this.objectType = "group"
        // Children built from props get their canvas only later, in onAdd.
        props?.objects?.forEach { ObjectHelper.fromPropsToObject(it)?.let { subObject ->
            this._subObjects.add(subObject)
            subObject.parentGroup = this
        } }
    }

    /**
     * Hands the group's canvas to every child and lets each run its own onAdd, so children created
     * in init are attached once the group is.
     */
    override fun onAdd() {
        super.onAdd()
        _subObjects.forEach {
            it.canvas = this.canvas
            it.onAdd()
        }
    }

    /**
     * Checks if object can enter group and logs relative warning
     * Group's specific
     * @param {FabricObject} target
     * @return {Boolean}
     */
    private fun canEnterGroup (target: FabricObject): Boolean {
        // Rejects the group itself, any ancestor, and any existing child. For example, if group A
        // contains group B, then B.enterGroup(A) fails because B is a descendant of A.
        if (target == this || this.isDescendantOf(target)) {
            /*
             * prevent circular object tree
             */
            Timber.e("Group: circular object trees are not supported, this call has no effect")
            return false
        }
        else if (_subObjects.indexOf(target) > -1) {
            /*
             * prevent duplicate objects inside group
             */
            Timber.e("Group: duplicate objects are not supported inside group, this call has no effect")
            return false
        }
        return true
    }

    /**
     * True when target is the direct group or parent; otherwise recurses up both chains, skipping
     * group when it is the same object as parent so that chain is not walked twice.
     */
    private fun isDescendantOf (target: FabricObject): Boolean {
        if(this.group == target
            || this.parent == target
        ) {
            return true
        }else {
            if(this.parent != null && this.parent?.isDescendantOf(target)!!) {
                return true
            }
            if(this.group != null && this.group != this.parent && this.group?.isDescendantOf(target)!!) {
                return true
            }
        }
        return false
    }

    /**
     * @public
     * @returns {Boolean} true if object has sub-objects, false otherwise
     */
    fun hasSubObjects (): Boolean {
        return _subObjects.size > 0
    }

    fun enterGroup (target: FabricObject): Boolean {
        Timber.d("enterGroup...........")

        if(!canEnterGroup(target)){
            return false
        }
        // An object belongs to at most one group. It leaves its previous group before taking this
        // one as parent, and before the canvas removal below, since leaving puts it on the canvas.
        target.group?.exitGroup(target)
        _subObjects.add(target)
        // The target is detached from the canvas with no refresh, history or event, since it
        // keeps living inside this group.
        this.canvas?.remove(target, needRefresh = false, needHistory = false, needEvent = false)
        target.parentGroup = this
        target.canvas = this.canvas
        target.hasAddToCanvas = true
        // Re-expresses the child's transform relative to the group centre before the layout below
        // reads its bounds.
        target.applyTransform(calEnterGroupMatrix(target))
        performLayoutSubObjects(GroupObjectLayoutType.OBJECT_ADDED)
        return true
    }

    private fun textMatrixTransform() {
        val matrix1 = Matrix()
        matrix1.postRotate(45f)
        matrix1.postScale(2f, 2f)
        matrix1.postTranslate(100f, 100f)
        Timber.d("matrix1: $matrix1")

    }

    /**
     * 从组内删除目标
     *
     * @public
     * @param {FabricObject} target object to remove
     * @param {Boolean} removeFromGroup 是否从子元素列表中移除
     * @param {Boolean} refresh 是否刷新布局
     * @return {Boolean} true if there is a target to remove, false otherwise
     */
    fun exitGroup (
        target: FabricObject, removeFromGroup: Boolean = true,
        refresh: Boolean = false
    ): Boolean {
        Timber.d("target exitGroup ...........")
        if(_subObjects.contains(target)) {
            // The clear happens before the transform is mapped back, so the child no longer counts
            // as inside this group.
            target.parentGroup = null
            // fireGroup passes false so the list it is iterating is not changed; it clears the
            // list itself afterwards.
            if(removeFromGroup)
                _subObjects.remove(target)
            //直接左乘
            val center = this.getRawCenterTransformMatrix()
            val target_center = target.getRawCenterTransformMatrix()
            // Reverses calEnterGroupMatrix: a child centred at local (50,30) in a group centred at
            // (200,100) with no rotation or scale returns to (250,130).
            target_center.postConcat(center)
            target.applyTransform(target_center)
            this.canvas?.add(target, false)
            // With the default refresh=false, the group keeps its old size and centre after the
            // child leaves.
            if(refresh)
                performLayoutSubObjects(GroupObjectLayoutType.OBJECT_REMOVED)
            return true
        }
        return false
    }

    /**
     * Post-concatenating the inverse of the group's centre matrix removes the group's transform.
     * With a group centred at (200,100) and no rotation or scale, a child translated to (250,130)
     * gets translate(50,30).
     */
    private fun calEnterGroupMatrix(
        target: FabricObject
    ): Matrix {
        val origin = this.getRawCenterTransformMatrix()
        origin.invertSelf()
        val targetMatrix = target.getRawCenterTransformMatrix()
        Timber.d("origin groupMatrix: $origin,  targetMatrix: $targetMatrix")
        targetMatrix.postConcat(origin)
        Timber.d("groupMatrix: $origin,  targetMatrix: $targetMatrix")
        return targetMatrix
    }

    /**
     * 移除所有的子元素
     */
    fun fireGroup(): List<FabricObject> {
        Timber.d("fireGroup... Objects: ${_subObjects.size}")
        val fireObjects = _subObjects.map {
            exitGroup(it, false, false)
            it
        }
        _subObjects.clear()
        return fireObjects
    }

    /**
     * The order matters: calc reads the children's current bounds, commit writes the size, child
     * offsets and group centre, and the final step recomputes the group's coordinates from them.
     */
    protected fun performLayoutSubObjects(
        type: GroupObjectLayoutType
    ) {
        onBeforeLayoutSubObjects()
        val layoutResult = onCalcLayoutSubObjects(type)
        Timber.d("onLayoutResult.... $layoutResult")
        onCommitLayoutSubObjects(type, layoutResult)
        onAfterLayoutSubObjects()
    }

    private fun onBeforeLayoutSubObjects() {

    }

    private fun onCalcLayoutSubObjects(
        layoutType: GroupObjectLayoutType
    ): GroupLayoutResult {
        // With no children there is nothing to centre on, so a zero-size result is returned.
        if(_subObjects.isEmpty()) {
            // 这时候不需要根据子object调整偏移了

            return GroupLayoutResult(0f, 0f, 0f, 0f)
        }

        // 获取坐标集合
        var boundLeft:Float = Float.MAX_VALUE
        var boundRight:Float = Float.MAX_VALUE
        var boundTop:Float = Float.MAX_VALUE
        var boundBottom:Float = Float.MAX_VALUE
        // Float.MAX_VALUE marks a bound not yet set, so the first child seeds each edge. For
        // example, child bounds (-50,-20,10,40) and (0,-10,60,20) give a union (-50,-20,60,40),
        // width 110, height 60 and centre (5,10).
        _subObjects.forEach {
            boundLeft = if (boundLeft == Float.MAX_VALUE) it.boundingTransform.left else min(it.boundingTransform.left, boundLeft)
            boundTop = if (boundTop == Float.MAX_VALUE) it.boundingTransform.top else min(it.boundingTransform.top, boundTop)

            boundRight = if (boundRight == Float.MAX_VALUE) it.boundingTransform.right else max(it.boundingTransform.right, boundRight)
            boundBottom = if (boundBottom == Float.MAX_VALUE) it.boundingTransform.bottom else max(it.boundingTransform.bottom, boundBottom)
        }
        val finalLeft = boundLeft
        val finalTop = boundTop
        val finalRight = boundRight
        val finalBottom = boundBottom
        val width = finalRight - finalLeft
        val height = finalBottom - finalTop
        val layoutResult: GroupLayoutResult
        /*

        对于boundingBox，我们需要知道center的与子Object相关的偏移，这是transform不具备的信息
        Object添加的时候，我们只能靠上一次的boundingBox的中心作为基准调整
        */
        val targetCenter = PointF(
            (finalLeft + width / 2f) - 0f,
            (finalTop + height / 2f) - 0f
        )
        // The local shift of the centre is rotated by the group's angle before it is added to the
        // current pivot, so it moves the group in its rotated frame.
        targetCenter.rotate(angle)

        // Continuing the example with angle 0 and pivotTransform (200,100): the new centre is
        // (205,110), and the result's left and top are 150 and 80.
        val centerAdded = PointF(targetCenter.x + pivotTransform.x, targetCenter.y + pivotTransform.y)

        layoutResult = GroupLayoutResult(centerAdded.x - width / 2f,
            centerAdded.y - height / 2f, width, height)

        if (layoutType == GroupObjectLayoutType.INIT) {
            // 初始化时，是个空数据，pivot是一个（0，0）测量值，还没有目标的pivot与大小等数据，只有一个矩形
            layoutResult.prevCenter.set(0f, 0f)
        } else {
            layoutResult.prevCenter.set(pivotTransform)
        }
        layoutResult.nextCenter.set(centerAdded.x, centerAdded.y)
        if (layoutType != GroupObjectLayoutType.INIT) {
            matrix
        }
        // Child positions are relative to the group's centre: shifting every child by the union's
        // centre puts that centre at the local origin, where the group's new centre lies.
        layoutResult.offset.set(-(finalLeft + width / 2f), -(finalTop + height / 2f))
        return layoutResult
    }

    /**
     * 布局完成后统一设置相应的data到interactive对象
     */
    private fun onCommitLayoutSubObjects(
        layoutType: GroupObjectLayoutType,
        layoutResult: GroupLayoutResult
    ): Boolean {
        // The group takes the union's size, e.g. 110 by 60.
        width = layoutResult.width
        height = layoutResult.height

        // 刷新坐标，也是调整偏移量之后刷新坐标，子object的坐标是关于旋转点的，并没有考虑旋转角，所以只需要调整偏移量
        _subObjects.forEach {
            // Only children whose group is this one are shifted, e.g. by (-5,-10) in the example,
            // so the union's centre lands on the local origin.
            if (it.group == this) {
                it.setXYOffset(layoutResult.offset.x, layoutResult.offset.y)
            }
        }
        this.setXYByCenter(layoutResult.nextCenter, false)
        return true
    }


    /**
     * Recomputes the group's coordinates after the commit, which in turn refreshes groupMatrix and
     * groupBounding through calcACoordsTransform.
     */
    private fun onAfterLayoutSubObjects() {
        (this as GeometryObject).refreshObject()
    }


    /**
     * Runs after the base class computes coordinates, so groupMatrix and groupBounding follow
     * every recomputation. When both bounds share a centre, a 110 by 60 group gets groupBounding
     * (-55,-30,55,30).
     */
    override fun calcACoordsTransform(coords: RectCornerPointF) {
        super.calcACoordsTransform(coords)
        setMatrixToCenter()
        groupBounding.set(boundingTransformWithoutRotate)
        groupBounding.offset(-boundingTransform.centerX(), -boundingTransform.centerY())
    }

    private fun setMatrixToCenter() {
        groupMatrix.set(matrix)
        groupMatrix.postTranslate(boundingTransformWithoutRotate.width() / 2f, boundingTransformWithoutRotate.height() / 2f)
    }

    /**
     * If groupMatrix is not invertible, Android leaves the new matrix as identity, so points come
     * back unchanged.
     */
    private fun getInvertGroupMatrix() : Matrix {
        val invertMatrix = Matrix()
        groupMatrix.invert(invertMatrix)
        return invertMatrix
    }

    /**
     * 映射坐标，从画布坐标映射到group坐标系
     */
    fun transformCanvasLocationToGroup(
        x: Float, y: Float
    ): PointF {
        // Uses groupMatrix as of the last calcACoordsTransform, so the result reflects the group's
        // most recently computed coordinates.
        val matrix = getInvertGroupMatrix()
        val points = floatArrayOf(x, y)
        matrix.mapPoints(points)
        return PointF(points[0], points[1])
    }

    /**
     * Hook for subclasses. It is called in the centred frame after all children are drawn; it
     * draws nothing here.
     */
    open fun renderSubObjectBoundingLine(canvas: Canvas) {

    }

    /**
     * The outer save applies the group transform to everything. The inner save adds a half-size
     * translation so the origin sits at the group centre, where child coordinates are based.
     * drawObject runs after the inner restore, so it draws in the untranslated group frame.
     */
    override fun render(canvas: Canvas, isExport: Boolean, labelIndex: Int?) {
        if(this.isNotVisible) return
        canvas.save()
        transform(canvas)
        // 绘制group的边框和背景之类的
        drawBackgroundAndStroke(canvas)
        canvas.save()
        val matrix = Matrix()
        // 先移动到中间，再绘制的时候，就按照原本中心绘制就行了
        matrix.setTranslate(boundingTransformWithoutRotate.width() / 2, boundingTransformWithoutRotate.height() / 2)
        canvas.concat(matrix)
        for (subObject in _subObjects) {
            // Render sub object...
            subObject.render(canvas, isExport, labelIndex)
        }
        renderSubObjectBoundingLine(canvas)
        canvas.restore()
        drawObject(canvas, labelIndex = labelIndex)
        canvas.restore()
    }

    override fun renderControl(
        canvas: Canvas,
        labelIndex: Int
    ) {
        super.renderControl(canvas, labelIndex)
    }

    /**
     * Children are nested as their own maps under the same keys fromData reads back.
     */
    override fun toData(): MutableMap<String, Any?> {
        val data = super.toData()
        data[ObjectProps.GROUP_LAYOUT_STRATEGY.value] = groupLayoutStrategy
        data[ObjectProps.GROUP_INTERACTIVE.value] = interactive
        data[ObjectProps.SUB_OBJECTS.value] = _subObjects.map { it.toData() }
        return data
    }

    /**
     * The group fields are filled only when the requested props type is GroupObjectProps; other
     * types get just the base fields.
     */
    override fun <T : FabricObjectProps> toProps(): T {
        val props = super.toProps<T>()
        if(props is GroupObjectProps) {
            props.interactive = interactive
            props.layoutStrategy = groupLayoutStrategy
            props.objects = _subObjects.mapNotNull {
                it.toProps<FabricObjectProps>()
            }
        }
        return props
    }

    /**
     * Gathers resources from every child and returns null rather than an empty list when no child
     * has any.
     */
    override fun getPendingLocalResources(): MutableList<PendingLocalResource>? {
        val list = mutableListOf<PendingLocalResource>()
        _subObjects.forEach {
            val res = it.getPendingLocalResources()
            if (!res.isNullOrEmpty()) {
                list.addAll(res)
            }
        }
        return list.ifEmpty{ null }
    }

    /**
     * The same full list is passed to each child; nothing is filtered here.
     */
    override fun setPendingLocalResources(resources: List<PendingLocalResource>) {
        _subObjects.forEach {
            it.setPendingLocalResources(resources)
        }
    }
}
