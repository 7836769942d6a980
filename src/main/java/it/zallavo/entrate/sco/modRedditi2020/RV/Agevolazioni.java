/*
 * Checks the two rows starting at primaRiga in the single module moduloCorrente of the quadro. A
 * non-zero value in a column makes its partner column mandatory through
 * controllaCampoObbligatorio. Date comparisons through controllaDataMaggioreData2, at level
 * CONFERMA, link column 1 to column 3 and column 3 to column 5 whenever the later column exists.
 */
package it.zallavo.entrate.sco.modRedditi2020.RV;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class Agevolazioni extends Sezione {

    /**
     * The module number, turned into the eight-character suffix with Util.formNum(8, ...) when
     * codes are built.
     */
    long moduloCorrente;

    public Agevolazioni(Trace d, ContenutoDocumento doc, String quadro, long moduloCorrente, int primaRiga) {
        super(d, doc, quadro, primaRiga);
        this.moduloCorrente = moduloCorrente;
    }



    @Override
    protected void liquidaComponente() {

        String modulo = Util.formNum(8, moduloCorrente);

        // Per ciascuna delle due righe le colonne sono controllate a coppie: se una è valorizzata l'altra è obbligatoria
        String codiceCampo;
        // Only primaRiga and primaRiga + 1 are visited.
        for (int r = primaRiga; r <= primaRiga + 1; r++) {
            String riga = Util.formNum(3, r);

            codiceCampo = quadro + riga + "001" + modulo;
            if (L(quadro + riga + "002" + modulo) != 0) {
                controllaCampoObbligatorio(codiceCampo);
            }

            // The date check depends only on column 3 existing, not on whether column 1 or 2 holds
            // a value.
            if (doc.esisteCampo(quadro + riga + "003" + modulo)) {
                controllaDataMaggioreData2(codiceCampo, S(quadro + riga + "003" + modulo), d.getInf().CONFERMA);
            }

            codiceCampo = quadro + riga + "002" + modulo;
            if (L(quadro + riga + "001" + modulo) != 0) {
                controllaCampoObbligatorio(codiceCampo);
            }

            codiceCampo = quadro + riga + "003" + modulo;
            if (L(quadro + riga + "004" + modulo) != 0) {
                controllaCampoObbligatorio(codiceCampo);
            }
            // Column 3 is compared with column 5 in the same way, again triggered only by column 5
            // existing.
            if (doc.esisteCampo(quadro + riga + "005" + modulo)) {
                controllaDataMaggioreData2(codiceCampo, S(quadro + riga + "005" + modulo), d.getInf().CONFERMA);
            }

            codiceCampo = quadro + riga + "004" + modulo;
            if (L(quadro + riga + "003" + modulo) != 0) {
                controllaCampoObbligatorio(codiceCampo);
            }

            codiceCampo = quadro + riga + "005" + modulo;
            if (L(quadro + riga + "006" + modulo) != 0) {
                controllaCampoObbligatorio(codiceCampo);
            }


            codiceCampo = quadro + riga + "006" + modulo;
            if (L(quadro + riga + "005" + modulo) != 0) {
                controllaCampoObbligatorio(codiceCampo);
            }


        }


    }



}
