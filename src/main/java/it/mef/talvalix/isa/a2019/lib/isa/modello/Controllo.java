/*
 * Mutable holder for one check: an error code, a GENERALE or SPECIFICO scope, a message, an
 * optional formula and lists of quadri and campi.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

import java.util.ArrayList;
import java.util.List;

public class Controllo {
	private String codiceErrore;
	private TipologiaAmbitoControllo ambito;
	private String messaggio;
	/**
	 * Both lists are created empty and have no setters, so callers add entries through the
	 * getters, which return the lists themselves.
	 */
	private List<String> listaQuadri = new ArrayList<>();
	private List<String> listaCampi = new ArrayList<>();
	private String formula;

	public String getCodiceErrore() {
		return codiceErrore;
	}

	public void setCodiceErrore(String codiceErrore) {
		this.codiceErrore = codiceErrore;
	}

	public TipologiaAmbitoControllo getAmbito() {
		return ambito;
	}

	public void setAmbito(TipologiaAmbitoControllo ambito) {
		this.ambito = ambito;
	}

	public String getMessaggio() {
		return messaggio;
	}

	public void setMessaggio(String messaggio) {
		this.messaggio = messaggio;
	}

	public List<String> getListaQuadri() {
		return listaQuadri;
	}

	public List<String> getListaCampi() {
		return listaCampi;
	}
	
	public String getFormula() {
		return formula;
	}
	
	public void setFormula(String formula) {
		this.formula = formula;
	}

}
