/*
 * Checks and recomputes the ACE deduction in rows primaRiga and ultimaRiga of the quadro. It first
 * scans every module, requiring columns 001 and 002 of primaRiga to appear together, and totals
 * column 002. Next it derives the total (004) and the residual (005) in module 00000001 from that
 * total and from incomes in RN, RH and PN. Finally it handles ultimaRiga: it recomputes those
 * columns when RQ062 is non-zero and only bounds them otherwise. The steps must run in this order
 * because each one reads fields the previous one inserted.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneDeduzioneACE extends Sezione {

    public SezioneDeduzioneACE(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
            int ultimaRiga) {
        super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
    }

    protected void liquidaComponente() {
        String quadroRiga;
        String quadroRigaMaggiorazione;
        String modulo;
        String codice;
        long calcolato;
        long rendimentiTotali;
        String codiceEccedenza;
        long eccedenzaPregressa;
        long comodo;
        long redditoRQ;

        // Sum of column 002 over the modules that have it; feeds both column 004 and the
        // ultimaRiga step.
        long totale_attribuiti = 0;

        quadroRiga = quadro + Util.formNum(3, primaRiga);

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            modulo = Util.formNum(8, indmod);

            // controlli coerenza modulo
            if (doc.esisteCampo(quadroRiga + "002" + modulo)) {
                codice = quadroRiga + "001" + modulo;
                if (!doc.esisteCampo(codice)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                }

                totale_attribuiti += L(quadroRiga + "002" + modulo);
            }

            if (doc.esisteCampo(quadroRiga + "001" + modulo)) {
                codice = quadroRiga + "002" + modulo;
                if (!doc.esisteCampo(codice)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                }
            }
        }

        // totale deduzione ACE
        codice = quadroRiga + "004" + "00000001";
        // Column 003 is added once, from module 1 only; attributed amounts of 300 and 200 plus 100
        // give 600.
        calcolato = totale_attribuiti + L(quadroRiga + "003" + "00000001");
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        // Later steps use the value read back from column 004 rather than calcolato.
        rendimentiTotali = L(codice);

        // determinazione della deduzione residua
        codice = quadroRiga + "005" + "00000001";
        // The deduction used is the smaller of the total and the income sum, floored at zero. A
        // total of 600 against income of 450 leaves 150 in column 005, and a negative income sum
        // leaves the full 600.
        comodo = Math.min(rendimentiTotali, L("RN00300100000001") + L("RN00400100000001") + L("RN00600100000001")
                + L("RN00700100000001") + L("RH01400200000001") + L("PN00100300000001") + L("PN01000100000001"));
        if (comodo < 0) {
            comodo = 0;
        }

        calcolato = rendimentiTotali - comodo;
        if (calcolato < 0) {
            calcolato = 0;
        }
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        // impiego deduzione nelle riga(i) di maggiorazione
        redditoRQ = L("RQ06200100000001");
        quadroRigaMaggiorazione = quadro + Util.formNum(3, ultimaRiga);

        codice = quadroRigaMaggiorazione + "002" + "00000001";
        codiceEccedenza = quadroRigaMaggiorazione + "003" + "00000001";
        eccedenzaPregressa = L(quadroRigaMaggiorazione + "001" + "00000001");
        calcolato = totale_attribuiti + eccedenzaPregressa;

        // When RQ062 is non-zero, column 002 of ultimaRiga becomes the attributed amounts plus the
        // prior excess in column 001. Column 003 gets what RQ062 does not absorb, so 600 against
        // 400 gives 200.
        if (redditoRQ != 0) {
            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

            rendimentiTotali = L(codice);
            comodo = Math.min(rendimentiTotali, redditoRQ);
            if (comodo < 0) {
                comodo = 0;
            }

            calcolato = rendimentiTotali - comodo;
            if (calcolato < 0) {
                calcolato = 0;
            }
            inserisciCampo(codiceEccedenza, calcolato);
            controllaUguaglianza(codiceEccedenza, calcolato, d.getInf().BLOCCANTE_NO_BP);
        } else {
            // Here nothing is inserted. Column 002 must lie between the prior excess and the
            // attributed amounts plus that excess. Column 003 is bounded using rendimentiTotali,
            // which at this point still holds the column 004 total.
            controllaMaggioreUguale(codice, eccedenzaPregressa, d.getInf().BLOCCANTE_NO_BP);
            controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
            controllaMinoreUguale(codiceEccedenza, eccedenzaPregressa + rendimentiTotali, d.getInf().BLOCCANTE_NO_BP);
        }
    }
}
