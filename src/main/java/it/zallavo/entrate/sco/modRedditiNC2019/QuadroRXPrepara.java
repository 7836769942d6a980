package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.sco.modRedditiNC2020.CaselleQuadriCompilati;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe di liquidazione per il quadro RX. Estende la classe
 * QuadroRXPrepara del modello Redditi 2019.
 */
public class QuadroRXPrepara extends it.zallavo.entrate.sco.modRedditi2019.QuadroRXPrepara {
	/**
	 * Sets each RX row from other sections' fields, one block per row; within a block the debt,
	 * credit and tribute codes are reset before use.
	 */
	@Override
	protected void impostaRiporti() {
		/******** < 002> Saldo ********/
		String codCampo = "RX00200100000001";
		controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);

		String riga = "002";
		long debito = 0L;

		// Valorizzazione con Riporto credito
		long credito = L("RK02200100000001");
		String[] codiciCredito = {"2003"};
		// Any excess credit for tribute code "2003" already declared elsewhere for row 002 changes
		// how the row is handled below.
		long magg_crediti = getSommaMaggiorCreditoDI(codiciCredito, riga);

		long calcolato = getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
		// With an excess credit the row is not written; the credit field is only checked to lie
		// between the carried credit and the absolute computed balance.
		if (magg_crediti > 0) {
			controllaCampoCompresoTra(false, quadro + riga + "002" + "00000001", "NP", d.getInf().BLOCCANTE_NO_BP, credito, abs(calcolato));
		} else {
			impostaDebitoCredito(riga, calcolato);
		}

		/******** <001> interessi su debiti ********/
		riga = "001";
		debito = L("RN03400300000001");
		credito = 0;

		// controllo Quadro RN
		if (L("B17") == 2 && L("B17") != 0) {
			// The negated field is passed as the balance, so a positive amount in it becomes a
			// credit on row 001.
			calcolato = -L("PN01300100000001");
			impostaDebitoCredito(riga, calcolato);
		}
		else {
			credito = L("RN03800100000001");

			codiciCredito = new String[] { "2003" };
			// The part of the row 002 credit not coming from the RK carry-over is treated as
			// already used and is removed from this row's credit.
			long CREDITO_UTIL = L("RX00200200000001") - L("RK02200100000001");
			credito -= CREDITO_UTIL;
			
			calcolato = getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
			impostaDebitoCredito(riga, calcolato);
		}

		/******** <003> imposta sostitutiva su rivalutaz. terreni ********/
		riga = "003";
		
		// Debt is the sum of the two RT fields less the third; a negative result becomes a credit
		// through the helper.
		debito = L("RT01000100000001") + L("RT02900100000001") - L("RT10300300000001");
		credito = 0;

		codiciCredito = new String[] { "1130" };
		calcolato = getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
		impostaDebitoCredito(riga, calcolato);

		/******** <004> imposta sostitutiva su LR ********/
		riga = "004";
		// Summing over the listed fields and casting to long truncates any decimal part.
		calcolato = (long) (sum("RT105005") + sum("RT106005"));
		impostaDebito(riga, calcolato);

		/******** <005> Imposte sostitutive ********/
		riga = "005";
		calcolato = (long) (sum("RM001005") + sum("RM002005") + sum("RM003005") + sum("RM004002") + sum("RM005002"));
		impostaDebito(riga, calcolato);

		/******** <006> Crediti di imposta di bilancio ********/
		riga = "006";
		debito = L("RM01000500000001");
		credito = L("RM01000600000001");
		
		codiciCredito = new String[] { "2114" };
		calcolato = getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
		impostaDebitoCredito(riga, calcolato);

		/******** <007> Ires e Irap già versate ********/
		riga = "007";
		calcolato = (long) (sum("RM011005") + sum("RM012005"));
		impostaDebito(riga, calcolato);

		/******** <008> Addizionale 8 per mille ********/
		riga = "008";
		calcolato = L("RQ00800100000001");
		impostaDebito(riga, calcolato);

		/******** <009> Addizionale mediante maggiorazione ********/
		riga = "009";
		calcolato = L("RQ01300200000001");
		impostaDebito(riga, calcolato);

