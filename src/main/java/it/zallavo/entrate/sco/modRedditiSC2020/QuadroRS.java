/*
 * Runs the RS-section pass of a liquidation over a ContenutoDocumento. For each field code it
 * derives an expected value or condition from other fields, then hands it to an inherited
 * controlla routine along with a numeric string code and a level read from d.getInf().
 * liquidaComponente drives everything in one fixed order: the computed pass, the superclass
 * component step, inizializzaVariabili, the RS row blocks one after another, and finally
 * super.postliquida. Rows that can repeat are walked once per module index from 1 to
 * getNumMaxMod(), with the suffix from Util.formNum(8, m) appended to each row-and-column prefix;
 * single-instance codes use the literal suffix 00000001 in that place. All working state
 * (codiceCampo, calcolato, riga, rigaI, SOGLIA and A) lives in inherited fields, so a block sees
 * whatever the previous block left unless it assigns them first.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRSGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Declares no fields of its own, so every name assigned without a local declaration below belongs
 * to QuadroRSGenerale or above. Each check first writes codiceCampo and, where needed, calcolato,
 * then passes both explicitly to the controlla call that follows.
 */
public class QuadroRS extends QuadroRSGenerale {

	/**
	 * All four arguments go to the superclass constructor first; usaWarning is then assigned again
	 * on the inherited field. Only the checks that pass usaWarning as their first argument, rather
	 * than a literal false, depend on this flag.
	 */
	public QuadroRS(Trace trace, ContenutoDocumento d, String quadroDaLiquidare, boolean usaWarning) {
		super(trace, d, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}
	
	/**
	 * Delegates unchanged to the superclass step.
	 */
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	/**
	 * Runs the superclass computation and then inizializzaVariabili, so whatever that call resets
	 * is reset after the superclass pass rather than before it.
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
	}

	/**
	 * Calls this class's own liquidaCalcolati, which already ends with inizializzaVariabili, then
	 * the superclass component step, then inizializzaVariabili a second time before any RS check
	 * runs. super.postliquida is the last statement, so every check below runs between the
	 * superclass component step and post-processing.
	 */
	@Override
	protected void liquidaComponente() {

		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();

		//+++++RS044+++++

		//Controllo Limite superiore imponibile complessivo di gruppo<RS04400100000001> 
		codiceCampo = "RS04400100000001";
		// RS044 and RS045 column 1 use mirrored conditions. Each one takes this branch when RF105
		// column 1 is above zero or when the other row's column 1 passes checkPresente, so filling
		// both column-1 fields puts both on the first branch.
		if (D("RF10500100000001") > 0 ||
			checkPresente(D("RS04500100000001"))) {

			controllaAssenza(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);

		} else {

			// Reached only when RF105 column 1 is zero or negative. abs, sePositivo and round are
			// applied to it in that order, and the result is the bound handed to
			// controllaMinoreUguale together with the usaWarning flag.
			calcolato = round( sePositivo( abs(D("RF10500100000001")) ));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7347", d.getInf().CONFERMA);

		}

		//Controllo Imponibile o perdita della controllante<RS04400400000001>
		codiceCampo = "RS04400400000001";

		// There is no else here, so when B20 passes checkPresente, column 4 receives no call in
		// this block; only column 8 below reacts to B20 in the other direction.
		if ( checkAssente (D("B20") )) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS04400500000001";

		// Columns 5, 6 and 7 are each paired with columns 1, 2 and 3 of the same row, one to one,
		// and each pairing carries its own code. For example, column 1 = 40,000 gives a calcolato
		// of 40,000 for column 5.
		calcolato = round( sePositivo( D("RS04400100000001") ));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7348", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS04400600000001";

		calcolato = round( sePositivo( D("RS04400200000001") ));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7349", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS04400700000001";

		calcolato = round( sePositivo( D("RS04400300000001") ));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7350", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS04400800000001";

		// Column 8 follows column 4 under the same B20 test. With B20 present, column 8 is
		// compared against column 4; without it, column 8 goes to controllaAssenzaEIns, just as
		// column 4 did above.
		if ( checkPresente(D("B20")) ) {

			calcolato = round( sePositivo( D("RS04400400000001") ));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7351", d.getInf().BLOCCANTE_NO_BP);
			
		} else {

			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		}

		//+++++RS045+++++

		//Controllo Limite superiore imponibile complessivo di gruppo<RS04500100000001> 
		codiceCampo = "RS04500100000001";

		// Mirrors the RS044 column-1 test with the two column-1 fields swapped, but calls
		// controllaAssenzaEIns where RS044 called controllaAssenza.
		if ( D("RF10500100000001") > 0 ||
			 checkPresente(D("RS04400100000001"))) {

			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);

		} else {

			calcolato = round( sePositivo( abs(D("RF10500100000001")) ));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7347", d.getInf().CONFERMA);

		}	

		//Controllo Imponibile o perdita della controllante<RS04500400000001>
		codiceCampo = "RS04500400000001";

		if ( checkAssente (D("B20") )) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS04500500000001";

		// Same column pairing as in RS044 (5 to 1, 6 to 2, 7 to 3), but these three calls pass the
		// CONFERMA level where RS044 passed BLOCCANTE_NO_BP.
		calcolato = round( sePositivo( D("RS04500100000001") ));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7352", d.getInf().CONFERMA);

		codiceCampo = "RS04500600000001";

		calcolato = round( sePositivo( D("RS04500200000001") ));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7353", d.getInf().CONFERMA);

		codiceCampo = "RS04500700000001";

		calcolato = round( sePositivo( D("RS04500300000001") ));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7354", d.getInf().CONFERMA);

		//Controllo "Imponibile o perdita della controllante"<RS045008>
		codiceCampo = "RS04500800000001";
		
		if ( checkPresente(D("B20")) ) { 

			calcolato = round( sePositivo( D("RS04500400000001") ));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7355", d.getInf().CONFERMA);

		} else {

			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);

		}

		codiceCampo = "RS04500900000001";

		// B18 and B19 are read through L rather than D. If either one passes checkPresente, column
		// 9 is sent to controllaAssenzaEIns; otherwise column 9 gets no call.
		if ( checkPresente( L("B18") )  ||
			 checkPresente( L("B19") ) ) {

			controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS04501000000001";

		// Column 10 depends only on column 9. When column 9 passes checkPresente, column 10 goes
		// to controllaPresenza; when it does not, column 10 is left untouched.
		if ( checkPresente(L("RS04500900000001")) ) {

			controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);

		}

		//+++++RS054+++++ 

		codiceCampo = "RS05400200000001";

		// Difference of column 2 between RS052 and RS053 before sePositivo and round. For example,
		// 5,000 and 1,200 give 3,800, which is passed to controllaUguaglianzaEIns for RS054 column
		// 2.
		calcolato = round( sePositivo( D("RS05200200000001") - D("RS05300200000001")) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7356", d.getInf().CONFERMA);

		//+++++RS066+++++ 

		codiceCampo = "RS06600200000001";

		// Same pattern one block later: RS064 column 2 minus RS065 column 2. For example, 9,000
		// and 2,500 give 6,500 for RS066 column 2.
		calcolato = round( sePositivo( D("RS06400200000001") - D("RS06500200000001")) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7357", d.getInf().CONFERMA);	

		//+++++RS067+++++ 

		codiceCampo = "RS06700200000001";

		// The (double) cast makes 5/1000 a floating division equal to 0.005; plain int division
		// 5/1000 would give 0. For example, RS069 column 2 = 200,000 gives a bound of 1,000 for
		// RS067 column 2.
		calcolato = round( D("RS06900200000001") * (double)5/1000 );
		controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "7358", d.getInf().CONFERMA);		

		//+++++RS068+++++ 

		codiceCampo = "RS06800200000001";

		// Reads the same RS069 column 2 as RS067 but at 0.05. For example, 200,000 gives a bound
		// of 10,000, ten times the RS067 bound for the same input.
		calcolato = round( D("RS06900200000001") * 0.05 );
		controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "7359", d.getInf().CONFERMA);	

		//+++++RS070+++++ 

		String mod=null;

		// m runs from 1 to getNumMaxMod() inclusive. mod is Util.formNum(8, m), placed where
		// single-instance codes use the literal 00000001, so each module addresses its own copy of
		// rows 70 to 72.
		for (int m=1; m<=getNumMaxMod(); m++) {

			mod=Util.formNum(8,m);

			codiceCampo = "RS070001"+mod;

			// Column 1 of each row is passed to controllaPresenza only when isPresenteDatoNelRigo
			// holds for that row prefix and module. A module without data in the row triggers no
			// call for it.
			if ( isPresenteDatoNelRigo("RS070", mod) ) {

				controllaPresenza(false, codiceCampo, "N2", d.getInf().CONFERMA);

			}

			codiceCampo = "RS071001"+mod;

			if ( isPresenteDatoNelRigo("RS071", mod) ) {

				controllaPresenza(false, codiceCampo, "N2", d.getInf().CONFERMA);

			}	

			codiceCampo = "RS072001"+mod;

			if ( isPresenteDatoNelRigo("RS072", mod) ) {

				controllaPresenza(false, codiceCampo, "N2", d.getInf().CONFERMA);

			}	

		}

		for (int m=1; m<=getNumMaxMod(); m++) {

			mod=Util.formNum(8,m);

			// rigaI is an inherited field, and the for header below has no initializer. Without
			// this reset, the second module would start with rigaI left at 77 by the previous
			// pass, so rows 75 and 76 would be skipped.
			rigaI=75;

			for (; rigaI<=76; rigaI++) {

				riga=getRiga(rigaI);

				codiceCampo = "RS"+riga+"002"+mod;

				if ( isPresenteDatoNelRigo("RS" + riga, mod) ) {

					controllaPresenza(false, codiceCampo, "CF", d.getInf().CONFERMA);

				}	

				codiceCampo = "RS"+riga+"003"+mod;

				if ( isPresenteDatoNelRigo("RS" + riga, mod) ) {

					controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);

				}	

				codiceCampo = "RS"+riga+"005"+mod;

				// Column 1 picks which columns are sent to controllaAssenzaEIns: range 1 to 2
				// selects column 5, range 3 to 4 selects columns 6 to 10. A column-1 value
				// matching neither range triggers none of these absence calls.
				if (   range(D("RS"+riga+"001"+mod), 1, 2) ) {

					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	

				}	

				codiceCampo = "RS"+riga+"006"+mod;

				if (   range(D("RS"+riga+"001"+mod), 3, 4) ) {

					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	

				}	

				codiceCampo = "RS"+riga+"007"+mod;

				if (   range(D("RS"+riga+"001"+mod), 3, 4) ) {

					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	

				}

				codiceCampo = "RS"+riga+"008"+mod;

				if (   range(D("RS"+riga+"001"+mod), 3, 4) ) {

					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	

				}	

				// Column 8 is set again on purpose. Besides the conditional absence call just
				// above, it always gets an upper bound from column 6. For example, column 6 =
				// 10,000 caps column 8 at 10,000.
				codiceCampo = "RS"+riga+"008"+mod;

				calcolato = round( sePositivo( D( "RS"+riga+"006"+mod) ) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7360",  d.getInf().CONFERMA);

				codiceCampo = "RS"+riga+"009"+mod;

				if (   range(D("RS"+riga+"001"+mod), 3, 4) ) {

					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	

				}	

				codiceCampo = "RS"+riga+"009"+mod;

				// Column 9 bound before sePositivo and round: column 6 + column 7 - column 8. For
				// example, 10,000 + 2,000 - 3,000 = 9,000.
				calcolato = round( sePositivo( D( "RS"+riga+"006"+mod) +  D( "RS"+riga+"007"+mod) - D( "RS"+riga+"008"+mod)) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7361",  d.getInf().CONFERMA);

				codiceCampo = "RS"+riga+"010"+mod;

				if (   range(D("RS"+riga+"001"+mod), 3, 4) ) {

					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	

				}	

				codiceCampo = "RS"+riga+"010"+mod;

				// Column 10 is the remainder after column 9 as well. For example, 10,000 + 2,000 -
				// 3,000 - 4,000 = 5,000, passed to controllaUguaglianzaEIns rather than used as a
				// bound.
				calcolato = round( sePositivo( D( "RS"+riga+"006"+mod) +  D( "RS"+riga+"007"+mod) - D( "RS"+riga+"008"+mod) - D( "RS"+riga+"009"+mod)) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7362", d.getInf().CONFERMA);

			}

		}

		// Rows 77 and 78 appear only once, so codes use the literal suffix. Columns 1 and 2 form a
		// pair, as do columns 3 and 4: a column passes checkPresente only together with its
		// partner, or each one's presence call fires.
		rigaI=77;

		for (; rigaI<=78; rigaI++) {

			riga=getRiga(rigaI);

			codiceCampo = "RS"+riga+"001"+"00000001";

			if ( checkPresente( D( "RS"+riga+"002"+"00000001") ) ) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}

			codiceCampo = "RS"+riga+"002"+"00000001";

			if ( checkPresente( D( "RS"+riga+"001"+"00000001") ) ) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}

			codiceCampo = "RS"+riga+"003"+"00000001";

			if ( checkPresente( D( "RS"+riga+"004"+"00000001") ) ) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}

