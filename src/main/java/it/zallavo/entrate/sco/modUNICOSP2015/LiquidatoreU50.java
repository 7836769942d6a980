/*
 * Builds the checking tree for one declaration. The constructor creates a Frontespizio and fills
 * it with front-page sections, then adds each quadro in a fixed order through aggiungi. Optional
 * sub-sections are attached only when a quadro reports isAggiungibile. The ASSISTENZA flag on
 * InfUnico decides two things: whether the five front-page components are attached, and whether
 * return codes are forced to 4. When quadroDaLiquidare is "AN" or "RX", extra work runs at the end
 * of the constructor. liquidaComponente adds three front-page checks on B69, B60 and B66.
 */
package it.zallavo.entrate.sco.modUNICOSP2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.BanchePoste;
import it.zallavo.entrate.dic.liquidatori2025.CertificazioneTributaria;
import it.zallavo.entrate.dic.liquidatori2025.CodiciStatistici;
import it.zallavo.entrate.dic.liquidatori2025.CorrettivaIntegrativa;
import it.zallavo.entrate.dic.liquidatori2025.DatePeriodoImposta;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.SezioneAggiungibile;
import it.zallavo.entrate.dic.liquidatori2025.SezioneCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.SezioneTerreni;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.dic.liquidatori2025.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2016.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2015.DeterminazioneReddito_LavoroAutonomo;
import it.zallavo.entrate.sco.modUNICO2016.ImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modUNICO2016.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2016.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2015.QuadroNS;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2015.QuadroRB;
import it.zallavo.entrate.sco.modUNICO2015.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2015.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2015.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2016.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2016.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRiconciliazione;

public class LiquidatoreU50 extends Liquidatore {

	/**
	 * Forms the component names passed below, for example "U50"+ANNO gives "U5015" and
	 * "U"+ANNO+"_BanchePoste" gives "U15_BanchePoste".
	 */
	private String ANNO = "15";
	
	public LiquidatoreU50(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		super(d, doc);
		this.d = d;
		// Each code names a front-page box "B"+code and an MX field built from the same code. Both
		// the integrativa section and the "AN" normalisation loop at the end read this list.
		String[] quadri_da_integrare = {"11", "12", "13", "14", "15", "16", "17", "108", "109", "110",
										"111", "112", "113", "114", "115", "118", "119", "120", "121",
										"122", "123", "124", "125", "126", "127", "128", "129", "130",
										"136", "137", "141"};

		Frontespizio frontespizio;
		Quadro q;
		Sezione sez;
		int rcAppo;
		frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
		aggiungi(frontespizio);

		// dataFine is declared below, but instance field initialisers run right after super()
		// returns, so here it already holds "B63".
		CorrettivaIntegrativa integrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22", "B23", "B24", "129", S(dataFine), quadri_da_integrare);

		CoerenzaFlagsConferma conferma = new CoerenzaFlagsConferma(d, doc, frontespizio.getQuadro(), "B8", 160, 162, new String[]{"B9", "B14"},
													  new String[]{"B11"}, new String[]{"B15", "B16"});
		Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);

		CasellaCanoneRAI rai = new CasellaCanoneRAI(d, doc, "B69", 46);

