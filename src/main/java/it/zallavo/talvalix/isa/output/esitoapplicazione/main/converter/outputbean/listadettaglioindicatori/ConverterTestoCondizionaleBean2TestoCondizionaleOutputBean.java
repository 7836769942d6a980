/*
 * Resolves a conditional text. Exactly one of the text's candidate entries must have a condition
 * that evaluates to true, and that entry's text is then completed against the indicator's
 * variables with TestiUtility. The result also carries telematic data whose value is the chosen
 * entry's progressive number. When the completed text used a variable, the result also carries
 * that variable's value under a second telematic code. convert() must run the steps in order,
 * because completing the text sets varibileValore, which getDatiTelematicoValore() then reads.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.listadettaglioindicatori;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.VariabileOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.TestoCondizionaleOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.TestoCondizionaleBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileTestoBean;
import it.zallavo.talvalix.isa.common.main.utility.ConfigurazioneBeanUtility;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.TestoCondizionaleException;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.utility.TestiUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConverterTestoCondizionaleBean2TestoCondizionaleOutputBean {
	
	private TestoCondizionaleBean input;
	private List<VariabileBean> listaVariabili;
	/**
	 * Code of the score variable, used only in the error message when no condition is true; it
	 * stays empty if no such variable is found.
	 */
	private String codiceIdicatore = "";
	/**
	 * First variable used while completing the text; convert() sets it and
	 * getDatiTelematicoValore() reads it.
	 */
	private VariabileBean varibileValore = null;
	
	public ConverterTestoCondizionaleBean2TestoCondizionaleOutputBean(TestoCondizionaleBean input, List<VariabileBean> listaVariabili) {
		this.input = input;
		this.listaVariabili = listaVariabili;
		VariabileBean vb = ConfigurazioneBeanUtility.getVAriabilePunteggio(listaVariabili);
		if(vb != null) {
			this.codiceIdicatore = vb.getCodice();
		}
	}
	
	/**
	 * Throws TestoCondizionaleException when zero or several conditions are true, in which case no
	 * output is returned.
	 */
	public TestoCondizionaleOutputBean convert() throws TestoCondizionaleException {
		TestoCondizionaleOutputBean out = new TestoCondizionaleOutputBean();

		

		String testoCondizionale = getTestoCondizionale();
			
		String testoValorizzato = "";	
		// A null or blank selected text skips completion, leaving the output text empty and
		// varibileValore unset, which also suppresses datiTelematicoValore below.
		if (testoCondizionale != null && !testoCondizionale.trim().equals("")) {
			TestiUtility tu = new TestiUtility(testoCondizionale,listaVariabili);
			testoValorizzato = tu.completaTesto();

			// Only the first entry of the used-variable list counts; a text that references two
			// variables passes just the first one on.
			if (tu.getListaVariabiliUsate() != null && tu.getListaVariabiliUsate().size() > 0 && tu.getListaVariabiliUsate().get(0) != null) {
				varibileValore = (VariabileBean) tu.getListaVariabiliUsate().get(0);
			}

		}
		out.setTesto(testoValorizzato);
			
		//setto il DatiTelematico
		if (input.getDatiTelematico() != null) {
			VariabileOutputBean datiTelematico = getDatiTelematico();
			out.setDatiTelematico(datiTelematico);
		}


		// All checks must pass: the source defines a value code, a variable was used, and the
		// completed text is not blank.
		if (input.getDatiTelematicoValore() != null && varibileValore != null && testoValorizzato != null && !testoValorizzato.trim().equals("")) {
			VariabileOutputBean datiTelematicoValore = getDatiTelematicoValore();
			out.setDatiTelematicoValore(datiTelematicoValore);
		}

		
		return out;

	}
	
	private String getPrimoValore(Map<String, String> in) {
		if (!in.entrySet().isEmpty()) {
			Map.Entry<String, String> entry = in.entrySet().iterator().next();
			return entry.getValue();
		}
		return null;
	}

	private String getTestoCondizionale() throws TestoCondizionaleException {

		//	inizializzo la lista temporanea per il risultato intermedio della valutazione delle condizioni
		List<VariabileTestoBean> listaVariabiliTesto = input.getVariabileTesto();
		List<VariabileTestoBean> esitoSelezione = new ArrayList<VariabileTestoBean>();
		
		//	eseguo il ciclo per la valutazione delle singole condizioni
		for (VariabileTestoBean variabileTestoBean : listaVariabiliTesto) {
			//	se la condizione è TRUE
			if (TestiUtility.valutaCondizioneTesto(variabileTestoBean) == true) {
				
				esitoSelezione.add(variabileTestoBean);
				
			}

		}
		
		int sizeSelezione = esitoSelezione.size();
		
		// For example, with three candidates evaluating true, false, false, the first text is
		// returned. True, true, false throws with a count of 2, and all false throws naming the
		// indicator code.
		switch (sizeSelezione) {
		
		case 0:
			//	ERRORE. NESSUNA CONDIZIONE E' A TRUE
			StringBuffer messaggio = new StringBuffer("Nessuna condizione a TRUE (valore: ").append(TestiUtility.TRUE).append(") per indicatore ").append(codiceIdicatore);
			throw new TestoCondizionaleException(messaggio.toString());
		case 1:
			//	OK
			return esitoSelezione.get(0).getTesto();
		default:
			//	ERRORE. PIU' DI UNA CONDIZIONE E' A TRUE
			StringBuffer messaggioDefault = new StringBuffer("Numero di condizioni TRUE (valore : ").append(TestiUtility.TRUE).append("), numero atteso 1, numero riscontrato: ").append(sizeSelezione);
			throw new TestoCondizionaleException(messaggioDefault.toString());
		}
	}

	private VariabileOutputBean getDatiTelematico(){
	
		
		VariabileOutputBean variabileOutput = new VariabileOutputBean();
		
		List<VariabileTestoBean> listaVariabiliTesto = input.getVariabileTesto();
		
		// The conditions are evaluated again here. When they give the same results as in
		// getTestoCondizionale(), only one is true, so that entry's progressive number supplies
		// both the numeric and the formatted value.
		for (VariabileTestoBean variabileTestoBean : listaVariabiliTesto) {
			
			if (TestiUtility.valutaCondizioneTesto(variabileTestoBean) == true) {
				variabileOutput.setValore(new BigDecimal(variabileTestoBean.getProgressivo().intValue()));
				variabileOutput.setValoreFormattato(variabileTestoBean.getProgressivo().toString());
			}

		}
		
		variabileOutput.setCodice(input.getDatiTelematico().getCodiceTelematico());

		return variabileOutput;
	}
	
	/**
	 * Metodo per estrarre il datiTelematicoValore
	 */
	private VariabileOutputBean getDatiTelematicoValore() {
		
		VariabileOutputBean variabileOutput = new VariabileOutputBean();
		variabileOutput.setCodice(input.getDatiTelematicoValore().getCodiceTelematico());
		// varibileValore is non-null here because convert() checks it before calling; its
		// telematic data must also be present for the formatted value.
		variabileOutput.setValore(varibileValore.getValore());
		variabileOutput.setValoreFormattato(varibileValore.getDatiTelematico().getValoreFormattatoPerInvioTelematico());

		return variabileOutput;
	}
}
