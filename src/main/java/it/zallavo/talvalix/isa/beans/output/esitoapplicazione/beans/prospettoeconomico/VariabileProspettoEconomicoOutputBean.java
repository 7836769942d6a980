/*
 * A row of the economic statement table that adds a display name and a list of indicator notes to
 * the inherited codice and value fields.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.VariabileOutputBean;

import java.util.ArrayList;
import java.util.List;

/** Bean contenente una variabile del quadro del prospetto economico.
 */
public class VariabileProspettoEconomicoOutputBean extends VariabileOutputBean{


	@Override
	public String toString() {
		// codice, valore and valoreFormattato are inherited fields, printed alongside this class's
		// own.
		return "VariabileProspettoEconomicoOutputBean [nome=" + nome
				+ ", segnalazioneIndicatore=" + segnalazioneIndicatore + ", codice="
				+ codice + ", valore=" + valore + ", valoreFormattato="
				+ valoreFormattato + "]";
	}

	String nome;
	List<String> segnalazioneIndicatore;
	
	public VariabileProspettoEconomicoOutputBean()
	{
		super();
		// The notes list starts empty so callers can append to it through
		// getSegnalazioneIndicatore.
		this.segnalazioneIndicatore = new ArrayList<String>();
	}
	
	public String getNome()
	{
		return nome;
	}
	
	public void setNome(String nome)
	{
		this.nome = nome;
	}

	public List<String> getSegnalazioneIndicatore()
	{
		return segnalazioneIndicatore;
	}

	public void setSegnalazioneIndicatore(List<String> segnalazione)
	{
		this.segnalazioneIndicatore = segnalazione;
	}
}
