/*
 * Builds, for a given section prefix, the document codes of the shared IRPEF settlement fields,
 * and computes the income and loss totals the settlement uses from the document's income sections.
 * The constructor stores the document and prefix, builds every field code, then runs
 * impostaVariabiliGlobali, which fills redditi, perdite and the LSUconcorre flag.
 * getComplessivoLordoAce, calcolaComplessivo and getSommaRedditi read those totals, so they depend
 * on construction having completed. The prefix "XN" changes behaviour in three places: it adds the
 * redetermined RM income, floors the complessivo at zero, and outside assistance takes the net tax
 * from RN.
 */
package it.zallavo.entrate.sco.modRPF2019.dati;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRPF2019.costanti.Costanti;
import it.zallavo.entrate.sco.modRedditi2019.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe contenente i campi del documento che sono condivisi fra N, XN, X1
 */
public class DatiComuniIrpef implements Costanti {

	ContenutoDocumento documento;
	/**
	 * Two-character section prefix that starts every built code; getDifferenza relies on it being
	 * exactly two characters long.
	 */
	String quadro;
	/**
	 * Total losses, kept positive: the absolute values of the non-positive RE025 and RH017
	 * amounts.
	 */
	public long perdite = 0;	/* RE + RH */
	/**
	 * Gross income total before losses, set by impostaVariabiliGlobali.
	 */
	public long redditi = 0;
	/**
	 * Whether the RC005004 amount stays in the complessivo; set at the end of
	 * impostaVariabiliGlobali and read by getComplessivoLordoAce.
	 */
	private boolean LSUconcorre;

	/**
	 * These and the following String fields hold field codes, not amounts; impostaCampiRN builds
	 * them, and callers pass them to documento.L to get the value.
	 */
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
	public String totaleDetrazioni;
	public String detrazioniPatologie;
	public String creditoPrimaCasa;
	public String creditoOccupazione;
	public String creditoReintegro;
	public String creditoMediazioni;
	public String creditoNegoziazioni;
	public String totaleAltreDetrazioni;
	public String impostaNettaSospesa;
	public String impostaNetta;
	public String creditoAbruzzoAltriImmob;
	public String creditoAbruzzoAbPrinc;
	public String imposteFigurative;
	public String creditiEsteri;
	public String creditoCulturaRata;
	public String creditoCultura;
	public String creditoCulturaUtilizzato;
	public String creditoScuolaRata;
	public String creditoScuola;
	public String creditoScuolaUtilizzato;
	public String creditoVideosorveglianza;
	public String creditoVideosorveglianzaUtilizzato;
	public String creditiResiduidetrFigli;
	public String creditiResiduiIncapienti;
	public String creditiFondiOrdinari;
	public String altriCrediti;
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
	public String AbPrincipaleSoggettaIMU;
	public String FondiariNonImponibili;
	public String FondiariNonImponibiliEstero;
	public String AccontoRicalcoloCasiParticolari;
	public String AccontoPrimaRata;
	public String AccontoSecondaRata;
	public String AccontoRicalcoloComplessivo;
	public String AccontoRicalcoloNetta;
	public String AccontoRicalcoloDifferenza;


	/* Costruttore */
	public DatiComuniIrpef(ContenutoDocumento documento, String quadro){
		this.documento = documento;
		this.quadro = quadro;
		// The codes are built before the totals, so every code field is already set when
		// impostaVariabiliGlobali runs.
		impostaCampiRN(quadro);
		impostaVariabiliGlobali();
	}


