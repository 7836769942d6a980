/*
 * Raises message 7076 at BLOCCANTE_NO_BP, keyed on column 381 of section DB row 001, whenever any
 * of columns 381, 382 or 383 is filled. The percipiente value goes with it.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBcompartoSicurezza extends Sezione
{
    private String valueCfPerc          = null;

    public SezioneDBcompartoSicurezza(Trace d, ContenutoDocumento doc, String percipiente, int codGravError)
    {
        super(d, doc, "DB");
        valueCfPerc       = percipiente;
    }

    protected void liquidaComponente()
    {  
        // The three conditions are joined with ||, so filling all three columns still gives a
        // single 7076 on the 381 key.
        String riga = "001";
        // --------------
        // 7076
        // --------------
        if(doc.dich.esisteCampo(quadro, riga, "381", "00000001") || doc.dich.esisteCampo(quadro, riga, "382", "00000001") || doc.dich.esisteCampo(quadro, riga, "383", "00000001") ) 
            DIA(d.getInf().BLOCCANTE_NO_BP, "7076", quadro+riga+"381"+"00000001", "", "", "", valueCfPerc);
    }
}
