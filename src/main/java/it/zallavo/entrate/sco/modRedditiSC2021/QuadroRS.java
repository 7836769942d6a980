/*
 * Runs the cross-field checks for the RS rows of the document content it is given, on top of the
 * behaviour inherited from QuadroRSGenerale. liquidaComponente drives the whole flow. It calls
 * liquidaCalcolati, the parent's liquidaComponente and inizializzaVariabili, then walks the RS
 * rows roughly in row order, and ends with postliquida and the parent's postliquida. Before each
 * controlla call, a check writes the inherited field codiceCampo and, where needed, calcolato or
 * SOGLIA, so each of those values is meaningful only for the call that follows. Repeatable rows
 * are visited once per module, from 1 to getNumMaxMod(). Several rules also read the header fields
 * B18, B19, B20, B62 and B63, or rows of the RF, RH, RQ, RN and RV sections.
 */
package it.zallavo.entrate.sco.modRedditiSC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2021.generale.QuadroRSGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Subclass of QuadroRSGenerale that adds the RS checks. It declares no fields of its own, so every
 * value it writes (codiceCampo, calcolato, SOGLIA, A, riga, rigaI, usaWarning) is inherited.
 */
public class QuadroRS extends QuadroRSGenerale {
	/**
	 * Takes a Trace, the document content, quadroDaLiquidare and the warning flag, and forwards
	 * all four unchanged to QuadroRSGenerale.
	 */
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {

		super(d, doc, quadroDaLiquidare, usaWarning);
		// Writes usaWarning into the inherited field. Selected checks below pass that field as
		// their first argument, while most others pass a literal false.
		super.usaWarning = usaWarning;

	}

