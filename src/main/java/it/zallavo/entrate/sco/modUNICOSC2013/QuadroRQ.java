package it.zallavo.entrate.sco.modUNICOSC2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2012.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaDaRecuperare;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaMaggioriValoriBeni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaPartecipazioni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaRimanenzeFinali;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImposteSostMaggioriValoriBilancio;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2013.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRiliquidazioneImpostaSostitutivaDaRecuperare;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRivalutazioneTerreni;

/**
 * Sezioni liquidate in questa classe: <br/>
 * Sezione Crediti d'imposta<br/>
 * Sezione Imposta sostitutiva sul capitale e sulle riserve<br/>
 * Sezione Imposte sostitutive maggiori valori iscritti in bilancio<br/>
 * Sezione Imposte sostitutive riconosciute fiscalmente<br/>
 * Sezione Riallineamento valori IAS IFRS<br/>
 * Sezione Addizionale Ires<br/>
 * Sezione Addizionale Idrocarburi<br/>
 * Sezione Fondi rischi bancari generali e riserve matematiche compagnie di assicurazione<br/>
 * Sezione Imposta sostitutiva sulle affrancazioni<br/>
 * Sezione Crediti di imposta derivanti dalla cessione di beni e prestazioni di servizi<br/>
 * Sezione Tassazione separata plusvalenze immobiliari<br/>
 * Sezione Tassazione separata plusvalenze partecipazioni<br/>
 * Sezione Imposta sostitutiva7-4-2012-1<br/>
 */
public class QuadroRQ extends Quadro{
	/**
	 * Dichiara il tipo di modello da liquidare.
	 * Si può avere una dichiarazione di:
	 *  - assistenza,
	 *  - previsione di conferma
	 *  - previsione di variazione.
	 */
	int rc;

