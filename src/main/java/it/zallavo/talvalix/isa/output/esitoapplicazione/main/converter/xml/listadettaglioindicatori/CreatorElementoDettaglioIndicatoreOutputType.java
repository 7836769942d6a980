/*
 * Copies the five fields of one indicator detail variable bean (code, description, name, support
 * variable and value) into an element output type unchanged, so null fields pass through as null.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.listadettaglioindicatori;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.VariabileDettaglioIndicatoreOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.ElementoDettaglioIndicatoreOutputType;

public class CreatorElementoDettaglioIndicatoreOutputType
{

	/**
	 * Called once per variable by CreatorDettaglioIndicatoriOutputType; each call returns a new
	 * element that no other call shares.
	 */
	public ElementoDettaglioIndicatoreOutputType create(
			VariabileDettaglioIndicatoreOutputBean variabileOutputBean)
	{
		ElementoDettaglioIndicatoreOutputType elementoDettaglioIndicatoreOutputType = new ElementoDettaglioIndicatoreOutputType();
		elementoDettaglioIndicatoreOutputType.setCodice(variabileOutputBean.getCodice());
		elementoDettaglioIndicatoreOutputType.setDescrizione(variabileOutputBean.getDescrizione());
		elementoDettaglioIndicatoreOutputType.setNome(variabileOutputBean.getNome());
		elementoDettaglioIndicatoreOutputType.setVariabileDiAppoggio(variabileOutputBean.getVariabileDiAppoggio());
		elementoDettaglioIndicatoreOutputType.setValore(variabileOutputBean.getValore());
		return elementoDettaglioIndicatoreOutputType;
	}

}
