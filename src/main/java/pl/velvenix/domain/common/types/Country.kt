package pl.velvenix.domain.common.types

import codified.CodifiedValue

/**
 * A country the app works in. The code is the one the signed-in user carries (countryCode) and the
 * one the server puts after api/pit2/v1/ in its paths, e.g. "jo".
 */
enum class Country(override val code: String) : CodifiedValue<String> {
    BURKINA_FASO("bf"),
    CAMEROON("cm"),
    CENTRAL_AFRICAN_REPUBLIC("cf"),
    CHAD("td"),
    COLOMBIA("co"),
    DEMOCRATIC_REPUBLIC_OF_CONGO("cd"),
    ETHIOPIA("et"),
    GUATEMALA("gt"),
    HAITI("ht"),
    JORDAN("jo"),
    LEBANON("lb"),
    MADAGASCAR("mg"),
    MALI("ml"),
    MOZAMBIQUE("mz"),
    NIGER("ne"),
    NIGERIA("ng"),
    NORTHWEST_SYRIA("ns"),
    PALESTINE("ps"),
    PERU("pe"),
    REPUBLIC_OF_CONGO("cg"),
    RWANDA("rw"),
    SOMALIA("so"),
    SOUTH_SUDAN("ss"),
    SYRIA("sy"),
    TEMPLATE_COUNTRY("te"),
    ZIMBABWE("zw")
}
