/*
 * Renders one declaration error: a severity marker derived from the return code, the field path as
 * nested tags, the field's description from Descrizioni, the wrapped message, and the declared and
 * corrected values when present. VisualStrategy fills the fields through these setters, called
 * reflectively.
 */
package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.generale2012.Util;

import java.util.StringTokenizer;

public class ErrorDocumentWri implements WRIElement {
	private Descrizioni _descVisual;
	private int ACCAPO=80;
	private String _campo="";
	private String _descrizione="";
	private int _rc;
	private String _valoreCalcolato="";
	private String _valoreDichiarato="";
	
	public ErrorDocumentWri(Descrizioni descVisual){
		_descVisual = descVisual;
	}
    public StringBuffer createElementWri() {
        // Return code 14 gives (***C), 8 gives (**), 4 gives (*); any other code, including 0 when
        // setRC is never called, gives (***).
        String descErrore="(***)";
        if (_rc == 14 )
            descErrore = "(***C)";
        else if (_rc == 8 )
            descErrore = "(**)";	
        else if ( _rc == 4 )
            descErrore = "(*)";

    	
    	StringBuffer retString = new StringBuffer();
    	StringTokenizer st = new StringTokenizer(_campo,".");
    	String percorsoTag="";
    	String descrizioneCampo = "";
    	// For campo "A.B.C" the path becomes "<A><B><C>" and descrizioneCampo ends as "C", the
    	// last token, which is the key for the description lookup.
    	while (st.hasMoreTokens()) {
    		descrizioneCampo = st.nextToken();
    		percorsoTag = percorsoTag + "<" + descrizioneCampo + ">";
    	}
    	retString.append(descErrore + "\n");
    	retString.append(percorsoTag + "\n");
    	// Needs a loaded Descrizioni: an unloaded one throws IllegalArgumentException, and a key
    	// that is not found prints an empty line.
    	retString.append(_descVisual.getDescrizione(descrizioneCampo) + "\n");
    	retString.append(Util.accapo(ACCAPO,_descrizione)+"\n");
    	if ( _valoreDichiarato.length() != 0 )
    		retString.append(" Valore dichiarato:" + _valoreDichiarato + "\n");
    	if ( _valoreCalcolato.length() != 0 )
    		retString.append(" Valore corretto:" + _valoreCalcolato + "\n");
    	retString.append("\n\n");
    	return retString;
    }
	public String getCampo() {
		return _campo;
	}
	public String getDescrizione() {
		return _descrizione;
	}
	public int getRC() {
		return _rc;
	}
	public String getValoreCalcolato() {
		return _valoreCalcolato;
	}
	public String getValoreDichiarato() {
		return _valoreDichiarato;
	}
	public void setCampo(String campo) {
		_campo = campo;
	}
	public void setDescrizione(String descrizione) {
		_descrizione = descrizione;
	}
	public void setRC(String rc) {
		// Non-numeric input throws NumberFormatException.
		_rc = Integer.parseInt(rc);
	}
	public void setValoreCalcolato(String calcolato) {
		_valoreCalcolato = calcolato;
	}
	public void setValoreDichiarato(String dichiarato) {
		_valoreDichiarato = dichiarato;
	}
}