		/******** <010> Addizionale differita ********/
		riga = "010";
		calcolato = L("RQ01800300000001");
		impostaDebito(riga, calcolato);

		/******** <011> Credito per investimenti ********/
		riga = "011";
		debito = L("RQ04900600000001");
		credito = L("RQ04900700000001");

		codiciCredito = new String[] { "2006" };
		calcolato = getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
		impostaDebitoCredito(riga, calcolato);

		/******** <012> Credito per bonus patent box ********/
		riga = "012";
		debito = L("RQ06202100000001");
		credito = L("RQ06202200000001");

		codiciCredito = new String[] { "2020" };
		calcolato = getDebitoOCreditoSuRiga(riga, debito, credito, codiciCredito);
		impostaDebitoCredito(riga, calcolato);

		/******** <013> Credito d'imposta per le società cooperative ********/
		riga = "013";
		calcolato = L("RQ07000200000001");
		impostaDebito(riga, calcolato);

		/******** <014> Credito d'imposta per tagli ai costi dell'energia elettrica ********/
		riga = "014";
		calcolato = L("RQ09200200000001");
		impostaDebito(riga, calcolato);

		/******** <015> Credito d'imposta per tagli ai costi di acquisto del gas ********/
		riga = "015";
		calcolato = L("RQ09300200000001");
		impostaDebito(riga, calcolato);

		/******** <016> Crediti d'imposta da superbonus 110 - EcoSismabonus ********/
		riga = "016";

		// Only positive module values count toward the debt, while the credit sums every module.
		debito = (long)sommaCampoSePovitivoPerTuttiIModuli("RI002022") + (long)sommaCampoSePovitivoPerTuttiIModuli("RI003022");
		credito = (long)(sum("RI002024") + sum("RI003024"));

		codiciCredito = new String[] { "1709" };

		long maggCrediti = getSommaMaggiorCreditoDI(codiciCredito, riga);

		// Example: debt 500 with excess credits 700 gives -200, so the debit is 0 and 200 is added
		// to the credit.
		long debitoCompensato = debito - maggCrediti;

		impostaSingoloDebito(riga, sePositivo(debitoCompensato));
		// The negative part of the compensated debt is moved to the credit as a positive amount.
		long creditoCompensato = credito + Double.valueOf(Math.abs(seNegativo(debitoCompensato))).longValue();
		impostaSingoloCredito(riga, creditoCompensato);

	}
	/**
	 * Riporto credito su RX_RI
	 */
	private long getRiportoCreditoRX_RI() {
		long comodo = 0;
		for (int mm = 1; mm <= doc.dich.maxModuliDaQuadro("RI"); mm++) {
			String nMod = Util.formNum(8, mm);
			comodo += L("RI002022" + nMod);
			comodo += L("RI003022" + nMod);
		}
		comodo = Math.abs(comodo);
		return comodo;
	}

	/**
	 * Debito (col segno -) su RX_RI
	 */
	private long getRiportoDebitiRX_RI() {
		long comodo = 0;
		for (int mm = 1; mm <= doc.dich.maxModuliDaQuadro("RI"); mm++) {
			String nMod = Util.formNum(8, mm);
			comodo += L("RI002020" + nMod);//negativo
			comodo += L("RI003020" + nMod);//negativo
		}
		comodo = Math.abs(comodo);
		return comodo;
	}

	/**
	 * Determinazione preliminare del tipo di dichiarazione (casella B11)
	 * in base alla presenza del quadro VA
	 */
	protected void liquidaIntegrativa() {
		// Without section VA, B11 is forced to 0; with VA a zero B11 becomes 1, and any other
		// value is kept.
		if (!doc.dich.esisteQuadro("VA")) {
			inserisciCampo("B11", "0");
		} else {
			if (L("B11") == 0) {
				inserisciCampo("B11", "1");
			}
		}

		// The boxes are filled only after B11 is set.
		Sezione sez = new CaselleQuadriCompilati(d, doc);
		sez.liquida();
	}

	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// All of these values are passed as they stand to the parent preparer.
		super(d, doc, quadroDaLiquidare, 16, new int[] { 1 }, 21, 23, new String[] { "1678" });
	}
}
