/*
 * Checks the TR section module by module. liquidaCalcolati works out the derived amounts and
 * compares them with the filed ones. liquidaComponente runs liquidaCalcolati first, then the
 * parent's checks, then the per-module presence and upper-bound rules, and ends with
 * super.postliquida. Both methods share inherited state: codiceCampo names the field each check
 * reports on, calcolato holds the expected value, and mod is the module suffix rebuilt on every
 * loop pass. Every check here uses the d.getInf().BLOCCANTE_NO_BP level, and inizializzaVariabili
 * is called before each loop.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroTRGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTR extends QuadroTRGenerale {


	/**
	 * Passes everything to QuadroTRGenerale and also stores _usaWarning in the inherited
	 * usaWarning field.
	 */
	public QuadroTR(Trace _d, ContenutoDocumento _doc, String _nomeQuadro, boolean _usaWarning){
		super(_d, _doc, _nomeQuadro, _usaWarning);
		usaWarning = _usaWarning;
	}


	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	protected void liquidaCalcolati() {

		super.liquidaCalcolati();

		inizializzaVariabili();

		codiceCampo = "TR00100400000001";
		// TR001004 of the first module is expected to be TR001001 plus what sum returns for the
		// TR001002 prefix, rounded; with 1000 and a sum of 500 the expected value is 1500, and a
		// mismatch raises 7437.
		calcolato = round(D("TR00100100000001") + sum("TR001002"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7437", d.getInf().BLOCCANTE_NO_BP);


		// The loop runs m from 1 to getNumMaxMod(), and mod is rebuilt from m with Util.formNum(8,
		// m) so it can follow each field prefix.
		for (int m=1; m<=getNumMaxMod(); m++) {		
			mod = Util.formNum(8, m);

			// TR002002 vale TR001004 se TR003002 e' assente, zero altrimenti
			codiceCampo = "TR002002" + mod;				
			// Codes 7438 and 7012 tell the two outcomes of the rule above apart; liquidaComponente
			// applies the mirror rule to TR003002.
			if (checkAssente (L("TR00000100000001"))) {
				if (checkAssente (D("TR003002" + mod))) {
					calcolato = round(D("TR00100400000001"));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7438", d.getInf().BLOCCANTE_NO_BP);
				} else if (checkPresente (D("TR003002" + mod))) {
					calcolato = 0;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP); 
				}
			}

			// controllo eccedenze
			if (checkPresente (L("TR00000100000001"))) {
				// With TR000001 filed, TR002002 is expected to be sePositivo of TR001004 minus
				// this module's TR003002: 1500 and 400 give 1100. codiceCampo still holds TR002002
				// from above.
				calcolato = round(sePositivo(D("TR00100400000001") - D("TR003002" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7439", d.getInf().BLOCCANTE_NO_BP);
			}

		}
	}



	protected void liquidaComponente() {
		
		// Derived fields are checked first, then the parent's rules run, and inizializzaVariabili
		// is called again before the module loop reuses codiceCampo, calcolato and mod.
		liquidaCalcolati();

		super.liquidaComponente();

		inizializzaVariabili();

		for (int m=1; m<=getNumMaxMod(); m++) {		
			mod = Util.formNum(8, m);

			////////////////////////////////////////////////////////////////////////////////////  CAMPI OBBLIGATORI E DIVERSI DA  

			codiceCampo = "TR001002" + mod;	
			if (checkPresente(S("TR001003" + mod ))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP); // 7000 campo DIVERSO da 0 
			}

			codiceCampo = "TR001003" + mod;
			if (checkPresente(D("TR001002" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP); // 7000 campo DIVERSO da 0 
			}

			// A present TR002002 likewise makes TR002001 required.
			codiceCampo = "TR002001" + mod;
			if (checkPresente(D("TR002002" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP); // 7000 campo DIVERSO da 0 
			}

			// TR002003 may not exceed the module's TR002002: against 1100, a value of 800 passes
			// and 1200 raises 7440.
			codiceCampo = "TR002003" + mod;
			calcolato = round(D("TR002002" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7440", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "TR003001" + mod;
			if (checkPresente(D("TR003002" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP); // 7000 campo DIVERSO da 0 
			}

			// TR003002 gets the mirror of the TR002002 rule from liquidaCalcolati, checked with
			// controllaUguaglianza rather than the EIns variant. It must be the full TR001004 when
			// TR002002 is absent and zero when TR002002 is present. With TR000001 filed, it must
			// be the sePositivo of TR001004 minus TR002002 (7441).
			codiceCampo = "TR003002" + mod;				
			if (checkAssente (L("TR00000100000001"))) {
				if (checkAssente (D("TR002002" + mod))) {
					calcolato = round(D("TR00100400000001"));
					controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7438", d.getInf().BLOCCANTE_NO_BP);
				} else if (checkPresente (D("TR002002" + mod))) {
					calcolato = 0;					
					controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP); 
				}
			}

			// controllo eccedenze
			if (checkPresente (L("TR00000100000001"))) {
				calcolato = round(sePositivo(D("TR00100400000001") - D("TR002002" + mod)));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7441", d.getInf().BLOCCANTE_NO_BP);
			}


			// TR003002, TR003003 and TR003004 form a chain in which each may not exceed the one
			// before it.
			codiceCampo = "TR003003" + mod;
			calcolato = round(D("TR003002" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7442", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "TR003004" + mod;
			calcolato = round(D("TR003003" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7443", d.getInf().BLOCCANTE_NO_BP);


			// isPresenteDatoNelRigo makes TR004003 required whenever any data is found in the
			// module's TR004 row; the TR005 and TR006 blocks below apply the same rule to each of
			// their fields 001 to 004.
			codiceCampo = "TR004003" + mod;
			if (isPresenteDatoNelRigo("TR004", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP); // 7000 campo DIVERSO da 0 
			}

			// TR004004 and TR004005 are both capped by TR004001 under the same code 7444, and
			// TR004007 is capped by TR004006.
			codiceCampo = "TR004004" + mod;				
			calcolato = round(D("TR004001" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7444", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "TR004005" + mod;				
			calcolato = round(D("TR004001" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7444", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "TR004007" + mod;				
			calcolato = round(D("TR004006" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7445", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "TR005001" + mod;
			if (isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CF", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP); // 7000 campo DIVERSO da 0 
			}

			codiceCampo = "TR005002" + mod;
			if (isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP); // 7000 campo DIVERSO da 0 
			}

			codiceCampo = "TR005003" + mod;
			if (isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP); // 7000 campo DIVERSO da 0 
			}

			codiceCampo = "TR005004" + mod;
			if (isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP); // 7000 campo DIVERSO da 0 
			}

			codiceCampo = "TR006001" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CF", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP); // 7000 campo DIVERSO da 0 
			}

			codiceCampo = "TR006002" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP); // 7000 campo DIVERSO da 0 
			}

			codiceCampo = "TR006003" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP); // 7000 campo DIVERSO da 0 
			}

			codiceCampo = "TR006004" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP); // 7000 campo DIVERSO da 0 
			}

		}	

		// super.postliquida runs once, after every module has been checked.
		super.postliquida();
	}



}
