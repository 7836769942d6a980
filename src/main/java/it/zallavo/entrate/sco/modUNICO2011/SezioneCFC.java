/*
 * Validates the CFC rows of quadro RS for every module. Rows that are absent are skipped. Each
 * present row needs columns 2 and 3. Column 1 values 1 or 2 rule out columns 5 to 8, and column 8
 * is derived as 5 + 6 − 7. When crediti is true, column 1 values 3 or 4 rule out columns 9 to 13,
 * and column 13 is derived as 9 + 10 − 11 − 12. preliquidaComponente deletes columns 8 and 13, the
 * two derived columns that liquidaComponente writes.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Sezione CFC (Controlled Foreign Corporation).
 * <p>
 * Controlli:
 * <p>
 * <li>Riga compilata: colonne 2 e 3 presenti: 1016
 * <li>Colonna 1 uguale a 1 o 2: colonne 5-8 non compilate: 4345, bloccante NO BP
 * <li>colonna 7 &lt;= colonna 5 + colonna 6: 1027
 * <li>colonna 8 = colonna 5 + colonna 6 - colonna 7: 1018
 * <li>Se crediti, colonna 1 uguale a 3 o 4: colonne 9-13 non compilate: 5001, bloccante NO BP
 * <li>colonna 11 &lt;= colonna 9; colonna 12 &lt;= colonna 9 + colonna 10 - colonna 11: 1027
 * <li>colonna 13 = colonna 9 + colonna 10 - colonna 11 - colonna 12: 1018
 * </p>
 */
public class SezioneCFC extends Sezione {

    /**
     * Enables the checks on columns 9 to 13; the four-argument constructor sets it to true.
     */
    private boolean crediti;

    public SezioneCFC(ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga) {
        this(doc, numMaxMod, primaRiga, ultimaRiga, true);
    }

    public SezioneCFC(ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga, boolean crediti) {
        super(doc, "RS", numMaxMod, primaRiga, ultimaRiga);
        this.crediti = crediti;
    }

    /* (non-Javadoc)
     * @see it.zallavo.entrate.sco.liquidatori2011.Sezione#liquidaComponente()
     */
    protected void liquidaComponente() {
        // Holds a running total that is carried from one check to the next within a row, so the
        // order of the statements below matters.
        double calcolato = 0.0;
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modulo = Util.formNum(8, indmod);
            for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
                String riga = Util.formNum(3, indriga);
                // Rows that are not present at all raise no diagnostic.
                if (!doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                    continue;
                }
                // A column 2 made of eleven zeros is treated the same as a missing one.
                if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo)
                        || S(quadro + riga + "002" + modulo).equals("00000000000")) {
                    DIA(Costanti.CONFERMA, "1016", quadro + riga + "002" + modulo, "");
                }
                if (!doc.dich.esisteCampo(quadro + riga + "003" + modulo)) {
                    DIA(Costanti.CONFERMA, "1016", quadro + riga + "003" + modulo, "");
                }
                if ((L(quadro + riga + "001" + modulo) == 1 || L(quadro + riga + "001" + modulo) == 2)
                        && (doc.dich.esisteCampo(quadro + riga + "005" + modulo)
                                || doc.dich.esisteCampo(quadro + riga + "006" + modulo)
                                || doc.dich.esisteCampo(quadro + riga + "007" + modulo) || doc.dich
                                .esisteCampo(quadro + riga + "008" + modulo))) {
                    DIA(Costanti.BLOCCANTE_NO_BP, "4345", quadro + riga + "001" + modulo, "");
                }
                String codice = quadro + riga + "007" + modulo;
                // Example: column 5 = 100, column 6 = 50, column 7 = 30. Then 30 <= 150 passes,
                // and column 8 must be 150 − 30 = 120.
                calcolato = D(quadro + riga + "005" + modulo) + D(quadro + riga + "006" + modulo);
                if (D(codice) > calcolato) {
                    DIA(Costanti.CONFERMA, "1027", codice, S(codice), calcolato);
                }
                codice = quadro + riga + "008" + modulo;
                // Continues from column 5 + column 6, computed above.
                calcolato -= D(quadro + riga + "007" + modulo);
                // The computed value is inserted before the comparison with the stored column 8.
                inserisciCampo(codice, calcolato);
                if (D(codice) != calcolato) {
                    DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
                }
                if (crediti) {
                    if ((L(quadro + riga + "001" + modulo) == 3 || L(quadro + riga + "001" + modulo) == 4)
                            && (doc.dich.esisteCampo(quadro + riga + "009" + modulo)
                                    || doc.dich.esisteCampo(quadro + riga + "010" + modulo)
                                    || doc.dich.esisteCampo(quadro + riga + "011" + modulo) || doc.dich
                                    .esisteCampo(quadro + riga + "012" + modulo) || doc.dich.esisteCampo(quadro
                                    + riga + "013" + modulo))) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "5001", quadro + riga + "001" + modulo, "");
                    }
                    codice = quadro + riga + "011" + modulo;
                    // For column 11 the limit is column 9 alone; column 10 is not included.
                    calcolato = D(quadro + riga + "009" + modulo);
                    if (D(codice) > calcolato) {
                        DIA(Costanti.CONFERMA, "1027", codice, S(codice), calcolato);
                    }
                    codice = quadro + riga + "012" + modulo;
                    // Example: columns 9, 10, 11 = 200, 40, 60 give a limit of 180 for column 12.
                    // With column 12 = 80, column 13 must be 100.
                    calcolato = D(quadro + riga + "009" + modulo) + D(quadro + riga + "010" + modulo)
                            - D(quadro + riga + "011" + modulo);
                    if (D(codice) > calcolato) {
                        DIA(Costanti.CONFERMA, "1027", codice, S(codice), calcolato);
                    }
                    codice = quadro + riga + "013" + modulo;
                    // Reuses the column 12 limit just computed, so column 13 = 9 + 10 − 11 − 12.
                    calcolato -= D(quadro + riga + "012" + modulo);
                    inserisciCampo(codice, calcolato);
                    if (D(codice) != calcolato) {
                        DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
                    }
                }
            } //fine loop per riga
        } //fine loop per modello
        return;
    }

    /*
     * (non-Javadoc)
     * 
     * @see it.zallavo.entrate.sco.liquidatori2011.Sezione#preliquidaComponente()
     */
    protected void preliquidaComponente() {
        // The keys have no module part, so the removal covers columns 8 and 13 of each row in the
        // range.
        for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
            String riga = Util.formNum(3, indriga);
            doc.dich.eliminaQuadroRigaColonna(quadro + riga + "008");
            doc.dich.eliminaQuadroRigaColonna(quadro + riga + "013");
        }
        return;
    }

}
