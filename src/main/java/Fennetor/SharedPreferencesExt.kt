/*
 * Extension helpers over SharedPreferences: reads fall back to a default when the key is absent or
 * the read throws, and writes treat a null value as a request to remove the key. Preference-level
 * setters open and apply their own edit on each call, while the Editor-level variants only stage
 * changes on a given editor so several can be batched.
 */
package Fennetor

import android.content.SharedPreferences

// =====================================
// SharedPreferences Extensions
// =====================================

fun SharedPreferences.clearAll() { all.keys.forEach { removeKey(it) } }

inline fun SharedPreferences.editSafely(editAction: SharedPreferences.Editor.() -> Unit) {
	// Any Throwable from the action or from apply is caught and dropped, so the caller gets no
	// result either way.
	try { edit().apply { editAction(this) }.apply() } catch (e: Throwable) { }
}

fun SharedPreferences.removeKey(key: String) { edit().remove(key).apply() }

fun SharedPreferences.removeKeys(vararg keys: String) { edit().apply { keys.forEach { remove(it) } }.apply() }

fun SharedPreferences.getStringSafely(key: String, defaultValue: String? = null): String? =
	try {
		// The contains check keeps an absent key at defaultValue; a stored non-String makes
		// getString throw, which also yields the default.
		if (contains(key)) getString(key, defaultValue) else defaultValue
	} catch (e: Throwable) {
		defaultValue
	}

fun SharedPreferences.setStringOrRemove(key: String, value: String?) {
	putOrRemove(this, key, value) { e, k, v -> e.putString(k, v) }
}

// Generic int helpers
fun SharedPreferences.getIntCompat(key: String, defaultValue: Int? = null): Int? =
	try {
		// Reads the raw map so a stored Long is accepted too; toInt keeps only the low 32 bits, so
		// 4294967297L becomes 1.
		if (contains(key)) when (val any = all[key]) {
			is Int -> any
			is Long -> any.toInt()
			else -> defaultValue
		} else defaultValue
	} catch (e: Throwable) { defaultValue }

fun SharedPreferences.getIntSafely(key: String, defaultValue: Int): Int =
	try {
		if (contains(key)) getInt(key, defaultValue) else defaultValue
	} catch (e: Throwable) { defaultValue }

fun SharedPreferences.getLongSafely(key: String, defaultValue: Long): Long =
	try {
		if (contains(key)) getLong(key, defaultValue) else defaultValue
	} catch (e: Throwable) { defaultValue }

/**
 * An absent key, a stored null or a failed read all give defValue.
 */
fun SharedPreferences.getStringOrElse(key: String, defValue: String): String = getStringSafely(key, null) ?: defValue

fun SharedPreferences.setLongOrRemove(key: String, value: Long?) {
	putOrRemove(this, key, value) { e, k, v -> e.putLong(k, v) }
}

fun SharedPreferences.setIntOrRemove(key: String, value: Int?) {
	putOrRemove(this, key, value) { e, k, v -> e.putInt(k, v) }
}

// -------------------------------------
// Editor chainable helpers (do not commit/apply)
// -------------------------------------
// Editor-only helpers, for batching multiple operations inside one edit session,
// e.g. preferences.editSafely { putStringOrRemove("k", v) }

fun SharedPreferences.Editor.putStringOrRemove(key: String, value: String?): SharedPreferences.Editor = putOrRemoveIn(this, key, value) { e, k, v -> e.putString(k, v) }

fun SharedPreferences.Editor.putLongOrRemove(key: String, value: Long?): SharedPreferences.Editor = putOrRemoveIn(this, key, value) { e, k, v -> e.putLong(k, v) }

fun SharedPreferences.Editor.putIntOrRemove(key: String, value: Int?): SharedPreferences.Editor = putOrRemoveIn(this, key, value) { e, k, v -> e.putInt(k, v) }

private fun <T> putOrRemove(preferences: SharedPreferences, key: String, value: T?, put: (SharedPreferences.Editor, String, T) -> Unit) {
	// A null value goes through removeKey, which opens its own separate edit.
	if (value == null) preferences.removeKey(key) else preferences.edit().apply { put(this, key, value) }.apply()
}

/**
 * Returns the same editor for chaining; nothing is applied here.
 */
private fun <T> putOrRemoveIn(editor: SharedPreferences.Editor, key: String, value: T?, put: (SharedPreferences.Editor, String, T) -> Unit): SharedPreferences.Editor =
	if (value == null) { editor.remove(key); editor } else { put(editor, key, value); editor }
