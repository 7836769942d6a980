/*
 * Base for settling one quadro: decides whether the quadro may be added, keeps the declaration's
 * maximum module count and brackets the inherited liquida with writes to a quadro-level OK field.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;

public class Quadro extends Liquidatore {
    protected long numMaxMod;
    protected String quadro;
    protected String codiceQuadroOK;
    public Quadro(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
        super(d,doc);
        this.quadro=quadro;
        // The OK field code is the quadro plus "999999" plus "00000001", e.g. "RX" gives
        // "RX99999900000001".
        this.codiceQuadroOK=quadro+"999999"+"00000001";
        this.numMaxMod=doc.dich.maxModuliDaQuadro(quadro);
        this.isAggiungibile=false;
        // With no target quadro the choice goes to setIsAggiungibile, which subclasses override
        // and which runs inside this constructor, before any subclass constructor body; otherwise
        // only the named quadro is addable.
        if (quadroDaLiquidare.equals(""))  
            setIsAggiungibile();
        else {
            if (quadro.equals(quadroDaLiquidare))
                this.isAggiungibile=true;
        }
    }
    protected void setIsAggiungibile() {
        if (doc.esisteQuadro(this.quadro))
            this.isAggiungibile=true;        
    }
    public long getNumMaxMod() {
        return numMaxMod;
    }
    public String getQuadro() {
        return quadro;
    }
    public void liquida() {
        // Resets the flag to "0" before the inherited settlement; it becomes "1" afterwards only
        // in context 1 and only when the declaration holds the quadro.
        inserisciCampo(codiceQuadroOK,"0");
        super.liquida();
        if (BaseTelem.currentContext == 1) {
            if (doc.dich.esisteQuadro(quadro)) 
                inserisciCampo(codiceQuadroOK,"1");
        }
    }
}
