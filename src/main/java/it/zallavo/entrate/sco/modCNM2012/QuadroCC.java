/*
 * Settles the CC section of a declaration by checking each row against a transfer section (MX or
 * NX, chosen by the MONDIALE flag in the constructor). For every module and rows 1–10, it
 * validates the code in field 001 and recomputes field 003 by summing matching rows of the
 * transfer section through restituisciImporto. It then derives the available amount, stores it and
 * checks it against the declared value. Rows 1–5 use the credit row range and rows 6–10 the tax
 * row range; liquidaComponente sets these shared fields before each restituisciImporto call.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroCC extends Quadro {
    int rc;

    int primaRigaCrediti;
    int ultimaRigaCrediti;
    String importoCrediti;

    int primaRigaTributo;
    int ultimaRigaTributo;
    String importoTributi;

    int primaRigaTrasferimenti;
    int ultimaRigaTrasferimenti;
    String importoTrasferimenti;
    String quadroTrasferimenti;

    @Override
    protected void liquidaComponente() {
        long calcolato = 0;
        // MONDIALE switches the pair to 5726/5728. ASSISTENZA with rc other than 4 adds 50 to
        // both, so 5725 becomes 5775.
        String diagn1 = "5725", diagn2 = "5727";
        if (((InfCNM) (d.getInf())).MONDIALE) {
            diagn1 = "5726";
            diagn2 = "5728";
        }
        if (((InfCNM) (d.getInf())).ASSISTENZA && rc != 4) {
            diagn1 = String.valueOf(Integer.parseInt(diagn1) + 50);
            diagn2 = String.valueOf(Integer.parseInt(diagn2) + 50);
        }
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) { // CICLO PER I VARI MODULI

            String modulo = Util.formNum(8, indmod);
            for (int indriga = 1; indriga <= 10; indriga++) {
                String riga = Util.formNum(3, indriga);
                // The credit range is restored on every row because the block for rows above 5
                // overwrites these fields, and restituisciImporto reads them.
                primaRigaTrasferimenti = primaRigaCrediti;
                ultimaRigaTrasferimenti = ultimaRigaCrediti;
                importoTrasferimenti = importoCrediti;
                String diagn = diagn1;
                if (!doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
                    continue;
                // INIZIA CONTROLLI CAMPI
                calcolato = 0;

                // Rows 6–10 search the tax rows of the transfer section and report with the second
                // diagnostic.
                if (indriga > 5) {
                    primaRigaTrasferimenti = primaRigaTributo;
                    ultimaRigaTrasferimenti = ultimaRigaTributo;
                    importoTrasferimenti = importoTributi;
                    diagn = diagn2;
                }
                // COD. MASTRO
                String codice = quadro + riga + "001" + modulo;
                if (!doc.dich.esisteCampo(codice)) {
                    DIA(((InfCNM) d.getInf()).CONFERMA, "1016", codice, "");
                } else {
                    // The admissible-code check applies only to credit rows 1–5.
                    if (indriga <= 5 && !codiceCreditoAmmesso(riga, modulo))
                        DIA(((InfCNM) d.getInf()).CONFERMA, "1012", codice, S(codice));
                    calcolato = restituisciImporto(S(codice));
                }
                // IMPORTO DI CUI COMPENSATO/CEDUTO
                codice = quadro + riga + "003" + modulo;
                // Field 003 must equal the total found in the transfer section. If field 001 is
                // missing, calcolato stays 0.
                if (L(codice) != calcolato)
                    DIA(rc, diagn, codice, S(codice), calcolato);
                if (indriga <= 5) {
                    // IMPORTO COMPENSATO
                    codice = quadro + riga + "004" + modulo;
                    // The compensated amount may not exceed 002 plus 003.
                    calcolato = L(quadro + riga + "002" + modulo) + L(quadro + riga + "003" + modulo);
                    if (L(codice) > calcolato)
                        DIA(((InfCNM) d.getInf()).CONFERMA, "5729", codice, S(codice), calcolato);
                    // IMPORTO A TUA DISPOSIZIONE
                    codice = quadro + riga + "006" + modulo;
                    // For example, 002=100, 003=50, 004=30 and 005=20 give 100. A negative result
                    // is stored as 0.
                    calcolato = L(quadro + riga + "002" + modulo) + L(quadro + riga + "003" + modulo)
                            - L(quadro + riga + "004" + modulo) - L(quadro + riga + "005" + modulo);
                } else {
                    // IMPORTO A TUA DISPOSIZIONE
                    codice = quadro + riga + "005" + modulo;
                    calcolato = L(quadro + riga + "002" + modulo) + L(quadro + riga + "003" + modulo)
                            - L(quadro + riga + "004" + modulo);
                }
                if (calcolato < 0)
                    calcolato = 0;
                inserisciCampo(codice, calcolato);
                controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).CONFERMA);
            }
        }
    }

    /**
     * With 002 nonzero and 003 zero, the first list is used. With 002 zero and 003 nonzero, the
     * second list is used. With both nonzero or both zero, any code is accepted.
     */
    private boolean codiceCreditoAmmesso(String riga, String modulo) {
        String codici_vecchi = "01,02,03,04,05,06,07,08,09,10,11,12,13,17,20,23,24,28,29,34,36,38,40,41,42,43,44,45,46,47,48,49,50,51,53,54,55,56,57,58,59,60,61,62,63,64,65,66,67,68,69,70,71,72,73,74,75,76,77,78,80,99,VS,TS,S3,S4,S5,S6,RC,";
        String codici_nuovi = "01,02,03,04,05,06,07,09,17,20,23,24,28,34,38,41,42,43,44,45,48,49,50,51,53,54,55,57,58,59,60,62,63,64,65,66,67,68,69,70,71,72,73,74,75,76,77,78,79,80,81,82,83,99,VS,TS,S6,RC,";
        String codici;
        long imposta = L(quadro + riga + "002" + modulo);
        long trasferimenti = L(quadro + riga + "003" + modulo);
        if (imposta != 0 && trasferimenti == 0)
            codici = codici_vecchi;
        else if (imposta != 0 || trasferimenti == 0)
            return true;
        else
            codici = codici_nuovi;
        return Util.isInside(S(quadro + riga + "001" + modulo), codici);

    }

    /**
     * rc is the severity passed to the field 003 diagnostic, and it also decides whether
     * ASSISTENZA shifts the diagnostic codes.
     */
    public QuadroCC(Trace torig, ContenutoDocumento rtorig, String quadroDaLiquidare, int rc) {
        super(torig, rtorig, "CC", quadroDaLiquidare);
        this.rc = rc;
        // MX uses credit rows 9–13 (column 003) and tax rows 14–18 (column 002). NX uses credit
        // rows 36–40 (column 004) and tax rows 63–68 (column 003).
        if (((InfCNM) torig.getInf()).MONDIALE) {
            primaRigaCrediti = 9;
            ultimaRigaCrediti = 13;
            importoCrediti = "003";
            primaRigaTributo = 14;
            ultimaRigaTributo = 18;
            importoTributi = "002";
            quadroTrasferimenti = "MX";
        } else {
            primaRigaCrediti = 36;
            ultimaRigaCrediti = 40;
            importoCrediti = "004";
            primaRigaTributo = 63;
            ultimaRigaTributo = 68;
            importoTributi = "003";
            quadroTrasferimenti = "NX";
        }
    }

    /**
     * Adds the amount column over every module of the transfer section and over the current row
     * range. A row is counted only if it exists and its field 001 equals the given code, so the
     * result is 0 when nothing matches.
     */
    private long restituisciImporto(String codiceTrasferimento) {
        long importo = 0;
        for (int m = 1; m <= doc.dich.maxModuliDaQuadro(quadroTrasferimenti); m++) {
            String modello = Util.formNum(8, m);
            for (int r = primaRigaTrasferimenti; r <= ultimaRigaTrasferimenti; r++) {
                String riga = Util.formNum(3, r);
                String codice_importo = quadroTrasferimenti + riga + importoTrasferimenti + modello;
                // Only the first NX tax row, 63, reads column 002 instead of the configured
                // column.
                if (quadroTrasferimenti.equals("NX") && r == primaRigaTributo)
                    // in NXRXXX002YYYYYYYY non c'e' il calcolo di importi tipo
                    // (MXRXXX002YYYYYYYY)
                    codice_importo = quadroTrasferimenti + riga + "002" + modello;

                if (doc.dich.esisteQuadroRigaModello(quadroTrasferimenti, riga, modello)) {
                    String codice = quadroTrasferimenti + riga + "001" + modello;
                    if (S(codice).equals(codiceTrasferimento)) {

                        importo += L(codice_importo);
                    }
                }
            }
        }
        return importo;
    }

}