	/**
	 * Inizializza i campi
	 * calcolati in Preliquida per fare in modo
	 * che i controlli asuccessivi siano più semplici.
	 */
	@Override
	protected void preliquidaComponente(){
		//Sezione I - Crediti d'imposta
		inserisciCampo("RQ00300100000001",0.0);
		// These fields are set to zero before liquidation, so later checks read zero instead of a
		// missing value when the declarant left them blank.
		inserisciCampo("RQ00400100000001",0.0);
		inserisciCampo("RQ00800100000001",0.0);
		
		//Sezione II - Imposta sostitutiva sul capitale e sulle riserve
		inserisciCampo("RQ00900300000001",0.0);
		inserisciCampo("RQ00900500000001",0.0);
		inserisciCampo("RQ00900600000001",0.0);
		
		//Sezione III - Imposte sostitutive maggiori valori iscritti in bilancio
		inserisciCampo("RQ01300100000001",0.0);
		inserisciCampo("RQ01300200000001",0.0);
		inserisciCampo("RQ01500700000001",0.0);
		inserisciCampo("RQ01600700000001",0.0);
		inserisciCampo("RQ01700700000001",0.0);

		//Sezione IV - Imposte sostitutive riconosciute fiscalmente
		inserisciCampo("RQ01800100000001",0.0);
		
		//Sezione IV-bis - Riallineamento valori IAS IFRS
		inserisciCampo("RQ01800300000001",0.0);
		inserisciCampo("RQ01900100000001",0.0);
		
		//Sezione V - Addizionale Ires
		inserisciCampo("RQ02000200000001",0.0);
		inserisciCampo("RQ02100300000001",0.0);
		inserisciCampo("RQ02100500000001",0.0);
		inserisciCampo("RQ02200300000001",0.0);
		inserisciCampo("RQ02200500000001",0.0);
		inserisciCampo("RQ02300500000001",0.0);
		
		//SezioneVI - Addizionale Idrocarburi
		inserisciCampo("RQ02400100000001",0.0);
		
		//Sezione VIII - Fondi rischi bancari generali e riserve matematiche compagnie di assicurazione
		inserisciCampo("RQ02500400000001",0.0);
		inserisciCampo("RQ02500600000001",0.0);

		//Sezione IX - Tonnellaggio
		inserisciCampo("RQ02800200000001",0.0);
		inserisciCampo("RQ02800400000001",0.0);
		inserisciCampo("RQ02800700000001",0.0);
		inserisciCampo("RQ02800900000001",0.0);
		inserisciCampo("RQ02801000000001",0.0);
		
		//Sezione X	 - Imposta sostitutiva sulle affrancazioni
		inserisciCampo("RQ02900200000001",0.0);
		
		//Sezione Crediti d'imposta da recuperare per cessione imprese, beni e servizi
		inserisciCampo("RQ03000200000001",0.0);
		inserisciCampo("RQ03100200000001",0.0);
		inserisciCampo("RQ03200200000001",0.0);
		inserisciCampo("RQ03300200000001",0.0);
		inserisciCampo("RQ03400200000001",0.0);
		inserisciCampo("RQ03500200000001",0.0);
		inserisciCampo("RQ03700200000001",0.0);
		// Row 038 columns 004, 007 and 009 are removed rather than zeroed, so the checks that
		// follow treat them as absent, not as zero.
		doc.dich.eliminaQuadroRigaColonna(quadro,"038","004");
		doc.dich.eliminaQuadroRigaColonna(quadro,"038","007");
		doc.dich.eliminaQuadroRigaColonna(quadro,"038","009");
		inserisciCampo("RQ03801000000001",0.0);
		
		//Sezione XI - Tassazione separata plusvalenze immobiliari
		inserisciCampo("RQ04200100000001",0.0);
		inserisciCampo("RQ04200200000001",0.0);

		//Sezione XI-bis - Tassazione separata plusvalenze partecipazioni
		inserisciCampo("RQ04300100000001",0.0);
		inserisciCampo("RQ04300300000001",0.0);
		inserisciCampo("RQ04300500000001",0.0);
		inserisciCampo("RQ04300600000001",0.0);
		inserisciCampo("RQ04301000000001",0.0);
		inserisciCampo("RQ04301100000001",0.0);
		inserisciCampo("RQ04301800000001",0.0);
		inserisciCampo("RQ04301900000001",0.0);
		inserisciCampo("RQ04400400000001",0.0);
		inserisciCampo("RQ04400500000001",0.0);
		inserisciCampo("RQ04500300000001",0.0);
		
		//Sezione XII - Imposta sostitutiva 7-4-2012
		inserisciCampo("RQ04600100000001",0.0);
		inserisciCampo("RQ04700100000001",0.0);
		inserisciCampo("RQ04800300000001",0.0);
		inserisciCampo("RQ04800400000001",0.0);
		inserisciCampo("RQ04800600000001",0.0);
		inserisciCampo("RQ04800700000001",0.0);
		inserisciCampo("RQ04801100000001",0.0);
		inserisciCampo("RQ04801200000001",0.0);
		inserisciCampo("RQ04900200000001",0.0);
		
		//Sezione Recupero super Dual income Tax 
		inserisciCampo("RQ04900600000001",0.0);
		inserisciCampo("RQ04900700000001",0.0);
		
		//Sezione Tassazione separata 6-6-2012
		inserisciCampo("RQ05000300000001",0.0);
		
		//Sezione Crediti teatro
		inserisciCampo("RQ05100300000001",0.0);
		
		//sezione Imposta sostitutiva conferimento e variazioni FDA
		inserisciCampo("RQ05200300000001",0.0);
		
		//sezione maxi deduzione investimenti
		inserisciCampo("RQ05200400000001",0.0);
		
		//sezione imposta sostitutiva affrancamento plusvalenze
		inserisciCampo("RQ05300200000001",0.0);
		
		//sezione imposta sostiutiva riduzione cuneo fiscale
		inserisciCampo("RQ05400200000001",0.0);
		// Rows 055 to 058 are cleared here by deleting single columns; nothing in this class
		// recomputes them afterwards.
		doc.dich.eliminaQuadroRigaColonna(quadro,"055","004");
		doc.dich.eliminaQuadroRigaColonna(quadro,"056","004");
		doc.dich.eliminaQuadroRigaColonna(quadro,"057","041");
		doc.dich.eliminaQuadroRigaColonna(quadro,"058","002");

		//sezione Imposta sostitutiva 7-4-2012-1
		inserisciCampo("RQ06200500000001",0.0);
		inserisciCampo("RQ06200600000001",0.0);
		inserisciCampo("RQ06201300000001",0.0);
		inserisciCampo("RQ06201400000001",0.0);
	}
	
