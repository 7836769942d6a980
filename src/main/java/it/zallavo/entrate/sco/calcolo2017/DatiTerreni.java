/*
 * Computes land-income figures from the rows of one section of a tax document and adds them into
 * running totals. liquidaSezioneTerreni walks every module and the row range, and groups rows into
 * parcels: a row that lacks the "008" field starts a new parcel. Each new start first flushes the
 * previous parcel through liquidaTerreno and then clears the per-parcel accumulators with
 * azzeraVariabiliTerreno. Each row whose "002" value is positive goes through calcolaRiga, which
 * revalues and prorates it into those accumulators according to its title code. calcolaTerreno
 * then turns the accumulators into rounded figures, which liquidaTerreno adds to totals that this
 * class never resets.
 */
package it.zallavo.entrate.sco.calcolo2017;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiTerreni {
    /**
     * Field codes used only by calcolaNumeroTerreni; calcolaRiga and liquidaSezioneTerreni use the
     * same codes as literals.
     */
    String TITOLO = "002";
    String CONTINUAZIONE = "008";

    protected ContenutoDocumento documento;
    String mod1="00000001";
    protected String quadro="";
    /**
     * Field codes placed between the 3-digit row and the 8-digit module when a document key is
     * built.
     */
    String s_IAP = "";
    String s_EsenzioneIMU= "";

    /**
     * Inclusive row range scanned inside every module.
     */
    int primaRiga, ultimaRiga;

    /**
     * Running totals over all parcels; they are only ever added to.
     */
    long redditoDominicaleImponibileTotale=0;
    long redditoDominicaleNonImponibileTotale=0;
    long redditoAgrarioImponibileTotale=0;
    /**
     * Gets 2 for each single-row parcel and 4 for any other parcel.
     */
    int tolleranza_totale=0;

    /**
     * Rounded results of the last calcolaTerreno or calcolaTerrenoEnc call, for the current parcel
     * only.
     */
    long redditoDominicaleImponibile, redditoDominicaleNonImponibile, agrarioImponibile;
    boolean titolo2 = false, casiParticolari = false;
    /**
     * Position of the last row passed to calcolaRiga; liquidaTerreno compares it with the parcel's
     * first row.
     */
    int ultimaRigaTerreno, ultimoModelloTerreno;
    /**
     * Per-parcel accumulators filled by calcolaRiga and cleared by azzeraVariabiliTerreno.
     */
    double AgrarioTassazioneOrdinaria = 0;
    double DominicaleTassazioneOrdinaria = 0;
    double DominicaleNonAssoggettatoATassazione = 0;
    double totaleDominicale = 0;
    double totaleDominicaleNonAgevolato = 0;
    double totaleCanone = 0;

    public DatiTerreni(ContenutoDocumento documento, String quadro, String s_IAP, String s_EsenzioneIMU, int primaRiga, int ultimaRiga){
        this.documento=documento;
        this.quadro=quadro;
        this.s_IAP=s_IAP;
        this.s_EsenzioneIMU=s_EsenzioneIMU;
        this.primaRiga=primaRiga;
        this.ultimaRiga=ultimaRiga;
    }

    /**
     * Prorates by days/365 and percentage, then applies overrides in order, so a later one wins;
     * for example, title 6 with casipart 2 still returns the raw d_agrario. Example: agrario_r
     * 170, 365 days, 50% gives 85.
     */
    private double liquidaAgrario(double agrario_r, double d_titolo, double d_agrario, double d_giorni, double d_perc
                                  ,double d_casipart  ) {
        double agrario=0;
        agrario = ( (agrario_r*d_giorni)/365.0) * d_perc/100.0;
        if( d_titolo == (double) 2 || d_titolo == (double) 3 || d_titolo == (double) 10) {
            agrario = (double) 0.0;
        }
        if( d_casipart == (double) 2 || d_casipart == (double) 6 ) {
            agrario = (double) 0.0;
        }
        if( d_casipart == (double) 3 ) {
            agrario = agrario_r;
        }
        if( d_titolo == (double) 5 || d_titolo == (double) 6) {
            agrario = d_agrario;
        }

        return agrario;
    }


    /**
     * Index 1 always holds the prorated amount; index 0 holds the same amount, but set to zero for
     * casipart 2 or 6, or for title 7 and above with casipart 4. Example: 234 over 182.5 days at
     * 100% gives 117 in both.
     */
    private double[] liquidaDominicale(double dominicale_r, double d_titolo, double d_giorni, double d_perc
                                       ,double d_casipart) {
        double dominicale[] = {0,0};

        dominicale[1] = ( (dominicale_r * d_giorni ) /365.0) * d_perc/100.0 ;
        dominicale[0] = dominicale[1];

        if( d_casipart == (double) 2 || d_casipart == (double) 6 ) {
            dominicale[0] = (double) 0.0;
        }
        if( d_titolo >= (double) 7 && d_casipart == (double) 4 ){
            dominicale[0] = (double) 0.0;
        }
        return dominicale;
    }

    /**
     * Every key is quadro + 3-digit row + 3-digit field code + 8-digit module; esenzioneTerreno
     * comes from the parcel's first row.
     */
    public void calcolaRiga(int indriga, int indmod, long esenzioneTerreno){
        double dominicale[]= {0,0};
        double canone=0;
        ultimaRigaTerreno = indriga;
        ultimoModelloTerreno = indmod;

        String riga = Util.formNum(3, indriga);
        String modello = Util.formNum(8, indmod);

        double d_dominicale = documento.D(quadro+riga+"001"+modello);
        double d_titolo = documento.D(quadro+riga+"002"+modello);
        double d_agrario = documento.D(quadro+riga+"003"+modello);
        double d_giorni = documento.D(quadro+riga+"004"+modello);
        double d_perc = documento.D(quadro+riga+"005"+modello);
        double d_canone = documento.D(quadro+riga+"006"+modello);
        double d_casipart = documento.D(quadro+riga+"007"+modello);

        // The dominicale multiplier is 1.00 for casipart 4 or 6 and 1.80 otherwise, and is then
        // scaled by the IAP factor. Example: 100 with no special case and a zero IAP field gives
        // 100*1.80*1.30 = 234.
        double rivalutazione=1;
        if				( d_casipart == (double) 4 || d_casipart == (double) 6 ) {
            rivalutazione=1.00;
        } else {
            rivalutazione=1.80;
        }
        double aliquota_rivalutazione[] = {1.30, 1};

        // A zero IAP field picks index 0 (1.30); any other value picks 1.
        int indiceIAP = documento.D(quadro+riga+s_IAP+modello)==0 ? 0 : 1 ;

        double aliquota_ulteriore_rivalutazione = aliquota_rivalutazione[indiceIAP];
        double dominicale_r;
        dominicale_r = d_dominicale*rivalutazione*aliquota_ulteriore_rivalutazione;

        // For these titles, esenzioneTerreno == 0 routes the amount to the non-taxed bucket and
        // any other value routes it to ordinary taxation.
        if(
            d_titolo==1
            ||
            d_titolo==6
            ||
            d_titolo==7
            ||
            d_titolo==8
            ||
            d_titolo==9
        ) {
            dominicale = liquidaDominicale(dominicale_r, d_titolo, d_giorni, d_perc, d_casipart);
            if(esenzioneTerreno==0) {
                DominicaleNonAssoggettatoATassazione += dominicale[0];
            }else {
                DominicaleTassazioneOrdinaria += dominicale[0];
            }
        }else if(d_titolo==2 || d_titolo==3) {
            dominicale = liquidaDominicale(dominicale_r, d_titolo, d_giorni, d_perc, d_casipart);
            if(d_titolo==2)	{canone = (d_canone*d_perc/100);}
            else			{canone=dominicale[0];}

            if(d_titolo==2) {titolo2 = true;}
            if( d_casipart == (double) 2 || d_casipart == (double) 6) {
                casiParticolari = true;
            }

            totaleDominicale += dominicale[0];
            totaleDominicaleNonAgevolato += dominicale[1];
            totaleCanone += canone;

        }
        else if(d_titolo==4) {
            dominicale[0] = 0.0;
            dominicale[1] = 0.0;
        }
        else if(d_titolo==5) {
            DominicaleTassazioneOrdinaria += d_dominicale;
        }
        else if(d_titolo==10) {
            DominicaleNonAssoggettatoATassazione += d_dominicale;
        }
        // The agrario multiplier is 1.70 unless casipart is 4 or 6, combined with the same IAP
        // factor as the dominicale.
        if( d_casipart == (double) 4 || d_casipart == (double) 6) {
            rivalutazione=1.00;
        }
        else { rivalutazione=1.70; }

        double agrario_r;
        agrario_r = d_agrario * rivalutazione * aliquota_ulteriore_rivalutazione;

        double agrario = liquidaAgrario(agrario_r, d_titolo, d_agrario, d_giorni, d_perc, d_casipart);


        // Every row adds here whatever its title; liquidaAgrario returns zero where a title or
        // case excludes it.
        AgrarioTassazioneOrdinaria += agrario;
    }


    /**
     * Must run at each parcel start, or one parcel's amounts leak into the next; totals and
     * tolleranza_totale are left untouched.
     */
    public void azzeraVariabiliTerreno() {
        AgrarioTassazioneOrdinaria = 0;
        DominicaleTassazioneOrdinaria = 0;
        DominicaleNonAssoggettatoATassazione = 0;
        totaleDominicale = 0;
        totaleDominicaleNonAgevolato = 0;
        totaleCanone = 0;
        ultimaRigaTerreno = 0;
        ultimoModelloTerreno = 0;
        titolo2 = false;
        casiParticolari = false;

    }

    /**
     * Unlike calcolaTerreno, when a title-2 row is present it folds the non-taxed dominicale into
     * both compared totals before the test and then zeroes it. redditoDominicaleNonImponibile
     * always ends at 0.
     */
    public void calcolaTerrenoEnc(){
        double imponibile = 0;
        if(titolo2) {

            totaleDominicale += DominicaleNonAssoggettatoATassazione;
            totaleDominicaleNonAgevolato += DominicaleNonAssoggettatoATassazione;
            DominicaleNonAssoggettatoATassazione = 0;

            if( !casiParticolari ) {
                // Canone wins only below 80% of the total. Example: total 1000 and canone 700
                // gives 700, because 700 < 800; canone 900 gives 1000.
                if( totaleCanone <0.8*totaleDominicale )
                { imponibile = totaleCanone; }
                else  { imponibile = totaleDominicale; }

            }else {
                // Compared with the non-agevolato total, then capped at the agevolato total.
                // Example: non-agevolato 1000, agevolato 600, canone 900 gives 1000, then min(600,
                // 1000) = 600.
                if(totaleCanone <0.8*totaleDominicaleNonAgevolato)
                { imponibile = totaleCanone; }
                else { imponibile = totaleDominicaleNonAgevolato; }

                imponibile = Math.round (Math.min(totaleDominicale,imponibile));
            }

            redditoDominicaleImponibile = Math.round (	DominicaleTassazioneOrdinaria + imponibile	);
        } else {
            // With no title-2 row, the summed canone is taken as is.
            imponibile = totaleCanone;
            redditoDominicaleImponibile = Math.round (	DominicaleTassazioneOrdinaria + DominicaleNonAssoggettatoATassazione+ imponibile	);
        }

        redditoDominicaleNonImponibile = 0;

        agrarioImponibile = Math.round( AgrarioTassazioneOrdinaria );
    }


    /**
     * Uses the same choice between canone and dominicale as calcolaTerrenoEnc, but keeps the
     * non-taxed dominicale as its own rounded figure.
     */
    public void calcolaTerreno(){
        double imponibile = 0;
        if(titolo2) {
            if( !casiParticolari ) {
                if( totaleCanone <0.8*totaleDominicale )   { imponibile = totaleCanone; }
                else  { imponibile = totaleDominicale; }

            }else {
                if(totaleCanone <0.8*totaleDominicaleNonAgevolato)
                { imponibile = totaleCanone; }
                else { imponibile = totaleDominicaleNonAgevolato; }

                imponibile = Math.round (Math.min(totaleDominicale,imponibile));
            }
        } else {
            imponibile = totaleCanone;
        }


        // Math.round on a double returns a long, so each figure is rounded half up once here.
        redditoDominicaleImponibile = Math.round (	DominicaleTassazioneOrdinaria + imponibile	);
        redditoDominicaleNonImponibile = Math.round (	DominicaleNonAssoggettatoATassazione);
        agrarioImponibile = Math.round( AgrarioTassazioneOrdinaria );
    }

    public int getUltimaRigaTerreno() {
        return ultimaRigaTerreno;
    }

    public int getUltimoModelloTerreno() {
        return ultimoModelloTerreno;
    }

    public long getRedditoDominicaleImponibile() {
        return redditoDominicaleImponibile;
    }

    public long getRedditoDominicaleNonImponibile() {
        return redditoDominicaleNonImponibile;
    }

    public long getAgrarioImponibile() {
        return agrarioImponibile;
    }

    /**
     * A value of 0 in primaRigaTerreno means no parcel has started yet. A row can start a parcel
     * even if its "002" value is not positive and it is then never calculated.
     */
    public void liquidaSezioneTerreni(){
        int primaRigaTerreno = 0, primoModelloTerreno =0;
        for(int indmod=1; indmod<=documento.dich.maxModuliDaQuadro(quadro); indmod++) {
            String mioModello = Util.formNum(8, indmod);
            for(int indriga=primaRiga; indriga<=ultimaRiga; indriga++){
                String miaRiga = Util.formNum(3, indriga);
                if( documento.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello)) {
                    if( !documento.dich.esisteCampo(quadro+miaRiga+"008"+mioModello) ) {
                        if( primaRigaTerreno!=0 ){
                            liquidaTerreno( primaRigaTerreno, primoModelloTerreno);
                        }
                        primaRigaTerreno=indriga;
                        primoModelloTerreno=indmod;

                        azzeraVariabiliTerreno();
                    }
                    if(documento.L(quadro+miaRiga+"002"+mioModello)>0) {

                        calcolaRiga(indriga, indmod,
                                    documento.L(quadro + Util.formNum(3, primaRigaTerreno) + s_EsenzioneIMU + Util.formNum(8, primoModelloTerreno) ));
                    }
                }
            }
        }
        // Flushes the last open parcel after the scan.
        liquidaTerreno( primaRigaTerreno, primoModelloTerreno);
    }

    /**
     * Must follow the calcolaRiga calls for the parcel, since ultimaRigaTerreno and
     * ultimoModelloTerreno show where it ended.
     */
    protected void liquidaTerreno(int primaRigaTerreno, int primoModelloTerreno) {
        calcolaTerreno();
        redditoDominicaleImponibileTotale += getRedditoDominicaleImponibile();
        redditoDominicaleNonImponibileTotale += getRedditoDominicaleNonImponibile();
        redditoAgrarioImponibileTotale += getAgrarioImponibile();

        int tolleranza = 4;
        // The parcel is a single row only when its first row is also the last row calculated.
        if(( primoModelloTerreno == ultimoModelloTerreno) && (primaRigaTerreno == ultimaRigaTerreno)) {
            tolleranza=2;
        }
        tolleranza_totale+=tolleranza;
    }

    /**
     * Counts rows whose title value is positive and whose continuation value is zero, reading
     * values rather than checking whether the field exists as liquidaSezioneTerreni does.
     */
    public int calcolaNumeroTerreni() {
        int totale=0;
        for(int indmod=1; indmod<=documento.dich.maxModuliDaQuadro(quadro); indmod++) {
            String modello = Util.formNum(8, indmod);
            for(int indriga=primaRiga; indriga<=ultimaRiga; indriga++){
                String riga = Util.formNum(3, indriga);
                if( documento.L( quadro + riga+TITOLO + modello ) > 0) {
                    if( documento.L( quadro + riga+CONTINUAZIONE + modello ) == 0) {
                        totale++;
                    }
                }
            }
        }
        return totale;
    }
    /**
     * Totals over every parcel flushed so far; calling liquidaSezioneTerreni again adds to them.
     */
    public long getTotaleRedditoDominicaleImponibile() {
        return redditoDominicaleImponibileTotale;
    }

    public long getTotaleRedditoDominicaleNonImponibile() {
        return redditoDominicaleNonImponibileTotale;
    }

    public long getTotaleRedditoAgrarioImponibile() {
        return redditoAgrarioImponibileTotale;
    }

}
