/*
 * Checks one row of a quadro in module 00000001 and calls DIA with code 1016 when exactly one of
 * columns 001 and 002 is zero, naming the column that is zero.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class RigaAdeguamentoStudi extends Riga {

    public RigaAdeguamentoStudi(Trace d, ContenutoDocumento doc, String quadro, int riga) {

        super(d, doc, quadro, riga, 1L);
    }

    protected void liquidaComponente() {
        // coerenza riga: imponibile e imposta devono essere presenti entrambi
        String quadroRiga = quadro + Util.formNum(3, riga);
        String codiceImponibile = quadroRiga + "001" + "00000001";
        String codiceImposta = quadroRiga + "002" + "00000001";
        // A row passes when both columns are zero or both are non-zero.
        if (L(codiceImponibile) != 0 && L(codiceImposta) == 0)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceImposta, "");
        if (L(codiceImposta) != 0 && L(codiceImponibile) == 0)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceImponibile, "");
    }
}
