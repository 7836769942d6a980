/*
 * Checks each present module of the DC quadro. It warns when the code in column 001 is not exactly
 * 10 characters long after trimming. In assistance mode, it also raises blocking errors for later
 * modules that carry column 100, or when no column listed in colCodCampoDC is filled on module
 * 00000001. Preliquidation is overridden to do nothing.
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class QuadroDC extends Quadro implements ConstantCUR15
{

    /** Non devo fare nulla, il quadro non viene preliquidato */

    protected void preliquidaComponente()
    {
    }

    /** Entry point unica per i liquidatori di input di una specifica tipologia di modello */

    protected void liquidaComponente()
    {
        // The tax-code key is chosen by currentSystem: value 1 reads DA99900100000001, and any
        // other value reads DA00200100000001.
        String valueCfPerc = doc.dich.prendiValoreCampo((d.getInf().currentSystem == 1 ? "DA99900100000001" : "DA00200100000001")).trim();
        String CFSOS = "DC00110000000001";
        boolean assistenza = (d.getInf().currentSystem == 0);
        if (assistenza && S("DA99900500000001") .equals("A") && doc.dich.esisteQuadro(quadro))
            DIA(d.getInf().BLOCCANTE_NO_BP, "7024", "", "", "", "", valueCfPerc);

        String riga = "001";
        String modulo;
        // Module numbers run from 1 to the highest module the quadro reports, and each becomes an
        // 8-character module key such as 00000001.
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
        {
            modulo = Util.formNum(8, indmod);
            // Module numbers with no module present are skipped, so gaps in numbering raise
            // nothing.
            if (doc.dich.esisteModulo(modulo))
            {
                //Il codice, se presente, deve essere di 10 caratteri
                if (doc.dich.esisteCampo(quadro, riga, "001", modulo) &&
                        S(quadro + "001" + "001" + modulo) .trim() .length() != 10)
                    DIA(d.getInf().WARNING_CONTROLLI, "5062", quadro + riga + "001" + modulo, "", "", "", valueCfPerc);

                // The two checks below apply only in assistance mode, and only from the second
                // module onward.
                if (assistenza)
                {
                    if (indmod > 1)
                    {
                        if (doc .dich .esisteCampo("DC" + "001" + "100" + modulo))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "8032", quadro + "001" + "100" + modulo, "", "", "", valueCfPerc);

                        // This looks at module 00000001 whatever the loop position is, so with
                        // three present modules it can raise 8033 twice.
                        if (! doc .dich .esisteAlmenoUnCampo(quadro, riga, colCodCampoDC, "00000001"))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "8033", "", "", "", "", valueCfPerc);
                    }
                }
            }
        }
    }

    //Costruttore
    public QuadroDC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
    {
        // Registers "DC" as the component code.
        super(d, doc, "DC", quadroDaLiquidare);
    }
}
