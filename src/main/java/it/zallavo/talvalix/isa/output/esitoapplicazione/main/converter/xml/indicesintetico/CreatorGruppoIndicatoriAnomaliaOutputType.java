/*
 * Converts one anomaly indicator group bean into its JAXB output type by copying the group name
 * and converting each indicator in the group's list, in list order, through a fresh
 * CreatorIndicatoriAnomaliaOutputType.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.indicesintetico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.GruppoIndicatoriAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.IndicatoreAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.GruppoIndicatoriElementariAnomaliaOutputType;

public class CreatorGruppoIndicatoriAnomaliaOutputType
{

	public GruppoIndicatoriElementariAnomaliaOutputType create(GruppoIndicatoriAnomaliaOutputBean gruppoIndicatoriAnomalia)
	{
		GruppoIndicatoriElementariAnomaliaOutputType gruppoIndicatoriAnomaliaOutputType = new GruppoIndicatoriElementariAnomaliaOutputType();
		gruppoIndicatoriAnomaliaOutputType.setNomeGruppo(gruppoIndicatoriAnomalia.getNomeGruppo());
		// The bean's list is iterated directly, so an empty list yields a named group with no
		// indicators and a null list throws NullPointerException; results are appended through the
		// list the getter returns.
		for(IndicatoreAnomaliaOutputBean indicatoriAnomalia : gruppoIndicatoriAnomalia.getListaIndicatoriAnomalia()) {
			CreatorIndicatoriAnomaliaOutputType creatorIndicatoriAnomaliaOutputType = new CreatorIndicatoriAnomaliaOutputType();
			gruppoIndicatoriAnomaliaOutputType.getIndicatoreSinteticoAnomalia().add(creatorIndicatoriAnomaliaOutputType.create(indicatoriAnomalia));
		}
		return gruppoIndicatoriAnomaliaOutputType;
	}

}
