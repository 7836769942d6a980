/*
 * Liquidates a four-row schedule of passive interest that starts at row primaRiga, building each
 * field code from quadro, the row number formatted by Util.formNum(3, …), a column code and the
 * mod suffix. Column 005 of the first row is the base that the three following rows use. Each
 * computed value is written with inserisciCampo and then compared with the field as read back. A
 * diagnostic is raised when they differ, or when a row's own entries exceed its computed amount.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Prospetto del calcolo degli interessi passivi
 */
public class ProspettoInteressi extends Sezione {

    /**
     * Suffix appended to every field code built in liquidaComponente; it is set only by the
     * constructor.
     */
    String mod = "";

    public ProspettoInteressi(Trace d, ContenutoDocumento doc, String quadro, int rI, String mod) {
        super(d, doc, quadro, rI);
        this.mod = mod;
    }
  /**
   * Liquida il componente per le interessi
   */

    @Override
    protected void liquidaComponente() {
        double calcolato = 0;
        String campo;
        String riga = Util.formNum(3, primaRiga);

        campo = this.quadro + riga + "004" + mod;
        // Column 004 caps the sum of columns 001 and 002 at column 003: with 1000, 500 and 1200
        // this gives min(1500, 1200) = 1200.
        calcolato = Math.min(L(this.quadro + riga + "001" + mod) +
                L(this.quadro + riga + "002" + mod), L(this.quadro + riga + "003" + mod));
        inserisciCampo(campo,calcolato, d.getInf().CONFERMA);
        if (L(campo) != calcolato) DIA(((InfRedditi)(d.getInf())).CONFERMA,"1018",campo,S(campo),calcolato);

        campo = this.quadro + riga + "005" + mod;
        // Column 005 is the excess of 001 plus 002 over 003, floored at zero; the same figures
        // give 300.
        calcolato = L(this.quadro + riga + "001" + mod) +
                    L(this.quadro + riga + "002" + mod) -
                    L(this.quadro + riga + "003" + mod);
        if (calcolato<0) calcolato=0;
        inserisciCampo(campo,calcolato, d.getInf().CONFERMA);
        if ((L(campo) != calcolato)) DIA(((InfRedditi)(d.getInf())).CONFERMA,"1018",campo,S(campo),calcolato);

        riga = Util.formNum(3, primaRiga + 1);


        campo = this.quadro + riga + "003" + mod;
        // In the second row, column 001 plus 30% of column 002 is capped by the first row's column
        // 005: with 200 and 1000 that is 500, capped to 300.
        calcolato = Math.min( D(this.quadro + riga + "001" + mod) +
                D(this.quadro + riga + "002" + mod)*0.30 ,
                L(this.quadro + Util.formNum(3, primaRiga) + "005" + mod));
        inserisciCampo(campo,calcolato, d.getInf().CONFERMA);
        controllaMoltiplicazione(campo,calcolato,((InfRedditi)(d.getInf())).CONFERMA);

        riga = Util.formNum(3, primaRiga + 2);
        campo = this.quadro + riga + "003" + mod;
        // The third row rounds the uncapped second-row amount and subtracts the first row's column
        // 005, floored at zero: 500 − 300 gives 200.
        calcolato = Math.round(D(this.quadro + Util.formNum(3, primaRiga + 1) + "001" + mod) +
                D(this.quadro + Util.formNum(3, primaRiga + 1) + "002" + mod)*0.30) -
                L(this.quadro + Util.formNum(3, primaRiga) + "005" + mod );
        if (calcolato<0) calcolato=0;

        inserisciCampo(campo,calcolato, d.getInf().CONFERMA);
        controllaMoltiplicazione(campo,calcolato,((InfRedditi)(d.getInf())).CONFERMA);

        calcolato = L(this.quadro + riga + "001" + mod) +
                L(this.quadro + riga + "002" + mod);
        // The row's own columns 001 and 002 must not exceed the computed column 003. Otherwise a
        // blocking diagnostic, code 3803, is raised on column 001.
        if(L(campo) < calcolato)  DIA(((InfRedditi)(d.getInf())).BLOCCANTE_NO_BP,"3803", this.quadro + riga + "001" + mod,Util.format(calcolato), L(campo));

        riga = Util.formNum(3, primaRiga + 3);
        campo = this.quadro + riga + "003" + mod;
        // The fourth row holds what the second row did not absorb of the first row's column 005:
        // 300 − 300 gives 0.
        calcolato = L(this.quadro + Util.formNum(3, primaRiga) + "005" + mod) -
                L(this.quadro + Util.formNum(3, primaRiga + 1) + "003" + mod);
        if (calcolato<0) calcolato=0;

        inserisciCampo(campo,calcolato, d.getInf().CONFERMA);
        if (L(campo) != calcolato) DIA(((InfRedditi)(d.getInf())).CONFERMA,"1018",campo,S(campo),calcolato);

        calcolato = L(this.quadro + riga + "001" + mod) +
                L(this.quadro + riga + "002" + mod);
        // Same bound as in the third row, but reported on column 002 of this row.
        if(L(campo) < calcolato)  DIA(((InfRedditi)(d.getInf())).BLOCCANTE_NO_BP,"3803", this.quadro + riga + "002"+mod, String.valueOf((int)calcolato), S(campo));
    }
}
