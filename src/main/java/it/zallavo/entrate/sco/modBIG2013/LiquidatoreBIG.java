package it.zallavo.entrate.sco.modBIG2013;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;

/**
 * Liquidatore per il modello BIG.
 *
 */

public class LiquidatoreBIG extends Liquidatore {

    /**
     * Costruttore 
     * @param d Oggetto di tipo Trace.
     * @param doc Oggetto di tipo ContenutoDocumento contenente il documento da liquidare.
	 * @param quadroDaLiquidare Quadro da liquidare.
     */
	public LiquidatoreBIG ( Trace d, ContenutoDocumento doc, String quadroDaLiquidare ) { 
		// Defaults to supplier type 1 and a placeholder supplier code.
		this( d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX" );
	}

	/**
     * Costruttore 
     * @param d Oggetto di tipo Trace.
     * @param doc Oggetto di tipo ContenutoDocumento contenente il documento da liquidare.
     * @param tipo_fornitore Tipo di fornitore.
     * @param cf_fornitore Codice fiscale del fornitore.
     */
	public LiquidatoreBIG ( Trace d, ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore ) { 
		// An empty quadroDaLiquidare selects the full-document severity settings in
		// impostaCostanti.
		this( d, doc, "", tipo_fornitore, cf_fornitore );
	}
	
	private LiquidatoreBIG ( Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore ) {
		 super( d, doc );
		 // Must run before components are built so their checks see the severity levels just set.
		 impostaCostanti( quadroDaLiquidare );
		 
		 FrontespizioBIG frontespizio = new FrontespizioBIG( d, doc, quadroDaLiquidare, tipo_fornitore, cf_fornitore );
		 aggiungi( frontespizio );
		 
		 QuadroBG quadroBG = new QuadroBG( d, doc, quadroDaLiquidare );
		 aggiungi( quadroBG );
		 
		 // Record-presence checks run once, at construction, and only on currentSystem 1.
		 if( BaseTelem.currentSystem == 1 )
			 liquidaPresenzaRecord();
		 
	}
	
	/**
	 * Positions 10, 8 and 9 of record B are compared with the presence of quadro BG: flag 10
	 * forbids BG, flags 8 and 9 require it.
	 */
	private void liquidaPresenzaRecord() {
		if(  doc.recB.prendiValore( 10 ).equals("1") && doc.dich.esisteQuadro("BG") )
			DIA( 16, "6001", doc.recB.prendiValore( 10 ), "", "" );
		
		if( doc.recB.prendiValore( 8 ).equals("1") && !doc.dich.esisteQuadro("BG") )
			DIA( 16, "6002", doc.recB.prendiValore( 8 ), "", "" );
		
		if( doc.recB.prendiValore( 9 ).equals("1") && !doc.dich.esisteQuadro("BG") )
			DIA( 16, "6003", doc.recB.prendiValore( 9 ), "", "" );
		
	}
	
	private void impostaCostanti(String quadroDaLiquidare) {
		d.azzeraRC();
		// Empty quadro means the whole declaration: warnings 4 and confirmations 14; a single
		// quadro raises both to 16 and turns assistance on.
		if( quadroDaLiquidare.equals("") ) {
			d.getInf().ASSISTENZA = false;
			d.getInf().WARNING_CONTROLLI = 4;
			d.getInf().CONFERMA = 14;
			d.getInf().BLOCCANTE_NO_BP = 16;
		} else {
			d.getInf().ASSISTENZA = true;
			d.getInf().WARNING_CONTROLLI = 16;
			d.getInf().CONFERMA = 16;
			d.getInf().BLOCCANTE_NO_BP = 16;
		}
		
	}

	protected void liquidaComponente() { }

}