	/**
	 * 
	 * Effettua il calcolo dei vari campi del quadro.
	 *  
	 */
	@Override
	protected void liquidaComponente(){
		// These hold the last expected value, reused for each field; every section below
		// overwrites them before use.
		double calcolato=0;
		double calcolatoMezzo=0;
		double calcolatoTerzo=0;
		double calcolatoQuarto=0;
		double calcolatoQuinto=0;
		String codice="";
		String diagn ="";
		int indmod = 1;

		// *** Sezione I - Crediti d'imposta ***

		// ***  derivanti da imposte pagate all'estero ***

		// RQ003 - 001 - * - Imposte estere sui redditi trasfrontalieri 
		codice="RQ00300100000001";
		// Expected value is the sum of rows RQ001 and RQ002, column 1, module 1.
		calcolato=D("RQ00100100000001")+D("RQ00200100000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// RQ004 - 001 - * - Credito R.Q3 
		codice="RQ00400100000001";
		// Credit is 19% of RQ003, rounded to the unit, e.g. 1000 gives 190.
		calcolato=Math.round(D("RQ00300100000001")*0.19);
		inserisciCampo(codice,calcolato);
		// A difference of up to 1 is accepted to absorb rounding on the declarant's side.
		if(Math.abs(D(codice)-calcolato)>1)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);


		// RQ005 - 001 - * - di cui credito per investimenti in stati o territori a fiscalita' privilegiata
		codice="RQ00500100000001";
		// The "di cui" amount cannot exceed the total credit in RQ004.
		calcolato = L("RQ00400100000001");
		if (L(codice)>calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);

		// The reset is needed because the RU loop below adds onto this value.
		calcolato = 0;
		
		// Columns RU007-006 and RU404-006 are summed across every RU module, from 1 to the highest
		// module present; with no RU modules the sum stays 0.
		int numMaxModRU = this.doc.dich.maxModuliDaQuadro("RU");
		for(indmod=1; indmod <= numMaxModRU; indmod++){
			String modello = Util.formNum(8, indmod);
			calcolato += D("RU007006"+modello)+D("RU404006"+modello);
		}
		
		// With assistance and a confirmation declaration, a different diagnostic code is raised
		// for the same mismatch.
		String diagn2 = "5054";
		
		if(((InfUnico) d.getInf()).ASSISTENZA && this.rc == ((InfUnico) d.getInf()).CONFERMA)
			diagn2 = "5055";
		
		// A negative RU total is clamped to 0 before comparison, so a negative RQ005 always
		// differs from the expected value.
		if (calcolato<0)
			calcolato=0;
		
		// The severity passed here is rc itself, so this check's blocking level follows the
		// declaration type.
		if (L(codice)!=calcolato)
			DIA(this.rc,diagn2,codice,S(codice),calcolato);
		
		
		// RQ006 - 001 - * - Parte utilizzabile in compensazione o da riportare
		codice="RQ00600100000001";
		// Usable part is the credit minus the privileged-territory part, never below zero.
		calcolato = L("RQ00400100000001")-L("RQ00500100000001");
		if (calcolato<0)
			calcolato=0;
		if (L(codice)>calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA,"1027",codice,S(codice),calcolato);

		// RQ007 - 001 - * - Parte riportata dal quadro RQ presentato lo scorso anno
		codice="RQ00700100000001";
		// The carried-forward part is what remains after subtracting RQ005 and RQ006.
		calcolato = L("RQ00400100000001")-L("RQ00500100000001")-L("RQ00600100000001");
		if (calcolato<0)
			calcolato=0;
		if (L(codice)>calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA,"1027",codice,S(codice),calcolato);

		// ***  per le societa' e gli enti che partecipano al consolidato nazionale e ***
		// *** per la tassazione di gruppo che hanno utilizzato la perdita fiscale globale ***

		// RQ007 confrontato con l'importo della perdita

		if(!((InfUnico) d.getInf()).CONSOLIDATO && !((InfUnico) d.getInf()).TRASPARENZA) {
			calcolato=L("RN02400100000001")-L("RN02500100000001");
			if (calcolato<0)calcolato=0;
		} else if(((InfUnico) d.getInf()).TRASPARENZA) {
			calcolato=L("TN00900100000001");
		} else if(!doc.dich.esisteQuadro("GC")){
			calcolato=L("GN01100100000001");
		} else {
			calcolato=L("GC01100100000001");
		}
		
		diagn = "5056";
		
		if(((InfUnico) d.getInf()).ASSISTENZA && this.rc == ((InfUnico) d.getInf()).CONFERMA)
			diagn = "5057";
		
		// This compares against the loss figure computed above; codice still points to RQ007.
		if (L(codice)>calcolato)
			DIA(this.rc,diagn,codice,S(codice),calcolato);

		// RQ008 - 001 - * - Credito R.Q 
		codice="RQ00800100000001";
		// Residual credit is RQ004 minus RQ005, RQ006 and RQ007, floored at 0, e.g. 190-50-100-20
		// gives 20.
		calcolato = L("RQ00400100000001")-L("RQ00500100000001")-L("RQ00600100000001") -L("RQ00700100000001");
		if (calcolato<0)
			calcolato=0;
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		
		// *** Sezione II - imposta sostitutiva sul capitale e sulle riserve ***

		// RQ009 - 003 - * - Aumento di capitale
				codice = "RQ00900300000001";
				// Capital increase is column 1 minus column 2, never negative.
				calcolato = L("RQ00900100000001")-L("RQ00900200000001");

				if (calcolato<0)calcolato=0;
				inserisciCampo(codice,calcolato);
				if (L(codice)!=calcolato)
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);

