/*
 * Holds a titled section of anomaly indicators split into named groups, each group with its own
 * indicator list; toString walks the groups, and each group's toString walks its indicators,
 * giving one nested string.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori;

import java.util.ArrayList;
import java.util.List;

public class SezioneIndicatoriElementariAnomaliaOutputBean {
	
	String titoloSezione;

	// Lista di indicatori da rappresentare in forma tabellare (divisi per gruppi)
	List<GruppoIndicatoriAnomaliaOutputBean> elencoGruppiIndicatori = new ArrayList<GruppoIndicatoriAnomaliaOutputBean>();

	public String getTitoloSezione() {
		return titoloSezione;
	}

	public void setTitoloSezione(String titoloSezione) {
		this.titoloSezione = titoloSezione;
	}

	public List<GruppoIndicatoriAnomaliaOutputBean> getElencoGruppiIndicatori() {
		return elencoGruppiIndicatori;
	}

	public void setElencoGruppiIndicatori(List<GruppoIndicatoriAnomaliaOutputBean> elencoGruppiIndicatori) {
		this.elencoGruppiIndicatori = elencoGruppiIndicatori;
	}

	/**
	 * Appends each group's toString back to back; the default empty list yields
	 * "elencoGruppiIndicatori []", while a null list set through the setter makes this loop throw
	 * NullPointerException.
	 */
	private String toStringElencoGruppiIndicatori(){
		StringBuffer sb = new StringBuffer ("elencoGruppiIndicatori [");
		for (GruppoIndicatoriAnomaliaOutputBean ind : elencoGruppiIndicatori){
			sb.append(ind.toString());
		}
		sb.append("]");
		
		return sb.toString();
	}
	
	@Override
	public String toString() {
		// With title "S" and no groups the result is
		// "SezioneIndicatoriElementariAnomaliaOutputBean [ titolo= SelencoGruppiIndicatori []".
		return "SezioneIndicatoriElementariAnomaliaOutputBean [ "
				+ "titolo= " + titoloSezione
				+ toStringElencoGruppiIndicatori();
	}



	
}
