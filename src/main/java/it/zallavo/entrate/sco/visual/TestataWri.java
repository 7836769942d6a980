package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.generale2012.Util;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Write: scrive la testata del report
 *
 */
public class TestataWri implements WRIElement {
	private String _nomeArchivio;
	private String _tipoFornitura;
	private String _versione;
	private String _data;
	
	/**
	 * Default constructor
	 */
	public TestataWri() {
		//empty
	}
	/**
	 * Write the message into the output stream
	 */
	public StringBuffer createElementWri(){
		StringBuffer retString = new StringBuffer();
		
		// A long Italian date is used, with today's date at the moment of writing, not the date
		// field.
		DateFormat oDateFormat = DateFormat.getDateInstance(DateFormat.LONG, new Locale("it"));
		String data = oDateFormat.format(Calendar.getInstance().getTime());
		// The label is padded to 69 columns with 'L', so the date starts at column 71.
		retString.append(Util.formStr(69,"Data:",'L')+" "+data+"\n");

		retString.append("Mod. " + _tipoFornitura+" - Procedura di Controllo delle Dichiarazioni\n");
		// _data is the version date, separate from the print date above.
		retString.append("Versione "+_versione+" del "+_data+"\n");
		retString.append("\n");
		retString.append("\n");
		retString.append("\n");
		retString.append("Elenco completo dei diagnostici relativi alla procedura di controllo\n");
		retString.append("dell'archivio:\n");
		// The archive name is placed between double angle brackets.
		retString.append("<<"+_nomeArchivio+">>\n\n");
		return retString;
	}
	/**
	 * Retrieves the data
	 *
	 * @return the data
	 */
	public String getData() {
		return _data;
	}
	/**
	 * Takes the data
	 *
	 * @param data the data to set
	 */
	public void setData(String data) {
		this._data = data;
	}	
	/**
	 * Retrieves the name 
	 *
	 * @return the name 
	 */
	public String getNome() {
		return _nomeArchivio;
	}
	/**
	 * Take the name
	 *
	 * @param archivio the name  to set
	 */
	public void setNome(String archivio) {
		this._nomeArchivio = archivio;
	}	
	/**
	 * Retrieves the tipo
	 *
	 * @return the tipo
	 */
	public String getTipo() {
		return _tipoFornitura;
	}
	/**
	 * Take the tipo
	 *
	 * @param fornitura the tipo to set
	 */
	public void setTipo(String fornitura) {
		this._tipoFornitura = fornitura;
	}	
	/**
	 * Retrieves the versione
	 *
	 * @return the versione
	 */
	public String getVersione() {
		return _versione;
	}
	/**
	 * Take the versione 
	 *
	 * @param versione he versione to set
	 */
	public void setVersione(String versione) {
		this._versione = versione;
	}	
}
