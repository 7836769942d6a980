/*
 * Checks and fills quadro PN for trusts, choosing formulas by the TRUST value of the InfUnico
 * record; 2 and 3 are the only values accepted without a blocking report. PN001002 and PN002001
 * come from RF rows, and the loss and PN004 rows chain into PN004003, which
 * SezioneImputazioneSociTrust allocates over rows 27–30. PN005002 credits are capped by a sum over
 * CE, RF and every RS module. TRUST 3 derives PN006002, PN007002, PN009001 and PN013001, while
 * other values require several fields to be zero. PN010001 and PN014001 follow, and coerenzaQuadri
 * closes the run.
 */
package it.zallavo.entrate.sco.modUNICOSC2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImputazioneSociTrust;

public class QuadroPN extends QuadroLiquidazione {
	public QuadroPN( Trace d, ContenutoDocumento doc, String quadroDaLiquidare ) {
		super( d, doc, "PN", quadroDaLiquidare );
	}
	/**
	 * Switches isAggiungibile on only for TRUST 2 or 3, or when PN is already present.
	 */
	protected void setIsAggiungibile() {
		if ( ( ( InfUnico )d.getInf() ).TRUST == 2 ||
			 ( ( InfUnico )d.getInf() ).TRUST == 3 ||
			 doc.esisteQuadro( "PN" ) ) {
			isAggiungibile = true;
		}
	}
	protected void preliquidaComponente() {
		inserisciCampo( "PN00100200000001", 0.0d );
		inserisciCampo( "PN00200100000001", 0.0d );
		inserisciCampo( "PN00400200000001", 0.0d );
		// con il quadro PN non si compilano i quadri TN,GN,GC
		doc.dich.eliminaQuadro( "TN" );
		doc.dich.eliminaQuadro( "GN" );
		doc.dich.eliminaQuadro( "GC" );
	}
	/**
	 * ASSISTENZA swaps code 5496 for 5495; the report fires whenever PERDITE_ESERCIZIO is
	 * non-zero.
	 */
	protected void controllaPerditaRiportabile( long perdita ) {
		String diagn1 = "5496";
		if ( ( ( InfUnico )d.getInf() ).ASSISTENZA ) {
			diagn1 = "5495";
		}
		if ( L( PERDITE_ESERCIZIO ) != 0 ) {
			DIA( ( ( InfUnico )d.getInf() ).CONFERMA,
				 diagn1, PERDITE_ESERCIZIO,
				 S( PERDITE_ESERCIZIO ) );
		}
	}
	/**
	 * Example: PN001002 3800, PN002001 0 and PN003001 800 give a REDDITO_IMP of 3000.
	 */
	protected void determinaREDDITO_IMP() {
		REDDITO_IMP = L( "PN00100200000001" )
					  - L( "PN00200100000001" )
					  - L( "PN00300100000001" );
	}
	protected void liquidaComponente() {
		String codice, modulo;
		double calcolato = 0.0d;

		// Blocking report 5070 when TRUST is neither 2 nor 3; the method carries on afterwards.
		if ( ( ( InfUnico )d.getInf() ).TRUST != 2 && ( ( InfUnico )d.getInf() ).TRUST != 3 ) {
            DIA( ( ( InfUnico )d.getInf() ).BLOCCANTE_NO_BP, "5070", "TN", "", "" );
		}
		codice = "PN00100200000001";
		// TRUST 2 nets RF061001, and TRUST 3 nets RF063001 only when it is positive, for example
		// 5000 - 1200 = 3800. Any other case keeps the initial 0, and negative results are floored
		// to 0.
		if ( ( ( InfUnico )d.getInf() ).TRUST == 2 ) {
			calcolato = L( "RF06100100000001" ) - L( "PN00100100000001" );
		}
		else if ( ( ( InfUnico )d.getInf() ).TRUST == 3 && L( "RF06300100000001" ) > 0 ) {
			calcolato = L( "RF06300100000001" ) - L( "PN00100100000001" );
		}
		if ( calcolato < 0 ) calcolato = 0;
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, ( ( InfUnico )d.getInf() ).CONFERMA );
		codice = "PN00200100000001";
		// The reset is needed because calcolato still holds PN001002. Under TRUST 3 a negative
		// RF063001 such as -2000 becomes a PN002001 of 2000, while PN001002 stays 0.
		calcolato = 0;
		if ( ( ( InfUnico )d.getInf() ).TRUST == 2 ) {
			calcolato = L( "RF06200100000001" );
		}
		else if ( ( ( InfUnico )d.getInf() ).TRUST == 3 && L( "RF06300100000001" ) < 0 ) {
			calcolato = Math.abs( L( "RF06300100000001" ) );
		}
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, ( ( InfUnico )d.getInf() ).CONFERMA );
		/*
		* PN003
		*/
		controllaPerditePrecedenti( "PN003001", "PN003002", "PN001002" );
		codice = "PN00400100000001";
		// Cap on PN004001: with PN001002 3800, PN003003 800, RS113012 2500 and RN006003 0, the
		// limit is min(3000, 2500) = 2500.
		calcolato = // campo calcolato a partire da quelli che devono essere gia' stati inseriti o controllati per poter essere usati
				Math.min(
						L( "PN00100200000001" ) - L( "PN00300300000001" ),
						L( "RS11301200000001" ) - L( "RN00600300000001" )
				);
		if ( L( codice ) > calcolato ) {
			DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "5609", codice, S( codice ), calcolato );
		}
		codice = "PN00400200000001"; // PN004002
		if ( L( codice ) > L( "PN00200100000001" ) ) {
			DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "4063", codice, S( codice ), L( "PN00200100000001" ) );
		}
		codice = "PN00400300000001"; // PN004003
		// PN004003  =   PN001002 - PN002001 - PN003003 - PN004001 + PN004002
		calcolato = // campo calcolato a partire da quelli che devono essere gia' stati inseriti o controllati per poter essere usati
				L( "PN00100200000001" )
				- L( "PN00200100000001" )
				- L( "PN00300300000001" )
				- L( "PN00400100000001" )
				+ L( "PN00400200000001" );
		// PN004003 must be inserted here, since the imputation section below receives its code and
		// runs after it.
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, ( ( InfUnico )d.getInf() ).CONFERMA );

		// Severity passed to the section: 0, or 4 under ASSISTENZA.
		int rcAppo = 0;
		if ( ( ( InfUnico )d.getInf() ).ASSISTENZA ) rcAppo = 4;
		Sezione imputazioneSoci = new SezioneImputazioneSociTrust( d , doc , quadro , getNumMaxMod() , 27 , 30 , "PN004003" , rcAppo );
		imputazioneSoci.liquida();

		/*
		* PN005
		*/
		codice = "PN00500200000001";// PN005002
		if ( ( ( InfUnico )d.getInf() ).TRUST == 2 || ( ( InfUnico )d.getInf() ).TRUST == 3 ) {
			calcolaCreditiImpostaEstere();

			calcolato = L( "CE02600100000001" )
						+ L( "RF06500300000001" );
		        		        
			// Adds columns 008 and 009 of rows RS075 and RS076 from each RS module; m = 2 builds
			// the suffix 00000002.
			for ( int m = 1 ; m <= doc.dich.maxModuliDaQuadro( "RS" ) ; m++ ) {
				modulo = Util.formNum( 8, m );
				calcolato += L( "RS075008" + modulo )
						+ L( "RS075009" + modulo )
						+ L( "RS076008" + modulo )
						+ L( "RS076009" + modulo );
			}
			if ( ( ( InfUnico )d.getInf() ).TRUST == 3 ) {
					// TRUST 3 deducts RN013001 from the allowed credit.
					calcolato -= L( "RN01300100000001" );	
			}

			if ( L( codice ) > calcolato )
				DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "1027", codice, S( codice ), calcolato );
		}
		// Trusts other than 3 must leave PN006001, PN007001 and PN009002 at zero (code 5486);
		// TRUST 3 instead derives the PN006, PN007 and PN009 totals.
		if ( ( ( InfUnico )d.getInf() ).TRUST != 3 ) {
			// PN006001,PN007001, PN009002 ( trust [ 1, 2 ,tutti gli altri ] )
			String[] codici = { "PN006001", "PN007001", "PN009002" };
			for ( int i = 0; i < codici.length; i++ ) {
				codice = codici[ i ] + "00000001";
				// CONTROLLO GENERICO PER TUTTI I CAMPI A ZERO
				if ( L( codice ) != 0 ) {
					DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "5486", codice, S( codice ), calcolato );
				}
			}
		}
		else {
			/*
			* PN006 - TRUST=3
			*/
			codice = "PN00600200000001";
			// Floored difference: PN006001 1000 with RN003001 1500 gives 0.
			calcolato = Math.max( 0, L( "PN00600100000001" ) - L( "RN00300100000001" ) );
			inserisciCampo( codice, calcolato );
			controllaUguaglianza( codice, calcolato, ( ( InfUnico )d.getInf() ).CONFERMA );
			/*
			* PN007 - TRUST=3
			*/
			codice = "PN00700200000001";
			calcolato = Math.max( 0, L( "PN00700100000001" ) - L( "RN01400200000001" )	);
			inserisciCampo( codice, calcolato );
			controllaUguaglianza( codice, calcolato, ( ( InfUnico )d.getInf() ).CONFERMA );
			/*
			* PN009 - TRUST=3
			*/
			codice = "PN00900100000001";//PN009001
			// PN009001 = PN009002 + RN022005
			calcolato = // campo calcolato a partire da quelli che devono essere gia' stati inseriti o controllati per poter essere usati
					L( "PN00900200000001" )
					+ L( "RN02200500000001" );
			inserisciCampo( codice, calcolato );
			controllaUguaglianza( codice, calcolato, ( ( InfUnico )d.getInf() ).CONFERMA );
			// PN011001, PN012001, PN014001 ( trust [ 3 ] )
			String[] codici = { "PN011001", "PN012001", "PN014001" };
			for ( int i = 0; i < codici.length; i++ ) {
				codice = codici[ i ] + "00000001";
				// CONTROLLO GENERICO PER TUTTI I CAMPI A ZERO
				if ( L( codice ) != 0 ) {
					DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "5487", codice, S( codice ), calcolato );
				}
			}
		} // trust3
		/*
		* PN010
		*/
		codice = "PN01000100000001";
		// This is the part of RS113012 left after the PN income net of PN003003. RS113012 2500
		// with a net of 1000 gives 1500, while a net of 3000 takes the min of 2500 and so gives 0.
		// TRUST 3 also deducts RN006003 before the floor.
		calcolato = L( "RS11301200000001" )
					- Math.min(
							L( "PN00100200000001" ) - L( "PN00300300000001" ),
						    L( "RS11301200000001" )
						);
		if ( ( ( InfUnico )d.getInf() ).TRUST == 3 ) {
			calcolato -= L( "RN00600300000001" );
		}
		if ( calcolato < 0 ) calcolato = 0;
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, ( ( InfUnico )d.getInf() ).CONFERMA );
		/*
		* PN013
		*/
		codice = "PN01300100000001"; 	// PN013001
		// TRUST 2 only caps PN013001 at the floored difference PN011001 - PN012001. TRUST 3
		// overwrites it with RN021001 and reports 5488 on a mismatch, and other values leave it
		// unchecked.
		if ( ( ( InfUnico )d.getInf() ).TRUST == 2 ) {
			calcolato = Math.max( 0, L( "PN01100100000001" ) - L( "PN01200100000001" ) );
			if ( L( codice ) > calcolato )
				DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "1027", codice, S( codice ), calcolato );
		}
		else if ( ( ( InfUnico )d.getInf() ).TRUST == 3 ) {
			calcolato = L( "RN02100100000001" );
			inserisciCampo( codice, calcolato );
			if ( L( codice ) != calcolato )
				DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "5488", codice, S( codice ), calcolato );
		} // trust 3
		/*
		* PN014
		*/
		codice = "PN01400100000001";
		// Zeroed before the branch, so any TRUST other than 2 leaves PN014001 at 0.
		inserisciCampo( "PN01400100000001", 0.0 );
		if ( ( ( InfUnico )d.getInf() ).TRUST == 2 ) {
			// Example: PN011001 900, PN012001 300 and PN013001 200 give 400; a mismatch reports
			// 1018.
			calcolato = Math.max( 0, L( "PN01100100000001" ) - L( "PN01200100000001" ) - L( "PN01300100000001" ) );
			inserisciCampo( codice, calcolato );
			if ( L( codice ) != calcolato ) {
				DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "1018", codice, S( codice ), calcolato );
			}
		} // trust 2
		/*
		* COERENZA CON ALTRI QUADRI
		*/		
		coerenzaQuadri();
	}
} // QuadroPN
