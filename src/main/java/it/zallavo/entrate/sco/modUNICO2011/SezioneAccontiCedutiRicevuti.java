/*
 * Checks every row and module of a section of ceded or received advances. The superclass check,
 * given columns 1 to 4 and CONFERMA, runs first. Then, for each cell, a date in column 3 must lie
 * between data_inizio and data_fine, or 4525 is raised at BLOCCANTE_NO_BP level. In transparency
 * mode, a row with column 2 equal to 1 must have a fully numeric column 1, or 5552 is raised.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ColonneSezioneTuttePresenti;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;

/**
 * Sezione degli acconti ceduti o ricevuti.
 * <p>
 * Controlli:
 * <p>
 * <li>Data di cessione o acquisizione appartenente al periodo d'imposta: 4525, bloccante NO BP
 * <li>Se trasparenza e colonna 2 = 1: codice fiscale (colonna 1) numerico: 5552
 * </p>
 */
public class SezioneAccontiCedutiRicevuti extends ColonneSezioneTuttePresenti {

    /**
     * Bounds of the tax period, handed as they are to Util.isData1compresatraData2eData3.
     */
    private String data_inizio, data_fine;
    /**
     * Enables the column 1 numeric check; the seven-argument constructor leaves it false.
     */
    private boolean trasparenza;

    public SezioneAccontiCedutiRicevuti(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
            int ultimaRiga, String data_inizio, String data_fine) {
        this(doc, quadro, numMaxMod, primaRiga, ultimaRiga, data_inizio, data_fine, false);
    }

    public SezioneAccontiCedutiRicevuti(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
            int ultimaRiga, String data_inizio, String data_fine, boolean trasparenza) {
        super(doc, quadro, numMaxMod, primaRiga, ultimaRiga, new int[] { 1, 2, 3, 4 }, Costanti.CONFERMA);
        this.data_inizio = data_inizio;
        this.data_fine = data_fine;
        this.trasparenza = trasparenza;
    }

    /* (non-Javadoc)
     * @see it.zallavo.entrate.sco.liquidatori2011.ColonneSezioneTuttePresenti#liquidaComponente()
     */
    protected void liquidaComponente() {

        // The superclass checks run before the date and tax-code checks, so their diagnostics come
        // first.
        super.liquidaComponente();

        // Modules are numbered from 1 to getNumMaxMod(), and rows from primaRiga to ultimaRiga,
        // both inclusive.
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
                String codice = quadro + Util.formNum(3, indriga) + "003" + Util.formNum(8, indmod);
                // An empty date column is not checked.
                if (doc.dich.esisteCampo(codice)
                        && !Util.isData1compresatraData2eData3(S(codice), data_inizio, data_fine)) {
                    DIA(Costanti.BLOCCANTE_NO_BP, "4525", codice, S(codice));
                }
                if (trasparenza) {
                    String codiceCF = quadro + Util.formNum(3, indriga) + "001" + Util.formNum(8, indmod);
                    int trasp = I(quadro + Util.formNum(3, indriga) + "002" + Util.formNum(8, indmod));
                    // Column 1 is checked only when column 2 reads exactly 1.
                    if (trasp == 1 && !Util.isNumericoAssoluto(S(codiceCF))) {
                        DIA(Costanti.CONFERMA, "5552", codiceCF, S(codiceCF));
                    }
                }
            }
        }
    }
}
