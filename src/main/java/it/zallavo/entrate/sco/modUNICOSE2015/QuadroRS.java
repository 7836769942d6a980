/*
 * Checks the RS section of a tax-return document: preliquidaComponente derives totals and capped
 * amounts and compares each with the declared value through controllaUguaglianzaEIns, while
 * liquidaComponente applies presence, range and bound checks through the inherited controlla*
 * methods. Every step works on inherited shared state: codiceCampo holds the field code being
 * checked and calcolato the expected value, so each step sets both right before its call. Field
 * codes are "RS" plus a three-digit row, a three-digit column and an eight-character module
 * suffix, and loops up to getNumMaxMod() repeat row checks for each module. Each check carries a
 * numeric message code and a severity from d.getInf().
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSE2015.generale.QuadroRSGenerale;

/**
 * Adds this layout's field formulas and limits to QuadroRSGenerale; both overridden phases call
 * the parent phase first and then inizializzaVariabili before running their own checks.
 */
public class QuadroRS extends QuadroRSGenerale {
	
	/**
	 * Passes the trace, document, quadro code and warning flag to the parent, then stores
	 * usaWarning again in the inherited field; checks below pass this flag as their first argument
	 * where they do not pass a fixed false.
	 */
	public QuadroRS( Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning ) {
		super( d, doc, quadroDaLiquidare, usaWarning );
		this.usaWarning = usaWarning;
	}
	
