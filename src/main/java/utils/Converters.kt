package utils

/** Lenient converters of loosely typed values (numbers, strings, booleans); the default when none fits. */
object Converters {

    abstract class Converter<T> {
        abstract fun convertOrNull(value: Any): T?

        fun convert(value: Any?, default: T?): T? =
            value?.let { runCatching { convertOrNull(it) }.getOrNull() } ?: default
    }

    class StringConverter : Converter<String>() {
        override fun convertOrNull(value: Any): String = value.toString()
    }

    class BooleanConverter : Converter<Boolean>() {
        override fun convertOrNull(value: Any): Boolean? = when (value) {
            is Boolean -> value
            is Number -> value.toInt() != 0
            else -> value.toString().trim().lowercase().toBooleanStrictOrNull()
        }
    }

    class IntConverter : Converter<Int>() {
        override fun convertOrNull(value: Any): Int? =
            if (value is Number) value.toInt() else value.toString().trim().toDoubleOrNull()?.toInt()
    }

    class LongConverter : Converter<Long>() {
        override fun convertOrNull(value: Any): Long? =
            if (value is Number) value.toLong() else value.toString().trim().let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() }
    }

    class FloatConverter : Converter<Float>() {
        override fun convertOrNull(value: Any): Float? =
            if (value is Number) value.toFloat() else value.toString().trim().toFloatOrNull()
    }

    class DoubleConverter : Converter<Double>() {
        override fun convertOrNull(value: Any): Double? =
            if (value is Number) value.toDouble() else value.toString().trim().toDoubleOrNull()
    }
}
