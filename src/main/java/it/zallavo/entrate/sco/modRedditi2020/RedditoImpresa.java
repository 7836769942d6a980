/*
 * Derives the business-income section of a return and checks the declared figures against it.
 * liquidaComponente first builds each field code from quadro, a row offset from primaRiga, a
 * three-digit column and modulo, then zero-fills some output fields. It next computes the
 * participation totals, gross income, unused losses and final income, in that order, because each
 * step reads fields written by earlier ones. Mismatches and inconsistent rows are reported through
 * DIA or controllaUguaglianza.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoImpresa extends Sezione {

    /**
     * Selects the row layout: when false, rows primaRiga+1 and +2 have no TUIR split columns, and
     * the participation fields move to the first columns.
     */
    boolean partecipazione_societa_capitali;
    String modulo;

    /**
     * Flat amount subtracted from the final income in the last step.
     */
    private long importoAbbattimento = 0;

    /**
     * Defaults the layout flag to true.
     */
    public RedditoImpresa(Trace d, ContenutoDocumento doc, String quadro, String modulo, int primaRiga, long importoAbbattimento) {
        this(d, doc, quadro, modulo, primaRiga, true, importoAbbattimento);

    }

    public RedditoImpresa(Trace d, ContenutoDocumento doc, String quadro, String modulo, int primaRiga,
                          boolean partecipazione_societa_capitali, long importoAbbattimento) {
        super(d, doc, quadro, primaRiga);
        this.partecipazione_societa_capitali = partecipazione_societa_capitali;
        this.modulo = modulo;

        this.importoAbbattimento = importoAbbattimento;
    }

    @Override
    protected void liquidaComponente() {

        String somma_algebrica = quadro + Util.formNum(3, primaRiga) + "001" + modulo;
        String redditi_5_TUIR = quadro + Util.formNum(3, primaRiga + 1) + "001" + modulo;
        String redditi_116_TUIR = quadro + Util.formNum(3, primaRiga + 1) + "002" + modulo;

        String reddito_minimo = quadro + Util.formNum(3, primaRiga + 1) + "003" + modulo;
        String redditi_partecipazione = quadro + Util.formNum(3, primaRiga + 1) + "004" + modulo;
        String perdite_5_TUIR = quadro + Util.formNum(3, primaRiga + 2) + "001" + modulo;
        String perdite_116_TUIR = quadro + Util.formNum(3, primaRiga + 2) + "002" + modulo;
        String perdite_partecipazione = quadro + Util.formNum(3, primaRiga + 2) + "003" + modulo;
        String perdite_non_compensate = quadro + Util.formNum(3, primaRiga + 3) + "001" + modulo;
        String reddito_lordo = quadro + Util.formNum(3, primaRiga + 3) + "002" + modulo;
        String erogazioni_liberali = quadro + Util.formNum(3, primaRiga + 4) + "001" + modulo;
        String proventi_esenti = quadro + Util.formNum(3, primaRiga + 5) + "001" + modulo;
        String reddito = quadro + Util.formNum(3, primaRiga + 6) + "001" + modulo;

        // Without participation the minimum income, participation income and participation loss
        // take columns 001, 002 and 001, so reddito_minimo shares its code with redditi_5_TUIR.
        if (!partecipazione_societa_capitali) {
            reddito_minimo = quadro + Util.formNum(3, primaRiga + 1) + "001" + modulo;
            redditi_partecipazione = quadro + Util.formNum(3, primaRiga + 1) + "002" + modulo;
            perdite_partecipazione = quadro + Util.formNum(3, primaRiga + 2) + "001" + modulo;
        } else {
            // Only the fields this section recomputes in participation mode are zero-filled; in
            // the other layout they are read as declared.
            inserisciCampo(redditi_partecipazione, 0.0);
            inserisciCampo(perdite_partecipazione, 0.0);
        }
        inserisciCampo(perdite_non_compensate, 0.0);
        inserisciCampo(reddito_lordo, 0.0);
        inserisciCampo(reddito, 0.0);

        long calcolato = 0;
        String codice = "";


        //3420 se reddita minimo su qtr soc partecip>qtr redditi imprese da unione
        codice = reddito_minimo;
        if (partecipazione_societa_capitali) {
            calcolato = L(redditi_5_TUIR) + L(redditi_116_TUIR);
            if (L(codice) > calcolato)
                DIA(d.getInf().CONFERMA, "3420", codice, S(codice));
        } else {
            // Without participation, 1415 is raised when the participation income is below the
            // minimum income.
            if (L(redditi_partecipazione) < L(codice))
                DIA(d.getInf().CONFERMA, "1415", redditi_partecipazione, S(redditi_partecipazione));
        }

        if (partecipazione_societa_capitali) {
            //3<P>.293 
            codice = redditi_partecipazione;
            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

            //3<P>.296 
            codice = perdite_partecipazione;
            calcolato = L(perdite_5_TUIR) + L(perdite_116_TUIR);
            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        }

        //3<P>.297
        codice = reddito_lordo;
        // A positive minimum income acts as a floor: minimum 1000, algebraic sum 500,
        // participation 300 and losses 200 give max(1000, 600) = 1000.
        if (L(reddito_minimo) > 0)
            calcolato = Math.max(L(reddito_minimo), L(somma_algebrica) + L(redditi_partecipazione) - L(perdite_partecipazione));
        else
            calcolato = L(somma_algebrica) + L(redditi_partecipazione) - L(perdite_partecipazione);

        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        //3<P>.299
        codice = perdite_non_compensate;
        // Reads reddito_lordo, so this step stays after the gross-income step; in the example 200
        // - (500 + 300 - 1000) = 400, and with no minimum income the value is forced to 0.
        calcolato = L(perdite_partecipazione) - ((L(somma_algebrica) + L(redditi_partecipazione) - L(reddito_lordo)));
        if (L(reddito_minimo) == 0)
            calcolato = 0;
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        //3460 se rigo erogazioni liberali compilato con reddito lordo <= 0
        if (L(reddito_lordo) <= 0 && L(erogazioni_liberali) > 0)
            DIA(d.getInf().BLOCCANTE_NO_BP, "3460", erogazioni_liberali, S(erogazioni_liberali));

        //3461 se reddito lordo > 0 e erogazioni liberali > reddito lordo – reddito minimo
        if (L(reddito_lordo) > 0 && L(erogazioni_liberali) > (L(reddito_lordo) - L(reddito_minimo)))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3461", erogazioni_liberali, S(erogazioni_liberali));

        //3462 se rigo 3 >=0 e        rigo proventi esenti > 0
        if (L(reddito_lordo) >= 0 && L(proventi_esenti) > 0)
            DIA(d.getInf().CONFERMA, "3462", proventi_esenti, S(proventi_esenti));

        //3463 se rigo 3 <0 e          proventi esenti > abs(rigo 3)
        if (L(reddito_lordo) < 0 && L(proventi_esenti) > Math.abs(L(reddito_lordo)))
            DIA(d.getInf().CONFERMA, "3463", proventi_esenti, S(proventi_esenti));

        //3<P>.601
        calcolato = L(reddito_lordo) - L(erogazioni_liberali) + L(proventi_esenti) - importoAbbattimento;
        // Gross 1000, donations 100, exempt income 50 and abatement 0 give 950; 1018 is raised
        // only outside assistance mode, when the stored value differs.
        inserisciCampo(reddito, calcolato);
        if (!d.getInf().ASSISTENZA && L(reddito) != calcolato)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", reddito, S(reddito), calcolato);
    }

}
