/*
 * Pairs a TipoFormato with a DescrizioneFormato for a field; both stay null until set. Model
 * refers to one of these through its formato property.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

import it.mef.talvalix.isa.a2019.lib.formati.DescrizioneFormato;
import it.mef.talvalix.isa.a2019.lib.formati.TipoFormato;

public class Formato {
	private TipoFormato tipoFormato;
	private DescrizioneFormato descrizioneFormato;

	public TipoFormato getTipoFormato() {
		return tipoFormato;
	}

	public void setTipoFormato(TipoFormato tipoFormato) {
		this.tipoFormato = tipoFormato;
	}

	public DescrizioneFormato getDescrizioneFormato() {
		return descrizioneFormato;
	}

	public void setDescrizioneFormato(DescrizioneFormato descrizioneFormato) {
		this.descrizioneFormato = descrizioneFormato;
	}

}
