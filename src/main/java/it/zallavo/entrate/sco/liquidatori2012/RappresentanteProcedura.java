/*
 * Checks a procedure's three consecutive fields (start date, not-terminated flag and end date) for
 * a conflicting end date and for dates out of order.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class RappresentanteProcedura extends Sezione {
    private String dataInizioProcedura;
    private String proceduraNonTerminata;
    private String dataFineProcedura;
    
    public RappresentanteProcedura(Trace d, ContenutoDocumento doc, String quadro, int primoCampoProcedura) {
        super(d,doc,quadro);
        
        // Codes are consecutive from primoCampoProcedura, e.g. 60 gives B60, B61 and B62.
        this.dataInizioProcedura = "B"+primoCampoProcedura;
        this.proceduraNonTerminata = "B"+(primoCampoProcedura+1);
        this.dataFineProcedura = "B"+(primoCampoProcedura+2);
    }
    
    protected void liquidaComponente() {
        // A procedure marked as not terminated may not also carry an end date, else 1360 on the
        // flag.
        if (L(proceduraNonTerminata)!=0 && L(dataFineProcedura)!=0 ) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1360", restituisciCodiceCampo("XX"+proceduraNonTerminata), "");
        }
        // When both dates are set, the start must be on or before the end, else 1359 on the end
        // date with its value.
        if (L(dataInizioProcedura)!=0 && L(dataFineProcedura)!=0 && (!Util.isData1minoreUgualeData2(S(dataInizioProcedura),S(dataFineProcedura)))) 
            DIA(d.getInf().BLOCCANTE_NO_BP, "1359", restituisciCodiceCampo("XX"+dataFineProcedura), S(dataFineProcedura));
    }
}
