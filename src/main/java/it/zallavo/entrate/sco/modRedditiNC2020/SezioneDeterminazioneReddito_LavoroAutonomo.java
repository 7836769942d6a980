/*
 * Runs the inherited self-employment income checks first, then checks the RE022 and RE023 amounts,
 * both derived from RE021. RE022 may not be positive when RE021 is zero or below, and otherwise
 * may not exceed RE021. RE023 is recomputed from the two and must match.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modRedditi2020.DeterminazioneReddito_LavoroAutonomo;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;

public class SezioneDeterminazioneReddito_LavoroAutonomo extends
        DeterminazioneReddito_LavoroAutonomo {

    public SezioneDeterminazioneReddito_LavoroAutonomo(Trace d, ContenutoDocumento doc) {
        super(d, doc);
    }

    protected void liquidaComponente() {
        String codice;
        long calcolato;

        super.liquidaComponente();

        // ACE quota eccedente
        codice = "RE02200100000001";
        calcolato = L("RE02100100000001");
        // When RE021 is zero or below, any positive RE022 raises 5227. Otherwise an RE022 above
        // RE021 raises 1027 with the declared and computed values.
        if (calcolato <= 0) {
            if (L(codice) > 0) {
                DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5227", codice, "", "");
            }
        } else {
            if (L(codice) > calcolato) {
                DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
            }
        }

        // quota residua
        codice = "RE02300100000001";
        calcolato = L("RE02100100000001");
        // The subtraction happens only for a non-negative RE021. So RE021 = 1000 and RE022 = 300
        // give 700, while RE021 = -50 is kept as -50.
        if (calcolato >= 0) {
            calcolato -= L("RE02200100000001");
        }
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
    }
}
