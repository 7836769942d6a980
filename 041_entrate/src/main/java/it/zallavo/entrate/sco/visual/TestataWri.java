/*
 * Writes the report heading: the print date, the supply type, the procedure version with its date,
 * and the name of the checked archive between double angle brackets. The fields are filled through
 * the setters; only the date on the first line is computed here.
 */
package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.generale2012.Util;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TestataWri implements WRIElement {
	private String _nomeArchivio;
	private String _tipoFornitura;
	private String _versione;
	private String _data;

	public StringBuffer createElementWri() {
		StringBuffer retString = new StringBuffer();

		// The printed date is today's date, in Italian long format, taken when this method is
		// called. The _data field is a separate value, shown after the version.
		final String data = DateFormat.getDateInstance(DateFormat.LONG, new Locale("it"))
				.format(Calendar.getInstance().getTime());

		// "Data:" goes through Util.formStr with width 69, so the date follows a fixed-width
		// label.
		retString.append(Util.formStr(69, "Data:", 'L') + " " + data + "\n");
		retString.append("Mod. " + _tipoFornitura + " - Procedura di Controllo delle Dichiarazioni\n");
		retString.append("Versione " + _versione + " del " + _data + "\n");

		retString.append("\n");
		retString.append("\n");
		retString.append("\n");

		retString.append("Elenco completo dei diagnostici relativi alla procedura di controllo\n");
		retString.append("dell'archivio:\n");
		retString.append("<<" + _nomeArchivio + ">>\n\n");

		return retString;
	}

	public String getData() {
		return _data;
	}

	public void setData(String data) {
		this._data = data;
	}

	public String getNome() {
		return _nomeArchivio;
	}

	public void setNome(String archivio) {
		this._nomeArchivio = archivio;
	}

	public String getTipo() {
		return _tipoFornitura;
	}

	public void setTipo(String fornitura) {
		this._tipoFornitura = fornitura;
	}

	public String getVersione() {
		return _versione;
	}

	public void setVersione(String versione) {
		this._versione = versione;
	}

}
