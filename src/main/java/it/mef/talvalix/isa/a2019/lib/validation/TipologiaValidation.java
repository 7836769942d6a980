package it.mef.talvalix.isa.a2019.lib.validation;

/**
 * These are the validation levels; the names below describe the purpose of each level.
 */
public enum TipologiaValidation {

	// Validazioni formali
	FORMALE,
	// Validazioni bloccanti
	BLOCCANTE,
	// Validazioni non bloccanti
	NON_BLOCCANTE,

	// Livello di confronto con le dichiarazioni trasmesse in precedenza
	CONFRONTO_DICHIARAZIONE
}