	/* Imposta i campi che sono in comune fra N, XN e X1
	 * (NB: I codici di righi/sezione sono identici) */
	private void impostaCampiRN(String quadro){
		// Each code is prefix + six-digit row/column + the first-module suffix "00000001"; for
		// example, prefix "XN" makes complessivo "XN00100500000001".
		this.redditoRiferimentoAgevolazioni = quadro + "001001" + "00000001";
		this.creditiFondi = quadro + "001002" + "00000001";
		this.perditeCompensabili = quadro + "001003" + "00000001";
		this.redditoMinimoPartecipazione = quadro + "001004" + "00000001";
		this.complessivo = quadro + "001005" + "00000001";
		this.deduzioneAbitazione = quadro + "002001" + "00000001";
		this.oneriDeducibili = quadro + "003001" + "00000001";
		this.imponibile = quadro + "004001" + "00000001";
		this.impostaLorda = quadro + "005001" + "00000001";
		this.detrazioneConiuge = quadro + "006001" + "00000001";
		this.detrazioneFigli = quadro + "006002" + "00000001";
		this.ulterioreDetrazioneFigli = quadro + "006003" + "00000001";
		this.detrazioneAltriFamiliari = quadro + "006004" + "00000001";
		this.detrazioneDipendente = quadro + "007001" + "00000001";
		this.detrazionePensione = quadro + "007002" + "00000001";
		this.caselladetrazioneAssimilati = quadro + "007003" + "00000001";
		this.detrazioneAssimilati = quadro + "007004" + "00000001";
		this.totaleDetrazioni_FamLav = quadro + "008001" + "00000001";
		this.detrazioneRPsez5_tot = quadro + "012001" + "00000001";
		this.detrazioneRPsez5_residuo = quadro + "012002" + "00000001";
		this.detrazioneRPsez5_fruita = quadro + "012003" + "00000001";
		this.detrazioneRPsez1 = quadro + "013001" + "00000001";
		this.detrazioneRPsez3 = quadro + "014001" + "00000001";
		this.detrazioneRPsez3C_50 = quadro + "015001" + "00000001";
		this.detrazioneRPsez4 = quadro + "016001" + "00000001";
		this.detrazioneRPsez6 = quadro + "017001" + "00000001";
		this.detrazioneStartup_prec_3 = quadro + "018001" + "00000001";
		this.detrazioneStartup_prec_3_utilizzata = quadro + "018002" + "00000001";
		this.detrazioneStartup_prec_2 = quadro + "019001" + "00000001";
		this.detrazioneStartup_prec_2_utilizzata = quadro + "019002" + "00000001";
		this.detrazioneStartup_prec = quadro + "020001" + "00000001";
		this.detrazioneStartup_prec_utilizzata = quadro + "020002" + "00000001";
		this.detrazioneStartup = quadro + "021001" + "00000001";
		this.detrazioneStartup_utilizzata = quadro + "021002" + "00000001";
		this.totaleDetrazioni = quadro + "022001" + "00000001";
		this.detrazioniPatologie = quadro + "023001" + "00000001";
		this.creditoPrimaCasa = quadro + "024001" + "00000001";
		this.creditoOccupazione = quadro + "024002" + "00000001";
		this.creditoReintegro = quadro + "024003" + "00000001";
		this.creditoMediazioni = quadro + "024004" + "00000001";
		this.creditoNegoziazioni = quadro + "024005" + "00000001";
		this.totaleAltreDetrazioni = quadro + "025001" + "00000001";
		this.impostaNettaSospesa = quadro + "026001" + "00000001";
		this.impostaNetta = quadro + "026002" + "00000001";
		this.creditoAbruzzoAltriImmob = quadro + "027001" + "00000001";
		this.creditoAbruzzoAbPrinc = quadro + "028001" + "00000001";
		this.imposteFigurative = quadro + "029001" + "00000001";
		this.creditiEsteri = quadro + "029002" + "00000001";
		this.creditoCulturaRata = quadro + "030001" + "00000001";
		this.creditoCultura = quadro + "030002" + "00000001";
		this.creditoCulturaUtilizzato = quadro + "030003" + "00000001";
		this.creditoScuolaRata = quadro + "030004" + "00000001";
		this.creditoScuola = quadro + "030005" + "00000001";
		this.creditoScuolaUtilizzato = quadro + "030006" + "00000001";
		this.creditoVideosorveglianza = quadro + "030007" + "00000001";
		this.creditoVideosorveglianzaUtilizzato = quadro + "030008" + "00000001";
		this.creditiResiduidetrFigli = quadro + "031001" + "00000001";
		this.creditiResiduiIncapienti = quadro + "031002" + "00000001";
		this.creditiFondiOrdinari = quadro + "032001" + "00000001";
		this.altriCrediti = quadro + "032002" + "00000001";
		this.ritenuteSospese = quadro + "033001" + "00000001";
		this.altreRitenute = quadro + "033002" + "00000001";
		this.ritenuteArt5 = quadro + "033003" + "00000001";
		this.ritenuteTotali = quadro + "033004" + "00000001";
		this.differenza = quadro + "034001" + "00000001";
		this.creditiImpresa = quadro + "035001" + "00000001";
		this.eccedenza_IMU = quadro + "036001" + "00000001";
		this.eccedenza = quadro + "036002" + "00000001";
		this.eccedenzaF24 = quadro + "037001" + "00000001";
		this.accontiSospesi = quadro + "038001" + "00000001";
		this.accontiRecuperoImpSost = quadro + "038002" + "00000001";
		this.accontiCeduti = quadro + "038003" + "00000001";
		this.accontiMinimi = quadro + "038004" + "00000001";
		this.accontiRecupero = quadro + "038005" + "00000001";
		this.accontiVersati = quadro + "038006" + "00000001";
		this.rest_bonus_incapienti = quadro + "039001" + "00000001";
		this.rest_bonus_famiglie = quadro + "039002" + "00000001";
		this.rimborso_detr_figli = quadro + "041001" + "00000001";
		this.rimborso_detr_canoni = quadro + "041002" + "00000001";
		this.irpef730Trattenuto = quadro + "042001" + "00000001";
		this.irpef730F24 = quadro + "042002" + "00000001";
		this.irpef730Rimborsato = quadro + "042003" + "00000001";
		this.bonusSpettante = quadro + "043001" + "00000001";
		this.bonusFruibile = quadro + "043002" + "00000001";
		this.bonusDaRestituire = quadro + "043003" + "00000001";
		this.impostaDebitoRateizzata = quadro + "045001" + "00000001";
		this.impostaDebito = quadro + "045002" + "00000001";
		this.impostaCredito = quadro + "046001" + "00000001";
		this.creditoResiduo1 = quadro + "047001" + "00000001";
		this.creditoResiduo2 = quadro + "047002" + "00000001";
		this.creditoResiduo3 = quadro + "047003" + "00000001";
		this.creditoResiduo6 = quadro + "047006" + "00000001";
		this.creditoResiduo11 = quadro + "047011" + "00000001";
		this.creditoResiduo12 = quadro + "047012" + "00000001";
		this.creditoResiduo13 = quadro + "047013" + "00000001";
		this.creditoResiduo14 = quadro + "047014" + "00000001";
		this.creditoResiduo15 = quadro + "047015" + "00000001";
		this.creditoResiduo21 = quadro + "047021" + "00000001";
		this.creditoResiduo26 = quadro + "047026" + "00000001";
		this.creditoResiduo27 = quadro + "047027" + "00000001";
		this.creditoResiduo28 = quadro + "047028" + "00000001";
		this.creditoResiduo31 = quadro + "047031" + "00000001";
		this.creditoResiduo32 = quadro + "047032" + "00000001";
		this.creditoResiduo33 = quadro + "047033" + "00000001";
		this.creditoResiduo36 = quadro + "047036" + "00000001";
		this.creditoResiduo37 = quadro + "047037" + "00000001";
		this.AbPrincipaleSoggettaIMU = quadro + "050001" + "00000001";
		this.FondiariNonImponibili = quadro + "050002" + "00000001";
		this.FondiariNonImponibiliEstero = quadro + "050003" + "00000001";
		this.AccontoRicalcoloCasiParticolari = quadro + "061001" + "00000001";
		this.AccontoRicalcoloComplessivo = quadro + "061002" + "00000001";
		this.AccontoRicalcoloNetta = quadro + "061003" + "00000001";
		this.AccontoRicalcoloDifferenza = quadro + "061004" + "00000001";
		this.AccontoPrimaRata = quadro + "062001" + "00000001";
		this.AccontoSecondaRata = quadro + "062002" + "00000001";
	}

