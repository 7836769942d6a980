/*
 * Scope of a Controllo: GENERALE or SPECIFICO.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

public enum TipologiaAmbitoControllo {
	GENERALE,
	SPECIFICO
}
