/*
 * Computes income-tax totals for one return document, built from the values of many fixed field
 * codes. The two-argument constructor first builds the codes of a summary section from a
 * two-letter prefix, then impostaVariabiliGlobali sums incomes and losses, sets the LSU flag and
 * keeps the abatements obtained from DatiAgevolazioneCampione_PF. calcolaComplessivo,
 * getComplessivoLordoAce, getSommaRedditi and getDifferenza start from that stored state. The
 * reduction for the sample incomes is a chain: getTotaleRedditiCampioneNetto feeds
 * getPercentualeRiduzioneImpostaCampione, then getRiduzioneImpostaNetta, then
 * getAiutoRiduzioneImpostaCampione. getPerc separately returns 0.50 or 0.40 from flags and
 * activity codes.
 */
package it.zallavo.entrate.sco.modRPF2021.dati;

import it.zallavo.entrate.sco.calcolo2020.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.enums2025.RedditiCampione;
import it.zallavo.entrate.sco.modRPF2021.costanti.Costanti;
import it.zallavo.entrate.sco.modRedditi2021.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiComuniIrpef implements Costanti {
	/**
	 * Document every amount is read from; both constructors store it and nothing here reassigns
	 * it.
	 */
	ContenutoDocumento documento;
	/**
	 * Two-letter prefix of the summary section; the one-argument constructor leaves it null, while
	 * calcolaComplessivo, getDifferenza and redditiRideterminati call quadro.equals on it.
	 */
	String quadro;
	/**
	 * Running sum of the absolute values of the non-positive entries among RE02500100000001 and
	 * RH01700100000001, added in impostaVariabiliGlobali; it is not reset there, so each further
	 * call adds the same losses again.
	 */
	public long perdite = 0;
	/**
	 * Gross income total, assigned rather than accumulated by impostaVariabiliGlobali, then
	 * increased by the re-determined income and the positive RE and RH entries.
	 */
	public long redditi = 0;
	long totaleAbbattimento;
	long totaleAgevolabile;
	long importoAgevAltriRedditiConDetr;
	/**
	 * Abatements for sections RD to RH, filled by impostaVariabiliGlobali and subtracted from the
	 * RP091 numerator in getAiutoRiduzioneImpostaCampione; they stay 0 until that method runs.
	 */
	long importoAbbattimentoQuadroRD;
	long importoAbbattimentoQuadroRE;
	long importoAbbattimentoQuadroRF;
	long importoAbbattimentoQuadroRG;
	long importoAbbattimentoQuadroRH;
	
	
	/**
	 * Se false, il reddito LSU (RC00500400) viene escluso dal reddito complessivo:
	 * accade quando i redditi, al netto di RC00500400 e RB01001800, non superano 9296
	 * e non ci sono perdite.
	 */
	private boolean LSUconcorre;

	/**************************************************************************************************
	 * 
	 * Codici dei campi del quadro di liquidazione, costruiti a partire dal quadro indicato
	 * 
	 **************************************************************************************************/
	public String  	redditoRiferimentoAgevolazioni,
		creditiFondi,
		perditeCompensabili,
		redditoMinimoPartecipazione,
		complessivo,
		deduzioneAbitazione,
		oneriDeducibili,
		imponibile,
		impostaLorda,
		detrazioneConiuge,
		detrazioneFigli,
		ulterioreDetrazioneFigli,
		detrazioneAltriFamiliari,
		detrazioneDipendente,
		detrazionePensione,
		caselladetrazioneAssimilati,
		detrazioneAssimilati,
		ulterioreDetrazione,
		totaleDetrazioni_FamLav,
		detrazioneRPsez5_tot,
		detrazioneRPsez5_residuo,
		detrazioneRPsez5_fruita,
		detrazioneRPsez1,
		detrazioneRPsez3,
		detrazioneRPsez3C_50,
		detrazioneForzeArmate,
		detrazioneRPsez4,
		detrazioneRPsez6,
		detrazioneStartup_prec_3,
		detrazioneStartup_prec_3_utilizzata,
		detrazioneStartup_prec_2,
		detrazioneStartup_prec_2_utilizzata,
		detrazioneStartup_prec,
		detrazioneStartup_prec_utilizzata,
		detrazioneStartup,
		detrazioneStartup_utilizzata,
		totaleDetrazioni,
		detrazioniPatologie,
		creditoPrimaCasa,
		creditoOccupazione,
		creditoReintegro,
		creditoMediazioni,
		creditoNegoziazioni,
		totaleAltreDetrazioni,
		impostaNetta,
		creditoAbruzzoAltriImmob,
		creditoAbruzzoAbPrinc,
		imposteFigurative,
		creditiEsteri,
		creditoCulturaRata,
		creditoCultura,
		creditoCulturaUtilizzato,
		creditoScuola,
		creditoScuolaUtilizzato,
		creditoVideosorveglianza,
		creditoVideosorveglianzaUtilizzato,
		creditiResiduidetrFigli,
		creditiResiduiIncapienti,
		creditiFondiOrdinari,
		altriCrediti,
		creditoSportRata,
		creditoSport,
		creditoSportUtilizzato,
		creditoBonificaRata,
		creditoBonifica,
		creditoBonificaUtilizzato,
		creditoMonopattiniUtilizzato, 
		creditoAlloggiSocialiUtilizzato,
		ritenuteSospese,
		altreRitenute,
		ritenuteArt5,
		ritenuteTotali,
		differenza,
		creditiImpresa,
		eccedenza_IMU,
		eccedenza ,
		eccedenzaF24 ,
		accontiSospesi,
		accontiRecuperoImpSost,
		accontiCeduti ,
		accontiMinimi,
		accontiRecupero,
		accontiVersati,
		rest_bonus_incapienti,
		rest_bonus_famiglie,
		rimborso_detr_figli,
		rimborso_detr_canoni,
		restituzione_bonus_vacanze,
		irpef730Trattenuto,
		irpef730Rimborsato,
		bonusSpettante,
		bonusFruibile,
		bonusDaRestituire,
		trattamentoIntegrativoSpettante, 
		trattamentoIntegrativoFruibile, 
		trattamentoIntegrativoDaRestituire, 
		impostaDebitoRateizzata,
		impostaDebito,
		impostaCredito,
		creditoResiduo1,
		creditoResiduo2,
		creditoResiduo3,
		creditoResiduo6,
		creditoResiduo11,
		creditoResiduo12,
		creditoResiduo13,
		creditoResiduo14,
		creditoResiduo15,
		creditoResiduo21,
		creditoResiduo26,
		creditoResiduo27,
		creditoResiduo28,
		creditoResiduo31,
		creditoResiduo32,
		creditoResiduo33,
		creditoResiduo36,
		creditoResiduo37,
		creditoResiduo38,
		creditoResiduo39,
		creditoResiduo40,
		creditoResiduo41,
		creditoResiduo42,
		creditoResiduo43,
		AbPrincipaleSoggettaIMU,
		FondiariNonImponibili,
		FondiariNonImponibiliEstero,
		AccontoRicalcoloCasiParticolari,
		AccontoPrimaRata,		
		AccontoSecondaRata,
		AccontoRicalcoloComplessivo,
		AccontoRicalcoloNetta,
		AccontoRicalcoloDifferenza;

	/**
	 * Quota della riduzione d'imposta del campione riferita ai redditi RP091 col. 1 e 3,
	 * al netto degli abbattimenti dei quadri RD, RE, RF, RG e RH.
	 * 
	 * @return long riduzione arrotondata, mai negativa
	 */
	public long getAiutoRiduzioneImpostaCampione() {
		// The full reduction on the theoretical net tax is scaled by the share of RP091 col. 1 and
		// col. 3, less the five stored abatements, within the net sample total. Example: net tax
		// 4000 and percentage 0.25 give 1000; a numerator of 6000 over a net total of 20000 gives
		// 1000 × 0.3 = 300. getTotaleRedditiCampioneNetto is computed here and again inside
		// getRiduzioneImpostaNetta.
		double riduzione =
			(getRiduzioneImpostaNetta(getImpostaNettaTeorica()) *
				(documento.D("RP09100100000001")+documento.D("RP09100300000001")-importoAbbattimentoQuadroRE-importoAbbattimentoQuadroRH-importoAbbattimentoQuadroRF-importoAbbattimentoQuadroRG-importoAbbattimentoQuadroRD)
					/getTotaleRedditiCampioneNetto());
			
			// Abatements larger than RP091 col. 1 plus col. 3 would make the share negative; the
			// result is floored here, then Math.round rounds it half up to a long.
			if (riduzione<0) riduzione=0;
		return Math.round(riduzione);
	}
	
	/**
	 * Stores only the document: quadro, every field code and the abatement fields stay unset, and
	 * redditi and perdite stay 0 until impostaVariabiliGlobali is called.
	 */
	public DatiComuniIrpef(ContenutoDocumento documento) {
		this.documento = documento;
	}

	/**
	 * The codes must exist before impostaVariabiliGlobali runs; the totals are then computed and
	 * stored at construction, so the getters return those stored values.
	 */
	public DatiComuniIrpef(ContenutoDocumento documento, String quadro2) {
		this.documento = documento;
		this.quadro=quadro2;
		impostaCampiRN(quadro2);	
		impostaVariabiliGlobali();
	}

	/**
	 * Every code is the prefix, a six-digit part and the suffix 00000001; for prefix RN,
	 * complessivo becomes RN00100500000001, the code getPercentualeRiduzioneImpostaCampione reads
	 * directly. No code depends on another, so the order of the assignments does not matter.
	 */
	private void impostaCampiRN(String quadro2) {
		redditoRiferimentoAgevolazioni = quadro2 + "001001" + "00000001";
		creditiFondi = quadro2 + "001002" + "00000001";
		perditeCompensabili = quadro2 + "001003" + "00000001"; 
		redditoMinimoPartecipazione = quadro2 + "001004" + "00000001";
		complessivo = quadro2 + "001005" + "00000001";
		deduzioneAbitazione = quadro2 + "002001" + "00000001";
		oneriDeducibili = quadro2 + "003001" + "00000001";
		imponibile = quadro2 + "004001" + "00000001";
		impostaLorda = quadro2 + "005001" + "00000001";
		detrazioneConiuge = quadro2 + "006001" + "00000001";
		detrazioneFigli = quadro2 + "006002" + "00000001";
		ulterioreDetrazioneFigli = quadro2 + "006003" + "00000001";
		detrazioneAltriFamiliari = quadro2 + "006004" + "00000001";
		detrazioneDipendente = quadro2 + "007001" + "00000001";
		detrazionePensione = quadro2 + "007002" + "00000001";
		caselladetrazioneAssimilati = quadro2 + "007003" + "00000001";
		detrazioneAssimilati = quadro2 + "007004" + "00000001";
		ulterioreDetrazione = quadro2 + "007005" + "00000001";
		totaleDetrazioni_FamLav = quadro2 + "008001" + "00000001";
		detrazioneRPsez5_tot = quadro2 + "012001" + "00000001";
		detrazioneRPsez5_residuo = quadro2 + "012002" + "00000001";
		detrazioneRPsez5_fruita = quadro2 + "012003" + "00000001";
		detrazioneRPsez1 = quadro2 + "013001" + "00000001";
		detrazioneRPsez3 = quadro2 + "014001" + "00000001";
		detrazioneRPsez3C_50 = quadro2 + "015001" + "00000001";
		detrazioneRPsez4 = quadro2 + "016001" + "00000001";
		detrazioneForzeArmate = quadro2 + "017001" + "00000001";
		detrazioneRPsez6 = quadro2 + "017002" + "00000001";
		detrazioneStartup_prec_3 = quadro2 + "018001" + "00000001";
		detrazioneStartup_prec_3_utilizzata = quadro2 + "018002" + "00000001";
		detrazioneStartup_prec_2 = quadro2 + "019001" + "00000001";
		detrazioneStartup_prec_2_utilizzata = quadro2 + "019002" + "00000001";
		detrazioneStartup_prec = quadro2 + "020001" + "00000001";
		detrazioneStartup_prec_utilizzata = quadro2 + "020002" + "00000001";
		detrazioneStartup = quadro2 + "021001" + "00000001";
		detrazioneStartup_utilizzata = quadro2 + "021002" + "00000001";
		totaleDetrazioni = quadro2 + "022001" + "00000001";
		detrazioniPatologie = quadro2 + "023001" + "00000001";
		creditoPrimaCasa = quadro2 + "024001" + "00000001";
		creditoOccupazione= quadro2 + "024002" + "00000001";
		creditoReintegro = quadro2 + "024003" + "00000001";
		creditoMediazioni= quadro2 + "024004" + "00000001";
		creditoNegoziazioni= quadro2 + "024005" + "00000001";
		totaleAltreDetrazioni = quadro2 + "025001" + "00000001";
		impostaNetta = quadro2 + "026001" + "00000001";
		creditoAbruzzoAltriImmob = quadro2 + "027001" + "00000001";
		creditoAbruzzoAbPrinc = quadro2 + "028001" + "00000001";
		imposteFigurative = quadro2 + "029001" + "00000001";
		creditiEsteri = quadro2 + "029002" + "00000001";
		creditoCulturaRata = quadro2 + "030001" + "00000001";
		creditoCultura = quadro2 + "030002" + "00000001";
		creditoCulturaUtilizzato = quadro2 + "030003" + "00000001";
		creditoScuola = quadro2 + "030005" + "00000001";
		creditoScuolaUtilizzato = quadro2 + "030006" + "00000001";
		creditoVideosorveglianza = quadro2 + "030007" + "00000001";
		creditoVideosorveglianzaUtilizzato = quadro2 + "030008" + "00000001";
		creditiResiduidetrFigli = quadro2 + "031001" + "00000001";
		creditiResiduiIncapienti = quadro2 + "031002" + "00000001";
		creditiFondiOrdinari=quadro2 + "032001" + "00000001";
		altriCrediti=quadro2 + "032002" + "00000001";
		creditoSportRata = quadro2 + "032003" + "00000001";
		creditoSport = quadro2 + "032004" + "00000001";
		creditoSportUtilizzato = quadro2 + "032005" + "00000001";
		creditoBonificaRata = quadro2 + "032006" + "00000001";
		creditoBonifica = quadro2 + "032007" + "00000001";
		creditoBonificaUtilizzato= quadro2 + "032008" + "00000001";
		creditoMonopattiniUtilizzato= quadro2 + "032009" + "00000001";
		creditoAlloggiSocialiUtilizzato= quadro2 + "032010" + "00000001";
		ritenuteSospese = quadro2 + "033001" + "00000001";
		altreRitenute = quadro2 + "033002" + "00000001";
		ritenuteArt5 = quadro2 + "033003" + "00000001";
		ritenuteTotali = quadro2 + "033004" + "00000001";
		differenza = quadro2 + "034001" + "00000001";
		creditiImpresa = quadro2 + "035001" + "00000001";
		eccedenza_IMU = quadro2 + "036001" + "00000001";
		eccedenza = quadro2 + "036002" + "00000001";
		accontiSospesi = quadro2 + "038001" + "00000001";
		accontiRecuperoImpSost = quadro2 + "038002" + "00000001";
		accontiCeduti = quadro2 + "038003" + "00000001";
		accontiMinimi = quadro2 + "038004" + "00000001";
		accontiRecupero = quadro2 + "038005" + "00000001";
		accontiVersati = quadro2 + "038006" + "00000001";
		eccedenzaF24 = quadro2 + "037001" + "00000001";
		rest_bonus_incapienti = quadro2 + "039001" + "00000001";
		rest_bonus_famiglie = quadro2 + "039002" + "00000001";
		rimborso_detr_figli = quadro2 + "041001" + "00000001";
		rimborso_detr_canoni = quadro2 + "041002" + "00000001";
		restituzione_bonus_vacanze = quadro2 + "041003" + "00000001";
		irpef730Trattenuto = quadro2 + "042001" + "00000001";
		irpef730Rimborsato = quadro2 + "042002" + "00000001";
		bonusSpettante = quadro2 + "043001" + "00000001";
		bonusFruibile = quadro2 + "043002" + "00000001";
		bonusDaRestituire = quadro2 + "043003" + "00000001";
		trattamentoIntegrativoSpettante = quadro2 + "043004" + "00000001";
		trattamentoIntegrativoFruibile = quadro2 + "043005" + "00000001";
		trattamentoIntegrativoDaRestituire = quadro2 + "043006" + "00000001";
		impostaDebitoRateizzata = quadro2 + "045001" + "00000001";
		impostaDebito = quadro2 + "045002" + "00000001";
		impostaCredito = quadro2 + "046001" + "00000001";
		creditoResiduo1 = quadro2 + "047001" + "00000001";
		creditoResiduo2 = quadro2 + "047002" + "00000001";
		creditoResiduo3 = quadro2 + "047003" + "00000001";
		creditoResiduo6 = quadro2 + "047006" + "00000001";
		creditoResiduo11 = quadro2 + "047011" + "00000001";
		creditoResiduo12 = quadro2 + "047012" + "00000001";
		creditoResiduo13 = quadro2 + "047013" + "00000001";
		creditoResiduo14 = quadro2 + "047014" + "00000001";
		creditoResiduo15 = quadro2 + "047015" + "00000001";
		creditoResiduo21 = quadro2 + "047021" + "00000001";
		creditoResiduo26 = quadro2 + "047026" + "00000001";
		creditoResiduo27 = quadro2 + "047027" + "00000001";
		creditoResiduo28 = quadro2 + "047028" + "00000001";
		creditoResiduo31 = quadro2 + "047031" + "00000001";
		creditoResiduo32 = quadro2 + "047032" + "00000001";
		creditoResiduo33 = quadro2 + "047033" + "00000001";
		creditoResiduo36 = quadro2 + "047036" + "00000001";
		creditoResiduo37 = quadro2 + "047037" + "00000001";
		creditoResiduo38 = quadro2 + "047038" + "00000001";
		creditoResiduo39 = quadro2 + "047039" + "00000001";
		creditoResiduo40 = quadro2 + "047040" + "00000001";
		creditoResiduo41 = quadro2 + "047041" + "00000001";
		creditoResiduo42 = quadro2 + "047042" + "00000001";
		creditoResiduo43 = quadro2 + "047043" + "00000001";
		AbPrincipaleSoggettaIMU= quadro2 + "050001" + "00000001";
		FondiariNonImponibili = quadro2 + "050002" + "00000001";
		FondiariNonImponibiliEstero = quadro2 + "050003" + "00000001";
		AccontoRicalcoloCasiParticolari = quadro2 + "061001" + "00000001";
		AccontoRicalcoloComplessivo = quadro2 + "061002" + "00000001";
		AccontoRicalcoloNetta = quadro2 + "061003" + "00000001";
		AccontoRicalcoloDifferenza = quadro2 + "061004" + "00000001";
		AccontoPrimaRata = quadro2 + "062001" + "00000001";
		AccontoSecondaRata = quadro2 + "062002" + "00000001";
	}
	
	/**
	 * Calcola il reddito complessivo
	 * 
	 * @return reddito complessivo lordo ACE meno RS03701600; per il quadro XN mai negativo
	 */
	public long calcolaComplessivo()
	{
		// Starts from getComplessivoLordoAce, which already applies the LSU exclusion and the
		// redditoMinimoPartecipazione floor, and removes RS03701600000001.
		long calcolato = getComplessivoLordoAce() - documento.L("RS03701600000001");
		
		// Example: lordo 1000 and RS03701600000001 at 1500 give -500; for XN it becomes 0, for any
		// other prefix -500 is returned.
		if (quadro.equals("XN") && calcolato<0) {calcolato=0;}
		
		return calcolato;
	}
	
	/**
	 * inizializzo una serie di variabili globali
	 *
	 */
	public void impostaVariabiliGlobali() {
		// One helper instance serves every abatement in this method; getTotaleTerreni and
		// getTotaleFabbricati, called below, each create their own.
		DatiAgevolazioneCampione_PF datiAgevolazioneCampione = new DatiAgevolazioneCampione_PF(documento);
		importoAbbattimentoQuadroRD=datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORD);
		importoAbbattimentoQuadroRE=datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORE);
		importoAbbattimentoQuadroRF=datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORF);
		importoAbbattimentoQuadroRG=datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORG);
		importoAbbattimentoQuadroRH=datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORH);
		

		// Fixed rows of section RL, plus, in the loop, row RL004 col. 2 of each module from 1 to
		// the module count of RL; with no modules the loop adds nothing.
		long diversi = documento.L("RL00300200000001") + documento.L("RL01900100000001") +
		documento.L("RL02200200000001") + documento.L("RL03000100000001") + documento.L("RL03200100000001");

		for(int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro("RL"); indmod++)
		{	diversi = diversi + documento.L("RL004002" + Util.formNum(8,indmod)); }

		// RT087 col. 1 plus RT066 col. 1 of every RT module, abated as one group below.
		long plusvalenze = documento.L("RT08700100000001");
		for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro("RT"); indmod++){
			plusvalenze = plusvalenze + documento.L("RT066001" + Util.formNum(8,indmod));
		}

		// Each abated group (RC9, the RL total, RM15, RT) is floored at 0 on its own, so a large
		// abatement on one group cannot reduce another; RA and RB are floored inside their
		// getters. The RE and RH abatements are then subtracted with no floor.
		redditi = 	
				getTotaleTerreni()+																		//quadro RA
				getTotaleFabbricati() + 																//quadro RB
				documento.L("RC00500500000001")+							//RC5
				Math.max(0, 
					documento.L("RC00900100000001")-						//RC9
						datiAgevolazioneCampione.calcImportoAbbattimentoRedditiAssimilatiLavDip() -
						datiAgevolazioneCampione.calcImportoAbbattimentoAssegnoConiuge())+
				documento.L("RD01800100000001") + 														// RD18
				documento.L("RF10100100000001") + 														// RF101
				documento.L("RG03600100000001") + 														//RG36
				documento.L("RH01400100000001") +														//RH14
				documento.L("RH01800100000001") + 													//RH18
				Math.max(0, 
					diversi-
						datiAgevolazioneCampione.calcImportoAbbattimentoRedditiDiversi()-
						datiAgevolazioneCampione.calcImportoAbbattimentoAltriRedditiDiversiConDetr())+
				Math.max(0, documento.L("RM01500100000001")	-
					datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORM)  
				) + 																					//righi RM15
				Math.max(0, plusvalenze-
					datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORT)		//rigo RT87 + RT66
				) -
				datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORE) -
				datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORH);
	
		// Adds the non-negative RM030 result, which is nonzero only for prefix XN.
		redditi += redditiRideterminati();
		
		//importi positivi tra i redditi, negativi tra le perdite
		String[] codici = { "RE02500100000001","RH01700100000001" };
		// Each code counts once: a positive value goes to redditi, while zero or negative goes to
		// perdite as its absolute value, so -800 adds 800 to perdite.
		int i = 0;
		while (i < codici.length) {
			if (documento.L(codici[i]) > 0) {
				redditi += documento.L(codici[i]);
			} else
				perdite += Math.abs(documento.L(codici[i]));
			i++;
		}
		// Example: redditi 12000, perdite 0, RC00500400000001 at 3000 and RB01001800000001 at 0
		// leave 9000, which is not above 9296, so LSUconcorre becomes false.
		long calcolato = redditi - perdite;		
		LSUconcorre = true;
		if ((calcolato - documento.L("RC00500400000001") - documento.L("RB01001800000001")) <= 9296)
			LSUconcorre = false;
		
		// Any loss overrides the threshold test and keeps the LSU income included.
		if (perdite>0)
			LSUconcorre = true;
	}
	
	/**
	 * Reddito rideterminato (RM030 col. 1 meno col. 3), considerato solo per il quadro XN.
	 *
	 * @return long totale reddito rideterminato, mai negativo
	 */
	private long redditiRideterminati() {
		
		// For any other prefix the result is 0, so redditi ignores RM030.
		if (!quadro.equals("XN"))
			return 0;
		
		// Col. 3 above col. 1 gives 0, not a negative amount.
		return Math.max(0, documento.L("RM03000100000001")-documento.L("RM03000300000001"));
	}
	
	/**
	 * Net tax minus a bracketed sum of credits; inside the brackets ritenuteArt5 is subtracted and
	 * ritenuteTotali added, so ritenuteArt5 raises the result and ritenuteTotali lowers it.
	 */
	public long getDifferenza(boolean assistenza){
		// Defaults to the prefix's own net-tax code; in the XN case below, substring(2) keeps the
		// part after the prefix, so XN06100300000001 becomes RN06100300000001.
		String imposta_netta=impostaNetta;
		
		//per il quadro XN senza assistenza si usa l'imposta netta ricalcolata del quadro RN
		if(quadro.equals("XN")&&!assistenza) imposta_netta="RN"+AccontoRicalcoloNetta.substring(2);
		
		return documento.L(imposta_netta) -
				(documento.L(creditoAbruzzoAltriImmob) + 	
					documento.L(creditoAbruzzoAbPrinc)	+																	
					documento.L(creditiEsteri)+																						
					documento.L(creditoCulturaUtilizzato)+			
					documento.L(creditoScuolaUtilizzato)+
					documento.L(creditoVideosorveglianzaUtilizzato)+
					documento.L(creditoSportUtilizzato)+
					documento.L(creditoBonificaUtilizzato)+
					documento.L(creditoMonopattiniUtilizzato)+
					documento.L(creditoAlloggiSocialiUtilizzato)+
					documento.L(creditiResiduiIncapienti)+
					documento.L(creditiFondiOrdinari)+
					documento.L(altriCrediti)-
					documento.L(ritenuteArt5)+
					documento.L(ritenuteTotali));
	}
		
	/**
	 * Set only by impostaVariabiliGlobali; before that call the field holds its default false.
	 */
	public boolean getLSUconcorre() {
		return LSUconcorre;
	}
		
	/**
	 * Same figure the threshold test in impostaVariabiliGlobali starts from; unlike
	 * getComplessivoLordoAce it never removes the LSU income or applies the minimum.
	 */
	public long getSommaRedditi(){
		return redditi-perdite;
	}

	public long getRedditi(){
		return redditi;
	}

	public long getPerdite(){
		return perdite;
	}


	/**
	 * Example continuing the threshold case: redditi 12000 with RC00500400000001 at 3000 and LSU
	 * excluded gives 9000; with redditoMinimoPartecipazione at 10000 the result rises to 10000.
	 */
	public long getComplessivoLordoAce() {
		long complessivoLordoAce = redditi - perdite;
			
		// LSUconcorre defaults to false, so if impostaVariabiliGlobali has not run the LSU amount
		// is removed.
		if(!getLSUconcorre())
	 		complessivoLordoAce = redditi - perdite-documento.L("RC00500400000001");
		
		//non inferiore al reddito minimo da partecipazione
		if(documento.L(redditoMinimoPartecipazione)>0)
			complessivoLordoAce=Math.max(complessivoLordoAce, documento.L(redditoMinimoPartecipazione));
		
		return complessivoLordoAce;
	}
	
	/**
	 * @return true se esiste il campo B163 ma non il campo B167
	 */
	public boolean noResidenteSenzaDetrazioni(){
		// Both checks test presence only; the values of B163 and B167 are not read.
		if ((documento.esisteCampo("B163")) && !(documento.esisteCampo("B167"))) 
			return true;
		return false;
	}
		
	/**
	 * Gli acconti non si ricalcolano se B182 vale 7; altrimenti si ricalcolano
	 * quando RM03000100 è positivo.
	 *
	 * @return true se acconti da ricalcolare
	 */
	public boolean accontiDaRideterminare(){
		// B182 equal to 7 wins over any RM030 amount; otherwise only a positive RM03000100000001
		// asks for recalculation, and zero or a negative value does not.
		if(documento.I("B182")==7) return false;	
		else if(documento.L("RM03000100000001")>0) return true;
		else return false;
	}
	

	/**
	 * calcolo il totale di tutti i terreni
	 * @return long totale terreni del quadro RA
	 */
	public long getTotaleTerreni() {
		// Each abatement is subtracted from its own column and floored at 0, so dominicali 500
		// with abatement 700 give 0, not -200, and cannot reduce agrari.
		long dominicali = Math.max(0, documento.L("RA02301100000001") -
				new DatiAgevolazioneCampione_PF(documento).calcImportoAbbattimento(TipologiaRedditiCampione.COD_DOMINICALI));
		long agrari = Math.max(0, documento.L("RA02301200000001") -
				new DatiAgevolazioneCampione_PF(documento).calcImportoAbbattimento(TipologiaRedditiCampione.COD_AGRARI));
		return dominicali + agrari;
	}

	/**
	 * calcolo il totale di tutti i fabbricati
	 * @return long totale fabbricati del quadro RB
	 */

	public long getTotaleFabbricati() {

		// The abatement is capped at RB01001300000001, so it never reduces RB01001800000001: RB013
		// at 5000, RB018 at 2000 and abatement 7000 give 5000 + 2000 - 5000 = 2000.
		return Math.max(0, documento.L("RB01001300000001") + 
				documento.L("RB01001800000001")-
					Math.min(documento.L("RB01001300000001"),
							new DatiAgevolazioneCampione_PF(documento).calcImportoAbbattimento(TipologiaRedditiCampione.COD_FABBRICATI)));
	}

	public long getTotaleFabbricatiCedolare() {

		// Plain sum of the three fields, with no abatement and no floor.
		return documento.L("RB01001400000001")+ documento.L("RB01001500000001")+documento.L("RL01000600000001");
	}
	

	
	/**
	 * calcolo la % da applicare al reddito di impresa. 
	 * 
	 * @return double percentuale con cui si abbattono i redditi di impresa
	 */
	public double getPerc(){
		// Either flag equal to 1 returns 0.50 before any activity code is looked up.
		if (documento.L("RH00700000000001") == 1 || documento.L("RS43000000000001") == 1)
			return 0.50;

		String[] codici_attivita = { 
			"LM001001",
			"LM022001",
			"LM023001",
			"LM024001",
			"LM025001",
			"LM026001",
			"LM027001"
		};
		// Every LM module up to the count from maxModuliDaQuadro is scanned, each of the seven
		// codes in turn; the first code accepted by isCodiceAttivitaIsa returns 0.50 at once.
		for(int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro("LM"); indmod++){
			String modulo=Util.formNum(8,indmod);
			for(int c = 0; c < codici_attivita.length; c++){
				if (isCodiceAttivitaIsa(documento.S(codici_attivita[c]+modulo))) return 0.50;
			}
		}
		
		codici_attivita = new String[]{"RD001001","RE001001","RF001001","RG001001"};
		for(int c = 0; c < codici_attivita.length; c++){
			// The companion code keeps the first five characters and appends 002, so RD001001
			// gives RD00100200000001; the section's code counts only when that value is not 3.
			if (isCodiceAttivitaIsa(documento.S(codici_attivita[c]+"00000001")) && documento.L(codici_attivita[c].substring(0, 5)+"002"+"00000001")!=3) return 0.50;
		}		

		// Reached only when no flag and no accepted activity code is found.
		return 0.40;
	}

	private boolean isCodiceAttivitaIsa(String codiceAttivita) {
		// A new UtilizzaRisorsa on R21_cod_att_isa is created on every call, which in getPerc can
		// mean once per code per LM module.
		UtilizzaRisorsa ur = new UtilizzaRisorsa("R21_cod_att_isa");
		return ur.esisteCodice(codiceAttivita);
	}
	
	/**
	 * In base al reddito complessivo si calcola a quale percentuale spetta la riduzione d'imposta del campione. 
	 * Serve come step precedente a getRiduzioneImpostaNetta
	 * 
	 * @param totaleRedditiCampioneNetto
	 * @return double valore percentuale di riduzione dell'imposta netta    
	 */
	public double getPercentualeRiduzioneImpostaCampione(double totaleRedditiCampioneNetto) {
		// Share of the net sample total in RN00100500000001 plus RS03701600000001, capped at 1 and
		// halved: 20000 over 30000 + 10000 gives 0.5 × 0.5 = 0.25, while 50000 over 40000 is
		// capped to 1 and gives 0.5.
		double percentuale_Imposta_Campione = totaleRedditiCampioneNetto/(documento.D("RN00100500000001")+documento.D("RS03701600000001"));
		if (percentuale_Imposta_Campione > 1) 
			percentuale_Imposta_Campione = 1;
		return (percentuale_Imposta_Campione * 0.50); // il valore della riduzione e' il 50%
	}

	/**
	 * Totale dei redditi agevolabili del campione al netto degli abbattimenti,
	 * aumentato dei redditi RP091 col. 1-4
	 * 
	 * @return double reddito_campione_netto, mai negativo
	 */
	public double getTotaleRedditiCampioneNetto() {		
		// Two helper instances here, plus further DatiLavoroDipAssimilati instances built inline
		// below for the orphan-pension amounts.
		DatiAgevolazioneCampione_PF datiAgevolazioneCampione = new DatiAgevolazioneCampione_PF(documento);
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati(documento);
		
		long importoAttSportiveCampione = documento.L("RL02100200000001");
		
		long importoAgevAltriRedditiConDetr = datiAgevolazioneCampione.getImportoAgevolabileAltriRedditiConDetr();
		// Gross agevolabile amount: the RP row 90 items for agrari, dominicali and fabbricati, the
		// RC employment, pension and assimilated items read with rows 7 and 8, and the other
		// incomes using RL02100200000001 and the helper's amount for other incomes with
		// deductions.
		long totale_Redditi_Campione = 
			datiAgevolazioneCampione.calcImportoAgevolabile("RP",90,RedditiCampione.COD_AGRARI) +
			datiAgevolazioneCampione.calcImportoAgevolabile("RP",90,RedditiCampione.COD_DOMINICALI) +			
			datiAgevolazioneCampione.calcImportoAgevolabile("RP",90,RedditiCampione.COD_FABBRICATI) +
			datiLavoroDipAssimilati.calcImportoAgevolabileLavDipIndeter("RC") +				
			datiLavoroDipAssimilati.calcImportoAgevolabileLavDipDeter("RC") +					
			datiLavoroDipAssimilati.calcImportoAgevolabilePensione("RC") +														
			datiLavoroDipAssimilati.calcImportoAgevolabilePensioneOrfani("RC") +					
			datiLavoroDipAssimilati.calcImportoAgevolabileAssegnoConiuge("RC",7,8) +
			datiLavoroDipAssimilati.calcImportoAgevolabileAssimilatiLavDip("RC",7,8) +															
			datiAgevolazioneCampione.calcImportoAgevolabileRedditiDiversi("RP",90,importoAttSportiveCampione,importoAgevAltriRedditiConDetr);
		// The overall abatement and agevolabile totals are used only to share out the
		// orphan-pension abatement through the three-argument calcImportoAbbattimento.
		long totaleAbbattimento = datiAgevolazioneCampione.calcTotaleAbbattimento("RP","RC",90,7,8,importoAttSportiveCampione,importoAgevAltriRedditiConDetr,
			datiAgevolazioneCampione.getImportoAgevolabileAttivitaSportiveCampione()
				);
		long totaleAgevolabile = datiAgevolazioneCampione.calcTotaleAgevolabile("RP","RC",90,7,8,importoAttSportiveCampione,importoAgevAltriRedditiConDetr,
			datiAgevolazioneCampione.getImportoAgevolabileAttivitaSportiveCampione());

		long agevolazioneOrfani = datiAgevolazioneCampione.calcImportoAbbattimento(totaleAbbattimento,
				new DatiLavoroDipAssimilati(documento).calcImportoAgevolabilePensioneOrfani("RC"),totaleAgevolabile);

		// Sum of all abatements, including RC00500200000001 and RC00500300000001; the Math.min
		// term, the orphan-pension total less agevolazioneOrfani capped at 1000, carries a minus
		// sign and lowers the sum, while every later term adds to it.
		long totale_Importo_Abbattimenti = 
			datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_DOMINICALI) +
			datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_AGRARI) +
			datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_FABBRICATI) +
			documento.L("RC00500200000001") +
			documento.L("RC00500300000001") - 
				Math.min(1000,new DatiLavoroDipAssimilati(documento).calcTotaleRedditiPensioniOrfani("RC")-agevolazioneOrfani) +
			datiAgevolazioneCampione.calcImportoAbbattimentoRedditiAssimilatiLavDip() +												
			datiAgevolazioneCampione.calcImportoAbbattimentoAssegnoConiuge() +	
			datiAgevolazioneCampione.calcImportoAbbattimentoRedditiDiversi() 	+
			datiAgevolazioneCampione.calcImportoAbbattimentoAltriRedditiDiversiConDetr() +
			datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORM) +
			datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORT) +
			datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORE) +
			datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORH) +
			datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORF) +
			datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORG) +
			datiAgevolazioneCampione.calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORD);

		// The agevolabile total less the abatements, plus RP091 col. 1 to col. 4 added at full
		// value.
		double totale_Redditi_Campione_Netto = 
			totale_Redditi_Campione-
			totale_Importo_Abbattimenti+
			documento.L("RP09100100000001")+
			documento.L("RP09100200000001")+
			documento.L("RP09100300000001")+
			documento.L("RP09100400000001");

		// Floored at 0, so the ratio in getPercentualeRiduzioneImpostaCampione is never negative.
		if (totale_Redditi_Campione_Netto<0) {totale_Redditi_Campione_Netto=0;}
		
		return totale_Redditi_Campione_Netto;
	}

	/**
	 * CALCOLO L'IMPOSTA NETTA, DIFFERENZA TRA IMPOSTA LORDA, TOTALE DETRAZIONI E TOTALE ALTRE DETRAZIONI
	 * 
	 * @return double imposta netta teorica, mai negativa
	 */
	public double getImpostaNettaTeorica(){
		// Reads the prefix's own lorda, totaleDetrazioni and totaleAltreDetrazioni codes, so it
		// needs the two-argument constructor; for example 5000 - 800 - 300 = 3900, and deductions
		// above lorda give 0.
		double calcolato = documento.L(impostaLorda) - documento.L(totaleDetrazioni) - documento.L(totaleAltreDetrazioni); 
		if (calcolato<0) calcolato=0;
		return calcolato;
	}

	/**
	 * Calcolo della riduzione d'imposta del campione sull'imposta netta indicata
	 * 
	 * @return double la riduzione di imposta netta
	 */

	public double getRiduzioneImpostaNetta(double impostaNetta){
		//valore della riduzione d'imposta della campione
		return impostaNetta * getPercentualeRiduzioneImpostaCampione(getTotaleRedditiCampioneNetto());
	}

	
}
