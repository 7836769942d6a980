/*
 * Builds the liquidator tree of the IVB model and sets the message levels used by its sections.
 * The private constructor first calls impostaCostanti. It then adds a Frontespizio holding a
 * FrontespizioIVB, and after that a QuadroAF, all sharing the same Trace and document. The two
 * public constructors only fill in arguments, and liquidaComponente here does nothing itself.
 */
package it.zallavo.entrate.sco.modIVB18;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ModelloIVB extends Liquidatore {
    protected String codFiscDichiarante = null;
    protected static final int CODGRAV = 16;
    protected static int CODWARNING = 4;
    protected boolean assistenza = false;
    protected boolean controlli = false;


    
    public  ModelloIVB( Trace d, ContenutoDocumento doc, String quadroDaLiquidare ) {
    	// Uses supplier type 1 and a fixed fiscal code literal for the commitment section.
    	this( d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX");
    }
    
    public  ModelloIVB(Trace d, ContenutoDocumento doc, 
    		           int tipo_fornitore, String cf_fornitore) {
    	// Passes an empty quadroDaLiquidare to every child section.
    	this( d, doc, "", tipo_fornitore, cf_fornitore );
    }
    
    // Costruttore per la liquidazione
    private ModelloIVB(Trace d, ContenutoDocumento doc,
    		           String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore ) {
        super( d, doc );

        impostaCostanti( quadroDaLiquidare );

        Frontespizio frontespizio = new Frontespizio( d, doc, "" );
        aggiungi( frontespizio );
        
        Sezione anagrafica = new FrontespizioIVB( d, doc, quadroDaLiquidare,tipo_fornitore, 
        		                                 cf_fornitore );
        frontespizio.aggiungi( anagrafica  );

        Quadro q = new  QuadroAF( d, doc, quadroDaLiquidare );
        aggiungi( q );
    }

    
    public void impostaCostanti( String quadroDaLiquidare ) {
        // 0 = assistenza, 1 = controlli
        assistenza = ( d.getInf().currentSystem == 0 );
        controlli = ( d.getInf().currentSystem == 1 );
        
        d.azzeraRC();
        // Stores field 2 of record B, which FrontespizioIVB reads as the declarant fiscal code
        // B02.
        codFiscDichiarante = doc.recB.prendiValore( 2 );

        if ( controlli ) {
            d.getInf().BLOCCANTE_NO_BP = 16;
            d.getInf().CONFERMA = 14;
            d.getInf().WARNING_CONTROLLI = 4;

        } else {
            d.getInf().BLOCCANTE_NO_BP = 16;
            d.getInf().CONFERMA = 16;
            d.getInf().WARNING_CONTROLLI = 4;
        }
    }
    
    @Override
    protected void liquidaComponente() {

    }
}
