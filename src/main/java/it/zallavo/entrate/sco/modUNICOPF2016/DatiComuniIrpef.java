/*
 * Builds the field keys for one IRPEF summary section and derives the totals of income and losses
 * that its computations start from. The constructor first turns the section code into one key per
 * field, then sums income and losses from other sections of the same ContenutoDocumento, which
 * also sets the LSUconcorre flag. calcolaComplessivo, getDifferenza and the getters read that
 * stored state and, through documento.L, the values the keys point to. For the "XN" section, land
 * and building income is recomputed through DatiTerreni and DatiFabbricati rather than read from
 * the stored section totals.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.sco.calcolo2017.DatiFabbricati;
import it.zallavo.entrate.sco.calcolo2015.DatiTerreni;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.Costanti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiComuniIrpef implements Costanti {

    // Definizione campi quadri RN + RX (SINTESI COMPLETA CON RIEPILOGO)
    ContenutoDocumento documento;
    /**
     * Two-character section code used as the key prefix; "XN" switches several methods to the
     * recomputed path, and getDifferenza relies on the prefix being exactly two characters long.
     */
    String quadro;
    /**
     * Both totals stay 0 until impostaVariabiliGlobali runs; the constructor calls it, so they are
     * filled once an instance exists.
     */
    long perdite = 0;
    long redditi = 0;
    private boolean LSUconcorre; // global Var della LSU
    /**
     * From here on each String field holds a document key rather than a value, built by
     * impostaCampiRN; the public ones are read directly by callers.
     */
    String redditoRiferimentoAgevolazioni;
    public String creditiFondi;
    public String perditeCompensabili;
    String redditoMinimoPartecipazione;
    public String complessivo;
    String deduzioneAbitazione;
    String oneriDeducibili;
    String imponibile;
    public String impostaLorda;
    String detrazioneConiuge;
    String detrazioneFigli;
    String ulterioreDetrazioneFigli;
    String detrazioneAltriFamiliari;
    String detrazioneDipendente;
    String detrazionePensione;
    String caselladetrazioneAssimilati;
    String detrazioneAssimilati;
    String totaleDetrazioni_FamLav;
    String detrazioneRPsez5_tot;
    String detrazioneRPsez5_residuo;
    String detrazioneRPsez5_fruita;
    String detrazioneRPsez1_19;
    String detrazioneRPsez1_26;
    String detrazioneRPsez3_41;
    String detrazioneRPsez3_36;
    String detrazioneRPsez3_50;
    String detrazioneRPsez3_65;
    String detrazioneMobili;
    String detrazioneRPsez4_55;
    String detrazioneRPsez4_65;
    String detrazioneRPsez6;
    String detrazioneStartup_prec_2;
    String detrazioneStartup_prec_2_utilizzata;
    String detrazioneStartup_prec;
    String detrazioneStartup_prec_utilizzata;
    String detrazioneStartup;
    String detrazioneStartup_utilizzata;
    String totaleDetrazioni;
    String detrazioniPatologie;
    String creditoPrimaCasa;
    String creditoOccupazione;
    String creditoReintegro;
    String creditoMediazioni;
    String creditoNegoziazioni;
    String totaleAltreDetrazioni;
    String impostaNettaSospesa;
    public String impostaNetta;
    String creditoAbruzzoAltriImmob;
    String creditoAbruzzoAbPrinc;
    String imposteFigurative;
    String creditiEsteri;
    String creditoCulturaRata;
    String creditoCultura;
    String creditoCulturaUtilizzato;
    String creditiResiduidetrFigli;
    String creditiResiduiIncapienti;
    String creditiFondiOrdinari;
    String altriCrediti;
    String ritenuteSospese;
    String altreRitenute;
    String ritenuteArt5;
    String ritenuteTotali;
    String differenza;
    String creditiImpresa;
    String eccedenza_IMU;
    String eccedenza;
    String eccedenzaF24;
    String accontiSospesi;
    String accontiRecuperoImpSost;
    String accontiCeduti;
    String accontiMinimi;
    String accontiRecupero;
    String accontiVersati;
    String rest_bonus_incapienti;
    String rest_bonus_famiglie;
    String decadenza_startup_interessi;
    String decadenza_startup_detrazione;
    String decadenza_startup_eccedenze;
    String rimborso_detr_figli;
    String rimborso_detr_canoni;
    String irpef730Trattenuto;
    String irpef730F24;
    String irpef730Rimborsato;
    String irpefUnicoRimborsato;
    String bonusSpettante;
    String bonusFruibile;
    String bonusDaRestituire;
    String impostaDebitoRateizzata;
    String impostaDebito;
    String impostaCredito;
    String creditoResiduo1;
    String creditoResiduo2;
    String creditoResiduo3;
    String creditoResiduo6;
    String creditoResiduo11;
    String creditoResiduo12;
    String creditoResiduo13;
    String creditoResiduo14;
    String creditoResiduo15;
    String creditoResiduo21;
    String creditoResiduo26;
    String creditoResiduo31;
    String creditoResiduo32;
    String creditoResiduo33;
    String creditoResiduo36;

    // campi sezione acconti
    String AbPrincipaleSoggettaIMU;
    String FondiariNonImponibili;
    String FondiariNonImponibiliEstero;

    String AccontoRicalcoloCasiParticolari;
    String AccontoPrimaRata;
    String AccontoSecondaRata;
    // ricalcolo RN
    String AccontoRicalcoloComplessivo;
    String AccontoRicalcoloNetta;
    String AccontoRicalcoloDifferenza;

    /**
     * The keys must be built before impostaVariabiliGlobali runs, because the later methods look
     * up fields such as redditoMinimoPartecipazione through them.
     */
    public DatiComuniIrpef(ContenutoDocumento documento, String quadro) {
        this.documento = documento;
        this.quadro = quadro;
        impostaCampiRN(quadro);
        impostaVariabiliGlobali();
    }

    /**
     * Each key is the section code, then three digits of row and three of column, then the fixed
     * module part "00000001", so only module 1 is addressed; for example, with quadro "RN"
     * complessivo becomes "RN00100500000001".
     */
    private void impostaCampiRN(String quadro) {

        // REDDITO COMPLESSIVO
        redditoRiferimentoAgevolazioni = quadro + "001001" + "00000001";
        creditiFondi = quadro + "001002" + "00000001";
        perditeCompensabili = quadro + "001003" + "00000001";
        redditoMinimoPartecipazione = quadro + "001004" + "00000001";
        complessivo = quadro + "001005" + "00000001";
        // IRPEF
        deduzioneAbitazione = quadro + "002001" + "00000001";
        oneriDeducibili = quadro + "003001" + "00000001";
        imponibile = quadro + "004001" + "00000001";
        impostaLorda = quadro + "005001" + "00000001";
        detrazioneConiuge = quadro + "006001" + "00000001";
        detrazioneFigli = quadro + "006002" + "00000001";
        ulterioreDetrazioneFigli = quadro + "006003" + "00000001";
        detrazioneAltriFamiliari = quadro + "006004" + "00000001";
        detrazioneDipendente = quadro + "007001" + "00000001";
        detrazionePensione = quadro + "007002" + "00000001";
        caselladetrazioneAssimilati = quadro + "007003" + "00000001";
        detrazioneAssimilati = quadro + "007004" + "00000001";
        totaleDetrazioni_FamLav = quadro + "008001" + "00000001";
        // DetrazioneRPsez5
        detrazioneRPsez5_tot = quadro + "012001" + "00000001";
        detrazioneRPsez5_residuo = quadro + "012002" + "00000001";
        detrazioneRPsez5_fruita = quadro + "012003" + "00000001";
        // DetrazioniRPAltre
        detrazioneRPsez1_19 = quadro + "013001" + "00000001";
        detrazioneRPsez1_26 = quadro + "013002" + "00000001";
        detrazioneRPsez3_41 = quadro + "014001" + "00000001";
        detrazioneRPsez3_36 = quadro + "014002" + "00000001";
        detrazioneRPsez3_50 = quadro + "014003" + "00000001";
        detrazioneRPsez3_65 = quadro + "014004" + "00000001";
        detrazioneMobili = quadro + "015001" + "00000001";
        detrazioneRPsez4_55 = quadro + "016001" + "00000001";
        detrazioneRPsez4_65 = quadro + "016002" + "00000001";
        detrazioneRPsez6 = quadro + "017001" + "00000001";
        // Detrazioni Start UP
        detrazioneStartup_prec_2 = quadro + "019001" + "00000001";
        detrazioneStartup_prec_2_utilizzata = quadro + "019002" + "00000001";
        detrazioneStartup_prec = quadro + "020001" + "00000001";
        detrazioneStartup_prec_utilizzata = quadro + "020002" + "00000001";
        detrazioneStartup = quadro + "021001" + "00000001";
        detrazioneStartup_utilizzata = quadro + "021002" + "00000001";
        totaleDetrazioni = quadro + "022001" + "00000001";
        detrazioniPatologie = quadro + "023001" + "00000001";
        creditoPrimaCasa = quadro + "024001" + "00000001";
        creditoOccupazione = quadro + "024002" + "00000001";
        creditoReintegro = quadro + "024003" + "00000001";
        creditoMediazioni = quadro + "024004" + "00000001";
        creditoNegoziazioni = quadro + "024005" + "00000001";
        totaleAltreDetrazioni = quadro + "025001" + "00000001";
        impostaNettaSospesa = quadro + "026001" + "00000001";
        impostaNetta = quadro + "026002" + "00000001";
        creditoAbruzzoAltriImmob = quadro + "027001" + "00000001";
        creditoAbruzzoAbPrinc = quadro + "028001" + "00000001";
        imposteFigurative = quadro + "029001" + "00000001";
        creditiEsteri = quadro + "029002" + "00000001";
        creditoCulturaRata = quadro + "030001" + "00000001";
        creditoCultura = quadro + "030002" + "00000001";
        creditoCulturaUtilizzato = quadro + "030003" + "00000001";
        creditiResiduidetrFigli = quadro + "031001" + "00000001";
        creditiResiduiIncapienti = quadro + "031002" + "00000001";
        creditiFondiOrdinari = quadro + "032001" + "00000001";
        altriCrediti = quadro + "032002" + "00000001";
        ritenuteSospese = quadro + "033001" + "00000001";
        altreRitenute = quadro + "033002" + "00000001";
        ritenuteArt5 = quadro + "033003" + "00000001";
        ritenuteTotali = quadro + "033004" + "00000001";
        differenza = quadro + "034001" + "00000001";
        creditiImpresa = quadro + "035001" + "00000001";
        eccedenza_IMU = quadro + "036001" + "00000001";
        eccedenza = quadro + "036002" + "00000001";
        eccedenzaF24 = quadro + "037001" + "00000001";
        accontiSospesi = quadro + "038001" + "00000001";
        accontiRecuperoImpSost = quadro + "038002" + "00000001";
        accontiCeduti = quadro + "038003" + "00000001";
        accontiMinimi = quadro + "038004" + "00000001";
        accontiRecupero = quadro + "038005" + "00000001";
        accontiVersati = quadro + "038006" + "00000001";
        // BONUS
        rest_bonus_incapienti = quadro + "039001" + "00000001";
        rest_bonus_famiglie = quadro + "039002" + "00000001";
        // start up
        decadenza_startup_interessi = quadro + "040001" + "00000001";
        decadenza_startup_detrazione = quadro + "040002" + "00000001";
        decadenza_startup_eccedenze = quadro + "040003" + "00000001";
        rimborso_detr_figli = quadro + "041001" + "00000001";
        rimborso_detr_canoni = quadro + "041002" + "00000001";
        irpef730Trattenuto = quadro + "042001" + "00000001";
        irpef730F24 = quadro + "042002" + "00000001";
        irpef730Rimborsato = quadro + "042003" + "00000001";
        irpefUnicoRimborsato = quadro + "042004" + "00000001";
        bonusSpettante = quadro + "043001" + "00000001";
        bonusFruibile = quadro + "043002" + "00000001";
        bonusDaRestituire = quadro + "043003" + "00000001";
        impostaDebitoRateizzata = quadro + "045001" + "00000001";
        impostaDebito = quadro + "045002" + "00000001";
        impostaCredito = quadro + "046001" + "00000001";
        // The number in each creditoResiduo name is the column within row 047, for example
        // creditoResiduo36 maps to column 036.
        creditoResiduo1 = quadro + "047001" + "00000001";
        creditoResiduo2 = quadro + "047002" + "00000001";
        creditoResiduo3 = quadro + "047003" + "00000001";
        creditoResiduo6 = quadro + "047006" + "00000001";
        creditoResiduo11 = quadro + "047011" + "00000001";
        creditoResiduo12 = quadro + "047012" + "00000001";
        creditoResiduo13 = quadro + "047013" + "00000001";
        creditoResiduo14 = quadro + "047014" + "00000001";
        creditoResiduo15 = quadro + "047015" + "00000001";
        creditoResiduo21 = quadro + "047021" + "00000001";
        creditoResiduo26 = quadro + "047026" + "00000001";
        creditoResiduo31 = quadro + "047031" + "00000001";
        creditoResiduo32 = quadro + "047032" + "00000001";
        creditoResiduo33 = quadro + "047033" + "00000001";
        creditoResiduo36 = quadro + "047036" + "00000001";

        AbPrincipaleSoggettaIMU = quadro + "050001" + "00000001";
        FondiariNonImponibili = quadro + "050002" + "00000001";
        FondiariNonImponibiliEstero = quadro + "050003" + "00000001";
        // Row 061 holds the recomputed advance values; getDifferenza swaps the prefix of
        // AccontoRicalcoloNetta so it always reads the "RN" copy of that key.
        AccontoRicalcoloCasiParticolari = quadro + "061001" + "00000001";
        AccontoRicalcoloComplessivo = quadro + "061002" + "00000001";
        AccontoRicalcoloNetta = quadro + "061003" + "00000001";
        AccontoRicalcoloDifferenza = quadro + "061004" + "00000001";
        AccontoPrimaRata = quadro + "062001" + "00000001";
        AccontoSecondaRata = quadro + "062002" + "00000001";
    }

    /**
     * The check on B182 wins over everything else. Otherwise the conditions are tried in order and
     * stop at the first true one, so the DatiTerreni and DatiFabbricati objects are built only
     * when the RM value is not positive.
     */
    public boolean accontiDaRideterminare() {
        if (documento.I("B182") == 7) {
            return false;
        }
        if (documento.L("RM03000100000001") > 0
                || new DatiTerreni(documento, "RA", "010", "009", 1, 22, false).presenzaColtivatoriDiretti()
                || new DatiFabbricati(documento, "RB", "001", "002", "003", "004", "005", "007", "012", "008", "011", 1, 9, false).presenzaAgevolazioneSfratto())
        {
            return true;
        }
        return false;
    }

    /**
     * Starts from redditi minus perdite. When LSU income does not count, the RC value is taken
     * off. A minimum participation income then acts as a floor, and for "XN" the result is kept at
     * zero or above. Example: redditi 20000, perdite 2000, LSUconcorre false with RC 1000 gives
     * 17000; a minimum of 18000 less RS 500 gives 17500, which replaces 17000.
     */
    public long calcolaComplessivo() {
        long calcolato = redditi - perdite;
        if (!getLSUconcorre()) {
            calcolato -= documento.L("RC00500300000001");
        }
        // Only a positive minimum applies the floor, and the inner max keeps that floor from going
        // negative when the RS value is larger than the minimum.
        if (documento.L(redditoMinimoPartecipazione) > 0) {
            calcolato = Math.max(calcolato, Math.max(documento.L(redditoMinimoPartecipazione) - documento.L("RS03701300000001"), 0));
        }
        if (quadro.equals("XN") && calcolato < 0) {
            calcolato = 0;
        }
        return calcolato;
    }

    /**
     * Both redditi and perdite are assigned fresh rather than added to, so calling this again
     * recomputes them from the current document values instead of piling them up.
     */
    public void impostaVariabiliGlobali() {
        // redditi del quadro RN
        redditi = getTotaleTerreni() + getTotaleFabbricati()
                + documento.L("RC00500400000001")
                + documento.L("RC00900100000001")
                + documento.L("RD01800100000001")
                + documento.L("RF10100100000001") // RF
                + documento.L("RH01800100000001") // RH
                + documento.L("RT08700100000001") // RT
                + documento.L("RL00300200000001") + documento.L("RL01900100000001") // +altri redditi
                + documento.L("RL02200200000001") + documento.L("RL03000100000001") + documento.L("RL03200100000001")
                + documento.L("RM01500100000001")
                - documento.L("RS03701300000001");
        // Adds column 004002 of every RL module from 1 up to the module count; the suffix built by
        // Util.formNum(8, indmod) takes the place of the fixed "00000001" part. With no modules
        // the loop adds nothing.
        for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro("RL"); indmod++) {
            redditi += documento.L("RL004002" + Util.formNum(8, indmod));
        }
        for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro("RT"); indmod++) {
            redditi += documento.L("RT066001" + Util.formNum(8, indmod));
        }
        // Adds nothing unless the section is "XN".
        redditi += redditiRideterminati();
        // Assigned rather than added to, so values left in perdite by an earlier call are dropped.
        perdite = documento.L("RG02800100000001") + documento.L("RH01400100000001");

        // importi positivi sommati ai redditi, negativi alle perdite
        String[] codici = new String[]{"RE02500100000001", "RG03600100000001", "RH01400200000001", "RH01700100000001"};

        for (int i = 0; i < codici.length; i++) {
            if (documento.L(codici[i]) > 0) {
                redditi = redditi + documento.L(codici[i]);
            } else {
                perdite = perdite + Math.abs(documento.L(codici[i]));
            }
        }
        // LSUconcorre ends up true when perdite is positive; otherwise it is true only when the
        // total net of the RC and RB values is above 9296. Example: redditi 10000, perdite 0, RC
        // 1000, RB 0 gives 9000, which is not above 9296, so the flag becomes false; with perdite
        // 500 it returns to true at the end.
        long calcolato = redditi - perdite;
        LSUconcorre = true;

        if ((calcolato - documento.L("RC00500300000001") - documento.L("RB01001800000001")) <= 9296) {
            calcolato -= documento.L("RC00500300000001");
            LSUconcorre = false;
        }
        if (perdite > 0) {
            LSUconcorre = true;
        }
    }

    /**
     * Gives RM030001 minus RM030003, floored at zero, and only for "XN": 5000 minus 7000 gives 0,
     * not -2000.
     */
    private long redditiRideterminati() {
        if (!quadro.equals("XN")) {
            return 0;
        }
        return Math.max(0, documento.L("RM03000100000001") - documento.L("RM03000300000001"));
    }

    /**
     * Imposta netta, less the suspended part, less the bracket of credits and withholdings.
     * Because ritenuteArt5 is subtracted inside the bracket it raises the result, while
     * ritenuteTotali lowers it. For "XN" outside assistance, the net tax is read from the
     * recomputed row 061 under the "RN" prefix, for example "XN06100300000001" becomes
     * "RN06100300000001".
     */
    public long getDifferenza(boolean assistenza) {
        String imposta_netta = impostaNetta;
        if (quadro.equals("XN") && assistenza == false) { //LE ISTANZE DI ASSISTENZA NON TENGONO CONTO DEL RICALCOLO!
            imposta_netta = "RN" + AccontoRicalcoloNetta.substring(2);
        }
        return documento.L(imposta_netta) - documento.L(impostaNettaSospesa)
                - (documento.L(creditoAbruzzoAltriImmob) + documento.L(creditoAbruzzoAbPrinc) + documento.L(creditiEsteri)
                + documento.L(creditoCulturaUtilizzato) + documento.L(creditiResiduiIncapienti)
                + +documento.L(creditiFondiOrdinari) + documento.L(altriCrediti) - documento.L(ritenuteArt5) + documento.L(ritenuteTotali));
    }

    /**
     * Only meaningful after impostaVariabiliGlobali, which the constructor runs;
     * calcolaComplessivo reads it to decide whether to take off the RC value.
     */
    public boolean getLSUconcorre() {
        return LSUconcorre;
    }

    /**
     * The raw difference, without the LSU deduction, the minimum floor or the zero clamp that
     * calcolaComplessivo applies, so the two can differ.
     */
    public long getSommaRedditi() {
        return redditi - perdite;
    }

    /**
     * Tests only whether the two fields are present, not their values: true when B73 exists and
     * B77 does not.
     */
    public boolean noResidenteSenzaDetrazioni() {
        if (documento.esisteCampo("B73") && !documento.esisteCampo("B77")) {
            return true;
        }
        return false;
    }

    public long getRedditi() {
        return redditi;
    }

    public long getPerdite() {
        return perdite;
    }

    /**
     * Outside "XN" the total is the sum of the stored RA columns 011 and 012 of row 023. For "XN"
     * a new DatiTerreni is built and computed on every call, so repeated calls redo the whole
     * section.
     */
    public long getTotaleTerreni() {
        if (!quadro.equals("XN")) {
            return documento.L("RA02301100000001") + documento.L("RA02301200000001");
        }
        DatiTerreni datiTerreni = new DatiTerreni(documento, "RA", "010", "009", 1, 22, true);
        datiTerreni.liquidaSezioneTerreni();
        return datiTerreni.getTotaleRedditoDominicaleImponibile() + datiTerreni.getTotaleRedditoAgrarioImponibile();
    }

    /**
     * Same split as getTotaleTerreni: stored RB row 010 columns 013 and 018, or for "XN" a fresh
     * DatiFabbricati summing ordinary taxation and principal home income not subject to IMU.
     */
    public long getTotaleFabbricati() {
        if (!quadro.equals("XN")) {
            return documento.L("RB01001300000001") + documento.L("RB01001800000001");
        }
        DatiFabbricati datiFabbricati = new DatiFabbricati(documento, "RB", "001", "002", "003", "004", "006", "007", "008", "012", "011", 1, 9, true);
        datiFabbricati.liquidaSezioneFabbricati();
        return datiFabbricati.getTotaleRedditoTassazioneOrdinaria() + datiFabbricati.getTotaleRedditoAbitazionePrincipaleNO_IMU();
    }

    /**
     * Counterpart of getTotaleFabbricati for cedolare income: stored RB row 010 columns 014 and
     * 015, or for "XN" the subsidised plus the ordinary cedolare totals from a newly computed
     * DatiFabbricati.
     */
    public long getTotaleFabbricatiCedolare() {
        if (!quadro.equals("XN")) {
            return documento.L("RB01001400000001") + documento.L("RB01001500000001");
        }

        DatiFabbricati datiFabbricati = new DatiFabbricati(documento, "RB", "001", "002", "003", "004", "006", "007", "008", "012", "011", 1, 9, true);
        datiFabbricati.liquidaSezioneFabbricati();
        return datiFabbricati.getTotaleRedditoCedolareAgevolata() + datiFabbricati.getTotaleRedditoCedolareOrdinaria() ;
    }

}
