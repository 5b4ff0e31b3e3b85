package pl.velvenix.network.countries.mz.models

import kotlinx.serialization.Serializable

/**
 * A witness of a distribution, shaped as its siblings LBWitnessModel and GTWitnessModel; every field
 * is required.
 */
@Serializable
data class MZWitnessModel(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String,
)
