/*
 * Maps type strings to object and props classes, and builds either one by reflection. The table
 * fills itself lazily with the built-in types on first use, as long as it is still empty.
 * `fromDataToProps` calls the props class's primary constructor with only `type` set, then passes
 * the result to the object companion's `fromData`. `fromDataToObject` then feeds those props to
 * the object class's primary constructor. Failures in that chain are printed and yield null.
 */
package com.pelbelio.fabric.shapes

import com.pelbelio.fabric.data.ActiveSelectionObjectProps
import com.pelbelio.fabric.data.BackgroundObjectProps
import com.pelbelio.fabric.data.BarcodeObjectProps
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.GroupObjectProps
import com.pelbelio.fabric.data.ImageObjectProps
import com.pelbelio.fabric.data.ObjectPropsMapData
import com.pelbelio.fabric.data.PathObjectProps
import com.pelbelio.fabric.data.PolylineObjectProps
import com.pelbelio.fabric.data.QRCodeObjectProps
import com.pelbelio.fabric.data.TableObjectProps
import com.pelbelio.fabric.data.TableVariableObjectProps
import com.pelbelio.fabric.data.TextObjectProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.shapes.objects.FabricObject
import timber.log.Timber
import kotlin.reflect.KClass
import kotlin.reflect.full.companionObject
import kotlin.reflect.full.companionObjectInstance
import kotlin.reflect.full.declaredFunctions
import kotlin.reflect.full.primaryConstructor

/**
 * The table is public and mutable. Any entry added before first use stops the built-in types from
 * being registered.
 */
object ObjectHelper {
    val objectsMap = mutableMapOf<String,ObjectPropsMapData<*, *>>()

    private fun <T : FabricObject,K: FabricObjectProps> registerObjects(type:String,objectClass: KClass<T>,propsClass: KClass<K>){
        // Registering an existing type replaces its previous entry.
        objectsMap[type] = ObjectPropsMapData(objectClass,propsClass)
    }

    /**
     * Each type string matches the `objectType` that the object's init sets, as "image" does for
     * `ImageObject`.
     */
    fun registerInnerObjects(){
        registerObjects("text",TextObject::class,TextObjectProps::class)
        registerObjects("image",ImageObject::class,ImageObjectProps::class)
        registerObjects("group",GroupObject::class,GroupObjectProps::class)
        registerObjects("activeSelection",ActiveSelectionObject::class,ActiveSelectionObjectProps::class)
        registerObjects("barcode",BarcodeObject::class,BarcodeObjectProps::class)
        registerObjects("qrcode",QRCodeObject::class,QRCodeObjectProps::class)
        registerObjects("path",PathObject::class,PathObjectProps::class)
        registerObjects("polyline",PolylineObject::class,PolylineObjectProps::class)
        registerObjects("backgroundObject",BackgroundObject::class,BackgroundObjectProps::class)
        registerObjects("table",TableObject::class,TableObjectProps::class)
        registerObjects("tableVariable",TableVariableObject::class,TableVariableObjectProps::class)
    }

    /**
     * Returns null when the props type is unregistered or the class has no primary constructor.
     * Exceptions from the constructor are not caught here.
     */
    fun fromPropsToObject(propsData: FabricObjectProps):FabricObject?{
        registerObjectsIfNeed()

        this.objectsMap[propsData.type]?.objectClass?.
            primaryConstructor?.call(propsData)?.let{
                return it
            }
        return null
    }

    fun fromDataToObject(propsMap:Map<String,Any?>):FabricObject?{
        return this.fromDataToProps(propsMap)?.let{
            // Reads the type from the ObjectProps.OBJECT_TYPE key that toData writes. Registration
            // already happened inside fromDataToProps.
            this.objectsMap[propsMap[ObjectProps.OBJECT_TYPE.value]]?.objectClass?.
                primaryConstructor?.call(it)
        }
    }

    /**
     * Registration is keyed only on an empty map, not on whether each built-in type is present.
     */
    private fun registerObjectsIfNeed(){
        if(this.objectsMap.isEmpty()){
            this.registerInnerObjects()
        }
    }

    /**
     * Returns null when the map has no type, when the type is unregistered, or when any reflective
     * step throws.
     */
    fun fromDataToProps(propsMap:Map<String,Any?>):FabricObjectProps?{
        registerObjectsIfNeed()

        propsMap[ObjectProps.OBJECT_TYPE.value]?.let{
            try{
                this.objectsMap[it]?.let{ data->

                    Timber.d("fromData 参数列表: " + data.propsClass.primaryConstructor?.parameters?.joinToString { it.name.toString() })

                    // Only the "type" constructor argument is filled; the rest is left to the companion's fromData
                    val instance = data.propsClass.primaryConstructor?.parameters?.associateWith { param ->
                        if (param.name == "type") propsMap[ObjectProps.OBJECT_TYPE.value] else null
                    }?.let { args ->
                        data.propsClass.primaryConstructor?.callBy(args)
                    }

                    // `first` throws when the companion has no `fromData`. This happens before the
                    // real call, so the catch below handles it and null is returned.
                    Timber.d("fromData 参数列表: " + data.objectClass.companionObject?.declaredFunctions?.first { it.name == "fromData" }?.parameters?.joinToString { "${it.name} -> ${it.type}" })

                    // The companion instance is the receiver, followed by the fresh props and the
                    // raw map. A result that is not `FabricObjectProps`, or a missing companion,
                    // gives null.
                    return data.objectClass.companionObject?.declaredFunctions
                        ?.first { it.name == "fromData" }
                        ?.call(data.objectClass.companionObjectInstance, instance, propsMap) as? FabricObjectProps
                }
            }catch (e:Exception){
                // Reflective calls wrap the real error as the cause. The cause, or the exception
                // itself when it has none, is printed, and null is returned.
                (e.cause ?: e).printStackTrace()
            }
        }

        return null
    }
}
