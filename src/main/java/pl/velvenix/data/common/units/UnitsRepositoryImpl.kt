/*
 * Fetches units from the API and converts them into domain units, rewrites the locally stored unit
 * table from a list of domain units, and reads stored units back into domain form through toUnit.
 * Each direction maps the unit type with its own exhaustive when between the enum types of the two
 * layers.
 */
package pl.velvenix.data.common.units

import api.AuthApi
import app.distribution.model2.UnitEntity
import mappers.toUnit
import pl.velvenix.database.dao.BeneficiaryDocumentDao
import pl.velvenix.database.types.UnitTypeEntity
import pl.velvenix.domain.common.types.Country
import pl.velvenix.domain.common.types.UnitType
import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.network.common.units.types.UnitTypeModel
import app.countries.CountryRepository

class UnitsRepositoryImpl(
    private val unitsApi: AuthApi,
    private val unitDao: BeneficiaryDocumentDao
) : CountryRepository {

    override suspend fun getCachedInternalUnits(): List<Unit> {
        return unitDao.getCachedInternalUnits().map { it.toUnit() }
    }

    override suspend fun setUnits(units: List<Unit>) {
        // Clearing first makes the stored table hold exactly the given list, so units left out of
        // the new list are dropped and an empty list empties the table.
        unitDao.deleteAll()
        unitDao.insertAll(
            units.map {
                UnitEntity(
                    id = it.id,
                    name = it.name,
                    unitType = when (it.unitType) {
                        UnitType.MAIN -> UnitTypeEntity.MAIN
                        UnitType.IT -> UnitTypeEntity.IT
                        UnitType.PROGRAMME -> UnitTypeEntity.PROGRAMME
                        UnitType.FINANCE -> UnitTypeEntity.FINANCE
                        UnitType.CP -> UnitTypeEntity.CP
                        UnitType.SUPPLY_CHAIN -> UnitTypeEntity.SUPPLY_CHAIN
                        UnitType.PROCUREMENT -> UnitTypeEntity.PROCUREMENT
                    },
                    isInternal = it.isInternal
                )
            }
        )
    }

    override suspend fun getCachedCPUnit(): Unit {
        return unitDao.getCachedCPUnit().toUnit()
    }

    override suspend fun getUnitsFromNetwork(country: Country) : List<Unit> {
        // The country code is the only request argument, and the API items are mapped one by one
        // in the order they are returned.
        return unitsApi.fetchUnits(country.code).map {
            Unit(
                id = it.id,
                name = it.name,
                // b() yields the known enum value or null, a() the raw code
                unitType = when (it.type.b()) {
                    UnitTypeModel.MAIN -> UnitType.MAIN
                    UnitTypeModel.IT -> UnitType.IT
                    UnitTypeModel.PROGRAMME -> UnitType.PROGRAMME
                    UnitTypeModel.FINANCE -> UnitType.FINANCE
                    UnitTypeModel.CP -> UnitType.CP
                    UnitTypeModel.SUPPLY_CHAIN -> UnitType.SUPPLY_CHAIN
                    UnitTypeModel.PROCUREMENT -> UnitType.PROCUREMENT
                    // The exception escapes map, so one unsupported type fails the whole call and
                    // no partial list is returned.
                    null -> throw IllegalArgumentException("${it.type.a()} unit type not supported!")
                },
                isInternal = it.isInternal
            )
        }
    }
}
