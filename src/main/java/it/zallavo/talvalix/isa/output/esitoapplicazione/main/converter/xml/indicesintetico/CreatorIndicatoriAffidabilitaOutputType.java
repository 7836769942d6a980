/*
 * Maps one reliability indicator bean to its JAXB output type field by field, with no conversion
 * of the values.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.indicesintetico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.IndicatoreAffidabilitaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.IndicatoreAffidabilitaOutputType;

public class CreatorIndicatoriAffidabilitaOutputType
{

	public IndicatoreAffidabilitaOutputType create(IndicatoreAffidabilitaOutputBean indicatoreAffidabilitaBean)
	{
		IndicatoreAffidabilitaOutputType indicatoreAffidabilitaType = new IndicatoreAffidabilitaOutputType();
		indicatoreAffidabilitaType.setCodice(indicatoreAffidabilitaBean.getCodice());
		indicatoreAffidabilitaType.setNome(indicatoreAffidabilitaBean.getNome());
		indicatoreAffidabilitaType.setPunteggio(indicatoreAffidabilitaBean.getPunteggio());
		// The detail reference reuses the indicator code rather than a separate value, so both
		// output fields always carry the same string: an indicator with code X gets X in each.
		indicatoreAffidabilitaType.setRiferimentoDettaglio(indicatoreAffidabilitaBean.getCodice());
		return indicatoreAffidabilitaType;
	}
}
