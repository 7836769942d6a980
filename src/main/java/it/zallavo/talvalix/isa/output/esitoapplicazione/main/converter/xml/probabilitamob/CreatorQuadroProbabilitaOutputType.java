/*
 * Converts a probability quadro bean into its JAXB output type. It copies the title, then builds
 * one ProbabilitaMobOutputType per entry through CreatorVariabileProbabilitaMobType. Output
 * entries keep the order of the bean's list, and an empty list yields a quadro with only its title
 * set.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.probabilitamob;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.probabilita.ProbabilitaAssegnazioneMobOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.probabilita.QuadroProbabilitaAssegnazioneMoBOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.QuadroProbabilitaAssegnazioneOutputType;

public class CreatorQuadroProbabilitaOutputType {

	public QuadroProbabilitaAssegnazioneOutputType create(QuadroProbabilitaAssegnazioneMoBOutputBean quadroProbabilitaMoBBean) {
		
		QuadroProbabilitaAssegnazioneOutputType quadroProbabilitaMoBOutputType = new QuadroProbabilitaAssegnazioneOutputType();
		
		quadroProbabilitaMoBOutputType.setTitoloQuadro(quadroProbabilitaMoBBean.getTitoloQuadro());
		
		
		// Each entry gets a new CreatorVariabileProbabilitaMobType, which holds no state. Results
		// are attached by adding to the list returned by getProbabilitaMoB(), not through a
		// setter.
		for(ProbabilitaAssegnazioneMobOutputBean probabilitaMobBean : quadroProbabilitaMoBBean.getProbabilitaAssegnazioneMobBean()) {
			CreatorVariabileProbabilitaMobType creatorProbabilita = new CreatorVariabileProbabilitaMobType();
			quadroProbabilitaMoBOutputType.getProbabilitaMoB().add(creatorProbabilita.create(probabilitaMobBean));
		}
		return quadroProbabilitaMoBOutputType;
	}
}
