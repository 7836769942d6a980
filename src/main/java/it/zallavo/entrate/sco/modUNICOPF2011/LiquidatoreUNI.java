/*
 * Builds and runs the checking and liquidation tree for a UNICO PF return, full or Mini. The
 * constructor attaches the frontespizio sections and then the income quadri, from RA through RX,
 * to this liquidatore with aggiungi; each quadro's sub-sections are attached only when
 * isAggiungibile is true. Mini mode (B10 read as 1) cuts row counts and runs controllaMini to flag
 * fields and quadri that Mini does not allow. The constructor then writes derived fields (B8, the
 * MX copies of the correttiva boxes). liquidaComponente later uses the quadroDaLiquidare field to
 * run the web-only checks and to set the hierarchy state fields.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.AnagraficaPFContribuente;
import it.zallavo.entrate.sco.liquidatori2011.BanchePoste;
import it.zallavo.entrate.sco.liquidatori2011.CertificazioneTributaria;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2011.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2011.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2011.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2011.Scelte;
import it.zallavo.entrate.sco.liquidatori2011.ScelteCinque;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.liquidatori2011.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.liquidatori2011.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2011.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2011.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2011.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2011.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICO2011.SezioneDeterminazioneCreditiRedditiEsteri;
import it.zallavo.entrate.sco.modUNICO2011.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2011.SezioneTerreni;

/**
 * Classe che serve a liquidare il mod UNICOPF completo con tutti i quadri e sezioni,
 * o il mod UNICOPF Mini, controllando con i flags la correttezza dei dati di coerenza 
 *
 */
public class LiquidatoreUNI extends Liquidatore {

	/**
	 * Code of the quadro being processed. It is compared with "AN", "RN" and "RX" both in the
	 * constructor and in liquidaComponente, so it must not be null, because equals is called on
	 * it.
	 */
	String quadroDaLiquidare;

