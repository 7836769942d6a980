/*
 * Maps one variable to its output form. The code and telematic type come from its telematic data,
 * the name and value are copied, and ConverterValoreFormattato produces a display string. The
 * non-empty codes of its signal list are gathered as indicator signals.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.iva;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.iva.VariabileIvaOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.listadettaglioindicatori.ConverterValoreFormattato;

import java.util.Iterator;
import java.util.List;

public class ConverterVariabileBean2VariabileIvaOutputBean {

	public VariabileIvaOutputBean convert(VariabileBean variabileBean, List<DettaglioIndicatoreBean> listaDettaglioIndicatore) {

		VariabileIvaOutputBean variabileIva = new VariabileIvaOutputBean();
		
		// getDatiTelematico() must be non-null here, because both the code and the telematic type
		// are read from it.
		variabileIva.setCodice(variabileBean.getDatiTelematico().getCodiceTelematico());
		variabileIva.setNome(variabileBean.getNome());
		variabileIva.setValore(variabileBean.getValore());
		variabileIva.setTipoTelematico(variabileBean.getDatiTelematico().getTipoTelematico());
		try {
			ConverterValoreFormattato cvf = new ConverterValoreFormattato();
			variabileIva.setValoreFormattato(cvf.convert(variabileBean));
		} catch (Exception e) {
		}


		for (Iterator<String> iterator = variabileBean.getSegnalazione().iterator(); iterator.hasNext();) {
			String codiceIndicatore = iterator.next();
			// Empty codes are dropped, so a signal list of A, "" and B yields only A and B; a null
			// element would throw at equals.
			if (!codiceIndicatore.equals("")) {
				variabileIva.getSegnalazioneIndicatore().add(codiceIndicatore);
			}
		}

		return variabileIva;

	}

}
