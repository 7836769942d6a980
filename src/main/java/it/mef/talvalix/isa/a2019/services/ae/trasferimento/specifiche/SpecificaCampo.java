/*
 * Holds a field code, a Model, an Adattamento and an optional value, all set only by the
 * constructors and exposed through getters with no setters.
 */
package it.mef.talvalix.isa.a2019.services.ae.trasferimento.specifiche;

import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.Adattamento;

public class SpecificaCampo {

	private String codice;
	private Model model;
	private Object valore;
	private Adattamento adattamento;

	/**
	 * valore is left null here.
	 */
	public SpecificaCampo(String codice, Model model, Adattamento adattamento) {
		this.codice = codice;
		this.model = model;
		this.adattamento = adattamento;
	}
	
	/**
	 * Delegates with a null code, so getCodice returns null for instances built with this
	 * constructor.
	 */
	public SpecificaCampo(Model model, Adattamento adattamento, Object valore) {
		this(null, model, adattamento);
		this.valore = valore;
	}
	
	public String getCodice() {
		return codice;
	}

	public Object getValore() {
		return valore;
	}

	public Adattamento getAdattamento() {
		return adattamento;
	}

	public Model getModel() {
		return model;
	}

}
