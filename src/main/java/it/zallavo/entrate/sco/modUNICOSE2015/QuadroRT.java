/*
 * Checks the RT section of the form against amounts computed from its own fields.
 * preliquidaComponente works through land income (RT001–RT010), buildings (RT021–RT029), the
 * per-module rows RT061–RT067, other buildings (RT081–RT088), the surcharge rows (RT092–RT105) and
 * the cedolare secca rows (RT121–RT122). liquidaComponente then applies upper bounds to fields
 * whose limit comes from other rows. Each step stores a field code in codiceCampo and the expected
 * amount in calcolato. It then passes both, with a code string and a severity from d.getInf(), to
 * controllaUguaglianzaEIns, controllaMinoreUguale or controllaCampoAlternativo.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSE2015.generale.QuadroRTGenerale;

public class QuadroRT extends QuadroRTGenerale {

	/**
	 * usaWarning goes to the superclass constructor and is then assigned again on this object.
	 */
	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d,doc,quadroDaLiquidare,usaWarning);
		this.usaWarning=usaWarning;
	}
	/**
	 * Runs after the superclass preliquidation and inizializzaVariabili. Steps must stay in this
	 * order because later formulas read fields that earlier steps check: RT006 reads RT004 col. 4,
	 * and RT007 reads RT006.
	 */
	protected void preliquidaComponente(){
		super.preliquidaComponente();
		
		inizializzaVariabili();

		/* Controlli redditi terreni */

		codiceCampo = "RT00300100000001";
		// Pairs RT003 col. 1 with col. 2 through controllaCampoAlternativo, passing col. 2 as the
		// computed value. The same pairing recurs for RT023, for each module's RT063 and for
		// RT085.
		calcolato = round(D("RT00300200000001"));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6515", d.getInf().BLOCCANTE_NO_BP);

		/* RT003 */
		codiceCampo = "RT00300100000001";

		// Both branches compute the same amount, RT001 minus RT002 col. 3 through seNegativo and
		// abs. When RT002 col. 1 is absent, the amount is checked with controllaUguaglianzaEIns
		// (6516); otherwise only with controllaMinoreUguale (6517).
		if (checkAssente(D("RT00200100000001"))) {
			/* se non presente l'eccedenza dalle precedenti dichiarazioni */
			calcolato = round(abs(seNegativo(D("RT00100100000001") -
					D("RT00200300000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", 
					calcolato, "6516", d.getInf().CONFERMA);
		} else {
			calcolato = round(abs(seNegativo(D("RT00100100000001") -
					D("RT00200300000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6517", d.getInf().CONFERMA);
		}

		/* RT003 2 colonna */
		codiceCampo = "RT00300200000001";

		// Column 2 is checked here only when RT002 col. 1 is absent; with it present, this method
		// runs no check on the column.
		if (checkAssente(D("RT00200100000001"))) {
			/* se non presente l'eccedenza dalle precedenti dichiarazioni */
			calcolato = round(sePositivo(D("RT00100100000001") -
					D("RT00200300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", 
					calcolato, "6518", d.getInf().CONFERMA);
		}

		/* RT004 */
		codiceCampo = "RT00400400000001";
		// Col. 4 is checked twice: first as the sum of cols. 1–3, then against the sePositivo of
		// RT003 col. 2 minus RT005 col. 2.
		calcolato = round(D("RT00400100000001") + D("RT00400200000001") + D("RT00400300000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6521", d.getInf().BLOCCANTE_NO_BP);
		calcolato = round(sePositivo(D("RT00300200000001") - D("RT00500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6522", d.getInf().BLOCCANTE_NO_BP);

		/* RT006 */
		codiceCampo = "RT00600100000001";
		// Reads RT004 col. 4, so this step must follow the RT004 block.
		calcolato = round(sePositivo(D("RT00300200000001") - D("RT00400400000001") - D("RT00500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6524", d.getInf().BLOCCANTE_NO_BP);

		/* RT007 */
		codiceCampo = "RT00700100000001";
		// Example: an RT006 of 1,000 gives 200 before round.
		calcolato = round(D("RT00600100000001")*0.2);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6525", d.getInf().BLOCCANTE_NO_BP);

		/* RT010 */
		codiceCampo = "RT01000100000001";
		// RT008 is subtracted and RT009 col. 2 added; RT008 itself is bounded in
		// liquidaComponente.
		calcolato = round(sePositivo(D("RT00700100000001")-D("RT00800100000001")+D("RT00900200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6527", d.getInf().BLOCCANTE_NO_BP);


		/* Controlli redditi fabbricati */

		/* RT023 */
		codiceCampo = "RT02300100000001";
		calcolato = round(D("RT02300200000001"));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6528", d.getInf().BLOCCANTE_NO_BP);

		/* RT023 */
		codiceCampo = "RT02300100000001";
		// Mirrors the RT003 block for buildings, but tests the presence of RT022 col. 1 with L
		// rather than D.
		if (checkAssente(L("RT02200100000001"))) {
			calcolato = round(abs(seNegativo(D("RT02100100000001") -
					D("RT02200300000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", 
					calcolato, "6529", d.getInf().CONFERMA);
		} else {
			calcolato = round(abs(seNegativo(D("RT02100100000001") -
					D("RT02200300000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6530", d.getInf().CONFERMA);
		}

		/* RT023 2 colonna */
		codiceCampo = "RT02300200000001";
		if (checkAssente(L("RT02200100000001"))) {
			/* se non presente l'eccedenza dalle precedenti dichiarazioni */
			calcolato = round(sePositivo(D("RT02100100000001") -
					D("RT02200300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", 
					calcolato, "6531", d.getInf().CONFERMA);
		}

		/* RT024 */
		codiceCampo = "RT02400400000001";
		calcolato = round(D("RT02400100000001") + D("RT02400200000001") + D("RT02400300000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6534", d.getInf().BLOCCANTE_NO_BP);
		calcolato = round(sePositivo(D("RT02300200000001") - D("RT02500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);

		/* RT026 */
		codiceCampo = "RT02600100000001";
		calcolato = round(sePositivo(D("RT02300200000001") - D("RT02400400000001") - D("RT02500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6537", d.getInf().BLOCCANTE_NO_BP);

		/* RT027 */
		codiceCampo = "RT02700100000001";
		// Uses 0.26 where RT007 uses 0.2: an RT026 of 1,000 gives 260 before round.
		calcolato = round(D("RT02600100000001")*0.26);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6538", d.getInf().BLOCCANTE_NO_BP);

		/* RT029 */
		codiceCampo = "RT02900100000001";
		calcolato = round(sePositivo(D("RT02700100000001")-D("RT02800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6540", d.getInf().BLOCCANTE_NO_BP);


		/* Controlli RT063, RT065 e RT066 per ogni modulo */
		for (int m = 1; m<=getNumMaxMod();m++){
			// m runs from 1 to getNumMaxMod(), and Util.formNum(8, m) builds the suffix that
			// completes each per-module field code, so every check in the loop applies to one
			// module.
			mod = Util.formNum(8, m);
			codiceCampo = "RT063001" + mod;
			calcolato = round(D("RT063002"+mod));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6541", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RT063001" + mod;
			// The module's own RT062 col. 1 chooses between the exact check (6542) and the upper
			// bound (6543), as in the RT003 block.
			if (checkAssente(L("RT062001"+mod))) {
				calcolato = round(abs(seNegativo(D("RT061002"+mod) - D("RT062002"+ mod))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6542", d.getInf().CONFERMA);
			} else {
				calcolato = round(abs(seNegativo(D("RT061002"+mod) - D("RT062002"+ mod))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6543", d.getInf().CONFERMA);
			}
			codiceCampo = "RT063002" + mod;
			if (checkAssente(L("RT062001"+mod))) {
				calcolato = round(sePositivo(D("RT061002"+mod) - D("RT062002"+ mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6544", d.getInf().CONFERMA);
			}

			codiceCampo = "RT065001" + mod;
			// Reads the same module's RT063 col. 2, checked just above.
			calcolato = round(sePositivo(D("RT063002"+mod)-D("RT064001"+mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6546", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RT066001" + mod;

			// The rate depends on whether the module's RT061 col. 1 is absent. An RT065 of 1,000
			// gives 497.2 when it is absent and 400 when it is present, before round.
			if (checkAssente(L("RT061001" + mod))){
				calcolato = round(D("RT065001" + mod) * 0.4972);
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6547", d.getInf().BLOCCANTE_NO_BP);
			} else {
				calcolato = round(D("RT065001" + mod) * 0.4);
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6548", d.getInf().BLOCCANTE_NO_BP);
			}


		}


		/* Controlli altri fabbricati */

		/* RT085 */
		codiceCampo = "RT08500100000001";
		calcolato = round(D("RT08500200000001"));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6549", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT08500100000001";
		// Same pattern as RT003, but the base is RT081 plus RT082 minus RT083 col. 2 minus RT084.
		if (checkAssente(L("RT08300100000001"))) {
			calcolato = round(abs(seNegativo(D("RT08100100000001") + D("RT08200100000001") - 
					D("RT08300200000001") - D("RT08400100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", 
					calcolato, "6550", d.getInf().CONFERMA);
		} else {

			calcolato = round(abs(seNegativo(D("RT08100100000001") + D("RT08200100000001") - 
					D("RT08300200000001") - D("RT08400100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6551", d.getInf().CONFERMA);
		}

		/* RT085 2 colonna */
		codiceCampo = "RT08500200000001";
		if (checkAssente(L("RT08300100000001"))) {
			/* se non presente l'eccedenza dalle precedenti dichiarazioni */
			calcolato = round(sePositivo(D("RT08100100000001") + D("RT08200100000001") - 
					D("RT08300200000001") - D("RT08400100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", 
					calcolato, "6552", d.getInf().CONFERMA);
		}

		/* RT087 */
		codiceCampo = "RT08700100000001";
		calcolato = round(sePositivo(D("RT08500200000001") - 
				D("RT08600100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6554", d.getInf().BLOCCANTE_NO_BP);

		/* Controlli addizionale */

		/* RT092 */
		codiceCampo = "RT09200500000001";
		// Adds two parts. The first is RT003 col. 1 minus 1.3 times RT024 col. 2 minus
		// sum("RT121005"). The second goes through its own sePositivo: the rounded RT122 col. 2
		// minus col. 1 (the RT122 col. 3 formula below), minus RT004 col. 3, 1.3 times RT024 col.
		// 3 and sum("RT121006"). The same two expressions bound RT121 cols. 5 and 6 in
		// liquidaComponente.
		calcolato = round(sePositivo(D("RT00300100000001") - D("RT02400200000001") * 1.3 - sum("RT121005") +
				sePositivo(round(sePositivo(D("RT12200200000001") - D("RT12200100000001"))) - D("RT00400300000001") - D("RT02400300000001") * 1.3 - sum("RT121006"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6555", d.getInf().BLOCCANTE_NO_BP);

		/* RT093 */
		codiceCampo = "RT09300500000001";
		calcolato = round(sePositivo(D("RT02300100000001") - D("RT00400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6556", d.getInf().BLOCCANTE_NO_BP);

		/* RT094 */
		codiceCampo = "RT09400500000001";
		// Must equal the sum over modules of RT063 col. 1, the column checked per module in the
		// loop above.
		calcolato = round(sum("RT063001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6557", d.getInf().BLOCCANTE_NO_BP);

		/* RT095 */
		codiceCampo = "RT09500500000001";
		calcolato = round(D("RT08500100000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6558", d.getInf().BLOCCANTE_NO_BP);


		/* RT103 col 3 */
		codiceCampo = "RT10300300000001";
		// Col. 3 is what col. 1 leaves after col. 2, RT008 and RT028; the bounds on those two in
		// liquidaComponente draw on the same RT103 difference.
		calcolato = round(sePositivo(D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001") - D("RT02800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6560", d.getInf().BLOCCANTE_NO_BP);

		/* RT104 col 1 */
		codiceCampo = "RT10400100000001";
		calcolato = round(sum("RT067001") + D("RT08800100000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6561", d.getInf().BLOCCANTE_NO_BP);

		/* addizionale comunale */

		/* RT105 2^ e 3^ colonna */
		codiceCampo = "RT10500300000001";
		// Col. 2 is read as a percentage: a col. 1 of 10,000 with col. 2 of 0.8 gives 80 before
		// round.
		calcolato = round(D("RT10500100000001")*(D("RT10500200000001")/100));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6562", d.getInf().CONFERMA);

		/* RT105 5^ colonna */
		codiceCampo = "RT10500500000001";
		calcolato = round(sePositivo(D("RT10500300000001")-D("RT10500400000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6563", d.getInf().CONFERMA);

		/* cedolare secca */
		/* RT121 */
		codiceCampo="RT12100300000001";
		calcolato = round(sePositivo(D("RT12100100000001")-D("RT12100200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6564", d.getInf().CONFERMA);

		codiceCampo="RT12100700000001";
		// Subtracts the sums of RT121 cols. 4, 5 and 6 from col. 3, which the step just above
		// checks.
		calcolato = round(sePositivo(D("RT12100300000001")-sum("RT121004")-sum("RT121005")-sum("RT121006")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6567", d.getInf().CONFERMA);


		codiceCampo="RT12100800000001";
		calcolato = round(D("RT12100700000001")*0.2);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6568", d.getInf().CONFERMA);

		// Same expression that RT092 inlines; RT122 col. 3 is also the base of several bounds in
		// liquidaComponente.
		codiceCampo="RT12200300000001";
		calcolato = round(sePositivo(D("RT12200200000001")-D("RT12200100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6569", d.getInf().CONFERMA);

	}

	/**
	 * Bounds fields from above through controllaMinoreUguale, after the superclass liquidation and
	 * inizializzaVariabili. The superclass postliquida runs only once every bound here has been
	 * checked.
	 */
	protected void liquidaComponente(){
		super.liquidaComponente();

		inizializzaVariabili();
		/* Controllo RT00400200000001 max RT023 col. 1 */
		codiceCampo = "RT00400200000001";
		calcolato = round(D("RT02300100000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6519", d.getInf().BLOCCANTE_NO_BP);

		/* Controllo RT00400300000001 max RT122 col. 3 */
		codiceCampo = "RT00400300000001";
		calcolato = round(D("RT12200300000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6520", d.getInf().BLOCCANTE_NO_BP);

		/* Controllo RT00500100000001 max RT005 col. 2 */
		codiceCampo = "RT00500100000001";
		calcolato = round(D("RT00500200000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6523", d.getInf().BLOCCANTE_NO_BP);

		/* Controllo RT00800100000001 max minore tra RT007 e RT103 col.1 - col.2 */
		codiceCampo = "RT00800100000001";
		// Example: an RT007 of 300 and an RT103 col. 1 minus col. 2 of 200 cap RT008 at 200.
		calcolato = round(min(D("RT00700100000001"), sePositivo(D("RT10300100000001") - D("RT10300200000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6526", d.getInf().BLOCCANTE_NO_BP);

		/* RT024 */
		/* Controllo RT02400200000001 col. 2 max 76,92% di RT003 col.1 */
		codiceCampo = "RT02400200000001";
		// Example: an RT003 col. 1 of 1,000 caps RT024 col. 2 at 769.2 before round.
		calcolato = round(D("RT00300100000001") * 0.7692);
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6532", d.getInf().BLOCCANTE_NO_BP);

		/* Controllo RT02400300000001 col. 3 max 76,92% di RT122 col.3 - RT004 col.3 */
		codiceCampo = "RT02400300000001";
		calcolato = round((D("RT12200300000001")-D("RT00400300000001")) * 0.7692);
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6533", d.getInf().BLOCCANTE_NO_BP);

		/* RT025 */
		codiceCampo = "RT02500100000001";
		calcolato = round(D("RT02500200000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6536", d.getInf().BLOCCANTE_NO_BP);

		/* RT028 */
		codiceCampo = "RT02800100000001";
		// RT028 gets the smaller of RT027 and what RT103 leaves after RT008, so RT008 is served
		// first. Example: an RT103 difference of 500, RT008 of 200 and RT027 of 400 give 300.
		calcolato = round(min(D("RT02700100000001"), 
				sePositivo(D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6539", d.getInf().BLOCCANTE_NO_BP);

		for (int m = 1; m<=getNumMaxMod();m++){

			mod = Util.formNum(8, m);

			/* RT064 */
			codiceCampo = "RT064001" + mod;
			// Each module's RT064 is capped by that module's RT063 col. 2.
			calcolato = round(D("RT063002"+mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6545", d.getInf().BLOCCANTE_NO_BP);
		}
		
		/* altri fabbricati */

		/* RT086 */
		codiceCampo = "RT08600100000001";
		calcolato = round(D("RT08500200000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6553", d.getInf().BLOCCANTE_NO_BP);


		/* RT103 */
		codiceCampo = "RT10300200000001";
		calcolato = round(D("RT10300100000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6559", d.getInf().BLOCCANTE_NO_BP);	

		/* cedolare secca */
		/* RT121 */
		for (int m = 1; m<=getNumMaxMod();m++){
			mod = Util.formNum(8, m);
			codiceCampo = "RT121005" + mod;
			// The bound reads no per-module field, so every module's RT121 col. 5 is held to the
			// same amount, the first part of the RT092 formula.
			calcolato = round(sePositivo(D("RT00300100000001")-D("RT02400200000001")*1.3));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6565", d.getInf().CONFERMA);


			codiceCampo = "RT121006" + mod;
			// Col. 6 is likewise held, for every module, to the second part of the RT092 formula,
			// reading RT122 col. 3 instead of recomputing it.
			calcolato = round(sePositivo(D("RT12200300000001") - D("RT00400300000001") - 
					D("RT02400300000001") * 1.3));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6566", d.getInf().CONFERMA);
		}

		super.postliquida();
	}
}
