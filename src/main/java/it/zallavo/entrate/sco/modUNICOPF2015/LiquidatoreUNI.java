/*
 * Builds, in its constructor, the tree of components that liquidate a UNICO PF return.
 * Frontespizio comes first with its sections, followed by the RA, RB, RC, RL, RP, CS, AC, RW, RM
 * and RT quadri, then an optional integral liquidator, RN, FA, CR and RX. Some sections are
 * attached only outside ASSISTENZA, and CR's foreign-income sections only inside it. The
 * constructor also writes derived fields: the integration boxes when the quadro is AN, and B8. The
 * liquidation itself zeroes AC columns in every module, runs web-only checks and hierarchy status
 * fields, and then checks B77.
 */
package it.zallavo.entrate.sco.modUNICOPF2015;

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
import it.zallavo.entrate.dic.liquidatori2025.CorrettivaIntegrativa;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteri;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteri;
import it.zallavo.entrate.dic.liquidatori2025.SezioneTerreni;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.dic.liquidatori2025.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2016.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2016.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICO2016.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.pf2017.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.pf2017.Scelte;
import it.zallavo.entrate.sco.pf2017.ScelteCinque;
import it.zallavo.entrate.sco.pf2015.ScelteDue;
import it.zallavo.entrate.sco.liquidatori2014.SezioneCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.pf2015.SezioneFabbricatiPF;

/**
 * Liquidatore per il Modello UNICO PF.
 */
public class LiquidatoreUNI extends Liquidatore {

	/**
	 * The quadro requested; it is passed to every quadro built here and compared with "AN", "RN"
	 * and "RX" to decide which fields are written.
	 */
	String quadroDaLiquidare;

	/**
	 * Costruisce un liquidatore.
	 * 
	 * @param d
	 *            il descrittore della dichiarazione del contribuente.
	 * @param doc
	 *            il contenuto del documento.
	 * @param quadroDaLiquidare
	 *            il quadro da liquidare.
	 * @param tipo_fornitore tipo fornitore.
	 * @param cf_fornitore codice fiscale del fornitore.
	 * @param prog_invio numero di invio nell'anno.
	 * @param num_invio numero di invio della dichiarazione.
	 */
	public LiquidatoreUNI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		super(d, doc);

		this.quadroDaLiquidare = quadroDaLiquidare;
		Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
		aggiungi(frontespizio);
		
		// The same list feeds CorrettivaIntegrativa and the AN loop below, which derives a box
		// code "B" + entry and an MX code from each entry, so an entry added here affects both.
		String quadri_da_integrare[] = { "11", "12", "13", "14", "15", "16", "17", "108", "109", "110", "111", "112",
				"113", "114", "115", "118", "119", "120", "122", "123", "124", "125", "126", "127", "128", "129",
				"132", "133", "134", "135", "136", "137", "130" };

