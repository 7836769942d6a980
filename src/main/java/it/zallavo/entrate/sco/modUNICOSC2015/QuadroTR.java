/*
 * Checks the TR fields of the document in the two passes the superclass drives.
 * preliquidaComponente checks the total TR001004 against TR001001 plus the TR001002 sum. It then
 * checks each module's TR002002 against that total less the module's TR003002. liquidaComponente
 * visits each module from 1 to getNumMaxMod() with pairing and bound rules, then calls
 * super.postliquida(). Each rule builds its field code from a column prefix plus the mod suffix
 * from Util.formNum(8, m).
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSC2015.generale.QuadroTRGenerale;

public class QuadroTR extends QuadroTRGenerale {

	public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
		inizializzaVariabili();
		
		codiceCampo = "TR00100400000001";
		// The loop below and QuadroTN's TN017003 rule both read TR001004, so this check comes
		// first.
		calcolato = round(D("TR00100100000001") + sum("TR001002"));;
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7301", d.getInf().BLOCCANTE_NO_BP);
			
		for (int m=1; m<=getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			codiceCampo = "TR002002" + mod;
			// TR001004 of 500 and a module's TR003002 of 200 give an expected TR002002 of
			// sePositivo(300).
			calcolato = round(sePositivo(D("TR00100400000001") - D("TR003002" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7302", d.getInf().BLOCCANTE_NO_BP);
		}
	}
	
	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		inizializzaVariabili();
		
		for (int m=1; m<=getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			codiceCampo = "TR001002" + mod;
			// TR001003 is read with S and TR001002 with D; presence of either sends the other to
			// controllaCampoDiversoDa against 0.
			if(checkPresente(S("TR001003" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}	
			codiceCampo = "TR001003" + mod;
			if(checkPresente(D("TR001002" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}	
			codiceCampo = "TR002001" + mod;
			if(checkPresente(D("TR002002" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}	
			
			codiceCampo = "TR002003" +mod;
			calcolato = round(D("TR002002" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7303", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "TR003001" + mod;
			if(checkPresente(D("TR003002" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}	
			
			codiceCampo = "TR003002" + mod;
			// The cap is the single TR001004 total, not a per-module field, so every module shares
			// it.
			calcolato = round(D("TR00100400000001"));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7304", d.getInf().BLOCCANTE_NO_BP);
		
			codiceCampo = "TR003003" +mod;
			// TR003002, TR003003 and TR003004 form a descending chain: each is bounded by the one
			// before.
			calcolato = round(D("TR003002" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7305", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "TR003004" +mod;
			calcolato = round(D("TR003003" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7306", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "TR004003" +mod;
			// isPresenteDatoNelRigo tests the whole TR004 row of this module rather than one
			// field.
			if(isPresenteDatoNelRigo("TR004", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}	
			
			codiceCampo = "TR004004" +mod;
			// TR004004 and TR004005 are each bounded by TR004001 under the same message code 7307.
			calcolato = round(D("TR004001" +mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7307", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "TR004005" +mod;
			calcolato = round(D("TR004001" +mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7307", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "TR004007" +mod;
			calcolato = round(D("TR004006" +mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7308", d.getInf().BLOCCANTE_NO_BP);
			
			// Rows TR005 and TR006 repeat one rule over columns 001 to 004: when the row has data,
			// each column is checked against 0, with types CN, N1, N1 and NP.
			codiceCampo = "TR005001" + mod;
			if(isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}	
			
			codiceCampo = "TR005002" + mod;
			if(isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}	
			
			codiceCampo = "TR005003" + mod;
			if(isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}	
			
			codiceCampo = "TR005004" + mod;
			if(isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}	
			
			codiceCampo = "TR006001" + mod;
			if(isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "TR006002" + mod;
			if(isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "TR006003" + mod;
			if(isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "TR006004" + mod;
			if(isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}	
			
		}
		// postliquida runs once, after every module has been checked.
		super.postliquida();

	}
}
