/*
 * Runs only when currentSystem is 0. It reads flag column 999006 of module 00000001 in the given
 * quadro and the code in DA 002 001. It passes warning 8031 with that trimmed code when
 * d.restituisciRC() is below 8 and the flag is exactly "1".
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class VerificaFlagConferma extends Sezione 
{
    public VerificaFlagConferma(Trace trace, ContenutoDocumento doc, String quadro) {
	super(trace, doc, quadro);
    }

    protected void liquidaComponente() 
    {	
        if (d.getInf().currentSystem == 0) {	
    	     String flagConferma = (doc.dich).prendiValoreCampo(quadro + "999006" + "00000001");
       	     String valueCfPerc = ((doc.dich).prendiValoreCampo("DA"+"002"+"001"+"00000001")).trim();
             if (d.restituisciRC() < 8 && flagConferma.equals("1"))
         		DIA(d.getInf().WARNING_CONTROLLI, "8031", "", "", "", "", valueCfPerc);
        }
    }
    
}