	public boolean accontiDaRideterminare() {
		// B182 equal to 7 rules out redetermination whatever RM03 holds, so it is tested first.
		if(documento.I("B182") == 7)	//situazione critica
			return false;	//"B182=7" e "somma RM03 con segno positivo" sono esclusivi fra loro

		// Only a strictly positive RM03 column 1 asks for redetermination; zero or negative
		// returns false.
		if(documento.L("RM03000100000001") > 0)	//riferimento alla colonna 1
			return true;
		return false;
	}


	public long calcolaComplessivo() {
		// Deducts the RS037016 amount from the lordo ACE. Example: lordo 10000 and RS 12000 give 0
		// for XN but -2000 for any other prefix, where the negative excess is kept.
		long calcolato = getComplessivoLordoAce() - documento.L("RS03701600000001");
		if(quadro.equals("XN") && calcolato < 0) //solo per N/ASS si ha eccedenza di ACE
			calcolato = 0;
		return calcolato;
	}


	/*
	 * Calcolo variabili globali
	 */
	public void impostaVariabiliGlobali(){

		// A single instance serves every abatement below; each calcImportoAbbattimento call uses
		// "RP", 90 and the code of one income type.
		DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(documento);

		/* Redditi diversi */
		long diversi =
				documento.L("RL00300200000001") /* Enti pubblici non economici nazionali */
				+ documento.L("RL01900100000001") /* Soc cooperative a mutualità prevalente */
				+ documento.L("RL02200200000001") /* Produttive agricole e artigiane */
				+ documento.L("RL03000100000001") /* Locazione breve RF01  */
				+ documento.L("RL03200100000001") /* Società partecipazione */
				;

		//		<rl00400201..>
		for(int indmod=1; indmod <= documento.dich.maxModuliDaQuadro("RL"); indmod++){
			// Adds RL004002 from every RL module, from 1 up to the highest module count, with the
			// module suffix built by Util.formNum(8, indmod).
			diversi+= documento.L("RL004002"+Util.formNum(8, indmod));
		}

		//		<RT087 colonna 1>
		//		<RT066 colonna 1>
		long partecipazioni =
				documento.L("RT08700100000001");

		// RT066 column 1 is summed over every RT module and added to the single-module RT087
		// amount.
		for(int indmod=1; indmod <= documento.dich.maxModuliDaQuadro("RT"); indmod++)
			partecipazioni+= documento.L("RT066001" + Util.formNum(8,indmod));


		/*                       redditi */

		redditi =
				/* terreni */
				getTotaleTerreni() +

				/* fabbricati */
				getTotaleFabbricati() +

				/* di lavoro dipendente e assimilati */
				documento.L("RC00500500000001") +

				/* pensioni */
				documento.L("RC00900100000001") +

				/* di lavoro autonomo (compreso regime forfettario) */
				documento.L("RD01800100000001") +

				/* redditi di impresa */
				documento.L("RF10100100000001") +

				/* i redditi soggetti a cedolare secca non sono compresi */

				/* redditi incrementali */
				documento.L("RG03600100000001") +

				/* Art 67 c. 1 */
				documento.L("RH01400100000001") +
				/* Art 67 c. 1-bis */
				documento.L("RH01800100000001") +

				/* RL */
				(Math.max(0,
						diversi -
						datiAgevolazioneCampione.calcImportoAbbattimento("RP", 90, TipologiaRedditiCampione.COD_DIVERSI, TipologiaRedditiCampione.values())
						)) +

						/* RM 01 */
						(Math.max(0,
								documento.L("RM01500100000001") -
								datiAgevolazioneCampione.calcImportoAbbattimento("RP", 90, TipologiaRedditiCampione.COD_QUADRORM, TipologiaRedditiCampione.values())
								)) +

								/* RT - Colonna 1*/
								(Math.max(0,
										partecipazioni -
										datiAgevolazioneCampione.calcImportoAbbattimento("RP", 90, TipologiaRedditiCampione.COD_QUADRORT, TipologiaRedditiCampione.values())
										)) -

										datiAgevolazioneCampione.calcImportoAbbattimento("RP", 90, TipologiaRedditiCampione.COD_QUADRORE, TipologiaRedditiCampione.values()) -
										/* il quadro RH */
										datiAgevolazioneCampione.calcImportoAbbattimento("RP", 90, TipologiaRedditiCampione.COD_QUADRORH, TipologiaRedditiCampione.values())

										;

										// redditi is now terreni, fabbricati and the RC, RD, RF,
										// RG and RH amounts, plus RL, RM015 and RT each reduced by
										// their own abatement and floored at zero. The RE and RH
										// abatements are subtracted with no floor, so they can
										// also lower the other income. The redetermined RM income
										// is added on top, and it is non-zero only for XN.
										redditi += redditiRideterminati();

										//REDDITI CON SEGNO
										String codici[]= {
												"RE02500100000001","RH01700100000001"
										};
										// RE025 and RH017 may be signed: a gain goes to redditi
										// and a loss goes to perdite, so the two stay separate
										// totals.
										for(int i=0; i<codici.length; i++){
											if(documento.L(codici[i]) > 0){
												redditi += documento.L(codici[i]);
											}else{
												// A zero amount also lands here and adds nothing.
												perdite+= Math.abs(documento.L(codici[i]));
											}
										}


										// Net income, used only for the LSU threshold test that
										// follows.
										long calcolato = redditi - perdite;

										// The flag starts true and is cleared only when the net
										// income, excluding the RC005004 and RB010018 amounts, is
										// at most 9296. Example: net 12000, RC005004 3000, RB 0
										// gives 9000 <= 9296, so it becomes false.
										LSUconcorre = true;	//posso avere perdite di LKM che vengono conteggiate pari al reddito LSU
										if(calcolato - documento.L("RC00500400000001")      /* Linee SU             */
												- documento.L("RB01001800000001")        /* finanziamento studio */
												<= 9296)
											LSUconcorre = false;
										// Any loss forces the flag back to true, overriding the
										// threshold test above.
										if(perdite > 0)	//LSU concorre comunque se si hanno perdite (sia sul singolo campo, sia sul totale)
											LSUconcorre = true;
	}


