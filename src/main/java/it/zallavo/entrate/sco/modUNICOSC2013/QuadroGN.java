/*
 * Checks and fills quadro GN for a CONSOLIDATO return: it derives GN001002, GN002001, GN006001,
 * GN006002, GN021004, GN036001 and GN036002, and checks the remaining rows against limits. State
 * is shared with the base class. REDDITO and PERDITA are read only after impostaREDDITO_PERDITA
 * runs, and determinaREDDITO_IMP fills REDDITO_IMP, PERDITE_NON_COMPENSATE, PROVENTI_ESENTI and
 * REDDITO_MINIMO from GN fields. Preliquidation zeroes several derived fields and drops RN, TN and
 * PN from the return, and QuadroGC compares many of its rows against these GN values. Liquidation
 * ends with the cross-quadro coherence check.
 */
package it.zallavo.entrate.sco.modUNICOSC2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroGN extends QuadroLiquidazione {

	public QuadroGN( Trace d, ContenutoDocumento doc, String quadroDaLiquidare ) {
		super( d, doc, "GN", quadroDaLiquidare );
	}
	
	/**
	 * Only ever switches isAggiungibile on, when the return is CONSOLIDATO or already carries GN;
	 * otherwise the inherited value is kept.
	 */
	protected void setIsAggiungibile() {
		if ( ( ( InfUnico )d.getInf() ).CONSOLIDATO ||
				doc.esisteQuadro( "GN" ) ) {
			isAggiungibile = true;
		}
	}
	
	protected void preliquidaComponente() {
		// Zero seeds for fields that liquidaComponente computes and inserts.
		inserisciCampo( "GN00100200000001", 0.0d );
		inserisciCampo( "GN00200100000001", 0.0d );
		inserisciCampo( "GN00500100000001", 0.0d );
		inserisciCampo( "GN00600400000001", 0.0d );
		inserisciCampo( "GN01100100000001", 0.0d );
		inserisciCampo( "GN02100400000001", 0.0d );
		inserisciCampo( "GN03600100000001", 0.0d );
		inserisciCampo( "GN03600200000001", 0.0d );
		
		// con il quadro GN non si compilano i quadri RN,TN,PN
		doc.dich.eliminaQuadro( "RN" );
		doc.dich.eliminaQuadro( "TN" );
		doc.dich.eliminaQuadro( "PN" );
	}
	
	protected void controllaPerditaRiportabile( long perdita ) {
		String diagn1 = "5464";
		// ASSISTENZA swaps code 5464 for 5463; the check rests on the PERDITE_ESERCIZIO field and
		// fires whenever it is non-zero.
		if ( ( ( InfUnico )d.getInf() ).ASSISTENZA ) diagn1 = "5463";
		if ( L( PERDITE_ESERCIZIO ) != 0 ) {
			DIA( ( ( InfUnico )d.getInf() ).CONFERMA, diagn1, PERDITE_ESERCIZIO, S( PERDITE_ESERCIZIO ) );
		}
	}
	
	protected void determinaREDDITO_IMP() {
		// Example: GN001002 10000, GN002001 0, GN003001 500 and GN004003 3000 give a REDDITO_IMP
		// of 7500.
		REDDITO_IMP = L( "GN00100200000001" ) - L( "GN00200100000001" ) + L( "GN00300100000001" ) - L( "GN00400300000001" );
		PERDITE_NON_COMPENSATE = L( "GN00500100000001" );
		PROVENTI_ESENTI = L( "GN00500200000001" );
		REDDITO_MINIMO = L( "GN00600100000001" );
	}
	
	protected void liquidaComponente() {
		String codice;
		double calcolato = 0.0d;
		// non si tratta di una comunicante: errore bloccante
        if ( !( ( InfUnico )d.getInf() ).CONSOLIDATO ) {
            DIA( ( ( InfUnico )d.getInf() ).BLOCCANTE_NO_BP, "5073", "GN", "", "" );
        }
		/*
		* Il quadro RT non può essere presente insieme al quadro GN.
		* se ( RT presente ) errore bloccante
		*/
		if ( doc.dich.esisteQuadro( "RT" ) ) {
			DIA( ( ( InfUnico )d.getInf() ).BLOCCANTE_NO_BP, "5072", "GN", "", "" );
		}
		// Both calls come before the first reads of REDDITO and PERDITA below.
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();
		codice = "GN00000200000001";
		if ( !doc.dich.esisteCampo( codice ) ){
			DIA( ( ( InfUnico )d.getInf() ).BLOCCANTE_NO_BP, "1016", codice, "" );
		}
		controllaLiberalita( "GN00100100000001" );
		codice = "GN00100200000001";
		// Income net of GN001001, floored at zero: REDDITO 8000 with GN001001 10000 gives -2000,
		// stored as 0.
		if ( ( calcolato = REDDITO - L( "GN00100100000001" ) ) < 0 ) calcolato = 0L;
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, ( ( InfUnico )d.getInf() ).CONFERMA );
		codice = "GN00200100000001";
		inserisciCampo( codice, PERDITA );
		controllaUguaglianza( codice, PERDITA, ( ( InfUnico )d.getInf() ).CONFERMA );
		controllaCreditoFondi( "GN00300100000001" );
		codice = "GN00600100000001";
		calcolato = calcolaRedditoMinimo();
		inserisciCampo( codice, calcolato );
		// Unlike its neighbours, a mismatch on GN006001 is blocking rather than CONFERMA.
		controllaUguaglianza( codice, calcolato, ( ( InfUnico )d.getInf() ).BLOCCANTE_NO_BP );
		codice = "GN00400200000001";// RIGO GN004
		controllaPerditePrecedenti( "GN004001", "GN004002", "GN001002", "GN002001", "GN003001", "GN006001" );
		controllaPerditeScomputabili( "GN004003", "GN004001", "GN004002", "RF059001", "RF072001", "GN001002", "GN002001", "GN003001", "GN006001" );
		codice = "GN00500100000001";
		controllaPerditeNonCompensate( codice, "RF059001", "RF072001", "GN001002", "GN003001", "GN006001" );
		codice = "GN00500200000001";
		// se GN005002 presente e GN002001 e GN005001 assenti
		if ( doc.dich.esisteCampo( codice ) && !doc.dich.esisteCampo( "GN00200100000001" ) && !doc.dich.esisteCampo( "GN00500100000001" ) ) {
		    DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "5008", codice, S( codice ), "" );
		}
		// se GN005002 superiore a (GN002001+GN005001);
		if ( D( codice ) > D( "GN00200100000001" ) + D( "GN00500100000001" ) ) {
            // The message reports the sum of GN002001 and GN005001 as the limit exceeded.
            DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "4063", codice, S( codice ), L("GN00200100000001" ) + L("GN00500100000001" ) );
		}
        // Index 0 holds income and index 1 holds loss; GN005003 is capped by the loss, and
        // GN006002 is set to the income.
        long[] valori = impostaREDDITO_IMP_PERD( );
        long reddito = valori[ 0 ];
        long perdita = valori[ 1 ];
		codice = "GN00500300000001";
		calcolato = perdita;
		// GN005003 non può superare la perdita
		if ( L( codice ) > calcolato ) {
		    DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "5621", codice, S( codice ), calcolato );
		}
		controllaPerditaRiportabile( L( codice ) );
		/*
		* GN006 - ACE
		*/
        codice = "GN00600200000001";
        calcolato = reddito;
        inserisciCampo( codice, calcolato );
        controllaUguaglianza( codice, calcolato, ( ( InfUnico )d.getInf() ).CONFERMA );
        controllaACE( "GN006002", "GN006003", "GN006004" );
		/*
		* ECCEDENZA DI IMPOSTA
		*/
		controllaEccedenza( "GN00700100000001" );
		controllaProspettoEccedenze( 7 );
		SezioneEccedenzeTrasferiteConsolidato sec0;
		sec0 = new SezioneEccedenzeTrasferiteConsolidato( d , doc , quadro , getNumMaxMod() , 12 , 14 );
		sec0.liquida();
		Riga rig1  = new RigaSpeseRisparmioEnergetico( d , doc , quadro , 16 , getNumMaxMod() );
		rig1.liquida();
		/*
		* GN017 CREDITI DI IMPOSTA ESTERI
		*/
		codice = "GN01700100000001";
		calcolato = calcolaCreditiImpostaEstere();
		if ( L( codice ) < calcolato ) {
			DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "5469", codice, S( codice ), calcolato );
		}
		controllaCreditiAbruzzo( "GN01800100000001" );
		controllaAltriCrediti( "GN01800200000001" );
		controllaRitenute( "GN01900100000001" );
		controllaAccontiVersati( "GN02100200000001" );
		controllaAccontiCeduti( "GN02100300000001" );
		codice = "GN02100400000001";
		// Example: GN021001 400 + GN021002 300 - GN021003 900 gives -200, stored as 0.
		calcolato = // campo calcolato a partire da quelli che devono essere gia' stati inseriti o controllati per poter essere usati
				Math.max( 0 ,
						  ( L( "GN02100100000001" ) + L( "GN02100200000001" ) - L( "GN02100300000001" ) )
				);
		inserisciCampo( codice, calcolato );
		if ( L( codice ) != calcolato ) {
				DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "5412", codice, S( codice ), calcolato );
		}
		// Runs after GN021004 is set and after GN006002 has been filled above.
		controllaACEImputabile( "GN006002", "GN022001" );
		codice = "GN03600100000001";
		// GN036001 and GN036002 mirror RF121002 and RF120002; a mismatch on the second uses code
		// 5618 instead of 5412.
		calcolato = L( "RF12100200000001" );
		inserisciCampo( codice, calcolato );
		if ( L( codice ) != calcolato ) {
				DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "5412", codice, S( codice ), calcolato );
		}
		codice = "GN03600200000001";
		calcolato = L( "RF12000200000001" );
		inserisciCampo( codice, calcolato );
		if ( L( codice ) != calcolato ) {
				DIA( ( ( InfUnico )d.getInf() ).CONFERMA, "5618", codice, S( codice ), calcolato );
		}
		/*
		* COERENZA CON ALTRI QUADRI
		*/		
		coerenzaQuadri();
	} // liquida
	
} // class QuadroGN
