/*
 * Builds the liquidator of the whole CNM model, or of a single quadro in assistance. The private
 * constructor first calls impostaCostanti, which fills the shared InfCNM flags that every later
 * step reads: model year, national/worldwide, period dates, reference year, assistance and
 * signalling levels. It then attaches the frontespizio sections and quadri NF, NX, NI, MF, MX, CC,
 * CK, CN and CS. In assistance it also attaches the foreign credits liquidator and CX. One
 * TabellaCreditiEsteriComma6 is shared by the NX and MX comma 6 sections and by
 * CreditiImpostaEsteri. At the end, the boxes of the quadri to integrate are rewritten and copied
 * into the mask fields.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2012.ColonneSezioneTuttePresenti;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2012.DatePeriodoImposta;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarazione;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.modUNICO2012.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2012.TabellaCreditiEsteriComma6;
import it.zallavo.entrate.sco.modUNICO2012.TipoDichiarazione;

/**
 * <p>
 * Liquidatore corrispondente al modello CNM.
 * </p>
 */

public class ModelloCNM extends Liquidatore {
	
	String dataInizio = "B62";
	String dataFine = "B63";
	
	/**
	 * Costruisce il liquidatore per il quadro indicato (liquidazione in
	 * assistenza).
	 */
	public ModelloCNM(Trace d, ContenutoDocumento documento,
			String tipoQuadroDaLiquidare)
	{
		// The single-quadro constructor passes supplier type 1 and a fixed fiscal-code string.
		// Because the quadro type is not empty, impostaCostanti switches on ASSISTENZA.
		this(d,documento,tipoQuadroDaLiquidare,1,"XXXXXXXXXXX");
	}

	/**
	 * Costruisce il liquidatore dell'intera dichiarazione con i dati del
	 * fornitore.
	 */
	public ModelloCNM(Trace d, ContenutoDocumento documento,
			int tipo_fornitore,
			String cf_fornitore) 
	{
		// An empty quadro type means the whole return. With it, impostaCostanti picks the
		// confirmation level from the system and box B8, and does not set ASSISTENZA.
		this(d,documento,"",tipo_fornitore,cf_fornitore);
	}
	
