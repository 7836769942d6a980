/*
 * Base liquidator for a single quadro. It records how many modules the declaration has, decides
 * whether the quadro can be added, and brackets the inherited liquidation with the status field
 * quadro+"999999"+"00000001". That field is written "0" beforehand and "1" afterwards, only in
 * context 1 and only if the declaration contains the quadro.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.BaseTelem;

/**
* Classe base per tutti i quadri
*/
public class Quadro extends Liquidatore {
	
	protected long numMaxMod; // numero massimo di moduli dello stesso quadro
	protected String quadro;
	protected String codiceQuadroOK;
	
    public Quadro(ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
        super(doc);
        this.quadro = quadro;
        codiceQuadroOK = quadro + "999999" + "00000001";
        numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
        isAggiungibile = false; // normalmente un quadro e' aggiungibile solo se esiste nel dichiarato
        // An empty quadroDaLiquidare defers to the overridable existence check; otherwise only the
        // named quadro is addable.
        if( quadroDaLiquidare.equals(""))
        	setIsAggiungibile();
        else{
	        if( quadro.equals(quadroDaLiquidare))
	        	isAggiungibile = true;
        }
    }
    
    /**
     * Called from the constructor, so overrides run before subclass constructors finish.
     */
    protected void setIsAggiungibile() {
		if( doc.esisteQuadro(quadro))
			isAggiungibile = true;
	}
    
    public long getNumMaxMod() {
		return numMaxMod;
	}
    
    public String getQuadro() {
		return quadro;
	}
    
    public void liquida(){
    	inserisciCampo(codiceQuadroOK, "0");
    	super.liquida();
    	
    	if( BaseTelem.currentContext==1 && doc.dich.esisteQuadro(quadro))
    		inserisciCampo(codiceQuadroOK, "1");
    }
	
}
