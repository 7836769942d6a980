package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Write: scrive la descrizione dell'errore che scarta l'intera fornitura
 *
 */
public class ErrorFornituraWri implements WRIElement {
	private int ACCAPO = 80;
	private String _descrizione = "";
	private String _linea = "";
	
	/**
	 * Default constructor
	 */
	public ErrorFornituraWri() {
		// empty
	}
	/**
	 * Write the message into the output stream
	 */
	public StringBuffer createElementWri(){
		// The (****) marker always means the whole supply was rejected, as the legend explains.
		String descErrore = "(****)";
		StringBuffer retString = new StringBuffer();
		retString.append(descErrore+"\n");
		retString.append(Util.accapo(ACCAPO,_descrizione)+"\n");
		// The line comes from the caller and is printed unchanged.
		retString.append("Errore nella linea: "+_linea+"\n");
		retString.append("\n\n");
		return retString;
	}
	/**
	 * Retrieve the description
	 * @return the description
	 */
	public String getDescrizione() {
		return _descrizione;
	}
	/**
	 * Retrieve the line
	 * @return the line
	 */
	public String getLinea() {
		return _linea;
	}
	/**
	 * Take the description
	 * @param descrizione the descrizione to set
	 */
	public void setDescrizione(String descrizione) {
		this._descrizione = descrizione;
	}	
	/**
	 * Take the line
	 * @param linea the linea to set
	 */
	public void setLinea(String linea) {
		this._linea = linea;
	}	

}
