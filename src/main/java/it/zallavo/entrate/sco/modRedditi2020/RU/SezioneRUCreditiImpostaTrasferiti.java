/*
 * Validates the transferred-credit rows of the RU quadro, module by module and row by row.
 * liquidaComponente visits each module up to the count for "RU" and each row from primaRiga to
 * ultimaRiga, and skips rows the declaration lacks. It then runs one mandatory-column check chosen
 * by model: ENC, USP, or the general variant with its USC-only nature-of-transfer rule. Non-ENC
 * rows then get the USP fiscal-code check, the credit-code presence check and the inherited year
 * check. Field codes join the quadro, a three-digit row and an eight-digit module number.
 */
package it.zallavo.entrate.sco.modRedditi2020.RU;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUCreditiImpostaTrasferiti extends SezioneRUCreditiImpostaRicevuti {

	public SezioneRUCreditiImpostaTrasferiti(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod) {
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
	}

	@Override
	protected void liquidaComponente() {
		/***
		 * 
		 * Mapeggia la ultima colonna della riga sezioni I, per il modello utilizzato
		 * 
		 */
		int ultimaColonnaObbligatoria = SezioneRU.MappingRigaCreditiImposta.IMPORTO.getColonna();
		
		// Modules count from 1 up to and including the returned maximum; module 3 becomes
		// "00000003", and row 7 becomes "007".
		for (int numMod = 1; numMod <= doc.dich.maxModuliDaQuadro("RU"); numMod++) {
			String modello = Util.formNum(8, numMod);

			for (int ind = primaRiga; ind <= ultimaRiga; ind++) {
				String miaRiga = Util.formNum(3, ind);

				if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, modello)) {

					// Se il modello è ENC
					if (this.isModelloENC()) {
						// ENC rows get only this column check; the fiscal-code, credit-code and
						// year checks below run only for other models.
						controllaCampiObbligatoriSePresenteRigaENC(ind, numMod, ultimaColonnaObbligatoria);
					} else {
						
						if (isModelloUSP()) {
							controllaCampiObbligatoriSePresenteRigaSP(ind, numMod, ultimaColonnaObbligatoria);

						} else {
							// Se trovo una riga e il modello utilizzato è diverso da ENC
							controllaCampiObbligatoriSePresenteRigaTrasferiti(ind, numMod, ultimaColonnaObbligatoria);

						}
						
						if (isModelloUSP()) {
							this.controllaCodiceFiscaleTrasfetiti(ind, numMod);

						}
    
						String codiceCredito = this.getCodice(quadro, ind, SezioneRU.MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(), modello);
						
						controllaPresenzaCodiceCredito(codiceCredito);
						
						this.controllaCreditoAnno(ind, numMod, false);
							
					}
				}

			}
		}

	}

	/**
	 * Calls DIA with severity 16 and code 1016 on the nature-of-transfer field when that field is
	 * missing and the credit code is 88, 89, A1, C9 or E2; a filled field or any other code raises
	 * nothing.
	 */
	protected void controllaNaturaCessione(int riga, int m) {
		String modulo = Util.formNum(8, m);
		String campoNatura= this.getCodice(quadro, riga, SezioneRU.MappingRigaCreditiImposta.NATURA_CESSIONE.getColonna(), modulo);
		String codiceCredito = this.S(this.getCodice(quadro, riga, SezioneRU.MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(), modulo));
		String [] codiciPossibili = {
				"88",
				"89",
				"A1",
				"C9",		
				"E2"
		};
		
		boolean campoAmmesso = esiste_almeno_un_codice(codiciPossibili, codiceCredito);
		boolean esisteNatura = doc.esisteCampo(campoNatura);
		if(!esisteNatura && campoAmmesso) {
			this.DIA(16, "1016", campoNatura, "");
		}
	}
	
	/**
	 * Requires every column from 1 to the last mandatory one with BLOCCANTE_NO_BP, except the
	 * nature-of-transfer and assignee fiscal-code columns, which stay optional for USP rows.
	 */
	protected void controllaCampiObbligatoriSePresenteRigaSP(int r, int m, int ultima_colonna_obbligatoria) {
		String riga = Util.formNum(3, r);
		String modulo = Util.formNum(8, m);
		
		if (this.doc.dich.esisteQuadroRigaModello(this.quadro, riga, modulo)) {
			// Per ogni colonna fino all'ultima mappata
			for (int colonna = 1; colonna <= ultima_colonna_obbligatoria; colonna++) {
				String codiceAltroCampo = this.getCodice(quadro, r, colonna, modulo);
				

				if ((colonna != SezioneRU.MappingRigaCreditiImposta.NATURA_CESSIONE.getColonna()) && (colonna != SezioneRU.MappingRigaCreditiImposta.CODICE_FISCALE_SOGGETTO.getColonna())) {
					this.controllaPresenza(codiceAltroCampo, d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}
	}



	/**
	 * Starts at column 3, so columns 1 and 2 are never required for ENC, and column 3 is also
	 * exempt on the five rows primaRigaTrasferitiRU to primaRigaTrasferitiRU + 4. Codes use the
	 * literal "RU", not quadro: row 5, column 4, module 1 gives "RU" + "005" + "00" + "4" +
	 * "00000001".
	 */
	private void controllaCampiObbligatoriSePresenteRigaENC(int r, int m, int ultima_colonna_obbligatoria) {
		String riga = Util.formNum(3, r);
		String modello = Util.formNum(8, m);

		// Per ogni colonna fino all'ultima mappata
		for (int colonna = 3; colonna <= ultima_colonna_obbligatoria; colonna++) {
			boolean controlloRiga = r >= primaRigaTrasferitiRU && r <= primaRigaTrasferitiRU + 4;
			if ((colonna != 3 || !controlloRiga) && !doc.dich.esisteCampo("RU" + riga + "00" + colonna + modello)) {
				// Se il campo non esiste segnalo un errore bloccante
				this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RU" + riga + "00" + colonna + modello, "", "");
			}
		}

	}

	/**
	 * Scans modules in order and returns true at the first one whose credit field matches
	 * codiceCredito and whose ceduto field exists; a match without that field does not end the
	 * scan, and false comes back when none qualifies.
	 */
	private boolean esisteCedutoSuSezioneI(String codiceCampoCredito,String codiceCampoCeduto,String codiceCredito) {

		for (int numMod = 1; numMod <= this.doc.dich.maxModuliDaQuadro("RU"); numMod++) {

			String modello = Util.formNum(8, numMod);
			if(S(codiceCampoCredito+modello).equals(codiceCredito)) {
				String codiceCampo =codiceCampoCeduto+modello;
				boolean esisteCeduto = this.doc.dich.esisteCampo(codiceCampo);
				if(esisteCeduto) {
					return esisteCeduto;
				}
			}
		}

		return false;
	}

	/**
	 * Runs the row built by getRigaCreditoAnno with "68", then blocks with code 1012 a reference
	 * year below 2010: 2009 is reported, 2010 passes.
	 */
	protected void controllaCreditoAnnoENC(int r, int m,boolean presenza_annoFormazione) {
		Riga riga_credito_anno = this.getRigaCreditoAnno(r,m,"68");
		riga_credito_anno.liquida();

		String campoAnno = SezioneRU.MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getCodiceCampo(this.quadro, r, Util.formNum(8, m));
		if (this.I(campoAnno) < 2010) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", campoAnno, S(campoAnno));
		}
	}

	/**
	 * Only a filled assignee fiscal-code field is checked: its credit code must be in
	 * elenco_codici, else code 3831 is raised on that field as blocking.
	 */
	protected void controllaCodiceFiscaleTrasfetiti(int riga, int m) {
		
		// Se è compilata la colonna «Codice fiscale del soggetto cui è stato ceduto il credito»
		int colonna = SezioneRU.MappingRigaCreditiImposta.CODICE_FISCALE_SOGGETTO.getColonna();
		String modulo = Util.formNum(8, m);
		String codiceCampoCF = this.getCodice(quadro, riga, colonna, modulo);
		boolean esisteCF = doc.dich.esisteCampo(codiceCampoCF);

		String[] elenco_codici = { "20",
				"28",
				"41",
				"42",
				"43",
				"44",
				"45",
				"57",
				"58",
				"59",
				"60",
				"69",
				"70",
				"71",
				"72",
				"73",
				"85",
				"A4",
				"D2",
				"D3",
				"D4",
				"D5",
				"D6",
				"D7",
				"D8"};

		
		if (esisteCF && !codice_compreso(S(getCodice(quadro, riga, SezioneRU.MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(), modulo)), elenco_codici)) {
			this.DIA(this.d.getInf().BLOCCANTE_NO_BP, "3831", codiceCampoCF, "", "");
		}
	
	}


	/**
	 * The nature-of-transfer column is never required outright; for USC models only, the
	 * credit-code rule in controllaNaturaCessioneTrasferiti decides.
	 */
	protected void controllaCampiObbligatoriSePresenteRigaTrasferiti(int r, int m, int ultima_colonna_obbligatoria) {
		String riga = Util.formNum(3, r);
		String modulo = Util.formNum(8, m);

		String codiceCampoDellaRiga = null;

		if (this.doc.dich.esisteQuadroRigaModello(this.quadro, riga, modulo)) {
			// Per ogni colonna fino all'ultima mappata
			for (int colonna = 1; colonna <= ultima_colonna_obbligatoria; colonna++) {
				
				if (colonna == SezioneRU.MappingRigaCreditiImposta.NATURA_CESSIONE.getColonna()) {
					if (this.isModelloUSC()) {
						controllaNaturaCessioneTrasferiti(r, m);
					}
				} else {
					codiceCampoDellaRiga = this.getCodice(quadro, r, colonna, modulo);
					this.controllaPresenza(codiceCampoDellaRiga, d.getInf().BLOCCANTE_NO_BP);
				}
			
			}
		}
	}
	
	/**
	 * Same rule as controllaNaturaCessione, but the list also holds G4, so a G4 row without the
	 * nature field gets code 1016 here.
	 */
	protected void controllaNaturaCessioneTrasferiti(int riga, int m) {
		String modulo = Util.formNum(8, m);
		String campoNatura= this.getCodice(quadro, riga, SezioneRU.MappingRigaCreditiImposta.NATURA_CESSIONE.getColonna(), modulo);
		String codiceCredito = this.S(this.getCodice(quadro, riga, SezioneRU.MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(), modulo));
		String [] codiciPossibili = {
				"88",
				"89",
				"A1",
				"C9",		
				"E2",
				"G4"
		};
		
		boolean campoAmmesso = esiste_almeno_un_codice(codiciPossibili, codiceCredito);
		boolean esisteNatura = doc.esisteCampo(campoNatura);
		if(!esisteNatura && campoAmmesso) {
			this.DIA(16, "1016", campoNatura, "");
		}
	}
	

}
