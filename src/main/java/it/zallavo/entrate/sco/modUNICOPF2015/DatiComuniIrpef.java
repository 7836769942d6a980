/*
 * Reads an IRPEF declaration held in a ContenutoDocumento and derives common totals for a
 * settlement section whose two-letter prefix, such as "RN" or "XN", is passed in. Each field is
 * addressed by a string code made of the prefix, six digits for row and column, and then a module
 * suffix. The constructor first builds the section's field codes, then sums positive incomes into
 * redditi and losses into perdite and sets the LSUconcorre flag. calcolaComplessivo,
 * getSommaRedditi and getLSUconcorre read that state afterwards. For the "XN" prefix, several
 * totals are recomputed from land and building rows instead of being read from stored totals.
 */
package it.zallavo.entrate.sco.modUNICOPF2015;

import it.zallavo.entrate.sco.calcolo2017.DatiFabbricati;
import it.zallavo.entrate.sco.calcolo2015.DatiTerreni;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * An instance is bound to one document and one section prefix; redditi, perdite and LSUconcorre
 * are computed in the constructor and change only when impostaVariabiliGlobali is called again.
 */
public class DatiComuniIrpef {
	
	ContenutoDocumento documento;
    // Suffisso del primo modulo
    static String mod1               = "00000001";     
	/**
	 * Two-letter section prefix that starts every code set in impostaCampiRN; the value "XN"
	 * switches several methods to recomputed values.
	 */
	String quadro;
	
	// Codici dei campi del quadro di liquidazione
	String redditoRiferimentoAgevolazioni, creditiFondi, perditeCompensabili, redditoMinimoPartecipazione, complessivo, deduzioneAbitazione, oneriDeducibili, imponibile,
	impostaLorda, detrazioneConiuge,detrazioneFigli, ulterioreDetrazioneFigli, detrazioneAltriFamiliari, detrazioneDipendente, detrazionePensione, caselladetrazioneAssimilati, detrazioneAssimilati, totaleDetrazioni_FamLav,
	detrazioneRPsez5_tot, detrazioneRPsez5_residuo, detrazioneRPsez5_fruita, detrazioneRPsez1_19, detrazioneRPsez1_26, detrazioneRPsez3_41, detrazioneRPsez3_36, detrazioneRPsez3_50, detrazioneRPsez3_65,
	detrazioneMobili, detrazioneRPsez4_55, detrazioneRPsez4_65, detrazioneRPsez6, detrazioneStartup_prec, detrazioneStartup_prec_residuo, detrazioneStartup_prec_utilizzata,
	detrazioneStartup, detrazioneStartup_residuo, detrazioneStartup_utilizzata, totaleDetrazioni, detrazioniPatologie, creditoPrimaCasa, creditoOccupazione, creditoReintegro, creditoMediazioni, totaleAltreDetrazioni,
	impostaNettaSospesa, impostaNetta, creditoAbruzzoAltriImmob, creditoAbruzzoAbPrinc, imposteFigurative, creditiEsteri, creditoCulturaRata, creditoCulturaResiduo, creditoCulturaUtilizzato, creditiResiduidetrFigli,
	creditiResiduiIncapienti, creditiFondiOrdinari, altriCrediti, ritenuteSospese, altreRitenute, ritenuteArt5, ritenuteTotali, differenza, creditiImpresa, eccedenza_IMU, eccedenza, eccedenzaF24,
	accontiSospesi, accontiRecuperoImpSost, accontiCeduti, accontiMinimi, accontiRecupero, accontiVersati, rest_bonus_incapienti, rest_bonus_famiglie, decadenza_startup_interessi, decadenza_startup_detrazione,
	decadenza_startup_eccedenze, rimborso_detr_figli, rimborso_detr_canoni, irpef730Trattenuto, irpef730F24, irpef730Rimborsato, bonusSpettante, bonusFruibile, bonusDaRestituire, impostaDebitoRateizzata, impostaDebito,
	impostaCredito, creditoResiduo1, creditoResiduo2, creditoResiduo3, creditoResiduo4, creditoResiduo5, creditoResiduo6, creditoResiduo7,
	creditoResiduo8, creditoResiduo9, creditoResiduo10, residuoStartup2013, residuoStartup2014, AbPrincipaleSoggettaIMU, FondiariNonImponibili, FondiariNonImponibiliEstero,
	AccontoRicalcoloCasiParticolari, AccontoPrimaRata, AccontoSecondaRata,AccontoRicalcoloComplessivo, AccontoRicalcoloNetta, AccontoRicalcoloDifferenza;
	
