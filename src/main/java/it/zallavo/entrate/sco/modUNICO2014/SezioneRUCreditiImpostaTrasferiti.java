/*
 * Runs the row checks for transferred tax-credit rows of the RU quadro, extending the
 * received-credit section and overriding its main loop and its tax-code check. liquidaComponente
 * walks every module and every row in range that exists, then takes one of two paths. ENC forms
 * use the fixed credit code 68 with ENC-specific field and year checks. Other forms read the
 * credit code from the row and use the inherited checks. USP forms get their own tax-code rule,
 * and all other forms defer to the parent.
 */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.sco.modUNICO2016.SezioneRUCreditiImpostaRicevuti;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

import java.util.Hashtable;

public class SezioneRUCreditiImpostaTrasferiti extends SezioneRUCreditiImpostaRicevuti {

	public SezioneRUCreditiImpostaTrasferiti(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod) {
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
	}

	@Override
	protected void liquidaComponente() {
		int ultimaColonnaObbligatoria = MappingRigaCreditiImposta.IMPORTO.getColonna();

		// The module count comes from the RU quadro while rows are looked up in quadro; module
		// numbers become eight-digit strings as in "00000001" and rows three-digit ones.
		for (int numMod = 1; numMod <= doc.dich.maxModuliDaQuadro("RU"); numMod++) {
			String modello = Util.formNum(8, numMod);
			for (int ind = primaRiga; ind <= ultimaRiga; ind++) {
                String miaRiga = Util.formNum(3, ind);
                if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, modello)) { // solo se la riga esiste

					// ENC rows have no credit-code column to read, so code 68 is checked against
					// the row's year field instead.
					if (isModelloENC()) {
						controllaPresenzaCodiceCredito("68", MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getCodiceCampo(quadro, ind, modello));
						controllaCodiceCreditoENC(ind, numMod, ultimaColonnaObbligatoria);
						controllaCreditoAnnoENC(ind, numMod, false);
					} else {
						controllaCampiObbligatori(ind, numMod, ultimaColonnaObbligatoria);
						String codiceCredito = getCodice(quadro, ind, MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(), modello);
						controllaPresenzaCodiceCredito(codiceCredito);
						controllaCreditoAnno(ind, numMod, false);
					}
				}
			}
		}
	}

	private void controllaCodiceCreditoENC(int r, int m, int ultima_colonna_obbligatoria) {
		String riga = Util.formNum(3, r);
		String modello = Util.formNum(8, m);
		// On ENC forms row 9 column 1 of the same module must exist; without it, error 1806 is
		// raised with focus on this row's year field.
		String codiceCampoCeduto = "RU009001" + modello;
		boolean esisteCeduto = doc.dich.esisteCampo(codiceCampoCeduto);

		if (!esisteCeduto) {
			String campoFocus = MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getCodiceCampo(quadro, r, modello);
			DIA(d.getInf().BLOCCANTE_NO_BP, "1806", campoFocus, "", "", getCodiceModelloCCCYY(), new String[]{campoFocus, codiceCampoCeduto}, "1012");
		}

		// Field codes here join RU, the row, "00" and the column, so row 12, column 4, module 1
		// gives "RU01200400000001"; checks start at column 3.
		for (int colonna = 3; colonna <= ultima_colonna_obbligatoria; colonna++) {
			// For the five rows from primaRigaTrasferitiRU to primaRigaTrasferitiRU+4 column 3 may
			// be empty; in other rows every column from 3 up is required, and each missing one
			// raises 1016.
			boolean controlloRiga = r >= primaRigaTrasferitiRU && r <= primaRigaTrasferitiRU + 4;
			if ((colonna != 3 || !controlloRiga)) { // colonna 3 non obbligatoria nelle prime cinque righe dei trasferiti
				if (!doc.dich.esisteCampo("RU" + riga + "00" + colonna + modello)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RU" + riga + "00" + colonna + modello, "", "");
				}
			}
		}
	}

	protected void controllaCreditoAnnoENC(int r, int m, boolean presenza_annoFormazione) {
		Riga riga_credito_anno = getRigaCreditoAnno(r, m, "68");
		riga_credito_anno.liquida();

		String campoAnno = MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getCodiceCampo(quadro, r, Util.formNum(8, m));
		// The year is checked after the row for code 68 is settled; any year below 2010 raises
		// 1012.
		if (I(campoAnno) < 2010) { // controllo almeno 2010 o più
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", campoAnno, S(campoAnno));
		}
	}

	@Override
	protected void controllaCodiceFiscale(int riga, int m) {
		if (isModelloUSP()) {
			final int colonna = MappingRigaCreditiImposta.CODICE_FISCALE_SOGGETTO.getColonna();
			String modulo = Util.formNum(8, m);
			String codiceCampoCF = getCodice(quadro, riga, colonna, modulo);
			String codiceCampoCredito = getCodice(quadro, riga, MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(), modulo);
			boolean esisteCF = doc.dich.esisteCampo(codiceCampoCF);
			// On USP forms a tax code may only sit beside one of these credit codes; beside any
			// other credit code it raises 4866, while an absent tax-code field passes.
			String[] elenco_codici = {"41", "42", "43", "44", "45", "57", "58", "59", "60", "69", "70", "71", "72", "73", "85"};

			if (esisteCF && !codice_compreso(S(codiceCampoCredito), elenco_codici)) { DIA(d.getInf().BLOCCANTE_NO_BP, "4866", codiceCampoCF, "", ""); }
		} else {
			super.controllaCodiceFiscale(riga, m);
		}
	}



// end class
}
