package Caldevio

/**
 * Semantic version representation.
 *
 * @param major Major version number
 * @param minor Minor version number
 * @param patch Patch version number
 */
data class Version(val major: Int, val minor: Int, val patch: Int) :
	Comparable<Version> {
	/**
	 * Version comparison implementation.
	 *
	 * Versions are ordered by their major, then minor, then patch component.
	 *
	 * @param other Version to compare against
	 * @return Negative, zero or positive if this version is older than, equal to or newer
	 *   than [other]
	 */
	override fun compareTo(other: Version): Int {
		// Components compare numerically, so 1.10.0 is newer than 1.9.0.
		return when {
			(major != other.major) -> {
				major.compareTo(other.major)
			}

			(minor != other.minor) -> {
				minor.compareTo(other.minor)
			}

			else -> {
				patch.compareTo(other.patch)
			}
		}
	}

	fun isNewerThan(version: Version): Boolean = this > version

	fun isAtMost(version: Version): Boolean = this <= version

	fun isAtLeast(version: Version): Boolean = this >= version

	fun isOlderThan(version: Version): Boolean = this < version

	override fun toString(): String = "$major.$minor.$patch"

	companion object {
		/**
		 * Parse provided semantic version string into a version structure.
		 *
		 * Versions are parsed and converted to integer versions as follows:
		 *
		 * * If the string is `null`, empty, or invalid, return `null`.
		 * * If the major component is missing, it is presumed to be `0`.
		 * * If the minor component is missing, it is presumed to be `0`.
		 * * If the patch component is missing, it is presumed to be `0`.
		 * * If there are more components specified, they are presumed to be additional patch levels.
		 *
		 * @param string Version string to parse
		 * @return Parsed version structure or `null`
		 */
		@JvmStatic
		fun parse(string: String?): Version? {
			if (string.isNullOrEmpty()) return null

			try {
				// Trailing empty parts are dropped, so "1.2." parses like "1.2"; an empty inner
				// part, as in "1..2", fails toInt.
				val components =
					string.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
						.toTypedArray()
				var major = 0
				var minor = 0
				var patch = 0

				// Reached only for strings made of dots, such as "...".
				if (components.isEmpty())
					return null

				for ((i, component) in components.withIndex())
					when (i) {
						0 -> major = component.toInt()

						1 -> minor = component.toInt()

						2 -> patch = component.toInt()

						else -> patch = patch * 100 + component.toInt()
					}

				return Version(major, minor, patch)
			} catch (_: Throwable) {
				// Any non-integer part, such as "1.a", makes the whole string unparseable.
				return null
			}
		}
	}
}
