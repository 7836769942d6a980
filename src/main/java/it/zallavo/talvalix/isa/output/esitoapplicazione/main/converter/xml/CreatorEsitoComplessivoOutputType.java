/*
 * Builds the top-level EsitoComplessivoOutputType by delegating. CreatorEsitoOutputType builds the
 * esito part from the whole EsitoOutputBean. CreatorListaDettaglioIndicatoriOutputType builds the
 * indicator-detail part from the bean's indicator list.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.EsitoComplessivoOutputType;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.listadettaglioindicatori.CreatorListaDettaglioIndicatoriOutputType;

public class CreatorEsitoComplessivoOutputType {

		public EsitoComplessivoOutputType create(EsitoOutputBean esitoOutputBean){
		
		EsitoComplessivoOutputType esitoComplessivoOutputType = new EsitoComplessivoOutputType();
		
		CreatorEsitoOutputType creatorEsito = new CreatorEsitoOutputType();
		esitoComplessivoOutputType.setEsito(creatorEsito.create(esitoOutputBean));
		
		CreatorListaDettaglioIndicatoriOutputType creatorDettaglio = new CreatorListaDettaglioIndicatoriOutputType();
		// Only the indicator-detail list is passed here, not the whole bean.
		esitoComplessivoOutputType.setListaDettaglioIndicatore(creatorDettaglio.create(esitoOutputBean.getListaDettaglioIndicatori()));
	
		return esitoComplessivoOutputType;
	}

}
