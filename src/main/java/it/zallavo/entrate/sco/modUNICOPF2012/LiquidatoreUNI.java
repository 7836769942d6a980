/*
 * Builds and runs the checks for one declaration document. The constructor attaches sections to a
 * front-page component and then adds quadri RA, RB, RC, RL, RP, CS, AC, RW, RM, RT, the summary
 * RN, FA, CR and RX, each with its own sections; many parts depend on the ASSISTENZA flag and on
 * whether B10 marks a mini return. The constructor also writes some fields directly: it adjusts
 * the integration boxes for AN, sets B8 from B160–B162, and for mini returns runs controllaMini,
 * which reports every field, row or quadro not allowed there. When AltreCostanti.web is set,
 * liquidaComponente later runs liquidaWeb for AN and then writes the MN/MX hierarchy state fields
 * through impostaStatiGerarchia.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.BanchePoste;
import it.zallavo.entrate.sco.liquidatori2012.CertificazioneTributaria;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2012.Scelte;
import it.zallavo.entrate.sco.liquidatori2012.ScelteCinque;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2012.SezioneFabbricatiPF;
import it.zallavo.entrate.sco.liquidatori2012.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2012.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2012.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2012.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2012.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICO2012.SezioneDeterminazioneCreditiRedditiEsteri;
import it.zallavo.entrate.sco.modUNICO2012.SezioneOpzioneAffrancamento;
import it.zallavo.entrate.sco.modUNICO2012.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2012.SezioneTerreni;

public class LiquidatoreUNI extends Liquidatore{



	/**
	 * Target quadro code. "AN", "RN" and "RX" choose special paths in the constructor and in
	 * impostaStatiGerarchia, and liquidaComponente reads it again after construction.
	 */
	String quadroDaLiquidare;

	/**
	 * Builds the components in a fixed sequence. Several section objects are created before the
	 * ASSISTENZA tests so the RX branch at the end can add the same instances directly to this
	 * liquidator.
	 */
	public LiquidatoreUNI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {

		super(d, doc);
		/*che tipo di quadro dobbiamo liquidare? RX o modello intero? */

		this.quadroDaLiquidare = quadroDaLiquidare;

		/*flag UNI mini*/
		boolean isMini = I("B10")==1;

		Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
		aggiungi(frontespizio);

		/* integrativa/correttiva */

		/*elenco quadri ammessi a integrativa*/
		String[] quadri_da_integrare = { "11", "12", "13", "14", "15", "16", "17", "108", "109", "110", "111", "112",
										 "113", "114", "115", "118", "119", "120", "122", "123", "124", "125", "126",
										 "127", "128", "129", "132", "133", "134", "135", "136", "137","130"};
		// The date argument is "3112" followed by ANNO_RIFERIMENTO; a reference year of 2011 would
		// give "31122011". quadri_da_integrare is passed here and is walked again near the end of
		// the constructor to adjust the B boxes for AN.
		Sezione sezCorrettivaIntegrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22", "B23", "B24", "129", new StringBuilder().append("3112").append(d.getInf().ANNO_RIFERIMENTO).toString(), quadri_da_integrare);
		// Built unconditionally, even though it is only attached when ASSISTENZA is off or the
		// target is RX.
		Sezione sezCasellaCanoneRAI = new CasellaCanoneRAI(d,doc,"B70",38);

		// In assistance mode the correction/integration and RAI sections are not attached to the
		// front page.
		if (!d.getInf().ASSISTENZA) {

			frontespizio.aggiungi(sezCorrettivaIntegrativa);
			frontespizio.aggiungi(sezCasellaCanoneRAI);

		} // end if ASSISTENZA

		/*coerenza flags conferma*/

		Sezione sezConferma = new CoerenzaFlagsConferma(d, doc, frontespizio.getQuadro(), "B8", 160, 162, new String[] {
				"B9", "B12", "B14" }, new String[] { "B11" }, new String[] { "B15", "B16" });

		/*componenti quadri compilati*/

		Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);

		if (!d.getInf().ASSISTENZA) {

			frontespizio.aggiungi(quadriCompilati);

			// The confirmation-flag coherence section is skipped for mini returns but is still
			// added in the RX branch below.
			if (!isMini)
				frontespizio.aggiungi(sezConferma);

		} // end if ASSISTENZA

		/*banche e poste*/
		Sezione sez;

		if (!d.getInf().ASSISTENZA) {
			// The bank/post section is skipped in assistance mode.
			sez = new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, "UNI12", "U12_BanchePoste");
			frontespizio.aggiungi(sez);
		}

		// A mini return gets no personal-data or other-data sections; instead controllaMini runs
		// here, so its diagnostics are raised while the object is being built, not in
		// liquidaComponente.
		if (!isMini) {

			/*Quadro anagrafe fiscale**/
			sez = new AnagraficaPFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "UNI12_AnagraficaPF");
			frontespizio.aggiungi(sez);

			sez = new AltriDati(d, doc, frontespizio.getQuadro(), "B36", "B182");
			frontespizio.aggiungi(sez);

		} else
			controllaMini(tipo_fornitore);

		sez = new LiquidazioneVolontaria(d, doc, frontespizio.getQuadro(), "B69", "B64", "B62", "B63", "B182");
		frontespizio.aggiungi(sez);

		sez = new ResidenzaPFContribuente(d, doc, frontespizio.getQuadro(), "UNI12_ResidenzaPFContribuente");
		frontespizio.aggiungi(sez);

		sez = new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "U12_TelefonoFaxEmail");
		frontespizio.aggiungi(sez);

		/*residenza del rappresentante ammessa solo con B200 presente o B182 uguale a 11*/
		boolean residenzaAmmessa = true;
		// Residence is refused only when both conditions hold: L("B200") returns 0 and L("B182")
		// is not 11. For example, B200 = 0 with B182 = 11 still allows it.
		if (L("B200") == 0 && L("B182") != 11)
			residenzaAmmessa = false;

		sez = new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore, "U12_Rappresentante", false, residenzaAmmessa);
		frontespizio.aggiungi(sez);

		sez = new RappresentanteProcedura(d, doc, frontespizio.getQuadro(), 196, 181);
		frontespizio.aggiungi(sez);

		sez = new Scelte(d, doc, 81);
		frontespizio.aggiungi(sez);

		sez = new ScelteCinque(d, doc, "UNI12_CinquePerMille");
		frontespizio.aggiungi(sez);

		sez = new it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159");
		frontespizio.aggiungi(sez);

		/*impegno a trasmettere*/
		sez = new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "U12_ImpegnoTrasmettere", tipo_fornitore,
		cf_fornitore, new StringBuilder().append("0101").append(d.getInf().ANNO_RIFERIMENTO).toString()); 
		frontespizio.aggiungi(sez);

		sez = new VistoConformita(d, doc, frontespizio.getQuadro(), "B207", "B208", "B209", "B210", tipo_fornitore);
		frontespizio.aggiungi(sez);

		sez = new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210,
		tipo_fornitore);
		frontespizio.aggiungi(sez);

		// Row limit for the land section: 10 normally, 3 for mini returns; the same variable is
		// reused for RB below.
		int n_righi = 10;
		if (isMini)
			n_righi = 3;

		/***** QUADRO RA - REDDITI DEI TERRENI *****/

		Quadro q = new QuadroRA(d, doc, quadroDaLiquidare, 11, true);
		aggiungi(q);

		if (q.isAggiungibile) {
			sez = new SezioneTerreni(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, n_righi);
			q.aggiungi(sez);
		} // if q.isAggiungibile

		/***** QUADRO RB - REDDITI DEI FABBRICATI *****/


		int rcAppo = d.getInf().CONFERMA;
		// rcAppo is only passed to RicercaCanoniConvenzionaliPF; assistance mode replaces the
		// CONFERMA value with 4.
		if (d.getInf().ASSISTENZA)
			rcAppo = 4;

		q = new QuadroRB(d, doc, quadroDaLiquidare, 10, 11, 13, 14, true);
		aggiungi(q);

		if (q.isAggiungibile) {
			// Non-mini returns move to 6 rows for RB; mini returns keep the 3 set earlier.
			if (!isMini)
				n_righi = 6;
			sez = new SezioneFabbricatiPF(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, n_righi, "B75");
			q.aggiungi(sez);
			sez = new SezioneCanoniConvenzionaliPF(d, doc, q.getQuadro(), q.getNumMaxMod(), 21, 23);
			q.aggiungi(sez);

			// The module count comes from doc.dich.maxModuliDaQuadro("RB") rather than from
			// q.getNumMaxMod(), unlike the two sections above.
			sez = new RicercaCanoniConvenzionaliPF(d, doc, q.getQuadro(), doc.dich.maxModuliDaQuadro("RB"), 1, n_righi, 21, 23, rcAppo);
			q.aggiungi(sez);
		} // if q.isAggiungibile

		/*quadro RC*/

		q = new QuadroRC(d, doc, quadroDaLiquidare);
		aggiungi(q);

		/*quadro RL*/
		q = new QuadroRL(d, doc, quadroDaLiquidare);
		aggiungi(q);

		/*quadro RP*/
		q = new QuadroRP(d, doc, quadroDaLiquidare);
		aggiungi(q);

		/*quadro CS*/
		q = new QuadroCS(d, doc, quadroDaLiquidare);
		aggiungi(q);

		/*quadro AC*/
		q = new QuadroAC(d, doc, quadroDaLiquidare);
		aggiungi(q);

		/*quadro RW*/
		q = new QuadroRW(d, doc, quadroDaLiquidare);
		aggiungi(q);

		/*quadro RM*/
		q = new QuadroRM(d, doc, quadroDaLiquidare);
		aggiungi(q);

		/*quadro RT*/
		q = new QuadroRT(d, doc, quadroDaLiquidare);
		aggiungi(q);

		// q now refers to the RT quadro, so these sections depend on whether RT can be added.
		if (q.isAggiungibile) {
			sez = new SezionePartecipazioniRivalutate(d, doc, q.getQuadro(), q.getNumMaxMod(), 47, 48);
			q.aggiungi(sez);

			sez = new SezioneOpzioneAffrancamento(d, doc, 49);
			q.aggiungi(sez);
		} // if q.isAggiungibile

		/**** integrale***/

		if (AltreCostanti.integrale) {
			// The integral sub-liquidator is added only when AltreCostanti.integrale is set, and
			// sits between RT and RN in the sequence.
			Liquidatore integrale = new LiquidatoreUNIIntegrale(d, doc, quadroDaLiquidare);
			aggiungi(integrale);
		} // if AltreCostanti.integrale

		/****************QUADRO DI CALCOLO ********************************/

		QuadroRiepilogativo qr = new QuadroRN(d, doc, quadroDaLiquidare);
		aggiungi(qr);

		/**** QUADRO FAMILIARI *****/
		Quadro q_FA = new Familiari(d, doc, "FA", quadroDaLiquidare, 1, 10, "B74", "XN018000");
		aggiungi(q_FA);

		/********************* QUADRO CR ********************************/

		q = new Quadro(d, doc, "CR", quadroDaLiquidare);
		// Unlike the earlier quadri, CR itself is added only when it is aggiungibile, not just its
		// sections.
		if (q.isAggiungibile) {

			aggiungi(q);

			// Assistance only. The income base passed to the foreign-income section is
			// creditiFondi plus complessivo minus perditeCompensabili, read from RN; for example
			// 1000 + 30000 − 500 gives 30500.
			if (d.getInf().ASSISTENZA) {
				/** quadro CR sezioni crediti per redditi esteri, solo in assistenza */
				sez = new SezioneRedditiEsteri(d, doc,
											   "CR",
											   q.getNumMaxMod(),
											   1, 4,
											   "UNI12_SezioneRedditiEsteri_CR",
											   D(QuadroRN.creditiFondi)+
											   D(QuadroRN.complessivo)-
											   D(QuadroRN.perditeCompensabili),
											   D(QuadroRN.impostaLorda),
											   D(QuadroRN.impostaNetta),
											   AltreCostanti.aliquote);
				q.aggiungi(sez);

				sez = new SezioneDeterminazioneCreditiRedditiEsteri(d, doc, q.getQuadro(), q.getNumMaxMod(), 5, 6);

				q.aggiungi(sez);
			} // end if assistenza

			sez = new SezioneCreditoAbruzzo(d, doc, "CR", q.getNumMaxMod(), 10);
			q.aggiungi(sez);

			sez = new SezioneCRReintegro(d, doc, q.getNumMaxMod(), 12);
			q.aggiungi(sez);

			sez = new SezioneCRAltriCrediti(d, doc, q.getNumMaxMod(), 14);
			q.aggiungi(sez);

		} // end if q.isAggiungibile

		/********************* QUADRO RX ********************************/

		qr = new QuadroRX(d, doc, quadroDaLiquidare);
		// qr is reused for RX; the RN instance was already added and needs no further reference.
		aggiungi(qr);

		/** adeguamento caselle quadri_da_integrare quando nel frontespizio
		 * le caselle integrativa (B23, B24) sono a zero
		 */

		if (quadroDaLiquidare.equals("AN") && L("B23") == 0 && L("B24") == 0) {
			// Runs only for AN when both B23 and B24 read zero. For each listed code, box B<code>
			// holding 2 is rewritten to "1" and holding 3 to "0". The value read back is then
			// copied into an MX field built from the code formatted by Util.formNum(6, ...) and
			// module "00000001". For example, B11 = 2 becomes "1", and that value is then written
			// to the MX field for code 11.
			for (int ind = 0; ind < quadri_da_integrare.length; ind++) {

				String codice_casella_quadro = new StringBuilder().append("B").append(quadri_da_integrare[ind]).toString();

				if (I(codice_casella_quadro) == 2)
				inserisciCampo(codice_casella_quadro, "1");

				if (I(codice_casella_quadro) == 3)
				inserisciCampo(codice_casella_quadro, "0");

				inserisciCampo(new StringBuilder().append("MX")
											   	   .append(Util.formNum(6, quadri_da_integrare[ind]))
											   	   .append("00000001").toString(), I(codice_casella_quadro));

			} // end for integrare
		} // end if frontespizio

		/** aggiornamento flag presenza quadri compilati */

	
		if (I("B160")==0 && I("B161")==0 && I("B162")==0)
		inserisciCampo("B8","0");
		else
		inserisciCampo("B8","1");

		/******** caselle centro servizi (se presenti)*****/

		if (quadroDaLiquidare.equals("RX")) {
			// For an RX target, the front-page sections are added straight to this liquidator.
			// This covers the confirmation section even for mini returns and the correction and
			// RAI sections even in assistance mode.
			aggiungi(quadriCompilati);
			aggiungi(sezConferma);

			/* integrativa/correttiva */
			aggiungi(sezCorrettivaIntegrativa);

			aggiungi(sezCasellaCanoneRAI);
		}

	} // end Liquidatore UNI PersoneFisiche


