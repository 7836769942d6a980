/*
 * Liquidates the RS quadro module by module. For each module, column 004 of rows 002 to 004 is
 * recomputed as a floored difference, and rows 021, 022 and 041 are checked for required columns.
 * A long fixed sequence of section and row objects is then liquidated. The rc value given to the
 * constructor is kept in a field and passed on to several of those components. isSoggettoOperativo
 * derives a yes/no answer from the RS011 and RS018 fields and feeds it to the
 * SezioneZoneFrancheUrbane_SP section.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.sco.modRSP2020.SezioneZoneFrancheUrbane_SP;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2019.AiutiDiStato;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RS.DatiBilancio;
import it.zallavo.entrate.sco.modRedditi2020.RS.ProspettoCrediti;
import it.zallavo.entrate.sco.modRedditi2020.RS.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modRedditi2020.RS.RigaConservazioneDocumenti;
import it.zallavo.entrate.sco.modRedditi2020.RS.RigaElementiConoscitivi;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modRedditi2019.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2020.SezioneOperativita;
import it.zallavo.entrate.sco.modRedditi2019.ValoriFiscaliSocietaAgricole;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRS extends Quadro {

	/**
	 * Caller-supplied integer, passed unchanged to RigaDeduzioneACESP, SezioneInvestimentiStartUp,
	 * SezioneComunicazioniPaese, SezioneGrandfathering and every RigaCampioneItalia.
	 */
	int rc;

	@Override
	protected void liquidaComponente() {
		String modulo = "";
		long RS002004calc = 0, RS003004calc = 0, RS004004calc = 0;
		Sezione sez;
		Riga r;

		// getNumMaxMod bounds the modules. Each index is formatted with Util.formNum(8, …) and
		// appended to every field code.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8, indmod);
			// Column 004 = column 001 - column 002 - column 003, never below zero. For example,
			// 500 - 200 - 400 gives 0, so a stored value other than 0 raises 1018. Rows 003 and
			// 004 below follow the same rule.
			RS002004calc = Math.max(0, L("RS002001" + modulo)
					- L("RS002002" + modulo) - L("RS002003" + modulo));
			inserisciCampo("RS002004" + modulo,
					RS002004calc);
			if (L("RS002004" + modulo) != RS002004calc) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RS002004" + modulo,
						S("RS002004" + modulo), RS002004calc);
			}
			
			RS003004calc = Math.max(0, L("RS003001" + modulo)
					- L("RS003002" + modulo) - L("RS003003" + modulo));
			inserisciCampo("RS003004" + modulo,
					RS003004calc);
			if (L("RS003004" + modulo) != RS003004calc) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RS003004" + modulo,
						S("RS003004" + modulo), RS003004calc);
			}
			
			RS004004calc = Math.max(0, L("RS004001" + modulo)
					- L("RS004002" + modulo) - L("RS004003" + modulo));
			inserisciCampo("RS004004" + modulo,
					RS004004calc);
			if (L("RS004004" + modulo) != RS004004calc) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RS004004" + modulo,
						S("RS004004" + modulo), RS004004calc);
			}
			
			
			// For rows 021 and 022, when the row is present in this module, columns 001 and 002
			// are both required. Each missing one raises 5142.
			for (int rr = 21; rr <= 22; rr++) {
				String riga = Util.formNum(3, rr);
				if (doc.dich.esisteQuadroRigaModello("RS" + riga + modulo)) {
					if (!doc.esisteCampo("RS" + riga + "001" + modulo)) {
						DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5142", "RS" + riga + "001" + modulo, "",
								"");
					}
					if (!doc.esisteCampo("RS" + riga + "002" + modulo)) {
						DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5142", "RS" + riga + "002" + modulo, "",
								"");
					}
				}
			}

		}

		// SEZIONE: Prospetto plusvalenze/Sopravvenienze attive
		sez = new ProspettoPlusvalenzeSopravvenienze(d, doc, quadro, getNumMaxMod(), 7);
		sez.liquida();

		// When ASSISTENZA is set and any of rows 007 to 010 is present, RS001 column 001 of module
		// 1 must exist, otherwise 1016 is raised.
		if (((InfRedditi)d.getInf()).ASSISTENZA && (doc.dich.esisteQuadroRiga("RS", "007") || doc.dich.esisteQuadroRiga("RS", "008")
				|| doc.dich.esisteQuadroRiga("RS", "009") || doc.dich.esisteQuadroRiga("RS", "010"))) {
			if (!doc.esisteCampo("RS00100100000001")) {
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1016", "RS001001" + modulo, "");
			}
		}
		
		// The flag passed to SezioneOperativita is true only when RF, RG or RJ is present and
		// either B65 is not 23 or B66 equals 8. A nonzero B72 sets isImpresaSociale.
		boolean obbligo_operativita = (doc.esisteQuadro("RF") || doc.esisteQuadro("RG") || doc.esisteQuadro("RJ")) 
										&& (L("B65")!= 23 || L("B66") == 8);
		boolean isImpresaSociale = (I("B72") != 0);
		// SEZIONE: Prospetto saldi contabili
		sez = new SezioneOperativita(isImpresaSociale, d, doc, quadro, 11, obbligo_operativita, false, true);
		sez.liquida();

		// SEZIONE: Prospetto quota ammortamento di competenza dell'esercizio su terreni
		sez = new SezioneAmmortamentoTerreni(d, doc, 24);
		sez.liquida();

		// SEZIONE: Valori fiscali per diverse tipologie di società agricole
		sez = new ValoriFiscaliSocietaAgricole(d, doc, quadro, getNumMaxMod(), 27, 37);
		sez.liquida();

		// RIGA: Conservazione scritture e documenti.
		r = new RigaConservazioneDocumenti(d, doc, quadro, 40, "B28", false);
		r.liquida();

		// PROSPETTO: Movimenti contabili per ISA
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, 41);

			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
				if (!doc.dich.esisteCampo(quadro + riga + "001" + modello)) {
					DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modello, "");
				}
			}
		}

		// RIGA: Deduzione ACE
		r = new RigaDeduzioneACESP(d, doc, getQuadro(), 45, getNumMaxMod(), false, rc);
		r.liquida();

		// RIGA: Elementi conoscitivi
		r = new RigaElementiConoscitivi(d, doc, getQuadro(), 46, 11);
		r.liquida();

		// COMPONENTE: Canone abbonamento RAI
		sez = new SezioneCanoneRAI(d, doc, getNumMaxMod(), 47, 47, "B69", true);
		sez.liquida();

		// SEZIONE: Prospetto riepilogativo e rimborso crediti richiesti nelle
		// dichiarazioni di periodo Redditi
		sez = new ProspettoCrediti(d, doc, getQuadro(), 48);
		sez.liquida();

		// SEZIONE: Dati da esporre in bilancio e Conto economico
		sez = new DatiBilancio(d, doc, getQuadro(), 97);
		sez.liquida();

		// SEZIONE: Minusvalenze, perdite, differenze negative
		sez = new SezioneMinusvalenzeEDifferenzeNegative(d, doc, getQuadro(), 118);
		sez.liquida();

		// SEZIONE: Crediti e detrazioni di imposta ex lege
		sez = new SezioneInvestimentiStartUp(d, doc, quadro, getNumMaxMod(), 121, 124, rc);
		sez.liquida();

		// SEZIONE: Crediti d’imposta per investimenti nelle Imprese
		// SP
		sez = new SezioneZoneFrancheUrbane_SP(d, doc, quadro, getNumMaxMod(), 130, 134, isSoggettoOperativo());
		sez.liquida();

		// SEZIONE: Comunicazioni paese
		sez = new SezioneComunicazioniPaese(d, doc, quadro, 135, rc);
		sez.liquida();

		// SEZIONE: Utilizzo documentazione adeguamento studi di settore nell’Avviso di
		// accertamento
		sez = new SezioneGrandfathering(d, doc, quadro, 137, rc);
		sez.liquida();
		
		// SEZIONE: AIUTI DI STATO
		sez = new AiutiDiStato(d, doc, 401, 16);
		sez.liquida();

		// RIGA: Campione Italia
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			Riga rigaCampione = new RigaCampioneItalia(d, doc, indmod, rc);
			rigaCampione.liquida();
		}
	}

	/**
	 * Returns true when any of these holds: RS011 column 001 is nonzero; columns 004 and 005 are
	 * both nonzero; column 005 is nonzero and the column 002 code is 2, 3, 7 to 9 or 99; or column
	 * 003 is not 1 and at least one of the following holds: column 000 nonzero, one of those
	 * column 002 codes, column 004 nonzero, column 008 equal to 1, or RS018 column 003 at least
	 * RS018 column 002 while RS011 column 004 is zero. For example, column 002 = 7 with column 005
	 * = 1 gives true.
	 */
	public boolean isSoggettoOperativo() {
			
		int esclusione = I("RS01100100000001");
		int disapplicazione = I("RS01100200000001");
		boolean interpelloReddito = ((I("RS01100400000001") != 0) && (I("RS01100500000001") != 0)) ? true : false;
		boolean condizioneDisappl = (disapplicazione == 2) || (disapplicazione == 3) || ((disapplicazione >= 7) && (disapplicazione <= 9))
				|| disapplicazione == 99;

		boolean isOperativo = (esclusione != 0) || (interpelloReddito) ||
				((I("RS01100500000001") != 0) && (condizioneDisappl)) ||
				((I("RS01100300000001") != 1) && ((I("RS01100000000001") != 0) || (condizioneDisappl) || 
		         (I("RS01100400000001") != 0) || (I("RS01100800000001") == 1) ||
		(	(L("RS01800300000001") >= L("RS01800200000001")) && (I("RS01100400000001") == 0)))); 

		// With none of RF, RG or RJ present, the result is forced to true whatever the RS011 data
		// says.
		if (!isOperativo && !doc.dich.esisteQuadro("RF") && !doc.dich.esisteQuadro("RG") && !doc.dich.esisteQuadro("RJ")) 
		{
			isOperativo = true;
		}
		return isOperativo;
	}

	@Override
	protected void preliquidaComponente() {
		String modulo = "";
		// Zeroes, in every module, column 004 of rows 002 to 004 and selected columns of rows 018
		// to 020.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8, indmod);

			inserisciCampo("RS002004" + modulo, 0.0);
			inserisciCampo("RS003004" + modulo, 0.0);
			inserisciCampo("RS004004" + modulo, 0.0);
			inserisciCampo("RS018002" + modulo, 0.0);
			inserisciCampo("RS018005" + modulo, 0.0);
			inserisciCampo("RS019001" + modulo, 0.0);
			inserisciCampo("RS019004" + modulo, 0.0);
			inserisciCampo("RS020001" + modulo, 0.0);
		}
	}

	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rc) {
		super(d, doc, "RS", quadroDaLiquidare);
		// rc is set at construction, so every component created in liquidaComponente receives the
		// same value.
		this.rc = rc;
	}

}
