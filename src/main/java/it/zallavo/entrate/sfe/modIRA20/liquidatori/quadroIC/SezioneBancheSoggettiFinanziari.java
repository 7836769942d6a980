/*
 * Checks the derived rows of the IC section for banks and other financial entities. Row 17 is rows
 * 15 minus 16, row 20 is rows 18 minus 19, and row 26 is rows 17 and 20 plus rows 21 to 25. Each
 * computed value is passed to inserisciCampo, then compared with L of the same code, raising
 * blocking diagnostic 1018 on mismatch. The public totals combine these rows for callers that need
 * the section's production value.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.CostantiIRAP;

public class SezioneBancheSoggettiFinanziari extends Sezione implements CostantiIRAP {

	public SezioneBancheSoggettiFinanziari(Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}

	@Override
	protected void liquidaComponente() {
		// The order matters because the intermediation margin depends on rows 17 and 20.
		controllaMargineDiInteresse();
		controllaCommissioniNette();
		controllaMargineDiIntermediazione();
	}

	public String getCodiceCampoMargineDiIntermediazione() {
		return "IC02600100000001";
	}
	
	public String getCodiceCampoCommissioniNette() {
		return "IC02000100000001";
	}
	
	public String getCodiceCampoMargineDiInteresse() {
		return "IC01700100000001";
	}

	private void controllaMargineDiInteresse() {
		String codice = getCodiceCampoMargineDiInteresse();
		// For example, with row 15 at 1000 and row 16 at 300, calcolato is 700.
		long calcolato = L("IC01500100000001") - L("IC01600100000001");
		inserisciCampo(codice, calcolato);
		long margineInteresse = L(codice);
		if (margineInteresse != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

	}

	private void controllaMargineDiIntermediazione() {
		String codice = getCodiceCampoMargineDiIntermediazione();
		long margineIntermediazioneCalcolato = getTotaleMargineDiIntermediazione();
		inserisciCampo(codice, margineIntermediazioneCalcolato);
		if (L(codice) != margineIntermediazioneCalcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), margineIntermediazioneCalcolato);
	}

	private void controllaCommissioniNette() {
		String codice = getCodiceCampoCommissioniNette();
		// For example, with row 18 at 500 and row 19 at 120, calcolato is 380.
		long calcolato = L("IC01800100000001") - L("IC01900100000001");
		inserisciCampo(codice, calcolato);
		long commissioniNette = L(codice);
		if (commissioniNette != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

	}

	/**
	 * The intermediation margin is the interest margin plus the net commissions plus rows 21 to
	 * 25. It reads rows 17 and 20 as already computed, so it must run after those checks.
	 */
	private long getTotaleMargineDiIntermediazione() {
		long	margineIntermediazioneCalcolato = L(getCodiceCampoMargineDiInteresse()) + L(getCodiceCampoCommissioniNette());
		// The bound 26 stops at row 25. With quadro IC and i = 21 the code built is
		// IC02100100000001.
		for (int i = 21; i <26; i++) {
			margineIntermediazioneCalcolato += L(quadro + Util.formNum(3, i) + "00100000001");
		}
		return margineIntermediazioneCalcolato;
	}

	
	/**
	 * This total adds rows 17 and 20 to 25 and row 30 column 2, then subtracts rows 27 to 29. Row
	 * 26 is not used here.
	 */
	public long getTotaleProduzioneBancheAltriSoggettiFinanziari() {
		return L("IC01700100000001") + L("IC02000100000001") + L("IC02100100000001") + L("IC02200100000001")
				+ L("IC02300100000001") + L("IC02400100000001") + L("IC02500100000001") + L("IC03000200000001")
				- (L("IC02700100000001") + L("IC02800100000001") + L("IC02900100000001"));
	}

	/**
	 * This sums rows 31 to 36, column 1.
	 */
	public long getTotaleProduzioneBancaItalia() {
		long produzioneBancaItalia = 0L;
		// The bound 37 stops at row 36. For example, with rows 31 to 36 at 10 each, the total is
		// 60.
		for (int i = 31; i < 37; i++) {
			 produzioneBancaItalia += L(quadro + Util.formNum(3, i) + "00100000001");
		}
		return produzioneBancaItalia;
	}

	public long getTotaleProduzione() {
		// This adds the two section totals above. Neither reads row 26, so the total does not
		// depend on the intermediation margin check.
		return getTotaleProduzioneBancheAltriSoggettiFinanziari() + getTotaleProduzioneBancaItalia();
	}

	/**
	 * Rows 17, 20 and 26 are seeded with "0" before liquidation.
	 */
	@Override
	protected void preliquidaComponente() {
		// These rows are written as the string "0", while liquidation later writes long values to
		// the same codes.
		inserisciCampo("IC01700100000001", "0");
		inserisciCampo("IC02000100000001", "0");
		inserisciCampo("IC02600100000001", "0");

	}
}