		CorrettivaIntegrativa integrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22",
				"B23", "B24", "129", "3112" + d.getInf().getAnnoRiferimento(),
				quadri_da_integrare);

		// rai, quadriCompilati, conferma, integrativa and conformita are built unconditionally
		// because the RX case at the end also adds them at the top level.
		CasellaCanoneRAI rai = new CasellaCanoneRAI(d, doc, "B69", 38);
		// Sezioni aggiunte solo fuori dall'assistenza
		if (!d.getInf().ASSISTENZA) {
			frontespizio.aggiungi(integrativa);
			frontespizio.aggiungi(rai);
		}
		CoerenzaFlagsConferma conferma = new CoerenzaFlagsConferma(d, doc, frontespizio.getQuadro(), "B8", 160, 162,
				new String[] { "B9", "B12", "B14" }, new String[] { "B11" }, new String[] { "B15", "B16" });
		Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
		// Sezioni aggiunte solo fuori dall'assistenza
		if (!d.getInf().ASSISTENZA) {
			frontespizio.aggiungi(quadriCompilati);
			frontespizio.aggiungi(conferma);
			frontespizio.aggiungi(new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, "UNI15", "U15_BanchePoste"));
		}
		frontespizio.aggiungi(new AnagraficaPFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "UNI15_AnagraficaPF"));
		Sezione sez = new AltriDati(d, doc, frontespizio.getQuadro(), "B36", DatiComuniIrpef.codiceCarica);
		frontespizio.aggiungi(sez);
		sez = new LiquidazioneVolontaria(d, doc, frontespizio.getQuadro(), "B68", "B64", "B62", "B63", DatiComuniIrpef.codiceCarica);
		frontespizio.aggiungi(sez);
		frontespizio.aggiungi(new ResidenzaPFContribuente(d, doc, frontespizio.getQuadro(), "UNI15_ResidenzaPFContribuente"));
		frontespizio.aggiungi(new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "U15_TelefonoFaxEmail"));

		// residenzaAmmessa is false only when B200 is zero and the carica value differs from 11;
		// it is passed to Rappresentante.
		boolean residenzaAmmessa = true;
		if ((L("B200") == 0) && (L(DatiComuniIrpef.codiceCarica) != 11))
			residenzaAmmessa = false;

		frontespizio.aggiungi(new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore, "U15_Rappresentante", false, residenzaAmmessa));
		sez = new RappresentanteProcedura(d, doc, frontespizio.getQuadro(), 196, 181);
		frontespizio.aggiungi(sez);
		frontespizio.aggiungi(new Scelte(d, doc, 80, 92, 93));
		frontespizio.aggiungi(new ScelteCinque(d, doc, "UNI15_CinquePerMille"));
		frontespizio.aggiungi(new ScelteDue(d, doc, 163));
		frontespizio.aggiungi(new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159"));
		frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "U15_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "0101" + d.getInf().getAnnoRiferimento()));
		VistoConformita conformita = new VistoConformita(d, doc, frontespizio.getQuadro(), "B207", "B208", "B209", "B210", "B11", "B206", true, tipo_fornitore);
		frontespizio.aggiungi(conformita);
		frontespizio.aggiungi(new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore));

		// n_righi starts at 22 for SezioneTerreni and is set to 9 before
		// RicercaCanoniConvenzionaliPF uses it.
		int n_righi = 22;
		Quadro q = new QuadroRA(d, doc, quadroDaLiquidare, 23, new String[] { "011", "012", "013" }, true);
		aggiungi(q);

		// Child sections are attached only when the quadro reports isAggiungibile; the same guard
		// is used for RB, RT and CR.
		if (q.isAggiungibile) {
			q.aggiungi(new SezioneTerreni(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, n_righi));
		}

		// rcAppo takes the CONFERMA value, replaced by 4 under ASSISTENZA;
		// RicercaCanoniConvenzionaliPF is its only consumer.
		int rcAppo = d.getInf().CONFERMA;

		if (d.getInf().ASSISTENZA)
			rcAppo = 4;

		// qn reads RN data; it supplies the non-resident flag for SezioneFabbricatiPF and the
		// amounts for the CR foreign-income section.
		DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
		q = new QuadroRB(d, doc, quadroDaLiquidare, 10, 13, 14, 15, 16, 17, 18, true);
		aggiungi(q);

		if (q.isAggiungibile) {
			n_righi = 9;
			q.aggiungi(new SezioneFabbricatiPF(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, AltreCostanti.N_RIGHI_FABBRICATI, qn.noResidenteSenzaDetrazioni()));
			q.aggiungi(new SezioneCanoniConvenzionaliPF(d, doc, q.getQuadro(), q.getNumMaxMod(), 21, 29));
			sez = new RicercaCanoniConvenzionaliPF(d, doc, q.getQuadro(), doc.dich.maxModuliDaQuadro("RB"), 1, n_righi, 21, 29, rcAppo);
			q.aggiungi(sez);
		}

		q = new QuadroRC(d, doc, quadroDaLiquidare);
		aggiungi(q);

		q = new QuadroRL(d, doc, quadroDaLiquidare);
		aggiungi(q);

		q = new QuadroRP(d, doc, quadroDaLiquidare);
		aggiungi(q);

		q = new QuadroCS(d, doc, quadroDaLiquidare);
		aggiungi(q);

		aggiungi(new QuadroAC(d, doc, quadroDaLiquidare, 9));

		aggiungi(new QuadroRW_PF(d, doc, quadroDaLiquidare));

		q = new QuadroRM(d, doc, quadroDaLiquidare);
		aggiungi(q);

		q = new QuadroRT(d, doc, quadroDaLiquidare, false);
		aggiungi(q);

		if (q.isAggiungibile) {
			q.aggiungi(new SezionePartecipazioniRivalutate(d, doc, q.getQuadro(), q.getNumMaxMod(), 105, 106));
		}

		// Aggiunge il liquidatore integrale se abilitato
		if (AltreCostanti.integrale) {
			Liquidatore integrale = new LiquidatoreUNIIntegrale(d, doc, quadroDaLiquidare);
			aggiungi(integrale);
		}

		// RN is appended after the detail quadri and after the optional integral liquidator.
		QuadroRiepilogativo qr = new QuadroRN(d, doc, "RN", quadroDaLiquidare);
		aggiungi(qr);
		
		Quadro q_FA = new Familiari(d, doc, "FA", quadroDaLiquidare, 1, 6, "XN018000");
		aggiungi(q_FA);

		// CR is a plain Quadro and is neither appended nor given sections unless isAggiungibile
		// holds.
		q = new Quadro(d, doc, "CR", quadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);

			// Sezioni aggiunte solo in assistenza
			if (d.getInf().ASSISTENZA) {
				// The income argument is creditiFondi + complessivo - perditeCompensabili, for
				// example 1000 + 20000 - 500 = 20500, followed by the gross and net tax.
				sez = new SezioneRedditiEsteri(d, doc, "CR", q.getNumMaxMod(), 1, 4,
						"UNI15_SezioneRedditiEsteri_CR", D(qn.creditiFondi) + D(qn.complessivo)
								- D(qn.perditeCompensabili), D(qn.impostaLorda), D(qn.impostaNetta),
						AltreCostanti.aliquote);
				q.aggiungi(sez);

				sez = new SezioneDeterminazioneCreditiRedditiEsteri(d, doc, q.getQuadro(), q.getNumMaxMod(), 5, 6);
				q.aggiungi(sez);
			}
			q.aggiungi(new SezioneCreditoAbruzzo(d, doc, "CR", q.getNumMaxMod(), 10));
			sez = new SezioneCRReintegro(d, doc, q.getNumMaxMod(), 12);
			q.aggiungi(sez);
			sez = new SezioneCRAltriCrediti(d, doc, q.getNumMaxMod(), 15);
			q.aggiungi(sez);
		}

		aggiungi(new QuadroRX(d, doc, quadroDaLiquidare));
		
		// Runs only for AN with both B23 and B24 zero; a box holding 2 is rewritten to "1" and one
		// holding 3 to "0", and the MX field then receives the value read back, so B11 at 2 leads
		// to 1 in its MX field.
		if (quadroDaLiquidare.equals("AN") && L("B23") == 0 && L("B24") == 0) {
			for (int ind = 0; ind < quadri_da_integrare.length; ind++) {
				String codice_casella_quadro = "B" + quadri_da_integrare[ind];
				if (I(codice_casella_quadro) == 2)
					inserisciCampo(codice_casella_quadro, "1");
				if (I(codice_casella_quadro) == 3)
					inserisciCampo(codice_casella_quadro, "0");

				// inserisci campo in colonna 1 per campi MX
				inserisciCampo("MX" + Util.formNum(6, quadri_da_integrare[ind]) + "00000001",
						I(codice_casella_quadro));
			}
		}

		// B8 becomes "0" only when B160, B161 and B162 are all zero; for example, B161 at 1 gives
		// "1".
		if (I("B160") == 0 && I("B161") == 0 && I("B162") == 0)
			inserisciCampo("B8", "0");
		else
			inserisciCampo("B8", "1");

		// With RX, these five sections are also appended directly to this liquidator.
		if (quadroDaLiquidare.equals("RX")) {
			aggiungi(quadriCompilati);
			aggiungi(conferma);
			aggiungi(integrativa);
			aggiungi(rai);
			aggiungi(conformita);
		}

	}

	/**
	 * Called only in web mode for AN; checks the return type in B19 against boxes B21 to B24 and
	 * clears B20.
	 */
	private void liquidaWeb() {

		String dichiarazione_correttiva = "B21";
		String integrativa_favore = "B22";
		String integrativa = "B23";
		String integrativa_art2 = "B24";

		// Con tipo dichiarazione B19 indicato, almeno una delle caselle relative deve essere compilata
		if (S("B19").equals("C") && I(dichiarazione_correttiva) == 0 && I(integrativa_favore) == 0
				&& I(integrativa) == 0 && I(integrativa_art2) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4134", "XX" + dichiarazione_correttiva, "");

		// Type "I" needs one of B22, B23 or B24, so B21 alone does not satisfy it.
		if (S("B19").equals("I") && I(integrativa_favore) == 0 && I(integrativa) == 0 && I(integrativa_art2) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4135", "XX" + integrativa_favore, "");
			
		String codice_errore = "1440";

		if (integrativa_favore.equals(""))
			codice_errore = "1314";

		// The four box values are summed, so B21 at 1 and B23 at 1 give 2, which triggers the DIA
		// below.
		int totale = I(dichiarazione_correttiva) + I(integrativa_favore) + I(integrativa) + I(integrativa_art2);

		if (totale > 1)
			DIA(d.getInf().BLOCCANTE_NO_BP, codice_errore, "XX" + "B", "", "");

		// A B20 value of "C" or "I" is replaced by "0"; any other value is left as it is.
		if (S("B20").equals("C") || S("B20").equals("I"))
			inserisciCampo("B20", "0");

	}

	/**
	 * Writes the status fields MN99999900000001 and MX99999900000001; with RX neither branch
	 * writes anything.
	 */
	private void impostaStatiGerarchia(String quadroDaLiquidare) {
		boolean RN_unavailable = false;

		// The scan stops at the first quadro that exists and whose 999999 value is not 1; for
		// example, RB present with 0 there sets MN to "2", and if no such quadro is found MN
		// becomes "3". MX is set to "2" in either case.
		if (!quadroDaLiquidare.equals("RN") && !quadroDaLiquidare.equals("RX")) {
			String listaQuadriFigli[] = { "AN", "RA", "RB", "RC", "FA", "RP", "CR", "RL", "RM", "RT", "RW", "AC", "CS" };

			for (int i = 0; i < listaQuadriFigli.length && !RN_unavailable; i++)
				if (doc.esisteQuadro(listaQuadriFigli[i]) && L(listaQuadriFigli[i] + "999999" + "00000001") != 1)
					RN_unavailable = true;

			if (RN_unavailable)
				inserisciCampo("MN99999900000001", "2");
			else
				inserisciCampo("MN99999900000001", "3");

			inserisciCampo("MX99999900000001", "2");
		}

		// For RN, MX becomes "3" when RN is absent or MN already holds 1, and "2" otherwise.
		if (quadroDaLiquidare.equals("RN")) {
			if (!doc.esisteQuadro("RN") || L("MN99999900000001") == 1)
				inserisciCampo("MX99999900000001", "3");
			else
				inserisciCampo("MX99999900000001", "2");
		}
	}

	/**
	 * Liquida il quadro.
	 */
	protected void liquidaComponente() {

		// For each AC module from 1 to the maximum, columns 003 to 005 of rigo 001 are set to "0";
		// m = 2 gives the suffix 00000002. With no AC modules the loop does not run.
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("AC"); m++) {
			String modulo = Util.formNum(8, m);

			doc.inserisciCampo("AC001003" + modulo, "0");
			doc.inserisciCampo("AC001004" + modulo, "0");
			doc.inserisciCampo("AC001005" + modulo, "0");
		}

		// Web checks and hierarchy fields run only when AltreCostanti.web is set; liquidaWeb
		// additionally requires AN.
		if (AltreCostanti.web) {
			if (quadroDaLiquidare.equals("AN"))
				liquidaWeb();
			impostaStatiGerarchia(quadroDaLiquidare);
		}

		// B77 presente con B73 a zero
		String codice = "B77";

		// The check uses esisteCampo, so any B77 present triggers code 4193 when B73 is zero,
		// whatever B77 holds.
		if (doc.esisteCampo(codice) && L("B73") == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4193", restituisciCodiceCampo(codice), S(codice));

	}

}
