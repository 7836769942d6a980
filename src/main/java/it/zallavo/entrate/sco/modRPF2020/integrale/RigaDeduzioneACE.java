/*
 * Checks and recalculates one ACE deduction row across every module of the frame.
 * preliquidaComponente zeroes the computed columns, and liquidaComponente then makes two passes.
 * The first pass only sums values: column 009 from modules whose column 019 reads as 0, and the
 * amounts ceded in column 007 of rows 006 and 007. The second pass recomputes columns 004, 007 and
 * 018 for each module, writes them, compares them with the filed values and raises a diagnostic at
 * each limit broken. Module 1 holds the row totals, so its 011 and 012 depend on the first pass
 * being complete, which is why the two loops cannot be merged.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * 
 * Implementa la riga di deduzione ACE del quadro, con i controlli
 * sulle colonne di ciascun modulo.
 */
public class RigaDeduzioneACE extends Riga {
        /**
         * Severity code used only for check 4552.
         */
        int rcAppoConferma=0;
    /**
     * @param d
     * @param doc
     * @param quadro
     * @param n_riga
     * @param numMaxMod
     * @param rcAppoConferma
     */
    public RigaDeduzioneACE(Trace d, ContenutoDocumento doc, String quadro, int n_riga, long numMaxMod,
            int rcAppoConferma) {

        super(d, doc, quadro, n_riga, numMaxMod);
        this.rcAppoConferma = rcAppoConferma;
    }

    @Override
    protected void preliquidaComponente() {
        // Zeroes the computed columns of every module, so a module that skips a step never keeps a
        // stale value.
        for (int m = 1; m <= this.nMod; m++) {
            String modello = Util.formNum(8, m);
            inserisciCampo(this.quadro + this.riga + "004" + modello, 0.0);
            inserisciCampo(this.quadro + this.riga + "007" + modello, 0.0);
            inserisciCampo(this.quadro + this.riga + "018" + modello, 0.0);
        }
        // Columns 011 and 012 are zeroed only for module 1; other modules' 011 is read as filed.
        inserisciCampo(this.quadro + this.riga + "011" + "00000001", 0.0);
        inserisciCampo(this.quadro + this.riga + "012" + "00000001", 0.0);
    }

