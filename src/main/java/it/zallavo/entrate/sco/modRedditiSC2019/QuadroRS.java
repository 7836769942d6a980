/*
 * Checks the RS fields of the document on top of the general RS rules inherited from
 * QuadroRSGenerale. The work happens in liquidaComponente. It settles calculated fields through
 * liquidaCalcolati, runs the parent's checks and resets the shared variables. It then walks the
 * form block by block and ends with postliquida. Each block sets the inherited codiceCampo to a
 * 16-character field code, often puts a bound or expected value into calcolato, and passes both to
 * a controlla method with either usaWarning or false and a constant read through d.getInf().
 * Blocks with several modules loop from 1 to getNumMaxMod, append an 8-digit suffix and reuse the
 * shared mod, riga, rigaI and SOGLIA values, and later blocks read fields that earlier blocks
 * check (RS113 column 004 before column 006), so the order of the blocks is part of the rules.
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRSGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** 
* <h3>QuadroRS function class.</h3>
* <p>This class "execute" calculation on the form.</p>
* <p>Has 3 main methods: "preliquidaComponente" to fix, "liquidaCalcolati" to calculate, and "liquidaComponente" to verify.</p>
*   
*/

public class QuadroRS extends QuadroRSGenerale {

	
	/** Standard Constructor. <br><br>
	* @param d		trace utility
	* @param doc		document suite form XML
	*/
	
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) { 
		
		// The flag is passed to the parent and also kept here. The checks below read it when they
		// choose between a warning and an error.
		super(d, doc, quadroDaLiquidare, usaWarning);	
		// Checks in liquidaComponente pass either usaWarning or a literal false as their first
		// argument. Only the ones that pass usaWarning, such as those on RS166 and RS173, change
		// with the value stored here.
		this.usaWarning=usaWarning;

	}
	
	
	
	/** 
	* Process which fix the interface. <br><br>
	*/
	
	@Override
	protected void preliquidaComponente() {

		// Only the parent's preliquidaComponente runs here, and this form adds nothing of its own
		// to that step.
		super.preliquidaComponente();
				
	}


	
	/** 
	* Process which calculate automatic fields. <br><br>
	*/	
	
	@Override
	protected void liquidaCalcolati() {
		
		// The parent's calculated fields are filled in first. The variables are then reset so that
		// this form's checks start from a clean state.
		super.liquidaCalcolati();
		// liquidaComponente calls this method first, so this reset runs before the parent's
		// checks. A second reset follows them there.
		inizializzaVariabili();

				
	}


	
	/** 
	* Process which execute controls and verify ⁄ calculate fields. <br><br>
	*/
	
	@Override
	protected void liquidaComponente() {

		
		// The calculated fields are settled before any check runs, so the checks below compare
		// against values that are already computed.
		liquidaCalcolati();
		
		// The parent's checks run between the two resets. They come after the calculated fields
		// and before any RS check of this class, so the rules below see the values those checks
		// leave.
		super.liquidaComponente();
		// Reset again after the parent's checks, so that no value the parent left behind reaches
		// the checks of this form.
		inizializzaVariabili();


		// RS04400100000001
		codiceCampo = "RS04400100000001";
		
		// Allowed only when the RF value is not positive and RS045 column 001 is empty. The two
		// rows exclude each other. The cap is the absolute RF amount, so -3000 gives 3000.
		if (!(D("RF10500100000001")>0) && !(checkPresente(D("RS04500100000001")))) {
			// For an RF105 value of exactly 0 the test !(0 > 0) holds and the cap is 0. A positive
			// RF105 skips this branch altogether.
			calcolato = round(sePositivo(abs(D("RF10500100000001"))));
			// This bound passes usaWarning and CONFERMA. The lower bounds on columns 005 to 008
			// below pass false and BLOCCANTE_NO_BP instead.
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7312", d.getInf().CONFERMA);
		} else {
			// When RF105 is positive, or RS045 column 001 already holds a value, RS044 column 001
			// must stay empty.
			controllaAssenza(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		
		// RS04400400000001
		codiceCampo = "RS04400400000001";

		// Column 004 is cleared when B20 is absent.
		if (checkAssente(L("B20"))) {
			// There is no else branch. With B20 present, column 004 is not checked here and only
			// serves as the lower bound for column 008 further down.
			controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP); 
		}

		
		// RS04400500000001
		codiceCampo = "RS04400500000001";
		
		// Column 005 must be at least column 001. For example, 001 = 2000 requires 005 of 2000 or
		// more.
		calcolato = round(sePositivo(D("RS04400100000001")));
		controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7313", d.getInf().BLOCCANTE_NO_BP);
		
		
		// RS04400600000001
		codiceCampo = "RS04400600000001";
		
		// This is the same pairing as for column 005: 006 must reach 002 and, next, 007 must reach
		// 003. For example, 002 = 1500 requires 006 of 1500 or more.
		calcolato = round(sePositivo(D("RS04400200000001")));
		controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7314", d.getInf().BLOCCANTE_NO_BP);
		
		
		// RS04400700000001
		codiceCampo = "RS04400700000001";
		
		calcolato = round(sePositivo(D("RS04400300000001")));
		controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7315", d.getInf().BLOCCANTE_NO_BP);
		
		
		// RS04400800000001
		codiceCampo = "RS04400800000001";

		// Column 008 follows the B20 rule set for column 004. With B20 present it must reach 004,
		// and without B20 it is cleared, just as 004 is.
		if (checkPresente(L("B20"))) {
			calcolato = round(sePositivo(D("RS04400400000001")));
			controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7316", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		

		// RS04500100000001
		codiceCampo = "RS04500100000001";
		
		// Mirrors the rule for RS044, with the roles of the two rows swapped.
		if (!(D("RF10500100000001")>0) && !(checkPresente(D("RS04400100000001")))) {
			// For example, with RF105 at -5000 and RS044 column 001 empty, RS045 column 001 may
			// hold up to 5000. Once RS044 001 has a value, this branch is skipped.
			calcolato = round(sePositivo(abs(D("RF10500100000001"))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7312", d.getInf().CONFERMA);
		} else {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
		}


		// RS04500400000001
		codiceCampo = "RS04500400000001";

		// Column 004 of RS045 is cleared without B20, as is the same column of RS044.
		if (checkAssente(L("B20"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		
		// RS04500500000001
		codiceCampo = "RS04500500000001";
		
		// The RS045 lower bounds pair 001 with 005, 002 with 006 and 003 with 007 exactly as for
		// RS044, but they pass CONFERMA rather than BLOCCANTE_NO_BP.
		calcolato = round(sePositivo(D("RS04500100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7317", d.getInf().CONFERMA);
		
		
		// RS04500600000001
		codiceCampo = "RS04500600000001";
		
		calcolato = round(sePositivo(D("RS04500200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7318", d.getInf().CONFERMA);
		
		
		// RS04500700000001
		codiceCampo = "RS04500700000001";
		
		calcolato = round(sePositivo(D("RS04500300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7319", d.getInf().CONFERMA);
		
		
		// RS04500800000001
		codiceCampo = "RS04500800000001";

		// As for RS044, column 008 must reach column 004 only when B20 is present. Without B20 it
		// is cleared.
		if (checkPresente(L("B20"))) {
			calcolato = round(sePositivo(D("RS04500400000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7320", d.getInf().CONFERMA);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		
		// RS04500900000001
		codiceCampo = "RS04500900000001";
		
		// Cleared when either B18 or B19 is present.
		if (checkPresente(L("B18")) || checkPresente(L("B19"))) {
			controllaAssenzaEIns(false,codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
		}

		
		// RS04501000000001
		codiceCampo = "RS04501000000001";
		
		// Column 009 is read after the B18 and B19 test above. Whenever it holds a value, column
		// 010 becomes required.
		if (checkPresente(L("RS04500900000001"))) {
			controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
		}
		
		
		// RS05400200000001
		codiceCampo = "RS05400200000001";
		
		// Column 002 of RS054 must equal RS052 minus RS053, floored at zero. For example, 800 -
		// 300 gives 500.
		calcolato = round(sePositivo(D("RS05200200000001") - D("RS05300200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7321",d.getInf().CONFERMA);
		
		
		// RS06600200000001
		codiceCampo = "RS06600200000001";
		
		// This is the same rule as RS054, on rows 064 to 066. Column 002 equals RS064 minus RS065,
		// floored at zero, so 500 - 700 gives 0 rather than -200.
		calcolato = round(sePositivo(D("RS06400200000001") - D("RS06500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7322", d.getInf().CONFERMA);
		
		
		// RS06700200000001
		codiceCampo = "RS06700200000001";
		
		// Upper bound of 0.5% of RS069. For example, 200000 gives 1000. The next check uses 5%, so
		// the same value gives 10000.
		calcolato = round(D("RS06900200000001") * 0.005);
		controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "7323",d.getInf().CONFERMA);
		
		
		// RS06800200000001
		codiceCampo = "RS06800200000001";
		
		// These two percentage bounds are not passed through sePositivo, so a negative RS069 gives
		// a negative bound.
		calcolato = round(D("RS06900200000001") * 0.05);
		controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "7324", d.getInf().CONFERMA);
		
		
		// Holds the module suffix of 8 characters. Module 1 gives "00000001", which the fixed
		// codes in this method use. A full field code is "RS", then 3 digits for the row, 3 for
		// the column, then this suffix.
		String mod=null;

		//RS070/1/2
		for (int m=1;m<=getNumMaxMod();m++) {	
			// getNumMaxMod is read again on each test of the loop condition. When it returns 0,
			// the body never runs and no module of rows 70 to 72 is checked.
			mod = Util.formNum(8,m);
			
			//-----------------------------------------------
			//RS070001
			//-----------------------------------------------
			
			codiceCampo = new StringBuilder("RS070001").append(mod).toString();
			// A column that must be filled is required only when some data is present in that row
			// of the same module. Empty rows are skipped.
			if (isPresenteDatoNelRigo("RS070", mod)) {			
				// Only column 001 of each of rows 70, 71 and 72 is made required. The other
				// columns of those rows get no check in this method.
				controllaPresenza(false, codiceCampo, "N2", d.getInf().CONFERMA);
			}
			

			//-----------------------------------------------
			//RS071001
			//-----------------------------------------------
			
			codiceCampo = new StringBuilder("RS071001").append(mod).toString();
			if (isPresenteDatoNelRigo("RS071", mod)) {			
				controllaPresenza(false, codiceCampo, "N2", d.getInf().CONFERMA);
			}


			//-----------------------------------------------
			//RS072001
			//-----------------------------------------------
			
			codiceCampo = new StringBuilder("RS072001").append(mod).toString();
			if (isPresenteDatoNelRigo("RS072", mod)) {			
				controllaPresenza(false, codiceCampo, "N2", d.getInf().CONFERMA);
			}
			
		}

		
		//RS075/6
		for (int m=1;m<=getNumMaxMod();m++) {	
			// A second pass over the modules handles rows 75 and 76. rigaI and riga are shared
			// fields, so each nested loop sets them before use.
			mod = Util.formNum(8,m);
			// Rows 75 and 76 get the same rules. The row number from the loop is turned into its
			// 3-digit text before the codes are built.
			for (rigaI=75;rigaI<=76;rigaI++) { //I From 75 To 76
				riga=getRiga(rigaI);

	
				//-----------------------------------------------
				//RS075/6002
				//-----------------------------------------------
				
				codiceCampo = new StringBuilder("RS").append(riga).append("002").append(mod).toString();
				// isPresenteDatoNelRigo receives the 5-character row prefix and the module suffix
				// separately, here RS075 or RS076 with the current suffix.
				if (isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod)) {	
					controllaPresenza(false, codiceCampo, "CF", d.getInf().CONFERMA);
				}
				
								
				//-----------------------------------------------
				//RS075/6003
				//-----------------------------------------------
				
				codiceCampo = new StringBuilder("RS").append(riga).append("003").append(mod).toString();
				// Column 003 is required under the same condition as column 002, which is any data
				// in that row and module, but it passes AN in place of CF.
				if (isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod)) {	
					controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);
				}
				
				
				//-----------------------------------------------
				//RS075/6005
				//-----------------------------------------------
				
				codiceCampo = new StringBuilder("RS").append(riga).append("005").append(mod).toString();
				// When column 001 of the row holds 1 or 2, column 005 must be empty and is
				// cleared.
				if (range(D(new StringBuilder("RS").append(riga).append("001").append(mod).toString()),1,2)) {
					// Column 001 selects which group is cleared. A value of 1 or 2 clears 005, and
					// 3 or 4 clears 006 to 010. Any other value, such as 5, triggers none of these
					// clears.
					controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				
				
				//-----------------------------------------------
				//RS075/6006
				//-----------------------------------------------
				
				codiceCampo = new StringBuilder("RS").append(riga).append("006").append(mod).toString();
				// When column 001 holds 3 or 4, the amount columns are cleared. They are also
				// checked against the bounds computed below.
				if (range(D(new StringBuilder("RS").append(riga).append("001").append(mod).toString()),3,4)) {
					controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				

				//-----------------------------------------------
				//RS075/6007
				//-----------------------------------------------

				codiceCampo = new StringBuilder("RS").append(riga).append("007").append(mod).toString();
				if (range(D(new StringBuilder("RS").append(riga).append("001").append(mod).toString()),3,4)) {
					controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				

				//-----------------------------------------------
				//RS075/6008
				//-----------------------------------------------
				
				codiceCampo = new StringBuilder("RS").append(riga).append("008").append(mod).toString();
				if (range(D(new StringBuilder("RS").append(riga).append("001").append(mod).toString()),3,4)) {
					controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				// The code is set again because the bound check is separate from the clearing
				// check above.
				codiceCampo = new StringBuilder("RS").append(riga).append("008").append(mod).toString();
				// The bound on 008 runs whatever column 001 holds. For example, 006 = 1000 allows
				// 008 up to 1000.
				calcolato = round(sePositivo(D(new StringBuilder("RS").append(riga).append("006").append(mod).toString())));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7325", d.getInf().CONFERMA);
				

				//-----------------------------------------------
				//RS075/6009
				//-----------------------------------------------
				
				codiceCampo = new StringBuilder("RS").append(riga).append("009").append(mod).toString();
				if (range(D(new StringBuilder("RS").append(riga).append("001").append(mod).toString()),3,4)) {
					controllaAssenzaEIns(false ,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = new StringBuilder("RS").append(riga).append("009").append(mod).toString();
				// Column 009 may not exceed 006 + 007 - 008, floored at zero. For example, 1000 +
				// 200 - 300 gives 900.
				calcolato = round(sePositivo(D(new StringBuilder("RS").append(riga).append("006").append(mod).toString())+
						D(new StringBuilder("RS").append(riga).append("007").append(mod).toString())-
						D(new StringBuilder("RS").append(riga).append("008").append(mod).toString())));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7326", d.getInf().CONFERMA);
				

				//-----------------------------------------------
				//RS075/6010
				//-----------------------------------------------
				
				codiceCampo = new StringBuilder("RS").append(riga).append("010").append(mod).toString();
				if (range(D(new StringBuilder("RS").append(riga).append("001").append(mod).toString()),3,4)) {
					controllaAssenzaEIns(false ,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);				}

				// Column 010 is handled after 009 because its expected value subtracts 009, which
				// has just been bounded above.
				codiceCampo = new StringBuilder("RS").append(riga).append("010").append(mod).toString();
				// Column 010 must equal the balance left after 009. For example, 1000 + 200 - 300
				// - 500 gives 400.
				calcolato = round(sePositivo(D(new StringBuilder("RS").append(riga).append("006").append(mod).toString())+
						D(new StringBuilder("RS").append(riga).append("007").append(mod).toString())-
						D(new StringBuilder("RS").append(riga).append("008").append(mod).toString())-
						D(new StringBuilder("RS").append(riga).append("009").append(mod).toString())));
				// When 009 reaches its bound, 010 is 0. For example, 1000 + 200 - 300 lets 009
				// reach 900, which leaves 0 for 010.
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7327", d.getInf().CONFERMA);
				
			}
		}
		
		
		//RS077/8
		for (rigaI=77;rigaI<=78;rigaI++) { //I From 77 To 78
			// Rows 77 and 78 use the fixed suffix "00000001", so only module 1 is checked. This
			// loop sits outside every module loop.
			riga=getRiga(rigaI);


			//-----------------------------------------------
			//RS077/8001
			//-----------------------------------------------
			
			codiceCampo = new StringBuilder("RS").append(riga).append("001").append("00000001").toString();
			// Columns 001 and 002 of rows 77 and 78 require each other. When one is filled, the
			// other must be too.
			if (checkPresente(D(new StringBuilder("RS").append(riga).append("002").append("00000001").toString()))) {			
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}

			
			//-----------------------------------------------
			//RS077/8002
			//-----------------------------------------------
			
			codiceCampo = new StringBuilder("RS").append(riga).append("002").append("00000001").toString();
			if (checkPresente(D(new StringBuilder("RS").append(riga).append("001").append("00000001").toString()))) {			
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}
			
			
			//-----------------------------------------------
			//RS077/8003
			//-----------------------------------------------
			
			codiceCampo = new StringBuilder("RS").append(riga).append("003").append("00000001").toString();
			// Columns 003 and 004 form a second pair with the same rule as 001 and 002: a value in
			// either one makes the other required.
			if (checkPresente(D(new StringBuilder("RS").append(riga).append("004").append("00000001").toString()))) {			
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}

			
			//-----------------------------------------------
			//RS077/8004
			//-----------------------------------------------
			
			codiceCampo = new StringBuilder("RS").append(riga).append("004").append("00000001").toString();
			if (checkPresente(D(new StringBuilder("RS").append(riga).append("003").append("00000001").toString()))) {			
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}


		}
		
		
		//RS079
		codiceCampo = "RS07900200000001";
		
		// The limit applies only when RS079 column 001 is positive. Otherwise column 002 is not
		// bounded here.
		if (D("RS07900100000001")>0) {
			// For example, 001 = 4000 allows 002 up to 4000. A value of 0 or less in 001 skips the
			// bound.
			calcolato = round(sePositivo(D("RS07900100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7328",d.getInf().BLOCCANTE_NO_BP);
		}

		
		//RS080/1/2/3/4/5/6/7
		for (int m=1;m<=getNumMaxMod();m++) {	
			mod = Util.formNum(8,m);
			// Rows 80 to 82 share this inner loop. Rows 81 to 87 get further rules, written out
			// row by row, after it inside the same module loop.
			for (rigaI=80;rigaI<=82;rigaI++) { //I From 80 To 82
				riga=getRiga(rigaI);
			
				
				//-----------------------------------------------
				//RS080/1/2001
				//-----------------------------------------------
	
				codiceCampo = new StringBuilder("RS").append(riga).append("001").append(mod).toString();
				// Any data in the row and module makes the year column 001 required.
				if (isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod)) {
					controllaPresenza(false,codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}

				// When the date field B63 equals 31/12/2018, the year column may not hold 2019.
				if (data1UgualeAData2(S("B63"), "31/12/2018")) {
					// This date test does not depend on whether the row holds data. It runs for
					// each of rows 80 to 82 in each module.
					calcolato = 2019;
					controllaCampoDiversoDa(false,codiceCampo,"DA",calcolato,"7029",d.getInf().BLOCCANTE_NO_BP);
				}
				
				//-----------------------------------------------
				//RS080/1/2004
				//-----------------------------------------------
	
				codiceCampo = new StringBuilder("RS").append(riga).append("004").append(mod).toString();
				if (isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod)) {
					controllaPresenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				// Column 004 is bounded by 003 only when 003 is present. For example, 003 = 20000
				// allows 004 up to 20000.
				if (checkPresente(D(new StringBuilder("RS").append(riga).append("003").append(mod).toString()))) {			
					calcolato = round(sePositivo(D(new StringBuilder("RS").append(riga).append("003").append(mod).toString())));
					controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7329", d.getInf().BLOCCANTE_NO_BP);
				}


				//-----------------------------------------------
				//RS080/1/2006
				//-----------------------------------------------
	
				codiceCampo = new StringBuilder("RS").append(riga).append("006").append(mod).toString();
				if (isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod)) {
					// Column 006 must equal 10 in every row and module that holds data. It is the
					// divisor used for column 008 below, so 008 comes out as one tenth of 005.
					calcolato = 10;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7166", d.getInf().BLOCCANTE_NO_BP);
				}
				
				
				//-----------------------------------------------
				//RS080/1/2007
				//-----------------------------------------------
	
				codiceCampo = new StringBuilder("RS").append(riga).append("007").append(mod).toString();
				if (isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod)) {

					// Each year in column 007 maps to a fixed count, which falls by one for each
					// later year: 2011 gives 8 and 2018 gives 1. When B63 is after 31/12/2018, the
					// count may also be one higher, so 2011 accepts 8 or 9.
					if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2011 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
						// Each year has two branches, with the later-date case first. If B63 is
						// not after 31/12/2018, control falls to the next branch, which demands
						// the exact count. For example, 2014 with a later B63 accepts 5 or 6, and
						// otherwise only 5.
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7330", d.getInf().BLOCCANTE_NO_BP, new int[] {8,9});
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2011) {
						calcolato = 8;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7165", d.getInf().BLOCCANTE_NO_BP);
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2012 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7331", d.getInf().BLOCCANTE_NO_BP, new int[] {7,8});
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2012) {
						calcolato = 7;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7332", d.getInf().BLOCCANTE_NO_BP);
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2013 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7333", d.getInf().BLOCCANTE_NO_BP, new int[] {6,7});
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2013) {
						calcolato = 6;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7334", d.getInf().BLOCCANTE_NO_BP);
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2014 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7335", d.getInf().BLOCCANTE_NO_BP, new int[] {5,6});
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2014) {
						calcolato = 5;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7336", d.getInf().BLOCCANTE_NO_BP);
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2015 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7337", d.getInf().BLOCCANTE_NO_BP, new int[] {4,5});
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2015) {
						calcolato = 4;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7338", d.getInf().BLOCCANTE_NO_BP);
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2016 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7339", d.getInf().BLOCCANTE_NO_BP, new int[] {3,4});
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2016) {
						calcolato = 3;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7340", d.getInf().BLOCCANTE_NO_BP);
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2017 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7341", d.getInf().BLOCCANTE_NO_BP, new int[] {2,3});
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2017) {
						calcolato = 2;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7342", d.getInf().BLOCCANTE_NO_BP);
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2018 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7343", d.getInf().BLOCCANTE_NO_BP, new int[] {1,2});
					} else if (L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2018 || L(new StringBuilder("RS").append(riga).append("001").append(mod).toString())==2019) {
						// 2019 shares the count of 1 with 2018 but has no later-date branch. A
						// year before 2011 or after 2019 matches no branch, and column 007 is then
						// not checked.
						calcolato = 1;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7344", d.getInf().BLOCCANTE_NO_BP);
					}

				}
				
				
				//-----------------------------------------------
				//RS080/1/2008
				//-----------------------------------------------
	
				codiceCampo = new StringBuilder("RS").append(riga).append("008").append(mod).toString();
				// Column 008 follows from 005 and 006 in the same row and module. Without 006 it
				// is not checked at all.
				if (checkPresente(D(new StringBuilder("RS").append(riga).append("006").append(mod).toString()))) {
					// Column 008 is column 005 divided by column 006. It is computed only when 006
					// is present. For example, 5000 / 10 gives 500.
					calcolato = round(sePositivo(D(new StringBuilder("RS").append(riga).append("005").append(mod).toString()) / D(new StringBuilder("RS").append(riga).append("006").append(mod).toString())));
					// The trailing true is passed on checks whose expected value comes from a
					// product or a quotient, as here. Its effect lies in controllaUguaglianzaEIns.
					controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7345", d.getInf().BLOCCANTE_NO_BP, true);
				}

			}
			
			
			//-----------------------------------------------
			//RS081002
			//-----------------------------------------------

			codiceCampo = "RS081002"+mod;
			// Which codes are allowed in column 002 depends on the year in column 001. Other years
			// require 002 to be empty.
			if (L("RS081001"+mod)==2017) {
				// For example, a 2017 row may use 0, 2 or 3 in column 002. A 2016 row goes to the
				// else branch and must leave it empty.
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP, new int[] {0,2,3});
			} else if (L("RS081001"+mod)>=2018) {
				// From 2018 on, code 4 is also allowed. 2013 is the only year before 2017 whose
				// column 002 may hold a code, and then only 0 or 1.
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP, new int[] {0,2,3,4});
			} else if (L("RS081001"+mod)==2013) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] {0,1});
			} else {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			//-----------------------------------------------
			//RS081005
			//-----------------------------------------------

			codiceCampo = "RS081005"+mod;
			// The threshold starts at 60000. When column 003 is present, it is scaled by 004/003.
			// For example, with 004 = 50000 and 003 = 100000 the threshold is 30000.
			SOGLIA = 60000;
			if(checkPresente(D("RS081003"+mod))) {
				// When 004 equals 003, the threshold stays at 60000, and a ratio above 1 raises
				// it. For example, 004 = 120000 with 003 = 100000 gives 72000.
				SOGLIA = 60000*(D("RS081004"+mod)/(D("RS081003"+mod)));
			}

			// The branches are tried in order, so the first case that matches sets the rate.
			// Before 2014 with no code the rate is 55%. From 2018 with no code it is 50%. Other
			// listed cases use 65%. Each result is capped at the threshold.
			if (L("RS081001"+mod)<2014 && checkAssente(D("RS081002"+mod))&& isPresenteDatoNelRigo("RS081", mod)) {
				// For example, 004 = 80000 at 55% gives 44000. This is then capped at the
				// threshold, so 30000 if that is the threshold.
				calcolato = round(sePositivo(min(D("RS081004"+mod)*0.55,SOGLIA)));
				// Only the branch for years before 2014 also needs the row to hold data. The other
				// branches of this chain have no such test.
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7346", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (L("RS081001"+mod)>=2018&&checkAssente(D("RS081002"+mod))) {
				// For example, a 2019 row with no code and 004 = 80000 gives 40000, which is
				// within a 60000 threshold.
				calcolato = round(sePositivo(min(D("RS081004"+mod)*0.50,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7346", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (L("RS081001"+mod)>=2018&&D("RS081002"+mod)==4) {
				// Code 4 is tested only from 2018 on. For example, 004 = 80000 at 65% gives 52000,
				// which is within a 60000 threshold.
				calcolato = round(sePositivo(min(D("RS081004"+mod)*0.65,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7346", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (L("RS081001"+mod)>=2014 && L("RS081001"+mod)<2018&&checkAssente(D("RS081002"+mod))) {
				// Years 2014 to 2017 with no code use 65%. For example, 004 = 100000 gives 65000,
				// which a 60000 threshold then caps to 60000.
				calcolato = round(sePositivo(min(D("RS081004"+mod)*0.65,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7346", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (D("RS081002"+mod)==1) {
				// Code 1 reaches this branch for any year, because each earlier branch needs
				// either an empty code or code 4.
				calcolato = round(sePositivo(min(D("RS081004"+mod)*0.65,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7346", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (D("RS081002"+mod)==2) {
				// Codes 2 and 3 set only an upper bound at 70% or 75%, with no threshold cap. For
				// example, 75% of 80000 gives 60000.
				calcolato = round(sePositivo(D("RS081004"+mod)*0.7));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7346", d.getInf().BLOCCANTE_NO_BP);
			}
			else if (D("RS081002"+mod)==3) {
				// For example, code 3 with 004 = 40000 allows 005 up to 30000.
				calcolato = round(sePositivo(D("RS081004"+mod)*0.75));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7346", d.getInf().BLOCCANTE_NO_BP);
			}

			//-----------------------------------------------
			//RS081008
			//-----------------------------------------------

			codiceCampo = "RS081008"+mod;
			if (checkPresente(D("RS081006"+mod))) {
				// For example, 005 = 30000 with 006 = 10 gives 3000.
				calcolato = round(sePositivo(D("RS081005"+mod)/D("RS081006"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7347", d.getInf().BLOCCANTE_NO_BP, true);
			}

			
			//-----------------------------------------------
			//RS082002
			//-----------------------------------------------

			codiceCampo = "RS082002"+mod;
			// Row 82 allows 0, 2 and 3 for 2017 and every later year. It has no code 4, which row
			// 81 allows from 2018.
			if (L("RS082001"+mod)>=2017) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP, new int[] {0,2,3});
			} else if (L("RS082001"+mod)==2013) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] {0,1});
			} else {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}			

			//-----------------------------------------------
			//RS082005
			//-----------------------------------------------

			codiceCampo = "RS082005"+mod;
			// SOGLIA is a shared field, so it is set again here. Otherwise the threshold worked
			// out for row 81 would carry into row 82.
			SOGLIA=60000;
			if(checkPresente(D("RS082003"+mod))) {
				SOGLIA = 60000*(D("RS082004"+mod)/(D("RS082003"+mod)));
			}
			
			// These tests are separate ifs, not one chain. More than one check can run for the
			// same field, and the last chain here starts on its own.
			if (L("RS082001"+mod)<2014 && checkAssente(D("RS082002"+mod))&& isPresenteDatoNelRigo("RS082", mod) ) {
				calcolato = round(sePositivo(min(D("RS082004"+mod)*0.55,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7348", d.getInf().BLOCCANTE_NO_BP, true);
			}
			// Code 1 before 2014 gives 65%, capped at the threshold. For example, 004 = 40000
			// gives 26000 under a 60000 threshold.
			if (L("RS082001"+mod)<2014 && D("RS082002"+mod)==1) {
				calcolato = round(sePositivo(min(D("RS082004"+mod)*0.65,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7348", d.getInf().BLOCCANTE_NO_BP, true);
			}
			// This chain runs after the two ifs above. With 2014 or later and no code it computes
			// 65%. Otherwise codes 2 and 3 bound 005 at 70% and 75% for any year.
			if(L("RS082001"+mod)>=2014&&checkAssente(D("RS082002"+mod))) {
				calcolato = round(sePositivo(min(D("RS082004"+mod)*0.65,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7348", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS082002"+mod)==2) {
				calcolato = round(sePositivo(D("RS082004"+mod)*0.7));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7348", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS082002"+mod)==3) {
				calcolato = round(sePositivo(D("RS082004"+mod)*0.75));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7348", d.getInf().BLOCCANTE_NO_BP);
			}

			//-----------------------------------------------
			//RS082008
			//-----------------------------------------------

			codiceCampo = "RS082008"+mod;
			if (checkPresente(D("RS082006"+mod))) {
				// For example, 005 = 26000 with 006 = 10 gives 2600.
				calcolato = round(sePositivo(D("RS082005"+mod)/D("RS082006"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7349", d.getInf().BLOCCANTE_NO_BP, true);
			}

			
			//-----------------------------------------------
			//RS083001
			//-----------------------------------------------

			codiceCampo="RS083001"+mod;	

			// Row 83 repeats the row-81 layout, with a 30000 base threshold in place of 60000.
			if (isPresenteDatoNelRigo("RS083", mod)) {
				controllaPresenza(false,codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			
			if (data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2019;
				controllaCampoDiversoDa(false,codiceCampo,"DA",calcolato,"7029",d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS083002
			//-----------------------------------------------
			codiceCampo="RS083002"+mod;	

			// The tests come in a different order from row 81, but the sets are the same. 2017
			// gives 0, 2 and 3, 2013 gives 0 and 1, 2018 on adds 4, and any other year clears 002.
			if (L("RS083001"+mod)==2017) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP, new int[] {0,2,3});
			} else if (L("RS083001"+mod)==2013) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] {0,1});
			} else if (L("RS083001"+mod)>=2018) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP, new int[] {0,2,3,4});
			} else {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
				

			//-----------------------------------------------
			//RS083004
			//-----------------------------------------------
			codiceCampo="RS083004"+mod;	

			if (isPresenteDatoNelRigo("RS083", mod)) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
						
			// As in rows 80 to 82, a present 003 caps 004. For example, 003 = 15000 allows 004 up
			// to 15000.
			if (checkPresente(D("RS083003"+mod))) {
				calcolato = round(sePositivo(D("RS083003"+mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7350", d.getInf().BLOCCANTE_NO_BP);
			}
			
			
			//-----------------------------------------------
			//RS083005
			//-----------------------------------------------
			codiceCampo="RS083005"+mod;	

			// This row uses a base threshold of 30000 instead of 60000. The same 004/003 scaling
			// applies.
			SOGLIA = 30000;
			// For example, 004 = 50000 with 003 = 100000 gives a threshold of 15000.
			if(checkPresente(D("RS083003"+mod))) {
				SOGLIA = 30000*(D("RS083004"+mod)/(D("RS083003"+mod)));
			}

			// Unlike row 81, code 1 counts only before 2014 here. Code 4 from 2018 is tested
			// before the empty-code case of the same years.
			if (L("RS083001"+mod)<2014 && checkAssente(D("RS083002"+mod))&& isPresenteDatoNelRigo("RS083", mod)) {
				calcolato = round(sePositivo(min(D("RS083004"+mod)*0.55,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7351", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (L("RS083001"+mod)<2014&&D("RS083002"+mod)==1) {
				// For example, a 2012 row with code 1 and 004 = 40000 gives 26000. That is below a
				// 30000 threshold, so 26000 stands.
				calcolato = round(sePositivo(min(D("RS083004"+mod)*0.65,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7351", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (L("RS083001"+mod)>=2014&&L("RS083001"+mod)<2018&&checkAssente(D("RS083002"+mod))) {
				calcolato = round(sePositivo(min(D("RS083004"+mod)*0.65,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7351", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (L("RS083001"+mod)>=2018&&D("RS083002"+mod)==4) {
				calcolato = round(sePositivo(min(D("RS083004"+mod)*0.65,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7351", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (L("RS083001"+mod)>=2018&&checkAssente(D("RS083002"+mod))) {
				// For example, a 2018 row with no code and 004 = 40000 gives 20000, which is
				// within a 30000 threshold.
				calcolato = round(sePositivo(min(D("RS083004"+mod)*0.50,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7351", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (D("RS083002"+mod)==2) {
				calcolato = round(sePositivo(D("RS083004"+mod)*0.7));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7351", d.getInf().BLOCCANTE_NO_BP);
			}
			else if (D("RS083002"+mod)==3) {
				calcolato = round(sePositivo(D("RS083004"+mod)*0.75));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7351", d.getInf().BLOCCANTE_NO_BP);
			}


			//-----------------------------------------------
			//RS083006
			//-----------------------------------------------
			codiceCampo="RS083006"+mod;

			if (isPresenteDatoNelRigo("RS083", mod)) {
				// As in rows 80 to 82, column 006 must equal 10 whenever the row holds data.
				calcolato = 10;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7166", d.getInf().BLOCCANTE_NO_BP);
			}


			//-----------------------------------------------
			//RS083007
			//-----------------------------------------------
			codiceCampo = "RS083007"+mod;

			if(isPresenteDatoNelRigo("RS083", mod)) {
				// This year table matches the one for rows 80 to 82. It covers 2011 to 2019, with
				// the later-date case first for each year.
				if (L("RS083001"+mod)==2011 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7330", d.getInf().BLOCCANTE_NO_BP, new int[] {8,9});
				} else if (L("RS083001"+mod)==2011) {
					calcolato = 8;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7165", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS083001"+mod)==2012 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7331", d.getInf().BLOCCANTE_NO_BP, new int[] {7,8});
				} else if (L("RS083001"+mod)==2012) {
					calcolato = 7;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7332", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS083001"+mod)==2013 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7333", d.getInf().BLOCCANTE_NO_BP, new int[] {6,7});
				} else if (L("RS083001"+mod)==2013) {
					calcolato = 6;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7334", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS083001"+mod)==2014 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7335", d.getInf().BLOCCANTE_NO_BP, new int[] {5,6});
				} else if (L("RS083001"+mod)==2014) {
					calcolato = 5;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7336", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS083001"+mod)==2015 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7337", d.getInf().BLOCCANTE_NO_BP, new int[] {4,5});
				} else if (L("RS083001"+mod)==2015) {
					calcolato = 4;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7338", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS083001"+mod)==2016 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7339", d.getInf().BLOCCANTE_NO_BP, new int[] {3,4});
				} else if (L("RS083001"+mod)==2016) {
					calcolato = 3;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7340", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS083001"+mod)==2017 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7341", d.getInf().BLOCCANTE_NO_BP, new int[] {2,3});
				} else if (L("RS083001"+mod)==2017) {
					calcolato = 2;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7342", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS083001"+mod)==2018 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7343", d.getInf().BLOCCANTE_NO_BP, new int[] {1,2});
				} else if (L("RS083001"+mod)==2018 || L("RS083001"+mod)==2019) {
					calcolato = 1;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7344", d.getInf().BLOCCANTE_NO_BP);
				}
			}

			//-----------------------------------------------
			//RS083008
			//-----------------------------------------------
			codiceCampo = "RS083008"+mod;

			if (checkPresente(D("RS083006"+mod))) {
				// For example, 005 = 20000 with 006 = 10 gives 2000.
				calcolato = round(sePositivo(D("RS083005"+mod)/D("RS083006"+mod)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7352", d.getInf().BLOCCANTE_NO_BP, true);
			}

			
			//-----------------------------------------------
			//RS084001
			//-----------------------------------------------
			codiceCampo = "RS084001"+mod;


			// Row 84 follows row 82 on codes: 2017 and later allow 0, 2 and 3, with no code 4. Its
			// base threshold is 30000, like row 83.
			if (isPresenteDatoNelRigo("RS084", mod)) {
				controllaPresenza(false,codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			
			if (data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2019;
				controllaCampoDiversoDa(false, codiceCampo, "DA",calcolato,"7029",d.getInf().BLOCCANTE_NO_BP);
			}

			
			//-----------------------------------------------
			//RS084002
			//-----------------------------------------------
			codiceCampo = "RS084002"+mod;

			if (L("RS084001"+mod)>=2017) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP, new int[] {0,2,3});
			} else if (L("RS084001"+mod)==2013) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] {0,1});
			} else {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			

			//-----------------------------------------------
			//RS084004
			//-----------------------------------------------
			codiceCampo="RS084004"+mod;

			if (isPresenteDatoNelRigo("RS084", mod)) {
				controllaPresenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
					
			if (checkPresente(D("RS084003"+mod))) {
				calcolato = round(sePositivo(D("RS084003"+mod)));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7353", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS084005
			//-----------------------------------------------
			codiceCampo="RS084005"+mod;

			SOGLIA = 30000;
			if(checkPresente(D("RS084003"+mod))) {
				SOGLIA = 30000*(D("RS084004"+mod)/(D("RS084003"+mod)));
			}
			
			// There are two chains again. The first covers years before 2014 with no code or with
			// code 1. The second covers 2014 on with no code, and codes 2 and 3 for any year.
			if (L("RS084001"+mod)<2014 && checkAssente(D("RS084002"+mod))&& isPresenteDatoNelRigo("RS084", mod)) {
				calcolato = round(sePositivo(min(D("RS084004"+mod)*0.55,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7354", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (L("RS084001"+mod)<2014&&D("RS084002"+mod)==1) {
				// For example, a 2013 row with code 1 and 004 = 60000 gives 39000, which a 30000
				// threshold caps to 30000.
				calcolato = round(sePositivo(min(D("RS084004"+mod)*0.65,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7354", d.getInf().BLOCCANTE_NO_BP, true);
			}
			
			if(L("RS084001"+mod)>=2014&&checkAssente(D("RS084002"+mod))) {
				calcolato = round(sePositivo(min(D("RS084004"+mod)*0.65,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7354", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS084002"+mod)==2) {
				calcolato = round(sePositivo(D("RS084004"+mod)*0.7));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7354", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS084002"+mod)==3) {
				calcolato = round(sePositivo(D("RS084004"+mod)*0.75));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7354", d.getInf().BLOCCANTE_NO_BP);
			}

			//-----------------------------------------------
			//RS084006
			//-----------------------------------------------
			codiceCampo = "RS084006"+mod;

			if (isPresenteDatoNelRigo("RS084", mod)) {
				// Column 006 is fixed at 10 for any row 84 with data, as in the rows above.
				calcolato = 10;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7166", d.getInf().BLOCCANTE_NO_BP);
			}

			//-----------------------------------------------
			//RS084007
			//-----------------------------------------------
			codiceCampo = "RS084007"+mod;

			if(isPresenteDatoNelRigo("RS084", mod)) {
				// For this row a B63 equal to 31/12/2018 requires the exact count. A later B63
				// accepts either the count or one above it.
				if (L("RS084001"+mod)==2012 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					// Years 2012 to 2014 each get their own if, and 2015 to 2019 share one chain.
					// For each year, a B63 equal to 31/12/2018 gives the exact count and a later
					// B63 gives a pair.
					calcolato = 7;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7332", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS084001"+mod)==2012 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7331", d.getInf().BLOCCANTE_NO_BP, new int[] {7,8});
				}
				if (L("RS084001"+mod)==2013 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 6;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7334", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS084001"+mod)==2013 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7333", d.getInf().BLOCCANTE_NO_BP, new int[] {6,7});
				}
				if (L("RS084001"+mod)==2014 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 5;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7336", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS084001"+mod)==2014 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7335", d.getInf().BLOCCANTE_NO_BP, new int[] {5,6});
				}		
				
				if (L("RS084001"+mod)==2015 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 4;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7338", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS084001"+mod)==2015 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7337", d.getInf().BLOCCANTE_NO_BP, new int[] {4,5});
				} else if (L("RS084001"+mod)==2016 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 3;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7340", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS084001"+mod)==2016 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7339", d.getInf().BLOCCANTE_NO_BP, new int[] {3,4});
				} else if (L("RS084001"+mod)==2017 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 2;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7342", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS084001"+mod)==2017 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7341", d.getInf().BLOCCANTE_NO_BP, new int[] {2,3});
				} else if (L("RS084001"+mod)==2018 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					// 2018 has no exact-date branch in this row. With B63 on 31/12/2018 it falls
					// to the last branch, which asks for 1 as 2019 does.
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7343", d.getInf().BLOCCANTE_NO_BP, new int[] {1,2});
				} else if (L("RS084001"+mod)==2018 || L("RS084001"+mod)==2019) {
					calcolato = 1;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7344", d.getInf().BLOCCANTE_NO_BP);
				}					
			}

			//-----------------------------------------------
			//RS084008
			//-----------------------------------------------
			codiceCampo = "RS084008"+mod;

			if (checkPresente(D("RS084006"+mod))) {
				// For example, 005 = 30000 with 006 = 10 gives 3000.
				calcolato = round(sePositivo(D("RS084005"+mod)/D("RS084006"+mod)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7355", d.getInf().BLOCCANTE_NO_BP, true);
			}
			
			
			//-----------------------------------------------
			//RS085001
			//-----------------------------------------------
			codiceCampo = "RS085001"+mod;


			// Row 85 uses the 60000 threshold like rows 81 and 82 and takes a code only from 2017
			// on. Before 2017, column 002 is cleared.
			if (isPresenteDatoNelRigo("RS085", mod)) {
				controllaPresenza(false,codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			
			if (data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2019;
				controllaCampoDiversoDa(false,codiceCampo,"DA",calcolato,"7029",d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS085002
			//-----------------------------------------------
			codiceCampo = "RS085002"+mod;

			// For example, a 2016 row must leave column 002 empty, while a 2017 row may fill it.
			if (L("RS085001"+mod)<2017) {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			

			//-----------------------------------------------
			//RS085004
			//-----------------------------------------------
			codiceCampo = "RS085004"+mod;


			if (isPresenteDatoNelRigo("RS085", mod)) {
				controllaPresenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			
			// For example, 003 = 40000 allows 004 up to 40000.
			if (checkPresente(D("RS085003"+mod))) {
				calcolato = round(sePositivo(D("RS085003"+mod)));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7356", d.getInf().BLOCCANTE_NO_BP);
			}
			

			//-----------------------------------------------
			//RS085005
			//-----------------------------------------------
			codiceCampo = "RS085005"+mod;

			SOGLIA = 60000;
			if(checkPresente(D("RS085003"+mod))) {
				// For example, 004 = 30000 with 003 = 60000 gives a threshold of 30000.
				SOGLIA = 60000*(D("RS085004"+mod)/(D("RS085003"+mod)));
			}
			
			// The year test comes first, so an empty code gives 50% from 2018 on and 65% before
			// that.
			if(checkAssente(D("RS085002"+mod)) && L("RS085001"+mod)>=2018) {
				calcolato = round(sePositivo(min(D("RS085004"+mod)*0.5,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7357", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (checkAssente(D("RS085002"+mod))) {
				// For example, a 2017 row with no code and 004 = 80000 gives 52000, which is
				// within a 60000 threshold.
				calcolato = round(sePositivo(min(D("RS085004"+mod)*0.65,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7357", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (D("RS085002"+mod)==2) {
				// A code other than 2 or 3 leaves column 005 without a check in this chain.
				calcolato = round(sePositivo(D("RS085004"+mod)*0.7));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7357", d.getInf().BLOCCANTE_NO_BP);
			}
			else if (D("RS085002"+mod)==3) {
				calcolato = round(sePositivo(D("RS085004"+mod)*0.75));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7357", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS085006
			//-----------------------------------------------
			codiceCampo = "RS085006"+mod;

			if (isPresenteDatoNelRigo("RS085", mod)) {
				calcolato = 10;
				// Column 006 must equal 10 in every row 85 with data.
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7166", d.getInf().BLOCCANTE_NO_BP);
			}

			//-----------------------------------------------
			//RS085007
			//-----------------------------------------------
			codiceCampo = "RS085007"+mod;

			// Row 85 starts its year table at 2015. For 2015 to 2018, a B63 equal to 31/12/2018
			// asks for the exact count and a later B63 asks for a pair. 2019 asks for 1.
			if(isPresenteDatoNelRigo("RS085", mod)) {
				if (L("RS085001"+mod)==2015 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 4;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7338", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS085001"+mod)==2015 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7337", d.getInf().BLOCCANTE_NO_BP, new int[] {4,5});
				} else if (L("RS085001"+mod)==2016 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 3;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7340", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS085001"+mod)==2016 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7339", d.getInf().BLOCCANTE_NO_BP, new int[] {3,4});
				} else if (L("RS085001"+mod)==2017 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 2;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7342", d.getInf().BLOCCANTE_NO_BP);
				} if (L("RS085001"+mod)==2017 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7341", d.getInf().BLOCCANTE_NO_BP, new int[] {2,3});
				} else if (L("RS085001"+mod)==2018 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 1;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7344", d.getInf().BLOCCANTE_NO_BP);
				} if (L("RS085001"+mod)==2018 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7343", d.getInf().BLOCCANTE_NO_BP, new int[] {1,2});
				} else if (L("RS085001"+mod)==2019) {
					calcolato = 1;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7344", d.getInf().BLOCCANTE_NO_BP);
				}
			}

			//-----------------------------------------------
			//RS085008
			//-----------------------------------------------
			codiceCampo = "RS085008"+mod;


			// For example, 005 = 39000 with 006 = 10 gives 3900.
			calcolato = round(sePositivo(D("RS085005"+mod)/D("RS085006"+mod)));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7358", d.getInf().BLOCCANTE_NO_BP, true);
			
			
			//-----------------------------------------------
			//RS086001
			//-----------------------------------------------
			codiceCampo = "RS086001"+mod;

			// Row 86 mirrors row 85, with codes only from 2017 and the same rate chain, but its
			// base threshold is 30000.
			if (isPresenteDatoNelRigo("RS086", mod)) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			
			if (data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2019;
				controllaCampoDiversoDa(false, codiceCampo,"DA",calcolato,"7029",d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS086002
			//-----------------------------------------------
			codiceCampo = "RS086002"+mod;

			if (L("RS086001"+mod)<2017) {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS086004
			//-----------------------------------------------
			codiceCampo = "RS086004"+mod;


			if (isPresenteDatoNelRigo("RS086", mod)) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			
			if (checkPresente(D("RS086003"+mod))) {
				calcolato = round(sePositivo(D("RS086003"+mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7359", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS086005
			//-----------------------------------------------
			codiceCampo = "RS086005"+mod;

			SOGLIA = 30000;
			if(checkPresente(D("RS086003"+mod))) {
				SOGLIA = 30000*(D("RS086004"+mod)/(D("RS086003"+mod)));
			}
			
			// For example, a 2018 row with no code and 004 = 40000 gives 20000, which is within a
			// 30000 threshold.
			if(L("RS086001"+mod)>=2018 && checkAssente(D("RS086002"+mod))) {
				calcolato = round(sePositivo(min(D("RS086004"+mod)*0.5,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7360", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (checkAssente(D("RS086002"+mod))) {
				// Before 2018 with no code, 65% applies. For example, 004 = 60000 gives 39000,
				// which a 30000 threshold caps to 30000.
				calcolato = round(sePositivo(min(D("RS086004"+mod)*0.65,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7360", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (D("RS086002"+mod)==2) {
				calcolato = round(sePositivo(D("RS086004"+mod)*0.7));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7360", d.getInf().BLOCCANTE_NO_BP);
			}
			else if (D("RS086002"+mod)==3) {
				calcolato = round(sePositivo(D("RS086004"+mod)*0.75));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7360", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS086006
			//-----------------------------------------------
			codiceCampo = "RS086006"+mod;

			if (isPresenteDatoNelRigo("RS086", mod)) {
				calcolato = 10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7166", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS086007
			//-----------------------------------------------
			codiceCampo = "RS086007"+mod;

			// Unlike rows 80 to 85, this year table runs even when row 86 holds no data. It starts
			// at 2015.
			if (L("RS086001"+mod)==2015 && data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 4;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7338", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS086001"+mod)==2015 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7337", d.getInf().BLOCCANTE_NO_BP, new int[] {4,5});
			} else if (L("RS086001"+mod)==2016 && data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 3;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7340", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS086001"+mod)==2016 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7339", d.getInf().BLOCCANTE_NO_BP, new int[] {3,4});
			} else if (L("RS086001"+mod)==2017 && data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7342", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS086001"+mod)==2017 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7341", d.getInf().BLOCCANTE_NO_BP, new int[] {2,3});
			} else if (L("RS086001"+mod)==2018 && data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 1;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7344", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS086001"+mod)==2018 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7343", d.getInf().BLOCCANTE_NO_BP, new int[] {1,2});
			} else if (L("RS086001"+mod)==2019) {
				calcolato = 1;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7344", d.getInf().BLOCCANTE_NO_BP);
			}
		
			//-----------------------------------------------
			//RS086008
			//-----------------------------------------------
			codiceCampo = "RS086008"+mod;

			// For example, 005 = 20000 with 006 = 10 gives 2000.
			calcolato = round(sePositivo(D("RS086005"+mod)/D("RS086006"+mod)));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7361", d.getInf().BLOCCANTE_NO_BP, true);
			
			//-----------------------------------------------
			//RS087001
			//-----------------------------------------------
			codiceCampo = "RS087001"+mod;

			// Row 87 has no threshold and passes its own code for each rate case. Its year table
			// starts at 2016.
			if (isPresenteDatoNelRigo("RS087", mod)) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			
			if (data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2019;
				controllaCampoDiversoDa(false, codiceCampo, "DA",calcolato,"7029",d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS087002
			//-----------------------------------------------
			codiceCampo = "RS087002"+mod;

			if (L("RS087001"+mod)<2017) {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
						
			//-----------------------------------------------
			//RS087004
			//-----------------------------------------------
			codiceCampo = "RS087004"+mod;

			// Column 004 is cleared here when the row holds no data, so in row 87 it is either
			// required or cleared.
			if (isPresenteDatoNelRigo("RS087", mod)) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			} else {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			
			if (checkPresente(D("RS087003"+mod))) {
				calcolato = round(sePositivo(D("RS087003"+mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7362", d.getInf().BLOCCANTE_NO_BP);
			}

			//-----------------------------------------------
			//RS087005
			//-----------------------------------------------
			codiceCampo = "RS087005"+mod;

			// This row has no threshold cap. An empty code gives exactly 65% of column 004 when
			// the row holds data.
			if (isPresenteDatoNelRigo("RS087", mod) && checkAssente(D("RS087002"+mod))) {
				calcolato = round(sePositivo(D("RS087004"+mod)*0.65));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7363", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (D("RS087002"+mod)==2) {
				calcolato = round(sePositivo(D("RS087004"+mod)*0.7));
				// For example, code 2 with 004 = 50000 allows 005 up to 35000.
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7364", d.getInf().BLOCCANTE_NO_BP);
			}
			else if (D("RS087002"+mod)==3) {
				calcolato = round(sePositivo(D("RS087004"+mod)*0.75));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7365", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS087006
			//-----------------------------------------------
			codiceCampo = "RS087006"+mod;

			if (isPresenteDatoNelRigo("RS087", mod)) {
				calcolato = 10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7166", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS087007
			//-----------------------------------------------
			codiceCampo = "RS087007"+mod;

			// As for row 86, this table runs without a test that the row holds data.
			if (L("RS087001"+mod)==2016 && data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 3;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7340", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS087001"+mod)==2016 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7339", d.getInf().BLOCCANTE_NO_BP, new int[] {3,4});
			} else if (L("RS087001"+mod)==2017 && data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7342", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS087001"+mod)==2017 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7341", d.getInf().BLOCCANTE_NO_BP, new int[] {2,3});
			} else if (L("RS087001"+mod)==2018 && data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 1;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7344", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS087001"+mod)==2018 && data1MaggioreDiData2(S("B63"), "31/12/2018")) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7343", d.getInf().BLOCCANTE_NO_BP, new int[] {1,2});
			} else if (L("RS087001"+mod)==2019) {
				calcolato = 1;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7344", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS087008
			//-----------------------------------------------
			codiceCampo = "RS087008"+mod;

			// For example, 005 = 32500 with 006 = 10 gives 3250.
			calcolato = round(sePositivo(D("RS087005"+mod)/D("RS087006"+mod)));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7366", d.getInf().BLOCCANTE_NO_BP, true);
			
		}
		
		//RS088
		codiceCampo = "RS08800800000001";

		// The total adds column 008 over all modules of rows 80 to 87.
		calcolato = round(sePositivo(sum("RS080008")+sum("RS081008")+sum("RS082008")+sum("RS083008")
				+sum("RS084008")+sum("RS085008")+sum("RS086008")+sum("RS087008")));
		// For example, 3000 in RS080 column 008 and 1500 in RS083 column 008, with every other one
		// empty, give 4500.
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7367", d.getInf().BLOCCANTE_NO_BP);

		//RS089/090
		for (int m=1;m<=getNumMaxMod();m++) {	
			// A further module loop checks rows 89 and 90 and then rows 113, 115 and 156 for the
			// same suffix.
			mod = Util.formNum(8,m);
			for (rigaI=89;rigaI<=90;rigaI++) { //I From 89 To 90
				riga=getRiga(rigaI);


				//-----------------------------------------------
				//RS089/090004
				//-----------------------------------------------
				codiceCampo=new StringBuilder("RS").append(riga).append("004").append(mod).toString();
				// Column 004 may not exceed 002 + 003. Column 005 must equal the rest, so with 100
				// + 50 and 120 in 004, column 005 is 30.
				calcolato = round(sePositivo(D(new StringBuilder("RS").append(riga).append("002").append(mod).toString())
						+D(new StringBuilder("RS").append(riga).append("003").append(mod).toString())));
				// The bound passes CONFERMA. For example, 002 = 100 and 003 = 50 allow 004 up to
				// 150.
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7368", d.getInf().CONFERMA);



				//-----------------------------------------------
				//RS089/090005
				//-----------------------------------------------
				codiceCampo=new StringBuilder("RS").append(riga).append("005").append(mod).toString();
				calcolato = round(sePositivo(D(new StringBuilder("RS").append(riga).append("002").append(mod).toString())
						+D(new StringBuilder("RS").append(riga).append("003").append(mod).toString())
						-D(new StringBuilder("RS").append(riga).append("004").append(mod).toString())));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7369", d.getInf().CONFERMA);


			}

			//RS113
			//-----------------------------------------------
			//RS113001
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS113001").append(mod).toString();


			// When the date field B62 is after 31/12/2018, the whole of row 113 is cleared.
			if(data1MaggioreDiData2(S("B62"), "31/12/2018")) {
				// Columns 001 to 004, 008 and 009 of row 113 are cleared under this date rule. The
				// checks on columns 005 to 007, 010 and 011 do not test the date.
				controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS113002
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS113002").append(mod).toString();

			if(data1MaggioreDiData2(S("B62"), "31/12/2018")) {
				controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS113003
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS113003").append(mod).toString();

			if(data1MaggioreDiData2(S("B62"), "31/12/2018")) {
				controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}

			//-----------------------------------------------
			//RS113004
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS113004").append(mod).toString();

			if(data1MaggioreDiData2(S("B62"), "31/12/2018")) {
				// After the date the field is cleared and nothing is computed. Before it, 004 is
				// checked against the value built in the else branch.
				controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			} else {
				// Column 004 must equal 001 - 002 - 003, floored at zero. For example, 1000 - 200
				// - 100 gives 700.
				calcolato = round(sePositivo(D(new StringBuilder("RS113001").append(mod).toString())-
						D(new StringBuilder("RS113002").append(mod).toString())-
						D(new StringBuilder("RS113003").append(mod).toString())));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7370", d.getInf().BLOCCANTE_NO_BP);
			}
			//-----------------------------------------------
			//RS113005
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS113005").append(mod).toString();

			// When column 004 is absent, column 005 is cleared as well.
			if(checkAssente(D(new StringBuilder("RS113004").append(mod).toString()))) {
				controllaAssenzaEIns(false,codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
			}
			//-----------------------------------------------
			//RS113006
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS113006").append(mod).toString();
			// The fraction of a year between B62 and B63. One day is dropped when 29 February
			// falls in the period, so 366 days with that day counts as 1.0.
			double NUMEROGIORNI = getNumeroDiGiorniTraDate(S("B62"),S("B63"));
			// For example, 182 days gives a fraction of about 0.4986.
			A = NUMEROGIORNI/365;
			if(is29FebbraioInclusoNelPI()) {
				A = (NUMEROGIORNI-1)/365;
			}


			// A value of 0 or less in 005 leads to the else branch, which clears 006.
			if(D(new StringBuilder("RS113005").append(mod).toString())>0) {
				// The smaller of 004 and 005, scaled by the year fraction. For example, min(700,
				// 500) × 0.5 gives 250.
				calcolato = round(sePositivo(min(D(new StringBuilder("RS113004").append(mod).toString()),D(new StringBuilder("RS113005").append(mod).toString())) * A));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7371", d.getInf().BLOCCANTE_NO_BP, true);
			} else 
				controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			//-----------------------------------------------
			//RS113007
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS113007").append(mod).toString();

				// 1.5% of column 006. For example, 40000 gives 600. This runs even when 006 was
				// cleared, and then the result is 0.
				calcolato = round(sePositivo(D(new StringBuilder("RS113006").append(mod).toString())*0.015));
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7372", d.getInf().BLOCCANTE_NO_BP, true);

			//-----------------------------------------------
			//RS113008
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS113008").append(mod).toString();
			
			if(data1MaggioreDiData2(S("B62"), "31/12/2018")) {
				// A B62 after 31/12/2018 clears 008. Otherwise 008 and 009 require each other,
				// since the check on 009 below mirrors this one.
				controllaAssenzaEIns(false,codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			} else if(checkPresente(D(new StringBuilder("RS113009").append(mod).toString()))) {
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			}
			//-----------------------------------------------
			//RS113009
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS113009").append(mod).toString();


			if(data1MaggioreDiData2(S("B62"), "31/12/2018")) {
				controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			} else if(checkPresente(S(new StringBuilder("RS113008").append(mod).toString()))) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			//-----------------------------------------------
			//RS113010
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS113010").append(mod).toString();


			// Only module 1 carries the lower bound taken from the RV form.
			if(isModulo1(mod)) {
				calcolato = round(sePositivo(D(new StringBuilder("RV069001").append(mod).toString())));
				// This lower bound passes usaWarning and CONFERMA, unlike the bound on 011 below.
				// For example, RV069 001 = 2000 requires 010 of 2000 or more.
				controllaMaggioreUguale(usaWarning,codiceCampo,"NP",calcolato,"7373",d.getInf().CONFERMA);
			}

			//-----------------------------------------------
			//RS113011
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS113011").append(mod).toString();

			calcolato = round(sePositivo(D(new StringBuilder("RS113010").append(mod).toString())));
			// For example, 010 = 5000 allows 011 up to 5000.
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"7374",d.getInf().BLOCCANTE_NO_BP);
			
			//RS115
			//-----------------------------------------------
			//RS115001
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS115001").append(mod).toString();

			// Row 115 needs its column 001 once it holds data. Each odd column from 003 to 011 is
			// then capped by the even column just before it.
			if(isPresenteDatoNelRigo("RS115", mod)) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
	
			//-----------------------------------------------
			//RS115003
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS115003").append(mod).toString();
			calcolato = round(sePositivo(D(new StringBuilder("RS115002").append(mod).toString())));
			// For example, 002 = 800 allows 003 up to 800. The pairs 004 and 005 through 010 and
			// 011 below follow the same rule.
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7375", d.getInf().BLOCCANTE_NO_BP);

			//-----------------------------------------------
			//RS115005
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS115005").append(mod).toString();
			calcolato = round(sePositivo(D(new StringBuilder("RS115004").append(mod).toString())));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7376", d.getInf().BLOCCANTE_NO_BP);

			//-----------------------------------------------
			//RS115007
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS115007").append(mod).toString();
			calcolato = round(sePositivo(D(new StringBuilder("RS115006").append(mod).toString())));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7377", d.getInf().BLOCCANTE_NO_BP);

			//-----------------------------------------------
			//RS115009
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS115009").append(mod).toString();
			calcolato = round(sePositivo(D(new StringBuilder("RS115008").append(mod).toString())));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7378", d.getInf().BLOCCANTE_NO_BP);		

			//-----------------------------------------------
			//RS115011
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS115011").append(mod).toString();
			calcolato = round(sePositivo(D(new StringBuilder("RS115010").append(mod).toString())));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7379", d.getInf().BLOCCANTE_NO_BP);
			
			
		
			//RS156
			//-----------------------------------------------
			//RS156001
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS156001").append(mod).toString();

			// Column 001 is cleared when 002 is absent, so a code in 001 only stands next to a
			// filled 002.
			if(checkAssente(D(new StringBuilder("RS156002").append(mod).toString()))) {
				controllaAssenzaEIns(false,codiceCampo,"CN", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS156002
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS156002").append(mod).toString();
			// When column 002 is present, it must lie between 30 and 30000.
			if (checkPresente(D(new StringBuilder("RS156002").append(mod).toString()))) {
				// For example, 25 or 40000 lie outside the range and 500 lies inside.
				controllaCampoCompresoTra(false,codiceCampo,"NP","7380",d.getInf().BLOCCANTE_NO_BP,30L,30000L);
			}

			
		}

		//-----------------------------------------------
		//RS156003
		//-----------------------------------------------
		codiceCampo = "RS15600300000001";

		// 26% of the column-002 total of RS156 over all modules. For example, 10000 gives 2600. It
		// is an upper bound in one case and an exact value when both B18 and B19 are empty.
		if(isEnteNonResPost() && checkPresente(L("B18"))) {
			// This branch needs both isEnteNonResPost and B18. A present B18 without
			// isEnteNonResPost, or a present B19 with B18 absent, ends in the else branch that
			// clears 003.
			calcolato = round(sePositivo(sum("RS156002")*0.26));
			controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7381",d.getInf().BLOCCANTE_NO_BP);
		} else if(checkAssente(L("B18")) && checkAssente(L("B19"))) {
			calcolato = round(sePositivo(sum("RS156002")*0.26));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7382",d.getInf().BLOCCANTE_NO_BP, true);
		} else {
			controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
		}

		
		//RS160/1/2
		for (int m=1;m<=getNumMaxMod();m++) {	
			// Rows 160 to 162 share one inner loop, and row 163 follows it inside the same module
			// loop.
			mod = Util.formNum(8,m);
			
			for (rigaI=160;rigaI<=162;rigaI++) { //I From 160 To 162
				riga=getRiga(rigaI);
				

				//-----------------------------------------------
				//RS160/1/2001
				//-----------------------------------------------
				codiceCampo = new StringBuilder("RS").append(riga).append("001").append(mod).toString();
				if (isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod)) {
					// Columns 001, 003 and 004 of rows 160 to 162 are each required once the row
					// holds data in that module.
					controllaPresenza(false, codiceCampo,"CN", d.getInf().BLOCCANTE_NO_BP);
				}


				//-----------------------------------------------
				//RS160/1/2003
				//-----------------------------------------------
				codiceCampo = new StringBuilder("RS").append(riga).append("003").append(mod).toString();
				if (isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod)) {
					controllaPresenza(false, codiceCampo,"N1", d.getInf().BLOCCANTE_NO_BP);
				}

				//-----------------------------------------------
				//RS160/1/2004
				//-----------------------------------------------
				codiceCampo = new StringBuilder("RS").append(riga).append("004").append(mod).toString();
				if (isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod)) {
					controllaPresenza(false, codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
				}

				//-----------------------------------------------
				//RS160/1/2004
				//-----------------------------------------------
				codiceCampo = new StringBuilder("RS").append(riga).append("004").append(mod).toString();

				// This check is repeated for each row and module with a new field code. For
				// example, 1000000 + 600000 + 300000 gives 1900000, which is above the cap.
				calcolato = 1800000;
				// The cap of 1800000 is tested against the sum of column 004 across rows 160 to
				// 162 in all modules, not against a single cell.
				controllaMinoreUguale(false, codiceCampo, sum("RS160004")+sum("RS161004")+sum("RS162004"), "NP", calcolato, "7383", d.getInf().CONFERMA);


				//-----------------------------------------------
				//RS160/1/2005
				//-----------------------------------------------
				codiceCampo = new StringBuilder("RS").append(riga).append("005").append(mod).toString();

				// Column 005 must be 30% of 004. For example, 50000 gives 15000.
				calcolato = round(sePositivo(D(new StringBuilder("RS").append(riga).append("004").append(mod).toString())*0.3));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7384", d.getInf().BLOCCANTE_NO_BP, true);

			}
			
			//RS163
			//-----------------------------------------------
			//RS163001
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS163001").append(mod).toString();
			if (isPresenteDatoNelRigo("RS163", mod)) {
				// Columns 001 and 002 of row 163 are required once the row holds data. Column 002
				// feeds the RS164 total below.
				controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
			}
			
			//-----------------------------------------------
			//RS163002
			//-----------------------------------------------
			codiceCampo = new StringBuilder("RS163002").append(mod).toString();
			if (isPresenteDatoNelRigo("RS163", mod)) {
				controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			}
			
		}
		//RS164001
		codiceCampo = "RS16400100000001";

		// For example, 15000 + 3000 + 0 from the 005 columns plus 2000 from RS163 gives 20000.
		calcolato = round(sePositivo(sum("RS160005")+sum("RS161005")+sum("RS162005")+sum("RS163002")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "7385", d.getInf().BLOCCANTE_NO_BP);

		//-----------------------------------------------
		//RS165001
		//-----------------------------------------------
		codiceCampo = "RS16500100000001";

		// The code is cleared when columns 002, 003 and 004 add up to zero.
		if (D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001")==0) {
			controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
		}

		//-----------------------------------------------
		//RS165004
		//-----------------------------------------------
		codiceCampo = "RS16500400000001";
		
		// The tested value is the total of RS165 columns 002 to 004, not column 004 alone. The
		// lower bound is the sum of RV067 columns 002, 004 and 006 over all modules.
		calcolato = round(sePositivo(sum("RV067002")+sum("RV067004")+sum("RV067006")));
		controllaMaggioreUguale(usaWarning, codiceCampo, D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001"), "NP", calcolato, "7386", d.getInf().CONFERMA);
		
		//-----------------------------------------------
		//RS165005
		//-----------------------------------------------
		codiceCampo = "RS16500500000001";

		calcolato = round(sePositivo(D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001")));
		// For example, 2000 + 1000 + 500 allows 005 up to 3500.
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7387", d.getInf().BLOCCANTE_NO_BP);
		
		//-----------------------------------------------
		//RS166001
		//-----------------------------------------------
		codiceCampo = "RS16600100000001";
		// precedenti scomputi
		A = sePositivo(D("RS16500200000001")-D("GN00600300000001"));
		// Worked numbers: RS165 002 = 1000, GN006 003 = 300 and RS165 005 = 800 give A = 700, then
		// B = min(1000, 800) = 800, C = 500 and D = 200.
		B = min(D("RS16500200000001"),D("RS16500500000001"));
		C = sePositivo(B-D("GN00600300000001"));
		// The plain name D in the next line reads the value set here. D followed by parentheses
		// and a code is a separate method call.
		D = sePositivo(A-C);
		// The part of GN column 002 taken by the first column.
		double X = min(D,D("GN02200200000001"));
		// scomputo conto
		double A1 = sePositivo(D("RS16500300000001")-sePositivo(D("GN00600300000001")-D("RS16500200000001")));
		double E1 = min(D("RS16500300000001"),sePositivo(D("RS16500500000001")-D("RS16500200000001")));
		double C1 = sePositivo(E1 - sePositivo(D("GN00600300000001") - D("RS16500200000001")));
		// With GN022 002 = 150, X = min(200, 150) = 150. That leaves 0 of GN for X1, so X1 =
		// min(600, 0) = 0.
		double D1 = sePositivo(A1 - C1);
		// Caps the second column at what remains of GN after X.
		double X1 = min(D1, sePositivo(D("GN02200200000001") - X));
		
		if(checkPresente(L("B18")) && checkAssente(L("RS16500100000001"))) {
			// With the numbers above, B18 present and RS165 001 empty, column 001 must equal 600 -
			// 0 = 600.
			calcolato = round(sePositivo(A1-X1));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "7388", d.getInf().CONFERMA);
		}
		else if(checkAssente(L("B18"))) {
			// Without B18, the RN, TN and PN amounts stand in for GN. For example, a total of 1200
			// against RS165 002 = 1000 leaves 200, so the result is 600 - 200 = 400.
			calcolato = round(sePositivo(D("RS16500300000001")-sePositivo(D("RN00600500000001")+D("TN00400300000001")+D("PN00400100000001")+D("PN01000200000001")-D("RS16500200000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "7388", d.getInf().CONFERMA);
		}
		// This is a separate if. When both B18 and RS165 column 001 are present, only an upper
		// bound applies, and each column is net of the other two.
		if(checkPresente(L("B18")) && checkPresente(L("RS16500100000001"))) {
			// For example, with 002 to 004 at 1000, 600 and 400, RS164 001 at 0, GN at 300 + 150
			// and RS166 002 and 003 at 200 and 100, the total is 1250 and the bound is min(600,
			// 1250) = 600.
			calcolato = round(sePositivo(min(D("RS16500300000001"),sePositivo(D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001")+D("RS16400100000001")-D("GN00600300000001")-D("GN02200200000001")-D("RS16600200000001")-D("RS16600300000001")))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP" , calcolato, "7388", d.getInf().CONFERMA);
		}
		
		//-----------------------------------------------
		//RS166002
		//-----------------------------------------------
		codiceCampo = "RS16600200000001";
		// These are the same steps as for column 001, with RS165 002 and 003 both taken off the
		// GN006 value before RS165 004 absorbs the rest. For example, 004 = 400, GN006 003 = 300
		// and 002 + 003 = 1600 give A2 = 400.
		double A2 = sePositivo(D("RS16500400000001")-sePositivo(D("GN00600300000001")-D("RS16500200000001")-D("RS16500300000001")));
		double E2 = min(D("RS16500400000001"),sePositivo(D("RS16500500000001")-D("RS16500200000001")-D("RS16500300000001")));
		double C2 = sePositivo(E2 - sePositivo(D("GN00600300000001") - D("RS16500200000001") - D("RS16500300000001")));
		double D2 = sePositivo(A2 - C2);
		// The third share, after X and X1 have been taken.
		double X2 = min(D2, sePositivo(D("GN02200200000001") - X - X1));
		if(checkPresente(L("B18")) && checkAssente(L("RS16500100000001"))) {
			// X2 takes the GN share left after X and X1. With those at 150 and 0 and GN022 002 =
			// 150, X2 = 0, so 002 must equal A2.
			calcolato = round(sePositivo(A2-X2));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "7389", d.getInf().CONFERMA);
		} else	if(checkAssente(L("B18"))) {
			// For example, without B18, an RN, TN and PN total of 1200 against 1000 + 600 leaves
			// 0, so 002 must equal RS165 004 in full.
			calcolato = round(sePositivo(D("RS16500400000001")-sePositivo(D("RN00600500000001")+D("TN00400300000001")+D("PN00400100000001")+D("PN01000200000001")-D("RS16500200000001")-D("RS16500300000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "7389", d.getInf().CONFERMA);
		}
		// When both B18 and RS165 001 are present, 002 is only bounded, net of RS166 001 and 003.
		if(checkPresente(L("B18")) && checkPresente(L("RS16500100000001"))) {
			calcolato = round(sePositivo(min(D("RS16500400000001"),sePositivo(D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001")+D("RS16400100000001")-D("GN00600300000001")-D("GN02200200000001") - D("RS16600100000001") - D("RS16600300000001")))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP" , calcolato, "7389", d.getInf().CONFERMA);
		}
		
		//-----------------------------------------------
		//RS166003
		//-----------------------------------------------
		codiceCampo = "RS16600300000001";

		// Column 003 takes RS164 001 net of the GN006 amount left after all three RS165 columns.
		// For example, 500 against 300 - 2000, which floors at 0, gives A3 = 500.
		double A3 = sePositivo(D("RS16400100000001")-sePositivo(D("GN00600300000001")-D("RS16500200000001")-D("RS16500300000001")-D("RS16500400000001")));
		// What remains of GN after all three shares.
		double X3 = sePositivo(D("GN02200200000001")-X-X1-X2);
		double B3 = sePositivo(D("RS16400100000001")-sePositivo(D("RN00600500000001")+D("TN00400300000001")+D("PN00400100000001")+D("PN01000200000001")-D("RS16500200000001")-D("RS16500300000001")-D("RS16500400000001"))-D("TN01700200000001"));
		if(checkPresente(L("B18")) && checkAssente(L("RS16500100000001"))) {
			// For example, with A3 = 500 and X3 = 100, the result is 400 when B18 is present and
			// RS165 001 is empty.
			calcolato = round(sePositivo(A3-X3));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "7390", d.getInf().CONFERMA);
		} else	if(checkAssente(L("B18"))) {
			// Without B18, the TN017 002 amount is also subtracted after the floor. For example,
			// 500 - 0 - 50 gives 450.
			calcolato = round(sePositivo(D("RS16400100000001")-sePositivo(D("RN00600500000001")+D("TN00400300000001")+D("PN00400100000001")+D("PN01000200000001")-D("RS16500200000001")-D("RS16500300000001")-D("RS16500400000001"))-D("TN01700200000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "7390", d.getInf().CONFERMA);
		}	
		if(checkPresente(L("B18")) && checkPresente(L("RS16500100000001"))) {
			calcolato = round(sePositivo(min(D("RS16400100000001"),sePositivo(D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001")+D("RS16400100000001")-D("GN00600300000001")-D("GN02200200000001") - D("RS16600100000001") - D("RS16600200000001")))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP" , calcolato, "7390", d.getInf().CONFERMA);
		}
		
		//-----------------------------------------------
		//RS168001
		//-----------------------------------------------
		codiceCampo = "RS16800100000001";

		// The RQ amount is used up in the order of RS167 columns 001, 002, 003. Each RS168 column
		// gets what its input leaves after the earlier ones.
		calcolato = round(sePositivo(D("RS16700200000001")-sePositivo(D("RQ06200600000001")-D("RS16700100000001"))));
		// For example, RQ062 006 = 1000, RS167 001 = 400 and RS167 002 = 900 give 900 - (1000 -
		// 400) = 300.
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);
		
		//-----------------------------------------------
		//RS168002
		//-----------------------------------------------
		codiceCampo = "RS16800200000001";

		// Continuing, RS167 003 = 500 gives 500 - 0 = 500, since 1000 - 400 - 900 floors at zero.
		calcolato = round(sePositivo(D("RS16700300000001")-sePositivo(D("RQ06200600000001")-D("RS16700100000001")-D("RS16700200000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7392", d.getInf().BLOCCANTE_NO_BP);
		
		//-----------------------------------------------
		//RS168003
		//-----------------------------------------------
		codiceCampo = "RS16800300000001";

		// When the sums of the three rows are not positive for an operating subject, column 003 is
		// cleared instead of computed.
		if(isSoggettoOperativo() && !(sum("RS092001")+sum("RS095001")+sum("RS098001")>0)) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		} else {
			// For example, RS164 001 = 2000 with nothing left of the RQ amount after the three
			// RS167 columns gives 2000.
			calcolato = round(sePositivo(D("RS16400100000001")-sePositivo(D("RQ06200600000001")-D("RS16700100000001")-D("RS16700200000001")-D("RS16700300000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7393", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//-----------------------------------------------
		//RS1680A1/A2
		//-----------------------------------------------
		codiceCampo = "RS1680A100000001";
		// These columns are always cleared.
		controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS1680A200000001";
		controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		//-----------------------------------------------
		//RS1680B1/B2
		//-----------------------------------------------
		codiceCampo = "RS1680B100000001";
		controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS1680B200000001";
		// Column A3 is reduced by what the RQ043 006 amount leaves after A1 and A2, which the
		// checks above require to be empty. For example, A3 = 700 and RQ043 006 = 300 give 400.
		calcolato =round(sePositivo(D("RS1680A300000001")-sePositivo(D("RQ04300600000001")-D("RS1680A100000001")-D("RS1680A200000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7395", d.getInf().BLOCCANTE_NO_BP);

		//-----------------------------------------------
		//RS1680B3
		//-----------------------------------------------
		codiceCampo = "RS1680B300000001";
		
		// Computed only when some of rows 92, 95 or 98 hold a positive total. Otherwise it is
		// cleared.
		if(sum("RS092001")+sum("RS095001")+sum("RS098001") > 0) {
			// This follows B2 but uses RS164 001, net of what RQ043 leaves after A1, A2 and A3.
			// For example, 2000 with RQ043 006 = 900 and A3 = 700 gives 2000 - 200 = 1800.
			calcolato =round(sePositivo(D("RS16400100000001")-sePositivo(D("RQ04300600000001")-D("RS1680A100000001")-D("RS1680A200000001")
					-D("RS1680A300000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7396", d.getInf().BLOCCANTE_NO_BP);

		}
		else {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//RS171
		for (int m=1;m<=getNumMaxMod();m++) {	
			// Row 171 pairs a code in 001 with an amount in 002 in each module. The totals of 002
			// over all modules feed RS173 below.
			mod = Util.formNum(8,m);

			//-----------------------------------------------
			//RS171001
			//-----------------------------------------------
			codiceCampo = "RS171001"+mod;

			// Columns 001 and 002 of RS171 require each other in the same module.
			if(checkPresente(D("RS171002"+mod))) {
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			}


			//-----------------------------------------------
			//RS171002
			//-----------------------------------------------
			codiceCampo = "RS171002"+mod;

			if(checkPresente(S("RS171001"+mod))) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		//RS172001
		codiceCampo = "RS17200100000001";

		// As with RS165, the code in column 001 is cleared when 002, 003 and 004 add up to zero.
		if(D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001")==0) {
			controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
		}
		 
		//RS172004
		codiceCampo = "RS17200400000001";

		calcolato = round(sePositivo(sum("RV068002")+sum("RV068004")+sum("RV068006")));
		// The RS172 total is bounded from below by the sum of RV068 columns 002, 004 and 006, just
		// as RS165 is by RV067.
		controllaMaggioreUguale(usaWarning, codiceCampo, D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001"), "NP", calcolato, "7397", d.getInf().CONFERMA);
		
		//RS173001
		codiceCampo = "RS17300100000001";

		if (checkPresente(L("B18"))) {
			// With B18 present, the result is the smaller of the share left after the RN and RQ
			// amounts and the overall remainder net of the other two RS173 columns.
			calcolato = round(sePositivo(min(sePositivo(D("RS17200300000001") - sePositivo(D("RN01000100000001")+D("RQ04301100000001")+D("RQ06201000000001")-D("RS17200200000001"))),sePositivo(D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001")+sum("RS171002")-(D("RQ04301100000001")+D("RQ06201000000001")+D("GN01500100000001")+D("RN01000100000001"))-D("RS17300200000001")-D("RS17300300000001")))));
			// The second term caps the result at what is left of the overall total once the RN, RQ
			// and GN amounts and the other two RS173 columns are taken off.
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7398", d.getInf().CONFERMA);

		}
		
		// These cases are separate ifs. With both B18 and B19 present, the B18 check above and the
		// B19 check below both run on column 001.
		if (checkAssente(L("B18"))&&checkAssente(L("B19"))) {
			// For example, RS172 003 = 5000, RN and RQ amounts of 3000 and RS172 002 = 1000 give
			// 5000 - 2000 = 3000.
			calcolato = round(sePositivo(D("RS17200300000001") - sePositivo(D("RN01000100000001")+D("RQ04301100000001")+D("RQ06201000000001")-D("RS17200200000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7399", d.getInf().CONFERMA);

		}
		
		// With B19 present, the TN amount counts only above the total of RS171 column 002.
		if (checkPresente(L("B19"))) {
			// For example, TN010 001 = 2500 with an RS171 total of 1000 counts 1500 alongside the
			// RQ amounts.
			calcolato = round(sePositivo(D("RS17200300000001") - sePositivo(D("RQ04301100000001")+D("RQ06201000000001") + sePositivo(D("TN01000100000001")-sum("RS171002"))-D("RS17200200000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7400", d.getInf().CONFERMA);
		}
		
		//RS173002
		codiceCampo = "RS17300200000001";

		// Column 002 follows the same three cases as 001. RS172 003 is also taken off the RN and
		// RQ amounts before what remains reaches RS172 004.
		if (checkPresente(L("B18"))) {
			calcolato = round(sePositivo(min(sePositivo(D("RS17200400000001") - sePositivo(D("RN01000100000001")+D("RQ04301100000001")+D("RQ06201000000001")-D("RS17200200000001")-D("RS17200300000001"))),sePositivo(D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001")+sum("RS171002")-(D("RN01000100000001")+D("RQ04301100000001")+D("RQ06201000000001")+D("GN01500100000001"))-D("RS17300100000001")-D("RS17300300000001")))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7401", d.getInf().CONFERMA);

		}

		if (checkAssente(L("B18"))&&checkAssente(L("B19"))) {
			// For example, RS172 004 = 2000, with RN and RQ amounts of 3500 against 1000 + 2000,
			// gives 2000 - 500 = 1500.
			calcolato = round(sePositivo(sePositivo(D("RS17200400000001") - sePositivo(D("RN01000100000001")+D("RQ04301100000001")+D("RQ06201000000001")-D("RS17200200000001")-D("RS17200300000001")))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7402", d.getInf().CONFERMA);

		}

		if (checkPresente(L("B19"))) {
			calcolato = round(sePositivo(sePositivo(D("RS17200400000001") - sePositivo(D("RQ04301100000001")+D("RQ06201000000001")+sePositivo(D("TN01000100000001")-sum("RS171002"))-D("RS17200200000001")-D("RS17200300000001")))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7403", d.getInf().CONFERMA);
		}

		//RS173003
		codiceCampo = "RS17300300000001";

		if (checkPresente(L("B18"))) {
			// For column 003 the input is the RS171 column 002 total, net of what the RN and RQ
			// amounts leave after all three RS172 columns.
			calcolato = round(sePositivo(min(sePositivo(sePositivo(sum("RS171002")-sePositivo(D("RN01000100000001")+D("RQ04301100000001")+D("RQ06201000000001")-D("RS17200200000001")-D("RS17200300000001")-D("RS17200400000001")))),sePositivo(D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001")+sum("RS171002")-(D("RN01000100000001")+D("RQ04301100000001")+D("RQ06201000000001")+D("GN01500100000001"))-D("RS17300100000001")-D("RS17300200000001")))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7404", d.getInf().CONFERMA);

		}

		if(checkAssente(L("B18"))&&checkAssente(L("B19"))) {
			// For example, an RS171 total of 1200 with nothing left of the RN and RQ amounts gives
			// 1200.
			calcolato = round(sePositivo(sum("RS171002") - sePositivo(D("RN01000100000001")+D("RQ04301100000001")+D("RQ06201000000001")-D("RS17200200000001")-D("RS17200300000001")-D("RS17200400000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7405", d.getInf().CONFERMA);

		}
		// Column 003 is always cleared when B19 is present.
		if (checkPresente(L("B19"))) {
			controllaAssenzaEIns(usaWarning,codiceCampo, "NP", d.getInf().CONFERMA);
		}

		//RS174/175/176
		codiceCampo = "RS17400200000001";

		if (checkPresente(D("RS17400100000001"))) {
			calcolato = round(sePositivo(D("RS17400100000001")));
			// A strict check: 002 must exceed 001 whenever 001 is present.
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7406", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RS17400400000001";

		// Here the check runs the other way: column 004 must exceed column 005. For example, 005 =
		// 1000 requires 004 above 1000.
		if (checkPresente(D("RS17400500000001"))) {
			calcolato = round(sePositivo(D("RS17400500000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7407", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RS17500100000001";

		// The same strict rule pairs RS175 001 with 002, RS1750A1 with A2, and RS176 001 with 002.
		if (checkPresente(D("RS17500200000001"))) {
			calcolato = round(sePositivo(D("RS17500200000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7408", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RS1750A100000001";

		if (checkPresente(D("RS1750A200000001"))) {
			calcolato = round(sePositivo(D("RS1750A200000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7409", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RS17600100000001";

		if (checkPresente(D("RS17600200000001"))) {
			calcolato = round(sePositivo(D("RS17600200000001")));
			controllaMaggiore(false, codiceCampo, "NP",calcolato, "7410", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//RS177/8/9, RS180/1/2/3
		for (int m=1;m<=getNumMaxMod();m++) {	
			// One more module loop runs rows 177 to 179 and then rows 180 to 183 for the same
			// suffix.
			mod = Util.formNum(8,m);
			for (rigaI=177;rigaI<=179;rigaI++) { //I From 177 To 179
				riga=getRiga(rigaI);

				//-----------------------------------------------
				//RS177/8/901A, RS177/8/901B
				//-----------------------------------------------
				codiceCampo = new StringBuilder("RS").append(riga).append("01A").append(mod).toString();
				// Columns 01A and 01B cannot both be filled. Whichever one is checked is cleared
				// when the other is present.
				if(isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod)) {
					if(checkPresente(S(new StringBuilder("RS").append(riga).append("01B").append(mod).toString()))) {
						controllaAssenzaEIns(false, codiceCampo, "CF", d.getInf().CONFERMA);
					}

				}

				codiceCampo = new StringBuilder("RS").append(riga).append("01B").append(mod).toString();
				if(isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod)) {
					// This mirrors the check on 01A. When both columns are filled, each check
					// finds the other present.
					if(checkPresente(S(new StringBuilder("RS").append(riga).append("01A").append(mod).toString()))) {
						controllaAssenzaEIns(false, codiceCampo, "CF", d.getInf().CONFERMA);
					}
				}
			}

			//------------------------------------------------------------------------
			//RS180/1/2/3001
			//------------------------------------------------------------------------
			for (rigaI=180;rigaI<=183;rigaI++) { //I From 180 To 183
				riga=getRiga(rigaI);
				
				// Each of rows 180 to 183 needs column 001 once it holds data.
				codiceCampo = new StringBuilder("RS").append(riga).append("001").append(mod).toString();
				if (isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod)) {
					controllaPresenza(false, codiceCampo,"N2", d.getInf().BLOCCANTE_NO_BP);
				}

				//------------------------------------------------------------------------
				//RS180/1/2/3002
				//------------------------------------------------------------------------
					codiceCampo = new StringBuilder("RS").append(riga).append("002").append(mod).toString();
				// Column 002 is required only when column 006 is empty. Otherwise it is cleared.
				if (isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod) && checkAssente(S(new StringBuilder("RS").append(riga).append("006").append(mod).toString()))) {
						controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
				} else {
				controllaAssenzaEIns(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
				}

				//------------------------------------------------------------------------
				//RS180/1/2/3003
				//------------------------------------------------------------------------
					codiceCampo = new StringBuilder("RS").append(riga).append("003").append(mod).toString();
				// With 006 present, 003 must be empty. Without 006, no rule on 003 applies here.
				if(checkPresente(S(new StringBuilder("RS").append(riga).append("006").append(mod).toString()))) {
						controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}
					
				//------------------------------------------------------------------------
				//RS180/1/2/3004
				//------------------------------------------------------------------------
					codiceCampo = new StringBuilder("RS").append(riga).append("004").append(mod).toString();
					// Column 004 follows the rule of 002: it is required when the row holds data
					// and 006 is empty, and cleared otherwise.
					if(isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod) && checkAssente(S(new StringBuilder("RS").append(riga).append("006").append(mod).toString()))) {
						controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}
						else {
						controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
						}
					
				//------------------------------------------------------------------------
				//RS180/1/2/3005
				//------------------------------------------------------------------------
					codiceCampo = new StringBuilder("RS").append(riga).append("005").append(mod).toString();
					if(isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod)) {
						controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}

					// The bound on 005 applies only without 006. With 006 present, 005 is only
					// required.
					if(checkAssente(S(new StringBuilder("RS").append(riga).append("006").append(mod).toString()))) {
						// The bound is the smaller of 004 and 100000 + 5000 × 003. For example,
						// 003 = 4 gives 120000.
						calcolato = round(sePositivo(min(D(new StringBuilder("RS").append(riga).append("004").append(mod).toString()),100000+5000*D(new StringBuilder("RS").append(riga).append("003").append(mod).toString()))));
						controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7411", d.getInf().BLOCCANTE_NO_BP);
					}
					
				//------------------------------------------------------------------------
				//RS180/1/2/3006
				//------------------------------------------------------------------------
					codiceCampo = new StringBuilder("RS").append(riga).append("006").append(mod).toString();

	
					// Column 006 takes the opposite role to 004. It is required when the row holds
					// data and 004 is empty, and cleared otherwise, so the two cannot both stand.
					if(isPresenteDatoNelRigo(new StringBuilder("RS").append(riga).toString(), mod) && checkAssente(D(new StringBuilder("RS").append(riga).append("004").append(mod).toString()))){
						controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
					}
					else {
						controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
					}
				//------------------------------------------------------------------------
				//RS180/1/2/3007
				//------------------------------------------------------------------------
					codiceCampo = new StringBuilder("RS").append(riga).append("007").append(mod).toString();
		
					// The rate is the RN ratio when both RN values are present. Otherwise it falls
					// back to 0.24.
					if (checkPresente(D("RN00700200000001")) && checkPresente(D("RN00601100000001"))) {
						// The rate is worked out again for each row and module, though its inputs
						// sit in module 1 of RN. For example, RN009 001 = 2400 over RN006 011 =
						// 10000 gives 0.24.
						B = D("RN00900100000001")/D("RN00601100000001");
					}
					else {
						B = 0.24;
					}
					// B12 below 2 with neither B18 nor B19 gives column 005 times the rate. B12 =
					// 3 scales that by the ratio of the two RF values.
					if (D("B12")<2 && checkAssente(L("B18"))&&checkAssente(L("B19"))){
						// For example, 005 = 100000 at a rate of 0.24 gives 24000.
						calcolato = round(sePositivo(D(new StringBuilder("RS").append(riga).append("005").append(mod).toString())*B));
						controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7412", d.getInf().BLOCCANTE_NO_BP, true);
					} else if (D("B12")==3 && checkPresente(D("RF06600300000001"))) {
						// For example, RF066 002 = -30000 and RF066 003 = 60000 give a ratio of
						// 0.5 through abs, so the result is 100000 × 0.5 × 0.24 = 12000.
						calcolato = round(sePositivo(D(new StringBuilder("RS").append(riga).append("005").append(mod).toString())*(abs(D("RF06600200000001"))/abs(D("RF06600300000001")))*B));
						controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7412", d.getInf().BLOCCANTE_NO_BP, true);
					}
					// This check is separate and runs after the one above. It clears the column in
					// these cases.
					if (D("B12") == 2||checkPresente(L("B18"))||checkPresente(L("B19"))) {
						controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}
					

				//------------------------------------------------------------------------
				//RS180/1/2/3009
				//------------------------------------------------------------------------
					codiceCampo = new StringBuilder("RS").append(riga).append("009").append(mod).toString();

					// Column 009 must equal 008 - 007, floored at zero. For example, 500 - 120
					// gives 380.
					calcolato = round(sePositivo(D(new StringBuilder("RS").append(riga).append("008").append(mod).toString())-D(new StringBuilder("RS").append(riga).append("007").append(mod).toString())));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7413", d.getInf().BLOCCANTE_NO_BP);
			}
			
		}
				
		//RS184
		
		//-----------------------------------------------
		//RS184001
		//-----------------------------------------------
		codiceCampo = "RS18400100000001";

		// With no RF form present, column 001 is cleared. Otherwise 001 and 002 must add up to
		// 003.
		if (checkQuadroAssente("RF")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RS18400300000001") - D("RS18400200000001")));
			// For example, 003 = 5000 and 002 = 2000 make 001 equal 3000.
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7414", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//-----------------------------------------------
		//RS184002
		//-----------------------------------------------
		codiceCampo = "RS18400200000001";
		
		if (checkQuadroAssente("RH")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RS18400300000001") - D("RS18400100000001")));
			// For example, 003 = 5000 and 001 = 3000 make 002 equal 2000. Without an RH form, 002
			// is cleared instead.
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7415", d.getInf().BLOCCANTE_NO_BP);
		}
		
		
		//-----------------------------------------------
		//RS184003
		//-----------------------------------------------
		codiceCampo = "RS18400300000001";
		
		// Column 003 totals column 005 of rows 180 to 183 over all modules, the values bounded in
		// the row loop above.
		calcolato = round(sePositivo(sum("RS180005") + sum("RS181005") + sum("RS182005") + sum("RS183005")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7416", d.getInf().BLOCCANTE_NO_BP);

		//-----------------------------------------------
		//RS184004
		//-----------------------------------------------
		codiceCampo = "RS18400400000001";
		
		
		if (checkPresente(D("RN00700200000001")) && checkPresente(D("RN00601100000001"))) {
			// This is the same rate as in the row loop: the RN ratio when both RN values are
			// present, and 0.24 otherwise.
			B = D("RN00900100000001") / D("RN00601100000001");

		} else {
			B = 0.24;

		}
		// Branch order matters: RN together with B18 wins over the B12 cases below.
		if (checkQuadroPresente("RN") && checkPresente(L("B18"))){

			// With RN and B18, the base is column 002, so 2000 × 0.24 gives 480. The other cases
			// use column 003.
			calcolato = round(sePositivo(D("RS18400200000001") * B ));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7212", d.getInf().BLOCCANTE_NO_BP, true);

			
		} else if (D("B12") == 3 && checkPresente(D("RF06600300000001"))) {
			// For example, 003 = 5000 with an RF066 ratio of 0.5 and a rate of 0.24 gives 600.
			calcolato = round(sePositivo(D("RS18400300000001") * (abs(D("RF06600200000001")) / abs(D("RF06600300000001"))) * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7212", d.getInf().BLOCCANTE_NO_BP, true);

		} else if (D("B12") < 2 && checkAssente(L("B18")) && checkAssente(L("B19"))) {
			// For example, 003 = 5000 at a rate of 0.24 gives 1200.
			calcolato = round(sePositivo(D("RS18400300000001") * B ));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7212", d.getInf().BLOCCANTE_NO_BP, true);

		} else if (D("B12") == 2  || checkPresente(L("B18")) || checkPresente(L("B19"))) {
			// The clearing is skipped when RN and B18 are both present.
			if(checkQuadroAssente("RN") || checkAssente(L("B18"))) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		//-----------------------------------------------
		//RS184005
		//-----------------------------------------------
		codiceCampo = "RS18400500000001";
		
		// Column 005 is cleared when 001 is absent. Otherwise it is 001 net of the deductions
		// below, floored at zero.
		if(checkAssente(D("RS18400100000001"))) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}else {
			// The deductions depend on whether isEnteNonResPost holds.
			if(isEnteNonResPost()) {
				// For example, 001 = 3000 and RF063 001 = 1000 give 2000.
				calcolato = round(sePositivo(sePositivo(D("RS18400100000001")-D("RF06300100000001"))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7417", d.getInf().BLOCCANTE_NO_BP);
		}  else {
				// Otherwise 001 is reduced by the RN value, by the PN difference and by the TN and
				// GN values. For example, 3000 - 500 - (800 - 300) - 200 - 100 gives 1700.
				calcolato = round(sePositivo(sePositivo(D("RS18400100000001")-D("RN00600200000001")-(D("PN00100200000001")-D("PN00300300000001"))-D("TN00400200000001")-D("GN00600200000001"))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7418", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		//-----------------------------------------------
		//RS184006
		//-----------------------------------------------
		codiceCampo = "RS18400600000001";
		
		// The smaller of the column-002 rest after RH 016 and the RH 008 - 009 gap. For example,
		// min(300, 200) gives 200.
		calcolato = round(sePositivo(min(sePositivo(D("RS18400200000001")-D("RH01600100000001")),sePositivo(D("RH00800200000001")-D("RH00900200000001")))));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7419", d.getInf().BLOCCANTE_NO_BP);


		//-----------------------------------------------
		//RS184007
		//-----------------------------------------------
		codiceCampo = "RS18400700000001";
		
		// Column 007 takes whatever column 006 leaves, floored at zero.
		calcolato = round(sePositivo(D("RS18400200000001")-(D("RH01600100000001")+D("RS18400600000001"))));
		// For example, 002 = 2000, RH016 001 = 300 and 006 = 500 give 1200.
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7420", d.getInf().BLOCCANTE_NO_BP);


		
		//RS251
		
		//-----------------------------------------------
		//RS251001
		//-----------------------------------------------
		codiceCampo = "RS25100100000001";
		
		// Columns 001 to 003 apply only when isEnteNonResPost holds. Otherwise they are cleared.
		if(!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		//-----------------------------------------------
		//RS251002
		//-----------------------------------------------
		codiceCampo = "RS25100200000001";
		
		if(!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		//-----------------------------------------------
		//RS251003
		//-----------------------------------------------
		codiceCampo = "RS25100300000001";
		
		if(!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		//-----------------------------------------------
		//RS251004
		//-----------------------------------------------
		codiceCampo = "RS25100400000001";
		
		if(isEnteNonResPost()) {
			// Column 004 is capped at 15% of the RN value. For example, 100000 gives 15000.
			calcolato = round(sePositivo(D("RN00601100000001")*0.15));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7421", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//-----------------------------------------------
		//RS251005
		//-----------------------------------------------
		codiceCampo = "RS25100500000001";
		
		if(isEnteNonResPost()) {
			// Column 001 plus a third of 002 to 004, minus the RN value. For example, 1000 +
			// 3000/3 - 500 gives 1500.
			calcolato = round(sePositivo(D("RS25100100000001")+(D("RS25100200000001")+D("RS25100300000001")+D("RS25100400000001"))*1/3-D("RN01400200000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7422", d.getInf().BLOCCANTE_NO_BP, true);
		}

		//-----------------------------------------------
		//RS252
		//-----------------------------------------------
		codiceCampo = "RS25200200000001";
		
		// Fixed caps: 65000 for columns 002 and 003, and 50000 for column 004.
		if(isEnteNonResPost()) {
			calcolato = 65000;
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7423", d.getInf().BLOCCANTE_NO_BP);
		} else {
			// Outside isEnteNonResPost, each of columns 002 to 004 of RS252 is cleared.
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS25200300000001";
		
		if(isEnteNonResPost()) {
			calcolato = 65000;
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7423", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS25200400000001";
		
		if(isEnteNonResPost()) {
			calcolato = 50000;
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7424", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS25200500000001";
		
		if(isEnteNonResPost()) {
			// This is the same formula as RS251 005, built from the RS252 columns and RN014 column
			// 003. For example, 500 + 1500/3 - 200 gives 800.
			calcolato = round(sePositivo(D("RS25200100000001")+(D("RS25200200000001")+D("RS25200300000001")+D("RS25200400000001"))*1/3-D("RN01400300000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7425", d.getInf().BLOCCANTE_NO_BP, true);
		} else {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		//-----------------------------------------------
		//RS253
		//-----------------------------------------------
		codiceCampo = "RS25300100000001";
		
		// When B63 equals 31/12/2018, column 001 is cleared. Otherwise it is capped at 20% of the
		// RN value.
		if(data1UgualeAData2(S("B63"), "31/12/2018")) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RN00601100000001")*0.2));
			// For example, an RN value of 50000 gives a cap of 10000.
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7426", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RS25300200000001";
		
		// For example, 900 / 3 gives 300.
		calcolato = round(sePositivo(D("RS25300100000001")/3));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7427", d.getInf().BLOCCANTE_NO_BP);
		
		//-----------------------------------------------
		//RS261
		//------------------------------------------------
		codiceCampo = "RS26100200000001";
		
		// Column 002 of RS261 is capped by RS184 007 plus RH009 001. For example, 1200 + 800 gives
		// 2000.
		calcolato = round(sePositivo(D("RS18400700000001")+D("RH00900100000001")));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7428", d.getInf().CONFERMA);
		
		codiceCampo = "RS26100300000001";
		
		// Column 003 uses the other pair, RS184 006 plus RH009 002. For example, 200 + 500 gives
		// 700.
		calcolato = round(sePositivo(D("RS18400600000001")+D("RH00900200000001")));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7429", d.getInf().CONFERMA);
		
		codiceCampo = "RS26100400000001";
		
		calcolato = round(sePositivo(D("RS26100300000001")));
		// Column 004 must be at least column 003, so 003 = 700 requires 004 of 700 or more.
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7430", d.getInf().BLOCCANTE_NO_BP);
		
		//-----------------------------------------------
		//RS262
		//------------------------------------------------
		codiceCampo = "RS26200100000001";
		
		// The totals of the two regimes are built from RS184 and RH. Column 001 of RS262 caps
		// whatever is left after both RS261 amounts.
		double SEMPL = D("RS18400700000001")+D("RH00900100000001");
		double ORD = D("RS18400600000001")+D("RH00900200000001");
		
		// For example, SEMPL = 2000 and ORD = 700, with RS261 002 = 1500 and 003 = 600, leave 600
		// as the cap.
		calcolato = round(sePositivo(SEMPL+ORD-D("RS26100200000001")-D("RS26100300000001")));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7431", d.getInf().CONFERMA);
		
		codiceCampo = "RS26200200000001";
		
		calcolato = round(sePositivo(D("RS26200100000001")));
		// Column 002 must reach column 001, so 001 = 600 requires 002 of 600 or more.
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7432", d.getInf().BLOCCANTE_NO_BP);
		
		//RS000005
		codiceCampo = "RS00000500000001";
		
		// Only one of the listed RS000 columns may be filled.
		controllaCampiAlternativi(false, "CB", "7433", d.getInf().BLOCCANTE_NO_BP, "00000001", "RS000001", "RS000002", "RS000003", "RS000004", "RS000005");
		
		if(checkPresente(S("RS26800100000001"))) {
			// A filled RS268 column 001 requires at least one of RS000 columns 002 to 005.
			controllaAlmenoUnCampoPresente(false,"CB","7434", d.getInf().BLOCCANTE_NO_BP,"00000001", "RS000002", "RS000003", "RS000004", "RS000005");
		}
		
		//RS000006
		codiceCampo = "RS00000600000001";
		
		// Columns 006 and 007 of RS000 and column 009 of RS268 exclude each other, and each
		// excludes RS000 column 001.
		if (checkPresente(L("RS00000100000001")) || checkPresente(L("RS00000700000001")) || checkPresente(L("RS26800900000001"))) {
			controllaAssenza(false,codiceCampo,"CB",d.getInf().BLOCCANTE_NO_BP);
		}
		
		//RS000007
		codiceCampo = "RS00000700000001";
		
		// The same rule applies to column 007, which is cleared when 001, 006 or RS268 009 is
		// present.
		if (checkPresente(L("RS00000100000001")) || checkPresente(L("RS00000600000001")) || checkPresente(L("RS26800900000001"))) {
			controllaAssenza(false,codiceCampo,"CB",d.getInf().BLOCCANTE_NO_BP);
		}

		//RS268001
		codiceCampo = "RS26800100000001";
		// When RS000 column 001 is present, row 268 is cleared. Otherwise any data in the row
		// makes its fields required.
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		} else if(isPresenteDatoNelRigo("RS268", "00000001")){
			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//RS268002
		codiceCampo = "RS26800200000001";
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		} else if(isPresenteDatoNelRigo("RS268", "00000001")){
			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//RS268003
		codiceCampo = "RS26800300000001";
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		} else if(isPresenteDatoNelRigo("RS268", "00000001")){
			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//RS268004
		codiceCampo = "RS26800400000001";
		if (checkPresente(L("RS00000100000001"))) {
			// Columns 004 and 008 are only cleared when RS000 001 is present. Unlike the other
			// RS268 columns, data in the row does not make them required.
			controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//RS268005
		codiceCampo = "RS26800500000001";
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		} else if(isPresenteDatoNelRigo("RS268", "00000001")){
			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//RS268006
		codiceCampo = "RS26800600000001";
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		} else if(isPresenteDatoNelRigo("RS268", "00000001")){
			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//RS268007
		codiceCampo = "RS26800700000001";
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		} else if (isPresenteDatoNelRigo("RS268", "00000001")){
			controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//RS268008
		codiceCampo = "RS26800800000001";
		if (checkPresente(L("RS00000100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//RS268009
		codiceCampo = "RS26800900000001";
		// Column 009 is cleared when RS000 001, 006 or 007 is present, matching the checks on
		// RS000 006 and 007 above.
		if (checkPresente(L("RS00000100000001")) || checkPresente(L("RS00000600000001")) || checkPresente(L("RS00000700000001"))) {
			controllaAssenzaEIns(false,codiceCampo,"CB", d.getInf().BLOCCANTE_NO_BP);
		}


		//RS270
		//RS270001
		codiceCampo= "RS27000100000001";
		// Columns 001 and 002 of RS270 require each other, and both are required when the row
		// holds data.
		if(isPresenteDatoNelRigo("RS270", "00000001") || checkPresente(D("RS27000200000001"))) {
			controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);			
		}
		//RS270002
		codiceCampo= "RS27000200000001";
		if(isPresenteDatoNelRigo("RS270", "00000001") || checkPresente(D("RS27000100000001"))) {
			controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);			
		}
		//RS270006/7/8/9
		for (int m=1;m<=getNumMaxMod();m++) {	
			// Column 005 is read only in module 1, yet when it is empty it clears columns 006 to
			// 009 in every module.
			mod = Util.formNum(8,m);
			
			//RS270006
			codiceCampo= "RS270006"+mod;
			// When column 005 is empty, columns 006 to 009 are cleared in every module.
			if(checkAssente(D("RS27000500000001"))) {
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
			}
			
			//RS270007
			codiceCampo= "RS270007"+mod;
			if(checkAssente(D("RS27000500000001"))) {
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
			}
			
			//RS270008
			codiceCampo= "RS270008"+mod;
			if(checkAssente(D("RS27000500000001"))) {
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
			}
			
			//RS270009
			codiceCampo= "RS270009"+mod;
			if(checkAssente(D("RS27000500000001"))) {
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
			}
		}
		
		//RS29000100000001
		codiceCampo = "RS29000100000001";
		// 10% of the sum of the GN, RN, TN and PN values. For example, 50000 gives 5000.
		calcolato = round(sePositivo((D("GN00600200000001")+D("RN00600200000001")+(D("RN00500400000001")+D("RN00500500000001")+D("RN00500600000001")+D("RN00500700000001"))+D("TN00400200000001")+(D("PN00100200000001")-D("PN00300300000001")))*0.1));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7435", d.getInf().BLOCCANTE_NO_BP);
		
		//RS29000200000001
		codiceCampo = "RS29000200000001";
		// For example, 5000 - 1000 - 500 - 300 - 200 gives 3000.
		calcolato = round(sePositivo(D("RS29000100000001") - D("RN00601000000001") - D("GN00600500000001") - D("TN00400500000001") - D("PN00400300000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7436", d.getInf().BLOCCANTE_NO_BP);

	
		//RS29100100000001
		codiceCampo = "RS29100100000001";
		// Columns 001 and 002 of RS291 are each capped by RS290 001 less one RQ value. For
		// example, 5000 - 1200 gives 3800.
		calcolato = round(sePositivo(D("RS29000100000001") - D("RQ06207B00000001")));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7437", d.getInf().BLOCCANTE_NO_BP);
		
		//RS29100200000001
		codiceCampo = "RS29100200000001";
		calcolato = round(sePositivo(D("RS29000100000001") - D("RQ04300800000001")));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7438", d.getInf().BLOCCANTE_NO_BP);
		
		//RS410
		codiceCampo = "RS41000100000001";

		// Cleared when the RF form is absent.
		if (checkQuadroAssente("RF")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// Runs last, after every field code of this form has had its check.
		super.postliquida();

	}
	
	
}
