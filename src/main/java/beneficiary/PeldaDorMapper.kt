/*
 * Declares the single mapping step from a beneficiary record to its screen-data form.
 */
package beneficiary

import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPeldaDorData
import dalvalin.TEBeneficiary

interface PeldaDorMapper { fun map(beneficiary: TEBeneficiary): TEPeldaDorData }
