/*
 * Builds, for one tax summary section picked by a two-character prefix in quadro, the 16-character
 * field codes of its rows, and computes the income totals that those rows depend on. The
 * two-argument constructor first fills the public String code fields. It then runs
 * impostaVariabiliGlobali, which reads values through documento and sets the shared state redditi,
 * perdite and LSUconcorre. getComplessivoLordoAce, calcolaComplessivo and getSommaRedditi read
 * that state, and getDifferenza reads the stored codes, so they depend on the constructor having
 * done both steps. getPerc separately returns a rate of 0.5 or 0.4, based on whether activity
 * codes in the document appear in a lookup resource.
 */
package it.zallavo.entrate.sco.modRPF2020.dati;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.sco.modRedditi2020.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiComuniIrpef implements Costanti {

	ContenutoDocumento documento;
	/**
	 * Two-character prefix that starts every code built in impostaCampiRN. Only the value "XN" is
	 * special-cased, in calcolaComplessivo, redditiRideterminati and getDifferenza.
	 */
	String quadro;

	/**
	 * Sets only the document, so quadro and every code field stay null and redditi and perdite
	 * stay zero. Any method that compares quadro or reads a code field needs the two-argument
	 * constructor instead.
	 */
	public DatiComuniIrpef(ContenutoDocumento documento) {
		this.documento = documento;
	}

	/**
	 * perdite is only ever increased, while impostaVariabiliGlobali reassigns redditi before
	 * adding to it. A second call of that method therefore recomputes redditi but counts the
	 * losses again.
	 */
	public long perdite=0;
	public long redditi=0;
	long totaleAbbattimento;
	long totaleAgevolabile;
	long importoAgevAltriRedditiConDetr;
	/**
	 * Computed by impostaVariabiliGlobali. When it is false, getComplessivoLordoAce removes
	 * RC005004 from the total.
	 */
	private boolean LSUconcorre;
	
	/**
	 * impostaCampiRN and impostaVariabiliGlobali must both run before getComplessivoLordoAce or
	 * getDifferenza. The first reads redditoMinimoPartecipazione and the second reads the credit
	 * codes together with the totals.
	 */
	public DatiComuniIrpef(ContenutoDocumento documento, String quadro) {
		this.documento = documento;
		this.quadro = quadro;
		impostaCampiRN(quadro);
		impostaVariabiliGlobali();
	}
	
	/**
	 * Each code is the prefix, then a three-digit row, a three-digit column, and the first-module
	 * suffix "00000001". For example, with quadro "RN", impostaNetta becomes "RN02600100000001".
	 * Codes are only built here, not read, and a prefix longer or shorter than two characters
	 * changes the length of every code.
	 */
	private void impostaCampiRN(String quadro) {
		redditoRiferimentoAgevolazioni = quadro+"001001"+"00000001";
		creditiFondi = quadro+"001002"+"00000001";
		perditeCompensabili = quadro+"001003"+"00000001";
		redditoMinimoPartecipazione = quadro+"001004"+"00000001";
		complessivo = quadro+"001005"+"00000001";
		deduzioneAbitazione = quadro+"002001"+"00000001";
		oneriDeducibili = quadro+"003001"+"00000001";
		imponibile = quadro+"004001"+"00000001";
		
		impostaLorda = quadro+"005001"+"00000001";
		detrazioneConiuge = quadro+"006001"+"00000001";
		detrazioneFigli = quadro+"006002"+"00000001";
		ulterioreDetrazioneFigli = quadro+"006003"+"00000001";
		detrazioneAltriFamiliari = quadro+"006004"+"00000001";
		detrazioneDipendente = quadro+"007001"+"00000001";
		detrazionePensione = quadro+"007002"+"00000001";
		caselladetrazioneAssimilati = quadro+"007003"+"00000001";
		detrazioneAssimilati = quadro+"007004"+"00000001";		
		totaleDetrazioni_FamLav = quadro+"008001"+"00000001";
		detrazioneRPsez5_tot = quadro+"012001"+"00000001";
		detrazioneRPsez5_residuo = quadro+"012002"+"00000001";
		detrazioneRPsez5_fruita = quadro+"012003"+"00000001";
		detrazioneRPsez1 = quadro+"013001"+"00000001";
		detrazioneRPsez3 = quadro+"014001"+"00000001";

		detrazioneRPsez3C_50 = quadro+"015001"+"00000001";
		detrazioneRPsez4 = quadro+"016001"+"00000001";
		detrazioneForzeArmate = quadro+"017001"+"00000001";
		detrazioneRPsez6 = quadro+"017002"+"00000001";
		detrazioneStartup_prec_3 = quadro+"018001"+"00000001";
		detrazioneStartup_prec_3_utilizzata = quadro+"018002"+"00000001";
		detrazioneStartup_prec_2 = quadro+"019001"+"00000001";
		detrazioneStartup_prec_2_utilizzata = quadro+"019002"+"00000001";
		detrazioneStartup_prec = quadro+"020001"+"00000001";
		detrazioneStartup_prec_utilizzata = quadro+"020002"+"00000001";
		detrazioneStartup = quadro+"021001"+"00000001";
		detrazioneStartup_utilizzata = quadro+"021002"+"00000001";
		totaleDetrazioni = quadro+"022001"+"00000001";
		detrazioniPatologie = quadro+"023001"+"00000001";

			
		creditoPrimaCasa = quadro+"024001"+"00000001";
		creditoOccupazione = quadro+"024002"+"00000001";
		creditoReintegro = quadro+"024003"+"00000001";
		creditoMediazioni = quadro+"024004"+"00000001";
		creditoNegoziazioni = quadro+"024005"+"00000001";

		totaleAltreDetrazioni = quadro+"025001"+"00000001";
		impostaNetta = quadro+"026001"+"00000001";
		creditoAbruzzoAltriImmob = quadro+"027001"+"00000001";
		creditoAbruzzoAbPrinc = quadro+"028001"+"00000001";
		imposteFigurative = quadro+"029001"+"00000001";
		creditiEsteri = quadro+"029002"+"00000001";
		creditoCulturaRata = quadro+"030001"+"00000001";
		creditoCultura = quadro+"030002"+"00000001";
		creditoCulturaUtilizzato = quadro+"030003"+"00000001";
		creditoScuola = quadro+"030005"+"00000001";
		creditoScuolaUtilizzato = quadro+"030006"+"00000001";
		creditoVideosorveglianza = quadro+"030007"+"00000001";
		creditoVideosorveglianzaUtilizzato = quadro+"030008"+"00000001";
		
		creditiResiduidetrFigli = quadro+"031001"+"00000001";
		creditiResiduiIncapienti = quadro+"031002"+"00000001";
		creditiFondiOrdinari = quadro+"032001"+"00000001";
		altriCrediti = quadro+"032002"+"00000001";
		creditoSportRata = quadro+"032003"+"00000001";
		creditoSport = quadro+"032004"+"00000001";
		creditoSportUtilizzato = quadro+"032005"+"00000001";
		creditoBonificaRata = quadro+"032006"+"00000001";
		creditoBonifica = quadro+"032007"+"00000001";
		creditoBonificaUtilizzato = quadro+"032008"+"00000001";
		ritenuteSospese = quadro+"033001"+"00000001";
		altreRitenute = quadro+"033002"+"00000001";
		ritenuteArt5 = quadro+"033003"+"00000001";
		ritenuteTotali = quadro+"033004"+"00000001";
		differenza = quadro+"034001"+"00000001";
		creditiImpresa = quadro+"035001"+"00000001";
		eccedenza_IMU = quadro+"036001"+"00000001";
		eccedenza = quadro+"036002"+"00000001";
		eccedenzaF24 = quadro+"037001"+"00000001";
		
		accontiSospesi = quadro+"038001"+"00000001";
		accontiRecuperoImpSost = quadro+"038002"+"00000001";
		accontiCeduti = quadro+"038003"+"00000001";
		accontiMinimi = quadro+"038004"+"00000001";
		accontiRecupero = quadro+"038005"+"00000001";
		accontiVersati = quadro+"038006"+"00000001";
		rest_bonus_incapienti = quadro+"039001"+"00000001";
		rest_bonus_famiglie = quadro+"039002"+"00000001";

		rimborso_detr_figli=quadro+"041001"+"00000001";
		rimborso_detr_canoni=quadro+"041002"+"00000001";
		
		irpef730Trattenuto=quadro+"042001"+"00000001";
		irpef730F24=quadro+"042002"+"00000001";
		irpef730Rimborsato=quadro+"042003"+"00000001";
		
		bonusSpettante=quadro+"043001"+"00000001";
		bonusFruibile=quadro+"043002"+"00000001";
		bonusDaRestituire=quadro+"043003"+"00000001";
		
		impostaDebitoRateizzata = quadro+"045001"+"00000001";
		impostaDebito = quadro+"045002"+"00000001";
		impostaCredito = quadro+"046001"+"00000001";
		// The number in each creditoResiduo name matches the column of row 047 it points at, so
		// creditoResiduo21 is column 021; the missing numbers have no field.
		creditoResiduo1 = quadro+"047001"+"00000001";
		creditoResiduo2 = quadro+"047002"+"00000001";
		creditoResiduo3 = quadro+"047003"+"00000001";
		creditoResiduo6 = quadro+"047006"+"00000001";
		creditoResiduo11 = quadro+"047011"+"00000001";
		creditoResiduo12 = quadro+"047012"+"00000001";
		creditoResiduo13 = quadro+"047013"+"00000001";
		creditoResiduo14 = quadro+"047014"+"00000001";
		creditoResiduo15 = quadro+"047015"+"00000001";
		creditoResiduo21 = quadro+"047021"+"00000001";
		
		creditoResiduo26 = quadro+"047026"+"00000001";
		creditoResiduo27 = quadro+"047027"+"00000001";
		creditoResiduo28 = quadro+"047028"+"00000001";
		creditoResiduo31 = quadro+"047031"+"00000001";
		creditoResiduo32 = quadro+"047032"+"00000001";
		creditoResiduo33 = quadro+"047033"+"00000001";
		creditoResiduo36 = quadro+"047036"+"00000001";
		creditoResiduo37 = quadro+"047037"+"00000001";
		creditoResiduo38 = quadro+"047038"+"00000001";
		creditoResiduo39 = quadro+"047039"+"00000001";
		creditoResiduo40 = quadro+"047040"+"00000001";

		AbPrincipaleSoggettaIMU = quadro+"050001"+"00000001";
		FondiariNonImponibili = quadro+"050002"+"00000001";
		FondiariNonImponibiliEstero = quadro+"050003"+"00000001";
		
		// AccontoRicalcoloNetta is also used by getDifferenza, with its prefix swapped to "RN",
		// when quadro is "XN".
		AccontoRicalcoloCasiParticolari = quadro+"061001"+"00000001";
		AccontoRicalcoloComplessivo = quadro+"061002"+"00000001";
		AccontoRicalcoloNetta = quadro+"061003"+"00000001";
		AccontoRicalcoloDifferenza = quadro+"061004"+"00000001";
		
		
		AccontoPrimaRata = quadro+"062001"+"00000001";
		AccontoSecondaRata = quadro+"062002"+"00000001";
	}
	
	public String redditoRiferimentoAgevolazioni;
	public String creditiFondi;
	public String perditeCompensabili;
	public String redditoMinimoPartecipazione;
	public String complessivo;
	public String deduzioneAbitazione;
	public String oneriDeducibili;
	public String imponibile;
	public String impostaLorda;
	public String detrazioneConiuge;
	public String detrazioneFigli;
	public String ulterioreDetrazioneFigli;
	public String detrazioneAltriFamiliari;
	public String detrazioneDipendente;
	public String detrazionePensione;
	public String caselladetrazioneAssimilati;
	public String detrazioneAssimilati;

	
	public String totaleDetrazioni_FamLav;
	public String detrazioneRPsez5_tot;
	public String detrazioneRPsez5_residuo;
	public String detrazioneRPsez5_fruita;
	
	public String detrazioneRPsez1;
	public String detrazioneRPsez3;
	public String detrazioneRPsez3C_50;
	
	
	public String detrazioneForzeArmate;
	public String detrazioneRPsez4;
	public String detrazioneRPsez6;
	public String detrazioneStartup_prec_3;
	public String detrazioneStartup_prec_3_utilizzata;
	public String detrazioneStartup_prec_2;
	public String detrazioneStartup_prec_2_utilizzata;
	public String detrazioneStartup_prec;
	public String detrazioneStartup_prec_utilizzata;
	public String detrazioneStartup;
	public String detrazioneStartup_utilizzata;

	
	/**
	 * Starts from getComplessivoLordoAce and so depends on the totals set in the constructor. The
	 * result is clamped at zero only for "XN", so with a lordo of 1000 and RS037016 of 1500 the
	 * result is 0 for "XN" and -500 for any other prefix.
	 */
	public long calcolaComplessivo() {
		// somma dei redditi al netto della deduzione ACE (RS037016)
		long calcolato = getComplessivoLordoAce() - documento.L("RS03701600000001");
		// Gestire l'eventuale caso dei modelli CSO
		if (quadro.equals("XN")) {
			if (calcolato<0) {
				calcolato = 0;
			}
		}
	
		return calcolato;
	}

	
	
	public String totaleDetrazioni;
	public String detrazioniPatologie;
	public String creditoPrimaCasa;
	public String creditoOccupazione;
	public String creditoReintegro;
	public String creditoMediazioni;
	public String creditoNegoziazioni;
	public String totaleAltreDetrazioni;
	public String impostaNetta;
	public String creditoAbruzzoAltriImmob;
	public String creditoAbruzzoAbPrinc;
	public String imposteFigurative;
	public String creditiEsteri;
	public String creditoCulturaRata;
	public String creditoCultura;
	public String creditoCulturaUtilizzato;
	public String creditoScuola;
	public String creditoScuolaUtilizzato;
	public String creditoVideosorveglianza;
	public String creditoVideosorveglianzaUtilizzato;
	public String creditiResiduidetrFigli;
	public String creditiResiduiIncapienti;
	public String creditiFondiOrdinari;
	public String altriCrediti;
	public String creditoSportRata;
	public String creditoSport;
	public String creditoSportUtilizzato;
	public String creditoBonificaRata;
	public String creditoBonifica;
	public String creditoBonificaUtilizzato;
	public String ritenuteSospese;
	public String altreRitenute;
	public String ritenuteArt5;
	public String ritenuteTotali;
	public String differenza;
	
	
	public String creditiImpresa;
	public String eccedenza_IMU;
	public String eccedenza;
	public String eccedenzaF24;
	public String accontiSospesi;
	public String accontiRecuperoImpSost;
	public String accontiCeduti;
	public String accontiMinimi;
	public String accontiRecupero;
	public String accontiVersati;
	public String rest_bonus_incapienti;
	public String rest_bonus_famiglie;
	

	public String rimborso_detr_figli;
	public String rimborso_detr_canoni;

	public String irpef730Trattenuto;
	public String irpef730F24;
	public String irpef730Rimborsato;

	public String bonusSpettante;
	public String bonusFruibile;
	public String bonusDaRestituire;
	
	public String impostaDebitoRateizzata;
	public String impostaDebito;
	public String impostaCredito;

	public String creditoResiduo1;
	public String creditoResiduo2;
	public String creditoResiduo3;
	public String creditoResiduo6;
	public String creditoResiduo11;
	public String creditoResiduo12;
	public String creditoResiduo13;
	public String creditoResiduo14;
	public String creditoResiduo15;
	public String creditoResiduo21;
	public String creditoResiduo26;
	public String creditoResiduo27;
	public String creditoResiduo28;
	public String creditoResiduo31;
	public String creditoResiduo32;
	public String creditoResiduo33;
	public String creditoResiduo36;
	public String creditoResiduo37;
	public String creditoResiduo38;
	public String creditoResiduo39;
	public String creditoResiduo40;

	
	public String AbPrincipaleSoggettaIMU;
	public String FondiariNonImponibili;
	public String FondiariNonImponibiliEstero;
	
	public String AccontoRicalcoloCasiParticolari;
	public String AccontoPrimaRata;
	public String AccontoSecondaRata;
	public String AccontoRicalcoloComplessivo;
	public String AccontoRicalcoloNetta;
	public String AccontoRicalcoloDifferenza;

	public void impostaVariabiliGlobali() {

		// A single instance supplies every abatement used in redditi below, while getTotaleTerreni
		// and getTotaleFabbricati create their own instances.
		DatiAgevolazioneCampione_PF datiAgevolazioneCampione = new DatiAgevolazioneCampione_PF(documento);


		// Occorre considerare anche i quadri  RL (al netto della cedolare), RT  ed RM
		long diversi =  documento.L("RL00300200000001") +
				documento.L("RL01900100000001") +
				documento.L("RL02200200000001") +
				documento.L("RL03000100000001") +
				documento.L("RL03200100000001");
		
		// Adds column 002 of row 004 for every RL module, from 1 up to the module count, with
		// Util.formNum(8, ...) producing the eight-character module suffix. If the count is zero,
		// the loop adds nothing.
		for (int indmod= 1; indmod <=documento.dich.maxModuliDaQuadro("RL"); indmod++) {
			diversi += documento.L("RL004002" + Util.formNum(8, indmod));
		}
		
			
		
		// Starts from RT087001 of the first module, then adds RT066001 from each RT module in the
		// same way as the RL loop.
		long plusvalenze = documento.L("RT08700100000001");
		for (int indmod= 1; indmod <=documento.dich.maxModuliDaQuadro("RT"); indmod++) {
			plusvalenze += documento.L("RT066001" + Util.formNum(8, indmod));
		}


		// Each group that has an abatement is floored at zero with Math.max, so an abatement
		// larger than its income drops that term to 0. For example, an RM015001 of 300 with an
		// abatement of 500 adds 0, not -200. The RE and RH abatements at the end are subtracted
		// without a floor and can pull the total down.
		redditi = getTotaleTerreni()
				+	getTotaleFabbricati()
				+ 	documento.L("RC00500500000001")
				+ 	Math.max(0, documento.L("RC00900100000001") - 
						datiAgevolazioneCampione.calcImportoAbbattimentoRedditiAssimilatiLavDip() -
						datiAgevolazioneCampione.calcImportoAbbattimentoAssegnoConiuge())
				+ 	documento.L("RD01800100000001")
				+ 	documento.L("RF10100100000001")
				+ 	documento.L("RG03600100000001")
				+ 	documento.L("RH01400100000001")
				+	documento.L("RH01800100000001")
				+   Math.max(0, diversi -  
						datiAgevolazioneCampione.calcImportoAbbattimentoRedditiDiversi() -
						datiAgevolazioneCampione.calcImportoAbbattimentoAltriRedditiDiversiConDetr() )
				+ 	Math.max(0, documento.L("RM01500100000001")
						- datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORM)) 
				+ 	Math.max(0, plusvalenze
						- datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORT)) 
				-   datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORE)
				-   datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORH);
		
		// ridetermazione redditi agevolati per il CSO
		redditi += redditiRideterminati();
		
		// importi positivi tra i redditi, negativi tra le perdite
		String[] codici =  {"RE02500100000001", "RH01700100000001"};
		// A positive value goes to redditi and a negative one goes to perdite as its absolute
		// value. For example, an RE025001 of -700 adds 700 to perdite, while a zero value falls
		// into the else branch and adds 0.
		for (int i = 0; i < codici.length; i++) {
			if (documento.L(codici[i])>0)
				redditi          +=documento.L(codici[i]);
			else
				perdite          +=Math.abs(documento.L(codici[i]));
		}

		// Same value that getSommaRedditi returns, taken before any LSU or minimum-income
		// adjustment.
		long calcolato = redditi - perdite;
			

		// prevedere LSU concorrente al reddito
		LSUconcorre = true;
		// The flag becomes false when the sum, after removing RC005004 and RB010018, is at or
		// below the fixed threshold 9296. For example, redditi 9000, perdite 0 and RC005004 500
		// give 8500, so the flag is false. The check after it sets the flag back to true whenever
		// there is any loss.
		if (calcolato - documento.L("RC00500400000001") - documento.L("RB01001800000001") <= 9296) {
			LSUconcorre = false;
		}
		if (perdite > 0) {
			LSUconcorre = true;
		}
		
	}
	
	/**
	 * Returns 0 for every prefix except "XN". For "XN" it returns RM030001 minus RM030003, floored
	 * at zero so that a larger RM030003 does not lower redditi.
	 */
	private long redditiRideterminati() {
		// esegui la ridetermminazione del reddito di impresa forfetario
		// tieni conto delle perdite
		if (!quadro.equals("XN"))
			return 0;
		
		return Math.max(0, 
				documento.L("RM03000100000001") - 
				documento.L("RM03000300000001")
				);
	}


	/**
	 * Returns net tax minus a bracketed sum of used credits and withholdings. ritenuteArt5 is
	 * subtracted inside the bracket, so it raises the result rather than lowering it. Every value
	 * except the net tax is read from the current quadro's own codes.
	 */
	public long getDifferenza(boolean assistenza) {
		String imposta_netta = impostaNetta;
		// Gestire l'eventuale caso dei modelli CSO
		if (quadro.equals("XN") && !assistenza) {
			// Replaces the first two characters of the recalculated net-tax code. For example,
			// "XN06100300000001" becomes "RN06100300000001", so the net tax is then read from the
			// RN section.
			imposta_netta = "RN" + this.AccontoRicalcoloNetta.substring(2);
		}
		return  	  documento.L(imposta_netta)
				- (   documento.L(creditoAbruzzoAltriImmob)
				+  	  documento.L(creditoAbruzzoAbPrinc)
				+ 	  documento.L(creditiEsteri)
				+	  documento.L(creditoCulturaUtilizzato) 
				+	  documento.L(creditoScuolaUtilizzato)
				+	  documento.L(creditoVideosorveglianzaUtilizzato) 
				+	  documento.L(creditoSportUtilizzato)
				+	  documento.L(creditoBonificaUtilizzato)
				+ 	  documento.L(creditiResiduiIncapienti)
				+ 	  documento.L(creditiFondiOrdinari)
				+ 	  documento.L(altriCrediti)
				-     documento.L(ritenuteArt5)
				+ 	  documento.L(ritenuteTotali)
				);
	}

	public boolean getLSUconcorre() {
		return LSUconcorre;
	}

	/**
	 * Unlike getComplessivoLordoAce, this applies neither the LSU deduction nor the minimum-income
	 * floor.
	 */
	public long getSommaRedditi() {
		return redditi - perdite;
	}	
	
	public long getRedditi() {
		return redditi;
	}	
	
	public long getPerdite() {
		return perdite;
	}	
	
	
	/**
	 * Starts from redditi minus perdite and removes RC005004 when LSU does not concur. If
	 * redditoMinimoPartecipazione is positive, it acts as a floor: a sum of 4000 with a minimum of
	 * 6000 gives 6000, while a non-positive minimum leaves the sum unchanged, even a negative one.
	 */
	public long getComplessivoLordoAce() {
		long complessivoLordoAce =  redditi - perdite;
		if (!getLSUconcorre()) {
			complessivoLordoAce =  redditi - perdite - documento.L("RC00500400000001");
		}

		if (documento.L(redditoMinimoPartecipazione) > 0) {
			complessivoLordoAce = Math.max(complessivoLordoAce, documento.L(redditoMinimoPartecipazione));
		}
			
		return complessivoLordoAce;
	}

	public boolean noResidenteSenzaDetrazioni() {
		// True only when field B163 exists and field B167 does not.
		return (documento.esisteCampo("B163") && !documento.esisteCampo("B167"));
	}
	
	public boolean accontiDaRideterminare() {
		// A B182 value of 7 makes the answer false whatever RM030001 holds. Otherwise the answer
		// is true only when RM030001 is positive.
		if  (documento.I("B182")==7)
			return false;
		if (documento.L("RM03000100000001")>0)
			return true;
		return false;
	}

	public long getTotaleTerreni() {

		// Each of the two terms is floored at zero separately, so an abatement larger than the
		// dominical income cannot reduce the agrarian part.
		long dominicali = Math.max(0, 
				documento.L("RA02301100000001")  
				- new DatiAgevolazioneCampione_PF(documento).calcImportoAbbattimento(TipologiaRedditiCampione.COD_DOMINICALI));
		long agrari = Math.max(0, 
						documento.L("RA02301200000001")
						- new DatiAgevolazioneCampione_PF(documento).calcImportoAbbattimento(TipologiaRedditiCampione.COD_AGRARI));
		return dominicali + agrari;
	}
	
	public long getTotaleFabbricati() {
		// The abatement is capped by Math.min at RB010013, so it can only reduce that field and
		// never RB010018. For example, RB010013 200, RB010018 300 and an abatement of 500 give
		// 300.
		return Math.max(0, documento.L("RB01001300000001")
				+  documento.L("RB01001800000001")
				-  Math.min(documento.L("RB01001300000001"),
								new DatiAgevolazioneCampione_PF(documento).calcImportoAbbattimento(TipologiaRedditiCampione.COD_FABBRICATI))
					);
	}
			

	
	public long getTotaleFabbricatiCedolare() {
		// Sum of three fields that impostaVariabiliGlobali does not include in redditi.
		return documento.L("RB01001400000001")
			 + documento.L("RB01001500000001")
			 + documento.L("RL01000600000001");
	}			
	
	
	public double getPerc() {
		// Returns 0.5 straight away when either RH007000 or RS430000 equals 1. Only otherwise are
		// the activity codes checked.
		if (documento.L("RH00700000000001") != 1 && documento.L("RS43000000000001") != 1) {
			String[] codici_attivita = {"LM001001", "LM022001", "LM023001", "LM024001", "LM025001", "LM026001",
					"LM027001"};
			// Every listed LM column is checked on every LM module, and the first code found in
			// the resource ends the search with 0.5.
			for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro("LM"); indmod++) {
				String modulo = Util.formNum(8, indmod);
				for (int c = 0; c < codici_attivita.length; c++) {
					if (isCodiceAttivitaIsa(documento.S(codici_attivita[c] + modulo))) {
						return 0.5;
					}
				}
			}
			// The second pass reads only the first module of the RD, RE, RF and RG rows.
			codici_attivita = new String[]{"RD001001", "RE001001", "RF001001", "RG001001"};
			for (int c = 0; c < codici_attivita.length; c++) {
				// il campo 002 del rigo con valore 3 esclude l'attivita'
				if (isCodiceAttivitaIsa(documento.S(codici_attivita[c] + "00000001"))
						&& documento.L(codici_attivita[c].substring(0, 5) + "002" + "00000001") != 3) {
					return 0.5;
				}
			}
			// Reached only when no LM, RD, RE, RF or RG code was found in the resource.
			return 0.4;
		}
		return 0.5;
	}

	private boolean isCodiceAttivitaIsa(String codiceAttivita) {
		// A new lookup object on the resource "R20_cod_att_isa" is created on every call, so one
		// getPerc call may create one per code it checks.
		UtilizzaRisorsa ur = new UtilizzaRisorsa("R20_cod_att_isa");
		return ur.esisteCodice(codiceAttivita);
	}
}
