/*
 * Property delegates that keep a fragment's values in its arguments Bundle, which outlives
 * re-creation. Every delegate reads through readArgument and writes through writeArgument, and the
 * first write creates the Bundle. They differ in what a read does: FragmentArgumentDelegate checks
 * the stored value's class, argument(key, default) falls back to the default for an absent key,
 * and argument(key) throws IllegalStateException for an absent key.
 */
package com.yandex.crowd.core.ui.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments under [key], so it survives the
 * fragment's re-creation. A value read back must be of [kClass].
 */
open class FragmentArgumentDelegate<T>(
    private val key: String,
    private val kClass: KClass<T & Any>
) : ReadWriteProperty<Fragment, T> {

    /**
     * javaObjectType makes Int::class check against Integer, since the Bundle holds boxed values.
     * A value of another class throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.readArgument(key)?.let { kClass.javaObjectType.cast(it) } as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        thisRef.writeArgument(key, value)
    }
}

typealias ArgumentDelegate<T> = FragmentArgumentDelegate<T>

typealias FragmentArgument<T> = FragmentArgumentDelegate<T>

typealias ParcelableArgumentDelegate<T> = FragmentArgumentDelegate<T>

typealias ClassArgument<T> = FragmentArgumentDelegate<T>

typealias NullableArgument<T> = FragmentArgumentDelegate<T>

typealias RequiredArgument<T> = FragmentArgumentDelegate<T>

/**
 * A fragment argument that reads as [default] until it is set.
 */
fun <T> argument(key: String, default: T): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {

        // containsKey, not a null read, decides the fallback, so a key stored with null reads as
        // null rather than as the default.
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            if (thisRef.arguments?.containsKey(key) == true) thisRef.readArgument(key) as T else default

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            thisRef.writeArgument(key, value)
        }
    }

/**
 * A fragment argument that must be set before it is read.
 */
fun <T> argument(key: String): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // A key set to null passes this check and reads as null.
            check(thisRef.arguments?.containsKey(key) == true) { "Argument $key is not set" }
            return thisRef.readArgument(key) as T
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            thisRef.writeArgument(key, value)
        }
    }

fun <T> argumentOrNull(key: String): ReadWriteProperty<Fragment, T?> = argument(key, null)

fun <T> fragmentArgument(key: String, default: T): ReadWriteProperty<Fragment, T> = argument(key, default)

fun longArgument(key: String): ReadWriteProperty<Fragment, Long> = argument(key)

/**
 * Bundle.get(String) is deprecated, but it reads a value of any type, which these untyped
 * delegates need.
 */
@Suppress("DEPRECATION")
private fun Fragment.readArgument(key: String): Any? = arguments?.get(key)

private fun Fragment.writeArgument(key: String, value: Any?) {
    // A fragment without arguments gets a new Bundle, set on it before the write.
    val arguments = arguments ?: Bundle().also { arguments = it }
    // bundleOf picks the put method from the value's runtime type and throws
    // IllegalArgumentException for a type a Bundle can't hold. putAll then overwrites any earlier
    // value under the key.
    arguments.putAll(bundleOf(key to value))
}