	private ModelloCNM(Trace d, ContenutoDocumento documento,
			String tipoQuadroDaLiquidare,
			int tipo_fornitore,
			String cf_fornitore)
	{
		super(d, documento);
		
		// Both send counters stay 0 and are passed as they are to TipoDichiarazione and
		// QuadriCompilati.
		int prog_invio = 0;
		int num_invio = 0;
		// Prefix of the mask fields that mirror the boxes of the quadri to integrate. It is used
		// by CorrettivaIntegrativa, QuadriCompilati and the final loop.
		String quadro_maschera_integrativa = "MS";
		
		Sezione sez;
		Quadro q;
		Riga riga;
		Liquidatore liquidatore;
		
		// This must run before anything else, because the following steps read the ASSISTENZA,
		// CONFERMA, MONDIALE and date values it sets.
		impostaCostanti(tipoQuadroDaLiquidare);
		
		/* Segnalazione se il campo B5 e' valorizzato */
		if(!S("B5").equals(""))
			DIA(16,"5720","XXB",S("B5"));
		
		/* Frontespizio */
		Frontespizio frontespizio = 
			new Frontespizio(d, documento,tipoQuadroDaLiquidare);
		aggiungi(frontespizio);

		/* Sezioni tipo dichiarazione, nazionale/mondiale e
		 * correttiva/integrativa */
		TipoDichiarazione dichiarazione =
			new TipoDichiarazione(
					d,documento,frontespizio.getQuadro(),
					new String[]{"NF","NX","NI","NR","NE","NC"},
					prog_invio,num_invio,
					"B19");
		// The national TipoDichiarazione uses B19 and the NF..NC list, while this one uses B20 and
		// the worldwide MF..MC list.
		TipoDichiarazione dichiarazione1 =
			new TipoDichiarazione(
					d,documento,frontespizio.getQuadro(),
					new String[]{"MF","MX","MR","ME","MC"},
					prog_invio,num_invio,
					"B20");
		Sezione sezNazionaleMondiale =
			new NazionaleMondiale(
					d,documento,frontespizio.getQuadro(),
					"B19","B20");
		// Codes 141 to 155 of the boxes for the quadri to integrate. The final loop turns each
		// into field B plus the code, and into a mask field built from MS, Util.formNum(6, code)
		// and 00000001.
		String[] quadri_da_integrare = 
			new String[]{"141","142","143","144","145","146","147","148",
				"149","150","151","152","153","154","155"};
	    CorrettivaIntegrativa integrativa =
	    	new CorrettivaIntegrativa(
	    			d, documento,frontespizio.getQuadro(),
	    			"B21", "B22", "B23", "B24", 
					"153", S(dataFine), 
					quadri_da_integrare,
					quadro_maschera_integrativa);
		    
		/* Le sezioni precedenti sono liquidate solo fuori dall'assistenza */
		if(!((InfCNM)d.getInf()).ASSISTENZA){
			// These four sections are always built but attached only outside assistance.
			// Liquidating CX later attaches compilati and integrativa directly to this liquidator.
			frontespizio.aggiungi(dichiarazione);
			frontespizio.aggiungi(dichiarazione1);
			frontespizio.aggiungi(sezNazionaleMondiale);
			frontespizio.aggiungi(integrativa);
		}
	    
		/* Anagrafica e residenza del contribuente */
		frontespizio.aggiungi(new AnagraficaPNFContribuente(d, documento,
							  frontespizio.getQuadro(), tipo_fornitore,
						      "B2", 
						      "B27"));
		frontespizio.aggiungi(new ResidenzaPNFContribuente(d, documento, 
				      	      frontespizio.getQuadro(),
				      	      "CNM12_ResidenzaPNFContribuente",false));
		/* Sezione periodo d'imposta */
		frontespizio.aggiungi(new DatePeriodoImposta(d, documento,
							   frontespizio.getQuadro(),
							   dataInizio, /* B62 */
							   dataFine,   /* B63 */
				               ((InfCNM)d.getInf()).ANNO_MODELLO));
		/* Sezione codici statistici */
		frontespizio.aggiungi(new CodiciStatistici(d, documento,
							  frontespizio.getQuadro(),
							  "",
							  "B65",
							  "B66",
							  "B75",
							  L("B20") == 1L)); //se mondiale
		
		/* Recapiti, rappresentante e impegno alla trasmissione */
		frontespizio.aggiungi(new TelefonoFaxEmail(d, documento, 
				              frontespizio.getQuadro(),
				              "U12_TelefonoFaxEmail"));
		frontespizio.aggiungi(new Rappresentante(d, documento,
							  frontespizio.getQuadro(), tipo_fornitore,
							  "U12_Rappresentante", true));
		frontespizio.aggiungi(new ImpegnoTrasmettere(d, documento,
				              frontespizio.getQuadro(),
				              "U12_ImpegnoTrasmettere",
				              tipo_fornitore, cf_fornitore,
				              "01012011"));  // data impegno
		
	    /* Gestione delle sezioni SezioneQuadriCompilati */
		boolean is_integrativa = I("B22")==1 || I("B23")==1 || I("B24")==1;
		// is_integrativa is true when any of B22, B23 or B24 equals 1. The list holds the 15
		// quadri that match the boxes from 141 to 155.
		QuadriCompilati compilati =
			new QuadriCompilati(
			d, documento,frontespizio.getQuadro(),
			new String[]{"NF","NX","NI","NR","NE","NC","MF","MX","MR","ME","MC",
			"CC","CN","CK","CS"},
			141,155,
			prog_invio, num_invio, is_integrativa, 
			quadro_maschera_integrativa);
		frontespizio.aggiungi(compilati);
		
		/* Firma del dichiarante */
		frontespizio.aggiungi(new FirmaDichiarante(d,documento,
							  frontespizio.getQuadro(),"B159"));
		
		/* Firma della dichiarazione */
		aggiungi(new FirmaDichiarazione(d,documento,frontespizio.getQuadro(),90));
	
		/* -------------------------------------------------------- */
		/* ---------------- Gestione dei quadri ------------------- */
		/* -------------------------------------------------------- */
		
		boolean solo_rc = 
			BaseTelem.currentSystem == 6;
		// Level passed to both TrasferimentoEccedenza rows. It is BLOCCANTE_NO_BP outside
		// assistance and is forced to 4 in assistance.
		int rcAppoBlok = ((InfCNM)d.getInf()).BLOCCANTE_NO_BP;
		if(((InfCNM)d.getInf()).ASSISTENZA)
			rcAppoBlok = 4;
		
		/* Gestione del quadro NF */
		q = new Quadro(d, documento,"NF",tipoQuadroDaLiquidare);
		if (q.isAggiungibile){
			aggiungi(q);
			/* Sezione I */
			sez = new SezioneIQuadroNF(
						d, documento, 
						q.getNumMaxMod());
			q.aggiungi(sez);
			/* Sezione III */
			sez = new SezioneIIIQuadroNF(d,documento);
			q.aggiungi(sez);
			/* Sezione IV */
			sez = new SezioneIVQuadroNF(
					   d, documento, 
					   q.getNumMaxMod()); 
			q.aggiungi(sez);
			/* Sezione V */
			sez = new SezioneVQuadroNF(
					   d, documento, 
					   q.getNumMaxMod());
			q.aggiungi(sez);		
			/* Sezione II */
			sez = new SezioneIIQuadroNF(d, documento);
			q.aggiungi(sez);
		}
		
		/* ----------------------- */
		/* Gestione del quadro NX  */
		/* ----------------------- */
		
		/* Tabella delle eccedenze dei crediti esteri, condivisa dai quadri
		 * NX e MX e dal liquidatore dei crediti d'imposta esteri */
		TabellaCreditiEsteriComma6 tabellaEccedenze =
			new TabellaCreditiEsteriComma6();
		
		// The table is created before NX is checked, because MX and CreditiImpostaEsteri receive
		// it even when NX is not addable.
		q = new Quadro(d, documento, "NX", tipoQuadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			/* Sezione I */
			sez = new SezioneIQuadroNX(d,documento,q.getNumMaxMod());
			q.aggiungi(sez);
			/* Sezione II */
			sez = new SezioneConImportoObbligatorio(
					  d, documento, q.getQuadro(), q.getNumMaxMod(),
					  8, 14,
					  new int[]{2},
					  true);
			q.aggiungi(sez);
			/* Sezione III */
			sez = new SezioneConImportoObbligatorio(
					  d, documento, q.getQuadro(), q.getNumMaxMod(),
					  15, 21,
					  new int[]{2},
					  true);
			q.aggiungi(sez);
			/* Sezione IV */
			sez = new SezioneIVQuadroNX(
					  d,documento,
					  q.getNumMaxMod());
			q.aggiungi(sez);
			/* Sezione V */
			sez = new SezioneConImportoObbligatorio(
					  d, documento, q.getQuadro(), q.getNumMaxMod(),
					  29, 35,
					  new int[]{2},
					  true);
			q.aggiungi(sez);
			/* SEZIONE VI */
			sez = new SezioneCreditiImpostaImpreseTrasferite(
					  d, documento, 
					  q.getQuadro(), q.getNumMaxMod(),
					  36, 40,
					  "001","002","003","004");
			q.aggiungi(sez);
			/* SEZIONE VII */
			sez = new SezioneConImportoObbligatorio(
					  d, documento, q.getQuadro(), q.getNumMaxMod(),
					  41, 47,
					  new int[]{2},
					  true);
			q.aggiungi(sez);
			/* SEZIONE VIII */
			sez = new SezioneConImportoObbligatorio(
					  d, documento, q.getQuadro(), q.getNumMaxMod(),
					  48, 54,
					  new int[]{2},
					  true);
			q.aggiungi(sez);
			/* Trasferimento eccedenza */
			riga = new TrasferimentoEccedenza(d, documento,
						q.getQuadro(), 55, rcAppoBlok);
			q.aggiungi(riga);
			/* SEZIONE IX */
			sez = new SezioneAccontiVersati(
					    d, documento,
					    q.getNumMaxMod());
			q.aggiungi(sez);		
			/* SEZIONE X */
			sez = new SezioneEccedenzeNoIres(
					    d, documento, q.getQuadro(), q.getNumMaxMod(),
					    63, 68,
					    "001","002","003");
			q.aggiungi(sez);
			/* SEZIONE XI */
			if(((InfCNM)d.getInf()).ASSISTENZA) {
				// Section XI exists only in assistance. It is the only place, besides the MX
				// section below, that writes into tabellaEccedenze before CreditiImpostaEsteri
				// uses it.
				q.aggiungi(new SezioneRedditiEsteriComma6DaImputare(
						   d,documento,q.getQuadro(),
						   q.getNumMaxMod(), 69, 73,
						   ((InfCNM)d.getInf()).CONFERMA,
						   tabellaEccedenze,
						   true));
			}
			/* SEZIONE XII */
			sez = new SezioneXIIQuadroNX(
					    d, documento, q.getQuadro(), q.getNumMaxMod(),
					    74, 80, new int[]{1,2},
					    ((InfCNM)d.getInf()).CONFERMA);
			q.aggiungi(sez);
		}
		
		/* ----------------------- */
		/* Gestione del quadro NI  */
		/* ----------------------- */

		q = new Quadro(d, documento, "NI", tipoQuadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			/* Sezione I */
			sez = new SezioneIQuadroNI(d,documento,q.getNumMaxMod(),
						dataInizio,dataFine);
			q.aggiungi(sez);
			/* Sezione II */
			sez = new SezioneConImportoObbligatorio(
					  d,documento,"NI",
					  q.getNumMaxMod(),
					  8,13,
					  new int[]{2},
					  false);
			q.aggiungi(sez);
			/* Sezione III */
			sez = new SezioneIIIQuadroNI(d,documento,
					    q.getNumMaxMod());
			q.aggiungi(sez);
		}
		
		/* ----------------------- */
		/* Gestione del quadro MF  */
		/* ----------------------- */
		
		q = new QuadroMF(d, documento, tipoQuadroDaLiquidare);
		// MF is attached without an isAggiungibile check here.
		aggiungi(q);
		
		/* ----------------------- */
		/* Gestione del quadro MX  */
		/* ----------------------- */

		q = new Quadro(d, documento, "MX", tipoQuadroDaLiquidare);
		if (q.isAggiungibile) {
			// When MX is present in a national and worldwide return, diagnostic 5710 is raised at
			// the BLOCCANTE_NO_BP level. This is skipped when solo_rc is true, which happens when
			// BaseTelem.currentSystem is 6.
			if(((InfCNM)d.getInf()).NAZIONALE_MONDIALE && !solo_rc) 
				DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP, "5710",
						q.getQuadro(), "");
			aggiungi(q);
			
			/* Sezione I */
			sez = new SezioneIQuadroMX(d, documento, q.getNumMaxMod());
			q.aggiungi(sez);
			/* Trasferimento eccedenza */
			riga = new TrasferimentoEccedenza(d, documento,
					    q.getQuadro(), 7, rcAppoBlok);
			q.aggiungi(riga);
			/* Imprese trasferite */
			sez = new SezioneCreditiImpostaImpreseTrasferite(
					  d,documento,q.getQuadro(),q.getNumMaxMod(), 
					  9,13,
					  "001","002","","003");
			q.aggiungi(sez);
			/* Eccedenze non IRES */
			sez = new SezioneEccedenzeNoIres(
					    d, documento, q.getQuadro(), q.getNumMaxMod(),
					    14,18, "001", "", "002");
			q.aggiungi(sez);
			/* Redditi esteri comma 6 da imputare */
			if(((InfCNM)d.getInf()).ASSISTENZA) {
				q.aggiungi(new SezioneRedditiEsteriComma6DaImputare(
						   d,documento,q.getQuadro(),
						   q.getNumMaxMod(), 19, 23,
						   ((InfCNM)d.getInf()).CONFERMA,
						   tabellaEccedenze));
			}
		}
	
