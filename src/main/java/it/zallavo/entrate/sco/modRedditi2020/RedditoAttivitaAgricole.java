package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Questa classe calcola e controlla i righi della sezione del quadro RD.
 * <br>La colonna del rigo RD10 che contiene il totale non si trova nella stessa posizione in tutti i modelli dichiarativi,
 * per cui chi utilizza questa classe può scegliere la colonna del rigo RD10 i cui dati saranno sommati al rigo RD11 del quadro.
 *
 */
public class RedditoAttivitaAgricole extends Sezione {
    /**
     * Three-character column code, for example "006" to match controllaTotaleRiga10. It must be
     * set in the constructor because preliquidaComponente and liquidaComponente both build field
     * codes from it.
     */
    protected String colonnaTotaledelRigo10 = null; // colonna che contiene il totale del rigo RD10, e'
							// fissa nel modello che chiama la classe

    /**
     * Il costruttore che permette di alloccare l'oggetto e configurarlo per l'utilizzo
     * @param d il trace
     * @param doc il dichiarativo
     * @param colonnaTotaledelRigo10 stringa di tre caratteri che identifica la colonna che contiene il totale del rigo RD10
     */
    public RedditoAttivitaAgricole(Trace d, ContenutoDocumento doc, String colonnaTotaledelRigo10) {
	super(d, doc, "RD");

	this.colonnaTotaledelRigo10 = colonnaTotaledelRigo10;
    }

    /**
     * esegue l'inizializzazione delle variabili
     */
    @Override
    protected void preliquidaComponente() {
        // Clears every calculated field before liquidaComponente runs, so values left from an
        // earlier pass do not feed into the totals.
        inserisciCampo("RD00400100000001", 0.0);
        inserisciCampo("RD00500100000001", 0.0);
        inserisciCampo("RD00700100000001", 0.0);
        inserisciCampo("RD00900100000001", 0.0);
        inserisciCampo("RD010" + colonnaTotaledelRigo10 + "00000001", 0.0);
        inserisciCampo("RD01100100000001", 0.0);
        inserisciCampo("RD01400100000001", 0.0);
    }

    /**
     * esegue i calcoli della sezione RD
     */
    @Override
    protected void liquidaComponente() {
        double comodo = 0;
        double coeff = 0;
        String codice = "RD00400100000001";

        // **********************************************************
        // RD004 = RD002 - RD003 (se negativo, valore calcolato a zero)
        // **********************************************************
        comodo = L("RD00200100000001") - L("RD00300100000001");
        // A negative difference is clamped to zero. For example, 500 − 800 gives 0.
        if (comodo < 0)
            comodo = 0;

        inserisciCampo(codice, comodo);
        controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);

        // ****************************************************************************************
        // RD005 = RD004 x coefficiente (il coefficiente dipende dal valore di RD000)
        // ****************************************************************************************
        codice = "RD00500100000001";
        // RD000 = 1 selects half the coefficient. For example, 10000 × 0.029266 gives 293, and
        // with the other coefficient 585.
        if (L("RD00000100000001") == 1) {
            coeff = 0.029266;
        } else {
            coeff = 0.058532;
        }
        comodo = Math.round(L("RD00400100000001") * coeff);
        inserisciCampo(codice, comodo);
        // Tolerance 2 allows for rounding differences in the product.
        controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP, 2);

        // *************************************************
        // Calcolo base imponibile riga RD6 (colonna 1 e 2)
        // RD007 = RD006 col. 1 - (2 x RD006 col. 2) se negativo =0
        // **************************************************
        codice = "RD00600100000001";
        comodo = Util.arrotondaDecimali(D(codice), 2);
        inserisciCampo(codice, Util.format(comodo));

        codice = "RD00600200000001";
        comodo = Util.arrotondaDecimali(D(codice), 2);
        inserisciCampo(codice, Util.format(comodo));

        codice = "RD00700100000001";
        // Clamped at zero and rounded to two decimals. For example, 10.5 − 2 × 3.2 = 4.1.
        comodo = Util.arrotondaDecimali(Math.max(0, D("RD00600100000001") - (D("RD00600200000001") * 2)), 2);
        inserisciCampo(codice, Util.format(comodo));

        // Differences of up to 2 are accepted. Above that, a blocking message 1018 is raised.
        if (Math.abs(D(codice) - comodo) > 2)
          DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);

        // **************************************************
        // Calcolo totale deduzioni RD009 = (RD007/RD006xRD008)
        // se RD006 colonna 2 = 0 => RD009 =0
        // **************************************************
        codice = "RD00900100000001";
        // Guards against division by zero: when RD006 col. 2 is zero, RD009 is set to 0.
        if (D("RD00600200000001") != 0) {
            comodo = D("RD00700100000001") / D("RD00600200000001") * D("RD00800100000001");
        } else {
            comodo = 0;
        }

        inserisciCampo(codice, comodo);
        controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP, 2);

        // RD010 must be recalculated before RD011 reads its total column.
        controllaTotaleRiga10();

        // RD011 = RD005 + RD009 + totale del rigo RD010
        codice = "RD01100100000001";
        comodo = L("RD00500100000001") + D("RD00900100000001") + D("RD010" + colonnaTotaledelRigo10 + "00000001");
        inserisciCampo(codice, comodo);
        controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);

        controllaRedditoPerdita();
    }
    
    /** 
     * Calcolo e controllo automatico del totale riga RD10   
     */
    protected void controllaTotaleRiga10() {
      String codice = "RD010" + colonnaTotaledelRigo10 + "00000001";
      // Weights 0.25, except column 2, which is 0.15. For example, 100 in each column gives
      // 25+15+25+25+25 = 115, written to the configured total column with tolerance 3.
      double comodo = (D("RD01000100000001") * 0.25) +
        (D("RD01000200000001") * 0.15) +
        (D("RD01000300000001") * 0.25) +
        (D("RD01000400000001") * 0.25) +
        (D("RD01000500000001") * 0.25);
      inserisciCampo(codice, comodo);
      controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP, 3);
    }

     /**
     * Calcola e controlla RD014 = RD011 + RD012 - importo dell'abbattimento
     * (se negativo, valore calcolato a zero)
     */    
    protected void controllaRedditoPerdita() {
        String codice = "RD01400100000001";

        // The reduction comes from DatiAgevolazioneCampione for the sample section and row held in
        // InfRedditi, so d.getInf() must be an InfRedditi or the cast fails.
        double comodo = L("RD01100100000001") + D("RD01200100000001")
                - new DatiAgevolazioneCampione(doc).calcImportoAbbattimento(
                        ((InfRedditi) d.getInf()).QUADRO_CAMPIONE,
                        ((InfRedditi) d.getInf()).RIGO_CAMPIONE,
                        TipologiaRedditiCampione.COD_QUADRORD,
                        TipologiaRedditiCampione.values());

        if (comodo < 0)
            comodo = 0;

        inserisciCampo(codice, comodo);
        // In assistance mode the value is written but not compared with the declared one.
        if (!d.getInf().ASSISTENZA)
            controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
    }

}
