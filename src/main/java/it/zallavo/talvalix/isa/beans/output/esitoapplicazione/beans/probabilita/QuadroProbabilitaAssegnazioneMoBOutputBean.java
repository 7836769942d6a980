/*
 * Pairs a table title with the ordered list of MoB probability entries shown under it, and renders
 * both as text for logging.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.probabilita;

import java.util.ArrayList;
import java.util.List;

/** Bean contenente gli elementi del quadro di probabilità di assegnazione MoB.
 */
public class QuadroProbabilitaAssegnazioneMoBOutputBean {
	
	String titoloQuadro;
	List<ProbabilitaAssegnazioneMobOutputBean> probabilitaAssegnazioneMobBean;
	
	/**
	 * Starts with an empty list so callers can add entries through the getter without a null
	 * check.
	 */
	public QuadroProbabilitaAssegnazioneMoBOutputBean()
	{
		this.probabilitaAssegnazioneMobBean = new ArrayList<ProbabilitaAssegnazioneMobOutputBean>();
	}
	
	public String getTitoloQuadro()
	{
		return titoloQuadro;
	}
	
	public void setTitoloQuadro(String titoloQuadro)
	{
		this.titoloQuadro = titoloQuadro;
	}
	
	/**
	 * Returns the held list itself, so additions made through it change this bean.
	 */
	public List<ProbabilitaAssegnazioneMobOutputBean> getProbabilitaAssegnazioneMobBean()
	{
		return probabilitaAssegnazioneMobBean;
	}
	
	public void setProbabilitaAssegnazioneMobBean(List<ProbabilitaAssegnazioneMobOutputBean> probabilitaAssegnazioneMobBean)
	{
		this.probabilitaAssegnazioneMobBean = probabilitaAssegnazioneMobBean;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("QuadroProbabilitaAssegnazioneMoBOutputBean [");
		sb.append(" titoloQuadro= ");
		sb.append(this.titoloQuadro);
		sb.append(" probabilitaAssegnazioneMobBean= ");
		// Each entry's toString is followed by a newline. If the setter has replaced the list with
		// null, this loop throws.
		for (ProbabilitaAssegnazioneMobOutputBean prob : this.probabilitaAssegnazioneMobBean )
		{
			sb.append(prob.toString());
			sb.append("\n");
		}
		
		sb.append("]");
		return sb.toString();
	}	
	
}
