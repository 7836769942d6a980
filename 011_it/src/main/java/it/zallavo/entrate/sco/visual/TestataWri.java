/*
 * Renders the report header: today's date, the model type, the procedure version with its own
 * date, and the archive name. VisualStrategy fills the four fields through reflective setters
 * before the header is rendered.
 */
package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.generale2012.Util;

import java.util.Locale;

public class TestataWri implements WRIElement {
	private String _nomeArchivio;
	private String _tipoFornitura;
	private String _versione;
	private String _data;
	
	
	
	public TestataWri(){
		
	}
	
    public StringBuffer createElementWri() {
	    String data;
	
	    StringBuffer retString = new StringBuffer();
	
	    // The printed date is the current system date in Italian long form; _data is a separate
	    // value shown only after the version.
	    data = java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG,new Locale("it")).format(java.util.Calendar.getInstance().getTime());
		
		// Util.formStr brings the label to width 69 before the date is added.
		retString.append(Util.formStr(69,"Data:",'L') + " " + data + "\n");
	    retString.append("Mod. " + _tipoFornitura + " - Procedura di Controllo delle Dichiarazioni\n");
	    retString.append("Versione " + _versione + " del " + _data + "\n");
	    retString.append("\n");
	    retString.append("\n");
	    retString.append("\n");
	    retString.append("Elenco completo dei diagnostici relativi alla procedura di controllo\n");
	    retString.append("dell'archivio:\n");
	    retString.append("<<"+_nomeArchivio+">>\n\n");
	    return retString;
    }
	public String getData() {
		return _data;
	}
	public void setData(String data) {
		_data = data;
	}
	public String getNome() {
		return _nomeArchivio;
	}
	public void setNome(String archivio) {
		_nomeArchivio = archivio;
	}
	public String getTipo() {
		return _tipoFornitura;
	}
	public void setTipo(String fornitura) {
		_tipoFornitura = fornitura;
	}
	public String getVersione() {
		return _versione;
	}
	public void setVersione(String versione) {
		_versione = versione;
	}
}
