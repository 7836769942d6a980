package it.zallavo.entrate.sfe.mod7302014;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;

/**
 * Checks quadro M of the document against values already in the document (the B codes and the PL
 * codes) and against its own internal rules. Every problem is reported through DIA, and checking
 * goes on after a failure.
 */
public class RecordM extends Liquidatore {

	public RecordM(Trace d, ContenutoDocumento doc) {
		super(d, doc);
	}

	/**
	 * Esegue le verifiche sul quadro M.
	 */
	@Override
	protected void liquidaComponente() {
		ContenutoDocumento documento = doc;

		this.verificaRiportoAN(1, "B2");
		this.verificaRiportoNP(2, "B13");
		this.verificaRiportoNP(3, "B14");
		// Le colonne 7-23, 24-34 e 35-47 dipendono dal tipo di assistenza
		int tipoAssistenza = I("B171");
		if (tipoAssistenza == 2) {
			this.verificaRiportoAN(4, "B173");
			this.verificaRiportoAN(5, "B174");
			this.verificaCampoObbligatorioAN(7);
			this.verificaCampoObbligatorioAN(8);
			// The municipality code is validated only when it is present, so a missing field gives
			// only the 1016 diagnostic.
			if (this.verificaCampoObbligatorioAN(9)) {
				this.verificaCodiceCatastale(9);
			}
			this.verificaCampoObbligatorioAN(11);
			this.verificaCampoObbligatorioAN(14);
			// Filling in any one of columns 15-19 makes the whole group mandatory. The municipality
			// code in column 19 is validated only when it is present, like column 9.
			if (documento.esisteCampo(this.creaCodiceCampoFM(15)) ||
				documento.esisteCampo(this.creaCodiceCampoFM(16)) ||
				documento.esisteCampo(this.creaCodiceCampoFM(17)) ||
				documento.esisteCampo(this.creaCodiceCampoFM(18)) ||
				documento.esisteCampo(this.creaCodiceCampoFM(19))) {
				this.verificaCampoObbligatorioAN(22);
				this.verificaCampoObbligatorioAN(15);
				this.verificaCampoObbligatorioAN(16);
				this.verificaCampoObbligatorioAN(17);
				this.verificaCampoObbligatorioAN(18);
				if (this.verificaCampoObbligatorioAN(19)) {
					this.verificaCodiceCatastale(19);
				}
			}
		} else {
			this.verificaCampoObbligatorioVuotoAN(7);
			this.verificaCampoObbligatorioVuotoAN(8);
			this.verificaCampoObbligatorioVuotoAN(9);
			this.verificaCampoObbligatorioVuotoNU(10);
			this.verificaCampoObbligatorioVuotoAN(11);
			this.verificaCampoObbligatorioVuotoAN(12);
			this.verificaCampoObbligatorioVuotoAN(13);
			this.verificaCampoObbligatorioVuotoAN(14);
			this.verificaCampoObbligatorioVuotoAN(15);
			this.verificaCampoObbligatorioVuotoAN(16);
			this.verificaCampoObbligatorioVuotoNU(17);
			this.verificaCampoObbligatorioVuotoAN(18);
			this.verificaCampoObbligatorioVuotoAN(19);
			this.verificaCampoObbligatorioVuotoAN(20);
			this.verificaCampoObbligatorioVuotoAN(21);
			this.verificaCampoObbligatorioVuotoAN(22);
			this.verificaCampoObbligatorioVuotoAN(23);
		}
		if (tipoAssistenza == 3) {
			this.verificaRiportoAN(24, "B179");
			this.verificaRiportoAN(25, "B180");
			this.verificaRiportoAN(26, "B181");
			this.verificaCampoObbligatorioAN(27);
			this.verificaCampoObbligatorioAN(28);
			if (this.verificaCampoObbligatorioAN(29)) {
				this.verificaCodiceCatastale(29);
			}
			this.verificaCampoObbligatorioAN(31);
			this.verificaCampoObbligatorioAN(34);
		} else {
			this.verificaCampoObbligatorioVuotoAN(24);
			this.verificaCampoObbligatorioVuotoAN(25);
			this.verificaCampoObbligatorioVuotoAN(26);
			this.verificaCampoObbligatorioVuotoAN(27);
			this.verificaCampoObbligatorioVuotoAN(28);
			this.verificaCampoObbligatorioVuotoAN(29);
			this.verificaCampoObbligatorioVuotoNU(30);
			this.verificaCampoObbligatorioVuotoAN(31);
			this.verificaCampoObbligatorioVuotoAN(32);
			this.verificaCampoObbligatorioVuotoAN(33);
			this.verificaCampoObbligatorioVuotoAN(34);
		}
		if (tipoAssistenza == 4) {
			this.verificaRiportoAN(35, "B186");
			this.verificaRiportoAN(36, "B187");
			this.verificaCampoObbligatorioAN(37);
			this.verificaCampoObbligatorioAN(38);
			if (this.verificaCampoObbligatorioAN(39)) {
				this.verificaCodiceCatastale(39);
			}
			this.verificaCampoObbligatorioAN(41);
			this.verificaCampoObbligatorioAN(44);
			this.verificaRiportoAN(45, "B188");
			this.verificaRiportoAN(46, "B189");
			this.verificaRiportoAN(47, "B190");
		} else {
			this.verificaCampoObbligatorioVuotoNU(35);
			this.verificaCampoObbligatorioVuotoAN(36);
			this.verificaCampoObbligatorioVuotoAN(37);
			this.verificaCampoObbligatorioVuotoAN(38);
			this.verificaCampoObbligatorioVuotoAN(39);
			this.verificaCampoObbligatorioVuotoNU(40);
			this.verificaCampoObbligatorioVuotoAN(41);
			this.verificaCampoObbligatorioVuotoAN(42);
			this.verificaCampoObbligatorioVuotoAN(43);
			this.verificaCampoObbligatorioVuotoAN(44);
			this.verificaCampoObbligatorioVuotoAN(45);
			this.verificaCampoObbligatorioVuotoAN(46);
			this.verificaCampoObbligatorioVuotoAN(47);
		}
		this.verificaRiportoAN(48, "B63");
		this.verificaRiportoAN(49, "B78");
		this.verificaRiportoAN(50, "B64");
		this.verificaRiportoAN(51, "B65");
		this.verificaRiportoAN(52, "B66");
		this.verificaRiportoAN(53, "B67");
		this.verificaRiportoAN(54, "B68");
		this.verificaRiportoAN(55, "B69");
		this.verificaRiportoAN(56, "B73");
		this.verificaRiportoAN(57, "B70");
		this.verificaRiportoAN(58, "B71");
		this.verificaRiportoAN(59, "B72");
		this.verificaRiportoAN(60, "B74");
		this.verificaRiportoAN(61, "B75");
		this.verificaRiportoAN(62, "B76");
		this.verificaRiportoAN(63, "B77");
		this.verificaRiportoAN(64, "B18");
		this.verificaRiportoAN(65, "B19");
		this.verificaRiportoAN(66, "B20");
		this.verificaRiportoNP(67, "B21");
		this.verificaRiportoAN(68, "B22");
		this.verificaRiportoAN(69, "B23");
		// Per l'integrativa di tipo 1 si verificano le colonne da 131 in poi
		boolean isIntegrativaTipo1 = S("B13").equals("1");
		if (!isIntegrativaTipo1) {
			this.verificaRiportoNP(70, "PL09100700000001");
			this.verificaRiportoNP(71, "PL11100700000001");
			// Each group checks the two parts first and then requires the third column to hold
			// their sum. The parts must be validated before the total.
			this.verificaCampoCalcolato(70, 71, 72);
			this.verificaRiportoNP(73, "PL09100500000001");
			this.verificaRiportoNP(74, "PL11100500000001");
			this.verificaCampoCalcolato(73, 74, 75);
			// Regional codes are derived from the declarant's province for D and from the spouse's
			// province for C.
			this.verificaCodiceRegioneAddizionale(76, 'D');
			this.verificaRiportoNP(77, "PL09200700000001");
			this.verificaCodiceRegioneAddizionale(78, 'C');
			this.verificaRiportoNP(79, "PL11200700000001");
			this.verificaCampoCalcolato(77, 79, 80);
			this.verificaCodiceRegioneAddizionale(81, 'D');
			this.verificaRiportoNP(82, "PL09200500000001");
			this.verificaCodiceRegioneAddizionale(83, 'C');
			this.verificaRiportoNP(84, "PL11200500000001");
			this.verificaCampoCalcolato(82, 84, 85);
			// Municipality codes for the declarant are compared with B30, and for the spouse with
			// B101.
			this.verificaCodiceComuneAddizionale(86, "B30");
			this.verificaRiportoNP(87, "PL09300700000001");
			this.verificaCodiceComuneAddizionale(88, "B101");
			this.verificaRiportoNP(89, "PL11300700000001");
			this.verificaCampoCalcolato(87, 89, 90);
			this.verificaCodiceComuneAddizionale(91, "B30");
			this.verificaRiportoNP(92, "PL09300500000001");
			this.verificaCodiceComuneAddizionale(93, "B101");
			this.verificaRiportoNP(94, "PL11300500000001");
			this.verificaCampoCalcolato(92, 94, 95);
			this.verificaRiportoNP(96, "PL09400700000001");
			this.verificaRiportoNP(97, "PL11400700000001");
			this.verificaCampoCalcolato(96, 97, 98);
			this.verificaRiportoNP(99, "PL09500700000001");
			this.verificaRiportoNP(100, "PL11500700000001");
			this.verificaCampoCalcolato(99, 100, 101);
			this.verificaRiportoNP(102, "PL09600700000001");
			this.verificaRiportoNP(103, "PL11600700000001");
			this.verificaCampoCalcolato(102, 103, 104);
			// B37 takes precedence over B30 when it exists. In the same way, B108 takes precedence
			// over B101 for the spouse.
			this.verificaCodiceComuneAddizionale(105, doc.esisteCampo("B37") ? "B37" : "B30");
			this.verificaRiportoNP(106, "PL09700700000001");
			this.verificaCodiceComuneAddizionale(107, doc.esisteCampo("B108") ? "B108" : "B101");
			this.verificaRiportoNP(108, "PL11700700000001");
			this.verificaCampoCalcolato(106, 108, 109);
			this.verificaRiportoNP(110, "PL09800700000001");
			this.verificaRiportoNP(111, "PL11800700000001");
			this.verificaCampoCalcolato(110, 111, 112);
			this.verificaRiportoNP(113, "PL09900700000001");
			this.verificaRiportoNP(114, "PL11900700000001");
			this.verificaCampoCalcolato(113, 114, 115);
			this.verificaRiportoNP(116, "PL09900500000001");
			this.verificaRiportoNP(117, "PL11900500000001");
			this.verificaCampoCalcolato(116, 117, 118);
			this.verificaRiportoNP(119, "PL10000700000001");
			this.verificaRiportoNP(120, "PL12000700000001");
			this.verificaCampoCalcolato(119, 120, 121);
			this.verificaRiportoNP(122, "PL10100700000001");
			this.verificaRiportoNP(123, "PL12100700000001");
			this.verificaCampoCalcolato(122, 123, 124);
			this.verificaRiportoNP(125, "PL10200700000001");
			this.verificaRiportoNP(126, "PL12200700000001");
			this.verificaCampoCalcolato(125, 126, 127);
			this.verificaRiportoNP(128, "PL16300100000001");
			this.verificaRiportoNP(129, "PL16100100000001");
			this.verificaRiportoNP(130, "PL16100000000001");
		} else {
			this.verificaCampoNP(131);
			this.verificaCampoNP(132);
			this.verificaCampoCalcolato(131, 132, 133);
			this.verificaCodiceRegioneAddizionale(134, 'D');
			this.verificaCampoNP(135);
			this.verificaCodiceRegioneAddizionale(136, 'C');
			this.verificaCampoNP(137);
			this.verificaCampoCalcolato(135, 137, 138);
			this.verificaCodiceComuneAddizionale(139, "B30");
			this.verificaCampoNP(140);
			this.verificaCodiceComuneAddizionale(141, "B101");
			this.verificaCampoNP(142);
			this.verificaCampoCalcolato(140, 142, 143);
			this.verificaCampoNP(144);
			this.verificaCampoNP(145);
			this.verificaCampoCalcolato(144, 145, 146);
			this.verificaCampoNP(147);
			this.verificaCampoNP(148);
			this.verificaCampoCalcolato(147, 148, 149);
			this.verificaCampoNP(150);
			this.verificaCampoNP(151);
			this.verificaCampoCalcolato(150, 151, 152);
			this.verificaCampoNP(153);
			this.verificaCampoNP(154);
			this.verificaCampoCalcolato(153, 154, 155);
			// Column 156 must be empty in this variant.
			this.verificaCampoObbligatorioVuotoNU(156);
		}
	}

