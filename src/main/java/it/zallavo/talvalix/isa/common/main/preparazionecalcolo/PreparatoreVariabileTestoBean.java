/*
 * Copies formula, progressive number, text and code from a text-variable type into a
 * VariabileTestoBean. Two constructors accept either the esito or the rap variant of the type and
 * each sets only its own field; prepara reads the esito field and preparaRAP the rap one. Each
 * method must therefore be called on an instance built with the matching constructor, since the
 * other field is null.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo;

import it.zallavo.talvalix.isa.beans.esito.VariabileTestoType;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileTestoBean;

/**
 * 
 *         Class che estrae i dati necessari alla costruzione del pdf dallo xml
 *         xml di esito attraverso le classi di esposizione dei quadri.
 */
public class PreparatoreVariabileTestoBean {

	VariabileTestoType variabileTestoType;
	it.zallavo.talvalix.isa.beans.rap.VariabileTestoType variabileTestoTypeRAP;

	public PreparatoreVariabileTestoBean(VariabileTestoType variabileTestoType) {
		this.variabileTestoType = variabileTestoType;
	}
	
	public PreparatoreVariabileTestoBean(it.zallavo.talvalix.isa.beans.rap.VariabileTestoType variabileTesto) {
		this.variabileTestoTypeRAP = variabileTesto;
	}

	public VariabileTestoBean prepara() {
		VariabileTestoBean out = new VariabileTestoBean();
		out.setFormula(variabileTestoType.getFormula());
		out.setProgressivo(variabileTestoType.getProgressivo());
		out.setTesto(variabileTestoType.getTesto());
		out.setCodice(variabileTestoType.getCodice());
		return out;
	}
	
	public VariabileTestoBean preparaRAP() {
		VariabileTestoBean out = new VariabileTestoBean();
		out.setFormula(variabileTestoTypeRAP.getFormula());
		out.setProgressivo(variabileTestoTypeRAP.getProgressivo());
		out.setTesto(variabileTestoTypeRAP.getTesto());
		out.setCodice(variabileTestoTypeRAP.getCodice());
		return out;
	}
}
