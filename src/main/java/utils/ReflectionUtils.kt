/*
 * Reads, writes and invokes members by name through Java reflection, including private ones. The
 * lenient helpers search a class and then its superclasses, and they turn any Throwable into null
 * or false. getAccessibleFieldValue, writeFieldByName and invokeDeclaredMethod look only at the
 * class itself and let lookup exceptions through. The path helpers follow a chain of field names
 * from an object.
 */
@file:JvmName("ReflectionUtils")

package utils

import java.lang.reflect.Field

/**
 * Returns null both when no class in the hierarchy declares the field and when the read fails, so
 * null does not distinguish a missing field from a null value; pass a null obj for static fields.
 */
fun Class<*>.getFieldValue(fieldName: String, obj: Any? = null): Any? {
    val f = findField(fieldName)
    if (f != null) {
        return f.fieldValue(obj)
    }
    return null
}

fun Field.fieldValue(obj: Any?): Any? {
    try {
        return get(obj)
    } catch (ignore: Throwable) {
    }
    return null
}

/**
 * Checks this class, then each superclass in turn, and returns the first declared match already
 * made accessible. Any exception, such as a missing field or a refused setAccessible, moves the
 * search up a level; past Object the result is null.
 */
fun Class<*>.findField(fieldName: String): Field? {
    var destination: Field? = null
    try {
        destination = getAccessibleDeclaredField(fieldName)
    } catch (ignore: Throwable) {
    }
    return destination ?: superclass?.let { it.findField(fieldName) }
}

@Throws(NoSuchFieldException::class, SecurityException::class)
fun Class<*>.getAccessibleFieldValue(fieldName: String, obj: Any? = null): Any? =
    getAccessibleDeclaredField(fieldName).fieldValue(obj)

fun Class<*>.writeFieldIfFound(fieldName: String, value: Any?, obj: Any? = null): Boolean {
    val f = findField(fieldName)
    return f != null && f.writeField(obj, value)
}

@Throws(NoSuchFieldException::class, SecurityException::class)
fun Class<*>.getAccessibleDeclaredField(fieldName: String): Field =
    getDeclaredField(fieldName).apply { isAccessible = true }

/**
 * For path [a, b] returns this.a.b, looked up on each value's runtime class. A missing or null
 * link returns null at once, so value is never null when the assertion reads it.
 */
fun Any.getNestedField(path: Array<String>): Any? {
    if (path.isEmpty()) return null
    var value: Any? = this
    for (fieldName in path) value = value!!.getField(fieldName) ?: return null
    return value
}

fun Any.getField(fieldName: String): Any? =
    javaClass.getFieldValue(fieldName, this)

/**
 * Tries the method declared here with exactly these parameter types, then each superclass. Any
 * Throwable, whether from the lookup or from the call itself, moves the attempt up a level. If no
 * level succeeds the result is null, the same as a method that returns null.
 */
fun Class<*>.invokeMethodInHierarchy(methodName: String, parameterTypes: Array<Class<*>>, parameterObjects: Array<Any>, obj: Any? = null): Any? {
    try {
        return invokeDeclaredMethod(methodName, parameterTypes, parameterObjects, obj)
    } catch (ignore: Throwable) {
    }
    return superclass?.let { it.invokeMethodInHierarchy(methodName, parameterTypes, parameterObjects, obj) }
}

fun Any.invokeMethod(methodName: String, parameterTypes: Array<Class<*>>, parameterObjects: Array<Any>): Any? =
    javaClass.invokeMethodInHierarchy(methodName, parameterTypes, parameterObjects, this)

@Throws(NoSuchFieldException::class, IllegalAccessException::class, IllegalArgumentException::class, SecurityException::class)
fun Class<*>.invokeDeclaredMethod(methodName: String, parameterTypes: Array<Class<*>>, parameterObjects: Array<Any>, obj: Any? = null): Any? =
    getDeclaredMethod(methodName, *parameterTypes).apply { isAccessible = true }
        .invoke(obj, *parameterObjects)

/**
 * Gives true only when set completes; any Throwable, such as a type mismatch or an inaccessible
 * field, gives false.
 */
fun Field.writeField(obj: Any?, value: Any?): Boolean =
    (try { set(obj, value); true } catch (ignore: Throwable) { null }) == true

@Throws(NoSuchFieldException::class, SecurityException::class)
fun Class<*>.writeFieldByName(fieldName: String, value: Any?, obj: Any? = null): Boolean =
    getAccessibleDeclaredField(fieldName).writeField(obj, value)

/**
 * Reads every link except the last, then writes value into the last field on its owner; for [a, b]
 * it sets this.a.b. Returns false for an empty path, a missing field or a failed write.
 */
fun Any.writeFieldByPath(path: Array<String>, value: Any?): Boolean {
    if (path.isEmpty()) return false
    var field: Field? = null
    // the last field is written on the object that owns it
    var owner: Any = this
    var currentObj: Any = this
    for ((index, fieldName) in path.withIndex()) {
        owner = currentObj
        field = currentObj.findFieldOf(fieldName) ?: return false
        // The last field's value is not read, so it may hold null; a null before it returns false.
        if (index == path.lastIndex) break
        currentObj = field.fieldValue(currentObj) ?: return false
    }
    return field != null && field.writeField(owner, value)
}

fun Any.findFieldOf(fieldName: String): Field? =
    javaClass.findField(fieldName)

fun Any.writeFieldOf(fieldName: String, value: Any?): Boolean =
    javaClass.writeFieldIfFound(fieldName, value, this)
