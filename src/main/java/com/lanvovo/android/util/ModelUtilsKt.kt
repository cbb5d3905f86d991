package com.lanvovo.android.util

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.protobuf.MessageLite
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.full.isSupertypeOf
import kotlin.reflect.full.memberProperties

/**
 * UPPER_CAMEL_CASE by default, so a field userName is written as "UserName".
 */
fun Any.toJson(namingPolicy: FieldNamingPolicy = FieldNamingPolicy.UPPER_CAMEL_CASE): String {
    val gson = GsonBuilder().setFieldNamingPolicy(namingPolicy).create()
    return gson.toJson(this)
}

/**
 * Reads with Gson's default field names, not the UPPER_CAMEL_CASE default used by toJson above.
 */
fun <T> String.fromJson(typeClass: Class<T>): T {
    val gson = Gson()
    return gson.fromJson(this, typeClass)
}

// can be used as a "copy constructor"; copies the given properties (or all of them when none are given)
// into the mutable properties of this object that have the same name and a compatible type
fun Any.copyPropsFrom(fromObject: Any, vararg props: KProperty<*>) {
    // Only mutable properties of this object can receive values; vals are skipped.
    val thisProperties = this::class.memberProperties
        .filterIsInstance<KMutableProperty<*>>()
    val otherProperties: Collection<KProperty<*>> =
        if (props.isEmpty()) fromObject::class.memberProperties else props.toList()
    // If several given properties share a name, the last one wins.
    val otherPropertiesByName = otherProperties.associateBy { it.name }

    thisProperties.forEach { thisProperty ->
        val otherPropertiesGetter = otherPropertiesByName[thisProperty.name]
            ?.takeIf {
                // Copies only when the target type accepts the source type: an Int? target takes
                // an Int source, but an Int target skips an Int? source.
                thisProperty.returnType.isSupertypeOf(it.returnType)
            }
        if (otherPropertiesGetter != null) {
            val propertyValue = otherPropertiesGetter.getter.call(fromObject)
            if ((this is MessageLite) && (propertyValue == null)) {
                //do nothing, protobuf does not allow null values
            } else {
                thisProperty.setter.call(this, propertyValue)
            }
        }
    }
}
