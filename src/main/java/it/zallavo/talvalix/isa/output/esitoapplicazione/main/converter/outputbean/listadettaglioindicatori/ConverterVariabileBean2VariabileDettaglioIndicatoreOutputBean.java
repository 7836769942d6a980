/*
 * Builds the output form of a single indicator variable. Its code, description, name, value,
 * ultComPos flag and support-variable reference are copied, and ConverterValoreFormattato adds a
 * display string. A variable with a detail of its own has it converted by
 * ConverterDettaglioIndicatori2DettaglioIndicatoriOutputBean, which calls this class again, so
 * nesting is handled by mutual recursion.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.listadettaglioindicatori;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.VariabileDettaglioIndicatoreOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.OutputGenerationException;

public class ConverterVariabileBean2VariabileDettaglioIndicatoreOutputBean {
	
	public VariabileDettaglioIndicatoreOutputBean convert(VariabileBean variabileBean) {
		
		VariabileDettaglioIndicatoreOutputBean variabileDettaglioIndicatoreOutputBean = new VariabileDettaglioIndicatoreOutputBean();
		
		//	Codice
		variabileDettaglioIndicatoreOutputBean.setCodice(variabileBean.getDatiTelematico().getCodiceTelematico());
		//	Descrizione
		variabileDettaglioIndicatoreOutputBean.setDescrizione(variabileBean.getDescrizione());
		//	Nome
		variabileDettaglioIndicatoreOutputBean.setNome(variabileBean.getNome());
		//	Valore
		variabileDettaglioIndicatoreOutputBean.setValore(variabileBean.getValore());
		//	Ultimo Comportamento Positivo
		variabileDettaglioIndicatoreOutputBean.setUltCompPos(variabileBean.isUltComPos());
		// CB telematic variables whose code does not start with III00 get Si when the value
		// compares equal to 1 (so 1.00 also gives Si) and No otherwise. Any other non-null value
		// uses the pattern 0.00, so 7 becomes 7.00.
		ConverterValoreFormattato vfConverter = new ConverterValoreFormattato();
		//	Valore formattato
		variabileDettaglioIndicatoreOutputBean.setValoreFormattato(vfConverter.convert(variabileBean));
		
		//	Variabile di appoggio
		variabileDettaglioIndicatoreOutputBean.setVariabileDiAppoggio(variabileBean.getVariabileDiAppoggio());
		
		//	DettaglioVariabile
		if (variabileBean.getDettaglioVariabile() != null) {
			try {
				ConverterDettaglioIndicatori2DettaglioIndicatoriOutputBean converter = new ConverterDettaglioIndicatori2DettaglioIndicatoriOutputBean();
				variabileDettaglioIndicatoreOutputBean.setDettaglioVariabile(converter.convert(variabileBean.getDettaglioVariabile()));			
			} catch (OutputGenerationException e) {
				// On failure the nested detail stays unset and the variable is still returned.
				e.printStackTrace();
			}

		}

		return variabileDettaglioIndicatoreOutputBean;
	}
}