	/**
	 * Verifica se il campo nel quadro M coincide con un quadro calcolato. <br>
	 * Se il campo non è presente viene confrontato come stringa vuota.
	 * @param colM Numero del campo nel quadro M. 
	 * @param codiceCalcolato Codice corrispondente al quadro calcolato.
	 */
	private void verificaRiportoAN(int colM, String codiceCalcolato) {
		String codiceM = this.creaCodiceCampoFM(colM);
		// Ottiene i valori calcolati e dichiarati
		String sCalcolato = S(codiceCalcolato).trim();
		// An absent field is compared as an empty string. So it passes only when the computed
		// value is blank after trim.
		String sDichiarato = doc.esisteCampo(codiceM) ? S(codiceM).trim() : "";
		if (!sDichiarato.equals(sCalcolato)) {
			this.DIA(16, "1017", codiceM, sDichiarato, sCalcolato);
		}
	}

	/**
	 * Verifica se il campo nel quadro M coincide con un quadro calcolato.
	 * @param colM Numero del campo nel quadro M. 
	 * @param codiceCalcolato Codice corrispondente al quadro calcolato.
	 */
	private void verificaRiportoNP(int colM, String codiceCalcolato) {
		// Missing or non-numeric computed codes are read through L. Its behaviour in those cases
		// decides the expected amount.
		this.verificaRiportoNP(colM, L(codiceCalcolato));
	}

