/*
 * Computes the RD rows in a fixed order, each step reading fields written by earlier ones.
 * preliquidaComponente first zeroes every computed field. Then RD004 comes from RD002/RD003, and
 * RD005 from RD004 and a coefficient. RD007 and RD009 come from the rounded RD006, and RD010 is a
 * weighted sum. RD011 totals RD005, RD009 and RD010, row 12 is handed to MaggioreSommaColonne, and
 * RD014 adds RD012 column 2 to RD011.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoAttivitaAgricole extends Sezione {

	public RedditoAttivitaAgricole( Trace d, ContenutoDocumento doc )
	{
		super( d, doc, "RD" );
	}
	
	/**
	 * azzera i campi calcolati prima della liquidazione
	 */
	@Override
	protected void preliquidaComponente( )
	{
		inserisciCampo( "RD00400100000001", 0.0 );
		inserisciCampo( "RD00500100000001", 0.0 );
		inserisciCampo( "RD00700100000001", 0.0 );
		inserisciCampo( "RD00900100000001", 0.0 );
		inserisciCampo( "RD01000500000001", 0.0 );
		inserisciCampo( "RD01100100000001", 0.0 );
		inserisciCampo( "RD01400100000001", 0.0 );
	}
	
	@Override
	protected void liquidaComponente( ) 
	{
		/* comincio ad impostare i campi, operando su double */
		double comodo=0.0d, coeff=0.0d;
		String codice="RD00400100000001";
		/* RD002 meno RD003, non negativo */
		comodo = L( "RD00200100000001" )-L( "RD00300100000001" );
	    if( comodo<0 ) comodo=0.0d;
	    inserisciCampo( codice, comodo );
	    controllaUguaglianza( codice, comodo, d.getInf().BLOCCANTE_NO_BP );
	    
	    
		/* il coefficiente dipende dal campo RD000 */
		codice = "RD00500100000001";
		// Example: RD004 = 10000 gives 292.66, rounded to 293, when RD000 is 1; otherwise 585.32,
		// rounded to 585.
		if( L( "RD00000100000001" )==1 ) coeff = 0.029266d /* 2.9266 % */;
			else coeff = 0.058532d /* 5.8532 % */; 
		// Reads the RD004 just written, so this must follow that step.
		comodo = Math.round( L( "RD00400100000001" )*coeff );
		inserisciCampo( codice, comodo );
		controllaMoltiplicazione( codice, comodo, d.getInf().BLOCCANTE_NO_BP, 2 ); 
				
		
		/* arrotondo a 2 decimali i campi del rigo RD006 */
		codice="RD00600100000001";
		// The RD006 inputs are rounded in place so that RD007 and RD009 use two-decimal values.
		comodo = Util.arrotondaDecimali( D(codice), 2 );
	    inserisciCampo( codice, Util.format( comodo ) );
	    codice="RD00600200000001";
		comodo = Util.arrotondaDecimali( D(codice), 2 );
	    inserisciCampo( codice, Util.format( comodo ) ); 
		
	    /* rigo RD007 */
		codice = "RD00700100000001";
		// Example: 500.00 − 2×100.00 = 300.00; with 150.00 in column 1 the result is −50, floored
		// to 0.
		comodo = Util.arrotondaDecimali( Math.max( 0, ( D( "RD00600100000001" )-
					D( "RD00600200000001" )*2d ) ), 2 );
		inserisciCampo( codice, Util.format( comodo ) );
		// Diagnostic 1018 is raised only if the stored value differs by more than 2.
		if( Math.abs( D( codice )-comodo )>2 ) 
			DIA( this.d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), comodo );
		 
		
		/* calcolo il valore del rigo RD009, quindi lo inserisco */
		codice = "RD00900100000001";
		// Guards against division by zero. Example: RD007 300, RD006 column 2 100 and RD008 50
		// give 150.
		if( D( "RD00600200000001" )!=0 )
			comodo = ( D( "RD00700100000001" )/D( "RD00600200000001" ) )*D( "RD00800100000001" );
			else comodo = 0; 
		inserisciCampo( codice, comodo );
		controllaMoltiplicazione( codice, comodo, d.getInf().BLOCCANTE_NO_BP, 2 );
		 
		/* rigo RD010 */
		codice="RD01000500000001";
		// Example: 100 in each of columns 1–4 gives 25 + 15 + 25 + 25 = 90.
		comodo = D("RD01000100000001")*0.25d+
					    D("RD01000200000001")*0.15d+
					    D("RD01000300000001")*0.25d+
					    D("RD01000400000001")*0.25d;
		inserisciCampo( codice, comodo );
		controllaMoltiplicazione( codice, comodo, d.getInf().BLOCCANTE_NO_BP, 3 );
								
		/* ora inserisco rd011, ossia rd00500100000001+rd00900100000001+rd01000500000001 */
		codice = "RD01100100000001";
		comodo = L( "RD00500100000001" ) + D( "RD00900100000001" ) + D( "RD01000500000001" );
		inserisciCampo( codice, comodo );
		controllaUguaglianza( codice, comodo, d.getInf().BLOCCANTE_NO_BP );
						
		// Must run before controllaRedditoPerdita, which reads RD012 column 2.
		Riga r = new MaggioreSommaColonne( d, doc, quadro, 12, 1, 2, d.getInf().BLOCCANTE_NO_BP );
		r.liquida();
		
		controllaRedditoPerdita( );
	}
	
	protected void controllaRedditoPerdita( )
    {
		String codice="RD01400100000001";
	    // Example: RD011 = 1000 and RD012 column 2 = −200 give 800.
	    double comodo = L("RD01100100000001")+D("RD01200200000001");
	    inserisciCampo( codice, comodo );
	    controllaUguaglianza( codice, comodo, d.getInf().BLOCCANTE_NO_BP );
    }
 
	
}
