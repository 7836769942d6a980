/*
 * Checks and settles a credit section of the RU form that sits at rows offset from primaRiga.
 * liquidaComponente runs four steps in order: the received-credit check, the "used for" column
 * checks, the transferred check (skipped for UPF) and the recomputation of the residual. Amounts
 * come from other rows of the same quadro and from row 522. A mismatch is reported through DIA
 * with either a blocking or a confirm severity. The cross-section totals compare against rows
 * taken from the parent's primaRigaRicevutiRU and rigaTotaleCreditiCompensazione.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUAltreImposte extends SezioneRUConCodiceCredito {

	/**
	 * Row whose columns 2 to 6 hold the credit used against each tax; set to primaRiga + 3.
	 */
	private int rigaAiFini;
	
	/**
	 * Row whose column 1 receives the recomputed residual.
	 */
	private int rigaResiduiDaRiportare;

	/**
	 * Row offsets of the received (+1) and transferred (+5) amounts; with primaRiga 400 they are
	 * 401 and 405, matching the fixed row numbers used in the sums below.
	 */
	private int rigaRicevuti;
	private int rigaTrasferiti;

	public SezioneRUAltreImposte(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, Trace d,
			ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod, String codiceCredito) {
		super(codiciRic, codiciSezioniPresenti, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod, codiceCredito);
		rigaAiFini = primaRiga + 3;
		rigaResiduiDaRiportare = primaRiga + 6;
		rigaRicevuti=primaRiga + 1;
		rigaTrasferiti=primaRiga + 5;
	}

	@Override
	protected void liquidaComponente() {
		// The previous-return check reads the first row of the section, so it runs before the
		// received amount is settled.
		controllaResiduiPrecedenteDich();
		
		String col1 = getCodice(rigaRicevuti, 1);
		// Column 1 of the received row is both the amount to settle and the field that gets the
		// focus for error 1018.
		liquidaCIRicevuto(L(col1), col1, "1018");
		controllaCreditiUtilizzatiAiFini();
		
		// UPF models have no transferred check, so the transferred row is only validated for the
		// other models.
		if (!isModelloUPF())
			liquidaCITrasferito();
			
		// Runs last because it recomputes the residual from every row checked above and writes it
		// into the document.
		liquidaResiduiDaRiportare();
	}

	private void controllaResiduiPrecedenteDich()
	{
		long importo_ricevuto=0;
		String codice = getCodice(primaRiga, 1);
		// The sum of received credits covers a different list of credit codes for each model
		// family; any other model counts only this section's own code.
		if (isModelloUPF() || isModelloUSP())
			importo_ricevuto = liquidaRUCreditiRicevuti(CODICE_CREDITO) +
							liquidaRUCreditiRicevuti("06") +
							liquidaRUCreditiRicevuti("07") +
							liquidaRUCreditiRicevuti("10") +
							liquidaRUCreditiRicevuti("11") +
							liquidaRUCreditiRicevuti("12") +
							liquidaRUCreditiRicevuti("13") +
							liquidaRUCreditiRicevuti("36") +
							liquidaRUCreditiRicevuti("76") +
							liquidaRUCreditiRicevuti("80");
		else if(isModelloENC())
		{
			importo_ricevuto = liquidaRUCreditiRicevuti(CODICE_CREDITO) +
					liquidaRUCreditiRicevuti("05") +
					liquidaRUCreditiRicevuti("06") +
					liquidaRUCreditiRicevuti("VS") +
					liquidaRUCreditiRicevuti("20") +
					liquidaRUCreditiRicevuti("41") +
					liquidaRUCreditiRicevuti("42") +
					liquidaRUCreditiRicevuti("43") +
					liquidaRUCreditiRicevuti("44") +
					liquidaRUCreditiRicevuti("45") +
					liquidaRUCreditiRicevuti("54") +
					liquidaRUCreditiRicevuti("57") +
					liquidaRUCreditiRicevuti("58") +
					liquidaRUCreditiRicevuti("59") +
					liquidaRUCreditiRicevuti("60") +
					liquidaRUCreditiRicevuti("69") +
					liquidaRUCreditiRicevuti("70") +
					liquidaRUCreditiRicevuti("71") +
					liquidaRUCreditiRicevuti("72") +
					liquidaRUCreditiRicevuti("73") +
					liquidaRUCreditiRicevuti("76") +
					liquidaRUCreditiRicevuti("80");
		}
		else
			importo_ricevuto = liquidaRUCreditiRicevuti(CODICE_CREDITO);
		// The first-row amount must cover at least what was received; for example 500 against 700
		// received raises blocking error 4793.
		if (L(codice)<importo_ricevuto)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4793", codice, S(codice),importo_ricevuto);
	}
	

	private void controllaCreditiUtilizzatiAiFini()
	{
		// Whether VAT exists decides both the severity and, for column 3, whether row 522 column 2
		// joins the ceiling.
		boolean esisteIva=esisteIVA();
		int col_campi[] = { 401, 402, 403 };
		// Ceiling from column 1 of rows 401 to 403 in module 1; it is re-read before each column
		// because some columns add a row 522 value.
		long totale = somma(col_campi, 1, quadro, "00000001");
		String col = getCodice(rigaAiFini, 2);
		int tipoErrore = d.getInf().CONFERMA;
		if (esisteIva)
			tipoErrore = d.getInf().BLOCCANTE_NO_BP;
		// Column 2 above the ceiling is blocking when VAT exists, otherwise it only asks for
		// confirmation.
		if (L(col) > totale)
			DIA(tipoErrore, "4822", col, S(col), totale);
		
		if (esisteIva)
		{
			tipoErrore = d.getInf().BLOCCANTE_NO_BP;
			// With VAT, column 3 may also absorb row 522 column 2; e.g. 1000 from rows 401 to 403
			// plus 200 gives a ceiling of 1200.
			totale = somma(col_campi, 1, quadro, "00000001")+getValore(522, 2);
		}
		else
		{
			tipoErrore = d.getInf().CONFERMA;
			totale = somma(col_campi, 1, quadro, "00000001");
		}	
		col = getCodice(rigaAiFini, 3);
		if (L(col) > totale)
			DIA(tipoErrore, "4822", col, S(col), totale);
	
		// Columns 4, 5 and 6 use the shared "must not exceed" check, with row 522 columns 1 and 3
		// added to the ceilings of columns 5 and 6.
		totale = somma(col_campi, 1, quadro, "00000001");
		col = getCodice(rigaAiFini, 4);
		valoreDeveEssereInferioreRispettoAlControllo(L(col), totale, col);

		totale = somma(col_campi, 1, quadro, "00000001") + getValore(522, 1);
		col = getCodice(rigaAiFini, 5);
		valoreDeveEssereInferioreRispettoAlControllo(L(col), totale, col);

		totale = somma(col_campi, 1, quadro, "00000001") + getValore(522, 3);
		col = getCodice(rigaAiFini, 6);
		valoreDeveEssereInferioreRispettoAlControllo(L(col), totale, col);

		// Field codes are built as "RU" + the row formatted by formNum(3, …) + the column as
		// "003", "005" or "006" + module "00000001", and are then checked against the matching
		// totals for VAT, income and substitute tax.
		controllaTotaleCreditiCompensazioneIVA("RU"+Util.formNum(3,rigaAiFini)+"003"+"00000001");
		controllaTotaleCreditiCompensazioneRedditi("RU"+Util.formNum(3,rigaAiFini)+"005"+"00000001");
		controllaTotaleCreditiCompensazioneSostitutiva("RU"+Util.formNum(3,rigaAiFini)+"006"+"00000001");
		
	}
	private void liquidaCITrasferito()
	{
		String col1 = getCodice(rigaTrasferiti, 1);
		long valore_campo = L(col1);
		int col_campi[] = { 401, 402, 403, 405 };
		// Upper bound for the transfer: column 1 of rows 401, 402, 403 and 405, less columns 1, 2,
		// 3, 6 and 7 of row 404.
		long controllo = somma(col_campi, 1, quadro, "00000001")
				- getValore(404, 1) - getValore(404, 2) - getValore(404, 3)
				- getValore(404, 6) - getValore(404, 7);
		valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo,
				col1);

		// The transferred amount must also equal the total that liquidaRUCreditiTrasferiti returns
		// for this credit code.
		long importo_trasferito = liquidaRUCreditiTrasferiti(CODICE_CREDITO);
		valoreUgualeRispettoAlControllo(valore_campo, importo_trasferito,
				col1, codiceErroreTrasferiti);
	}
	
	private void liquidaResiduiDaRiportare()
	{
		String col = getCodice(rigaResiduiDaRiportare, 1);
		long trasferiti = getValore(406, 1);
		// Residual = rows 401+402+403+405 less all seven row-404 columns less row 406, floored at
		// zero; e.g. 1000 − 300 − 800 = −100 gives 0.
		long calcolato = Math.max(0,somma(new int[] { 401, 402, 403, 405 }, 1, quadro, "00000001")
				- getValore(404, 1) - getValore(404, 2) - getValore(404, 3)
				- getValore(404, 4) - getValore(404, 5) - getValore(404, 6)
				- getValore(404, 7) - trasferiti);
		// The computed value is written into the field first and then compared with it under
		// blocking severity.
		inserisciCampo(col, calcolato);
		controllaUguaglianza(col, calcolato, d.getInf().BLOCCANTE_NO_BP);		
	}
	
	private void controllaTotaleCreditiCompensazioneIVA(String codice)
	{
		String codicePrimaRigaRicevuti = getCodice(primaRigaRicevutiRU, 1);
		String codiceTotaleCompensazione = getCodice(rigaTotaleCreditiCompensazione, 2);
		// Applies only when the first received row is zero and the run is not in assistance mode.
		if (L(codicePrimaRigaRicevuti)==0 && !d.getInf().ASSISTENZA)
		{
			boolean esisteIva=false;
			// VAT counts as existing only when field B11 equals 1, which is read here rather than
			// taken from esisteIVA.
			if (I("B11")==1)
				esisteIva=true;
			if (esisteIva && L(codice)>L(codiceTotaleCompensazione))
				DIA(d.getInf().BLOCCANTE_NO_BP,"4813", codice, S(codice),L(codiceTotaleCompensazione));
		}
	}
	
	private void controllaTotaleCreditiCompensazioneRedditi(String codice)
	{
		String codicePrimaRigaRicevuti = getCodice(primaRigaRicevutiRU, 1);
		String codiceTotaleCompensazione = getCodice(rigaTotaleCreditiCompensazione, 1);
		// Same guard as the VAT variant, but compares with column 1 of the compensation totals row
		// and raises 4812; the substitute-tax variant below uses column 3 and raises 4814.
		if (L(codicePrimaRigaRicevuti)==0 && !d.getInf().ASSISTENZA && L(codice)>L(codiceTotaleCompensazione))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4812", codice, S(codice),L(codiceTotaleCompensazione));
	}
	
	private void controllaTotaleCreditiCompensazioneSostitutiva(String codice)
	{
		String codicePrimaRigaRicevuti = getCodice(primaRigaRicevutiRU, 1);
		String codiceTotaleCompensazione = getCodice(rigaTotaleCreditiCompensazione, 3);
		if (L(codicePrimaRigaRicevuti)==0 && !d.getInf().ASSISTENZA && L(codice)>L(codiceTotaleCompensazione))
			DIA(d.getInf().BLOCCANTE_NO_BP,"4814", codice, S(codice),L(codiceTotaleCompensazione));
	}
	
}
