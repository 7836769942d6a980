/*
 * Blocks any quadro built on this class when field B80 marks seized exempt properties. Both
 * liquidaComponente and liquidaCongruenza end in controllaImmobiliSequestratiEsenti, which raises
 * code 1821 with B80 and the quadro name when the quadro is present.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

/**
 * Quadro non compilabile in presenza di immobili sequestrati esenti (campo B80)
 */

public class QuadroNonCompilabileConImmobiliSeqEsenti
    extends Quadro
    implements CostantiIRAP
{

    public QuadroNonCompilabileConImmobiliSeqEsenti(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare)
    {
        super(d, doc, quadro, quadroDaLiquidare);
    }

    protected void liquidaComponente() {
        super.liquidaComponente();        
        controllaImmobiliSequestratiEsenti();
    }

    /**
     * Ignores rc and skips the superclass work, running only the seized-property check.
     */
    protected void liquidaCongruenza(int rc) {
        controllaImmobiliSequestratiEsenti();
    }
    
    protected void controllaImmobiliSequestratiEsenti() {
        boolean esisteImmobiliSequestratiEsenti = hasImmobiliSequestratiEsenti();
        // Both conditions are needed: the B80 flag alone raises nothing if this quadro was not
        // filled in.
        if (esisteImmobiliSequestratiEsenti && doc.esisteQuadro(quadro)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1821", quadro, "", "", d.getInf().getNomeModello(), new String[] {"B80", quadro}, "4745");
        }
    }

    protected boolean hasImmobiliSequestratiEsenti() {
        // Only the exact value 1 counts; any other value, zero included, means no seized exempt
        // properties.
        if (I("B80") == 1)
            return true;
        else
            return false;
    }

}
