/*
 * Summary variant of Quadro whose OK field code starts with "M" and which is always addable when
 * no target quadro is named.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;

public class QuadroRiepilogativo extends Quadro  {
    public QuadroRiepilogativo(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
        super(d,doc,quadro,quadroDaLiquidare);
        // Replaces the parent's code after super has run, e.g. "RX" gives "MX99999900000001".
        this.codiceQuadroOK="M"+quadro.substring(1)+"999999"+"00000001";
    }
    
    protected void setIsAggiungibile() {
        this.isAggiungibile=true;        
    }
    public void liquida() {
        // codiceQuadroOK already starts with "M", so this is the same field; in context 1 it ends
        // at "1" whatever the declaration holds.
        inserisciCampo("M"+codiceQuadroOK.substring(1),"0");
        super.liquida();
        if (BaseTelem.currentContext == 1) 
            inserisciCampo("M"+codiceQuadroOK.substring(1),"1");
    }
}