	/**
	 * Verifica se il campo nel quadro M coincide con un valore atteso.
	 * @param colM Numero del campo nel quadro M. 
	 * @param lCalcolato Importo atteso/calcolato.
	 */
	private void verificaRiportoNP(int colM, long lCalcolato) {
		String codiceM = this.creaCodiceCampoFM(colM);
		// Ottiene i valori calcolati e dichiarati
		String sDichiarato = S(codiceM).trim();
		long lDichiarato = 0;
		// A declared value that fails verificaCampoNP counts as 0. verificaCampoNP has already
		// reported its own diagnostic, so a bad value that also differs from the expected amount
		// yields two diagnostics.
		if (this.verificaCampoNP(colM)) {
			lDichiarato = L(codiceM);
		}
		// Controlla
		if (lCalcolato != lDichiarato) {
			this.DIA(16, "1017", codiceM, sDichiarato, lCalcolato);
		}
	}

	/**
	 * Verifica se il campo nel quadro M è un numero assoluto (cioè può contenere solo caratteri 0-9). Se non lo è
	 * segnala l'errore e ritorna <code>false</code>.
	 * @param colM Numero del campo nel quadro M.  
	 * @return <code>false</code> se non è tipo NU, <code>true</code> altrimenti.
	 */
	private boolean verificaCampoNU(int colM) {
		String codiceM = this.creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();
		if (!Util.isNumericoAssoluto(sDichiarato)) {
			this.DIA(16, "1011", codiceM, sDichiarato);
			return false;
		}
		return true;
	}

