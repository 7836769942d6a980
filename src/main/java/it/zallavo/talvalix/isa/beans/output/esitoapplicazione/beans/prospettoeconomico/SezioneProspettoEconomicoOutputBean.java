/*
 * One section of the economic statement table: a title and the ordered variables it lists. Its
 * text form is used inside the parent table's toString.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico;

import java.util.ArrayList;
import java.util.List;

/** Bean contenente gli elementi di una sezione del quadro del prospetto economico.
 */
public class SezioneProspettoEconomicoOutputBean {

	String titoloSezione;
	List<VariabileProspettoEconomicoOutputBean> listaVariabili;
	
	/**
	 * Starts with an empty variable list, so getListaVariabili returns a list ready for add calls
	 * until setListaVariabili replaces it.
	 */
	public SezioneProspettoEconomicoOutputBean()
	{
		this.listaVariabili = new ArrayList<VariabileProspettoEconomicoOutputBean>();
	}
	
	
	//Getter e setter
	
	public String getTitoloSezione()
	{
		return titoloSezione;
	}
	
	public void setTitoloSezione(String titoloSezione)
	{
		this.titoloSezione = titoloSezione;
	}
	
	public List<VariabileProspettoEconomicoOutputBean> getListaVariabili()
	{
		return listaVariabili;
	}
	
	public void setListaVariabili(List<VariabileProspettoEconomicoOutputBean> listaVariabili)
	{
		this.listaVariabili = listaVariabili;
	}
	
	private String toStringListaVariabili()
	{
		StringBuffer str = new StringBuffer(" listaVariabili [");
		// Each variable prints on its own line. A null list set through the setter makes this loop
		// throw a NullPointerException.
		for (VariabileProspettoEconomicoOutputBean var : this.listaVariabili)
		{
			str.append(var.toString());
			str.append("\n");
		}
		str.append("]");
		return str.toString();
	}

	@Override
	public String toString() {
		return "SezioneProspettoEconomicoOutputBean [ titoloSezione= " + titoloSezione + "\n" + toStringListaVariabili() + "]";
	}
	
	
}
