/*
 * Formats one diagnostic entry for a declaration: a severity marker taken from the return code,
 * the dotted field path shown as nested tags, the Descrizioni text for the path's last segment,
 * the message wrapped at ACCAPO columns, and the declared and corrected values when present.
 * Setters fill the fields before createElementWri reads them.
 */
package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.generale2012.Util;

import java.util.StringTokenizer;

/**
 * Metodo per la scrittura sull'outputStream del report
 *
 */
public class ErrorDocumentWri implements WRIElement {
	private Descrizioni _descVisual;
    private int ACCAPO = 80;
    private String _campo = "";
    private String _descrizione = "";
    private int _rc;
    private String _valoreCalcolato = "";
    private String _valoreDichiarato = "";
    
    /**
     * Construct a new ErrorDocumentWri with Descrizioni
     * @param descrizioni
     * 		Descrizione
     */
    public ErrorDocumentWri(Descrizioni descrizioni){
    	_descVisual = descrizioni;
    }
    /**
     * Write the message into the output stream
     */
    public StringBuffer createElementWri(){
        
        // Return code 14 gives (***C), 8 gives (**) and 4 gives (*); any other value, including
        // the default 0 when setRC was never called, falls through to (***).
        String descErrore = "(***)";
        if(_rc == 14){
       	 descErrore = "(***C)";
        }else if(_rc == 8){
       	 descErrore = "(**)";
        }else if(_rc == 4){
       	 descErrore = "(*)";
        }
        StringBuffer retString = new StringBuffer();
        // For the field "Quadro.Rigo.Col" the loop builds "<Quadro><Rigo><Col>" and leaves
        // descrizioneCampo as "Col", the key looked up in Descrizioni; an empty field leaves both
        // strings empty.
        StringTokenizer st = new StringTokenizer(_campo, ".");
        String percorsoTag = "";
        String descrizioneCampo = "";
        while(st.hasMoreTokens()) {
       	 descrizioneCampo = st.nextToken();
       	 percorsoTag+=("<"+descrizioneCampo+">");
        }
        retString.append(descErrore+"\n");
        retString.append(percorsoTag+"\n");
        retString.append(_descVisual.getDescrizione(descrizioneCampo)+"\n");
        retString.append(Util.accapo(ACCAPO,_descrizione)+"\n");
        // The value fields start as empty strings, so values that were never set are left out of
        // the entry.
        if(_valoreDichiarato.length()!=0)
       	 retString.append(" Valore dichiarato:"+_valoreDichiarato+"\n");
        if(_valoreCalcolato.length()!=0)
       	 retString.append(" Valore corretto:"+_valoreCalcolato+"\n");
        retString.append("\n\n");
        return retString;
   }
   public String getCampo(){
   	return _campo;
    }
    public String getDescrizione(){
   	 return _descrizione;
    }
    public int getRC(){
   	 return _rc;
    }
    public String getValoreCalcolato(){
   	 return _valoreCalcolato;
    }
    public String getValoreDichiarato(){
   	 return _valoreDichiarato;
    }
    public void setCampo(String campo){
   	 _campo = campo;
    }
    public void setDescrizione(String descrizione) {
   	 _descrizione = descrizione;
    }
    /**
     * A non-numeric code makes parseInt throw NumberFormatException.
     */
    public void setRC(String rc){
   	 _rc = Integer.parseInt(rc);
    }
    public void setValoreCalcolato(String calcolato){
   	 _valoreCalcolato = calcolato;
    }
    public void setValoreDichiarato(String dichiarato){
   	 _valoreDichiarato = dichiarato;
    }
}
