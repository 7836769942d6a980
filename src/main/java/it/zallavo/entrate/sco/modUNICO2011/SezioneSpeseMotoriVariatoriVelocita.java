/*
 * Computes and checks a tax credit section spread over getNumMaxMod() modules, two data rows each.
 * For each row present in the declaration, the spend in column 001 must be nonzero and at most
 * 7500, and column 002 is set to 20% of it. The credits are summed into column 002 of row
 * primaRiga + 2. Field codes join RS with row, column and module numbers, and problems are
 * reported through DIA as BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneSpeseMotoriVariatoriVelocita extends Sezione {

    protected void liquidaComponente() {
        //colonna 001	Spese per l’acquisto e la posa in opera (massimo 7500)
        //colonna 002	Credito d’imposta sulla spesa sostenuta (20% della colonna 001)
        //riga primaRiga + 2, colonna 002	Totale dei crediti d'imposta delle righe precedenti
        long V_COMODO = 0;
        String nMod = "", nRiga = "";
        long totale = 0;
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            nMod = Util.formNum(8, indmod);
            for (int r = primaRiga; r <= primaRiga + 1; r++) {
                nRiga = Util.formNum(3, r);
                //deve essere azzerata la colonna 2 per poter cicalre sull'uguaglianza della riga di totale.
                this.inserisciCampo("RS" + nRiga + "002" + nMod, 0.0);
                String codice = "RS" + nRiga + "001" + nMod;
                if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {
                    if (L(codice) == 0) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
                    }
                    if (L(codice) > 7500) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1027", codice, S(codice), 7500L);
                    }
                    codice = "RS" + nRiga + "002" + nMod;
                    // Rounds to the nearest unit: a spend of 7500 gives 1500, and one of 1234
                    // gives 246.8, stored as 247.
                    V_COMODO = Math.round(L("RS" + nRiga + "001" + nMod) * 0.20);
                    this.inserisciCampo(codice, V_COMODO);
                    if (Math.round(L(codice) - V_COMODO) > 1) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), V_COMODO);
                    }
                    // Adds the value read back from column 002, so rows absent from the
                    // declaration add nothing.
                    totale += L(codice);
                }
            }
        }
        // The total always goes to module 00000001, whatever the number of modules.
        String codice = "RS" + Util.formNum(3, primaRiga + 2) + "002" + "00000001";
        this.inserisciCampo(codice, totale);
        controllaUguaglianza(codice, totale, Costanti.BLOCCANTE_NO_BP);
    }

    public SezioneSpeseMotoriVariatoriVelocita(ContenutoDocumento doc, long numMod, int primaRiga) {
        super(doc, "RS", numMod, primaRiga);
    }
}