			codiceCampo = "RS"+riga+"004"+"00000001";

			if ( checkPresente( D( "RS"+riga+"003"+"00000001") ) ) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}	

		}

		// Column 2 gets a bound only when column 1 is above zero. With column 1 = 7,500, column 2
		// is compared against 7,500; with column 1 at zero, column 2 gets no call.
		codiceCampo = "RS07900200000001";

		if (D( "RS07900100000001" )  > 0) {

			calcolato = round( sePositivo( D( "RS07900100000001" )) );
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7363", d.getInf().BLOCCANTE_NO_BP);

		}

		//++++++++RS080----RS087++++++++

		for (int m=1; m<=getNumMaxMod(); m++) {

			// Rows 80 to 82 share one column layout inside the inner loop. Rows 81 to 87 then get
			// their own blocks after that loop, in the same module iteration, so rows 81 and 82
			// pass through both the shared checks and their own.
			mod=Util.formNum(8,m);

			// Reset for the same reason as for rows 75 and 76: rigaI keeps its value across
			// modules because it is an inherited field.
			rigaI=80;

			for (; rigaI<=82; rigaI++) {

				riga=getRiga(rigaI);

				codiceCampo = "RS"+riga+"001"+mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}	

				// This test does not depend on whether the row has data. When data1UgualeAData2
				// matches B63 against the fixed date literal, column 1 goes to
				// controllaCampoDiversoDa with the constant 2020 in every row of every module.
				if ( data1UgualeAData2(S("B63"), "31/12/2019")  ) {

					calcolato = 2020;
					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);	

				}	

				//Controllo Ammontare del credito concesso
				codiceCampo = "RS"+riga+"004"+mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}	

				// Column 4 gets an upper bound from column 3 only when column 3 passes
				// checkPresente. For example, column 3 = 80,000 caps column 4 at 80,000.
				if ( checkPresente( D("RS"+riga+"003"+mod) ) ) {

					calcolato = round( sePositivo( D( "RS"+riga+"003"+mod ) ));

					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7364", d.getInf().BLOCCANTE_NO_BP);

				}	

				codiceCampo = "RS"+riga+"006"+mod;

				// Any row with data must show exactly 10 in column 6. Column 8 below divides
				// column 5 by this value.
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {

					calcolato=(double)10;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7193", d.getInf().BLOCCANTE_NO_BP);

				}	

				// Il valore atteso dipende dall'anno indicato in colonna 1
				codiceCampo = "RS"+riga+"007"+mod;

				// Each column-1 constant from 2011 to 2019 has its own if/else pair. When column 1
				// equals the constant and B63 is after the date literal, column 7 may take either
				// of two adjacent values; otherwise the else requires the lower one exactly. The
				// sets step down by one per constant, from {9,10} to {1,2}, so 2015 accepts 5 or 6
				// after the date and only 5 otherwise. Each else repeats the equality test, so at
				// most one pair acts for a given column-1 value.
				if (   L("RS"+riga+"001"+mod)== 2011  &&
					   data1MaggioreDiData2(S("B63"), "31/12/2019") ) {

					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7365", d.getInf().BLOCCANTE_NO_BP, new int [] {9,10}); 	

				} else {

					if (   L("RS"+riga+"001"+mod)== 2011 ) {

						calcolato=(double)9;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7366", d.getInf().BLOCCANTE_NO_BP);	

					}

				}


				if (   L("RS"+riga+"001"+mod)== 2012  &&
					   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 

					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7367", d.getInf().BLOCCANTE_NO_BP, new int [] {8,9}); 	

				} else {

					if (   L("RS"+riga+"001"+mod)== 2012 ) { 

						calcolato=(double)8;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7368", d.getInf().BLOCCANTE_NO_BP);

					}	

				}	


				if (   L("RS"+riga+"001"+mod)== 2013  &&
					   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 

					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7369", d.getInf().BLOCCANTE_NO_BP, new int [] {7,8}); 	

				} else {				

					if (   L("RS"+riga+"001"+mod)== 2013   ) {  

						calcolato=(double)7;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7370", d.getInf().BLOCCANTE_NO_BP);

					}		

				}	


				if (   L("RS"+riga+"001"+mod)== 2014  &&
					   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7371", d.getInf().BLOCCANTE_NO_BP, new int [] {6,7}); 	

				} else {				

					if (   L("RS"+riga+"001"+mod)== 2014   ) {

						calcolato=(double)6;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7372", d.getInf().BLOCCANTE_NO_BP);			

					}		

				}


				if (   L("RS"+riga+"001"+mod)== 2015  &&
					   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7373", d.getInf().BLOCCANTE_NO_BP, new int [] {5,6}); 	

				} else {				

					if (   L("RS"+riga+"001"+mod)== 2015   ) {

						calcolato=(double)5;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7374", d.getInf().BLOCCANTE_NO_BP);			

					}		

				}	


				if (   L("RS"+riga+"001"+mod)== 2016  &&
					   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7375", d.getInf().BLOCCANTE_NO_BP, new int [] {4,5}); 	

				} else {				

					if (   L("RS"+riga+"001"+mod)== 2016   ) { 			 		

						calcolato=(double)4;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7376", d.getInf().BLOCCANTE_NO_BP);				

					}		 	

				} 	


				if (   L("RS"+riga+"001"+mod)== 2017  &&
					   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7377", d.getInf().BLOCCANTE_NO_BP, new int [] {3,4}); 	

				} else {				

					if (   L("RS"+riga+"001"+mod)== 2017   ) {

						calcolato=(double)3;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7378", d.getInf().BLOCCANTE_NO_BP);			

					}		

				}		


				if (   L("RS"+riga+"001"+mod)== 2018  &&
					   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7379", d.getInf().BLOCCANTE_NO_BP, new int [] {2,3}); 	

				} else {				

					if (   L("RS"+riga+"001"+mod)== 2018   ) {

						calcolato=(double)2;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7380", d.getInf().BLOCCANTE_NO_BP);			

					}		

				}	


				if (   L("RS"+riga+"001"+mod)== 2019  &&
					   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7381", d.getInf().BLOCCANTE_NO_BP, new int [] {1,2}); 	

				} else {				

					// 2020 has no range branch of its own, so a row with column 1 = 2020 reaches
					// this else whatever the date test gives and must show exactly 1.
					if (   L("RS"+riga+"001"+mod)== 2019 ||
						   L("RS"+riga+"001"+mod)== 2020    ) {

						calcolato=(double)1;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7382", d.getInf().BLOCCANTE_NO_BP);			

					}		

				}	


				codiceCampo = "RS"+riga+"008"+mod;

				if (  checkPresente( D( "RS"+riga+"006"+mod) ) ) { 

					// The division runs only when column 6 passes checkPresente. For example,
					// column 5 = 6,000 and column 6 = 10 give 600, passed with the extra true
					// argument.
					calcolato = round( sePositivo( D( "RS"+riga+"005"+mod) / D("RS"+riga+"006"+mod) ) );
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7383", d.getInf().BLOCCANTE_NO_BP, true);

				}	

			}

			// The RS081 column-5 block selects one multiplier from column 1 and column 2, caps
			// most of the results with SOGLIA, and uses its own code for every branch.
			codiceCampo = "RS081005"+mod;

			// Soglia riproporzionata con il rapporto tra colonna 4 e colonna 3
			SOGLIA=(double)60000;

			// SOGLIA is reassigned to its base of 60,000 before each row's optional scaling, so a
			// scaled value from a previous row or module never carries into this one. When column
			// 3 passes checkPresente, SOGLIA becomes 60,000 times D(column 4) / D(column 3); a
			// quotient of 0.5 gives 30,000.
			if (   checkPresente(D("RS081003"+mod)) ) {
				SOGLIA=((double)60000) * ( D("RS081004"+mod) / D("RS081003"+mod)  );
			}


			// The first matching branch wins. Rows with data, column 1 below 2014 and no column 2
			// use 0.55. Otherwise, with column 1 at 2018 or above, no column 2 uses 0.5 and column
			// 2 = 4 uses 0.65. Column 1 from 2014 to 2017 without column 2 uses 0.65, as does
			// column 2 = 1 for any year. For example, column 4 = 100,000 with SOGLIA 60,000 gives
			// min(55,000, 60,000) = 55,000 on the first branch and min(50,000, 60,000) = 50,000 on
			// the second.
			if ( isPresenteDatoNelRigo("RS081", mod) && 
				 L("RS081001"+mod) < 2014            && 
				 checkAssente( D("RS081002"+mod) )   &&
				 isPresenteDatoNelRigo("RS081", mod) ) {

				calcolato = round( sePositivo( min(D( "RS081004"+mod )* 0.55, SOGLIA) ) ) ;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7384", d.getInf().BLOCCANTE_NO_BP, true);		

			} else if ( L("RS081001"+mod) >= 2018 && 
					checkAssente( D("RS081002"+mod) ) ) {

				calcolato = round( sePositivo( min (D( "RS081004"+mod ) * 0.5, SOGLIA) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7384", d.getInf().BLOCCANTE_NO_BP, true);	

			} 

			else if ( L("RS081001"+mod) >= 2018 && D("RS081002"+mod) == 4 ) {

				calcolato = round( sePositivo( min(D( "RS081004"+mod )* 0.65, SOGLIA) ) ) ;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7384", d.getInf().BLOCCANTE_NO_BP, true);	

			} else if ( L("RS081001"+mod) >= 2014 && L("RS081001"+mod) < 2018 && checkAssente( D("RS081002"+mod) ) ) {

				calcolato = round( sePositivo( min(D( "RS081004"+mod )* 0.65, SOGLIA) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7384", d.getInf().BLOCCANTE_NO_BP, true);	

			} else if ( D("RS081002"+mod) == 1 ) {  
				calcolato = round( sePositivo( min(D( "RS081004"+mod )* 0.65, SOGLIA) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7384", d.getInf().BLOCCANTE_NO_BP, true);

			} else if ( D("RS081002"+mod) == 2 ) {  
				// For column 2 = 2 or 3, column 5 gets only an upper bound through
				// controllaMinoreUguale, with no SOGLIA cap. For example, column 4 = 100,000 gives
				// 70,000 or 75,000.
				calcolato = round( sePositivo( D( "RS081004"+mod ) * 0.7 ) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7384", d.getInf().BLOCCANTE_NO_BP);	

			} else if ( D("RS081002"+mod) == 3 ) {  
				calcolato = round( sePositivo( D("RS081004"+mod) * 0.75 ) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7384", d.getInf().BLOCCANTE_NO_BP);	

			}


			codiceCampo = "RS081008"+mod;

			if (  checkPresente( D( "RS081006"+mod) ) ) { 

				calcolato = round( sePositivo( D( "RS081005"+mod) / D("RS081006"+mod) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7385", d.getInf().BLOCCANTE_NO_BP, true);

			}		


			// RS082 column 5 uses the same 60,000 base with the same column-4 to column-3 scaling
			// as RS081, and its own code for every branch.
			codiceCampo = "RS082005"+mod;

			SOGLIA=(double)60000;

			if (   checkPresente(D("RS082003"+mod)) ) {
				SOGLIA=((double)60000) * ( D("RS082004"+mod) / D("RS082003"+mod)  );
			}

			if ( isPresenteDatoNelRigo("RS082", mod) && 
				 L("RS082001"+mod) < 2014          && 
				 checkAssente( D("RS082002"+mod) ) &&
				 isPresenteDatoNelRigo("RS082", mod)) {

				calcolato = round( sePositivo( min(D( "RS082004"+mod )* 0.55, SOGLIA) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7386", d.getInf().BLOCCANTE_NO_BP, true);		

			} else if ( L("RS082001"+mod) < 2014 && D("RS082002"+mod) == 1 ) {

				calcolato = round( sePositivo( min(D( "RS082004"+mod )* 0.65, SOGLIA) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7386", d.getInf().BLOCCANTE_NO_BP, true);	

			} if ( L("RS082001"+mod) >= 2014 && checkAssente( D("RS082002"+mod) ) ) {

				calcolato = round( sePositivo( min(D( "RS082004"+mod )* 0.65, SOGLIA) ));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7386", d.getInf().BLOCCANTE_NO_BP, true);	

			} else if ( D("RS082002"+mod) == 2 ) {  

				calcolato = round( sePositivo( D( "RS082004"+mod) * 0.7 ) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7386", d.getInf().BLOCCANTE_NO_BP);	

			} else if ( D("RS082002"+mod) == 3 ) {  

				calcolato = round( sePositivo( D("RS082004"+mod)* 0.75) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7386", d.getInf().BLOCCANTE_NO_BP);	

			}

			codiceCampo = "RS082008"+mod;

			if (  checkPresente( D( "RS082006"+mod) ) ) { 

				calcolato = round( sePositivo( D("RS082005"+mod)/ D("RS082006"+mod) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7387", d.getInf().BLOCCANTE_NO_BP, true);

			}


			// Same presence and date-literal tests on column 1 as rows 80 to 82, run separately
			// for RS083 in each module.
			codiceCampo = "RS083001"+mod;

			if ( isPresenteDatoNelRigo("RS083", mod) ) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}

			if (   data1UgualeAData2(S("B63"), "31/12/2019")) {

				calcolato = 2020;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);	

			}	

			codiceCampo = "RS083002"+mod;

			// The test on the exact value 2017 comes before the test for 2018 and above, so each
			// column-1 value selects one allowed set for column 2: {0,2,3}, {0,1} for 2013, or
			// {0,2,3,4}. Any other value sends column 2 to controllaAssenzaEIns.
			if ( 	L("RS083001"+mod) == 2017   ) { 

				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP, new int [] {0,2,3});


			} else if (   L("RS083001"+mod)== 2013          ) {

				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int [] {0,1});

			} else if (   L("RS083001"+mod) >= 2018         ) {

				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP, new int [] {0,2,3,4});

			} else {

				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			}


			codiceCampo = "RS083004"+mod;

			if ( isPresenteDatoNelRigo("RS083", mod) ) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}

			if (   checkPresente(D("RS083003"+mod)) ) {

				calcolato = round( sePositivo(D("RS083003"+mod)) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7388", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS083005"+mod;

			// Rows 83, 84 and 86 use a base of 30,000 where rows 81, 82 and 85 use 60,000. The
			// same scaling applies: a column-4 to column-3 quotient of 0.5 gives 15,000.
			SOGLIA=(double)30000;

			if (   checkPresente(D("RS083003"+mod)) ) {

				SOGLIA=((double)30000) * ( D("RS083004"+mod) / D("RS083003"+mod)  );
			}

			// Branch order matters. Column 1 from 2014 to 2017 without column 2 is caught before
			// the 2018-and-above tests. Column 2 = 4 is tested before "column 2 absent", so a
			// later-year row without column 2 falls to 0.5. For example, column 4 = 40,000 with
			// SOGLIA 30,000 gives min(20,000, 30,000) = 20,000.
			if ( isPresenteDatoNelRigo("RS083", mod) && 
				 L("RS083001"+mod) < 2014         &&
				 checkAssente( D("RS083002"+mod) ) &&
				 isPresenteDatoNelRigo("RS083", mod)) {

				calcolato = round( sePositivo( min( D("RS083004"+mod)* 0.55, SOGLIA) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7389", d.getInf().BLOCCANTE_NO_BP, true);		

			} else if ( L("RS083001"+mod) < 2014 && D("RS083002"+mod) == 1  ) {

				calcolato = round( sePositivo( min( D("RS083004"+mod)* 0.65, SOGLIA) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7389", d.getInf().BLOCCANTE_NO_BP, true);	

			} else if ( L("RS083001"+mod) >= 2014 && L("RS083001"+mod) < 2018 && checkAssente( D("RS083002"+mod) ) ) {

				calcolato = round( sePositivo( min( D("RS083004"+mod) * 0.65, SOGLIA) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7389", d.getInf().BLOCCANTE_NO_BP, true);	

			} else if ( L("RS083001"+mod) >= 2018 && D("RS083002"+mod) == 4 ) {

				calcolato = round( sePositivo( min (D("RS083004"+mod) * 0.65, SOGLIA) ));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7389", d.getInf().BLOCCANTE_NO_BP, true);	

			} else if ( L("RS083001"+mod) >= 2018 && checkAssente( D("RS083002"+mod) ) ) {

				calcolato = round( sePositivo( min(D("RS083004"+mod) * 0.5, SOGLIA) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7389", d.getInf().BLOCCANTE_NO_BP, true);	

			} else if ( D("RS083002"+mod) == 2 ) {  

				calcolato = round( sePositivo( D("RS083004"+mod) * 0.7 ) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7389", d.getInf().BLOCCANTE_NO_BP);	

			} else if ( D("RS083002"+mod) == 3 ) {  

				calcolato = round( sePositivo( D("RS083004"+mod)* 0.75) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7389", d.getInf().BLOCCANTE_NO_BP);	

			}

			codiceCampo = "RS083006"+mod;

			if (  isPresenteDatoNelRigo("RS083", mod) ) { 

				calcolato = (double)10;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7193", d.getInf().BLOCCANTE_NO_BP);

			}	

			// Same ladder as rows 80 to 82 for column 7, from {9,10} down to {1,2}, with 2020
			// accepted only as the exact value 1.
			codiceCampo = "RS083007"+mod;

			if (   L("RS083001"+mod)== 2011  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7365", d.getInf().BLOCCANTE_NO_BP, new int [] {9,10}); 	

			} else {

				if (   L("RS083001"+mod)== 2011 ) {

					calcolato=(double)9;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7366", d.getInf().BLOCCANTE_NO_BP);	

				} 				

			} 			


			if (   L("RS083001"+mod)== 2012  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) {  

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7367", d.getInf().BLOCCANTE_NO_BP, new int [] {8,9}); 	

			} else {

				if (   L("RS083001"+mod)== 2012 ) { 

					calcolato=(double)8;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7368", d.getInf().BLOCCANTE_NO_BP);

				}

			}	

			if (   L("RS083001"+mod)== 2013  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) {  

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7369", d.getInf().BLOCCANTE_NO_BP, new int [] {7,8}); 	

			} else {

				if (   L("RS083001"+mod)== 2013 ) {

					calcolato=(double)7;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7370", d.getInf().BLOCCANTE_NO_BP);

				}

			}	


			if (   L("RS083001"+mod)== 2014  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7371", d.getInf().BLOCCANTE_NO_BP, new int [] {6,7}); 	

			} else {				

				if (   L("RS083001"+mod)== 2014   ) {

					calcolato=(double)6;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7372", d.getInf().BLOCCANTE_NO_BP);	

				}	

			}	


			if (   L("RS083001"+mod)== 2015  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7373", d.getInf().BLOCCANTE_NO_BP, new int [] {5,6}); 	

			} else {				

				if (   L("RS083001"+mod)== 2015   ) {

					calcolato=(double)5;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7374", d.getInf().BLOCCANTE_NO_BP);		

				}		

			}	


			if (   L("RS083001"+mod)== 2016  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7375", d.getInf().BLOCCANTE_NO_BP, new int [] {4,5}); 	

			} else {				

				if (   L("RS083001"+mod)== 2016   ) { 			 		

					calcolato=(double)4;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7376", d.getInf().BLOCCANTE_NO_BP);

				}		 	

			}	


			if (   L("RS083001"+mod)== 2017  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7377", d.getInf().BLOCCANTE_NO_BP, new int [] {3,4}); 	

			} else {				

				if (   L("RS083001"+mod)== 2017   ) {

					calcolato=(double)3;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7378", d.getInf().BLOCCANTE_NO_BP);		

				}			

			}	


			if (   L("RS083001"+mod)== 2018  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7379", d.getInf().BLOCCANTE_NO_BP, new int [] {2,3}); 	

			} else {				

				if (   L("RS083001"+mod)== 2018   ) {

					calcolato=(double)2;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7380", d.getInf().BLOCCANTE_NO_BP);		

				}			

			}	


			if (   L("RS083001"+mod)== 2019  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7381", d.getInf().BLOCCANTE_NO_BP, new int [] {1,2}); 	

			} else {				

				if (   L("RS083001"+mod)== 2019   
					|| L("RS083001"+mod)== 2020   ) {

					calcolato=(double)1;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7382", d.getInf().BLOCCANTE_NO_BP);				

				}			

			}	


			codiceCampo = "RS083008"+mod;

			if (  checkPresente( D( "RS083006"+mod) ) ) { 

				calcolato = round( sePositivo(D( "RS083005"+mod) / D("RS083006"+mod) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7390", d.getInf().BLOCCANTE_NO_BP, true);

			}		


			codiceCampo = "RS084001"+mod;

			if ( isPresenteDatoNelRigo("RS084", mod) ) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}	

			if (   data1UgualeAData2(S("B63"), "31/12/2019")) {

				calcolato = 2020;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);	

			}	

			codiceCampo = "RS084002"+mod;

			// Unlike RS083, a column 1 of 2017 or later always selects {0,2,3}; there is no
			// {0,2,3,4} band. 2013 selects {0,1}, and every other value sends column 2 to
			// controllaAssenzaEIns.
			if (   L("RS084001"+mod) >= 2017     ) { 

				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP, new int [] {0,2,3});

			} else if (   L("RS084001"+mod)== 2013 ) {

				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int [] {0,1});

			} else {

				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			}


			codiceCampo = "RS084004"+mod;

			if ( isPresenteDatoNelRigo("RS084", mod) ) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}	

			if (   checkPresente(D("RS084003"+mod) )  ) {

				calcolato = round( sePositivo( D("RS084003"+mod)) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);

			}


			codiceCampo = "RS084005"+mod;

			SOGLIA = (double)30000;

			if (   checkPresente(D("RS084003"+mod) )  ) { 

				SOGLIA=((double)30000) * ( D("RS084004"+mod) / D("RS084003"+mod)  );			
			}

			// Three 0.65 cases here: column 1 below 2014 with column 2 = 1, and column 1 at 2014
			// or above without column 2. There is no separate 0.5 branch for later years in this
			// row.
			if ( isPresenteDatoNelRigo("RS084", mod) && 
				 L("RS084001"+mod) < 2014           &&
				 checkAssente( D("RS084002"+mod) )   &&
				 isPresenteDatoNelRigo("RS084", mod)) {

				calcolato = round( sePositivo( min( D("RS084004"+mod) * 0.55, SOGLIA) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7392", d.getInf().BLOCCANTE_NO_BP, true);		

			} else if ( L("RS084001"+mod) < 2014 && D("RS084002"+mod) == 1 ) { 

				calcolato = round( sePositivo( min( D("RS084004"+mod) * 0.65, SOGLIA) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7392", d.getInf().BLOCCANTE_NO_BP, true);	

			} else if ( L("RS084001"+mod) >= 2014 && checkAssente( D("RS084002"+mod) ) ) {

				calcolato = round( sePositivo( min((D( "RS084004"+mod ) * 0.65), SOGLIA) ));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7392", d.getInf().BLOCCANTE_NO_BP, true);	

			} else if ( D("RS084002"+mod) == 2 ) {  

				calcolato = round( sePositivo( D( "RS084004"+mod )* 0.7 ) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7392", d.getInf().BLOCCANTE_NO_BP);	

			} else if ( D("RS084002"+mod) == 3 ) {  

				calcolato = round( sePositivo( D("RS084004"+mod) * 0.75 ) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7392", d.getInf().BLOCCANTE_NO_BP);	

			}


			codiceCampo = "RS084006"+mod;

			if (  isPresenteDatoNelRigo("RS084", mod) ) { 

				calcolato = (double)10;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7193", d.getInf().BLOCCANTE_NO_BP);

			}	

			// The RS084 column-7 ladder starts at 2012, so a row with column 1 = 2011 gets no
			// column-7 check in this block.
			codiceCampo = "RS084007"+mod;

			if (   L("RS084001"+mod)== 2012  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7367", d.getInf().BLOCCANTE_NO_BP, new int [] {8,9}); 	

			} else {				

				if (  L("RS084001"+mod) == 2012  ) { 

					calcolato=(double)8;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7368", d.getInf().BLOCCANTE_NO_BP);				

				}		

			}	


			if (   L("RS084001"+mod) == 2013  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7369", d.getInf().BLOCCANTE_NO_BP, new int [] {7,8}); 	

			} else {				

				if (   L("RS084001"+mod) == 2013  ) {

					calcolato=(double)7;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7370", d.getInf().BLOCCANTE_NO_BP);				

				}		

			}	


			if (   L("RS084001"+mod)== 2014  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7371", d.getInf().BLOCCANTE_NO_BP, new int [] {6,7}); 	

			} else {				

				if (   L("RS084001"+mod)== 2014   ) {

					calcolato=(double)6;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7372", d.getInf().BLOCCANTE_NO_BP);	

				}	

			}	


			if (   L("RS084001"+mod)== 2015  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7373", d.getInf().BLOCCANTE_NO_BP, new int [] {5,6}); 	

			} else {				

				if (  L("RS084001"+mod)== 2015    ) {

					calcolato=(double)5;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7374", d.getInf().BLOCCANTE_NO_BP);		

				}	

			}	


			if (   L("RS084001"+mod)== 2016  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7375", d.getInf().BLOCCANTE_NO_BP, new int [] {4,5}); 	

			} else {				

				if (  L("RS084001"+mod)== 2016    ) { 			 		

					calcolato=(double)4;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7376", d.getInf().BLOCCANTE_NO_BP);

				}	 	

			}	


			if (   L("RS084001"+mod)== 2017  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7377", d.getInf().BLOCCANTE_NO_BP, new int [] {3,4}); 	

			} else {				

				if (   L("RS084001"+mod)== 2017   ) {

					calcolato=(double)3;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7378", d.getInf().BLOCCANTE_NO_BP);		

				}			

			}	


			if (   L("RS084001"+mod)== 2018  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7379", d.getInf().BLOCCANTE_NO_BP, new int [] {2,3}); 	

			} else {				

				if (   L("RS084001"+mod)== 2018   ) {

					calcolato=(double)2;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7393", d.getInf().BLOCCANTE_NO_BP);		

				}			

			}	


			if (   L("RS084001"+mod)== 2019  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7381", d.getInf().BLOCCANTE_NO_BP, new int [] {1,2}); 	

			} else {				

				if (   L("RS084001"+mod)== 2019   
					|| L("RS084001"+mod)== 2020   ) {

					calcolato=(double)1;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7382", d.getInf().BLOCCANTE_NO_BP);				

				}			

			}	


			codiceCampo = "RS084008"+mod;

			if (  checkPresente( D( "RS084006"+mod) ) ) {

				calcolato = round( sePositivo(D( "RS084005"+mod) / D("RS084006"+mod) ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7394", d.getInf().BLOCCANTE_NO_BP, true);

			}		

			codiceCampo = "RS085001"+mod;

			if (   isPresenteDatoNelRigo("RS085", mod) ) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}	


			if (   data1UgualeAData2(S("B63"), "31/12/2019")) {

				calcolato = 2020;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);	

			}	

			codiceCampo = "RS085002"+mod;

			// Column 2 is sent to absence only when column 1 is below 2017; later values give
			// column 2 no call at all.
			if (   L("RS085001"+mod) < 2017      )	 {

				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS085004"+mod;

			if (  isPresenteDatoNelRigo("RS085", mod) ) { 

				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			}	

			if (  checkPresente( D( "RS085003"+mod) ) ) { 

				calcolato = round( sePositivo(D( "RS085003"+mod)) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7395", d.getInf().BLOCCANTE_NO_BP);

			}	


			codiceCampo = "RS085005"+mod;

			SOGLIA=(double)60000;

			if (   checkPresente(D("RS085003"+mod)) ) {

				SOGLIA=((double)60000) * ( D("RS085004"+mod) / D("RS085003"+mod)  );			
			}


			// The 0.5 branch for 2018 and above is tested first. The next branch, which needs row
			// data and no column 2, therefore catches only rows whose column 1 is below 2018. For
			// example, column 4 = 80,000 and SOGLIA 60,000 give 40,000 on the first branch and
			// 52,000 on the second.
			if ( checkAssente( D("RS085002"+mod) ) && L("RS085001"+mod) >= 2018 ) {

				calcolato = round( sePositivo( min(D( "RS085004"+mod )* 0.5, SOGLIA) ));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7396", d.getInf().BLOCCANTE_NO_BP, true);	

			} 

			else if ( isPresenteDatoNelRigo("RS085", mod) && 
					  checkAssente( D("RS085002"+mod) ) ) {

				calcolato = round( sePositivo( min(D( "RS085004"+mod )* 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7396", d.getInf().BLOCCANTE_NO_BP, true);	

			} else if ( D("RS085002"+mod) == 2 ) {  

				calcolato = round( sePositivo( D( "RS085004"+mod) * 0.7 ) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7396", d.getInf().BLOCCANTE_NO_BP);	

			} else if ( D("RS085002"+mod) == 3 ) {  

				calcolato = round( sePositivo( D("RS085004"+mod) * 0.75) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7396", d.getInf().BLOCCANTE_NO_BP);	

			} 


			codiceCampo = "RS085006"+mod;

			if (  isPresenteDatoNelRigo("RS085", mod) ) { 

				calcolato = (double)10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7193", d.getInf().BLOCCANTE_NO_BP);

			}


			// The RS085 column-7 ladder covers 2015 to 2019 plus 2020, with the same two-value
			// sets as the other rows for those constants.
			codiceCampo = "RS085007"+mod;

			if (   L("RS085001"+mod)== 2015  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7373", d.getInf().BLOCCANTE_NO_BP, new int [] {5,6}); 	

			} else {				

				if ( L("RS085001"+mod)== 2015    ) {

					calcolato=(double)5;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7374", d.getInf().BLOCCANTE_NO_BP);				

				}		

			}	


			if (   L("RS085001"+mod)== 2016  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7375", d.getInf().BLOCCANTE_NO_BP, new int [] {4,5}); 	

			} else {				

				if (   L("RS085001"+mod)== 2016   ) {

					calcolato=(double)4;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7376", d.getInf().BLOCCANTE_NO_BP);

				}			

			}	


			if (   L("RS085001"+mod)== 2017  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7377", d.getInf().BLOCCANTE_NO_BP, new int [] {3,4}); 	

			} else {				

				if (   L("RS085001"+mod)== 2017   ) {

					calcolato=(double)3;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7378", d.getInf().BLOCCANTE_NO_BP);							

				}			

			}	


			if (   L("RS085001"+mod)== 2018  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7379", d.getInf().BLOCCANTE_NO_BP, new int [] {2,3}); 	

			} else {				

				if (   L("RS085001"+mod)== 2018   ) {

					calcolato=(double)2;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7380", d.getInf().BLOCCANTE_NO_BP);	

				}			

			}	


			if (   L("RS085001"+mod)== 2019  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7381", d.getInf().BLOCCANTE_NO_BP, new int [] {1,2}); 	

			} else {				

				if (  L("RS085001"+mod)== 2019   
					|| L("RS085001"+mod)== 2020   ) {

					calcolato=(double)1;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7382", d.getInf().BLOCCANTE_NO_BP);	

				}			

			}	

			codiceCampo = "RS085008"+mod;

			calcolato = round( sePositivo( D("RS085005"+mod)/ D("RS085006"+mod)  ));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7397", d.getInf().BLOCCANTE_NO_BP, true);


			codiceCampo = "RS086001"+mod;

			if (   isPresenteDatoNelRigo("RS086", mod) ) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}	

			if (   data1UgualeAData2(S("B63"), "31/12/2019")) {

				calcolato = 2020;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);	

			}	

			codiceCampo = "RS086002"+mod;
			// Column 2 is sent to absence only below 2017, as in RS085.
			if ( L("RS086001"+mod) < 2017    ) {

				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS086004"+mod;

			if ( isPresenteDatoNelRigo("RS086", mod) ) {

				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			}	

			if (   checkPresente(D("RS086003"+mod)) ) {

				calcolato = round( sePositivo(D("RS086003"+mod)) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7398", d.getInf().BLOCCANTE_NO_BP);

			}	


			codiceCampo = "RS086005"+mod;

			SOGLIA=(double)30000;


			if (   checkPresente(D("RS086003"+mod)) ) {
				SOGLIA=((double)30000) * ( D("RS086004"+mod) / D("RS086003"+mod)  );			
			}

			// Same branch order as RS085 column 5, but with the 30,000 base. For example, column 4
			// = 20,000 without column 2 gives min(10,000, 30,000) = 10,000 for column 1 of 2018 or
			// later, and min(13,000, 30,000) = 13,000 for earlier years.
			if ( L("RS086001"+mod) >= 2018 && checkAssente( D("RS086002"+mod) )) {

				calcolato = round( sePositivo( min(D( "RS086004"+mod )* 0.5, SOGLIA) ));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7399", d.getInf().BLOCCANTE_NO_BP, true);	

			} else if ( isPresenteDatoNelRigo("RS086", mod) && 
						checkAssente( D("RS086002"+mod) ) ) {

				calcolato = round( sePositivo( min(D( "RS086004"+mod )* 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7399", d.getInf().BLOCCANTE_NO_BP, true);	

			} else if ( D("RS086002"+mod) == 2 ) {  

				calcolato = round( sePositivo( D( "RS086004"+mod) * 0.7 ) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7399", d.getInf().BLOCCANTE_NO_BP);	

			} else if ( D("RS086002"+mod) == 3 ) {  

				calcolato = round( sePositivo( D("RS086004"+mod) * 0.75) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7399", d.getInf().BLOCCANTE_NO_BP);	

			} 


			codiceCampo = "RS086006"+mod;

			if (  isPresenteDatoNelRigo("RS086", mod) ) { 

				calcolato = (double)10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7193", d.getInf().BLOCCANTE_NO_BP);

			}


			codiceCampo = "RS086007"+mod;

			if (   L("RS086001"+mod)== 2015  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7373", d.getInf().BLOCCANTE_NO_BP, new int [] {5,6}); 	

			} else {				

				if (   L("RS086001"+mod)== 2015   ) {

					calcolato=(double)5;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7374", d.getInf().BLOCCANTE_NO_BP);	

				}			

			}	

			if (   L("RS086001"+mod)== 2016  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7375", d.getInf().BLOCCANTE_NO_BP, new int [] {4,5}); 	

			} else {				

				if (   L("RS086001"+mod)== 2016   ) {

					calcolato=(double)4;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7376", d.getInf().BLOCCANTE_NO_BP);			

				}			

			}	


			if (   L("RS086001"+mod)== 2017  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7377", d.getInf().BLOCCANTE_NO_BP, new int [] {3,4}); 	

			} else {				

				if (   L("RS086001"+mod)== 2017   ) {

					calcolato=(double)3;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7378", d.getInf().BLOCCANTE_NO_BP);								

				}			

			}	


			if (   L("RS086001"+mod)== 2018  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7379", d.getInf().BLOCCANTE_NO_BP, new int [] {2,3}); 	

			} else {				

				if (   L("RS086001"+mod)== 2018   ) {

					calcolato=(double)2;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7380", d.getInf().BLOCCANTE_NO_BP);	


				}			

			}	


			if (   L("RS086001"+mod)== 2019  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7381", d.getInf().BLOCCANTE_NO_BP, new int [] {1,2}); 	

			} else {				

				if (   L("RS086001"+mod)== 2019   
					|| L("RS086001"+mod)== 2020   ) {

					calcolato=(double)1;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7382", d.getInf().BLOCCANTE_NO_BP);			

				}			

			}	


			codiceCampo = "RS086008"+mod;

			calcolato = round( sePositivo(  D( "RS086005"+mod )/D("RS086006"+mod ) ) );
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7400", d.getInf().BLOCCANTE_NO_BP, true);


			codiceCampo = "RS087001"+mod;

			// Here the date test and the presence test are chained with else-if. When B63 matches
			// the date literal, column 1 goes only to controllaCampoDiversoDa and the presence
			// call is skipped for this row.
			if ( data1UgualeAData2(S("B63"), "31/12/2019")) {
				calcolato = 2020;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);	

			} else if ( isPresenteDatoNelRigo("RS087", mod)) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}


			codiceCampo = "RS087002"+mod;

			if ( L("RS087001"+mod) < 2017 ) {
				
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);	
				
			}

			codiceCampo = "RS087004"+mod;

			// Unlike the other rows, column 4 also gets an explicit absence call when the row has
			// no data.
			if (  isPresenteDatoNelRigo("RS087", mod) ) { 

				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			} else {

				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			}

			if (  checkPresente( D( "RS087003"+mod) ) ) { 

				calcolato = round( sePositivo(D( "RS087003"+mod)) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);

			}	

			codiceCampo = "RS087005"+mod;

			// RS087 column 5 has no SOGLIA cap at all. For example, column 4 = 10,000 without
			// column 2 requires 6,500; column 2 = 2 or 3 gives upper bounds of 7,000 or 7,500.
			if ( isPresenteDatoNelRigo("RS087", mod) && checkAssente( D("RS087002"+mod))){

				calcolato = round( sePositivo(D( "RS087004"+mod) * 0.65 ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7402", d.getInf().BLOCCANTE_NO_BP, true);	

			} else if ( D("RS087002"+mod) == 2 ) {  

				calcolato = round( sePositivo(D( "RS087004"+mod) * 0.7 ) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7403", d.getInf().BLOCCANTE_NO_BP);	

			} else if ( D("RS087002"+mod) == 3 ) {  

				calcolato = round( sePositivo(D( "RS087004"+mod) * 0.75 ) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7404", d.getInf().BLOCCANTE_NO_BP);	

			} 

			codiceCampo = "RS087006"+mod;

			if (  isPresenteDatoNelRigo("RS087", mod) ) { 	

				calcolato = (double)10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7193", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS087007"+mod;

			// The RS087 ladder starts at 2016, so column-1 values below that get no column-7 call
			// here.
			if (   L("RS087001"+mod)== 2016  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7375", d.getInf().BLOCCANTE_NO_BP, new int [] {4,5}); 	

			} else {				

				if (   L("RS087001"+mod)== 2016   ) {

					calcolato=(double)4;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7376", d.getInf().BLOCCANTE_NO_BP);			

				}			

			}	

			if (   L("RS087001"+mod)== 2017  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7377", d.getInf().BLOCCANTE_NO_BP, new int [] {3,4}); 	

			} else {				

				if (   L("RS087001"+mod)== 2017   ) {

					calcolato=(double)3;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7378", d.getInf().BLOCCANTE_NO_BP);								

				}			

			}	

			if (   L("RS087001"+mod)== 2018 &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7379", d.getInf().BLOCCANTE_NO_BP, new int [] {2,3}); 	

			} else {				

				if (   L("RS087001"+mod)== 2018   ) {

					calcolato=(double)2;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7380", d.getInf().BLOCCANTE_NO_BP);								

				}			

			}	


			if (   L("RS087001"+mod)== 2019  &&
				   data1MaggioreDiData2(S("B63"), "31/12/2019") ) { 		

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7381", d.getInf().BLOCCANTE_NO_BP, new int [] {1,2}); 	

			} else {				

				if (   L("RS087001"+mod)== 2019   
					|| L("RS087001"+mod)== 2020   ) {

					calcolato=(double)1;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7382", d.getInf().BLOCCANTE_NO_BP);							

				}			

			}	

			codiceCampo = "RS087008"+mod;

			calcolato = round( sePositivo( D("RS087005"+mod)/ D("RS087006"+mod)  ));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7405", d.getInf().BLOCCANTE_NO_BP, true);	


		}

		codiceCampo = "RS08800800000001";

		// Each sum call receives the 8-character row-and-column prefix of a column-8 code with no
		// module suffix. This total runs after the module loop, so every per-module column-8 call
		// has already run.
		calcolato = round( sePositivo( sum("RS080008") + sum("RS081008") + sum("RS082008") + sum("RS083008") 
									 + sum("RS084008") + sum("RS085008") + sum("RS086008") + sum("RS087008") )   );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7406", d.getInf().BLOCCANTE_NO_BP);	


		//++++++++RS089++++++++

		for (int m=1; m<=getNumMaxMod(); m++) {

			mod=Util.formNum(8,m);

			// For rows 89 and 90, column 4 is capped by column 2 + column 3, and column 5 must
			// equal column 2 + column 3 - column 4. For example, 3,000 + 1,000 - 500 = 3,500.
			rigaI=89;
			for (; rigaI<=90; rigaI++) {

				riga=getRiga(rigaI);

				codiceCampo = "RS"+riga+"004"+mod;

				calcolato = round( sePositivo ( 
						D("RS"+riga+"002"+mod) + D("RS"+riga+"003"+mod))
						);

				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7407", d.getInf().CONFERMA);

				codiceCampo = "RS"+riga+"005"+mod;

				calcolato = round( sePositivo ( 
						D("RS"+riga+"002"+mod) + D("RS"+riga+"003"+mod) - D("RS"+riga+"004"+mod))
						);

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7408", d.getInf().CONFERMA);

			}	

			// Before sePositivo and round, the value is column 1 - column 2 - column 3. For
			// example, 50,000 - 10,000 - 5,000 = 35,000 for RS113 column 4.
			codiceCampo = "RS113004"+mod;

			calcolato = round( sePositivo( 
					D( "RS113001"+mod )-D( "RS113002"+mod )-D( "RS113003"+mod ) )
					);


			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "7409", d.getInf().BLOCCANTE_NO_BP);


			codiceCampo = "RS113005"+mod;

			// Column 5 is sent to absence when column 4 fails checkPresente; otherwise column 5 is
			// left to the column-6 logic below.
			if  (   checkAssente(D("RS113004"+mod)) ) { 

				controllaAssenzaEIns(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);

			}


			// Frazione d'anno del periodo d'imposta, escluso l'eventuale 29 febbraio
			codiceCampo = "RS113006"+mod;

			// NUMEROGIORNI is whatever getNumeroDiGiorniTraDate returns for B62 to B63. It is a
			// double, so the division by 365 below is floating.
			double NUMEROGIORNI = getNumeroDiGiorniTraDate(S("B62"), S("B63"));

			// A is assigned here and then used in the column-6 product below. For example, 183
			// days gives about 0.5014.
			A = NUMEROGIORNI / 365;


			// Overrides the first assignment so that a period containing the leap day counts one
			// day less. For example, 366 days gives (366 - 1) / 365 = 1.
			if ( is29FebbraioInclusoNelPI() )
				A = (NUMEROGIORNI-1) / 365;			

			if (  D("RS113005"+mod) > 0 ) {

				// Only when column 5 is above zero. For example, column 4 = 35,000, column 5 =
				// 20,000 and A = 0.5 give min(35,000, 20,000) × 0.5 = 10,000, passed with the
				// extra true argument. Otherwise column 6 goes to controllaAssenzaEIns.
				calcolato = round( sePositivo(  min( D( "RS113004"+mod) , D("RS113005"+mod) ) * A));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7410", d.getInf().BLOCCANTE_NO_BP, true);

			} else {

				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			}			


			codiceCampo = "RS113007"+mod;

			// Column 7 is column 6 × 0.013 before rounding. For example, 10,000 gives 130.
			calcolato = round( sePositivo(D( "RS113006"+mod ) * 0.013 ));

			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7411", d.getInf().BLOCCANTE_NO_BP, true);

			codiceCampo = "RS113008"+mod;

			// Columns 8 and 9 each require the other. Column 9 is read through D, while column 8
			// is read through S in the partner test below.
			if  ( checkPresente( D("RS113009"+mod) ) ) { 

				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS113009"+mod;

			if  (   checkPresente(S("RS113008"+mod)) ) {  

				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			}


			codiceCampo = "RS113010"+mod;

			// Column 10 gets a lower bound only on the module for which isModulo1 holds: RV034
			// column 2 + RV065 column 2 of that same suffix. This is one of the calls that depends
			// on usaWarning.
			if   ( isModulo1(mod) ) {

				calcolato = round( sePositivo(	D( "RV034002"+mod ) + D( "RV065002"+mod )  ) );

				controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7412", d.getInf().CONFERMA);

			} 

			codiceCampo = "RS113011"+mod;

			calcolato = round( sePositivo( D( "RS113010"+mod) ));

			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7413",  d.getInf().BLOCCANTE_NO_BP);


			// ++++++++RS115++++++++ 

			codiceCampo = "RS115001"+mod;

			if ( isPresenteDatoNelRigo("RS115",mod) )	{
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			// In RS115, each odd column from 3 to 11 is capped by the even column just before it,
			// each with its own code. For example, column 2 = 4,000 caps column 3 at 4,000.
			codiceCampo = "RS115003"+mod;

			calcolato = round( sePositivo( D( "RS115002"+mod ) ) );
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7414", d.getInf().BLOCCANTE_NO_BP);


			codiceCampo = "RS115005"+mod;
			calcolato = round( sePositivo( D( "RS115004"+mod ) ) );
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7415",  d.getInf().BLOCCANTE_NO_BP);


			codiceCampo = "RS115007"+mod;
			calcolato = round( sePositivo( D( "RS115006"+mod ) ) );
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7416", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS115009"+mod;
			calcolato = round( sePositivo( D( "RS115008"+mod ) ));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7417", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS115011"+mod;
			calcolato = round( sePositivo(D( "RS115010"+mod )) );
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7418",  d.getInf().BLOCCANTE_NO_BP);


			//++++++++RS156++++++++ 

			codiceCampo = "RS156001"+mod;


			// Column 1 is sent to absence when column 2 fails checkPresente. When column 2 is
			// present, it is passed to controllaCampoCompresoTra with the long bounds 30 and
			// 30000.
			if (  checkAssente(D("RS156002"+mod)) ) {
				controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS156002"+mod;
			if (   checkPresente( D("RS156002"+mod)) ) {

				controllaCampoCompresoTra(false, codiceCampo, "NP", "7419", d.getInf().BLOCCANTE_NO_BP, 30L, 30000L);	
			}

		}

		codiceCampo = "RS15600300000001";

		// Three cases for RS156 column 3, all on 0.26 of the summed column 2. With
		// isEnteNonResPost and B18 present it is an upper bound; with B18 and B19 both absent it
		// must match exactly; otherwise column 3 goes to absence. For example, a sum of 10,000
		// gives 2,600.
		if( isEnteNonResPost() && checkPresente(L("B18"))) {

			calcolato = round( sePositivo( sum("RS156002") * 0.26 ) );
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7420", d.getInf().BLOCCANTE_NO_BP);

		} else if (checkAssente(L("B18")) && (checkAssente(L("B19")))) {

			calcolato = round( sePositivo( sum("RS156002") * 0.26 ) );
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7421", d.getInf().BLOCCANTE_NO_BP, true);

		} else {

			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	
		}		


		for (int m=1; m<=getNumMaxMod(); m++) {

			mod=Util.formNum(8,m);

			// Same inherited-rigaI reset as the earlier row loops, here for rows 160 to 162 of
			// each module.
			rigaI=160;

			for (; rigaI<=162; rigaI++) {

				riga=getRiga(rigaI);

				codiceCampo = "RS"+riga+"001"+mod;

				if (   isPresenteDatoNelRigo("RS" + riga, mod) ) {
					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				}


				codiceCampo = "RS"+riga+"003"+mod;

				if (   isPresenteDatoNelRigo("RS" + riga, mod) ) {
					controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
				}	

				codiceCampo = "RS"+riga+"004"+mod;

				if (   isPresenteDatoNelRigo("RS" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}	

				codiceCampo = "RS"+riga+"004"+mod;

				calcolato = (double)1800000;
				// This overload also receives the total of column 4 over rows 160 to 162, compared
				// against the fixed 1,800,000. The total does not depend on riga or mod, so the
				// same figure is tested again under every row and module code.
				controllaMinoreUguale(false, codiceCampo, sum("RS160004") + sum("RS161004") + sum("RS162004"), "NP", 
						calcolato, "7422", d.getInf().CONFERMA);

				codiceCampo = "RS"+riga+"005"+mod;

				// Column 5 is 0.3 of the same row's column 4. For example, 100,000 gives 30,000.
				calcolato = round( sePositivo( D("RS"+riga+"004"+mod ) * 0.3  ));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7423", d.getInf().BLOCCANTE_NO_BP, true);

			}

			codiceCampo = "RS163001"+mod;

			if (  isPresenteDatoNelRigo("RS163", mod) ) {
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);	
			}

			codiceCampo = "RS163002"+mod;

			if (   isPresenteDatoNelRigo("RS163", mod) ) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	
			}
		}

		codiceCampo = "RS16400100000001";

		// Runs after the module loop: column 5 of rows 160 to 162 plus RS163 column 2, all summed
		// by prefix. For example, 30,000 + 15,000 + 0 + 5,000 = 50,000.
		calcolato = round( sePositivo( sum("RS160005") + sum("RS161005") +  sum("RS162005") + sum("RS163002") ));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7424", d.getInf().BLOCCANTE_NO_BP);


		codiceCampo = "RS16500100000001";

		// Uses exact equality on the total of columns 2 to 4, so column 1 is sent to absence only
		// when that total is exactly zero.
		if ( (D( "RS16500200000001") + D( "RS16500300000001") +  D( "RS16500400000001") ) == 0 ) {

			controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);

		}		

		codiceCampo = "RS16500400000001";

		calcolato = round( sePositivo( sum("RV067002") + sum("RV067004") +  sum("RV067006") ));
		// The value compared is the total of columns 2 to 4, not column 4 alone. The lower bound
		// is the sum of RV067 columns 2, 4 and 6.
		controllaMaggioreUguale(usaWarning, codiceCampo, 
				(D( "RS16500200000001") + D( "RS16500300000001") +  D( "RS16500400000001")), "NP", calcolato, "7425", d.getInf().CONFERMA);


		codiceCampo = "RS16500500000001";

		calcolato = round( sePositivo( (D( "RS16500200000001") + D( "RS16500300000001") +  D( "RS16500400000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7426", d.getInf().BLOCCANTE_NO_BP);		

		codiceCampo = "RS16800100000001";

		// Part of a cascade on RQ062 column 6. What RS167 column 1 does not cover is subtracted
		// from RS167 column 2. For example, RQ062 = 10,000, column 1 = 4,000 and column 2 = 8,000
		// give 8,000 - 6,000 = 2,000.
		calcolato = round( sePositivo( D( "RS16700200000001" ) - sePositivo( D("RQ06200600000001") - D( "RS16700100000001" ))));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7427", d.getInf().BLOCCANTE_NO_BP);			

		codiceCampo = "RS16800200000001";

		// Next step of the cascade: RS167 columns 1 and 2 are both taken from RQ062 column 6
		// before the remainder is subtracted from column 3.
		calcolato = round( sePositivo( D( "RS16700300000001") - sePositivo( D("RQ06200600000001") - D( "RS16700100000001") 
				- D("RS16700200000001")  ))
				);

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7428", d.getInf().BLOCCANTE_NO_BP);	

		codiceCampo = "RS16800300000001";

		// Column 3 is computed only when RS092, RS095 and RS098 column 1 sum above zero or
		// isSoggettoOperativo is false. In that case it continues the cascade with columns 1 to 3
		// of RS167 and starts from RS164 column 1; otherwise column 3 goes to absence.
		if (  (sum("RS092001") + sum("RS095001") + sum("RS098001") ) > 0 || !isSoggettoOperativo()  ) {

			calcolato = round( sePositivo( D( "RS16400100000001") - sePositivo((D("RQ06200600000001") -D( "RS16700100000001") 
					- D("RS16700200000001")  - D("RS16700300000001")  ))
					));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7429", d.getInf().BLOCCANTE_NO_BP);	

		} else {

			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS1680B200000001";

		// Same cascade on the B columns, using RQ043 column 6 and RS168 columns A1 to A3 in place
		// of RQ062 and RS167.
		calcolato = round( sePositivo(  D("RS1680A300000001") 
				- sePositivo( D("RQ04300600000001") -D("RS1680A100000001")	- D("RS1680A200000001")))
				);

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7431", d.getInf().BLOCCANTE_NO_BP);	

		codiceCampo = "RS1680B300000001";

		// Only the sum test applies here; unlike RS168 column 3, isSoggettoOperativo plays no
		// part.
		if  (  sum("RS092001") + sum("RS095001") + sum("RS098001") > 0 ) {

			calcolato = round( sePositivo(  D( "RS16400100000001") 
					- sePositivo( D( "RQ04300600000001") -D("RS1680A100000001")	
							-  D("RS1680A200000001")	-  D("RS1680A300000001") 
							)
					));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7432", d.getInf().BLOCCANTE_NO_BP);		

		} else {

			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		}

		for (int m=1; m<=getNumMaxMod(); m++) {

			mod=Util.formNum(8,m);

			codiceCampo = "RS171001"+mod;

			if  (   checkPresente( D("RS171002"+mod) )  ) {
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			}	

			codiceCampo = "RS171002"+mod;

			// Column 1 is read through S and column 2 through D; each one passing checkPresente
			// makes the other required.
			if (   checkPresente( S("RS171001"+mod)) ) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}	

		}

		codiceCampo = "RS17200100000001";

		// Same exact-zero test as RS165, applied to RS172 columns 2 to 4.
		if ( ( D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") ) == 0 ) {

			controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);

		}	

		codiceCampo = "RS17200400000001";

		calcolato = round( sePositivo( sum("RV068002") + sum("RV068004") +  sum("RV068006") ));
		controllaMaggioreUguale(usaWarning, codiceCampo, 
				(D( "RS17200200000001") + D( "RS17200300000001") +  D( "RS17200400000001")), "NP", calcolato, "7433", d.getInf().CONFERMA);

		codiceCampo = "RS17400200000001";

		// The next four blocks each pair two columns: when the source column passes checkPresente,
		// the other goes to controllaMaggiore with the source's rounded value. For example, RS174
		// column 1 = 500 gives RS174 column 2 the value 500.
		if ( checkPresente(D("RS17400100000001") ) ) {
			calcolato = round( sePositivo(D("RS17400100000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7434", d.getInf().BLOCCANTE_NO_BP);
		}	

		codiceCampo = "RS17400400000001";

		if ( checkPresente(D("RS17400500000001") ) ) {
			calcolato = round( sePositivo(D("RS17400500000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7435", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS17500100000001";

		if ( checkPresente(D("RS17500200000001") ) ) {
			calcolato = round( sePositivo(D("RS17500200000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7436", d.getInf().BLOCCANTE_NO_BP);
		}	

		codiceCampo = "RS17600100000001";

		if ( checkPresente(D("RS17600200000001") ) ) {
			calcolato = round( sePositivo(D("RS17600200000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7437", d.getInf().BLOCCANTE_NO_BP);	
		}

		for (int m=1; m<=getNumMaxMod(); m++) {

			mod=Util.formNum(8,m);

			rigaI=177;

			for (; rigaI<=179; rigaI++) {

				riga=getRiga(rigaI);

				//Controllo I campi 01 A e 01 B devono essere alternativi

				codiceCampo = "RS"+riga+"01A"+mod;

				// Each column is sent to absence when the row has data and the other one passes
				// checkPresente, so filling both 01A and 01B flags both.
				if (   isPresenteDatoNelRigo("RS" + riga, mod) && 
						checkPresente(S("RS"+riga+"01B"+mod)) ) {

					controllaAssenzaEIns(false, codiceCampo, "CF", d.getInf().CONFERMA);

				}

				codiceCampo = "RS"+riga+"01B"+mod;

				if (   isPresenteDatoNelRigo("RS" + riga, mod) && 
						checkPresente(S("RS"+riga+"01A"+mod)) ) {

					controllaAssenzaEIns(false, codiceCampo, "CF", d.getInf().CONFERMA);

				}		

			}

			rigaI=180;

			for (; rigaI<=183; rigaI++) {

				riga=getRiga(rigaI);

				codiceCampo = "RS"+riga+"001"+mod;

				if ( isPresenteDatoNelRigo("RS" + riga, mod)  ) {	
					controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS"+riga+"002"+mod;

				// Column 6, read through S, switches the row's layout. Without it, columns 2 and 4
				// are required; with it, columns 2 and 4 are sent to controllaAssenzaEIns and
				// column 3 to controllaAssenza.
				if ( isPresenteDatoNelRigo("RS" + riga, mod) &&
						checkAssente(S("RS"+riga+"006"+mod)) ) {

					controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);

				} else {

					controllaAssenzaEIns(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);

				}


				codiceCampo = "RS"+riga+"003"+mod;

				if (  checkPresente(S("RS"+riga+"006"+mod)) ) {
					controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS"+riga+"004"+mod;

				if  (   isPresenteDatoNelRigo("RS" + riga, mod) &&
						checkAssente(S("RS"+riga+"006"+mod)) ) {

					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

				} else {

					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS"+riga+"005"+mod;

				if ( isPresenteDatoNelRigo("RS" + riga, mod) ) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				if ( checkAssente(S("RS"+riga+"006"+mod)) ) {
					// The bound is the lower of column 4 and 100,000 + 5,000 × column 3. For
					// example, column 3 = 4 and column 4 = 150,000 give min(150,000, 120,000) =
					// 120,000.
					calcolato = round( sePositivo( min (D("RS"+riga+"004"+mod), 100000 + 5000* D("RS"+riga+"003"+mod)  ))) ;
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7438", d.getInf().BLOCCANTE_NO_BP);	
				}


				codiceCampo = "RS"+riga+"006"+mod;

				// Tested the other way round from column 4: column 6 is required when the row has
				// data and column 4 fails checkPresente, and is sent to absence in every other
				// case.
				if ( isPresenteDatoNelRigo("RS" + riga, mod) && 
						checkAssente(D("RS"+riga+"004"+mod)) ) {

					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);	

				} else {

					controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);		

				}

			}

		}

		codiceCampo = "RS18400100000001";

		// Columns 1 and 2 are each compared with column 3 minus the other, and only when RF or RH
		// passes checkQuadroAssente's opposite. For example, column 3 = 100,000 and column 2 =
		// 30,000 give 70,000 for column 1.
		if (checkQuadroAssente("RF")) {

			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		} else {

			calcolato = round( sePositivo( D("RS18400300000001") - D("RS18400200000001")) );
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7439", d.getInf().BLOCCANTE_NO_BP);			

		}

		codiceCampo = "RS18400200000001";

		if (checkQuadroAssente("RH")) {

			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		} else {

			calcolato = round( sePositivo( D("RS18400300000001") - D("RS18400100000001")) );
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7440", d.getInf().BLOCCANTE_NO_BP);			

		}	

		codiceCampo = "RS18400300000001";	

		// Column 3 is the sum of column 5 over rows 180 to 183. Columns 1 and 2 above read it
		// before this check runs.
		calcolato = round( sePositivo( sum("RS180005") + sum("RS181005") + sum("RS182005") + sum("RS183005") ) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7441", d.getInf().BLOCCANTE_NO_BP);			

		codiceCampo = "RS18400600000001";		

		// Column 6 is capped by the smaller of two amounts: column 2 less RH016 column 1, and
		// RH008 column 2 less RH009 column 2. For example, 50,000 - 10,000 = 40,000 and 30,000 -
		// 5,000 = 25,000 give 25,000.
		calcolato = round( sePositivo( min( sePositivo(D("RS18400200000001") - D("RH01600100000001")), 
				sePositivo( D("RH00800200000001")- D("RH00900200000001") ))     
				));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7442", d.getInf().BLOCCANTE_NO_BP);			

		codiceCampo = "RS18400700000001";		

		// Column 7 is what remains of column 2. Continuing the example, 50,000 - (10,000 + 25,000)
		// = 15,000.
		calcolato = round( sePositivo( D("RS18400200000001") - (D("RH01600100000001") + D("RS18400600000001")) ) );
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7443", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS25100100000001";

		// When isEnteNonResPost is false, each of RS251 columns 1 to 3 is sent to absence, and
		// column 4 as well in its own else branch below.
		if ( isEnteNonResPost() == false ) {

			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	

		}

		codiceCampo = "RS25100200000001";

		if ( isEnteNonResPost() == false ) {

			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	

		}

		codiceCampo = "RS25100300000001";

		if ( isEnteNonResPost() == false ) {

			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	

		}	

		codiceCampo = "RS25100400000001";

		// Bound at 0.15 of RN006 column 11. For example, 40,000 gives 6,000.
		if ( isEnteNonResPost() ) {
			calcolato = round( sePositivo( D("RN00601100000001") * 0.15) );
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7444",  d.getInf().BLOCCANTE_NO_BP);

		} else {

			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS25100500000001";

		if ( isEnteNonResPost() ) {
			// Multiplying by 1.0 before dividing by 3.0 keeps the third in floating point whatever
			// D yields. For example, column 1 = 1,000, columns 2 to 4 totalling 3,000 and RN014
			// column 2 = 500 give 1,000 + 1,000 - 500 = 1,500.
			calcolato = round( sePositivo( D("RS25100100000001")  	+ 
					 ((D("RS25100200000001")+D("RS25100300000001")+D("RS25100400000001"))* 1.0/3.0) 
					-D("RN01400200000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7445", d.getInf().BLOCCANTE_NO_BP, true);
		}
		

		codiceCampo = "RS25200100000001";

		if ( isEnteNonResPost()  == false) {

			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	

		}

		codiceCampo = "RS25200200000001";

		// For isEnteNonResPost, columns 2 and 3 are capped at fixed amounts of 65,000 and 50,000;
		// otherwise both go to absence.
		if (  isEnteNonResPost() ) {
			calcolato = (double)65000;
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7446", d.getInf().BLOCCANTE_NO_BP);

		} else {

			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	

		}


		codiceCampo = "RS25200300000001";

		if ( isEnteNonResPost() ) {
			calcolato = (double)50000;
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7447", d.getInf().BLOCCANTE_NO_BP);

		} else {

			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS25300100000001";

		if ( isEnteNonResPost()  == false) {

			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	

		}


		codiceCampo = "RS25300200000001";

		if ( isEnteNonResPost()  == false) {

			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	

		}

		codiceCampo = "RS25400100000001";

		// RS254 column 1 goes to absence unconditionally, while column 2 must match RN014 column
		// 5.
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS25400200000001";

		calcolato = round( sePositivo( D("RN01400500000001") ) );
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7448", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS26100200000001";

		// RS261 column 2 is capped by RS184 column 7 plus RH009 column 1, and column 3 by RS184
		// column 6 plus RH009 column 2. Column 4 then gets a lower bound from column 3.
		calcolato = round( sePositivo( D( "RS18400700000001" ) + D("RH00900100000001")) );
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7449", d.getInf().CONFERMA);


		codiceCampo = "RS26100300000001";

		calcolato = round( sePositivo( D( "RS18400600000001" ) + D( "RH00900200000001" )));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7450", d.getInf().CONFERMA);

		codiceCampo = "RS26100400000001";

		calcolato = round( sePositivo( D( "RS26100300000001" ) ) );
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7451",  d.getInf().BLOCCANTE_NO_BP);


		codiceCampo = "RS26200100000001";

		// SEMPL and ORD repeat the two RS261 caps as locals. RS262 column 1 is capped by what
		// RS261 columns 2 and 3 did not use. For example, 15,000 + 25,000 - 10,000 - 20,000 =
		// 10,000.
		double SEMPL = D( "RS18400700000001" ) + D("RH00900100000001");
		double ORD = D( "RS18400600000001" ) + D("RH00900200000001");


		calcolato = round( sePositivo( SEMPL + ORD - D("RS26100200000001") - D("RS26100300000001")) );
		controllaMinoreUguale(usaWarning,  codiceCampo, "NP", calcolato, "7452", d.getInf().CONFERMA);


		codiceCampo = "RS26200200000001";

		calcolato = round( sePositivo( D( "RS26200100000001" )) );
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7453",  d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS00000500000001";

		// codiceCampo is set to column 5, but controllaCampiAlternativi receives its own list of
		// RS000 columns 1 to 5 with the module-1 suffix.
		controllaCampiAlternativi(false, "CB", "7454", d.getInf().BLOCCANTE_NO_BP, "00000001", "RS000001", "RS000002", 
				"RS000003", "RS000004", "RS000005");

		if ( checkPresente( S("RS26800100000001") )) {

			// Runs only when RS268 column 1, read through S, passes checkPresente; RS000 columns 2
			// to 5 are then passed to controllaAlmenoUnCampoPresente.
			controllaAlmenoUnCampoPresente(false, "CB", "7455", d.getInf().BLOCCANTE_NO_BP, "00000001", 
					"RS000002", "RS000003", "RS000004", "RS000005");

		}

		codiceCampo = "RS00000600000001";

		// RS000 column 6, RS000 column 7 and RS268 column 9 each go to absence when RS000 column 1
		// or either of the other two passes checkPresente.
		if ( checkPresente(L("RS00000100000001")) || checkPresente(L("RS00000700000001")) || 
			checkPresente(L("RS26800900000001")) ) {			

			controllaAssenza(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);

		} 

		codiceCampo = "RS00000700000001";

		if ( checkPresente(L("RS00000100000001")) || checkPresente(L("RS00000600000001"))  ||
			checkPresente(L("RS26800900000001")) ) {

			controllaAssenza(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);

		} 

		codiceCampo = "RS26800100000001";

		// When RS000 column 1 passes checkPresente, every RS268 column from 1 to 8 goes to
		// absence. Otherwise, a row with data requires columns 1, 2, 3, 5, 6 and 7; columns 4 and
		// 8 have no presence branch.
		if ( checkPresente(L("RS00000100000001")) )  {			

			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);

		} else if ( isPresenteDatoNelRigo("RS268", "00000001")) {

			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);

		} 

		codiceCampo = "RS26800200000001";

		if ( checkPresente(L("RS00000100000001")) ) {			

			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);

		} else if ( isPresenteDatoNelRigo("RS268", "00000001")) {

			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);

		} 	

		codiceCampo = "RS26800300000001";

		if ( checkPresente(L("RS00000100000001")) ) {			

			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);

		} else if ( isPresenteDatoNelRigo("RS268", "00000001")) {

			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);

		} 

		codiceCampo = "RS26800400000001";			

		if ( checkPresente(L("RS00000100000001")) ) {			

			controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);

		} 

		codiceCampo = "RS26800500000001";			

		if ( checkPresente(L("RS00000100000001")) ) {			

			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);

		} else if ( isPresenteDatoNelRigo("RS268", "00000001")) {

			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);

		} 

		codiceCampo = "RS26800600000001";			

		if ( checkPresente(L("RS00000100000001")) ) {			

			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);

		} else if ( isPresenteDatoNelRigo("RS268", "00000001")) {

			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);

		} 	


		codiceCampo = "RS26800700000001";			

		if ( checkPresente(L("RS00000100000001")) ) {			

			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);

		} else if ( isPresenteDatoNelRigo("RS268", "00000001")) {

			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);

		} 	

		codiceCampo = "RS26800800000001";			

		if ( checkPresente(L("RS00000100000001")) ) {			

			controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);

		} 	

		codiceCampo = "RS26800900000001";

		if ( checkPresente(L("RS00000100000001")) || 
			 checkPresente(L("RS00000600000001"))  ||
			 checkPresente(L("RS00000700000001"))  ) {

			controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);

		} 

		codiceCampo = "RS27000100000001";

		// Columns 1 and 2 are each required when the row has data or the other column passes
		// checkPresente.
		if ( isPresenteDatoNelRigo("RS270", "00000001") ||
			 checkPresente(D("RS27000200000001")) ) {

			controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		}	

		codiceCampo = "RS27000200000001";

		if ( isPresenteDatoNelRigo("RS270", "00000001") ||
			 checkPresente(D("RS27000100000001")) ) {

			controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		}	

		for (int m=1; m<=getNumMaxMod(); m++) {

			mod=Util.formNum(8,m);

			codiceCampo = "RS270006"+mod;

			// The condition always reads RS270 column 5 through the module-1 code, not through
			// mod, so for a given document it has the same outcome in every module.
			if ( checkAssente (D("RS27000500000001")) ) {			

				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);

			}		

			codiceCampo = "RS270007"+mod;

			if ( checkAssente (D("RS27000500000001")) ) {			

				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);

			}	

			codiceCampo = "RS270008"+mod;

			if ( checkAssente (D("RS27000500000001")) ) {			

				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);

			}	

			codiceCampo = "RS270009"+mod;

			if ( checkAssente (D("RS27000500000001")) ) {			

				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);

			}

		}	

		codiceCampo = "RS29000100000001";

		// RS290 columns 1 and 2 and RS292 columns 1 and 2 go to absence unconditionally, before
		// the RS293 cascade reads them.
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29000200000001";

		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29200100000001";

		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29200200000001";

		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29300200000001";

		// Same cascade shape as RS168, on RQ062 column 8: each RS293 column subtracts from the
		// matching RS292 column whatever part of RQ062 column 8 remains after the earlier RS292
		// columns.
		calcolato = round( sePositivo( D("RS29200200000001") - sePositivo( D( "RQ06200800000001")- D("RS29200100000001") 
				) ));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7456", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29300300000001";

		calcolato = round( sePositivo( D("RS29200300000001") - sePositivo(  D( "RQ06200800000001")- D("RS29200100000001") 
				- D("RS29200200000001")  )));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7457", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29300400000001";

		calcolato = round( sePositivo( D("RS29200400000001") - sePositivo( D( "RQ06200800000001") 
						- D("RS29200100000001") - D("RS29200200000001") - D("RS29200300000001") )));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7458", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29300500000001";

		// Same condition as RS168 column 3; the last step starts from RS290 column 5.
		if ( ( sum("RS092001")  + sum("RS095001") + sum("RS098001") ) > 0 || !isSoggettoOperativo() ) {

			calcolato = round( sePositivo( D("RS29000500000001") - sePositivo( D( "RQ06200800000001")- D("RS29200100000001") 
					- D("RS29200200000001") - D("RS29200300000001")- D("RS29200400000001") 
					)));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7459",  d.getInf().BLOCCANTE_NO_BP);

		} else {

			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS29400100000001";

		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29400200000001";

		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29500200000001";

		// Same cascade on RQ043 column 8 with RS294 columns 1 to 4 for the RS295 columns.
		calcolato = round( sePositivo( D("RS29400200000001") - sePositivo( D( "RQ04300800000001")
						- D("RS29400100000001") )));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7460",  d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29500300000001";

		calcolato = round( sePositivo( D("RS29400300000001") - sePositivo( D( "RQ04300800000001") 
						- D("RS29400100000001") - D("RS29400200000001")  )));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7461", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29500400000001";

		calcolato = round( sePositivo( D("RS29400400000001") - sePositivo( D( "RQ04300800000001") 
						- D("RS29400100000001") - D("RS29400200000001") - D("RS29400300000001") )));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7462",  d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29500500000001";

		// RS295 column 5 is computed only when B20 is above zero; there is no else, so otherwise
		// it gets no call.
		if (  D("B20") > 0 ) {

			calcolato = round( sePositivo( D("RS29000500000001") - sePositivo( D( "RQ04300800000001") 
							- D("RS29400100000001") - D("RS29400200000001") - D("RS29400300000001") 
							- D("RS29400400000001") )));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7463", d.getInf().BLOCCANTE_NO_BP);

		}  

		for (int m=1; m<=getNumMaxMod(); m++) {

			mod=Util.formNum(8,m);			

			codiceCampo = "RS420001"+mod;

			if (   isPresenteDatoNelRigo("RS420", mod) ) {

				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);

			}	

			// This else is reached even for rows without data, so column 1 then gets only the
			// upper-bound call. The equality branch needs both row data and a B63 that matches the
			// date literal.
			if ( isPresenteDatoNelRigo("RS420", mod)
				&& data1UgualeAData2(S("B63"), "31/12/2019"))  {

				calcolato = 2019;
				controllaUguaglianzaEIns(false, codiceCampo, "DA", calcolato, "7040", d.getInf().BLOCCANTE_NO_BP);	

			} else {

				calcolato = 2020;
				controllaMinoreUguale(false, codiceCampo, "DA", calcolato, "7041", d.getInf().BLOCCANTE_NO_BP);	

			}	

			codiceCampo = "RS420002"+mod;

			// Column 1 is read through L here. When present, column 2 is capped at 3,000.
			if ( checkPresente(L("RS420001"+mod)) )  {

				calcolato = (double)3000;
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7078", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS420003"+mod;

			// Column 3 is half of column 2, and column 5 below is a tenth of column 3. For
			// example, 3,000 gives 1,500 and then 150.
			calcolato = round( sePositivo( D("RS420002"+mod)  * 0.5  ));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7464", d.getInf().BLOCCANTE_NO_BP, true);

			codiceCampo = "RS420004"+mod;

			if  ( L("RS420001"+mod) ==2019
				  && data1MaggioreDiData2(S("B63"), "31/12/2019")){

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7381", d.getInf().BLOCCANTE_NO_BP, new int [] {1,2}); 
				
			} else if (  isPresenteDatoNelRigo("RS420", mod) &&
						 data1UgualeAData2(S("B63"), "31/12/2019")
					  || L("RS420001"+mod) == 2020 ) {  

				        // Entered when the row has data and B63 matches the date literal, or when
				        // column 1 equals 2020, since && binds tighter than ||. A 2019 row after
				        // the date literal was already taken by the branch above.
				        calcolato=(double)1;
				        controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7382", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS420005"+mod;

			calcolato=  round( sePositivo( D("RS420003"+mod) / (double)10)  );
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7465", d.getInf().BLOCCANTE_NO_BP, true);

			codiceCampo = "RS421001"+mod;

			if  (  isPresenteDatoNelRigo("RS421", mod)) {				

				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);

			}	


			if  ( isPresenteDatoNelRigo("RS421", mod) &&
				 data1UgualeAData2(S("B63"), "31/12/2019") ) {

				calcolato = 2019;
				controllaUguaglianzaEIns(false, codiceCampo, "DA", calcolato, "7040", d.getInf().BLOCCANTE_NO_BP);	

			} else {

				calcolato = 2020;
				controllaMinoreUguale(false, codiceCampo, "DA", calcolato, "7041", d.getInf().BLOCCANTE_NO_BP);	

			}	

			codiceCampo = "RS421003"+mod;

			// Column 3 is required when column 2 passes checkPresente and sent to absence
			// otherwise.
			if ( checkPresente(D("RS421002"+mod)) ) {  

				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);

			} else {

				controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS421004"+mod;

			calcolato=  round( sePositivo( D("RS421002"+mod) * 0.5) );
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7466", d.getInf().BLOCCANTE_NO_BP, true);

			codiceCampo = "RS421005"+mod;

			if ( L("RS421001"+mod) ==2019
					&& data1MaggioreDiData2(S("B63"), "31/12/2019")){

				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7381", d.getInf().BLOCCANTE_NO_BP, new int [] {1,2}); 

			} else if (  isPresenteDatoNelRigo("RS421", mod) &&
					data1UgualeAData2(S("B63"), "31/12/2019")
						|| L("RS421001"+mod) == 2020
					) {  

				calcolato=(double)1;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7382", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS421006"+mod;

			calcolato =   round(sePositivo( D("RS421004"+mod) / 10) );
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7467", d.getInf().BLOCCANTE_NO_BP, true);

		}	

		codiceCampo = "RS42200100000001";

		// Runs after the module loop: RS420 column 5 plus RS421 column 6, each summed by prefix
		// across modules.
		calcolato =  round( sePositivo(   sum("RS420005") + sum("RS421006") ) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7468",  d.getInf().BLOCCANTE_NO_BP);

		// Called last, after every RS check has set its own codiceCampo and calcolato.
		super.postliquida();

	}
}