	/**
	 * Verifica se il campo nel quadro M è numerico e non negativo. Se non lo è segnala l'errore.
	 * @param colM Numero del campo nel quadro M.  
	 * @return <code>false</code> se non è numerico o è negativo, <code>true</code> altrimenti.
	 */
	private boolean verificaCampoNP(int colM) {
		String codiceM = this.creaCodiceCampoFM(colM);
		// Verifica la tipologia
		if (this.verificaCampoNU(colM)) {
			String sDichiarato = S(codiceM).trim();
			if (Long.parseLong(sDichiarato) < 0) {
				this.DIA(16, "1078", codiceM, sDichiarato);
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Verifica se il campo nel quadro M è obbligatorio. Se non è presente appone un segnalazione in messaggi e segnala
	 * anche l'errore, in questo caso ritorna <code>false</code>.<br>
	 * @param colM Numero del campo nel quadro M.  
	 * @return <code>false</code> se non esiste (in questo caso segnala l'errore), <code>true</code> altrimenti.
	 */
	private boolean verificaCampoObbligatorioAN(int colM) {
		String codiceM = this.creaCodiceCampoFM(colM);
		if (!doc.esisteCampo(codiceM)) {
			// Missing mandatory fields are reported with the BLOCCANTE_NO_BP level instead of 16,
			// like the must-be-empty checks.
			this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceM, "");
			return false;
		}
		return true;
	}

	/**
	 * Verifica se il campo nel quadro M deve essere vuoto. Se non lo è appone
	 * un segnalazione in messaggi e segnala anche l'errore, in questo caso ritorna <code>false</code>.<br>
	 * @param colM Numero del campo nel quadro M.  
	 * @return <code>false</code> se esiste (in questo caso segnala l'errore), <code>true</code> altrimenti.
	 */
	private boolean verificaCampoObbligatorioVuotoAN(int colM) {
		String codiceM = this.creaCodiceCampoFM(colM);
		// Emptiness here means the field does not exist in the document at all. Any present field
		// fails, whatever its content.
		if (doc.esisteCampo(codiceM)) {
			this.DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceM, "");
			return false;
		}
		return true;
	}

	/**
	 * Verifica se il campo nel quadro M deve essere non valorizzato. Se non lo è appone
	 * un segnalazione in messaggi e segnala anche l'errore, in questo caso ritorna <code>false</code>.<br>
	 * @param colM Numero del campo nel quadro M.  
	 * @return <code>false</code> se è valorizzato (in questo caso segnala l'errore), 
	 * <code>true</code> altrimenti.
	 */
	private boolean verificaCampoObbligatorioVuotoNU(int colM) {
		String codiceM = this.creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();
		// This version decides emptiness by value through Util.isNonValorizzato, not by presence.
		// It is used for columns 10, 17, 30, 35 and 40 and for column 156.
		if (!Util.isNonValorizzato(sDichiarato)) {
			this.DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceM, "");
			return false;
		}
		return true;
	}

	/**
	 * Verifica se il codice catastale nel quadro M è valido o meno. Se non lo è appone
	 * un segnalazione in messaggi e segnala anche l'errore.
	 * @param colM Numero del campo nel quadro M.  
	 */
	private void verificaCodiceCatastale(int colM) {
		String codiceM = this.creaCodiceCampoFM(colM);
		// Ottiene il codice
		String sDichiarato = S(codiceM).trim();
		// Verifica la presenza del comune
		if (!ComuniProvincia.esisteCodCatResidenza(sDichiarato, (int) Util.getDataCorrenteRovesciataNumerica())) {
			this.DIA(16, "1017", codiceM, sDichiarato);
		}
	}


	/**
	 * Verifica se il codice sede è valido. Se non lo è appone
	 * un segnalazione in messaggi e segnala anche l'errore. <br>
	 * Verifica che il campo sia di tre cifre numeriche.
	 * @param colM Numero del campo nel quadro M.  
	 */
	private void verificaCodiceSedeSostituto(int colM) {
		String codiceM = this.creaCodiceCampoFM(colM);
		// Ottiene il codice
		String sDichiarato = S(codiceM).trim();
		// Controlla
		if (sDichiarato.length() != 3) {
			this.DIA(16, "1017", codiceM, sDichiarato);
		} else {
			for (int i = 0; i < 3; i++) {
				if (!Character.isDigit(sDichiarato.charAt(i))) {
					this.DIA(16, "1017", codiceM, sDichiarato);
					return;
				}
			}
		}
	}

	/**
	 * Verifica se il codice regione addizionale nel quadro M è valida o meno. <br>
	 * Controlla sia che esista se vi è riportato l'importo.<br>
	 * @param colM Numero del campo nel quadro M.
	 * @param soggetto 'D' se è riferito al dichiarante, 'C' se è riferito al coniuge.   
	 */
	private void verificaCodiceRegioneAddizionale(int colM, char soggetto) {
		String codiceAddizionale = this.creaCodiceCampoFM(colM);
		// The amount is always the column right after the region code, so callers must pass the
		// code column. For example, code 76 is paired with amount 77, and code 78 with amount 79.
		String codiceImporto = this.creaCodiceCampoFM(colM + 1);
		// Verifica la presenza dell'addizionale
		boolean addizionalePresente = doc.esisteCampo(codiceAddizionale);
		// Se è presente l'importo ma non l'addizionale
		if (doc.esisteCampo(codiceImporto) && !addizionalePresente) {
			this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceAddizionale, "");
			return;
		}
		// Controlla se sia presente e diverso
		if (addizionalePresente) {
			String sDichiarato = S(codiceAddizionale).trim();
			long lDichiarato = 0;
			if (this.verificaCampoNP(colM)) {
				lDichiarato = L(codiceAddizionale);
			}
			// Ottiene la provincia di residenza
			String provRes = soggetto == 'D' ? S("B33").trim() : S("B104").trim();
			if (provRes.length() == 0) {
				provRes = soggetto == 'D' ? S("B29").trim() : S("B100").trim();
			}
			String codRegioneCalc = ComuniProvincia.getRegDaProv(provRes);
			// An unknown province gives an empty region code, which is taken as 0. A declared 0
			// then passes.
			long lCalcolato = codRegioneCalc.length()==0 ? 0 : Long.parseLong(codRegioneCalc);
			if (lDichiarato != lCalcolato) {
				this.DIA(16, "1017", codiceAddizionale, sDichiarato, lCalcolato);
			}
		}
	}

