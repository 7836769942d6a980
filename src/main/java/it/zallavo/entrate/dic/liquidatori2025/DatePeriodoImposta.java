/*
 * Validates the tax-period start and end fields against anno_modello. A zero start or end value
 * fires 1016, the superclass checks always run afterwards, and dataFine must lie between the dates
 * built as "3112" + (anno_modello − 1) and "3012" + anno_modello, both inclusive.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Date;

public class DatePeriodoImposta extends Date {

    int anno_modello;

    public DatePeriodoImposta(Trace trace, ContenutoDocumento doc, String quadro, String dataInizio, String dataFine, int anno_modello) {
        super(trace, doc, quadro, dataInizio, dataFine);
        this.anno_modello = anno_modello;
    }

    @Override
    protected void liquidaComponente() {
        if(L(dataInizio) == 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + dataInizio, "");
        }
        if(L(dataFine) == 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + dataFine, "");
        }
        super.liquidaComponente();
        // With anno_modello 2025, the strings built are "30122025" here and "31122024" below, and
        // an end equal to either bound passes.
        if (!Util.isData1minoreUgualeData2(S(dataFine), "3012" + anno_modello)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1367", "XX" + dataFine, S(dataFine), "");
        }
        if (Util.isData1MinoreData2(S(dataFine), "3112" + (anno_modello - 1) )) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1367", "XX" + dataFine, S(dataFine), "");
        }
    }
}
