/*
 * Builds the output form of a quadro by copying its income type and title and converting each of
 * its sections, in list order, with ConverterSezioneBean2SezioneIvaBean. That converter in turn
 * converts every variable of the section. The indicator detail list is not read here; it is only
 * passed down unchanged to each section conversion.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.iva;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.iva.QuadroIvaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.iva.SezioneIvaOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.OutputGenerationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConverterQuadroBean2QuadroIvaBean {
	
	public QuadroIvaOutputBean convert(QuadroBean quadroBean, List<DettaglioIndicatoreBean> listaDettagliIndicatori) throws OutputGenerationException {

		QuadroIvaOutputBean quadroIva = new QuadroIvaOutputBean();

		quadroIva.setTipoReddito(quadroBean.getTipoReddito());
		quadroIva.setTitoloQuadro(quadroBean.getTitoloQuadro());
		
		List<SezioneIvaOutputBean> listaSezioniIva = new ArrayList<SezioneIvaOutputBean>();
		// A null section list fails here with a NullPointerException, while an empty one yields an
		// empty section list in the output.
		for (Iterator<SezioneBean> iterator = quadroBean.getListaSezioni().iterator(); iterator.hasNext();) {
			SezioneBean sezioneBean = iterator.next();
			// A fresh section converter is made for each section; it has no fields, so sharing one
			// would give the same result.
			ConverterSezioneBean2SezioneIvaBean converterSezione = new ConverterSezioneBean2SezioneIvaBean();
			listaSezioniIva.add(converterSezione.convert(sezioneBean, listaDettagliIndicatori));
		}
		
		quadroIva.setElencoSezioni(listaSezioniIva);
		
		return quadroIva;
		
	}

}
