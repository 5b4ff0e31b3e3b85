package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

internal suspend fun SyriaDistributeViewModel.refreshBeneficiariesBody() {
    val pt = sessionReader.getLastPaymentSubType()
    // With no stored payment subtype, the fetch still runs with a null key.
    val beneficiaries = getBeneficiaries(pt?.getKey())
    setValue(value.withBeneficiaries(beneficiaries))
}
