/*
 * Kinds of validator that DiscriminatoreValidatorUtil picks for a field: one per ALGORITMO_ check,
 * plus REG_EX and DB.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators;

/**
 * Elenco delle possibili tipologie di validatori.
 */
public enum TipologiaValidator {

	ALGORITMO_CODICE_FISCALE,
	ALGORITMO_CODICE_ATTIVITA,
	ALGORITMO_CODICE_CATASTALE,
	ALGORITMO_CODICE_MODELLO,
	ALGORITMO_REGIONE,
	ALGORITMO_VIRGOLA_MOBILE,
	ALGORITMO_NOTE,
	REG_EX,
	DB;
}
