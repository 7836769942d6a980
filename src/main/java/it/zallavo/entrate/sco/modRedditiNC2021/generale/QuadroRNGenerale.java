/*
 * Checks and completes quadro RN, setting the inherited codiceCampo and calcolato before each
 * control call. postliquida runs QuadroRS postliquida and its ZFU total check first. It then
 * derives RN034 columns 001 to 003 from one balance of RN028 to RN033, and RN035 to RN038 from the
 * same balance. liquidaComponente, only when the ASSISTENZA flag is set, liquidates quadri RS, RF,
 * RG, RK, RU and RQ, runs RicercaCanoniConvenzionali on RB, and then flags RB entries. getDETR_CI
 * and getDETR_ZES scale the RN019 minus RN020 column 006 amount by a share capped at 1, and
 * controllaImpostaNetta_RN021001 subtracts both.
 */
package it.zallavo.entrate.sco.modRedditiNC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modRNC.RedditiCampioneRNC21;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiNC2021.QuadroRF;
import it.zallavo.entrate.sco.modRedditiNC2021.QuadroRG;
import it.zallavo.entrate.sco.modRedditiNC2021.QuadroRK;
import it.zallavo.entrate.sco.modRedditiNC2021.QuadroRQ;
import it.zallavo.entrate.sco.modRedditiNC2021.QuadroRS;
import it.zallavo.entrate.sco.modRedditiNC2021.QuadroRU_ENC;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRNGenerale extends LiquidazioneGenerale {
	
	private boolean soggettoOperativo = false;

	
	/**
	 * <p>Costruttore della classe</p>
	 * 
	 * @param d                   Trace
	 * @param doc                 ContenutoDocumento
	 * @param quadroDaLiquidare   String
	 * @param soggettoOperativo   boolean
	 */
	public QuadroRNGenerale(final Trace d, final ContenutoDocumento doc, final String quadroDaLiquidare, final boolean soggettoOperativo) {
		super(d, doc, "RN", quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;
	}

	/**
	 * <p>Esegue il preliquidaComponente</p>
	 * 
	 */
	@Override	
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	/**
	 * <p>Esegue il postliquida</p>
	 * 
	 */
	@Override	
	public void postliquida() {
		// A new QuadroRS is built here with flag false, separate from the one
		// liquidaCoerenzaQuadri builds with true.
		final QuadroRS quadroRS = new QuadroRS(d, doc, "RS", false);
		quadroRS.postliquida();
		quadroRS.controlloTotaelAgevolazioneZFU();
		codiceCampo = "RN02600200000001";
		// When RN034 column 003 is present, RN026 column 002 must be absent. Otherwise it may not
		// exceed the positive part of RN026 column 003, with message 6465.
		if (checkPresente(D("RN03400300000001"))) {
			controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RN02600300000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6465", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RN03400100000001";
		double valoreImpRateizzata = 0;
		final int valoreTipoImpTR2 = 1;
		// Type 1 and TR row 002 columns 001 and 003 are the inputs passed to
		// getImpostaRateizzataTR2 for the instalment amount.
		valoreImpRateizzata = getImpostaRateizzataTR2(valoreTipoImpTR2, "TR002001", "TR002003");
		// Column 001 is the smaller of that amount and the positive balance RN028 - RN029 - RN030
		// + RN031 + RN032 - RN033 column 006; for example, an instalment of 300 and a balance of
		// 1000 give 300.
		calcolato = round(sePositivo(min
				(
						valoreImpRateizzata
						,
						sePositivo(D("RN02800100000001") - D("RN02900100000001") - D("RN03000100000001") +
								D("RN03100100000001") + D("RN03200100000001") - D("RN03300600000001")) )
				)
				);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6469", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN03400200000001";
		// Column 002 is capped by the balance left after column 001, which is 1000 - 300 = 700 in
		// the example above.
		calcolato = round(sePositivo(D("RN02800100000001") - D("RN02900100000001") - D("RN03000100000001") +
				D("RN03100100000001") + D("RN03200100000001") - D("RN03300600000001") - D("RN03400100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);

		codiceCampo = "RN03400300000001";
		// Column 003 must equal what columns 001 and 002 leave: with 300 and 200 out of 1000 it is
		// 500.
		calcolato = round(sePositivo(D("RN02800100000001") - D("RN02900100000001") - D("RN03000100000001") +
				D("RN03100100000001") + D("RN03200100000001") - D("RN03300600000001") - D("RN03400100000001") -
				D("RN03400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);

		codiceCampo = "RN03500100000001";
		// Uses the same balance as RN034, but through seNegativo and abs rather than sePositivo
		// alone.
		calcolato = round(sePositivo(abs(seNegativo(D("RN02800100000001") - D("RN02900100000001") - D("RN03000100000001") +
				D("RN03100100000001") + D("RN03200100000001") - D("RN03300600000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);

		codiceCampo = "RN03600100000001";
		calcolato = round(sePositivo(D("RN03500100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN03700100000001";
		calcolato = round(sePositivo(D("RN03500100000001") - D("RN03600100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6475", d.getInf().BLOCCANTE_NO_BP);
		// When RQ007 column 001 is below the RN035 - RN036 headroom, RN037 must equal that value
		// instead; for example, headroom 700 and RQ007 at 200 require 200.
		if (D("RQ00700100000001") < D("RN03500100000001") - D("RN03600100000001")) {
			calcolato = round(sePositivo(D("RQ00700100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);

		}
		codiceCampo = "RN03800100000001";
		// RN038 is the remainder: RN035 at 800, RN036 at 100 and RN037 at 300 give 400.
		calcolato = round(sePositivo(D("RN03500100000001") - D("RN03600100000001") - D("RN03700100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
	}


	/**
	 * <p>
	 * Liquida valori calcolati tramite campi fissi.
	 * </p>
	 * 
	 */
	protected void liquidaCalcolati() {	
		// Calcolati e campionatari
	}
	
	
	/**
	 * <p>Controllo sull'utilizzo della detrazione spettante agli investitori in capitale di rischio di imprese di start-up innovative.</p>
	 * 
	 */
	protected void controllaDetrazioneStartUp_RN020004() {
		// As in postliquida, a separate QuadroRS with flag false runs its ZFU total check before
		// the value is computed.
		final QuadroRS quadroRS = new QuadroRS(d, doc, "RS", false);
		quadroRS.controlloTotaelAgevolazioneZFU();
		codiceCampo = "RN02000400000001";
		// Takes the smaller of two values and floors the result at zero. The first is the RS171
		// column 002 sum plus RS172 columns 002 to 004, minus RQ062 column 011. The second is the
		// positive part of RN019 minus RN020 columns 001 to 003, minus 19% of RS043, minus RS184
		// column 005.
		calcolato = round(sePositivo(
				min(
						sum("RS171002") + D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") - 
						D("RQ06201100000001") 
						,
						sePositivo(D("RN01900100000001") - D("RN02000100000001") - D("RN02000200000001") -  
								D("RN02000300000001") - (0.19 * D("RS04300100000001")) - D("RS18400500000001") )
						)
				));
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6447", d.getInf().CONFERMA, true);		
	}

	
	/**
	 * <p>
	 * Controllo RN021001
	 * </p>
	 * 
	 */
	protected void controllaImpostaNetta_RN021001() {
		
		codiceCampo = "RN02100100000001";
		
		// The abatement total is computed first because getDETR_CI subtracts it from the RS411
		// income.
		final double ABBATTIMENTO_CI = getSommaTotAbbattimentoCI("RS", 410, RedditiCampioneRNC21.values());
		
		final double DETR_CI = getDETR_CI(ABBATTIMENTO_CI);
		
		final double DETR_ZES = getDETR_ZES();
		
		// Example: RN019 at 5000, RN020 column 006 at 1000, DETR_CI at 600 and DETR_ZES at 400
		// give 3000; a negative result becomes 0.
		calcolato = round( sePositivo(
									D("RN01900100000001") -
                                    D("RN02000600000001") -
                                    DETR_CI -
                                    DETR_ZES	
									)
				);
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6451", d.getInf().BLOCCANTE_NO_BP);
		
	}

	
	/**
	 * <p>
	 * Calcolo detrazione ZES
	 * </p>
	 * 
	 * @return DETR_ZES Detrazioni Reddito Territorio ZES
	 */
	public double getDETR_ZES() {
		// The share of ZES income over the sum of RN013 columns 003 to 006; a zero sum gives a
		// division by zero in double arithmetic, producing Infinity (capped below) or NaN (taken
		// as 0) rather than an exception.
		double PERC_RTZ = sePositivo( D("RS49100100000001") + D("RS49100200000001") - D("PN01000500000001")) / 
				( D("RN01300600000001") + D("RN01300300000001") + D("RN01300400000001") + D("RN01300500000001") );
		
		// Il Reddito Territorio ZES non può superare l'imponibile
		if (Double.isNaN(PERC_RTZ)) {
			PERC_RTZ = 0d;
		}
		if (PERC_RTZ > 1) {
			PERC_RTZ = 1d;
		}
		
		// Half of the RN019 minus RN020 column 006 amount, scaled by the share: an amount of 1000
		// and a share of 0.4 give 200.
		final double DETR_ZES = (
				D("RN01900100000001") - D("RN02000600000001")
				) * 
				PERC_RTZ * 0.5;
		
		return DETR_ZES;
	}
	
	
	/**
	 * <p>
	 * Calcolo detrazione CI
	 * </p>
	 * 
	 * <p>
	 * Prevede in input il totale abbattimenti CI
	 * </p>
	 * 
	 * @param ABBATTIMENTO_CI
	 * @return DETR_CI Detrazioni Reddito da Capitale di Rischio
	 */
	public double getDETR_CI(final double ABBATTIMENTO_CI) {
		// RCI is the RS411 columns 001 to 003 income, less the abatement and PN010 column 004,
		// floored at zero.
		final double RCI = sePositivo( D("RS41100100000001") + D("RS41100200000001") + D("RS41100300000001") -
                    				   ABBATTIMENTO_CI - D("PN01000400000001") );
		// Uses the same denominator as getDETR_ZES. A zero sum gives NaN when RCI is 0, which is
		// reset below, and Infinity otherwise, which is capped to 1.
		double PERC_CI = RCI / ( D("RN01300600000001") + D("RN01300300000001") + D("RN01300400000001") + D("RN01300500000001") );
		
		// Il Reddito da Capitale di Rischio non può superare l'imponibile
		if (Double.isNaN(PERC_CI)) {
			PERC_CI = 0d;
		}
		if (PERC_CI > 1) {
			PERC_CI = 1d;
		}
		
		// Example: RCI of 300 over a denominator of 1000 gives 0.3, and an amount of 2000 gives a
		// detraction of 2000 × 0.3 × 0.5 = 300.
		final double DETR_CI = (
				D("RN01900100000001") - D("RN02000600000001") 
				) *
				PERC_CI * 0.5;

		return DETR_CI;
	}
	
	
	
	public void liquidaCoerenzaQuadri() {
		final String quadro = "RN";
		String nMod = "";
		String nRiga = "";
		// The RB module count bounds both RicercaCanoniConvenzionali and the RB scan below.
		final int numMaxModRB = doc.dich
				.maxModuliDaQuadro("RB");
		Quadro q;
		// The quadri are liquidated one after another, RS first and RQ last, with q reused for
		// each.
		final QuadroRS quadroRS = new QuadroRS(d, doc, "RS", true);
		quadroRS.liquida();

		q = new QuadroRF(d, doc, "RF", false);
		q.liquida();

		q = new QuadroRG(d, doc, "RG", false);
		q.liquida();

		q = new QuadroRK(d, doc, "RK", false);
		q.liquida();

		q = new QuadroRU_ENC(d, doc, "RU", "RNC");
		q.liquida();

		q = new QuadroRQ(d, doc, "RQ", false);
		q.liquida();

		final RicercaCanoniConvenzionali RicercaCanoniConv = new RicercaCanoniConvenzionali(d, doc,
				"RB", numMaxModRB, 1, 34, 36, 50, ((InfRedditi) d.getInf()).CONFERMA);
		RicercaCanoniConv.liquida();

		boolean soggettiLetteraC = false;
		// && binds tighter than ||, so the test is B65 between 7 and 21 inclusive, or exactly 51,
		// 54 or 56.
		if ((L("B65") >= 7) && (L("B65") <= 21) || L("B65") == 51
				|| L("B65") == 54 || L("B65") == 56) {
			soggettiLetteraC = true;
		}

		// Scans column 007 of rows 1 to 34 in every RB module; for example, B65 at 22 leaves
		// soggettiLetteraC false, so any non-zero value raises 5277.
		for (int indmod = 1; indmod <= numMaxModRB; indmod++) {
			nMod = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 34; indriga++) {
				nRiga = Util.formNum(3, indriga);
				if (D("RB" + nRiga + "007" + nMod) != 0
						&& !soggettiLetteraC) {
					// The message is attached to the RB field that was tested.
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5277",
							"RB" + nRiga + "007" + nMod, "");
				}
			}
		}
	}

	
	/**
	 * <p>
	 * Implementa la liquidazione componente
	 * </p>
	 * 
	 */
	@Override
	protected void liquidaComponente() {
		double comodo = 0.0;
		final String mod1 = "00000001";
		String codice = "";
		final String quadro = "RN";
		@SuppressWarnings({ "unused", "unused" })
		Boolean messAss = false;
		// The cross-quadro checks run only when the ASSISTENZA flag is set; otherwise this method
		// liquidates nothing.
		if (((InfRedditi) d.getInf()).ASSISTENZA) {
			liquidaCoerenzaQuadri();
		}
	}
	
}