	private long redditiRideterminati() {
		// Only the XN prefix has redetermined RM income; every other prefix contributes 0.
		if(!quadro.equals("XN"))
			return 0;
		// RM030 column 1 minus column 3, floored at zero: 5000 - 2000 gives 3000, while 1000 -
		// 2000 gives 0.
		return Math.max(0, documento.L("RM03000100000001") - documento.L("RM03000300000001"));
	}


	public long getDifferenza(boolean assistenza) {
		// Defaults to this prefix's net tax code.
		String imposta_netta = impostaNetta;

		// fuori assistenza per XN si usa l'imposta netta ricalcolata per gli acconti, letta dal quadro RN
		if(quadro.equals("XN") && !assistenza)
			imposta_netta = "RN"+AccontoRicalcoloNetta.substring(2);

		// Net tax minus suspended tax, minus the credits and withholdings. ritenuteArt5 is
		// subtracted inside the bracket, so its amount is added back to the result, while
		// ritenuteTotali lowers it.
		return
				(+ documento.L(imposta_netta)

						- documento.L(impostaNettaSospesa)
						)
						-
						(+ documento.L(creditoAbruzzoAltriImmob)
								+ documento.L(creditoAbruzzoAbPrinc)
								+ documento.L(creditiEsteri)
								+ documento.L(creditoCulturaUtilizzato)
								+ documento.L(creditoScuolaUtilizzato)
								+ documento.L(creditoVideosorveglianzaUtilizzato)
								+ documento.L(creditiResiduiIncapienti)
								+ documento.L(creditiFondiOrdinari)
								+ documento.L(altriCrediti)

								- documento.L(ritenuteArt5)
								+ documento.L(ritenuteTotali)
								);

	}




