/*
 * Maps one anomaly indicator bean to its JAXB output type, copying code, name and score and
 * deriving an anomaly flag from whether a score is present.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.indicesintetico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.IndicatoreAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.IndicatoreAnomaliaOutputType;

import java.math.BigDecimal;

public class CreatorIndicatoriAnomaliaOutputType
{

	private static String SI = "SI";

	private static String NO = "NO";

	public IndicatoreAnomaliaOutputType create(IndicatoreAnomaliaOutputBean indicatoreAnomaliaOutputBean)
	{
		IndicatoreAnomaliaOutputType indicatoreAnomaliaType = new IndicatoreAnomaliaOutputType();
		indicatoreAnomaliaType.setCodice(indicatoreAnomaliaOutputBean.getCodice());
		indicatoreAnomaliaType.setNome(indicatoreAnomaliaOutputBean.getNome());
		indicatoreAnomaliaType.setAnomalia(isPresenteAnomalia(indicatoreAnomaliaOutputBean.getPunteggio()));
		// As for reliability indicators, the detail reference is the indicator code itself.
		indicatoreAnomaliaType.setRiferimentoDettaglio(indicatoreAnomaliaOutputBean.getCodice());
		indicatoreAnomaliaType.setPunteggio(indicatoreAnomaliaOutputBean.getPunteggio());
		return indicatoreAnomaliaType;
	}

	/**
	 * Only null-ness counts: a score of zero or below still gives SI, and only a missing score
	 * gives NO.
	 */
	private String isPresenteAnomalia(BigDecimal punteggio)
	{
		if(punteggio != null)
			return SI;
		return NO;
	}
}
