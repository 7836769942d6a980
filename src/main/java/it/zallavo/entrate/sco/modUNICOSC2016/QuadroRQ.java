/*
 * Recomputes the derived fields of quadro RQ and cross-checks its entered fields, all addressed by
 * code strings such as "RQ048004" plus an eight-character module suffix. liquidaCalcolati works
 * out each derived field from other RQ fields and from RS, RU, RV, TR and other codes, then passes
 * the result and an error code to controllaUguaglianzaEIns. liquidaComponente runs
 * liquidaCalcolati first, then the inherited step, then bound and presence checks, and ends with
 * super.postliquida(). Both methods share the inherited working fields codiceCampo, calcolato,
 * riga, rigaI, mod and A, so each block sets codiceCampo before calcolato.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRQGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * The quadro RQ checks for this model, built on QuadroRQGenerale, which supplies the field
 * readers, the rounding and sign helpers, and the check methods.
 */
public class QuadroRQ	extends QuadroRQGenerale {

	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// usaWarning is also handed to the parent constructor and is stored here again; several
		// checks below pass it as their first argument in place of a fixed false.
		this.usaWarning = usaWarning;
	}


	///////////////////////////////////////////////////////////////////////////
	
	@Override
	protected void preliquidaComponente()
	{
		// Adds nothing to the parent's pre-step; it stays as a hook for this quadro.
		super.preliquidaComponente();
	}

	/**
	 * Each block follows one pattern: set codiceCampo, compute calcolato from the fields it
	 * depends on, then pass both to a check with an error code. Later blocks read fields handled
	 * by earlier ones, so the order of the blocks matters.
	 */
	@Override
	protected void liquidaCalcolati()
	{
		super.liquidaCalcolati();
		
		// Called after super.liquidaCalcolati() so that the working fields start from their
		// initial state before this quadro's blocks use them.
		inizializzaVariabili();
		
		codiceCampo = "RQ04800400000001";

		// The guard keeps the divisor positive. Java double division by zero would give Infinity
		// or NaN rather than throw, so the else branch expects 0 under code 7012 instead.
		if (D("RQ04800200000001") - D("RQ04800300000001") > 0)
		{
			// Example: RQ048001 = 50, RQ048002 = 1000, RQ048003 = 500 gives 50 / 500 * 100 = 10,
			// and 19 - 10 = 9. The result goes through round2 rather than round and is checked
			// with type "PC".
			calcolato = round2(sePositivo(((double)19 - (D("RQ04800100000001") /
					(D("RQ04800200000001") - D("RQ04800300000001")) * 100))));

			// LIQUIDA// RQ04800400000001
			// RQ04800100000001
			// RQ04800200000001
			// RQ04800300000001
			controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato, "7216", d.getInf().BLOCCANTE_NO_BP);
		}
		else
		{
			// With no positive base, RQ048004 must be 0. Code 7012 is the same code the other zero
			// branches below use.
			calcolato = 0.0;

			// RQ04800400000001 = 0
			// controllaUguaglianza
			controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}

		// RQ04800500000001
		codiceCampo = "RQ04800500000001";
		// Applies the rate in RQ048004 to the base RQ048002 - RQ048003. Example: a base of 500 at
		// rate 9 gives 500 * 9 / 100 = 45.
		calcolato = round(sePositivo(D("RQ04800200000001") - D("RQ04800300000001")) * 
				D("RQ04800400000001") / 100);

		// LIQUIDA// RQ04800500000001
		// RQ04800200000001
		// RQ04800300000001
		// RQ04800400000001
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7217", d.getInf().BLOCCANTE_NO_BP, true);

		// RQ04800700000001
		codiceCampo = "RQ04800700000001";
		// Example: RQ048006 = 100000 gives 100000 * 0.0058 = 580.
		calcolato = round(D("RQ04800600000001") * 0.0058);

		// LIQUIDA// RQ04800700000001
		// RQ04800600000001
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7218", d.getInf().BLOCCANTE_NO_BP, true);

		// RQ04800800000001
		codiceCampo = "RQ04800800000001";
		// Takes the smallest of three limits. With the numbers above, min(45, 580, 500 * 0.04 =
		// 20) gives 20.
		calcolato = round(min(D("RQ04800500000001"), D("RQ04800700000001"), (D("RQ04800200000001") - D("RQ04800300000001")) * 0.04));

		// LIQUIDA// RQ04800800000001
		// RQ04800500000001
		// RQ04800700000001
		// RQ04800200000001
		// RQ04800300000001
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7219", d.getInf().BLOCCANTE_NO_BP, true);

		// RQ04801200000001
		codiceCampo = "RQ04801200000001";
		// RQ048012 and RQ048013 share one net expression: 008 - 009 + 010 - 011. This one takes it
		// through sePositivo, and the next takes it through seNegativo and abs.
		calcolato = round(sePositivo(D("RQ04800800000001") - D("RQ04800900000001") + D("RQ04801000000001") - D("RQ04801100000001")));

		// LIQUIDA// RQ04801200000001
		// RQ04800800000001
		// RQ04800900000001
		// RQ04801000000001
		// RQ04801100000001
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7221", d.getInf().BLOCCANTE_NO_BP);

		// RQ04801300000001
		codiceCampo = "RQ04801300000001";
		// Uses the same net sum as RQ048012, so any change to one expression has to be made in the
		// other as well.
		calcolato = round(abs(seNegativo(D("RQ04800800000001") - D("RQ04800900000001") + D("RQ04801000000001") - D("RQ04801100000001"))));

		// LIQUIDA// RQ04801300000001
		// RQ04800800000001
		// RQ04800900000001
		// RQ04801000000001
		// RQ04801100000001
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7222", d.getInf().BLOCCANTE_NO_BP);

		////////////////////////////////////////////////////////////////////////////

		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			// mod, built from m by Util.formNum(8, m), becomes the last part of every code in this
			// loop in place of the fixed suffix used by single-module fields.
			mod = Util.formNum(8,  m);
			for (rigaI = 58; rigaI <= 59; rigaI ++)
			{
				// getRiga turns the row number into the text joined into the code, so rows 58 and
				// 59 share one formula.
				riga = getRiga(rigaI);
				codiceCampo = "RQ"+riga+"003"+mod;

				// RQ058003mod = RQ058001mod * 0.08
				calcolato = round(D("RQ"+riga+"001"+mod) * 0.08);

				// LIQUIDA// RQ058003mod
				// RQ058001mod
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7224", d.getInf().CONFERMA, true);
			}

			for (rigaI = 60; rigaI <= 61; rigaI ++)
			{
				riga = getRiga(rigaI);
				codiceCampo = "RQ"+riga+"003"+mod;

				// RQ060003mod = RQ060001mod*(RQ060002mod/100)
				calcolato = round(D("RQ"+riga+"001"+mod)*(D("RQ"+riga+"002"+mod)/100));

				// LIQUIDA// RQ060003mod
				// RQ060001mod
				// RQ060002mod
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7225", d.getInf().CONFERMA, true);
			}
		}
		
		//RQ062003 
		codiceCampo = "RQ06200300000001";
		// RQ062003 is checked with type "NU", unlike the "NP" used for most fields in this quadro.
		calcolato= round(D("RQ06200100000001")+D("RQ06200200000001"));

		// LIQUIDA// RQ06200300000001
		// RQ06200100000001
		// RQ06200200000001
		controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7226", d.getInf().BLOCCANTE_NO_BP);


		//RQ06200600000001
		codiceCampo = "RQ06200600000001";
		// Takes the smaller of the RS164/RS167 total and what is left of RQ062003 after 004 and
		// 005.
		calcolato= round(min((D("RS16400100000001") + D("RS16700100000001") + D("RS16700200000001") + D("RS16700300000001")), 
				(sePositivo(D("RQ06200300000001") - D("RQ06200400000001") - D("RQ06200500000001")))
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7229", d.getInf().CONFERMA);


		//RQ06200700000001
		codiceCampo = "RQ06200700000001";
		// Takes the next part of RQ062003 left after 006, capped by RS114002.
		calcolato= round(min(D("RS11400200000001"), 
				(sePositivo(D("RQ06200300000001")- D("RQ06200400000001") - D("RQ06200500000001") - D("RQ06200600000001")))
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7230", d.getInf().CONFERMA);


		//RQ06200800000001
		codiceCampo = "RQ06200800000001";
		// What remains after 004 to 007, with RS175001 added before the sign helper is applied.
		calcolato= round(sePositivo(D("RQ06200300000001")- D("RQ06200400000001") - D("RQ06200500000001") 
				- D("RQ06200600000001") - D("RQ06200700000001") + D("RS17500100000001")
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7231", d.getInf().BLOCCANTE_NO_BP);


		//RQ06200900000001
		codiceCampo = "RQ06200900000001";
		// Example: RQ062008 = 10000 gives 1050, then RS175002 is added.
		calcolato= round(	D("RQ06200800000001")*0.105+D("RS17500200000001")
				);
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7232", d.getInf().BLOCCANTE_NO_BP, true);


		//RQ06201300000001
		codiceCampo = "RQ06201300000001";
		//TR002001 = 2
		if (sum("TR002001") == 2) {
			// Only runs when the TR002001 total equals exactly 2. Any other value, including an
			// absent one, takes the else branch and expects 0 under code 7012.
			calcolato= round(min(sum("TR002003"), 
					( sePositivo(D("RQ06200900000001") - D("RQ06201200000001")))
					));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7237", d.getInf().BLOCCANTE_NO_BP);
		}
		else {
			calcolato = 0.0;
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}

		//RQ06201400000001
		codiceCampo = "RQ06201400000001";
		// Example: RQ062009 = 1050 and RQ062012 = 300 give 750.
		calcolato = round((sePositivo(D("RQ06200900000001") - D("RQ06201200000001"))
				));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7238", d.getInf().BLOCCANTE_NO_BP);


		//RQ06202000000001
		codiceCampo = "RQ06202000000001";
		//TR003001 = 2
		if (sum("TR003001") == 2) {
			// Only runs when the TR003001 total equals exactly 2. In that case the TR003003 total
			// caps what is left of RQ062014.
			calcolato= round(min(
					sum("TR003003")
					, (sePositivo(D("RQ06201400000001") - D("RQ06201300000001") - D("RQ06201500000001")
							- D("RQ06201600000001") - D("RQ06201700000001") + D("RQ06201800000001") 
							- D("RQ06201900000001")))
					));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7242", d.getInf().BLOCCANTE_NO_BP);
		}
		else {
			calcolato = 0.0;
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}


		//RQ06202100000001
		codiceCampo = "RQ06202100000001";
		// The same net expression as RQ062020's bound, less RQ062020 itself, is split between 021
		// and 022 through sePositivo and seNegativo. The two expressions must stay identical.
		calcolato= round(
				sePositivo(D("RQ06201400000001") - D("RQ06201300000001") - D("RQ06201500000001")
						- D("RQ06201600000001") - D("RQ06201700000001") + D("RQ06201800000001") 
						- D("RQ06201900000001") - D("RQ06202000000001"))
				);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7243", d.getInf().BLOCCANTE_NO_BP);


		//RQ06202200000001
		codiceCampo = "RQ06202200000001";
		calcolato= round(abs(
				seNegativo(D("RQ06201400000001") - D("RQ06201300000001") - D("RQ06201500000001")
						- D("RQ06201600000001") - D("RQ06201700000001") + D("RQ06201800000001") 
						- D("RQ06201900000001") - D("RQ06202000000001"))
				));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7244", d.getInf().BLOCCANTE_NO_BP);


		//RQ06300400000001
		codiceCampo = "RQ06300400000001";
		// RQ063004 and RQ063005 split 001 + 002 around the cap 003. Example: 600 + 400 with cap
		// 700 gives 700 and 300.
		calcolato= round(min(D("RQ06300100000001")+D("RQ06300200000001"), 
				D("RQ06300300000001")
				));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7245", d.getInf().CONFERMA);


		//RQ06300500000001
		codiceCampo = "RQ06300500000001";
		calcolato= round((
				sePositivo(D("RQ06300100000001") + D("RQ06300200000001") -  
						D("RQ06300300000001"))
				));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7246", d.getInf().CONFERMA);


		//RQ06400300000001
		codiceCampo = "RQ06400300000001";
		// Column 002 counts at 30 percent. Example: 1000 + 0.3 * 2000 = 1600, capped by RQ063005.
		calcolato= round(min(
				D("RQ06400100000001") +0.3*D("RQ06400200000001"), 
				D("RQ06300500000001")
				));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7247", d.getInf().CONFERMA, true);


		//RQ06500100000001
		codiceCampo = "RQ06500100000001";
		// The part of the same 001 + 0.3 * 002 total that exceeds RQ063005, so RQ064003 and
		// RQ065001 add up to it when it is above the cap.
		calcolato= round((
				sePositivo(D("RQ06400100000001") + 0.3*D("RQ06400200000001") -  
						D("RQ06300500000001"))
				));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7248", d.getInf().CONFERMA, true);


		//RQ06600100000001		
		codiceCampo = "RQ06600100000001";
		// The share of RQ063005 that RQ064003 did not use.
		calcolato= round((
				sePositivo(D("RQ06300500000001") -  
						D("RQ06400300000001"))
				));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7249", d.getInf().CONFERMA);


		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8,  m);
			for (rigaI = 67; rigaI <= 68; rigaI ++)
			{
				riga = getRiga(rigaI);
				codiceCampo = "RQ"+riga+"007"+mod;
				//RQ067007mod = con RQ067003mod	come limite massimo
				calcolato = round(min(D("RQ"+riga+"003"+mod), D("RQ"+riga+"004"+mod)+D("RQ"+riga+"005"+mod)+D("RQ"+riga+"006"+mod)
						));				
				// LIQUIDA// RQ067007mod
				// RQ067003mod
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7250", d.getInf().BLOCCANTE_NO_BP);
				//RQ067009mod = RQ067008mod*0,16
				codiceCampo = "RQ"+riga+"009"+mod;
				// Example: 1000 in column 008 gives 160 in column 009.
				calcolato = round(D("RQ"+riga+"008"+mod)*0.16);
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7252", d.getInf().BLOCCANTE_NO_BP, true);
			}
		}
		
		//RQ069001 = RQ067009+RQ068009
		codiceCampo = "RQ06900100000001";
		// sum is given codes without a module suffix, so it totals column 009 over the modules of
		// rows 67 and 68.
		calcolato = round(sum("RQ067009")+sum("RQ068009"));
		// LIQUIDA// RQ069001
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7253", d.getInf().BLOCCANTE_NO_BP);

		//RQ070002
		codiceCampo = "RQ07000200000001";
		calcolato = round(D("RQ07000100000001")*20/100);

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7254", d.getInf().BLOCCANTE_NO_BP, true);

		//RQ085004
		codiceCampo="RQ08500400000001";		
		//RQ085003 = ""
		if (checkAssente(L("RQ08500300000001"))) {
			calcolato = round((D("RQ08500100000001")+D("RQ08500200000001"))*0.08);
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7255", d.getInf().BLOCCANTE_NO_BP, true);
		}
		else {
			calcolato = round((D("RQ08500100000001")+D("RQ08500200000001"))*0.105);
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7256", d.getInf().BLOCCANTE_NO_BP, true);
		}

		//RQ085005 = RQ085004*0,6
		codiceCampo = "RQ08500500000001";
		calcolato = round(D("RQ08500400000001")*0.6);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7257", d.getInf().BLOCCANTE_NO_BP, true);


		//RQ085007 = RQ085006*0,13
		codiceCampo= "RQ08500700000001";
		calcolato = round(D("RQ08500600000001")*0.13);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7258", d.getInf().BLOCCANTE_NO_BP, true);


		//RQ085008 = RQ085007*0,6
		codiceCampo= "RQ08500800000001";
		calcolato = round(D("RQ08500700000001")*0.6);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7259", d.getInf().BLOCCANTE_NO_BP, true);


		//RQ086002 = RQ086001*0,16
		codiceCampo="RQ08600200000001";
		calcolato = round(D("RQ08600100000001")*0.16);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7260", d.getInf().BLOCCANTE_NO_BP, true);


		//RQ087002 = RQ087001*0,12
		codiceCampo="RQ08700200000001";
		calcolato = round(D("RQ08700100000001")*0.12);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7261", d.getInf().BLOCCANTE_NO_BP, true);


		//RQ088002 = RQ088001*0,12
		codiceCampo="RQ08800200000001";
		calcolato = round(D("RQ08800100000001")*0.12);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7262", d.getInf().BLOCCANTE_NO_BP, true);


		//RQ089002 = RQ089001*0,16
		codiceCampo="RQ08900200000001";
		calcolato = round(D("RQ08900100000001")*0.16);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7263", d.getInf().BLOCCANTE_NO_BP, true);


		//RQ090002 = RQ090001*0,12
		codiceCampo="RQ09000200000001";
		calcolato = round(D("RQ09000100000001")*0.12);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7264", d.getInf().BLOCCANTE_NO_BP, true);


		//RQ091002 = RQ091001*0,12
		codiceCampo="RQ09100200000001";
		calcolato = round(D("RQ09100100000001")*0.12);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7265", d.getInf().BLOCCANTE_NO_BP, true);


		//RQ092002
		codiceCampo="RQ09200200000001";
		// Totals the column 002 results of rows 086 to 091 computed above, so it must stay after
		// them.
		calcolato = round(D("RQ08600200000001")+D("RQ08700200000001")+D("RQ08800200000001")+D("RQ08900200000001")+D("RQ09000200000001")+D("RQ09100200000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7266", d.getInf().BLOCCANTE_NO_BP);


		//RQ093002 = RQ093001*0,1
		codiceCampo="RQ09300200000001";
		calcolato = round(D("RQ09300100000001")*0.1);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7267", d.getInf().BLOCCANTE_NO_BP, true);


	}

	/**
	 * Runs the recomputations before the parent's own step. It then resets the working fields and
	 * applies the bound checks, which compare entered fields with limits such as "less or equal",
	 * "greater or equal" or "different from".
	 */
	@Override
	protected void liquidaComponente()
	{
		liquidaCalcolati();
		super.liquidaComponente();
		
		inizializzaVariabili();

		codiceCampo="RQ04800200000001";
		// Only when row RQ048 of module 00000001 holds data is RQ048002 checked to exceed
		// RQ048003.
		if (this.isPresenteDatoNelRigo("RQ048", "00000001")) {
			calcolato = round(D("RQ04800300000001"));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7215", d.getInf().BLOCCANTE_NO_BP);
		}


		//RQ048009 >= RV066005
		codiceCampo="RQ04800900000001";
		calcolato = round(sum("RV066005"));

		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7220", d.getInf().CONFERMA);


		//RQ048015 <= RQ048014
		codiceCampo = "RQ04801500000001";
		// The upper bound only applies when RQ048014 is positive.
		if (D("RQ04801400000001")>0) {
			calcolato = round(D("RQ04801400000001"));
			// controllaMinoreUguale
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7223", d.getInf().BLOCCANTE_NO_BP);
		}
		
		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8,  m);
			for (rigaI = 58; rigaI <= 59; rigaI ++)
			{
				riga = getRiga(rigaI);
				codiceCampo = "RQ"+riga+"001"+mod;
				
				// For each module, a row that holds any data must have column 001 different from
				// 0. Rows 60-61 also require this of column 002.
				if (this.isPresenteDatoNelRigo("RQ"+riga, mod))
				{
					calcolato=0;
					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().CONFERMA);
				}
			}

			for (rigaI = 60; rigaI <= 61; rigaI ++)
			{
				riga = getRiga(rigaI);
				codiceCampo = "RQ"+riga+"001"+mod;
				if (this.isPresenteDatoNelRigo("RQ"+riga, mod)) {
					calcolato=0;
					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().CONFERMA);
				}

				codiceCampo = "RQ"+riga+"002"+mod;
				if (this.isPresenteDatoNelRigo("RQ"+riga, mod)) {
					calcolato=0;
					controllaCampoDiversoDa(false, codiceCampo, "PC", calcolato, "7000", d.getInf().CONFERMA);
				}
			}

		}

		//RQ062001
		codiceCampo = "RQ06200100000001";
		// && binds tighter than ||, so the check runs when the subject is not operative and
		// RS125001 is positive, or whenever RS100001 is present.
		if (!isSoggettoOperativo() && D("RS12500100000001") > 0 || checkPresente(D("RS10000100000001")))
		{
			calcolato=0;
			controllaCampoDiversoDa(usaWarning, codiceCampo, "NU", calcolato, "7000", d.getInf().CONFERMA);
		}

		//RQ062004 <= RQ062003 * 80/100
		codiceCampo = "RQ06200400000001";
		double PERCENTUALE = 0.8;
		// Example: RQ062003 = 10000 allows at most 8000 in RQ062004, or the full 10000 when B66 is
		// 3.
		if (D("B66") == 3 )
			PERCENTUALE= 1.0;
				
		calcolato = round((sePositivo(D("RQ06200300000001"))) * PERCENTUALE);
		// controllaMinoreEUguale
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7227", d.getInf().CONFERMA);


		//RQ06200500000001
		codiceCampo = "RQ06200500000001";
		// RQ062005 may only use what RQ062004 left of RQ062003.
		calcolato = round((sePositivo(D("RQ06200300000001") - D("RQ06200400000001"))));
		// controllaMinoreEUguale
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7228", d.getInf().CONFERMA);


		codiceCampo = "RQ06201000000001";
		// Both limits go through sePositivo before min, so a larger RQ062011 or RN010001 lowers
		// the cap instead of raising it.
		calcolato = round(min(
				(sePositivo(D("RQ06201200000001")-D("RQ06201100000001"))), 
				sePositivo(sum("RS171002")+ D("RS17200200000001")+
				D("RS17200300000001")+D("RS17200400000001")
				-D("RN01000100000001"))
				));
		// minore uguale
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7233", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06201100000001";
		// A is kept in the inherited working field and used only in the first branch. Example: A =
		// 10000 gives a bound of 2600.
		A = sum("RS156002")-D("GN01500200000001")-D("TN01000200000001");
		if (this.checkPresente(L("B18")) || this.checkPresente(L("B19"))){
			calcolato = round(A*0.26);
			// minore uguale
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7234", d.getInf().BLOCCANTE_NO_BP);

		}
		else
			if (this.checkAssente(L("B18")) && this.checkAssente(L("B19"))){
				calcolato = round(D("RS15600300000001") - D("RN01000200000001"));
				// minore uguale
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7234", d.getInf().BLOCCANTE_NO_BP);
			}


		//RQ06201200000001
		codiceCampo = "RQ06201200000001";
		// codiceCampo is not reset before the next two checks, so RQ062012 is bounded three times:
		// at most RQ062009, at least 010 + 011, and, when RQ062014 is positive, the bound computed
		// below.
		calcolato = round(D("RQ06200900000001"));
		// minore uguale
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7235", d.getInf().CONFERMA);

		//RQ06201200000001
		calcolato = round(D("RQ06201000000001") + D("RQ06201100000001"));
		// maggiore uguale
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7236", d.getInf().CONFERMA);

		//RQ06201200000001
		if (D("RQ06201400000001")>0) {
			calcolato = round(sePositivo(sum("RS171002")+ D("RS17200200000001")+
					D("RS17200300000001")+D("RS17200400000001")
					-(D("RN01100300000001")+D("RN01000100000001")
							-D("RS18400400000001")+D("RQ06201400000001")+D("RQ06201000000001"))));
			// minore uguale
			controllaMinoreUguale(usaWarning, codiceCampo, (D("RS17300100000001")+D("RS17300200000001")+D("RS17300300000001")), "NP", calcolato, "7192", d.getInf().CONFERMA);

		}


		//RQ06201600000001
		codiceCampo = "RQ06201600000001";
		// The first bound on RQ062016 is the total of the listed RU fields, with the RU007 columns
		// summed over all modules.
		calcolato = round(sum("RU007004")+sum("RU007005")+D("RU04800100000001")+D("RU04800200000001")
				+D("RU04800300000001")+D("RU04800400000001")+D("RU04800500000001")+D("RU04800600000001")+D("RU04800700000001")+D("RU04900100000001")
				+D("RU04900200000001")+D("RU04900300000001")+D("RU04900400000001")+D("RU04900500000001")+D("RU04900600000001")+D("RU04900700000001")
				+D("RU40400400000001")+D("RU40400500000001"));
		// minore uguale
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7239", d.getInf().BLOCCANTE_NO_BP);

		//RQ06201600000001
		if ((D("RQ06201400000001")>0)) {
			// A second bound applies when RQ062014 is positive. Otherwise RQ062016 must equal 0
			// through controllaUguaglianza rather than the EIns form.
			calcolato = round(sePositivo(D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001")));
			// minore uguale
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7240", d.getInf().CONFERMA);
		}
		else {
			calcolato=0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);
		}

		//RQ06201700000001
		codiceCampo = "RQ06201700000001";
		calcolato = round(sum("RV066007"));
		// maggiore uguale
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7241", d.getInf().CONFERMA);


		// Here rows are the outer loop and modules the inner, the reverse of liquidaCalcolati. The
		// checks do not depend on each other, so the result is the same.
		for (rigaI = 67; rigaI <= 68; rigaI ++)
		{
			riga = getRiga(rigaI);
			for (int m = 1; m <= getNumMaxMod(); m++)
			{
				mod = Util.formNum(8,  m);
				// controllaCampoDiverso
				codiceCampo = "RQ"+riga+"003"+mod;
				//RQ067003mod
				if (this.isPresenteDatoNelRigo("RQ"+riga, mod)) {
					calcolato=0;
					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
				}
				//RQ067004mod  - se RQ067005 e RQ067006mod = ""
				codiceCampo = "RQ"+riga+"004"+mod;
				if (this.isPresenteDatoNelRigo("RQ"+riga, mod)) 
					if (checkAssente(D("RQ"+riga+"005"+mod)) && checkAssente(D("RQ"+riga+"006"+mod))){
					calcolato=0;
					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
				}
				//RQ067005mod  - se RQ067004 e RQ067006mod = ""
				codiceCampo = "RQ"+riga+"005"+mod;
				if (this.isPresenteDatoNelRigo("RQ"+riga, mod))
					if (checkAssente(D("RQ"+riga+"004"+mod)) && checkAssente(D("RQ"+riga+"006"+mod))){
					calcolato=0;
					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
				}
				//RQ067006mod  - se RQ067004 e RQ067005mod = ""
				codiceCampo = "RQ"+riga+"006"+mod;
				if (this.isPresenteDatoNelRigo("RQ"+riga, mod))
					if (checkAssente(D("RQ"+riga+"004"+mod)) && checkAssente(D("RQ"+riga+"005"+mod))){
					calcolato=0;
					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
				}
				//RQ067008mod <= RQ067007mod
				codiceCampo = "RQ"+riga+"008"+mod;
				// Unlike the checks above, this bound runs for every module and row, whether or
				// not the row holds data.
				calcolato= round(D("RQ"+riga+"007"+mod));
				// MinoreUguale
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7251", d.getInf().BLOCCANTE_NO_BP);
			}				
		}

		//RQ080001 - se RQ080002 presente
		codiceCampo = "RQ08000100000001";
		// RQ080001 and RQ080002 require each other: each must differ from 0 when the other is
		// present.
		if (checkPresente(D("RQ08000200000001"))){
			calcolato=0;
			controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
		}

		//RQ080002 - se RQ080001 presente
		codiceCampo = "RQ08000200000001";
		if (checkPresente(D("RQ08000100000001"))){
			calcolato=0;
			controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
		}


		
		// Called last so that the parent's final step sees the results of every recomputation and
		// check above.
		super.postliquida();
	}
}
