/*
 * Reads the collector dialog's navigation argument from a Bundle. fromBundle needs the key
 * selectableBeneficiaries holding a parcelable array, casts each element to Beneficiary, and
 * throws IllegalArgumentException when the key is absent or holds null.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.os.Bundle

import androidx.navigation.NavArgs

import pl.velvenix.wfppit.domain.model.Beneficiary

/**
 * As a data class with an Array property, equals and hashCode compare the array by reference, not
 * by its contents.
 */
data class ETRationDistributionChooseCollectorDialogArgs(
    val selectableBeneficiaries: Array<Beneficiary>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ETRationDistributionChooseCollectorDialogArgs {
            // Sets the class loader that the Bundle uses to unmarshal the app's own parcelable
            // classes before the array is read.
            bundle.classLoader =
                    ETRationDistributionChooseCollectorDialogArgs::class.java.classLoader
            val __selectableBeneficiaries : Array<Beneficiary>
            if (bundle.containsKey("selectableBeneficiaries")) {
                __selectableBeneficiaries =
                        bundle.getParcelableArray("selectableBeneficiaries")?.map { it as Beneficiary }?.toTypedArray()
                                ?: throw kotlin.IllegalArgumentException("Argument \"selectableBeneficiaries\" is marked as non-null but was passed a null value.")
            } else {
                throw kotlin.IllegalArgumentException("Required argument \"selectableBeneficiaries\" is missing and does not have an android:defaultValue")
            }
            return ETRationDistributionChooseCollectorDialogArgs(__selectableBeneficiaries)
        }
    }
}
