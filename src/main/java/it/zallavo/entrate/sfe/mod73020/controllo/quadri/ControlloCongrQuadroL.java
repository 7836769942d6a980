/*
 * Cross-checks each L-section module against the sections it refers to, and totals one category of
 * amounts. Each module's row 1 column 1 code is compared with the RedditiCampione codes.
 * COD_AGRARI or COD_DOMINICALI require section A, and COD_FABBRICATI requires section B.
 * COD_DIVERSI requires section D and adds the module's row 2 amount to a running total. After the
 * loop, that total is checked against the minimum and maximum from DatiQuadroD, and each breach
 * calls DIA with its own code.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.enums2025.RedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroD;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloCongruenzaQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class ControlloCongrQuadroL extends ControlloCongruenzaQuadro {

    public ControlloCongrQuadroL(Trace d, ContenutoDocumento doc, Soggetto soggetto, int rcControllo) {
        super(d, doc, QuadroContabile.QUADROL, soggetto, rcControllo);
    }

    @Override
    protected void liquidaComponente() {
        int maxMod = doc.getMaxModulo(quadro);
        int codice;
        long importoRedditiDiversi = 0;
        String campo;
        // Modules are numbered from 1, so the loop covers 1 through maxMod inclusive. With maxMod
        // 0 no module is read and the total stays 0.
        for (int i = 1; i < (maxMod + 1); i++) {
            codice = I(1, 1, i);
            // The field code is built next to the value so each DIA call points at the exact
            // module, for example the row 1 column 1 field of module 3.
            campo = creaCodiceQuadro(1, 1, i);
            if (codice == RedditiCampione.COD_AGRARI.getCodice() || codice == RedditiCampione.COD_DOMINICALI.getCodice()) {
                // Controllo presenza quadroA
                if (!doc.esisteQuadro(QuadroContabile.QUADROA.getValore(soggetto)))
                    DIA(rcControllo, "2202", campo, "", "");
            } else if (codice == RedditiCampione.COD_FABBRICATI.getCodice()) {
                // Controllo presenza quadroB
                if (!doc.esisteQuadro(QuadroContabile.QUADROB.getValore(soggetto)))
                    DIA(rcControllo, "2203", campo, "", "");
            } else if (codice == RedditiCampione.COD_DIVERSI.getCodice()) {
                // Controllo presenza quadroD
                String quadroD = QuadroContabile.QUADROD.getValore(soggetto);
                if (!doc.esisteQuadro(quadroD))
                    DIA(rcControllo, "2212", campo, "", "");

                // Totalizzo il reddito del campione del quadroL
                importoRedditiDiversi += L(1, 2, i);
            }
        }

        // Controllo se elementi del quadroL più reddito campione del quadroD <
        // minimo campione
        DatiQuadroD datiQuadroD = new DatiQuadroD(doc, quadro);
        // With no qualifying module the total is 0, so this check fires whenever the computed
        // minimum is positive.
        if (importoRedditiDiversi < datiQuadroD.calcolaRedditoMinCampione())
            DIA(rcControllo, "2204", "", "", "");
        // Controllo se elementi del quadroL più reddito campione del quadroD >
        // massimo campione
        if (importoRedditiDiversi > datiQuadroD.calcolaRedditoMaxCampione())
            DIA(rcControllo, "2205", "", "", "");
    }
}
