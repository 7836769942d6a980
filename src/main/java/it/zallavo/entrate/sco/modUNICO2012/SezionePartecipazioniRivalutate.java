/*
 * Checks and recalculates revalued-holding rows for every module and each row from primaRiga to
 * ultimaRiga. preliquidaComponente removes the computed columns so they are rebuilt. For each
 * existing row, liquidaComponente validates the value in 001 and the rate in 002, then computes
 * 003 as value times rate over 100. Outside RQ it also computes 005 as 003 minus 004.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Rappresenta la sezione delle partecipazioni rivalutate
 *
 */
public class SezionePartecipazioniRivalutate extends Sezione 
{

	public SezionePartecipazioniRivalutate( Trace d , ContenutoDocumento doc , String quadro , long numMaxMod, int primaRiga , int ultimaRiga )
	{
		super( d , doc , quadro , numMaxMod , primaRiga , ultimaRiga );
	}
	
	@Override
	protected void preliquidaComponente(){
		// Elimina solo le colonne calcolate di ogni riga
		for( int indriga = primaRiga ; indriga <= ultimaRiga ; indriga++ )
		{
			doc.dich.eliminaQuadroRigaColonna( quadro + Util.formNum( 3 , indriga ) + "003" );
			if( !quadro.equals( "RQ" ) ) //Nel quadro RQ la colonna 005 non è calcolata
				doc.dich.eliminaQuadroRigaColonna( quadro + Util.formNum( 3 , indriga ) + "005" );
		}
	}
	
	@Override
	protected void liquidaComponente(){
		double comodo;
		// Module numbers run from 1 up to getNumMaxMod() and are formatted to eight characters to
		// match the field codes; rows missing from a module are skipped.
		for( int indmod = 1 ; indmod <= getNumMaxMod() ; indmod++ )
		{
			String modulo = Util.formNum( 8 , indmod );
			for( int indriga = primaRiga ; indriga <= ultimaRiga ; indriga++ )
			{
				String riga = Util.formNum( 3 , indriga );
				if( doc.dich.esisteQuadroRigaModello( quadro + riga + modulo ) )
				{
			//---Controllo dei dati della riga---
					if( D( quadro + riga + "001" + modulo ) == 0 )
						DIA( 4 , "1016" , quadro + riga + "001" + modulo , "" );
					if( !doc.esisteCampo( quadro + riga + "002" + modulo ) )
						DIA( d.getInf().BLOCCANTE_NO_BP , "1016" , quadro + riga + "002" + modulo , "" );
					else if( D( quadro + riga + "002" + modulo ) != 2 && D( quadro + riga + "002" + modulo ) != 4 )
						DIA( d.getInf().BLOCCANTE_NO_BP , "1012" , quadro + riga + "002" + modulo , S( quadro + riga + "002" + modulo ) , "" );
					
					// For example, a value of 50,000 at rate 4 gives 2,000 in column 003.
					comodo = Math.round( D( quadro + riga + "001" + modulo ) * D( quadro + riga + "002" + modulo ) / 100 );
					inserisciCampo( quadro + riga + "003" + modulo , comodo );
					if( D( quadro + riga + "003" + modulo ) != comodo )
						DIA( d.getInf().CONFERMA , "1018" , quadro + riga + "003" + modulo , S( quadro + riga + "003" + modulo ) , comodo );
					if( !quadro.equals( "RQ" ) )
					{
	          // Column 005 is 003 minus 004; for example, 2,000 minus 500 gives 1,500.
	          comodo = Math.round( D( quadro + riga + "003" + modulo ) - D( quadro + riga + "004" + modulo ) );
	          inserisciCampo( quadro + riga + "005" + modulo , comodo );
	          if( comodo < 0 )
	            comodo = 0;
					if( D( quadro + riga + "005" + modulo ) != comodo )
							DIA( d.getInf().CONFERMA , "1018" , quadro + riga + "005" + modulo , S( quadro + riga + "005" + modulo ) , comodo );
					} 
				}
			}
		}
	}
}
