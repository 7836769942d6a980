/*
 * Recomputes and checks the business-income result columns RF057 to RF063 for one module of the RF
 * quadro, with every column code built by appending the module suffix held in mod.
 * liquidaComponente runs a single ordered chain: each later column reads columns already checked
 * above it, so the blocks must stay in their order. Comparisons against RS values and the income
 * abatement apply only to module 1, and every check uses BLOCCANTE_NO_BP except one RF061001 check
 * that uses CONFERMA.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRNC.RedditiCampioneENC20;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRF_RedditoImpresaENC extends LiquidazioneGenerale {

    /**
     * Module suffix appended to every RF column code; it must be a numeric string, because the
     * RF063001 step runs Integer.parseInt on it.
     */
    private String mod = null;

    public SezioneRF_RedditoImpresaENC(Trace trace, ContenutoDocumento doc, String quadro, String modulo) {

        super(trace, doc, quadro, 57);
        mod = modulo;
    }

    @Override
    protected void liquidaComponente() {

        String codiceCampo = null;
        double calcolato = 0D;

        // RF057001
        codiceCampo = new StringBuilder("RF057001").append(mod).toString();
        // RF057001 is RF004001 minus RF005001, plus RF006004, plus RF032001, minus RF056001; for
        // example 1000 - 200 + 50 + 30 - 80 = 800.
        calcolato = round(D(new StringBuilder("RF004001").append(mod).toString()) - D(new StringBuilder("RF005001").append(mod).toString()) + D(new StringBuilder("RF006004").append(mod).toString()) + D(new StringBuilder("RF032001").append(mod).toString()) - D(new StringBuilder("RF056001").append(mod).toString()));
        controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, d.getInf().BLOCCANTE_NO_BP);

        // RF058001
        codiceCampo = new StringBuilder("RF058001").append(mod).toString();
        // The RS codes carry the fixed module 00000001, so this comparison is made only on the
        // first module.
        if (isModulo1(mod)) {
            calcolato = round(D("RS07600100000001"));
            controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
        }

        // RF058001 <= RF058002
        calcolato = round(D(new StringBuilder("RF058002").append(mod).toString()));
        controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
        codiceCampo = new StringBuilder("RF058002").append(mod).toString();
        // RF058002 >= RS076002
        if (isModulo1(mod)) {
            calcolato = round(D("RS07600200000001"));
            controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
        }

        // RF060002
        codiceCampo = new StringBuilder("RF060002").append(mod).toString();
        // When RF058001 is absent, RF060002 is RF057001 + RF058002 - RF059001, for example 800 +
        // 100 - 300 = 600. When it is present, the larger of RF058001 and that amount is used, so
        // with RF058001 = 700 the result is 700.
        if (checkAssente(D(new StringBuilder("RF058001").append(mod).toString()))) {
            calcolato = round(D(new StringBuilder("RF057001").append(mod).toString()) + D(new StringBuilder("RF058002").append(mod).toString()) - D(new StringBuilder("RF059001").append(mod).toString()));
            controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, d.getInf().BLOCCANTE_NO_BP);
        } else if (checkPresente(D(new StringBuilder("RF058001").append(mod).toString()))) {
            calcolato = round(max(D(new StringBuilder("RF058001").append(mod).toString()), D(new StringBuilder("RF057001").append(mod).toString()) + D(new StringBuilder("RF058002").append(mod).toString()) - D(new StringBuilder("RF059001").append(mod).toString())));
            controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, d.getInf().BLOCCANTE_NO_BP);
        }

        // RF060001
        codiceCampo = new StringBuilder("RF060001").append(mod).toString();
        if (checkPresente(D(new StringBuilder("RF058001").append(mod).toString()))) {
            // Positive part of RF059001 - (RF057001 + RF058002 - RF060002); with the numbers
            // above, 300 - (900 - 700) = 100. It reads RF060002, so the RF060002 block must come
            // first.
            calcolato = round(sePositivo(
                    D(new StringBuilder("RF059001").append(mod).toString()) - (D(new StringBuilder("RF057001").append(mod).toString()) + D(new StringBuilder("RF058002").append(mod).toString()) - D(new StringBuilder("RF060002").append(mod).toString()))));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
        } else {
            calcolato = 0D;
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
        }

        // RF061001
        codiceCampo = new StringBuilder("RF061001").append(mod).toString();
        // RF061001 may not exceed a positive RF060002; otherwise it must be zero.
        if (D(new StringBuilder("RF060002").append(mod).toString()) > 0D) {
            calcolato = round(D(new StringBuilder("RF060002").append(mod).toString()));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
        } else {
            calcolato = 0D;
            controllaUguaglianza(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
        }
        codiceCampo = new StringBuilder("RF061001").append(mod).toString();
        // A second, CONFERMA-level bound applies when RF058001 is present: the positive part of
        // RF060002 - RF058001, for example 700 - 700 = 0.
        if (checkPresente(D(new StringBuilder("RF058001").append(mod).toString()))) {
            calcolato = round(sePositivo(D(new StringBuilder("RF060002").append(mod).toString()) - D(new StringBuilder("RF058001").append(mod).toString())));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
        }

        // RF062001
        codiceCampo = new StringBuilder("RF062001").append(mod).toString();
        // A negative RF060002 bounds RF062001 by its absolute value, for example -500 gives 500.
        if (D(new StringBuilder("RF060002").append(mod).toString()) < 0D) {
            calcolato = round(abs(D(new StringBuilder("RF060002").append(mod).toString())));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
        }

        // RF063001
        codiceCampo = new StringBuilder("RF063001").append(mod).toString();
        DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(doc);
        long importoAbbattimentoCampione = datiAgevolazioneCampione.calcImportoAbbattimento("RS", 410, RedditiCampioneENC20.COD_QUADRORF, RedditiCampioneENC20.values());
        // parseInt turns "00000002" into 2, so every module after the first gets no abatement.
        if (Integer.parseInt(mod) > 1 ) importoAbbattimentoCampione = 0L;  //L'abbattimento del REDDITO può essere attribuito solo al modulo 1
        if (D(new StringBuilder("RF060002").append(mod).toString()) > 0D) {
            // RF060002 - RF061001 - abatement; for example 700 - 0 - 100 = 600. In the else
            // branch, for example, -500 + 500 - 0 = 0.
            calcolato = round(D(new StringBuilder("RF060002").append(mod).toString()) - D(new StringBuilder("RF061001").append(mod).toString()) - importoAbbattimentoCampione);
            controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, d.getInf().BLOCCANTE_NO_BP);
        } else {
            calcolato = round(D(new StringBuilder("RF060002").append(mod).toString()) + D(new StringBuilder("RF062001").append(mod).toString()) - importoAbbattimentoCampione);
            controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, d.getInf().BLOCCANTE_NO_BP);
        }

    }
}
