/*
 * Rebuilds from a map of telematic values which variant of a conditional text was chosen.
 * ripristina reads the selector value stored under the text's telematic code and sets each
 * variant's code in the map to 1 when the variant's progressivo matches it, or to 0 otherwise. For
 * the matching variant, ripristinaValore copies the value held under a second telematic code into
 * the map under the name of the first variable in that variant's text. The map is changed in
 * place.
 */
package it.zallavo.talvalix.isa.output.esitotelematico.ripristino;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.TestoCondizionaleBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileTestoBean;
import it.zallavo.talvalix.isa.common.main.utility.TestiUtilityCommon;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class RipristinoTestoCondizionale {

	TestoCondizionaleBean testoCondizionaleBean;
	Map<String, Object> dati;
	
	
	
	public RipristinoTestoCondizionale(TestoCondizionaleBean testoCondizionaleBean, Map<String, Object> dati) {
		this.testoCondizionaleBean = testoCondizionaleBean;
		this.dati = dati;
	}
	
	public void ripristina() {
		if(testoCondizionaleBean!=null &&
		   testoCondizionaleBean.getDatiTelematico()!=null &&
		   testoCondizionaleBean.getDatiTelematico().getCodiceTelematico()!=null) {
			String keyValore = testoCondizionaleBean.getDatiTelematico().getCodiceTelematico();
			// The cast expects this entry to be a BigDecimal; a value of another type throws
			// ClassCastException.
			BigDecimal valValore = (BigDecimal) dati.get(keyValore);
			
			if(valValore!=null) {
				for(VariabileTestoBean variabileTestoBean:testoCondizionaleBean.getVariabileTesto()) {
					// intValue drops any fraction, so 2.7 matches progressivo 2. Example: a value
					// of 2 with variants 1, 2 and 3 sets their codes to 0, 1 and 0.
					if(variabileTestoBean.getProgressivo().compareTo(valValore.intValue())==0) {
						dati.put(variabileTestoBean.getCodice(), new BigDecimal(1));
						// Called only for the matching variant, after its flag is set, so only
						// that variant's variable is restored.
						ripristinaValore(variabileTestoBean);
					} else {
						dati.put(variabileTestoBean.getCodice(), new BigDecimal(0));
					}
				}
			} else {
				// With no selector value, the variant with progressivo 0 is flagged 1 and every
				// other variant is flagged 0.
				for(VariabileTestoBean variabileTestoBean:testoCondizionaleBean.getVariabileTesto()) {
					if(variabileTestoBean.getProgressivo().compareTo(0)==0) {
						//non ho nessun valore telematico
						dati.put(variabileTestoBean.getCodice(), new BigDecimal(1));
					} else {
						dati.put(variabileTestoBean.getCodice(), new BigDecimal(0));
					}
				}
			}
		}
	}
	
	/**
	 * Copies the value stored under the value telematic code into dati under the variable name
	 * found in the text; a missing value is still written as null after printing a message.
	 */
	private void ripristinaValore(VariabileTestoBean variabileTestoBean) {
		//cerco la variabile da ripristinare, a esempio IND, nel testo del messaggio
		String codiceSoseValore = getCodiceSoseInTesto(variabileTestoBean.getTesto());
		if(codiceSoseValore!=null) {
			String codicetelematicoValore = testoCondizionaleBean.getDatiTelematicoValore().getCodiceTelematico();
			Object valore = dati.get(codicetelematicoValore);
			if(valore==null) {
				System.out.println("Errore");
			}
			dati.put(codiceSoseValore, valore);
		}
	}
	
	private String getCodiceSoseInTesto(String testo) {
		List<String> tokens = TestiUtilityCommon.getTokenVariabiliInTesto(testo);
		// Only the first token is used and later variables in the same text are ignored; a text
		// with no token returns null and leaves dati unchanged.
		if(tokens.size()>0) {
			return TestiUtilityCommon.estraiNomeVariabileDaToken(tokens.get(0));
		}
		return null;
	}
}