		// In assistance mode the frontispiece gets none of these five components. The same four
		// instances created above can still be added at top level when quadroDaLiquidare is "RX".
		if (!((InfUnico)d.getInf()).ASSISTENZA) {
			frontespizio.aggiungi(quadriCompilati);
			frontespizio.aggiungi(conferma);
			frontespizio.aggiungi(integrativa);
			frontespizio.aggiungi(rai);
			frontespizio.aggiungi(new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, "U50"+ANNO, "U"+ANNO+"_BanchePoste"));
		}
		AnagraficaPNFContribuente contribuente = new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B27");
		frontespizio.aggiungi(contribuente);
		frontespizio.aggiungi(new DatePeriodoImposta(d, doc, frontespizio.getQuadro(), "B62", "B63", d.getInf().getAnnoPresentazione(), false));
		frontespizio.aggiungi(new CodiciStatistici(d, doc, frontespizio.getQuadro(), "B64", "B65", "B66", "",true));
		frontespizio.aggiungi(new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "U"+ANNO+"_TelefonoFaxEmail"));
		frontespizio.aggiungi(new Rappresentante  (d, doc, frontespizio.getQuadro(), tipo_fornitore, "U"+ANNO+"_Rappresentante", true));
		frontespizio.aggiungi(new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159"));
		frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "U"+ANNO+"_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, ((InfUnico)d.getInf()).DATA_INIZIO));
		frontespizio.aggiungi(new VistoConformita(d, doc, frontespizio.getQuadro(), "B207", "B208", "B209", "B210", "B11", "B206", true, tipo_fornitore));
		frontespizio.aggiungi(new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore));
		
		aggiungi(new QuadroAC(d, doc, quadroDaLiquidare, 8));
		aggiungi(new QuadroFC(d, doc, quadroDaLiquidare));
		// rcAppo is the return code handed to the next components. It is reset from
		// BLOCCANTE_NO_BP before each group and forced to 4 in assistance mode.
		rcAppo = ((InfUnico)d.getInf()).BLOCCANTE_NO_BP;
		if (((InfUnico)d.getInf()).ASSISTENZA) 
			rcAppo = 4;
		aggiungi(new ImpreseMarittime(d, doc, "RJ", quadroDaLiquidare, ((InfUnico)d.getInf()).DATA_INIZIO, ((InfUnico)d.getInf()).DATA_FINE, rcAppo));
		// RA and RB are added whether or not they are aggiungibile. Only their extra sections
		// depend on isAggiungibile.
		q = new QuadroRA(d, doc, quadroDaLiquidare, 27, new String[]{"011", "012", "013"}, false);
		aggiungi(q);
		if (q.isAggiungibile)
			q.aggiungi(new SezioneTerreni(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 26));
		
		// RB's canone search uses the CONFERMA code instead of BLOCCANTE_NO_BP, with the same
		// assistance override to 4.
		rcAppo = ((InfUnico)d.getInf()).CONFERMA;
		if (((InfUnico)d.getInf()).ASSISTENZA) 
			rcAppo = 4;
		
		q = new QuadroRB(d, doc, quadroDaLiquidare, 10, 9, 10, true);
		aggiungi(q);
		if (q.isAggiungibile) {
			q.aggiungi(new SezioneFabbricatiSP(d, doc, q.getQuadro(), q.getNumMaxMod() , 1, 9, "U5015_QuadroRB"));
			q.aggiungi(new SezioneCanoniConvenzionali(d, doc, q.getQuadro(), q.getNumMaxMod(), 11, 25));
			// The module count comes from doc.dich.maxModuliDaQuadro("RB") rather than from
			// q.getNumMaxMod(), which the two sections above use.
			sez = new RicercaCanoniConvenzionali(d, doc, q.getQuadro(), doc.dich.maxModuliDaQuadro("RB"), 1, 10, 11, 25, rcAppo);
			q.aggiungi(sez);
		}
		rcAppo = ((InfUnico)d.getInf()).BLOCCANTE_NO_BP;
		if (((InfUnico)d.getInf()).ASSISTENZA) 
			rcAppo = 4;
		// RD, RE, RF and RG are plain Quadro objects. Unlike the dedicated quadro classes, they
		// are added to the tree only when aggiungibile.
		q = new Quadro(d, doc, "RD", quadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			q.aggiungi(new SezCodAtt(d, doc, q.getQuadro()));
			q.aggiungi(new RedditoAttivitaAgricole(d, doc));
			sez = new RedditoAttivitaAgricoleSP(d, doc, rcAppo);
			q.aggiungi(sez);
		}
		q = new Quadro(d, doc, "RE", quadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			q.aggiungi(new SezCodAtt(d, doc, q.getQuadro()));
			// RE is given B179 while RF and RG are given B180. Its rcAppo is still the value set
			// before RD.
			q.aggiungi(new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15", "B16", "B17", "B179", rcAppo));
			q.aggiungi(new DeterminazioneReddito_LavoroAutonomo(d, doc));
		}
		rcAppo = ((InfUnico)d.getInf()).BLOCCANTE_NO_BP;
		if (((InfUnico)d.getInf()).ASSISTENZA) 
			rcAppo = 4;
		q = new Quadro(d, doc, "RF", quadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			q.aggiungi(new SezCodAtt(d, doc, q.getQuadro()));
			q.aggiungi(new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15", "B16", "B17", "B180", rcAppo));
			q.aggiungi(new DeterminazioneReddito_ImpresaOrdinaria_SP(d, doc));
			// RF and RG build the same kind of section and differ in the number passed to
			// RedditoImpresaNetto: 63 here, 31 for RG.
			sez = new RedditoImpresaNetto(d, doc, q.getQuadro(), 63, rcAppo);
			q.aggiungi(sez);
		}
		rcAppo = ((InfUnico)d.getInf()).BLOCCANTE_NO_BP;
		if (((InfUnico)d.getInf()).ASSISTENZA) 
			rcAppo = 4;
		q = new Quadro(d, doc, "RG", quadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			q.aggiungi(new SezCodAtt(d, doc, q.getQuadro()));
			q.aggiungi(new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15", "B16", "B17", "B180", rcAppo));
			q.aggiungi(new DeterminazioneReddito_ImpresaSemplificata_SP(d, doc));
			sez = new RedditoImpresaNetto(d, doc, q.getQuadro(), 31, rcAppo);
			q.aggiungi(sez);
		}
		rcAppo = ((InfUnico)d.getInf()).BLOCCANTE_NO_BP;
		if (((InfUnico)d.getInf()).ASSISTENZA)
			rcAppo = 4;
		q = new QuadroRH(d, doc, quadroDaLiquidare, rcAppo);
		aggiungi(q);
		q = new QuadroRL(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q = new QuadroRM(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q = new QuadroRO(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q = new QuadroRP(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q = new QuadroRQ(d, doc, quadroDaLiquidare);
		aggiungi(q);
		rcAppo = ((InfUnico)d.getInf()).BLOCCANTE_NO_BP;
		if (((InfUnico)d.getInf()).ASSISTENZA) 
			rcAppo = 4;
		q = new QuadroRS(d, doc, quadroDaLiquidare, rcAppo);
		aggiungi(q);
		q = new QuadroRT(d, doc, quadroDaLiquidare, false);
		aggiungi(q);
		if (q.isAggiungibile)
			q.aggiungi(new SezionePartecipazioniRivalutate(d, doc, q.getQuadro(), q.getNumMaxMod(), 105, 106));	
		aggiungi(new QuadroNS(d, doc, quadroDaLiquidare, 6, new int[]{4, 5, 6}, 16, new int[]{14, 15, 16}, 21));
		q = new QuadroRU(d, doc, quadroDaLiquidare, "U50");
		aggiungi(q);
		q = new Quadro(d, doc, "RV", quadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			// The reconciliation section is added at top level, not under RV, covering rows 1 to 9
			// for every module.
			aggiungi(new SezioneRiconciliazione(d, doc, q.getNumMaxMod(), 1, 9));
			// Each RV module m gets three sections: rows 10 to 22, rows 23 to 46 (with the listed
			// rows passed as an extra array), and rows 47 to 50.
			for (int m=1; m<=q.getNumMaxMod(); m++){
				Sezione sezI = new SezioneAggiungibile(d, doc, q.getQuadro(), m, 10, 22);
				aggiungi(sezI);
				if (m==1 && sezI.isAggiungibile && L("RV01000100000001")==0) 
					this.DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", "RV01000100000001", S("RV01000100000001"));
				sezI.aggiungi(new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(), m, 10, 1));
				sezI.aggiungi(new OpStraordinarieDatiOperazione(d, doc, q.getQuadro(), m, 10, sezI.isAggiungibile));
				sezI.aggiungi(new OpStraordinariePatrimonioNetto_CapitaleSociale(d, doc, q.getQuadro(), m, 18, sezI.isAggiungibile));
				Sezione sezII = new SezioneAggiungibile(d, doc, q.getQuadro(), m, 23, 46, new int[] {29,30,31,32,34,35,36,37});
				aggiungi(sezII);
				sezII.aggiungi(new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(), m, 23, 2, sezII.isAggiungibile));
				sezII.aggiungi(new OpStraordinarieDisavanzo(d, doc, q.getQuadro(), m, 27, 32, 23));
				sezII.aggiungi(new OpStraordinarieAvanzo(d, doc, q.getQuadro(), m, 33, 37, 23));
				sezII.aggiungi(new OpStraordinarieRiserveFondiAltriDati(d, doc, q.getQuadro(), m, 38));			
				// presenza_errata stays true unless RV010001 for module m is 1, or RV010001 and
				// RV023001 are both 0. For example, RV010001 = 0 and RV023001 = 5 keep it true, so
				// a compilable section III then gets code 4175 on RV047001.
				boolean presenza_errata = true;
				if ((L("RV010001"+Util.formNum(8, m))==1) || (L("RV010001"+Util.formNum(8, m))==0 && L("RV023001"+Util.formNum(8, m))==0))
					presenza_errata = false;
				Sezione sezIII = new SezioneAggiungibile(d, doc, q.getQuadro(), m, 47, 50);
				aggiungi(sezIII);
				sezIII.aggiungi(new OpStraordinarieDatiSocieta   (d, doc, q.getQuadro(), m, 47, 3, sezIII.isAggiungibile));				
				if (presenza_errata && sezIII.isAggiungibile) {
					this.DIA(((InfUnico)d.getInf()).CONFERMA, "4175", "RV047001"+Util.formNum(8, m), S("RV047001"+Util.formNum(8, m)));
				}
				// A module with RV047001 present but RV050001 absent gets code 1016 on RV050001.
				if (doc.dich.esisteCampo("RV047001"+Util.formNum(8, m)) && !doc.dich.esisteCampo("RV050001"+Util.formNum(8, m)))
					this.DIA(((InfUnico)d.getInf()).CONFERMA, "1016", "RV050001"+Util.formNum(8, m), S("RV050001"+Util.formNum(8, m)));
				// Each of the four RV046 columns 001, 002, 005 and 006 gets code 1300 whenever its
				// field exists for module m.
				if (doc.dich.esisteCampo("RV046001"+Util.formNum(8, m)))
					this.DIA(((InfUnico)d.getInf()).CONFERMA, "1300", "RV046001"+Util.formNum(8, m), S("RV046001"+Util.formNum(8, m)));
				if (doc.dich.esisteCampo("RV046002"+Util.formNum(8, m)))
					this.DIA(((InfUnico)d.getInf()).CONFERMA, "1300", "RV046002"+Util.formNum(8, m), S("RV046002"+Util.formNum(8, m)));
				if (doc.dich.esisteCampo("RV046005"+Util.formNum(8, m)))
					this.DIA(((InfUnico)d.getInf()).CONFERMA, "1300", "RV046005"+Util.formNum(8, m), S("RV046005"+Util.formNum(8, m)));
				if (doc.dich.esisteCampo("RV046006"+Util.formNum(8, m)))
					this.DIA(((InfUnico)d.getInf()).CONFERMA, "1300", "RV046006"+Util.formNum(8, m), S("RV046006"+Util.formNum(8, m)));
			}
		}
		q = new QuadroTR(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q =  new QuadroOP(d, doc, quadroDaLiquidare);
		aggiungi(q);
		aggiungi(new QuadroRW(d, doc, quadroDaLiquidare));		
	    // This second QuadroRS is built only to ask isSoggettoOperativo and is never added to the
	    // tree. It receives "RS" as its quadro and the rcAppo value left from the RS group above.
	    QuadroRS quadroRS = new QuadroRS(d, doc, "RS", rcAppo);
		boolean isSoggettoOperativo = quadroRS.isSoggettoOperativo();
		// The answer from QuadroRS is passed into QuadroRN, so RS must be built first.
		QuadroRiepilogativo qr = new QuadroRN (d, doc, quadroDaLiquidare, isSoggettoOperativo);
		aggiungi(qr);
		aggiungi(new QuadroRX(d, doc, quadroDaLiquidare));
		// quadroDaLiquidare.equals("RX") -> flag sezioni compilate
		if (quadroDaLiquidare.equals("AN") && 
			L("B23")==0 && L("B24")==0) {
			// normalizza le caselle dei quadri da integrare e ne riporta il valore nei campi MX
			for (int ind = 0; ind < quadri_da_integrare.length; ind ++) {
			 	String codice_casella_quadro = "B"+quadri_da_integrare[ind];
			 	if (I(codice_casella_quadro)==2)
			 		inserisciCampo(codice_casella_quadro, "1");
			 	if (I(codice_casella_quadro)==3)
			 		inserisciCampo(codice_casella_quadro, "0");
			 	inserisciCampo("MX"+Util.formNum(6, quadri_da_integrare[ind])+"00000001", I(codice_casella_quadro));
			}
		}
		// For the RX quadro, the front-page components are attached at top level as well.
		if (quadroDaLiquidare.equals("RX")) {
			aggiungi(quadriCompilati);
			aggiungi(conferma);
			aggiungi(integrativa);
			aggiungi(rai);
		}
	}
		
	/**
	 * These hold box codes, not dates. S(dataInizio) and S(dataFine) read the period start B62 and
	 * end B63.
	 */
	String dataInizio = "B62";
	String dataFine = "B63";
	
	/**
	 * There are three checks. If L of B69 is 0, DIA gets code 1016. If B60 is set while B66 is
	 * neither 4 nor 7, DIA gets code 5208. If B60 is set and the B62 date is not on or before it,
	 * DIA gets code 5209. The last check passes the literal "XXB60" instead of
	 * restituisciCodiceCampo("B60").
	 */
	protected void liquidaComponente() {
		if (L("B69")==0)
			this.DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B69"), "");
		if (L("B60")!=0 && (L("B66")!=4 && L("B66")!=7)) {
			this.DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5208", restituisciCodiceCampo("B60"), "");
		}
		if (L("B60")!=0 && !Util.isData1minoreUgualeData2(S(dataInizio), S("B60")))
			this.DIA(d.getInf().BLOCCANTE_NO_BP, "5209", "XXB60", S("B60"), "");		
	}
}
