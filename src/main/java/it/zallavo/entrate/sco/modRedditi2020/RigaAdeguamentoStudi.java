/*
 * Requires the taxable amount and the tax of one row in the first module to be filled together.
 * When only one of them is non-zero, a blocking 1016 is raised on the zero field.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaAdeguamentoStudi extends Riga {

    public RigaAdeguamentoStudi(Trace d, ContenutoDocumento doc, String quadro, int riga) {
        // The 1L fixes this row to module 1, matching the module suffix used below.
        super(d, doc, quadro, riga, 1L);
    }

    @Override
    protected void liquidaComponente() {
        String quadroRiga = quadro + Util.formNum(3, riga);
        String codiceImponibile = quadroRiga + "001" + "00000001";
        String codiceImposta = quadroRiga + "002" + "00000001";

        if ((L(codiceImponibile) != 0) && (L(codiceImposta) == 0))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceImposta, "");

        if ((L(codiceImposta) != 0) && (L(codiceImponibile) == 0))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceImponibile, "");
    }


}
