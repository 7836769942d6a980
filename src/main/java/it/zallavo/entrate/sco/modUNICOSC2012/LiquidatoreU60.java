/*
 * Builds the tree of checks for one return of this model by creating each form (quadro) in turn,
 * attaching its subsections and registering it through aggiungi. The cover page comes first, and
 * most of its subsections hang under it. The InfUnico flags steer several branches. ASSISTENZA
 * adds the RK surplus section, RM and CE, and keeps the compiled-forms, consolidation,
 * confirmation, amending-return, TV-licence and bank boxes off the cover page. Forms with optional
 * parts get their subsections only when isAggiungibile. At the end, processing AN rewrites the
 * compiled-form boxes and copies them into MX fields, and processing RX registers four cover boxes
 * again at top level.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.BanchePoste;
import it.zallavo.entrate.sco.liquidatori2012.CertificazioneTributaria;
import it.zallavo.entrate.sco.liquidatori2012.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2012.DatePeriodoImposta;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarazione;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneAggiungibile;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2012.VistoConformita;
import it.zallavo.entrate.sco.modCNM2012.SezioneConImportoObbligatorio;
import it.zallavo.entrate.sco.modCNM2012.SezioneIIIQuadroNI;
import it.zallavo.entrate.sco.modCNM2012.SezioneIQuadroNI;
import it.zallavo.entrate.sco.modUNICO2012.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2012.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2012.ImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2012.IncentiviFiscali;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modUNICO2012.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroEC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2012.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCFC;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICO2012.SezionePerditeSncSas;
import it.zallavo.entrate.sco.modUNICO2012.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2012.SezioneRedditiEsteriDaImputare;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRiconciliazione;
import it.zallavo.entrate.sco.modUNICO2012.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.modUNICO2012.ValoriFiscaliSocietaAgricole;

public class LiquidatoreU60 extends Liquidatore {

	/**
	 * All the work happens in the constructor. quadroDaLiquidare names the form being processed
	 * and is handed to every quadro. tipo_fornitore and cf_fornitore reach only the cover-page
	 * subsections about the sender. prog_invio and num_invio go only to the compiled-forms boxes.
	 */
	public LiquidatoreU60(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		super(d,doc);
		// rcAppo is CONFERMA unless ASSISTENZA is set, in which case it becomes 4. It is passed to
		// QuadroRQ and IncentiviFiscali, and the GC block repeats the same rule as rc.
		int rcAppo=((InfUnico)d.getInf()).CONFERMA;
		if(((InfUnico)d.getInf()).ASSISTENZA)rcAppo=4;
		// These are the form codes given to CorrettivaIntegrativa. The AN branch at the end turns
		// each one into a box name by prefixing B (113 becomes B113) and into an MX field code.
		String[] quadri_da_integrare = {"10", "11", "13", "14", "15", "16", "17", "113", "115", "116", "117",
				"119", "120", "121", "123", "125", "126", "127", "128", "129", "131", "134", "136", "137", "138", "139", "140", "143", "156"};
		Quadro q;
		Sezione sez;
		Riga r;
		Frontespizio frontespizio = new Frontespizio(d,doc,quadroDaLiquidare);
		aggiungi(frontespizio);
		// These cover boxes are kept in locals rather than added straight away because the
		// ASSISTENZA test decides whether they join the cover page, and four of them are
		// registered a second time when RX is processed.
		Sezione sezConsolidatoTrasparenza = new ConsolidatoTrasparenza(d,doc,frontespizio.getQuadro(),"B18","B19","B12","B139","B138","B156","B120");
		// S(dataFine) works here because instance field initializers run right after super returns
		// and before the rest of this body, so dataFine already holds B63.
		Sezione sezCorrettivaIntegrativa = new CorrettivaIntegrativa(d,doc,frontespizio.getQuadro(),"B21","B22","B23","B24","129",S(dataFine),quadri_da_integrare);
		Sezione sezCasellaCanoneRAI = new CasellaCanoneRAI(d,doc,"B69",111);
		Sezione sezConferma = new CoerenzaFlagsConferma(d,doc,frontespizio.getQuadro(),"B8",160,162,new String[]{"B9","B14"},new String[]{"B11"},new String[]{"B15","B16"});

		Sezione quadriCompilati = new CaselleQuadriCompilati(d,doc,prog_invio, num_invio);
		// In ASSISTENZA none of these boxes are attached to the cover page. The RX branch at the
		// end still registers four of them at top level in either mode.
		if(!((InfUnico)d.getInf()).ASSISTENZA){
			frontespizio.aggiungi(quadriCompilati); // Prima della correttiva

			frontespizio.aggiungi(sezConsolidatoTrasparenza);
			frontespizio.aggiungi(sezConferma);
			frontespizio.aggiungi(sezCorrettivaIntegrativa);
			frontespizio.aggiungi(sezCasellaCanoneRAI);
			Sezione BP = new BanchePoste(d,doc,frontespizio.getQuadro(),tipo_fornitore,"U6011","U11_BanchePoste");
			frontespizio.aggiungi(BP);
		}
		// From here on, the cover-page subsections are attached in every mode, in the order shown.
		sez  = new AnagraficaPNFContribuente(d,doc,frontespizio.getQuadro(),tipo_fornitore,"B2","B27");
		frontespizio.aggiungi(sez);
		sez = new ResidenzaPNFContribuente(d,doc,frontespizio.getQuadro(),"U12_Societa_ResidenzaPNFContribuente",false,54,59);
		frontespizio.aggiungi(sez);
		sez = new DatePeriodoImposta(d,doc,frontespizio.getQuadro(),"B62","B63",((InfUnico)d.getInf()).ANNO_MODELLO);
		frontespizio.aggiungi(sez);
		sez = new CodiciStatistici(d,doc,frontespizio.getQuadro(),"B64","B65","B66","B75",true);
		frontespizio.aggiungi(sez);
		sez = new TelefonoFaxEmail(d,doc,frontespizio.getQuadro(),"U12_TelefonoFaxEmail");
		frontespizio.aggiungi(sez);
		sez = new Rappresentante(d,doc,frontespizio.getQuadro(),tipo_fornitore,"U12_Rappresentante",true);
		frontespizio.aggiungi(sez);
		sez = new FirmaDichiarante(d,doc,frontespizio.getQuadro(),"B159");
		frontespizio.aggiungi(sez);
		frontespizio.aggiungi(new FirmaDichiarazione(d,doc,frontespizio.getQuadro(),90));
		sez = new ImpegnoTrasmettere(d,doc,frontespizio.getQuadro(),"U12_ImpegnoTrasmettere",tipo_fornitore,cf_fornitore,((InfUnico)d.getInf()).DATA_INIZIO);
		frontespizio.aggiungi(sez);
		sez = new VistoConformita(d,doc,frontespizio.getQuadro(),"B207","B208","B209","B210",tipo_fornitore);
		frontespizio.aggiungi(sez);

		sez = new CertificazioneTributaria(d,doc,frontespizio.getQuadro(),"B211","B212","B213",207,210,tipo_fornitore);
		frontespizio.aggiungi(sez);

		q = new QuadroAC(d,doc,quadroDaLiquidare);
		aggiungi(q);
		// NI is a plain Quadro. It is registered together with its three subsections only when
		// isAggiungibile, and every subsection gets the same getNumMaxMod so they all span the
		// same module count.
		q = new Quadro(d,doc,"NI",quadroDaLiquidare);
		if(q.isAggiungibile){
			aggiungi(q);
			sez = new SezioneIQuadroNI(d,doc,q.getNumMaxMod(),dataInizio,dataFine);
			q.aggiungi(sez);
			sez = new SezioneConImportoObbligatorio(d,doc,"NI",q.getNumMaxMod(),8,13,new int[]{2},false);
			q.aggiungi(sez);
			sez = new SezioneIIIQuadroNI(d,doc,q.getNumMaxMod());
			q.aggiungi(sez);
		}
		q = new QuadroRF(d,doc,quadroDaLiquidare);
		aggiungi(q);
		q = new QuadroRH(d,doc,quadroDaLiquidare);

		aggiungi(q);

		q = new QuadroRI(d,doc,quadroDaLiquidare);
		aggiungi(q);

		q = new QuadroRK(d,doc,quadroDaLiquidare);
		aggiungi(q);

		// q still refers to QuadroRK here. The surplus-usage section is therefore added only in
		// ASSISTENZA and only when RK applies, and it goes in at top level rather than under RK.
		if(((InfUnico)d.getInf()).ASSISTENZA && q.isAggiungibile){
			sez = new SezioneRKUtilizzoEccedenze(d,doc,4);
			aggiungi(sez);
		}
		if(((InfUnico)d.getInf()).ASSISTENZA){
			q = new QuadroRM(d,doc,quadroDaLiquidare);
			aggiungi(q);
		}

		q = new QuadroRO(d,doc,quadroDaLiquidare);
		aggiungi(q);
		q = new QuadroRQ(d,doc,quadroDaLiquidare,rcAppo);
		aggiungi(q);
		q = new QuadroRS(d,doc,quadroDaLiquidare);
		// The RS subsections are attached in section order. Each one receives the first row it
		// covers (51, 75, 77, 80, 88, 91, 102, 105, 108, 111, 113).
		if(q.isAggiungibile){
			aggiungi(q);
			//Sezione I - Crediti d'imposta
			sez = new ProspettoCrediti(d,doc,q.getQuadro(),51);
			q.aggiungi(sez);
			//Sezione II - CFC
			sez = new SezioneCFC(d,doc,q.getNumMaxMod(),75,76);
			q.aggiungi(sez);
			//Sezione III - Ammortamento terreni
			sez = new SezioneAmmortamentoTerreni(d,doc,77);
			q.aggiungi(sez);

			//Sezione IV - Credito d'imposta per spese di riqualificazione energetica
			sez = new SezioneSpeseRiqualificazioneEnergetica(d,doc,q.getNumMaxMod(),80,S(dataFine));
			q.aggiungi(sez);
			//Sezione V
			sez = new ValoriFiscaliSocietaAgricole(d,doc,q.getQuadro(),q.getNumMaxMod(),88,90);	//Valori fiscali dei terreni e delle partecipazioni nei soggetti che svolgono attività agricola
			q.aggiungi(sez);

			sez = new SezionePerditeSncSas(d,doc,q.getQuadro(),q.getNumMaxMod(),91);	//Perdite dei soggetti partecipati
			q.aggiungi(sez);

			//Sezione VII
			sez = new SezioneCreditoAbruzzo(d,doc,q.getQuadro(),q.getNumMaxMod(),102);
			q.aggiungi(sez);

			// Codes read as form, three-digit row, three-digit column and eight-digit module.
			// somma therefore adds L of RF row 050 column 3 and RT row 013 column 1 for module 1.
			// It reaches IncentiviFiscali for row 105 along with rcAppo.
			long somma = L("RF05000300000001")+L("RT01300100000001");

			r = new IncentiviFiscali(d,doc,q.getQuadro(),105,somma,rcAppo);
			q.aggiungi(r);
			//Sezione VIII
			sez = new SezioneConsorzi(d,doc,q.getNumMaxMod(),108);
			q.aggiungi(sez);

			// Sezione Canone abbonamento alla TV
			sez = new SezioneCanoneRAI(d,doc, q.getNumMaxMod(),111,112);
			q.aggiungi(sez);
			r = new RigaDeduzioneACE(d,doc,q.getQuadro(),113,q.getNumMaxMod());
			q.aggiungi(r);
		}
		q = new QuadroRU(d,doc,quadroDaLiquidare,"U60");
		aggiungi(q);
		q = new ImpreseMarittime(d,doc, "RT", quadroDaLiquidare,((InfUnico)d.getInf()).DATA_INIZIO, ((InfUnico)d.getInf()).DATA_FINE);
		aggiungi(q);

		q = new Quadro(d,doc,"RV", quadroDaLiquidare);
		if(q.isAggiungibile){
			aggiungi(q);

			// The reconciliation section for rows 1 to 9 is registered once, at top level rather
			// than under RV. The loop below then builds the operation blocks for each module.
			sez = new SezioneRiconciliazione(d,doc,q.getNumMaxMod(),1,9);
			aggiungi(sez);
			Sezione sezI, sezII, sezIII;
			// Each module m gets four SezioneAggiungibile blocks covering rows 10-32, 33-65, 66-69
			// and 70-73. Each block is registered before its children are attached, and several of
			// those children receive the block's isAggiungibile.
			for(int m=1;m<=q.getNumMaxMod();m++){
				sezI = new SezioneAggiungibile(d,doc,q.getQuadro(),m, 10, 32);
				aggiungi(sezI); // Righe dalla 10 alla 32
				if(m==1 && sezI.isAggiungibile && L("RV01000100000001")==0){ 	// sezione I
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016","RV01000100000001",S("RV01000100000001"));
				}
				sez = new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(),m, 10);		// colonna 1
				sezI.aggiungi(sez);
				sez = new OpStraordinarieDatiOperazione(d, doc, q.getQuadro(),m, 10, sezI.isAggiungibile);
				sezI.aggiungi(sez);
				sez = new OpStraordinariePatrimonioNetto_CapitaleSociale(d, doc, q.getQuadro(),m, 18, sezI.isAggiungibile);
				sezI.aggiungi(sez);
				sez = new OpStraordinariePerditeFiscali(d, doc, q.getQuadro(),m, 27, 29);
				sezI.aggiungi(sez);
				sez = new OpStraordinarieRetrodatazioneInteressiPassivi(d, doc, q.getQuadro(),m, 30, 32);
				sezI.aggiungi(sez);
				// Rows 39-42 and 44-47 are passed as an extra list alongside the 33-65 range.
				sezII = new SezioneAggiungibile(d,doc,q.getQuadro(),m, 33, 65, new int[]{39,40,41,42,44,45,46,47});
				aggiungi(sezII); // Righe dalla 33 alla 65

				sez = new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(),m, 33, sezII.isAggiungibile);
				sezII.aggiungi(sez);		//righe 33 e 34
				sez = new OpStraordinarieDisavanzo(d, doc, q.getQuadro(),m, 37, 42,33);
				sezII.aggiungi(sez);		//righe 37, 38, 39, 40, 41, 42
				sez = new OpStraordinarieAvanzo(d, doc, q.getQuadro(),m, 43, 47,33);
				sezII.aggiungi(sez);		//righe 43, 44, 45, 46, 47
				sez = new OpStraordinarieRiserveFondiAltriDati(d, doc, q.getQuadro(),m, 48);		//Riga 48 colonna 1
				sezII.aggiungi(sez);
				sez = new OpStraordinariePerditeFiscali(d, doc, q.getQuadro(),m, 60, 62);		//righe 60, 61, 62
				sezII.aggiungi(sez);
				sez = new OpStraordinarieRetrodatazioneInteressiPassivi(d, doc, q.getQuadro(),m, 63, 65);
				sezII.aggiungi(sez);
				//righe 63, 64, 65
				boolean presenza_errata=true;
				if(L("RV010001"+Util.formNum(8,m))==1 || 
						(L("RV010001"+Util.formNum(8,m))==0 && L("RV033001"+Util.formNum(8,m))==0)) presenza_errata = false;

				sezIII = new SezioneAggiungibile(d,doc,q.getQuadro(),m, 66, 69);
				aggiungi(sezIII); // Righe dalla 66 alla 69
				sez = new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(),m,66,sezIII.isAggiungibile);
				sezIII.aggiungi(sez);
				if(presenza_errata && sezIII.isAggiungibile) DIA(((InfUnico)d.getInf()).CONFERMA,"4175","RV066001"+Util.formNum(8,m),S("RV066001"+Util.formNum(8,m)));

				// The second block reuses the variable sezIII and the same presenza_errata for
				// this module, with its own first row 70.
				sezIII = new SezioneAggiungibile(d,doc,q.getQuadro(),m,70, 73);
				aggiungi(sezIII); // Righe dalla 70 alla 73
				sez = new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(),m,70,sezIII.isAggiungibile);
				sezIII.aggiungi(sez);
				if(presenza_errata && sezIII.isAggiungibile) DIA(((InfUnico)d.getInf()).CONFERMA,"4175","RV070001"+Util.formNum(8,m),S("RV070001"+Util.formNum(8,m)));
			}
		}
		q = new QuadroRZ(d,doc,quadroDaLiquidare);
		aggiungi(q);
		//QUADRO CE
		if(((InfUnico)d.getInf()).ASSISTENZA){
			boolean effettuaControlloRedditoImposte=false;
			// The income and tax check is switched on only when TRUST differs from 3 and
			// ADDIZIONALE_IRES is false.
			if(((InfUnico)d.getInf()).TRUST!=3 && !((InfUnico)d.getInf()).ADDIZIONALE_IRES)
				effettuaControlloRedditoImposte=true;
			// reddito_complessivo adds RN row 006 column 2 to RN row 001 column 1. It goes to
			// QuadroCE together with RN rows 009 and 011 column 1 and the aliquote table.
			long reddito_complessivo = L("RN00600200000001") + L("RN00100100000001");
			long imposta_lorda = L("RN00900100000001");
			long imposta_netta = L("RN01100100000001");

			q = new QuadroCE(d,doc,quadroDaLiquidare,"UNI12_SezioneRedditiEsteri_CE",reddito_complessivo,imposta_lorda,imposta_netta,((InfUnico)d.getInf()).aliquote,"UNI12_SezioneRedditiEsteri_CE_comma6",false,effettuaControlloRedditoImposte);
			aggiungi(q);
		}
		q = new QuadroEC(d,doc,quadroDaLiquidare,7,12,19);
		aggiungi(q);
		//QUADRO FC
		q = new QuadroFC(d,doc,quadroDaLiquidare);
		aggiungi(q);

		q = new QuadroRN(d,doc,quadroDaLiquidare);
		aggiungi(q);

		//TN
		q = new QuadroTN(d,doc,quadroDaLiquidare);
		// TN, GN, GC and PN follow one pattern: the quadro is registered only when isAggiungibile,
		// then three attribution sections each take their own row span. For TN these spans are
		// 18-21, 22-24 and 25-29.
		if(q.isAggiungibile){
			aggiungi(q);
			sez = new SezioneCreditiImpostaImpreseDaImputare(d,doc,q.getQuadro(),q.getNumMaxMod(),18,21,((InfUnico)d.getInf()).DATA_FINE);
			q.aggiungi(sez);
			sez = new SezioneRedditiEsteriDaImputare(d,doc,q.getQuadro(),q.getNumMaxMod(),22,24);
			q.aggiungi(sez);
			sez = new SezioneRedditiEsteriComma6DaImputare(d,doc,q.getQuadro(),q.getNumMaxMod(),25,29);
			q.aggiungi(sez);
		}
		//GN
		q = new QuadroGN(d,doc,quadroDaLiquidare);
		if(q.isAggiungibile){
			aggiungi(q);
			// GN uses the spans 23-26, 27-29 and 30-34, the same as GC below.
			sez = new SezioneCreditiImpostaImpreseDaImputare(d,doc,q.getQuadro(),q.getNumMaxMod(),23,26,((InfUnico)d.getInf()).DATA_FINE);
			q.aggiungi(sez);
			sez = new SezioneRedditiEsteriDaImputare(d,doc,q.getQuadro(),q.getNumMaxMod(),27,29);
			q.aggiungi(sez);
			sez = new SezioneRedditiEsteriComma6DaImputare(d,doc,q.getQuadro(),q.getNumMaxMod(),30,34);
			q.aggiungi(sez);
		}
		//GC
		q = new QuadroGC(d,doc,quadroDaLiquidare);
		if(q.isAggiungibile){
			// GC alone passes an extra rc to its first section. rc is computed like rcAppo:
			// CONFERMA, or 4 in ASSISTENZA.
			int rc=((InfUnico)d.getInf()).CONFERMA;
			if(((InfUnico)d.getInf()).ASSISTENZA)rc = 4;
			aggiungi(q);
			sez = new SezioneCreditiImpostaImpreseDaImputare(d,doc,q.getQuadro(),q.getNumMaxMod(),23,26,rc,((InfUnico)d.getInf()).DATA_FINE);
			q.aggiungi(sez);
			sez = new SezioneRedditiEsteriDaImputare(d,doc,q.getQuadro(),q.getNumMaxMod(),27,29);
			q.aggiungi(sez);
			sez = new SezioneRedditiEsteriComma6DaImputare(d,doc,q.getQuadro(),q.getNumMaxMod(),30,34);
			q.aggiungi(sez);
		}
		//PN
		q = new QuadroPN(d,doc,quadroDaLiquidare);
		if(q.isAggiungibile){
			aggiungi(q);
			// PN uses the spans 15-18, 19-21 and 22-26.
			sez = new SezioneCreditiImpostaImpreseDaImputare(d,doc,q.getQuadro(),q.getNumMaxMod(),15,18,((InfUnico)d.getInf()).DATA_FINE);
			q.aggiungi(sez);
			sez = new SezioneRedditiEsteriDaImputare(d,doc,q.getQuadro(),q.getNumMaxMod(),19,21);
			q.aggiungi(sez);
			sez = new SezioneRedditiEsteriComma6DaImputare(d,doc,q.getQuadro(),q.getNumMaxMod(),22,26);
			q.aggiungi(sez);
		}
		//RX
		q = new QuadroRX(d,doc,quadroDaLiquidare);
		aggiungi(q);
		/* Inserimento caselle quadri compilati e integrazioni essenziali */
		if(quadroDaLiquidare.equals("AN")) {
			// This runs only when neither B23 nor B24 is set. Each listed box is then normalised:
			// 2 is rewritten as 1, 3 is rewritten as 0, and any other value is left alone.
			if(L("B23")==0 && L("B24")==0) {	//se le caselle relative all'integrativa non sono state compilate
				for(int ind=0;ind<quadri_da_integrare.length;ind++) {
					String codice_casella_quadro = "B"+quadri_da_integrare[ind];
					
					if( I(codice_casella_quadro) == 2) {	//se quadro compilato
						inserisciCampo(codice_casella_quadro, "1");
					}
					
					if( I(codice_casella_quadro) == 3) {	//se quadro integrazioni
						inserisciCampo(codice_casella_quadro, "0");
					}
					
					inserisciCampo("MX"+Util.formNum(6, quadri_da_integrare[ind])+"00000001",I(codice_casella_quadro));
				}
			}
		}
		// When RX is processed, the four boxes built at the start are registered again at top
		// level regardless of ASSISTENZA. Outside ASSISTENZA they are therefore also children of
		// the cover page.
		if(quadroDaLiquidare.equals("RX")) {
			aggiungi(quadriCompilati);
			aggiungi(sezConferma);
			aggiungi(sezCorrettivaIntegrativa);
			aggiungi(sezCasellaCanoneRAI);
		}
	}


	/**
	 * dataInizio is passed by name to SezioneIQuadroNI.
	 */
	String dataInizio = "B62";

	/**
	 * dataFine is passed by name to SezioneIQuadroNI and read with S for CorrettivaIntegrativa and
	 * the energy-spending section.
	 */
	String dataFine = "B63";
}