				// RQ009 - 004 - * - Utilizzato per compensazioni
				codice = "RQ00900400000001";
				calcolato = L("RQ00900300000001");

				if (L(codice)>calcolato)
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);

				// RQ009 - 005 - * - Parte utilizzabile in compensazione o da riportare
				codice = "RQ00900500000001";
				calcolato = L("RQ00900300000001")-L("RQ00900400000001");

				if (calcolato<0)calcolato=0;
				inserisciCampo(codice,calcolato);
				if (L(codice)!=calcolato)
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);		

		// RQ009 - 006 - * - Importo del credito di imposta
				codice = "RQ00900600000001";
				// Credit is 20% of the usable amount, rounded, e.g. 1234 gives 247.
				calcolato = Math.round(L("RQ00900500000001")* 0.2);

				inserisciCampo(codice,calcolato);
				controllaMoltiplicazione(codice,calcolato,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// RQ009 - 007 - * - Quota
				codice = "RQ00900700000001";
				calcolato = L("RQ00900600000001");
				
				// Each fraction is rounded separately, e.g. 247 gives 124, 82, 62 and 49; the
				// quota is accepted if it matches any of these or the whole, within 1.
				calcolatoMezzo	=	Math.round(calcolato/2);
				calcolatoTerzo	=	Math.round(calcolato/3);
				calcolatoQuarto	=	Math.round(calcolato/4);
				calcolatoQuinto	=	Math.round(calcolato/5);

				// la quota deve corrispondere all'intero importo o a un suo mezzo, terzo, quarto o quinto
				if ((Math.abs(L(codice)-calcolato)>1) &&
						(Math.abs(L(codice)-calcolatoMezzo)>1) &&
						(Math.abs(L(codice)-calcolatoTerzo)>1) &&
						(Math.abs(L(codice)-calcolatoQuarto)>1) &&
						(Math.abs(L(codice)-calcolatoQuinto)>1))
					DIA(((InfUnico) d.getInf()).CONFERMA,"1018",codice,S(codice),"");
		
				
		
		
		// *** Sezione I-bis financial vehicle ***

		
		Sezione sez = new SezioneConferimentiSIIQ_SIINQ(d,doc,getNumMaxMod(),10);
		// The numeric argument appears to be the section's starting row. Sections run in row order
		// and some share rc, so keep this sequence when adding one.
		sez.liquida();
	
		sez = new SezioneImposteSostitutiveRiserveSospensione(d,doc,15,true);
		sez.liquida();

	

		// *** Sezione III - Imposte sostitutive maggiori valori iscritti in bilancio ***

		// RQ020 - 002 - * - Riduzione del reddito di impresa
		codice = "RQ02000200000001";
		// Income reduction is 16% of column 1, rounded, e.g. 5000 gives 800.
		calcolato = Math.round(L("RQ02000100000001")*0.16);

		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		sez = new SezioneImposteSostMaggioriValoriBilancio(d,doc,21);
		sez.liquida();

		sez = new SezioneImpostaSostitutivaMaggioriValoriBeni(d,doc,getNumMaxMod(),25,true);
		sez.liquida();

		// *** Sezione IV - Imposte sostitutive riconosciute fiscalmente  ***

		sez = new SezioneImpostaSostitutivaRiallineamentiCivileFiscale(d,doc,29);
		sez.liquida();

		sez = new SezioneImpostaSostitutivaDaRecuperare(d,doc,33);
		sez.liquida();

		sez = new SezioneImpostaSostitutivaRimanenzeFinali(d,doc,37);
		sez.liquida();

		// *** Sezione IV-bis - Riallineamento valori IAS IFRS  ***

		sez = new SezioneRiallineamentoIASIFRS(d,doc,getNumMaxMod(),38);
		sez.liquida();

		// *** Sezione V - addizionale Ires ***

		sez = new SezioneAddizionaleIres(d,doc,43,rc);
		sez.liquida();

		// *** Sezione VI - addizionale idrocarburi ***

		sez = new SezioneAddizionaleIdrocarburi(d,doc,48);
		sez.liquida();
		
		// *** Sezione VII Tassa Etica
		
		Riga te = new RigaTassaEtica(d,doc,quadro,49);
		te.liquida();
		
		// *** Sezione VIII - Fondi rischi bancari generali e riserve matematiche compagnie di assicurazione ***

		sez = new SezioneFondiRischi_RiserveMatematiche(d,doc,50);
		sez.liquida();

		// *** Sezione X - affrancazioni ***

		sez = new SezioneRiliquidazioneImpostaSostitutivaDaRecuperare(d,doc,54);
		sez.liquida();

		// * Sezione XI - Imposta riorganizzazione fondi comuni di investimento mobiliare SGR  ***
		
		sez = new SezioneImpostaRiorganizzazioneFondiComuniInvestimento(d,doc,getNumMaxMod(),55);
		sez.liquida();

		// *** sezione XI - Tassazione separata plusvalenze *** 
		
		sez = new SezioneRivalutazioneTerreni(d,doc,quadro,getNumMaxMod(),58,59);
		sez.liquida();

		// *** sezione XI-bis - Tassazione separata plusvalenze partecipazioni *** 
		
		sez = new SezionePartecipazioniRivalutate(d,doc,quadro,getNumMaxMod(),60,61);
		sez.liquida();

		//sezione XII - imposta sostitutiva 7-4-2012
		
		sez = new SezioneMaggiorazioneSoggettiNonOperativi(d,doc,62,rc);
		sez.liquida();

		sez = new SezioneImpostaSostitutivaPartecipazioni(d,doc,quadro,getNumMaxMod(),67);
		sez.liquida();
		
	}

	/**
	 * rc selects the declaration type and is also used directly as a diagnostic severity in
	 * liquidaComponente.
	 */
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rc) {
		super(d, doc, "RQ",quadroDaLiquidare);
		this.rc = rc;
	}

}