	// Totali di perdite e redditi
	long perdite=0, redditi=0;
	/**
	 * Decides whether the RC005002 amount counts; it is set by impostaVariabiliGlobali and read by
	 * calcolaComplessivo.
	 */
	private boolean LSUconcorre;
	
    public static String codicePaeseEstero = "B73";
    public static String casellaShumacker = "B77";
    String codiceStato = "B64";
    public static String codiceImmobiliSequestrati = "B66";
    public static String codiceCarica = "B182";
    /**
     * Codes outside the section carry their own row and column digits plus the first-module
     * suffix, e.g. "RS037011" + "00000001" = "RS03701100000001".
     */
    public static String ACE = "RS037011"            + mod1;
    /**
     * Subtracted from redditi, and in calcolaComplessivo also from the minimum participation
     * income before that is used as a floor.
     */
    String ACEUtilizzata = "RS037013"        + mod1;
    public String redditi_abitazione_principale = "RB010018" + mod1;
    protected String impresa_ordinaria = "RF101001" + mod1;
    protected String impresa_semplificata = "RG036001" + mod1;
	
	/**
	 * Returns false first when the integer field codiceCarica equals 7, whatever else holds.
	 * Otherwise it returns true as soon as RM030001 is positive, an RA section exists, or the RB
	 * building rows report the eviction relief. These are checked in that order with
	 * short-circuit, so the DatiFabbricati object is built only when the first two tests fail.
	 */
	public boolean accontiDaRideterminare() {
		if (documento.I(codiceCarica) == 7) return false;
		
		if (documento.L("RM030001" + mod1) > 0
            || documento.esisteQuadro("RA")
            || (new DatiFabbricati(documento, "RB","001","002","003","004","005","007", "012","008","011",1,AltreCostanti.N_RIGHI_FABBRICATI,false).presenzaAgevolazioneSfratto()))
		return true;
		return false;
	}
	
	/**
	 * Starts from redditi minus perdite and removes RC005002 when the flag is false. It then
	 * applies a floor when redditoMinimoPartecipazione is positive. Example: calcolato 2000,
	 * minimum 5000 and ACEUtilizzata 1000 give max(2000, max(4000, 0)) = 4000; with a minimum of 0
	 * the floor is skipped and 2000 stays.
	 */
	public long calcolaComplessivo() {
		long calcolato = redditi - perdite;
		
		if (!getLSUconcorre()) calcolato-= documento.L("RC005002" + mod1);
		
		// The inner max keeps the floor at zero when ACEUtilizzata exceeds the minimum income.
		if (documento.L(redditoMinimoPartecipazione) > 0) calcolato = (Math.max(calcolato, Math.max(documento.L(redditoMinimoPartecipazione)-documento.L(ACEUtilizzata), 0)));     	
		
		// Per il quadro XN il complessivo non puo' essere negativo
		if (quadro.equals("XN") && calcolato < 0) calcolato = 0;
		
		return calcolato;
	}
    
	/**
	 * quadro must be stored before impostaVariabiliGlobali runs, because the land, building and
	 * rideterminated totals branch on it. impostaCampiRN sets the codes later read by
	 * calcolaComplessivo and getDifferenza.
	 */
	public DatiComuniIrpef(ContenutoDocumento documento, String quadro) {
		this.documento = documento;
		this.quadro = quadro;
		impostaCampiRN(quadro);
		impostaVariabiliGlobali();
	}
	 
