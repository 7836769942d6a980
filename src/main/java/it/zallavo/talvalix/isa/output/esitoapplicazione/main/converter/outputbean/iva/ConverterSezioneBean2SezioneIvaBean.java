/*
 * Turns one section into its output form by copying the title and converting each of its variables
 * with ConverterVariabileBean2VariabileIvaOutputBean. The results, in source order, become the
 * section's variable list. The indicator detail list received from the quadro conversion is handed
 * to each variable conversion as is.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.iva;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.iva.SezioneIvaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.iva.VariabileIvaOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.OutputGenerationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConverterSezioneBean2SezioneIvaBean {

	public SezioneIvaOutputBean convert(SezioneBean sezioneBean, List<DettaglioIndicatoreBean> listaDettaglioIndicatore) throws OutputGenerationException {

		SezioneIvaOutputBean sezioneIva = new SezioneIvaOutputBean();

		sezioneIva.setTitoloSezione(sezioneBean.getTitoloSezione());
		
		List<VariabileIvaOutputBean> listVariabileIva = new ArrayList<VariabileIvaOutputBean>();
		
		// One output variable is produced per source variable, so an empty list gives an empty
		// output list and a null list throws a NullPointerException.
		for (Iterator<VariabileBean> iterator = sezioneBean.getListaVariabili().iterator(); iterator.hasNext();) {
			VariabileBean variabileBean = iterator.next();
			ConverterVariabileBean2VariabileIvaOutputBean converter = new ConverterVariabileBean2VariabileIvaOutputBean();
			listVariabileIva.add(converter.convert(variabileBean, listaDettaglioIndicatore));
		}
		
		sezioneIva.setListaVariabili(listVariabileIva);
		
		return sezioneIva;

	}

}
