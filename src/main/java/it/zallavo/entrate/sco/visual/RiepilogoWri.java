package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Write: scrive il riepilogo della procedura del controllo
 * 
 *
 */
public class RiepilogoWri implements WRIElement {
	/**
	 * Counts are kept as text and printed as given.
	 */
	private String _totali;
	private String _corretti;
	private String _confermati;
	private String _scartati;
	private String _segnalati;
	/**
	 * Retrieves the number of documents 
	 * @return numbers of documents
	 */
	public String getDocumentiConfermati(){
		return _confermati;		
	}
	/**
	 * Takes the number of documents
	 * @param nConfermati the nConfermati to set
	 */
	public void setDocumentiConfermati(String nConfermati) {
		this._confermati = nConfermati;
	}	
	/**
	 * Retrieves the total of documents
	 * @return  documents
	 */
	public String getDocumentiCorretti(){
		return _corretti;		
	}
	/**
	 * Takes the total of documents
	 * @param nCorretti the nCorretti to set
	 */
	public void setDocumentiCorretti(String nCorretti) {
		this._corretti = nCorretti;
	}
	/**
	 * Retrieves the total of documents
	 * @return count documents
	 */
	public String getDocumentiScartati(){
		return _scartati;		
	}
	/**
	 * Takes the total of documents
	 * @param nScartati the nScartati to set
	 */
	public void setDocumentiScartati(String nScartati) {
		this._scartati = nScartati;
	}
	/**
	 * Retrieves the number of docs segnalati 
	 * @return numbers of docs segnalati
	 */
	public String getDocumentiSegnalati(){
		return _segnalati;		
	}
	/**
	 * Takes the number of segnalati
	 * @param nSegnalati the nSegnalati to set
	 */
	public void setDocumentiSegnalati(String nSegnalati) {
		this._segnalati = nSegnalati;
	}
	/**
	 * Retrieves the total of document controlled
	 * @return documents controlled 
	 */
	public String getDocumentiControllati(){
		return _totali;		
	}
	/**
	 * Takes the total of document controlled 
	 * @param nTotali the nTotali to set
	 */
	public void setDocumentiControllati(String nTotali) {
		this._totali = nTotali;
	}
	/**
	 * Default constructor
	 */
	public RiepilogoWri() {
	// Empty
	}
	/**
	 * Write the message into the output stream
	 */
	public StringBuffer createElementWri(){
		StringBuffer retString = new StringBuffer();
		retString.append("******************************************************************************\n");
		retString.append("*                                  RIEPILOGO                                 *\n");
		retString.append("*                                                                            *\n");
		// Each count is padded to 38 columns with 'R', so the closing asterisk stays in column 78
		// and the box keeps its edge. Labels must keep their width.
		retString.append("* Totale dichiarazioni elaborate :     "+Util.formStr(38,_totali,'R')+"*\n");
		retString.append("* di cui:                                                                    *\n");
		retString.append("*   scartate per errori bloccanti:     "+Util.formStr(38,_scartati,'R')+"*\n");
		retString.append("*   con errori confermati        :     "+Util.formStr(38,_confermati,'R')+"*\n");
		retString.append("*   con segnalazione di anomalia :     "+Util.formStr(38,_segnalati,'R')+"*\n");
		retString.append("*   senza segnalazioni           :     "+Util.formStr(38,_corretti,'R')+"*\n");
		retString.append("*                                                                            *\n");
		retString.append("******************************************************************************\n");
		return retString;
	}
}
