/*
 * Checks the DB bonus flag in column 119 and its sub-fields 120 and 121. The flag must be set when
 * any present module has column 001 filled, and the sub-fields may be used only when the flag
 * exists. Flag value "1" requires column 120, and flag value "2" forbids it.
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneBonus  extends Sezione
{

    /**
     * Holds the percipient tax code, which is attached to every diagnostic.
     */
    private String valueCfPerc = null;

    public SezioneBonus(Trace d, ContenutoDocumento doc, String percipiente)
    {
        // Binds the section to quadro "DB".
        super(d, doc, "DB");
        valueCfPerc = percipiente;

    }

    protected void liquidaComponente()
    {
        String riga = "001";
        String modulo;
        boolean esisteRedditoLavoro = false;
        // Scans every present module, and a single module with column 001 is enough to require the
        // flag.
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
            modulo = Util.formNum(8, indmod);
            if (doc.dich.esisteModulo(modulo))
                if (doc.dich.esisteCampo(quadro, riga, "001", modulo))
                    esisteRedditoLavoro = true;
        }

        //Se non ho barrato il flag barrare il campo 119
        if (! doc.dich.esisteCampo(quadro, riga, "119", "00000001") && esisteRedditoLavoro)
            DIA(d.getInf().BLOCCANTE_NO_BP, "5035", quadro + riga + "119" + "00000001", "", "", "", valueCfPerc);

        //Non posso barrare i sottocampi se ho il flag disattivo
        if (! doc.dich.esisteCampo(quadro, riga, "119", "00000001") && (doc .dich .esisteCampo(quadro, riga, "120", "00000001") || doc.dich.esisteCampo(quadro, riga, "121", "00000001")))
            DIA(d.getInf().BLOCCANTE_NO_BP, "5034", quadro + riga + "119" + "00000001", "", "", "", valueCfPerc);

        //sottocampi
        if (S(quadro + riga + "119" + "00000001") .equals("1") && ! doc.dich.esisteCampo(quadro, riga, "120", "00000001"))
            DIA(d.getInf().BLOCCANTE_NO_BP, "5036", quadro + riga + "119" + "00000001", "", "", "", valueCfPerc);

        // Covers the opposite case of the check above: flag "1" without column 120 gives 5036,
        // while flag "2" with column 120 gives 5037.
        if (S(quadro + riga + "119" + "00000001") .equals("2") && doc.dich.esisteCampo(quadro, riga, "120", "00000001"))
            DIA(d.getInf().BLOCCANTE_NO_BP, "5037", quadro + riga + "120" + "00000001", "", "", "", valueCfPerc);

    }


}
