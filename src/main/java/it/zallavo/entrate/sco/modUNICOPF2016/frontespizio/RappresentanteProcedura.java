/*
 * Checks the procedure representative fields: three consecutive B fields starting at
 * primoCampoProcedura, plus a separate CF field, all keys built in the constructor.
 * liquidaComponente reports each problem through DIA at BLOCCANTE_NO_BP level, on the field
 * concerned.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe che gestisce i campi del rappresentante per la procedura
 *
 */
public class RappresentanteProcedura extends Sezione {
    private String dataInizioProcedura;
    private String proceduraNonTerminata;
    private String dataFineProcedura;
    private String campoCF;

    public RappresentanteProcedura(Trace d, ContenutoDocumento doc, String quadro, int primoCampoProcedura, int campoCF) {
        super(d, doc, quadro);

        // With primoCampoProcedura 196 and campoCF 181, the keys are B196, B197, B198 and B181.
        dataInizioProcedura = "B" + primoCampoProcedura;
        proceduraNonTerminata = "B" + (primoCampoProcedura + 1);
        dataFineProcedura = "B" + (primoCampoProcedura + 2);
        this.campoCF = "B" + campoCF;
    }

    protected void liquidaComponente() {
        // sezione RAPPRESENTANTE PER LA PROCEDURA

        // se e' presente almeno uno tra i tre campi, deve essere compilato anche CF
        if ((doc.esisteCampo(dataInizioProcedura) || doc.esisteCampo(proceduraNonTerminata)
                || doc.esisteCampo(dataFineProcedura)) && !doc.esisteCampo(this.campoCF)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
                    restituisciCodiceCampo("XX"+this.campoCF), "");

        }

        // controlli vari
        if (L(proceduraNonTerminata) != 0 && L(dataFineProcedura) != 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1360",
                    restituisciCodiceCampo("XX"+proceduraNonTerminata), "");
        }
        if (L(dataInizioProcedura) != 0 && L(dataFineProcedura) != 0) {
            // The dates are compared only when both are non-zero; a failed order check gives 1359
            // on the end date, passing its value.
            if (!Util.isData1minoreUgualeData2(S(dataInizioProcedura), S(dataFineProcedura))) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1359",
                        restituisciCodiceCampo("XX"+dataFineProcedura), S(dataFineProcedura));
            }
        }
    }
}
