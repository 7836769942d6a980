/*
 * Checks and fills in the RT section of a return against the document shared through the Quadro
 * base. preliquidaComponente sets a fixed list of RT fields to zero; liquidaComponente then runs a
 * fixed sequence of cross-field checks, derived totals and SezioneQuadroRT passes. Each derived
 * value is stored with inserisciCampo and compared with what the document holds. A mismatch or an
 * out-of-range entry is reported through DIA with a severity taken from the Trace d and a numeric
 * message code.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class QuadroRT extends Quadro {
	/**
	 * When true, the RT030 step writes and checks RT030002 instead of RT030001; only the
	 * four-argument constructor can set it.
	 */
	boolean isEnC = false;

	@Override
	protected void preliquidaComponente() {
		// Every field seeded here is one that liquidaComponente later computes and writes.
		inserisciCampo("RT00300100000001", 0.0);
		inserisciCampo("RT00300200000001", 0.0);
		inserisciCampo("RT00600100000001", 0.0);
		inserisciCampo("RT00800200000001", 0.0);
		inserisciCampo("RT01500100000001", 0.0);
		inserisciCampo("RT01600100000001", 0.0);
		inserisciCampo("RT01900100000001", 0.0);
		inserisciCampo("RT02600100000001", 0.0);
		inserisciCampo("RT02700100000001", 0.0);
		inserisciCampo("RT02900100000001", 0.0);
		inserisciCampo("RT03500100000001", 0.0);
		inserisciCampo("RT03600100000001", 0.0);
		inserisciCampo("RT04300100000001", 0.0);
		inserisciCampo("RT04500500000001", 0.0);
		inserisciCampo("RT04600500000001", 0.0);
		inserisciCampo("RT04700300000001", 0.0);
		inserisciCampo("RT04800100000001", 0.0);
	}
	
	@Override
	protected void liquidaComponente() {
		long calcolato = 0;
		String codice = "";
		//RT047001
		codice = "RT04700200000001";
		// RT047002 may not exceed RT047001; otherwise a blocking diagnostic 4501 is raised.
		if (L(codice) > L("RT04700100000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4501", codice, S(codice), "");
		
		Sezione sez = new SezioneQuadroRT(d, doc, 1, false, false, true, 20.0);
		sez.liquida();
	
		//RT008001 (RT008002)
		codice = "RT00800100000001";
		if (L(codice) > L("RT00700100000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4556", codice, S(codice), L("RT00700100000001"));
		codice = "RT00800200000001";
		// With RT007001 = 1000 and RT008001 = 300 this gives 700; with RT008001 = 1200 it would be
		// -200, floored to 0, and 4556 has already been raised above.
		calcolato = L("RT00700100000001") - L("RT00800100000001");
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		//RT009005
		codice = "RT00900500000001";
		calcolato = L("RT00300100000001");
		// RT009005 is forced to RT003001 only when RT013001 and RT024001 sum to zero; otherwise
		// the entered value is kept and may only be at most RT003001.
		if (L("RT01300100000001") + L("RT02400100000001") == 0) {
			inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		} else {
			if (L(codice) > calcolato)
				DIA(d.getInf().CONFERMA, "4559", codice, S(codice), calcolato);
		}
		sez = new SezioneQuadroRT(d, doc, 10, true, true, true, 12.5);
		sez.liquida();

		//RT017001
		codice = "RT01700100000001";
		// Residual of RT047001 after RT047002, floored at zero: with 1000 and 400 the residual is
		// 600, so an RT017001 of 700 raises 4570.
		calcolato = L("RT04700100000001") - L("RT04700200000001");
		if (calcolato < 0)
			calcolato = 0;
		if (L(codice) > calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4570", codice, S(codice), "");
		if (L(codice) > L("RT01600100000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4504", codice, S(codice), "");
		
		//RT019001
		codice = "RT01900100000001";
		// With RT016001 = 500, RT017001 = 200 and RT018002 = 50 this yields 350.
		calcolato = L("RT01600100000001") - L("RT01700100000001") + L("RT01800200000001");
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		//RT020005
		codice = "RT02000500000001";
		calcolato = L("RT01200100000001");
		// Same pattern as RT009005, keyed on RT004001 and RT024001, but a mismatch is reported
		// with code 1017.
		if (L("RT00400100000001") + L("RT02400100000001") == 0) {
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato)
				DIA(d.getInf().CONFERMA, "1017", codice, S(codice), calcolato);
		} else {
			if (L(codice) > calcolato)
				DIA(d.getInf().CONFERMA, "4625", codice, S(codice), calcolato);
		}
		
		sez = new SezioneQuadroRT(d, doc, 1L, 21, false, true, true, true, true, 20.0);
		sez.liquida();
		
		//RT028001
		codice = "RT02800100000001";
		// The residual also subtracts RT017001, so RT017001 and RT028001 together must fit within
		// RT047001 minus RT047002.
		calcolato = L("RT04700100000001") - L("RT04700200000001") - L("RT01700100000001");
		if (calcolato < 0)
			calcolato = 0;
		if (L(codice) > calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4577", codice, S(codice), "");
		if (L(codice) > L("RT02700100000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4504", codice, S(codice), "");
		
		//RT029001
		codice = "RT02900100000001";
		calcolato = L("RT02700100000001") - L("RT02800100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		//RT030001
		codice = "RT03000100000001";
		// isEnC only changes which field is written and checked; the source value and the
		// condition stay the same.
		if (isEnC)
			codice = "RT03000200000001";
		calcolato = L("RT02300100000001");
		if (L("RT00400100000001") + L("RT01300100000001") == 0) {
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		} else {
			if (L(codice) > calcolato)
				DIA(d.getInf().CONFERMA, "4559", codice, S(codice), calcolato);
		}
		
		sez = new SezioneQuadroRT(d, doc, getNumMaxMod(), 31, true, true, false, true, false, 0.0);
		sez.liquida();
		sez = new SezioneQuadroRT(d, doc, 39, true, false, false, 0.0);
		sez.liquida();
		
		//@@@RT045005
		//@@@RT046005
		calcolato = 0;
		codice = "RT04500500000001";
		// Sums RT033001 over modules 1 to getNumMaxMod, building each module's key with
		// Util.formNum(8, m).
		for (int m = 1; m <= getNumMaxMod(); m++) {
			calcolato += L("RT033001" + Util.formNum(8, m));
		}
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		
		codice = "RT04600500000001";
		calcolato = L("RT04100100000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);
		
		//@@@RT047003
		codice = "RT04700300000001";
		// Whatever remains of RT047001 after RT047002, RT017001 and RT028001, floored at zero:
		// 1000 - 100 - 300 - 200 = 400.
		calcolato = L("RT04700100000001") - L("RT04700200000001") - L("RT01700100000001") - L("RT02800100000001");
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		if (D(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		
		//@@@RT048001
		codice = "RT04800100000001";
		// Starts from RT044001, then adds RT037001 of every module up to getNumMaxMod.
		calcolato = L("RT04400100000001");
		for (int m = 1; m <= getNumMaxMod(); m++) {
			calcolato += L("RT037001" + Util.formNum(8, m));
		}
		inserisciCampo(codice, calcolato);
		if (D(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
	}

	/**
	 * Delegates with isEnC false, so RT030001 is the field used.
	 */
	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		this(d, doc, quadroDaLiquidare, false);
	}

	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isEnC) {
		super(d,doc, "RT", quadroDaLiquidare);
		this.isEnC = isEnC;
	}
}