	 /**
	  * Builds every section field code from quadro, a fixed row-and-column pair and the
	  * first-module suffix; with "RN", complessivo becomes "RN" + "001005" + "00000001" =
	  * "RN00100500000001". Only strings are built here and nothing is read from the document, but
	  * changing a pair here changes what every reader of that field gets.
	  */
	 private void impostaCampiRN(String quadro) {
		 
			codiceStato = "B64";
			redditoRiferimentoAgevolazioni = quadro + "001001" + mod1;
			creditiFondi = quadro + "001002" + mod1;
			perditeCompensabili = quadro + "001003" + mod1;
			redditoMinimoPartecipazione = quadro + "001004" + mod1;
			complessivo = quadro + "001005" + mod1; 
			
			deduzioneAbitazione = quadro + "002001" + mod1;
			
			oneriDeducibili = quadro + "003001" + mod1;
			
			imponibile = quadro + "004001" + mod1;
			
			impostaLorda = quadro + "005001" + mod1;
			
			detrazioneConiuge = quadro + "006001" + mod1;
			detrazioneFigli = quadro + "006002" + mod1;
			ulterioreDetrazioneFigli = quadro + "006003" + mod1;
			detrazioneAltriFamiliari = quadro + "006004" + mod1;
			
			detrazioneDipendente = quadro + "007001" + mod1;
			detrazionePensione = quadro + "007002" + mod1;
			caselladetrazioneAssimilati = quadro + "007003" + mod1;
			detrazioneAssimilati = quadro + "007004" + mod1;
			
			totaleDetrazioni_FamLav = quadro + "008001" + mod1;
			
			detrazioneRPsez5_tot = quadro + "012001" + mod1;
			detrazioneRPsez5_residuo = quadro + "012002" + mod1;
			detrazioneRPsez5_fruita = quadro + "012003" + mod1;
			
			detrazioneRPsez1_19 = quadro + "013001" + mod1;
			detrazioneRPsez1_26 = quadro + "013002" + mod1;
			
			detrazioneRPsez3_41 = quadro + "014001" + mod1;
			detrazioneRPsez3_36 = quadro + "014002" + mod1;
			detrazioneRPsez3_50 = quadro + "014003" + mod1;
			detrazioneRPsez3_65 = quadro + "014004" + mod1;
			
			detrazioneMobili = quadro + "015001" + mod1;
			
			detrazioneRPsez4_55 = quadro + "016001" + mod1;
			detrazioneRPsez4_65 = quadro + "016002" + mod1;
			
			detrazioneRPsez6 = quadro + "017001" + mod1;
			
			detrazioneStartup_prec = quadro + "020001" + mod1;
			detrazioneStartup_prec_residuo = quadro + "020002" + mod1;
			detrazioneStartup_prec_utilizzata = quadro + "020003" + mod1;
			
			detrazioneStartup = quadro + "021001" + mod1;
			detrazioneStartup_residuo = quadro + "021002" + mod1;
			detrazioneStartup_utilizzata = quadro + "021003" + mod1;
			
			totaleDetrazioni = quadro + "022001" + mod1;
			
			detrazioniPatologie = quadro + "023001" + mod1;
			
			creditoPrimaCasa = quadro + "024001" + mod1;
			creditoOccupazione = quadro + "024002" + mod1;
			creditoReintegro = quadro + "024003" + mod1;
			creditoMediazioni = quadro + "024004" + mod1;
			
			totaleAltreDetrazioni = quadro + "025001" + mod1;
			
			impostaNettaSospesa = quadro + "026001" + mod1;
			impostaNetta = quadro + "026002" + mod1;
			
			creditoAbruzzoAltriImmob = quadro + "027001" + mod1;
			
			creditoAbruzzoAbPrinc = quadro + "028001" + mod1;
			
			imposteFigurative = quadro + "029001" + mod1;
			creditiEsteri = quadro + "029002" + mod1;
			
			creditoCulturaRata = quadro + "030001" + mod1;
			creditoCulturaResiduo = quadro + "030002" + mod1;
			creditoCulturaUtilizzato = quadro + "030003" + mod1;
			
			creditiResiduidetrFigli = quadro + "031001" + mod1;
			creditiResiduiIncapienti = quadro + "031002" + mod1;
			
			creditiFondiOrdinari = quadro + "032001" + mod1;
			altriCrediti = quadro + "032002" + mod1;

			ritenuteSospese = quadro + "033001" + mod1;
			altreRitenute = quadro + "033002" + mod1; 
			ritenuteArt5 = quadro + "033003" + mod1;
			ritenuteTotali = quadro + "033004" + mod1;
			
			differenza = quadro + "034001" + mod1;
			
			creditiImpresa = quadro + "035001" + mod1;
			
			eccedenza_IMU = quadro + "036001" + mod1;
			eccedenza = quadro + "036002" + mod1;
			
			eccedenzaF24 = quadro + "037001" + mod1;
			
			accontiSospesi = quadro + "038001" + mod1;
			accontiRecuperoImpSost = quadro + "038002" + mod1;
			accontiCeduti = quadro + "038003" + mod1;
			accontiMinimi = quadro + "038004" + mod1; 
			accontiRecupero = quadro + "038005" + mod1; 
			accontiVersati = quadro + "038006" + mod1;
			
			rest_bonus_incapienti = quadro + "039001" + mod1;
			rest_bonus_famiglie = quadro + "039002" + mod1;
			
			decadenza_startup_interessi = quadro + "040001" + mod1;
			decadenza_startup_detrazione = quadro + "040002" + mod1;
			decadenza_startup_eccedenze = quadro + "040003" + mod1;
			
			rimborso_detr_figli = quadro + "041001" + mod1;
			rimborso_detr_canoni = quadro + "041002" + mod1;
			
			irpef730Trattenuto = quadro + "042001" + mod1 ;
			irpef730F24 = quadro + "042002" + mod1 ;
			irpef730Rimborsato =  quadro + "042003" + mod1 ;
			
			bonusSpettante = quadro + "043001" + mod1;
			bonusFruibile = quadro + "043002" + mod1;
			bonusDaRestituire = quadro + "043003" + mod1;
			
			impostaDebitoRateizzata = quadro + "045001" + mod1;
			impostaDebito = quadro + "045002" + mod1;
			
			impostaCredito = quadro + "046001" + mod1;
			
			creditoResiduo1 = quadro + "047001" + mod1;
			creditoResiduo2 = quadro + "047002" + mod1;
			creditoResiduo3 = quadro + "047003" + mod1;
			creditoResiduo4 = quadro + "047004" + mod1;
			creditoResiduo5 = quadro + "047005" + mod1;
			creditoResiduo6 = quadro + "047006" + mod1;
			creditoResiduo7 = quadro + "047007" + mod1;
			creditoResiduo8 = quadro + "047008" + mod1;
			creditoResiduo9 = quadro + "047009" + mod1;
			creditoResiduo10 = quadro + "047010" + mod1;
			
			residuoStartup2013 = quadro + "048001" + mod1;
			residuoStartup2014 = quadro + "048002" + mod1;
			
			AbPrincipaleSoggettaIMU = quadro + "050001" + mod1;
			FondiariNonImponibili = quadro + "050002" + mod1;
			FondiariNonImponibiliEstero = quadro + "050003" + mod1;
			
			AccontoRicalcoloCasiParticolari = quadro + "061001" + mod1;
			AccontoRicalcoloComplessivo = quadro + "061002" + mod1;
			AccontoRicalcoloNetta = quadro + "061003" + mod1;
			AccontoRicalcoloDifferenza = quadro + "061004" + mod1;
			AccontoPrimaRata = quadro + "062001" + mod1;
			AccontoSecondaRata = quadro + "062002" + mod1;
			
			
	 }

