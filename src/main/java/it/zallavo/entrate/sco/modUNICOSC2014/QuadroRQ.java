/*
 * Liquidates quadro RQ. liquidaComponente first works through the opening rows: it computes the
 * derived fields, writes them with inserisciCampo, and compares the declared values with computed
 * limits, raising diagnostics through DIA. Field codes are made of the quadro, a three-digit row,
 * a three-digit column and an eight-digit module, so RQ00400100000001 is row 004, column 001,
 * module 1. It then hands over, in a fixed order, to a chain of Sezione objects and one Riga, all
 * sharing the trace d and the document doc. The severity rc given to the constructor is used in
 * two checks and passed on to two sections.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneRiallineamentoIASIFRS;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneImpostaSostitutivaRiallineamentiCivileFiscale;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneImpostaRiorganizzazioneFondiComuniInvestimento;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneFondiRischi_RiserveMatematiche;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaAttivitaNoleggio;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaDaRecuperare;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaMaggioriValoriBeni;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaPartecipazioni;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaRimanenzeFinali;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImposteSostMaggioriValoriBilancio;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2016.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2016.SezioneQuotePartecipazioneBancaItalia;
import it.zallavo.entrate.sco.modUNICO2014.SezioneRivalutazioneTerreni;

public class QuadroRQ extends Quadro {

	/**
	 * Severity from the caller. It is the DIA level for the RQ005 and RQ007 checks and is compared
	 * with CONFERMA to pick their diagnostic codes. It is also passed to the addizionale IRES and
	 * non-operating-subject sections.
	 */
	int rc;
	
	/**************************************************************************
	 * Preliquidazione
	 **************************************************************************/
	
	protected void preliquidaComponente() {
					
		// si resettano i campi di output
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
		
	} 
	
	/**************************************************************************
	 * Liquidazione quadro RQ
	 **************************************************************************/	
	
	protected void liquidaComponente() {
		
		// The four Div values hold the RQ009 column 6 tax split into 2 to 5 instalments; only the
		// column 7 check uses them.
		double calcolato = 0, calcolatoDiv2 = 0, calcolatoDiv3 = 0, calcolatoDiv4 = 0, calcolatoDiv5 = 0;
		String codice = null;
		
		// QUOTA IMPONIBILE PLUSVALENZA: RQ001 + RQ002
		codice = "RQ00300100000001";
		// Sum of column 1 of rows 001 and 002, written first and then checked at BLOCCANTE_NO_BP.
		calcolato = D("RQ00100100000001") + D("RQ00200100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);	
		
		// IMPOSTA SOSTITUTIVA SULLE PLUSVALENZE: 19% di RQ003 (tolleranza di 1)
		codice = "RQ00400100000001";
		// Math.round gives a whole amount: RQ003 = 1000 gives 190. A declared 191 passes the
		// tolerance test below, while 192 raises 1018.
		calcolato = Math.round(D("RQ00300100000001")*0.19);
		inserisciCampo(codice, calcolato);
		if (Math.abs(D(codice)-calcolato) > 1)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);	

		// RQ005 non puo' superare RQ004
		codice = "RQ00500100000001";
		// Only an upper bound is checked: RQ005 = 200 against RQ004 = 190 raises 1027 with 190 as
		// the expected value.
		calcolato = L("RQ00400100000001");
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);
		
		// IMPOSTA SOSTITUTIVA
		/* deve coincidere con la somma di RU007006 e RU404006 di tutti i moduli RU */
		calcolato = 0;
		// codice still holds RQ005 here, so RQ005 is the field compared with RU007 column 6 plus
		// RU404 column 6, summed over RU modules 1 to maxModuliDaQuadro("RU"). With no RU modules
		// the total is 0.
		int numMaxModRU = doc.dich.maxModuliDaQuadro("RU");
		for (int indmod=1; indmod <= numMaxModRU; indmod ++) {
			String modello = Util.formNum(8,indmod);
			calcolato += D("RU007006"+modello) + D("RU404006"+modello);
		}
		// Code 5055 replaces 5054 only when ASSISTENZA is set and rc equals CONFERMA. In both
		// cases the severity passed to DIA is rc.
		String diagn = "5054";
		if (((InfUnico) d.getInf()).ASSISTENZA && rc==((InfUnico) d.getInf()).CONFERMA)
			diagn = "5055";
		// A negative RU total is clamped to 0, so the exact comparison then requires RQ005 to be
		// 0.
		if (calcolato < 0) calcolato = 0;
		if (L(codice) != calcolato)
			DIA(rc,diagn,codice,S(codice),calcolato);
		
		// RQ006 non puo' superare RQ004 - RQ005
		codice = "RQ00600100000001";
		// Residual after RQ005, floored at 0: RQ004 = 190 and RQ005 = 50 cap RQ006 at 140.
		calcolato = L("RQ00400100000001") - L("RQ00500100000001");
		if (calcolato < 0) calcolato = 0;
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA,"1027",codice,S(codice),calcolato);
		
		// RQ007 non puo' superare RQ004 - RQ005 - RQ006
		codice = "RQ00700100000001";
		calcolato = L("RQ00400100000001") - L("RQ00500100000001") - L("RQ00600100000001");
		if (calcolato < 0) calcolato = 0;
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA,"1027",codice,S(codice),calcolato);
		
		// ECCEDENZA DELL'IMPOSTA SOSTITUTIVA 			
		/* il limite dipende dal regime: RN024 - RN025 in via ordinaria, TN009 in trasparenza,
		   GN011 (o GC011 se presente il quadro GC) nel consolidato */
		if (!((InfUnico) d.getInf()).CONSOLIDATO && !((InfUnico) d.getInf()).TRASPARENZA)  {
			// Ordinary regime: RN024 = 500 and RN025 = 700 give a limit of 0, so any positive
			// amount is flagged. TRASPARENZA is tested before the consolidated branch, so TN009
			// applies when both flags are set.
			calcolato = L("RN02400100000001") - L("RN02500100000001");
			if (calcolato < 0) calcolato = 0;
		} else if (((InfUnico) d.getInf()).TRASPARENZA) 
			calcolato = L("TN00900100000001");
		else 
			if (!doc.dich.esisteQuadro("GC"))
				calcolato = L("GN01100100000001");
			else 
				calcolato = L("GC01100100000001");
		// codice still holds RQ007, so the regime limit is applied to RQ007. The choice between
		// 5056 and 5057 follows the 5054/5055 rule.
		diagn = "5056";
		if (((InfUnico) d.getInf()).ASSISTENZA && rc==((InfUnico) d.getInf()).CONFERMA)	diagn = "5057";
		if (L(codice) > calcolato) 
			DIA(rc,diagn,codice,S(codice),calcolato);
		
		// RQ008: RQ004 - RQ005 - RQ006 - RQ007
		codice = "RQ00800100000001";
		// Net amount after the three deductions, floored at 0: 190 - 50 - 40 - 30 = 70.
		calcolato = L("RQ00400100000001") - L("RQ00500100000001") - L("RQ00600100000001") - L("RQ00700100000001");
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		
		// RQ009 colonna 3: colonna 1 - colonna 2
		codice = "RQ00900300000001";
		// Floored at 0: column 1 = 800 and column 2 = 1000 give 0 rather than -200.
		calcolato = L("RQ00900100000001") - L("RQ00900200000001");
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);			
		
		// RQ009 colonna 4: non puo' superare la colonna 3
		codice = "RQ00900400000001";
		// The bound is the column 3 value written just above, so column 3 must be computed first.
		calcolato = L("RQ00900300000001");
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);				
		
		// RQ009 colonna 5: colonna 3 - colonna 4
		codice = "RQ00900500000001";
		calcolato = L("RQ00900300000001")-L("RQ00900400000001");
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		
		// RQ009 colonna 6: IMPOSTA SOSTITUTIVA, 20% della colonna 5
		codice = "RQ00900600000001";
		// Rounded to the nearest unit: column 5 = 1003 gives 200.6, stored as 201.
		calcolato = Math.round(L("RQ00900500000001")*0.2);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);		
		
		// RQ009 colonna 7: IMPOSTA SOSTITUTIVA RATEIZZATA (da 1 a 5 rate)
		codice = "RQ00900700000001";
		// calcolato is a double, so these divisions are not integer divisions: column 6 = 1001
		// gives 501, 334, 250 and 200.
		calcolato = L("RQ00900600000001"); // RQ009006
		calcolatoDiv2 = Math.round(calcolato/2);
		calcolatoDiv3 = Math.round(calcolato/3);
		calcolatoDiv4 = Math.round(calcolato/4);
		calcolatoDiv5 = Math.round(calcolato/5);
		// Column 7 is accepted when it is zero or within 1 of the full tax or of any instalment
		// amount. For example, 333 passes against 334, but 300 raises 1018 at CONFERMA with an
		// empty expected value.
		if (L("RQ00900700000001")!=0 && Math.abs(L(codice)-calcolato)>1 && Math.abs(L(codice)-calcolatoDiv2)>1 && 
			Math.abs(L(codice)-calcolatoDiv3)>1 && Math.abs(L(codice)-calcolatoDiv4)>1 && Math.abs(L(codice)-calcolatoDiv5)>1)
			DIA(((InfUnico) d.getInf()).CONFERMA,"1018",codice,S(codice),"");
		
		/**************************************/
		/* SEZIONE CONFERIMENTI SIIQ/SIINQ */
		/**************************************/			

		Sezione sez = new SezioneConferimentiSIIQ_SIINQ(d, doc, getNumMaxMod(), 10);
		// sez is reassigned for each section and liquida runs straight away, so the sections run
		// strictly in the order written.
		sez.liquida();
		
		/********************************************************/
		/* SEZIONE IMPOSTE SOSTITUTIVE SU RISERVE IN SOSPENSIONE */
		/********************************************************/		
		
		sez = new SezioneImposteSostitutiveRiserveSospensione(d, doc, 15, true);
		sez.liquida();
		
		// RQ020 colonna 2: 16% della colonna 1
		codice = "RQ02000200000001";
		calcolato = Math.round(L("RQ02000100000001")*0.16);
		inserisciCampo(codice, calcolato);
		// Rounded 16%: column 1 = 10000 gives 1600. This row is handled inline between two
		// sections.
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);		
		
		/**************************************/
		/* SEZIONE IMPOSTE SOSTITUTIVE SUI MAGGIORI VALORI IN BILANCIO */
		/**************************************/			
		
		sez = new SezioneImposteSostMaggioriValoriBilancio(d, doc, 21);
		sez.liquida();
		
		/**************************************/
		/* SEZIONE IMPOSTA SOSTITUTIVA SUI MAGGIORI VALORI DEI BENI */
		/**************************************/			
		
		sez = new SezioneImpostaSostitutivaMaggioriValoriBeni(d, doc, getNumMaxMod(), 25, true);
		sez.liquida();
		
		/**************************************/
		/* SEZIONE IMPOSTA SOSTITUIVA DOVUTA SUL RIALLINEAMENTO CIVILE/FISCALE */
		/**************************************/			
		
		sez = new SezioneImpostaSostitutivaRiallineamentiCivileFiscale(d, doc, 29);
		sez.liquida();
		
		/**************************************/
		/* SEZIONE IMPOSTA SOSTITUTIVA DA RECUPERARE */
		/**************************************/			
		
		sez = new SezioneImpostaSostitutivaDaRecuperare(d, doc, 33);
		sez.liquida();

		/**************************************/
		/* SEZIONE IMPOSTA SOSTITUTIVA RIMANENZE FINALI */
		/**************************************/			
		
		sez = new SezioneImpostaSostitutivaRimanenzeFinali(d, doc, 37);
		sez.liquida();		
		
		/**************************************/
		/* SEZIONE RIALLINEAMENTO IAS/IFRS */
		/**************************************/			
		
		sez = new SezioneRiallineamentoIASIFRS(d, doc, getNumMaxMod(), 38);
		sez.liquida();
		
		/**************************************/
		/* SEZIONE ADDIZIONALE IRES */
		/**************************************/			
		
		sez = new SezioneAddizionaleIres(d, doc, 43, rc);
		// rc is passed here and to the non-operating-subject section below.
		sez.liquida();
		
		/**************************************/
		/* SEZIONE ADDIZIONALE IDROCARBURI */
		/**************************************/			
		
		sez = new SezioneAddizionaleIdrocarburi(d, doc, 48);
		sez.liquida();
		
		/**************************************/
		/* SEZIONE TASSA ETICA */
		/**************************************/			
		
		Riga te = new RigaTassaEticaSC(d, doc, quadro, 49, getNumMaxMod());
		// Tassa etica is run through a Riga, not a Sezione, so it has its own variable and also
		// receives the quadro field.
		te.liquida();
		
		/**************************************/
		/* SEZIONE FONDI RISCHI E RISERVE MATEMATICHE */
		/**************************************/			
		
		sez = new SezioneFondiRischi_RiserveMatematiche(d, doc, 50);
		sez.liquida();
		
		/**************************************/
		/* SEZIONE IMPOSTA RIORGANIZZAZIONE FONDI COMUNI DI INVESTIMENTO */
		/**************************************/			
		sez = new SezioneImpostaRiorganizzazioneFondiComuniInvestimento(d, doc, getNumMaxMod(), 55);
		sez.liquida();
		
		/**************************************/
		/* SEZIONE RIVALUTAZIONE TERRENI E PARTECIPAZIONI - IMPOSTA SOSTITUTIVA 
		/**************************************/			
		
		sez = new SezioneRivalutazioneTerreni(d, doc, quadro, getNumMaxMod(), 58, 59);
		sez.liquida();
		
		sez = new SezionePartecipazioniRivalutate(d, doc, quadro, getNumMaxMod(), 60, 61);
		sez.liquida();
		
		/**************************************/
		/* SEZIONE MAGGIORAZIONE PER I SOGGETTI NON OPERATIVI 
		/**************************************/			
		
		sez = new SezioneMaggiorazioneSoggettiNonOperativi(d, doc, 62, rc);
		sez.liquida();
		
		/**************************************/
		/* SEZIONE IMPOSTA SOSTITUTIVA SULLE PARTECIPAZIONI
		/**************************************/			
		
		sez = new SezioneImpostaSostitutivaPartecipazioni(d, doc, quadro, getNumMaxMod(), 67);
		sez.liquida();
		
		/**************************************/
		/* SEZIONE IMPOSTA SOSTITUTIVA ATTIVITA' DI NOLEGGIO
		/**************************************/			
		
		sez = new SezioneImpostaSostitutivaAttivitaNoleggio(d, doc);
		// The last three sections are built from d and doc alone.
		sez.liquida();
		
		sez = new SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni(d, doc);
		sez.liquida();

		/**************************************/
		/* SEZIONE QUOTE DI PARTECIPAZIONE AL CAPITALE DELLA BANCA D'ITALIA
		/**************************************/			
		
		sez = new SezioneQuotePartecipazioneBancaItalia(d, doc);
		sez.liquida();		
	}	
	
	/**************************************************************************
	 * Constructor
	 **************************************************************************/
	
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rc) {
		// The quadro code RQ and quadroDaLiquidare go to the base class. rc is stored afterwards
		// and is read only inside liquidaComponente.
		super(d,doc,"RQ",quadroDaLiquidare);		
		this.rc = rc;
	}
}