	/**
	 * Reflects the last run of impostaVariabiliGlobali.
	 */
	public boolean getLSUconcorre() {
		return LSUconcorre;
	}


	/**
	 * The same net value used in the LSU test, before the RC005004 and minimum-income adjustments
	 * of getComplessivoLordoAce.
	 */
	public long getSommaRedditi() {
		return redditi - perdite;
	}


	/**
	 * @return true se e' non valido il caso di residente senza detrazioni del quadro RP
	 */
	public boolean noResidenteSenzaDetrazioni() {
		// True only when B163 is present and B167 is absent; every other combination returns
		// false.
		if(documento.esisteCampo("B163") && ! documento.esisteCampo("B167"))
			return true;
		return false;
	}


	public long getRedditi() {
		return redditi;
	}
	public long getPerdite() {
		return perdite;
	}


	public long getComplessivoLordoAce() {

		// By default the RC005004 amount stays in the total.
		long complessivoLordoAce = redditi - perdite;

		// When LSU does not count, its RC005004 amount is taken out of the net income.
		if(!getLSUconcorre())
			complessivoLordoAce = redditi - perdite - documento.L("RC00500400000001"); /* Linee SU*/

		/* PN */
		if(documento.L(redditoMinimoPartecipazione) > 0)
			complessivoLordoAce = Math.max(complessivoLordoAce, documento.L(redditoMinimoPartecipazione));

		// A positive redditoMinimoPartecipazione acts as a floor. Example: a net of 5000 with a
		// minimum of 8000 returns 8000; a zero or negative minimum is ignored.
		return complessivoLordoAce;
	}


