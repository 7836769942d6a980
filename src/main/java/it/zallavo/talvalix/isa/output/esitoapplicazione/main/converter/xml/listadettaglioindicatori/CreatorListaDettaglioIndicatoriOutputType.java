/*
 * Turns the list of indicator detail beans into the list output type, converting each bean through
 * CreatorDettaglioIndicatoriOutputType and appending the results in input order.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.listadettaglioindicatori;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.DettaglioIndicatoreOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.ListaDettaglioIndicatoriOutputType;

import java.util.List;

public class CreatorListaDettaglioIndicatoriOutputType
{

	public ListaDettaglioIndicatoriOutputType create(List<DettaglioIndicatoreOutputBean> listaDettaglioIndicatori)
	{
		ListaDettaglioIndicatoriOutputType listaDettaglioIndicatoriOutputType = new ListaDettaglioIndicatoriOutputType();
		// An empty input gives an empty output list; a null input throws NullPointerException, as
		// does any detail bean lacking its suggestion or history object.
		for(DettaglioIndicatoreOutputBean dettaglioIndicatoreOutputBean : listaDettaglioIndicatori)
		{
			CreatorDettaglioIndicatoriOutputType creatorDettaglio = new CreatorDettaglioIndicatoriOutputType();
			listaDettaglioIndicatoriOutputType.getIndicatore().add(creatorDettaglio.create(dettaglioIndicatoreOutputBean));
		}
		return listaDettaglioIndicatoriOutputType;
	}
}
