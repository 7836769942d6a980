/*
 * Builds the closing summary box of the report from five counts held as strings: the documents
 * checked, then those rejected, those with confirmed errors, those with anomalies and those
 * without remarks. Each count is set through its setter before createElementWri is called, and an
 * unset count stays null.
 */
package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.generale2012.Util;

public class RiepilogoWri implements WRIElement {
	/**
	 * Holds the figure shown as total declarations processed; it is read and written through
	 * getDocumentiControllati and setDocumentiControllati.
	 */
	private String _totali;
	private String _corretti;
	private String _confermati;
	private String _scartati;
	private String _segnalati;

	public String getDocumentiConfermati() {
		return _confermati;
	}

	public void setDocumentiConfermati(String confermati) {
		this._confermati = confermati;
	}

	public String getDocumentiCorretti() {
		return _corretti;
	}

	public void setDocumentiCorretti(String corretti) {
		this._corretti = corretti;
	}

	public String getDocumentiScartati() {
		return _scartati;
	}

	public void setDocumentiScartati(String scartati) {
		this._scartati = scartati;
	}

	public String getDocumentiSegnalati() {
		return _segnalati;
	}

	public void setDocumentiSegnalati(String segnalati) {
		this._segnalati = segnalati;
	}

	public String getDocumentiControllati() {
		return _totali;
	}

	public void setDocumentiControllati(String totali) {
		this._totali = totali;
	}

	public StringBuffer createElementWri() {
		StringBuffer retString = new StringBuffer();

		retString.append("******************************************************************************\n");
		retString.append("*                                  RIEPILOGO                                 *\n");
		retString.append("*                                                                            *\n");
		// Each label prefix is 39 characters long, so a value filled to 38 characters plus the
		// closing asterisk reaches the 78 characters of the border lines. Changing a label's
		// length or the 38 breaks the right edge of the box.
		retString.append("* Totale dichiarazioni elaborate :     " + Util.formStr(38, _totali, 'R') + "*\n");
		retString.append("* di cui:                                                                    *\n");
		retString.append("*   scartate per errori bloccanti:     " + Util.formStr(38, _scartati, 'R') + "*\n");
		retString.append("*   con errori confermati        :     " + Util.formStr(38, _confermati, 'R') + "*\n");
		retString.append("*   con segnalazione di anomalia :     " + Util.formStr(38, _segnalati, 'R') + "*\n");
		retString.append("*   senza segnalazioni           :     " + Util.formStr(38, _corretti, 'R') + "*\n");
		retString.append("*                                                                            *\n");
		retString.append("******************************************************************************\n");

		return retString;
	}

}
