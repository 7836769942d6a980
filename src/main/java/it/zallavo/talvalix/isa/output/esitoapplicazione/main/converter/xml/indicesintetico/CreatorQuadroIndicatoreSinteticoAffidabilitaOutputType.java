/*
 * Builds the synthetic indicator frame output by converting its two sections separately. The
 * reliability section goes through CreatorSezioneIndicatoriElementariAffidabilitaOutputType, which
 * converts each reliability indicator. The anomaly section goes through
 * CreatorSezioneIndicatoriElementariAnomaliaOutputType, which descends into groups and then single
 * indicators. Neither conversion reads the other's result, so the order of the two steps does not
 * change the output.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.indicesintetico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.QuadroIndicatoreSinteticoAffidabilitaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.SezioneIndicatoriElementariAffidabilitaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.SezioneIndicatoriElementariAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.QuadroIndicatoreSinteticoOutputType;

public class CreatorQuadroIndicatoreSinteticoAffidabilitaOutputType
{

	public QuadroIndicatoreSinteticoOutputType create(QuadroIndicatoreSinteticoAffidabilitaOutputBean quadroIndicatoreSinteticoAffidabilitaBean)
	{
		QuadroIndicatoreSinteticoOutputType quadroIndicatoreSinteticoOutputType = new QuadroIndicatoreSinteticoOutputType();
		// Each section bean goes straight to its creator, which reads its title at once, so a
		// frame missing either section throws NullPointerException.
		SezioneIndicatoriElementariAffidabilitaOutputBean sezioneIndAff = quadroIndicatoreSinteticoAffidabilitaBean.getSezioneIndicatoriElementariAffidabilita();
		CreatorSezioneIndicatoriElementariAffidabilitaOutputType creatorSezioneAffidabilita = new CreatorSezioneIndicatoriElementariAffidabilitaOutputType();
		quadroIndicatoreSinteticoOutputType.setSezioneIndicatoriAffidabilita(creatorSezioneAffidabilita.create(sezioneIndAff));
		SezioneIndicatoriElementariAnomaliaOutputBean sezioneIndAnom = quadroIndicatoreSinteticoAffidabilitaBean.getSezioneIndicatoriElementariAnomalia();
		CreatorSezioneIndicatoriElementariAnomaliaOutputType creatorSezioneAnomalia = new CreatorSezioneIndicatoriElementariAnomaliaOutputType();
		quadroIndicatoreSinteticoOutputType.setSezioneIndicatoriAnomalia(creatorSezioneAnomalia.create(sezioneIndAnom));
		return quadroIndicatoreSinteticoOutputType;
	}

}
