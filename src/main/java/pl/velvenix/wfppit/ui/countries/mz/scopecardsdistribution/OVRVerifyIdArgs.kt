package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle

/**
 * What the ID verification (OVR) is asked to do for a witness: verify one, by the ID type given,
 * in place of the witness replaced, or remove one.
 */
class OVRVerifyIdArgs private constructor(val verificationType: VerificationType, val idType: IdType?, val replacement: Int?) {
    enum class VerificationType { VERIFY_WITNESS, REMOVE_WITNESS }

    class Builder(private val verificationType: VerificationType) {
        private var idType: IdType? = null
        private var replacement: Int? = null

        fun setIdType(idType: IdType) = apply { this.idType = idType }
        fun setReplacement(replacement: Int) = apply { this.replacement = replacement }
        fun build() = OVRVerifyIdArgs(verificationType, idType, replacement)
    }

    fun toBundle() = Bundle().apply {
        putSerializable("verificationType", verificationType)
        putSerializable("idType", idType)
        replacement?.let { putInt("replacement", it) }
    }
}

/**
 * Starts the ID verification with its arguments.
 */
fun interface OVRVerifyIdLauncher {
    fun launch(args: OVRVerifyIdArgs)
}
