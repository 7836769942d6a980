/*
 * Gives fixed integer positions to single-box flags under readable names. They are compile-time
 * constants, so any class that uses one has the value copied into it and must be recompiled when a
 * value here changes.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.costanti;

public interface IndexCasella {
	
	public static final int SPAZIO_UTENTE_AGENZIA = 6;
	public static final int CONFERMA = 8;
	public static final int CONGIUNTA = 11;
	public static final int RAPPRESENTANTE = 12;
	public static final int INTEGRATIVA = 13;
	public static final int RETTIFICATIVA = 14;
	public static final int FIRMA_RAPPR = 142;
	public static final int MOD_NO_SOST = 146;
	public static final int DIP_NO_SOST = 147;
	public static final int ASSENZARECM = 199;

}