	/**
	 * Verifica un campo calcolato. Controlla il valore dei due campi e se il terzo è stato correttamente
	 * compilato con la loro somma.
	 * @param col1 Numero del primo campo nel quadro M.
	 * @param col2 Numero del secondo campo nel quadro M.
	 * @param colCampo Numero del campo calcolato nel quadro M. 
	 */
	private void verificaCampoCalcolato(int col1, int col2, int colCampo) {
		// Ottiene i dati del campo calcolato
		String codiceM = this.creaCodiceCampoFM(colCampo);
		String sDichiarato = S(codiceM).trim();
		long lDichiarato = 0;
		if (this.verificaCampoNP(colCampo)) {
			lDichiarato = L(codiceM);
		}
		// Ottiene i singoli valori
		long lCol1 = 0;
		long lCol2 = 0;
		String codice1 = this.creaCodiceCampoFM(col1);
		String codice2 = this.creaCodiceCampoFM(col2);
		// The operands are read with Util.isNumericoAssoluto rather than verificaCampoNP. Their
		// own checks run elsewhere, so errors are not reported twice. A non-numeric operand counts
		// as 0. For example, operands 120 and 35 require 155 in the total column.
		if (Util.isNumericoAssoluto(S(codice1))) {
			lCol1 = L(codice1);
		}
		if (Util.isNumericoAssoluto(S(codice2))) {
			lCol2 = L(codice2);
		}
		// Calcola la somma dei due campi
		long lCalcolato = lCol1 + lCol2;
		// Se non sono uguali segnala di ricalcolare
		if (lDichiarato != lCalcolato) {
			this.DIA(16, "1018", codiceM, sDichiarato, lCalcolato);
		}
	}

