/*
 * Checks the vessel data of the IRD record and reports each problem through DIA with blocking
 * severity. Rows 21 and 29 are reformatted in place first, then the cancellation flag at row 8
 * picks the path. A cancellation only validates its protocol and checks that the data rows are
 * empty. An ordinary request checks the period, hull length, build year, payment dates and refund
 * reason. When the reason at row 30 is 1, the period must be a fixed year and the hull length must
 * fall in a narrower range.
 */
package it.zallavo.entrate.sco.modIRD2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.utility.Formatters;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EstremiDiporto extends Sezione {

	public static final int ANNO_MINIMO_RIFERIMENTO = 2012;

	public EstremiDiporto(Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}

	@Override
	protected void liquidaComponente() {
		// Formatting runs first, so every later read of rows 21 and 29 sees the reformatted
		// values.
		controllaImportiConVirgola(new int[] { 21, 29 });
		boolean isAnnullamento = liquidaAnnullamento(8);
		if (!isAnnullamento) {

			int rigaMotivo = 30;
			liquidaPeriodoDiRiferimento(19, rigaMotivo);
			campoObbligatorio(20);
			liquidaLunghezzaScafo(21, rigaMotivo, new double[] { 0.01, 999.9 }, new double[] { 10.01, 20.0 });
			liquidaAnnoCostruzione(22);

			int rigaDataVersamento = 23;
			// Payment dates sit at rows 23, 25 and 27, each followed by its transfer row (24, 26,
			// 28). Only the first date is mandatory.
			for (int i = 0; i < 3; i++) {
				if (i == 0) {
					campoObbligatorio(rigaDataVersamento);
				}
				liquidaDataVersamento(rigaDataVersamento, "01052012");
				rigaDataVersamento += 2;
			}
			campoObbligatorio(29);
			liquidaMotivoDelRimborso(30);

		}
	}

	private void controllaImportiConVirgola(int[] campiVP) {
		for (int i = 0; i < campiVP.length; i++) {
			int posizione = campiVP[i];
			String codice = getCodiceCampo(posizione);
			double valoreDouble = D(codice);
			String valore = Formatters.formatDatoVP(valoreDouble);
			// A formatted value longer than 10 characters is reported with 1012, but it is still
			// written back to the record.
			if (valore.length() > 10) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo(codice), valore);
			}
			doc.recB.impostaValore(valore, posizione);
		}
	}

	private void liquidaAnnoCostruzione(int riga) {
		campoObbligatorio(riga);
		String campo = getCodiceCampo(riga);
		int anno = I(campo);
		int annoCorrente = getAnnoCorrente();
		int annoMinimo = 1800;
		// Valid years run from 1800 to the current year inclusive, so 1799 or next year reports
		// 1012.
		if (anno < annoMinimo || anno > annoCorrente) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo(getCodiceCampoDia(riga)), String.valueOf(anno));
		}
	}

	private void liquidaMotivoDelRimborso(int riga) {
		campoObbligatorio(riga);
	}

	private void liquidaPeriodoDiRiferimento(int riga, int rigaMotivo) {
		int annoMinimo = ANNO_MINIMO_RIFERIMENTO;
		int annoCorrente = getAnnoCorrente();
		String campo = getCodiceCampo(riga);
		int anno = I(campo);

		int ANNO_FISSO = 2013;
		// The two checks are independent, so one value can report both. With reason 1 and year
		// 2012, the first check fires and the range check passes.
		if (I(getCodiceCampo(rigaMotivo)) == 1 && anno != ANNO_FISSO) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo(getCodiceCampoDia(riga)), String.valueOf(anno), String.valueOf(ANNO_FISSO));
		}

		if (anno < annoMinimo || anno > annoCorrente) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo(getCodiceCampoDia(riga)), String.valueOf(anno), String.valueOf(annoMinimo + "-" + annoCorrente));
		}
	}

	private void campoObbligatorio(int riga) {
		String campo = getCodiceCampo(riga);
		if (!esisteCampo(campo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(getCodiceCampoDia(riga)), "");
		}
	}

	private void liquidaLunghezzaScafo(int riga, int rigaMotivo, double[] minMax, double[] minMaxAlt) {
		String campo = getCodiceCampo(riga);
		double val = D(campo);

		// Reason 1 swaps in the alternate range. With the values passed by liquidaComponente, a
		// length of 9.5 normally passes but then reports 1012 against the lower bound 10.01.
		if (I(getCodiceCampo(rigaMotivo)) == 1) {
			minMax = minMaxAlt;

		}
		// Zero is reported as missing (1016), not as below the minimum. An upper bound of -1 or
		// less turns off the maximum check.
		if (val == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(getCodiceCampoDia(riga)), String.valueOf(val));
		} else if (val < minMax[0]) {

			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo(getCodiceCampoDia(riga)), String.valueOf(val));
		} else if (minMax[1] > -1 && val > minMax[1]) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3505", restituisciCodiceCampo(getCodiceCampoDia(riga)), String.valueOf(val), String.valueOf(minMax[1]));
		}
	}

	/**
	 * Viene controllata la data del versamento.
	 * 
	 * @param riga
	 * @param dataConfronto 01052012
	 */
	private void liquidaDataVersamento(int riga, String dataConfronto) {

		String campo = getCodiceCampo(riga);
		String campoBonifico = getCodiceCampo(riga + 1);
		if (esisteCampo(campo)) {
			String dataSelezionata = S(campo);

			// A date earlier than dataConfronto reports 3502. When the date is absent, a filled
			// transfer row on its own reports 1012 on that row.
			if (Util.isData1MinoreData2(dataSelezionata, dataConfronto)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "3502", restituisciCodiceCampo(getCodiceCampoDia(riga)), "");
			}
		} else if(esisteCampo(campoBonifico)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo(getCodiceCampoDia(riga+1)), "");
		}
	}

	/**
	 * Controlla i campi del flag annullamento
	 * 
	 * @param riga
	 */
	private boolean liquidaAnnullamento(int riga) {

		String codiceCampo = getCodiceCampo(riga);
		// Row 9 holds the protocol. Only the exact trimmed value 1 in row 8 counts as a
		// cancellation.
		boolean isAnnullamento = S(codiceCampo).trim().equals("1");
		String protocollo = getCodiceCampo(riga + 1);
		boolean esisteProtocollo = !S(protocollo).trim().equals("");

		if (isAnnullamento) {
			if (esisteProtocollo && !Util.controlloProtocolloTelematico(S(protocollo), "000001", "")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "3507", restituisciCodiceCampo(protocollo), "");
			}
			String dataProtocollo = getDataDaProtocollo(S(protocollo));
			String dataInizioIstanza = "18112013";
			String dataOdierna = Util.getDataCorrente();

			// The protocol date is checked only in assistance mode and only when its prefix
			// parsed. A date before dataInizioIstanza or after today reports 3507.
			if (d.getInf().ASSISTENZA && esisteProtocollo && dataProtocollo != null) {
				if (Util.isData1MinoreData2(dataProtocollo, dataInizioIstanza) || Util.isData1MinoreData2(dataOdierna, dataProtocollo)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "3507", restituisciCodiceCampo(protocollo), "");
				}
			}

			if (!esisteProtocollo) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "3500", restituisciCodiceCampo(protocollo), "");
			}

			// A cancellation that has a protocol must leave rows 19 to 30 and the attachment box
			// at row 32 empty. Each filled row reports 3504, and a filled attachment box reports
			// 3506.
			if (esisteProtocollo) {
				int da = 19;
				int fine = 30;
				int casellaAllegato = 32;

				for (int i = da; i <= fine; i++) {
					String frontespizioField = getCodiceCampo(i);

					if (esisteCampo(frontespizioField)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "3504", restituisciCodiceCampo(frontespizioField), "");
					}
				}

				String campoAllegato = getCodiceCampo(casellaAllegato);
				if (esisteCampo(campoAllegato)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "3506", restituisciCodiceCampo(campoAllegato), "");
				}
			}
		} else {
			if (esisteProtocollo) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "3501", restituisciCodiceCampo(protocollo), "");
			}
		}

		// liquidaComponente uses this result to skip the ordinary field checks.
		return isAnnullamento;
	}

	/**
	 * Turns the protocol prefix "yyMMdd" into "ddMMyyyy" in the 2000s, e.g. "131120..." gives
	 * "20112013"; returns null if the year is not numeric or the protocol is shorter than 6
	 * characters.
	 */
	private String getDataDaProtocollo(String protocollo) {
		if (protocollo.length() < 6) {
			return null;
		}
		String substr = protocollo.substring(0, 6);

		String aa = substr.substring(0, 2);
		String mm = substr.substring(2, 4);
		String gg = substr.substring(4);
		int anno;
		try {
			anno = Integer.parseInt(aa);
			anno += 2000;
			aa = String.valueOf(anno);
		} catch (Exception e) {
			return null;
		}

		return gg + mm + aa;
	}

	private boolean esisteCampo(String campo) {

		// Codes starting with B are read from the record. A blank value, or one that Util.formNum
		// widens to the all-zero string, counts as absent. Other codes are looked up in doc.dich.
		if (campo.charAt(0) == 'B') {
			String val = S(campo);

			// controllo che il campo sia popolato o significativo
			String zeroCompare = "00000000000000000";
			boolean vuoto = (val == null || val.trim().length() == 0 || Util.formNum(zeroCompare.length(), val).trim().equals(zeroCompare));
			if (vuoto) {
				return false;
			} else {
				return true;
			}
		} else {
			return doc.dich.esisteCampo(campo);
		}
	}

	/**
	 * Builds the XX-prefixed code that only labels diagnostics; getCodiceCampo builds the code
	 * used to read the record for the same row.
	 */
	private String getCodiceCampoDia(int riga) {
		return "XXB" + Util.formNum(2, riga);
	}

	private String getCodiceCampo(int riga) {
		return "B" + Util.formNum(2, riga);
	}

	/**
	 * The year is read from the system clock on each call, so the upper limits of the year checks
	 * move with the current date.
	 */
	public static int getAnnoCorrente() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String anno = sdf.format(new Date(System.currentTimeMillis()));

		return Integer.parseInt(anno);
	}
}
