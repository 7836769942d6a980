/*
 * Renders the closing summary box with the total of declarations processed and its split into
 * rejected, confirmed, flagged and clean ones. The five counts arrive as strings through setters
 * whose names match the field ids that VisualStrategy turns into set-plus-id calls. The box is
 * rendered when VisualStrategy closes Riepilogo.
 */
package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.generale2012.Util;

public class RiepilogoWri implements WRIElement {
	/**
	 * Counts are stored exactly as given, with no parsing or arithmetic; any count never set stays
	 * null.
	 */
	private String _totali;
	private String _corretti;
	private String _confermati;
	private String _scartati;
	private String _segnalati;
	
	public RiepilogoWri(){
		
	}
	
	public String getDocumentiConfermati() {
		return _confermati;
	}
	public void setDocumentiConfermati(String confermati) {
		_confermati = confermati;
	}
	public String getDocumentiCorretti() {
		return _corretti;
	}
	public void setDocumentiCorretti(String corretti) {
		_corretti = corretti;
	}
	public String getDocumentiScartati() {
		return _scartati;
	}
	public void setDocumentiScartati(String scartati) {
		_scartati = scartati;
	}
	public String getDocumentiSegnalati() {
		return _segnalati;
	}
	public void setDocumentiSegnalati(String segnalati) {
		_segnalati = segnalati;
	}
	public String getDocumentiControllati() {
		return _totali;
	}
	public void setDocumentiControllati(String totali) {
		_totali = totali;
	}
    public StringBuffer createElementWri() {
    	StringBuffer retString = new StringBuffer();
    	retString.append("******************************************************************************\n");
    	retString.append("*                                  RIEPILOGO                                 *\n");
    	retString.append("*                                                                            *\n");
    	// The label prefix is 39 characters, so with a 38-character field from Util.formStr and
    	// the closing star each row is 78 characters wide.
    	retString.append("* Totale dichiarazioni elaborate :     " + Util.formStr(38,_totali,'R')    + "*\n");
    	retString.append("* di cui:                                                                    *\n");
    	retString.append("*   scartate per errori bloccanti:     " + Util.formStr(38,_scartati,'R')    + "*\n");
    	retString.append("*   con errori confermati        :     " + Util.formStr(38,_confermati,'R')    + "*\n");
    	retString.append("*   con segnalazione di anomalia :     " + Util.formStr(38,_segnalati,'R')    + "*\n");
    	retString.append("*   senza segnalazioni           :     " + Util.formStr(38,_corretti,'R')    + "*\n");
    	retString.append("*                                                                            *\n");
    	retString.append("******************************************************************************\n");
    	return retString;
    }
}
