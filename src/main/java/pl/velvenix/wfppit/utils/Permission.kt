/*
 * Lists each permission code the app recognises, pairing the code string with a PermissionCategory
 * and the one PaymentInstrumentSubType it applies to. The enum implements CodifiedValue<String>
 * through code, so each entry is identified by text such as "BankCards.FinalCheck". getCategory
 * and getSupportedSubTypes expose the two private fields, letting callers group permissions by
 * action or by instrument. Several entries can share both category and sub type, for example the
 * four E_VOUCHER SRF codes, so a lookup by that pair can match more than one entry.
 */
package pl.velvenix.wfppit.utils

import codified.CodifiedValue
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * supportedSubTypes holds a single sub type despite its plural name, so each entry belongs to
 * exactly one instrument kind.
 */
enum class Permission(override val code: String, private val category: PermissionCategory, private val supportedSubTypes: PaymentInstrumentSubType) : CodifiedValue<String> {
    /**
     * Code strings take the form <instrument>.<action>, and the action part usually matches the
     * category, as Tokens.SRF pairs with SRF.
     */
    TOKENS_SRF("Tokens.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.TOKEN),
    TOKENS_ATO("Tokens.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.TOKEN),
    SCL_SRF("SCL.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.SCOPECARD_LIGHT),
    SCL_ATO("SCL.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.SCOPECARD_LIGHT),
    SCL_DISTRIBUTE("SCL.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.SCOPECARD_LIGHT),
    SCL_CANCEL_DISTRIBUTION(
        "SCL.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.SCOPECARD_LIGHT
    ),
    SCOPECARD_SRF("Scopecard.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.SCOPECARD),
    SCOPECARD_ATO("Scopecard.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.SCOPECARD),
    SCOPECARD_DISTRIBUTE("Scopecard.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.SCOPECARD),
    /**
     * PIN variants carry their own categories, PIN_DISTRIBUTION and PIN_CANCEL_DISTRIBUTION, so
     * they are not counted under DISTRIBUTION or CANCEL_DISTRIBUTION.
     */
    SCOPECARD_PIN_DISTRIBUTE(
        "Scopecard.PINDistribute",
        PermissionCategory.PIN_DISTRIBUTION,
        PaymentInstrumentSubType.SCOPECARD
    ),
    SCOPECARD_CANCEL_DISTRIBUTION(
        "Scopecard.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.SCOPECARD
    ),
    SCOPECARD_PIN_CANCEL_DISTRIBUTION(
        "Scopecard.PINCancelDistribution",
        PermissionCategory.PIN_CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.SCOPECARD
    ),
    /**
     * The PINs of scope cards light, which the Republic of Congo's PIN distribution hands out (its flow
     * provider opens it for the SCOPECARD_PIN sub type; no other permission is for that sub type).
     */
    SCL_PIN_DISTRIBUTE("SCL.PINDistribute", PermissionCategory.PIN_DISTRIBUTION, PaymentInstrumentSubType.SCOPECARD_PIN),
    /**
     * BANK_CARD entries cover nine categories, more than any other sub type. They include
     * ELIGIBILITY_CHECK and REPORT_AS_LOST, which appear nowhere else.
     */
    BANK_CARDS_SRF("BankCards.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.BANK_CARD),
    BANK_CARDS_ATO("BankCards.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.BANK_CARD),
    BANK_CARDS_CANCEL_DISTRIBUTION(
        "BankCards.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.BANK_CARD
    ),
    BANK_CARDS_DISTRIBUTE("BankCards.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.BANK_CARD),
    /**
     * FINAL_CHECK is shared with VIBES_CANCEL_FINAL_CHECK; food distribution uses the separate
     * FOOD_DISTRIBUTION_FINAL_CHECK category.
     */
    BANK_CARDS_FINAL_CHECK("BankCards.FinalCheck", PermissionCategory.FINAL_CHECK, PaymentInstrumentSubType.BANK_CARD),
    BANK_CARDS_PIN_DISTRIBUTE(
        "BankCards.PINDistribute",
        PermissionCategory.PIN_DISTRIBUTION,
        PaymentInstrumentSubType.BANK_CARD
    ),
    BANK_CARDS_PIN_CANCEL_DISTRIBUTION(
        "BankCards.PINCancelDistribution",
        PermissionCategory.PIN_CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.BANK_CARD
    ),
    BANK_CARDS_ELIGIBILITY_CHECK(
        "BankCards.EligibilityCheck",
        PermissionCategory.ELIGIBILITY_CHECK,
        PaymentInstrumentSubType.BANK_CARD
    ),
    BANK_CARDS_REPORT_AS_LOST(
        "BankCards.ReportAsLost",
        PermissionCategory.REPORT_AS_LOST,
        PaymentInstrumentSubType.BANK_CARD
    ),
    VIBES_SRF("Vibes.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.VIBES_CARD),
    VIBES_ATO("Vibes.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.VIBES_CARD),
    VIBES_DISTRIBUTE("Vibes.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.VIBES_CARD),
    VIBES_CANCEL_DISTRIBUTION(
        "Vibes.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.VIBES_CARD
    ),
    /**
     * Despite CANCEL in its name, the code is Vibes.FinalCheck and the category is FINAL_CHECK. A
     * grouping by category therefore puts it with BANK_CARDS_FINAL_CHECK, not with the
     * cancellation entries.
     */
    VIBES_CANCEL_FINAL_CHECK("Vibes.FinalCheck", PermissionCategory.FINAL_CHECK, PaymentInstrumentSubType.VIBES_CARD),
    /**
     * This is the only entry with the VERIFICATION category and the only one with the VERIFICATION
     * sub type.
     */
    VERIFICATION_VERIFY("Verification.Verify", PermissionCategory.VERIFICATION, PaymentInstrumentSubType.VERIFICATION),
    /**
     * Four SRF entries (Vouchers, MozambiqueVouchers, Sodexo, PalPay) all map to E_VOUCHER, so
     * only the code string tells them apart. MozambiqueVouchers has no ATO, distribute or cancel
     * entry.
     */
    VOUCHERS_SRF("Vouchers.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.E_VOUCHER),
    MOZAMBIQUEVOUCHERS_SRF("MozambiqueVouchers.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.E_VOUCHER),
    SODEXO_SRF("Sodexo.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.E_VOUCHER),
    PALPAY_SRF("PalPay.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.E_VOUCHER),
    VOUCHERS_ATO("Vouchers.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.E_VOUCHER),
    SODEXO_ATO("Sodexo.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.E_VOUCHER),
    PALPAY_ATO("PalPay.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.E_VOUCHER),
    VOUCHERS_DISTRIBUTE("Vouchers.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.E_VOUCHER),
    PALPAY_DISTRIBUTE("PalPay.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.E_VOUCHER),
    VOUCHERS_CANCEL_DISTRIBUTION(
        "Vouchers.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.E_VOUCHER
    ),
    PALPAY_CANCEL_DISTRIBUTION(
        "PalPay.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.E_VOUCHER
    ),
    SIM_CARDS_DISTRIBUTE("SIMCards.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.SIMCARD),
    /**
     * The code names an offline distribution manager, yet the category is plain DISTRIBUTION,
     * unlike FOOD_DISTRIBUTION_MANAGER. Grouping by category places it with SIM_CARDS_DISTRIBUTE.
     */
    SIM_CARDS_DISTRIBUTION_MANAGER(
        "SIMCards.OfflineDistributionManager",
        PermissionCategory.DISTRIBUTION,
        PaymentInstrumentSubType.SIMCARD
    ),
    SIM_CARDS_CANCEL_DISTRIBUTION(
        "SIMCards.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.SIMCARD
    ),
    SIM_CARDS_ATO("SIMCards.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.SIMCARD),
    SIM_CARDS_SRF("SIMCards.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.SIMCARD),
    /**
     * PHONE_NUMBER_UPDATE appears only for SIM cards.
     */
    SIM_CARDS_PHONE_NUMBER_UPDATE(
        "SIMCards.PhoneNumberUpdate",
        PermissionCategory.PHONE_NUMBER_UPDATE,
        PaymentInstrumentSubType.SIMCARD
    ),
    /**
     * Food entries use the DISBURSEMENT sub type and their own FOOD_DISTRIBUTION categories, so
     * none falls under DISTRIBUTION. The regular code and the Lns code share FOOD_DISTRIBUTION.
     */
    FOOD_DISTRIBUTION_DISTRIBUTION(
        "FoodDistribution.Distribution",
        PermissionCategory.FOOD_DISTRIBUTION,
        PaymentInstrumentSubType.DISBURSEMENT
    ),
    FOOD_LNS_DISTRIBUTION(
        "FoodDistribution.LnsDistribution",
        PermissionCategory.FOOD_DISTRIBUTION,
        PaymentInstrumentSubType.DISBURSEMENT
    ),
    FOOD_DISTRIBUTION_FINAL_CHECK(
        "FoodDistribution.FinalCheck",
        PermissionCategory.FOOD_DISTRIBUTION_FINAL_CHECK,
        PaymentInstrumentSubType.DISBURSEMENT
    ),
    /**
     * This entry alone uses FOOD_DISTRIBUTION_DISTRIBUTION_MANAGER.
     */
    FOOD_DISTRIBUTION_MANAGER(
        "FoodDistribution.OfflineDistributionManager",
        PermissionCategory.FOOD_DISTRIBUTION_DISTRIBUTION_MANAGER,
        PaymentInstrumentSubType.DISBURSEMENT
    ),
    /**
     * The ZINLICARD_ constants carry PrirotroCards codes and the PRIROTRO sub type, so code
     * matching goes by the Prirotro text, not the constant name.
     */
    ZINLICARD_SRF("PrirotroCards.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.PRIROTRO),
    ZINLICARD_ATO("PrirotroCards.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.PRIROTRO),
    /**
     * Although the name contains ATO, the code Distribute and the category DISTRIBUTION make this
     * a distribution permission; the next entry is likewise CANCEL_DISTRIBUTION.
     */
    ZINLICARD_ATO_DISTRIBUTE("PrirotroCards.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.PRIROTRO),
    ZINLICARD_ATO_CANCEL_DISTRIBUTION(
        "PrirotroCards.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.PRIROTRO
    ),
    /**
     * Pluxee has its own PLUXEE sub type, separate from the E_VOUCHER entries above.
     */
    PLUXEE_SRF("Pluxee.SRF", PermissionCategory.SRF, PaymentInstrumentSubType.PLUXEE),
    PLUXEE_ATO("Pluxee.ATO", PermissionCategory.ATO, PaymentInstrumentSubType.PLUXEE),
    /**
     * As with the Prirotro entry, the code and category make this a distribution permission.
     */
    PLUXEE_CARD_ATO_DISTRIBUTE("Pluxee.Distribute", PermissionCategory.DISTRIBUTION, PaymentInstrumentSubType.PLUXEE),
    /**
     * This is the last constant, and its semicolon closes the list, so new entries go before it
     * and members come after.
     */
    PLUXEE_CARD_ATO_CANCEL_DISTRIBUTION(
        "Pluxee.CancelDistribution",
        PermissionCategory.CANCEL_DISTRIBUTION,
        PaymentInstrumentSubType.PLUXEE
    );

    /**
     * Returns the category fixed when the entry is declared; it cannot change, because the field
     * is a val.
     */
    fun getCategory(): PermissionCategory = category

    /**
     * Returns the one sub type this entry applies to; pair it with getCategory to find, for
     * example, the DISTRIBUTION entry for SIMCARD.
     */
    fun getSupportedSubTypes(): PaymentInstrumentSubType = supportedSubTypes
}
