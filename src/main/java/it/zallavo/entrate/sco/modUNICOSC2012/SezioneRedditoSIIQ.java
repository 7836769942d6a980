/*
 * Checks and recomputes an RF section for SIIQ income, starting from a first row number given to
 * the constructor. liquidaComponente walks rows primaRiga to primaRiga+9 in order. It flags a
 * profit and a loss declared together and hands the components row to ComponentiECSIIQ. For two
 * pairs of rows it checks each RF reference and its amount, totals the amounts, and adds each pair
 * into a plusvalenze row. The last step combines these into the result row. Later rows read totals
 * inserted by earlier ones, so the steps must keep this order; converticodice and esisteColonnaRF
 * interpret the RF references typed by the user.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SezioneRedditoSIIQ extends Sezione {

	/**
	 * Full field code of column 001 on row primaRiga, built once in the constructor.
	 */
	String utile;
	/**
	 * Full field code of column 001 on row primaRiga+1, built once in the constructor.
	 */
	String perdita;

	/**
	 * Inclusive row ranges for RF references: the Aum range applies to row primaRiga+3 and the Dim
	 * range to row primaRiga+6, both through esisteColonnaRF.
	 */
	int primaRigaRFAum, ultimaRigaRFAum;
	int primaRigaRFDim, ultimaRigaRFDim;

	/**
	 * Every code built here has the form quadro + three-digit row + three-digit column + module
	 * 00000001.
	 */
	protected void liquidaComponente() {
		// The level handed to ComponentiECSIIQ is CONFERMA, or 4 when ASSISTENZA is set; the
		// checks in this method use the InfUnico levels directly instead.
		int rcAppoConferma = ((InfUnico) d.getInf()).CONFERMA;
		if (((InfUnico) d.getInf()).ASSISTENZA) {
			rcAppoConferma = 4;
		}
		String codice = "";
		// Errore se sono presenti sia utile che perdita
		codice = utile;
		// A nonzero value in both utile and perdita is reported with 5603 against the utile field.
		if (L(codice) != 0L && L(perdita) != 0L) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5603", codice, S(codice));
		}

		// Hard coding componentistica ec siiq
		Riga r = new ComponentiECSIIQ(d, doc, quadro, primaRiga + 2, 7, 12, 19, rcAppoConferma);
		// ComponentiECSIIQ handles row primaRiga+2, whose column 004 is read again in the final
		// sum.
		r.liquida();

		String riga = "", casellaRF = "", importo = "";
		long calcolato = 0L;

		// regime speciale
		riga = Util.formNum(3, primaRiga + 3);
		// Each pass pairs an odd column with the next even one: i=0 gives 001 (RF reference) and
		// 002 (amount), and i=3 gives 007 and 008. The four amounts are summed into column 009.
		for (int i = 0; i <= 3; i++) {
			casellaRF = quadro + riga + Util.formNum(3, 2 * i + 1) + "00000001";
			importo = quadro + riga + Util.formNum(3, 2 * i + 2) + "00000001";

			codice = casellaRF;
			// References on this row must name a row between primaRigaRFAum and ultimaRigaRFAum,
			// else 1012.
			if (!esisteColonnaRF((S(casellaRF)), primaRigaRFAum, ultimaRigaRFAum))
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1012", codice, S(codice));

			// controlla corrispondenza tra casella RF e importo
			if ((doc.esisteCampo(casellaRF) && !doc.esisteCampo(importo))
					|| (!doc.esisteCampo(casellaRF) && (doc.esisteCampo(importo))))
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5604", codice, S(codice));

			// controlla che l'importo sia <= importo punto RF
			String codice_convertito = converticodice(S(casellaRF));
			// The amount may not exceed the RF field the reference points to; for example, a
			// reference RF22 is compared with row 022, column 003. This check uses CONFERMA, not
			// BLOCCANTE_NO_BP.
			if (L(importo) > L(codice_convertito)) {
				DIA(((InfUnico) d.getInf()).CONFERMA, "5607", importo, S(importo), L(codice_convertito));
			}
			calcolato = calcolato + L(importo);
		}
		codice = quadro + riga + "009" + "00000001";
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// riga successiva
		riga = Util.formNum(3, primaRiga + 4);
		calcolato = 0L;
		// Row primaRiga+4 keeps only the pairing check and the sum: its references are neither
		// range-checked nor compared with an RF amount.
		for (int i = 0; i <= 3; i++) {
			casellaRF = quadro + riga + Util.formNum(3, 2 * i + 1) + "00000001";
			importo = quadro + riga + Util.formNum(3, 2 * i + 2) + "00000001";

			codice = casellaRF;
			// controlla corrispondenza tra casella RF e importo
			if ((doc.esisteCampo(casellaRF) && !doc.esisteCampo(importo))
					|| (!doc.esisteCampo(casellaRF) && (doc.esisteCampo(importo))))
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5604", codice, S(codice));

			calcolato = calcolato + L(importo);
		}
		codice = quadro + riga + "009" + "00000001";
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// riga plusavenze regime speciale
		riga = Util.formNum(3, primaRiga + 5);
		codice = quadro + riga + "001" + "00000001";
		// The plusvalenze row adds the two 009 totals inserted just above, so it depends on both
		// loops having run first.
		calcolato = L(quadro + Util.formNum(3, primaRiga + 3) + "009" + "00000001")
				+ L(quadro + Util.formNum(3, primaRiga + 4) + "009" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// regime ordinario

		// stessi controlli visti per regime speciale
		riga = Util.formNum(3, primaRiga + 6);
		calcolato = 0L;
		for (int i = 0; i <= 3; i++) {
			casellaRF = quadro + riga + Util.formNum(3, 2 * i + 1) + "00000001";
			importo = quadro + riga + Util.formNum(3, 2 * i + 2) + "00000001";

			codice = casellaRF;
			// Same checks as the speciale row, but references must fall in the
			// primaRigaRFDim..ultimaRigaRFDim range.
			if (!esisteColonnaRF((S(casellaRF)), primaRigaRFDim, ultimaRigaRFDim))
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1012", codice, S(codice));

			// controlla corrispondenza tra casella RF e importo
			if ((doc.esisteCampo(casellaRF) && !doc.esisteCampo(importo))
					|| (!doc.esisteCampo(casellaRF) && (doc.esisteCampo(importo))))
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5604", codice, S(codice));

			// controlla che l'importo sia <= importo punto RF
			String codice_convertito = converticodice(S(casellaRF));
			if (L(importo) > L(codice_convertito)) {
				DIA(((InfUnico) d.getInf()).CONFERMA, "5607", importo, S(importo), L(codice_convertito));
			}
			calcolato = calcolato + L(importo);
		}
		codice = quadro + riga + "009" + "00000001";
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// riga successiva (copia da regime speciale)
		riga = Util.formNum(3, primaRiga + 7);
		calcolato = 0L;
		for (int i = 0; i <= 3; i++) {
			casellaRF = quadro + riga + Util.formNum(3, 2 * i + 1) + "00000001";
			importo = quadro + riga + Util.formNum(3, 2 * i + 2) + "00000001";

			codice = casellaRF;
			// controlla corrispondenza tra casella RF e importo
			if ((doc.esisteCampo(casellaRF) && !doc.esisteCampo(importo))
					|| (!doc.esisteCampo(casellaRF) && (doc.esisteCampo(importo))))
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5604", codice, S(codice));

			calcolato = calcolato + L(importo);
		}
		codice = quadro + riga + "009" + "00000001";
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// riga plusvalenze regime ordinario
		riga = Util.formNum(3, primaRiga + 8);
		codice = quadro + riga + "001" + "00000001";
		calcolato = L(quadro + Util.formNum(3, primaRiga + 6) + "009" + "00000001")
				+ L(quadro + Util.formNum(3, primaRiga + 7) + "009" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// utile - perdita + componenti + plusvalenze regime speciale
		// - plusvalenze regime ordinario
		riga = Util.formNum(3, primaRiga + 9);
		codice = quadro + riga + "001" + "00000001";
		// Result row: utile − perdita + column 004 of the components row + speciale plusvalenze −
		// ordinario plusvalenze; for example, 1000 − 0 + 200 + 300 − 150 = 1350.
		calcolato = L(quadro + Util.formNum(3, primaRiga) + "001" + "00000001")
				- L(quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001")
				+ L(quadro + Util.formNum(3, primaRiga + 2) + "004" + "00000001")
				+ L(quadro + Util.formNum(3, primaRiga + 5) + "001" + "00000001")
				- L(quadro + Util.formNum(3, primaRiga + 8) + "001" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

	}

	// converte il punto RF nella colonna corrispondente a quella nella riga
	// corrispondente del frontespizio
	private String converticodice(String codice) {
		// trova la riga
		if (codice.equals("0") || codice.length() < 3)
			return "";
		// The row number is taken from the third character onward, so "RF22" gives 22. Non-numeric
		// text there gives no reference.
		int indriga;
		try {
			indriga = Integer.parseInt(codice.substring(2));
		} catch (NumberFormatException e) {
			return "";
		}
		// Column 001 is kept for any row not listed below.
		String colonna = "001";
		// Rows 22, 26, 31 and 50 map to column 003; rows 13 and 23 map to 004; rows 7, 16, 18, 20,
		// 24, 34, 43 and 53 map to 002.
		switch (indriga) {
		case 22:
			colonna = "003";
			break;
		case 26:
			colonna = "003";
			break;
		case 31:
			colonna = "003";
			break;
		case 13:
			colonna = "004";
			break;
		case 23:
			colonna = "004";
			break;
		case 7:
			colonna = "002";
			break;
		case 16:
			colonna = "002";
			break;
		case 18:
			colonna = "002";
			break;
		case 20:
			colonna = "002";
			break;
		case 24:
			colonna = "002";
			break;
		case 34:
			colonna = "002";
			break;
		case 43:
			colonna = "002";
			break;
		case 53:
			colonna = "002";
			break;
		case 50:
			colonna = "003";
			break;

		default:
			break;
		}

		// The target is always module 00000001 of this quadro; for example, RF7 or RF07 both give
		// quadro + 007 + 002 + 00000001.
		return quadro + Util.formNum(3, indriga) + colonna + "00000001";
	}

	// controlla che il codice punto Rf inserito dall'utente esista
	// nell'elenco per i punti rf corrispondenti
	protected boolean esisteColonnaRF(String rigaSIIQ, int primaRigaRF, int ultimaRigaRF) {
		// A reference of "0" passes regardless of the range.
		if ((rigaSIIQ).equals("0"))
			return true;
		if (rigaSIIQ.length() < 3)
			return false;
		// The text after the first two characters is compared as a string with each row number, so
		// "RF07" does not match row 7, although converticodice parses it as 7. The first two
		// characters are not checked. If primaRigaRF is greater than ultimaRigaRF, every reference
		// other than "0" fails.
		for (int indRigaRF = primaRigaRF; indRigaRF <= ultimaRigaRF; indRigaRF++) {
			if (rigaSIIQ.substring(2).equals(String.valueOf(indRigaRF)))
				return true;

		}
		return false;
	}

	public SezioneRedditoSIIQ(Trace d, ContenutoDocumento doc, int primaRiga, int primaRigaRFAum, int ultimaRigaRFAum,
			int primaRigaRFDim, int ultimaRigaRFDim) {
		// The quadro is fixed to RF here, and utile and perdita are derived from primaRiga, so
		// primaRiga must be the utile row.
		super(d, doc, "RF", primaRiga);
		this.utile = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
		this.perdita = quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
		this.primaRigaRFAum = primaRigaRFAum;
		this.ultimaRigaRFAum = ultimaRigaRFAum;
		this.primaRigaRFDim = primaRigaRFDim;
		this.ultimaRigaRFDim = ultimaRigaRFDim;

	}

}
