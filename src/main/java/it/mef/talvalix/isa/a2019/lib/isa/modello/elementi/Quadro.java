/*
 * Element holding an active flag, a TipologiaReddito, and never-null mutable lists of Titolo and
 * Sezione children that the getters return directly.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello.elementi;

import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;

import java.util.ArrayList;
import java.util.List;

public class Quadro extends AElementiBase {

	/**
	 * Primitive, so it reads false until setFormAttiva is called.
	 */
	private boolean formAttiva;

	private TipologiaReddito tipoReddito; // Tipologia reddito

	private List<Titolo> titoli = new ArrayList<>();

	private List<Sezione> sezioni = new ArrayList<>();

	public boolean getFormAttiva() {
		return formAttiva;
	}

	/**
	 * The Boolean argument is unboxed into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setFormAttiva(final Boolean formAttiva) {
		this.formAttiva = formAttiva;
	}

	public TipologiaReddito getTipoReddito() {
		return tipoReddito;
	}

	public void setTipoReddito(final TipologiaReddito tipoReddito) {
		this.tipoReddito = tipoReddito;
	}

	public List<Titolo> getTitoli() {
		return titoli;
	}

	public List<Sezione> getSezioni() {
		return sezioni;
	}

}
