/*
 * Holds a titled section of variables, one of the sections listed by QuadroIvaOutputBean, and
 * renders the title and each variable, one per line, into nested debug text.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.iva;

import java.util.ArrayList;
import java.util.List;

public class SezioneIvaOutputBean {
	
	String titoloSezione;
	List<VariabileIvaOutputBean> listaVariabili= new ArrayList<VariabileIvaOutputBean>();
	
			
	public String getTitoloSezione() {
		return titoloSezione;
	}


	public void setTitoloSezione(String titoloSezione) {
		this.titoloSezione = titoloSezione;
	}
	

	public List<VariabileIvaOutputBean> getListaVariabili() {
		return listaVariabili;
	}


	public void setListaVariabili(List<VariabileIvaOutputBean> listaVariabili) {
		this.listaVariabili = listaVariabili;
	}
	
	private String toStringListaVariabili(){
		StringBuffer str = new StringBuffer(" listaVariabili [");
		for (VariabileIvaOutputBean var: listaVariabili){
			str.append(var.toString());
			str.append("\n");
		}
		str.append("]");
		return str.toString();
	}

	/**
	 * With title "A" and variables v1 and v2, the result is "SezioneIvaOutputBean [ titoloSezione=
	 * A\n listaVariabili [v1\nv2\n]]".
	 */
	@Override
	public String toString() {
		return "SezioneIvaOutputBean [ titoloSezione= " + titoloSezione + "\n" +toStringListaVariabili() + "]";			
	}
	
	
}
