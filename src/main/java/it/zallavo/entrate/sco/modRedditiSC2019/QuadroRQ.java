/*
 * Validates the RQ section of the SC 2019 return. liquidaComponente first runs the inherited
 * calculation steps. It then rebuilds each derived amount from other document fields, read through
 * D, L and sum, and passes it with a field code, a message code and a severity to an inherited
 * check method. The checks run in dependency order, so a step usually reads fields handled a few
 * steps above it. codiceCampo, calcolato, A and the row counters are shared inherited fields that
 * each step overwrites. Field codes are row, a three-character column and an eight-character
 * module part; rows RQ067 and RQ068 are checked for every module before their totals are read.
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRQGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Extends the shared RQ checks with year-specific rules in liquidaComponente; the other overrides
 * only delegate to the parent.
 */
public class QuadroRQ extends QuadroRQGenerale {

	/**
	 * Passes every argument to the parent, then stores usaWarning on the inherited field again;
	 * many checks below pass that field as their first argument.
	 */
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)  {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	/**
	 * Only delegates, so the parent's preliminary step runs unchanged.
	 */
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
 
	
	/**
	 * Liquida dati calcolati
	 */
	@Override
	protected void liquidaCalcolati() {
		// The parent's calculation runs first, and inizializzaVariabili is called only after it.
		super.liquidaCalcolati();	
		inizializzaVariabili();
		
	}
	
	
	@Override
	protected void liquidaComponente() {
		// liquidaCalcolati, which also calls inizializzaVariabili, comes first, then the parent's
		// checks, then inizializzaVariabili once more; the year-specific checks follow and end
		// with super.postliquida.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		
		/*
		 * Calcolo dell'IRES dovuta Calcolo regime ordinario
		 */
		// RQ04300 3
		codiceCampo = "RQ04300300000001";
		// RQ043 column 003 is column 001 plus column 002, so 1200 and 300 give 1500.
		calcolato = round(  D("RQ04300100000001") + D("RQ04300200000001") ); 
		controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7240", d.getInf().BLOCCANTE_NO_BP);
		
		// RQ04300 4
		codiceCampo = "RQ04300400000001";
		// Local cap rate, reused later for RQ062 column 004: it is 0.80 unless B66 equals 3, in
		// which case it is 1.
		double PERCENTUALE_RESIDUO_COMPENSABILE = 0.80;
		if( D("B66") == 3) // se soggetto a mini ires compensazione al 100 % 
			PERCENTUALE_RESIDUO_COMPENSABILE = (double) 1;
		
		// With column 003 at 10000, calcolato is 8000, or 10000 when B66 is 3.
		calcolato = round(sePositivo( D("RQ04300300000001")*PERCENTUALE_RESIDUO_COMPENSABILE));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7241", d.getInf().CONFERMA);
		
		// RQ04300 5
		codiceCampo = "RQ04300500000001";
		// Column 005 is bounded by what column 004 leaves of column 003; for example, 10000 minus
		// 8000 gives 2000.
		calcolato = round(sePositivo(D("RQ04300300000001")-D("RQ04300400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7242", d.getInf().CONFERMA);
		
		// RQ04300 6
		codiceCampo = "RQ04300600000001";
		// Column 006 is the smaller of two amounts: the RS164 and RS1680A credits, and the amount
		// left after columns 004 and 005. For example, credits of 700 against 10000-8000-2000=0
		// give 0.
		calcolato = round(sePositivo(min(D("RS16400100000001")+
										 D("RS1680A100000001")+
										 D("RS1680A200000001")+
										 D("RS1680A300000001"),
										 sePositivo( D("RQ04300300000001")-
													 D("RQ04300400000001")-
													 D("RQ04300500000001" ) )
										 )));
		// This check and those through column 014 pass usaWarning as their first argument, where
		// columns 003 to 005 pass false.
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7243", d.getInf().CONFERMA);
		
		// RQ04300 7
		codiceCampo = "RQ04300700000001";
		// Each next column follows the same pattern: it takes its own RS source, capped by what
		// the earlier columns leave. Column 007 therefore reads column 006 as handled just above.
		calcolato = round(sePositivo(min(D("RS11400500000001"),sePositivo(D("RQ04300300000001")-
																      D("RQ04300400000001")-
																      D("RQ04300500000001")-
																      D("RQ04300600000001"))
		)));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7244", d.getInf().CONFERMA);
		
		// RQ04300 8
		codiceCampo = "RQ04300800000001";
		// Column 008 caps RS290 column 001 by the amount left after columns 004 through 007.
		calcolato = round(sePositivo(min(D("RS29000100000001"),sePositivo(D("RQ04300300000001")-
																	  D("RQ04300400000001")-
																	  D("RQ04300500000001")-
																	  D("RQ04300600000001")-
																	  D("RQ04300700000001"))
		)));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7245", d.getInf().CONFERMA);
		
		// RQ04300 9
		codiceCampo = "RQ04300900000001";
		// Column 009 is the amount left after columns 004 to 008, plus RS1750A column 001.
		calcolato = round(sePositivo(sePositivo(D("RQ04300300000001")-
												D("RQ04300400000001")-
												D("RQ04300500000001")-
												D("RQ04300600000001")-
												D("RQ04300700000001")-
												D("RQ04300800000001")+
												D("RS1750A100000001")
		)) );
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7246", d.getInf().BLOCCANTE_NO_BP);
		
		// RQ04301 0
		codiceCampo = "RQ04301000000001";
		// Column 010 applies 0.035 to column 009 and adds RS1750A column 002; a column 009 of
		// 20000 plus 50 gives 750 before rounding.
		calcolato = round(sePositivo(D("RQ04300900000001")*0.035+ D("RS1750A200000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7247", d.getInf().BLOCCANTE_NO_BP, true);
		
		// RQ04301 1
		codiceCampo = "RQ04301100000001";
		// Column 011 is limited by two amounts. The first is what column 013 exceeds column 012
		// by. The second is the RS171 column 002 total plus RS172 columns 002 to 004, less RN010
		// column 001.
		calcolato = round(sePositivo(min(
				sePositivo(D("RQ04301300000001")-D("RQ04301200000001")),
				sePositivo(sum("RS171002")+D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001")-D("RN01000100000001")))));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7248", d.getInf().BLOCCANTE_NO_BP);
		
		// RQ04301 2
		codiceCampo = "RQ04301200000001";
		// A is the RS156 column 002 total less GN015 and TN010 column 002; only the branch for a
		// present B18 or B19 reads it.
		A = (sum("RS156002") - D("GN01500200000001") - D("TN01000200000001")); 
		// If B18 or B19 is present, the bound is 26 percent of A, so an A of 10000 gives 2600.
		// Otherwise both are absent, and the bound is RS156 column 003 less RN010 column 002,
		// under the same message code.
		if(checkPresente( L("B18")) || checkPresente( L("B19") )) { // Consolidato nazionale
			calcolato = round(sePositivo(A*0.26));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7249", d.getInf().BLOCCANTE_NO_BP);
		} else { // Consolidato mondiale o non consolidato
			if(checkAssente( L("B18")) && checkAssente( L("B19") )) {
				calcolato = round(sePositivo(D("RS15600300000001")-D("RN01000200000001")));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7249", d.getInf().BLOCCANTE_NO_BP);
			}
		} 
			
		// RQ04301 3
		codiceCampo = "RQ04301300000001";
		
		// Column 013 gets up to three checks against calcolato. The first uses column 010. The
		// second uses columns 011 plus 012 with controllaMaggioreUguale. The third, only when
		// column 015 is positive, uses the credits left over.
		calcolato = round(sePositivo(D("RQ04301000000001") ));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7250", d.getInf().CONFERMA);
		
		calcolato = round(sePositivo(D("RQ04301100000001")+D("RQ04301200000001")));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7251", d.getInf().CONFERMA);
		
		if( D("RQ04301500000001") > 0)
		{
			// From the RS171 and RS172 credit total it subtracts RN011 column 003, RN010 column
			// 001, and columns 015 and 011, and adds back RS184 column 004. The overload also
			// receives the RS173 columns 001 to 003 sum.
			calcolato = round(sePositivo(sePositivo(sum("RS171002")+D("RS17200200000001")+
				D("RS17200300000001")+D("RS17200400000001")-
				(D("RN01100300000001")+D("RN01000100000001")-D("RS18400400000001")+D("RQ04301500000001")+D("RQ04301100000001"))
			)));
			controllaMinoreUguale(usaWarning, codiceCampo, D("RS17300100000001")+D("RS17300200000001")+D("RS17300300000001"), "NP", calcolato, "7252", d.getInf().CONFERMA);
		}
		
		// RQ04301 4
		codiceCampo = "RQ04301400000001";
		// Column 014 is computed only when the TR002 column 001 total equals 3; any other total
		// sends the field to controllaAssenzaEIns.
		if (sum( "TR002001") == 3) {
			// It is the smaller of the TR002 column 003 total and what column 010 exceeds column
			// 013 by.
			calcolato = round( sePositivo(min( sum( "TR002003"), sePositivo( D( "RQ04301000000001") - D( "RQ04301300000001") ))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7253", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns (usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		// RQ04301 5
		codiceCampo = "RQ04301500000001";
		// Column 015 is column 010 minus column 013; for example, 750 minus 600 gives 150. Its
		// sign gates later checks on columns 013, 017 and 021.
		calcolato = round(sePositivo(D( "RQ04301000000001" ) - D( "RQ04301300000001" )));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7254", d.getInf().BLOCCANTE_NO_BP);
		
		// RQ04301 7
		codiceCampo = "RQ04301700000001";
		// Column 017 is checked twice under one code. The first check is against the RU007 columns
		// 004 and 005 totals plus RU404 columns 004 and 005.
		calcolato = round(sePositivo(sum("RU007004")+sum("RU007005")+D("RU40400400000001")+D("RU40400500000001")));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7255", d.getInf().BLOCCANTE_NO_BP);
		
	 
		// RQ04301 7
		codiceCampo = "RQ04301700000001";
		// The second check applies when column 015 is positive: the amount 015 leaves after 014
		// and 016. Otherwise the field goes to controllaAssenzaEIns.
		if (D( "RQ04301500000001" ) > 0) {
			calcolato = round(sePositivo( D( "RQ04301500000001" ) - D( "RQ04301400000001" ) - D( "RQ04301600000001" ) ));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7256", d.getInf().CONFERMA);
		}
		else
			controllaAssenzaEIns( false, codiceCampo, "NP", d.getInf().CONFERMA);
		
		// RQ04301 8
		codiceCampo = "RQ04301800000001";
		// calcolato is the RV066 column 001 total, passed to controllaMaggioreUguale for column
		// 018.
		calcolato = this.round(sePositivo(sum("RV066001"))); 
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7257", d.getInf().CONFERMA);
		
		// RQ04302 1
		codiceCampo = "RQ04302100000001";
		// Column 021 mirrors column 014. Only when the TR003 column 001 total equals 3 is it the
		// smaller of the TR003 column 003 total and the balance of columns 015 to 020, in which
		// 019 adds and the others subtract.
		if (sum( "TR003001") == 3) {
			calcolato = round( sePositivo( min( 
				sum("TR003003"), 
				sePositivo( D( "RQ04301500000001" ) - D( "RQ04301400000001" ) - D( "RQ04301600000001" ) - D( "RQ04301700000001" ) - D( "RQ04301800000001" ) + D( "RQ04301900000001" ) - D( "RQ04302000000001" )) 
				)));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7258", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		// RQ04302 2
		codiceCampo = "RQ04302200000001";
		// Columns 022 and 023 take the same balance, which also subtracts column 021: 022 passes
		// it through sePositivo, and 023 passes it through abs of seNegativo.
		calcolato = round(sePositivo( D( "RQ04301500000001" ) - D( "RQ04301400000001" ) - D( "RQ04301600000001" ) - D( "RQ04301700000001" ) - D( "RQ04301800000001" ) + D( "RQ04301900000001" ) - D( "RQ04302000000001" ) - D( "RQ04302100000001" ) ));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7259", d.getInf().BLOCCANTE_NO_BP);
		
		// RQ04302 3
		codiceCampo = "RQ04302300000001"; 
		calcolato = round(sePositivo( abs( seNegativo( D( "RQ04301500000001" ) - D( "RQ04301400000001" ) - D( "RQ04301600000001" ) - D( "RQ04301700000001" ) - D( "RQ04301800000001" ) + D( "RQ04301900000001" ) - D( "RQ04302000000001" ) - D( "RQ04302100000001" ) ))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7260", d.getInf().BLOCCANTE_NO_BP);
		
		/*
		 * Calcolo delle ritenute effettuate 
		 */
		
		//RQ04400 4
		codiceCampo = "RQ04400400000001";
		// RQ044 column 001 plus 002 is split against column 003: 004 takes the part up to 003 and
		// 005 takes the excess. For example, 700 against 500 gives 500 and 200.
		calcolato = round( sePositivo( min( D("RQ04400100000001") + D("RQ04400200000001"), D("RQ04400300000001") )) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7261", d.getInf().CONFERMA);
		
		//RQ04400 5
		codiceCampo = "RQ04400500000001";
		calcolato = round( sePositivo( D("RQ04400100000001")+D("RQ04400200000001")- D("RQ04400300000001")) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7262", d.getInf().CONFERMA);
		
		//RQ04500 3 
		codiceCampo = "RQ04500300000001";
		// RQ045 column 003 is the smaller of two amounts: column 001 plus 30 percent of column
		// 002, and RQ044 column 005. Inputs of 100, 200 and 200 give min(160, 200) = 160.
		calcolato = round(sePositivo( min( D("RQ04500100000001")+D("RQ04500200000001")*0.3, D("RQ04400500000001")) ) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7263", d.getInf().CONFERMA, true);
		
		//RQ04600 1  
		codiceCampo = "RQ04600100000001";
		// RQ046 column 001 is that weighted sum less RQ044 column 005. RQ047 column 001 is RQ044
		// column 005 less RQ045 column 003, so the numbers above give 200-160 = 40.
		calcolato = round( sePositivo(D("RQ04500100000001")+D("RQ04500200000001")*0.3-  D("RQ04400500000001")) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7264", d.getInf().CONFERMA, true);
		
		//RQ04700 1  
		codiceCampo = "RQ04700100000001";
		calcolato = round( sePositivo( D( "RQ04400500000001" ) - D( "RQ04500300000001" )) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7265", d.getInf().CONFERMA);
		
		/*
		 * Calcolo imposta dovuta se soggetti ad imposta sostitutiva 
		 */
		//RQ04800 2
		codiceCampo = "RQ04800200000001";
		// Column 002 is checked against column 003 only when row RQ048 of module 00000001 holds
		// some data.
		if ( isPresenteDatoNelRigo("RQ048", "00000001") ) {	
			calcolato = round( sePositivo( D( "RQ04800300000001" ) ));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7266", d.getInf().BLOCCANTE_NO_BP);
		}
		

		//RQ04800 4
		codiceCampo = "RQ04800400000001"; 
		// Column 004 is computed only when 002 minus 003 is positive, which also keeps the
		// division below defined; otherwise the field must be absent.
		if ((D("RQ04800200000001")-D( "RQ04800300000001" )) > 0)
		{
			// The rate is 19 less column 001 taken as a percentage of 002 minus 003, rounded by
			// round3. For example, 5000 over 100000 gives 5, so the rate is 14.
			calcolato = round3( sePositivo( sePositivo( 19 - (D("RQ04800100000001")/(D("RQ04800200000001") - D( "RQ04800300000001" ) ) * 100 ) )) );
			controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato, "7267", d.getInf().BLOCCANTE_NO_BP, true);
		} else
			controllaAssenzaEIns (false, codiceCampo, "PC", d.getInf().BLOCCANTE_NO_BP);
			
		
		//RQ04800 5
		codiceCampo = "RQ04800500000001";
		// Column 005 applies that percentage to the same base, so 100000 at 14 gives 14000.
		calcolato = round( sePositivo( (D("RQ04800200000001") - D( "RQ04800300000001" ) ) * D("RQ04800400000001")/100  ) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7268", d.getInf().BLOCCANTE_NO_BP, true);
		
		//RQ04800 7
		codiceCampo = "RQ04800700000001";
		// Column 007 is column 006 times 0.00515, so 1000000 gives 5150.
		calcolato = round( sePositivo( D("RQ04800600000001")*0.00515 ) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7269", d.getInf().BLOCCANTE_NO_BP, true);
		
		//RQ04800 8
		codiceCampo = "RQ04800800000001";
		// Column 008 is the smallest of column 005, column 007 and 4 percent of 002 minus 003. The
		// numbers above give min(14000, 5150, 4000) = 4000.
		calcolato = round( sePositivo( min( D("RQ04800500000001"), D("RQ04800700000001"), (D("RQ04800200000001")-D("RQ04800300000001"))*0.04 ) ) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7270", d.getInf().BLOCCANTE_NO_BP, true);
		
		//RQ04800 9
		codiceCampo = "RQ04800900000001";
		// calcolato is the RV066 column 004 total, given to controllaMaggioreUguale.
		calcolato = round(sePositivo( sum("RV066004") ) );
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7271", d.getInf().CONFERMA);
		
		//RQ04801 2
		codiceCampo = "RQ04801200000001"; 
		// Columns 012 and 013 take the balance 008 - 009 + 010 - 011, the first through sePositivo
		// and the second through abs of seNegativo. For example, 4000-1000+0-500 is 2500.
		calcolato = round( sePositivo( sePositivo(D("RQ04800800000001")-D( "RQ04800900000001" ) +D( "RQ04801000000001" )-D( "RQ04801100000001" )) ));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7272", d.getInf().BLOCCANTE_NO_BP);
		
		//RQ04801 3
		codiceCampo = "RQ04801300000001"; 
		calcolato = round( sePositivo( abs( seNegativo( D("RQ04800800000001")-D( "RQ04800900000001" ) +D( "RQ04801000000001" )-D( "RQ04801100000001" )) )));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7273", d.getInf().BLOCCANTE_NO_BP);
		
		//RQ04801 5
		codiceCampo = "RQ04801500000001";
		// Column 015 is bounded by column 014, and only when 014 is positive.
		if (D("RQ04801400000001") > 0 )
		{
			calcolato = round( sePositivo( D("RQ04801400000001") ));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7274", d.getInf().BLOCCANTE_NO_BP);
		}
		
		/*
		 * SEZIONE RIGHI RQ062-RQ066
		 */
		
		//RQ06200 1
		codiceCampo = "RQ06200100000001";
		// RQ062 column 001 must be present in two cases: when isSoggettoOperativo returns false
		// and RS125 column 001 is positive, or whenever RS100 column 001 is present.
		if((!isSoggettoOperativo() && D("RS12500100000001")>0) || checkPresente(D("RS10000100000001")))
			controllaPresenza (usaWarning, codiceCampo, "NU", d.getInf().CONFERMA);
		
		//RQ06200 3
		codiceCampo = "RQ06200300000001";
		// RQ062 repeats the RQ043 chain on its own columns, starting with 003 as 001 plus 002.
		calcolato = round(D("RQ06200100000001")+D("RQ06200200000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7275", d.getInf().BLOCCANTE_NO_BP);
		
		// RQ06200 4
		codiceCampo = "RQ06200400000001";
		 // The rate is reset to 0.80 before the B66 test, so the value set for RQ043 does not
		 // carry over.
		 PERCENTUALE_RESIDUO_COMPENSABILE = 0.80;
		if( D("B66") == 3) // se soggetto a mini ires compensazione al 100 % 
			PERCENTUALE_RESIDUO_COMPENSABILE = (double) 1;
		
		calcolato = round(sePositivo( D("RQ06200300000001")*PERCENTUALE_RESIDUO_COMPENSABILE));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7276", d.getInf().CONFERMA);
		
		//RQ06200 5
		codiceCampo = "RQ06200500000001";
		calcolato = round(sePositivo(D("RQ06200300000001")-D("RQ06200400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7277", d.getInf().CONFERMA);
		
		//RQ06200 6
		codiceCampo = "RQ06200600000001";
		// Column 006 reads RS164 and RS167 columns 001 to 003 where RQ043 read the RS1680A fields.
		calcolato = round(sePositivo(min(D("RS16400100000001")+
										 D("RS16700100000001")+
										 D("RS16700200000001")+
										 D("RS16700300000001"),
										 sePositivo( D("RQ06200300000001")-
													 D("RQ06200400000001")-
													 D("RQ06200500000001" ) )
										 )));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7278", d.getInf().CONFERMA);
		
		//RQ06207 A
		codiceCampo = "RQ06207A00000001";
		// Columns 07A and 07B take the place of RQ043 columns 007 and 008. 07A caps RS114 column
		// 002 by what columns 004 to 006 leave of 003.
		calcolato = round(sePositivo(min(D("RS11400200000001"),sePositivo(D("RQ06200300000001")-
																      D("RQ06200400000001")-
																      D("RQ06200500000001")-
																      D("RQ06200600000001"))
		)));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7279", d.getInf().CONFERMA);		
		
		//RQ06207 B
		codiceCampo 	= "RQ06207B00000001";
		calcolato 		= round(sePositivo(min(D("RS29000100000001"),
					  sePositivo(D("RQ06200300000001")-
							  D("RQ06200400000001")-
							  D("RQ06200500000001")-
							  D("RQ06200600000001")-
							  D("RQ06207A00000001"))
		)));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7280", d.getInf().BLOCCANTE_NO_BP);		
		
		//RQ06200 8
		codiceCampo = "RQ06200800000001";
		// Column 008 adds RS175 column 001 to the amount left after 07A and 07B, where RQ043 added
		// RS1750A.
		calcolato = round(sePositivo(sePositivo(D("RQ06200300000001")-
												D("RQ06200400000001")-
												D("RQ06200500000001")-
												D("RQ06200600000001")-
												D("RQ06207A00000001")-
												D("RQ06207B00000001")+
												D("RS17500100000001")
		)) );
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7281", d.getInf().BLOCCANTE_NO_BP);
		
		//RQ06200 9
		codiceCampo = "RQ06200900000001";
		// The rate here is 0.105, with RS175 column 002 added; a column 008 of 20000 gives 2100
		// plus that addition.
		calcolato = round(sePositivo(D("RQ06200800000001")*0.105+ D("RS17500200000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7282", d.getInf().BLOCCANTE_NO_BP, true);
				
		//RQ06201 0
		codiceCampo = "RQ06201000000001";
		// Capped like RQ043 column 011, except that the credit total also subtracts the RQ043
		// column 011 already used.
		calcolato = round(sePositivo(min(
				sePositivo(D("RQ06201200000001")-D("RQ06201100000001")),
				sePositivo(sum("RS171002")+D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001")-D("RN01000100000001")-D("RQ04301100000001")))));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7283", d.getInf().BLOCCANTE_NO_BP);
		
		//RQ06201 1
		codiceCampo = "RQ06201100000001";
		// Same A and branch split as RQ043 column 012, with RQ043 column 012 subtracted in both
		// branches. The two columns together can therefore reach at most the RQ043 bound.
		A = (sum("RS156002") - D("GN01500200000001") - D("TN01000200000001")); 
		if(checkPresente( L("B18")) || checkPresente( L("B19") )) { // Consolidato nazionale
			calcolato = round(sePositivo(A*0.26-D("RQ04301200000001")));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7284", d.getInf().BLOCCANTE_NO_BP);
		} else { // Consolidato mondiale o non consolidato
			if(checkAssente( L("B18")) && checkAssente( L("B19") )) {
				calcolato = round(sePositivo(D("RS15600300000001")-D("RN01000200000001")-D("RQ04301200000001")));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7284", d.getInf().BLOCCANTE_NO_BP);
			}
		} 
		
		//RQ06201 2
		codiceCampo = "RQ06201200000001"; 
		// Checked like RQ043 column 013: at most column 009, at least 010 plus 011. When 014 is
		// positive, it must also fit the credits left after RQ043 columns 015 and 011 and RQ062
		// columns 014 and 010.
		calcolato = round(sePositivo(D("RQ06200900000001")));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7285", d.getInf().CONFERMA);
		calcolato = round(sePositivo(D("RQ06201000000001")+D("RQ06201100000001")));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7286", d.getInf().CONFERMA);
		if( D("RQ06201400000001") > 0 )
		{
			calcolato = round(sePositivo(sePositivo(sum("RS171002")+D("RS17200200000001")+
				D("RS17200300000001")+D("RS17200400000001")-
				(D("RN01100300000001")+D("RN01000100000001")-D("RS18400400000001")+D("RQ06201400000001")+D("RQ06201000000001")+D("RQ04301500000001")+D("RQ04301100000001"))
			)));
			controllaMinoreUguale(usaWarning, codiceCampo, D("RS17300100000001")+D("RS17300200000001")+D("RS17300300000001"), "NP", calcolato, "7215", d.getInf().CONFERMA);
		}
		
		//RQ06201 3
		codiceCampo = "RQ06201300000001";
		// Here the TR002 column 001 total must equal 2, where RQ043 column 014 needed 3.
		if (sum( "TR002001") == 2) {
			calcolato = round( sePositivo(min( sum( "TR002003"), sePositivo( D( "RQ06200900000001") - D( "RQ06201200000001") ))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7287", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns (usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//RQ06201 4
		codiceCampo = "RQ06201400000001";
		// Column 014 is column 009 minus column 012.
		calcolato = round(sePositivo( D( "RQ06200900000001")-D( "RQ06201200000001") )); 
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7288", d.getInf().BLOCCANTE_NO_BP);
		
		
		//RQ06201 6
		codiceCampo = "RQ06201600000001";
		// Column 016 is checked twice under one code. The first check is against the RU totals
		// with message code 7255, as for RQ043 column 017. The second, when 014 is positive, is
		// against 014 less 013 and 015.
		calcolato = round(sePositivo(sum("RU007004")+
				                     sum("RU007005")+
				                     D("RU40400400000001")+
				                     D("RU40400500000001")));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7255", d.getInf().BLOCCANTE_NO_BP);
		
		//RQ06201 6
		codiceCampo = "RQ06201600000001";
		if( D("RQ06201400000001") > 0 )
		{
			calcolato = round(sePositivo( D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001") ));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7289", d.getInf().CONFERMA);
		} else
			controllaAssenzaEIns( false, codiceCampo, "NP", d.getInf().CONFERMA);
		
		
		//RQ06201 7 
		codiceCampo = "RQ06201700000001";
		// The RV066 column 006 total feeds the column 017 check.
		calcolato = round(sePositivo( sum( "RV066006") ));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7290", d.getInf().CONFERMA );
		
		//RQ06202 0
		codiceCampo = "RQ06202000000001"; 
		// Column 020 follows RQ043 column 021 but is gated on a TR003 column 001 total of 2.
		if (sum( "TR003001") == 2) {
			calcolato = round( sePositivo( min( 
				sum("TR003003"), 
				sePositivo( D( "RQ06201400000001" )-D("RQ06201300000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001") )
				)));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7291", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		

		//RQ06202 1
		codiceCampo = "RQ06202100000001"; 
		// Columns 021 and 022 take the balance of 014 after 013, 015, 016, 017 and 020, with 018
		// added and 019 subtracted, the same way as RQ043 columns 022 and 023.
		calcolato = round(sePositivo(D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")-D("RQ06202000000001") ));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7292", d.getInf().BLOCCANTE_NO_BP);
		
		//RQ06202 2
		codiceCampo = "RQ06202200000001"; 
		calcolato = round( sePositivo( abs( seNegativo( D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001") -D("RQ06202000000001")) )));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7293", d.getInf().BLOCCANTE_NO_BP);


		

		//RQ06300 4 
		codiceCampo = "RQ06300400000001";
		// RQ063 to RQ066 repeat the RQ044 to RQ047 split, with the same 30 percent weight on
		// column 002.
		calcolato = round( sePositivo( min( D("RQ06300100000001") + D("RQ06300200000001"), D("RQ06300300000001") )) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7294", d.getInf().CONFERMA);
		
		//RQ06300 5
		codiceCampo = "RQ06300500000001";
		calcolato = round( sePositivo(D("RQ06300100000001")+D("RQ06300200000001")- D("RQ06300300000001")) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7295", d.getInf().CONFERMA);
		
		//RQ06400300000001
		codiceCampo = "RQ06400300000001";
		calcolato = round( sePositivo( min( D("RQ06400100000001")+D("RQ06400200000001")*0.3, D("RQ06300500000001")) ) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7296", d.getInf().CONFERMA, true);
		
		//RQ06500100000001  
		codiceCampo = "RQ06500100000001";
		calcolato = round( sePositivo(D("RQ06400100000001")+D("RQ06400200000001")*0.3-  D("RQ06300500000001")) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7297", d.getInf().CONFERMA, true);
		
		//RQ06600100000001  
		codiceCampo = "RQ06600100000001";
		calcolato = round( sePositivo( D( "RQ06300500000001" ) - D( "RQ06400300000001" )) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7298", d.getInf().CONFERMA);
		
		
		
		/* 
		 * Loop nei moduli 
		 */
		String mod = null;
		// Per-module section: m runs from 1 to getNumMaxMod, and Util.formNum(8, m) builds the
		// module part of every field code below.
		for (int m = 1; m <= getNumMaxMod(); m++) { 
			mod = Util.formNum(8, m);
			
			/* 
			 * Controllo righi RQ067 e RQ068
			 */
			for (rigaI = 67; rigaI <= 68; rigaI++) {
				// rigaI and riga are inherited fields, so this loop overwrites them for rows 67
				// and 68.
				riga = getRiga(rigaI);
			
				//RQ067 003 con riga in [67,68]
				codiceCampo = "RQ" + riga + "003" + mod;
				// Only the column 003 presence check is under this if; the lines below run for
				// every row and module, each under its own condition.
				if(isPresenteDatoNelRigo("RQ" + riga, mod))
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
					// se il rigo è presente almeno uno tra 004, 005 e 006 deve essere valorizzato
					//RQ068 004
					codiceCampo = "RQ" + riga + "004" + mod;
					// Columns 004, 005 and 006 share one rule: each is required when the row has
					// data and the other two are absent, so a filled row needs at least one of
					// them.
					if(	isPresenteDatoNelRigo("RQ" + riga, mod) && checkAssente(D("RQ" + riga + "005" + mod)) &&
							checkAssente(D("RQ" + riga + "006" + mod)) )
						controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
	
					//RQ068 005
					codiceCampo = "RQ" + riga + "005" + mod;
					if(	isPresenteDatoNelRigo("RQ" + riga, mod) && checkAssente(D("RQ" + riga + "004" + mod)) &&
							checkAssente(D("RQ" + riga + "006" + mod)) )
						controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
	
					//RQ068 006
					codiceCampo = "RQ" + riga + "006" + mod;
					if(	isPresenteDatoNelRigo("RQ" + riga, mod) && checkAssente(D("RQ" + riga + "004" + mod)) &&
							checkAssente(D("RQ" + riga + "005" + mod)) )
						controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
	
					//RQ068007 
					codiceCampo = "RQ" + riga + "007" + mod;
					// Column 007 is the smaller of column 003 and the sum of 004 to 006, so 1000
					// against 1200 gives 1000.
					calcolato = round( sePositivo( min( 
							D("RQ"+riga+"003" + mod), 
							D("RQ"+riga+"004" + mod) + D("RQ"+riga+"005" + mod) + D("RQ"+riga+"006" + mod)) ));	
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7299", d.getInf().BLOCCANTE_NO_BP);
	
					//RQ068008
					codiceCampo = "RQ" + riga + "008" + mod;
					// Column 008 is bounded by column 007, and column 009 is 16 percent of 008, so
					// 1000 gives 160.
					calcolato = round(sePositivo(D( "RQ" + riga + "007" + mod ))) ;
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7300", d.getInf().BLOCCANTE_NO_BP); 
	
					//RQ068009
					codiceCampo = "RQ" + riga + "009" + mod;
					calcolato = round( sePositivo(D( "RQ" + riga + "008" + mod ) * 0.16)) ;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7301", d.getInf().BLOCCANTE_NO_BP, true); 
				} //fine for riga
				
			} // fine for mod 

		//RQ06900 1
		codiceCampo = "RQ06900100000001";
		// sum reads RQ067 and RQ068 column 009 by keys without the module part, after the loop
		// above has checked each module.
		calcolato = round( sePositivo( sum("RQ067009")+sum("RQ068009") ) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7302", d.getInf().BLOCCANTE_NO_BP);

		//RQ07000 2
		codiceCampo = "RQ07000200000001"; 
		// Column 002 is 20 percent of column 001, so 5000 gives 1000.
		calcolato 	= round(sePositivo(D("RQ07000100000001")*20 / 100));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7303", d.getInf().BLOCCANTE_NO_BP, true);  
		
		// RQ08000 1
		codiceCampo = "RQ08000100000001"; 
		// RQ080 columns 001 and 002 require each other: when either is present, the other must be
		// too.
		if (checkPresente (D("RQ08000200000001")) )
			controllaPresenza (false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		// RQ08000 2
		codiceCampo = "RQ08000200000001"; 
		if (checkPresente (D("RQ08000100000001")) )
			controllaPresenza (false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		//RQ08600 2
		codiceCampo = "RQ08600200000001";
		// Rows RQ086 to RQ091 each apply a fixed rate to column 001: 0.16 for RQ086 and RQ089, and
		// 0.12 for the rest. For example, 1000 at 0.12 gives 120.
		calcolato = round( sePositivo( D("RQ08600100000001")*0.16));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7304", d.getInf().BLOCCANTE_NO_BP, true);
		
		//RQ08700 2
		codiceCampo = "RQ08700200000001";
		calcolato = round( sePositivo( D("RQ08700100000001")*0.12));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7305", d.getInf().BLOCCANTE_NO_BP, true);
		
		//RQ08800 2
		codiceCampo = "RQ08800200000001";
		calcolato = round( sePositivo( D("RQ08800100000001")*0.12));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7306", d.getInf().BLOCCANTE_NO_BP, true);
		
		//RQ08900 2
		codiceCampo = "RQ08900200000001";
		calcolato = round( sePositivo( D("RQ08900100000001")*0.16));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7307", d.getInf().BLOCCANTE_NO_BP, true);
		
		//RQ09000 2
		codiceCampo = "RQ09000200000001";
		calcolato = round( sePositivo( D("RQ09000100000001")*0.12));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7308", d.getInf().BLOCCANTE_NO_BP, true);
		
		//RQ09100 2
		codiceCampo = "RQ09100200000001";
		calcolato = round( sePositivo( D("RQ09100100000001")*0.12));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7309", d.getInf().BLOCCANTE_NO_BP, true);
		
		//RQ09200 2
		codiceCampo = "RQ09200200000001";
		// RQ092 column 002 adds the six column 002 amounts of RQ086 to RQ091.
		calcolato = round( sePositivo( D("RQ08600200000001")+D("RQ08700200000001")+D("RQ08800200000001")+D("RQ08900200000001")+D("RQ09000200000001")+D("RQ09100200000001") ) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7310", d.getInf().BLOCCANTE_NO_BP);
		
		//RQ09300 2
		codiceCampo = "RQ09300200000001";
		// RQ093 column 002 is 10 percent of column 001, so 2500 gives 250.
		calcolato = round( sePositivo( D("RQ09300100000001")*0.1));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7311", d.getInf().BLOCCANTE_NO_BP, true);
		
		
		// super.postliquida is called only after every check above has run.
		super.postliquida();
	}
}
