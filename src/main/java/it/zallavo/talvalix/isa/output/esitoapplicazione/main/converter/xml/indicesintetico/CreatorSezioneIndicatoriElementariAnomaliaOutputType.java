/*
 * Converts the anomaly section bean into its JAXB type, copying the title and turning each group
 * into a group output type via CreatorGruppoIndicatoriAnomaliaOutputType, which converts the
 * group's own indicators. The output thus keeps the section, group, indicator nesting of the
 * input.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.indicesintetico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.GruppoIndicatoriAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.SezioneIndicatoriElementariAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.SezioneIndicatoriAnomaliaOutputType;

public class CreatorSezioneIndicatoriElementariAnomaliaOutputType 
{
	
	public SezioneIndicatoriAnomaliaOutputType create (SezioneIndicatoriElementariAnomaliaOutputBean sezioniAnomaliaOutputBean)
	{
		SezioneIndicatoriAnomaliaOutputType sezioniAnomaliaOutputType = new SezioneIndicatoriAnomaliaOutputType();
		sezioniAnomaliaOutputType.setTitoloSezione(sezioniAnomaliaOutputBean.getTitoloSezione());		
		// Groups keep their input order; an empty group list leaves only the title set.
		for(GruppoIndicatoriAnomaliaOutputBean gruppoIndicatoriAnomalia : sezioniAnomaliaOutputBean.getElencoGruppiIndicatori()) {
			CreatorGruppoIndicatoriAnomaliaOutputType creatorGruppo = new CreatorGruppoIndicatoriAnomaliaOutputType();
			sezioniAnomaliaOutputType.getGruppoIndicatoriAnomalia().add(creatorGruppo.create(gruppoIndicatoriAnomalia));
		}
		return sezioniAnomaliaOutputType;
	}

}
