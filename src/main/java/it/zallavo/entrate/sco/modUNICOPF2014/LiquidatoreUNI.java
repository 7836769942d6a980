/*
 * Builds the validation and calculation tree for one declaration by attaching sections to a
 * front-page Frontespizio and registering quadri RA, RB, RC, RL, RP, CS, AC, RW, RM, RT, RN, FA,
 * CR and RX under this Liquidatore, with the choices driven by the ASSISTENZA flag, the B10 value,
 * AltreCostanti.integrale and the quadro being processed. The constructor also edits the document:
 * it deletes RA rows 008 to 010 under ASSISTENZA, rewrites front-page flags into MX cells, sets B8
 * and runs the extra checks when B10 is 1. liquidaComponente runs later and acts only when
 * AltreCostanti.web is set. It runs the correction/integration checks for AN and then writes the
 * MN and MX status cells.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.BanchePoste;
import it.zallavo.entrate.dic.liquidatori2025.CertificazioneTributaria;
import it.zallavo.entrate.sco.liquidatori2016.CorrettivaIntegrativa;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.sco.pf2017.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.pf2017.Scelte;
import it.zallavo.entrate.sco.pf2017.ScelteCinque;
import it.zallavo.entrate.sco.modRPF2020.QuadroRB;
import it.zallavo.entrate.sco.modRPF2020.QuadroRL;
import it.zallavo.entrate.sco.modRPF2020.QuadroRM;
import it.zallavo.entrate.sco.modUNICOPF2016.SezioneCRAltriCrediti;
import it.zallavo.entrate.sco.modUNICOPF2016.SezioneCRReintegro;
import it.zallavo.entrate.sco.modUNICOPF2016.frontespizio.RappresentanteProcedura;
import it.zallavo.entrate.sco.liquidatori2014.SezioneCanoniConvenzionaliPF;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteri;
import it.zallavo.entrate.sco.liquidatori2014.SezioneFabbricatiPF;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.liquidatori2014.SezioneTerreni;
import it.zallavo.entrate.sco.liquidatori2014.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2014.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2016.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2014.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2014.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICO2016.SezionePartecipazioniRivalutate;

public class LiquidatoreUNI extends Liquidatore {
	/**
	 * Set once by the constructor and read again in liquidaComponente, both to pick the checks to
	 * run and to choose which status cell to write.
	 */
	String quadroDaLiquidare;
	
	public LiquidatoreUNI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
			int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		super(d, doc);
		this.quadroDaLiquidare=quadroDaLiquidare;
		// Computed before anything is built because it decides the row counts of the RA and RB
		// sections, the front-page sections attached, and whether controllaMini runs.
		boolean isMini=I("B10")==1;
		// The rows are deleted before the Frontespizio and QuadroRA objects are created, so every
		// section built afterwards sees the document without RA008, RA009 and RA010.
		if(d.getInf().ASSISTENZA&&doc.esisteQuadro("RA")){
			//per l'assistenza eliminare gli eventuali righi RA008, RA009, RA010
			doc.dich.eliminaQuadroRiga("RA", "008");
			doc.dich.eliminaQuadroRiga("RA", "009");
			doc.dich.eliminaQuadroRiga("RA", "010");
		}
		Frontespizio frontespizio=new Frontespizio(d, doc, quadroDaLiquidare);
		aggiungi(frontespizio);
		//Sezione correttiva integrativa
		String [] quadri_da_integrare = new String[] { "11", "12", "13", "14", "15", "16",
				"17", "108", "109", "110", "111", "112", "113", "114", "115", "118", "119",
				"120", "122", "123", "124", "125", "126", "127", "128", "129", "132", "133",
				"134", "135", "136", "137", "130" };
		// The date argument is "3112" joined with the reference year, for example "31122013" when
		// getAnnoRiferimento gives 2013. quadri_da_integrare is passed here and reused further
		// down for the AN rewrite of front-page cells.
		CorrettivaIntegrativa integrativa=new CorrettivaIntegrativa(d, doc,
				frontespizio.getQuadro(), "B21", "B22", "B23", "B24", "129", "3112"+d.getInf().getAnnoRiferimento(), quadri_da_integrare);
		CasellaCanoneRAI rai=new CasellaCanoneRAI(d, doc, "B70", 38);
		// Under ASSISTENZA the correction and canone sections are still created but not attached
		// to the front page; they can still be registered at top level by the RX block at the end.
		if(!d.getInf().ASSISTENZA){
			frontespizio.aggiungi(integrativa);
			frontespizio.aggiungi(rai);
		}
		CoerenzaFlagsConferma conferma = new CoerenzaFlagsConferma(
				d, doc, frontespizio.getQuadro(), "B8", 160, 162, new String [] { "B9", "B12", "B14" }, new String [] { "B11" }, new String [] { "B15", "B16" });
		// Kept in a variable because, besides being attached to the front page, it is registered
		// again at top level when the quadro being processed is RX.
		Sezione quadriCompilati=new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
		if(!d.getInf().ASSISTENZA){
			frontespizio.aggiungi(quadriCompilati);
			// The confirmation-flag section is attached only when both ASSISTENZA is off and B10
			// is not 1.
			if(!isMini) frontespizio.aggiungi(conferma);
			frontespizio.aggiungi(new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, "UNI14", "U14_BanchePoste"));
		}
		// When B10 is 1 the two sections are skipped and controllaMini runs at once, inside the
		// constructor, against the document as it stands after the RA deletion.
		if(!isMini){
			frontespizio.aggiungi(new AnagraficaPFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "UNI14_AnagraficaPF"));
			Sezione sez=new AltriDati(d, doc, frontespizio.getQuadro(), "B36", "B182");
			frontespizio.aggiungi(sez);
		}
		else controllaMini(tipo_fornitore);
		Sezione sez=new LiquidazioneVolontaria(d, doc, frontespizio.getQuadro(), "B69", "B64", "B62", "B63", "B182");
		frontespizio.aggiungi(sez);
		frontespizio.aggiungi(new ResidenzaPFContribuente(d, doc, frontespizio.getQuadro(), "UNI14_ResidenzaPFContribuente"));
		frontespizio.aggiungi(new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "U14_TelefonoFaxEmail"));
		// Residence is disallowed only when B200 is 0 and B182 is not 11. With B200 0 and B182 11
		// it stays allowed, and so does any nonzero B200.
		boolean residenzaAmmessa=true;
		if(L("B200")==0&&L("B182")!=11)
			residenzaAmmessa=false;
		frontespizio.aggiungi(new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore,
				"U14_Rappresentante", false, residenzaAmmessa));
		sez=new RappresentanteProcedura(d, doc, frontespizio.getQuadro(), 196, 181);
		frontespizio.aggiungi(sez);
		frontespizio.aggiungi(new Scelte(d, doc, 80, 92, 93));
		frontespizio.aggiungi(new ScelteCinque(d, doc, "UNI14_CinquePerMille"));
		frontespizio.aggiungi(new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159"));
		frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(),
				"U14_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "0101"+d.getInf().getAnnoRiferimento()));
		frontespizio.aggiungi(new VistoConformita(d, doc, frontespizio.getQuadro(),
				"B207", "B208", "B209", "B210", tipo_fornitore));
		frontespizio.aggiungi(new CertificazioneTributaria(d, doc, frontespizio.getQuadro(),
				"B211", "B212", "B213", 207, 210, tipo_fornitore));
		// n_righi is 10, or 3 when B10 is 1, for the RA land section. Before the RB building
		// section it is raised to 6 only when B10 is not 1, so RB gets 6 rows normally and 3
		// otherwise.
		int n_righi=10;
		if(isMini) n_righi=3;
		Quadro q=new QuadroRA(d, doc, quadroDaLiquidare, 11, new String [] {"011", "012", "013"}, true);
		aggiungi(q);
		// Each sub-section is added only when the quadro reports itself as addable, although the
		// quadro itself was registered unconditionally.
		if(q.isAggiungibile)
			q.aggiungi(new SezioneTerreni(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, n_righi));
		// rcAppo is the CONFERMA setting, replaced by 4 under ASSISTENZA. It is passed only to the
		// canone search section below.
		int rcAppo = d.getInf().CONFERMA;
		if(d.getInf().ASSISTENZA) rcAppo = 4;
		q=new QuadroRB(d, doc, quadroDaLiquidare, 10, 13, 14, 15, 16, 17, 18, true);
		aggiungi(q);
		if(q.isAggiungibile){
			if (!isMini) n_righi = 6;
			q.aggiungi(new SezioneFabbricatiPF(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, n_righi, "B74"));
			q.aggiungi(new SezioneCanoniConvenzionaliPF(d, doc, q.getQuadro(), q.getNumMaxMod(), 21, 23));
			// Unlike the two sections before it, this one takes its module count straight from the
			// document's RB module total rather than from q.getNumMaxMod().
			sez=new RicercaCanoniConvenzionaliPF(d, doc, q.getQuadro(), doc.dich.maxModuliDaQuadro("RB"), 1, n_righi, 21, 23, rcAppo);
			q.aggiungi(sez);
		}
		q=new QuadroRC(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q=new QuadroRL(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q=new QuadroRP(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q=new QuadroCS(d, doc, quadroDaLiquidare);
		aggiungi(q);
		aggiungi(new QuadroAC(d, doc, quadroDaLiquidare));
		aggiungi(new QuadroRW_PF(d, doc, quadroDaLiquidare));
		q=new QuadroRM(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q=new QuadroRT(d, doc, quadroDaLiquidare);
		aggiungi(q);
		if(q.isAggiungibile) q.aggiungi(new SezionePartecipazioniRivalutate(d, doc, q.getQuadro(), q.getNumMaxMod(), 105, 106));
		// The integral liquidator, when enabled, is registered after RT and before RN, FA, CR and
		// RX.
		if(AltreCostanti.integrale){
			Liquidatore integrale=new LiquidatoreUNIIntegrale(d, doc, quadroDaLiquidare);
			aggiungi(integrale);
		}
		QuadroRiepilogativo qr=new QuadroRN(d, doc, "RN", quadroDaLiquidare);
		aggiungi(qr);
		Quadro q_FA=new Familiari(d, doc, "FA", quadroDaLiquidare, 1, 6, "B74", "XN018000");
		aggiungi(q_FA);
		// CR is the only quadro here registered solely when addable; the others are registered
		// first and only their sub-sections depend on isAggiungibile.
		q=new Quadro(d, doc, "CR", quadroDaLiquidare);
		if(q.isAggiungibile){
			aggiungi(q);
			if(d.getInf().ASSISTENZA){
				// The base argument is credits plus total income minus compensable losses, read
				// from QuadroRN's static getters when the constructor runs. For example, 1000 +
				// 20000 - 500 gives 20500.
				sez=new SezioneRedditiEsteri(d, doc, "CR", q.getNumMaxMod(), 1, 4, "UNI14_SezioneRedditiEsteri_CR",
						D(QuadroRN.getCreditiFondi())+
						D(QuadroRN.getRedditoComplessivo())-D(QuadroRN.getPerditeCompensabili()),
						D(QuadroRN.getImpostaLorda()), D(QuadroRN.getImpostaNetta()), AltreCostanti.aliquote);
				q.aggiungi(sez);
				sez=new SezioneDeterminazioneCreditiRedditiEsteri(d, doc, q.getQuadro(), q.getNumMaxMod(), 5, 6);
				q.aggiungi(sez);
			}
			// These three sections are attached to CR whether or not ASSISTENZA is set. The
			// foreign-income sections above are attached only under ASSISTENZA.
			q.aggiungi(new SezioneCreditoAbruzzo(d, doc, "CR", q.getNumMaxMod(), 10));
			sez=new SezioneCRReintegro(d, doc, q.getNumMaxMod(), 12);
			q.aggiungi(sez);
			sez=new SezioneCRAltriCrediti(d, doc, q.getNumMaxMod(), 14);
			q.aggiungi(sez);
		}
		aggiungi(new QuadroRX(d, doc, quadroDaLiquidare));
		if(quadroDaLiquidare.equals("AN")&&L("B23")==0&&L("B24")==0){
			//se non è stato dichiarato nessun quadro integrativo inserire al suo posto i righi del frontespizio
			for(int ind=0; ind<quadri_da_integrare.length; ind++){
				String codice_casella_quadro="B"+quadri_da_integrare[ind];
				if(I(codice_casella_quadro)==2)
					inserisciCampo(codice_casella_quadro, "1");
				if(I(codice_casella_quadro)==3)
					inserisciCampo(codice_casella_quadro, "0");
				inserisciCampo("MX"+Util.formNum(6, quadri_da_integrare[ind])+"00000001",
						I(codice_casella_quadro));
			}
		}
		// B8 is written on every run: 0 when B160, B161 and B162 are all 0, otherwise 1. For
		// example, B161 equal to 1 sets B8 to 1.
		if(I("B160")==0 && I("B161")==0 && I("B162")==0)
			inserisciCampo("B8", "0");
		else
			inserisciCampo("B8", "1");
		// For RX these four sections are registered directly on this liquidator. This happens even
		// when ASSISTENZA or B10 kept them off the front page.
		if(quadroDaLiquidare.equals("RX")){
			//Le sezioni del frontespizio poste in seconda istanza debbono necessariamente essere rimesse in lista
			aggiungi(quadriCompilati); 
			aggiungi(conferma);
			aggiungi(integrativa);
			aggiungi(rai);
		}
	}
	
	/******** OPERAZIONI AGGIUNTIVE NECESSARIE PER I LIQUIDATORI WEB **********/
	
	private void liquidaWeb() {
		String correttiva="B21";
		String integrativa_favore = "B22";
		String integrativa="B23";
		String integrativa_art2="B24";
		// With B19 equal to C, at least one of the four flags must be nonzero; otherwise code 4134
		// is raised on B21. With B19 equal to I, B21 is not enough and one of B22, B23 or B24 is
		// required, otherwise 4135 is raised on B22.
		if(S("B19").equals("C") && (I(correttiva)==0 && I(integrativa_favore)==0 && I(integrativa)==0 && I(integrativa_art2)==0))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4134", "XXB21", "");
		if(S("B19").equals("I") && (I(integrativa_favore)==0 && I(integrativa)==0 && I(integrativa_art2)==0))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4135", "XXB22", "");
		String codice_errore = "1440";
		if(integrativa_favore.equals(""))
			codice_errore = "1314";
		// This adds the flag values rather than counting the flags set. B21=1 with B23=1 gives 2
		// and triggers 1440, and so does a single flag holding 2.
		int totale=I(correttiva) + I(integrativa_favore) + I(integrativa) + I(integrativa_art2);
		if(totale>1)
			DIA(d.getInf().BLOCCANTE_NO_BP, codice_errore, "XXB", "", "");
		if(S("B20").equals("C") || S("B20").equals("I"))
			inserisciCampo("B20", "0");
	}

	/******** OPERAZIONI AGGIUNTIVE NECESSARIE PER IL MINI **********/
	
	private void controllaMini(int tipo_fornitore){
		boolean errore;
		String CF1="B2";
		String cognome="B25";
		String nome="B26";
		//consistenza del codice fiscale c1
		String CF10="";
		boolean isCfAssente=false;
		// CF10 keeps the first ten characters only when the code is longer than nine. Shorter
		// codes leave it empty, so they are never treated as absent.
		if(S(CF1).length()>9)
			CF10=S(CF1).substring(0, 10);
		isCfAssente=CF10.equals("PROG REC N");
		String codice=CF1;
		boolean isCFerrato=false;
		// The legacy code check is skipped when the code is considered absent, so at most one of
		// 1016 and 1013 can be raised.
		if(!isCfAssente) isCFerrato=!Util.controlloCFlegacy(S(CF1));
		errore=true;
		// The tax-code errors are suppressed only when tipo_fornitore is 7 and both surname and
		// name are non-empty; every other case reports them.
		if(tipo_fornitore==7&&S(cognome).length()!=0&&S(nome).length()!=0)
			errore=false;
		if(errore){
			if(isCfAssente)
				DIA(16, "1016", restituisciCodiceCampo("XX"+codice), "");
			if(isCFerrato)
				DIA(16, "1013", restituisciCodiceCampo("XX"+codice), S(codice));
		}
		//consistenza del cognome di c1
		if(!doc.esisteCampo("B25"))
			DIA(16, "1016", "XXB25", "");
		//consistenza del nome di c1
		if(!doc.esisteCampo("B26"))
			DIA(16, "1016", "XXB26", "");
		// Return code 5 from the CF object is reported as warning 1385 on the surname, and return
		// code 6 as warning 1383 on the name.
		CF cf=new CF(S(CF1), S(cognome), S(nome), "0000", 0, 0, " ", " ", " ");
		if(cf.getCfCodiceRitorno()==5)
			DIA(d.getInf().WARNING_CONTROLLI, "1385", restituisciCodiceCampo(cognome), "", "");
		if(cf.getCfCodiceRitorno()==6)
			DIA(d.getInf().WARNING_CONTROLLI, "1383", restituisciCodiceCampo(nome), "", "");
		//mini non compila i righi dal 11 al 24
		for(int r=11; r<=24; r++)
			if(doc.esisteCampo("B"+r))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "XXB"+r, "");
		for(int r=27; r<=47; r++)
			if(doc.esisteCampo("B"+r))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "XXB"+r, "");
		for(int r=52; r<=57; r++)
			if(doc.esisteCampo("B"+r))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "XXB"+r, "");
		for(int r=62; r<=70; r++)
			if(doc.esisteCampo("B"+r))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "XXB"+r, "");
		for(int r=72; r<=79; r++)
			if(doc.esisteCampo("B"+r))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "XXB"+r, "");
		for(int r=161; r<=162; r++)
			if(doc.esisteCampo("B"+r))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", restituisciCodiceCampo("XXB"+r), "");
		for(int r=170; r<=171; r++)
			if(doc.esisteCampo("B"+r))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", restituisciCodiceCampo("XXB"+r), "");
		for(int r=179; r<=200; r++)
			if(doc.esisteCampo("B"+r))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", restituisciCodiceCampo("XXB"+r), "");
		for(int r=207; r<=213; r++)
			if(doc.esisteCampo("B"+r))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", restituisciCodiceCampo("XXB"+r), "");
		//mini non compila i quadri RW, AC, RD, RE, RF, RG, RH, RM, RQ,
		//RR, RS, RT, RU, LM, CR, CE, TR, FC, CS
		String[] quadri_non_mini=new String [] {"RW", "AC", "RD", "RE", "RF",
				"RG", "RH", "RM", "RQ", "RR", "RS", "RT", "RU", "LM", "CR", "CE", "TR", "FC", "CS"};
		// Each forbidden quadro that is present is reported as 4255 against B10, with the quadro
		// code as the extra value.
		for(int q=0; q<quadri_non_mini.length; q++)
			if(doc.esisteQuadro(quadri_non_mini[q]))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4255", "XXB10", quadri_non_mini[q]);
		//mini non compila i righi FA005, FA006
		for(int r=5; r<=6; r++)
			if(doc.dich.esisteQuadroRiga("FA", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "FA"+Util.formNum(3, r), "");
		//mini non compila righi RA004, RA005, RA006, RA007
		for(int r=4; r<=7; r++)
			if(doc.dich.esisteQuadroRiga("RA", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RA"+Util.formNum(3, r), "");
		// Cell codes are built from quadro, three-position row, three-digit column and
		// eight-position module number, for every module up to the RA total and rows 1 to 3. In
		// column 002 only 0, 1, 3 and 4 are accepted; any other value raises 4257.
		for(int m=1; m<=doc.dich.maxModuliDaQuadro("RA"); m++)
			for(int r=1; r<=3; r++){
				codice="RA"+Util.formNum(3, r)+"002"+Util.formNum(8,m);
				if(  (L(codice)!=0 && L(codice)!=1 && L(codice)!=3 && L(codice)!=4)  )
					DIA(d.getInf().BLOCCANTE_NO_BP, "4257", codice, S(codice));
				// mini non compila RA colonne 6, 7
				codice="RA"+Util.formNum(3, r)+"006"+Util.formNum(8,m);
				if(doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4256", codice, "");
				codice="RA"+Util.formNum(3, r)+"007"+Util.formNum(8,m);
				if(doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4256", codice, "");
			}
		//mini non compila righi RB004, RB005, RB006
		for(int r=4; r<=6; r++)
			if(doc.dich.esisteQuadroRiga("RB", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RB"+Util.formNum(3, r), "");
		//mini non compila il rigo RB023
		if(doc.dich.esisteQuadroRiga("RB", "023"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RB023", "");
		for(int m=1; m<=doc.dich.maxModuliDaQuadro("RB"); m++)
			for(int r=1; r<=3; r++){
				codice="RB"+Util.formNum(3, r)+"002"+Util.formNum(8,m);
				// For RB, column 002 rejects the values 6, 8, 11, 12, 14 and 15 listed here, while
				// other values pass. Column 012 is rejected only when it equals 1.
				if(  (L(codice)==6 || L(codice)==8 || L(codice)==11 || L(codice)==12 || L(codice)==14 || L(codice)==15)  )
					DIA(d.getInf().BLOCCANTE_NO_BP, "4257", codice, S(codice));
				codice="RB"+Util.formNum(3, r)+"007"+Util.formNum(8,m);
				if(doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4256", codice, S(codice));
				codice="RB"+Util.formNum(3, r)+"012"+Util.formNum(8,m);
				if(L(codice)==1)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4257", codice, S(codice));
				codice="RB"+Util.formNum(3, r)+"015"+Util.formNum(8,m);
				if(doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4256", codice, S(codice));
			}
		//campi non ammessi nei righi RB010, RB011, RC001, RC005
		String[] codici_non_ammessi=new String [] {"RB010015", "RB011001", "RB011002",
				"RB011007", "RB011008", "RB011009", "RB011010", "RC001000", "RC005001", "RC005002"};
		// Modules are scanned up to the larger of the RB and RC totals. The reported code always
		// carries the first-module suffix, while the value shown is read from module m.
		for(int m=1; m<=Math.max(doc.dich.maxModuliDaQuadro("RB"), doc.dich.maxModuliDaQuadro("RC")); m++)
			for(int c=0; c<codici_non_ammessi.length; c++)
				if(doc.esisteCampo(codici_non_ammessi[c]+Util.formNum(8, m)))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4256", codici_non_ammessi[c]+"00000001", S(codici_non_ammessi[c]+Util.formNum(8, m)));
		//controlli su quadro RC
		for(int m=1; m<=doc.dich.maxModuliDaQuadro("RC"); m++)
			for(int r=1; r<=3; r++){
				codice="RC"+Util.formNum(3, r)+"001"+Util.formNum(8,m);
				// In RC rows 1 to 3, column 001 accepts values up to 2. For example, 3 raises
				// 4257.
				if(  L(codice)>2)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4257", codice, S(codice));
			}
		if(doc.dich.esisteQuadroRiga("RC", "003"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RC003", "");
		if(doc.dich.esisteQuadroRiga("RC", "004"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RC004", "");
		for(int r=8; r<=9; r++)
			if(doc.dich.esisteQuadroRiga("RC", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RC"+Util.formNum(3, r), "");
		for(int r=11; r<=12; r++)
			if(doc.dich.esisteQuadroRiga("RC", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RC"+Util.formNum(3, r), "");
		if(doc.dich.esisteQuadroRiga("RC", "014"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RC014", "");
		for(int r=1; r<=13; r++)
			if(doc.dich.esisteQuadroRiga("RL", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RL"+Util.formNum(3, r), "");
		if(doc.dich.esisteQuadroRiga("RL", "017"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RL017", "");
		for(int r=21; r<=31; r++)
			if(doc.dich.esisteQuadroRiga("RL", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RL"+Util.formNum(3, r), "");
		/** controlli su quadro RP **/
		codici_non_ammessi=new String [] {"RP001001", "RP002001", "RP004001",
				"RP005001", "RP006001", "RP006002", "RP015001"};
		// Scans each RP module for the listed cells and, like the RB/RC scan, names the
		// first-module code in the report.
		for(int m=1; m<=doc.dich.maxModuliDaQuadro("RP"); m++)
			for(int c=0; c<codici_non_ammessi.length; c++)
				if(doc.esisteCampo(codici_non_ammessi[c]+Util.formNum(8, m)))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4256", codici_non_ammessi[c]+"00000001", S(codici_non_ammessi[c]+Util.formNum(8, m)));
		for(int r=27; r<=32; r++)
			if(doc.dich.esisteQuadroRiga("RP", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RP"+Util.formNum(3, r), "");
		for(int r=46; r<=47; r++)
			if(doc.dich.esisteQuadroRiga("RP", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RP"+Util.formNum(3, r), "");
		for(int r=63; r<=64; r++)
			if(doc.dich.esisteQuadroRiga("RP", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RP"+Util.formNum(3, r), "");
		for(int r=71; r<=72; r++)
			if(doc.dich.esisteQuadroRiga("RP", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RP"+Util.formNum(3, r), "");
		if(doc.dich.esisteQuadroRiga("RP", "080"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RP080", "");
		for(int r=501; r<=508; r++)
			if(doc.dich.esisteQuadroRiga("RP", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RP"+Util.formNum(3, r), "");
		/** controlli su quadri RN e RV **/
		codici_non_ammessi=new String [] {"RN001002", "RN001003", "RN001004", "RN012001",
				"RN012002", "RN012003", "RN021001", "RN021002", "RN021003", "RN023001", "RN024001",
				"RN024002", "RN024003", "RN024004", "RN025001", "RN026001", "RN027001", "RN028001",
				"RN029001", "RN030001", "RN030002", "RN031001", "RN031002", "RN032001", "RN032002",
				"RN032003", "RN034001", "RN037001", "RN037002", "RN037003", "RN037004", "RN037005",
				"RN039002", "RN040001", "RN040002", "RN040003", "RN041001", "RN043001", "RN043002",
				"RN043003", "RN043004", "RN043005", "RN043006", "RN043007", "RN043008", "RN043009",
				"RN050003", "RN062001", "RN062002", "RN062003", "RV003001", "RV003002",
				"RV006001", "RV006002", "RV006003", "RV011004", "RV011005", "RV014001",
				"RV014002", "RV014003", "RV017007"};
		// The RN and RV cells are checked in module 1 only.
		for(int c=0; c<codici_non_ammessi.length; c++)
			if(doc.esisteCampo(codici_non_ammessi[c]+"00000001"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", codici_non_ammessi[c]+"00000001",
						S(codici_non_ammessi[c]+"00000001"));
		for(int r=5; r<=14; r++)
			if(doc.dich.esisteQuadroRiga("RX", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RX"+Util.formNum(3, r), "");
		for(int r=16; r<=28; r++)
			if(doc.dich.esisteQuadroRiga("RX", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RX"+Util.formNum(3, r), "");
		for(int r=30; r<=34; r++)
			if(doc.dich.esisteQuadroRiga("RX", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4256", "RX"+Util.formNum(3, r), "");
	}

	/**
	 * Writes status cells. For any quadro other than RN and RX, MN becomes 2 if some present child
	 * quadro lacks a 999999 cell equal to 1, otherwise 3, and MX is set to 2. For RN, MX reflects
	 * whether MN is 1. For RX nothing is written.
	 */
	private void impostaStatiGerarchia(String quadroDaLiquidare) {
		boolean RN_unavailable=false;
		if(!quadroDaLiquidare.equals("RN")&& !quadroDaLiquidare.equals("RX")){
			String [] listaQuadriFigli=new String[] {"AN", "RA", "RB", "RC", "FA", "RP", "CR", "RL", "RM", "RT", "RW", "AC", "CS"};
			// The scan stops at the first offending quadro. Absent quadri are ignored, so with
			// none of them present MN ends up as 3. For example, RA present with RA99999900000001
			// at 0 gives MN 2.
			for(int i=0; i<listaQuadriFigli.length && !RN_unavailable; i++){
				if(doc.esisteQuadro(listaQuadriFigli[i]) && L(listaQuadriFigli[i]+"999999"+"00000001")!=1)
					RN_unavailable=true;
			}
			if(RN_unavailable)
				inserisciCampo("MN99999900000001", "2");
			else inserisciCampo("MN99999900000001", "3");
			inserisciCampo("MX99999900000001", "2");
		}
		if(quadroDaLiquidare.equals("RN")){
			// MX becomes 2 when RN exists and MN is not 1. It becomes 3 when RN is absent or MN is
			// 1.
			if(doc.esisteQuadro("RN") && L("MN99999900000001")!=1)
				inserisciCampo("MX99999900000001", "2");
			else inserisciCampo("MX99999900000001", "3");
		}
	}
	
	/**
	 * Does nothing unless AltreCostanti.web is set. The web checks run only for AN, while the
	 * status cells are written for every quadro except RX.
	 */
	protected void liquidaComponente() {
		if(AltreCostanti.web){
			if(quadroDaLiquidare.equals("AN"))
				liquidaWeb(); //effettuata solo per l'AN
			impostaStatiGerarchia(quadroDaLiquidare);
		}
	}

}
