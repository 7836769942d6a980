/*
 * Converts one indicator detail bean into its JAXB type: copies the code and the two detail texts,
 * unwraps the suggestion and history objects to their text, and converts each variable through
 * CreatorElementoDettaglioIndicatoreOutputType, appending results in list order.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.listadettaglioindicatori;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.DettaglioIndicatoreOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.VariabileDettaglioIndicatoreOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.DettaglioIndicatoreOutputType;

public class CreatorDettaglioIndicatoriOutputType
{

	public DettaglioIndicatoreOutputType create(DettaglioIndicatoreOutputBean dettaglioIndicatoreOutputBean)
	{
		DettaglioIndicatoreOutputType dettaglioIndicatoreOutputType = new DettaglioIndicatoreOutputType();
		dettaglioIndicatoreOutputType.setCodice(dettaglioIndicatoreOutputBean.getCodiceIndicatore());
		dettaglioIndicatoreOutputType.setTestoDettaglioCalcolo(dettaglioIndicatoreOutputBean.getTestoDettaglioCalcolo());
		dettaglioIndicatoreOutputType.setTestoDettaglioIndicatore(dettaglioIndicatoreOutputBean.getTestoDettaglioIndicatore());
		// The suggestion and history objects are dereferenced with no check, so each must be
		// non-null or the call throws NullPointerException before any variable is converted.
		dettaglioIndicatoreOutputType.setSuggerimento(dettaglioIndicatoreOutputBean.getSuggerimento().getTesto());
		dettaglioIndicatoreOutputType
				.setTestoDettaglioStorico(dettaglioIndicatoreOutputBean.getTestoDettaglioStorico().getTesto());
		// An empty variable list yields a detail with no variable elements.
		for(VariabileDettaglioIndicatoreOutputBean variabileOutputBean : dettaglioIndicatoreOutputBean
				.getListaVariabileDettaglioIndicatore())
		{
			CreatorElementoDettaglioIndicatoreOutputType creatorElemento = new CreatorElementoDettaglioIndicatoreOutputType();
			dettaglioIndicatoreOutputType.getVariabile().add(creatorElemento.create(variabileOutputBean));
		}
		return dettaglioIndicatoreOutputType;
	}
}
