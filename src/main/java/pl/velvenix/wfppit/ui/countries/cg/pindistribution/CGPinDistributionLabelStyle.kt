package pl.velvenix.wfppit.ui.countries.cg.pindistribution

/**
 * How the PIN card check's result shows a PIN's distribution status: muted while it is not handed
 * out, highlighted once it is.
 */
enum class CGPinDistributionLabelStyle {
    Muted,
    Highlighted
}
