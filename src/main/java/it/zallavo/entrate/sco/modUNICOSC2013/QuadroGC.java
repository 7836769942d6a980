/*
 * Checks and fills quadro GC of a consolidato return against quadro GN, overriding the hooks of
 * QuadroLiquidazione. liquidaComponente walks the rows in order. It first reports a blocking error
 * when the return is not CONSOLIDATO, then checks that GC000002 is present. For most rows it
 * raises a CONFERMA-level report 5465 whenever the GC value falls below the matching GN value.
 * Rows 12–14, 16 and 38–40 go to dedicated section and row objects built on the same Trace and
 * document, and GC021004 is the only field this method computes.
 */
package it.zallavo.entrate.sco.modUNICOSC2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroGC extends QuadroLiquidazione {
	/**
	 * Passes "GC" as the quadro code to the base class; quadroDaLiquidare is forwarded unchanged.
	 */
	public QuadroGC( Trace d, ContenutoDocumento doc, String quadroDaLiquidare ) {
		super( d, doc, "GC", quadroDaLiquidare );
	}
	/**
	 * Seeds GC021004 with zero; liquidaComponente recomputes and inserts it.
	 */
	protected void preliquidaComponente() {
		inserisciCampo( "GC02100400000001", 0.0 );
	}
	/**
	 * Left empty, so GC raises no carried-forward loss diagnostic whatever value is passed.
	 */
	protected void controllaPerditaRiportabile( long perdita ) {
		// non si effettua nessun controllo
	}
	/**
	 * GC contributes no taxable income: REDDITO_IMP is forced to zero regardless of the fields.
	 */
	protected void determinaREDDITO_IMP() {
		REDDITO_IMP = 0;
	}
	protected void liquidaComponente() {
		String codice;
		long calcolato = 0;
		// non si tratta di una comunicante: errore bloccante
        if ( !( ( InfUnico )d.getInf() ).CONSOLIDATO ) {
            DIA( ( ( InfUnico )d.getInf() ).BLOCCANTE_NO_BP, "5073", "GC", "", "" );
        }
        // GC000002 -> O
        codice = "GC00000200000001";
        if ( !doc.dich.esisteCampo( codice ) ){
        	DIA( ( ( InfUnico )d.getInf() ).BLOCCANTE_NO_BP, "1016", codice, "" );
        }
        // i campi del GC non possono essere inferiori ai corrispondenti del GN
        // GC001001 >= GN001001
        codice = "GC00100100000001";
		calcolato = L( "GN00100100000001" );
		if ( L( codice ) < calcolato ) {
		    DIA( ( ( InfUnico )d.getInf() ).CONFERMA , "5465" , codice , S( codice ) , calcolato );
		}
		// GC003001 >= GN003001
		codice = "GC00300100000001";
		calcolato = L( "GN00300100000001" );
		if ( L( codice ) < calcolato ) {
		    DIA( ( ( InfUnico )d.getInf() ).CONFERMA , "5465" , codice , S( codice ) , calcolato );
		}
		// GC006001 >= GN006001
		codice = "GC00600100000001";
		calcolato = L( "GN00600100000001" );
		if ( L( codice ) < calcolato ) {
		    DIA( ( ( InfUnico )d.getInf() ).CONFERMA , "5465" , codice , S( codice ) , calcolato );
		}
		controllaProspettoEccedenze( 7 );
		// GCxxx001 >= GNxxx001 per i righi da 7 a 11
		for( int i = 7 ; i <= 11 ; i++ ){
			// Codes are the quadro, a three-digit row, a three-digit column and an eight-digit
			// module number; for i = 7 this builds GC00700100000001 and GN00700100000001.
			codice = "GC" + Util.formNum( 3 , i ) + "001" + "00000001";
			calcolato = L( "GN" + Util.formNum( 3 , i ) + "001" + "00000001" );
			if ( L( codice ) < calcolato ) DIA( ( ( InfUnico )d.getInf() ).CONFERMA , "5465" , codice , S( codice ) , calcolato );
		}
		SezioneEccedenzeTrasferiteConsolidato sec0;
		// Severity for the transferred-surplus section is CONFERMA normally and 4 under
		// ASSISTENZA; QuadroGN builds the same section without this argument.
		int rc = ( ( InfUnico )d.getInf() ).CONFERMA;
		if ( ( ( InfUnico )d.getInf() ).ASSISTENZA ) rc = 4;
		sec0 = new SezioneEccedenzeTrasferiteConsolidato( d , doc , quadro , getNumMaxMod() , 12 , 14 , rc );
		sec0.liquida();
		// GCxxx001 >= GNxxx001 per i righi da 15 a 20, escluso il 16
		for ( int i = 15; i <= 20; i++ ) {
			// Row 16 is skipped because RigaSpeseRisparmioEnergetico checks it below.
			if ( i == 16 ) continue;
	        codice = "GC" + Util.formNum( 3 , i ) + "001" + "00000001";
	        calcolato = L( "GN" + Util.formNum( 3 , i ) + "001" + "00000001" );
	        if ( L( codice ) < calcolato ) DIA( ( ( InfUnico )d.getInf() ).CONFERMA , "5465" , codice , S( codice ) , calcolato );
		}
        // GC018002 >= GN018002
        codice = "GC01800200000001";
        // Column 002 of row 18 lies outside the column-001 loop, so it is compared on its own.
        calcolato = L( "GN01800200000001" );
		if ( L( codice ) < calcolato ) DIA( ( ( InfUnico )d.getInf() ).CONFERMA , "5465" , codice , S( codice ) , calcolato );
		Riga rig1  = new RigaSpeseRisparmioEnergetico( d , doc , quadro , 16 , getNumMaxMod() );
		rig1.liquida();
		// GC021001 >= GN021001
		// GC021002 >= GN021002
		// GC021003 >= GN021003
		for( int i = 1 ; i <= 3 ; i++ ){
			codice = "GC021" + Util.formNum( 3 , i ) + "00000001";
			calcolato = L( "GN021" + Util.formNum( 3 , i ) + "00000001" );
			if ( L( codice ) < calcolato ) DIA( ( ( InfUnico )d.getInf() ).CONFERMA , "5465" , codice , S( codice ) , calcolato );
		}
		// GC021004 = max( 0 , GC021001 + GC021002 - GC021003 )
        codice = "GC02100400000001";
		// Example: 1000 + 200 - 1500 gives -300, which is clamped to 0, while 1000 + 200 - 700
		// gives 500.
		calcolato = Math.max( 0 , L( "GC02100100000001" ) + L( "GC02100200000001" ) - L( "GC02100300000001" ) );
        inserisciCampo( codice , calcolato );
		// Insert then compare, the same pattern QuadroGN uses for GN021004 with the same code
		// 5412.
		if ( L( codice ) != calcolato ) DIA( ( ( InfUnico )d.getInf() ).CONFERMA , "5412" , codice , S( codice ) , calcolato );
        // GC022001 >= GN022001
        codice = "GC02200100000001";
        calcolato = L( "GN02200100000001" );
        if ( L( codice ) < calcolato ) DIA( ( ( InfUnico )d.getInf() ).CONFERMA , "5465" , codice , S( codice ) , calcolato );
		// GC035001 >= GN035001
        // GC035002 >= GN035002
        for( int i = 1 ; i <= 2 ; i++ ){
			codice = "GC035" + Util.formNum( 3 , i ) + "00000001";
			calcolato = L( "GN035" + Util.formNum( 3 , i ) + "00000001" );
			if ( L( codice ) < calcolato ) DIA( ( ( InfUnico )d.getInf() ).CONFERMA , "5465" , codice , S( codice ) , calcolato );
		}
		// GC036001 >= GN036001
		// GC036002 >= GN036002
        for( int i = 1 ; i <= 2 ; i++ ){
			codice = "GC036" + Util.formNum( 3 , i ) + "00000001";
			calcolato = L( "GN036" + Util.formNum( 3 , i ) + "00000001" );
			if ( L( codice ) < calcolato ) DIA( ( ( InfUnico )d.getInf() ).CONFERMA , "5465" , codice , S( codice ) , calcolato );
		}
		// GC037001 >= GN037001
		// GC037002 >= GN037002
        for( int i = 1 ; i <= 2 ; i++ ){
			codice = "GC037" + Util.formNum( 3 , i ) + "00000001";
			calcolato = L( "GN037" + Util.formNum( 3 , i ) + "00000001" );
			if ( L( codice ) < calcolato ) DIA( ( ( InfUnico )d.getInf() ).CONFERMA , "5465" , codice , S( codice ) , calcolato );
		}
        // Rows 38 to 40 are handed to OpStraordinarieGC, which runs last.
        Sezione sez2 = new OpStraordinarieGC( d , doc , "GC" , 38 , 40 );
        sez2.liquida();
	}
} // QuadroGC