    /**
     * Recomputes redditi, perdite and LSUconcorre from scratch; the local calcolato only decides
     * the flag and is then discarded. Incomes come from land and building totals, fixed
     * first-module fields, every module of RL and RT, and, for "XN", rideterminated income, with
     * ACEUtilizzata subtracted.
     */
    public void impostaVariabiliGlobali() {      	
	    	long calcolato = 0;
	    	
	    	redditi = getTotaleTerreni() + getTotaleFabbricati() + documento.L("RC005003" + mod1) + documento.L("RC009001" + mod1) + documento.L("RD018001" + mod1) + documento.L(impresa_ordinaria) + documento.L("RH018001" + mod1) + documento.L("RT087001" + mod1) +
	    			documento.L("RL003002" + mod1) + documento.L("RL019001" + mod1) + documento.L("RL022002" + mod1) + documento.L("RL030001" + mod1) + documento.L("RL032001" + mod1) + documento.L("RM015001" + mod1) - documento.L(ACEUtilizzata);
	    			
	    	// These rows can appear in several modules, so each module from 1 to the section's
	    	// module count is added, using Util.formNum(8, indmod) as the suffix in place of mod1.
	    	for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro("RL"); indmod++) redditi += documento.L("RL004002" + Util.formNum(8,indmod)); 
	    	for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro("RT"); indmod++) redditi += documento.L("RT066001" + Util.formNum(8,indmod));  

	    	redditi += redditiRideterminati();  	
	    	
	    	// Assigns rather than adds, so the perdite value from an earlier call is replaced.
	    	perdite = documento.L("RG028001" + mod1) + documento.L("RH014001" + mod1);
	    	
	    	// Valori positivi sommati ai redditi, negativi alle perdite
	    	String[] codici = {"RE025001" + mod1, impresa_semplificata, "RH014002" + mod1, "RH017001" + mod1};
	       	// Sign decides the bucket. Example: 500 adds 500 to redditi, -300 adds 300 to perdite,
	       	// and 0 adds 0 to perdite.
	       	for (int i = 0;i < codici.length;i++) {
	       		if (documento.L(codici[i]) > 0) redditi += documento.L(codici[i]);
	       		else perdite += Math.abs(documento.L(codici[i]));
	   		}
	    	calcolato = redditi - perdite;
	    	
	    	LSUconcorre = true;
	    	
	    	// Sotto la soglia il reddito RC005002 non concorre
	    	if ((calcolato - documento.L("RC005002" + mod1) - documento.L(redditi_abitazione_principale)) <= 9296) {
	    		// Example: calcolato 10000, RC005002 500 and main-home income 300 give 9200, which
	    		// is at or below 9296, so the flag is cleared; at 9297 it stays true.
	    		calcolato -= documento.L("RC005002" + mod1);
	    		LSUconcorre = false;
	    	}
	    	
	    	// Any positive loss restores the flag and overrides the threshold test above, so
	    	// calcolaComplessivo then keeps RC005002.
	    	if (perdite > 0) LSUconcorre = true;
		}
    
    /**
     * For "XN" only, this is the excess of RM030001 over RM030003, never negative: 1000 and 1500
     * give 0, while 1500 and 1000 give 500.
     */
    private long redditiRideterminati() {
    	if (!quadro.equals("XN")) return 0L;
    	
    	return Math.max(0, documento.L("RM030001" + mod1) - documento.L("RM030003" + mod1));
	}

	/**
	 * Net tax minus suspended tax minus the bracketed credits and withholdings. ritenuteArt5 has a
	 * minus sign inside the bracket, so it raises the result. With "XN" and assistenza false, the
	 * net tax is read from the RN section: "XN06100300000001" loses its first two characters and
	 * becomes "RN06100300000001".
	 */
	public long getDifferenza(boolean assistenza) {
    	String imposta_netta = impostaNetta;
    	if (quadro.equals("XN") && !assistenza) imposta_netta = "RN"+this.AccontoRicalcoloNetta.substring(2);
		return documento.L(imposta_netta) - documento.L(impostaNettaSospesa) -
				(documento.L(creditoAbruzzoAltriImmob) + documento.L(creditoAbruzzoAbPrinc) + documento.L(creditiEsteri) +
				documento.L(creditoCulturaUtilizzato) + documento.L(creditiResiduiIncapienti) + documento.L(creditiFondiOrdinari) + documento.L(altriCrediti) - documento.L(ritenuteArt5) + documento.L(ritenuteTotali));
	}
    
    public boolean getLSUconcorre() {
    	return LSUconcorre;
    }
    
    /**
     * Unlike calcolaComplessivo, this applies no RC005002 removal, no minimum floor and no zero
     * clamp.
     */
    public long getSommaRedditi() {
    	return redditi - perdite;
    }
    
    /**
     * True only when field B73 exists and field B77 does not; it tests whether the fields exist,
     * not their values.
     */
    public boolean noResidenteSenzaDetrazioni() {
		if (documento.esisteCampo(codicePaeseEstero) && !documento.esisteCampo(casellaShumacker)) return true;
		return false;
	}

	/**
	 * Outside "XN" it reads two stored totals of RA row 023. For "XN" it liquidates the land rows
	 * through DatiTerreni and adds the dominicale and agrario taxable totals, reading them only
	 * after liquidaSezioneTerreni has run.
	 */
	public long getTotaleTerreni() {
		if (!quadro.equals("XN")) return documento.L("RA023011" + mod1) + documento.L("RA023012" + mod1);
		DatiTerreni datiTerreni = new DatiTerreni(documento, "RA", "010","009",1,AltreCostanti.N_RIGHI_TERRENI,true);
    	datiTerreni.liquidaSezioneTerreni();
    	return datiTerreni.getTotaleRedditoDominicaleImponibile()+datiTerreni.getTotaleRedditoAgrarioImponibile();
	}

	/**
	 * Same pattern for buildings: the stored totals RB010013 and RB010018 outside "XN", otherwise
	 * a new DatiFabbricati liquidation summing ordinary-tax income and main-home income not
	 * subject to IMU. RB010018 is also the code held in redditi_abitazione_principale.
	 */
	public long getTotaleFabbricati() {
		if (!quadro.equals("XN")) return documento.L("RB010013" + mod1) + documento.L("RB010018" + mod1);
    	DatiFabbricati datiFabbricati = new DatiFabbricati(documento, "RB", "001","002","003","004","006","007", "008","012","011",1,AltreCostanti.N_RIGHI_FABBRICATI,true);
    	datiFabbricati.liquidaSezioneFabbricati();
    	return datiFabbricati.getTotaleRedditoTassazioneOrdinaria() + datiFabbricati.getTotaleRedditoAbitazionePrincipaleNO_IMU();
	}
	
	/**
	 * Cedolare counterpart: RB010014 plus RB010015 outside "XN", otherwise the agevolata and
	 * ordinaria cedolare totals of a new liquidation. Its result is not part of redditi.
	 */
	public long getTotaleFabbricatiCedolare() {
		if (!quadro.equals("XN")) return documento.L("RB010014" + mod1) + documento.L("RB010015" + mod1);
    	DatiFabbricati datiFabbricati = new DatiFabbricati(documento, "RB", "001","002","003","004","006","007", "008","012","011",1,AltreCostanti.N_RIGHI_FABBRICATI,true);
    	datiFabbricati.liquidaSezioneFabbricati();

    	return datiFabbricati.getTotaleRedditoCedolareAgevolata() + datiFabbricati.getTotaleRedditoCedolareOrdinaria();
	}

}
