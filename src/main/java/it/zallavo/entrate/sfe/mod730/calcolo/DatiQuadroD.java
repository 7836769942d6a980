package it.zallavo.entrate.sfe.mod730.calcolo;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiQuadroD
{
	// il documento corrente a partire dal quale ricavare i dati
	ContenutoDocumento documento;
	
	public DatiQuadroD( ContenutoDocumento aDocumento)
	{
		documento = aDocumento;
	}
	
	public boolean presenzaNatanti( String quadroAltriRedd  ) 
	{	
		int numMaxMod = documento.dich.maxModuliDaQuadro ( quadroAltriRedd );
			
		for ( int indmod = 1; indmod <= numMaxMod; indmod++ ) 
		{	if ( documento.I ( quadroAltriRedd +
								"005" +
								"001" +
								Util.formNum (8, indmod ) ) == 4 ) 
				return true;
		}
		
		return false;
	}
	
	public boolean presenzaSoloNatanti( String quadroAltriRedd ) 
	{	
		int numMaxMod = documento.dich.maxModuliDaQuadro ( quadroAltriRedd );
			
		for ( int indmod = 1; indmod <= numMaxMod; indmod++ ) 
		{	if ( documento.I ( quadroAltriRedd +
								"005" +
								"001" +
								Util.formNum (8, indmod ) ) != 4 ) 
				return false;
		}
		// With zero modules the loop never runs, so the result is true even though no module holds
		// 4.
		return true;
	}
}