		/* -------------------------------------------------------- */
		/* ---------------- Gestione dei liquidatori -------------- */
		/* -------------------------------------------------------- */
	
		
		/* Crediti d'imposta esteri (quadri NR, MR, NE, ME, MC, NC),
		 * liquidati solo in assistenza */
		if(((InfCNM)d.getInf()).ASSISTENZA) {
			// The foreign credits liquidator receives the shared excess table and false for
			// calcoloNettaFinale, so MC and NC summarise without the net final calculation flag
			// set.
			liquidatore = new CreditiImpostaEsteri(
							d,documento,
							tipoQuadroDaLiquidare,
							tabellaEccedenze,
							false);
			aggiungi(liquidatore);
		}
	
		/* Gestione del quadro CC */
		int rcAppoBloccante = ((InfCNM)d.getInf()).BLOCCANTE_NO_BP;
		if(((InfCNM)d.getInf()).ASSISTENZA)
			rcAppoBloccante = 4;
		q = new QuadroCC(d, documento, tipoQuadroDaLiquidare, rcAppoBloccante);
		aggiungi(q);
		
		/* Gestione del quadro CK */
		q = new Quadro(d, documento,"CK",tipoQuadroDaLiquidare);
		if (q.isAggiungibile){
			aggiungi(q);
			/* Sezione I */
			q.aggiungi(new ColonneSezioneTuttePresenti(
							d,documento,q.getQuadro(),q.getNumMaxMod(),
							1,20,
							new int[]{1,2},
							((InfCNM)d.getInf()).CONFERMA));
		}
		