/**
 * Web-only check of the declaration type in B19 against the four boxes B21–B24. "C" with all four
 * at zero gives 4134, and "I" with B22–B24 at zero gives 4135. B21 is not considered in the "I"
 * case.
 */
private void liquidaWeb() {
	String correttiva = "B21";
	String integrativa_favore = "B22";
	String integrativa = "B23";
	String integrativa_art2 = "B24";
	/*
	 * controllo tipo dichiarazione correttiva/integrativa senza
	 * nessuna casella dichiarazioni correttive/integrative presente
	 */
	if (S("B19").equals("C")
	&& I(correttiva) == 0
	&& I(integrativa_favore) == 0
	&& I(integrativa) == 0
	&& I(integrativa_art2) == 0) {
		DIA(d.getInf().BLOCCANTE_NO_BP,
		"4134",
		"XXB21",
		"");
	} // end if
	if (S("B19").equals("I")
	&& I(integrativa_favore) == 0
	&& I(integrativa) == 0
	&& I(integrativa_art2) == 0) {
		DIA(d.getInf().BLOCCANTE_NO_BP,
		"4135",
		"XXB22",
		"");
	} // end if
	String codice_errore = "1440";
	if (integrativa_favore.equals("")) // impossibile per le persone fisiche
	codice_errore = "1314";
	// Box values are summed rather than counted. B21 = 1 with B23 = 1 gives 2, and a single box
	// holding 2 also exceeds 1; either case triggers the code held in codice_errore.
	int totale = I(correttiva)
	+ I(integrativa_favore)
	+ I(integrativa)
	+ I(integrativa_art2);
	if (totale > 1) {
		DIA(d.getInf().BLOCCANTE_NO_BP,
		codice_errore,
		"XXB",
		"",
		"");
	} // end if totale
	// A B20 of "C" or "I" is reset to "0" after the checks, whatever their outcome.
	if (S("B20").equals("C") || S("B20").equals("I"))
	inserisciCampo("B20", "0");

} // liquidaWeb
/**
 * <p>
 * Title: LiquidatoreUNI.java<br>
 * Description:Controllo UNI Mini<br>
 * <br>
 * 
 * @param tipo_fornitore
 *  
 */
	private void controllaMini(int tipo_fornitore) {

		// Field codes for the fiscal code, surname and first name on the B record; codice starts
		// as the fiscal-code field and is later reused to build RA and RB field codes.
		String CF1 = "B2";
		String cognome = "B25";
		String nome = "B26";
		String codice;
		String CF10 = "";
		boolean isCfAssente = false;
		// CF10 stays empty when the value has 9 characters or fewer, so isCfAssente is false for
		// short values.
		if (S(CF1).length() > 9)
			CF10 = S(CF1).substring(0, 10);

		isCfAssente = CF10.equals("PROG REC N");

		codice = CF1;
		boolean isCFerrato = false;
		// The fiscal code is validated through Util.controlloCF only when it does not start with
		// "PROG REC N".
		if (!isCfAssente)
			isCFerrato = !Util.controlloCF(S(CF1));

		boolean errore = true;

		// errore is cleared only for tipo_fornitore 7 with both surname and first name non-empty;
		// for any other supplier type, missing or invalid codes are always reported.
		if (tipo_fornitore == 7) {
			if (S(cognome).length() != 0 && S(nome).length() != 0)
				errore = false;
		}

		if (errore) {

			if (isCfAssente) {
				DIA(16,
						"1016",
						restituisciCodiceCampo("XX" + codice),
						"");
			}

			if (isCFerrato) {
				DIA(16,
						"1013",
						restituisciCodiceCampo("XX" + codice),
						S(codice));
			}
		}//errore

		// These presence checks on B25 and B26 run whatever the outcome of errore.
		if (!doc.esisteCampo("B25"))
			DIA(16,
					"1016",
					"XXB25",
					"");

		if (!doc.esisteCampo("B26"))
			DIA(16,
					"1016",
					"XXB26",
					"");

		// Only return codes 5 and 6 are acted on: 5 warns on the surname field with 1385, 6 on the
		// first-name field with 1383.
		CF cf = new CF(S(CF1), S(cognome), S(nome), "0000", 0, 0, " ", " ", " ");

		if (cf.getCfCodiceRitorno() == 5)
			DIA(d.getInf().WARNING_CONTROLLI,
					"1385",
					restituisciCodiceCampo(cognome),
					"",
					"");
		if (cf.getCfCodiceRitorno() == 6)
			DIA(d.getInf().WARNING_CONTROLLI,
					"1383",
					restituisciCodiceCampo(nome),
					"",
					"");

		/*caselle non ammesse*/

		int codici_recB[] = { 70, 157 };

		// Each not-allowed box found in the ranges that follow passes code 4256 to DIA; B70 and
		// B157 are checked singly here.
		for (int r = 0; r < codici_recB.length; r++) {

			if (doc.esisteCampo("B" + codici_recB[r]))
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4256",
						restituisciCodiceCampo("XXB" + codici_recB[r]),
						"");
		} // end for

		/* 11-24 */

		for (int r = 11; r <= 24; r++)
			if (doc.esisteCampo("B" + r))
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4256",
						"XXB" + r,
						"");

		/* 27- 47 - altri dati */

		for (int r = 27; r <= 47; r++)
			if (doc.esisteCampo("B" + r))
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4256",
						"XXB" + r,
						"");

		/* 52-57*/

		for (int r = 52; r <= 57; r++)
			if (doc.esisteCampo("B" + r))
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4256",
						"XXB" + r,
						"");

		/* 73-80*/

		for (int r = 73; r <= 80; r++)
			if (doc.esisteCampo("B" + r))
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4256",
						"XXB" + r,
						"");

		/* 161-162 */

		for (int r = 161; r <= 162; r++)
			if (doc.esisteCampo("B" + r))
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4256",
						restituisciCodiceCampo("XXB" + r),
						"");

		/* 181-200 */

		for (int r = 181; r <= 200; r++)
			if (doc.esisteCampo("B" + r))
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4256",
						restituisciCodiceCampo("XXB" + r),
						"");

		/* 207-213 */

		for (int r = 207; r <= 213; r++)
			if (doc.esisteCampo("B" + r))
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4256",
						restituisciCodiceCampo("XXB" + r),
						"");

		/*quadri non miniredditisti*/
		String quadri_non_mini[] = { "RW", "AC", "RD", "RE", "RF", "RG",
				"RH", "RM", "RQ", "RR", "RS", "RT", "RU", "CM", "CR",
				"CE", "EC", "FC", "CS" };

		// Quadri not allowed in a mini return use code 4255 on XXB10, with the quadro code as the
		// detail value.
		for (int q = 0; q < quadri_non_mini.length; q++) {
			if (doc.esisteQuadro(quadri_non_mini[q])) {
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4255",
						"XXB10",
						quadri_non_mini[q]);

			} //end q
		}

		/*esegesi istruzioni miniUNI*/
		/*FA - 5-10*/

		for (int r = 5; r <= 10; r++)
			if (doc.dich.esisteQuadroRiga("FA", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4256",
						"FA" + Util.formNum(3, r),
						"");

		/*RA 4-10*/
		for (int r = 4; r <= 10; r++)
			if (doc.dich.esisteQuadroRiga("RA", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4256",
						"RA" + Util.formNum(3, r),
						"");

		// For every RA module, column 002 of rows 1–3 must be 0, 1, 3 or 4, otherwise 4257. For
		// example, row 1 of module 2 gives RA001002 followed by the module number formatted to
		// eight places.
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RA"); m++) {
			for (int r = 1; r <= 3; r++) {
				codice = new StringBuilder().append("RA").append(Util.formNum(3, r)).append("002").append(Util.formNum(8, m)).toString();
				if (!(L(codice) == 0
						|| L(codice) == 1
						|| L(codice) == 3
						|| L(codice) == 4)) {
					DIA(d.getInf().BLOCCANTE_NO_BP,
							"4257",
							codice,
							S(codice));
				} //end if
			} //end r
		} //end m

		/*RB 4-6*/

		for (int r = 4; r <= 6; r++)
			if (doc.dich.esisteQuadroRiga("RB", Util.formNum(3, r)))
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4256",
						"RB" + Util.formNum(3, r),
						"");

		/*prospetto colonne*/

		if (doc.dich.esisteQuadroRiga("RB", "023"))
			DIA(d.getInf().BLOCCANTE_NO_BP,
					"4256",
					"RB023",
					"");

		// For each RB module and rows 1–3, three checks run: columns 007 and 014 are not allowed
		// at all, and column 002 may not be 6, 8, 14 or 15.
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RB"); m++) {
			for (int r = 1; r <= 3; r++) {

				// codice is overwritten three times per iteration, so each DIA call uses the code
				// built just before it.
				codice = new StringBuilder().append("RB").append(Util.formNum(3, r)).append("007").append(Util.formNum(8, m)).toString();

				/*usufruttuari*/
				if (doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,
							"4256",
							codice,
							S(codice));

				/*possessori beni in affitto*/
				codice = new StringBuilder().append("RB").append(Util.formNum(3, r)).append("014").append(Util.formNum(8, m)).toString();
				if (doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,
							"4256",
							codice,
							S(codice));

		/*codici 6-8-14-15*/
				codice = new StringBuilder().append("RB").append(Util.formNum(3, r)).append("002").append(Util.formNum(8, m)).toString();

	// Any of these four values in column 002 gives 4257 with the value as detail.
	if (L(codice) == 6
	|| L(codice) == 8
	|| L(codice) == 14
	|| L(codice) == 15)
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4257",
		codice,
		S(codice));

	} //end r
	} //end m

	/*altre colonne non ammesse
	 * 
	 */

	String codici_non_ammessi[] = { "RB010014", "RB011001", "RB011002", "RB011005",
	"RB011007", "RB011008","RB011009", "RB021008", "RB022008" };

	// Every RB module is searched, but the error names the module-1 code while showing the value
	// found in the actual module. For example, a hit in module 3 reports ...00000001 with module
	// 3's value.
	for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RB"); m++) {
		for (int c = 0; c < codici_non_ammessi.length; c++) {
			if (doc.esisteCampo(new StringBuilder().append(codici_non_ammessi[c]).append(Util.formNum(8,m)).toString())) {
				DIA(d.getInf().BLOCCANTE_NO_BP,
				"4256",
				new StringBuilder().append(codici_non_ammessi[c]).append("00000001").toString(),
				S(new StringBuilder().append(codici_non_ammessi[c]).append(Util.formNum(8,m)).toString()));
			}	} //end c
	} //end m

	/*RC*/
	if (doc.dich.esisteQuadroRiga("RC", "003"))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RC003",
		"");
	// Rows 3 and 4 of RC are tested singly; rows 8–9 and 11–12 in the loops below.
	if (doc.dich.esisteQuadroRiga("RC", "004"))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RC004",
		"");

	for (int r = 8; r <= 9; r++)
	if (doc.dich.esisteQuadroRiga("RC", Util.formNum(3, r)))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RC" + Util.formNum(3, r),
		"");

	for (int r = 11; r <= 12; r++)
	if (doc.dich.esisteQuadroRiga("RC", Util.formNum(3, r)))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RC" + Util.formNum(3, r),
		"");

	if (doc.dich.esisteQuadroRiga("RC", "014"))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RC014",
		"");


	/*RL*/

	for (int r = 1; r <= 13; r++)
	if (doc.dich.esisteQuadroRiga("RL", Util.formNum(3, r)))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RL" + Util.formNum(3, r),
		"");

	// Rows 1–13, 17 and 21–31 of RL are not allowed.
	if (doc.dich.esisteQuadroRiga("RL", "017"))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RL017",
		"");

	for (int r = 21; r <= 31; r++)
	if (doc.dich.esisteQuadroRiga("RL", Util.formNum(3, r)))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RL" + Util.formNum(3, r),
		"");

	/*RP*/
	codici_non_ammessi = new String[] { "RP001001", "RP002001", "RP004001",
				"RP005001", "RP006001", "RP006002", "RP020001", "RP020002", "RP020003" };

	// Same per-module pattern as RB: all RP modules are searched and reported under the module-1
	// code.
	for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RP"); m++) {
		for (int c = 0; c < codici_non_ammessi.length; c++) {
			if (doc.esisteCampo(
			new StringBuilder().append(codici_non_ammessi[c]).append(Util.formNum(8, m)).toString())) {
				DIA(d.getInf().BLOCCANTE_NO_BP,
				"4256",
				new StringBuilder().append(codici_non_ammessi[c]).append("00000001").toString(),
				S(new StringBuilder().append(codici_non_ammessi[c]).append(Util.formNum(8, m)).toString()));
			}	} //end c
	} //end m

	// Rows 27–31, 45–47, 53, 63–64 and 71–72 of RP are not allowed.
	for (int r = 27; r <= 31; r++)
	if (doc.dich.esisteQuadroRiga("RP", Util.formNum(3, r)))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RP" + Util.formNum(3, r),
		"");

	for (int r = 45; r <= 47; r++)
	if (doc.dich.esisteQuadroRiga("RP", Util.formNum(3, r)))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RP" + Util.formNum(3, r),
		"");

	if (doc.dich.esisteQuadroRiga("RP", "053"))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RP053",
		"");

	for (int r = 63; r <= 64; r++)
	if (doc.dich.esisteQuadroRiga("RP", Util.formNum(3, r)))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RP" + Util.formNum(3, r),
		"");

	for (int r = 71; r <= 72; r++)
	if (doc.dich.esisteQuadroRiga("RP", Util.formNum(3, r)))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RP" + Util.formNum(3, r),
		"");

	/*RN - sezioni*/

	codici_non_ammessi = new String[] { "RN001002", "RN001003", "RN001004",
	"RN014001", "RN014002", "RN014003", "RN023001", "RN024001", "RN024002",
	"RN024003", "RN024004", "RN025001", "RN027001", "RN028001", "RN030001",
	"RN030002", "RN031001", "RN031002", "RN034001", "RN040001", "RN040002",
	"RN040003", "RN043001", "RN043002", "RN043003", "RN043004", "RN043005",
	"RN043006", "RV003001", "RV003002", "RV006001", "RV006002", "RV006003",
	"RV011004", "RV011005", "RV014001", "RV014002", "RV014003", "RV017006" };

	// RN and RV fields are checked only in module 00000001.
	for (int c = 0; c < codici_non_ammessi.length; c++) {
	if (doc.esisteCampo(new StringBuilder().append(codici_non_ammessi[c]).append("00000001").toString())) {
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		new StringBuilder().append(codici_non_ammessi[c]).append("00000001").toString(),
		S(new StringBuilder().append(codici_non_ammessi[c]).append("00000001").toString()));
	}
	}

	/*RX*/
	for (int r = 4; r <= 15; r++)
	if (doc.dich.esisteQuadroRiga("RX", Util.formNum(3, r)))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RX" + Util.formNum(3, r),
		"");

	// Rows 4–15, 17–26 and 30 of RX are not allowed.
	for (int r = 17; r <= 26; r++)
	if (doc.dich.esisteQuadroRiga("RX", Util.formNum(3, r)))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RX" + Util.formNum(3, r),
		"");

	if (doc.dich.esisteQuadroRiga("RX", "030"))
	DIA(d.getInf().BLOCCANTE_NO_BP,
		"4256",
		"RX030",
		"");

	} //end controllaMini

	/**
	 * Writes the hierarchy state fields. For a target other than RN or RX, MN becomes "2" if any
	 * listed quadro exists with its <code>99999900000001 value not equal to 1, else "3", and MX
	 * becomes "2". For example, RA present with RA99999900000001 = 0 gives MN "2". For RN, MX
	 * becomes "2" when RN exists and MN is not 1, else "3". An RX target writes nothing.
	 */
	private void impostaStatiGerarchia(String quadroDaLiquidare) {

	boolean RN_unavailable = false;

	if (!quadroDaLiquidare.equals("RN") && !quadroDaLiquidare.equals("RX")) {
	String[] listaQuadriFigli = { "AN","RA","RB","RC","FA","RP","CR","RL","RM","RT","RW","AC","QR"};
	// The loop stops at the first quadro that makes RN unavailable, since one is enough.
	for (int i=0; i<listaQuadriFigli.length && !RN_unavailable; i++) {
	if (doc.esisteQuadro(listaQuadriFigli[i]) && L(new StringBuilder().append(listaQuadriFigli[i]).append("999999").append("00000001").toString()) != 1)
	RN_unavailable = true;
	}
	if (RN_unavailable)
	inserisciCampo("MN99999900000001", "2");
	else
	inserisciCampo("MN99999900000001", "3");
	inserisciCampo("MX99999900000001", "2");
	}

	if (quadroDaLiquidare.equals("RN")) {
	if (doc.esisteQuadro("RN") && L("MN99999900000001")!=1) {
	inserisciCampo("MX99999900000001", "2");
	}
	else {
	inserisciCampo("MX99999900000001", "3");
	}
	}
	}

	/**
	 * Does nothing unless AltreCostanti.web is set. liquidaWeb runs only for the AN target, while
	 * hierarchy states are written for any target.
	 */
	@Override
	protected void liquidaComponente() {

	if (AltreCostanti.web) {
		if (quadroDaLiquidare.equals("AN"))
			liquidaWeb();
		
		impostaStatiGerarchia(quadroDaLiquidare);
	}

	} // liquidaComponente

	} // end LiquidatoreUNI
