package Caldevio

/**
 * Representation of a version range.
 *
 * @param lower Lower border of the version range
 * @param upper Upper border of the version range
 * @param lowerInclusive Whether the lower border is inclusive or exclusive
 * @param upperInclusive Whether the upper border is inclusive or exclusive
 */
class VersionRange(
	val lower: Version?,
	val upper: Version?,
	val lowerInclusive: Boolean,
	val upperInclusive: Boolean
) {
	/**
	 * Check whether the given version is contained within the range represented by this object.
	 *
	 * * If the version range specifies no boundaries, all version are deemed to be included
	 *   within the range.
	 * * If the version range specifies only a lower boundary, all versions which are contained
	 *   within this range will be above the lower boundary.
	 * * If the version range specifies only an upper boundary, all versions which are contained
	 *   within this range will be below the upper boundary.
	 * * If the version range specifies both a lower and an upper boundary, all versions which
	 *   are contained within this range will fulfill both the lower and upper boundary
	 *   conditions.
	 * * Boundary conditions are either inclusive or exclusive. If inclusive, versions exactly
	 *   equaling the boundary are deemed to be contained within the range.
	 *
	 * @param version Version to check
	 * @return `true` if the version is contained within the range represented by this object
	 */
	fun contains(version: Version): Boolean =
		(lower != null && upper != null &&
			isAboveBorder(lower, version, lowerInclusive) &&
			isBelowBorder(upper, version, upperInclusive)
				) ||
			(lower != null && upper == null &&
				isAboveBorder(lower, version, lowerInclusive)
				) ||
			(lower == null && upper != null &&
				isBelowBorder(upper, version, upperInclusive)
				) ||
			(lower == null && upper == null)

	/**
	 * Both borders and both flags must match; Version is a data class, so borders compare by
	 * value.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true

		if ((other == null) || (javaClass != other.javaClass))
			return false

		val range = other as VersionRange

		return (lowerInclusive == range.lowerInclusive) &&
			(upperInclusive == range.upperInclusive) &&
			(lower == range.lower) &&
			(upper == range.upper)
	}

	override fun hashCode(): Int {
		var result = lower?.hashCode() ?: 0
		result = 31 * result + (upper?.hashCode() ?: 0)
		result = 31 * result + lowerInclusive.hashCode()
		result = 31 * result + upperInclusive.hashCode()
		return result
	}

	companion object {
		@JvmStatic
		fun isAboveBorder(
			border: Version,
			version: Version,
			inclusive: Boolean
		): Boolean =
			(inclusive && version.isAtLeast(border)) ||
				(!inclusive && version.isNewerThan(border))

		/**
		 * Inclusive borders use <= and exclusive borders use <; isAboveBorder mirrors this with >=
		 * and >.
		 */
		@JvmStatic
		fun isBelowBorder(
			border: Version,
			version: Version,
			inclusive: Boolean
		): Boolean =
			(inclusive && version.isAtMost(border)) ||
				(!inclusive && version.isOlderThan(border))

		/**
		 * Extract a version range from a range string.
		 *
		 * Fixed versions (implying an upper and lower boundary at the fixed version) can be
		 * specified like "1.2" or "2.3". Ranges can be specified like "[1.2-2.6]". Brackets
		 * indicate inclusivity, parentheses indicate exclusivity. A border without bracket or
		 * parenthesis is inclusive.
		 *
		 * @param range Range to extract version from
		 * @return Parsed version range or `null` if invalid
		 */
		@JvmStatic
		fun parse(range: String?): VersionRange? {
			if (range.isNullOrEmpty())
				return null

			try {
				var references: String = range

				// With no opening marker nothing is stripped and the lower border is inclusive.
				var lowerInclusive = references.startsWith("[")
				val lowerExclusive = references.startsWith("(")
				if (!lowerInclusive && !lowerExclusive) {
					lowerInclusive = true
				} else {
					references = references.substring(1)
				}

				// The closing marker is checked after the opening one is stripped, so "[1.2)" is
				// inclusive below and exclusive above.
				var upperInclusive = references.endsWith("]")
				val upperExclusive = references.endsWith(")")
				if (!upperInclusive && !upperExclusive) {
					upperInclusive = true
				} else {
					references = references.substring(0, references.length - 1)
				}

				// "[1.2-2.6]" splits into "1.2" and "2.6"; parts after the second are ignored.
				val boundaries = references.split("-".toRegex()).dropLastWhile { it.isEmpty() }
					.toTypedArray()
				// A trailing dash, as in "1.2-", drops to one part and becomes the fixed version
				// 1.2.
				if (boundaries.size < 2) {
					val fixedVersion = Version.parse(boundaries.firstOrNull() ?: references) ?: return null
					return VersionRange(fixedVersion, fixedVersion, lowerInclusive, upperInclusive)
				}

				// A border that fails to parse is null and leaves that side open, so "[-2.0]"
				// means up to 2.0 inclusive.
				val lowerBound = Version.parse(boundaries[0])
				val upperBound = Version.parse(boundaries[1])

				return VersionRange(lowerBound, upperBound, lowerInclusive, upperInclusive)
			} catch (_: Throwable) {
				return null
			}
		}
	}
}