	/**
	 * Adds nothing to the inherited step; this override only calls the parent's
	 * preliquidaComponente.
	 */
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	/**
	 * Runs the parent's liquidaCalcolati first and then inizializzaVariabili, so whatever that
	 * method sets up is in place after the parent's calculated values.
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();

		inizializzaVariabili();
	}

	/**
	 * Entry point for the RS checks. Each check follows the same three steps: set codiceCampo to
	 * the sixteen-character target code, optionally set calcolato, then call a controlla method.
	 * Reordering those steps would make a call read the previous check's code or value.
	 */
	@Override
	protected void liquidaComponente() {
		// Calling liquidaCalcolati here, before super.liquidaComponente, runs the parent's
		// calculations and inizializzaVariabili ahead of the parent's own component step.
		liquidaCalcolati();

		super.liquidaComponente();
		// inizializzaVariabili runs a second time, after super.liquidaComponente, so the state the
		// checks below rely on is set up again once the parent finishes.
		inizializzaVariabili();

		// ##########################################
		// ############## CONTROLLI RS ###############
		// ##########################################

		// RS044 col. 1: assente se RF105 col. 1 positivo o se presente RS045 col. 1,
		// altrimenti non superiore al valore assoluto di RF105 col. 1
		codiceCampo = "RS04400100000001";
		// RS044 and RS045 col. 1 exclude each other: whichever is present forces the other to be
		// absent. Example: with RF105 col. 1 at -5,000 and RS045 col. 1 empty, RS044 col. 1 may
		// hold up to 5,000. With RF105 col. 1 at 3,000, it must be absent.
		if ((D("RF10500100000001") > 0) || (checkPresente(D("RS04500100000001")))) {
			controllaAssenza(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
		} else {
			// abs turns a negative RF105 col. 1 into a positive bound. Only values not above zero
			// reach this branch, because a positive one takes the absence branch above.
			calcolato = round(sePositivo(abs(D("RF10500100000001"))));
			// This check and the absence check above pass usaWarning rather than false, so both
			// follow the flag given to the constructor.
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7372", d.getInf().CONFERMA);
		}

		// RS044 col. 4: assente se B20 assente
		codiceCampo = "RS04400400000001";
		// B20 is tested only for absence here. When B20 is present, RS044 col. 4 gets no check at
		// this point.
		if (checkAssente(D("B20"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS044 col. da 5 a 7: non inferiori alle col. da 1 a 3
		codiceCampo = "RS04400500000001";
		// Each of cols 5, 6 and 7 is compared with the column four places to its left: 5 with 1, 6
		// with 2, 7 with 3. Example: RS044 col. 2 at 1,200 gives calcolato 1,200 as the minimum
		// for col. 6.
		calcolato = round(sePositivo(D("RS04400100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7373", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RS04400600000001";
		calcolato = round(sePositivo(D("RS04400200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7374", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RS04400700000001";
		calcolato = round(sePositivo(D("RS04400300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7375", d.getInf().BLOCCANTE_NO_BP);

		// RS044 col. 8: non inferiore alla col. 4 se presente B20, altrimenti assente
		codiceCampo = "RS04400800000001";
		// Col. 8 depends on B20 the same way col. 4 does. With B20 present, col. 8 is bounded
		// below by col. 4; without it, both columns must be absent.
		if (checkPresente(D("B20"))) {
			calcolato = round(sePositivo(D("RS04400400000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7376", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS045 col. 1: assente se RF105 col. 1 positivo o se presente RS044 col. 1,
		// altrimenti non superiore al valore assoluto di RF105 col. 1
		codiceCampo = "RS04500100000001";

		// Mirror of the RS044 col. 1 check with the rows swapped. Both rows are tested against the
		// same RF105 col. 1 bound and the same message code, so at most one of them may carry the
		// amount.
		if ((D("RF10500100000001") > 0) || (checkPresente(D("RS04400100000001")))) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
		} else {

			calcolato = round(sePositivo(abs(D("RF10500100000001"))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7372", d.getInf().CONFERMA);
		}

		// RS045 col. 4: assente se B20 assente
		codiceCampo = "RS04500400000001";
		if (checkAssente(D("B20"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS045 col. da 5 a 7: non inferiori alle col. da 1 a 3
		codiceCampo = "RS04500500000001";
		// Same column pairing as RS044 (5 with 1, 6 with 2, 7 with 3), but these RS045 checks use
		// their own message codes and CONFERMA instead of BLOCCANTE_NO_BP.
		calcolato = round(sePositivo(D("RS04500100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7377", d.getInf().CONFERMA);
		codiceCampo = "RS04500600000001";
		calcolato = round(sePositivo(D("RS04500200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7378", d.getInf().CONFERMA);
		codiceCampo = "RS04500700000001";
		calcolato = round(sePositivo(D("RS04500300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7379", d.getInf().CONFERMA);

		// RS045 col. 8: non inferiore alla col. 4 se presente B20, altrimenti assente
		codiceCampo = "RS04500800000001";
		// Col. 8 follows the RS044 col. 8 rule, again with CONFERMA.
		if (checkPresente(D("B20"))) {
			calcolato = round(sePositivo(D("RS04500400000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7380", d.getInf().CONFERMA);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		// RS045 col. 9: assente se presente B18 o B19
		codiceCampo = "RS04500900000001";
		// Presence of either B18 or B19 is enough to require col. 9 to be absent; col. 10 is then
		// tied to col. 9 by the next check.
		if (checkPresente(L("B18")) || checkPresente(L("B19"))) {
			controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS045 col. 10: presente se presente la col. 9
		codiceCampo = "RS04501000000001";
		// Only one direction is enforced: col. 9 requires col. 10, but a col. 10 without col. 9 is
		// not rejected here.
		if (checkPresente(L("RS04500900000001"))) {
			controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS054 col. 2: RS052 col. 2 meno RS053 col. 2
		codiceCampo = "RS05400200000001";
		// Example: RS052 col. 2 at 1,000 and RS053 col. 2 at 400 give 600 as the expected RS054
		// col. 2.
		calcolato = round(sePositivo(D("RS05200200000001") - D("RS05300200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7381", d.getInf().CONFERMA);

		// RS066 col. 2: RS064 col. 2 meno RS065 col. 2
		codiceCampo = "RS06600200000001";
		// Same subtraction pattern as RS054. Example: RS064 col. 2 at 2,500 and RS065 col. 2 at
		// 3,000 give -500, which then passes through sePositivo and round.
		calcolato = round(sePositivo(D("RS06400200000001") - D("RS06500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7382", d.getInf().CONFERMA);

		// RS067 col. 2: non superiore allo 0,5% di RS069 col. 2
		codiceCampo = "RS06700200000001";
		// Example: RS069 col. 2 at 200,000 gives an upper bound of 1,000 for RS067 col. 2. Here
		// the product is rounded but not passed through sePositivo.
		calcolato = round(D("RS06900200000001") * 0.005);
		controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "7383", d.getInf().CONFERMA);

		// RS068 col. 2: non superiore al 5% di RS069 col. 2
		codiceCampo = "RS06800200000001";
		// With the same RS069 col. 2 of 200,000, the bound for RS068 col. 2 is 10,000, ten times
		// the RS067 bound.
		calcolato = round(D("RS06900200000001") * 0.05);
		controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "7384", d.getInf().CONFERMA);

		// mod is reused by every module loop below. Each loop reassigns it at the start of each
		// pass, so no loop reads a value left over from an earlier one.
		String mod = null;
		// RS070, RS071, RS072 col. 1: presente se il rigo e' compilato
		for (int m = 1; m <= getNumMaxMod(); m++) {
			// Codes for repeatable rows are an eight-character row-and-column prefix plus this
			// suffix from Util.formNum(8, m). The fixed literals elsewhere carry 00000001 in the
			// same position.
			mod = Util.formNum(8, m);
			codiceCampo = "RS070001" + mod;
			// Col. 1 is required only when isPresenteDatoNelRigo reports data in the row for this
			// module; a module with an empty row is skipped.
			if (isPresenteDatoNelRigo("RS070", mod))
				controllaPresenza(false, codiceCampo, "N2", d.getInf().CONFERMA);
			codiceCampo = "RS071001" + mod;
			if (isPresenteDatoNelRigo("RS071", mod))
				controllaPresenza(false, codiceCampo, "N2", d.getInf().CONFERMA);
			codiceCampo = "RS072001" + mod;
			if (isPresenteDatoNelRigo("RS072", mod))
				controllaPresenza(false, codiceCampo, "N2", d.getInf().CONFERMA);
		}

		// RS075 e RS076
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// rigaI and riga are inherited fields. getRiga turns the loop number into the row part
			// of the code, so the inner loop applies the same rules to RS075 and RS076.
			for (rigaI = 75; rigaI <= 76; rigaI++) {

				riga = getRiga(rigaI);
				// Cols 2 and 3 are both required whenever the row has data, each with its own
				// format code.
				codiceCampo = "RS" + riga + "002" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod))
					controllaPresenza(false, codiceCampo, "CF", d.getInf().CONFERMA);
				codiceCampo = "RS" + riga + "003" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod))
					controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);

				// col. 5 assente se col. 1 vale 1 o 2; col. da 6 a 10 assenti se col. 1 vale 3 o 4
				// col. 8 <= col. 6; col. 9 <= col. 6 + col. 7 - col. 8;
				// col. 10 = col. 6 + col. 7 - col. 8 - col. 9
				codiceCampo = "RS" + riga + "005" + mod;
				// Col. 1 acts as a selector: values 1 or 2 forbid col. 5, and values 3 or 4 forbid
				// cols 6 to 10. Any other value triggers neither absence check.
				if (range(D("RS" + riga + "001" + mod), 1.0, 2.0))
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "RS" + riga + "006" + mod;
				if (range(D("RS" + riga + "001" + mod), 3.0, 4.0))
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "RS" + riga + "007" + mod;
				if (range(D("RS" + riga + "001" + mod), 3.0, 4.0))
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "RS" + riga + "008" + mod;
				if (range(D("RS" + riga + "001" + mod), 3.0, 4.0))
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				// The col. 8 bound applies whatever col. 1 holds, so it runs even after the
				// absence check on the same code. Example: col. 6 at 4,000 allows col. 8 up to
				// 4,000.
				codiceCampo = "RS" + riga + "008" + mod;
				calcolato = round(sePositivo(D("RS" + riga + "006" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7385", d.getInf().CONFERMA);
				codiceCampo = "RS" + riga + "009" + mod;
				if (range(D("RS" + riga + "001" + mod), 3.0, 4.0))
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				// Example: col. 6 at 4,000, col. 7 at 1,000 and col. 8 at 1,500 give a col. 9
				// bound of 3,500.
				codiceCampo = "RS" + riga + "009" + mod;
				calcolato = round(
						sePositivo(D("RS" + riga + "006" + mod) + D("RS" + riga + "007" + mod) - D("RS" + riga + "008" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7386", d.getInf().CONFERMA);
				codiceCampo = "RS" + riga + "010" + mod;
				if (range(D("RS" + riga + "001" + mod), 3.0, 4.0))
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				// Col. 10 is what remains after cols 8 and 9. Continuing the example with col. 9
				// at 2,000: 4,000 + 1,000 - 1,500 - 2,000 = 1,500.
				codiceCampo = "RS" + riga + "010" + mod;
				calcolato = round(sePositivo(
						D("RS" + riga + "006" + mod) + D("RS" + riga + "007" + mod) - D("RS" + riga + "008" + mod) - D("RS" + riga + "009" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7387", d.getInf().CONFERMA);
			}
		}

		// RS077 e RS078: col. 1 e col. 2, col. 3 e col. 4 presenti a coppie
		for (rigaI = 77; rigaI <= 78; rigaI++) {
			// RS077 and RS078 are checked only at suffix 00000001, not inside a module loop.
			riga = getRiga(rigaI);
			// Each column of a pair is required when its partner is present, so cols 1 and 2, and
			// cols 3 and 4, are either present together or both absent.
			codiceCampo = "RS" + riga + "001" + "00000001";
			if (checkPresente(D("RS" + riga + "002" + "00000001")))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			codiceCampo = "RS" + riga + "002" + "00000001";
			if (checkPresente(D("RS" + riga + "001" + "00000001")))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);

			codiceCampo = "RS" + riga + "003" + "00000001";
			if (checkPresente(D("RS" + riga + "004" + "00000001")))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			codiceCampo = "RS" + riga + "004" + "00000001";
			if (checkPresente(D("RS" + riga + "003" + "00000001")))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		// RS079 col. 2: se col. 1 > 0 deve essere <= col. 1
		codiceCampo = "RS07900200000001";
		// When col. 1 is zero or negative, no bound is applied to col. 2.
		if (D("RS07900100000001") > 0) {
			calcolato = round(sePositivo(D("RS07900100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7388", d.getInf().BLOCCANTE_NO_BP);
		}

		// B63 = data fine periodo d'imposta
		for (int m = 1; m <= getNumMaxMod(); m++) {
			// One pass per module covers every row from RS080 to RS087D, so all of them use the
			// same mod value within a pass.
			mod = Util.formNum(8, m);
			// RS080 col. 1: presente se col. 4 > 0
			codiceCampo = "RS080001" + mod;
			// Col. 1 becomes required when col. 4 is positive; a zero col. 4 leaves col. 1
			// unchecked here.
			if (D("RS080004" + mod) > 0) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			// con periodo d'imposta chiuso al 31/12/2020 l'anno non puo' essere 2021
			if (data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021d;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			}

			// The allowed col. 2 values depend on the year in col. 1. 2013 allows 0 or 1, years
			// from 2017 allow 0, 2 or 3, and any other col. 1 value, including 2014 to 2016,
			// requires col. 2 to be absent.
			codiceCampo = "RS080002" + mod;
			// col. 1 >= 2017: col. 2 vale 0, 2 o 3
			if ((L("RS080001" + mod) >= 2017)) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 2, 3 });
				// col. 1 = 2013: col. 2 vale 0 o 1
			} else if (L("RS080001" + mod) == 2013) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 1 });

			} else {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			// RS080 col. 4: presente se col. 1 > 0 o col. 5 > 0
			codiceCampo = "RS080004" + mod;
			// Col. 4 must be present when col. 1 holds a positive year or col. 5 is positive, so a
			// col. 5 amount cannot stand without its base.
			if (L("RS080001" + mod) > 0 || D("RS080005" + mod) > 0) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			// se col. 3 presente: col. 4 <= col. 3
			if (checkPresente(D("RS080003" + mod))) {
				calcolato = round(sePositivo(D("RS080003" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7389", d.getInf().BLOCCANTE_NO_BP);
			}
			// RS080 col. 5: detrazione entro la soglia di 100.000 euro,
			// riproporzionata con col. 4 / col. 3 se presente col. 3
			codiceCampo = "RS080005" + mod;
			// SOGLIA is an inherited field, reset to 100,000 before each use so that a value left
			// by another row or module never carries over. Example: col. 3 at 200,000 and col. 4
			// at 150,000 give SOGLIA = 100,000 × 0.75 = 75,000.
			SOGLIA = 100_000d;
			if (checkPresente(D("RS080003" + mod)))
				SOGLIA = 100_000d * (D("RS080004" + mod) / D("RS080003" + mod));
			// Branch order decides the percentage. Years before 2014 use 55% with col. 2 absent
			// and 65% with col. 2 equal to 1; years from 2014 use 65% with col. 2 absent.
			// Continuing the example with col. 1 at 2016: 150,000 × 0.65 = 97,500, capped at
			// 75,000.
			if (L("RS080001" + mod) < 2014 && checkAssente(D("RS080002" + mod)) && D("RS080004" + mod) > 0) {
				calcolato = round(sePositivo(min(D("RS080004" + mod) * 0.55, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7390", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (L("RS080001" + mod) < 2014 && D("RS080002" + mod) == 1) {
				calcolato = round(sePositivo(min(D("RS080004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7390", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (L("RS080001" + mod) >= 2014 && checkAssente(D("RS080002" + mod))) {
				calcolato = round(sePositivo(min(D("RS080004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7390", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS080002" + mod) == 2) {
				// Codes 2 and 3 set only an upper bound, 70% or 75% of col. 4, with no SOGLIA cap.
				// A col. 2 value outside the listed ones leaves col. 5 unchecked.
				calcolato = round(sePositivo(D("RS080004" + mod) * 0.70));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7390", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS080002" + mod) == 3) {
				calcolato = round(sePositivo(D("RS080004" + mod) * 0.75));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7390", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS080 col. 6: numero rate pari a 10 se col. 1 > 0
			codiceCampo = "RS080006" + mod;
			// Ten instalments are required whenever col. 1 holds a positive year.
			if ((L("RS080001" + mod) > 0)) {
				calcolato = 10d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS080 col. 7: rata determinata dall'anno di col. 1
			codiceCampo = "RS080007" + mod;
			// The expected instalment number is 2021 minus the year: 2011 gives 10, 2016 gives 5,
			// 2020 gives 1. When B63 falls after 31/12/2020, the next number is also accepted,
			// such as 5 or 6 for 2016. Each date-qualified branch sits before the plain branch for
			// the same year; if the two were swapped, the plain branch would always win.
			if (L("RS080001" + mod) == 2011) {
				calcolato = 10d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS080001" + mod) == 2012 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7392", d.getInf().BLOCCANTE_NO_BP, new int[] { 9, 10 });
			} else if (L("RS080001" + mod) == 2012) {
				calcolato = 9d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7393", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS080001" + mod) == 2013 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7394", d.getInf().BLOCCANTE_NO_BP, new int[] { 8, 9 });
			} else if (L("RS080001" + mod) == 2013) {
				calcolato = 8d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7395", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS080001" + mod) == 2014 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7396", d.getInf().BLOCCANTE_NO_BP, new int[] { 7, 8 });
			} else if (L("RS080001" + mod) == 2014) {
				calcolato = 7d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7397", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS080001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7398", d.getInf().BLOCCANTE_NO_BP, new int[] { 6, 7 });
			} else if (L("RS080001" + mod) == 2015) {
				calcolato = 6d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7399", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS080001" + mod) == 2016 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7400", d.getInf().BLOCCANTE_NO_BP, new int[] { 5, 6 });
			} else if (L("RS080001" + mod) == 2016) {
				calcolato = 5d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS080001" + mod) == 2017 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7402", d.getInf().BLOCCANTE_NO_BP, new int[] { 4, 5 });
			} else if (L("RS080001" + mod) == 2017) {
				calcolato = 4d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7403", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS080001" + mod) == 2018 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7404", d.getInf().BLOCCANTE_NO_BP, new int[] { 3, 4 });
			} else if (L("RS080001" + mod) == 2018) {
				calcolato = 3d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7405", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS080001" + mod) == 2019 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7406", d.getInf().BLOCCANTE_NO_BP, new int[] { 2, 3 });
			} else if (L("RS080001" + mod) == 2019) {
				calcolato = 2d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7407", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS080001" + mod) == 2020 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7408", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 });
			} else if (L("RS080001" + mod) >= 2020) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS080 col. 8: col. 5 / col. 6
			codiceCampo = "RS080008" + mod;

			// Col. 8 is col. 5 spread over the col. 6 instalments. Example: col. 5 at 75,000 and
			// col. 6 at 10 give 7,500. With col. 6 at zero, Java double division yields infinity
			// or NaN rather than an exception.
			calcolato = round(sePositivo(D("RS080005" + mod) / D("RS080006" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7409", d.getInf().BLOCCANTE_NO_BP, true);
			// RS080A col. 1: presente se col. 4 > 0
			codiceCampo = "RS080A01" + mod;
			// Sub-row RS080A repeats the RS080 presence and 2021 rules under its own codes.
			if (D("RS080A04" + mod) > 0) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			if (data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021d;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			}
			// Unlike RS080, RS080A accepts col. 2 only from 2018. 2018 and 2019 allow 0, 2 or 3,
			// years from 2020 add codes 5 and 6, and earlier or other values require col. 2 to be
			// absent.
			codiceCampo = "RS080A02" + mod;
			// col. 1 tra 2018 e 2019: col. 2 vale 0, 2 o 3
			if ((L("RS080A01" + mod) >= 2018) && (L("RS080A01" + mod) < 2020)) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 2, 3 });
				// col. 1 >= 2020: col. 2 vale 0, 2, 3, 5 o 6
			} else if (L("RS080A01" + mod) >= 2020) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7410", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 2, 3, 5, 6 });
			} else {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS080A04" + mod;
			// RS080A col. 4: presente se col. 1 > 0 o col. 5 > 0
			if (L("RS080A01" + mod) > 0 || D("RS080A05" + mod) > 0) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			// se col. 3 presente: col. 4 <= col. 3
			if (checkPresente(D("RS080A03" + mod))) {
				calcolato = round(sePositivo(D("RS080A03" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7411", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS080A05" + mod;
			// SOGLIA is reset to 100,000 and scaled by col. 4 over col. 3 exactly as for RS080.
			SOGLIA = 100_000d;
			if (checkPresente(D("RS080A03" + mod)))
				SOGLIA = 100_000d * (D("RS080A04" + mod) / D("RS080A03" + mod));
			// Codes 5 and 6 multiply col. 4 by 1.1 and apply the cap after the multiplication,
			// with code 6 using SOGLIA raised by half. Example: col. 4 at 100,000 with no col. 3
			// gives 110,000, capped at 100,000 for code 5; code 6 has a 150,000 cap, so 110,000
			// stands.
			if (D("RS080A02" + mod) == 5) {
				calcolato = round(sePositivo(min(D("RS080A04" + mod) * 1.1, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7412", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS080A02" + mod) == 6) {
				calcolato = round(sePositivo(min(D("RS080A04" + mod) * 1.1, SOGLIA * 1.5)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7412", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (L("RS080A01" + mod) >= 2018 && checkAssente(D("RS080A02" + mod))) {
				// The 65% branch needs col. 1 of 2018 or later with col. 2 absent. An absent col.
				// 2 with an earlier year matches no branch, and col. 5 is not checked.
				calcolato = round(sePositivo(min(D("RS080A04" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7412", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS080A02" + mod) == 2) {
				calcolato = round(sePositivo(D("RS080A04" + mod) * 0.70));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7412", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS080A02" + mod) == 3) {
				calcolato = round(sePositivo(D("RS080A04" + mod) * 0.75));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7412", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS080A col. 6: 10 rate se col. 2 < 5, altrimenti 5
			codiceCampo = "RS080A06" + mod;
			// The instalment count depends on col. 2: below 5 it is 10, at 5 or above it is 5. The
			// two ifs are separate, but their conditions are complementary, so exactly one of them
			// applies.
			if (L("RS080A01" + mod) > 0) {
				if (D("RS080A02" + mod) < 5) {
					calcolato = 10d;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);
				}
				if (D("RS080A02" + mod) >= 5) {
					calcolato = 5d;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
				}
			}

			// RS080A col. 7: rata determinata dall'anno di col. 1
			codiceCampo = "RS080A07" + mod;
			// RS080A col. 7 starts at 2018, so earlier years get no col. 7 check here. For each
			// year, the date-qualified branch again comes before the plain one.
			if (L("RS080A01" + mod) == 2018 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7404", d.getInf().BLOCCANTE_NO_BP, new int[] { 3, 4 });
			} else if (L("RS080A01" + mod) == 2018) {
				calcolato = 3d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7405", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS080A01" + mod) == 2019 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7406", d.getInf().BLOCCANTE_NO_BP, new int[] { 2, 3 });
			} else if (L("RS080A01" + mod) == 2019) {
				calcolato = 2d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7407", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS080A01" + mod) == 2020 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7408", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 });
			} else if (L("RS080A01" + mod) >= 2020) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			}
			// RS080A col. 8: col. 5 / col. 6
			codiceCampo = "RS080A08" + mod;

			// Same division as RS080 col. 8, using RS080A cols 5 and 6 and its own message code.
			calcolato = round(sePositivo(D("RS080A05" + mod) / D("RS080A06" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7413", d.getInf().BLOCCANTE_NO_BP, true);

			// The inner loop applies the shared column rules to RS081 and RS082 of the current
			// module. Only RS082 then gets a col. 5 check, after the loop.
			for (rigaI = 81; rigaI <= 82; rigaI++) {
				riga = getRiga(rigaI);
				// RS081 e RS082 col. 1: presente se il rigo e' compilato
				codiceCampo = "RS" + riga + "001" + mod;

				// Unlike RS080, col. 1 of these rows is required as soon as the row holds any
				// data, not only when col. 4 is positive.
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}
				if (data1UgualeAData2(S("B63"), "31/12/2020")) {
					calcolato = 2021d;
					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
				}
				// col. 4: presente se il rigo e' compilato, <= col. 3 se presente

				codiceCampo = "RS" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				if (checkPresente(D("RS" + riga + "003" + mod))) {
					calcolato = round(sePositivo(D("RS" + riga + "003" + mod)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7414", d.getInf().BLOCCANTE_NO_BP);
				}
				// col. 6: 10 rate se col. 2 < 5, altrimenti 5
				codiceCampo = "RS" + riga + "006" + mod;
				// This instalment rule runs only for a row with data, whereas RS080A col. 6 keys
				// on col. 1 being positive.
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					if (D("RS" + riga + "002" + mod) < 5) {

						calcolato = 10d;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);
					}
					if (D("RS" + riga + "002" + mod) >= 5) {
						calcolato = 5d;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
					}

				}
				// col. 7: rata determinata dall'anno di col. 1

				codiceCampo = "RS" + riga + "007" + mod;
				// Same year ladder as RS080 col. 7, starting at 2011 and ending with 1 for 2020
				// and later years.
				if (L("RS" + riga + "001" + mod) == 2011) {
					calcolato = 10d;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS" + riga + "001" + mod) == 2012 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7392", d.getInf().BLOCCANTE_NO_BP, new int[] { 9, 10 });
				} else if (L("RS" + riga + "001" + mod) == 2012) {
					calcolato = 9d;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7393", d.getInf().BLOCCANTE_NO_BP);

				} else if (L("RS" + riga + "001" + mod) == 2013 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7394", d.getInf().BLOCCANTE_NO_BP, new int[] { 8, 9 });
				} else if (L("RS" + riga + "001" + mod) == 2013) {
					calcolato = 8d;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7395", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS" + riga + "001" + mod) == 2014 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7396", d.getInf().BLOCCANTE_NO_BP, new int[] { 7, 8 });
				} else if (L("RS" + riga + "001" + mod) == 2014) {
					calcolato = 7d;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7397", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS" + riga + "001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7398", d.getInf().BLOCCANTE_NO_BP, new int[] { 6, 7 });
				} else if (L("RS" + riga + "001" + mod) == 2015) {
					calcolato = 6d;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7399", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS" + riga + "001" + mod) == 2016 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7400", d.getInf().BLOCCANTE_NO_BP, new int[] { 5, 6 });
				} else if (L("RS" + riga + "001" + mod) == 2016) {
					calcolato = 5d;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS" + riga + "001" + mod) == 2017 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7402", d.getInf().BLOCCANTE_NO_BP, new int[] { 4, 5 });
				} else if (L("RS" + riga + "001" + mod) == 2017) {
					calcolato = 4d;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7403", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS" + riga + "001" + mod) == 2018 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7404", d.getInf().BLOCCANTE_NO_BP, new int[] { 3, 4 });
				} else if (L("RS" + riga + "001" + mod) == 2018) {
					calcolato = 3d;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7405", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS" + riga + "001" + mod) == 2019 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7406", d.getInf().BLOCCANTE_NO_BP, new int[] { 2, 3 });
				} else if (L("RS" + riga + "001" + mod) == 2019) {
					calcolato = 2d;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7407", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS" + riga + "001" + mod) == 2020 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7408", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 });
				} else if (L("RS" + riga + "001" + mod) >= 2020) {
					calcolato = 1d;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
				}
				// col. 8: col. 5 / col. 6
				codiceCampo = "RS" + riga + "008" + mod;
				// Each pass of the inner loop computes col. 8 for its own row from that row's cols
				// 5 and 6.
				calcolato = round(sePositivo(D("RS" + riga + "005" + mod) / D("RS" + riga + "006" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7415", d.getInf().BLOCCANTE_NO_BP, true);
			}

			// RS082 col. 5: detrazione entro la soglia di 60.000 euro,
			// riproporzionata con col. 4 / col. 3 se presente col. 3
			codiceCampo = "RS082005" + mod;
			// RS082 uses a 60,000 base for SOGLIA, scaled by col. 4 over col. 3 when col. 3 is
			// present. Example: col. 3 at 120,000 and col. 4 at 80,000 give 60,000 × 2/3 = 40,000.
			SOGLIA = 60_000d;
			if (checkPresente(D("RS082003" + mod)))
				SOGLIA = 60_000d * (D("RS082004" + mod) / D("RS082003" + mod));
			// Codes 5 and 6 use 110% of col. 4, capped by SOGLIA or by SOGLIA × 1.5. Continuing
			// the example, code 6 gives 88,000, capped at 60,000.
			if (D("RS082002" + mod) == 5) {
				calcolato = round(sePositivo(min(D("RS082004" + mod) * 1.1, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7416", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS082002" + mod) == 6) {
				calcolato = round(sePositivo(min(D("RS082004" + mod) * 1.1, SOGLIA * 1.5)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7416", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (isPresenteDatoNelRigo("RS082", mod) && L("RS082001" + mod) < 2014 && checkAssente(D("RS082002" + mod))
					&& isPresenteDatoNelRigo("RS082", mod)) {
				// Years before 2014 with col. 2 absent and data in the row use 55%. With the
				// 40,000 SOGLIA above, col. 4 at 80,000 gives 44,000, capped at 40,000.
				calcolato = round(sePositivo(min(D("RS082004" + mod) * 0.55, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7416", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (L("RS082001" + mod) < 2014 && D("RS082002" + mod) == 1) {
				calcolato = round(sePositivo(min(D("RS082004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7416", d.getInf().BLOCCANTE_NO_BP, true);
			}
			// A second, separate if chain follows. Its cases (year from 2014 with col. 2 absent,
			// and codes 2 or 3) share no col. 2 value and year range with the chain above, so for
			// a given row at most one of the two chains runs a col. 5 check.
			if (L("RS082001" + mod) >= 2014 && checkAssente(D("RS082002" + mod))) {
				calcolato = round(sePositivo(min(D("RS082004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7416", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS082002" + mod) == 2) {
				calcolato = round(sePositivo(D("RS082004" + mod) * 0.70));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7416", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS082002" + mod) == 3) {
				calcolato = round(sePositivo(D("RS082004" + mod) * 0.75));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7416", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS082 col. 8: col. 5 / col. 6
			codiceCampo = "RS082008" + mod;
			calcolato = round(sePositivo(D("RS082005" + mod) / D("RS082006" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7417", d.getInf().BLOCCANTE_NO_BP, true);

			// RS083 col. 1: presente se il rigo e' compilato
			codiceCampo = "RS083001" + mod;
			// RS083 is handled outside the inner loop because its col. 2 and col. 5 rules differ
			// from those of RS081 and RS082.
			if (isPresenteDatoNelRigo("RS083", mod)) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}

			if (data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021d;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			}
			// The col. 2 ladder tests 2017 and 2013 first, then the 2018–2019 range, then 2020 and
			// later; 2014 to 2016 and any other value require col. 2 to be absent. Code 4 becomes
			// valid from 2018, and codes 5 and 6 from 2020.
			codiceCampo = "RS083002" + mod;
			// col. 1 = 2017: col. 2 vale 0, 2 o 3
			if (L("RS083001" + mod) == 2017) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 2, 3 });
				// col. 1 = 2013: col. 2 vale 0 o 1
			} else if (L("RS083001" + mod) == 2013) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 1 });
				// col. 1 tra 2018 e 2019: col. 2 vale 0, 2, 3 o 4
			} else if (L("RS083001" + mod) >= 2018 && L("RS083001" + mod) < 2020) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7037", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 2, 3, 4 });
				// col. 1 >= 2020: col. 2 vale 0, 2, 3, 4, 5 o 6
			} else if (L("RS083001" + mod) >= 2020) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7038", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 2, 3, 4, 5, 6 });
			} else {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS083004" + mod;
			// RS083 col. 4: presente se il rigo e' compilato, <= col. 3 se presente
			if (isPresenteDatoNelRigo("RS083", mod)) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			if (checkPresente(D("RS083003" + mod))) {
				calcolato = round(sePositivo(D("RS083003" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7418", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS083005" + mod;
			// RS083 col. 5: soglia di 30.000 euro riproporzionata con col. 4 / col. 3
			SOGLIA = 30_000d;
			// Example: col. 3 at 60,000 and col. 4 at 45,000 give SOGLIA = 30,000 × 0.75 = 22,500.
			if (checkPresente(D("RS083003" + mod)))
				SOGLIA = 30_000d * (D("RS083004" + mod) / D("RS083003" + mod));
			// Branch order matters: codes 5 and 6, then years before 2014, then 2014 to 2017 with
			// col. 2 absent at 65%, then code 4 from 2018 at 65%, and only after that an absent
			// col. 2 from 2018 at 50%. Continuing the example, a 2019 row with col. 2 absent gives
			// 45,000 × 0.5 = 22,500, equal to SOGLIA.
			if (D("RS083002" + mod) == 5) {
				calcolato = round(sePositivo(min(D("RS083004" + mod) * 1.1, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7419", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS083002" + mod) == 6) {

				calcolato = round(sePositivo(min(D("RS083004" + mod) * 1.1, SOGLIA * 1.5)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7419", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (isPresenteDatoNelRigo("RS083", mod) && L("RS083001" + mod) < 2014 && checkAssente(D("RS083002" + mod))
					&& isPresenteDatoNelRigo("RS083", mod)) {
				calcolato = round(sePositivo(min(D("RS083004" + mod) * 0.55, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7419", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (L("RS083001" + mod) < 2014 && D("RS083002" + mod) == 1) {
				calcolato = round(sePositivo(min(D("RS083004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7419", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (L("RS083001" + mod) >= 2014 && L("RS083001" + mod) < 2018 && checkAssente(D("RS083002" + mod))) {
				calcolato = round(sePositivo(min(D("RS083004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7419", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (L("RS083001" + mod) >= 2018 && D("RS083002" + mod) == 4) {
				calcolato = round(sePositivo(min(D("RS083004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7419", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (L("RS083001" + mod) >= 2018 && checkAssente(D("RS083002" + mod))) {
				calcolato = round(sePositivo(min(D("RS083004" + mod) * 0.5, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7419", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS083002" + mod) == 2) {
				calcolato = round(sePositivo(D("RS083004" + mod) * 0.70));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7419", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS083002" + mod) == 3) {
				calcolato = round(sePositivo(D("RS083004" + mod) * 0.75));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7419", d.getInf().BLOCCANTE_NO_BP);

			}

			// RS083 col. 6: 10 rate se col. 2 < 5, altrimenti 5
			codiceCampo = "RS083006" + mod;
			// Same 10-or-5 instalment split as RS081 and RS082, run only when the RS083 row has
			// data.
			if (isPresenteDatoNelRigo("RS083", mod)) {
				if (D("RS083002" + mod) < 5) {
					calcolato = 10d;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);
				}
				if (D("RS083002" + mod) >= 5) {
					calcolato = 5d;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
				}
			}
			// RS083 col. 7: rata determinata dall'anno di col. 1
			codiceCampo = "RS083007" + mod;
			// Same year ladder as RS080 col. 7, from 2011 down to 1 for 2020 and later.
			if (L("RS083001" + mod) == 2011) {
				calcolato = 10d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS083001" + mod) == 2012 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7392", d.getInf().BLOCCANTE_NO_BP, new int[] { 9, 10 });
			} else if (L("RS083001" + mod) == 2012) {
				calcolato = 9d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7393", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS083001" + mod) == 2013 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7394", d.getInf().BLOCCANTE_NO_BP, new int[] { 8, 9 });
			} else if (L("RS083001" + mod) == 2013) {
				calcolato = 8d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7395", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS083001" + mod) == 2014 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7396", d.getInf().BLOCCANTE_NO_BP, new int[] { 7, 8 });
			} else if (L("RS083001" + mod) == 2014) {
				calcolato = 7d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7397", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS083001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7398", d.getInf().BLOCCANTE_NO_BP, new int[] { 6, 7 });
			} else if (L("RS083001" + mod) == 2015) {
				calcolato = 6d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7399", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS083001" + mod) == 2016 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7400", d.getInf().BLOCCANTE_NO_BP, new int[] { 5, 6 });
			} else if (L("RS083001" + mod) == 2016) {
				calcolato = 5d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS083001" + mod) == 2017 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7402", d.getInf().BLOCCANTE_NO_BP, new int[] { 4, 5 });
			} else if (L("RS083001" + mod) == 2017) {
				calcolato = 4d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7403", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS083001" + mod) == 2018 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7404", d.getInf().BLOCCANTE_NO_BP, new int[] { 3, 4 });
			} else if (L("RS083001" + mod) == 2018) {
				calcolato = 3d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7405", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS083001" + mod) == 2019 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7406", d.getInf().BLOCCANTE_NO_BP, new int[] { 2, 3 });
			} else if (L("RS083001" + mod) == 2019) {
				calcolato = 2d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7407", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS083001" + mod) == 2020 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7408", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 });
			} else if (L("RS083001" + mod) >= 2020) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS083008" + mod;
			// RS083 col. 8: col. 5 / col. 6
			calcolato = round(sePositivo(D("RS083005" + mod) / D("RS083006" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7420", d.getInf().BLOCCANTE_NO_BP, true);

			// RS084 follows the RS083 layout with a 30,000 base, but its col. 2 ladder has no code
			// 4 and its col. 5 chain has no 50% branch.
			codiceCampo = "RS084001" + mod;
			// RS084 col. 1: presente se il rigo e' compilato
			if (isPresenteDatoNelRigo("RS084", mod)) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			if (data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021d;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			}
			// The first branch covers 2017 to 2019, and 2020 and later come next, so 2013 is
			// reached only through the third branch. 2014 to 2016 and other values fall to the
			// absence check.
			codiceCampo = "RS084002" + mod;
			// col. 1 tra 2017 e 2019: col. 2 vale 0, 2 o 3
			if (L("RS084001" + mod) >= 2017 && L("RS084001" + mod) < 2020) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 2, 3 });
			} else if (L("RS084001" + mod) >= 2020) {
				// col. 1 >= 2020: col. 2 vale 0, 2, 3, 5 o 6
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7410", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3, 5, 6 });
			} else if (L("RS084001" + mod) == 2013) {
				// col. 1 = 2013: col. 2 vale 0 o 1
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 1 });
			} else {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS084004" + mod;
			// RS084 col. 4: presente se il rigo e' compilato, <= col. 3 se presente
			if (isPresenteDatoNelRigo("RS084", mod)) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			if (checkPresente(D("RS084003" + mod))) {
				calcolato = round(sePositivo(D("RS084003" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7421", d.getInf().BLOCCANTE_NO_BP);
			}
			// RS084 col. 5: soglia di 30.000 euro riproporzionata con col. 4 / col. 3
			codiceCampo = "RS084005" + mod;
			// Example: with no col. 3, SOGLIA stays 30,000. A 2015 row with col. 2 absent and col.
			// 4 at 40,000 gives 26,000 under the 65% branch, below the cap.
			SOGLIA = 30_000d;
			if (checkPresente(D("RS084003" + mod)))
				SOGLIA = 30_000d * (D("RS084004" + mod) / D("RS084003" + mod));
			if (D("RS084002" + mod) == 5) {
				calcolato = round(sePositivo(min(D("RS084004" + mod) * 1.1, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7422", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS084002" + mod) == 6) {
				calcolato = round(sePositivo(min(D("RS084004" + mod) * 1.1, SOGLIA * 1.5)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7422", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (isPresenteDatoNelRigo("RS084", mod) && L("RS084001" + mod) < 2014 && checkAssente(D("RS084002" + mod))
					&& isPresenteDatoNelRigo("RS084", mod)) {
				calcolato = round(sePositivo(min(D("RS084004" + mod) * 0.55, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7422", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (L("RS084001" + mod) < 2014 && D("RS084002" + mod) == 1) {
				calcolato = round(sePositivo(min(D("RS084004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7422", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (L("RS084001" + mod) >= 2014 && checkAssente(D("RS084002" + mod))) {
				calcolato = round(sePositivo(min(D("RS084004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7422", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS084002" + mod) == 2) {
				calcolato = round(sePositivo(D("RS084004" + mod) * 0.70));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7422", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS084002" + mod) == 3) {
				calcolato = round(sePositivo(D("RS084004" + mod) * 0.75));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7422", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS084006" + mod;
			// RS084 col. 6: 10 rate se col. 2 < 5, altrimenti 5
			if (isPresenteDatoNelRigo("RS084", mod)) {
				if (D("RS084002" + mod) < 5) {
					calcolato = 10d;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);
				}
				if (D("RS084002" + mod) >= 5) {
					calcolato = 5d;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
				}
			}

			// RS084 col. 7: rata determinata dall'anno di col. 1
			codiceCampo = "RS084007" + mod;
			// RS084 col. 7 has no 2011 branch; its ladder starts at 2012.
			if (L("RS084001" + mod) == 2012 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7392", d.getInf().BLOCCANTE_NO_BP, new int[] { 9, 10 });
			} else if (L("RS084001" + mod) == 2012) {
				calcolato = 9d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7393", d.getInf().BLOCCANTE_NO_BP);

			} else if (L("RS084001" + mod) == 2013 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7394", d.getInf().BLOCCANTE_NO_BP, new int[] { 8, 9 });
			} else if (L("RS084001" + mod) == 2013) {
				calcolato = 8d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7395", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS084001" + mod) == 2014 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7396", d.getInf().BLOCCANTE_NO_BP, new int[] { 7, 8 });
			} else if (L("RS084001" + mod) == 2014) {
				calcolato = 7d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7397", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS084001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7398", d.getInf().BLOCCANTE_NO_BP, new int[] { 6, 7 });
			} else if (L("RS084001" + mod) == 2015) {
				calcolato = 6d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7399", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS084001" + mod) == 2016 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7400", d.getInf().BLOCCANTE_NO_BP, new int[] { 5, 6 });
			} else if (L("RS084001" + mod) == 2016) {
				calcolato = 5d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS084001" + mod) == 2017 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7402", d.getInf().BLOCCANTE_NO_BP, new int[] { 4, 5 });
			} else if (L("RS084001" + mod) == 2017) {
				calcolato = 4d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7403", d.getInf().BLOCCANTE_NO_BP);

			} else if (L("RS084001" + mod) == 2018 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7404", d.getInf().BLOCCANTE_NO_BP, new int[] { 3, 4 });
			} else if (L("RS084001" + mod) == 2018) {
				calcolato = 3d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7405", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS084001" + mod) == 2019 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7406", d.getInf().BLOCCANTE_NO_BP, new int[] { 2, 3 });
			} else if (L("RS084001" + mod) == 2019) {
				calcolato = 2d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7407", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS084001" + mod) == 2020 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7408", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 });
			} else if (L("RS084001" + mod) >= 2020) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS084008" + mod;
			// RS084 col. 8: col. 5 / col. 6
			calcolato = round(sePositivo(D("RS084005" + mod) / D("RS084006" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7423", d.getInf().BLOCCANTE_NO_BP, true);

			// RS085 col. 1: presente se il rigo e' compilato
			codiceCampo = "RS085001" + mod;
			// RS085 reuses the presence and 2021 rules of RS083 and RS084, with a 60,000 base for
			// col. 5.
			if (isPresenteDatoNelRigo("RS085", mod)) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			if (data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021d;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			}
			// Col. 2 is forbidden before 2017, accepts 0, 2 or 3 from 2017 to 2019, and accepts 0,
			// 2, 3, 5 or 6 from 2020.
			codiceCampo = "RS085002" + mod;
			// col. 1 < 2017: col. 2 assente
			if (L("RS085001" + mod) < 2017) {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
				// col. 1 tra 2017 e 2019: col. 2 vale 0, 2 o 3
			} else if (L("RS085001" + mod) >= 2017 && L("RS085001" + mod) < 2020) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 2, 3 });
			} else if (L("RS085001" + mod) >= 2020) {
				// col. 1 >= 2020: col. 2 vale 0, 2, 3, 5 o 6
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7410", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3, 5, 6 });
			}

			codiceCampo = "RS085004" + mod;
			// RS085 col. 4: presente se il rigo e' compilato, <= col. 3 se presente
			if (isPresenteDatoNelRigo("RS085", mod)) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			if (checkPresente(D("RS085003" + mod))) {
				calcolato = round(sePositivo(D("RS085003" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7424", d.getInf().BLOCCANTE_NO_BP);
			}
			// RS085 col. 5: soglia di 60.000 euro riproporzionata con col. 4 / col. 3
			codiceCampo = "RS085005" + mod;
			// Example: col. 3 at 100,000 and col. 4 at 50,000 give SOGLIA = 30,000. A 2018 row
			// with col. 2 absent then gives 25,000 under the 50% branch.
			SOGLIA = 60_000d;
			if (checkPresente(D("RS085003" + mod)))
				SOGLIA = 60_000d * (D("RS085004" + mod) / D("RS085003" + mod));
			// The 50% branch, for an absent col. 2 from 2018, comes before the 65% branch for any
			// row with data and an absent col. 2, so only earlier years reach the 65% rate.
			if (D("RS085002" + mod) == 5) {
				calcolato = round(sePositivo(min(D("RS085004" + mod) * 1.1, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7425", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS085002" + mod) == 6) {
				calcolato = round(sePositivo(min(D("RS085004" + mod) * 1.1, SOGLIA * 1.5)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7425", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (checkAssente(D("RS085002" + mod)) && L("RS085001" + mod) >= 2018) {
				calcolato = round(sePositivo(min(D("RS085004" + mod) * 0.50, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7425", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (isPresenteDatoNelRigo("RS085", mod) && checkAssente(D("RS085002" + mod))) {
				calcolato = round(sePositivo(min(D("RS085004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7425", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS085002" + mod) == 2) {
				calcolato = round(sePositivo(D("RS085004" + mod) * 0.70));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7425", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS085002" + mod) == 3) {
				calcolato = round(sePositivo(D("RS085004" + mod) * 0.75));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7425", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS085006" + mod;
			// RS085 col. 6: 10 rate se col. 2 < 5, altrimenti 5
			if (isPresenteDatoNelRigo("RS085", mod)) {
				if (D("RS085002" + mod) < 5) {
					calcolato = 10d;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);
				}
				if (D("RS085002" + mod) >= 5) {
					calcolato = 5d;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
				}
			}
			// RS085 col. 7: rata determinata dall'anno di col. 1
			codiceCampo = "RS085007" + mod;
			// RS085 col. 7 starts at 2015, giving 6, or 6 or 7 when B63 is after 31/12/2020.
			if (L("RS085001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7398", d.getInf().BLOCCANTE_NO_BP, new int[] { 6, 7 });
			} else if (L("RS085001" + mod) == 2015) {
				calcolato = 6d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7399", d.getInf().BLOCCANTE_NO_BP);

			} else if (L("RS085001" + mod) == 2016 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7400", d.getInf().BLOCCANTE_NO_BP, new int[] { 5, 6 });
			} else if (L("RS085001" + mod) == 2016) {
				calcolato = 5d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS085001" + mod) == 2017 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7402", d.getInf().BLOCCANTE_NO_BP, new int[] { 4, 5 });
			} else if (L("RS085001" + mod) == 2017) {
				calcolato = 4d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7403", d.getInf().BLOCCANTE_NO_BP);

			} else if (L("RS085001" + mod) == 2018 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7404", d.getInf().BLOCCANTE_NO_BP, new int[] { 3, 4 });
			} else if (L("RS085001" + mod) == 2018) {
				calcolato = 3d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7405", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS085001" + mod) == 2019 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7406", d.getInf().BLOCCANTE_NO_BP, new int[] { 2, 3 });
			} else if (L("RS085001" + mod) == 2019) {
				calcolato = 2d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7407", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS085001" + mod) == 2020 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7408", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 });
			} else if (L("RS085001" + mod) >= 2020) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS085008" + mod;
			// RS085 col. 8: col. 5 / col. 6
			calcolato = round(sePositivo(D("RS085005" + mod) / D("RS085006" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7426", d.getInf().BLOCCANTE_NO_BP, true);

			// RS086 col. 1: presente se il rigo e' compilato
			codiceCampo = "RS086001" + mod;
			// RS086 repeats the RS085 rules with a 30,000 base and its own message codes.
			if (isPresenteDatoNelRigo("RS086", mod)) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			if (data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021d;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS086002" + mod;
			if (L("RS086001" + mod) < 2017) {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS086001" + mod) >= 2017 && L("RS086001" + mod) < 2020) {
				// col. 1 tra 2017 e 2019: col. 2 vale 0, 2 o 3
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 2, 3 });
			} else if (L("RS086001" + mod) >= 2020) {
				// col. 1 >= 2020: col. 2 vale 0, 2, 3, 5 o 6
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7410", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3, 5, 6 });
			}

			codiceCampo = "RS086004" + mod;
			// RS086 col. 4: presente se il rigo e' compilato, <= col. 3 se presente
			if (isPresenteDatoNelRigo("RS086", mod)) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			if (checkPresente(D("RS086003" + mod))) {
				calcolato = round(sePositivo(D("RS086003" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7427", d.getInf().BLOCCANTE_NO_BP);
			}
			// RS086 col. 5: soglia di 30.000 euro riproporzionata con col. 4 / col. 3
			codiceCampo = "RS086005" + mod;
			SOGLIA = 30_000d;
			if (checkPresente(D("RS086003" + mod)))
				SOGLIA = 30_000d * (D("RS086004" + mod) / D("RS086003" + mod));
			// Same branch order as RS085: 110% for codes 5 and 6, 50% for an absent col. 2 from
			// 2018, 65% for other rows with data and an absent col. 2, and upper bounds of 70% or
			// 75% for codes 2 and 3.
			if (D("RS086002" + mod) == 5) {
				calcolato = round(sePositivo(min(D("RS086004" + mod) * 1.1, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7428", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS086002" + mod) == 6) {
				calcolato = round(sePositivo(min(D("RS086004" + mod) * 1.1, SOGLIA * 1.5)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7428", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (L("RS086001" + mod) >= 2018 && checkAssente(D("RS086002" + mod))) {
				calcolato = round(sePositivo(min(D("RS086004" + mod) * 0.50, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7428", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (isPresenteDatoNelRigo("RS086", mod) && checkAssente(D("RS086002" + mod))) {
				calcolato = round(sePositivo(min(D("RS086004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7428", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS086002" + mod) == 2) {
				calcolato = round(sePositivo(D("RS086004" + mod) * 0.70));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7428", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS086002" + mod) == 3) {
				calcolato = round(sePositivo(D("RS086004" + mod) * 0.75));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7428", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS086006" + mod;
			// RS086 col. 6: 10 rate se col. 2 < 5, altrimenti 5
			if (isPresenteDatoNelRigo("RS086", mod)) {
				if (D("RS086002" + mod) < 5) {
					calcolato = 10d;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);
				}
				if (D("RS086002" + mod) >= 5) {
					calcolato = 5d;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
				}
			}
			// RS086 col. 7: rata determinata dall'anno di col. 1
			codiceCampo = "RS086007" + mod;
			if (L("RS086001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7398", d.getInf().BLOCCANTE_NO_BP, new int[] { 6, 7 });
			} else if (L("RS086001" + mod) == 2015) {
				calcolato = 6d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7399", d.getInf().BLOCCANTE_NO_BP);

			} else if (L("RS086001" + mod) == 2016 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7400", d.getInf().BLOCCANTE_NO_BP, new int[] { 5, 6 });
			} else if (L("RS086001" + mod) == 2016) {
				calcolato = 5d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS086001" + mod) == 2017 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7402", d.getInf().BLOCCANTE_NO_BP, new int[] { 4, 5 });
			} else if (L("RS086001" + mod) == 2017) {
				calcolato = 4d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7403", d.getInf().BLOCCANTE_NO_BP);

			} else if (L("RS086001" + mod) == 2018 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7404", d.getInf().BLOCCANTE_NO_BP, new int[] { 3, 4 });
			} else if (L("RS086001" + mod) == 2018) {
				calcolato = 3d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7405", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS086001" + mod) == 2019 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7406", d.getInf().BLOCCANTE_NO_BP, new int[] { 2, 3 });
			} else if (L("RS086001" + mod) == 2019) {
				calcolato = 2d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7407", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS086001" + mod) == 2020 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7408", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 });
			} else if (L("RS086001" + mod) >= 2020) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS086008" + mod;
			// RS086 col. 8: col. 5 / col. 6
			calcolato = round(sePositivo(D("RS086005" + mod) / D("RS086006" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7429", d.getInf().BLOCCANTE_NO_BP, true);

			// RS087 col. 1: presente se col. 4 > 0
			codiceCampo = "RS087001" + mod;
			// For RS087 the 2021 check and the presence check are alternatives. When B63 is
			// 31/12/2020 only the 2021 exclusion runs; presence driven by col. 4 is checked only
			// for other closing dates.
			if (data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021d;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS087004" + mod) > 0) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS087002" + mod;
			// Col. 2 rules match RS085: absent before 2017, 0, 2 or 3 up to 2019, and 0, 2, 3, 5
			// or 6 from 2020.
			if (L("RS087001" + mod) < 2017) {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS087001" + mod) >= 2017 && L("RS087001" + mod) < 2020) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 2, 3 });
				// col. 1 >= 2020: col. 2 vale 0, 2, 3, 5 o 6
			} else if (L("RS087001" + mod) >= 2020) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7410", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3, 5, 6 });
			}

			// A year of exactly 2020 triggers neither of the two checks below, so col. 2A is left
			// unchecked for that year.
			codiceCampo = "RS08702A" + mod;
			// RS087 col. 2A: assente se col. 1 < 2020, presente se col. 1 > 2020
			if (L("RS087001" + mod) < 2020) {
				controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
			}
			if (L("RS087001" + mod) > 2020) {
				controllaPresenza(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
			}

			// Col. 4 is forced absent only when col. 1 is not positive and col. 5 is not positive;
			// otherwise it must be present.
			codiceCampo = "RS087004" + mod;
			// RS087 col. 4: presente se col. 1 > 0 o col. 5 > 0, altrimenti assente
			if ((L("RS087001" + mod) <= 0) && !(D("RS087005" + mod) > 0)) {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			} else {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			// se col. 3 presente: col. 4 <= col. 3
			if (checkPresente(D("RS087003" + mod))) {
				calcolato = round(sePositivo(D("RS087003" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7430", d.getInf().BLOCCANTE_NO_BP);
			}
			// RS087 col. 5: la soglia di 15.000 euro si applica solo se presente la col. 2A
			codiceCampo = "RS087005" + mod;
			SOGLIA = 15_000d;
			// Without col. 2A no cap applies. Code 5 gives 110% of col. 4, an absent col. 2 gives
			// 65%, and codes 2 and 3 set only upper bounds; code 6 has no branch here. Example:
			// col. 4 at 20,000 with col. 2 absent gives 13,000.
			if (checkAssente(L("RS08702A" + mod))) {
				if (D("RS087002" + mod) == 5) {
					calcolato = round(sePositivo(D("RS087004" + mod) * 1.1));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7431", d.getInf().BLOCCANTE_NO_BP, true);
				} else if (D("RS087004" + mod) > 0 && checkAssente(D("RS087002" + mod))) {
					calcolato = round(sePositivo(D("RS087004" + mod) * 0.65));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7431", d.getInf().BLOCCANTE_NO_BP, true);
				} else if (D("RS087002" + mod) == 2) {
					calcolato = round(sePositivo(D("RS087004" + mod) * 0.70));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7431", d.getInf().BLOCCANTE_NO_BP);
				} else if (D("RS087002" + mod) == 3) {
					calcolato = round(sePositivo(D("RS087004" + mod) * 0.75));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7431", d.getInf().BLOCCANTE_NO_BP);
				}
			}
			else if (checkPresente(L("RS08702A" + mod))) {
				// With col. 2A present, every branch is capped by SOGLIA (15,000), or by 22,500
				// for code 6. Example: col. 4 at 20,000 gives 22,000, capped at 15,000 for code 5;
				// code 6 keeps 22,000 under its 22,500 cap.
				if (D("RS087002" + mod) == 5) {
					calcolato = round(sePositivo(min(D("RS087004" + mod) * 1.1, SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7431", d.getInf().BLOCCANTE_NO_BP, true);
				} else if (D("RS087002" + mod) == 6) {
					calcolato = round(sePositivo(min(D("RS087004" + mod) * 1.1, SOGLIA * 1.5)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7431", d.getInf().BLOCCANTE_NO_BP, true);
				} else if (checkAssente(D("RS087002" + mod))) {
					calcolato = round(sePositivo(min(D("RS087004" + mod) * 0.65, SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7431", d.getInf().BLOCCANTE_NO_BP, true);
				} else if (D("RS087002" + mod) == 2) {
					calcolato = round(sePositivo(min(D("RS087004" + mod) * 0.70, SOGLIA)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7431", d.getInf().BLOCCANTE_NO_BP);
				} else if (D("RS087002" + mod) == 3) {
					calcolato = round(sePositivo(min(D("RS087004" + mod) * 0.75, SOGLIA)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7431", d.getInf().BLOCCANTE_NO_BP);
				}
			}

			codiceCampo = "RS087006" + mod;
			// Here the instalment check keys on col. 5 being positive rather than on row data.
			if (D("RS087005" + mod) > 0) {
				if (D("RS087002" + mod) < 5) {
					calcolato = 10d;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);
				}
				if (D("RS087002" + mod) >= 5) {
					calcolato = 5d;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
				}
			}
			// RS087 col. 7: rata determinata dall'anno di col. 1
			codiceCampo = "RS087007" + mod;
			// RS087 col. 7 starts at 2016, giving 5, or 5 or 6 when B63 is after 31/12/2020.
			if (L("RS087001" + mod) == 2016 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7400", d.getInf().BLOCCANTE_NO_BP, new int[] { 5, 6 });
			} else if (L("RS087001" + mod) == 2016) {
				calcolato = 5d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS087001" + mod) == 2017 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7402", d.getInf().BLOCCANTE_NO_BP, new int[] { 4, 5 });
			} else if (L("RS087001" + mod) == 2017) {
				calcolato = 4d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7403", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS087001" + mod) == 2018 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7404", d.getInf().BLOCCANTE_NO_BP, new int[] { 3, 4 });
			} else if (L("RS087001" + mod) == 2018) {
				calcolato = 3d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7405", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS087001" + mod) == 2019 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7406", d.getInf().BLOCCANTE_NO_BP, new int[] { 2, 3 });
			} else if (L("RS087001" + mod) == 2019) {
				calcolato = 2d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7407", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS087001" + mod) == 2020 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7408", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 });
			} else if (L("RS087001" + mod) >= 2020) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			}
			// RS087 col. 8: col. 5 / col. 6
			codiceCampo = "RS087008" + mod;

			// Example: col. 5 at 15,000 and col. 6 at 10 give 1,500.
			calcolato = round(sePositivo(D("RS087005" + mod) / D("RS087006" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7432", d.getInf().BLOCCANTE_NO_BP, true);

			// sottorigo RS087A
			codiceCampo = "RS087A01" + mod;
			// Sub-row RS087A uses the same choice as RS087 col. 1 between the 2021 exclusion and
			// the presence check.
			if (data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021d;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS087A04" + mod) > 0) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS087A02" + mod;
			// col. 2 presente se presente la col. 1
			if (checkPresente(L("RS087A01" + mod))) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS087A04" + mod;
			// RS087A col. 4: presente se col. 1 > 0 o col. 5 > 0, altrimenti assente
			if ((L("RS087A01" + mod) <= 0) && !(D("RS087A05" + mod) > 0)) {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			} else {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			// se col. 3 presente: col. 4 <= col. 3
			if (checkPresente(D("RS087A03" + mod))) {
				calcolato = round(sePositivo(D("RS087A03" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7433", d.getInf().BLOCCANTE_NO_BP);
			}
			// RS087A col. 5: soglia dipendente dal valore di col. 2
			codiceCampo = "RS087A05" + mod;
			// SOGLIA starts at zero and becomes 50,000, 40,000, 75,000 or 60,000 for col. 2 values
			// 1, 2, 4 and 5. Any other col. 2 value leaves it at zero but goes to the uncapped
			// branch below, which does not read SOGLIA.
			SOGLIA = 0d;
			if (D("RS087A02" + mod) == 1)
				SOGLIA = 50_000d;
			if (D("RS087A02" + mod) == 2)
				SOGLIA = 40_000d;
			if (D("RS087A02" + mod) == 4)
				SOGLIA = 75_000d;
			if (D("RS087A02" + mod) == 5)
				SOGLIA = 60_000d;
			if (D("RS087A04" + mod) > 0) {
				// Here the cap is applied to col. 4 before the 1.1 factor, unlike RS080A, where it
				// limits the product. Example: col. 2 at 4 and col. 4 at 90,000 give min(90,000,
				// 75,000) × 1.1 = 82,500.
				if (D("RS087A02" + mod) == 1 || D("RS087A02" + mod) == 4) {
					calcolato = round(sePositivo(min(D("RS087A04" + mod), SOGLIA) * 1.1));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7434", d.getInf().BLOCCANTE_NO_BP, true);
				} else if (D("RS087A02" + mod) == 2 || D("RS087A02" + mod) == 5) {
					// soglia moltiplicata per 8
					calcolato = round(sePositivo(min(D("RS087A04" + mod), SOGLIA * 8) * 1.1));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7434", d.getInf().BLOCCANTE_NO_BP, true);
				} else {
					// Any col. 2 value other than 1, 2, 4 or 5 gives 110% of col. 4 with no cap.
					// For codes 2 and 5 the eightfold cap is 320,000 or 480,000, so col. 4 at
					// 100,000 with code 2 gives 110,000.
					calcolato = round(sePositivo(D("RS087A04" + mod) * 1.1));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7434", d.getInf().BLOCCANTE_NO_BP, true);
				}
			}
			// RS087A col. 6: 5 rate se col. 1 > 0
			codiceCampo = "RS087A06" + mod;
			// Five instalments are required whenever col. 1 holds a positive year; unlike the
			// earlier rows, col. 2 does not change the count.
			if (L("RS087A01" + mod) > 0) {
				calcolato = 5d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS087A07" + mod;
			// Col. 7 depends on B62 rather than on the year in col. 1. A B62 before 01/01/2021
			// requires 1, and any other B62 accepts 1 or 2; both cases apply only when col. 5 is
			// positive.
			if (data1MinioreDiData2(S("B62"), "01/01/2021") && (D("RS087A05" + mod) > 0)) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS087A05" + mod) > 0) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7408", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 });
			}

			// RS087A col. 8: col. 5 / col. 6
			codiceCampo = "RS087A08" + mod;
			// Example: col. 5 at 82,500 and col. 6 at 5 give 16,500.
			calcolato = round(sePositivo(D("RS087A05" + mod) / D("RS087A06" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7435", d.getInf().BLOCCANTE_NO_BP, true);

			// sottorigo RS087B
			codiceCampo = "RS087B01" + mod;
			// Sub-row RS087B repeats the RS087A layout; only its col. 5 thresholds differ.
			if (data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021d;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS087B04" + mod) > 0) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS087B02" + mod;
			// col. 2 presente se presente la col. 1
			if (checkPresente(L("RS087B01" + mod))) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS087B04" + mod;
			// RS087B col. 4: presente se col. 1 > 0 o col. 5 > 0, altrimenti assente
			if ((L("RS087B01" + mod) <= 0) && !(D("RS087B05" + mod) > 0)) {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			} else {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			// se col. 3 presente: col. 4 <= col. 3
			if (checkPresente(D("RS087B03" + mod))) {
				calcolato = round(sePositivo(D("RS087B03" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7436", d.getInf().BLOCCANTE_NO_BP);
			}
			// RS087B col. 5: soglia dipendente dal valore di col. 2
			codiceCampo = "RS087B05" + mod;
			// Only col. 2 values 1 and 4 set SOGLIA, to 20,000 and 30,000, and both are then
			// multiplied by 8. Example: code 4 and col. 4 at 300,000 give min(300,000, 240,000) ×
			// 1.1 = 264,000.
			SOGLIA = 0d;
			if (D("RS087B02" + mod) == 1)
				SOGLIA = 20_000d;
			if (D("RS087B02" + mod) == 4)
				SOGLIA = 30_000d;
			if (D("RS087B04" + mod) > 0) {
				if (D("RS087B02" + mod) == 1 || D("RS087B02" + mod) == 4) {
					// soglia moltiplicata per 8
					calcolato = round(sePositivo(min(D("RS087B04" + mod), SOGLIA * 8) * 1.1));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7437", d.getInf().BLOCCANTE_NO_BP, true);
				} else {
					// Other col. 2 values, including an absent one, give 110% of col. 4 with no
					// cap.
					calcolato = round(sePositivo(D("RS087B04" + mod) * 1.1));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7437", d.getInf().BLOCCANTE_NO_BP, true);
				}
			}

			codiceCampo = "RS087B06" + mod;
			if (L("RS087B01" + mod) > 0) {
				calcolato = 5d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS087B07" + mod;
			if (data1MinioreDiData2(S("B62"), "01/01/2021") && (D("RS087B05" + mod) > 0)) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS087B05" + mod) > 0) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7408", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 });
			}

			// RS087B col. 8: col. 5 / col. 6
			codiceCampo = "RS087B08" + mod;
			calcolato = round(sePositivo(D("RS087B05" + mod) / D("RS087B06" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7438", d.getInf().BLOCCANTE_NO_BP, true);

			// sottorigo RS087C
			codiceCampo = "RS087C01" + mod;
			// Sub-row RS087C follows the same presence, instalment and col. 8 rules as RS087A and
			// RS087B.
			if (data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021d;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS087C04" + mod) > 0) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS087C02" + mod;
			// col. 2 presente se presente la col. 1
			if (checkPresente(L("RS087C01" + mod))) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS087C04" + mod;
			// RS087C col. 4: presente se col. 1 > 0 o col. 5 > 0, altrimenti assente
			if ((L("RS087C01" + mod) <= 0) && !(D("RS087C05" + mod) > 0)) {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			} else {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			// se col. 3 presente: col. 4 <= col. 3
			if (checkPresente(D("RS087C03" + mod))) {
				calcolato = round(sePositivo(D("RS087C03" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7439", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS087C col. 5: soglia di 30.000 euro, 45.000 se col. 2 vale 4
			codiceCampo = "RS087C05" + mod;
			// The cap applies to every RS087C row with a positive col. 4. Example: col. 2 at 4 and
			// col. 4 at 50,000 give min(50,000, 45,000) × 1.1 = 49,500.
			SOGLIA = 30_000d;
			if (D("RS087C02" + mod) == 4)
				SOGLIA = 45_000d;
			if (D("RS087C04" + mod) > 0) {
				calcolato = round(sePositivo(min(D("RS087C04" + mod), SOGLIA) * 1.1));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7440", d.getInf().BLOCCANTE_NO_BP, true);
			}

			codiceCampo = "RS087C06" + mod;
			if (L("RS087C01" + mod) > 0) {
				calcolato = 5d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS087C07" + mod;
			if (data1MinioreDiData2(S("B62"), "01/01/2021") && (D("RS087C05" + mod) > 0)) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS087C05" + mod) > 0) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7408", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 });
			}

			// RS087C col. 8: col. 5 / col. 6
			codiceCampo = "RS087C08" + mod;
			calcolato = round(sePositivo(D("RS087C05" + mod) / D("RS087C06" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7441", d.getInf().BLOCCANTE_NO_BP, true);

			// sottorigo RS087D
			codiceCampo = "RS087D01" + mod;
			// RS087D has no col. 2 check, and its col. 5 cap is fixed rather than chosen by col.
			// 2.
			if (data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021d;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS087D04" + mod) > 0) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS087D04" + mod;
			// RS087D col. 4: presente se col. 1 > 0 o col. 5 > 0, altrimenti assente
			if ((L("RS087D01" + mod) <= 0) && !(D("RS087D05" + mod) > 0)) {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			} else {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			// se col. 3 presente: col. 4 <= col. 3
			if (checkPresente(D("RS087D03" + mod))) {
				calcolato = round(sePositivo(D("RS087D03" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7442", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS087D05" + mod;
			// Example: col. 4 at 60,000 gives min(60,000, 48,000) × 1.1 = 52,800; at 40,000 it
			// gives 44,000.
			SOGLIA = 48_000d;
			if (D("RS087D04" + mod) > 0) {
				calcolato = round(sePositivo(min(D("RS087D04" + mod), SOGLIA) * 1.1));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7443", d.getInf().BLOCCANTE_NO_BP, true);
			}

			codiceCampo = "RS087D06" + mod;
			if (L("RS087D01" + mod) > 0) {
				calcolato = 5d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS087D07" + mod;
			if (data1MinioreDiData2(S("B62"), "01/01/2021") && (D("RS087D05" + mod) > 0)) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS087D05" + mod) > 0) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7408", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 });
			}
			// RS087D col. 8: col. 5 / col. 6
			codiceCampo = "RS087D08" + mod;
			calcolato = round(sePositivo(D("RS087D05" + mod) / D("RS087D06" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7444", d.getInf().BLOCCANTE_NO_BP, true);
		}

		// RS088 col. 8: totale delle col. 8 dei righi da RS080 a RS087D
		codiceCampo = "RS08800800000001";
		// sum receives each eight-character col. 8 prefix without a module suffix. The thirteen
		// terms cover RS080, RS080A, RS081 to RS087, and RS087A to RS087D. This total is built
		// after the module loop has checked each col. 8.
		calcolato = round(sePositivo((

				sum("RS080008") +

				sum("RS080A08") +

				sum("RS081008") +

				sum("RS082008") +

				sum("RS083008") +

				sum("RS084008") +

				sum("RS085008") +

				sum("RS086008") +

				sum("RS087008") +

				sum("RS087A08") +

				sum("RS087B08") +

				sum("RS087C08") +

				sum("RS087D08")

		)));
		// The total is checked only at suffix 00000001.
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7445", d.getInf().BLOCCANTE_NO_BP);

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// RS089 and RS090 share the two rules below: col. 4 is bounded by cols 2 plus 3, and
			// col. 5 is what remains. Example: col. 2 at 3,000, col. 3 at 500 and col. 4 at 1,000
			// give a col. 4 bound of 3,500 and a col. 5 of 2,500.
			for (rigaI = 89; rigaI <= 90; rigaI++) {
				riga = getRiga(rigaI);

				// col. 4 <= col. 2 + col. 3
				codiceCampo = "RS" + riga + "004" + mod;
				calcolato = round(sePositivo(
						D("RS" + riga + "002" + mod) + D("RS" + riga + "003" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7446", d.getInf().CONFERMA);

				// col. 5 = col. 2 + col. 3 - col. 4
				codiceCampo = "RS" + riga + "005" + mod;
				calcolato = round(sePositivo(D("RS" + riga + "002" + mod) + D("RS" + riga + "003" + mod) - D("RS" + riga + "004" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7447", d.getInf().CONFERMA);
			}
			// RS113 col. 4 = col. 1 - col. 2 - col. 3
			codiceCampo = "RS113004" + mod;
			// Example: col. 1 at 50,000, col. 2 at 10,000 and col. 3 at 5,000 give col. 4 =
			// 35,000.
			calcolato = round(sePositivo(D("RS113001" + mod) - D("RS113002" + mod) - D("RS113003" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7448", d.getInf().BLOCCANTE_NO_BP);

			// RS113 col. 5: assente se col. 4 assente
			codiceCampo = "RS113005" + mod;
			if (checkAssente(D("RS113004" + mod))) {
				controllaAssenzaEIns(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS113 col. 6: minore tra col. 4 e col. 5 rapportato ai giorni del periodo
			// d'imposta su 365, escluso il 29 febbraio se compreso nel periodo
			codiceCampo = "RS113006" + mod;
			// A is an inherited field, recomputed in each module pass from the NUMEROGIORNI count
			// between B62 and B63. Example: a count of 365 gives A = 1. A count of 366 with 29
			// February inside the period also gives 365 / 365 = 1. A count of 183 without it gives
			// about 0.5014.
			double NUMEROGIORNI = getNumeroDiGiorniTraDate(S("B62"), S("B63"));
			A = NUMEROGIORNI / 365.0;
			if (is29FebbraioInclusoNelPI()) {
				A = (NUMEROGIORNI - 1.0) / 365.0;
			}
			// Col. 6 is expected only when col. 5 is positive. Example: col. 4 at 35,000, col. 5
			// at 20,000 and A at 1 give 20,000; with A at 0.5 they give 10,000.
			if (D("RS113005" + mod) > 0) {
				calcolato = round(sePositivo(min(D("RS113004" + mod), D("RS113005" + mod)) * A));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7449", d.getInf().BLOCCANTE_NO_BP, true);
			} else {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS113 col. 7 = col. 6 * 1,3%
			codiceCampo = "RS113007" + mod;
			// Example: col. 6 at 20,000 gives 260.
			calcolato = round(sePositivo(D("RS113006" + mod) * 0.013));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7450", d.getInf().BLOCCANTE_NO_BP, true);

			// RS113 col. 8 e col. 9 presenti a coppie
			codiceCampo = "RS113008" + mod;
			// Each of cols 8 and 9 is required when its partner is present.
			if (checkPresente(D("RS113009" + mod))) {
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS113009" + mod;
			if (checkPresente(S("RS113008" + mod))) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			// Only module 1 checks col. 10 against RV034 col. 2 plus RV065 col. 2, using
			// usaWarning and CONFERMA. Other modules get only the col. 11 bound below.
			codiceCampo = "RS113010" + mod;
			// solo modulo 1: col. 10 >= RV034 col. 2 + RV065 col. 2
			if (isModulo1(mod)) {
				calcolato = round(sePositivo(D("RV034002" + mod) + D("RV065002" + mod)));
				controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7451", d.getInf().CONFERMA);
			}
			codiceCampo = "RS113011" + mod;
			// col. 11 <= col. 10
			calcolato = round(sePositivo(D("RS113010" + mod)));
			// Col. 11 cannot exceed col. 10 in any module. Example: col. 10 at 5,000 allows col.
			// 11 up to 5,000.
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7452", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS115001" + mod;
			// Col. 1 is required once RS115 holds data. The checks after it bound each odd column
			// by the even column before it: 3 by 2, 5 by 4, 7 by 6, 9 by 8, and 11 by 10.
			if (isPresenteDatoNelRigo("RS115", mod))
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS115003" + mod;
			calcolato = round(sePositivo(D("RS115002" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7453", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS115005" + mod;
			calcolato = round(sePositivo(D("RS115004" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7454", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS115007" + mod;
			calcolato = round(sePositivo(D("RS115006" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7455", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS115009" + mod;
			calcolato = round(sePositivo(D("RS115008" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7456", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS115011" + mod;
			calcolato = round(sePositivo(D("RS115010" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7457", d.getInf().BLOCCANTE_NO_BP);

			// RS156 col. 1: assente se col. 2 assente
			codiceCampo = "RS156001" + mod;
			// Col. 1 must be absent when col. 2 is absent. Col. 2, when present, must lie between
			// 30 and 30,000, the bounds passed to controllaCampoCompresoTra.
			if (checkAssente(D("RS156002" + mod))) {
				controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			}
			// RS156 col. 2: compresa tra 30 e 30000
			codiceCampo = "RS156002" + mod;
			if (checkPresente(D("RS156002" + mod))) {
				controllaCampoCompresoTra(false, codiceCampo, "NP", "7458", d.getInf().BLOCCANTE_NO_BP, 30L, 30000L);
			}

		}
		// RS156 col. 3: 26% della somma delle col. 2
		codiceCampo = "RS15600300000001";
		// Three cases. For isEnteNonResPost with B18 present, col. 3 is only bounded by 26% of the
		// summed col. 2. With B18 and B19 both absent, it must equal that amount. Otherwise it
		// must be absent. Example: a summed col. 2 of 10,000 gives 2,600.
		if (isEnteNonResPost() && checkPresente(L("B18"))) {
			calcolato = round(sePositivo(sum("RS156002") * 0.26));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7459", d.getInf().BLOCCANTE_NO_BP);

		} else if (checkAssente(L("B18")) && checkAssente(L("B19"))) {
			calcolato = round(sePositivo(sum("RS156002") * 0.26));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7460", d.getInf().BLOCCANTE_NO_BP, true);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// In rows RS160 to RS162, cols 3 and 4 are required once the row holds data, and col.
			// 1 and col. 1A each become required when the other is absent.
			for (rigaI = 160; rigaI <= 162; rigaI++) {
				riga = getRiga(rigaI);

				codiceCampo = "RS" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod)

						&& checkAssente(S("RS" + riga + "A01" + mod))) {
					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS" + riga + "A01" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod)

						&& checkAssente(S("RS" + riga + "001" + mod))) {
					controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS" + riga + "003" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				// la somma delle col. 4 dei righi da RS160 a RS162 non puo' superare 1.800.000
				codiceCampo = "RS" + riga + "004" + mod;
				// The 1,800,000 bound goes through an overload that also takes the summed col. 4
				// of RS160 to RS162. It runs once per row and module, each time with the same
				// total.
				calcolato = 1.8E06;
				controllaMinoreUguale(false, codiceCampo, sum("RS160004") + sum("RS161004") + sum("RS162004"), "NP",
						calcolato, "7461", d.getInf().CONFERMA);

				codiceCampo = "RS" + riga + "005" + mod;
				// Example: col. 4 at 100,000 requires a col. 5 of 30,000.
				calcolato = round(sePositivo(D("RS" + riga + "004" + mod) * 0.30));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7462", d.getInf().BLOCCANTE_NO_BP, true);
			}

			codiceCampo = "RS163001" + mod;
			// RS163 requires cols 1 and 2 when it holds data.
			if (isPresenteDatoNelRigo("RS163", mod)) {
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS163002" + mod;
			if (isPresenteDatoNelRigo("RS163", mod)) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		codiceCampo = "RS16400100000001";
		// Example: summed col. 5 values of 30,000 from RS160, 10,000 from RS161 and none from
		// RS162, plus RS163 col. 2 at 5,000, give 45,000.
		calcolato = round(sePositivo((sum("RS160005") + sum("RS161005") + sum("RS162005") + sum("RS163002"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7463", d.getInf().BLOCCANTE_NO_BP);

		// RS165 col. 1: assente se le col. da 2 a 4 sono tutte nulle
		codiceCampo = "RS16500100000001";
		// The test is on the plain sum of cols 2 to 4, so only a total of exactly zero forces col.
		// 1 absent; values that cancel out reach that total as well.
		if ((D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001")) == 0) {
			controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS16500400000001";
		// calcolato is the total of RV067 cols 2, 4 and 6. The overload also receives the total of
		// RS165 cols 2 to 4 and follows usaWarning.
		calcolato = round(sePositivo(
				(sum("RV067002") + sum("RV067004") + sum("RV067006"))
				));
		controllaMaggioreUguale(usaWarning, codiceCampo,
				(D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001")),
				"NP", calcolato, "7464", d.getInf().CONFERMA);

		codiceCampo = "RS16500500000001";
		// Col. 5 may not exceed the total of cols 2 to 4. Example: 1,000, 2,000 and 500 give a
		// bound of 3,500.
		calcolato = round(sePositivo(
				D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001")
				));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7465", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS16800100000001";
		// RS168 cols 1 to 3 use up RQ062 col. 6 in order: what RS167 col. 1 leaves uncovered is
		// drawn from RS167 col. 2, then from col. 3, then from RS164 col. 1. Example: RQ062 col. 6
		// at 1,000 and RS167 col. 1 at 600 leave an inner remainder of 400, so RS168 col. 1 is
		// derived from RS167 col. 2 minus 400.
		calcolato = round(sePositivo(
				D("RS16700200000001") - sePositivo(D("RQ06200600000001") - D("RS16700100000001"))
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7466", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS16800200000001";
		// The inner remainder subtracts both RS167 col. 1 and col. 2. Continuing the example with
		// col. 2 at 300 and col. 3 at 500, the remainder is 100 and the expected RS168 col. 2 is
		// 500 - 100 = 400.
		calcolato = round(sePositivo(
				D("RS16700300000001") - sePositivo(D("RQ06200600000001") - D("RS16700100000001") - D("RS16700200000001"))
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7467", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS16800300000001";
		// When isSoggettoOperativo holds and the summed col. 1 of RS092, RS095 and RS098 is not
		// positive, col. 3 must be absent. Otherwise it is RS164 col. 1 less what RQ062 col. 6
		// leaves after all three RS167 columns.
		if (isSoggettoOperativo() && !((sum("RS092001") + sum("RS095001") + sum("RS098001")) > 0)) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(
					D("RS16400100000001") - sePositivo(D("RQ06200600000001") - D("RS16700100000001") - D("RS16700200000001")
							- D("RS16700300000001"))
					));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7468", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS1680B200000001";
		// Same cascade as RS168, but on RQ043 col. 6 and the RS1680A columns.
		calcolato = round(sePositivo(
				D("RS1680A300000001") - sePositivo(D("RQ04300600000001") - D("RS1680A100000001") - D("RS1680A200000001"))
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7470", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS1680B300000001";
		// Unlike RS168 col. 3, this condition does not involve isSoggettoOperativo. Col. B3 is
		// computed only when the RS092, RS095 and RS098 col. 1 sum is positive, and must be absent
		// otherwise.
		if (sum("RS092001") + sum("RS095001") + sum("RS098001") > 0) {
			calcolato = round(sePositivo(
					D("RS16400100000001") - sePositivo(D("RQ04300600000001") - D("RS1680A100000001") - D("RS1680A200000001")
							- D("RS1680A300000001"))
					));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7471", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS171 col. 1 e col. 2 presenti a coppie
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// RS171 cols 1 and 2 each require the other in every module.
			codiceCampo = "RS171001" + mod;
			if (checkPresente(D("RS171002" + mod))) {
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS171002" + mod;
			if (checkPresente(S("RS171001" + mod))) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
		}
		// RS172 col. 1: assente se le col. da 2 a 4 sono tutte nulle
		codiceCampo = "RS17200100000001";
		// Same zero-total rule as RS165 col. 1, applied to RS172.
		if ((D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001")) == 0) {
			controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS17200400000001";
		// RV068 cols 2, 4 and 6 take the place of the RV067 columns used for RS165.
		calcolato = round(sePositivo(
				(sum("RV068002") + sum("RV068004") + sum("RV068006"))
				));
		controllaMaggioreUguale(usaWarning, codiceCampo,
				(D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001")),
				"NP", calcolato, "7472", d.getInf().CONFERMA);

		// RS174 col. 2: maggiore della col. 1 se presente
		codiceCampo = "RS17400200000001";
		// Col. 2 goes through controllaMaggiore rather than controllaMaggioreUguale; with col. 1
		// absent, no comparison runs.
		if (checkPresente(D("RS17400100000001"))) {

			calcolato = round(sePositivo(D("RS17400100000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7473", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS174 col. 4: maggiore della col. 5 se presente
		codiceCampo = "RS17400400000001";
		// The direction is reversed from RS174 col. 2: here col. 4 is compared against col. 5.
		if (checkPresente(D("RS17400500000001"))) {
			calcolato = round(sePositivo(D("RS17400500000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7474", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS17500100000001";
		// RS175 and RS176 follow one pattern: col. 1 is compared with col. 2 through
		// controllaMaggiore whenever col. 2 is present.
		if (checkPresente(D("RS17500200000001"))) {
			calcolato = round(sePositivo(D("RS17500200000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7475", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS17600100000001";
		if (checkPresente(D("RS17600200000001"))) {
			calcolato = round(sePositivo(D("RS17600200000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7476", d.getInf().BLOCCANTE_NO_BP);
		}
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			for (rigaI = 177; rigaI <= 179; rigaI++) {
				riga = getRiga(rigaI);
				// col. 1A e col. 1B alternative
				codiceCampo = "RS" + riga + "01A" + mod;
				// Cols 1A and 1B of rows RS177 to RS179 exclude each other: in a row with data,
				// each is forced absent when the other is present.
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {

					if (checkPresente(S("RS" + riga + "01B" + mod))) {
						controllaAssenzaEIns(false, codiceCampo, "CF", d.getInf().CONFERMA);
					}
				}
				codiceCampo = "RS" + riga + "01B" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {

					if (checkPresente(S("RS" + riga + "01A" + mod))) {
						controllaAssenzaEIns(false, codiceCampo, "CF", d.getInf().CONFERMA);
					}
				}
			}

			for (rigaI = 180; rigaI <= 183; rigaI++) {
				riga = getRiga(rigaI);
				// Rows RS180 to RS183 have two layouts chosen by col. 6. Without it, cols 2 and 4
				// are required; with it, cols 2, 3 and 4 must be absent. Col. 6 itself is required
				// only when col. 4 is absent.
				codiceCampo = "RS" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
				}

				// col. 2 presente se il rigo e' compilato e col. 6 assente, altrimenti assente
				codiceCampo = "RS" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod) && checkAssente(S("RS" + riga + "006" + mod))) {
					controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
				} else {
					controllaAssenzaEIns(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
				}

				// col. 3 assente se presente col. 6
				codiceCampo = "RS" + riga + "003" + mod;
				if (checkPresente(S("RS" + riga + "006" + mod))) {
					controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				// col. 4 presente se il rigo e' compilato e col. 6 assente, altrimenti assente
				codiceCampo = "RS" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod) && checkAssente(S("RS" + riga + "006" + mod))) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				} else {
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				// col. 5 presente se il rigo e' compilato; se col. 6 assente
				// col. 5 <= min(col. 4, 100000 + 5000 * col. 3)
				codiceCampo = "RS" + riga + "005" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				// Example: col. 3 at 4 and col. 4 at 150,000 give min(150,000, 100,000 + 20,000) =
				// 120,000 as the col. 5 bound.
				if (checkAssente(S("RS" + riga + "006" + mod))) {
					calcolato = round(sePositivo(
							min(D("RS" + riga + "004" + mod), (100_000d + 5_000d * (D("RS" + riga + "003" + mod))))
							));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7477", d.getInf().BLOCCANTE_NO_BP);
				}

				// col. 6 presente se il rigo e' compilato e col. 4 assente, altrimenti assente
				codiceCampo = "RS" + riga + "006" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod) && checkAssente(D("RS" + riga + "004" + mod))) {
					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				} else {
					controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}

		// RS184 col. 1: assente se quadro RF assente, altrimenti col. 3 - col. 2
		codiceCampo = "RS18400100000001";
		// RS184 cols 1 and 2 split col. 3: each must equal col. 3 minus the other, but only when
		// its own quadro is present. Col. 3 itself is checked as a sum right after. Example: col.
		// 3 at 50,000 with col. 2 at 20,000 gives 30,000 for col. 1.
		if (checkQuadroAssente("RF")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RS18400300000001") - D("RS18400200000001")));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7478", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS184 col. 2: assente se quadro RH assente, altrimenti col. 3 - col. 1
		codiceCampo = "RS18400200000001";
		if (checkQuadroAssente("RH")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RS18400300000001") - D("RS18400100000001")));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7479", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS184 col. 3: somma delle col. 5 dei righi da RS180 a RS183
		codiceCampo = "RS18400300000001";
		// Sums col. 5 of RS180 to RS183, the values bounded in the loop above.
		calcolato = round(sePositivo(sum("RS180005") + sum("RS181005") + sum("RS182005") + sum("RS183005")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7480", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS18400600000001";
		// Example: RS184 col. 2 at 20,000, RH016 col. 1 at 5,000, RH008 col. 2 at 12,000 and RH009
		// col. 2 at 4,000 give min(15,000, 8,000) = 8,000 as the bound for col. 6.
		calcolato = round(sePositivo(min(sePositivo(D("RS18400200000001") - D("RH01600100000001")),
				sePositivo(D("RH00800200000001") - D("RH00900200000001")))));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7481", d.getInf().BLOCCANTE_NO_BP);

		// RS184 col. 7 = col. 2 - (RH016 col. 1 + col. 6)
		codiceCampo = "RS18400700000001";
		// Continuing the example with col. 6 at 8,000, col. 7 must equal 20,000 - (5,000 + 8,000)
		// = 7,000.
		calcolato = round(sePositivo(D("RS18400200000001")
				- (D("RH01600100000001") + D("RS18400600000001"))
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7482", d.getInf().BLOCCANTE_NO_BP);

		// righi RS251, RS252 e RS253 ammessi solo per enti non residenti
		codiceCampo = "RS25100100000001";
		// When isEnteNonResPost is false, every column of RS251, RS252 and RS253 must be absent.
		if (!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS25100200000001";
		if (!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS25100300000001";
		if (!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS25200100000001";
		if (!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS252 col. 2: non superiore a 65.000 euro
		codiceCampo = "RS25200200000001";
		// RS252 col. 2 is the only column here with a value rule: a fixed 65,000 cap when
		// isEnteNonResPost holds.
		if (isEnteNonResPost()) {
			calcolato = 65000d;
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7483", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS25300100000001";
		if (!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS25300200000001";
		if (!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS25300300000001";
		if (!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS25400100000001";
		// RS254 col. 1 is required absent with no condition.
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS25400200000001";
		// RS254 col. 2 must match RN014 col. 5, following usaWarning.
		calcolato = round(sePositivo(D("RN01400500000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7484", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS26100100000001";
		// Example: RS184 cols 6 and 7 at 8,000 and 7,000 and RH009 cols 1 and 2 at 3,000 and 4,000
		// give a bound of 22,000 for RS261 col. 1; col. 2 must then be at least col. 1.
		calcolato = round(sePositivo(
				(D("RS18400600000001") + D("RS18400700000001")) + (D("RH00900100000001") + D("RH00900200000001"))
				));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7485", d.getInf().CONFERMA);

		codiceCampo = "RS26100200000001";
		calcolato = round(sePositivo(D("RS26100100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7486", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS26200100000001";
		// SEMPL and ORD split the same four amounts into two pairs, but only their total is used,
		// so RS262 col. 1 is bounded by that same 22,000 less RS261 col. 1. Example: RS261 col. 1
		// at 15,000 leaves 7,000.
		double SEMPL = D("RS18400700000001") + D("RH00900100000001");
		double ORD = D("RS18400600000001") + D("RH00900200000001");
		calcolato = round(sePositivo((SEMPL + ORD) - D("RS26100100000001")));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7487", d.getInf().CONFERMA);

		codiceCampo = "RS26200200000001";
		calcolato = round(sePositivo(D("RS26200100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7488", d.getInf().BLOCCANTE_NO_BP);

		// campi da RS000001 a RS000005 alternativi
		codiceCampo = "RS00000500000001";
		// Cols RS000001 to RS000005 at suffix 00000001 are passed together to
		// controllaCampiAlternativi; the call takes the five codes and the suffix directly rather
		// than codiceCampo.
		controllaCampiAlternativi(false, "CB", "7489", d.getInf().BLOCCANTE_NO_BP, "00000001", "RS000001", "RS000002", "RS000003", "RS000004",
				"RS000005");
		// se presente RS268 col. 1 deve essere presente almeno uno dei campi da RS000002 a RS000005

		if (checkPresente(S("RS26800100000001"))) {
			// Only RS000002 to RS000005 are offered to satisfy this rule; RS000001 is not in the
			// list.
			controllaAlmenoUnCampoPresente(false, "CB", "7490", d.getInf().BLOCCANTE_NO_BP, "00000001", "RS000002", "RS000003", "RS000004",
					"RS000005");
		}

		codiceCampo = "RS00000600000001";
		// RS000006, RS000007 and RS268 col. 9 exclude each other, and RS000001 excludes all three.
		if (checkPresente(L("RS00000100000001")) || checkPresente(L("RS00000700000001")) || checkPresente(L("RS26800900000001"))) {
			controllaAssenza(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS00000700000001";
		if (checkPresente(L("RS00000100000001")) || checkPresente(L("RS00000600000001")) || checkPresente(L("RS26800900000001"))) {
			controllaAssenza(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS26800100000001";
		// RS000001 forces RS268 cols 1 to 8 absent. Without it, cols 1, 2, 3, 5, 6 and 7 are
		// required once RS268 holds data, while cols 4 and 8 are only ever forced absent.
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		} else if (isPresenteDatoNelRigo("RS268", "00000001")) {
			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS26800200000001";
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		} else if (isPresenteDatoNelRigo("RS268", "00000001")) {
			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS26800300000001";
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		} else if (isPresenteDatoNelRigo("RS268", "00000001")) {
			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS26800400000001";
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS26800500000001";
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		} else if (isPresenteDatoNelRigo("RS268", "00000001")) {
			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS26800600000001";
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		} else if (isPresenteDatoNelRigo("RS268", "00000001")) {
			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS26800700000001";
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		} else if (isPresenteDatoNelRigo("RS268", "00000001")) {
			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS26800800000001";
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS26800900000001";
		if (checkPresente(L("RS00000100000001")) || checkPresente(L("RS00000600000001")) || checkPresente(L("RS00000700000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS270 col. 1 e col. 2
		codiceCampo = "RS27000100000001";
		// Cols 1 and 2 of RS270 are required when the row has data or when the other column is
		// present.
		if (isPresenteDatoNelRigo("RS270", "00000001") || checkPresente(D("RS27000200000001"))) {
			controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS27000200000001";
		if (isPresenteDatoNelRigo("RS270", "00000001") || checkPresente(D("RS27000100000001"))) {
			controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// RS270 col. da 6 a 9: assenti se col. 5 assente
			codiceCampo = "RS270006" + mod;
			// The condition always reads RS270 col. 5 at suffix 00000001, so in every module cols
			// 6 to 9 are forced absent when that single col. 5 is absent.
			if (checkAssente(D("RS27000500000001"))) {
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
			}

			codiceCampo = "RS270007" + mod;
			if (checkAssente(D("RS27000500000001"))) {
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
			}

			codiceCampo = "RS270008" + mod;
			if (checkAssente(D("RS27000500000001"))) {
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
			}

			codiceCampo = "RS270009" + mod;
			if (checkAssente(D("RS27000500000001"))) {
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
			}
		}
		codiceCampo = "RS29000100000001";

		// RS290 col. 1 and RS292 col. 1 are required absent with no condition.
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29200100000001";

		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29300200000001";
		// RS293 cols 2 to 5 use up RQ062 col. 8 across RS292 cols 1 to 4, as RS168 does with RQ062
		// col. 6. Example: RQ062 col. 8 at 900 and RS292 col. 1 at 1,000 give an inner difference
		// of -100, which goes through sePositivo before being subtracted from RS292 col. 2.
		calcolato = round(sePositivo(
				D("RS29200200000001") - sePositivo(D("RQ06200800000001") - D("RS29200100000001"))
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7491", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29300300000001";
		calcolato = round(sePositivo(
				D("RS29200300000001")
						- sePositivo(D("RQ06200800000001") - D("RS29200100000001") - D("RS29200200000001"))
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7492", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29300400000001";
		calcolato = round(sePositivo(
				D("RS29200400000001")
						- sePositivo(D("RQ06200800000001") - D("RS29200100000001") - D("RS29200200000001") - D("RS29200300000001"))
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7493", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29300500000001";

		// Same gate as RS168 col. 3. Otherwise col. 5 draws from RS290 col. 5.
		if (isSoggettoOperativo() && !((sum("RS092001") + sum("RS095001") + sum("RS098001")) > 0)) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(
					D("RS29000500000001") - sePositivo(D("RQ06200800000001") - D("RS29200100000001") - D("RS29200200000001")
							- D("RS29200300000001") - D("RS29200400000001"))
					));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7494", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS29400100000001";
		// RS294 col. 1 is required absent with no condition. The RS295 cascade below uses RQ043
		// col. 8 across RS294 cols 1 to 4.
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29500200000001";
		calcolato = round(sePositivo(
				D("RS29400200000001")
						- sePositivo(D("RQ04300800000001") - D("RS29400100000001"))
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7495", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29500300000001";
		calcolato = round(sePositivo(
				D("RS29400300000001")
						- sePositivo(D("RQ04300800000001") - D("RS29400100000001") - D("RS29400200000001"))
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7496", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29500400000001";
		calcolato = round(sePositivo(
				D("RS29400400000001")
						- sePositivo(D("RQ04300800000001") - D("RS29400100000001") - D("RS29400200000001") - D("RS29400300000001"))
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7497", d.getInf().BLOCCANTE_NO_BP);

		// RS295 col. 5: calcolata solo se B20 > 0, altrimenti assente
		codiceCampo = "RS29500500000001";

		// Unlike RS293 col. 5, this gate requires B20 to be a positive number and ignores
		// isSoggettoOperativo.
		if (D("B20") > 0) {
			calcolato = round(sePositivo(
					D("RS29000500000001")
							- sePositivo(D("RQ04300800000001") - D("RS29400100000001") - D("RS29400200000001") - D("RS29400300000001")
									- D("RS29400400000001"))
					));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7498", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS410 e RS411: assenti se quadro RF assente
		codiceCampo = "RS41000100000001";
		// Only presence of the RF quadro is tested: without it, RS410 col. 1 and RS411 cols 1 and
		// 2 must be absent.
		if (checkQuadroAssente("RF")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS41100100000001";
		if (checkQuadroAssente("RF")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS41100200000001";
		if (checkQuadroAssente("RF")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// RS420 and RS421 share a layout: col. 1 a year, col. 2 a code limited by that year,
			// then an amount, a percentage of it, an instalment number and the amount per
			// instalment.
			codiceCampo = "RS420001" + mod;
			if (isPresenteDatoNelRigo("RS420", mod)) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}

			// Here the 2021 exclusion also requires the row to hold data, unlike RS080 to RS087D.
			if (isPresenteDatoNelRigo("RS420", mod) && data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021d;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS420002" + mod;

			// Col. 2 is limited by year: 2019 requires 1, 2020 allows at most 2, and later years
			// at most 5. The three ifs are independent, but their year conditions do not overlap.
			if (L("RS420001" + mod) == 2019) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "N1", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			}

			if (L("RS420001" + mod) == 2020) {
				calcolato = 2d;
				controllaMinoreUguale(false, codiceCampo, "N1", calcolato, "7045", d.getInf().BLOCCANTE_NO_BP);
			}

			if (L("RS420001" + mod) > 2020) {
				calcolato = 5d;
				controllaMinoreUguale(false, codiceCampo, "N1", calcolato, "7046", d.getInf().BLOCCANTE_NO_BP);
			}
			// col. 2 presente se presente la col. 1
			if (checkPresente(L("RS420001" + mod))) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			// col. 3 non superiore a 3.000 se col. 2 <= 2
			codiceCampo = "RS420003" + mod;
			// Example: col. 2 at 1 makes 3,000 the cap for col. 3; with col. 2 at 3 or more, no
			// cap applies.
			if (checkPresente(L("RS420001" + mod)) && D("RS420002" + mod) <= 2) {
				calcolato = 3_000d;
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7499", d.getInf().BLOCCANTE_NO_BP);
			}
			// col. 4: 50% della col. 3 se col. 2 vale 1, altrimenti 110%
			codiceCampo = "RS420004" + mod;
			// Example: col. 3 at 3,000 gives a col. 4 of 1,500 for code 1 and of 3,300 for any
			// other code, including an absent col. 2.
			if (D("RS420002" + mod) == 1) {
				calcolato = round(sePositivo(
						D("RS420003" + mod) * 0.5
						));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7500", d.getInf().BLOCCANTE_NO_BP, true);
			} else {
				calcolato = round(sePositivo(
						(D("RS420003" + mod) * 1.1)
						));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7501", d.getInf().BLOCCANTE_NO_BP, true);
			}
			// col. 5: rata determinata dall'anno di col. 1
			codiceCampo = "RS420005" + mod;
			// RS420 col. 5 starts at 2019: 2, or 2 or 3 when B63 is after 31/12/2020; then 1 for
			// 2020 and later.
			if ((L("RS420001" + mod) == 2019 && data1MaggioreDiData2(S("B63"), "31/12/2020"))) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7406", d.getInf().BLOCCANTE_NO_BP, new int[] { 2, 3 });
			} else if (L("RS420001" + mod) == 2019) {
				calcolato = 2d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7407", d.getInf().BLOCCANTE_NO_BP);

			} else if ((L("RS420001" + mod) == 2020 && data1MaggioreDiData2(S("B63"), "31/12/2020"))) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7408", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 });
			}
			else if (( L("RS420001" + mod) >=2020  )   ) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			}

			// col. 6: col. 4 / 10 se col. 2 vale 1, altrimenti col. 4 / 5
			codiceCampo = "RS420006" + mod;
			// Continuing the example, 1,500 / 10 = 150 for code 1 and 3,300 / 5 = 660 otherwise.
			// Both divisors are integer literals promoted to double, so no integer division
			// occurs.
			if (D("RS420002" + mod) == 1) {
				calcolato = round(sePositivo(D("RS420004" + mod) / 10));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7502", d.getInf().BLOCCANTE_NO_BP, true);
			} else {
				calcolato = round(sePositivo(D("RS420004" + mod) / 5));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7503", d.getInf().BLOCCANTE_NO_BP, true);
			}
			// RS421 repeats RS420 with one extra column: col. 4 is required when col. 3 is present
			// and absent otherwise, and the derived amounts sit one column further right.
			codiceCampo = "RS421001" + mod;
			if (isPresenteDatoNelRigo("RS421", mod)) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}

			if (isPresenteDatoNelRigo("RS421", mod) && data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021d;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS421002" + mod;
			if (L("RS421001" + mod) == 2019) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "N1", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			}

			if (L("RS421001" + mod) == 2020) {
				calcolato = 2d;
				controllaMinoreUguale(false, codiceCampo, "N1", calcolato, "7045", d.getInf().BLOCCANTE_NO_BP);
			}

			if (L("RS421001" + mod) > 2020) {
				calcolato = 5d;
				controllaMinoreUguale(false, codiceCampo, "N1", calcolato, "7046", d.getInf().BLOCCANTE_NO_BP);
			}
			if (checkPresente(L("RS421001" + mod))) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS421004" + mod;
			if (checkPresente(D("RS421003" + mod))) {
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			} else {
				controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			}

			// col. 5: 50% della col. 3 se col. 2 vale 1, altrimenti 110%
			codiceCampo = "RS421005" + mod;
			if (D("RS421002" + mod) == 1) {
				calcolato = round(sePositivo(
						D("RS421003" + mod) * 0.5
						));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7504", d.getInf().BLOCCANTE_NO_BP, true);
			} else {
				calcolato = round(sePositivo(
						(D("RS421003" + mod) * 1.1)
						));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7505", d.getInf().BLOCCANTE_NO_BP, true);
			}

			codiceCampo = "RS421006" + mod;
			if (L("RS421001" + mod) == 2019 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7406", d.getInf().BLOCCANTE_NO_BP, new int[] { 2, 3 });
			} else if (L("RS421001" + mod) == 2019) {
				calcolato = 2d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7407", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS421001" + mod) == 2020 && data1MaggioreDiData2(S("B63"), "31/12/2020")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7408", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 });
			} else if (L("RS421001" + mod) >= 2020) {
				calcolato = 1d;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS421007" + mod;
			if (D("RS421002" + mod) == 1) {
				calcolato = round(sePositivo(D("RS421005" + mod) / 10));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7506", d.getInf().BLOCCANTE_NO_BP, true);
			} else {
				calcolato = round(sePositivo(D("RS421005" + mod) / 5));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7507", d.getInf().BLOCCANTE_NO_BP, true);
			}
			// controllaTotaleDetraibile_RS422001 is invoked once per module pass, after both RS420
			// and RS421 of that module are checked.
			controllaTotaleDetraibile_RS422001();
		}
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// RS460 and RS461 each require cols 1 to 3 once they hold data.
			codiceCampo = "RS460001" + mod;
			if (isPresenteDatoNelRigo("RS460", mod)) {
				controllaPresenza(false, codiceCampo, "N4", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS460002" + mod;
			if (isPresenteDatoNelRigo("RS460", mod)) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS460003" + mod;
			if (isPresenteDatoNelRigo("RS460", mod)) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS461001" + mod;
			if (isPresenteDatoNelRigo("RS461", mod)) {
				controllaPresenza(false, codiceCampo, "N4", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS461002" + mod;
			if (isPresenteDatoNelRigo("RS461", mod)) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS461003" + mod;
			if (isPresenteDatoNelRigo("RS461", mod)) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		// RS462 col. 1: somma delle col. 3 dei righi RS460 e RS461
		codiceCampo = "RS46200100000001";
		// Example: RS460 col. 3 at 2,000 and RS461 col. 3 at 1,500 give 3,500 for RS462 col. 1.
		calcolato = round(sePositivo(
				(sum("RS460003") + sum("RS461003"))
				));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7508", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS47000200000001";
		// Example: RS470 col. 1 at 10,000 and RN014 col. 6 at 4,000 bound col. 2 at 6,000; this
		// check follows usaWarning.
		calcolato = round(sePositivo(
				D("RS47000100000001") - D("RN01400600000001")
				));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7509", d.getInf().BLOCCANTE_NO_BP);

		// RS480 col. 1 e col. 2 presenti a coppie
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// RS480 cols 1 and 2 each require the other, in every module.
			codiceCampo = "RS480001" + mod;
			if (checkPresente(D("RS480002" + mod))) {
				controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS480002" + mod;
			if (checkPresente(D("RS480001" + mod))) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		// RS491: assente con periodo d'imposta chiuso al 31/12/2020
		codiceCampo = "RS49100100000001";
		// Both RS491 columns must be absent when B63 is 31/12/2020; for any other date they are
		// not checked.
		if (data1UgualeAData2(S("B63"), "31/12/2020")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS49100200000001";
		if (data1UgualeAData2(S("B63"), "31/12/2020")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// This class's postliquida runs first, then the parent's, both after every check above.
		postliquida();
		super.postliquida();

	}

	/**
	 * A method separate from postliquida, since the names differ in case; its body only reruns
	 * inizializzaVariabili.
	 */
	protected void postLiquida() {
		inizializzaVariabili();
	}
}
