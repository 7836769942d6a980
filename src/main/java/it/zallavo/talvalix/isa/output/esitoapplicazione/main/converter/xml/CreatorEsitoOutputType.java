/*
 * Builds the EsitoOutputType by handing each of the bean's three quadri to its own creator and
 * setting the result on the matching field. The three quadri are prospetto economico, probabilità
 * assegnazione MoB and indicatore sintetico affidabilità. The steps do not depend on each other,
 * and each reads only its own quadro from the bean.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.EsitoOutputType;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.indicesintetico.CreatorQuadroIndicatoreSinteticoAffidabilitaOutputType;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.probabilitamob.CreatorQuadroProbabilitaOutputType;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.prospettoeconomico.CreatorQuadroProspettoEconomicoOutputType;

public class CreatorEsitoOutputType {

		public EsitoOutputType create(EsitoOutputBean esitoOutputBean){
		
		EsitoOutputType esitoOutputType = new EsitoOutputType();
		
		CreatorQuadroProspettoEconomicoOutputType creatorProspettoEconomicoType = new CreatorQuadroProspettoEconomicoOutputType();
		// Converts the prospetto economico quadro, which keeps its sections.
		esitoOutputType.setQuadroProspettoEconomico(creatorProspettoEconomicoType.create(esitoOutputBean.getQuadroProspettoEconomico()));
		
		CreatorQuadroProbabilitaOutputType creatorProbabilitaMobType = new CreatorQuadroProbabilitaOutputType();
		// Converts the MoB probability quadro, whose variables are held in one flat list.
		esitoOutputType.setQuadroProbabilitaAssegnazioneMob(creatorProbabilitaMobType.create(esitoOutputBean.getQuadroProbabilitaAssegnazioneMoB()));
	
		CreatorQuadroIndicatoreSinteticoAffidabilitaOutputType creatorIndicatoreSinteticoType = new CreatorQuadroIndicatoreSinteticoAffidabilitaOutputType();
		// Converts the indicatore sintetico quadro with its own creator.
		esitoOutputType.setQuadroIndicatoreSinteticoAffidabilita(creatorIndicatoreSinteticoType.create(esitoOutputBean.getQuadroIndicatoreSintetico()));
	
		return esitoOutputType;
	}

}