		/* Gestione del quadro CN */
		q = new QuadroCN(d,documento,
						 tipoQuadroDaLiquidare,dataInizio,dataFine);
		aggiungi(q);
		
		/* Gestione del quadro CS */
		q = new QuadroCS(d,documento,tipoQuadroDaLiquidare);
		aggiungi(q);
	
		/* Gestione del quadro CX */
		if(((InfCNM)d.getInf()).ASSISTENZA) {
			q = new QuadroCX(d,documento,tipoQuadroDaLiquidare);
			aggiungi(q);
		}
	
		/* ----------------------------------------------------- */
		/* ---------------- Parte finale ----------------------- */
		/* ---------------------------------------------------- */
	
		/* Aggiornamento delle caselle dei quadri da integrare e della
		 * relativa maschera */
		if(tipoQuadroDaLiquidare.equals("AN") &&
			(L("B23")==0 || L("B24")==0))
		{
			// The loop runs only for quadro type AN when B23 or B24 is zero. Each box holding 2 is
			// rewritten to 1, and one holding 3 is rewritten to 0. The mask field then gets the
			// value read back from the box. For example, B141 = 2 becomes 1 and its MS mask field
			// is given 1; a value of 1 is left unchanged and copied as is.
			for(int ind = 0; ind < quadri_da_integrare.length; ind++){
				String codice_casella_quadro = "B" + quadri_da_integrare[ind];
				if(I(codice_casella_quadro)==2)
					inserisciCampo(codice_casella_quadro,"1");
				if(I(codice_casella_quadro)==3) 
					inserisciCampo(codice_casella_quadro,"0");
				inserisciCampo(quadro_maschera_integrativa+
								Util.formNum(6,quadri_da_integrare[ind])+
								"00000001",
							   I(codice_casella_quadro));
			}
		}
		
