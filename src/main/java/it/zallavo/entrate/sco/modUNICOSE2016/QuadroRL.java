/*
 * Validates the RL section and fills in its totals. liquidaCalcolati recomputes RL003, RL020 and
 * RL021 from other rows and inserts them through controllaUguaglianzaEIns. liquidaComponente runs
 * that step first, then the superclass pass, then per-module and per-row ceiling checks, and
 * finally super.postliquida. Each check works through the inherited codiceCampo and calcolato
 * fields, so every field code is set right before the check that reads it.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRLGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRL extends QuadroRLGenerale {

	public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}
	
	protected void preliquidaComponente(){
		super.preliquidaComponente();
	}
	
	protected void liquidaCalcolati(){
		super.liquidaCalcolati();
		// Runs after the superclass step and before the inherited working fields are reused here.
		inizializzaVariabili();
		codiceCampo = "RL00300200000001";
		// sum takes a row-and-column code without the module suffix, here column 2 of rows 001 and
		// 002.
		calcolato = round(sum("RL001002")+sum("RL002002")); // RL001-col. 2 + RL002-col. 2
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6370", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL00300300000001";
		calcolato = round(sum("RL002003")); // RL002-col. 3
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6371", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL02000100000001";
		// RL020 column 1 adds column 1 of every row from 005 to 019, while column 2 below leaves
		// out rows 009-011.
		calcolato = round(
				D("RL00500100000001")+ // RL005 col. 1
				D("RL00600100000001")+ // RL006 col. 1
				D("RL00700100000001")+ // RL007 col. 1
				D("RL00800100000001")+ // RL008 col. 1
				D("RL00900100000001")+ // RL009 col. 1
				D("RL01000100000001")+ // RL010 col. 1
				D("RL01100100000001")+ // RL011 col. 1
				D("RL01200100000001")+ // RL012 col. 1
				D("RL01300100000001")+ // RL013 col. 1
				D("RL01400100000001")+ // RL014 col. 1
				D("RL01500100000001")+ // RL015 col. 1
				D("RL01600100000001")+ // RL016 col. 1
				D("RL01700100000001")+ // RL017 col. 1
				D("RL01800100000001")+ // RL018 col. 1
				D("RL01900100000001")  // RL019 col. 1
				);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6385", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL02000200000001";
		calcolato = round(
				D("RL00500200000001")+ // RL005 col. 2
				D("RL00600200000001")+ // RL006 col. 2
				D("RL00700200000001")+ // RL007 col. 2
				D("RL00800200000001")+ // RL008 col. 2
				D("RL01200200000001")+ // RL012 col. 2
				D("RL01300200000001")+ // RL013 col. 2
				D("RL01400200000001")+ // RL014 col. 2
				D("RL01500200000001")+ // RL015 col. 2
				D("RL01600200000001")+ // RL016 col. 2
				D("RL01700200000001")+ // RL017 col. 2
				D("RL01800200000001")+ // RL018 col. 2
				D("RL01900200000001")  // RL019 col. 2
				);
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6386",d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL02100100000001";
		// RL021 is the difference between the two RL020 columns, kept only through sePositivo; for
		// example, 1000 and 1200 give no positive amount.
		calcolato = round(sePositivo(D("RL02000100000001")-D("RL02000200000001"))); // RL020 col. 1 - RL020 col. 2
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6387", d.getInf().BLOCCANTE_NO_BP);
	}
	
	protected void liquidaComponente(){
		// liquidaCalcolati runs first, so its inserted totals are in place before the superclass
		// pass and the ceiling checks below.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		for(int m=1;m<=getNumMaxMod();m++) {
			mod=Util.formNum(8, m);
			codiceCampo = "RL001001"+mod;
			// When the row holds any data in this module, column 1 must differ from 0, or code
			// 6326 is raised at blocking level.
			if(isPresenteDatoNelRigo("RL001",mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "6326", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RL002001"+mod;
			if(isPresenteDatoNelRigo("RL002",mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "6326", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RL002003"+mod;
			// In each module, RL002 column 3 may not exceed column 2.
			calcolato = round(D("RL002002"+mod)); // RL002 col. 2
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6369", d.getInf().BLOCCANTE_NO_BP);
		}
		// For each listed row, column 2 may not exceed column 1; each row has its own code from
		// 6372 to 6382, all at blocking level.
		codiceCampo = "RL00500200000001";
		calcolato = round(D("RL00500100000001")); // RL005 col. 1
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6372", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL00600200000001";
		calcolato = round(D("RL00600100000001")); // RL006 col. 1
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6373", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL00700200000001";
		calcolato = round(D("RL00700100000001")); // RL007 col. 1
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6374", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL00800200000001";
		calcolato = round(D("RL00800100000001")); // RL008 col. 1
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6375", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL01200200000001";
		calcolato = round(D("RL01200100000001")); // RL012 col. 1
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6376", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL01300200000001";
		calcolato = round(D("RL01300100000001")); // RL013 col. 1
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6377", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL01400200000001";
		calcolato = round(D("RL01400100000001")); // RL014 col. 1
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6378", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL01500200000001";
		calcolato = round(D("RL01500100000001")); // RL015 col. 1
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6379", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL01600200000001";
		calcolato = round(D("RL01600100000001")); // RL016 col. 1
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6380", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL01700200000001";
		calcolato = round(D("RL01700100000001")); // RL017 col. 1
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6381", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL01800200000001";
		calcolato = round(D("RL01800100000001")); // RL018 col. 1
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6382", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RL01900200000001";
		// RL019 column 2 must lie between 75% and 85% of column 1; for example, 1000 allows 750 to
		// 850. Unlike the rows above, these two checks are only confirmations.
		calcolato = round(D("RL01900100000001")*0.85); // RL019 col. 1
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6383", d.getInf().CONFERMA);
		calcolato = round(D("RL01900100000001")*0.75); // RL019 col. 1
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6384", d.getInf().CONFERMA);
		
		// RL022 may not exceed RL020 column 1; postliquida then closes the pass.
		codiceCampo = "RL02200100000001";
		calcolato = round(D("RL02000100000001")); // RL020 col. 1
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6388", d.getInf().CONFERMA);
		super.postliquida();
	}
}
