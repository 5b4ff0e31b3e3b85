package app.layout

/**
 * Density and font scale packed into a single Long: density in the high 32 bits,
 * font scale in the low 32 bits.
 */
object InlineDensity {

	const val NONE = 0

	/** Both values are NaN. */
	val PACKED_DENSITY = pack(Float.NaN, Float.NaN)

	/**
	 * Packs the raw bits of [density] and [fontScale] into one Long.
	 */
	fun pack(density: Float, fontScale: Float) =
		(density.toRawBits().toLong() shl 32) or (fontScale.toRawBits().toLong() and 0xffffffff)

	/**
	 * Returns a string that describes the packed [value].
	 */
	fun describe(value: Long): String {
		// For example, pack(1f, 1f) is 0x3F8000003F800000, and its high half decodes back to 1.0.
		val density = Float.fromBits((value shr 32).toInt())
		// Reading raw bits keeps NaN values exactly as they were packed.
		val fontScale = Float.fromBits((value and 0xffffffff).toInt())

		return "InlineDensity(density=$density, fontScale=$fontScale)"
	}
}
