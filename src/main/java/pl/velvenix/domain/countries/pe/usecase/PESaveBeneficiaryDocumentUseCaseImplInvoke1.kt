package pl.velvenix.domain.countries.pe.usecase
