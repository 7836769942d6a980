/*
 * Validates a credit section of seven columns, where column c stands for year 2006+c, so column 1
 * is 2007 and column 7 is 2013. For each column in turn, the received credit is recomputed from
 * the transfers received for that year. IRES use is checked except for USP, and the transferred
 * amount is capped except for UPF. The residual to carry forward is then recomputed and written.
 * Each field is located by an offset from primaRiga through small getters, and several getters
 * resolve to the same offset.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUNuoviInvestimentiAreeSvantaggiate extends SezioneRUConCodiceCredito {

	/**
	 * When false, a value at row primaRiga+4 makes controllaCreditoSpettanteACavallo report
	 * "4875".
	 */
	private boolean solare;
	
	public SezioneRUNuoviInvestimentiAreeSvantaggiate(Hashtable<String, String> codiciRic,
			Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc,
			String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod, String codiceCredito, boolean solare) {
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod,
				codiceCredito);
		this.solare = solare;
	}

	@Override
	protected void liquidaComponente() {

		// The columns run in order, and each one finishes its received, transferred and residual
		// steps before the next column starts.
		for (int colonna = 1; colonna <= 7; colonna++) {
			calcolaCreditoRicevuto(colonna);

			if (!isModelloUSP()) {
				controllaCreditoIres(colonna);
			}
			
			if (!isModelloUPF()) {
				// The year string passed on is 2006 + column; the transfer check depends on it to
				// match transfers to the right column.
				controllaCreditoTrasferito(colonna, String.valueOf(2006 + colonna));
			}
			calcolaCreditoResiduo(colonna);
		}
	}

	/**
	 * Compares the cost field at primaRiga with the fixed row 45 of the same column. It reports
	 * "4837" as a confirmation when costs are zero but row 45 is not.
	 */
	private void controllaCostiComplessivi(int colonna) {

		String codiceCostiComplessivi = getCodiceCostiComplessivi(colonna);
		long totaleCostiComplessivi = 0;
		totaleCostiComplessivi = L(getCodice(45, colonna));
		if (L(codiceCostiComplessivi) == 0 && totaleCostiComplessivi != 0) {
			DIA(d.getInf().CONFERMA, "4837", codiceCostiComplessivi, S(codiceCostiComplessivi));
		}
	}

	/**
	 * For example, a previous residual of 1000, received 200, row primaRiga+5 at 300, advance 400,
	 * balance 100 and compensation 500 give a cap of 500, so a transfer of 600 is flagged. For USC
	 * and ENC, the transferred value must also equal the total of transfers found for this
	 * column's year.
	 */
	private void controllaCreditoTrasferito(int colonna, String anno_credito) {
		String codice = getCodiceCreditoTrasferito(colonna);

		long massimo = 0;
		// The cap is previous residual + received + row primaRiga+5 - IRES advance - IRES balance -
		// compensation, floored at zero.
		massimo = L(getCodiceCreditoResiduoPrecedentecDic (colonna)) +
				L(getCodiceCreditoRicevuto (colonna)) +
				L(getCodice(primaRiga+5, colonna)) - 
				L(getCodiceCreditoIresAcconto(colonna)) -
				L(getCodiceCreditoIresSaldo(colonna)) -
				L(getCodiceCreditoCompensazione (colonna));
		if (massimo < 0)
			massimo = 0;
		
		valoreDeveEssereInferioreRispettoAlControllo(L(codice), massimo, codice);
		//controllo del credito trasferito
		if (isModelloUSC() || isModelloENC()) {
			
			long importo_trasferito = liquidaRUCreditiTrasferiti(CODICE_CREDITO, anno_credito);
            valoreUgualeRispettoAlControllo(L(codice), importo_trasferito, codice, codiceErroreTrasferiti);
		}

	}

	/**
	 * Uses the same terms as the transfer cap and also subtracts the transferred amount, floored
	 * at zero. With the cap example above and 200 transferred, it writes 300 at primaRiga+7 and
	 * then checks it as blocking.
	 */
	private void calcolaCreditoResiduo(int colonna) {
		String codice = getCodiceCreditoResiduoDaRiportareSuccDic(colonna);
		long calcolato;
		long importo_trasferito = 0;
		calcolato = L(getCodiceCreditoResiduoPrecedentecDic (colonna)) + 
				L(getCodiceCreditoRicevuto(colonna)) +
				L(getCodice(primaRiga+5, colonna)) -
				L(getCodiceCreditoIresAcconto(colonna)) -
				L(getCodiceCreditoIresSaldo(colonna)) -
				L(getCodiceCreditoCompensazione(colonna)) - 
				L(getCodiceCreditoTrasferito(colonna));
		calcolato =  Math.max(0L, calcolato);	
		inserisciCampo(codice, calcolato);

		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

	}

	/**
	 * The received amount is not read from the form. It is the total of received transfers for
	 * CODICE_CREDITO in year 2006+colonna, written at primaRiga+1 and then checked with message
	 * "4879".
	 */
	private void calcolaCreditoRicevuto(int colonna) {
		
		String codice;

		codice = getCodiceCreditoSpettanteAnnoInCorso(colonna);

		//controllo del credito ricevuto
		//a differenza delle altre sezioni qua va utilizzato l'anno specificato in colonna.
		long importo_ricevuto = liquidaRUCreditiRicevuti(CODICE_CREDITO, Util.format(2006+colonna));
		String codiceCIRicevuto = getCodiceCreditoRicevuto (colonna);
		inserisciCampo(codiceCIRicevuto, importo_ricevuto);	
		controllaUguaglianza(codiceCIRicevuto,  importo_ricevuto,  d.getInf().BLOCCANTE_NO_BP, "4879");
	}



	/**
	 * Only a field that exists at primaRiga+4 is reported; its amount does not matter.
	 */
	private void controllaCreditoSpettanteACavallo(int colonna) {
		
		String codice = getCodiceCreditoSpettanteAnnoPiuDue(colonna);
		if (doc.esisteCampo(codice) && !solare) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4875", codice, S(codice), "");
		}
	}

	/**
	 * Adds rows primaRiga+2 to primaRiga+5 of the column and reports "4837" when the cost field at
	 * primaRiga is zero but that sum is not.
	 */
	private void controllaPresenzaCreditoSpettante(int colonna) {
		
		String codiceCostiComplessivi = getCodiceCostiComplessivi(colonna);
		long totaleCostiComplessivi = 0;
		for (int j = 2; j <= 5; j++) {
			int progressivoCreditiSpettanti = 0;
			progressivoCreditiSpettanti = primaRiga + j ;
			totaleCostiComplessivi += L(getCodice(progressivoCreditiSpettanti, colonna));
		}
		if (L(codiceCostiComplessivi) == 0 && totaleCostiComplessivi != 0) {
			DIA(d.getInf().CONFERMA, "4837", codiceCostiComplessivi, S(codiceCostiComplessivi));
		}
	}

	/**
	 * The eligible cost at primaRiga+1 must be non-zero when the total cost is non-zero ("4838"),
	 * and must not exceed that total ("4851"). Both messages are confirmations.
	 */
	private void controllaPresenzaCostiAgevolabili(int colonna) {
		String codice = getCodiceCostiAgevolabili(colonna);
		long calcolato = L(getCodiceCostiComplessivi(colonna));

		if (L(codice) == 0 && calcolato != 0) {
			DIA(d.getInf().CONFERMA, "4838", codice, S(codice));
		}
		if(L(codice) >  calcolato) {
			DIA(d.getInf().CONFERMA, "4851", codice, S(codice), calcolato);
		}
	}

	/**
	 * The advance may not exceed the previous residual plus the received amount, and the balance
	 * may not exceed that figure minus the advance, floored at zero. For example, 1000 + 200 with
	 * an advance of 300 caps the balance at 900. The advance check runs only for UPF, ENC and USC,
	 * but the balance check runs for every model that reaches here.
	 */
	private void controllaCreditoIres(int colonna) {
		
		String acconto = getCodiceCreditoIresAcconto(colonna);
		long calcolatoAcconto  = L(getCodiceCreditoResiduoPrecedentecDic(colonna)) +
				L(getCodiceCreditoRicevuto(colonna));
		
		if(isModelloUPF()) {
			if(L(acconto) >  calcolatoAcconto) {
				DIA(d.getInf().CONFERMA, "4841", acconto, S(acconto), calcolatoAcconto);
			}
		} else if (isModelloENC() || isModelloUSC()) {
			if(L(acconto) >  calcolatoAcconto) {
				DIA(d.getInf().CONFERMA, "4841", acconto, S(acconto), calcolatoAcconto);
			}
		}
		String saldo = getCodiceCreditoIresSaldo(colonna);

		long calcolatoSaldo = L(getCodiceCreditoResiduoPrecedentecDic(colonna)) +
				L(getCodiceCreditoRicevuto(colonna)) -
				L( getCodiceCreditoIresAcconto(colonna));
		calcolatoSaldo = Math.max(0L, calcolatoSaldo);
		if(L(saldo) > calcolatoSaldo) {
			DIA(d.getInf().CONFERMA, "4842", saldo, S(saldo), calcolatoSaldo);
		}
	}

	
	/**
	 * The getters below map field names to row offsets from primaRiga in the given column: offset
	 * 0 serves costs, previous residual and repaid credit, 1 serves eligible costs and received,
	 * and 2 to 4 are also each shared by two names.
	 */
	private String getCodiceCostiComplessivi (int colonna) {
		return getCodice(primaRiga, colonna);
	}
	
	private String getCodiceCostiAgevolabili (int colonna) {
		return getCodice(primaRiga+1, colonna);
	}
	
	private String getCodiceCreditoSpettanteAnnoInCorso (int colonna) {
		return getCodice(primaRiga+2, colonna);
	}
	private String getCodiceCreditoSpettanteAnnoPiuUno(int colonna) {
		return getCodice(primaRiga+3, colonna);
	}
	private String getCodiceCreditoSpettanteAnnoPiuDue (int colonna) {
		return getCodice(primaRiga+4, colonna);
	}
	private String getCodiceCreditoResiduoPrecedentecDic (int colonna) {
		return getCodice(primaRiga, colonna);
	}
	private String getCodiceCreditoRicevuto(int colonna) {
		return getCodice(primaRiga+1, colonna);
	}
	private String getCodiceCreditoIresAcconto(int colonna) {
		return getCodice(primaRiga+2, colonna);
	}
	private String getCodiceCreditoIresSaldo(int colonna) {
		return getCodice(primaRiga+3, colonna);
	}
	private String getCodiceCreditoCompensazione(int colonna) {
		return getCodice(primaRiga+4, colonna);
	}
	private String getCodiceCreditoRiversato(int colonna) {
		return getCodice(primaRiga, colonna);
	}
	private String getCodiceCreditoTrasferito(int colonna) {
		return getCodice(primaRiga+6, colonna);
	}
	private String getCodiceCreditoResiduoDaRiportareSuccDic(int colonna) {
		return getCodice(primaRiga+7, colonna);
	}
}
