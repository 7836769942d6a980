/*
 * Liquidates quadro RS. liquidaComponente first cross-checks the loss rows RS044 and RS045 against
 * RF105, B10 and RQ043 column 5. It then runs a fixed sequence of Sezione and prospetto objects,
 * with private checks on rows 070-072, RS079, RS104 and RS107 placed between them. Each section is
 * built, run with liquida and replaced before the next one starts. The usaWarning flag from the
 * constructor reaches only the ACE deduction section, and the operativita section's mandatory flag
 * is derived from the RF section and code B65.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;
import it.zallavo.entrate.sco.modUNICOSC2016.ProspettoCrediti;
import it.zallavo.entrate.sco.modUNICOSC2016.ProspettoCapitale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2016.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCFC;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICO2016.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modUNICO2016.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2016.SezionePerditeSncSas;
import it.zallavo.entrate.sco.modUNICO2014.SezioneSpeseEdificiZoneSismiche;
import it.zallavo.entrate.sco.modUNICO2014.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.modUNICO2016.ValoriFiscaliSocietaAgricole;

public class QuadroRS extends Quadro {
	
	/**************************************************************************
	 * Constructor
	 **************************************************************************/
	
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d,doc,"RS",quadroDaLiquidare);
		// usaWarning is not declared in this class; it is stored so it can later be passed to
		// SezioneDeduzioneACE.
		this.usaWarning = usaWarning;
	}
							
	/**************************************************************************
	 * Preliquidazione
	 **************************************************************************/
	
	protected void preliquidaComponente() {
					
		// si resettano i campi di output
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
		
	} 
	
	/**
	 * codiceCampo is row and column only, and module 1 is appended. The cap is the absolute value
	 * of RF105 only when RF105 is negative and the paired field is zero; otherwise the field must
	 * be 0. For example, RF105 = -5000 with RS045001 = 0 lets RS044001 go up to 5000.
	 */
	private void controlloPerditaSIIQ(String codiceCampo, String codiceCampoAlternativo) {
		
		long perditaSIIQ = Math.abs(L("RF10500100000001"));
		
		if (L("RF10500100000001") < 0 && L(codiceCampoAlternativo+"00000001") == 0)
			controllaMinoreUguale(codiceCampo+"00000001", perditaSIIQ, ((InfUnico) d.getInf()).CONFERMA);
		else
			controllaUguaglianza(codiceCampo+"00000001", 0.0, ((InfUnico) d.getInf()).CONFERMA);

	}

	/**
	 * Mirrors controlloPerditaSIIQ for column 2, with two differences: it needs B10 to be
	 * non-zero, and it tests whether the paired field exists rather than whether it is zero. The
	 * cap is RQ043 column 5.
	 */
	private void controlloPerditaPienaIres(String codiceCampo, String codiceCampoAlternativo) {
		
		long perditaAddizionaleIres = 0;
		
		// con B10 valorizzato e campo alternativo assente il campo non puo' superare RQ043005, altrimenti deve essere 0
		if (L("B10")!=0 && !doc.dich.esisteCampo(codiceCampoAlternativo+"00000001")) {
			perditaAddizionaleIres = L("RQ04300500000001");
			controllaMinoreUguale(codiceCampo+"00000001", perditaAddizionaleIres, ((InfUnico) d.getInf()).CONFERMA);	
		} else
			controllaUguaglianza(codiceCampo+"00000001", 0.0, ((InfUnico) d.getInf()).CONFERMA);
	}
	
	/**************************************************************************
	 * Liquidazione quadro RS
	 **************************************************************************/
	
	protected void liquidaComponente() {

		Sezione sez = null;
		
		// Each pair is checked in both directions, so filling both fields fails twice. For
		// example, RS044001 = 100 and RS045001 = 100 make both calls demand 0.
		controlloPerditaSIIQ("RS044001", "RS045001");
		controlloPerditaPienaIres("RS044002", "RS045002");
		controlloPerditaSIIQ("RS045001", "RS044001");
		controlloPerditaPienaIres("RS045002", "RS044002");
		
		// controllo campi relativi alle perdite
		controllaPerdite();
		
		/************************************/				
		/*	PROSPETTO CREDITI E CONTRIBUTI	*/
		/************************************/	
		
		int rcAppo = ((InfUnico) d.getInf()).CONFERMA;
		if (((InfUnico) d.getInf()).ASSISTENZA)
			rcAppo = 4;
		// B62 and B63 are read with S only when the energy-requalification section is built, where
		// they serve as its start and end arguments.
		String dataInizio = "B62";
		String dataFine = "B63";
		// Every prospetto is assigned to sez, so each is a Sezione subtype and runs through the
		// same liquida call.
		sez = new ProspettoCrediti(d, doc, getQuadro(), 51);
		sez.liquida();
		
		/****************************************************************/
		/* CONTROLLO DELLA PRESENZA DEI CAMPI FACENTI PARTE DEI CREDITI */ 
		/***************************************************************/
			
		controllaAgevolazioniTerritoriali();
		
		/**************************************/
		/*	SEZIONE CFC */
		/**************************************/		
		
		sez = new SezioneCFC(d, doc, getNumMaxMod(), 75, 76);
		sez.liquida();		
			
		/**************************************/
		/*	SEZIONE AMMORTAMENTO TERRENI */
		/**************************************/			
		
		sez = new SezioneAmmortamentoTerreni(d, doc, 77);
		sez.liquida();

		// Runs after the ammortamento terreni section and bounds RS079 column 2 by column 1.
		controllaRideterminazioneAcconto("RS07900200000001");

		/**************************************/
		/*	SEZIONE SPESE PER LA RIQUALIFICAZIONE ENERGETICA */
		/**************************************/			
		
		sez = new SezioneSpeseRiqualificazioneEnergetica(d, doc, getNumMaxMod(), 80, S(dataInizio), S(dataFine));
		sez.liquida();
		
		/**************************************/
		/*	SEZIONE VALORI FISCALI SOCIETA' AGRICOLE */
		/**************************************/			
		
		sez = new ValoriFiscaliSocietaAgricole(d, doc, getQuadro(), getNumMaxMod(), 88, 90);
		sez.liquida();
			
		/**************************************/
		/*	SEZIONE PERDITE SNC/SAS */
		/**************************************/			
		
		sez = new SezionePerditeSncSas(d, doc, getQuadro(), getNumMaxMod(), 91);
		sez.liquida();				
			
		/**************************************/
		/*	SEZIONE CREDITO ABRUZZO */
		/**************************************/			
		
		sez = new SezioneCreditoAbruzzo(d, doc, getQuadro(), getNumMaxMod(), 102);
		sez.liquida();

		// Called with the arguments swapped in the next line, so a present RS104 column 1 makes
		// column 2 mandatory, and the other way round.
		controllaMaggioriCorrispettivi("RS10400100000001", "RS10400200000001");
		controllaImpostaVersata("RS10400200000001", "RS10400100000001");
		// Only column 2 is passed; controllaRicavi reads column 1 itself.
		controllaRicavi("RS10700200000001");

		/**************************************/
		/*	SEZIONE CONSORZI	*/
		/**************************************/			
		
		sez = new SezioneConsorzi(d, doc, getNumMaxMod(), 108);
		sez.liquida();

		/**************************************/
		/*	SEZIONE CANONE RAI	*/
		/**************************************/			
		
		sez = new SezioneCanoneRAI(d, doc, getNumMaxMod(), 111, 112, "B69");
		sez.liquida();
		
		/**************************************/
		/*	SEZIONE DEDUZIONE DALLA BASE IMPONIBILE ACE */
		/**************************************/			
		
		sez = new SezioneDeduzioneACE(d, doc, getQuadro(), getNumMaxMod(), 113, usaWarning);
		// The only section that receives usaWarning.
		sez.liquida();
		
		// la sezione operativita' e' obbligatoria se esiste la sezione RF 3/62 e B65 ha uno dei codici elencati
		boolean obbligo_operativita = false;
		// True only when the RF section with arguments 3 and 62 exists and B65 is 1, 2, 3 or a
		// value from 30 to 43. For example, B65 = 4 leaves the flag false.
		if ((doc.esisteSezione("RF",3, 62)) && (I("B65") == 1 || I("B65") == 2 || I("B65") == 3 || I("B65") == 30 || I("B65") == 31 || I("B65") == 32 ||
		I("B65") == 33 || I("B65") == 34 || I("B65") == 35 || I("B65") == 36 || I("B65") == 37 || I("B65") == 38 || I("B65") == 39 ||
		I("B65") == 40 || I("B65") == 41 || I("B65") == 42 || I("B65") == 43))
			obbligo_operativita = true;

		/**************************************/
		/*	SEZIONE OPERATIVITA'	*/
		/**************************************/		
		
		sez = new SezioneOperativita(d, doc, quadro, 116, obbligo_operativita, false);
		// Receives obbligo_operativita; the last argument is always false here.
		sez.liquida();		

		/**************************************/									
		/* PROSPETTO PLUSVALENZE E SOPRAVVENIENZE */									
		/**************************************/									
				
		sez = new ProspettoPlusvalenzeSopravvenienze(d, doc, quadro, getNumMaxMod(), 126);
		sez.liquida();

		/**************************************/									
		/* PROSPETTO CAPITALE ETC. */									
		/**************************************/									
		
		sez = new ProspettoCapitale(d, doc, quadro, 130);
		sez.liquida();

		/**************************************/
		/* SEZIONE MINUSVALENZE E DIFFERENZE NEGATIVE */									
		/**************************************/									
		
		sez = new SezioneMinusvalenzeEDifferenzeNegative(d, doc, quadro, 142);
		sez.liquida();

		/**************************************/									
		/* SEZIONE SPESE PER EDIFICI IN ZONE SISMICHE */									
		/**************************************/									
		
		sez = new SezioneSpeseEdificiZoneSismiche(d, doc, quadro, getNumMaxMod(), 150);
		sez.liquida();

		/**************************************/									
		/* SEZIONE EROGAZIONI LIBERALI AI PARTITI POLITICI */									
		/**************************************/									
		
		sez = new SezioneErogazioniLiberaliAiPartiti(d, doc, quadro, 156);
		sez.liquida();

		/**************************************/									
		/* SEZIONE INVESTIMENTI IN STARTUP INNOVATIVE */									
		/**************************************/									
		
		sez = new SezioneInvestimentiStartUpInnovative(d, doc, quadro, getNumMaxMod(), 170);
		sez.liquida();

		/**************************************/									
		/* SEZIONE ZONE FRANCHE URBANE */									
		/**************************************/					
						
		sez = new SezioneZoneFrancheUrbaneSC(d, doc, quadro, numMaxMod, 180, 3, "001");
		sez.liquida();

		/**************************************/									
		/* SEZIONE ERRORI CONTABILI */									
		/**************************************/									
		
		sez = new SezioneErroriContabiliSC(d, doc, quadro, getNumMaxMod(), 201, "U6014");
		sez.liquida();
	}					
	
	// le colonne 1-4 di RS044 e RS045 non possono superare le corrispondenti colonne 5-8
	private void controllaPerdite() {
		
		// Column i of each row is compared with column i+4: i = 2 checks RS044002 against RS044006
		// and RS045002 against RS045006.
		for (int i=1;i<=4;i++) {
			String perdite_limitate = "RS044"+Util.formNum(3, i)+"00000001";
			String perdite_limitate_tot = "RS044"+Util.formNum(3, (i+4))+"00000001";
			String perdite_piene = "RS045"+Util.formNum(3, i)+"00000001";
			String perdite_piene_tot = "RS045"+Util.formNum(3, (i+4))+"00000001";
			
			// Equal values pass. A larger value raises 5432 at CONFERMA, with the column i+4 value
			// as the expected amount.
			if ((L(perdite_limitate) > L(perdite_limitate_tot))) {
				DIA(((InfUnico) d.getInf()).CONFERMA,"5432",perdite_limitate,S(perdite_limitate),L(perdite_limitate_tot));
			}

			if ((L(perdite_piene) > L(perdite_piene_tot))) {
				DIA(((InfUnico) d.getInf()).CONFERMA,"5432",perdite_piene,S(perdite_piene),L(perdite_piene_tot));
			}
		}
	}

	private void controllaAgevolazioniTerritoriali() {
		
		// Covers every module up to getNumMaxMod and rows 070 to 072. A row missing from a module
		// is skipped, but a row that exists must have a non-zero column 001, otherwise 1016 is
		// raised on that field.
		for (int m=1;m<=getNumMaxMod();m++) {
			String modulo = Util.formNum(8, m);
			for (int r=70;r<=72;r++) { 
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					// For example, row 070 of module 2 gives quadro followed by 07000100000002.
					String codice = quadro+riga+"001"+modulo;
					if (L(codice) == 0)
						DIA(((InfUnico) d.getInf()).CONFERMA, "1016",codice,"");
				}
			}
		}	
	}
	
	// Controllo sugli acconti rideterminati
	private void controllaRideterminazioneAcconto(String codice) { 

		// The limit is column 1 floored at 0, so column 1 = -300 makes any positive column 2 raise
		// 4501.
		double calcolato = D("RS07900100000001");
		if (calcolato<0) calcolato=0;
		
		if (D(codice)>calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA,"4501",codice,S(codice),calcolato);
	}	
	
	// Controllo sui ricavi (RS107)
	private void controllaRicavi(String codice) { 
				
		// The two columns may not both be zero (5622 on column 2), and column 2 must be zero when
		// column 1 equals 1 (5623 on column 1).
		if (L(codice) == 0 && L("RS10700100000001") == 0)
			DIA(((InfUnico) d.getInf()).CONFERMA,"5622",codice,"");
				
		if (L(codice) != 0 && L("RS10700100000001") == 1)
			DIA(((InfUnico) d.getInf()).CONFERMA,"5623","RS10700100000001","");
	}
	
	// Controllo sui maggiori corrispettivi
	private void controllaMaggioriCorrispettivi(String codice, String controllo) {
		// Both wrappers only forward to controllaCampoObbligatorioSePresente.
		controllaCampoObbligatorioSePresente(codice,controllo);
	}

	// Controllo sull'imposta versata
	private void controllaImpostaVersata(String codice, String controllo) {
		controllaCampoObbligatorioSePresente(codice,controllo);
	}
	
	// se il campo di controllo e' presente, il campo codice e' obbligatorio
	protected void controllaCampoObbligatorioSePresente(String codice, String controllo) {
		// Presence is tested with esisteCampo, not by value. When controllo is absent, nothing is
		// checked.
		if (doc.dich.esisteCampo(controllo))
			controllaCampoObbligatorio(codice);
	};
}
