/*
 * Checks one section of a tax return, reading each field by a code built from the row, the column
 * and an eight-character module suffix. liquidaComponente first runs the parent's calculation
 * pass, resets variables, and then checks each field in turn. For each field it sets the inherited
 * codiceCampo, builds the expected figure in the inherited calcolato from other fields, and passes
 * both to a controlla* method with an error code and a severity. Totals further down read fields
 * checked above them, so the order of the blocks follows the order of the rows. The method ends
 * with super.postliquida().
 */
package it.zallavo.entrate.sco.modRedditiSC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRTGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRT extends QuadroRTGenerale {

	/**
	 * Passes everything to the parent, then assigns usaWarning on this instance as well.
	 */
	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning=usaWarning;
	}

	/**
	 * Adds nothing to the parent's preliquidation.
	 */
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	/**
	 * Resets variables after the parent's calculated values are done, so the parent's pass leaves
	 * no working state behind.
	 */
	@Override
	protected void liquidaCalcolati(){
		super.liquidaCalcolati();
		inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente() {
		// Runs the calculated pass and the parent's checks first, then resets variables again at
		// the next step so the checks below start clean.
		liquidaCalcolati();
		super.liquidaComponente();

		inizializzaVariabili();

		// RT003
		codiceCampo="RT00300100000001";
		// Columns 1 and 2 of row 003 are each checked against the other through
		// controllaCampoAlternativo, here and again for column 2 below.
		calcolato=round(sePositivo(
			D("RT00300200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7475", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT00300100000001";
		// Only when column 2 of row 003 is absent: column 1 must equal the difference of row 001
		// and row 002 column 3, wrapped in seNegativo and abs, when row 002 column 1 is absent,
		// and may only be at most that figure when it is present.
		if (checkAssente(L("RT00200100000001"))&&checkAssente(D("RT00300200000001"))){
			calcolato=round(sePositivo(
				abs(seNegativo(
					D("RT00100100000001")-D("RT00200300000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7476", d.getInf().CONFERMA);
		}else if (checkPresente(L("RT00200100000001"))&&checkAssente(D("RT00300200000001"))){
			calcolato=round(sePositivo(
				abs(seNegativo(
					D("RT00100100000001")-D("RT00200300000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7477", d.getInf().CONFERMA);
		}

		// Mirror check: column 2 is compared with column 1.
		codiceCampo="RT00300200000001";
		calcolato=round(sePositivo(
			D("RT00300100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7478", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT00300200000001";
		// Column 2 takes the same difference without seNegativo and abs, and only when both row
		// 002 column 1 and row 003 column 1 are absent.
		if (checkAssente(L("RT00200100000001"))&&checkAssente(D("RT00300100000001"))){
			calcolato=round(sePositivo(
				D("RT00100100000001")-D("RT00200300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7479", d.getInf().CONFERMA);
		}

		// RT004
		codiceCampo="RT00400200000001";
		calcolato=round(sePositivo(
			D("RT02300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7480", d.getInf().BLOCCANTE_NO_BP);

		// codiceCampo is not reset after this check, so the second check at the next calcolato
		// also applies to row 004 column 3.
		codiceCampo="RT00400300000001";
		calcolato=round(sePositivo(
			D("RT00400100000001")+D("RT00400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7481", d.getInf().BLOCCANTE_NO_BP);

		// Row 004 column 3 must be at most row 003 column 2 minus row 005 column 2.
		calcolato=round(sePositivo(
			sePositivo(
				D("RT00300200000001")-D("RT00500200000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7482", d.getInf().BLOCCANTE_NO_BP);

		// RT005
		codiceCampo="RT00500100000001";
		calcolato=round(sePositivo(
			D("RT00500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7483", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT00500200000001";
		calcolato=round(sePositivo(
			D("RT00300200000001")-D("RT00400300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7484", d.getInf().BLOCCANTE_NO_BP);

		// RT006
		codiceCampo="RT00600100000001";
		// Example: 10000 in row 003 column 2, 2000 in row 004 column 3 and 3000 in row 005 column
		// 2 give 5000.
		calcolato=round(sePositivo(
			D("RT00300200000001")-D("RT00400300000001")-D("RT00500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7485", d.getInf().BLOCCANTE_NO_BP);

		// RT007
		codiceCampo="RT00700100000001";
		// Example: 5000 in row 006 gives 5000*0.2 = 1000. The trailing true argument appears on
		// the checks whose figure comes from a multiplication.
		calcolato=round(sePositivo(
			D("RT00600100000001")*0.2));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7486", d.getInf().BLOCCANTE_NO_BP, true);

		// RT008
		codiceCampo="RT00800100000001";
		// Example: row 007 at 1000, row 103 columns 1 and 2 at 1500 and 700 give min(1000, 800) =
		// 800.
		calcolato=round(sePositivo(
			min(
				D("RT00700100000001"), sePositivo(
					D("RT10300100000001")-D("RT10300200000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7487", d.getInf().BLOCCANTE_NO_BP);

		// RT010
		codiceCampo="RT01000100000001";
		// Row 010 is what row 008 leaves of row 007: with the figures above, 1000 - 800 = 200.
		calcolato=round(sePositivo(
			D("RT00700100000001")-D("RT00800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7488", d.getInf().BLOCCANTE_NO_BP);

		// RT011
		codiceCampo="RT01100100000001";
		// Row 011 is checked only when row 001 column 1 is absent.
		if (checkAssente(D("RT00100100000001"))) controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);

		// RT023
		codiceCampo="RT02300100000001";
		// Rows 023 to 030 repeat the pattern of rows 003 to 011, built on rows 021 and 022.
		calcolato=round(sePositivo(
			D("RT02300200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7489", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT02300100000001";
		if (checkAssente(L("RT02200100000001"))&&checkAssente(D("RT02300200000001"))){
			calcolato=round(sePositivo(
				abs(seNegativo(
					D("RT02100100000001")-D("RT02200300000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7490", d.getInf().CONFERMA);
		}else if (checkPresente(L("RT02200100000001"))&&checkAssente(D("RT02300200000001"))){
			calcolato=round(sePositivo(
				abs(seNegativo(
					D("RT02100100000001")-D("RT02200300000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7491", d.getInf().CONFERMA);
		}

		codiceCampo="RT02300200000001";
		calcolato=round(sePositivo(
			D("RT02300100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7492", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT02300200000001";
		if (checkAssente(L("RT02200100000001"))&&checkAssente(D("RT02300100000001"))){
			calcolato=round(sePositivo(
				D("RT02100100000001")-D("RT02200300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7493", d.getInf().CONFERMA);
		}

		// RT024
		codiceCampo="RT02400200000001";
		// Example: 1000 in row 003 column 1 caps row 024 column 2 at 769.2 before round.
		calcolato=round(sePositivo(
			D("RT00300100000001")*0.7692));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7494", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT02400300000001";
		// sum("RT063001") also feeds row 094, so both read the same figure from the module rows.
		calcolato=round(sePositivo(
			sum("RT063001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7495", d.getInf().BLOCCANTE_NO_BP);

		// Row 024 column 4 must be at least the sum of columns 1 to 3, and, through the next check
		// on the same code, at most row 023 column 2 minus row 025 column 2.
		codiceCampo="RT02400400000001";
		calcolato=round(sePositivo(
			D("RT02400100000001")+D("RT02400200000001")+D("RT02400300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7496", d.getInf().BLOCCANTE_NO_BP);

		calcolato=round(sePositivo(
			D("RT02300200000001")-D("RT02500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7497", d.getInf().BLOCCANTE_NO_BP);

		// RT025
		codiceCampo="RT02500100000001";
		calcolato=round(sePositivo(
			D("RT02500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7498", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT02500200000001";
		calcolato=round(sePositivo(
			D("RT02300200000001")-D("RT02400400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7499", d.getInf().BLOCCANTE_NO_BP);

		// RT026
		codiceCampo="RT02600100000001";
		calcolato=round(sePositivo(
			D("RT02300200000001")-D("RT02400400000001")-D("RT02500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7500", d.getInf().BLOCCANTE_NO_BP);

		// RT027
		codiceCampo="RT02700100000001";
		// Example: 2000 in row 026 gives 2000*0.26 = 520.
		calcolato=round(sePositivo(
			D("RT02600100000001")*0.26));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7501", d.getInf().BLOCCANTE_NO_BP, true);

		// RT028
		codiceCampo="RT02800100000001";
		// Also subtracts row 008 from what row 103 allows, so rows 008 and 028 together cannot
		// exceed row 103 column 1 minus column 2: with 1500 and 700 and row 008 at 800, nothing is
		// left, and min gives 0.
		calcolato=round(sePositivo(
			min(
				D("RT02700100000001"), sePositivo(
					D("RT10300100000001")-D("RT10300200000001")-D("RT00800100000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7502", d.getInf().BLOCCANTE_NO_BP);

		// RT029
		codiceCampo="RT02900100000001";
		calcolato=round(sePositivo(
			D("RT02700100000001")-D("RT02800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7503", d.getInf().BLOCCANTE_NO_BP);

		// RT030
		codiceCampo="RT03000100000001";
		// Row 030 is checked only when row 021 column 1 is absent.
		if (checkAssente(D("RT02100100000001"))) controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);

		// RT061 - RT069, per ogni modulo
		String mod=null;
		// mod is rebuilt for each module from 1 to getNumMaxMod(), and every code in this loop
		// ends with it.
		for (int m=1; m<=getNumMaxMod(); m++){
			mod=Util.formNum(8,m);

			// RT061
			codiceCampo="RT061001"+mod;
			// Row 061 column 1 must be present whenever any data is present in row 061 of that
			// module.
			if (isPresenteDatoNelRigo("RT061", mod))controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo="RT063001"+mod;
			calcolato=round(sePositivo(
				D("RT063002"+mod)));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7504", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo="RT063001"+mod;
			// Same pattern as row 003, applied to rows 061 to 063 of the module.
			if (checkAssente(L("RT062001"+mod))&&checkAssente(D("RT063002"+mod))){
				calcolato=round(sePositivo(
					abs(seNegativo(
						D("RT061002"+mod)-D("RT062002"+mod)))));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7505", d.getInf().CONFERMA);
			}else if (checkPresente(L("RT062001"+mod))&&checkAssente(D("RT063002"+mod))){
				calcolato=round(sePositivo(
					abs(seNegativo(
						D("RT061002"+mod)-D("RT062002"+mod)))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7506", d.getInf().CONFERMA);
			}

			codiceCampo="RT063002"+mod;
			calcolato=round(sePositivo(
				D("RT063001"+mod)));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7507", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo="RT063002"+mod;
			if (checkAssente(L("RT062001"+mod))&&checkAssente(D("RT063001"+mod))){
				calcolato=round(sePositivo(
					D("RT061002"+mod)-D("RT062002"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7508", d.getInf().CONFERMA);
			}

			codiceCampo="RT064001"+mod;
			calcolato=round(sePositivo(
				D("RT063002"+mod)));
			// Row 064 may not exceed row 063 column 2, and row 065 below is their difference.
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7509", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo="RT065001"+mod;
			calcolato=round(sePositivo(
				D("RT063002"+mod)-D("RT064001"+mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7510", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo="RT066001"+mod;
			// aliquota in base al valore di RT061001 (2, 1 o 3)
			if (D("RT061001"+mod)==2){
				// Example: 1000 in row 065 with 3 in row 061 column 1 gives 581.4 before round.
				// Any other value of row 061 column 1 skips the row 066 check.
				calcolato=round(sePositivo(
					D("RT065001"+mod)*0.4972));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7511", d.getInf().BLOCCANTE_NO_BP, true);
			}else if (D("RT061001"+mod)==1){
				calcolato=round(sePositivo(
					D("RT065001"+mod)*0.4));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7512", d.getInf().BLOCCANTE_NO_BP, true);
			}else if (D("RT061001"+mod)==3){
				calcolato=round(sePositivo(
					D("RT065001"+mod)*0.5814));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7513", d.getInf().BLOCCANTE_NO_BP, true);
			}

			codiceCampo="RT069001"+mod;
			// Row 069 is checked only when row 061 column 2 of the same module is absent.
			if (checkAssente(D("RT061002"+mod))) controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		// RT085
		codiceCampo="RT08500100000001";
		calcolato=round(sePositivo(
			D("RT08500200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7514", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT08500100000001";
		// Row 085 extends the row 003 pattern to four terms: rows 081 plus 082, minus row 083
		// column 2, minus row 084.
		if (checkAssente(L("RT08300100000001"))&&checkAssente(D("RT08500200000001"))){
			calcolato=round(sePositivo(
				abs(seNegativo(
					D("RT08100100000001")+D("RT08200100000001")-D("RT08300200000001")-D("RT08400100000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7515", d.getInf().CONFERMA);
		}else if (checkPresente(L("RT08300100000001"))&&checkAssente(D("RT08500200000001"))){
			calcolato=round(sePositivo(
				abs(seNegativo(
					D("RT08100100000001")+D("RT08200100000001")-D("RT08300200000001")-D("RT08400100000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7516", d.getInf().CONFERMA);
		}

		codiceCampo="RT08500200000001";
		calcolato=round(sePositivo(
			D("RT08500100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7517", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT08500200000001";
		if (checkAssente(L("RT08300100000001"))&&checkAssente(D("RT08500100000001"))){
			calcolato=round(sePositivo(
				D("RT08100100000001")+D("RT08200100000001")-D("RT08300200000001")-D("RT08400100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7518", d.getInf().CONFERMA);
		}

		// RT086
		codiceCampo="RT08600100000001";
		// Rows 086 and 087 split row 085 column 2: row 087 is what row 086 leaves.
		calcolato=round(sePositivo(
			D("RT08500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7519", d.getInf().BLOCCANTE_NO_BP);

		// RT087
		codiceCampo="RT08700100000001";
		calcolato=round(sePositivo(
			D("RT08500200000001")-D("RT08600100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7520", d.getInf().BLOCCANTE_NO_BP);

		// RT092
		codiceCampo="RT09200500000001";
		// Example: 1000 in row 003 column 1 and 500 in row 024 column 2 give 1000 - 650 = 350.
		calcolato=round(sePositivo(
			D("RT00300100000001")-D("RT02400200000001")*1.3));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7521", d.getInf().BLOCCANTE_NO_BP, true);

		// RT093
		codiceCampo="RT09300500000001";
		// Row 093 is row 023 column 1 less row 004 column 2.
		calcolato=round(sePositivo(
			D("RT02300100000001")-D("RT00400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7522", d.getInf().BLOCCANTE_NO_BP);

		// RT094
		codiceCampo="RT09400500000001";
		// Upper bound for row 094: the module total of row 063 column 1 minus what row 024 column
		// 3 already holds.
		calcolato=round(sePositivo(
			sum("RT063001")-D("RT02400300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7523", d.getInf().BLOCCANTE_NO_BP);

		// RT095
		codiceCampo="RT09500500000001";
		// Row 095 repeats row 085 column 1.
		calcolato=round(sePositivo(
			D("RT08500100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7524", d.getInf().BLOCCANTE_NO_BP);

		// RT103
		codiceCampo="RT10300200000001";
		// Row 103 column 2 may not exceed column 1, and column 3 is what remains after column 2
		// and rows 008 and 028.
		calcolato=round(sePositivo(
			D("RT10300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7525", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT10300300000001";
		// Example: 1500, 700, 800 and 0 give 0.
		calcolato=round(sePositivo(
			D("RT10300100000001")-D("RT10300200000001")-D("RT00800100000001")-D("RT02800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7526", d.getInf().BLOCCANTE_NO_BP);

		// RT104
		codiceCampo="RT10400100000001";
		// Row 104 adds the module total of row 067 column 1 to row 088.
		calcolato=round(sePositivo(
			sum("RT067001")+D("RT08800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7527", d.getInf().BLOCCANTE_NO_BP);

		// RT105 - RT106
		for (int m=1; m<=getNumMaxMod(); m++){
			mod=Util.formNum(8,m);

			// getRiga turns the row number into the row part of the code for rows 105 and 106 of
			// each module.
			for (rigaI=105; rigaI<=106; rigaI++){
				riga=getRiga(rigaI);

				codiceCampo="RT"+riga+"003"+mod;
				// Column 3 applies column 2 as a percentage of column 1: 5000 and 12 give
				// 5000*12/100 = 600.
				calcolato=round(sePositivo(
					D("RT"+riga+"001"+mod)*D("RT"+riga+"002"+mod)/100));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7528", d.getInf().CONFERMA, true);

				codiceCampo="RT"+riga+"005"+mod;
				// Column 5 is column 3 less column 4: 600 and 100 give 500.
				calcolato=round(sePositivo(
					D("RT"+riga+"003"+mod)-D("RT"+riga+"004"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7529", d.getInf().CONFERMA);
			}
		}

		// Called after all the checks above have been issued.
		super.postliquida();
	}

}