	/**
	 * Runs the computed-field checks. Later formulas read fields checked earlier, so the order is
	 * kept: RS08400400000001 is checked before RS08400600000001 subtracts from it, and column 005
	 * of each row is checked before its column 008 divides it.
	 */
	protected void preliquidaComponente() { super.preliquidaComponente(); inizializzaVariabili();
		codiceCampo = "RS03100100000001";
		// Total of rows 027 to 030, column 001; e.g. 100 + 200 + 0 + 50 gives 350.
		calcolato = round( D( "RS02700100000001" ) + D( "RS02800100000001" ) + D( "RS02900100000001" ) + D( "RS03000100000001" ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6437", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS04300100000001";
		// Total of the eleven rows 032 to 042, column 001; liquidaComponente also caps rows 037,
		// 038 and 039 separately.
		calcolato = round( D( "RS03200100000001" ) + D( "RS03300100000001" ) + D( "RS03400100000001" ) + D( "RS03500100000001" ) + D( "RS03600100000001" ) + D( "RS03700100000001" ) + D( "RS03800100000001" ) + D( "RS03900100000001" ) + D( "RS04000100000001" ) + D( "RS04100100000001" ) + D( "RS04200100000001" ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6441", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS08400400000001";
		// sum takes a row and column prefix with no module suffix, so the RS084 column 002 values
		// are combined with the single RS08400300000001 value.
		calcolato = round( sum( "RS084002" ) + D( "RS08400300000001" ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6442", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS08400600000001";
		// Subtracts the RN013, PN001 and PN010 amounts and RS084005 from the total checked just
		// above, with sePositivo wrapping the difference; the flag is usaWarning because the
		// inputs come from other quadri.
		calcolato = round( sePositivo( D( "RS08400400000001" ) - ( D( "RN01300500000001" ) + D( "PN00100400000001" ) + D( "PN01000100000001" ) + D( "RS08400500000001" ) ) ) );
		controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6444", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS08500300000001";
		// A plain difference of RS085 column 002 and RQ062 column 003, without the sePositivo
		// wrapper used by its neighbours.
		calcolato = round( D( "RS08500200000001" ) - D( "RQ06200300000001" ) );
		controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6447", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS08800200000001";
		// Only a positive difference of RS086 minus RS087 is carried into RS088 under message
		// 6448. When the difference is zero or negative the field must be 0 under message 6300;
		// e.g. 500 - 700 expects 0.
		if ( D( "RS08600200000001" ) - D( "RS08700200000001" ) > 0 ) {
			calcolato = round( sePositivo( D( "RS08600200000001" ) - D( "RS08700200000001" ) ) );
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6448", d.getInf().BLOCCANTE_NO_BP );
		} else {
			calcolato = 0;
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		}
		// Per-module pass over rows 121 to 127; mod is the suffix appended to every field code in
		// this block.
		for ( int m = 1; m <= getNumMaxMod(); m++ ) {
			mod = Util.formNum( 8, m );
			// Rows 121 to 124 share one rule: column 005 is the lesser of a percentage of column
			// 004 and a threshold of 100000. The threshold is scaled by column 004 divided by
			// column 003 when column 003 is present.
			for ( rigaI = 121; rigaI <= 124; rigaI++ ) {
				riga = getRiga( rigaI );codiceCampo = "RS" + riga + "005" + mod;
				// The threshold is scaled only when checkPresente accepts column 003, so the
				// division never runs on an absent divisor. Example: 003 = 300000 and 004 = 150000
				// give SOGLIA = 100000 × 0.5 = 50000, and 65% of 150000 is 97500, so 50000 is
				// expected.
				double SOGLIA = 100000;
				if ( checkPresente( D( "RS" + riga + "003" + mod ) ) ) 
					SOGLIA = 100000 * ( D( "RS" + riga + "004" + mod ) / D( "RS" + riga + "003" + mod ) );
				// A year in column 001 before 2014 with column 002 absent uses 55%; every other
				// case uses 65%. Example: year 2012, 004 = 80000, no scaling gives min(44000,
				// 100000) = 44000. liquidaComponente requires column 002 to equal 0 unless the
				// year is 2013.
				if ( L( "RS" + riga + "001" + mod ) < 2014 )
					if ( checkAssente( L( "RS" + riga + "002" + mod ) ) ) { 
						calcolato = round( min( D( "RS" + riga + "004" + mod ) * 0.55, SOGLIA ) );
						controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6452", d.getInf().BLOCCANTE_NO_BP );
					} else { 
						calcolato = round( min( D( "RS" + riga + "004" + mod ) * 0.65, SOGLIA ) );
						controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6452", d.getInf().BLOCCANTE_NO_BP );
					}
				else { 
					calcolato = round( min( D( "RS" + riga + "004" + mod ) * 0.65, SOGLIA ) );
					controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6452", d.getInf().BLOCCANTE_NO_BP );
				}
				// Column 008 is column 005 divided by column 006 and is checked only when column
				// 006 is present; e.g. 50000 over 10 gives 5000.
				codiceCampo = "RS" + riga + "008" + mod;
				if ( checkPresente( D( "RS" + riga + "006" + mod ) ) ) {
					calcolato = round( D( "RS" + riga + "005" + mod ) / D( "RS" + riga + "006" + mod ) );
					controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6466", d.getInf().BLOCCANTE_NO_BP );
				}
			}
			// Rows 122 to 125 each get an explicit check with their own base threshold: 60000 for
			// rows 122 and 123 and 30000 for rows 124 and 125. The base is scaled the same way by
			// column 004 over column 003.
			codiceCampo = "RS122005" + mod;SOGLIA = 60000;
			if ( checkPresente( D( "RS122003" + mod ) ) )
				SOGLIA = 60000 * ( D( "RS122004" + mod ) / D( "RS122003" + mod ) );
			// Same 55% or 65% choice as in the loop. Example: year 2013 with column 002 set and
			// 004 = 100000 gives min(65000, 60000) = 60000.
			if ( L( "RS122001" + mod ) < 2014 ) {
				if ( checkAssente( L( "RS122002" + mod ) ) ) {
					calcolato = round( min( D( "RS122004" + mod ) * 0.55, SOGLIA ) );
					controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6467", d.getInf().BLOCCANTE_NO_BP );
				} else {
					calcolato = round( min( D( "RS122004" + mod ) * 0.65, SOGLIA ) );
					controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6467", d.getInf().BLOCCANTE_NO_BP ); 	
				}
			} else { 
				calcolato = round( min( D( "RS122004" + mod ) * 0.65, SOGLIA ) );
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6467", d.getInf().BLOCCANTE_NO_BP );
			}
			// Row 123 uses the same base of 60000 under message 6468.
			codiceCampo = "RS123005" + mod;SOGLIA = 60000;
			if ( checkPresente( D( "RS123003" + mod ) ) )
				SOGLIA = 60000 * ( D( "RS123004" + mod ) / D( "RS123003" + mod ) );
			if ( L( "RS123001" + mod ) < 2014 ) {
				if ( checkAssente( L( "RS123002" + mod ) ) ) {
					calcolato = round( min( D( "RS123004" + mod ) * 0.55, SOGLIA ) );
					controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6468", d.getInf().BLOCCANTE_NO_BP );
				} else {
					calcolato = round( min( D( "RS123004" + mod ) * 0.65, SOGLIA ) );
					controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6468", d.getInf().BLOCCANTE_NO_BP );
				}
			} else {
				calcolato = round( min( D( "RS123004" + mod ) * 0.65, SOGLIA ) );
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6468", d.getInf().BLOCCANTE_NO_BP );
			}
			// Row 124 uses a base of 30000. Example: 004 = 40000 at 55% gives min(22000, 30000) =
			// 22000.
			codiceCampo = "RS124005" + mod;SOGLIA = 30000;
			if( checkPresente( D( "RS124003" + mod ) ) )
				SOGLIA = 30000 * ( D( "RS124004" + mod ) / D( "RS124003" + mod ) );
			if( L( "RS124001" + mod ) < 2014 ) {
				if( checkAssente( L( "RS124002" + mod ) ) ) {
					calcolato = round( min( D( "RS124004" + mod ) * 0.55, SOGLIA ) );
					controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6469", d.getInf().BLOCCANTE_NO_BP );
				} else { 
					calcolato = round( min( D( "RS124004" + mod ) * 0.65, SOGLIA ) );
					controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6469", d.getInf().BLOCCANTE_NO_BP );
				}
			} else { 
				calcolato = round( min( D( "RS124004" + mod ) * 0.65, SOGLIA ) );
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6469", d.getInf().BLOCCANTE_NO_BP );
			}
			// Row 125 uses base 30000 under message 6471. It is outside the 121 to 124 loop, so
			// its column 008 is derived separately below.
			codiceCampo = "RS125005" + mod;SOGLIA = 30000;
			if( checkPresente( D( "RS125003" + mod ) ) )
				SOGLIA = 30000 * ( D( "RS125004" + mod ) / D( "RS125003" + mod ) );
			if( L( "RS125001" + mod ) < 2014 ) { 
				if( checkAssente( L( "RS125002" + mod ) ) ) {
					calcolato = round( min( D( "RS125004" + mod ) * 0.55, SOGLIA ) );
					controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6471", d.getInf().BLOCCANTE_NO_BP );
				} else {
					calcolato = round( min( D( "RS125004" + mod ) * 0.65, SOGLIA ) );
					controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6471", d.getInf().BLOCCANTE_NO_BP );
				}
			} else {
				calcolato = round( min( D( "RS125004" + mod ) * 0.65, SOGLIA ) );
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6471", d.getInf().BLOCCANTE_NO_BP );
			}
			codiceCampo = "RS125006" + mod;
			// Any data in row 125 of this module makes column 006 expected as 10, the value
			// liquidaComponente requires for rows 121 to 124 in years other than 2008 and 2010.
			if ( isPresenteDatoNelRigo( "RS125", mod ) ) {
				calcolato = 10;
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6455", d.getInf().BLOCCANTE_NO_BP );
			}
			codiceCampo = "RS125008" + mod;
			// Column 008 of row 125 divides column 005 by column 006. With 006 expected as 10
			// above, e.g. 30000 gives 3000.
			if ( checkPresente( D( "RS125006" + mod ) ) ) {
				calcolato = round( D( "RS125005" + mod ) / D( "RS125006" + mod ) );
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6472", d.getInf().BLOCCANTE_NO_BP );
			}
			// Rows 126 and 127 have no year test. When the row holds data they use 65% capped by
			// the scaled threshold.
			codiceCampo = "RS126005" + mod;SOGLIA = 60000;
			if ( checkPresente( D( "RS126003" + mod ) ) ) 
				SOGLIA = 60000 * ( D( "RS126004" + mod ) / D( "RS126003" + mod ) );
			if ( isPresenteDatoNelRigo( "RS126", mod ) ) {
				calcolato = round( min( D( "RS126004" + mod ) * 0.65, SOGLIA ) );
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6474", d.getInf().BLOCCANTE_NO_BP );
			}
			codiceCampo = "RS126007" + mod;
			// When B63 equals 31/12/2014, column 007 must be 0 whatever the row holds; otherwise a
			// row with data expects 1.
			if ( data1UgualeAData2( S( "B63" ), "31/12/2014" ) ) {
				calcolato = 0;
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
			} else
				if(isPresenteDatoNelRigo( "RS126", mod ) ) {
					calcolato = 1;
					controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6464", d.getInf().BLOCCANTE_NO_BP );
				}
			codiceCampo = "RS126008" + mod;
			// One tenth of column 005, checked with no presence test; e.g. 12000 gives 1200.
			calcolato = round( D( "RS126005" + mod ) / 10 );
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6475", d.getInf().BLOCCANTE_NO_BP );
			// Row 127 follows row 126 with a base threshold of 30000 instead of 60000.
			codiceCampo = "RS127005" + mod;SOGLIA = 30000;
			if ( checkPresente( D( "RS127003" + mod ) ) )
				SOGLIA = 30000 * ( D( "RS127004" + mod ) / D( "RS127003" + mod ) );
			if ( isPresenteDatoNelRigo( "RS127", mod ) ) {
				calcolato = round( min( D( "RS127004" + mod ) * 0.65, SOGLIA ) );
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6477", d.getInf().BLOCCANTE_NO_BP );
			}
			codiceCampo = "RS127007" + mod;
			if ( data1UgualeAData2( S( "B63" ), "31/12/2014" ) ) {
				calcolato = 0;
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
			} else
				if ( isPresenteDatoNelRigo( "RS127", mod ) ) {
					calcolato = 1;
					controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6464", d.getInf().BLOCCANTE_NO_BP );
				}
			codiceCampo = "RS127008" + mod;
			calcolato = round( D( "RS127005" + mod ) / 10 );
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6478", d.getInf().BLOCCANTE_NO_BP );
		}
		
		codiceCampo = "RS12800800000001";
		// Grand total of column 008 over rows 121 to 127, read through sum prefixes. It sits after
		// the module loop so it follows every per-module column 008 check.
		calcolato = round( sum( "RS121008" ) + sum( "RS122008" ) + sum( "RS123008" ) + sum( "RS124008" ) + sum( "RS125008" ) + sum( "RS126008" ) + sum( "RS127008" ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6479", d.getInf().BLOCCANTE_NO_BP );
		for ( int m = 1; m <= getNumMaxMod(); m++ ) {
			mod = Util.formNum( 8, m );
			// For rows 160 to 162, column 003 selects the rate for column 005: 27% for code 1 and
			// 20% for code 2. Example: 004 = 10000 gives 2700 or 2000. Any other code leaves
			// column 005 unchecked here.
			for ( rigaI = 160; rigaI <= 162; rigaI++ ) {
				riga = getRiga( rigaI );codiceCampo = "RS" + riga + "005" + mod;
				if ( D( "RS" + riga + "003" + mod ) == 1 ) {
					calcolato = round( D( "RS" + riga + "004" + mod ) * 0.27 );
					controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6481", d.getInf().BLOCCANTE_NO_BP );
				} else
					if( D( "RS" + riga + "003" + mod ) == 2 ) { 
						calcolato = round( D( "RS" + riga + "004" + mod ) * 0.2 );
						controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6482", d.getInf().BLOCCANTE_NO_BP );
					}
			}
		}
		codiceCampo = "RS16400100000001";
		// Adds column 005 of rows 160 to 162 to column 002 of row 163, which has no rate applied.
		calcolato = round( sum( "RS160005" ) + sum( "RS161005" ) + sum( "RS162005" ) + sum( "RS163002" ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6483", d.getInf().BLOCCANTE_NO_BP );
		// RS165 columns 002 and 003 and RS166 column 001 must be 0 under message 6300. The RS166
		// formulas below still read the RS165 columns as declared.
		codiceCampo = "RS16500200000001";
		calcolato = 0;
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS16500300000001";
		calcolato = 0;
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS16600100000001";
		calcolato = 0;
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS16600200000001";
		// RS166 column 002 takes RS165004 less the sePositivo-wrapped RN013004 + PN001003 +
		// PN010002, net of RS165 columns 002 and 003. The whole result is wrapped again.
		calcolato = round( sePositivo( D( "RS16500400000001" ) - sePositivo( D( "RN01300400000001" ) + D( "PN00100300000001" ) + D( "PN01000200000001" ) - D( "RS16500200000001" ) - D( "RS16500300000001" ) ) ) );
		controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6484", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS16600300000001";
		// RS166 column 003 applies the same reduction to the RS164 total and also subtracts
		// RS165004 inside the inner term.
		calcolato = round( sePositivo( D( "RS16400100000001" ) - sePositivo( D( "RN01300400000001" ) + D( "PN00100300000001" ) + D( "PN01000200000001" ) - D( "RS16500200000001" ) - D( "RS16500300000001" ) - D( "RS16500400000001" ) ) ) );
		controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6485", d.getInf().BLOCCANTE_NO_BP );
		// RS167 columns 001 and 002 and RS168 column 001 must be 0.
		codiceCampo = "RS16700100000001";
		calcolato = 0;
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS16700200000001";
		calcolato = 0;
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS16800100000001";
		calcolato = 0;
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS16800200000001";
		// The RS168 pair follows the RS166 pair, using RQ06200200000001 in place of the RN and PN
		// amounts.
		calcolato = round( sePositivo( D( "RS16700300000001" ) - sePositivo( D( "RQ06200200000001" ) - D( "RS16700100000001" ) - D( "RS16700200000001" ) ) ) );
		controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6486", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS16800300000001";
		// RS168 column 003 is derived only when the subject is not operational, or when column 001
		// of rows 071, 074 and 077 sums above zero. Otherwise the field must be 0 under message
		// 6488.
		if ( !isSoggettoOperativo() || ( sum( "RS071001" ) + sum( "RS074001" ) + sum( "RS077001" ) > 0 ) ) {
			calcolato = round( sePositivo( D( "RS16400100000001" ) - sePositivo( D( "RQ06200200000001" ) - D( "RS16700100000001" ) - D( "RS16700200000001" ) - D( "RS16700300000001" ) ) ) );
			controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6487", d.getInf().BLOCCANTE_NO_BP );
		} else {
			calcolato = 0;
			controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6488", d.getInf().BLOCCANTE_NO_BP );
		}
		// RS172 columns 002 and 003 and RS173 column 001 must be 0.
		codiceCampo = "RS17200200000001";
		calcolato = 0;
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS17200300000001";
		calcolato = 0;
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS17300100000001";
		calcolato = 0;
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS17300200000001";
		// RS173 column 002 reduces RS172004 by RN020004 plus RQ062006, net of RS172 columns 002
		// and 003.
		calcolato = round( sePositivo( D( "RS17200400000001" ) - sePositivo( D( "RN02000400000001" ) + D( "RQ06200600000001" ) - D( "RS17200200000001" ) - D( "RS17200300000001") ) ) );
		controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6489", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS17300300000001";
		// A is the inherited holder for the RS171 column 002 total. RS173 column 003 reduces it by
		// the same inner term, which also subtracts RS172004.
		A = sum( "RS171002" );
		sePositivo( A - sePositivo( D( "RN02000400000001" ) + D( "RQ06200600000001") - D( "RS17200200000001") - D( "RS17200300000001" ) - D( "RS17200400000001" ) ) );
		calcolato = round( sePositivo( A - sePositivo( D( "RN02000400000001" ) + D( "RQ06200600000001") - D( "RS17200200000001") - D( "RS17200300000001" ) - D( "RS17200400000001" ) ) ) );
		controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6490", d.getInf().BLOCCANTE_NO_BP );
		// For rows 180 to 183, column 009 is column 008 minus column 007, wrapped in sePositivo;
		// e.g. 5000 - 1375 gives 3625 before the wrapper.
		for ( int m = 1; m <= getNumMaxMod(); m++ ) { 
			mod = Util.formNum( 8, m );
			for ( rigaI = 180; rigaI <= 183; rigaI++ ) {
				riga = getRiga( rigaI );codiceCampo = "RS" + riga + "009" + mod;
				calcolato = round( sePositivo( D( "RS" + riga + "008" + mod ) - D( "RS" + riga + "007" + mod ) ) );
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6498", d.getInf().BLOCCANTE_NO_BP );
			}
		}
		codiceCampo = "RS18400400000001";
		// RS184004 is compared three ways. First it is compared with sommaColonne over column 5 of
		// rows 180 to 183. Then it is compared with RS184 columns 001 to 003, as an exact match
		// when both the RC and RD quadri are absent and as an upper bound otherwise.
		calcolato = round( sommaColonne( 5, "RS180", "RS183" ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6499", d.getInf().BLOCCANTE_NO_BP );
		if ( checkQuadroAssente( "RC" ) && checkQuadroAssente( "RD" ) ) {
			calcolato = round( D( "RS18400100000001" ) + D( "RS18400200000001" ) + D( "RS18400300000001" ) );
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6500", d.getInf().BLOCCANTE_NO_BP );
		} else { 
			calcolato = round( D( "RS18400100000001" ) + D( "RS18400200000001" ) + D( "RS18400300000001" ) );
			controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "6501", d.getInf().BLOCCANTE_NO_BP );
		}
		codiceCampo = "RS18400400000001";
		// The third RS184004 check runs only when B17 is 3. It bounds the field by RN016001 plus
		// PN003001 less RS174004, with CONFERMA severity.
		if ( D( "B17" ) == 3 ) { 
			calcolato = round( D( "RN01600100000001" ) + D( "PN00300100000001" ) - D( "RS17400400000001" ) );
			controllaMinoreUguale( usaWarning, codiceCampo, "NP", calcolato, "6502", d.getInf().CONFERMA );
		}
		codiceCampo = "RS18400500000001";
		// B17 picks the RS184005 rule. Below 2 the field must equal 27.5% of RS184004, at 3 that
		// amount is an upper bound, at 2 it must be 0, and any other B17 value leaves it
		// unchecked. Example: 10000 gives 2750.
		if ( D( "B17" ) < 2 ) {
			calcolato = round( D( "RS18400400000001" ) * 0.275 );
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6503", d.getInf().BLOCCANTE_NO_BP );
		}
		if ( D( "B17" ) == 3 ) {
			calcolato =  round( D( "RS18400400000001" ) * 0.275 );
			controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "6504", d.getInf().BLOCCANTE_NO_BP );
		}
		if ( D( "B17" ) == 2 ) {
			calcolato = 0;
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		}
		codiceCampo = "RS18400600000001";
		// For an operational subject, RS184006 is RS184001 less RF065001. Otherwise the larger of
		// RF065001 and RS057001 is subtracted, with CONFERMA severity.
		if ( isSoggettoOperativo() ) {
			calcolato = round( sePositivo( D( "RS18400100000001" ) - D( "RF06500100000001" ) ) );
			controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6505", d.getInf().BLOCCANTE_NO_BP );
		}
		codiceCampo = "RS18400600000001";
		if ( !isSoggettoOperativo() ) {
			calcolato = round( sePositivo( D( "RS18400100000001" ) - max( D( "RF06500100000001" ), D( "RS05700100000001" ) ) ) );
			controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6506", d.getInf().CONFERMA );
		}
		codiceCampo = "RS18400700000001";
		// RS184007 depends on the sign of RG033001. A positive value reduces RS184002 by RG033001,
		// or by the larger of it and RS057001 for a non-operational subject. A negative value
		// takes RS184002 whole for an operational subject, or less max(0, RS057001) otherwise.
		// Zero leaves the field unchecked.
		if ( isSoggettoOperativo() ) {
			if ( D( "RG03300100000001" ) > 0 ) {
				calcolato = round( sePositivo( D( "RS18400200000001" ) - D( "RG03300100000001" ) ) );
				controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6507", d.getInf().BLOCCANTE_NO_BP );
			}
			if ( D( "RG03300100000001" ) < 0 ) { 
				calcolato = round( D( "RS18400200000001" ) );
				controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6508", d.getInf().BLOCCANTE_NO_BP );
			}
		}
		codiceCampo = "RS18400700000001";
		if ( !isSoggettoOperativo() ) {
			if ( D( "RG03300100000001" ) > 0 ) {
				calcolato = round( sePositivo( D( "RS18400200000001" ) - max( D( "RG03300100000001" ), D( "RS05700100000001" ) ) ) );
				controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6509", d.getInf().CONFERMA );
			}
			if ( D( "RG03300100000001" ) < 0 ) {
				calcolato = round( sePositivo( D( "RS18400200000001" ) - max( 0, D( "RS05700100000001" ) ) ) );
				controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6510", d.getInf().CONFERMA );
			}
		}
		codiceCampo = "RS18400800000001";
		// RS184008 is the smaller of two sePositivo-wrapped terms: RS184003 less RH016001, and
		// RH008001 less what RH007002 exceeds RS184003 by. Example: RS184003 = 1000, RH016 = 200,
		// RH008 = 500 and RH007002 = 1200 give the terms 800 and 300 before wrapping.
		calcolato = round( min( sePositivo( D( "RS18400300000001" ) - D( "RH01600100000001" ) ), sePositivo( D( "RH00800100000001" ) - ( D( "RH00700200000001" ) - D( "RS18400300000001" ) ) ) ) );
		controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6511", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS18400900000001";
		// Reads RS184008 checked just above, so this step must stay after it.
		calcolato = round( sePositivo( D( "RS18400300000001" ) - sePositivo( D( "RH01600100000001" ) ) + D( "RS18400800000001" ) ) );
		controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6512", d.getInf().BLOCCANTE_NO_BP );
		// RS251 columns 001, 003 and 004 must be 0.
		codiceCampo = "RS25100100000001";
		calcolato = 0;
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS25100300000001";
		calcolato = 0;
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS25100400000001";
		calcolato = 0;
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS25100500000001";
		// Adds RS251001 to one third of RS251 columns 002 to 004 and subtracts RN025002. Example:
		// 900 in column 002 and 100 in RN025002 give 300 - 100 = 200. The 1.0 factor keeps the
		// division by 3 in floating point.
		calcolato = round( D( "RS25100100000001" ) + ( ( D( "RS25100200000001" ) + D( "RS25100300000001" ) + D( "RS25100400000001" )  ) * 1.0 / 3 ) - D( "RN02500200000001" ) );
		controllaUguaglianzaEIns( usaWarning, codiceCampo, "NP", calcolato, "6514", d.getInf().BLOCCANTE_NO_BP );
	}
	
	/**
	 * Runs the bound and presence checks. They cover fixed caps, fields required together
	 * (controllaCampoDiversoDa against 0), fields forced to zero (controllaUguaglianza against 0)
	 * and year-dependent allowed values. It uses controllaUguaglianza rather than
	 * controllaUguaglianzaEIns and ends with super.postliquida().
	 */
	protected void liquidaComponente() {
		super.liquidaComponente();
		inizializzaVariabili();
		// Fixed caps: RS037001 up to 2065, RS038001 up to 1500 and RS039001 up to 2066.
		codiceCampo = "RS03700100000001";
		calcolato = 2065;
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "6438", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS03800100000001";
		calcolato = 1500;
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "6439", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS03900100000001";
		calcolato = 2066;
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "6440", d.getInf().BLOCCANTE_NO_BP );
		codiceCampo = "RS08300100000001";
		// When B28 is present, RS083001 must be non-zero, with CONFERMA severity.
		if ( checkPresente( D( "B28" ) ) ) {
			calcolato = 0;
			controllaCampoDiversoDa( false, codiceCampo, "N1", calcolato, "6325", d.getInf().CONFERMA );
		}
		// In each module, RS084 columns 001 and 002 go together: a value in one makes the other
		// required.
		for ( int m = 1; m <= getNumMaxMod(); m++ ) { 
			mod = Util.formNum( 8, m );
			codiceCampo = "RS084001" + mod;
			if ( checkPresente( D( "RS084002" + mod ) ) ) {
				calcolato = 0;
				controllaCampoDiversoDa( false, codiceCampo, "CN", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
			}
			codiceCampo = "RS084002" + mod;
			if ( checkPresente( S( "RS084001" + mod ) ) ) {
				calcolato = 0;
				controllaCampoDiversoDa( false, codiceCampo, "NP", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
			}
		}
		codiceCampo = "RS08400500000001";
		// When B17 is 2, RS084005 must be 0. Otherwise it is bounded by the RS084 column 002 total
		// less the RN and PN amounts net of RS084003.
		if ( D( "B17" ) == 2 ) {
			calcolato = 0;
			controllaUguaglianza( usaWarning, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		} else {
			calcolato = round( sePositivo( sum( "RS084002" ) - sePositivo( D( "RN01300500000001" ) + D( "PN00100400000001" ) + D( "PN01000100000001" ) - D( "RS08400300000001" ) ) ) );
			controllaMinoreUguale( usaWarning, codiceCampo, "NP", calcolato, "6443", d.getInf().BLOCCANTE_NO_BP );
		}
		codiceCampo = "RS08500200000001";
		// An operational subject whose RS071, RS074 and RS077 column 001 totals are not above zero
		// may declare RS085002 anywhere from RS085001 to RS085001 plus the RS084 column 002 total.
		// Any other subject must declare exactly that sum.
		if ( isSoggettoOperativo() && !( sum( "RS071001" ) + sum( "RS074001" ) + sum( "RS077001" ) > 0 ) ) {
			controllaCampoCompresoTra( false, codiceCampo, "NP", "6446", d.getInf().BLOCCANTE_NO_BP, D( "RS08500100000001" ), D( "RS08500100000001" ) + sum( "RS084002" ) );
		} else { 
			calcolato = round( D( "RS08500100000001" ) + sum( "RS084002" ) );
			controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6445", d.getInf().BLOCCANTE_NO_BP );
		}
		codiceCampo = "RS08900200000001";
		// RS089002 may be at most 0.5% and RS090002 at most 5% of RS091002; e.g. 200000 gives 1000
		// and 10000.
		calcolato = round( 0.005 * D( "RS09100200000001" ) );
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "6449", d.getInf().CONFERMA );
		codiceCampo = "RS09000200000001";
		calcolato = round( 0.05 * D( "RS09100200000001" ) );
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "6450", d.getInf().CONFERMA );
		for ( int m = 1; m <= getNumMaxMod(); m++ ) {
			mod = Util.formNum( 8, m );
			// For rows 121 to 124, a row holding data needs a year in column 001 and an amount in
			// column 004. Column 002 must be 0 unless the year is 2013, and column 004 may not
			// exceed column 003 when that is present.
			for ( rigaI = 121; rigaI <= 124; rigaI++ ) {
				riga = getRiga( rigaI );codiceCampo = "RS" + riga + "001" + mod;
				if ( isPresenteDatoNelRigo( "RS" + riga, mod ) ) {
					calcolato = 0;
					controllaCampoDiversoDa( false, codiceCampo, "DA", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
				}
				codiceCampo = "RS" + riga + "002" + mod;
				if ( L( "RS" + riga + "001" + mod ) != 2013 ) {
					calcolato = 0;
					controllaUguaglianza( false, codiceCampo, "CB", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
				}
				codiceCampo = "RS" + riga + "004" + mod;
				if ( isPresenteDatoNelRigo( "RS" + riga, mod ) ) {
					calcolato = 0;
					controllaCampoDiversoDa( false, codiceCampo, "NP", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
				}
				if ( checkPresente( D( "RS" + riga + "003" + mod ) ) ) {
					calcolato = round( D( "RS" + riga + "003" + mod ) );
					controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "6451", d.getInf().BLOCCANTE_NO_BP );
				}
				// Column 006 allows 6 to 10 for year 2008, exactly 5 for 2010 and exactly 10 for
				// any other year. In every case it must not be below column 007.
				codiceCampo = "RS" + riga + "006" + mod;
				if ( isPresenteDatoNelRigo( "RS" + riga, mod ) ) {
					if ( L( "RS" + riga + "001" + mod ) == 2008 )
						controllaCampoInclusoNelRange( false, codiceCampo, "NP", "6453", d.getInf().BLOCCANTE_NO_BP, new int[] { 6, 7, 8, 9, 10 } ); 
					else
						if ( L( "RS" + riga + "001" + mod ) == 2010 ) {
							calcolato = 5;
							controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6454", d.getInf().BLOCCANTE_NO_BP );
					} else { 
							calcolato = 10;
							controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6455", d.getInf().BLOCCANTE_NO_BP );
					}
					calcolato = round( D( "RS" + riga + "007" + mod ) );
					controllaMaggioreUguale( false, codiceCampo, "NP", calcolato, "6456", d.getInf().BLOCCANTE_NO_BP );
				}
				// Column 007 depends on the year and on whether B63 equals or is later than
				// 31/12/2014. The later date widens the single allowed value by one; e.g. 2012
				// allows 3 at 31/12/2014 and 3 or 4 after it. 2008 starts at 7, 2011 at 4, 2013 at
				// 2 and 2014 at 1, while 2010 and 2015 are fixed at 5 and 1. Other years, such as
				// 2009, and a B63 earlier than 31/12/2014 for the date-tested years leave the
				// field unchecked.
				codiceCampo = "RS" + riga + "007" + mod;
				if ( isPresenteDatoNelRigo( "RS" + riga, mod ) ) { 
					if ( L( "RS" + riga + "001" + mod ) == 2008 && data1UgualeAData2( S( "B63" ), "31/12/2014" ) ) {
						calcolato = 7;
						controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6457", d.getInf().BLOCCANTE_NO_BP );
					} else
						if ( L( "RS" + riga + "001" + mod ) == 2008 && data1MaggioreDiData2( S( "B63" ), "31/12/2014" ) )
							controllaCampoInclusoNelRange( false, codiceCampo, "NP", "6458", d.getInf().BLOCCANTE_NO_BP, new int[] { 7, 8 } );
						else
							if ( L( "RS" + riga + "001" + mod ) == 2010 ) {
								calcolato = 5;
								controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6454", d.getInf().BLOCCANTE_NO_BP ); 
							} else
								if ( L( "RS" + riga + "001" + mod ) == 2011 && data1UgualeAData2( S( "B63" ), "31/12/2014" ) ) {
									calcolato = 4;
									controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6348", d.getInf().BLOCCANTE_NO_BP );
								} else
									if ( L( "RS" + riga + "001" + mod ) == 2011 && data1MaggioreDiData2( S( "B63" ), "31/12/2014" ) )
										controllaCampoInclusoNelRange( false, codiceCampo, "NP", "6459", d.getInf().BLOCCANTE_NO_BP, new int[] { 4, 5 } );
									else
										if ( L( "RS" + riga + "001" + mod ) == 2012 && data1UgualeAData2( S( "B63" ), "31/12/2014" ) ) {
											calcolato = 3;
											controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6460", d.getInf().BLOCCANTE_NO_BP );
										} else
											if ( L( "RS" + riga + "001" + mod ) == 2012 && data1MaggioreDiData2( S( "B63" ), "31/12/2014" ) )
												controllaCampoInclusoNelRange( false, codiceCampo, "NP", "6461", d.getInf().BLOCCANTE_NO_BP, new int[] { 3, 4 } );
											else
												if ( L( "RS" + riga + "001" + mod ) == 2013 && data1UgualeAData2( S( "B63" ), "31/12/2014" ) ) {
													calcolato = 2;
													controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6462", d.getInf().BLOCCANTE_NO_BP );
												} else
													if ( L( "RS" + riga + "001" + mod ) == 2013 && data1MaggioreDiData2( S( "B63" ), "31/12/2014" ) )
														controllaCampoInclusoNelRange( false, codiceCampo, "NP", "6463", d.getInf().BLOCCANTE_NO_BP, new int[] { 2, 3 } );
													else
														if ( L( "RS" + riga + "001" + mod ) == 2014 && data1UgualeAData2( S( "B63" ), "31/12/2014" ) ) {
															calcolato = 1;
															controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6464", d.getInf().BLOCCANTE_NO_BP );
														} else
															if ( L( "RS" + riga + "001" + mod ) == 2014 && data1MaggioreDiData2( S( "B63" ), "31/12/2014" ) )
																controllaCampoInclusoNelRange( false, codiceCampo, "NP", "6465", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 } );
															else
																if ( L( "RS" + riga + "001" + mod ) == 2015 ) {
																	calcolato = 1;
																	controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6464", d.getInf().BLOCCANTE_NO_BP );
																}
				}
			}
			// Row 125 follows the same presence and column 002 rules as rows 121 to 124, with its
			// column 004 bound under message 6470.
			codiceCampo = "RS125001" + mod;
			if ( isPresenteDatoNelRigo( "RS125", mod ) ) {
				calcolato = 0;
				controllaCampoDiversoDa( false, codiceCampo, "DA", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
			}
			codiceCampo = "RS125002" + mod;
			if ( L( "RS125001" + mod) != 2013 ) {
				calcolato = 0;
				controllaUguaglianza( false, codiceCampo, "CB", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
			}
			codiceCampo = "RS125004" + mod;
			if ( isPresenteDatoNelRigo( "RS125", mod ) ) {
				calcolato = 0;
				controllaCampoDiversoDa( false, codiceCampo, "NP", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
			}
			if ( checkPresente( D( "RS125003" + mod ) ) ) {
				calcolato = round( D( "RS125003" + mod ) );
				controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "6470", d.getInf().BLOCCANTE_NO_BP );
			}
			// Row 125 column 007 uses separate if statements instead of one chain and covers only
			// years 2012 to 2015. It uses the same values and widened ranges as above; other years
			// are not checked.
			codiceCampo = "RS125007" + mod;
			if ( isPresenteDatoNelRigo( "RS125", mod ) ) {
				if ( L( "RS125001" + mod ) == 2012 && data1UgualeAData2( S( "B63" ), "31/12/2014" ) ) {
					calcolato = 3;
					controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6460", d.getInf().BLOCCANTE_NO_BP );
				} else
					if ( L( "RS125001" + mod ) == 2012 && data1MaggioreDiData2( S( "B63" ), "31/12/2014" ) )
						controllaCampoInclusoNelRange( false, codiceCampo, "NP", "6461", d.getInf().BLOCCANTE_NO_BP, new int[] { 3, 4 } );
				if ( L( "RS125001" + mod ) == 2013 && data1UgualeAData2( S( "B63" ), "31/12/2014" ) ) {
					calcolato = 2;
					controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6462", d.getInf().BLOCCANTE_NO_BP );
				} else
					if ( L( "RS125001" + mod ) == 2013 && data1MaggioreDiData2( S( "B63" ), "31/12/2014" ) ) 
						controllaCampoInclusoNelRange( false, codiceCampo, "NP", "6463", d.getInf().BLOCCANTE_NO_BP, new int[] { 2, 3 } );
				if ( L( "RS125001" + mod ) == 2014 && data1UgualeAData2( S( "B63" ), "31/12/2014" ) ) {
					calcolato = 1;
					controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6464", d.getInf().BLOCCANTE_NO_BP );
				} else
					if ( L( "RS125001" + mod ) == 2014 && data1MaggioreDiData2( S( "B63" ), "31/12/2014" ) )
						controllaCampoInclusoNelRange( false, codiceCampo, "NP", "6465", d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 } );
				if ( L( "RS125001" + mod ) == 2015 ) {
					calcolato = 1;
					controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6464", d.getInf().BLOCCANTE_NO_BP );
				}
			}
			codiceCampo = "RS126003" + mod;
			// For rows 126 and 127, a B63 of 31/12/2014 requires columns 003 and 004 to be 0.
			// Otherwise column 004 is required when the row holds data. In both cases column 004
			// may not exceed a present column 003.
			if ( data1UgualeAData2( S( "B63" ), "31/12/2014" ) ) {
				calcolato = 0;
				controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
			}
			codiceCampo = "RS126004" + mod;
			if ( data1UgualeAData2( S( "B63" ), "31/12/2014" ) ) {
				calcolato = 0;
				controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
			} else
				if ( isPresenteDatoNelRigo( "RS126", mod ) ) {
					calcolato = 0;
					controllaCampoDiversoDa( false, codiceCampo, "NP", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
				}
			if( checkPresente( D( "RS126003" + mod ) ) ) {
				calcolato = round( D( "RS126003" + mod ) );
				controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "6473", d.getInf().BLOCCANTE_NO_BP );
			}
			// Row 127 follows the row 126 rules under messages 6300, 6325 and 6476.
			codiceCampo = "RS127003" + mod;
			if ( data1UgualeAData2( S( "B63" ), "31/12/2014" ) ) {
				calcolato = 0;
				controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
			}
			codiceCampo = "RS127004" + mod;
			if ( data1UgualeAData2( S( "B63" ), "31/12/2014" ) ) {
				calcolato = 0;
				controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
			} else 
				if ( isPresenteDatoNelRigo( "RS127", mod ) ) {
					calcolato = 0;
					controllaCampoDiversoDa( false, codiceCampo, "NP", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
				}
			if ( checkPresente( D( "RS127003" + mod ) ) ) {
				calcolato = round( D( "RS127003" + mod ) );
				controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "6476", d.getInf().BLOCCANTE_NO_BP );
			}
			// For rows 160 to 162, a row with data needs columns 001, 003 and 004 filled.
			for ( rigaI = 160; rigaI <= 162; rigaI++ ) {
				riga = getRiga( rigaI );codiceCampo = "RS" + riga + "001" + mod;
				if ( isPresenteDatoNelRigo( "RS" + riga, mod ) ) {
					calcolato = 0;
					controllaCampoDiversoDa( false, codiceCampo, "CN", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
				}
				codiceCampo = "RS" + riga + "003" + mod;
				if ( isPresenteDatoNelRigo( "RS" + riga, mod ) ) {
					calcolato = 0;
					controllaCampoDiversoDa( false, codiceCampo, "N1", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
				}
				codiceCampo = "RS" + riga + "004" + mod;
				if ( isPresenteDatoNelRigo( "RS" + riga, mod ) ) {
					calcolato = 0;
					controllaCampoDiversoDa( false, codiceCampo, "NP", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
				}
				codiceCampo = "RS" + riga + "004" + mod;
				// The 1800000 cap applies to the total of column 004 over rows 160 to 162, through
				// the controllaMinoreUguale overload that takes the compared value, with CONFERMA
				// severity. The call is inside the row loop, so it runs once per row of each
				// module.
				calcolato = 1800000;
				controllaMinoreUguale( false, codiceCampo, sum( "RS160004" ) + sum( "RS161004" ) + sum( "RS162004" ), "NP", calcolato, "6480", d.getInf().CONFERMA );
			}
			// Row 163 needs both column 001 and column 002 when it holds data.
			codiceCampo = "RS163001" + mod;
			if ( isPresenteDatoNelRigo( "RS163", mod ) ) {
				calcolato = 0;
				controllaCampoDiversoDa( false, codiceCampo, "CN", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
			}
			codiceCampo = "RS163002" + mod;
			if ( isPresenteDatoNelRigo( "RS163", mod ) ) {
				calcolato = 0;
				controllaCampoDiversoDa( false, codiceCampo, "NP", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
			}
		}
		codiceCampo = "RS16500100000001";
		// RS165001 must be 0 when RS165 columns 002 to 004 add up to zero.
		if ( D( "RS16500200000001" ) + D( "RS16500300000001" ) + D( "RS16500400000001" ) == 0 ) {
			calcolato = 0;
			controllaUguaglianza( false, codiceCampo, "CB", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		}
		for ( int m = 1; m <= getNumMaxMod(); m++ ) {
			mod = Util.formNum( 8, m );
			// In each module, RS171 columns 001 and 002 go together, as RS084 does.
			codiceCampo = "RS171001" + mod;
			if ( checkPresente( D( "RS171002" + mod ) ) ) {
				calcolato = 0;
				controllaCampoDiversoDa( false, codiceCampo, "CN", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
			}
			codiceCampo = "RS171002" + mod;
			if ( checkPresente( S( "RS171001" + mod ) ) ) {
				calcolato = 0;
				controllaCampoDiversoDa( false, codiceCampo, "NP", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
			}
			// RS172001 follows the RS165001 rule, checked against RS172 columns 002 to 004.
			codiceCampo = "RS172001" + mod;
			if ( D( "RS17200200000001" ) + D( "RS17200300000001" ) + D( "RS17200400000001" ) == 0 ) {
				calcolato = 0;
				controllaUguaglianza( false, codiceCampo, "CB", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
			}
		}
		codiceCampo = "RS17400200000001";
		// Each pair is compared with controllaMaggiore only when the reference field is present:
		// RS174002 against RS174001, RS174004 against RS174005 and RS175001 against RS175002.
		if ( checkPresente( D( "RS17400100000001" ) ) ) {
			calcolato = round( (D( "RS17400100000001" ) ) );
			controllaMaggiore( false, codiceCampo, "NP", calcolato, "6491", d.getInf().BLOCCANTE_NO_BP );
		}
		codiceCampo = "RS17400400000001";
		if ( checkPresente( D( "RS17400500000001" ) ) ) {
			calcolato = round( (D( "RS17400500000001" ) ) );
			controllaMaggiore( false, codiceCampo, "NP", calcolato, "6492", d.getInf().BLOCCANTE_NO_BP );
		}
		codiceCampo = "RS17500100000001";
		if ( checkPresente( D( "RS17500200000001" ) ) ) {
			calcolato = round( (D( "RS17500200000001" ) ) );
			controllaMaggiore( false, codiceCampo, "NP", calcolato, "6493", d.getInf().BLOCCANTE_NO_BP );
		}
		for ( int m = 1; m <= getNumMaxMod(); m++ ) {
			mod = Util.formNum( 8, m );
			// Rows 180 to 183 take one of two forms, chosen by column 006. Without it, column 002
			// is at most 3, column 004 is required and column 005 is capped. With it, columns 002,
			// 003 and 004 must be 0.
			for ( rigaI = 180; rigaI <= 183; rigaI++ ) {
				riga = getRiga( rigaI );codiceCampo = "RS" + riga + "001" + mod;
				if ( isPresenteDatoNelRigo( "RS" + riga, mod ) ) {
					calcolato = 0;
					controllaCampoDiversoDa( false, codiceCampo, "N2", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
				}
				codiceCampo = "RS" + riga + "002" + mod;
				if ( isPresenteDatoNelRigo( "RS" + riga, mod ) && checkAssente( S( "RS" + riga + "006" + mod ) ) ) {
					calcolato = 3;
					controllaMinoreUguale( false, codiceCampo, "N2", calcolato, "6494", d.getInf().BLOCCANTE_NO_BP );
				} else {
					calcolato = 0;
					controllaUguaglianza( false, codiceCampo, "N2", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
				}
				codiceCampo = "RS" + riga + "003" + mod;
				if ( checkPresente( S( "RS" + riga + "006" + mod ) ) ) {
					calcolato = 0;
					controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
				}
				codiceCampo = "RS" + riga + "004" + mod;
				if ( isPresenteDatoNelRigo( "RS" + riga, mod ) && checkAssente( S( "RS" + riga + "006" + mod ) ) ) {
					calcolato = 0;
					controllaCampoDiversoDa( false, codiceCampo, "NP", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
				} else {
					calcolato = 0;
					controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
				}
				codiceCampo = "RS" + riga + "005" + mod;
				if ( isPresenteDatoNelRigo( "RS" + riga, mod ) ) {
					calcolato = 0;
					controllaCampoDiversoDa( false, codiceCampo, "NP", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
				}
				// With column 006 absent, column 005 may not exceed the lesser of column 004 and
				// 100000 plus 5000 per unit of column 003. Example: 003 = 2 and 004 = 150000 give
				// min(150000, 110000) = 110000.
				if ( checkAssente( S( "RS" + riga + "006" + mod ) ) ) {
					calcolato = round( min( D( "RS" + riga + "004" + mod ), 100000 + 5000 * D( "RS" + riga + "003" + mod ) ) );
					controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "6495", d.getInf().BLOCCANTE_NO_BP );
				}
				codiceCampo = "RS" + riga + "006" + mod;
				// Column 006 is required only when the row holds data and column 004 is absent,
				// and must be 0 otherwise, so columns 004 and 006 act as alternatives.
				if ( isPresenteDatoNelRigo( "RS" + riga, mod ) && checkAssente( D( "RS" + riga + "004" + mod ) ) ) {
					calcolato = 0;
					controllaCampoDiversoDa( false, codiceCampo, "CN", calcolato, "6325", d.getInf().BLOCCANTE_NO_BP );
				} else {
					calcolato = 0;
					controllaUguaglianza( false, codiceCampo, "CN", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
				}
				codiceCampo = "RS" + riga + "007" + mod;
				// Column 007 follows the B17 rule used for RS184005: exactly 27.5% of column 005
				// below 2, that amount as an upper bound at 3, and 0 at 2. Example: 20000 gives
				// 5500.
				if ( D( "B17" ) < 2 ) {
					calcolato = round( D( "RS" + riga + "005" + mod ) * 0.275 );
					controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6496", d.getInf().BLOCCANTE_NO_BP );
				}
				if ( D( "B17" ) == 3 ) {
					calcolato = round( D( "RS" + riga + "005" + mod ) * 0.275 );
					controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "6497", d.getInf().BLOCCANTE_NO_BP );
				}
				if ( D( "B17" ) == 2 ) {
					calcolato = 0;
					controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
				}
			}
		}
		codiceCampo = "RS18400100000001";
		// RS184 columns 001, 002 and 003 must be 0 when quadro RF, RG or RH respectively is
		// absent.
		if ( checkQuadroAssente( "RF" ) ) {
			calcolato = 0;
			controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		}
		codiceCampo = "RS18400200000001";
		if ( checkQuadroAssente( "RG" ) ) {
			calcolato = 0;
			controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		}
		codiceCampo = "RS18400300000001";
		if ( checkQuadroAssente( "RH" ) ) {
			calcolato = 0;
			controllaUguaglianza( false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP );
		}
		codiceCampo = "RS25100200000001";
		// RS251002 may be at most 15% of RN016001; e.g. 40000 gives 6000.
		calcolato = round( D( "RN01600100000001" ) * 0.15 );
		controllaMinoreUguale( usaWarning, codiceCampo, "NP", calcolato, "6513", d.getInf().BLOCCANTE_NO_BP );
		// Hands over to the parent's postliquida once every check in this phase has run.
		super.postliquida();
		}
	}
