/*
 * Copies codice and valore from one probability bean into a new ProbabilitaMobOutputType. The
 * create method is package-private and is called from CreatorQuadroProbabilitaOutputType in the
 * same package, once per list entry.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.probabilitamob;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.probabilita.ProbabilitaAssegnazioneMobOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.ProbabilitaMobOutputType;

public class CreatorVariabileProbabilitaMobType {

	ProbabilitaMobOutputType create(ProbabilitaAssegnazioneMobOutputBean probabilitaMobBean) {
		
		ProbabilitaMobOutputType probabilitaMobOutputType = new ProbabilitaMobOutputType();
		
		probabilitaMobOutputType.setCodice(probabilitaMobBean.getCodice());
		probabilitaMobOutputType.setValore(probabilitaMobBean.getValore());
		return probabilitaMobOutputType;
	}

}
