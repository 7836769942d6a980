/*
 * Writes "1" into the signature field and then checks it. Code 1310 is reported only if L(firma)
 * still reads zero after that write.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class FirmaDichiarante extends Sezione {
    
    private String firma;
        
    public FirmaDichiarante(Trace trace, ContenutoDocumento doc, String quadro, String firma) {
        super(trace, doc, quadro);
        this.firma = firma;
    }
    
    @Override
    protected void liquidaComponente() {
        inserisciCampo(firma, "1");
        if(L(firma) == 0) {
            DIA(d.getInf().CONFERMA, "1310", restituisciCodiceCampo("XX" + firma), "");
        }
    }
    
}
