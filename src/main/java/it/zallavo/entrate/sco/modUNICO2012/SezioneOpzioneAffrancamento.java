/*
 * Recomputes three RT rows from primaRiga on module 00000001: an option row, a revocation row and
 * a reserve row. preliquidaComponente zeroes the five computed columns. liquidaComponente then
 * rewrites each one, either as a difference floored at zero or as 12.5% of a base, and checks the
 * declared value against it.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneOpzioneAffrancamento extends Sezione
{
 
	public SezioneOpzioneAffrancamento(Trace d, ContenutoDocumento doc, int primaRiga)
	{
		super(d, doc, "RT", primaRiga);
	}
	
	@Override
	protected void preliquidaComponente(){
		// Seeds the computed columns with zero before liquidation reads them.
		doc.inserisciCampo(quadro + Util.formNum(3,primaRiga) + "003" + "00000001" , 0.0);
		doc.inserisciCampo(quadro + Util.formNum(3,primaRiga) + "005" + "00000001" , 0.0);
		doc.inserisciCampo(quadro + Util.formNum(3,primaRiga+1) + "003" + "00000001" , 0.0);
		doc.inserisciCampo(quadro + Util.formNum(3,primaRiga + 2) + "004" + "00000001", 0.0);
		doc.inserisciCampo(quadro + Util.formNum(3,primaRiga + 2) + "005" + "00000001", 0.0);
	}

	@Override
	protected void liquidaComponente(){
		// ------ Opzione per l'affrancamento ------
		String codice, riga = Util.formNum( 3 , primaRiga ) ;
		codice = quadro + riga + "003" + "00000001";
		// Column 003 is 001 minus 002, floored at zero; for example, 100,000 and 120,000 give 0.
		long calcolato = L( quadro + riga + "001" + "00000001" ) - L( quadro + riga + "002" + "00000001" ) ;
		if ( calcolato < 0 ) calcolato = 0 ;
		inserisciCampo( codice, calcolato ) ;
		controllaUguaglianza( codice , calcolato , d.getInf().BLOCCANTE_NO_BP );
		codice = quadro + riga + "004" + "00000001";
		calcolato = L( quadro + riga + "003" + "00000001") ;
		// Column 004 may not exceed the 003 value just written.
		if ( L( codice ) > calcolato ) DIA( d.getInf().BLOCCANTE_NO_BP , "1417" , codice , S( codice ) , calcolato );
		codice = quadro + riga + "005" + "00000001";
		// Applies 12.5% and rounds; for example, a base of 80,000 gives 10,000.
		calcolato = Math.round( D( quadro + riga + "004" + "00000001") * 0.125 ) ;
		inserisciCampo( codice, calcolato ) ;
		controllaMoltiplicazione( codice , calcolato , d.getInf().BLOCCANTE_NO_BP );
		
		//	revoca di precedenti opzioni per l'affrancamento
		riga = Util.formNum( 3 , primaRiga + 1 ) ;
		codice = quadro + riga + "002" + "00000001" ;
		calcolato = L( quadro + riga + "001" + "00000001") ;
		// In the revocation row, column 002 must be at least column 001, and the surplus becomes
		// column 003.
		if ( L( codice ) < calcolato ) DIA( d.getInf().BLOCCANTE_NO_BP , "1401" , codice , S( codice ) , calcolato );
		codice = quadro + riga + "003" + "00000001";
		calcolato = L( quadro + riga + "002" + "00000001" ) - L( quadro + riga + "001" + "00000001" ) ;
		if ( calcolato < 0 ) calcolato = 0 ;
		inserisciCampo( codice, calcolato ) ;
		controllaUguaglianza( codice , calcolato , d.getInf().BLOCCANTE_NO_BP );
		
		// ------- Affrancamento di riserve in sospensione d'imposta -------
		riga = Util.formNum( 3 , primaRiga + 2 ) ;
		codice = quadro + riga + "004" + "00000001" ;
		// For the reserves, 001 minus 002 floored at zero gives the base, and column 005 takes
		// 12.5% of that base.
		calcolato = L( quadro + riga + "001" + "00000001") - L( quadro + riga + "002" + "00000001" ) ;
		if ( calcolato < 0 ) calcolato = 0 ;
		inserisciCampo( codice, calcolato ) ;
		controllaUguaglianza( codice , calcolato , d.getInf().BLOCCANTE_NO_BP );
		codice = quadro + riga + "005" + "00000001";
		calcolato = Math.round( D( quadro +riga + "004" + "00000001") * 0.125 ) ;
		inserisciCampo( codice, calcolato ) ;
		controllaMoltiplicazione( codice , calcolato , d.getInf().BLOCCANTE_NO_BP );
	}

}
