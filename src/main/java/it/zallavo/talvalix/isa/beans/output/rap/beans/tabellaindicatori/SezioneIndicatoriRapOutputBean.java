/*
 * Section of the indicator table. It extends AbstractElencoIndicatoriRapOutputBean with a list of
 * subsections, which is its only added state.
 */
package it.zallavo.talvalix.isa.beans.output.rap.beans.tabellaindicatori;

import java.util.ArrayList;
import java.util.List;

public class SezioneIndicatoriRapOutputBean extends AbstractElencoIndicatoriRapOutputBean{

	public List<SottosezioneIndicatoriRapOutputBean> getListaSottosezioni() {
		return listaSottosezioni;
	}
	public void setListaSottosezioni(List<SottosezioneIndicatoriRapOutputBean> listaSottosezioni) {
		this.listaSottosezioni = listaSottosezioni;
	}
	/**
	 * Created as an empty ArrayList when the object is built, even though it is declared after its
	 * accessors. The getter returns the live list.
	 */
	List<SottosezioneIndicatoriRapOutputBean> listaSottosezioni = new ArrayList<SottosezioneIndicatoriRapOutputBean>();
	
	
}
