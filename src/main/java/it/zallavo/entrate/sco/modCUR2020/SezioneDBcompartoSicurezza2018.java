/*
 * Sums columns 385, 386 and 518 of section DB, row 001, module 00000001. When the total exceeds
 * 535.5, message 5287 is raised on the column 385 key at the severity chosen by the caller.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBcompartoSicurezza2018 extends Sezione
{
    private String valueCfPerc          = null;
    private int    codError             = 0;

    public SezioneDBcompartoSicurezza2018(Trace d, ContenutoDocumento doc, String percipiente, int codGravError)
    {
        super(d, doc, "DB");
        valueCfPerc    = percipiente;
        codError       = codGravError;
    }

    protected void liquidaComponente()
    {  
        String  riga              = "001";
        // The code is 5287 when codError equals CONFERMA and 5387 otherwise.
        int     codMessErr        = (codError == d.getInf().CONFERMA ? 0 : 100);
        // Strict bound: 300 + 200 + 35.5 = 535.5 passes, while 300 + 200 + 36 = 536 raises the
        // message.
        double sommaCompartoSicurezza2018 =  D("DB00138500000001")+D("DB00138600000001")+D("DB00151800000001");
        
        // --------------
        // 5287
        // --------------
        if(sommaCompartoSicurezza2018 > 535.5)
            DIA(codError, ""+(5287+codMessErr), quadro+riga+"385"+"00000001", "", "", "", valueCfPerc);
    }
}
