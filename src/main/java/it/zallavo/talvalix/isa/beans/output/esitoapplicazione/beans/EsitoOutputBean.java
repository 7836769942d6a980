/*
 * Holds the outcome that is marshalled as the XML root element esito: four section beans, a list
 * of indicator details and a string map. JAXB maps it through its public getter and setter pairs.
 * Each section becomes a child element named after its property. The indicator list is wrapped in
 * listaDettaglioIndicatori, with one dettaglioIndicatore per entry, and the map is left out of the
 * XML. toString builds a multi-line text of the sections followed by the indicator list, with each
 * entry rendered by its own toString.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.DettaglioIndicatoreOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.QuadroIndicatoreSinteticoAffidabilitaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.iva.QuadroIvaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.probabilita.QuadroProbabilitaAssegnazioneMoBOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.QuadroProspettoEconomicoOutputBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name="esito")
public class EsitoOutputBean {

	QuadroProspettoEconomicoOutputBean quadroProspettoEconomico;
	QuadroProbabilitaAssegnazioneMoBOutputBean quadroProbabilitaAssegnazioneMoB;
	QuadroIndicatoreSinteticoAffidabilitaOutputBean quadroIndicatoreSintetico;
	QuadroIvaOutputBean quadroIva;
	
	
	/**
	 * Starts as an empty list so callers can add entries and toString can iterate before any set;
	 * the setter replaces it, and passing null there makes toString throw when it loops.
	 */
	List<DettaglioIndicatoreOutputBean> listaDettaglioIndicatori = new ArrayList<DettaglioIndicatoreOutputBean>();
	
	Map<String, String> dati;
	
	public QuadroProspettoEconomicoOutputBean getQuadroProspettoEconomico() {
		return quadroProspettoEconomico;
	}
	public void setQuadroProspettoEconomico(QuadroProspettoEconomicoOutputBean quadroProspettoEconomico) {
		this.quadroProspettoEconomico = quadroProspettoEconomico;
	}
	public QuadroProbabilitaAssegnazioneMoBOutputBean getQuadroProbabilitaAssegnazioneMoB() {
		return quadroProbabilitaAssegnazioneMoB;
	}
	public void setQuadroProbabilitaAssegnazioneMoB(
			QuadroProbabilitaAssegnazioneMoBOutputBean quadroProbabilitaAssegnazioneMoB) {
		this.quadroProbabilitaAssegnazioneMoB = quadroProbabilitaAssegnazioneMoB;
	}
	public QuadroIndicatoreSinteticoAffidabilitaOutputBean getQuadroIndicatoreSintetico() {
		return quadroIndicatoreSintetico;
	}
	public void setQuadroIndicatoreSintetico(
			QuadroIndicatoreSinteticoAffidabilitaOutputBean quadroIndicatoreSintetico) {
		this.quadroIndicatoreSintetico = quadroIndicatoreSintetico;
	}
	public QuadroIvaOutputBean getQuadroIva() {
		return quadroIva;
	}

	public void setQuadroIva(QuadroIvaOutputBean quadroIva) {
		this.quadroIva = quadroIva;
	}

	/**
	 * Marked transient so the map stays available to Java callers but is never written to the
	 * marshalled XML.
	 */
	@XmlTransient
	public Map<String, String> getDati() {
		return dati;
	}

	public void setDati(Map<String, String> dati) {
		this.dati = dati;
	}

	@XmlElementWrapper(name="listaDettaglioIndicatori")
	@XmlElement(name="dettaglioIndicatore")
	public List<DettaglioIndicatoreOutputBean> getListaDettaglioIndicatori() {
		return listaDettaglioIndicatori;
	}

	public void setListaDettaglioIndicatori(List<DettaglioIndicatoreOutputBean> listaDettaglioIndicatori) {
		this.listaDettaglioIndicatori = listaDettaglioIndicatori;
	}
	
	/**
	 * Puts each entry on its own line between brackets; with an empty list the result is
	 * listaDettaglioIndicatori [, a newline and ].
	 */
	private String toStringListaIndicatori(){
		StringBuffer str = new StringBuffer("listaDettaglioIndicatori [");
		str.append("\n");
		for (DettaglioIndicatoreOutputBean ind : listaDettaglioIndicatori) {
			str.append(ind.toString());
			str.append("\n");
			
		}
		str.append("]");
		return str.toString();
	}
	
	@Override
	public String toString() {
		// Sections that were never set print as null through string concatenation.
		return "EsitoOutputBean [quadroProspettoEconomicoOutputBean= "+ quadroProspettoEconomico
				+ "\n quadroProbabilitaAssegnazioneMoB="+ quadroProbabilitaAssegnazioneMoB + "\n quadroIndicatoreSintetico= "+ quadroIndicatoreSintetico
				+ "\n quadroIva= " + quadroIva
				+ "\n" + toStringListaIndicatori() + 
				"]";
	}
	
	
	
}
