/*
 * Single-method contract converting a TEBeneficiary into a TEGalroViaPeldaDorData;
 * SolteTiaPeldaDorDataMapper implements it.
 */
package galrovia.mapping

import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaPeldaDorData
import dalvalin.TEBeneficiary

interface PeldaDorDataMapper {
    fun map(from: TEBeneficiary): TEGalroViaPeldaDorData
}
