/*
 * Sets up the liquidation of quadro IE as a tree of section liquidators. The constructor builds
 * each section over a range of rows, fills it with components or component lists for those rows,
 * and registers it on the quadro with aggiungi. Section II chains four lists, and only the
 * increase list for rows 20 to 27 gets the value read from row 0. The net production liquidator
 * gets a deduction mapping for rows 54 to 60 from getDeduzioniQuadro. ripulisciCalcolati zeroes
 * the fields that the sections compute.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.ComponenteProduzione;
import it.zallavo.entrate.sfe.modIRA21.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA21.ListaComponenti;
import it.zallavo.entrate.sfe.modIRA21.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA21.SezioneProduzione;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIE.ListaVariazioniIE;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIE.ProduzioneNettaIE;
import it.zallavo.entrate.sfe.modIRA21.sezioni.EsercentiArti;

public class QuadroIE extends QuadroIRA {

    /**
     * The quadro code "IE" goes to the base class, and every field code built below starts with
     * it.
     */
    public QuadroIE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "IE", quadroDaLiquidare);

        sezioneI = new SezioneProduzione(d, doc, quadro, 0, 4, "00000001");
        sezioneI.aggiungi(new ComponenteProduzione(d, doc, quadro, 1, true));
        sezioneI.aggiungi(new ComponenteProduzione(d, doc, quadro, 2, true));
        sezioneI.aggiungi(new ComponenteProduzione(d, doc, quadro, 3, true));
        //Liquidatore sezione I
        aggiungi(sezioneI);

        //Sezione II
        sezioneII = new SezioneProduzione(d, doc, quadro, 6, 32, "00000001");
        // This is read once, when the object is built, from the field with row 000 and column 001,
        // and passed as the seed of the variations in increase for rows 20 to 27.
        long maggioriRicavi = L(quadro + "000" + "001" + "00000001");
        // The two lists cover rows 6 to 11 and rows 12 to 19 and differ only in their last flag.
        // Field 1 of rows 11 and 19 is cleared as computed.
        sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 6, 11, false, true));
        sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 12, 19, false, false));
        // Only the increase list for rows 20 to 27 takes the row 0 value. The decrease list for
        // rows 28 to 31 is built with the shorter constructor.
        sezioneII.aggiungi(new ListaVariazioniIE(d, doc, quadro, 20, 27, true, true, maggioriRicavi));
        sezioneII.aggiungi(new ListaVariazioniIE(d, doc, quadro, 28, 31, false));

        //Liquidatore sezione II
        aggiungi(sezioneII);
        //Liquidatore impreseForfetario
        impreseForfetario = new SezioneProduzione(d, doc, quadro, 34, 37);
        // Here the section is registered before its components are added, the reverse of section
        // I.
        aggiungi(impreseForfetario);
        impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 34, true));
        impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 35, true));
        impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 36, true));

        //Produttori Agricoli mod.1
        produttoriAgricoliMod1 = new SezioneProduzione(d, doc, quadro, 39, 41);
        aggiungi(produttoriAgricoliMod1);
        produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 39, true));
        produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 40, false));

        //Produttori Agricoli mod.2
        produttoriAgricoliMod2 = new SezioneProduzione(d, doc, quadro, 39, 41, "00000002");
        aggiungi(produttoriAgricoliMod2);
        produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 39, true, "00000002"));
        produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 40, false, "00000002"));

        //Esercenti Arti - Liquidatore dedicato
        esercentiArti = new EsercentiArti(d, doc, quadro, 43, 45);
        aggiungi(esercentiArti);
        esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 43, true));
        esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 44, false));

        //Liquidatore produzioneNetta
        produzioneNetta = new ProduzioneNettaIE(getDeduzioniQuadro(), d, doc, quadro, 47, 61, 6, 8_000L, ulterioreDeduzione4);
        aggiungi(produzioneNetta);
    }

    /**
     * Builds the mapping between the seven deduction types and their rows.
     */
    private DeduzioniMapping getDeduzioniQuadro() {
        try {
            DeduzioniMapping.Deduzioni deduzioni[] = new DeduzioniMapping.Deduzioni[7];
            deduzioni[0] = DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA;
            deduzioni[1] = DeduzioniMapping.Deduzioni.DeduzioniArt11Comma4Bis;
            deduzioni[2] = DeduzioniMapping.Deduzioni.deduzioneIncrementoOccupazionale;
            deduzioni[3] = DeduzioniMapping.Deduzioni.deduzioneCostoResiduoLavoroDipendente;
            deduzioni[4] = DeduzioniMapping.Deduzioni.deduzionePerRicercatori;
            deduzioni[5] = DeduzioniMapping.Deduzioni.DeduzioneContributiaConsorzi;
            deduzioni[6] = DeduzioniMapping.Deduzioni.ulterioreDeduzione;
            // Deduction types and rows 54 to 60 are paired by array index and must stay the same
            // length and in the same order.
            return new DeduzioniMapping(quadro, deduzioni, new int[]{54, 55, 56, 57, 58, 59, 60});
        } catch (Exception e) {
            // If building the mapping throws, the stack trace is printed and the method goes on to
            // return null, which the constructor passes straight to ProduzioneNettaIE.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Computed totals of every section are set to "0" so values from an earlier run do not carry
     * over into the new calculation.
     */
    @Override
    protected void ripulisciCalcolati() {
        // Fields follow the layout quadro, 3-digit row, 3-digit field, 8-digit module. For
        // example, "IE04100100000002" is row 41, field 1, module 2.
        inserisciCampo("IE00400100000001", "0");
        inserisciCampo("IE01100100000001", "0");
        inserisciCampo("IE01900100000001", "0");
        inserisciCampo("IE02601900000001", "0");
        inserisciCampo("IE02700100000001", "0");
        inserisciCampo("IE03003100000001", "0");
        inserisciCampo("IE03100100000001", "0");
        inserisciCampo("IE03200100000001", "0");
        inserisciCampo("IE03700100000001", "0");
        inserisciCampo("IE04100100000001", "0");
        inserisciCampo("IE04100100000002", "0");
        inserisciCampo("IE04500100000001", "0");
        inserisciCampo("IE04700300000001", "0");
        inserisciCampo("IE04800300000001", "0");
        inserisciCampo("IE04900300000001", "0");
        inserisciCampo("IE05000300000001", "0");
        inserisciCampo("IE05100300000001", "0");
        inserisciCampo("IE05200300000001", "0");
        inserisciCampo("IE05300100000001", "0");
        inserisciCampo("IE06100100000001", "0");
    }
}
