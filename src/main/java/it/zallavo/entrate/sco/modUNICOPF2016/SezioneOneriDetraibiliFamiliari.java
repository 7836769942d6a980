/*
 * Sums the amounts declared in rows 008 to 014 of a quadro under codes 12, 16 and 33, across each
 * module up to getNumMaxMod(). It then compares each sum with a limit built from family data. The
 * scanning constructor fills the fields, while the other constructor takes keys and sums already
 * computed. liquidaComponente builds the limits from DatiFamiliariAcarico and from the taxpayer's
 * age given by DatiFrontespizio. Each sum above its limit is reported through DIA at CONFERMA
 * level, with its stored field key and formatted amount.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.sco.calcolo2017.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICOPF2016.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneOneriDetraibiliFamiliari extends Sezione {
    /**
     * Holds the key of the code column (001) of the last row found with the matching code, or the
     * key passed to the first constructor; it stays empty if no row matches.
     */
    String codice12 = "";
    String codice16 = "";
    String codice33 = "";
    double importoCodice12 = 0;
    double importoCodice16 = 0;
    double importoCodice33 = 0;

    // costruttore con codici e importi gia' calcolati
    public SezioneOneriDetraibiliFamiliari(Trace d, ContenutoDocumento doc, String quadro, String codice12,
            double importoCodice12, String codice16, double importoCodice16, String codice33, double importoCodice33) {

        super(d, doc, quadro);
        this.codice12 = codice12;
        this.codice16 = codice16;
        this.codice33 = codice33;
        this.importoCodice12 = importoCodice12;
        this.importoCodice16 = importoCodice16;
        this.importoCodice33 = importoCodice33;
    }

    public SezioneOneriDetraibiliFamiliari(Trace d, ContenutoDocumento doc, String quadro) {
        super(d, doc, quadro);

        // righi da RP8 a RP14
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);
            for (int indriga = 8; indriga <= 14; indriga++) {
                String riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
                    String quadroRiga = quadro + riga;
                    long codice_altri_oneri = L(quadroRiga + "001" + modello);
                    long importo_altri_oneri = L(quadroRiga + "002" + modello);
                    // Rows with any other code are ignored; when several rows share a code, their
                    // amounts add up and the key of the last one scanned is kept.
                    if (codice_altri_oneri == 12) {
                        codice12 = quadroRiga + "001" + modello;
                        importoCodice12 += importo_altri_oneri;
                    } else if (codice_altri_oneri == 16) {
                        codice16 = quadroRiga + "001" + modello;
                        importoCodice16 += importo_altri_oneri;
                    } else if (codice_altri_oneri == 33) {
                        codice33 = quadroRiga + "001" + modello;
                        importoCodice33 += importo_altri_oneri;
                    }
                }
            }
        }
    }

    protected void liquidaComponente() {

        long limite;

        DatiFamiliariAcarico datFamiliari = new DatiFamiliariAcarico(doc, "FA", false);
        // The limit is one 400 step per dependant plus one more: with 2 dependants it is 1200, so
        // 1300 declared under code 12 is reported.
        limite = 400 * datFamiliari.restituisciNumeroFamiliariACarico() + 400;
        if (importoCodice12 > limite) {
            DIA(d.getInf().CONFERMA, "4601", codice12, Util.format(importoCodice12));
        }

        int numeroFamiliari = datFamiliari.restituisciNumeroFamiliariAttivitaSportive(d.getInf().getAnnoRiferimento());
        int eta = new DatiFrontespizio(doc).calcolaEtaContribuente(d.getInf().getAnnoRiferimento());
        // A taxpayer aged 5 to 18 counts as one more: with 1 qualifying family member and age 12
        // the limit is 420. A birth date that is not 8 characters gives age 120, so no extra count
        // is added.
        if (eta >= 5 && eta <= 18) {
            numeroFamiliari = numeroFamiliari + 1;
        }
        limite = 210 * numeroFamiliari;
        if (importoCodice16 > limite) {
            DIA(d.getInf().CONFERMA, "4602", codice16, Util.format(importoCodice16));
        }

        // With no qualifying children the limit is 0, so any positive amount is reported.
        limite = 632 * datFamiliari.restituisciNumeroFigliAsiliNido(d.getInf().getAnnoRiferimento());
        if (importoCodice33 > limite) {
            DIA(d.getInf().CONFERMA, "4603", codice33, Util.format(importoCodice33));
        }
    }
}
