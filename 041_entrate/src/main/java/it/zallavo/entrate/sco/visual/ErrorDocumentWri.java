/*
 * Formats one diagnostic for a single document as a text block. The block holds a severity marker,
 * the field path, the field's description, the wrapped message and, when present, the declared and
 * corrected values. Callers fill the fields through the setters before calling createElementWri.
 */
package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.generale2012.Util;

import java.util.StringTokenizer;

public class ErrorDocumentWri implements WRIElement {
	private Descrizioni _descVisual;
	private int ACCAPO = 80;
	private String _campo = "";
	private String _descrizione = "";
	private int _rc;
	private String _valoreCalcolato = "";
	private String _valoreDichiarato = "";

	public ErrorDocumentWri(Descrizioni descVisual) {
		this._descVisual = descVisual;
	}

	public StringBuffer createElementWri() {
		// The return code picks the marker: 14 gives "(***C)", 8 gives "(**)" and 4 gives "(*)".
		// Any other value, including 0 when setRC was never called, keeps "(***)".
		String descErrore = "(***)";
		if (_rc == 14) {
			descErrore = "(***C)";
		} else if (_rc == 8) {
			descErrore = "(**)";
		} else if (_rc == 4) {
			descErrore = "(*)";
		}

		StringBuffer retString = new StringBuffer();

		StringTokenizer st = new StringTokenizer(_campo, ".");
		String percorsoTag = "";
		String descrizioneCampo = "";

		// Each dot-separated part of the field name becomes a tag, so "A.B.C" yields "<A><B><C>",
		// and the last part, "C", is the key for the description lookup. An empty name leaves both
		// the path and the key empty.
		while (st.hasMoreTokens()) {
			descrizioneCampo = st.nextToken();
			percorsoTag = percorsoTag + "<" + descrizioneCampo + ">";
		}

		retString.append(descErrore + "\n");
		retString.append(percorsoTag + "\n");
		retString.append(_descVisual.getDescrizione(descrizioneCampo) + "\n");

		retString.append(Util.accapo(ACCAPO, _descrizione) + "\n");

		// The declared and corrected values are each printed only when they are non-empty.
		if (_valoreDichiarato.length() != 0) {
			retString.append(" Valore dichiarato:" + _valoreDichiarato + "\n");
		}

		if (_valoreCalcolato.length() != 0) {
			retString.append(" Valore corretto:" + _valoreCalcolato + "\n");
		}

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
		// The code arrives as text, so a non-numeric string makes parseInt throw
		// NumberFormatException.
		_rc = Integer.parseInt(rc);
	}

	public void setValoreCalcolato(String calcolato) {
		_valoreCalcolato = calcolato;
	}

	public void setValoreDichiarato(String dichiarato) {
		_valoreDichiarato = dichiarato;
	}
}
