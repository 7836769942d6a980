/*
 * Top level of the economic statement table: an income type, a title and an ordered list of
 * sections, each holding its own variables. toString walks this tree, so one call prints the
 * sections and their variables.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico;

import java.util.ArrayList;
import java.util.List;

/** Bean contenente gli elementi del quadro del prospetto economico.
 */
public class QuadroProspettoEconomicoOutputBean {

	Integer tipoReddito;
	String titoloQuadro;
	List<SezioneProspettoEconomicoOutputBean> elencoSezioni;
	
	/**
	 * The section list starts empty so sections can be added through getElencoSezioni.
	 */
	public QuadroProspettoEconomicoOutputBean()
	{
		this.elencoSezioni = new ArrayList<SezioneProspettoEconomicoOutputBean>();
	}
	
	public String getTitoloQuadro()
	{
		return titoloQuadro;
	}
	
	public void setTitoloQuadro(String titoloQuadro)
	{
		this.titoloQuadro = titoloQuadro;
	}
	
	public List<SezioneProspettoEconomicoOutputBean> getElencoSezioni()
	{
		return elencoSezioni;
	}
	
	public void setElencoSezioni(List<SezioneProspettoEconomicoOutputBean> elencoSezioni)
	{
		this.elencoSezioni = elencoSezioni;
	}

	public Integer getTipoReddito() {
		return tipoReddito;
	}

	public void setTipoReddito(Integer tipoReddito) {
		this.tipoReddito = tipoReddito;
	}
	
	private String toStringListaSezioni()
	{
		StringBuffer str = new StringBuffer(" elencoSezioni [");
		// Sections are printed in list order, one per line, each through its own toString.
		for (SezioneProspettoEconomicoOutputBean sez : this.elencoSezioni){
			str.append(sez.toString());
			str.append("\n");
		}
		str.append("]");
		return str.toString();
	}
	
	
	@Override
	public String toString() {
		return "QuadroProspettoEconomicoOutputBean [ tipoReddito= " + tipoReddito + " titoloQuadro= " + titoloQuadro + "\n" + toStringListaSezioni() + "]";
	}
	
	
}