	/**
	 * Crea un codice di campo a partire dalla colonna del quadro M.
	 * @param colM Numero del campo nel quadro M.  
	 * @return Codice di riferimento.
	 */
	private String creaCodiceCampoFM(int colM) {
		// Builds a field code from the fixed prefix "FM001", the column formatted by Util.formNum
		// with width 3, and the fixed suffix "00000001". All columns checked here lie between 1
		// and 156, which fit the three-digit slot.
		return new StringBuilder("FM001").append(Util.formNum(3, colM)).append("00000001").toString();
	}
	
	/**
	 * Verifica se il comune nel quadro M è valido o meno. Se non lo è appone
	 * un segnalazione in messaggi e segnala anche l'errore. <br>
	 * Attenzione: controlla anche che il comune sia presente se è riportato l'importo dell'addizionale.
	 * @param colM Numero del campo nel quadro M. 
	 * @param codiceCalcolato Codice corrispondente al quadro calcolato.  
	 */
	private void verificaCodiceComuneAddizionale(int colM, String codiceCalcolato) {
		String codiceAddizionale = this.creaCodiceCampoFM(colM);
		String codiceImporto = this.creaCodiceCampoFM(colM + 1);
		// Verifica la presenza dell'addizionale
		boolean addizionalePresente = doc.esisteCampo(codiceAddizionale);
		// Se è presente l'importo ma non l'addizionale
		if (doc.esisteCampo(codiceImporto) && !addizionalePresente) {
			this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceAddizionale, "");
			return;
		}
		// Controlla se sia presente e diverso
		if (addizionalePresente) {
			// Se esiste confronta i valori
			this.verificaRiportoAN(colM, codiceCalcolato);
		}
	}
}
