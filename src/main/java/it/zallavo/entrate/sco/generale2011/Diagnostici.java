/*
 * Routes the checks' diagnostic calls to one Trace held in a static field, so every caller in the
 * JVM writes to whichever trace was set last. Each superDia and DIA call passes its arguments on
 * unchanged and adds no logic of its own. setTraccia must run before any of them: the field starts
 * as null, so an earlier call throws NullPointerException. Switching to another model's trace
 * means calling setTraccia again.
 */
package it.zallavo.entrate.sco.generale2011;

import it.zallavo.entrate.sco.generale2012.Trace;

/**
 * Diagnostici del 2011: i controlli 2011 (modelli e liquidatori2011) scrivono i diagnostici con
 * chiamate statiche. Le chiamate vanno alla traccia (.dgn) del modello in elaborazione, quella che
 * il programma principale (generale2012.MainGen) apre e chiude.
 */
public class Diagnostici
{
	/** traccia del modello in elaborazione */
	private static Trace traccia = null;

	/**
	 * Imposta la traccia su cui scrivere (la imposta il modello quando il programma gliela assegna).
	 */
	public static void setTraccia(Trace t)
	{
		// Replaces the target for all later calls from every caller at once, since the field is
		// static rather than per instance.
		traccia = t;
	}

	public static void superDia(int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal, String vCal2, String cfPerc)
	{
		// Unlike the DIA overloads, superDia returns nothing, so it does not update a caller's
		// return code.
		traccia.superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2, cfPerc);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, double vCal) {
		// Each DIA overload returns exactly what the matching Trace.DIA returns. The overloads
		// differ only in whether vDic, vCal and vCal2 are doubles or Strings, so a caller can pass
		// a computed number or a preformatted text in any slot.
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, double vCal, double vCal2) {
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, double vCal, double vCal2, String CfPerc) {
		// The nine-argument forms add CfPerc after vCal2 and forward it in the same position.
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2, CfPerc);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, double vCal, String vCal2, String CfPerc) {
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2, CfPerc);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal) {
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal, double vCal2) {
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal, double vCal2, String CfPerc) {
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2, CfPerc);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal, String vCal2, String CfPerc) {
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2, CfPerc);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal) {
		// Here vDic is a String and vCal a double, the mirror image of the double/String pair
		// above; Java picks the overload at compile time from the argument types.
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal, double vCal2) {
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal, double vCal2, String CfPerc) {
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2, CfPerc);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal, String vCal2, String CfPerc) {
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2, CfPerc);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal) {
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal, double vCal2) {
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal, double vCal2, String CfPerc) {
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2, CfPerc);
	}

	public static int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal, String vCal2, String CfPerc) {
		// With all three values as Strings, nothing numeric reaches the trace from this call.
		return traccia.DIA(rcOld, rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2, CfPerc);
	}
}
