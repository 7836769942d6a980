/*
 * Extends the shared variable bean with a name and a list of indicator warning strings, and prints
 * these together with the inherited codice, valore and valoreFormattato fields in toString.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.iva;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.VariabileOutputBean;

import java.util.ArrayList;
import java.util.List;

public class VariabileIvaOutputBean extends VariabileOutputBean{
	
	String nome;
	/**
	 * Starts empty; the getter returns this live list, so callers add warnings to it in place.
	 */
	List<String> segnalazioneIndicatore = new ArrayList<String>();
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	
	public List<String> getSegnalazioneIndicatore() {
		return segnalazioneIndicatore;
	}
	public void setSegnalazioneIndicatore(List<String> segnalazioneIndicatore) {
		this.segnalazioneIndicatore = segnalazioneIndicatore;
	}
	@Override
	public String toString() {
		return "VariabileIvaOutputBean [nome=" + nome + ", segnalazioneIndicatore=" + segnalazioneIndicatore
				+ ", codice=" + codice + ", valore=" + valore + ", valoreFormattato=" + valoreFormattato + "]";
	}
	
	
}
