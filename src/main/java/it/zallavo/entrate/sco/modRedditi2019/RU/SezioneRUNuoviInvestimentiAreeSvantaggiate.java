/*
 * Checks and fills the credit rows of an RU section across seven columns, where column i stands
 * for the credit year 2006 + i. liquidaComponente works through each column in turn. It writes the
 * received amount taken from the transfer records and checks the IRES advance and balance caps. It
 * then checks the transferred amount against a ceiling and, for USC and ENC models, against the
 * transfer records, and finally computes and writes the residual. Every field code comes from
 * getCodice with a fixed row offset from primaRiga, so all steps share one row layout.
 */
package it.zallavo.entrate.sco.modRedditi2019.RU;

import it.zallavo.entrate.sco.modRedditi2020.RU.SezioneRUConCodiceCredito;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUNuoviInvestimentiAreeSvantaggiate extends SezioneRUConCodiceCredito {
	private boolean solare;

	public SezioneRUNuoviInvestimentiAreeSvantaggiate(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d,
			ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod, String codiceCredito, boolean solare) {
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod, codiceCredito);
		this.solare = solare;
	}
	
	@Override
	protected void liquidaComponente() {
		// Column 1 maps to year 2007 and column 7 to 2013. calcolaCreditoRicevuto runs first
		// because it writes row +1, which the advance, balance, ceiling and residual sums all read
		// afterwards.
		for (int i = 1; i <= 7; i++) {
			calcolaCreditoRicevuto(i);			
			// USP models skip the IRES caps and UPF models skip the transfer checks.
			if (!isModelloUSP() ) {
				controllaCreditoIres(i);
			}
			if (!isModelloUPF() ) {
				controllaCreditoTrasferito(i, String.valueOf(2006+i));
			}
			calcolaCreditoResiduo(i);
		}
	}

	private void controllaCostiComplessivi(int colonna) {
		String codiceCostiComplessivi = getCodice(primaRiga, colonna);
		long totaleCostiComplessivi = 0;
		totaleCostiComplessivi = L(getCodice(45, colonna));

		if (L(codiceCostiComplessivi) == 0 && totaleCostiComplessivi != 0) {
			DIA(d.getInf().CONFERMA, "3849", codiceCostiComplessivi, S(codiceCostiComplessivi));
		}
	}

	private void controllaCreditoTrasferito(int colonna, String anno_credito) {
		String codice = getCodiceCreditoTrasferito(colonna);

		// Transfer ceiling is rows +0, +1 and +5 minus rows +2, +3 and +4. For example,
		// 100 + 50 + 0 - 0 - 0 - 30 gives 120.
		long massimo = L(getCodice(primaRiga, colonna)) + L(getCodice(primaRiga + 1, colonna)) + L(getCodice(primaRiga + 5, colonna))
				- L(getCodice(primaRiga + 2, colonna)) - L(getCodice(primaRiga + 3, colonna)) - L(getCodice(primaRiga + 4, colonna));

		// il massimo trasferibile non può essere negativo
		if (massimo < 0)
			massimo = 0;

		// The transferred amount at row +6 may not exceed the ceiling; once the ceiling is clamped
		// to 0, any positive transfer is reported.
		valoreDeveEssereInferioreRispettoAlControllo(L(codice), massimo, codice);

		// Only USC and ENC models compare the declared transfer with the amount
		// liquidaRUCreditiTrasferiti returns for this credit code and year, and a mismatch is
		// reported with codiceErroreTrasferiti at blocking level.
		if (isModelloUSC() || isModelloENC()) {
			long importo_trasferito = liquidaRUCreditiTrasferiti(CODICE_CREDITO, anno_credito);
			valoreUgualeRispettoAlControlloConWarning(d.getInf().BLOCCANTE_NO_BP, L(codice), importo_trasferito, codice, codiceErroreTrasferiti);
		}
	}

	private void calcolaCreditoResiduo(int colonna) {
		String codice = getCodiceCreditoResiduoDaRiportareSuccDic(colonna);

		long importo_trasferito = 0;

		// Uses the same sum as the transfer ceiling, less the transferred amount at row +6. For
		// example, 100 + 50 + 0 - 0 - 0 - 30 - 20 gives 100; a negative result such as -15 becomes
		// 0 on the next step.
		long calcolato = L(getCodice(primaRiga, colonna)) + L(getCodice(primaRiga + 1, colonna)) + L(getCodice(primaRiga + 5, colonna))
				- L(getCodice(primaRiga + 2, colonna)) - L(getCodice(primaRiga + 3, colonna)) - L(getCodice(primaRiga + 4, colonna))
				- L(getCodice(primaRiga + 6, colonna));

		calcolato = Math.max(0, calcolato);

		// The computed residual goes into row +7, and the same value is then passed to the
		// blocking equality check on that field.
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	private void calcolaCreditoRicevuto(int colonna) {
		String codiceCreditoSpettanteAnnoCorso = getCodiceCreditoSpettanteAnnoInCorso(colonna);

		// For column 3 the year string is built from 2009; the resulting amount becomes row +1 and
		// is checked with error code 3828.
		long importo_ricevuto = liquidaRUCreditiRicevuti(CODICE_CREDITO, Util.format(2006 + colonna));

		String codiceCIRicevuto = getCodiceCreditoRicevuto(colonna);
		inserisciCampo(codiceCIRicevuto, importo_ricevuto);

		controllaUguaglianza(codiceCIRicevuto, importo_ricevuto, d.getInf().BLOCCANTE_NO_BP, "3828");
	}

	private void controllaCreditoSpettanteACavallo(int colonna) {
		String codice = getCodiceCreditoSpettanteAnnoPiuDue(colonna);
		// se è diverso dal modello SOLARE, non deve esistere, perché riservato agli esercenti in ritardo di approvazione
		// del bilancio
		if (doc.esisteCampo(codice) && !solare) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3819", codice, S(codice), "");
		}
	}

	private void controllaPresenzaCreditoSpettante(int colonna) {
		String codiceCostiComplessivi = getCodice(primaRiga, colonna);
		long totaleCostiComplessivi = 0;

		for (int j = 2; j <= 5; j++) {
			int progressivoCreditiSpettanti = primaRiga + j;
			totaleCostiComplessivi += L(getCodice(progressivoCreditiSpettanti, colonna));

		}

		if (L(codiceCostiComplessivi) == 0 && totaleCostiComplessivi != 0) {
			DIA(d.getInf().CONFERMA, "3849", codiceCostiComplessivi, S(codiceCostiComplessivi));
		}
	}

	private void controllaPresenzaCostiAgevolabili(int colonna) {
		String codice = getCodiceCostiAgevolabili(colonna);
		long calcolato = L(getCodiceCostiComplessivi(colonna));
		if (L(codice) == 0 && calcolato != 0) {
			DIA(d.getInf().CONFERMA, "3850", codice, S(codice));
		}

		if (L(codice) > calcolato) {
			DIA(d.getInf().CONFERMA, "3851", codice, S(codice), calcolato);
		}		
	}

	private void controllaCreditoIres(int colonna) {

		// acconto ires
		String acconto = getCodiceCreditoIresAcconto(colonna);
		// The advance cap is rows +0 and +1 added together and is checked only for UPF, ENC and
		// USC models. For example, 100 + 50 gives 150, so an advance of 160 is reported with 3852
		// at confirmation level.
		long calcolatoAcconto = L(getCodice(primaRiga, colonna)) + L(getCodice(primaRiga + 1, colonna));
		if (isModelloUPF() ) {
			if (L(acconto) > calcolatoAcconto) {
				DIA(d.getInf().CONFERMA, "3852", acconto, S(acconto), calcolatoAcconto);
			}
		} else if (isModelloENC() || isModelloUSC() ) {
			if (L(acconto) > calcolatoAcconto) {
				DIA(d.getInf().CONFERMA, "3852", acconto, S(acconto), calcolatoAcconto);
			}
		}

		// saldo ires
		String saldo = getCodiceCreditoIresSaldo(colonna);
		// Row +2 is the advance field itself, so the balance cap is what the advance leaves. For
		// example, 100 + 50 - 160 gives -10, which is clamped to 0, so any positive balance then
		// raises 3853.
		long calcolatoSaldo = L(getCodice(primaRiga, colonna)) + L(getCodice(primaRiga + 1, colonna))
				- L(getCodice(primaRiga + 2, colonna));

		calcolatoSaldo = Math.max(0, calcolatoSaldo);
		if (L(saldo) > calcolatoSaldo) {
			DIA(d.getInf().CONFERMA, "3853", saldo, S(saldo), calcolatoSaldo);
		}		
	}


	private String getCodiceCostiComplessivi(int colonna) {
		return getCodice(primaRiga, colonna);
	}

	private String getCodiceCostiAgevolabili(int colonna) {
		return getCodice(primaRiga + 1, colonna);
	}

	private String getCodiceCreditoSpettanteAnnoInCorso(int colonna) {
		return getCodice(primaRiga + 2, colonna);
	}

	private String getCodiceCreditoSpettanteAnnoPiuUno(int colonna) {
		return getCodice(primaRiga + 3, colonna);
	}

	private String getCodiceCreditoSpettanteAnnoPiuDue(int colonna) {
		return getCodice(primaRiga + 4, colonna);
	}

	private String getCodiceCreditoResiduoPrecedentecDic(int colonna) {
		return getCodice(primaRiga, colonna);
	}

	/**
	 * Row offsets read by liquidaComponente are +1 received, +2 IRES advance, +3 IRES balance, +4
	 * compensazione, +6 transferred and +7 residual; the transfer ceiling subtracts rows +2, +3
	 * and +4.
	 */
	private String getCodiceCreditoRicevuto(int colonna) {
		return getCodice(primaRiga + 1, colonna);
	}

	private String getCodiceCreditoIresAcconto(int colonna) {
		return getCodice(primaRiga + 2, colonna);
	}

	private String getCodiceCreditoIresSaldo(int colonna) {
		return getCodice(primaRiga + 3, colonna);
	}

	private String getCodiceCreditoCompensazione(int colonna) {
		return getCodice(primaRiga + 4, colonna);
	}

	private String getCodiceCreditoRiversato(int colonna) {
		return getCodice(primaRiga, colonna);
	}

	/**
	 * Row +6 is both the transferred field checked against the ceiling and the amount subtracted
	 * when the residual is computed.
	 */
	private String getCodiceCreditoTrasferito(int colonna) {
		return getCodice(primaRiga + 6, colonna);
	}

	/**
	 * Row +7 is written by calcolaCreditoResiduo and is not read by the sums that come before it.
	 */
	private String getCodiceCreditoResiduoDaRiportareSuccDic(int colonna) {
		return getCodice(primaRiga + 7, colonna);
	}

}
