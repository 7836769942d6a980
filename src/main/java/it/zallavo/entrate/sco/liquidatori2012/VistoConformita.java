/*
 * Checks the compliance-visa section, whose field codes are given to the constructor. If all four
 * fields are empty, nothing is checked. For supplier types 7 and 8, any filled section yields a
 * single 1397 diagnostic. Otherwise it reports missing or all-numeric fiscal codes, a missing
 * signature as a warning, and the professional code set alongside the CAF codes.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class VistoConformita extends Sezione {

	private String CF_resp_CAF;
	private String CF_CAF;
	private String CF_prof;
	private String firma;
	boolean banchePoste = false;

	public VistoConformita(Trace d, ContenutoDocumento doc, String quadro,
			String CF_resp_CAF, String CF_CAF, String CF_prof, String firma, int tipoFornitore) {
		super(d, doc, quadro);
		this.CF_resp_CAF = CF_resp_CAF;
		this.CF_CAF = CF_CAF;
		this.CF_prof = CF_prof;
		this.firma = firma;
		if ((tipoFornitore == 7) || (tipoFornitore == 8))
			banchePoste = true;
	}

	protected void liquidaComponente() {
		if (S(CF_resp_CAF).equals("") && (L(CF_CAF) == 0) && S(CF_prof).equals("") && (L(firma) == 0))
			return;
		if (banchePoste) {
			DIA(16, "1397", "XXB", "");
			return;
		}
		String codice = CF_resp_CAF;
		// A CAF code requires the responsible person's code; otherwise a filled code that is all
		// numeric is flagged 1013.
		if ((L(CF_CAF) != 0) && (S(codice).length() == 0)) {
			DIA(16, "1016", restituisciCodiceCampo("XX" + codice), "");
		} else {
			if (Util.isNumericoAssoluto(S(codice))) {
				DIA(16, "1013", restituisciCodiceCampo("XX" + codice), S(codice));
			}
		}
		codice = firma;
		// A missing signature only warns; a signature needs at least one of the responsible or
		// professional codes.
		if (L(codice) == 0) {
			DIA(d.getInf().WARNING_CONTROLLI, "1310", restituisciCodiceCampo("XX" + codice), "");
		} else {
			if ((S(CF_resp_CAF).length() == 0) && (S(CF_prof).length() == 0)) {
				DIA(16, "1016", restituisciCodiceCampo("XX" + CF_resp_CAF), "");
			}
		}

		codice = CF_CAF;
		if ((S(CF_resp_CAF).length() != 0) && (L(codice) == 0)) {
			DIA(16, "1016", restituisciCodiceCampo("XX" + codice), "");
		}
		codice = CF_prof;

		// The professional code may not be filled together with either CAF field (1365).
		if (((S(CF_resp_CAF).length() != 0) || (L(CF_CAF) != 0)) && (S(codice).length() != 0)) {
			DIA(16, "1365", restituisciCodiceCampo("XX" + codice), "");
		}
		if (S(codice).length() != 0) {
			if (Util.isNumericoAssoluto(S(codice))) {
				DIA(16, "1013", restituisciCodiceCampo("XX" + codice), S(codice));
			}
		}

	}
}
