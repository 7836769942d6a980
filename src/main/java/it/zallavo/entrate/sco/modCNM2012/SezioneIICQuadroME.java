/*
 * Works on the quadro the caller names, for each module from 1 to getNumMaxMod. inserisci fills
 * column 008 of rows 033 and 034 from columns 004 and 005 of row 031. controlla checks those same
 * pairs for equality and flags the codice_fiscale[0] field when rows 033 to 037 are in use. The
 * constructor builds its own TabellaCreditiEsteriComma6 instead of taking one from the caller.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2012.SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti;
import it.zallavo.entrate.sco.modUNICO2012.TabellaCreditiEsteriComma6;

public class SezioneIICQuadroME extends SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti {
    @Override
    protected void inserisci() {
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);
            // Codes join the quadro, a three-digit row, a three-digit column and the eight-digit
            // module index, for example ME033008 followed by 00000002 for the second module.
            String codice = "" + quadro + "033008" + modello;
            this.inserisciCampo(codice, L(quadro + "031004" + modello));
            codice = "" + quadro + "034008" + modello;
            this.inserisciCampo(codice, L(quadro + "031005" + modello));
        }
    }

    @Override
    protected void controlla() {
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);
            String codice = codice_fiscale[0] + modello;
            // Code 5739 needs three conditions at once: a row among 033–037 exists in this module,
            // L of the codice_fiscale[0] field is zero, and no field exists under the first five
            // characters of codice_fiscale[0] with column 002.
            if ((doc.dich.esisteQuadroRigaModello(quadro, "033", modello)
                    || doc.dich.esisteQuadroRigaModello(quadro, "034", modello)
                    || doc.dich.esisteQuadroRigaModello(quadro, "035", modello)
                    || doc.dich.esisteQuadroRigaModello(quadro, "036", modello) || doc.dich.esisteQuadroRigaModello(
                    quadro, "037", modello))
                    && L(codice) == 0
                    && !doc.dich.esisteCampo(codice_fiscale[0].substring(0, 5) + "002" + modello)) {
                DIA(((InfCNM) d.getInf()).CONFERMA, "5739", codice, "");
            }
            codice = "" + quadro + "033008" + modello;
            controllaUguaglianza(codice, L(quadro + "031004" + modello), ((InfCNM) d.getInf()).CONFERMA);
            codice = "" + quadro + "034008" + modello;
            controllaUguaglianza(codice, L(quadro + "031005" + modello), ((InfCNM) d.getInf()).CONFERMA);
        }
    }

    public SezioneIICQuadroME(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod) {
        super(d, doc, quadro, numMaxMod, new int[] { 32 }, new String[] { "ME027001" },
                new TabellaCreditiEsteriComma6());
    }
}
