/*
 * Computes and checks the single-module totals of quadro NF in a fixed order, passing each result
 * to inserisciCampo and then to controllaUguaglianza. The order is NF008001, then NF011001, whose
 * formula takes NF008001, then NF012001 and NF012002, whose formulas both take NF011001.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneIIQuadroNF extends Sezione {

    @Override
    protected void liquidaComponente() {
        String codice;
        long calcolato = 0;

        codice = quadro + "008001" + "00000001";
        calcolato = L(quadro + "024001" + "00000001") + L(quadro + "034001" + "00000001");
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).CONFERMA);

        codice = quadro + "011001" + "00000001";
        // Example: NF008001 = 500, NF009001 = 900, NF009002 = 100 and NF010001 = 50 give -500 +
        // 900 - 100 + 50 = 350. Only this mismatch uses BLOCCANTE_NO_BP; the other three checks
        // use CONFERMA.
        calcolato = -L(quadro + "008001" + "00000001") + L(quadro + "009001" + "00000001")
                - L(quadro + "009002" + "00000001") + L(quadro + "010001" + "00000001");
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).BLOCCANTE_NO_BP);

        codice = quadro + "012001" + "00000001";
        calcolato = 0;
        if (L(quadro + "007003" + "00000001") != 0) { // Quando c'è accredito alternativo
            // Example: NF007003 = 500, NF007004 = 100, NF011001 = 300 and NF007001 = 50 give 500 -
            // 350 = 150. A negative result is floored to 0, and with NF007003 = 0 the value stays
            // 0.
            calcolato = L(quadro + "007003" + "00000001")
                    - (L(quadro + "007004" + "00000001") + L(quadro + "011001" + "00000001") - L(quadro + "007001"
                            + "00000001"));// Eccedenza risultante
            if (calcolato < 0) {
                calcolato = 0;
            }
        }
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).CONFERMA);

        codice = quadro + "012002" + "00000001";
        long somma = L(quadro + "007004" + "00000001") + L(quadro + "011001" + "00000001") - L(quadro + "007001"
                + "00000001");// Eccedenza risultante
        if (L(quadro + "007003" + "00000001") == 0) { // Quando non c'è accredito alternativo
            // NF007001 is not subtracted here, so NF007004 = 100 and NF011001 = 300 give 400,
            // while somma with NF007001 = 50 would be 350.
            calcolato = L(quadro + "007004" + "00000001") + L(quadro + "011001" + "00000001");
        } else {
            // The larger of NF007003 and somma is taken. With somma at 350, NF007003 = 500 gives
            // 500, and NF007003 = 200 gives 350.
            if (L(quadro + "007003" + "00000001") >= somma) {
                calcolato = L(quadro + "007003" + "00000001"); // Eccedenza accreditata
            } else {
                calcolato = somma; // Eccedenza risultante
            }
        }
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).CONFERMA);

    }

    public SezioneIIQuadroNF(Trace d, ContenutoDocumento doc) {
        super(d, doc, "NF");
    }

}
