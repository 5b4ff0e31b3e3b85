package pl.velvenix.network.countries.td.models

import kotlinx.serialization.Serializable

/**
 * A witness of a distribution, shaped as its siblings LBWitnessModel and MRWitnessModel; every
 * field is required.
 */
@Serializable
data class TDWitnessModel(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String,
)
