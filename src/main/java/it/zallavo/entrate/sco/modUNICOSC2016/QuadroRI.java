/*
 * Works out and checks the RI quadro module by module. liquidaCalcolati runs the superclass step
 * first. Then, for rows 2 and 3, it derives columns 009 to 026 from the input columns and checks
 * them with error codes 7116 to 7127. It also sets RI004003 to 20% of RI004001. liquidaComponente
 * calls liquidaCalcolati before the superclass run, then adds bound checks, a date check and a
 * range check on RI005003, and ends with postliquida.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRI extends it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRIGenerale {

	public QuadroRI(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning=usaWarning;
	}
	
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	
	/**
	 * Inside a row the order of columns matters, because later formulas read columns handled
	 * earlier. 009 and 010 feed 011, 011 feeds 020 and 023, 020 feeds 022, and 023 feeds 026.
	 */
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
		
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8,m);
			
			for (rigaI = 2;rigaI<=3;rigaI++) {
				riga = getRiga(rigaI);
				//009
				codiceCampo = "RI"+riga+"009"+mod;
				// 007 is summed here as an absolute value, so a row whose only value is a negative
				// 007 still counts as filled in.
				A = D("RI"+riga+"002"+mod)+D("RI"+riga+"003"+mod)+D("RI"+riga+"004"+mod)+
					D("RI"+riga+"005"+mod)+D("RI"+riga+"006"+mod)+abs(D("RI"+riga+"007"+mod))+
					D("RI"+riga+"008"+mod);
				if (isPresenteDatoNelRigo("RI"+riga, mod) && A>0) {
					// Example: 002 = 1000, 003 = 200, 004 = 300, 007 = -100, others 0; the inner
					// sum is 1000 + 200 - 300 + 100 = 1000 for 009.
					calcolato=round(sePositivo(D("RI"+riga+"002"+mod)+D("RI"+riga+"003"+mod)+
						D("RI"+riga+"008"+mod)-D("RI"+riga+"004"+mod)-D("RI"+riga+"005"+mod)-D("RI"+riga+"006"+mod)-D("RI"+riga+"007"+mod)));
					controllaUguaglianzaEIns(false,codiceCampo,"NP", calcolato,"7116",d.getInf().CONFERMA);
				}

				//010
				codiceCampo = "RI"+riga+"010"+mod;
				A = D("RI"+riga+"002"+mod)+D("RI"+riga+"003"+mod)+D("RI"+riga+"004"+mod)+
				D("RI"+riga+"005"+mod)+D("RI"+riga+"006"+mod)+abs(D("RI"+riga+"007"+mod))+
				D("RI"+riga+"008"+mod);
				if (isPresenteDatoNelRigo("RI"+riga, mod) && A>0) {
					// This inner sum is the exact negative of the one used for 009. With the same
					// example it is -1000.
					calcolato=round(sePositivo(D("RI"+riga+"004"+mod)+D("RI"+riga+"005"+mod)+D("RI"+riga+"006"+mod)-
						D("RI"+riga+"002"+mod)-D("RI"+riga+"003"+mod)-D("RI"+riga+"008"+mod)+D("RI"+riga+"007"+mod)));
					controllaUguaglianzaEIns(false,codiceCampo,"NP", calcolato,"7117",d.getInf().CONFERMA);
				}

				//011
				codiceCampo = "RI"+riga+"011"+mod;
				// Example: 009 = 1000 and 010 = 0 give 200.
				calcolato=round(sePositivo(D("RI"+riga+"009"+mod)-D("RI"+riga+"010"+mod))*0.2);
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"7118", d.getInf().CONFERMA, true);

				//020
				codiceCampo = "RI"+riga+"020"+mod;
				// Unlike its neighbours, 020 is checked as type NU and can be negative, and a
				// negative value is carried on into 021 and 022.
				calcolato=round(D("RI"+riga+"011"+mod)+D("RI"+riga+"015"+mod)+D("RI"+riga+"016"+mod)-
					D("RI"+riga+"008"+mod)-min(D("RI"+riga+"011"+mod),D("RI"+riga+"014"+mod))-D("RI"+riga+"017"+mod)-
					D("RI"+riga+"018"+mod)-D("RI"+riga+"019"+mod));
				controllaUguaglianzaEIns(false,codiceCampo,"NU", calcolato,"7121",d.getInf().CONFERMA);

				//022
				codiceCampo = "RI"+riga+"022"+mod;
				if (D("RI"+riga+"020"+mod)<0) {
					// Example: 020 = -500 and 021 = 200 give 300.
					calcolato=round(sePositivo(abs(D("RI"+riga+"020"+mod))-D("RI"+riga+"021"+mod)));
					controllaUguaglianzaEIns(false,codiceCampo,"NP", calcolato,"7123",d.getInf().CONFERMA);
				}
				
				//023
				codiceCampo = "RI"+riga+"023"+mod;
				calcolato=round(sePositivo(D("RI"+riga+"014"+mod)-D("RI"+riga+"011"+mod)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP", calcolato,"7124",d.getInf().CONFERMA);
				
				//026
				codiceCampo = "RI"+riga+"026"+mod;
				calcolato=round(sePositivo(D("RI"+riga+"023"+mod)+D("RI"+riga+"024"+mod)-D("RI"+riga+"025"+mod)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP", calcolato,"7127",d.getInf().CONFERMA);
			}

			//003 - di riepilogo
			codiceCampo = "RI004003"+mod;
			// Example: RI004001 = 5000 gives 1000.
			calcolato=round(D("RI004001"+mod)*0.2);
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"7128", d.getInf().CONFERMA, true);
		}
		
	}

	
	@Override
	protected void liquidaComponente() {
		// The computed columns are settled before the superclass run and the bound checks below,
		// which read them.
		liquidaCalcolati();
		super.liquidaComponente();
		// Resets the loop fields mod, riga, codiceCampo and calcolato, which liquidaCalcolati left
		// set.
		inizializzaVariabili();
		
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8,m);
			
			//001 - errori con conferma S -> NO BP
			codiceCampo = "RI001001"+mod;
			calcolatoStr = "31122015";
			// RI001001 is checked as a date that may not come after 31122015, at the
			// BLOCCANTE_NO_BP level instead of CONFERMA.
			controllaMinoreUguale(false,codiceCampo,"DT",calcolatoStr,"7115",d.getInf().BLOCCANTE_NO_BP);
		
			//001 - con conferma se compilate le righe 2-3
			codiceCampo = "RI001001"+mod;
			if (esisteUnCampoTraRighe(2,3,"RI")) {
				calcolatoStr = "";
				controllaCampoDiversoDa(false,codiceCampo,"DT",calcolatoStr,"7000", d.getInf().CONFERMA);
			}
			
			for (rigaI = 2;rigaI<=3;rigaI++) {
				riga = getRiga(rigaI);
				
				//001
				codiceCampo = "RI"+riga+"001"+mod;
				if (isPresenteDatoNelRigo("RI"+riga, mod)) {
					calcolato=0;
					controllaCampoDiversoDa(false,codiceCampo,"AN",calcolato,"7000", d.getInf().CONFERMA);
				}
				
				//017
				codiceCampo = "RI"+riga+"017"+mod;
				calcolato=round(sePositivo(D("RI"+riga+"011"+mod)-D("RI"+riga+"008"+mod)-D("RI"+riga+"014"+mod)));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"7119", d.getInf().CONFERMA);
	
				//019
				codiceCampo = "RI"+riga+"019"+mod;
				// This bound is the 020 formula without its 019 term, so 019 cannot take more than
				// what 020 would have left.
				calcolato=round(sePositivo(D("RI"+riga+"011"+mod)+D("RI"+riga+"015"+mod)+D("RI"+riga+"016"+mod)-
						D("RI"+riga+"008"+mod)-min(D("RI"+riga+"011"+mod),D("RI"+riga+"014"+mod))-D("RI"+riga+"017"+mod)-
						D("RI"+riga+"018"+mod)));
				controllaMinoreUguale(false,codiceCampo,"NP", calcolato,"7120", d.getInf().CONFERMA);
				
				//021
				codiceCampo = "RI"+riga+"021"+mod;
				if (D("RI"+riga+"020"+mod)<0) {
					calcolato=round(abs(D("RI"+riga+"020"+mod)));
					controllaMinoreUguale( false,codiceCampo,"NP", calcolato,"7122", d.getInf().CONFERMA);
				}
	
				//024
				codiceCampo = "RI"+riga+"024"+mod;
				// Mirrors 011 with 009 and 010 swapped, but here the value is only compared and
				// never inserted.
				calcolato=round(sePositivo(D("RI"+riga+"010"+mod)-D("RI"+riga+"009"+mod))*0.2);
				controllaUguaglianza(false,codiceCampo,"NP",calcolato,"7125",d.getInf().CONFERMA, true);
				
				//025
				codiceCampo = "RI"+riga+"025"+mod;
				calcolato=round(D("RI"+riga+"023"+mod)+D("RI"+riga+"024"+mod));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"7126", d.getInf().CONFERMA);
			}
			
			//003 - controlli su campo riepilogativo
			//RI005003 pari a 0,125/0,20/0,26 di RI005001
			codiceCampo = "RI005003"+mod;
			// Example: RI005001 = 1000 gives the candidates 125, 200 and 260.
			controllaCampoInclusoNelRange(false,codiceCampo,"NP", "7129",d.getInf().CONFERMA,
					new double[]{D("RI005001"+mod)*0.125,D("RI005001"+mod)*0.20,D("RI005001"+mod)*0.26});
			
		}
		// Called only after every module has been checked.
		super.postliquida();
	}
	
}
