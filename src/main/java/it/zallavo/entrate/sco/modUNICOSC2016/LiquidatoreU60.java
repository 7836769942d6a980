/*
 * Assembles the whole U60 liquidation in its constructor by adding, in a fixed order, the
 * frontespizio with its sub-sections, the frontespizio cross-check sections and then each quadro.
 * Quadri marked with isAggiungibile are added only when that flag is set; the rest are always
 * added. When the quadro being liquidated is RX, the frontespizio cross-checks are moved after
 * QuadroRX; in assistance mode with any other quadro they are not added at all. For quadro AN the
 * constructor also rewrites the integration boxes and copies them into MX fields.
 * liquidaComponente itself only checks that box B69 is nonzero.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.ModelloInfo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AmministratoriCond;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.BanchePoste;
import it.zallavo.entrate.dic.liquidatori2025.CertificazioneTributaria;
import it.zallavo.entrate.dic.liquidatori2025.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2016.CorrettivaIntegrativa;
import it.zallavo.entrate.dic.liquidatori2025.DatePeriodoImposta;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2017.FirmaDichiarazione;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.SezioneConImportoObbligatorio;
import it.zallavo.entrate.dic.liquidatori2025.SezioneIIIQuadroNI;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2016.TipoDichiarazioneCorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2017.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2016.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2016.ImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidatoreU60 extends LiquidazioneGenerale {
	
	public LiquidatoreU60(Trace d, ContenutoDocumento doc,	String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		
		super(d,doc,quadroDaLiquidare);

		// All resource names below are built from the year strings taken from ModelloInfo for
		// "U60", for example risorseU_YY + "_BanchePoste".
		ModelloInfo info = new ModelloInfo(d, "U60");
		String annoImpostaYY = info.getAnnoImpostaYY();
		String risorsePrestampatiYYYY = "UNI" + annoImpostaYY;
		String risorseU_YY = "U" + annoImpostaYY;
		String modelloAnno = info.getCodiceModelloCCCYY();
		String modello = info.getCodiceModelloCCC();
		
		int rcAppo = ((InfUnico) d.getInf()).CONFERMA;
		if (((InfUnico) d.getInf()).ASSISTENZA) rcAppo = 4;
		
		// Each code is used twice: CorrettivaIntegrativa receives the list, and the MX loop
		// further down reads box "B" + code and writes a matching MX field.
		String[] quadri_da_integrare = {"11", "13", "14", "15",
										"16", "17", "113",
										"115", "116", "117",
										"119", "120", "121",
										"123", "125", "127",
										"128", "129", "130",
										"131", "134", "136",
										"137", "138", "139",
										"140", "141", "143", "156"};
		
		
		// The frontespizio is added first, and its getQuadro() value is passed to every
		// frontespizio-level section built below.
		Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
		aggiungi(frontespizio);
		
		// The box codes map in order to consolidato, trasparenza, trust, GN count, TN count, PN
		// and RN.
		Sezione sezConsolidatoTrasparenza = new ConsolidatoTrasparenza(d, doc, frontespizio.getQuadro(),"B18", "B19", "B12", "B139", "B138", "B156", "B120");
		
		
		// The dataFine field already holds "B63" here, because Java runs instance field
		// initializers before the rest of the constructor body.
		CorrettivaIntegrativa integrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(),"B21", "B22", "B23", "B24", "129", S(dataFine), quadri_da_integrare);
		CasellaCanoneRAI rai = new CasellaCanoneRAI(d, doc, "B69", 111);
		CoerenzaFlagsConferma conferma = new CoerenzaFlagsConferma(d, doc, frontespizio.getQuadro(), "B8", 160, 162, new String[]{"B9", "B14"}, new String[]{"B11"}, new String[]{"B15","B16"});
		// Uses the constructor that forwards the sending numbers to the declaration-type children.
		Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
		
		// Added inside the frontespizio rather than to this liquidator, so it runs whenever the
		// frontespizio does.
		frontespizio.aggiungi(new TipoDichiarazioneCorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22", "B23", "B24"));

		// Outside assistance mode these frontespizio sections are added here, except when RX is
		// being liquidated; in that case they are added only later, after QuadroRX.
		if (!((InfUnico) d.getInf()).ASSISTENZA && !quadroDaLiquidare.equals("RX")) {
			// The same six sections, in the same order, are added in the RX branch below. Keep
			// both lists in step when changing one.
			aggiungi(quadriCompilati);
			aggiungi(sezConsolidatoTrasparenza);
			aggiungi((Liquidatore) conferma);
			aggiungi((Liquidatore) integrativa);
			aggiungi((Liquidatore) rai);
			aggiungi(new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, modelloAnno, risorseU_YY + "_BanchePoste"));
		}
		
		// The following sub-sections go into the frontespizio itself, in the order listed.
		AnagraficaPNFContribuente contribuente = new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B27");
		frontespizio.aggiungi(contribuente);
		// B62 and B63 are the same codes stored in dataInizio and dataFine.
		frontespizio.aggiungi(new DatePeriodoImposta(d, doc, frontespizio.getQuadro(), "B62", "B63", ((InfUnico) d.getInf()).ANNO_MODELLO));
		frontespizio.aggiungi(new CodiciStatistici(d, doc, frontespizio.getQuadro(), "B64", "B65", "B66", "", true));
		
		frontespizio.aggiungi(new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), risorseU_YY + "_TelefonoFaxEmail"));
		frontespizio.aggiungi(new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore, risorseU_YY + "_Rappresentante", true));
		frontespizio.aggiungi(new FirmaDichiarante(d, doc, frontespizio.getQuadro(),"B159"));
		frontespizio.aggiungi(new FirmaDichiarazione(d, doc, frontespizio.getQuadro(), 86, 85, 11));
		frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), risorseU_YY + "_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, ((InfUnico) d.getInf()).DATA_INIZIO));
		frontespizio.aggiungi(new VistoConformita(d, doc, frontespizio.getQuadro(), "B207", "B208", "B209", "B210", tipo_fornitore));
		
		frontespizio.aggiungi(new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore));
		
		// The AC component is added whatever the isAggiungibile flag says, with 10 as its last
		// argument.
		aggiungi(new AmministratoriCond(d, doc, "AC", quadroDaLiquidare, 10));
		
		
		/* ========================================
		 * Quadro RA
		 * ======================================== */
		Quadro q = new QuadroRA_SC(d, doc, quadroDaLiquidare, 52, new String[]{"009", "010"}, false);
		// RA is gated by isAggiungibile, as are RB, NI, RS, RV, TN, GN, GC and PN. The remaining
		// quadri are added unconditionally.
		if (q.isAggiungibile)
			aggiungi(q);
		
		//==================================================
		//	QUADRO RB
		//==================================================
		
		q = new QuadroRB_SC(d, doc, quadroDaLiquidare, 35, 10, false);
		if (q.isAggiungibile)
			aggiungi(q);
		
		/* ========================================
		 * Quadro NI
		 * ======================================== */
		
		q = new Quadro(d, doc, "NI", quadroDaLiquidare);
		// NI's three sections are attached only when NI itself is added, and each is sized by NI's
		// module count.
		if (q.isAggiungibile) {
			aggiungi(q);
			// The section receives the box codes B62 and B63, not their values.
			Sezione sez = new SezioneIQuadroNI_SC(d, doc, q.getNumMaxMod(), dataInizio, dataFine);
			q.aggiungi(sez);
			q.aggiungi(new SezioneConImportoObbligatorio(d, doc, "NI", q.getNumMaxMod(), 8, 13, new int[]{2}, false));
			q.aggiungi(new SezioneIIIQuadroNI(d, doc, q.getNumMaxMod()));
		}
		
		/* ========================================
		 * QUADRO RF
		 * ======================================== */
		q = new QuadroRF(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		/* ========================================
		 * QUADRO RI
		 * ======================================== */
		
		q = new QuadroRI(d, doc, quadroDaLiquidare, true);
		aggiungi(q);
		
		//==================================================
		//	QUADRO RK
		//==================================================
		
		q = new QuadroRK(d, doc, quadroDaLiquidare, true);
		aggiungi(q);
		
		//sezione aggiuntiva per ASS
		if (((InfUnico) d.getInf()).ASSISTENZA)
			if (q.isAggiungibile) {
				// This extra RK section exists only in assistance mode, and only when RK is
				// addable.
				Sezione sez = new SezioneRKUtilizzoEccedenze(d, doc, 4);
				aggiungi(sez);
			}
		
		/* ========================================
		 * QUADRO RL
		 * ======================================== */
		
		aggiungi(new QuadroRL(d, doc, quadroDaLiquidare, true));
		
		/* ========================================
		 * QUADRO RM
		 * ======================================== */
		
		q = new QuadroRM(d, doc, quadroDaLiquidare, true);
		aggiungi(q);
		
		//==================================================
		//	QUADRO RO
		//==================================================
		q = new QuadroRO(d, doc, quadroDaLiquidare, true);
		aggiungi(q);
		
		
		/* ========================================
		 * QUADRO RQ
		 * ======================================== */
		
		q = new QuadroRQ(d, doc, quadroDaLiquidare, true);
		aggiungi(q);
		
		/* ========================================
		 * QUADRO RS
		 * ======================================== */
		
		q = new QuadroRS(d, doc, quadroDaLiquidare, true);
		if (q.isAggiungibile)
			aggiungi(q);
		
		// The RS object is read here even when it was not added, so isSoggettoOperativo is always
		// available to pass to RH.
		boolean isOperativo = ((QuadroRS) q).isSoggettoOperativo();
		
		// RH is built after RS because it takes the soggetto-operativo flag computed by RS.
		q = new QuadroRH_SC(d, doc, quadroDaLiquidare,isOperativo, true);
		aggiungi(q);
		
		/* ========================================
		 * QUADRI RT - RU - RV - RJ
		 * ======================================== */
		
		//QUADRO RT
		q = new QuadroRT(d, doc, quadroDaLiquidare, true);
		aggiungi(q);
		
		//QUADRO RU
		q = new QuadroRU(d, doc, quadroDaLiquidare, modello);
		aggiungi(q);
				
		// Maritime income is checked on quadro RJ using the period dates from InfUnico.
		aggiungi(new ImpreseMarittime(d, doc, "RJ", quadroDaLiquidare, ((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE, "U60"));
		
		// QuadroRV receives the model code from ModelloInfo, like QuadroRU above.
		q = new QuadroRV(d, doc, quadroDaLiquidare, modello);
		if (q.isAggiungibile)
			aggiungi(q);
		
		/* ========================================
		 * QUADRO RZ
		 * ======================================== */
		
		q = new QuadroRZ(d, doc, quadroDaLiquidare);
		aggiungi(q);
				
		/* ========================================
		 * QUADRI CE
		 * ======================================== */
		
		if (((InfUnico) d.getInf()).ASSISTENZA) {
			// QuadroCE is built only in assistance mode. Its income-and-tax check runs only when
			// TRUST differs from 3 and ADDIZIONALE_IRES is false.
			boolean effettuaControlloRedditoImposte = false;
			if (((InfUnico) d.getInf()).TRUST!=3 && !((InfUnico) d.getInf()).ADDIZIONALE_IRES)
				effettuaControlloRedditoImposte = true;
			// Total income is the sum of six RN fields of module 1. These, along with gross and
			// net tax, are read in the constructor, so their values at construction time are the
			// ones used.
			long reddito_complessivo = L("RN00601000000001") +  L("RN00600400000001") +  L("RN00600500000001") +  L("RN00600600000001") +  L("RN00600900000001") + L("RN00100100000001");
			long imposta_lorda = L("RN00900100000001");
			long imposta_netta = L("RN01100300000001");
			q = new QuadroCE(d, doc, quadroDaLiquidare, risorseU_YY + "_SezioneRedditiEsteri_CE", reddito_complessivo, imposta_lorda, imposta_netta, ((InfUnico) d.getInf()).aliquote, risorseU_YY + "_SezioneRedditiEsteri_CE_comma6", false, effettuaControlloRedditoImposte);
			aggiungi(q);
		}
		
		/* ========================================
		 * QUADRO FC
		 * ======================================== */
		
		aggiungi(new QuadroFC(d, doc, quadroDaLiquidare));
		
		/* ========================================
		 * QUADRO RN
		 * ======================================== */
		
		q = new QuadroRN(d, doc, quadroDaLiquidare, true);
		aggiungi(q);
		
		/* ========================================
		 * QUADRO TN
		 * ======================================== */
		
		q = new QuadroTN(d, doc, quadroDaLiquidare, true);
		if (q.isAggiungibile)
			aggiungi(q);
		
		/* ========================================
		 * QUADRO GN
		 * ======================================== */
		
		q = new QuadroGN(d, doc, quadroDaLiquidare, true);
		if (q.isAggiungibile)
			aggiungi(q);
		
		/* ========================================
		 * QUADRO GC
		 * ======================================== */
		
		q = new QuadroGC(d, doc, quadroDaLiquidare, true);
		if (q.isAggiungibile)
			aggiungi(q);
				
		/* ========================================
		 * QUADRO PN
		 * ======================================== */
		
		q = new QuadroPN(d, doc, quadroDaLiquidare, true);
		if (q.isAggiungibile)
			aggiungi(q);
		
		//==================================================
		//	QUADRO RX
		//==================================================
		q = new QuadroRX(d, doc, quadroDaLiquidare);
		// QuadroRX is added before the MX rewrite and the RX-only block below.
		aggiungi(q);
		
		
		// SETTO MX
		if (quadroDaLiquidare.equals("AN") && L("B23")==0 && L("B24")==0) {
			// Runs only for quadro AN when both B23 and B24 are 0. Each box reading 2 becomes "1"
			// and each reading 3 becomes "0". The MX field then receives the box value as read
			// after that rewrite.
			for (int ind=0;ind<quadri_da_integrare.length;ind++) {
				String codice_casella_quadro = "B" + quadri_da_integrare[ind];
				// The test for 2 comes first, so a box just rewritten from 2 to "1" does not also
				// match the test for 3.
				if (I(codice_casella_quadro)==2) inserisciCampo(codice_casella_quadro, "1");
				if (I(codice_casella_quadro)==3) inserisciCampo(codice_casella_quadro, "0");
				inserisciCampo("MX" + Util.formNum(6, quadri_da_integrare[ind]) + "00000001", I(codice_casella_quadro));
			}
		}
		
		// When RX is being liquidated, these sections are added after QuadroRX.
		if (quadroDaLiquidare.equals("RX")) {
			// Same six sections as the non-assistance block above, placed after QuadroRX.
			aggiungi(quadriCompilati);
			aggiungi(sezConsolidatoTrasparenza);
			aggiungi((Liquidatore) conferma);
			aggiungi((Liquidatore) integrativa);
			aggiungi((Liquidatore) rai);
			aggiungi(new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, modelloAnno, risorseU_YY + "_BanchePoste"));
		}
		
		//==================================================
		//	QUADRO TR
		//==================================================
		q  = new QuadroTR(d, doc, quadroDaLiquidare, true);
		// TR and OP are added last in every mode.
		aggiungi(q);
		
		// QUADRO OP
		q  = new QuadroOP(d, doc, quadroDaLiquidare, true);
		aggiungi(q);
		
	}
	
	/**
	 * Box codes for the start and end of the tax period. They are used by CorrettivaIntegrativa
	 * and the NI section.
	 */
	String dataInizio = "B62", dataFine = "B63";
	
	@Override
	protected void liquidaComponente() {
		// A zero in B69, the box also handed to CasellaCanoneRAI, raises 1016 at the
		// BLOCCANTE_NO_BP level.
		if (L("B69")==0)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B69"), "");
	}
	
}