	public long getTotaleTerreni() {

		// A new abatement helper is built on each call, because this method is also public on its
		// own.
		DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(documento);

		/* terreni */
		long dominicali = Math.max(0, (documento.L("RA02301100000001") /* dominicali */
				- datiAgevolazioneCampione.calcImportoAbbattimento("RP", 90, TipologiaRedditiCampione.COD_DOMINICALI, TipologiaRedditiCampione.values())));

		// Dominical and agrarian incomes are floored at zero separately, so an abatement larger
		// than one of them cannot reduce the other.
		long agrari = Math.max(0, (documento.L("RA02301200000001") /* agrari e servizi connessi */
				- datiAgevolazioneCampione.calcImportoAbbattimento("RP", 90, TipologiaRedditiCampione.COD_AGRARI, TipologiaRedditiCampione.values())));

		// The sum of the two floored parts, so it is never negative.
		return dominicali + agrari;
	}


	public long getTotaleFabbricati() {
		DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(documento);

		// RB010013 and RB010018 are reduced by the buildings abatement and floored at zero.
		// RB010018 is also subtracted in the LSU threshold test.
		return Math.max(0,
				(
						documento.L("RB01001300000001")	//rendita bene locato
						+ documento.L("RB01001800000001")	//rendita studio trasformato
						- datiAgevolazioneCampione.calcImportoAbbattimento("RP", 90, TipologiaRedditiCampione.COD_FABBRICATI, TipologiaRedditiCampione.values())
				)
				);
	}


	public long getTotaleFabbricatiCedolare() {
		// Sums the RB010014, RB010015 and RL010006 amounts with no abatement; this total is not
		// part of redditi.
		return documento.L("RB01001400000001")
				+ documento.L("RB01001500000001")
				+ documento.L("RL01000600000001")
				;
	}


}