    @Override
    protected void liquidaComponente() {

        String codice;
        long calcolato;
        long totale_attribuiti = 0;
        long totale_ceduti = 0;
        long limite = 0;

        // The first pass runs over all modules before any checks, because module 1 needs both
        // totals.
        for (int indmod = 1; indmod <= this.nMod; indmod++) {
            String modulo = Util.formNum(8, indmod);
            // somma degli importi della colonna 009 dei moduli senza colonna 019

            if (doc.esisteCampo(this.quadro + this.riga + "009" + modulo) && L(this.quadro + this.riga + "019" + modulo) == 0) {

                // Only modules whose column 019 reads as 0 add to the total that feeds module 1's
                // column 011.
                totale_attribuiti += L(this.quadro + this.riga + "009" + modulo);
            }

            //somma dei ceduti
            totale_ceduti += L(this.quadro + "006007" + modulo) + L(this.quadro + "007007" + modulo);
        }
        for (int indmod = 1; indmod <= this.nMod; indmod++) {
            String modulo = Util.formNum(8, indmod);

            // A module other than the first without column 019 must leave the listed columns
            // empty; each one filled raises a warning.
            if (indmod != 1 && !doc.esisteCampo(this.quadro + this.riga + "019" + modulo)) {
                // These are the columns a module without column 019 must leave empty.
                String[] listaCampi = {"001", "002", "003", "004", "005", "006", "007", "010", "011", "016", "018"};
                for (int c = 0; c < listaCampi.length; c++) {
                    if (doc.dich.esisteCampo(this.quadro + this.riga + listaCampi[c] + modulo)) {
                        DIA(d.getInf().CONFERMA, "4681", this.quadro + this.riga + listaCampi[c] + modulo, "");
                    }
                }
            }

            codice = this.quadro + this.riga + "004" + modulo;
            // Column 004 is 001 minus 002 minus 003, floored at 0. Example: 1000 - 300 - 200 gives
            // 500, and 100 - 300 - 200 gives 0.
            calcolato = L(this.quadro + this.riga + "001" + modulo) - L(this.quadro + this.riga + "002" + modulo) - L(this.quadro + this.riga + "003" + modulo);
            if (calcolato < 0) {
                calcolato = 0;
            }
            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

            codice = this.quadro + this.riga + "006" + modulo;
            // Column 006 is checked against the smaller of 004 and 005 but is not rewritten.
            // Example: 004=500 and 005=800 allow at most 500.
            calcolato = Math.min(L(this.quadro + this.riga + "004" + modulo), L(this.quadro + this.riga + "005" + modulo));
            if (L(codice) > calcolato) {
                DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "4551", codice, S(codice), calcolato);
            }

            codice = this.quadro + this.riga + "007" + modulo;
            // Column 007 is 1.3 percent of column 006, rounded. Example: 10000 gives 130.
            calcolato = (Math.round(D(this.quadro + this.riga + "006" + modulo) * 0.013));
            // Column 007 is computed from the filed 006, not from the capped value above.
            inserisciCampo(codice, calcolato);
            controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

            // Columns 008 and 009 must be filled together; a value in either one makes the other
            // mandatory.
            if (doc.esisteCampo(this.quadro + this.riga + "009" + modulo)) {
                codice = this.quadro + this.riga + "008" + modulo;
                if (!doc.esisteCampo(codice)) {
                    //campo obbligatorio
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                }
            }
            if (doc.esisteCampo(this.quadro + this.riga + "008" + modulo)) {
                codice = this.quadro + this.riga + "009" + modulo;
                if (!doc.esisteCampo(codice)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                }
            }

            codice = this.quadro + this.riga + "011" + modulo;

            if (indmod == 1) {
                // Module 1's column 011 is its own 007, plus the total attributed by the other
                // modules, plus 010. Example: 130 + 400 + 70 gives 600.
                calcolato = L(this.quadro + this.riga + "007" + "00000001") + totale_attribuiti + L(this.quadro + this.riga + "010" + "00000001");
                inserisciCampo(codice, calcolato);
                controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

                codice = this.quadro + this.riga + "012" + "00000001";
                // Column 012 takes the amounts ceded across all modules; a mismatch only raises a
                // confirmation.
                inserisciCampo(codice, totale_ceduti);
                controllaUguaglianza(codice, totale_ceduti, d.getInf().CONFERMA);

                codice = this.quadro + this.riga + "014" + "00000001";
                // Column 016 is read here as filed, before its own bound is checked below.
                calcolato = L(this.quadro + this.riga + "015" + "00000001") + L(this.quadro + this.riga + "016" + "00000001");
                if (L(codice) > calcolato) {
                    DIA(d.getInf().CONFERMA, "4553", codice, S(codice), calcolato);
                }
                
                codice = this.quadro + this.riga + "016" + "00000001";
                // Column 016 is bounded by 011 minus 012, by 013 and by the RN gross ACE total,
                // and floored at 0.
                calcolato = Math.min(L(this.quadro + this.riga + "011" + "00000001") - L(this.quadro + this.riga + "012" + "00000001"), L(this.quadro + this.riga + "013" + "00000001"));
                // The RN frame supplies the gross ACE total that also caps column 016.
                DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
                calcolato = Math.min(calcolato,qn.getComplessivoLordoAce());
                
                // The floor matters when 012 exceeds 011, or when the RN total is negative.
                if (calcolato < 0) {
                    calcolato = 0;
                }
                if (L(codice) > calcolato) {
                    // Only this check uses the severity passed to the constructor.
                    DIA(rcAppoConferma, "4552", codice, S(codice), calcolato);
                }
                codice = this.quadro + this.riga + "017" + "00000001";
                // The carry-forward limit removes the larger of 016 and 010 from 011 minus 012.
                // Example: 011=500, 012=100, 016=150, 010=200 gives 200.
                limite = Math.max(L(this.quadro + this.riga + "011" + "00000001") - L(this.quadro + this.riga + "012" + "00000001") - Math.max(L(this.quadro + this.riga + "016" + "00000001"), L(this.quadro + this.riga + "010" + "00000001")), 0);
                if (L(codice) > limite) {
                    DIA(d.getInf().CONFERMA, "1027", codice, S(codice), (limite));
                }

            } else {

                if (doc.esisteCampo(this.quadro + this.riga + "019" + modulo)) {
                    // A module with column 019 may hold in 011 at most its own 007 plus 009.
                    calcolato = L(this.quadro + this.riga + "007" + modulo) + L(this.quadro + this.riga + "009" + modulo);

                    if (L(codice) > calcolato) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4549", codice, S(codice), calcolato);
                    }

                } else {
                    // A module without column 019 must have 0 in column 011.
                    calcolato = 0;
                    //Deve essere 0
                    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
                }

                codice = this.quadro + this.riga + "016" + modulo;
                // For modules other than the first, column 016 is bounded only by that module's
                // own 011.
                calcolato = L(this.quadro + this.riga + "011" + modulo);
                if (L(codice) > calcolato) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "4550", codice, S(codice), calcolato);
                }
            }

            codice = this.quadro + this.riga + "018" + modulo;
            // The residual is floored at 0 so that excess deductions never give a negative column
            // 018.
            calcolato = L(this.quadro + this.riga + "011" + modulo) - L(this.quadro + this.riga + "012" + modulo) - L(this.quadro + this.riga + "016" + modulo) - L(this.quadro + this.riga + "017" + modulo);
            if (calcolato < 0) {
                calcolato = 0;
            }
            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        }
    }

}
