/*
 * Checks the bonus fields of section DB, row 001. Column 391 must be present exactly when column
 * 001 or 002 is, and its value decides whether column 392 is required or forbidden. In every
 * existing module, column 396 requires column 399. Failures go to DIA with the percipiente value:
 * 5208 uses the caller's severity, and the others use BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBbonus extends Sezione
{
    private String valueCfPerc          = null;
    private int    codError             = 0;

    public SezioneDBbonus(Trace d, ContenutoDocumento doc, String percipiente, int codGravError)
    {
        super(d, doc, "DB");
        valueCfPerc       = percipiente;
        codError          = codGravError;
    }

    protected void liquidaComponente()
    {  
        String  riga       = "001";
        // Added to 5208 only: the code is 5208 when codError equals CONFERMA and 5308 otherwise.
        int     codMessErr = (codError == d.getInf().CONFERMA ? 0 : 100);
        
        // --------------
        // 5035-5046
        // --------------
        boolean esisteRedditoLavoro = doc.dich.esisteCampo(quadro, riga, "001", "00000001") || doc.dich.esisteCampo(quadro, riga, "002", "00000001");
        // Together with the next check, this requires 391 and the 001/002 columns to appear
        // together. If 391 is missing while either is present, the result is 5035; if 391 is
        // present while both are missing, the result is 5046.
        if(!doc.dich.esisteCampo(quadro, riga, "391", "00000001") && esisteRedditoLavoro)
            DIA(d.getInf().BLOCCANTE_NO_BP, "5035", quadro+riga+"391"+"00000001", "", "", "", valueCfPerc);
        if(doc.dich.esisteCampo(quadro, riga, "391", "00000001") && !esisteRedditoLavoro)
            DIA(d.getInf().BLOCCANTE_NO_BP, "5046", quadro+riga+"391"+"00000001", "", "", "", valueCfPerc);

        // --------------
        // 5034-5036-5037
        // --------------
        if(!doc.dich.esisteCampo(quadro, riga, "391", "00000001") && (doc.dich.esisteCampo(quadro, riga, "392", "00000001") || doc.dich.esisteCampo(quadro, riga, "393", "00000001")))
            DIA(d.getInf().BLOCCANTE_NO_BP, "5034", quadro+riga+"391"+"00000001", "", "", "", valueCfPerc);
        // Exact string comparison without trimming: only a value of exactly "1" requires column
        // 392 (5036), and only "2" forbids it (5037); other values trigger neither. A filled 392
        // or 393 without 391 has already raised 5034.
        if(S(quadro+riga+"391"+"00000001").equals("1") && !doc.dich.esisteCampo(quadro, riga, "392", "00000001"))
            DIA(d.getInf().BLOCCANTE_NO_BP, "5036", quadro+riga+"392"+"00000001", "", "", "", valueCfPerc);
        if(S(quadro+riga+"391"+"00000001").equals("2") && doc.dich.esisteCampo(quadro, riga, "392", "00000001") )
            DIA(d.getInf().BLOCCANTE_NO_BP, "5037", quadro+riga+"392" +"00000001", "", "", "", valueCfPerc);

        // --------------
        // 5208
        // --------------
        for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
        {
            // Module numbers run from 1 to maxModuliDaQuadro and become the eight-character module
            // part of the key, in the form of "00000001". Modules that esisteModulo reports as
            // absent are skipped.
            String modulo = Util.formNum(8, indmod);
            if(doc.dich.esisteModulo(modulo))
            {
                if(!doc.dich.esisteCampo(quadro, riga, "399", modulo))
                    if(doc.dich.esisteCampo(quadro, riga, "396", modulo))
                        DIA(codError, ""+(5208+codMessErr), quadro+riga+"399"+modulo, "", "", "", valueCfPerc);
            }
        }        
    }
}
