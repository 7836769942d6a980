package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRTGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Checks and derived values for the RT section of the return; each step sets codiceCampo, computes
 * calcolato from other fields and passes both to a check with its own error code.
 */
public class QuadroRT extends QuadroRTGenerale {

	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Stores the flag on this level too, so the checks below read the value passed to the
		// constructor.
		this.usaWarning = usaWarning;
	}

	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	protected void liquidaCalcolati() {
		super.liquidaCalcolati();

		inizializzaVariabili();
	}
	
	protected void liquidaComponente() {

		// Derived values are computed and the inherited checks run before these section rules, and
		// the variables are reset afterwards so no partial result from the parent leaks into the
		// first check.
		liquidaCalcolati();
		super.liquidaComponente();
		
		inizializzaVariabili();

		//redditi esteri zero
		codiceCampo = "RT00300100000001";
		calcolato = round(sePositivo(D("RT00300200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato,"6609", d.getInf().BLOCCANTE_NO_BP);
		
		//controllo sulla quota di redditi esteri
		codiceCampo = "RT00300100000001";
		// With no loss flag and column 2 empty, column 1 must equal the negative balance of RT001
		// less RT002 col. 3, taken as positive; for example 100 - 150 gives 50, while a positive
		// balance gives 0.
		if(checkAssente(L("RT00200100000001")) && checkAssente(D("RT00300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo((D("RT00100100000001")-D("RT00200300000001"))))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato,"6610", d.getInf().CONFERMA);
		} else if(checkPresente(L("RT00200100000001")) && checkAssente(D("RT00300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo((D("RT00100100000001")-D("RT00200300000001"))))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"6611",  d.getInf().CONFERMA);
		}

		//redditi esteri uno
		codiceCampo = "RT00300200000001";
		calcolato = round(sePositivo(D("RT00300100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6612", d.getInf().BLOCCANTE_NO_BP);
		
		//controllo sulla quota di redditi esteri
		codiceCampo = "RT00300200000001";
		// Mirror of the column 1 rule, for a positive balance; for example 150 - 100 gives 50, and
		// the value is written into the field when it differs.
		if(checkAssente(L("RT00200100000001")) && checkAssente(D("RT00300100000001"))) {
			calcolato = round(sePositivo((D("RT00100100000001")-D("RT00200300000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"6613",  d.getInf().CONFERMA);
		}
		
		//credito: altri stati
		codiceCampo = "RT00400200000001";
		calcolato = round(sePositivo(D("RT02300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6614", d.getInf().BLOCCANTE_NO_BP);

		//credito: altri stati
		codiceCampo = "RT00400300000001";
		calcolato = round(sePositivo(D("RT00400100000001") + D("RT00400200000001")));		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6615", d.getInf().BLOCCANTE_NO_BP);
		
		// Second bound on the same field RT004 col. 3, since codiceCampo is unchanged: it may not
		// exceed the gain left after the residue in RT005 col. 2.
		calcolato = round(sePositivo(sePositivo(D("RT00300200000001") - D("RT00500200000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6616", d.getInf().BLOCCANTE_NO_BP);

		//credito: residuo da utilizzare
		codiceCampo = "RT00500100000001";
		calcolato = round(sePositivo(D("RT00500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6617", d.getInf().BLOCCANTE_NO_BP);

		//credito: residuo di imposta
		codiceCampo = "RT00500200000001";
		calcolato = round(sePositivo(D("RT00300200000001") - D("RT00400300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6618", d.getInf().BLOCCANTE_NO_BP);

		//credito: totale
		codiceCampo = "RT00600100000001";
		// Total equals gain less credit used less residue, floored at zero; for example 1000 - 300
		// - 200 gives 500.
		calcolato = round(sePositivo(D("RT00300200000001") - D("RT00400300000001") - D("RT00500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6619", d.getInf().BLOCCANTE_NO_BP);
		
		//credito per imposte pagate all'estero imposta lorda al 20% - redditi esteri;
		codiceCampo = "RT00700100000001";
		calcolato = round(sePositivo(D("RT00600100000001")*0.2));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6620", d.getInf().BLOCCANTE_NO_BP, true);

		//credito per imposte pagate all'estero imposta lorda al 20% - imposta netta dovuta
		codiceCampo = "RT00800100000001";
		// The credit is capped at the net tax, RT103 col. 1 less col. 2, so it never drives that
		// tax below zero.
		calcolato = round(sePositivo(min(D("RT00700100000001"),sePositivo(D("RT10300100000001") - D("RT10300200000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6621", d.getInf().BLOCCANTE_NO_BP);
		
		//credito per imposte pagate all'estero detraibile
		codiceCampo = "RT01000100000001";
		calcolato = round(sePositivo((D("RT00700100000001")-D("RT00800100000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6622", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT01100100000001";
		if (checkAssente(D("RT00100100000001"))) controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		
		//redditi esteri zero
		codiceCampo = "RT02300100000001";
		calcolato = round(sePositivo(D("RT02300200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato,"6623", d.getInf().BLOCCANTE_NO_BP);
		
		//controllo sulla quota di redditi esteri
		codiceCampo = "RT02300100000001";
		if(checkAssente(L("RT02200100000001")) && checkAssente(D("RT02300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo((D("RT02100100000001")-D("RT02200300000001"))))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato,"6624", d.getInf().CONFERMA);
		} else if(checkPresente(L("RT02200100000001")) && checkAssente(D("RT02300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo((D("RT02100100000001")-D("RT02200300000001"))))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"6625",  d.getInf().CONFERMA);
		}

		//redditi esteri uno
		codiceCampo = "RT02300200000001";
		calcolato = round(sePositivo(D("RT02300100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6626", d.getInf().BLOCCANTE_NO_BP);
		
		//controllo sulla quota di redditi esteri
		codiceCampo = "RT02300200000001";
		if(checkAssente(L("RT02200100000001")) && checkAssente(D("RT02300100000001"))) {
			calcolato = round(sePositivo((D("RT02100100000001")-D("RT02200300000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"6627",  d.getInf().CONFERMA);
		}
		
		//imposte pagate all'estero su redditi; Altri stati (1);
		codiceCampo = "RT02400200000001";
		// Bound derived from the RT003 col. 1 amount; for example 1000 gives 769.2 before
		// rounding.
		calcolato = round(sePositivo(D("RT00300100000001")*0.7692));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6628", d.getInf().BLOCCANTE_NO_BP);

		//imposte pagate all'estero su redditi; Regimi speciali: somma RT063001 Colonna 4
		codiceCampo = "RT02400300000001";
		calcolato = round(sePositivo(sum("RT063001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6629", d.getInf().BLOCCANTE_NO_BP);

		//imposte pagate all'estero su redditi; Totale
		codiceCampo = "RT02400400000001";
		calcolato = round(sePositivo(D("RT02400100000001")+D("RT02400200000001")+D("RT02400300000001")));
		// Same field checked twice: the total must be at least the sum of its parts (6630) and at
		// most the gain left after the residue (6631).
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6630", d.getInf().BLOCCANTE_NO_BP);
		
		//imposte pagate all'estero su redditi; Totale rispetto al residuo
		calcolato = round(sePositivo(D("RT02300200000001") - D("RT02500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6631", d.getInf().BLOCCANTE_NO_BP);

		//credito da riportare pagate all'estero su redditi; Residuo da utilizzare
		codiceCampo = "RT02500100000001";
		calcolato = round(sePositivo(D("RT02500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6632", d.getInf().BLOCCANTE_NO_BP);

		//credito da riportare pagate all'estero su redditi; Residuo di imposta
		codiceCampo = "RT02500200000001";
		calcolato = round(sePositivo(D("RT02300200000001") - D("RT02400400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6633", d.getInf().BLOCCANTE_NO_BP);

		//credito da riportare pagate all'estero su redditi; Totale
		codiceCampo = "RT02600100000001";
		calcolato = round(sePositivo(D("RT02300200000001") - D("RT02400400000001") - D("RT02500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6634", d.getInf().BLOCCANTE_NO_BP);

		//credito per imposte pagate all'estero su redditi; credito da riportare imposte lorde (RT026) al 26%
		codiceCampo = "RT02700100000001";
		calcolato = round(sePositivo(D("RT02600100000001")*0.26));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6635", d.getInf().BLOCCANTE_NO_BP, true);

		//credito per imposte pagate all'estero su redditi; Detrazione calcolata
		codiceCampo = "RT02800100000001";
		// Net tax is reduced first by the RT008 deduction, so both deductions together stay within
		// RT103 col. 1 less col. 2.
		calcolato = round(sePositivo(min(D("RT02700100000001"),sePositivo(D("RT10300100000001") - D("RT10300200000001")-D("RT00800100000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6636", d.getInf().BLOCCANTE_NO_BP);

		//credito per imposte pagate all'estero su redditi; Detrazione detraibile
		codiceCampo = "RT02900100000001";
		calcolato = round(sePositivo((D("RT02700100000001")-D("RT02800100000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6637", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT03000100000001";
		if (checkAssente(D("RT02100100000001"))) controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		
		//imposte pagate all'estero su redditi; Imposte lorde nel modulo
		String mod = null;
		// One pass per module, with m padded to 8 digits to build the field codes; each module's
		// RT063 col. 1 feeds the sum of RT024 col. 3 above.
		for (int m=1; m<=getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			codiceCampo = "RT061001" + mod;
			if (isPresenteDatoNelRigo("RT061", mod)) controllaPresenza(false, codiceCampo, "N1",  d.getInf().BLOCCANTE_NO_BP);
			
			//redditi esteri zero
			codiceCampo = "RT063001" + mod;
			calcolato = round(sePositivo(D("RT063002"+mod)));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato,"6638", d.getInf().BLOCCANTE_NO_BP);
			
			//controllo sulla quota di redditi esteri
			codiceCampo = "RT063001" + mod;
			if(checkAssente(L("RT062001" + mod)) && checkAssente(D("RT063002"+mod))) {
				calcolato = round(sePositivo(abs(seNegativo((D("RT061002"+mod)-D("RT062002"+mod))))));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato,"6639", d.getInf().CONFERMA);
			} else if(checkPresente(L("RT062001"+mod)) && checkAssente(D("RT063002"+mod))) {
				calcolato = round(sePositivo(abs(seNegativo((D("RT061002"+mod)-D("RT062002"+mod))))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"6640",  d.getInf().CONFERMA);
			}
	
			//redditi esteri uno
			codiceCampo = "RT063002" + mod;
			calcolato = round(sePositivo(D("RT063001"+mod)));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6641", d.getInf().BLOCCANTE_NO_BP);
			
			//controllo sulla quota di redditi esteri
			codiceCampo = "RT063002" + mod;
			if(checkAssente(L("RT062001" + mod)) && checkAssente(D("RT063001"+mod))) {
				calcolato = round(sePositivo((D("RT061002"+mod)-D("RT062002"+mod))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"6642",  d.getInf().CONFERMA);
			}

			//imposte pagate all'estero su redditi; Regimi speciali:  Colonna 1
			codiceCampo = "RT064001" + mod;
			calcolato = round(sePositivo(D("RT063002"+mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6643", d.getInf().BLOCCANTE_NO_BP);

			//imposte pagate all'estero su redditi; Regimi speciali:  Colonna 4
			codiceCampo = "RT065001" + mod;
			calcolato = round(sePositivo(D("RT063002"+mod)-D("RT064001"+mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6644", d.getInf().BLOCCANTE_NO_BP);

			//imposte pagate all'estero su redditi; Altri stati  Colonna 4
			codiceCampo = "RT066001" + mod;
			// The rate depends on the code in RT061 col. 1: 1 takes 0.4, 2 takes 0.4972 and 3
			// takes 0.5814; any other code leaves RT066 unchecked.
			if (D("RT061001" + mod) == 2.0) {
				calcolato = round(sePositivo(D("RT065001"+mod)*0.4972));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6645", d.getInf().BLOCCANTE_NO_BP,true);
			} else if (D("RT061001" + mod) == 1.0) {
				calcolato = round(sePositivo(D("RT065001"+mod)*0.4));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6646", d.getInf().BLOCCANTE_NO_BP,true);
			} else if (D("RT061001" + mod) == 3.0) {
				calcolato = round(sePositivo(D("RT065001"+mod)*0.5814));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6647", d.getInf().BLOCCANTE_NO_BP,true);
			}
			
			codiceCampo = "RT069001" + mod;
			if (checkAssente(D("RT061002" + mod))) controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		
		//redditi esteri zero
		codiceCampo = "RT08500100000001";
		calcolato = round(sePositivo(D("RT08500200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato,"6648", d.getInf().BLOCCANTE_NO_BP);
		
		//controllo sulla quota di redditi esteri
		codiceCampo = "RT08500100000001";
		if(checkAssente(L("RT08300100000001")) && checkAssente(D("RT08500200000001"))) {
			// Same loss/gain pair as at RT003, here over RT081 plus RT082 less RT083 col. 2 and
			// RT084.
			calcolato = round(sePositivo(abs(seNegativo((D("RT08100100000001")+D("RT08200100000001")-D("RT08300200000001")-D("RT08400100000001"))))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato,"6649", d.getInf().CONFERMA);
		} else if(checkPresente(L("RT08300100000001")) && checkAssente(D("RT08500200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo((D("RT08100100000001")+D("RT08200100000001")-D("RT08300200000001")-D("RT08400100000001"))))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"6650",  d.getInf().CONFERMA);
		}

		//redditi esteri uno
		codiceCampo = "RT08500200000001";
		calcolato = round(sePositivo(D("RT08500100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6651", d.getInf().BLOCCANTE_NO_BP);
		
		//controllo sulla quota di redditi esteri
		codiceCampo = "RT08500200000001";
		if(checkAssente(L("RT08300100000001")) && checkAssente(D("RT08500100000001"))) {
			calcolato = round(sePositivo((D("RT08100100000001")+D("RT08200100000001")-D("RT08300200000001")-D("RT08400100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"6652",  d.getInf().CONFERMA);
		}
		
		//imposte pagate all'estero su proventi immobiliari; Altri stati (1)
		codiceCampo = "RT08600100000001";
		calcolato = round(sePositivo(D("RT08500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6653", d.getInf().BLOCCANTE_NO_BP);
		
		//imposte pagate all'estero su proventi immobiliari; Regimi speciali Colonna 4
		codiceCampo = "RT08700100000001";
		calcolato = round(sePositivo(D("RT08500200000001")-D("RT08600100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6654", d.getInf().BLOCCANTE_NO_BP);

		//Imposte corrispondenti alla quota parte di reddito delle societa' estere
		codiceCampo = "RT09200500000001";
		// RT024 col. 2 is multiplied by 1.3 before it is taken from RT003 col. 1; for example 1000
		// - 500 × 1.3 gives 350.
		calcolato = round(sePositivo(D("RT00300100000001")-D("RT02400200000001")*1.3));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6655", d.getInf().BLOCCANTE_NO_BP, true);

		//Eccedenze di imposta detraibile dall' IRAP complessiva
		codiceCampo = "RT09300500000001";
		calcolato = round(sePositivo(D("RT02300100000001")-D("RT00400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6656", d.getInf().BLOCCANTE_NO_BP);

		//Eccedenze di imposta detraibile dall' IRAP Regimi speciali
		codiceCampo = "RT09400500000001";
		calcolato = round(sePositivo(sum("RT063001")-D("RT02400300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6657", d.getInf().BLOCCANTE_NO_BP);

		//Eccedenze di imposta detraibile dall' IRAP Redditi di proprieta' di societa' estere di cui all'art. 2, Altri Stati Colonna 5
		codiceCampo = "RT09500500000001";
		calcolato = round(sePositivo(D("RT08500100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6658", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT10300200000001";
		calcolato = round(sePositivo(D("RT10300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6659", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT10300300000001";
		// Residual tax after both foreign credits, RT008 and RT028, floored at zero.
		calcolato = round(sePositivo(D("RT10300100000001")-D("RT10300200000001")-D("RT00800100000001")-D("RT02800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6660", d.getInf().BLOCCANTE_NO_BP);
		
		//imposte pagate all'estero su proventi immobiliari, imposte pagate all'estero specifiche per PF
		codiceCampo = "RT10400100000001";
		calcolato = round(sePositivo(sum("RT067001")+D("RT08800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6661", d.getInf().BLOCCANTE_NO_BP);

		// presenza dati righi RT105 e RT106
		for (int m=1; m<=getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// Rows 105 and 106 are handled the same way; getRiga turns the number into the row
			// code used in the field names.
			for (rigaI=105; rigaI<=106; rigaI++) {
				riga= getRiga(rigaI);
				// RT_(ri)002(mi) = 11 se la data B62 e' successiva al 31/12/2019 e il rigo e' compilato
				codiceCampo = "RT"+riga+"002"+mod;
				// The rate is fixed at 11 only when date B62 falls after 31/12/2019 and the row
				// holds data.
				if (data1MaggioreDiData2(S("B62"), "31/12/2019")) {
					if (isPresenteDatoNelRigo("RT"+riga, mod)) {
						calcolato = 11;
						controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato, "6388", d.getInf().CONFERMA);
					}
				}
				// RT_(ri)003(mi) = RT_(ri)001(mi)*RT_(ri)002(mi)/100
				codiceCampo = "RT"+riga+"003"+mod;
				// Column 3 is column 1 times the percentage in column 2; for example 5000 at 11
				// gives 550.
				calcolato = round(sePositivo(D("RT"+riga+"001"+mod)*D("RT"+riga+"002"+mod)/100));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6662", d.getInf().CONFERMA,true);
				
				// RT_(ri)005(mi) = RT_(ri)003(mi) - RT_(ri)004(mi)
				codiceCampo = "RT"+riga+"005"+mod;
				calcolato = round(sePositivo(D("RT"+riga+"003"+mod)-D("RT"+riga+"004"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6663", d.getInf().CONFERMA);
			}
		}
		
		// Runs after every check, so any value written above is in place for the final step.
		super.postliquida();
	}

}
