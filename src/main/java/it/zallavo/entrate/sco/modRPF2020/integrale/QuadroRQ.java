package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 *
 * QuadroRQ
 * Imposizione sostitutiva 
 * in forma integrale
 *
 */
public class QuadroRQ extends Quadro
{		
	//--------------------------------------------------------------------------------------
	// funzioni di preliquidazione e liquidazione
	//--------------------------------------------------------------------------------------
	
	/**
	 * Liquidazione modulo
	 */		
	@Override
	protected void liquidaComponente()
	{ 
				
		// rcAppoggio is used for checks 4641 and 4642. It is 4 under ASSISTENZA and CONFERMA
		// otherwise.
		int rcAppoggio = d.getInf().CONFERMA;
		if( d.getInf().ASSISTENZA )
			rcAppoggio = 4;
				

		//--------------------------------------------------------------------------------------
		//		RQ002 
		//		Rivalutazioni
		//		RU007006 campo 6
		//		Decrementi fondo
		//			 RU404006 campo 6
		//--------------------------------------------------------------------------------------														
		double calcolato = 0;			
		// The two computed fields are cleared before they are recalculated.
		inserisciCampo("RQ00200100000001", 0D );
		inserisciCampo("RQ00500100000001", 0D );
		String codice = "RQ00200100000001";
			
		calcolato = Math.round( D("RQ00100100000001") * 0.19 ); 											
		inserisciCampo( codice, calcolato );
				
		// A difference of up to 1 between the stored and the computed tax is accepted.
		if( Math.abs(D( codice ) - calcolato ) > 1)
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
		
		codice = "RQ00300100000001";
		calcolato = L("RQ00200100000001");
				
		if( L( codice ) > calcolato )
			DIA( d.getInf().CONFERMA, "1027", codice, S( codice ), calcolato );
					
		calcolato = 0;
		// The RU section is summed for every module from 1 to maxModuliDaQuadro. The module number
		// becomes the eight-character suffix, in place of "00000001". If the count is 0, the sum
		// stays 0.
		int numMaxMod = doc.dich.maxModuliDaQuadro( "RU" );
		for( int indmod = 1; indmod <= numMaxMod; indmod++ )
		{
			String modello = Util.formNum( 8, indmod );
				
			calcolato += D("RU007006" + modello)+ D("RU404006" + modello);
		}
										
		if( calcolato < 0 )
			calcolato = 0;
				
		if( L( codice ) != calcolato	)
			DIA( rcAppoggio, "4641", codice, S( codice ), calcolato );

				
		//--------------------------------------------------------------------------------------
		//	RQ004
		//		Adeguamento opzione ammortamento dei beni immobili
		//--------------------------------------------------------------------------------------														
		codice = "RQ00400100000001";
		calcolato = L("RQ00200100000001") - L("RQ00300100000001");
		if( calcolato < 0 )
			calcolato = 0;
				
		if( L( codice ) > calcolato )
			DIA( d.getInf().CONFERMA, "1027", codice, S( codice ), calcolato );		

		//--------------------------------------------------------------------------------------
		//			RN046
		//			Perdite pregresse compensabili
		//--------------------------------------------------------------------------------------														
		calcolato = L("RN04600100000001");
		if( calcolato < 0 )
			calcolato = 0;			
		if( L( codice ) > calcolato	)
			DIA( rcAppoggio, "4642", codice, S( codice ), calcolato );			

		//--------------------------------------------------------------------------------------
		//	RQ005
		//		Plusvalenze
		//--------------------------------------------------------------------------------------														
		codice = "RQ00500100000001";
		calcolato = L("RQ00200100000001") - L("RQ00300100000001") - L("RQ00400100000001");
		if( calcolato < 0 )
			calcolato = 0;			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
	}
			
	/**
	 * Costruttore
	 * @param d Trace del liquidatore
	 * @param doc Documento
	 */
	public QuadroRQ( Trace d, ContenutoDocumento doc, String quadroDaLiquidare )
	{
		// The superclass receives "RQ" as the section prefix. No children are added.
		super( d, doc, "RQ", quadroDaLiquidare );
	}
}
