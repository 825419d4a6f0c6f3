package com.pelbelio.fabric.data

import com.pelbelio.fabric.shapes.objects.FabricObject
import kotlin.reflect.KClass

/**
 * 对象属性中的数据和显示的对象使用map来关联起来
 */
data class ObjectPropsMapData<T : FabricObject, K : FabricObjectProps>(
    val objectClass: KClass<T>,
    val propsClass: KClass<K>
)
