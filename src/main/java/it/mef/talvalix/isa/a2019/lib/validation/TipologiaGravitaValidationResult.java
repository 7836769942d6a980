/*
 * Lists the validation severity levels, each pairing a numeric gravity with a short marker text,
 * and maps a number back to its level.
 */
package it.mef.talvalix.isa.a2019.lib.validation;

public enum TipologiaGravitaValidationResult {

	ASSENTE(0, ""),
	ANOMALIA(4, "(*)"),
	SCARTO_CONFERMATO(8, "(**)"),
	SCARTO_CONFERMABILE(14, "(***C)"),
	SCARTO(16, "(***)");

	private int gravita;
	private String descrizioneTelematica;

	private TipologiaGravitaValidationResult(int gravita, String descrizioneTelematica) {
		this.gravita = gravita;
		this.descrizioneTelematica = descrizioneTelematica;
	}

	public int getGravita() {
		return gravita;
	}

	public String getDescrizioneTelematica() {
		return descrizioneTelematica;
	}

	/**
	 * Only the exact values 0, 4, 8, 14 and 16 match a level, so a value such as 10 throws
	 * IllegalArgumentException instead of rounding to a nearby level.
	 */
	public static TipologiaGravitaValidationResult getTipologiaGravitaValidationResult(int gravita) {
		switch (gravita) {
		case 0:
			return ASSENTE;
		case 4:
			return ANOMALIA;
		case 8:
			return SCARTO_CONFERMATO;
		case 14:
			return SCARTO_CONFERMABILE;
		case 16:
			return SCARTO;
		default:
			throw new IllegalArgumentException("Gravita' non gestita: " + gravita);
		}
	}
}