	public LiquidatoreUNI(ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, 
	      				int prog_invio, int num_invio) { 

		super(doc);

		this.quadroDaLiquidare = quadroDaLiquidare;
		
		// Mini mode only when B10 reads exactly 1. It drops the conferma, anagrafica and AltriDati
		// sections, runs controllaMini and uses 3 rows instead of 8 for terreni and fabbricati.
		boolean isMini = (I("B10") == 1);
		Frontespizio frontespizio = new Frontespizio(doc, quadroDaLiquidare);
		aggiungi(frontespizio);

		// Codes of the frontespizio boxes that mark integrated quadri. Each code prefixed with "B"
		// is a field. The same array feeds CorrettivaIntegrativa and the AN normalization loop at
		// the end of the constructor.
		String[] quadri_da_integrare = {"11","12","13","14","15","16","17","108","109","110","111","112","113",
										"114","115","118","119","120","122","123","124","125","126","127","128","129","132",
										"133","134","135","136","137","130"};

		// Always built, even in assistance mode. The RX branch at the end adds it straight to this
		// liquidatore, and it is attached to the frontespizio only when ASSISTENZA is off.
		CorrettivaIntegrativa integrativa = new CorrettivaIntegrativa(doc, frontespizio.getQuadro(), "B21", "B22", "B23", "3112"+Costanti.ANNO_RIFERIMENTO, quadri_da_integrare);
		if (!Costanti.ASSISTENZA)
			frontespizio.aggiungi(integrativa);

		// Like quadriCompilati below, this is created in every mode so that the RX branch at the
		// end can reuse the same instance.
		CoerenzaFlagsConferma conferma = new CoerenzaFlagsConferma(doc, frontespizio.getQuadro(), "B8",160,162,
				               new String[]{"B9","B12","B14"}, new String[]{"B11"}, 	new String[]{"B15","B16"});	
		Sezione quadriCompilati = new CaselleQuadriCompilati(doc, prog_invio, num_invio);

		if (!Costanti.ASSISTENZA) {
			frontespizio.aggiungi(quadriCompilati);
			if (!isMini)
				frontespizio.aggiungi(conferma);
			frontespizio.aggiungi(new BanchePoste(doc, frontespizio.getQuadro(), tipo_fornitore, 
												  "UNI11", "U11_BanchePoste"));   
		}

		// Ordinary returns get the anagrafica and AltriDati sections. Mini returns get
		// controllaMini instead, which only emits diagnostics and attaches nothing.
		if (!isMini) { // solo in ordinario
			frontespizio.aggiungi(new AnagraficaPFContribuente(doc, frontespizio.getQuadro(),tipo_fornitore, "UNI11_AnagraficaPF"));
			Sezione sez = new AltriDati(doc, frontespizio.getQuadro(), "B36", "B182");
			frontespizio.aggiungi(sez);
		} else {  // controlli specifici per UNICO mini
			controllaMini(tipo_fornitore);
		}
		Sezione sez = new LiquidazioneVolontaria(doc, frontespizio.getQuadro(),"B69","B64","B62","B63","B182");
		frontespizio.aggiungi(sez);
		frontespizio.aggiungi(new ResidenzaPFContribuente(doc, frontespizio.getQuadro(), "UNI11_ResidenzaPFContribuente")); 
		frontespizio.aggiungi(new TelefonoFaxEmail(doc, frontespizio.getQuadro(), "U11_TelefonoFaxEmail"));
		
		// la residenza estera non è ammessa se B200 è vuoto e B182 è diverso da 11
		boolean residenzaAmmessa = true;
		// Foreign residence is refused only when B200 reads 0 and B182 is not 11. For example,
		// B200=0 with B182=11 gives true, B200=0 with B182=5 gives false, and any non-zero B200
		// gives true.
		if (L("B200")==0) {
			if (!(L("B182") == 11))
				residenzaAmmessa = false;
		}
		frontespizio.aggiungi(new Rappresentante(doc, frontespizio.getQuadro(), tipo_fornitore, "U11_Rappresentante", false, residenzaAmmessa));
		sez = new RappresentanteProcedura(doc, frontespizio.getQuadro(), 196,181);
		frontespizio.aggiungi(sez);
		
		frontespizio.aggiungi(new Scelte(doc, 81));
		frontespizio.aggiungi(new ScelteCinque(doc, "UNI11_CinquePerMille"));
		
		frontespizio.aggiungi(new FirmaDichiarante(doc, frontespizio.getQuadro(), "B159"));
		frontespizio.aggiungi(new ImpegnoTrasmettere(doc, frontespizio.getQuadro(), "U11_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "0101"+Costanti.ANNO_RIFERIMENTO));
		
		frontespizio.aggiungi(new VistoConformita(doc, frontespizio.getQuadro(), "B207", "B208","B209","B210",tipo_fornitore));
		frontespizio.aggiungi(new CertificazioneTributaria(doc, frontespizio.getQuadro(), "B211","B212","B213",207,210,tipo_fornitore));
			
		// Last row passed to SezioneTerreni, SezioneFabbricatiPF and RicercaCanoniConvenzionaliPF:
		// 8 in ordinary mode, 3 in Mini.
		int n_righi = 8;
		if (isMini)
			n_righi = 3;

		
		//			CREAZIONE DEL QUADRO RA
		//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
		// se non compilato evito di aggiungere la SezioneTerreni
		Quadro q = new QuadroRA(doc,quadroDaLiquidare, 11, true);
		aggiungi(q);
		// The quadro itself is added unconditionally, but SezioneTerreni is attached only when the
		// quadro can take components.
		if (q.isAggiungibile) {
			q.aggiungi(new SezioneTerreni(doc, q.getQuadro(), q.getNumMaxMod(), 1, n_righi));
		}

		// Mode value for RicercaCanoniConvenzionaliPF: Costanti.CONFERMA normally, 4 in assistance
		// mode.
		int rcAppo = Costanti.CONFERMA;
		if (Costanti.ASSISTENZA) {
			rcAppo = 4;
		}
		
		//			CREAZIONE DEL QUADRO RB
		//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~                                      
		q = new QuadroRB(doc,quadroDaLiquidare, 11, true);
		aggiungi(q);
		if (q.isAggiungibile) {
			q.aggiungi(new SezioneFabbricatiPF(doc, q.getQuadro(), q.getNumMaxMod(),1,n_righi, "B75"));
			q.aggiungi(new SezioneCanoniConvenzionaliPF(doc, q.getQuadro(), q.getNumMaxMod(), 20,
    		         							   22));
			// The module count here comes from the declaration's RB module count, not from
			// q.getNumMaxMod(). Rows run from 1 to n_righi and canoni rows from 20 to 22, matching
			// SezioneCanoniConvenzionaliPF above.
			sez = new RicercaCanoniConvenzionaliPF(doc, q.getQuadro(), doc.dich.maxModuliDaQuadro("RB"), 1, n_righi,
												         20, 22, rcAppo);
			q.aggiungi(sez);
		}
		//			CREAZIONE DEL QUADRO RC
		//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~                                    
		q = new QuadroRC(doc,quadroDaLiquidare);
		aggiungi(q);

		//			CREAZIONE DEL QUADRO RL
		//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~                                    
		q = new QuadroRL(doc,quadroDaLiquidare);
		aggiungi(q);

		//			CREAZIONE DEL QUADRO RP
		//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
		q = new QuadroRP(doc,quadroDaLiquidare);
		aggiungi(q);

		//			CREAZIONE DEL QUADRO QR
		//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
		q = new QuadroQR(doc,quadroDaLiquidare);
		aggiungi(q);

		//			CREAZIONE DEL QUADRO AC
		//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
		aggiungi(new QuadroAC(doc, quadroDaLiquidare));

		//			CREAZIONE DEL QUADRO RW
		//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
		aggiungi(new QuadroRW(doc, quadroDaLiquidare));

		//			CREAZIONE DEL QUADRO RM
		//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
		q = new QuadroRM(doc,quadroDaLiquidare);
		aggiungi(q);

		//			CREAZIONE DEL QUADRO RT
		//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
		q = new QuadroRT(doc,quadroDaLiquidare);
		aggiungi(q);
		if (q.isAggiungibile) {
			q.aggiungi(new SezionePartecipazioniRivalutate(doc,q.getQuadro(),q.getNumMaxMod(),46,47));
		}

		// When the integral flag is set, the integral liquidatore is attached after RT and before
		// RN, between the income quadri and the summary quadro.
		if (AltreCostanti.integrale) {
			Liquidatore integrale = new LiquidatoreUNIIntegrale(doc, quadroDaLiquidare);
			aggiungi(integrale);
		}



		QuadroRiepilogativo qr = new QuadroRN(doc, quadroDaLiquidare);
		aggiungi(qr);

		Quadro q_FA = new Familiari(doc,"FA", quadroDaLiquidare, "B74", "XN018000");
		aggiungi(q_FA);
		
		// Unlike the quadri above, CR is added to this liquidatore only when isAggiungibile, and
		// all its sections are attached inside that check.
		q = new Quadro(doc,"CR",quadroDaLiquidare);
		if (q.isAggiungibile) {
		    aggiungi(q);

		    if (Costanti.ASSISTENZA) {
				// The RN amounts are read when the constructor runs. The first argument is
				// creditiFondi + complessivo - perditeCompensabili, for example 1000 + 50000 -
				// 2000 = 49000.
				q.aggiungi(new SezioneRedditiEsteri(doc,"CR", q.getNumMaxMod(),1,4,"UNI11_SezioneRedditiEsteri_CR", 
												   D(QuadroRN.creditiFondi)+D(QuadroRN.complessivo) - D(QuadroRN.perditeCompensabili),
												   D(QuadroRN.impostaLorda),
												   D(QuadroRN.impostaNetta),
												    AltreCostanti.aliquote));
				q.aggiungi(new SezioneDeterminazioneCreditiRedditiEsteri(doc, q.getQuadro(), q.getNumMaxMod(), 
										5, 6));
		    }
			q.aggiungi(new SezioneCreditoAbruzzo(doc, "CR", q.getNumMaxMod(), 10));
			sez = new SezioneCRReintegro(doc,q.getNumMaxMod(),12);
			q.aggiungi(sez);
			sez = new SezioneCRAltriCrediti(doc,q.getNumMaxMod(),14);
			q.aggiungi(sez);
		}
		
		aggiungi(new QuadroRX(doc, quadroDaLiquidare));
		
		
		// import delle correttive del frontespizio
		if (quadroDaLiquidare.equals("AN") && ( L("B23") == 0)) {
		    for (int ind=0; ind<quadri_da_integrare.length; ind++) {
		    	String codice_casella_quadro = "B"+quadri_da_integrare[ind];
		        // The check for 3 comes after the first rewrite, so a 2 turned into 1 is not
		        // touched again.
		        if (I(codice_casella_quadro)==2)
		            inserisciCampo(codice_casella_quadro,"1");
		        if (I(codice_casella_quadro)==3)
		        	inserisciCampo(codice_casella_quadro,"0");
		        inserisciCampo("MX"+Util.formNum(6, quadri_da_integrare[ind])+"00000001", I(codice_casella_quadro));
		    }
		}

		// B8 is forced to "0" only when B160, B161 and B162 all read 0. Any non-zero value among
		// them gives "1", overriding whatever was entered.
		if (I("B160")==0 && I("B161")==0 && I("B162")==0)
			inserisciCampo("B8", "0");
		else
			inserisciCampo("B8", "1");
		
		
		 // For RX the three frontespizio checks built above are attached directly to this
		 // liquidatore, whatever mode was used to decide their attachment to the frontespizio.
		 if (quadroDaLiquidare.equals("RX")) {
		 	aggiungi(quadriCompilati);
			aggiungi(conferma);									
			aggiungi(integrativa);
		 }

	}
	
	/**
	 * Web-only consistency of the correttiva/integrativa boxes B21–B23 against the type code in
	 * B19. Called from liquidaComponente only for AN.
	 */
	private void liquidaWeb() {
	    String correttiva = "B21";
	    String integrativa_favore = "B22";
	    String integrativa = "B23";
	    // Type "C" needs at least one of the three boxes set, otherwise diagnostic 4134 on B21.
	    // Type "I" needs B22 or B23, otherwise 4135 on B22.
	    if (S("B19").equals("C") && I(correttiva)==0 && I(integrativa_favore)==0 && I(integrativa)==0)
	    	DIA(Costanti.BLOCCANTE_NO_BP, "4134", "XXB21","");
	    if (S("B19").equals("I") && I(integrativa_favore)==0 && I(integrativa)==0)
	    	DIA(Costanti.BLOCCANTE_NO_BP, "4135", "XXB22","");
	    
	    String codice_errore = "1440";
	    if (integrativa_favore.equals(""))
	    	codice_errore = "1314";
	    // At most one box may be set. For example, B21=1 with B23=1 gives 2 and raises a blocking
	    // diagnostic.
	    int totale = I(correttiva) + I(integrativa_favore) + I(integrativa);
	    if (totale>1)
	    	DIA(Costanti.BLOCCANTE_NO_BP, codice_errore, "XXB", "", "");
	    
	    // B20 holding "C" or "I" is reset to "0".
	    if (S("B20").equals("C") || S("B20").equals("I"))
	    	inserisciCampo("B20", "0");
	    
	}
	
	/**
	 * Mini-only checks, run from the constructor. They emit diagnostics for a bad or missing
	 * codice fiscale, for missing names, and for any field, row or quadro that the Mini form does
	 * not allow.
	 */
	private void controllaMini(int tipo_fornitore) {
	
		  String CF = "B2";
		  String cognome = "B25";
		  String nome = "B26"; 
		  
		  
		  // CF10 stays empty when B2 is shorter than 10 characters, so the absent marker is then
		  // never matched and the code goes through Util.controlloCF.
		  String CF10 = "";
		  boolean isCfAssente = false;
		  if (S(CF).length()>9)
		  	  CF10 = S(CF).substring(0,10);
		  isCfAssente = (CF10.equals("PROG REC N"));
		  String codice = CF;
		  boolean isCFerrato = false;
		  if (!isCfAssente)
			 isCFerrato = !(Util.controlloCF(S(CF)));
		  
		  // CF errors are suppressed only for supplier type 7 with both cognome and nome
		  // non-empty. Every other case reports them.
		  boolean errore = true;
		  if ((tipo_fornitore==7) && (S(cognome).length()!=0) && (S(nome).length()!=0))
			  errore = false;
		  
		  if (errore) {
			  if (isCfAssente)
				 DIA(16,"1016", restituisciCodiceCampo("XX"+codice),"");
			  if (isCFerrato)
				 DIA(16,"1013",restituisciCodiceCampo("XX"+codice),S(codice));
		  }

		  // Missing cognome or nome is reported regardless of supplier type.
		  if (!(doc.esisteCampo(cognome)))
		  	DIA(16,"1016", "XX"+cognome,"");
		  if (!(doc.esisteCampo(nome)))
		  	DIA(16,"1016", "XX"+nome,"");
		  
		  // Cross-checks the code against cognome and nome with fixed values for the other
		  // arguments. Return code 5 gives warning 1385 on cognome, 6 gives 1383 on nome, and
		  // other codes give nothing.
		  CF cf = new CF(S(CF), S(cognome), S(nome), "0000", 0, 0, " ", " ", " ");
		  if (cf.getCfCodiceRitorno() == 5)
		   DIA(Costanti.WARNING_CONTROLLI,"1385",restituisciCodiceCampo(cognome),"","");
		  if (cf.getCfCodiceRitorno() == 6)
		   DIA(Costanti.WARNING_CONTROLLI,"1383",restituisciCodiceCampo(nome),"","");
		  
		  int[] codici_recB={157};
		  for (int r=0; r<codici_recB.length; r++)
		      if (doc.esisteCampo("B" + codici_recB[r]))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", restituisciCodiceCampo("XXB" + codici_recB[r]), "");
		  
		  // Each frontespizio field present in these ranges gives blocking error 4256. These lower
		  // ranges pass the raw "XX" code, while the ranges from 161 up go through
		  // restituisciCodiceCampo.
		  for (int r=11; r<=24; r++)
		      if (doc.esisteCampo("B" + r))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "XXB" + r, "");
		  for (int r=27; r<=47; r++)
		      if (doc.esisteCampo("B" + r))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "XXB" + r, "");
		  for (int r=52; r<=57; r++)
		      if (doc.esisteCampo("B" + r))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "XXB" + r, "");
		  for (int r=73; r<=80; r++)
		      if (doc.esisteCampo("B" + r))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "XXB" + r, "");
		  for (int r=161; r<=162; r++)
		      if (doc.esisteCampo("B" + r))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", restituisciCodiceCampo("XXB" + r), "");
		  for (int r=181; r<=200; r++)
		      if (doc.esisteCampo("B" + r))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", restituisciCodiceCampo("XXB" + r), "");
		  for (int r=207; r<=213; r++)
		      if (doc.esisteCampo("B" + r))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", restituisciCodiceCampo("XXB" + r), "");
		  // Any of these quadri present gives 4255 on B10, with the quadro code as the reported
		  // value.
		  String[] quadri_non_mini = {"RW","AC","RD","RE","RF","RG","RH","RM","RQ","RR","RS","RT","RU",
									  "CM","CR","CE","EC","FC","QR"};
		  for (int q=0; q<quadri_non_mini.length; q++)
		      if (doc.esisteQuadro(quadri_non_mini[q]))
		          DIA(Costanti.BLOCCANTE_NO_BP, "4255", "XXB10", quadri_non_mini[q]);
		  
		  //Quadro FA
		  for (int r=5; r<=6; r++) {
			  // Rows are formatted to three places to form the row key, so for example row 5 of FA
			  // is checked as an "FA" row key.
			  if (doc.dich.esisteQuadroRiga("FA", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "FA"+Util.formNum(3,r), "");
		  }
		  //Quadro RA
		  for (int r=4; r<=8; r++) {
			  if (doc.dich.esisteQuadroRiga("RA", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RA"+Util.formNum(3,r), "");
		  }
		  //Quadro RB
		  for (int r=4; r<=8; r++) {
			  if (doc.dich.esisteQuadroRiga("RB", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RB"+Util.formNum(3,r), "");
		  }
		  if (doc.dich.esisteQuadroRiga("RB", "012"))
			  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RB012", "");
		  for (int r=20; r<=22; r++) {
			  if (doc.dich.esisteQuadroRiga("RB", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RB"+Util.formNum(3,r), "");
		  }
		  
		  //Quadro RC
		  if (doc.dich.esisteQuadroRiga("RC", "003"))
			  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RC003", "");
		  for (int r=8; r<=9; r++) {
			  if (doc.dich.esisteQuadroRiga("RC", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RC"+Util.formNum(3,r), "");
		  }
		  for (int r=15; r<=16; r++) {
			  if (doc.dich.esisteQuadroRiga("RC", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RC"+Util.formNum(3,r), "");
		  }
		  
		    //Quadro RL
		  for (int r=1; r<=13; r++) {
			  if (doc.dich.esisteQuadroRiga("RL", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RL"+Util.formNum(3,r), "");
		  }
		  if (doc.dich.esisteQuadroRiga("RL", "017"))
			  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RL017", "");
		  for (int r=21; r<=31; r++) {
			  if (doc.dich.esisteQuadroRiga("RL", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RL"+Util.formNum(3,r), "");
		  }
		  
		  //Quadro RP
		  String[] codici_non_ammessi = new String[] {"RP001001", "RP002001", "RP004001", "RP005001", "RP006001", "RP006002",
				  							  "RP022001", "RP022002", "RP022003", "RP002001"};
		  // These RP fields are checked in every module from 1 to the RP module count. The
		  // diagnostic names the module-1 field but shows the value found in module m.
		  for (int m=1;m<=doc.dich.maxModuliDaQuadro("RP"); m++) {
			  for (int c=0; c<codici_non_ammessi.length; c++) {
				  if (doc.esisteCampo(codici_non_ammessi[c] + Util.formNum(8, m))) {
					  DIA(Costanti.BLOCCANTE_NO_BP,"4256", codici_non_ammessi[c]+"00000001", S(codici_non_ammessi[c]+Util.formNum(8, m)));
				  }
			  }
		  }
		  codici_non_ammessi = new String[] {"RN001001", "RN001002", "RN001003", "RN014001", "RN014002", "RN014003",
								  "RN023001", "RN024001", "RN024002", "RN024003", "RN024004", "RN025001", "RN027001", "RN028001",
								  "RN030001", "RN030002", "RN031001", "RN031002", "RN034001", "RN040001", "RN040002", "RN040003",
								  "RN043001", "RN043002", "RN043003", "RN043004", "RN043005", "RN043006", "RV003001", "RV003002",
								  "RV006001", "RV006002", "RV006003", "RV011004", "RV011005", "RV014001", "RV014002", "RV014003",
								  "RV017006"};
		  // RN and RV fields are checked only in module 1.
		  for (int c=0; c<codici_non_ammessi.length; c++) {
			  if (doc.esisteCampo(codici_non_ammessi[c] + "00000001")) {
			  	  DIA(Costanti.BLOCCANTE_NO_BP,"4256", codici_non_ammessi[c]+"00000001", S(codici_non_ammessi[c]+"00000001"));
			  }
		  }
		  
		  //QUADRO RP
		  for (int r=29; r<=33; r++) {
			  if (doc.dich.esisteQuadroRiga("RP", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RP"+Util.formNum(3,r), "");
		  }
		  for (int r=39; r<=42; r++) {
			  if (doc.dich.esisteQuadroRiga("RP", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RP"+Util.formNum(3,r), "");
		  }
		  for (int r=48; r<=49; r++) {
			  if (doc.dich.esisteQuadroRiga("RP", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RP"+Util.formNum(3,r), "");
		  }
		  for (int r=51; r<=52; r++) {
			  if (doc.dich.esisteQuadroRiga("RP", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RP"+Util.formNum(3,r), "");
		  }
		  //QUADRO RX
		  for (int r=4; r<=12; r++) {
			  if (doc.dich.esisteQuadroRiga("RX", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RX"+Util.formNum(3,r), "");
		  }
		  for (int r=14; r<=15; r++) {
			  if (doc.dich.esisteQuadroRiga("RX", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RX"+Util.formNum(3,r), "");
		  }
		  for (int r=20; r<=26; r++) {
			  if (doc.dich.esisteQuadroRiga("RX", Util.formNum(3,r)))
				  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RX"+Util.formNum(3,r), "");
		  }
		  if (doc.dich.esisteQuadroRiga("RX", "030"))
			  DIA(Costanti.BLOCCANTE_NO_BP, "4256", "RX030", "");
		  
		  // valori ammessi nella colonna 002 dei righi 1-3 dei quadri RA e RB
		  for (int m=1; m<=doc.dich.maxModuliDaQuadro("RA"); m++) {
			  for (int r=1; r<=3; r++) {
				  codice = "RA" + Util.formNum(3, r)+"002" + Util.formNum(8, m);
				  if ((L(codice) != 0) && (L(codice) != 1) && (L(codice) != 3) && (L(codice) != 4))
					  DIA(Costanti.BLOCCANTE_NO_BP, "4257", codice, S(codice));
			  }
		  }
		  // RB uses the opposite rule: only 6, 8, 14 and 15 are rejected, and every other value
		  // passes.
		  for (int m=1; m<=doc.dich.maxModuliDaQuadro("RB"); m++) {
			  for (int r=1; r<=3; r++) {
				  codice = "RB" + Util.formNum(3, r)+"002" + Util.formNum(8, m);
				  if ((L(codice) == 6) || (L(codice) == 8) || (L(codice) == 14) || (L(codice) == 15))
					  DIA(Costanti.BLOCCANTE_NO_BP, "4257", codice, S(codice));
			  }
		  }
	}

	
	/**
	 * Writes the hierarchy state fields MN999999 and MX999999 (module 00000001), depending on the
	 * quadro being processed. For RX nothing is written.
	 */
	private void impostaStatiGerarchia(String quadroDaLiquidare) {		
	    
	    boolean  RN_unavailable = false;
	    
	    // For every quadro other than RN and RX, MN becomes "2" when a present child quadro has
	    // its 999999 state not equal to 1, else "3". MX is always set to "2".
	    if (!quadroDaLiquidare.equals("RN") && !quadroDaLiquidare.equals("RX"))
	    {	    
		    String[] listaQuadriFigli =  { "AN","RA","RB","RC","FA","RP","CR","RL","RM","RT","RW","AC","QR" };
		    
		    //se anche uno solo dei quadri presenti non ha stato 1, il quadro RN è indisponibile
		    
		    for (int i=0;i<listaQuadriFigli.length && RN_unavailable==false;i++)
		        if ( doc.esisteQuadro(listaQuadriFigli[i])  )        
		        		if ( L(listaQuadriFigli[i]+"999999"+ "00000001")!=1 )
		        				RN_unavailable=true;
		    
		    if(RN_unavailable == true)	    	
		        inserisciCampo("MN999999"+ "00000001","2");
		    else inserisciCampo("MN999999"+ "00000001","3");
		    
		    inserisciCampo("MX999999"+ "00000001","2");  	  
	    }
	    
	    // For RN, MX becomes "2" when RN exists and its MN state is not 1, otherwise "3". For
	    // example, RN present with MN=3 gives "2", and RN absent gives "3".
	    if ( quadroDaLiquidare.equals("RN")){	    
	        
	        if (doc.esisteQuadro("RN") && L("MN999999"+ "00000001")!=1)
	        	inserisciCampo("MX999999"+ "00000001","2");
	        else inserisciCampo("MX999999"+ "00000001","3");  	    
	        
	    }
	}

	/**
	 * Does work only in web mode. The B19–B23 checks run only for AN, while the hierarchy states
	 * are set for whatever quadro is being processed.
	 */
	protected void liquidaComponente() {
	
		if (AltreCostanti.web) {
			if (quadroDaLiquidare.equals("AN"))
				liquidaWeb();
			impostaStatiGerarchia(quadroDaLiquidare);
		}
			
	}
	
}
