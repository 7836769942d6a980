/*
 * Computes gross income tax from totals given to the constructor. determinazioneImposta returns 0
 * when either of two exemption tests on pension, land and building totals holds. Otherwise it
 * taxes imponibile plus the ACE sports amount through liquidaImpostaDaScaglioni, subtracts the tax
 * on the ACE amount alone, and clamps the difference at 0. The two further bracket methods apply
 * other thresholds and rates to the same kind of input.
 */
package it.zallavo.entrate.sco.calcolo2015;

public class DatiImpostaLorda {

    private int giorni_pensione = 0;
    private float pensione = 0;
    private float redditoComplessivo = 0;
    private float totaleTerreni = 0;
    private float deduzioneAbitazione = 0;
    private float totaleFabbricati = 0;
    private float totaleFabbricatiCedolare = 0;
    private float redditoImponibile = 0;
    private float sportiviTitoloImposta_ACE = 0;

    public DatiImpostaLorda(float totaleTerreni, float totaleFabbricati, float totaleFabbricatiCedolare,
                            float redditoComplessivo, float deduzioneAbitazione, float redditoImponibile, float sportiviTitoloImposta_ACE,
                            float pensione, int giorni_pensione) {
        super();
        this.totaleTerreni = totaleTerreni;
        this.totaleFabbricati = totaleFabbricati;
        this.totaleFabbricatiCedolare = totaleFabbricatiCedolare;
        this.redditoComplessivo = redditoComplessivo;
        this.deduzioneAbitazione = deduzioneAbitazione;
        this.redditoImponibile = redditoImponibile;
        this.sportiviTitoloImposta_ACE = sportiviTitoloImposta_ACE;
        this.pensione = pensione;
        this.giorni_pensione = giorni_pensione;
    }

    /**
     * All zeros: neither exemption applies, and the tax on 0 minus the tax on 0 gives 0.
     */
    public DatiImpostaLorda() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    public float determinazioneImposta() {
        float imposta = 0, pensione_rapportata = 0;

        // With zero days the annualised pension stays 0, so the first exemption cannot apply; e.g.
        // 3000 over 146 days annualises to 7500.
        if (giorni_pensione != 0) {
            // pensione rapportata all'anno
            pensione_rapportata = pensione * 365 / giorni_pensione;
        }

        //controllo esenzione totale:
        if (pensione_rapportata > 0 && pensione_rapportata <= 7500 && redditoComplessivo == totaleTerreni + deduzioneAbitazione + pensione && totaleTerreni <= 186) {
            imposta = 0;
        } else {

            //controllo esenzione totale bis:
            if (totaleTerreni + totaleFabbricati + totaleFabbricatiCedolare <= 500 && redditoComplessivo > 0 && redditoComplessivo == totaleTerreni + totaleFabbricati) {
                imposta = 0;
            } else {
                // imposta sull'imponibile comprensivo della quota ACE, al netto dell'imposta sulla sola quota ACE
                float impostaLorda = liquidaImpostaDaScaglioni(redditoImponibile + sportiviTitoloImposta_ACE);
                float impostaLordaC3 = liquidaImpostaDaScaglioni(sportiviTitoloImposta_ACE);

                // Taxes imponibile as stacked above the ACE amount. Example: ACE 10000 and
                // imponibile 10000 give tax(20000) 4800 minus tax(10000) 2300, so 2500.
                imposta = impostaLorda - impostaLordaC3;
                if (imposta < 0) {
                    imposta = 0;
                }
            }
        }
        return imposta;
    }


    /**
     * Each band's base equals the full tax at the previous threshold (28000 gives 3450 + 0.27 *
     * 13000 = 6960), so the result is continuous. Example: 30000 gives 6960 + 760 = 7720. A
     * negative input falls in the first band and gives a negative tax.
     */
    public float liquidaImpostaDaScaglioni(double imponibile) {
        float imposta = 0;

        if (imponibile <= 15000) {
            imposta = Math.round(0.23d * imponibile);
        }

        if (imponibile > 15000 && imponibile <= 28000) {
            imposta = Math.round(3450 + 0.27d * (imponibile - 15000));
        }

        if (imponibile > 28000 && imponibile <= 55000) {
            imposta = Math.round(6960 + 0.38d * (imponibile - 28000));
        }

        if (imponibile > 55000 && imponibile <= 75000) {
            imposta = Math.round(17220 + 0.41d * (imponibile - 55000));
        }

        if (imponibile > 75000) {
            imposta = Math.round(25420 + 0.43d * (imponibile - 75000));
        }

        return imposta;
    }

    /**
     * Five bands with other thresholds and rates; e.g. 30000 gives 7510 + 0.31 * 1000 = 7820.
     */
    public double liquidaImpostaDaScaglioni2004(double imponibile) {
        double imposta = 0;

        if (imponibile <= 15000) {
            imposta = Math.round(0.23d * imponibile);
        }
        if (imponibile > 15000 && imponibile <= 29000) {
            imposta = Math.round(3450 + 0.29d * (imponibile - 15000));
        }

        if (imponibile > 29000 && imponibile <= 32600) {
            imposta = Math.round(7510 + 0.31d * (imponibile - 29000));
        }

        if (imponibile > 32600 && imponibile <= 70000) {
            imposta = Math.round(8626 + 0.39d * (imponibile - 32600));
        }

        if (imponibile > 70000) {
            imposta = Math.round(23212 + 0.45d * (imponibile - 70000));
        }

        return imposta;
    }

    /**
     * Four bands; e.g. 30000 gives 5980 + 0.33 * 4000 = 7300, and 100000 exactly stays in the 39%
     * band.
     */
    public double liquidaImpostaDaScaglioni2005_2006(double imponibile) {
        double imposta = 0;

        if (imponibile <= 26000) {
            imposta = Math.round(0.23d * imponibile);
        }
        if (imponibile > 26000 && imponibile <= 33500) {
            imposta = Math.round(5980 + 0.33d * (imponibile - 26000));
        }

        if (imponibile > 33500 && imponibile <= 100000) {
            imposta = Math.round(8455 + 0.39d * (imponibile - 33500));
        }

        if (imponibile > 100000) {
            imposta = Math.round(34390 + 0.43d * (imponibile - 100000));
        }

        return imposta;
    }
}
