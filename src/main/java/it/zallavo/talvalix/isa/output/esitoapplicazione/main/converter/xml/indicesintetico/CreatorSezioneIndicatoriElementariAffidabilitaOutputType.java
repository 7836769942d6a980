/*
 * Converts the reliability section bean into its JAXB type by copying the section title, then
 * converting every indicator in the section's list through CreatorIndicatoriAffidabilitaOutputType
 * and appending the results in the same order.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.indicesintetico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.IndicatoreAffidabilitaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.SezioneIndicatoriElementariAffidabilitaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.SezioneIndicatoriAffidabilitaOutputType;

public class CreatorSezioneIndicatoriElementariAffidabilitaOutputType 
{

	public SezioneIndicatoriAffidabilitaOutputType create (SezioneIndicatoriElementariAffidabilitaOutputBean sezioneIndicatoriElementariAffidabilitaOutputBean)
	{
		SezioneIndicatoriAffidabilitaOutputType sezioniOutputType = new SezioneIndicatoriAffidabilitaOutputType();
		sezioniOutputType.setTitoloSezione(sezioneIndicatoriElementariAffidabilitaOutputBean.getTitoloSezione());
		// The creator holds no state, so building one per indicator gives the same result as
		// reusing one. An empty list leaves only the title set; a null list throws
		// NullPointerException.
		for(IndicatoreAffidabilitaOutputBean indicatoreAffidabilita : sezioneIndicatoriElementariAffidabilitaOutputBean.getListaIndicatoriAffidabilita())
		{
			CreatorIndicatoriAffidabilitaOutputType creatorIndicatore = new CreatorIndicatoriAffidabilitaOutputType();
			sezioniOutputType.getIndicatoreSinteticoAffidabilita().add(creatorIndicatore.create(indicatoreAffidabilita));
		}
		return sezioniOutputType;	
	}
}
