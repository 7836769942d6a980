/*
 * Groups Controllo checks under one income type; the list starts empty and callers fill it through
 * the live list returned by getListaControlli.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

import java.util.ArrayList;
import java.util.List;

public class Controlli {
	private TipologiaReddito tipoReddito;
	private List<Controllo> listaControlli;

	public Controlli(TipologiaReddito tipoReddito) {
		this.tipoReddito = tipoReddito;
		this.listaControlli = new ArrayList<>();
	}

	public TipologiaReddito getTipoReddito() {
		return tipoReddito;
	}

	public List<Controllo> getListaControlli() {
		return listaControlli;
	}

}
