package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * <p>
 * Ultima riga del prospetto quote reddito quadro RG<br>
 * 
 * Quadro RM<br>
 * 
 */
public class RigaPerditePrecedenti extends Riga {

    double reddito = 0;
    double redditoMinimo = 0;
    /**
     * First of four consecutive columns: 40 percent, 80 percent, full, and total.
     */
    int n_colonna_40 = 1;
    boolean perditeDiPeriodo = false;

    /**
     * Prima colonna per 40 80 piene
     * 
     * @param d
     * @param doc
     * @param quadro
     * @param n_riga
     * @param reddito
     * @param perditeDiPeriodo
     */
    public RigaPerditePrecedenti(Trace d, ContenutoDocumento doc, String quadro, int n_riga, double reddito, boolean perditeDiPeriodo) {
        // Defaults to column 1 and module 1.
        this(d, doc, quadro, n_riga, 1, 1, reddito, 0,perditeDiPeriodo);
    }

    /**
     * Prima colonna per 40 80 piene
     * 
     * @param d
     * @param doc
     * @param quadro
     * @param n_riga
     * @param reddito
     * @param redditoMinimo
     * @param perditeDiPeriodo
     */
    public RigaPerditePrecedenti(Trace d, ContenutoDocumento doc, String quadro, int n_riga, double reddito, double redditoMinimo,boolean perditeDiPeriodo) {
        this(d, doc, quadro, n_riga, 1, 1, reddito, redditoMinimo,perditeDiPeriodo);
    }

    public RigaPerditePrecedenti(Trace d, ContenutoDocumento doc, String quadro, int n_riga, double reddito, double redditoMinimo) {
        this(d, doc, quadro, n_riga, 1, 1, reddito, redditoMinimo,false);
    }
       /**
     * Colonna specificata per 40
     * 
     * @param d
     * @param doc
     * @param quadro
     * @param n_riga
     * @param n_colonna_40
     * @param nMod
     * @param reddito
     */
    public RigaPerditePrecedenti(Trace d, ContenutoDocumento doc, String quadro, int n_riga, int n_colonna_40, long nMod, double reddito) {
        this(d,doc,quadro,n_riga,n_colonna_40,nMod,reddito,0,false);
    }
    
    private RigaPerditePrecedenti(Trace d, ContenutoDocumento doc, String quadro, int n_riga, int n_colonna_40, long nMod, double reddito,double redditoMinimo,boolean perditeDiPeriodo) {
        super(d, doc, quadro, n_riga);
        this.n_colonna_40 = n_colonna_40;
        this.reddito = reddito;
        this.redditoMinimo = redditoMinimo;
        this.nMod = nMod;
        this.perditeDiPeriodo = perditeDiPeriodo;        
    }

    @Override
    protected void liquidaComponente() {

        double calcolato;
        String codice;
        // The four columns are consecutive numbers starting at n_colonna_40; only one module,
        // nMod, is checked.
        String colonna_40 = Util.formNum(3, n_colonna_40);
        String colonna_80 = Util.formNum(3, n_colonna_40+1);
        String colonna_piene = Util.formNum(3, n_colonna_40+2);
        String colonna_totale = Util.formNum(3, n_colonna_40+3);
        String modello = Util.formNum(8, this.nMod);

        long perdite_di_periodo = 0;
        if (perditeDiPeriodo) {
            if (this.d.getInf().ASSISTENZA) {
                // In assistenza il totale e' ricalcolato dal campo del quadro "M"
                // corrispondente piu' le colonne 40, 80 e piene
                long totale = L("M" + quadro.substring(1) + riga + colonna_totale + modello) + L(quadro + riga + colonna_40 + modello) +
                              L(quadro + riga + colonna_80 + modello) + L(quadro + riga + colonna_piene + modello);
                
                inserisciCampo(quadro + riga + colonna_totale + modello, totale);                
            }
            /*
            * Calcola le perdite di periodo come la differenza tra il totale
            * e le colonne 40, 80 e piene, limitata al reddito
             */
            perdite_di_periodo = Math.min((long)reddito,Math.max(0,L(quadro + riga + colonna_totale + modello)
                    - L(quadro + riga + colonna_40 + modello) - L(quadro + riga + colonna_80 + modello)
                    - L(quadro + riga + colonna_piene + modello)));
        }
        codice = quadro + riga + colonna_40 + modello;
        // Example: net income 1000, minimum 700 gives min(400, 300) = 300; values up to one above
        // this are accepted as rounding.
        calcolato = Math.round(Math.min((this.reddito - perdite_di_periodo) * 0.4d,this.reddito-perdite_di_periodo-this.redditoMinimo));
        if (calcolato < 0) {
            calcolato = 0;
        }
        if (L(codice) > calcolato + 1) {
            // limite del 40% del reddito, non oltre il reddito diminuito del reddito minimo
            DIA(d.getInf().CONFERMA, "4412", codice, S(codice), calcolato);
        }

        codice = quadro + riga + colonna_80 + modello;
         // The 80 percent limit also subtracts the amount already placed in the 40 percent column.
         calcolato = Math.round(Math.min((this.reddito - perdite_di_periodo) * 0.8d,
                (this.reddito - perdite_di_periodo)-redditoMinimo   -L(quadro + riga + colonna_40 + modello)));
        if (calcolato < 0) {
            calcolato = 0;
        }
        if (L(codice) > calcolato + 1) {
            // limite dell'80% del reddito, non oltre il reddito diminuito del
            // reddito minimo e della colonna 40
            DIA(d.getInf().CONFERMA, "4413", codice, S(codice), calcolato);
        }

        codice = quadro + riga + colonna_piene + modello;
        // The full column gets what is left after the minimum and the 40 and 80 columns, floored
        // at 0, with no rounding allowance.
        calcolato = (this.reddito - perdite_di_periodo) - this.redditoMinimo - L(quadro + riga + colonna_40 + modello) - L(quadro + riga + colonna_80 + modello);
        if (calcolato < 0) {
            calcolato = 0;
        }
        if (L(codice) > calcolato) {
            // reddito residuo dopo le colonne 40 e 80
            DIA(d.getInf().CONFERMA, "4414", codice, S(codice), calcolato);
        }

    }
}
