/*
 * Builds, in its constructor, the tree of checks for one declaration: a front page with its
 * sections, then each return block with the sections that belong to it, each attached through
 * aggiungi to its parent. Which blocks and sections get attached depends on their isAggiungibile
 * flags, on the ASSISTENZA and CONFERMA settings read from d.getInf(), and on quadroDaLiquidare.
 * When that is "RX", the four sections created before the ASSISTENZA test are also attached at top
 * level. When it is "AN" with B23 and B24 both zero, the integration boxes are rewritten and
 * copied into MX fields. liquidaComponente adds one check of its own on box B69.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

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
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneAggiungibile;
import it.zallavo.entrate.sco.liquidatori2012.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2013.SezioneTerreni;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2012.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2012.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2012.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2012.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2012.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modUNICO2012.DatiBilancio;
import it.zallavo.entrate.sco.modUNICO2012.ImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modUNICO2012.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2012.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.ProspettoCrediti;
import it.zallavo.entrate.sco.modUNICO2012.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroEC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroNS;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRB;
import it.zallavo.entrate.sco.modUNICO2013.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2013.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modUNICO2013.RedditoImpresa;
import it.zallavo.entrate.sco.modUNICO2012.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2013.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRiconciliazione;
import it.zallavo.entrate.sco.modUNICO2013.Sezione_RE;

public class LiquidatoreU50 extends Liquidatore {

	/**
	 * Two-digit suffix used to build form and layout identifiers, e.g. "U50"+ANNO gives "U5013"
	 * and "U"+ANNO+"_BanchePoste" gives "U13_BanchePoste".
	 */
	private String ANNO = "13";

	public LiquidatoreU50(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		super(d, doc);
		this.d = d;
		// Integration box codes, passed to CorrettivaIntegrativa and walked again in the "AN"
		// branch at the end, where code "11" becomes box "B11" and a matching MX field.
		String[] quadri_da_integrare = {"11","12","13","14","15","16","17","108","109","110","111","112","113","114","115","117","118","119","120","121","122","123","124","125","126","127","128","129","130","136","137"};
		Sezione sez;
		Quadro q;
		Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
		aggiungi(frontespizio);
		// dataFine already holds "B63" here, because instance field initializers run right after
		// super() returns, before this line.
		Sezione sezCorrettivaIntegrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22","B23","B24","129",S(dataFine),quadri_da_integrare);
		Sezione sezConferma = new CoerenzaFlagsConferma(d, doc, frontespizio.getQuadro(), "B8",160,162, new String[]{"B9","B14"}, new String[]{"B11"}, new String[]{"B15","B16"});
		// These four sections are built before the ASSISTENZA test so that the "RX" branch at the
		// end can attach them again whatever that flag is.
		Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
		Sezione sezCasellaCanoneRAI = new CasellaCanoneRAI(d, doc, "B69", 46);
		//	SEZIONE FACOLTATIVA
		if (!((it.zallavo.entrate.sco.modUNICO2012.InfUnico) d.getInf()).ASSISTENZA) {
			// Under ASSISTENZA none of these sections, nor BanchePoste, is attached to the front
			// page.
			frontespizio.aggiungi(quadriCompilati);
			frontespizio.aggiungi(sezConferma);
			frontespizio.aggiungi(sezCorrettivaIntegrativa);
			frontespizio.aggiungi(sezCasellaCanoneRAI);
			Sezione BP = new BanchePoste(d, doc,frontespizio.getQuadro(), tipo_fornitore, "U50"+ANNO, "U"+ANNO+"_BanchePoste");
			frontespizio.aggiungi(BP);
		}
		// From here on, the front-page sections are attached in every case; their order here is
		// the order in which they are added.
		sez = new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B27");
		frontespizio.aggiungi(sez);
		sez = new ResidenzaPNFContribuente(d, doc, frontespizio.getQuadro(), "U"+ANNO+"_Societa_ResidenzaPNFContribuente", false);
		frontespizio.aggiungi(sez);
		sez = new DatePeriodoImposta(d, doc, frontespizio.getQuadro(),"B62","B63", d.getInf().ANNO_PRESENTAZIONE, true);
		frontespizio.aggiungi(sez);
		sez = new CodiciStatistici(d, doc, frontespizio.getQuadro(), "B64", "B65", "B66");
		frontespizio.aggiungi(sez);
		sez = new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "U"+ANNO+"_TelefonoFaxEmail");
		frontespizio.aggiungi(sez);
		sez = new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore, "U"+ANNO+"_Rappresentante", true);
		frontespizio.aggiungi(sez);
		sez = new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159");
		frontespizio.aggiungi(sez);
		sez = new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "U"+ANNO+"_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, ((it.zallavo.entrate.sco.modUNICO2012.InfUnico) d.getInf()).DATA_INIZIO);
		frontespizio.aggiungi(sez);
		sez = new VistoConformita(d, doc, frontespizio.getQuadro(), "B207", "B208", "B209", "B210", tipo_fornitore);
		frontespizio.aggiungi(sez);
		sez = new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore);
		frontespizio.aggiungi(sez);
		// The dedicated block classes are attached unconditionally; the plain Quadro blocks
		// further down are attached only when isAggiungibile is true.
		q = new QuadroAC(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q = new QuadroEC(d, doc, quadroDaLiquidare, 7, 12, 19);
		aggiungi(q);
		q = new QuadroFC(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q = new ImpreseMarittime(d, doc, "RJ", quadroDaLiquidare, ((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE);
		aggiungi(q);
		q = new QuadroRA(d, doc, quadroDaLiquidare, 27, new String[]{"010","011","012"}, false);
		aggiungi(q);

		// q is the QuadroRA here, so the land section is sized by that block's maximum module
		// count and added only when the block can be added.
		if (q.isAggiungibile) {
			sez = new SezioneTerreni(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 26);
			q.aggiungi(sez);
		}
		// rcAppo carries the CONFERMA level, forced to 4 under ASSISTENZA, and is passed to the
		// RB, RE, RF and RG checks built below.
		int rcAppo = ((InfUnico) d.getInf()).CONFERMA;
		if (((InfUnico) d.getInf()).ASSISTENZA) {
			rcAppo = 4;
		}
		q = new QuadroRB(d, doc, quadroDaLiquidare, 10, 8, 9, true);
		aggiungi(q);
		if (q.isAggiungibile) {
			sez = new SezioneFabbricatiSP(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 9, "001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011", "012");
			q.aggiungi(sez);
			sez = new SezioneCanoniConvenzionali(d, doc, q.getQuadro(), q.getNumMaxMod(), 11, 25);
			q.aggiungi(sez);
			// Unlike the two sections above, this one takes its module count from the
			// declaration's own RB modules, not from q.getNumMaxMod().
			sez = new RicercaCanoniConvenzionali(d, doc, q.getQuadro(), doc.dich.maxModuliDaQuadro("RB"), 1,10,11,25,rcAppo);
			q.aggiungi(sez);
		}
		// The block and all its sections are attached only when isAggiungibile is true; otherwise
		// nothing for RD enters the tree.
		q = new Quadro(d, doc, "RD", quadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			sez = new SezCodAtt(d, doc, q.getQuadro());
			q.aggiungi(sez);
			sez = new RedditoAttivitaAgricole(d, doc);
			q.aggiungi(sez);
			sez = new RedditoAttivitaAgricoleSP(d, doc);
			q.aggiungi(sez);
		}
		q = new Quadro(d, doc, "RE", quadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			sez = new SezCodAtt(d, doc, q.getQuadro());
			q.aggiungi(sez);
			sez = new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15", "B16", "B17", "B179", rcAppo);
			q.aggiungi(sez);
			sez = new CorrispettiviNonAnnotati(d, doc, q.getQuadro(), 5);
			q.aggiungi(sez);
			sez = new Sezione_RE(d, doc);
			q.aggiungi(sez);
		}
		q = new Quadro(d, doc, "RF", quadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			// ComponentiEC is a row, not a section, and is attached before the RF sections.
			Riga riga = new ComponentiEC(d, doc, q.getQuadro(), 6, 7, 12, 19, rcAppo);
			q.aggiungi(riga);
			sez = new SezCodAtt(d, doc, q.getQuadro());
			q.aggiungi(sez);
			// RF and RG both pass box "B180" here, while RE passes "B179".
			sez = new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15", "B16", "B17", "B180", rcAppo);
			q.aggiungi(sez);
			// These RF and RS field codes are the plus-value and contingent-gain fields checked
			// for RF; the RG call below passes its own shorter list.
			sez = new PlusvalenzeSopravvenienze(d, doc, q.getQuadro(), "RF007001", "RF007002", "RF008001", "RF031001", "RF031002", "RF032001", "RS007001", "RS007002", "RS008001","RS008002","RS009001","RS010001", rcAppo);
			q.aggiungi(sez);
			sez = new CorrispettiviNonAnnotati(d, doc, q.getQuadro(), 12);
			q.aggiungi(sez);
			sez = new RedditoContabilitaOrdinaria(d, doc);
			q.aggiungi(sez);
			sez = new RedditoImpresa(d, doc, q.getQuadro(),49,true,"005");
			q.aggiungi(sez);
			sez = new DatiBilancio(d, doc, q.getQuadro(),56);
			q.aggiungi(sez);
			sez = new ProspettoCrediti(d, doc, q.getQuadro(),77);
			q.aggiungi(sez);
		}
		q = new Quadro(d, doc, "RG", quadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			sez = new SezCodAtt(d, doc, q.getQuadro());
			q.aggiungi(sez);
			sez = new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15", "B16", "B17", "B180", rcAppo);
			q.aggiungi(sez);
			sez = new CorrispettiviNonAnnotati(d, doc, q.getQuadro(), 4);
			q.aggiungi(sez);
			sez = new PlusvalenzeSopravvenienze(d, doc, q.getQuadro(), "RG005001", "RG005002", "RG006001", "RS008001","RS008002", "RS010001", rcAppo);
			q.aggiungi(sez);
			sez = new RedditoContabilitaSemplificata(d, doc);
			q.aggiungi(sez);
			sez = new RedditoImpresa(d, doc, q.getQuadro(),24,true,"005");
			q.aggiungi(sez);
		}
		q = new QuadroRH(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q = new QuadroRK(d, doc, quadroDaLiquidare);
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
		q = new QuadroRS(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q = new QuadroRT(d, doc, quadroDaLiquidare);
		aggiungi(q);
		// The revalued-holdings section is added only when the RT block can be added, sized by its
		// module count.
		if (q.isAggiungibile) {
			sez = new SezionePartecipazioniRivalutate(d, doc, q.getQuadro(),q.getNumMaxMod(),49,50);
			q.aggiungi(sez);
		}
		// The int arrays and counts are forwarded unchanged to QuadroNS, which alone interprets
		// them.
		q = new QuadroNS(d, doc, quadroDaLiquidare, 6, new int[]{4, 5, 6}, 16, new int[]{14, 15, 16}, 21);
		aggiungi(q);
		q = new QuadroRU(d, doc, quadroDaLiquidare, "U50");
		aggiungi(q);

		// For RV, the reconciliation section and each module's sections I, II and III are attached
		// at top level through aggiungi, not under q; their subsections hang from sezI, sezII and
		// sezIII.
		q = new Quadro(d, doc, "RV", quadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			sez = new SezioneRiconciliazione(d, doc,q.getNumMaxMod(),1,9);
			aggiungi(sez);
			for (int m = 1; m <= q.getNumMaxMod(); m++) {
				Sezione sezI = new SezioneAggiungibile(d, doc, q.getQuadro(), m,10,22);
				aggiungi(sezI);
				if (m==1 && sezI.isAggiungibile && L("RV01000100000001")==0) {
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RV01000100000001", S("RV01000100000001"));
				}
				sez = new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(),m,10);
				sezI.aggiungi(sez);
				// From here on, each subsection receives its parent's isAggiungibile flag; the
				// first OpStraordinarieDatiSocieta above is built without it.
				sez = new OpStraordinarieDatiOperazione(d, doc, q.getQuadro(),m,10,sezI.isAggiungibile);
				sezI.aggiungi(sez);
				sez = new OpStraordinariePatrimonioNetto_CapitaleSociale(d, doc, q.getQuadro(),m,18,sezI.isAggiungibile);
				sezI.aggiungi(sez);
				Sezione sezII = new SezioneAggiungibile(d, doc, q.getQuadro(), m,23,46,new int[]{29,30,31,32,34,35,36,37});
				aggiungi(sezII);
				sez = new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(),m,23,sezII.isAggiungibile);
				sezII.aggiungi(sez);
				sez = new OpStraordinarieDisavanzo(d, doc, q.getQuadro(),m,27,32,23);
				sezII.aggiungi(sez);
				sez = new OpStraordinarieAvanzo(d, doc, q.getQuadro(),m,33,37,23);
				sezII.aggiungi(sez);
				sez = new OpStraordinarieRiserveFondiAltriDati(d, doc, q.getQuadro(),m,38);
				sezII.aggiungi(sez);
				// presenza_errata becomes false when RV010001 of module m is 1, or when both
				// RV010001 and RV023001 are 0; e.g. RV010001 = 0 and RV023001 = 5 keep it true.
				boolean presenza_errata = true;
				if (L("RV010001"+Util.formNum(8, m))==1 || (L("RV010001"+Util.formNum(8, m))==0 && L("RV023001"+Util.formNum(8, m))==0)) {
					presenza_errata = false;
				}
				Sezione sezIII = new SezioneAggiungibile(d, doc, q.getQuadro(), m,47,50);
				aggiungi(sezIII);
				sez = new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(),m,47,sezIII.isAggiungibile);
				sezIII.aggiungi(sez);
				// Code 4175 on RV047001 is raised only when presenza_errata is still true and
				// section III can be added.
				if (presenza_errata && sezIII.isAggiungibile) {
					DIA(((InfUnico) d.getInf()).CONFERMA, "4175", "RV047001"+Util.formNum(8, m), S("RV047001"+Util.formNum(8, m)));
				}
				// A module that has RV047001 but no RV050001 field gets code 1016 on RV050001.
				if (doc.dich.esisteCampo("RV047001"+Util.formNum(8, m)) && !doc.dich.esisteCampo("RV050001"+Util.formNum(8, m))) {
					DIA(((InfUnico) d.getInf()).CONFERMA, "1016", "RV050001"+Util.formNum(8, m), S("RV050001"+Util.formNum(8, m)));
				}
			}
		}
		q = new QuadroRW(d, doc, quadroDaLiquidare);
		aggiungi(q);
		// qr is reused for both summary blocks, RN and then RX, which are the last blocks
		// attached.
		QuadroRiepilogativo qr = new QuadroRN(d, doc, quadroDaLiquidare);
		aggiungi(qr);
		qr = new QuadroRX(d, doc, quadroDaLiquidare);
		aggiungi(qr);
		// Runs only when liquidating "AN" with B23 and B24 both zero: each integration box holding
		// 2 is set to "1" and one holding 3 to "0".
		if (quadroDaLiquidare.equals("AN") && L("B23")==0 && L("B24")==0) {
			for (int ind=0; ind<quadri_da_integrare.length; ind++) {
				String codice_casella_quadro = "B"+quadri_da_integrare[ind];
				if (I(codice_casella_quadro)==2) {
					inserisciCampo(codice_casella_quadro,"1");
				}
				if (I(codice_casella_quadro)==3) {
					inserisciCampo(codice_casella_quadro,"0");
				}
				// The MX field takes I(box), read after the two rewrites above, so it is built
				// from the box as it stands after them.
				inserisciCampo("MX"+Util.formNum(6, quadri_da_integrare[ind])+"00000001",I(codice_casella_quadro));
			}
		}
		if (quadroDaLiquidare.equals("RX")) {
			// When the non-ASSISTENZA branch also ran, these four sections end up attached both to
			// the front page and at top level.
			aggiungi(quadriCompilati);
			aggiungi(sezConferma);
			aggiungi(sezCorrettivaIntegrativa);
			aggiungi(sezCasellaCanoneRAI);
		}
	}

	/**
	 * Box codes for the tax period's start and end dates; dataFine feeds the CorrettivaIntegrativa
	 * section in the constructor.
	 */
	String dataInizio = "B62";
	String dataFine = "B63";


	/**
	 * Overrides the parent's hook: when B69 is zero, code 1016 is raised on that box at the
	 * BLOCCANTE_NO_BP level, with an empty string as the reported value.
	 */
	@Override
	protected void liquidaComponente() {
		//B69  Canone speciale permessi di consentire la ricezione di trasmissioni via radio e TV
		if (L("B69") == 0) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B69"), "");
		}
	}
}
