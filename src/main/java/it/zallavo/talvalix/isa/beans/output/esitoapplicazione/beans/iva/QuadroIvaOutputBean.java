/*
 * Holds a panel with an income type code, a title and an ordered list of sections, and renders
 * them as nested multi-line text by calling each section's toString in list order.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.iva;

import java.util.ArrayList;
import java.util.List;

public class QuadroIvaOutputBean {
		
	Integer tipoReddito;
	String titoloQuadro;
	List<SezioneIvaOutputBean> elencoSezioni = new ArrayList<SezioneIvaOutputBean>();
	
	
	
	public String getTitoloQuadro() {
		return titoloQuadro;
	}
	public void setTitoloQuadro(String titoloQuadro) {
		this.titoloQuadro = titoloQuadro;
	}
	public List<SezioneIvaOutputBean> getElencoSezioni() {
		return elencoSezioni;
	}
	public void setElencoSezioni(List<SezioneIvaOutputBean> elencoSezioni) {
		this.elencoSezioni = elencoSezioni;
	}
	
	public Integer getTipoReddito() {
		return tipoReddito;
	}
	public void setTipoReddito(Integer tipoReddito) {
		this.tipoReddito = tipoReddito;
	}

	/**
	 * Each section is followed by a newline; the leading space lines the list up under the header
	 * line.
	 */
	private String toStringListaSezioni(){
		StringBuffer str = new StringBuffer(" elencoSezioni [");
		for (SezioneIvaOutputBean sez: elencoSezioni){
			str.append(sez.toString());
			str.append("\n");
		}
		str.append("]");
		
		return str.toString();
	}
	
	@Override
	public String toString() {
		return "QuadroIvaOutputBean [ tipoReddito= " + tipoReddito + " titoloQuadro= " + titoloQuadro  + "\n" +toStringListaSezioni() + "]";
	}
	
	
}
