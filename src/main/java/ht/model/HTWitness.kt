/*
 * Records a witness's name together with an id number and type.
 */
package ht.model

data class HTWitness(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
)
