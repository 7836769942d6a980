/*
 * Configuration that holds indicator detail beans, quadri and a list of instruction strings. It
 * offers lookups by position, by trimmed indicator code and by quadro title. Each lookup scans the
 * lists the setters last stored.
 */
package it.zallavo.talvalix.isa.beans.preparazionecalcolo;

import java.util.ArrayList;
import java.util.List;

public class ConfigurazioneBean   {

  List<DettaglioIndicatoreBean> listaDettaglioIndicatori;
  List<QuadroBean> listaQuadri = new ArrayList<QuadroBean>();
  
  /**
   * Starts as null, while the two lists above start empty. It is also left out of toString.
   */
  List<String> listaIstruzioniSpecifico;
  
  public ConfigurazioneBean()
  {
	  listaDettaglioIndicatori = new ArrayList<DettaglioIndicatoreBean>();
  }

public List<QuadroBean> getListaQuadri() {
	return listaQuadri;
}
public void setListaQuadri(List<QuadroBean> listaQuadri) {
	this.listaQuadri = listaQuadri;
}

public List<DettaglioIndicatoreBean> getListaDettaglioIndicatori() {
	return listaDettaglioIndicatori;
}
public void setListaDettaglioIndicatori(List<DettaglioIndicatoreBean> listaDettaglioIndicatori) {
	this.listaDettaglioIndicatori = listaDettaglioIndicatori;
}
	/**
	 * Delegates to List.get, so an index outside 0 to size-1 throws IndexOutOfBoundsException.
	 */
	public DettaglioIndicatoreBean getDettaglioIndicatore(int indice) {
		return listaDettaglioIndicatori.get(indice);
	}


	/**
	 * Scans linearly and collects every entry whose code, trimmed, equals codice; codice itself is
	 * not trimmed. For entries "A1 ", "A1" and "B2" with codice "A1", the result holds the first
	 * two, in list order. It returns a new list, which is empty when nothing matches. An entry
	 * with a null code throws NullPointerException.
	 */
	public List<DettaglioIndicatoreBean> getDettaglioIndicatoreByCodice(String codice) {
		
		List<DettaglioIndicatoreBean> out = new ArrayList<DettaglioIndicatoreBean>();
		
		for (DettaglioIndicatoreBean dettaglioIndicatoreBean : listaDettaglioIndicatori) {
			if(dettaglioIndicatoreBean.getCodiceIndicatore().trim().equals(codice))
			{
				out.add(dettaglioIndicatoreBean);
			}
		}
		
		return out;
	}
	/**
	 * Returns the first quadro whose title equals nomeQuadro, or null if none does. Later quadri
	 * with the same title are never returned, and a null nomeQuadro throws NullPointerException.
	 */
	public QuadroBean getQuadroByName(String nomeQuadro) {
		
		for (QuadroBean quadro : listaQuadri) {
				if(nomeQuadro.equals(quadro.getTitoloQuadro()))
				{
					return quadro;
				}
		}
		return null;
		
	}


@Override
public String toString() {
	return "ConfigurazioneBean [listaDettaglioIndicatori=" + listaDettaglioIndicatori + ", listaQuadri="
			+ listaQuadri + "]";
}

public List<String> getListaIstruzioniSpecifico() {
	return listaIstruzioniSpecifico;
}

public void setListaIstruzioniSpecifico(List<String> listaIstruzioniSpecifico) {
	this.listaIstruzioniSpecifico = listaIstruzioniSpecifico;
}

}
