/*
 * Checks every present row of a credit section in quadro RU, across each module up to the count
 * from maxModuliDaQuadro("RU"). For the ENC model, a row is checked against the fixed credit codes
 * "28", "68" and "A4" together with its year field, and columns 3 through the amount column must
 * exist. For other models, the row goes through the inherited checks for mandatory fields, credit
 * code presence and yearly credit. The fiscal-code check is overridden so that, for USP, a fiscal
 * code is accepted only beside certain credit codes; other models use the parent's check.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUCreditiImpostaTrasferiti extends SezioneRUCreditiImpostaRicevuti {

	public SezioneRUCreditiImpostaTrasferiti(Hashtable<String,String> codiciRic,Hashtable<String,String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod) {
		super(codiciRic,codiciSezioniPresenti,confermaRC,d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
	}

	protected void liquidaComponente(){
		// Mandatory-field checks run from column 3 up to and including the IMPORTO column, so
		// moving that column in the mapping widens or narrows the check.
		int ultimaColonnaObbligatoria = SezioneRU.MappingRigaCreditiImposta.IMPORTO.getColonna();
		for (int numMod = 1; numMod <= doc.dich.maxModuliDaQuadro("RU"); numMod++) {
			String modello = Util.formNum(8, numMod);
			for(int ind = primaRiga; ind <= ultimaRiga; ind++) {
				String miaRiga = Util.formNum(3, ind);

				// Rows that have no data in this module are skipped completely, so an empty row
				// never raises a missing-field message.
				if(doc.dich.esisteQuadroRigaModello(quadro, miaRiga, modello)) {

					if(isModelloENC()) {
						String codiceCredito = getCodice(quadro, ind, SezioneRU.MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(), modello);
						// The credit code is checked against the three ENC codes together with the
						// year field code of the same row and module. The column check follows, so
						// both messages can appear for one row.
						controllaPresenzaCodiciCredito( new String[] {"28", "68", "A4"}, SezioneRU.MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getCodiceCampo(quadro, ind, modello), codiceCredito);

						controllaCodiceCreditoENC(ind, numMod, ultimaColonnaObbligatoria);


					} else {
						controllaCampiObbligatori(ind, numMod, ultimaColonnaObbligatoria);
						String codiceCredito = getCodice(quadro, ind, SezioneRU.MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(), modello);
						controllaPresenzaCodiceCredito(codiceCredito);

						controllaCreditoAnno(ind, numMod, false);
					}

				}
			}
		}
	}

	/**
	 * Builds each field code as "RU" + row + "00" + column + module, and reports "1016" for each
	 * column from 3 to the last mandatory one that has no field. Column 3 is exempt only in the
	 * five rows primaRigaTrasferitiRU through primaRigaTrasferitiRU+4. For example, in row
	 * primaRigaTrasferitiRU+2 the check starts at column 4.
	 */
	private void controllaCodiceCreditoENC(int r, int m, int ultima_colonna_obbligatoria) {
		String riga = Util.formNum(3, r);
		String modello = Util.formNum(8, m);

		// controllo campi obbligatori
		String codiceCampoCeduto = "RU00900" + "1";
		for (int colonna = 3;colonna <= ultima_colonna_obbligatoria;colonna++) {
			boolean controlloRiga = (r >= primaRigaTrasferitiRU) && (r <= primaRigaTrasferitiRU + 4);
			if (! ((colonna == 3) && controlloRiga) ) {
				if (!doc.dich.esisteCampo("RU" + riga + "00" + colonna + modello) ) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RU" + riga + "00" + colonna + modello,  "", "");
				}
			}
		}
	}

	/**
	 * Scans every RU module and reads the credit-code field, built as codiceCampoCredito plus the
	 * module. When it equals codiceCredito, the code returns true at once if the field
	 * codiceCampoCeduto plus that same module exists. It returns false only after no module has a
	 * matching code with that field present.
	 */
	private boolean esisteCedutoSuSezioneI(String codiceCampoCredito,String codiceCampoCeduto, String codiceCredito) {

		for(int numMod = 1; numMod <= doc.dich.maxModuliDaQuadro("RU"); numMod++) {
			String modello = Util.formNum(8, numMod);

			String codiceCampo = codiceCampoCredito + modello;

			String codiceCreditoRic = S(codiceCampo);
			boolean esisteCampo = false;

			if (codiceCreditoRic.equals(codiceCredito)) {

				codiceCampo = codiceCampoCeduto + modello;

				esisteCampo = doc.dich.esisteCampo(codiceCampo);
				if (esisteCampo == true) {
					return true;
				}
			}

		}
		return false;
	}
	/**
	 * Liquidates the year row built for credit code "68", then reports "1012" with the field and
	 * its value when the row's year is below 2010. For example, a year of 2009 is reported and
	 * 2010 passes.
	 */
	protected void controllaCreditoAnnoENC(int r, int m, boolean presenza_annoFormazione) {
		Riga riga_credito_anno = getRigaCreditoAnno(r, m, "68");
		riga_credito_anno.liquida();

		String campoAnno = SezioneRU.MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getCodiceCampo(quadro, r, Util.formNum(8, m));

		if(I(campoAnno) < 2010) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", campoAnno, S(campoAnno));
		}
	}

	/**
	 * For USP, a fiscal code is reported with "4866" only when it is present and the row's credit
	 * code is outside the listed codes; an absent fiscal code raises nothing here. Any other model
	 * falls back to the parent's check.
	 */
	@Override
	protected void controllaCodiceFiscale(int riga, int m) {

		if (isModelloUSP()) {
			int colonna = SezioneRU.MappingRigaCreditiImposta.CODICE_FISCALE_SOGGETTO.getColonna();
			String modulo = Util.formNum(8, m);

			String codiceCampoCF = getCodice(quadro, riga, colonna, modulo);
			boolean esisteCF = doc.dich.esisteCampo(codiceCampoCF);

			String elenco_codici[] = {
					"41", "42", "43", "44", "45", "57", "58", "59", "60", "68", "69", "70", "71", "72",
					"73","85"};
			// solo se esiste mandiamo msg
			if (esisteCF == true
					&&
					!codice_compreso(S(getCodice(quadro, riga, SezioneRU.MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(), modulo)), elenco_codici)) {

				DIA(d.getInf().BLOCCANTE_NO_BP, "4866", codiceCampoCF, "", "");
			}
		} else {
			super.controllaCodiceFiscale(riga, m);
		}
	}
}