		/* Liquidando il quadro CX si aggiungono anche quadri compilati
		 * e correttiva/integrativa */
		if(tipoQuadroDaLiquidare.equals("CX")){
			// Only when CX is liquidated are these two sections attached, here directly to this
			// liquidator rather than to the frontespizio.
			aggiungi(compilati);
			aggiungi(integrativa);
		}		
	}

	/* Impostazione delle costanti del modello */
	private void impostaCostanti(String tipoQuadroDaLiquidare){

		((InfCNM)d.getInf()).ANNO_MODELLO = 2012;
		
			/*  Nazionale / Mondiale / Nazionale e Mondiale */
		((InfCNM)d.getInf()).NAZIONALE_MONDIALE = false;
		((InfCNM)d.getInf()).NAZIONALE = false;
		((InfCNM)d.getInf()).MONDIALE = false;		
		// Exactly one of the three flags ends up true. B19 = 1 and B20 = 1 gives national and
		// worldwide, B19 = 1 alone gives national, and anything else gives worldwide, including
		// both boxes at 0.
		if (L("B19") == 1L && L("B20") == 1L)
			((InfCNM)d.getInf()).NAZIONALE_MONDIALE = true;
		else if (L("B19") == 1L)
			((InfCNM)d.getInf()).NAZIONALE = true;
		else
			((InfCNM)d.getInf()).MONDIALE = true;
	
			/* Gestione del periodo di imposta */
		if (L(dataInizio) == 0L)
			((InfCNM)d.getInf()).DATA_INIZIO =
				"0101" + (((InfCNM)d.getInf()).ANNO_MODELLO - 1);
		else
			((InfCNM)d.getInf()).DATA_INIZIO = S(dataInizio);
		// An empty (zero) date defaults to the first or last day of ANNO_MODELLO - 1, giving
		// 01012011 and 31122011. The dates keep the DDMMYYYY shape that the year extraction below
		// relies on.
		if (L(dataFine) == 0L)
			((InfCNM)d.getInf()).DATA_FINE =
				"3112" + (((InfCNM)d.getInf()).ANNO_MODELLO - 1);
		else
			((InfCNM)d.getInf()).DATA_FINE = S(dataFine);
		
			/* Anno di riferimento e anno di presentazione */
		d.getInf().ANNO_RIFERIMENTO = 
			Math.max(2010, 
				Integer.parseInt(
					((InfCNM)d.getInf()).DATA_INIZIO.substring(4,8)));
		// The reference year is characters 4 to 8 of DATA_INIZIO, raised to at least 2010, and the
		// presentation year is one more. For example, 01072009 gives 2010 and 2011, and the
		// default 01012011 gives 2011 and 2012. A DATA_INIZIO shorter than 8 characters makes
		// substring throw, and non-digits make parseInt throw.
		d.getInf().ANNO_PRESENTAZIONE = d.getInf().ANNO_RIFERIMENTO + 1;
		
			/* Azzeramento dei codici di ritorno e impostazione dei livelli
			 * di segnalazione, diversi in caso di assistenza */
		d.azzeraRC();
		// For a whole return, system 6 sets CONFERMA and WARNING_CONTROLLI to 14. Otherwise B8 = 1
		// sets CONFERMA to 8, and any other value sets it to 14. A specific quadro sets ASSISTENZA
		// and uses 16 for both levels.
		if(tipoQuadroDaLiquidare.equals("")) {
			if(BaseTelem.currentSystem == 6) {
				((InfCNM)d.getInf()).CONFERMA = 14;
				((InfCNM)d.getInf()).WARNING_CONTROLLI = 14;
			 } else if(L("B8")==1L)
				((InfCNM)d.getInf()).CONFERMA = 8;
			else
				((InfCNM)d.getInf()).CONFERMA = 14;
		} else {
			((InfCNM)d.getInf()).ASSISTENZA = true;
			((InfCNM)d.getInf()).WARNING_CONTROLLI = 16;
			((InfCNM)d.getInf()).CONFERMA = 16;
		}
	}
	
	/* Il campo B181 non deve coincidere con il campo B2 */
	protected void liquidaComponente(){
		// When B181 equals B2, diagnostic 1649 is raised at level 16 on field B181.
		if(S("B181").equals(S("B2")))
			DIA(16,"1649",
				restituisciCodiceCampo("XXB181"),"");
	}
}
