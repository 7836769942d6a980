/*
 * Recomputes a row block in quadro RQ for every module from 1 to getNumMaxMod(). In each module,
 * row primaRiga gets three percentage amounts in columns 4, 7 and 9, all added to totale1. Rows
 * primaRiga+1 to +3 add their positive column 3 values to totale2. After the loop, totale1 goes to
 * column 10 of row primaRiga in module 1 and totale2 to column 1 of row primaRiga+4, and column 2
 * of that row gets totale2 times 0.16.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneRiallineamentoIASIFRS extends Sezione {

    protected void liquidaComponente() {


        long totale1 = 0;
        long totale2 = 0;
        long calcolato = 0;
        String riga;
        String codice;
        String modello;
        int r;

        int indmod = 1;
        // totale1 and totale2 are declared outside the loop, so they accumulate across all
        // modules.
        for (; indmod <= getNumMaxMod(); indmod++) {

            modello = Util.formNum(8, indmod);
            riga = Util.formNum(3, primaRiga);


            codice = quadro + riga + "001" + modello;

            codice = quadro + riga + "004" + modello;
            // The field first gets 0.0, so a module whose column 2 is not positive still gets a
            // call for this field and adds nothing to totale1.
            inserisciCampo(codice, 0.0);

            if (L(quadro + riga + "002" + modello) > 0) {
                // Column 4 is column 2 times the percentage in column 3, divided by 100 and
                // rounded: 1000 and 12.5 give 125.
                calcolato = Math.round(L(quadro + riga + "002" + modello) * D(quadro + riga + "003" + modello) / 100);
                inserisciCampo(codice, calcolato);
                controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

                totale1 = totale1 + calcolato;
            }

            codice = quadro + riga + "007" + modello;
            inserisciCampo(codice, 0.0);

            if (L(quadro + riga + "005" + modello) > 0) {
                calcolato = Math.round(L(quadro + riga + "005" + modello) * D(quadro + riga + "006" + modello) / 100);
                inserisciCampo(codice, calcolato);
                controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

                totale1 = totale1 + calcolato;
            }

            codice = quadro + riga + "009" + modello;
            inserisciCampo(codice, 0.0);

            // Columns 7 and 9 both start from column 5, using the rates in columns 6 and 8
            // respectively.
            if (L(quadro + riga + "005" + modello) > 0) {
                calcolato = Math.round(L(quadro + riga + "005" + modello) * D(quadro + riga + "008" + modello) / 100);
                inserisciCampo(codice, calcolato);
                controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

                totale1 = totale1 + calcolato;
            }

            // somma della colonna 3 dei tre righi successivi al primo
            for (r = primaRiga + 1; r <= primaRiga + 3; r++) {

                riga = Util.formNum(3, r);
                codice = quadro + riga + "002" + modello;
                // Only rows present in this module are checked: there column 2 must exist or 1016
                // is raised, and column 3 values are summed only when positive.
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
                    if (!doc.esisteCampo(codice))
                        DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");

                    codice = quadro + riga + "003" + modello;
                    if (L(codice) > 0)
                        totale2 = totale2 + L(codice);
                }

            }

        }

        codice = quadro + Util.formNum(3, primaRiga) + "010" + "00000001";
        inserisciCampo(codice, totale1);
        controllaUguaglianza(codice, totale1, Costanti.BLOCCANTE_NO_BP);

        codice = quadro + Util.formNum(3, primaRiga + 4) + "001" + "00000001";
        inserisciCampo(codice, totale2);
        controllaUguaglianza(codice, totale2, Costanti.BLOCCANTE_NO_BP);

        codice = quadro + Util.formNum(3, primaRiga + 4) + "002" + "00000001";
        // Reads back column 1 of row primaRiga+4 and multiplies it by 0.16, rounded: 1000 gives
        // 160.
        calcolato = Math.round(L(quadro + Util.formNum(3, primaRiga + 4) + "001" + "00000001") * 0.16);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
    }



    public SezioneRiallineamentoIASIFRS(ContenutoDocumento doc, long numMod, int primaRiga) {
        super(doc, "RQ", numMod, primaRiga);
    }
}
