package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * How the person collecting a payment instrument is identified: the ways a beneficiary may be
 * found and verified, and what the collector must bring (witness, added ID).
 */
@Serializable
data class IdentifyPICollector(
    val beneficiaryIdentification: BeneficiaryIdentification = BeneficiaryIdentification(),
    val verifyHouseholdID: VerifyHouseholdID = VerifyHouseholdID(),
    val verifyHouseholdName: VerifyHouseholdName = VerifyHouseholdName(),
    val verifyByDocumentID: VerifyDocumentID = VerifyDocumentID(),
    val verifyByMultipleDocuments: VerifyByMultipleDocuments = VerifyByMultipleDocuments(),
    val searchByFields: SearchByFields = SearchByFields(),
    val compoundFieldSearch: CompoundFieldSearch = CompoundFieldSearch(false),
    val witnessConfiguration: WitnessConfiguration = WitnessConfiguration(),
    val addIDConfiguration: AddIDConfiguration = AddIDConfiguration(false),
    val singlePIOnly: Boolean = false,
    val pwd: Boolean = false,
    val nameSearchDisplayHouseholdType: NameSearchDisplayHouseholdType? = null,
)
