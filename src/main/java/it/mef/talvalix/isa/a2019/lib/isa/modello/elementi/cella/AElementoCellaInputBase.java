/*
 * Abstract base for cell input elements: each instance owns one Model, to which the codice getter
 * and setter delegate, plus a nullable output flag.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello.elementi.cella;

import it.mef.talvalix.isa.a2019.lib.isa.modello.IModel;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.elementi.IOutput;

public abstract class AElementoCellaInputBase extends AElementoCellaBase implements IModel,
		IOutput {

	/**
	 * Created per instance, so getModel never returns null, and setCodice changes show up through
	 * it.
	 */
	private Model model = new Model();

	/**
	 * Boxed and unset by default, so getOutput returns null until setOutput is called.
	 */
	private Boolean output;

	public String getCodice() {
		return model.getCodice();
	}

	public void setCodice(final String codice) {
		this.model.setCodice(codice);
	}
	
	@Override
	public Model getModel() {
		return this.model;
	}
	
	@Override
	public Boolean getOutput() {
		return this.output;
	}

	public void setOutput(final Boolean output) {
		this.output = output;
	}

}
