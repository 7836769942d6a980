/*
 * Checks the RN tax computation section and its ties to other sections. preliquidaComponente
 * initializes outputs and removes dependent sections, and liquidaCalcolati checks entity-type
 * flags. The controlla methods each rebuild one RN field from other fields with D and compare it,
 * or insert it, through the equality, minimum or maximum checks. Several depend on fields set by
 * others: RN011002 uses RN010006, RN023003 subtracts RN023001, and RN025001 is capped by RN024001,
 * so each must run after the field it reads. getDETR_CI and getDETR_ZES compute proportional
 * deductions for RN011002. postliquida runs cross-section coherence and the general RS checks.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroLiquidazioneG;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditiSC2021.QuadroRS;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRNGenerale extends QuadroLiquidazioneG {

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
		// TN and GC are removed in every case, while GN is kept only for post non-resident
		// entities.
		doc.dich.eliminaQuadro("TN");
		if (!isEnteNonResPost()) {
			doc.dich.eliminaQuadro("GN");
		}
		doc.dich.eliminaQuadro("GC");

	}

	/**
	 * This empty override stops the inherited REDDITO_IMP computation from running for this
	 * section.
	 */
	@Override
	protected void determinaREDDITO_IMP() {
	}

	protected void liquidaCalcolati() {

		double calcolato = 0;

		// *** VALIDAZIONI TIPO ENTE ***
		if (this.isEnteNonResPost()) {
			// For post non-resident entities, B12 equal to 2 or B19 equal to 1 raises 5071 on RN.
			// Other entities also fail when B18 equals 1.
			if (L("B12") == 2 || L("B19") == 1) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5071", "RN", "", "");
			}
		} else {
			if (L("B19") == 1 || L("B18") == 1 || L("B12") == 2) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5071", "RN", "", "");
			}
		}
	}

	@Override
	protected void liquidaComponente() {

		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();
	}

	public QuadroRNGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RN", quadroDaLiquidare);
	}
	
	/**
	 * isAggiungibile is only ever set to true here. Example: when RN is absent and CONSOLIDATO is
	 * set, it keeps whatever value it already had.
	 */
	@Override
	protected void setIsAggiungibile() {

		// il quadro RN è aggiungibile se é già presente o, negli altri casi, se il dichiarante
		// non è consolidato, non è trasparente e non ha TRUST pari a 2
		if (doc.esisteQuadro("RN")) {
			isAggiungibile = true;
		} else if (!(((InfRedditi) d.getInf()).CONSOLIDATO || ((InfRedditi) d.getInf()).TRASPARENZA || ((InfRedditi) d.getInf()).TRUST == 2)) {
			isAggiungibile = true;
		}
	}

	// RN0100060000001 vs RS18400400000001 ===========================================
	protected void controllaDetrazioni_RN010006() {

		// controllo congruita fruita con ammessa per agevolazioni da ZFU
		QuadroRS qRS = new QuadroRS(d, doc, "RS", false);
		qRS.controlloTotaleAgevolabileZFU();

		// RN0100060000001 vs RS18400400000001 ===========================================
		// RN0100060000001 <= RS18400400000001 ===========================================

		String codiceCampo = "RN01000600000001";
		
		// Upper limit for RN010006: RN009001 minus RS184004, floored at zero. Example: 1000 minus
		// 300 gives 700, so an RN010006 above 700 fails.
		double calcolato = round(sePositivo(D("RN00900100000001") - D("RS18400400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);

		// 0 <= RN0100060000001 ==========================================================
		calcolato = round(
				sePositivo(D("RN01000100000001") + D("RN01000200000001") + D("RN01000300000001") + D("RN01000400000001") + D("RN01000500000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);

		// RS1730010000000X <= CRI ========================================================
		// dove CRI = RS171002 + RS172002 + RS172003 + RS172004 -      
		//            (RN0110020000001 + RN0100010000001 - RS1840040000001 + RQ0620140000001 + RQ0620110000001 + RQ0430140000001 + RQ0430110000001)
		codiceCampo = "RN01000100000001";

		// The CRI check runs only when RN011002 exceeds RS184004. It reports on RN010001 and tests
		// the sum of RS173 columns 1 to 3 against the CRI value, raising 5349 at CONFERMA
		// severity.
		if (D("RN01100200000001") > D("RS18400400000001")) {
			 
			calcolato = round(sePositivo(sePositivo(
					(sum("RS171002") + D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") - (D("RN01100200000001") + D("RN01000100000001") - D("RS18400400000001") + D("RQ06201400000001") + D("RQ06201100000001") + D("RQ04301400000001") + D("RQ04301100000001"))
					))));
			controllaMinoreUguale(false, codiceCampo, D("RS17300100000001") + D("RS17300200000001") + D("RS17300300000001"), "NP", calcolato, "5349", d.getInf().CONFERMA);
		}


	}

	protected void controllaImpostaNetta_RN011002
	() {

		// *** RN01100200000001 ===================================================== ***
		codiceCampo = "RN01100200000001";
		// The CI reduction comes from RS row 410, column 001, and lowers the CI income used in
		// getDETR_CI.
		double ABBATTIMENTO_CI = getAbbattimentoCI("RS", 410, "001");
		double DETR_CI = getDETR_CI(ABBATTIMENTO_CI);
		double DETR_ZES = getDETR_ZES();
		// RN011002 equals RN009001 minus RN010006 plus RN011001 minus both deductions, floored at
		// zero, and is checked or inserted with 7256. It reads RN010006, so the RN010006 checks
		// should come first.
		calcolato = round(sePositivo
				(sePositivo(D("RN00900100000001") - D("RN01000600000001") + D("RN01100100000001") - DETR_CI - DETR_ZES)));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7256", d.getInf().BLOCCANTE_NO_BP);
	} // fine campo RN01100200000001

	/**********************************************************************************
	 * Calcolo della detrazione ZES
	 *********************************************************************************/
	public double getDETR_ZES() {
		double PERC_RTZ = 0;
		
		// Only the numerator is floored at zero. If the denominator is zero, a zero numerator
		// gives NaN, which is reset to 0, and a positive numerator gives Infinity, which is capped
		// to 1. Example: 400 over 1000 gives 0.4, and a base of 2000 gives DETR_ZES = 2000 × 0.4 ×
		// 0.5 = 400.
		PERC_RTZ = sePositivo(
				D("RS49100100000001") + D("RS49100200000001") - 
				D("PN01000500000001")) / 
				(
					D("RN00601100000001") + 
					D("RN00600400000001") + 
					D("RN00600500000001") + 
					D("RN00600600000001") + 
					D("RN00600900000001") + 
					D("RN00600100000001") + 
					D("RN00100200000001")
				);
		
		if (Double.isNaN(PERC_RTZ)) {
			PERC_RTZ = 0;
		}
		if (PERC_RTZ > 1) {
			PERC_RTZ = 1;
		}
		
		double DETR_ZES = (D("RN00900100000001") - D("RN01000600000001") + D("RN01100100000001")) * PERC_RTZ * 0.5;
		return DETR_ZES;
	}

	/**********************************************************************************
	 * Calcolo della detrazione CI
	 * 
	 * @param ABBATTIMENTO_CI
	 *********************************************************************************/
	public double getDETR_CI(double ABBATTIMENTO_CI) {
		// CI income is RS411 columns 1 to 3, minus the reduction and PN010004, floored at zero.
		double RCI = sePositivo(
				D("RS41100100000001") + D("RS41100200000001") + D("RS41100300000001") - ABBATTIMENTO_CI
						- D("PN01000400000001"));

		double PERC_CI = RCI / (D("RN00601100000001") + D("RN00600400000001") + D("RN00600500000001")
				+ D("RN00600600000001") + D("RN00600900000001") + D("RN00601000000001") + D("RN00100200000001"));
		// As in getDETR_ZES, a 0/0 ratio becomes 0 and any ratio above 1, including division of a
		// positive value by zero, is capped at 1 before the 50% rate is applied to the same base.
		if (Double.isNaN(PERC_CI)) {
			PERC_CI = 0;
		}
		if (PERC_CI > 1) {
			PERC_CI = 1;
		}
		double DETR_CI = (D("RN00900100000001") - D("RN01000600000001") + D("RN01100100000001")) * PERC_CI * 0.5;
		return DETR_CI;
	}

	@Override
	public void postliquida() {

		// Coherence between sections is checked first; the RS postliquida checks run only when an
		// RS section exists.
		coerenzaQuadri();

		// controlli generali del quadro RS
		if (doc.esisteQuadro("RS")) {
			QuadroRS q = new QuadroRS(d, doc, "RS", false);
			q.postliquida();
		}

	}

	/********************************************************************************
	 * Il campo contiene l'eventuale imposta rateizzata e non corrisposta,
	 * ricavata dai righi corrispondenti del quadro TR.
	 ********************************************************************************/
	protected void controllaImpostaRateizzata_RN023001() {
		double valoreImpRateizzata = 0;

		// RN02300100000001 =====================
		codiceCampo = "RN02300100000001";

		int valoreTipoImpTR2 = 1;
		// The instalment tax is taken from TR with type 1 and fields TR002001 and TR002003.
		valoreImpRateizzata = getImpostaRateizzataTR2(valoreTipoImpTR2, "TR002001", "TR002003");

		// RN023001 is the smaller of the instalment tax and the positive part of the balance
		// RN017001 − RN018001 − RN019001 + RN020001 + RN021001 − RN022006. Example: an instalment
		// of 500 with a balance of 300 gives 300.
		calcolato = round(sePositivo(min(valoreImpRateizzata,
				sePositivo(D("RN01700100000001") - D("RN01800100000001") - D("RN01900100000001")
						+ D("RN02000100000001") + D("RN02100100000001") - D("RN02200600000001")

		))));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
	
	/********************************************************************************
	 * Eventuali eccedenze di versamento a credito dell'imposta nei confronti dello
	 * Stato utilizzate in diminuzione del saldo a debito.
	 ********************************************************************************/
	protected void controllaEccedenzeUtilizzatePerIlVersam_RN023002() {

		// RN023002 <= RN023003 =====================
		codiceCampo = "RN02300200000001";
		// RN023002 may not exceed RN023003, checked at CONFERMA severity, so it reads whatever
		// RN023003 holds when this runs.
		calcolato = round(sePositivo(D("RN02300300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		
	}

	/********************************************************************************
	 * Imposta a debito da versare
	 ********************************************************************************/
	protected void controllaImpostaADebito_RN023003() {

		// controllo: RN017001 - RN018001 - RN019001 + RN020001 + RN021001 - RN022006 - RN023001, se positivo =====================
		codiceCampo = "RN02300300000001";
		// The balance used for RN023001, minus RN023001 itself, floored at zero. It reads the
		// stored RN023001, so the RN023001 check should be inserted first.
		calcolato = round(sePositivo(D("RN01700100000001") - D("RN01800100000001")
				- D("RN01900100000001") + D("RN02000100000001") + D("RN02100100000001")
				- D("RN02200600000001") - D("RN02300100000001")
			));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
	
	}

	/********************************************************************************
	 * Imposta a credito
	 ********************************************************************************/
	protected void controllaImpostaACredito_RN024001() {

		// *** RN02400100000001 =====================
		codiceCampo = "RN02400100000001";
		// Applies seNegativo, then abs, then sePositivo to the same balance without RN023001.
		calcolato = round(sePositivo(
				abs(seNegativo
						(D("RN01700100000001") - D("RN01800100000001")
						- D("RN01900100000001") + D("RN02000100000001") + D("RN02100100000001")
						- D("RN02200600000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	/********************************************************************************
	 * Controlli Credito ceduto a società o ente del gruppo
	 ********************************************************************************/
	protected void controllaCreditoCedutoASocietàOEnteDelG_RN025001() {

		// RN025001 = RK001001 =====================
		codiceCampo = "RN02500100000001";
		calcolato = round(sePositivo(D("RK00100100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);	

		// 0 <= RN025001 <= RN024001 =============================
		calcolato = round(sePositivo(D("RN02400100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
	}
	
}
