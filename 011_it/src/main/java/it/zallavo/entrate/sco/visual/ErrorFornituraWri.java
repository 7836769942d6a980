/*
 * Renders one supply-level error: the (****) marker, the message wrapped by Util.accapo at width
 * 80, and the offending line.
 */
package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.generale2012.Util;

public class ErrorFornituraWri implements WRIElement {
	private int ACCAPO=80;
	private String _descrizione="";
	private String _linea="";
	
	public ErrorFornituraWri(){
		
	}
	
	
    public StringBuffer createElementWri() {
        String descErrore="(****)";
    	
    	StringBuffer retString = new StringBuffer();
    	retString.append(descErrore + "\n");
    	retString.append(Util.accapo(ACCAPO,_descrizione)+"\n");
    	// Both fields start empty, so when the line is never set the text reads as an empty
    	// reference rather than null.
    	retString.append("Errore nella linea: "+_linea+"\n");
    	retString.append("\n\n");
    	return retString;
    }
	public String getDescrizione() {
		return _descrizione;
	}
	public String getLinea() {
		return _linea;
	}
	public void setDescrizione(String descrizione) {
		_descrizione = descrizione;
	}
	public void setLinea(String linea) {
		
		_linea = linea;
	}
}
