/*
 * Checks an F77 payment file made of a header record A, a trailer record Z and, for each payment,
 * one M record with its N and V records, and builds an ordered list of StrErroreF24 messages.
 * validate() runs in phases and stops at several points once errors have piled up: it checks the
 * format of every record, then the content of A and Z, then each M, then the N records through an
 * external checker chosen by supply code, then each V and the payment balance. commit() merges
 * each step's messages into the result and keeps maxRc, errorsNumber and hasSystemError up to
 * date. Instance fields carry state from one payment to the next, and the static annulla flag lets
 * another caller abort the run. setEsitoFinale() and getRiepilogo() turn the collected messages
 * into an outcome header and a text summary.
 */
package zallavo.BQJCB102.f77;

import zallavo.BQJCB102.config.ListaBancheConv;
import zallavo.BQJCB102.config.ListaCoobbligato;
import zallavo.BQJCB102.config.ListaProvincie;
import zallavo.BQJCB102.config.ListaTributiAccise;
import zallavo.BQJCB102.config.ListaTributiEntiLocali;
import zallavo.BQJCB102.config.ListaTributiErario;
import zallavo.BQJCB102.config.ListaTributiIvaUe;
import zallavo.BQJCB102.config.ListaTributiRegioni;
import zallavo.BQJCB102.main.CtrlFile;
import zallavo.BQJCB102.strutture.RecordV;
import zallavo.BQJCB102.strutture.RigaAccise;
import zallavo.BQJCB102.strutture.RigaAltri;
import zallavo.BQJCB102.strutture.RigaEnti;
import zallavo.BQJCB102.strutture.RigaErario;
import zallavo.BQJCB102.strutture.RigaF24;
import zallavo.BQJCB102.strutture.RigaInail;
import zallavo.BQJCB102.strutture.RigaInps;
import zallavo.BQJCB102.strutture.RigaIva;
import zallavo.BQJCB102.strutture.RigaPredeterminato;
import zallavo.BQJCB102.strutture.RigaRegioni;
import zallavo.BQJCB102.strutture.RigaSemplificato;
import zallavo.BQJCB102.strutture.SezF24;
import zallavo.BQJCB102.strutture.SezioneAccise;
import zallavo.BQJCB102.strutture.SezioneAltri;
import zallavo.BQJCB102.strutture.SezioneEnti;
import zallavo.BQJCB102.strutture.SezioneErario;
import zallavo.BQJCB102.strutture.SezioneIVA;
import zallavo.BQJCB102.strutture.SezioneInail;
import zallavo.BQJCB102.strutture.SezioneInps;
import zallavo.BQJCB102.strutture.SezionePredeterminata;
import zallavo.BQJCB102.strutture.SezioneRegioni;
import zallavo.BQJCB102.strutture.SezioneSemplificata;
import zallavo.BQJCB102.strutture.StrCodice;
import zallavo.BQJCB102.strutture.StrErroreF24;
import zallavo.BQJCB102.strutture.StrTributoAccise;
import zallavo.BQJCB102.strutture.StrTributoEntiLoc;
import zallavo.BQJCB102.strutture.StrTributoErario;
import zallavo.BQJCB102.strutture.StrTributoIvaUe;
import zallavo.BQJCB102.strutture.StrTributoRegioni;
import zallavo.BQJCB102.utility.CtrlFieldException;
import zallavo.BQJCB102.utility.F24Controllo;
import zallavo.BQJCB102.utility.ValoreAmmesso;

import it.zallavo.entrate.dic.modF772025.ErroreRecNBean;
import it.zallavo.entrate.dic.modF772025.GestioneRecF24;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.Origine;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.utility.CTRL_CIN;
import talvalix.BQJAA000.utility.Stringhe;

public class F77Controllo
{
	/**
	 * Cancellation flag shared by every instance, because it is static. validate() tests it
	 * between steps and throws CtrlSysException when it is true. Both the constructor and
	 * validate() set it back to false, so a cancellation requested before validate() starts is
	 * discarded.
	 */
	public static Boolean annulla = new Boolean(false);
	/**
	 * IBAN of the first intermediary payment that reaches the bank-account checks with a non-zero
	 * balance. For own-account intermediary origins, the IBAN of every later payment is compared
	 * with it.
	 */
	private String firstIban = "";
	/**
	 * Base offset added to the progress value in refreshPercentuale(). This class only ever
	 * assigns zero to it, so the bar is driven from zero by the validation steps.
	 */
	private int oldPerc = 0;
	/**
	 * Contributor tax code of the first payment in a non-intermediary flow. contentValidateM()
	 * requires every later payment to carry the same code.
	 */
	private String firstCfContrOnRecM = "";
	/**
	 * Contributor tax code of the payment being checked, written by contentValidateM(). The V loop
	 * in validate() reads it, so contentValidateM() must run for a payment before that payment's V
	 * records are checked.
	 */
	private String cfContrOnRecM = "";
	private FileF77 fileF77 = null;

	/**
	 * Return-code levels in increasing order of severity. maxRc keeps the highest level reached,
	 * and the final outcome depends on whether it stays below rcError.
	 */
	public static final int rcOK = 0;
	public static final int rcWarning = 4;
	public static final int rcError = 8;
	public static final int rcSystemError = 16;
	/**
	 * Counts only the 'E' messages passed through commit(), not warnings or system errors.
	 * validate() uses it to stop between phases, and commit() uses it to cap output once it passes
	 * 50.
	 */
	private int errorsNumber = 0;
	/**
	 * Set by commit() when an 'S' message arrives or when the error cap is exceeded. validate()
	 * returns at once when it sees this flag.
	 */
	private boolean hasSystemError = false;
	/**
	 * Highest return code among the committed messages. It is reset at the start of each
	 * validate() and decides whether the file is marked as controlled at the end.
	 */
	private int maxRc = 0;

	/**
	 * Requires a file to work on, otherwise throws CtrlSysException. It also clears any pending
	 * cancellation.
	 */
	public F77Controllo(FileF77 fileF77) throws CtrlSysException
	{
		if (fileF77 == null)
		{
			throw new CtrlSysException("Errore di attivazione F77Controllo(), indicare il file su cui operare.");
		}
		annulla = new Boolean(false);
		this.fileF77 = fileF77;
	}

	/**
	 * The flag is static, so setting it to true cancels whichever validation is running, at its
	 * next check.
	 */
	public static void setAnnulla(Boolean newAnnulla)
	{
		annulla = newAnnulla;
	}

	/**
	 * Returns the highest return code reached by the last validate() run, from rcOK up to
	 * rcSystemError.
	 */
	public int getMaxRc()
	{
		return maxRc;
	}

	/**
	 * Runs the whole validation and returns messages in output order. Per-payment messages are
	 * tagged with the payment position (1-based) and the position of the record within its type.
	 * The method returns early with the messages so far when a system error occurs, when A/Z
	 * content or the record formats produce any 'E', or when the M payment date cannot be parsed.
	 * It throws CtrlSysException on cancellation or when the external N checker fails.
	 */
	public Vector<StrErroreF24> validate() throws CtrlSysException
	{
		if (fileF77 == null)
		{
			throw new CtrlSysException("Oggetto FileF77 non inizializzato.");
		}

		// Record A is stamped with the checker version and date, and marked as not controlled,
		// before any check runs. FLAG_CONTROLLATO goes back to "1" only at the very end, and only
		// when maxRc stays below rcError. Every early return therefore leaves the file marked as
		// not controlled.
		fileF77.getRecA().setFieldContent("FLAG_CONTROLLATO", "0");
		fileF77.getRecA().setFieldContent("VER_MOD_CONTROLLI", CtrlFile.getApplVers());
		fileF77.getRecA().setFieldContent("DT_MOD_CONTROLLI", CtrlFile.getApplData());
		fileF77.getRecA().setFieldContent("HASH_CODE_CONTR", "");

		Vector<StrErroreF24> errors = new Vector<StrErroreF24>();

		// Resets all run state so that a reused instance does not carry errors, the first IBAN or
		// the first contributor code over from a previous run.
		annulla = new Boolean(false);
		firstIban = "";
		oldPerc = 0;
		firstCfContrOnRecM = "";
		cfContrOnRecM = "";
		errorsNumber = 0;
		hasSystemError = false;
		maxRc = 0;

		////////////////////////////////////////////
		// conteggio record utili per barra di progresso
		int nPagam = fileF77.getNumeroPagamentiF77();
		// Total number of N and V records, used only to size the progress bar.
		int nModelli = 0;
		for (int np = 1; np <= nPagam; np++)
		{
			if (annulla)
			{
				throw new CtrlSysException("Operazione annullata dall'utente.");
			}

			nModelli += fileF77.getPagamentoF77(np).getRecsN().size();
			nModelli += fileF77.getPagamentoF77(np).getRecsV().size();
		}
		
		// Estimated number of progress steps. For example, 2 payments each with 3 N and 2 V
		// records give nModelli = 10 and totSteps = 2 + 4 + 20 + 2 = 28.
		int totSteps = 0;
		totSteps += 2;// record A + Z
		totSteps += (nPagam * 2);// record M, per ciascun pagamento
		totSteps += (nModelli * 2);// record N/V, per ciascun Modello F24
		totSteps += 2;// operazioni di salvataggio file (aggiornamento e cancellazione)

		// Step counter. It is passed post-incremented to refreshPercentuale(), so the first report
		// is 0.
		int progStep = 0;
		Vector<StrErroreF24> errorsList = null;

		// record A
		///////////////////////////////////////
		// formati del record
		errorsList = recordFormatCheck(fileF77.getRecA());
		// Format errors on A are committed first. A system error at this point (only possible by
		// exceeding the error cap) ends the run.
		commit(errorsList, errors);
		if (hasSystemError)
		{
			return errors;
		}
		
		// verifica annulla
		if (annulla)
		{
			throw new CtrlSysException("Operazione annullata dall'utente.");
		}
		
		// aggiornamento della barra di progresso
		refreshPercentuale(totSteps, progStep++);
		
		// contenuto del record
		errorsList = contentValidateRecA();
		// contentValidateRecA() throws CtrlSysException when the supplier tax code or supplier
		// type is missing, which aborts the whole validation.
		commit(errorsList, errors);
		
		// verifica annulla
		if (annulla)
		{
			throw new CtrlSysException("Operazione annullata dall'utente.");
		}
		
		// aggiornamento della barra di progresso
		refreshPercentuale(totSteps, progStep++);

		////////////////////////////////////////////

		// verifica del conteggio record nel Record Z
		///////////////////////////////////////////////
		// acquisisco i dati necessari
		int numRecM = 0;
		// Actual counts of M, N and V records, with one M per payment. contentValidateRecZ()
		// compares them with the totals declared in record Z.
		int numRecN = 0;
		int numRecV = 0;
		
		for (PagamentoF77 pagamentoF77 : fileF77.getPagamentiF77())
		{
			numRecM++;
			numRecN += pagamentoF77.getRecsN().size();
			numRecV += pagamentoF77.getRecsV().size();
		}

		// formato del record Z
		// nota : I dati contenuti nel record Z sono i dati obbligatori del fine supporto,
		//        identificato come record Z0. Questa modalità fa si che il nome del record
		//        rientri nella struttura standard, con il tipo a 1 carattere e numerico
		///////////////////////////////////////
		errorsList = recordFormatCheck(fileF77.getRecZ());
		// Record Z goes through the same generic format check as every other record.
		commit(errorsList, errors);
		
		// verifica annulla
		if (annulla)
		{
			throw new CtrlSysException("Operazione annullata dall'utente.");
		}
		
		// aggiornamento della barra di progresso
		refreshPercentuale(totSteps, progStep++);
		// The system-error check comes after the progress update. In the A phase it comes before.
		if (hasSystemError)
		{
			return errors;
		}

		// contenuto del record Z
		///////////////////////////////////////
		errorsList = contentValidateRecZ(numRecM, numRecN, numRecV);
		
		// verifica annulla
		if (annulla)
		{
			throw new CtrlSysException("Operazione annullata dall'utente.");
		}
		
		// aggiornamento della barra di progresso
		refreshPercentuale(totSteps, progStep++);
		
		// The Z count mismatches are committed only after the progress step.
		commit(errorsList, errors);
		
		// Any 'E' in A or Z stops the run here, so the payment checks can rely on a consistent
		// header and trailer. Warnings do not stop it.
		if (errorsNumber > 0)
		{
			return errors;
		}
		
		// record di tipo M/N/V
		////////////////////////////////////
		int progRecM = 0;

		// First pass over the payments: format checks only, for M, then its N records, then its V
		// records.
		for (PagamentoF77 pagamentoF77 : fileF77.getPagamentiF77())
		{
			progRecM++;
			// formato del record M
			///////////////////////////////////////////
			errorsList = recordFormatCheck(pagamentoF77.getRecM());
			// Format errors carry the payment position so they can be tied back to a payment in
			// the output.
			for (StrErroreF24 error : errorsList)
			{
				error.setProgPagam(progRecM);
			}
			commit(errorsList, errors);
			if (hasSystemError)
			{
				return errors;
			}
			
			// verifica annulla
			if (annulla)
			{
				throw new CtrlSysException("Operazione annullata dall'utente.");
			}
			
			// aggiornamento della barra di progresso
			refreshPercentuale(totSteps, progStep++);
			
			// Consistency between operation type and N records. Type "A" with N records present
			// gives warning 5. Type "S" or blank with no N records gives error 1. Any other value
			// is not checked here.
			String tipoOperazione = pagamentoF77.getRecM().getFieldContent("TIPO_OPERAZIONE");
			if (tipoOperazione.equals("A") && pagamentoF77.getRecsN().size() > 0)
			{
				StrErroreF24 error = new StrErroreF24('W',
				 					5,
				 					pagamentoF77.getRecM().getType().name(),
				 					"TIPO_OPERAZIONE",
				 					"A");
				error.setProgPagam(progRecM);
				error.addSuggerimenti("Rilevata la presenza di Record di tipo N non necessari.");
	
				errorsList = new Vector<StrErroreF24>();
				errorsList.add(error);
	
				commit(errorsList, errors);
			}

			// Reported on field TIPO_OPERAZIONE with the literal "A" as its value, whatever the
			// actual operation type is.
			if ((tipoOperazione.equals("S") || tipoOperazione.equals(" ")) && pagamentoF77.getRecsN().size() == 0)
			{
				StrErroreF24 error = new StrErroreF24('E',
												1,
												pagamentoF77.getRecM().getType().name(),
												"TIPO_OPERAZIONE",
												"A");
				error.setProgPagam(progRecM);
				error.addSuggerimenti("Record di tipo N assenti.");

				errorsList = new Vector<StrErroreF24>();
				errorsList.add(error);

				commit(errorsList, errors);
			}

			// formato dei record N e V
			//////////////////////////////////////////////

			int progRecN = 0;
			// N records are numbered from 1 within their payment. That number becomes the model
			// position in the messages.
			for (Record recordN : pagamentoF77.getRecsN())
			{
				progRecN++;
				errorsList = recordFormatCheck(recordN);
				for (StrErroreF24 error : errorsList)
				{
					error.setProgPagam(progRecM);
					error.setProgModello(progRecN);
				}
				commit(errorsList, errors);
				if (hasSystemError)
				{
					return errors;
				}
				
				// verifica annulla
				if (annulla)
				{
					throw new CtrlSysException("Operazione annullata dall'utente.");
				}
				
				// aggiornamento della barra di progresso
				refreshPercentuale(totSteps, progStep++);
			}

			int progRecV = 0;
			for (Record recordV : pagamentoF77.getRecsV())
			{
				progRecV++;
				errorsList = recordFormatCheck(recordV);
				for (StrErroreF24 error : errorsList)
				{
					error.setProgPagam(progRecM);
					// V records are numbered separately from N records, so an N and a V message
					// can both show model 1 of the same payment.
					error.setProgModello(progRecV);
				}
				commit(errorsList, errors);
				if (hasSystemError)
				{
					return errors;
				}
				
				// verifica annulla
				if (annulla)
				{
					throw new CtrlSysException("Operazione annullata dall'utente.");
				}
				
				// aggiornamento della barra di progresso
				refreshPercentuale(totSteps, progStep++);
			}
		}
		
		// Any format 'E' in any M, N or V record stops the run before content checks, so those
		// checks can parse fields without guarding against malformed text.
		if (errorsNumber > 0)
		{
			return errors;
		}

		// contenuto dei record M/V
		//////////////////////////////////////////////

		progRecM = 0;

		for (PagamentoF77 pagamentoF77 : fileF77.getPagamentiF77())
		{
			progRecM++;
			// The payment banner lines are appended straight to the result, not through commit(),
			// so they do not count toward errorsNumber or maxRc.
			addPaymentInfo(progRecM, errors);

			// Sum of the SALDO fields of this payment's V records. It is accumulated only while
			// the payment has produced no new 'E', and then compared with the M total in
			// controlliDiQuadratura().
			long saldoCalcolato = 0L;
			// Computed once per payment and passed to every row check of its V records.
			boolean withCreditiPA = isPagamentoConCreditiPA(pagamentoF77);

			// controllo contenuto del record M
			////////////////////////////////////
			int oldErrorsNumber = errorsNumber;

			errorsList = contentValidateM(progRecM, pagamentoF77);
			for (StrErroreF24 error : errorsList)
			{
				error.setProgModello(progRecM);
			}
			commit(errorsList, errors);
			if (hasSystemError)
			{
				return errors;
			}
			
			// verifica annulla
			if (annulla)
			{
				throw new CtrlSysException("Operazione annullata dall'utente.");
			}
			
			// aggiornamento della barra di progresso
			refreshPercentuale(totSteps, progStep++);

			// Controllo correttezza dati dei modelli
			///////////////////////////////////////////////
			ArrayList<String> recsN = new ArrayList<String>();
			// The external checker receives the M record text first and then each N record text,
			// in file order.
			recsN.add(pagamentoF77.getRecM().getContent());
			for (Record recordN : pagamentoF77.getRecsN())
			{
				recsN.add(recordN.getContent());
			}

			errorsList = new Vector<StrErroreF24>();
			// The supply code chooses between two checker packages with the same interface. An
			// IllegalStateException from either is rethrown as CtrlSysException, which ends
			// validate(). The result of each is converted the same way.
			if (fileF77.getCodForn() == FileF77.Fornitura.F7725)
			{	
				GestioneRecF24 grf = new GestioneRecF24();

				List<ErroreRecNBean> errori;
				try
				{
					errori = grf.controlla(recsN);
				}
				catch (IllegalStateException e)
				{
					throw new CtrlSysException(e.getMessage());
				}
				
				for (ErroreRecNBean errore : errori)
				{
					// Return code 4 from the checker becomes a warning and any other value an
					// error, always with message code 999. A non-numeric module number falls back
					// to model position 0.
					StrErroreF24 error = new StrErroreF24((errore.getRc() == 4? 'W' : 'E'), 999);
					error.setProgPagam(progRecM);
					error.setRecordType("N");
					error.setProgModello(Stringhe.isNumeric(errore.getModulo())? Integer.parseInt(errore.getModulo()) : 0);
					error.setFieldName(errore.getCodiceCampo());
					error.addSuggerimenti(grf.decodificaErrore(errore.getCodiceErrore()));
					errorsList.add(error);
				}
				
			}
			else if (fileF77.getCodForn() == FileF77.Fornitura.F7726)
			{	
				it.zallavo.entrate.dic.modF772026.GestioneRecF24 grf = new it.zallavo.entrate.dic.modF772026.GestioneRecF24();

				List<it.zallavo.entrate.dic.modF772026.ErroreRecNBean> errori;
				try
				{
					errori = grf.controlla(recsN);
				}
				catch (IllegalStateException e)
				{
					throw new CtrlSysException(e.getMessage());
				}
				
				for (it.zallavo.entrate.dic.modF772026.ErroreRecNBean errore : errori)
				{
					StrErroreF24 error = new StrErroreF24((errore.getRc() == 4? 'W' : 'E'), 999);
					error.setProgPagam(progRecM);
					error.setRecordType("N");
					error.setProgModello(Stringhe.isNumeric(errore.getModulo())? Integer.parseInt(errore.getModulo()) : 0);
					error.setFieldName(errore.getCodiceCampo());
					error.addSuggerimenti(grf.decodificaErrore(errore.getCodiceErrore()));
					errorsList.add(error);
				}
				
			}
			else
			{
				// An unsupported supply code yields one 'E' on record A, field COD_FORN, for every
				// payment, because this branch runs inside the payment loop.
				StrErroreF24 error = new StrErroreF24('E', 999);
				error.setProgPagam(0);
				error.setRecordType("A");
				error.setProgModello(0);
				error.setFieldName("COD_FORN");
				error.addSuggerimenti("Codice Fornitura non gestito!");
				errorsList.add(error);
			}
			commit(errorsList, errors);
			if (hasSystemError)
			{
				return errors;
			}
			
			// verifica annulla
			if (annulla)
			{
				throw new CtrlSysException("Operazione annullata dall'utente.");
			}
			
			// aggiornamento della barra di progresso
			refreshPercentuale(totSteps, progStep++);

			// controllo contenuto dei record V
			//////////////////////////////////

			Hashtable<String,Long> elencoCrediti = new Hashtable<String,Long>();

			// memorizza il primo tipo di record V del pagamento, per verificare che siano tutti uguali
			int progRecV = 0;
			// Holds "V" followed by the TIPO_MOD of the first V record of the payment, such as
			// "VA". Every later V record of the same payment must have the same type.
			String firstTypeRecordV = "";

			// data di versamento per controllo di correttezza rispetto al modello V
			String sDtVersamentoRecM = getRequiredField(pagamentoF77.getRecM(), "DT_VERSAMENTO", errors);
			
			// The M payment date uses dd-MM-yyyy with strict parsing. If it is missing
			// (getRequiredField returns "") or invalid, one error is committed and the whole
			// result is returned, skipping the remaining payments.
			SimpleDateFormat frmDT10 = new SimpleDateFormat("dd-MM-yyyy");
			frmDT10.setLenient(false);
			Date dtVersamentoRecM = null;
			try
			{
				dtVersamentoRecM = frmDT10.parse(sDtVersamentoRecM);
			}
			catch (ParseException e)
			{
				String note = "indicare la data di versamento nel formato GG-MM-AAAA";
				errorsList = new Vector<StrErroreF24>();
				errorsList.add(new StrErroreF24('E',
						2,
						"MC",
						"DT_VERSAMENTO",
						sDtVersamentoRecM));
				
				addAnnotationToLastError(errorsList, note);
				commit(errorsList, errors);
				return errors;
			}
			
			// codice Identificativo per controllo di correttezza rispetto al modello V
			String codiceIdentificativo = pagamentoF77.getRecM().getFieldContent("COD_IDENTIFICATIVO");
			
			// Each V record is checked in order, sharing elencoCrediti. This table accumulates
			// compensated credits and per-tax totals across all V records of the payment, and
			// controlliDiQuadratura() reads it at the end.
			for (Record recordV : pagamentoF77.getRecsV())
			{
				numRecV++;
				progRecV++;
				errorsList = new Vector<StrErroreF24>();
				
				try
				{
					// For example, TIPO_MOD "A" gives "VA". Its second character later selects the
					// section layout in contentValidateV().
					String currentRecVType = "V".concat(recordV.getFieldContent("TIPO_MOD"));
					
					if (firstTypeRecordV.isEmpty())
					{
						firstTypeRecordV = currentRecVType;
					}
					
					// controllo conformità tipo modello V con primo V del pagamento
					if (!currentRecVType.equals(firstTypeRecordV))
					{
						String note = "indicare lo stesso valore per tutte le pagine di Modell F24 presenti nello stesso pagamento, valore atteso" +
								" '".concat(firstTypeRecordV.substring(1, 2)).concat("'.");
						

						// Each of these consistency checks throws CtrlFieldException, which is
						// caught below. So at most one of them is reported per V record, and
						// contentValidateV() is skipped for that record.
						throw new CtrlFieldException('E',
								5,
								firstTypeRecordV,
								"TIPO_MOD",
								currentRecVType.substring(1, 2),
								note
								);
					}

					// controllo CF contribuente presente sul V
					String cfContrOnRecV = getRequiredField(recordV, "CONTR_CF", errors);
					
					// The V contributor code must equal the code stored by contentValidateM() for
					// this payment. The V value is trimmed first.
					if (!cfContrOnRecM.equals(cfContrOnRecV.trim()))
					{
						String note = "indicare su ciascun Modello F24 (record V), il Codice Fiscale del contribuente indicato nel Pagamento (record M)";
						
						throw new CtrlFieldException('E',
								5,
								firstTypeRecordV,
								"CONTR_CF",
								cfContrOnRecV,
								note
								);
					}

					// controllo progressivo pagamento riportato sul V
					String progMod = getRequiredField(recordV, "PROG_MOD", errors);
					
					// PROG_MOD must be numeric and equal to the payment position. For example,
					// every V of the third payment must carry 3.
					if (!Stringhe.isNumeric(progMod) || Integer.parseInt(progMod) != progRecM)
					{
						String note = "indicare su ciascun Modello F24 (record V) lo stesso progressivo del pagamento (record M)," +
							" valore atteso '".concat(Integer.toString(progRecM)).concat("'");

						throw new CtrlFieldException('E',
								5,
								firstTypeRecordV,
								"PROG_MOD",
								progMod,
								note
								);
					}

					// controllo data di versamento sul V
					String sDataVers = getRequiredField(recordV, "DT_VERSAMENTO", errors);
					
					// The V date uses ddMMyyyy, while the M date uses dd-MM-yyyy. Both are parsed
					// strictly, so they can be compared as dates.
					SimpleDateFormat frmDT8 = new SimpleDateFormat("ddMMyyyy");
					frmDT8.setLenient(false);
					Date dtDataVers = null;
					
					try
					{
						dtDataVers  = frmDT8.parse(sDataVers);
					}
					catch (ParseException e)
					{
						String note = "indicare la data di versamento nel formato GGMMAAAA";
						throw new CtrlFieldException('E',
								2,
								firstTypeRecordV,
								"DT_VERSAMENTO",
								sDataVers,
								note
								);
					}
						
					// Both dates are parsed with the default time zone at midnight. M "15-03-2025"
					// and V "15032025" are therefore equal, and the expected value in the message
					// is shown in V format.
					if (!dtDataVers.equals(dtVersamentoRecM))
					{
						String note = "indicare su ciascun Modello F24 (record V) la stessa data di versamento indicata nel pagamento (record M)," +
								" valore atteso '".concat(frmDT8.format(dtVersamentoRecM)).concat("'");
						
						throw new CtrlFieldException('E',
								2,
								firstTypeRecordV,
								"DT_VERSAMENTO",
								sDataVers,
								note
								);
					}
						
					// controllo contenuto record
					SimpleDateFormat frmDataStrict = new SimpleDateFormat("ddMMyyyy");
					
					// The date passed on is the parsed V date formatted back as ddMMyyyy, so every
					// row check gets the same normalised text.
					errorsList = contentValidateV(
							progRecV,
							firstTypeRecordV,
							recordV,
							elencoCrediti,
							frmDataStrict.format(dtDataVers),
							codiceIdentificativo,
							withCreditiPA
							);
				}
				catch (CtrlFieldException e)
				{
					// CtrlFieldException already carries a complete StrErroreF24, which is added
					// unchanged.
					errorsList.add(e.getErrore());
				}
				catch (CtrlSysException e)
				{
					// A section that cannot be parsed surfaces as CtrlSysException from
					// contentValidateV(). Here it becomes an ordinary error with code 2, so
					// validation goes on with the next V record instead of aborting.
					StrErroreF24 error = new StrErroreF24('E', 2);
					error.addSuggerimenti(e.getMessage());
					errorsList.add(error);
				}
				
				for (StrErroreF24 error : errorsList)
				{
					error.setProgPagam(progRecM);
					error.setProgModello(progRecV);
				}

				commit(errorsList, errors);
				if (hasSystemError)
				{
					return errors;
				}
				
				// verifica annulla
				if (annulla)
				{
					throw new CtrlSysException("Operazione annullata dall'utente.");
				}
				
				// aggiornamento della barra di progresso
				refreshPercentuale(totSteps, progStep++);
				
				// SALDO is added only while the payment is still free of 'E'. From the first error
				// onward the sum stops growing, and the balance checks below are skipped anyway.
				if (oldErrorsNumber == errorsNumber)
				{
					saldoCalcolato += Long.parseLong(recordV.getFieldContent("SALDO"));
				}
			}

			// The M total and the compensation limits are checked only when neither M, N nor any V
			// of this payment produced an 'E'.
			if (oldErrorsNumber == errorsNumber)
			{
				// controllo quadratura saldo del pagamento (SOMMA SALDI), completa di formattazione
				////////////////////////////////////////////////////////////////////////////////////
				errorsList = controlliDiQuadratura(progRecM, pagamentoF77.getRecM(), saldoCalcolato, elencoCrediti);
				commit(errorsList, errors);
				if (hasSystemError)
				{
					return errors;
				}
			}
			
			// verifica annulla
			if (annulla)
			{
				throw new CtrlSysException("Operazione annullata dall'utente.");
			}
			
			// aggiornamento della barra di progresso
			refreshPercentuale(totSteps, progStep++);
		}

		// aggiornamento file sorgente
		//////////////////////////////////
		if (maxRc < rcError)
		{
			// Reached only when no error or system error was committed. The file is marked as
			// controlled and the summary text is put at the top of the result.
			fileF77.getRecA().setFieldContent("FLAG_CONTROLLATO", "1");
			
			// Insertion index, so that the summary lines keep their order at the head of the list,
			// followed by one 'I' 0 line.
			int pr = 0;
			
			String riepilogo = getRiepilogo(errors);
			// getRiepilogo() separates lines with "\r\n". StringTokenizer treats each of those
			// characters as a delimiter and skips empty tokens, so every non-empty line becomes
			// one message.
			StringTokenizer st = new StringTokenizer(riepilogo, "\r\n");
			while (st.hasMoreTokens())
			{
				errors.add(pr, new StrErroreF24(st.nextToken()));
				pr++;
			}
			errors.add(pr, new StrErroreF24('I', 0));
		}
		
		return errors;
	}
	
	/**
	 * Compares the sum of the V balances with the displayed M total, then applies limits to the
	 * credit totals collected in elencoCrediti. Messages are reported on record type MI or MC.
	 */
	private Vector<StrErroreF24> controlliDiQuadratura(
			int numRecM,
			Record recordM,
			long saldoCalcolato,
			Hashtable<String,Long> elencoCrediti
			) throws CtrlSysException
	{
		// Intermediary flows report M errors as "MI", all others as "MC".
		String recMType = fileF77.isFlussoIntermediari() ? "MI" : "MC";
		
		// errori
		Vector<StrErroreF24> errors = new Vector<StrErroreF24>();
		StrErroreF24 error = null;
		
		// controllo quadratura saldo totale
		//////////////////////////////////////
		String saldo = recordM.getFieldContent("DISPLAY_SALDO_TOT");
		// The comparison is textual: the computed sum is rendered by formattaEuro(), and
		// DISPLAY_SALDO_TOT must match it exactly after trimming. Renderings longer than 15
		// characters lose their '.' separators before the comparison.
		String displaySaldo = Stringhe.formattaEuro(saldoCalcolato);
		if (displaySaldo == null)
		{
			// When the sum cannot be rendered, a placeholder is used. It cannot match the record
			// value, so a mismatch is reported.
			displaySaldo="?.???,??";
		}
		if (displaySaldo.length() > 15)
		{
			displaySaldo = Stringhe.replace(displaySaldo, ".", "");
		}
		
		if (!displaySaldo.equals(saldo.trim()))
		{
			error = new StrErroreF24('E',
     					5,
     					recMType,
     					"DISPLAY_SALDO_TOT",
     					saldo);
			error.addSuggerimenti(
     				"indicare la somma dei campi SALDO di ciascun modello F24 contenuto nell'invio," +
     				" correttamente formattato con i separatori di migliaia e n.2 cifre decimali" +
     				" (valore atteso ".concat(Stringhe.formattaEuro(saldoCalcolato)).concat(")")
     				);
			errors.add(error);
		}
		
		// Crediti Compensativi
		///////////////////////
		Long credTot = elencoCrediti.get("CREDITI_TOTALI");
		Enumeration<String> e = elencoCrediti.keys();
		while (e.hasMoreElements())
		{
			String k = e.nextElement();
			Long v = elencoCrediti.get(k);
			
			// Four-character keys are entity codes stored by contentValidateV() for property-type
			// local taxes, as debits minus credits. A negative value means that entity's credits
			// exceed its debits. For example, debits 100 and credits 150 give -50, which is an
			// error.
			if (k.length() == 4)
			{
				// quadratura contabile per gli enti locali
				if (v < 0L)
				{
					error = new StrErroreF24('E',
   								12,
   								recMType,
   								"Quadratura Contable per Tributi Locali",
   								Stringhe.formattaEuro(v.longValue()));
					error.addSuggerimenti(
        				"indicare degli 'IMPORTI A CREDITO' per l'ente '" + k + "' NON SUPERIORI agli 'IMPORTI A DEBITO' indicati per lo stesso comune"
        				);
					errors.add(error);
				}
			}
			else if (k.equals("T6881"))
			{
				// Tax 6881 credits summed over the payment may not exceed 10000, and tax 6882
				// credits may not exceed 5000, in the same units as the row amounts.
				if (v > 10000L)
				{
					error = new StrErroreF24('E',
		 							12,
		 							recMType,
		 							"Limite di compensabilita' sul Tributo 6881",
		 							Stringhe.formattaEuro(v.longValue()));
					error.addSuggerimenti(
		 					"il totale calcolato dei cretiti utilizzati, supera il limite massimo consentito"
		 					);
					errors.add(error);
				}
			}
			else if (k.equals("T6882"))
			{
				if (v > 5000L)
				{
					error = new StrErroreF24('E',
		 							12,
		 							recMType,
		 							"Limite di compensabilita' sul Tributo 6882",
		 							Stringhe.formattaEuro(v.longValue()));
					error.addSuggerimenti(
	 						"il totale calcolato dei cretiti utilizzati, supera il limite massimo consentito"
	 						);
					errors.add(error);
				}
			}
			else if (k.startsWith("T6857."))
			{
				// Tax 6857 keys have the form "T6857.<year>", for example "T6857.2019". The limit
				// depends on the year: 500000000 for 2015 and 2016, 1000000000 for 2019 and 2020,
				// and 2000000000 for any other year.
				int anno = Integer.parseInt(k.substring(6));
				if (anno >= 2015 && anno <= 2016)
				{
					// da 500.000.000
					if (v > 500000000L)
					{
						error = new StrErroreF24('E',
 	 							12,
 	 							recMType,
 	 							"Limite di compensabilita' sul Tributo 6857",
 	 							Stringhe.formattaEuro(v.longValue()));
						error.addSuggerimenti(
 	 						"il totale calcolato dei cretiti riferiti all'anno " + k.substring(5) + "'" + 
 	 						" supera il limite massimo consentito"
 	 						);
						errors.add(error);
					}
				}
				else if (anno >= 2019 && anno <= 2020)
				{
					// da 1.000.000.000
					if (v > 1000000000L)
					{
						error = new StrErroreF24('E',
 	 							12,
 	 							recMType,
 	 							"Limite di compensabilita' sul Tributo 6857",
 	 							Stringhe.formattaEuro(v.longValue()));
						error.addSuggerimenti(
 	 						"il totale calcolato dei cretiti riferiti all'anno " + k.substring(5) + "'" + 
 	 						" supera il limite massimo consentito"
 	 						);
						errors.add(error);
					}
				}
				else
				{
					// da 2.000.000.000
					if (v > 2000000000L)
					{
						error = new StrErroreF24('E',
 	 							12,
 	 							recMType,
 	 							"Limite di compensabilita' sul Tributo 6857",
 	 							Stringhe.formattaEuro(v.longValue()));
						error.addSuggerimenti(
 	 						"il totale calcolato dei cretiti riferiti all'anno " + k.substring(5) + "'" + 
 	 						" supera il limite massimo consentito"
 	 						);
						errors.add(error);
					}
				}
			}
			
			// Negative "SALDO.IMPOSTA" entries are added to the total by their absolute value.
			// This class does not write such keys itself. They can only come from
			// F24Controllo.calcolaImportoCompensato(), the only other code given the table.
			if (k.startsWith("SALDO.IMPOSTA") && v < 0L)
			{
				credTot += Math.abs(v.longValue());
			}
		}
		
		String dtVersM = recordM.getFieldContent("DT_VERSAMENTO");
		
		// data del versamento
		Date dataVersamento = null;
		
		try
		{
			// The M date is parsed again here. If it fails, an error is added and a null date is
			// passed to the compensation-limit check.
			SimpleDateFormat frmIn = new SimpleDateFormat("dd-MM-yyyy");
			frmIn.setLenient(false);
			dataVersamento = frmIn.parse(dtVersM);
		}
		catch (ParseException e1)
		{
			error = new StrErroreF24('E',
					2,
					recMType,
					"DT_VERSAMENTO",
					dtVersM);
			error.addSuggerimenti("indicare la data di versamento nel formato GG-MM-AAAA");
			errors.add(error);
		}
		
		if (credTot != null)
		{
			// A blank result means the total is within limits. Any other character is used
			// directly as the message type.
			char errorLevel = F24Controllo.getErrorTypeControlloLimiteCompensabilita(credTot, dataVersamento);
			if (errorLevel  != ' ')
			{
				error = new StrErroreF24(errorLevel,
        				12,
        				recMType,
        				"TOTALE COMPENSAZIONI",
        				Stringhe.formattaEuro(credTot.longValue())
        				);
				error.addSuggerimenti(
        				"verificare la conformità alle norme vigenti degli importi a credito indicati"
        				);
				errors.add(error);
			}
		}

		return errors;
	}

	/**
	 * Splits a V record into its sections according to its type, checks each row through
	 * F24Controllo, then checks section totals, balance and sign, and finally the model's overall
	 * balance. It updates elencoCrediti with per-tax totals and the running CREDITI_TOTALI. A
	 * section that cannot be parsed, or an unknown row type, throws CtrlSysException.
	 */
	private Vector<StrErroreF24> contentValidateV(
			int progRecV,
			String recVType,
			Record recordV,
			Hashtable<String,Long> elencoCrediti,
			String sDataVersStrict,
			String codiceIdentificativo,
			boolean withCreditiPA
			) throws CtrlSysException
	{
		// errori
		Vector<StrErroreF24> errors = new Vector<StrErroreF24>();
		StrErroreF24 error = null;
		
		// importo totale compensato, sugli appositi crediti, con debiti di altri modelli
		Long appoTotCompensaz = elencoCrediti.get("CREDITI_TOTALI");
		if (appoTotCompensaz == null)
		{
			appoTotCompensaz = new Long(0L);
		}
		long importoTotaleCompensato = appoTotCompensaz.longValue();
		
		// dati
		RecordV rec = new RecordV(recordV.getContent());

		// oggetto di controllo della sezione (creo un vector con l'elenco delle sezioni prima da utilizzare)
		Vector<SezF24> sezioni = new Vector<SezF24>();
		
		// The second character of the type selects the layout, for example "VA" gives 'A'.
		char tipoRecV = recVType.charAt(1);
		SezioneErario  secErario = null;
		SezF24 sez = null;

		// Types '8', 'E' and 'F' hold a single section. Any other type is a chain in which each
		// section is built from what the previous one left over (getResto()), so the order
		// matters: Erario, INPS, Regioni, Enti locali, then either INAIL and Altri, or Accise.
		if (tipoRecV == '8')
		{
			// modello IVA
			sez = new SezioneIVA(rec.getSezioniTutte());
			if (sez.isOK())
			{
				sezioni.addElement(sez);
			}
			else
			{
				throw new CtrlSysException(
						"SEZIONE ERARIO (Elementi Indentificativi) formalmente errata sul record n." +
						Integer.toString(progRecV) + ".");
			}
		}
		else if (tipoRecV == 'E')
		{
			//modello semplificato
			sez = new SezioneSemplificata(rec.getSezioniTutte());
			if (sez.isOK())
			{
				sezioni.addElement(sez);
			}
			else
			{
				throw new CtrlSysException(
						"SEZIONE SEMPLIFICATA formalmente errata sul record n." +
						Integer.toString(progRecV) + ".");
			}
		}
		else if (tipoRecV == 'F')
		{
			//modello predeterminato
			sez = new SezionePredeterminata(rec.getSezioniTutte());
			if (sez.isOK())
			{
				sezioni.addElement(sez);
			}
			else
			{
				throw new CtrlSysException(
						"SEZIONE PREDETERMINATA formalmente errata sul record n." +
						Integer.toString(progRecV) + ".");
			}
		}
		else
		{
			// The Erario section receives the type, since its layout depends on it. All later
			// sections in the chain consume the remainder.
			secErario = new SezioneErario(tipoRecV, rec.getSezioniTutte());
			if (secErario.isOK())
			{
				sezioni.addElement(secErario);
			}
			else
			{
				throw new CtrlSysException(
						"SEZIONE ERARIO formalmente errata sul record n." +
						Integer.toString(progRecV) + ".");
			}
			
			// sezione INPS
			sez = new SezioneInps(secErario.getResto());
			if (sez.isOK())
			{
				sezioni.addElement(sez);
			}
			else
			{
				throw new CtrlSysException(
						"SEZIONE INPS formalmente errata sul record n." +
						Integer.toString(progRecV) + ".");
			}

			// sezione REGIONI
			sez = new SezioneRegioni(sez.getResto());
			if (sez.isOK())
			{
				sezioni.addElement(sez);
			}
			else
			{
				throw new CtrlSysException(
						"SEZIONE REGIONI formalmente errata sul record n." +
						Integer.toString(progRecV) + ".");
			}

			// sezione ENTI LOCALI
			sez = new SezioneEnti(sez.getResto(), tipoRecV);
			if (sez.isOK())
			{
				sezioni.addElement(sez);
			}
			else
			{
				throw new CtrlSysException(
						"SEZIONE ENTI LOCALI formalmente errata sul record n." +
						Integer.toString(progRecV) + ".");
			}

			// sezione INAIL e sezione ALTRI
			if (tipoRecV != '9' && tipoRecV != 'B')
			{
				// sezione INAIL
				sez = new SezioneInail(sez.getResto());
				if (sez.isOK())
				{
					sezioni.addElement(sez);
				}
				else
				{
					throw new CtrlSysException(
							"SEZIONE INAIL formalmente errata sul record n." +
							Integer.toString(progRecV) + ".");
				}
				
				// sezione ALTRI
				sez = new SezioneAltri(sez.getResto());
				if (sez.isOK())
				{
					sezioni.addElement(sez);
				}
				else
				{
					throw new CtrlSysException(
							"SEZIONE ALTRI ENTI formalmente errata sul record n." +
							Integer.toString(progRecV) + ".");
				}
			}
			else
			{
				// sezione ACCISE
				sez = new SezioneAccise(tipoRecV, sez.getResto());
				// Types '9' and 'B' carry an Accise section in place of the INAIL and Altri
				// sections.
				if (sez.isOK())
				{
					sezioni.addElement(sez);
				}
				else
				{
					throw new CtrlSysException(
							"SEZIONE ACCISE formalmente errata sul record n." +
							Integer.toString(progRecV) + ".");
				}
			}
		}		

		///////////////////////////////////////////////////////////////////////
		
		// totali dei debiti e crediti per quadratura con il saldo finale
		long totDebitoModello = 0L;
		// Model totals across all sections and rows, used at the end for the all-zero,
		// credit-over-debit and SALDO checks.
		long totCreditoModello = 0L;
		int maxModRc = 0;
		
		
		// These flags record whether any tax code in the current section allows an office code,
		// document code or operation id. They are reset for each section and stay true once set.
		// The empty-field checks after the rows depend on them.
		boolean isEraCodUffIndicabile = false;
		boolean isEraCodAttoIndicabile = false;
		boolean isAccCodUffIndicabile = false;
		boolean isAccCodAttoIndicabile = false;
		boolean isIdOperazioneIndicabile = false; 

		// The first office and document codes seen are kept for the whole model, not reset per
		// section. The value "00000000000" means no document code has been seen yet.
		String oldEraCodUff = "";
		String oldEraCodAtto = "00000000000";
		String oldAccCodUff = "";
		String oldAccCodAtto = "00000000000";
		
		for (int nS = 0; nS < sezioni.size(); nS++)
		{
			isEraCodUffIndicabile = false;
			isEraCodAttoIndicabile = false;
			isAccCodUffIndicabile = false;
			isAccCodAttoIndicabile = false;
			isIdOperazioneIndicabile = false;
			
			// totali dei debiti e dei crediti della sezione
			long totDebitoSezione = 0L;
			long totCreditoSezione = 0L;

			sez = sezioni.elementAt(nS);
			
			// per controllo se campi obbligatori ad azzerati nel caso di sezioni non utilizzate
			int maxSezRc = 0;
			
			// Each row is checked on its own type. The row checkers append their messages to
			// rowErrors, which is post-processed below.
			for (int nR = 0; nR < sez.getNRows(); nR++)
			{
				// errori di riga
				Vector<StrErroreF24> rowErrors = new Vector<StrErroreF24>();

				RigaF24 riga = sez.getRighe().elementAt(nR);
				boolean rc = false;
				long importoCompensato = 0L;

				if (riga instanceof RigaErario)
				{
					// formato con elementi identificativi
					RigaErario re  = (RigaErario)riga;

					StrTributoErario strTrib = null;
					
					// For types '3' and '9', each Erario row carries its own office and document
					// codes. Once the first row has set them, every other row in the model must
					// use the same ones.
					if (tipoRecV == '3' || tipoRecV == '9')
					{
						// record 3 e 9
						rc = F24Controllo.isRigaErarioV3OK(recVType, re, sDataVersStrict, codiceIdentificativo, rowErrors);
						if (rc)
						{
							try
							{
								strTrib = ListaTributiErario.getTributo(re.getCodTributo());
							}
							catch (IOException e) { }

							// CODICE UFFICIO
							String newCodiceUfficio = re.getCodUffFinanziario().trim();
							// The first row with a non-empty office code sets the reference. Rows
							// with an empty code are not compared.
							if (oldEraCodUff.equals(""))
							{
								oldEraCodUff = newCodiceUfficio;
							}
							
							// CODICE ATTO
							String newCodiceAtto = re.getCodAtto().trim();
							if (oldEraCodAtto.equals("00000000000"))
							{
								oldEraCodAtto = newCodiceAtto;
							}

							// controllo che nella stessa sezione della riga corrente non siano presenti
							// codici ufficio diverse da quella in esame, caso da scartare se presenti nelle
							// righe precedenti.
							if (
									   ! newCodiceUfficio.equals("")
									&& ! newCodiceUfficio.equals(oldEraCodUff)
								)
							{
								// For example, the first row has office "A1" and row 3 has "B2":
								// the error is reported on E_R3_C4. Because of the else-if, the
								// document code is compared only when the office codes agree.
								error = new StrErroreF24('E',
										5,
										recVType,
										"E_R" + Integer.toString(nR+1) + "_C4",
										newCodiceUfficio);
								error.addSuggerimenti(
										"l'area riservata all'indicazione Codice Ufficio è gia stata valorizzata da una precedente riga con il valore '"+
										oldEraCodUff+
										"' diverso da quello della presente riga. Pertanto il presente tributo deve essere spostato su un'altro modello di versamento");
								rowErrors.add(error);
							}
							// controllo che nella stessa sezione della riga corrente non siano presenti
							// codici atto diverse da quella in esame, caso da scartare se presenti nelle
							// righe precedenti.
							else if (
									   ! newCodiceAtto.equals("00000000000")
									&& ! newCodiceAtto.equals(oldEraCodAtto)
									)
							{
								error = new StrErroreF24('E',
										5,
										recVType,
										"E_R" + Integer.toString(nR+1) + "_C5",
										newCodiceAtto);
								error.addSuggerimenti(
										"l'area riservata all'indicazione Codice Atto è gia stata valorizzata da una precedente riga con il valore '"+
										oldEraCodAtto+
										"' diverso da quello della presente riga. Pertanto il presente tributo deve essere spostato su un'altro modello di versamento");
								rowErrors.add(error);
							}
						}
					}
					else
					{
						// sezione Erario, altri record
						rc = F24Controllo.isRigaErarioVAOK(withCreditiPA, recVType, re, sDataVersStrict, codiceIdentificativo, rowErrors);
						if (rc)
						{
							try
							{
								// If the tax code is not in the main Erario table, the crediti PA
								// table is tried before giving up.
								strTrib = ListaTributiErario.getTributo(re.getCodTributo());
								if (strTrib == null)
								{
									strTrib = ListaTributiErario.getTributoCreditiPA(re.getCodTributo());
								}
								if (strTrib != null)
								{
									if (! isEraCodUffIndicabile)
									{
										isEraCodUffIndicabile = 
											strTrib.withCodUfficio() == ValoreAmmesso.SI ||
											strTrib.withCodUfficio() == ValoreAmmesso.Facoltativo;
									}
									if (! isEraCodAttoIndicabile)
									{
										isEraCodAttoIndicabile = 
											strTrib.withCodAtto() == ValoreAmmesso.SI ||
											strTrib.withCodAtto() == ValoreAmmesso.Facoltativo;
									}
									
									// Credits on taxes 6881 and 6882 are summed under "T6881" and
									// "T6882", and tax 6857 under "T6857.<year>", so that
									// controlliDiQuadratura() can apply their limits.
									if (strTrib != null && (strTrib.getCodTributo().equals("6881") || strTrib.getCodTributo().equals("6882")))
									{
										String key = "T".concat(strTrib.getCodTributo());
										
										Long t = elencoCrediti.get(key);
										if (t == null)
										{
											t = new Long(0L);
										}
										// The credit amount is a digit string parsed as a long and
										// added to whatever is already stored under the key.
										t =new Long(t.longValue() + Long.parseLong(re.getCredito()));
										elencoCrediti.put(key, t);
									}
									else if (strTrib.getCodTributo().equals("6857"))
									{
										String key = "T6857".concat(".").concat(re.getAnnoRif().trim());
										Long t = elencoCrediti.get(key);
										if (t == null)
										{
											t = new Long(0L);
										}
										t = new Long(t.longValue() + Long.parseLong(re.getCredito()));
										elencoCrediti.put(key, t);
									}
								}
							}
							catch (IOException e) {	}
						}
					}

					// The compensated amount depends on the tax's compensation group and relief
					// flag. It is computed by F24Controllo, which also receives the shared credit
					// table.
					if (strTrib != null)
					{
						// calcolo importi compensati sui crediti
						importoCompensato = F24Controllo.calcolaImportoCompensato(
								elencoCrediti, strTrib.getGruppoCompensaz(),
								strTrib.getAgevolazione(),
								riga);						
					}
				}
				else if (riga instanceof RigaInps)
				{
					// For INPS rows the whole credit counts as compensated, with no table lookup.
					// The same rule is used for INAIL and Altri rows.
					rc = F24Controllo.isRigaInpsOK(withCreditiPA, recVType, (RigaInps)riga, sDataVersStrict, rowErrors);
					importoCompensato = Long.parseLong(riga.getCredito());
				}
				else if (riga instanceof RigaRegioni)
				{
					RigaRegioni rr = (RigaRegioni)riga;
					
					rc = F24Controllo.isRigaRegioniOK(withCreditiPA, recVType, rr, sDataVersStrict, rowErrors);

					try
					{
						StrTributoRegioni strTrib = ListaTributiRegioni.getTributo(rr.getCodTributo());
						if (strTrib != null)
						{
							// calcolo importi compensati sui crediti
							importoCompensato = F24Controllo.calcolaImportoCompensato(
									elencoCrediti,
									strTrib.getGruppoCompensaz(),
									strTrib.getAgevolazione(),
									riga);						
						}
					} catch (IOException e) {}
				}
				else if (riga instanceof RigaEnti)
				{
					RigaEnti rl = (RigaEnti)riga;
					
					rc = F24Controllo.isRigaEntiOK(withCreditiPA, recVType, (RigaEnti)riga, sDataVersStrict, rowErrors);
					
					try
					{
						StrTributoEntiLoc strTrib = ListaTributiEntiLocali.getTributo(rl.getCodTributo());
						if (strTrib != null)
						{
							if (! isIdOperazioneIndicabile)
							{
								isIdOperazioneIndicabile =
									strTrib.withIdOperazione() == ValoreAmmesso.SI ||
									strTrib.withIdOperazione() == ValoreAmmesso.Facoltativo;
							}
							
							// For these property-type local taxes, debit minus credit is kept per
							// entity code instead of being added to the compensated total. The
							// result is checked per entity in controlliDiQuadratura().
							if (strTrib.getCodMacroTributo().equals("ICI") || strTrib.getCodMacroTributo().equals("IMU")
									 || strTrib.getCodMacroTributo().equals("IMIS") || strTrib.getCodMacroTributo().equals("IMI") 
										|| strTrib.getCodMacroTributo().equals("ILIA") || strTrib.getCodMacroTributo().equals("TARES") || strTrib.getCodMacroTributo().equals("TASI"))
							{
								String k = rl.getCodEnte();
								
								Long t = elencoCrediti.get(k);
								if (t == null)
								{
									t = new Long(0L);
								}
								t = new Long(t.longValue() + Long.parseLong(rl.getDebito()) - Long.parseLong(rl.getCredito()));
								elencoCrediti.put(k, t);
							}
							else
							{
								importoCompensato = F24Controllo.calcolaImportoCompensato(
									elencoCrediti,
									strTrib.getGruppoCompensaz(),
									strTrib.getAgevolazione(),
									riga);						
							}
						}
					}
					catch (IOException e) {}
				}
				else if (riga instanceof RigaInail)
				{
					rc = F24Controllo.isRigaInailOK(withCreditiPA, (RigaInail)riga, rowErrors);
					importoCompensato = Long.parseLong(riga.getCredito());
				}
				else if (riga instanceof RigaAltri)
				{
					rc = F24Controllo.isRigaAltriOK(withCreditiPA, (RigaAltri)riga, sDataVersStrict, rowErrors);
					importoCompensato = Long.parseLong(riga.getCredito());
				}
				else if (riga instanceof RigaAccise)
				{
					RigaAccise ra = (RigaAccise)riga;
					
					rc = F24Controllo.isRigaAcciseOK(withCreditiPA, recVType, ra, sDataVersStrict, rowErrors);
					
					// record 9 delle accise
					if (rc && tipoRecV == '9')
					{
						// For type '9', Accise rows also carry office and document codes, which
						// must agree across rows just as in the Erario section.
						String newCodiceUfficio = ra.getCodUff().trim();
						
						// CODICE UFFICIO
						if (oldAccCodUff.equals(""))
						{
							oldAccCodUff = newCodiceUfficio;
						}
						
						// CODICE ATTO
						String newCodiceAtto = ra.getCodAtto().trim();
						if (oldAccCodAtto.equals("00000000000"))
						{
							oldAccCodAtto = newCodiceAtto;
						}

						// controllo che nella stessa sezione della riga corrente non siano presenti
						// codici ufficio diverse da quella in esame, caso da scartare se presenti nelle
						// righe precedenti.
						if (newCodiceUfficio.equals("") && newCodiceAtto.equals("00000000000")
								|| oldEraCodUff.equals("") && oldEraCodAtto.equals("00000000000"))
						{
							// Codes are compared only when either the Accise row has no codes, or
							// the Erario section has none. When both carry codes, the else branch
							// reports error 13 and asks for the tax to be moved to another model.
							if (
									   ! newCodiceUfficio.equals("")
									&& ! newCodiceUfficio.equals(oldAccCodUff)
								)
							{
								error = new StrErroreF24('E',
										5,
										recVType,
										"A_R" + Integer.toString(nR+1) + "_C7",
										newCodiceUfficio);
								error.addSuggerimenti(
										"l'area riservata all'indicazione Codice Ufficio è gia stata valorizzata da una precedente riga con il valore '"+
										oldAccCodUff+
										"' diverso da quello della presente riga. Pertanto il presente tributo deve essere spostato su un'altro modello di versamento");
								rowErrors.add(error);
							}
							// controllo che nella stessa sezione della riga corrente non siano presenti
							// codici atto diverse da quella in esame, caso da scartare se presenti nelle
							// righe precedenti.
							else if (
									   ! newCodiceAtto.equals("00000000000")
									&& ! newCodiceAtto.equals(oldAccCodAtto)
									)
							{
								error = new StrErroreF24('E',
										5,
										recVType,
										"A_R" + Integer.toString(nR+1) + "_C8",
										newCodiceAtto);
								error.addSuggerimenti(
										"l'area riservata all'indicazione Codice Atto è gia stata valorizzata da una precedente riga con il valore '"+
										oldAccCodAtto+
										"' diverso da quello della presente riga. Pertanto il presente tributo deve essere spostato su un'altro modello di versamento");
								rowErrors.add(error);
							}
						}
						else
						{
							// Both the Erario area and this Accise row use office or document
							// codes, which this model cannot hold together.
							error = new StrErroreF24('E',
									13,
									recVType,
									"A_R" + Integer.toString(nR+1) + "_C3",
									ra.getCodTributo());
							error.addSuggerimenti(
									"Pertanto il presente tributo deve essere spostato su un'altro modello di versamento");
							rowErrors.add(error);
						}
					}
					else if (rc && tipoRecV == 'B')
					{
						// record B delle accise
						StrTributoAccise strTrib = null;
						
						try
						{
							// For type 'B', Accise taxes are looked up by entity and tax code, and
							// only the indicability flags are updated.
							strTrib = ListaTributiAccise.getTributo(ra.getCodEnte(), ra.getCodTributo());
							if (strTrib != null)
							{
								if (! isAccCodUffIndicabile)
								{
									isAccCodUffIndicabile = strTrib.withCodUfficio() == ValoreAmmesso.SI || 
									strTrib.withCodUfficio() == ValoreAmmesso.Facoltativo;
								}
								if (! isAccCodAttoIndicabile)
								{
									isAccCodAttoIndicabile = strTrib.withCodAtto() == ValoreAmmesso.SI ||
									strTrib.withCodAtto() == ValoreAmmesso.Facoltativo;
								}
							}
						}
						catch (IOException e) { }
					}
				}
				else if (riga instanceof RigaIva)
				{
					RigaIva ri = (RigaIva)riga;
					
					StrTributoIvaUe strTrib = null;
					
					try
					{
						// IVA rows update the Erario indicability flags before the row check. The
						// lookup result does not affect the row check.
						strTrib = ListaTributiIvaUe.getTributo(ri.getCodTributo());
						if (strTrib != null)
						{
							if (! isEraCodUffIndicabile)
							{
								isEraCodUffIndicabile = strTrib.withCodUfficio() == ValoreAmmesso.SI || 
								strTrib.withCodUfficio() == ValoreAmmesso.Facoltativo;
							}
							if (! isEraCodAttoIndicabile)
							{
								isEraCodAttoIndicabile = strTrib.withCodAtto() == ValoreAmmesso.SI ||
								strTrib.withCodAtto() == ValoreAmmesso.Facoltativo;
							}
						}
					}
					catch (IOException e) { }
					
					rc = F24Controllo.isRigaIvaOK(ri, sDataVersStrict, rowErrors);
				}
				else if (riga instanceof RigaSemplificato)
				{
					RigaSemplificato rs = (RigaSemplificato)riga;
					rc = F24Controllo.isRigaSemplificatoOK(rs, sDataVersStrict, rowErrors);
					if (rc)
					{
						try
						{
							// Simplified rows are looked up first among Erario taxes and then
							// among local taxes. Only Erario taxes contribute a compensated
							// amount.
							StrTributoErario te = ListaTributiErario.getTributo(rs.getCodTributo());
							if (te != null)
							{
								if (! isEraCodUffIndicabile)
								{
									isEraCodUffIndicabile = te.withCodUfficio() == ValoreAmmesso.SI || 
									te.withCodUfficio() == ValoreAmmesso.Facoltativo;
								}
								if (! isEraCodAttoIndicabile)
								{
									isEraCodAttoIndicabile = te.withCodAtto() == ValoreAmmesso.SI ||
									te.withCodAtto() == ValoreAmmesso.Facoltativo;
								}
							}
							else
							{
								StrTributoEntiLoc tl = ListaTributiEntiLocali.getTributo(rs.getCodTributo());
								if (tl != null)
								{
									if (! isIdOperazioneIndicabile)
									{
										isIdOperazioneIndicabile =
											tl.withIdOperazione() == ValoreAmmesso.SI ||
											tl.withIdOperazione() == ValoreAmmesso.Facoltativo;
									}
								}								
							}
							
							if (te != null)
							{
								// calcolo importi compensati sui crediti
								importoCompensato = F24Controllo.calcolaImportoCompensato(
										elencoCrediti,
										te.getGruppoCompensaz(),
										te.getAgevolazione(),
										riga);						
							}
						}
						catch (IOException e) { }
					}
				}
				else if (riga instanceof RigaPredeterminato)
				{
					RigaPredeterminato rp = (RigaPredeterminato)riga;
					// Predetermined rows are only checked. They add nothing to the compensated
					// total.
					rc = F24Controllo.isRigaPredeterminataOK(rp, sDataVersStrict, rowErrors);
				}
				else
				{
					// Any other row class is treated as a system-level failure of the whole V
					// record.
					throw new CtrlSysException(
							"Errore durante l'elaborazione del record n." +
							Integer.toString(progRecV) + ", tipologia riga sconosciuta.");
				}
								
				// assegnazione riga agli errori, aggiornamento del max RC e dei totali della sezione per
				//    controllo della quadratura con i totali di ciascuna sezione
				int maxRowRc = 0;
				for (StrErroreF24 err : rowErrors)
				{
					// Row checkers name fields as row 1, so "_R1_" is rewritten to the real row
					// number. For example, E_R1_C2 in the third row becomes E_R3_C2.
					err.setProgRiga(nR + 1);
					// sostituzione  del nome a seconda del numero riga, es E_R1_C2 => E_R3_C2
					err.setFieldName(err.getFieldName().replaceAll("_R1_", "_R".concat(Integer.toString(nR + 1)).concat("_")));
					
					if (err.getTipo() == 'W')
					{
						if (maxRowRc < rcWarning)
						{
							maxRowRc = rcWarning;
						}
					}
					else if (err.getTipo() == 'E')
					{
						if (maxRowRc < rcError)
						{
							maxRowRc = rcError;
						}
					}
					else if (err.getTipo() == 'S')
					{
						if (maxRowRc < rcSystemError)
						{
							maxRowRc = rcSystemError;
						}
					}
					errors.add(err);
				}
				
				// The section's highest row return code decides whether the section-level checks
				// below run.
				if (maxSezRc < maxRowRc)
				{
					maxSezRc = maxRowRc;
				}
				
				// Debit and credit are added to the section and model totals even for rows that
				// produced errors.
				long impDebito = Long.parseLong(riga.getDebito());
				long impCredito = Long.parseLong(riga.getCredito());
				
				totDebitoSezione += impDebito;
				totCreditoSezione += impCredito;
				
				totDebitoModello += impDebito;
				totCreditoModello += impCredito;
					
				importoTotaleCompensato += importoCompensato;
			}

			// controllo nel caso di sezione non utilizzata che i dati siano a zero
			if (maxSezRc < rcError)
			{
				// Reset so that the test further down sees only total errors raised in this block.
				// Errors added by checkIsEmpty() do not set this variable and so do not block the
				// balance and sign checks.
				error = null;
				// For types 'A', 'B' and '8', the fields to check depend on the section letter.
				// For type 'C', the same fields are checked for every section of the model.
				if (tipoRecV == 'A' || tipoRecV == 'B' || tipoRecV == '8')
				{
					// record tipo A, B e 8
					if (sez.getTipoSezione() == 'E')
					{
						// When no tax code in the section allows an office code, COD_UFF must be
						// blank. checkIsEmpty() adds the error and the note is appended to it.
						if (! isEraCodUffIndicabile)
						{
							if (! checkIsEmpty(recordV, "COD_UFF", errors))
							{
								addAnnotationToLastError(errors,
										"in assenza di codici Tributo che ne richiedano l'indicazione");
							}
						}
						if (! isEraCodAttoIndicabile)
						{
							if (! checkIsEmpty(recordV, "COD_ATTO", errors))
							{
								addAnnotationToLastError(errors,
										"in assenza di codici Tributo che ne richiedano l'indicazione");
							}
						}
					}
					
					if (sez.getTipoSezione() == 'A')
					{
						if (! isAccCodUffIndicabile)
						{
							if (! checkIsEmpty(recordV, "COD_UFF_ACCISE", errors))
							{
								addAnnotationToLastError(errors,
										"in assenza di codici Tributo Accise che ne richiedano l'indicazione");
							}
						}
						if (! isAccCodAttoIndicabile)
						{
							if (! checkIsEmpty(recordV, "COD_ATTO_ACCISE", errors))
							{
								addAnnotationToLastError(errors,
										"in assenza di codici Tributo Accise che ne richiedano l'indicazione");
							}
						}
					}
					
					if (sez.getTipoSezione() == 'L')
					{
						if (! isIdOperazioneIndicabile)
						{
							if (! checkIsEmpty(recordV, "IDENT_OPERAZ", errors))
							{
								addAnnotationToLastError(errors,
										"in assenza di codici Tributo Enti che ne richiedano l'indicazione");
							}
						}
					}
					
					if (sez.getTipoSezione() == 'V')
					{
						if (! isEraCodUffIndicabile)
						{
							if (! checkIsEmpty(recordV, "COD_UFF", errors))
							{
								addAnnotationToLastError(errors,
										"in assenza di codici Tributo che ne richiedano l'indicazione");
							}
						}
						if (! isEraCodAttoIndicabile)
						{
							if (! checkIsEmpty(recordV, "COD_ATTO", errors))
							{
								addAnnotationToLastError(errors,
										"in assenza di codici Tributo che ne richiedano l'indicazione");
							}
						}
					}
				}
				else if (tipoRecV == 'C')
				{
					// record tipo C
					if (!isEraCodUffIndicabile)
					{
						if (! checkIsEmpty(recordV, "COD_UFF", errors))
						{
							addAnnotationToLastError(errors,
									"in assenza di codici Tributo che ne richiedano l'indicazione");
						}
					}
					if (!isEraCodAttoIndicabile)
					{
						if (! checkIsEmpty(recordV, "COD_ATTO", errors))
						{
							addAnnotationToLastError(errors,
								"in assenza di codici Tributo che ne richiedano l'indicazione");
						}
					}

					if (!isIdOperazioneIndicabile)
					{
						if (! checkIsEmpty(recordV, "ID_OPERAZIONE", errors))
						{
							addAnnotationToLastError(errors,
								"in assenza di codici Tributo Enti che ne richiedano l'indicazione");
						}
					}
				}

				// Section totals are compared with the declared totals by the section object. The
				// expected value in the message is the sum computed here.
				if (! sez.isTotDebOK())
				{
					error = new StrErroreF24('E',
							5,
							recVType,
							sez.getTipoSezione()+"_TO_DE",
							Stringhe.formattaEuro(sez.getTotaleDebito())
							);
					error.addSuggerimenti("riportare la SOMMA degli IMPORTI A DEBITO indicati nella sezione, valore atteso ".concat(Stringhe.formattaEuro(totDebitoSezione)));
					errors.add(error);
				}
				
				if (! sez.isTotCredOK())
				{
					error = new StrErroreF24('E',
							5,
							recVType,
							sez.getTipoSezione()+"_TO_CR",
							Stringhe.formattaEuro(sez.getTotaleCredito()));
					error.addSuggerimenti("riportare la SOMMA degli IMPORTI A CREDITO indicati nella sezione, valore atteso ".concat(Stringhe.formattaEuro(totCreditoSezione)));
					errors.add(error);
				}
				
				// Balance and sign are checked only when neither declared total was wrong, since a
				// wrong total would make the balance check misleading.
				if (error == null)
				{
					if (! sez.isSaldoOK())
					{
						error = new StrErroreF24('E',
							5,
							recVType,
							sez.getTipoSezione()+"_TO_SA",
							Stringhe.formattaEuro(sez.getSaldo()));
						// The balance is shown unsigned. For example, debits 300 and credits 500
						// expect a balance of 200 and sign 'N'.
						error.addSuggerimenti("riportare il TOTALE DEI DEBITI - TOTALE DEI CREDITI, senza l'esposizione dell'eventuale SEGNO '-' (meno), valore atteso ".concat(Stringhe.formattaEuro(Math.abs(totDebitoSezione -  totCreditoSezione))));
						errors.add(error);
					}
					
					if (! sez.isSegnoOK())
					{
						error = new StrErroreF24('E',
							5,
							recVType,
							sez.getTipoSezione()+"_SG_SA",
							sez.getSegnoSaldo());
						error.addSuggerimenti("indicare 'P' nel caso di DEBITI maggiori o uguali ai CREDITI, 'N' se i CREDITI sono maggiori dei DEBITI oppure ' ' (SPAZIO) se la sezione non è utilizzata");
						errors.add(error);
					}
				}
			}
			
			// The model's highest section return code decides whether the overall balance check
			// runs.
			if (maxModRc < maxSezRc)
			{
				maxModRc = maxSezRc;
			}
		}		

		if (maxModRc < rcError)
		{
			// Three outcomes: no amount at all, credits above debits, or a SALDO that must equal
			// debits minus credits. For example, debits 1000 and credits 400 expect SALDO 600.
			if ((totCreditoModello +  totDebitoModello) == 0)
			{
				// Modello a tutti zeri
				error = new StrErroreF24('E',
						5,
						recVType,
						"SALDO",
						"0,00");
				error.addSuggerimenti("nel presente Modello F24 (record V) non risulta indicato alcun importo pertanto deve essere eliminato");
				errors.add(error);
			}				
			else if (totCreditoModello > totDebitoModello)
			{
				// quadratura crediti su debiti
				error = new StrErroreF24('E',
						5,
						recVType,
						"SALDO",
						Stringhe.formattaEuro(totDebitoModello -  totCreditoModello));
				error.addSuggerimenti(
						"non è possibile indicare IMPORTI A CREDITO per un totale superiore agli IMPORTI A DEBITO");
				errors.add(error);
			}
			else
			{	
				// quadratura con saldo
				long saldoFinale = Long.parseLong(rec.getSaldoFinale());
				
				// SALDO is read through RecordV and parsed as a long digit string.
				if (totDebitoModello -  totCreditoModello != saldoFinale)
				{
					error = new StrErroreF24('E',
							5,
							recVType,
							"SALDO",
							Stringhe.formattaEuro(saldoFinale));
					error.addSuggerimenti("riportare il TOTALE IMPORTI A DEBITO - TOTALE IMPORTI A CREDITO, valore atteso '" +
										   Stringhe.formattaEuro(totDebitoModello -  totCreditoModello) + "'");
					errors.add(error);
				}
			}
		}
		
		// The updated running total is stored for the next V record of the payment and for
		// controlliDiQuadratura(). It is reached only when no section parsing failed.
		elencoCrediti.put("CREDITI_TOTALI", new Long(importoTotaleCompensato));

		return errors;
	}

	/**
	 * Checks the supplier data in record A according to FORN_TIPO: "04" for a natural person, "14"
	 * for a non-person. Then it checks the declared number of payments.
	 */
	private Vector<StrErroreF24> contentValidateRecA() throws CtrlSysException
	{
		Vector<StrErroreF24> errors = new Vector<StrErroreF24>();
		StrErroreF24 error = null;
		
		String value = null;
		// Record A errors are reported as "AI" for intermediary flows and "AC" otherwise.
		String tipoRecord = "AC";
		if (fileF77.isFlussoIntermediari())
		{
			tipoRecord = "AI";
		}
		
		// controllo Codice Fiscale e Tipo fornitore
		///////////////////////////////////
		String CfForn = getRequiredField(fileF77.getRecA(), "FORN_CF", errors);
		String TpForn = getRequiredField(fileF77.getRecA(), "FORN_TIPO", errors);
		// getRequiredField() returns "" after recording an error, so both values must be non-blank
		// to proceed. Otherwise CtrlSysException is thrown at the end of the method.
		if (CfForn.trim().length() != 0 && TpForn.trim().length() != 0)
		{
			if (TpForn.equals("04"))
			{
				// controllo dati del fornitore
				//////////////////////////////
				String cognome = getRequiredField(fileF77.getRecA(), "FORN_COGN", errors);
				String nome = getRequiredField(fileF77.getRecA(), "FORN_NOME", errors);
				String sesso = getRequiredField(fileF77.getRecA(), "FORN_SESSO", errors);
				String dtNasc = getRequiredField(fileF77.getRecA(), "FORN_DT_NASC", errors);

				// A birth date made only of zeros counts as absent. Removing every '0' from
				// "00000000" leaves "", while "15031980" keeps its other digits.
				if (dtNasc.replaceAll("[0]", "").trim().length() > 0)
				{
					if (!Stringhe.isDateOk(dtNasc, "GGMMAAAA", false))
					{
						error = new StrErroreF24('E',
								2,
								tipoRecord,
								"FORN_DT_NASC",
								dtNasc);
						error.addSuggerimenti("indicare una data valida nel formato GGMMAAAA.");
						errors.add(error);
						// Clearing an invalid date makes the completeness test below fail, so the
						// tax-code consistency check is skipped.
						dtNasc = "";
					}
					else
					{
						int annoNasc = Integer.parseInt(dtNasc.substring(4, 8));
						int annoCorr = Calendar.getInstance().get(Calendar.YEAR);
	
						// Birth years before 1800 or after the current calendar year are rejected.
						if (annoNasc < 1800 || annoNasc > annoCorr)
						{
							error = new StrErroreF24('E',
									2,
									tipoRecord,
									"FORN_DT_NASC",
									dtNasc);
							error.addSuggerimenti("indicare una data valida nel formato GGMMAAAA.");
							errors.add(error);
						}
					}
				}

				// The tax code is checked against the personal data only when surname, name, sex
				// and a non-zero birth date are all present.
				if (cognome.trim().length() == 0 || nome.trim().length() == 0 || sesso.trim().length() == 0
								|| dtNasc.replaceAll("[0]", "").trim().length() == 0)
				{
					// i dati anagrafici sono incompleti, non effettuo controlli
				}
				else
				{
					error = null;

					// supporto CF da 11 caratteri
					if (CfForn.trim().length() == 11)
					{
						// An 11-character code is validated as a partita IVA instead of a personal
						// tax code.
						if (!Stringhe.checkPartIVA(CfForn.trim()))
						{
							error = new StrErroreF24('E',
									2,
									tipoRecord,
									"FORN_CF",
									CfForn);
						}
					}
					else
					{
						// chiamo funzione di controllo per il codice fiscale
						String anno = dtNasc.substring(4);
						// For "15031980" this gives year "1980", month 3 and day 15.
						int mese = Integer.parseInt(dtNasc.substring(2, 4));
						int giorno = Integer.parseInt(dtNasc.substring(0, 2));
							
						int rc = Stringhe.checkCodFisc(CfForn, cognome, nome, anno, mese, giorno, sesso);
						// Return codes 5 to 8 of the tax-code check become message codes 6 to 9.
						// Any other non-zero code becomes message code 2.
						if (rc == 5)
						{
							error = new StrErroreF24('E',
									6,
									tipoRecord,
									"FORN_CF",
									CfForn);
						}
						else if (rc == 6)
						{
							error = new StrErroreF24('E',
									7,
									tipoRecord,
									"FORN_CF",
									CfForn);
						}
						else if (rc == 7)
						{
							error = new StrErroreF24('E',
									8,
									tipoRecord,
									"FORN_CF",
									CfForn);
						}
						else if (rc == 8)
						{
							error = new StrErroreF24('E',
									9,
									tipoRecord,
									"FORN_CF",
									CfForn);
						}
						else
						{
							if (rc != 0)
							{
								error = new StrErroreF24('E',
										2,
										tipoRecord,
										"FORN_CF",
										CfForn);
							}
						}
						if (error != null)
						{
							error.addSuggerimenti("indicare i dati anagrafici con caratteri maiuscoli e congruenti con il Codice Fiscale");
						}
					}			
					
					if (error != null)
					{
						errors.add(error);
					}
					error = null;
					
				}

				value = fileF77.getRecA().getFieldContent("FORN_COM_NASC");

				value = fileF77.getRecA().getFieldContent("FORN_PROV_NASC");
				try
				{
					// The province of birth is optional here, but when present it must be in the
					// province table. A missing table aborts the run.
					if (value.trim().length() > 0 && ListaProvincie.getProvNasc(value) == null)
					{
						error = new StrErroreF24('E',
	    								5,
	    								tipoRecord,
	    								"FORN_PROV_NASC",
	    								value);
						error.addSuggerimenti("indicare la sigla di una Provincia Italiana, anche se soppressa o EE per Stato Estero (v.Tabella estesa delle Province)");
						errors.add(error);
					}
				} catch (IOException e)
				{
					throw new CtrlSysException("Tabella PROVINCE assente o non valida, ripetere l'installazione del software.");
				}
				
				// Residence data is not checked for files from Unico or from the precompiled 730.
				if (fileF77.getFlagOrigine() != Origine.F24DaUnico && fileF77.getFlagOrigine() != Origine.F24Da730Precompilata)
				{
					String comResid = fileF77.getRecA().getFieldContent("FORN_COM_RESID");
    				String provResid = fileF77.getRecA().getFieldContent("FORN_PROV_RESID");
    				String capResid = fileF77.getRecA().getFieldContent("FORN_CAP_RESID");
    				String indResid = fileF77.getRecA().getFieldContent("FORN_INDIR_RESID");
    				
    				// Residence is all-or-nothing. Any non-blank town, province or address, or a
    				// CAP other than "00000", makes town, province and address required. CAP
    				// itself is not required.
    				if (comResid.trim().length() > 0
    						|| provResid.trim().length() > 0
    						|| ! capResid.equals("00000")
    						|| indResid.trim().length() > 0)
    				{
    					// dati residenza necessari
    					value = getRequiredField(fileF77.getRecA(), "FORN_COM_RESID", errors);
    					if (value.trim().length() == 0)
    					{
    						addAnnotationToLastError(errors, "i dati di residenza sono facoltativi ma se indicati devono essere completi");
    					}
    	
    					value = getRequiredField(fileF77.getRecA(), "FORN_PROV_RESID", errors);
    					if (value.trim().length() == 0)
    					{
    						addAnnotationToLastError(errors, "i dati di residenza sono facoltativi ma se indicati devono essere completi");
    					}
    					try
    					{
    						// The province is looked up only when it is non-blank, so a missing
    						// province gives only the required-field error.
    						if (value.trim().length() > 0 && ListaProvincie.getProvResid(provResid) == null)
    						{
    							String note = "indicare la sigla di una provincia italiana valida o EE per Stato Estero (v.Tabella Province)";
    							error = new StrErroreF24('E',
    									5,
    									tipoRecord,
    									"FORN_PROV_RESID",
    									provResid);
    							error.addSuggerimenti(note);
								errors.add(error);
    						}
    					} catch (IOException e)
    					{
    						throw new CtrlSysException("Tabella PROVINCE assente o non valida, ripetere l'installazione del software.");
    					}
    	
    					value = getRequiredField(fileF77.getRecA(), "FORN_INDIR_RESID", errors);
    					if (value.trim().length() == 0)
    					{
    						addAnnotationToLastError(errors, "i dati di residenza sono facoltativi ma se indicati devono essere completi");
    					}
    				}
				}
				
				// controllo dati non utilizzati nella sezione INDETIFICATIVI del Record A
				///////////////////////////////////////////////////////////////////////////
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_DENOM", errors))
				{
					// For a natural person, company-only fields must be empty. checkIsEmpty()
					// returns false after adding its error, and the note is attached to that
					// error.
					addAnnotationToLastError(errors, "nel caso di soggetto PF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_COM_SEDE", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_PROV_SEDE", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_INDIR_SEDE", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_CAP_SEDE", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_COM_DOMFISC", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_PROV_DOMFISC", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_INDIR_DOMFISC", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_CAP_DOMFISC", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PF");
				}
				///////////////////////////////////////////////////////////////////////////
			}

			// For a non-person supplier, the natural-person fields must be empty and a
			// denomination is required.
			if (TpForn.equals("14"))
			{
				// controllo dati non utilizzati nella sezione INDETIFICATIVI del Record A
				///////////////////////////////////////////////////////////////////////////
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_COGN", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PNF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_NOME", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PNF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_SESSO", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PNF");
				}
				// The birth date field is not checked for origin F24IntermSuCcDelVersante.
				if (fileF77.getFlagOrigine() != Origine.F24IntermSuCcDelVersante)
				{
					if (!checkIsEmpty(fileF77.getRecA(), "FORN_DT_NASC", errors))
					{
						addAnnotationToLastError(errors, "nel caso di soggetto PNF");
					}
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_COM_NASC", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PNF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_PROV_NASC", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PNF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_COM_RESID", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PNF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_PROV_RESID", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PNF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_INDIR_RESID", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PNF");
				}
				if (!checkIsEmpty(fileF77.getRecA(), "FORN_CAP_RESID", errors))
				{
					addAnnotationToLastError(errors, "nel caso di soggetto PNF");
				}
				///////////////////////////////////////////////////////////////////////////
				if (!Stringhe.checkPartIVA(CfForn.trim()))
				{
					// The trimmed tax code of a non-person must pass the partita IVA check.
					error = new StrErroreF24('E',
							2,
							tipoRecord,
							"FORN_CF",
							CfForn.trim());
					error.addSuggerimenti("indicare un Codice Fiscale di PNF formalmente corretto");
					errors.add(error);
				}

				// The returned value is not used. The call only records the error when the
				// denomination is missing.
				value = getRequiredField(fileF77.getRecA(), "FORN_DENOM", errors);

				if (fileF77.getFlagOrigine() != Origine.F24DaUnico && fileF77.getFlagOrigine() != Origine.F24Da730Precompilata)
				{
					String comSede = fileF77.getRecA().getFieldContent("FORN_COM_SEDE");
    				String provSede = fileF77.getRecA().getFieldContent("FORN_PROV_SEDE");
    				String indSede = fileF77.getRecA().getFieldContent("FORN_INDIR_SEDE");
    	
    				// The registered office is all-or-nothing on town, province and address. The
    				// CAP does not trigger it.
    				if (comSede.trim().length() > 0 || provSede.trim().length() > 0 || indSede.trim().length() > 0)
    				{
    					value = getRequiredField(fileF77.getRecA(), "FORN_COM_SEDE", errors);
    					if (value.trim().length() == 0)
    					{
    						addAnnotationToLastError(errors, "i dati della Sede Legale sono facoltativi ma se indicati devono essere completi");
    					}
    	
    					value = getRequiredField(fileF77.getRecA(), "FORN_PROV_SEDE", errors);
    					if (value.trim().length() == 0)
    					{
    						addAnnotationToLastError(errors, "i dati della Sede Legale sono facoltativi ma se indicati devono essere completi");
    					}
    					try
    					{
    						if (value.trim().length() > 0 && ListaProvincie.getProvResid(value) == null)
    						{
    							String note = "indicare la sigla di una provincia italiana valida o EE per Stato Estero <(v.Tabella Province)";
    							error = new StrErroreF24('E',
    									5,
    									tipoRecord,
    									"FORN_PROV_SEDE",
    									value);
    							error.addSuggerimenti(note);
								errors.add(error);
    						}
    					} catch (IOException e)
    					{
    						throw new CtrlSysException("Tabella PROVINCE assente o non valida, ripetere l'installazione del software.");
    					}
    	
    					value = getRequiredField(fileF77.getRecA(), "FORN_INDIR_SEDE", errors);
    					if (value.trim().length() == 0)
    					{
    						addAnnotationToLastError(errors, "i dati della Sede Legale sono facoltativi ma se indicati devono essere completi");
    					}
    				}
	
    				String comDomFisc = fileF77.getRecA().getFieldContent("FORN_COM_DOMFISC");
    				String provDomFisc = fileF77.getRecA().getFieldContent("FORN_PROV_DOMFISC");
    				String indDomFisc = fileF77.getRecA().getFieldContent("FORN_INDIR_DOMFISC");
    				String capDomFisc = fileF77.getRecA().getFieldContent("FORN_CAP_DOMFISC");
    	
    				// Unlike the office, the fiscal domicile also treats a CAP other than "00000"
    				// as "data given".
    				if (comDomFisc.trim().length() > 0
    						|| provDomFisc.trim().length() > 0
    						|| indDomFisc.trim().length() > 0
    						|| ! capDomFisc.equals("00000"))
    				{
    					value = getRequiredField(fileF77.getRecA(), "FORN_COM_DOMFISC", errors);
    					if (value.trim().length() == 0)
    					{
    						addAnnotationToLastError(errors, "i dati del domicilio fiscale sono facoltativi ma se indicati devono essere completi");
    					}
    	
    					value = getRequiredField(fileF77.getRecA(), "FORN_PROV_DOMFISC", errors);
    					if (value.trim().length() == 0)
    					{
    						addAnnotationToLastError(errors, "i dati del domicilio fiscale sono facoltativi ma se indicati devono essere completi");
    					}
    					try
    					{
    						if (value.trim().length() > 0 && ListaProvincie.getProvResid(value) == null)
    						{
    							String note = "indicare la sigla di una provincia italiana valida o EE per Stato Estero " +
    									"(v.Tabella Province)";
    							
    							error = new StrErroreF24('E',
    									5,
    									tipoRecord,
    									"FORN_PROV_DOMFISC",
    									provDomFisc);
    							error.addSuggerimenti(note);
								errors.add(error);
    						}
    					} catch (IOException e)
    					{
    						throw new CtrlSysException("Tabella PROVINCE assente o non valida, ripetere l'installazione del software.");
    					}
    	
    					value = getRequiredField(fileF77.getRecA(), "FORN_INDIR_DOMFISC", errors);
    					if (value.trim().length() == 0)
    					{
    						addAnnotationToLastError(errors, "i dati del domicilio fiscale sono facoltativi ma se indicati devono essere completi");
    					}
    				}
				}
			}

			
			// controllo altri dati della testata, numero dei pagamenti presenti
			//////////////////////////////
			value = fileF77.getRecA().getFieldContent("NUM_INVII_TELEM");
			// NUM_INVII_TELEM is optional. When present it must equal the number of M records in
			// the file.
			if (value.trim().length() > 0)
			{
				if (Integer.parseInt(value) != fileF77.getNumeroPagamentiF77())
				{
					String note = "indicare il numero dei record di Pagamenti (Record M) presenti nel flusso";
					error = new StrErroreF24('E',
    							5,
    							tipoRecord,
    							"NUM_INVII_TELEM",
    							value);
					error.addSuggerimenti(note);
					errors.add(error);
				}
			}
			//////////////////////////////////////
		}
		else
		{
			// The whole validation is aborted here, and no record A errors are returned.
			throw new CtrlSysException("C.F. del Forintore e/o tipologia, mancanti.");
		}
		return errors;
	}

	/**
	 * Compares the M, N and V counts declared in Z with the actual counts. Text that is not a
	 * number becomes -1, which never matches a count, and the raw text is what the message shows.
	 */
	private Vector<StrErroreF24> contentValidateRecZ(int numRecM, int numRecN, int numRecV) throws CtrlSysException
	{
		Vector<StrErroreF24> errors = new Vector<StrErroreF24>();
		StrErroreF24 errore = null;

		// controllo dei numeri di record
		//////////////////////////////////////////

		int zNumRecM = 0;
		String strZNumRecM = "";
		try
		{
			strZNumRecM = fileF77.getRecZ().getFieldContent("N_REC_M");
			zNumRecM = Integer.parseInt(strZNumRecM);
		} catch (NumberFormatException e)
		{
			zNumRecM = -1;
		}
		
		if (zNumRecM != numRecM)
		{
			String note = "indicare il numero di record M presenti nel file (valore atteso ".concat(Integer.toString(numRecM)).concat(")");
			errore = new StrErroreF24('E',
					5,
					"Z0",
					"N_REC_M",
					strZNumRecM);
			errore.addSuggerimenti(note);
			errors.add(errore);
		}
		
		int zNumRecN = 0;
		String strZNumRecN = "";
		try
		{
			strZNumRecN = fileF77.getRecZ().getFieldContent("N_REC_N");
			zNumRecN = Integer.parseInt(strZNumRecN);
		} catch (NumberFormatException e)
		{
			zNumRecN = -1;
		}
		
		if (zNumRecN != numRecN)
		{
			String note = "indicare il numero di record N presenti nel file (valore atteso ".concat(Integer.toString(numRecN)).concat(")");
			errore = new StrErroreF24('E',
					5,
					"Z0",
					"N_REC_N",
					strZNumRecN);
			errore.addSuggerimenti(note);
			errors.add(errore);
		}
		
		int zNumRecV = 0;
		String strZNumRecV = "";
		try
		{
			strZNumRecV = fileF77.getRecZ().getFieldContent("N_REC_V");
			zNumRecV = Integer.parseInt(strZNumRecV);
		} catch (NumberFormatException e)
		{
			zNumRecV = -1;
		}
		
		if (zNumRecV != numRecV)
		{
			String note = "indicare il numero di record V presenti nel file (valore atteso ".concat(Integer.toString(numRecV)).concat(")");
			errore = new StrErroreF24('E',
					5,
					"Z0",
					"N_REC_V",
					strZNumRecV);
			errore.addSuggerimenti(note);
			errors.add(errore);
		}
		
		return errors;
	}

	/**
	 * Checks one payment's M record: progressive number, who pays and how that ties to the
	 * supplier, contributor, payer, coobligor, total, payment date and bank details. It sets
	 * cfContrOnRecM as a side effect, and may set firstCfContrOnRecM and firstIban. Some
	 * non-intermediary mismatches return at once with only the errors gathered so far.
	 */
	private Vector<StrErroreF24> contentValidateM(
			int progRecM,
			PagamentoF77 pagamento
			) throws CtrlSysException
	{
		// errori
		Vector<StrErroreF24> errors = new Vector<StrErroreF24>();
		
		// errore
		String recAType = fileF77.isFlussoIntermediari() ? "AI" : "AC";
		String recMType = fileF77.isFlussoIntermediari() ? "MI" : "MC";
		StrErroreF24 error = null;

		// dati
		String value = "";

		String tpForn = getRequiredField(fileF77.getRecA(), "FORN_TIPO", errors);
		String cfForn = getRequiredField(fileF77.getRecA(), "FORN_CF", errors).trim();
		
		cfContrOnRecM = getRequiredField(pagamento.getRecM(), "CONTR_CF", errors).trim();
		// The contributor type is inferred from the code length: 11 characters give "14", any
		// other length gives "04".
		String tpContr = cfContrOnRecM.trim().length() == 11 ? "14" : "04";
		
		String flagVers = pagamento.getRecM().getFieldContent("FLAG_VERS");
		String versCf = pagamento.getRecM().getFieldContent("VERS_CF").trim();
		
		String progMod = getRequiredField(pagamento.getRecM(), "PROG_MOD", errors);
		// The M progressive number must equal the payment position in the file.
		if (Integer.parseInt(progMod) != progRecM)
		{
			error = new StrErroreF24('E',
					5,
					recMType,
					"PROG_MOD",
					progMod);
			error.setProgPagam(progRecM);
			error.addSuggerimenti("indicare il Progressivo di Pagamento nella sequenza corretta");
			errors.add(error);
		}

		// In non-intermediary flows the supplier must be the payer. That means the payer for payer
		// types 2, 3 or 7, the coobligor when the identifier code makes the coobligor the payer,
		// and otherwise the contributor.
		if (! fileF77.isFlussoIntermediari())
		{
			if (flagVers.equals("1"))
			{
				String tipoVers = pagamento.getRecM().getFieldContent("VERS_TIPO").trim();
				// indexOf matches any part of the literal "2,3,7", so "2", "3" and "7" qualify. An
				// empty VERS_TIPO also qualifies, since the index of an empty string is 0.
				if ("2,3,7".indexOf(tipoVers) > -1)
				{
					// controllo che il CF del versante coincide con quello del Fornitore
					if (! cfForn.equals(versCf))
					{
						error = new StrErroreF24('E',
								5,
								recMType,
								"VERS_CF",
								versCf);
						error.setProgPagam(progRecM);
						error.addSuggerimenti(
								"Il Codice Fiscale del versante deve corrispondere a quello del fornitore del file, valore atteso " +
									"'" + cfForn + "'"
									);
						errors.add(error);
						return errors;
					}
				}
			}
			else
			{
				// coobbligati
				String codiceIdentificativo = pagamento.getRecM().getFieldContent("COD_IDENTIFICATIVO").trim();
				if (F24Controllo.isCoobbligatoVersante(codiceIdentificativo))
				{
					String cfCoobbligato = pagamento.getRecM().getFieldContent("CF_COOBBLIGATO").trim();
					
					if (! cfForn.equals(cfCoobbligato))
					{
						error = new StrErroreF24('E',
								5,
								recMType,
								"CF_COOBBLIGATO",
								cfCoobbligato);
						error.setProgPagam(progRecM);
						error.addSuggerimenti(
								"Il Codice Fiscale del coobbligato deve corrispondere a quello del fornitore del file, valore atteso " +
									"'" + cfForn + "'"
									);
						errors.add(error);
						return errors;
					}
				}
				
				// controllo dati CF contribuente del pagamento
				else
				{
					if (! cfForn.equals(cfContrOnRecM))
					{				
						error = new StrErroreF24('E',
								5,
								recMType,
								"CONTR_CF",
								cfContrOnRecM);
						error.setProgPagam(progRecM);
						error.addSuggerimenti(
								"il Codice Fiscale del contribuente deve corrispondere a quello del fornitore del file, valore atteso " +
								"'" + cfForn + "'"
								);
						errors.add(error);
						return errors;
					}
				}
			}
			
			// controllo sul contribuente del pagamento, nei pagamenti rateali
			/////////////////////////////////////////////////////////////////////////////////////////////////////

			if (firstCfContrOnRecM.isEmpty())
			{
				// The first payment checked sets the reference contributor. In non-intermediary
				// flows every later payment must have the same one.
				firstCfContrOnRecM = cfContrOnRecM;
			}
			
			if (! cfContrOnRecM.equals(firstCfContrOnRecM))
			{
				error = new StrErroreF24('E',
						5,
						recMType,
						"CONTR_CF",
						cfContrOnRecM);
				error.setProgPagam(progRecM);
				error.addSuggerimenti(
						"nei flussi di pagamenti rateali, tutti i pagamenti devono appartenere allo stesso contribuente, valore atteso " +
							"'" + firstCfContrOnRecM + "'"
							);
				errors.add(error);
				return errors;
			}
		}
		
		
		// dati identificativi del pagamento
		// controllo codice dei codici identificativi del pagamento
		//////////////////////////////////////
		String codiceIdentificativo = pagamento.getRecM().getFieldContent("COD_IDENTIFICATIVO").trim();
		String cfCoobbligato = "";
		// A non-blank identifier code makes CF_COOBBLIGATO required. The note explains which code
		// required it.
		if (!codiceIdentificativo.isEmpty())
		{
			// presenza codice --> dati completi del contribuente/coobbligato
			cfCoobbligato = getRequiredField(pagamento.getRecM(), "CF_COOBBLIGATO", errors).trim();
			if (cfCoobbligato.length() == 0)
			{
				addAnnotationToLastError(errors, "in presenza del Codice Identificativo '".concat(codiceIdentificativo).concat("'"));
			}
		}
		
		// controllo dati del contribuente
		//////////////////////////////////
		if (tpContr.equals("04"))
		{
			// controllo dati del contribuente
			String cogn = getRequiredField(pagamento.getRecM(), "CONTR_COGN", errors);
			// Surname, name and birth date of a natural-person contributor are required. Missing
			// values are recorded and returned as "".
			String nome = getRequiredField(pagamento.getRecM(), "CONTR_NOME", errors);
			String dtNasc = getRequiredField(pagamento.getRecM(), "CONTR_DT_NASC", errors);
			
			// A birth date made only of zeros is treated as absent, as in record A.
			if (dtNasc.replaceAll("[0]", "").trim().length() > 0)
			{
				if (!Stringhe.isDateOk(dtNasc, "GGMMAAAA", false))
				{
					error = new StrErroreF24('E',
							2,
							recMType,
							"CONTR_DT_NASC",
							dtNasc);
					error.setProgPagam(progRecM);
					error.addSuggerimenti("indicare una data valida nel formato GGMMAAAA.");
					errors.add(error);
					dtNasc = "";
				}
				else
				{
					int annoNasc = Integer.parseInt(dtNasc.substring(4, 8));
					int annoCorr = Calendar.getInstance().get(Calendar.YEAR);

					if (annoNasc < 1800 || annoNasc > annoCorr)
					{
						error = new StrErroreF24('E',
								2,
								recMType,
								"CONTR_DT_NASC",
								dtNasc);
						error.addSuggerimenti("indicare una data valida nel formato GGMMAAAA.");
						errors.add(error);
					}
				}
			}

			String sesso = getRequiredField(pagamento.getRecM(), "CONTR_SESSO", errors);

			error = null;
			
			// The code is checked against the personal data only when all of that data is present
			// and the date was valid.
			if (cfContrOnRecM.length() > 0 && cogn.trim().length() != 0 && nome.trim().length() != 0
							&& dtNasc.replaceAll("[0]", "").trim().length() != 0 && sesso.trim().length() != 0)
			{
				// supporto CF da 11 caratteri
				if (cfContrOnRecM.trim().length() == 11)
				{
					if (!Stringhe.checkPartIVA(cfContrOnRecM.trim()))
					{
						error = new StrErroreF24('E',
								2,
								recMType,
								"CONTR_CF",
								cfContrOnRecM);
					}
				}
				else
				{
					try
					{
						// chiamo funzione di controllo per il codice fiscale
						String anno = dtNasc.substring(4);
						int mese = Integer.parseInt(dtNasc.substring(2, 4));
						int giorno = Integer.parseInt(dtNasc.substring(0, 2));
						
						// A NumberFormatException while splitting the date is reported as error
						// code 2 on CONTR_CF.
						int rc = Stringhe.checkCodFisc(cfContrOnRecM, cogn, nome, anno, mese, giorno, sesso);
						if (rc == 5)
						{
							error = new StrErroreF24('E',
									6,
									recMType,
									"CONTR_CF",
									cfContrOnRecM);
						}
						else if (rc == 6)
						{
							error = new StrErroreF24('E',
									7,
									recMType,
									"CONTR_CF",
									cfContrOnRecM);
						}
						else if (rc == 7)
						{
							error = new StrErroreF24('E',
									8,
									recMType,
									"CONTR_CF",
									cfContrOnRecM);
						}
						else if (rc == 8)
						{
							error = new StrErroreF24('E',
									9,
									recMType,
									"CONTR_CF",
									cfContrOnRecM);
						}
						else
						{
							if (rc != 0)
							{
								error = new StrErroreF24('E',
										2,
										recMType,
										"CONTR_CF",
										cfContrOnRecM);
							}
						}
					}
					catch (NumberFormatException e)
					{
						// Codice Fiscale errato
						error = new StrErroreF24('E',
								2,
								recMType,
								"CONTR_CF",
								cfContrOnRecM);
					}
					if (error != null)
					{
						error.addSuggerimenti("indicare i dati anagrafici del contribuente con caratteri maiuscoli e congruenti con il Codice Fiscale");
					}
				}
			}
			
			if (error != null)
			{
				errors.add(error);
			}

			value = getRequiredField(pagamento.getRecM(), "CONTR_COM_NASC", errors);

			// For the contributor, the province of birth is required, and it is then looked up in
			// the province table.
			value = getRequiredField(pagamento.getRecM(), "CONTR_PROV_NASC", errors);
			try
			{
				if (! value.isEmpty() && ListaProvincie.getProvNasc(value) == null)
				{
					String note = "indicare la sigla di una Provincia Italiana, anche se soppressa o EE per Stato Estero (v.Tabella estesa delle Province)";
					error = new StrErroreF24('E',
							5,
							recMType,"CONTR_PROV_NASC",
							value);
					error.addSuggerimenti(note);
					errors.add(error);
				}
			} catch (IOException e)
			{
				throw new CtrlSysException("Tabella PROVINCE non valida o inesistente, ripetre l'installazione del software.");
			}
			
			// controllo dati non utilizzati nella sezione Contribuente PF del Record M
			///////////////////////////////////////////////////////////////////////////
			if (!checkIsEmpty(pagamento.getRecM(), "CONTR_DENOM", errors))
			{
				addAnnotationToLastError(errors, "nel caso di Contribuente PF");
			}
		}

		// A non-person contributor must leave every natural-person field empty, pass the partita
		// IVA check and give a denomination.
		if (tpContr.equals("14"))
		{
			// controllo dati non utilizzati nella sezione ContribuentePNF del Record M
			///////////////////////////////////////////////////////////////////////////
			if (!checkIsEmpty(pagamento.getRecM(), "CONTR_COGN", errors))
			{
				addAnnotationToLastError(errors, "nel caso di Contribuente PNF");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "CONTR_NOME", errors))
			{
				addAnnotationToLastError(errors, "nel caso di Contribuente PNF");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "CONTR_DT_NASC", errors))
			{
				addAnnotationToLastError(errors, "nel caso di Contribuente PNF");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "CONTR_SESSO", errors))
			{
				addAnnotationToLastError(errors, "nel caso di Contribuente PNF");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "CONTR_COM_NASC", errors))
			{
				addAnnotationToLastError(errors, "nel caso di Contribuente PNF");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "CONTR_PROV_NASC", errors))
			{
				addAnnotationToLastError(errors, "nel caso di Contribuente PNF");
			}
			///////////////////////////////////////////////////////////////////////////
			
			if (!Stringhe.checkPartIVA(cfContrOnRecM))
			{
				error = new StrErroreF24('E',
						2,
						recMType,
						"CONTR_CF",
						cfContrOnRecM);
				error.addSuggerimenti("indicare un Codice Fiscale di PNF formalmente corretto");
				errors.add(error);
			}
			value = getRequiredField(pagamento.getRecM(), "CONTR_DENOM", errors);
		}

		// Contributor residence follows the same all-or-nothing rule as record A, and is skipped
		// for Unico and 730 origins.
		if (fileF77.getFlagOrigine() != Origine.F24DaUnico && fileF77.getFlagOrigine() != Origine.F24Da730Precompilata)
		{
			String comResid = pagamento.getRecM().getFieldContent("CONTR_COM_RESID");
			String provResid = pagamento.getRecM().getFieldContent("CONTR_PROV_RESID");
			String capResid = pagamento.getRecM().getFieldContent("CONTR_CAP_RESID");
			String indResid = pagamento.getRecM().getFieldContent("CONTR_INDIR_RESID");
	
			if (comResid.trim().length() > 0 || provResid.trim().length() > 0 || ! capResid.equals("00000")
							|| indResid.trim().length() > 0)
			{
				// dati residenza necessari
				value = getRequiredField(pagamento.getRecM(), "CONTR_COM_RESID", errors);
				if (value.isEmpty())
				{
					addAnnotationToLastError(errors, "i dati di residenza sono facoltativi ma se indicati devono essere completi");
				}
	
				value = getRequiredField(pagamento.getRecM(), "CONTR_PROV_RESID", errors);
				if (value.isEmpty())
				{
					addAnnotationToLastError(errors, "i dati di residenza sono facoltativi ma se indicati devono essere completi");
				}
				try
				{
					if (! value.isEmpty() && ListaProvincie.getProvResid(value) == null)
					{
						String note = "indicare la sigla di una provincia italiana valida o 'EE' per Stato Estero (v.Tabella delle Province)";
						error = new StrErroreF24('E',
								5,
								recMType,
								"CONTR_PROV_RESID",
								value);
						error.addSuggerimenti(note);
						errors.add(error);
					}
				} catch (IOException e)
				{
					throw new CtrlSysException("Tabella PROVINCE non valida o inesistente, ripetre l'installazione del software.");
				}
	
				value = getRequiredField(pagamento.getRecM(), "CONTR_INDIR_RESID", errors);
				if (value.isEmpty())
				{
					addAnnotationToLastError(errors, "i dati di residenza sono facoltativi ma se indicati devono essere completi");
				}
			}
		}

		// controllo dati del versante
		//////////////////////////////
		String tipoVers = "0";
		// FLAG_VERS "0" means no separate payer. tipoVers stays "0", which later enables the
		// coobligor checks, and every payer field must be empty.
		if (flagVers.equals("0"))
		{
			// For Unico and 730 origins the contributor must be the supplier, checked only when
			// both codes are non-blank.
			if (fileF77.getFlagOrigine() == Origine.F24DaUnico || fileF77.getFlagOrigine() == Origine.F24Da730Precompilata)
			{
				// controllo dati del contribuente
				//////////////////////////////
				if (! cfForn.equals("") && ! cfContrOnRecM.equals(""))
				{
					if (! cfContrOnRecM.equals(cfForn))
					{
						error = new StrErroreF24('E',
								5,
								recMType,
								"CONTR_CF",
								cfContrOnRecM);
						error.addSuggerimenti(
							"nei pagamenti per proprio conto, il contribuente dovrà corrispondere al fornitore del file, valore atteso " +
								"'" + cfForn + "'"
								);
						errors.add(error);
					}
				}
			}
			
			// controllo dati fac-simile dei dati del versante non utilizzati
			//////////////////////////////
			if (!checkIsEmpty(pagamento.getRecM(), "VERS_TIPO", errors))
			{
				addAnnotationToLastError(errors, "oppure impostare ad '1' il flag Versante/Firmatario");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "VERS_CF", errors))
			{
				addAnnotationToLastError(errors, "oppure impostare ad '1' il flag Versante/Firmatario");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "VERS_COGN", errors))
			{
				addAnnotationToLastError(errors, "oppure impostare ad '1' il flag Versante/Firmatario");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "VERS_NOME", errors))
			{
				addAnnotationToLastError(errors, "oppure impostare ad '1' il flag Versante/Firmatario");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "VERS_SESSO", errors))
			{
				addAnnotationToLastError(errors, "oppure impostare ad '1' il flag Versante/Firmatario");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "VERS_DT_NASC", errors))
			{
				addAnnotationToLastError(errors, "oppure impostare ad '1' il flag Versante/Firmatario");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "VERS_COM_NASC", errors))
			{
				addAnnotationToLastError(errors, "oppure impostare ad '1' il flag Versante/Firmatario");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "VERS_PROV_NASC", errors))
			{
				addAnnotationToLastError(errors, "oppure impostare ad '1' il flag Versante/Firmatario");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "VERS_COM_RESID", errors))
			{
				addAnnotationToLastError(errors, "oppure impostare ad '1' il flag Versante/Firmatario");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "VERS_PROV_RESID", errors))
			{
				addAnnotationToLastError(errors, "oppure impostare ad '1' il flag Versante/Firmatario");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "VERS_CAP_RESID", errors))
			{
				addAnnotationToLastError(errors, "oppure impostare ad '1' il flag Versante/Firmatario");
			}
			if (!checkIsEmpty(pagamento.getRecM(), "VERS_INDIR_RESID", errors))
			{
				addAnnotationToLastError(errors, "oppure impostare ad '1' il flag Versante/Firmatario");
			}
		}
		else
		{
			// controllo dati del versante
			//////////////////////////////
			tipoVers = getRequiredField(pagamento.getRecM(), "VERS_TIPO", errors);
			
			// Allowed payer types: 2, 3 or 7 for a natural-person contributor, and 1 or 3 for a
			// non-person. Type 1 with an 11-character coobligor gives only warning 3 for a natural
			// person.
			if (tipoVers.trim().length() > 0)
			{
				if (tpContr.equals("04"))
				{
					if (!tipoVers.equals("2") && !tipoVers.equals("3") && !tipoVers.equals("7"))
					{
						if (tipoVers.equals("1") && cfCoobbligato.length() == 11)
						{
							error = new StrErroreF24('W',
		     						3,
				 					recMType,
		     						"VERS_TIPO",
		     						tipoVers);	
							error.addSuggerimenti(
									"i dati anagrafici del 'Rappresentante Legale' del Coobbligato non sono più necessari"
									);
							errors.add(error);
						}
						else
						{
							error = new StrErroreF24('E',
		     						5,
				 					recMType,
		     						"VERS_TIPO",
		     						tipoVers);	
							error.addSuggerimenti(
									"indicare '2' per versamenti effettuati dal Genitore o Tutore, '3' se il versamento viene effettuato dal Curatore Fallimentare"
									+ " oppure '7' nel caso di versamento effettuato dall'Erede"
									);
							errors.add(error);
						}
					}
				}
				else if (tpContr.equals("14") && ! tipoVers.equals("1") && ! tipoVers.equals("3"))
				{
					// The suggestion lists the two accepted values for a non-person contributor.
					error = new StrErroreF24('E',
     						5,
		 					recMType,
     						"VERS_TIPO",
     						tipoVers);	
					error.addSuggerimenti("indicare '1' per versamenti effettuati da parte del 'Rappresentante Legale o Socio Amministratore'"
							+ " oppure '3' se chi effettua il versamento è il Curatore Fallimentare");
					errors.add(error);
				}
			}

			versCf = getRequiredField(pagamento.getRecM(), "VERS_CF", errors).trim();
			if (versCf.length() > 0)
			{
				// The payer cannot be the contributor. The suggestion wording depends on
				// contributor type and payer type.
				if (cfContrOnRecM.equals(versCf))
				{
					error = new StrErroreF24('E',
							5,
							recMType,"VERS_CF",
							versCf);	
					if (tpContr.equals("04"))
					{
						error.addSuggerimenti("indicare il C.F. del soggetto versante, diverso dal C.F. del contribuente");
					}
					else if (tpContr.equals("14"))
					{
						if (tipoVers.equals("1"))
						{
							error.addSuggerimenti("indicare il C.F. del Rappresentante Legale o Socio Amministratore, diverso dal C.F. del contribuente");
						}
						else if (tipoVers.equals("3"))
						{
							error.addSuggerimenti("indicare il C.F. del Curatore Fallimentare, diverso dal C.F. del contribuente");
						}
					}
					errors.add(error);
				}
				
				// controllo correttezza del CF del fornitore rispetto al versante
				if (! fileF77.isFlussoIntermediari())
				{
					// When the coobligor is not the payer, the supplier must be the contributor
					// for payer type 0, or for type 1 on a non-person. In every other case the
					// supplier must be the payer.
					if (! F24Controllo.isCoobbligatoVersante(codiceIdentificativo))
					{
						// && binds tighter than ||, so this reads: tipoVers "0", or (non-person
						// and tipoVers "1").
						if (tipoVers.equals("0") || tpContr.equals("14") && tipoVers.equals("1"))
						{
							// nei versamenti fatti da PNF in veste di Rappresentante Legale (1),
							//   il campo del fornitore deve corrispondere con il CF Contribuente
							if (! cfForn.equals(cfContrOnRecM))
							{
								error = new StrErroreF24('E',
										5,
										recAType,
										"FORN_CF",
										cfForn);
								error.addSuggerimenti(
									"indicare il C.F. del fornintore del file, uguale al C.F. del contribuente " + "'" + cfContrOnRecM + "'");
								errors.add(error);
							}							
						}
						else
						{
							// il campo del fornitore deve corrispondere al versante
							if (! cfForn.equals(versCf))
							{
								error = new StrErroreF24('E',
										5,
										recAType,
										"FORN_CF",
										cfForn);
								error.addSuggerimenti(
									"indicare il C.F. del fornintore del file, uguale al C.F. del versante " + "'" + versCf + "'");
								errors.add(error);
							}
						}
					}
				}
				
				// controllo dati del versante
				//////////////////////////////
				String cogn = getRequiredField(pagamento.getRecM(), "VERS_COGN", errors).trim();
				String nome = getRequiredField(pagamento.getRecM(), "VERS_NOME", errors).trim();
				String sesso = getRequiredField(pagamento.getRecM(), "VERS_SESSO", errors).trim();
				String dtNasc = getRequiredField(pagamento.getRecM(), "VERS_DT_NASC", errors).trim();
				
				if (dtNasc.replaceAll("[0]", "").trim().length() > 0)
				{
					if (!Stringhe.isDateOk(dtNasc, "GGMMAAAA", false))
					{
						error = new StrErroreF24('E',
								2,
								recMType,
								"VERS_DT_NASC",
								dtNasc);
						error.addSuggerimenti("indicare una data valida nel formato GGMMAAAA.");
						errors.add(error);
						dtNasc = "";
					}
					else
					{
						int annoNasc = Integer.parseInt(dtNasc.substring(4, 8));
						int annoCorr = Calendar.getInstance().get(Calendar.YEAR);
	
						if (annoNasc < 1800 || annoNasc > annoCorr)
						{
							error = new StrErroreF24('E',
									2,
									recMType,
									"VERS_DT_NASC",
									dtNasc);
							error.addSuggerimenti("indicare una data valida nel formato GGMMAAAA.");
							errors.add(error);
						}
					}
				}
				
				// The payer code is checked in three ways: as a partita IVA when it has 11
				// characters, by format alone when the personal data is incomplete, and against
				// the full personal data otherwise.
				error = null;
				
				// supporto CF da 11 caratteri
				if (versCf.trim().length() == 11)
				{
					if (! Stringhe.checkPartIVA(versCf.trim()))
					{
						error = new StrErroreF24('E',
								2,
								recMType,
								"VERS_CF",
								versCf.trim());
						error.addSuggerimenti("indicare un Codice Fiscale di PNF formalmente corretto");
					}
				}
				else if (cogn.trim().length() == 0 || nome.trim().length() == 0
							|| dtNasc.replaceAll("[0]", "").trim().length() == 0 || sesso.trim().length() == 0)
				{
					// i dati anagrafici sono incompleti, verifico solo il CF del versante
					if (! Stringhe.checkCodFisc(versCf))
					{						
						// Codice Fiscale errato
						error = new StrErroreF24('E',
								2,
    							recMType,
    							"VERS_CF",
    							versCf.trim());
						error.addSuggerimenti("indicare un Codice Fiscale di PF formalmente corretto");
					}
				}
				else
				{
					// dati complessivamente corretti, effetto controllo CF + dati anagrafici
					try
					{
						// chiamo funzione di controllo per il codice fiscale
						String anno = dtNasc.substring(4);
						int mese = Integer.parseInt(dtNasc.substring(2, 4));
						int giorno = Integer.parseInt(dtNasc.substring(0, 2));
						
						// Return codes 5 to 8 map to message codes 6 to 9, and any other non-zero
						// code to 2, as for the contributor.
						int rc = Stringhe.checkCodFisc(versCf, cogn, nome, anno, mese, giorno, sesso);
						if (rc == 5)
						{
							error = new StrErroreF24('E',
									6,
									recMType,
									"VERS_CF",
									versCf);
						}
						else if (rc == 6)
						{
							error = new StrErroreF24('E',
									7,
									recMType,
									"VERS_CF",
									versCf);
						}
						else if (rc == 7)
						{
							error = new StrErroreF24('E',
									8,
									recMType,
									"VERS_CF",
									versCf);
						}
						else if (rc == 8)
						{
							error = new StrErroreF24('E',
									9,
									recMType,
									"VERS_CF",
									versCf);
						}
						else
						{
							if (rc != 0)
							{
								error = new StrErroreF24('E',
										2,
										recMType,
										"VERS_CF",
										versCf);
							}
						}
					}
					catch (NumberFormatException e)
					{
						// Codice Fiscale errato
						error = new StrErroreF24('E',
								2,
								recMType,
								"VERS_CF",
								versCf);
					}
					if (error != null)
					{
						error.addSuggerimenti("indicare  i dati anagrafici del versante con caratteri maiuscoli e congruenti con il Codice Fiscale");
					}
				}
					
				if (error != null)
				{
					errors.add(error);
				}
			}

			value = pagamento.getRecM().getFieldContent("VERS_COM_NASC");

			// The payer's province of birth is optional, but when present it must be in the
			// province table.
			value = pagamento.getRecM().getFieldContent("VERS_PROV_NASC");
			try
			{
				if (value.trim().length() > 0 && ListaProvincie.getProvNasc(value) == null)
				{
					String note = "indicare la sigla di una Provincia Italiana, anche se soppressa, o 'EE' per Stato Estero (v.Tabella estesa delle Province)";
					error = new StrErroreF24('E', 5, recMType, "VERS_PROV_NASC", value);
					error.addSuggerimenti(note);
					errors.add(error);
				}
			} catch (IOException e)
			{
				throw new CtrlSysException("Tabella PROVINCE non valida o inesistente, ripetre l'installazione del software.");
			}
			
			// Payer residence follows the same all-or-nothing rule, skipped for Unico and 730
			// origins.
			if (fileF77.getFlagOrigine() != Origine.F24DaUnico && fileF77.getFlagOrigine() != Origine.F24Da730Precompilata)
			{
				String comResid = pagamento.getRecM().getFieldContent("VERS_COM_RESID");
    			String provResid = pagamento.getRecM().getFieldContent("VERS_PROV_RESID");
    			String capResid = pagamento.getRecM().getFieldContent("VERS_CAP_RESID");
    			String indResid = pagamento.getRecM().getFieldContent("VERS_INDIR_RESID");
    			
    			if (comResid.trim().length() > 0 || provResid.trim().length() > 0 || ! capResid.equals("00000")
    									|| indResid.trim().length() > 0)
    			{
    				value = getRequiredField(pagamento.getRecM(), "VERS_COM_RESID", errors);
    				if (value.trim().length() == 0)
    				{
    					addAnnotationToLastError(errors, "i dati di residenza sono facoltativi ma se indicati devono essere completi");
    				}
    
    				value = getRequiredField(pagamento.getRecM(), "VERS_PROV_RESID", errors);
    				if (value.trim().length() == 0)
    				{
    					addAnnotationToLastError(errors, "i dati di residenza sono facoltativi ma se indicati devono essere completi");
    				}
    				try
    				{
    					if (value.trim().length() > 0 && ListaProvincie.getProvResid(value) == null)
    					{
    						String note = "indicare la sigla di una Provincia Italiana valida o 'EE' per Stato Estero (v.Tabella delle Province)";
    						error = new StrErroreF24('E', 5, recMType, "VERS_PROV_RESID", value);
    						error.addSuggerimenti(note);
							errors.add(error);
    					}
    				} catch (IOException e)
    				{
    					throw new CtrlSysException("Tabella PROVINCE non valida o inesistente, ripetre l'installazione del software.");
    				}
    
    				value = getRequiredField(pagamento.getRecM(), "VERS_INDIR_RESID", errors);
    				if (value.trim().length() == 0)
    				{
    					addAnnotationToLastError(errors, "i dati di residenza sono facoltativi ma se indicati devono essere completi");
    				}
    			}
			}
		}
		
		// verifiche COOBBLIGATI
		//////////////////////////////////
		if (tipoVers.equals("0") || tipoVers.equals("1"))
		{
			// verifica presenza COOBBLIGATI
			if (! codiceIdentificativo.equals(""))
			{
				// coobbligati, codifica
				try
				{
					// Coobligor checks apply only when the payer type is "0" or "1". The
					// identifier code must exist in the identifier table, and a missing table
					// aborts the run.
					if (ListaCoobbligato.getCodice(codiceIdentificativo) == null)
					{
						error = new StrErroreF24('E',
								5,
								recMType,
								"COD_IDENTIFICATIVO",
								codiceIdentificativo);
						error.addSuggerimenti("(vedi 'Tabella dei Codici Identificativi')");
						errors.add(error);
					}
				}
				catch (IOException e)
				{
					throw new CtrlSysException("Tabella CODICI IDENTIFICATIVI non valida o inesistente, ripetre l'installazione del software.");
				}
				
				// coobbligati, verifica formato C.F.
				if (cfCoobbligato.length() == 16)
				{
					// A 16-character coobligor code is checked as a personal tax code and an
					// 11-character one as a partita IVA. Any other non-empty length is an error,
					// and an empty code is left to the earlier required-field error.
					if (! Stringhe.checkCodFisc(cfCoobbligato))
					{
						error = new StrErroreF24('E',
								2,
								recMType,
								"CF_COOBBLIGATO",
								cfCoobbligato);
						errors.add(error);
					}
				}
				else if (cfCoobbligato.length() == 11)
				{
					if (! Stringhe.checkPartIVA(cfCoobbligato))
					{
						error = new StrErroreF24('E',
								2,
								recMType,
								"CF_COOBBLIGATO",
								cfCoobbligato);
						errors.add(error);
					}
				}
				else
				{
					if (cfCoobbligato.length() > 0)
					{
						error = new StrErroreF24('E',
								2,
								recMType,
								"CF_COOBBLIGATO",
								cfCoobbligato);
						errors.add(error);
					}
				}
				
				// coobbligati, verifica C.F. diverso dal contribuente
				if (F24Controllo.isCoobbligatoVersante(codiceIdentificativo))
				{
					// The description falls back to "Coobbligato" when the lookup fails for any
					// reason, including an unknown code.
					String descr = "Coobbligato";

					try
					{
						descr = ListaCoobbligato.getCodice(codiceIdentificativo).getDescrizione();
					}
					catch (Throwable e) {}
					
					// coobbligati, verifica sul C.F. contribuente
					if (cfCoobbligato.equals(cfContrOnRecM))
					{
						error = new StrErroreF24('E',
								5,
								recMType,
								"CF_COOBBLIGATO",
								cfCoobbligato);
						error.addSuggerimenti(
								"nel caso di pagamenti da parte di un '" + descr + "' (Codice Identificativo " + codiceIdentificativo + "), è necesario indicare un Contribuente diverso dal coobbligato");
						errors.add(error);
					}
					
					// coobbligati, verifica C.F. fornitore del file
					if (! fileF77.isFlussoIntermediari())
					{
						if (! cfCoobbligato.equals(cfForn))
						{
							error = new StrErroreF24('E',
									5,
									recMType,
									"CF_COOBBLIGATO",
									cfCoobbligato);
							error.addSuggerimenti(
									"nel caso di pagamenti effettuati da parte di un '" + descr + "' (Codice Identificativo " + codiceIdentificativo + "), " +
									"è necesario quest'ultimo risulti anche come fornitore del file, valore atteso '" + cfForn + "'");
							errors.add(error);
						}
					}
				}
				else if (codiceIdentificativo.equals("62"))
				{
					// Identifier "62" has its own rule: the contributor must differ from the
					// coobligor and, outside intermediary flows, must also be the supplier.
					String descr = "Coobbligato";

					try
					{
						descr = ListaCoobbligato.getCodice(codiceIdentificativo).getDescrizione();
					}
					catch (Throwable e) {}
					
					if (cfContrOnRecM.equals(cfCoobbligato))
					{
						error = new StrErroreF24('E',
								5,
								recMType,
								"CF_COOBBLIGATO",
								cfCoobbligato);
						error.addSuggerimenti(
								"nel caso di pagamenti effettuati da parte di un '" + descr + "' (Codice Identificativo " + codiceIdentificativo + "), " +
								"è necessario indicare un contribuente diverso dal coobbligato");
						errors.add(error);
					}
					
					// coobbligati, verifica C.F. fornitore del file
					if (! fileF77.isFlussoIntermediari())
					{
						if (!cfContrOnRecM.equals(cfForn))
						{
							error = new StrErroreF24('E',
									5,
									recMType,
									"CF_COOBBLIGATO",
									cfCoobbligato);
							error.addSuggerimenti(
									"nel caso di pagamenti effettuati da parte di un '" + descr + "' (Codice Identificativo " + codiceIdentificativo + "), " +
									"è necessario che il contribuente risulti anche il fornitore del file, valore atteso '" + cfForn + "'");
							errors.add(error);
						}
					}
				}
			}
			else
			{
				// Without an identifier code, CF_COOBBLIGATO must be empty.
				String sugg = "in assenza di CODICE IDENTIFICATIVO";
				if (! checkIsEmpty(pagamento.getRecM(), "CF_COOBBLIGATO", errors))
				{
					addAnnotationToLastError(errors, sugg);
				}
			}
		}
		else
		{
			// For payer types other than 0 and 1, both identifier code and coobligor code must be
			// empty.
			String sugg = "nei pagamenti effettuati da soggetti rappresentanti il contribuente";
			if (! checkIsEmpty(pagamento.getRecM(), "COD_IDENTIFICATIVO", errors))
			{
				addAnnotationToLastError(errors, sugg);
			}
			if (! checkIsEmpty(pagamento.getRecM(), "CF_COOBBLIGATO", errors))
			{
				addAnnotationToLastError(errors, sugg);
			}
		}
		
		// Numeric value of the displayed total. Only its being zero or not matters below: it
		// chooses the date warning text and whether bank data is required.
		long saldo = 0L;
		
		// controllo dati comuni a tutti i pagamenti
		//////////////////////////////
		String saldoTotale = getRequiredField(pagamento.getRecM(), "DISPLAY_SALDO_TOT", errors);
		if (saldoTotale.trim().length() == 0)
		{
			addAnnotationToLastError(errors, 
					"indicare il Saldo Complessivo dei Modelli F24 che compongono al presente pagamento," +
					" rappresentato con i separatori di migliaia e due cifre decimali");
		}
		
		// The leading "0" makes an empty result parse as zero instead of throwing.
		saldo = Long.parseLong("0" + Stringhe.rimuoviFormato(saldoTotale));

		// The payment date is checked only when present. Its absence is already recorded as a
		// required-field error.
		value = getRequiredField(pagamento.getRecM(), "DT_VERSAMENTO", errors).trim();
		if (value.length() > 0)
		{
			// controllo data di versamento
			SimpleDateFormat frmInp = new SimpleDateFormat("dd-MM-yyyy", Locale.ITALY);
			frmInp.setLenient(false);
			SimpleDateFormat frmOut = new SimpleDateFormat("yyyyMMdd", Locale.ITALY);
			frmOut.setLenient(false);

			// Today's date as yyyyMMdd, so that dates compare as integers. For example, 20250315 <
			// 20250320 means the payment date is in the past.
			String oggi = frmOut.format(Calendar.getInstance().getTime());
			String dtVers;

			try
			{
				dtVers = value.trim();
				// The first call checks only the format. The second call, with true, is the one
				// whose failure is reported as not a working day.
				if (! Stringhe.isDateOk(dtVers, "GG-MM-AAAA", false))
				{
					error = new StrErroreF24('E',
							2,
							recMType,
							"DT_VERSAMENTO",
							value);
					error.addSuggerimenti("indicare un giorno lavorativo, nel formato GG-MM-AAAA");
					errors.add(error);
				}
				else
				{
					if (! Stringhe.isDateOk(dtVers, "GG-MM-AAAA", true))
					{
						error = new StrErroreF24('E',
								5,
								recMType,
								"DT_VERSAMENTO",
								value);
						error.addSuggerimenti("indicare un giorno lavorativo");
						errors.add(error);
					}
					else
					{
						// A past date gives warning 1 and no error, since the message says it will
						// be replaced at sending time.
						if (Integer.parseInt(frmOut.format(frmInp.parse(dtVers))) < Integer.parseInt(oggi))
						{
							// data di versmanto precedente alla data attuale
							error = new StrErroreF24('W',
									1,
									recMType,
									"DT_VERSAMENTO",
									value);
							error.addSuggerimenti("la 'DATA DI ADDEBITO' verrà sostituita con quella di spedizione del file ovvero con il primo giorno lavorativo utile");
	
							errors.add(error);
						}
					}
				}
					
				Date d1 = frmInp.parse(dtVers);
				
				// data max ammessa dei pagamenti rendicontati ed addebitati
				GregorianCalendar warningMaxDate = new GregorianCalendar();
				// Dates more than 5 years ahead are errors. Dates more than 180 days ahead are
				// warnings, worded for a report when the total is zero and for a debit otherwise.
				warningMaxDate.add(Calendar.DAY_OF_YEAR, 180);
				GregorianCalendar errorMaxDate = new GregorianCalendar();
				errorMaxDate.add(Calendar.YEAR, 5);
				
				if (d1.after(errorMaxDate.getTime()))
				{
					error = new StrErroreF24('E',
							5,
							recMType,
							"DT_VERSAMENTO",								
							value);
					error.addSuggerimenti("non è possibile inviare pagamenti tramite Modello F24 con oltre 5 Anni di anticipo");
					errors.add(error);
					
				}
				else if (d1.after(warningMaxDate.getTime()))
				{
					error = new StrErroreF24('W',
							10,
							recMType,
							"DT_VERSAMENTO",								
							value);
					if (saldo == 0L)
					{
						error.addSuggerimenti(
								"il presente pagamento sarà rendicontato il '".concat(value).concat("'"));
					}
					else
					{
						error.addSuggerimenti(
								"il presente pagamento sarà addebitato il '".concat(value).concat("'")
								+ ", sarà necessario pertanto accertarsi che il conto corrente indicato nell'apposita sezione resti attivo fino a tale data");
					}
					errors.add(error);
				}
			}
			catch (ParseException e)
			{
				error = new StrErroreF24('E',
						2,
						recMType,
						"DT_VERSAMENTO",
						value);
				error.addSuggerimenti("impostare nel formato GG-MM-AAAA");
				errors.add(error);
			}
		}
		

		// controllo dati coordinate C/C comune a tutti i pagamenti, necessari nella sola presenza di un saldo
		/////////////////////////////////////////////////////////////////////////////////////////////////////////
		if (saldoTotale.trim().length() == 0)
		{
			// Without a displayed total there is nothing to debit, so the bank checks are skipped.
			return errors;
		}

		// controllo dati del C/C
		//////////////////////////////
		if (fileF77.isFlussoIntermediari())
		{
			// ABI/CAB
			String abi = pagamento.getRecM().getFieldContent("INTESTATARIO_ABI");
			String cab = pagamento.getRecM().getFieldContent("INTESTATARIO_CAB");
			
			// For a zero total in an intermediary flow, every bank field must be empty. ABI and
			// CAB equal to "00000" are accepted as empty.
			if (saldo == 0L)
			{
				String sugg = "nel caso di pagamento a Saldo ZERO";
				if (! checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_IBAN", errors))
				{
					addAnnotationToLastError(errors, sugg);
				}
				if (! checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_TIPO", errors))
				{
					addAnnotationToLastError(errors, sugg);
				}
				if (! checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_CF", errors))
				{
					addAnnotationToLastError(errors, sugg);
				}
				if (! abi.equals("00000") && ! checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_ABI", errors))
				{
					addAnnotationToLastError(errors, sugg);
				}
				if (! cab.equals("00000") && ! checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_CAB", errors))
				{
					addAnnotationToLastError(errors, sugg);
				}
				if (! checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_CONTO", errors))
				{
					addAnnotationToLastError(errors, sugg);
				}
				if (! checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_CIN", errors))
				{
					addAnnotationToLastError(errors, sugg);
				}
			}
			else
			{
				// Intermediary bank data is either an IBAN or the ABI, CAB, account and CIN group.
				// The IBAN must pass the format check and name an approved bank.
				String iban = pagamento.getRecM().getFieldContent("INTESTATARIO_IBAN");
				if (iban.trim().length() > 0)
				{
					if (! Stringhe.isIBAN_Ok(iban))
					{
						// IBAN errato
						error = new StrErroreF24('E',
								2,
								recMType,
								"INTESTATARIO_IBAN",
								iban);
						error.addSuggerimenti(
								"Indicare delle coordinate bancarie in formato IBAN di un conto corrente italiano");
						errors.add(error);
					}
					else
					{
						try
						{
							// controllo convenzionamento della banca
							StrCodice banca = ListaBancheConv.getCodice(iban.substring(5, 10));
							if (banca == null)
							{
								error = new StrErroreF24('E',
										2,
										recMType,
										"INTESTATARIO_IBAN",
										iban);
								error.addSuggerimenti(
										"La banca indicata (Codice Abi " + iban.substring(5, 10) + ") non risulta convenzionata per gli addebiti telematici, indicare uno dei codici pubblicati sul sito www.telrelio.gov.it alla voce 'Elenco Banche Convenzionate'");
								errors.add(error);
							}
						}
						catch (IOException e)
						{
							error = new StrErroreF24('E',
									2,
									recMType,
									"INTESTATARIO_IBAN",
									iban);
							error.addSuggerimenti(
									"E' stato riscontrato un errore durante il caricamento dell'elenco delle banche convenzionate.");
							errors.add(error);
						}
					}
				}

				// The first IBAN reached, even an empty one, becomes the reference for the
				// own-account comparison below.
				if (firstIban.equals(""))
				{
					firstIban = iban;
				}

				// When the intermediary does not pay from its own account, the account holder must
				// match the coobligor, the contributor or the payer, and the holder type must
				// match the code length.
				if (fileF77.getFlagOrigine() != Origine.F24IntermSuProprioCc
							&& fileF77.getFlagOrigine() != Origine.F24IntermSuProprioCc_AltreSH)
				{
					// se è stato indicato il tipo deve coincidere con quello indicato nel C.F.
					String tpTitolareConto = getRequiredField(pagamento.getRecM(), "INTESTATARIO_TIPO", errors).trim();
					String cfTitolareConto = getRequiredField(pagamento.getRecM(), "INTESTATARIO_CF", errors).trim();

					if (! cfTitolareConto.equals(""))
					{
						// Payer types "0" and "1" tie the holder to the coobligor when the
						// coobligor is the payer, and to the contributor otherwise. Other payer
						// types tie it to the payer.
						if (tipoVers.equals("0") || tipoVers.equals("1"))
						{
							if (F24Controllo.isCoobbligatoVersante(codiceIdentificativo))
							{
								if (! cfTitolareConto.equals(cfCoobbligato))
								{
									error = new StrErroreF24('E',
											5,
											recMType,
											"INTESTATARIO_CF",
											cfTitolareConto);
									
									String descr = "Coobbligato";
									try {
										descr = ListaCoobbligato.getCodice(codiceIdentificativo).getDescrizione();
									} catch (Throwable e) {}
									
									error.addSuggerimenti("indicare il C.F. del '" + descr.toUpperCase() +
											"', valore atteso '" + cfCoobbligato + "'");
									errors.add(error);
								}
							}
							else if (! cfTitolareConto.equals(cfContrOnRecM))
							{
								error = new StrErroreF24('E',
										5,
										recMType,
										"INTESTATARIO_CF",
										cfTitolareConto);
								error.addSuggerimenti(
										"indicare il C.F. del CONTRIBUENTE, valore atteso '" + cfContrOnRecM + "'");
								errors.add(error);
							}						
						}
						else
						{
							if (! cfTitolareConto.equals(versCf) && ! versCf.isEmpty())
							{
								error = new StrErroreF24('E',
		 								5,
		 								recMType,
		 								"INTESTATARIO_CF",
		 								cfTitolareConto);
								error.addSuggerimenti(
		 							"indicare il C.F. del VERSANTE, valore atteso '" + versCf + "'");
	 							errors.add(error);
							}
						}
						
						// A 16-character holder code requires type "04" and an 11-character one
						// requires "14". Other lengths are not checked here.
						if (tpTitolareConto.length() > 0)
						{
							if (cfTitolareConto.trim().length() == 16)
							{
								if (! tpTitolareConto.equals("04"))
								{
									error = new StrErroreF24('E',
											5,
											recMType,
											"INTESTATARIO_TIPO",
											tpTitolareConto);
									error.addSuggerimenti(
											"indicare un valore compatibile con il C.F. del titolare del C/C, valore atteso '04'");
									errors.add(error);
								}
							}
							else if (cfTitolareConto.trim().length() == 11)
							{
								if (! tpTitolareConto.equals("14"))
								{
									error = new StrErroreF24('E',
		 									5,
		 									recMType,
		 									"INTESTATARIO_TIPO",
		 									tpTitolareConto);
									error.addSuggerimenti(
											"indicare un valore compatibile con il C.F. del titolare del C/C, valore atteso '14'");
									errors.add(error);
								}
							}
						}
					}
					
					// ABI/CAB
					if (iban.trim().length() == 0)
					{
						// ABI
						if (abi.trim().length() != 5)
						{
							error = new StrErroreF24('E',
									4,
									recMType,
									"INTESTATARIO_ABI",
									abi);
							error.addSuggerimenti("indicare uno dei codici pubblicati sul sito www.telrelio.gov.it alla voce 'Elenco Banche Convenzionate'");
							errors.add(error);
						}
						else
						{
							try
							{
								// controllo convenzionamento della banca
								StrCodice banca = ListaBancheConv.getCodice(abi);
								if (banca == null)
								{
									error = new StrErroreF24('E',
		     								2,
		 									recMType,
		     								"INTESTATARIO_ABI",
		     								abi);
									error.addSuggerimenti(
									"indicare uno dei codici pubblicati sul sito www.telrelio.gov.it alla voce 'Elenco Banche Convenzionate'"
									);
									errors.add(error);
								}
							}
							catch (IOException e)
							{
								error = new StrErroreF24('E',
		     								2,
		     								recMType,
		     								"INTESTATARIO_ABI",
		     								abi);
								error.addSuggerimenti(
									"E' stato riscontrato un errore durante il caricamento dell'elenco delle banche convenzionate.");
								errors.add(error);
							}
						}

						// CAB
						if (cab.trim().length() == 0)
						{
							error = new StrErroreF24('E',
									4,
									recMType,
									"INTESTATARIO_CAB",
									cab);
							error.addSuggerimenti(
									"indicare un codice valido, composto da 5 caratteri numerici");
							errors.add(error);
						}
						else if (cab.trim().length() != 5 || ! Stringhe.isNumeric(cab) || Integer.parseInt(cab) == 0)
						{
							error = new StrErroreF24('E',
									2,
									recMType,
									"INTESTATARIO_CAB",
									cab);
							error.addSuggerimenti(
									"indicare un codice valido, composto da 5 caratteri numerici");
							errors.add(error);
						}
						
						// Conto Corrente / CIN
						String conto = getRequiredField(pagamento.getRecM(), "INTESTATARIO_CONTO", errors);
						String cin = getRequiredField(pagamento.getRecM(), "INTESTATARIO_CIN", errors);

						// The CIN check needs ABI, CAB, account and CIN together, so it runs only
						// when all four are present. An all-zero ABI or CAB counts as absent.
						if (!Stringhe.removeHeadingZeroes(abi).trim().isEmpty() && !Stringhe.removeHeadingZeroes(cab).trim().isEmpty() && !conto.trim().isEmpty() && !cin.trim().isEmpty())
						{
							// eseguo il controllo solo nel caso che tutti i dati siano disponibili,
							// in quanto il controllo del CIN richiede ABI+CAB+CONTO+CIN insieme
							CTRL_CIN ctrl = new CTRL_CIN();

							// The result's first character is '0' when the check passes. Otherwise
							// the rest of the string is the message, with carriage returns turned
							// into spaces.
							String sugg = ctrl.isCorrect(abi+cab+conto+cin);
							if (sugg.charAt(0) != '0')
							{
								sugg = Stringhe.replace(sugg.substring(1), "\r", " ");
								error = new StrErroreF24('E',
    									2,
       									recMType,
      									"INTESTATARIO_CONTO",
      									conto);
								error.addSuggerimenti(sugg);
								errors.add(error);
							}
						}
					}
					else
					{
						// When an IBAN is given, the ABI, CAB, account and CIN fields must be
						// empty.
						String sugg = "nel caso di utilizzo delle coordinate IBAN";
						if (!abi.equals("00000"))
						{
							if (!checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_ABI", errors))
							{
								addAnnotationToLastError(errors, sugg);
							}
						}
						if (!cab.equals("00000"))
						{
							if (!checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_CAB", errors))
							{
								addAnnotationToLastError(errors, sugg);
							}
						}
						if (!checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_CONTO", errors))
						{
							addAnnotationToLastError(errors, sugg);
						}
						if (!checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_CIN", errors))
						{
							addAnnotationToLastError(errors, sugg);
						}
					}
				}
				else
				{
					// pagamenti da intermediari su proprio Cc
					if (! firstIban.equals(""))
					{
						// For own-account intermediaries every payment must use the same IBAN. The
						// first payment is compared with itself, since firstIban was just set from
						// it.
						if (! iban.equals(firstIban))
						{
							error = new StrErroreF24('E',
									5,
     								recMType,
     								"INTESTATARIO_IBAN",
     								iban);
							error.addSuggerimenti("indicare lo stesso conto corrente per tutti i versamenti che lo richiedano," +
									" valore atteso '" + firstIban + "'");
							errors.add(error);
						}
					}
				
					if (iban.trim().length() > 0)
					{
						// On an own-account payment, holder type and code, when given, must match
						// the supplier in record A.
						String tpTitolareConto = pagamento.getRecM().getFieldContent("INTESTATARIO_TIPO").trim();
						String cfTitolareConto = pagamento.getRecM().getFieldContent("INTESTATARIO_CF").trim();
						
						if (tpTitolareConto.length() > 0)
						{
							if (! tpTitolareConto.equals(tpForn))
							{
								error = new StrErroreF24('E',
		   								5,
		   								recMType,
		   								"INTESTATARIO_TIPO",
		   								tpTitolareConto);
								error.addSuggerimenti(
		  								"se indicato deve essere uguale al Tipo Fornitore del Recor A, valore atteso '" + tpForn + "'");
								errors.add(error);
							}
						}

						if (cfTitolareConto.length() > 0)
						{
							if (! cfTitolareConto.equals(cfForn))
							{
								error = new StrErroreF24('E',
		     							5,
     									recMType,
     									"INTESTATARIO_CF",
     									cfTitolareConto);
								error.addSuggerimenti(
     								"se indicato deve essere uguale al C.F. del Fornitore, valore atteso '" + cfForn + "'"
   								);
								errors.add(error);
							}
						}
					}
					else
					{
						// Without an IBAN, holder type and code must be empty. The results are
						// ignored, so no note is added to those errors.
						checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_TIPO", errors);
						checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_CF", errors);
					}
					
					if (!abi.equals("00000"))
					{
						checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_ABI", errors);
					}
					if (!cab.equals("00000"))
					{
						checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_CAB", errors);
					}
					checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_CONTO", errors);
					checkIsEmpty(pagamento.getRecM(), "INTESTATARIO_CIN", errors);
				}
			}
		}
		else
		{
			// pagamento proprio conto
			String iban = pagamento.getRecM().getFieldContent("IBAN");
			
			// Outside intermediary flows the IBAN field is optional. When present it must pass the
			// IBAN format check and the approved-bank lookup.
			if (iban.trim().length() > 0)
			{
				if (! Stringhe.isIBAN_Ok(iban))
				{
					// IBAN errato
					error = new StrErroreF24('E',
							2,
							recMType,
    						"IBAN",
    						iban);
					error.addSuggerimenti(
							"Indicare delle coordinate bancarie in formato IBAN di un conto corrente italiano");
					errors.add(error);
				}
				else
				{
					try
					{
						// controllo convenzionamento della banca
						StrCodice banca = ListaBancheConv.getCodice(iban.substring(5, 10));
						if (banca == null)
						{
							error = new StrErroreF24('E',2,
									recMType,
     								"IBAN",
     								iban);
							error.addSuggerimenti(
       								"La banca indicata (Codice Abi " + iban.substring(5, 10) +
     								") non risulta convenzionata per gli addebiti telematici," +
     								" indicare uno dei codici pubblicati sul sito www.telrelio.gov.it alla voce 'Elenco Banche Convenzionate'"
 									);
							errors.add(error);
						}
					}
					catch (IOException e)
					{
						error = new StrErroreF24('E',
								2,
								recMType,
     							"IBAN",
     							iban);
						error.addSuggerimenti(
     							"E' stato riscontrato un errore durante il caricamento dell'elenco delle banche convenzionate.");
						errors.add(error);
					}

				}
			}
		}
		
		return errors;
	}

	/**
	 * Builds the outcome header by inserting lines at index 0, so they end up in reverse insertion
	 * order. The final top of the list reads: blank, title, file line, origin line, blank,
	 * separator, blank, outcome text, blank, outcome code, blank, followed by the original
	 * messages.
	 */
	public void setEsitoFinale(Vector<StrErroreF24> errors)
	{
		StrErroreF24 errore = null;
		// This blank line ends up just above the original messages. It is already present when the
		// highest return code is computed.
		errors.add(0, new StrErroreF24('I', 0));
		int rc = F24Controllo.getMaxRc(errors);
		// Any return code above warning, meaning error or system error, gives the negative
		// outcome.
		if (rc > rcWarning)
		{
			errore = new StrErroreF24('I', 16);
			errors.add(0, errore);
			errors.add(0, new StrErroreF24('I', 0));
			errore = new StrErroreF24("- I controlli sul file '" + fileF77.getFileName() + "'" + " hanno riscontrato gli ERRORI," +
					" che non ne consentono la validazione (ESITO NEGATIVO), e le anomalie non gravi di seguito riportate.");
			errors.add(0, errore);
		}
		else
		{
			if (rc > 0)
			{
				// Esito positivo con WARNING
				errore = new StrErroreF24('I', 15);
				errors.add(0, errore);
				errors.add(0, new StrErroreF24('I', 0));
				errore = new StrErroreF24("- I controlli sul file '" + fileF77.getFileName() + "'" + " hanno dato ESITO POSITIVO," +
						" pur evidenziando alcune anomalie non gravi." + " Il file risulta comunque VALIDATO e pronto per la fase di 'Predisposizione all'invio'.");
				errors.add(0, errore);
			}
			else
			{
				// Esito positivo
				errore = new StrErroreF24('I', 15);
				errors.add(0, errore);
				errors.add(0, new StrErroreF24('I', 0));
				errore = new StrErroreF24("- I controlli sul file '" + fileF77.getFileName() + "'" + " hanno dato ESITO POSITIVO." +
						" Il file risulta quindi VALIDATO e pronto per la fase di 'Predisposizione all'invio'.");
				errors.add(0, errore);
			}
		}
		errors.add(0, new StrErroreF24('I', 0));
		errors.add(0, new StrErroreF24('I', 3));
		errors.add(0, new StrErroreF24('I', 0));

		// One origin line is added for each known origin. An origin matching none of these cases
		// adds nothing, and a failing origin lookup adds the "unknown type" line.
		try
		{
			if (fileF77.getFlagOrigine() == Origine.F24IntermSuCcDelVersante
						|| fileF77.getFlagOrigine() == Origine.F24IntermSuCcDelVersante_AltreSH)
			{
				errors.add(0, new StrErroreF24('I', 10));
			}
			else if (fileF77.getFlagOrigine() == Origine.F24IntermSuProprioCc
						|| fileF77.getFlagOrigine() == Origine.F24IntermSuProprioCc_AltreSH)
			{
				errors.add(0, new StrErroreF24('I', 11));
			}
			else if (fileF77.getFlagOrigine() == Origine.F24OnLine
						|| fileF77.getFlagOrigine() == Origine.F24OnLine_AltreSH)
			{
				errors.add(0, new StrErroreF24('I', 12));
			}
			else if (fileF77.getFlagOrigine() == Origine.F24DaUnico)
			{
				errors.add(0, new StrErroreF24('I', 13));
			}
			else if (fileF77.getFlagOrigine() == Origine.F24Da730Precompilata)
			{
				errors.add(0, new StrErroreF24('I', 14));
			}
			else if (fileF77.getFlagOrigine() == Origine.F24Web)
			{
				errors.add(0, new StrErroreF24('I', 17));
			}
		}
		catch (CtrlSysException e)
		{
			errors.add(0,
				new StrErroreF24("*    TIPO: Tipologia sconosciuta.                                              *"));
		}
		
		String msg = "";
		msg = "* OGGETTO: FILE '".concat(fileF77.getFileName());
		// The file line is made exactly 80 characters. A long name is cut to 74 characters plus
		// "...", then the closing quote and spaces are added, and the result is cut to 78
		// characters plus " *".
		if (msg.length() > 74)
		{
			msg = msg.substring(0, 74) + "...";
		}
		msg = msg + "'                                                                                ";
		msg = msg.substring(0, 78) + " *";
		errors.add(0, new StrErroreF24(msg));
		
		errors.add(0, new StrErroreF24('I', 1));
		
		errors.add(0, new StrErroreF24('I', 0));
	}
	
	/**
	 * Counts warnings, errors and system errors, ignoring 'I' lines, and builds the
	 * "\r\n"-separated summary text. A null list gives "".
	 */
	public String getRiepilogo(Vector<StrErroreF24> errors) throws CtrlSysException
	{
		if (errors == null)
		{			
			return "";
		}
		
		String fieldRiepilogo = "";
		
		int nWARNING = 0;
		int nERROR = 0;
		int nSYSTEM = 0;
		
		int nErrors = errors.size();
		StrErroreF24 errore = null;

		// analisi RC
		for (int prErr  = 0; prErr < nErrors; prErr++)
		{
			errore = errors.elementAt(prErr);
			// Only W, E and S are counted. Any other non-'I' type is ignored.
			if (errore.getTipo() != 'I')
			{
				if (errore.getTipo() == 'W')
				{
					nWARNING++;
				}
				else if (errore.getTipo() == 'E')
				{
					nERROR++;
				}
				else if (errore.getTipo() == 'S')
				{
					nSYSTEM++;
				}
			}
		}
		
		if (nWARNING > 0)
		{
			fieldRiepilogo += "- Segnalazioni di Tipo ATTENZIONE.........: " + nWARNING + "\r\n";
		}

		if (nERROR > 0)
		{
			fieldRiepilogo += "- Segnalazioni di Tipo ERRORE GRAVE.......: " + nERROR + "\r\n";
		}

		if (nSYSTEM > 0)
		{
			fieldRiepilogo += "- Segnalazioni di Tipo ERRORE DI SISTEMA..: " + nSYSTEM + "\r\n";
		}

		// Any error or system error gives the rejection text. Otherwise the payments are listed as
		// formally correct.
		if (nERROR + nSYSTEM > 0)
		{
			// A non-intermediary file with at most one payment gets the single-payment wording.
			if (! fileF77.isFlussoIntermediari() && fileF77.getNumeroPagamentiF77() <= 1)
			{
				fieldRiepilogo += "Il pagamento con 'F24 Telematico da Modello 770' selezionato, contiene delle\r\n" +
						"anomalie che ";
			}
			else
			{
				fieldRiepilogo += "Il flusso di 'F24 Telematici da Modello 770' selezionato, contiene delle\r\n" +
						"anomalie che ";
			}
			fieldRiepilogo += "non ne consentono la validazione.\r\n" +
					"Per ulteriori informazioni visualizzare i dettagli.\r\n";
		}
		else
		{
			// validazione positiva
			String dtvers = "";
			String divisa = "";
			String importo = "";
			String intestatario = "";
			if (! fileF77.isFlussoIntermediari() && fileF77.getNumeroPagamentiF77() <= 1)
			{
				// Payments are numbered from 1, so this is the first and only payment.
				PagamentoF77 pagamento = fileF77.getPagamentoF77(1);

				dtvers = pagamento.getRecM().getFieldContent("DT_VERSAMENTO").trim();
				divisa = pagamento.getRecM().getFieldContent("DESC_VALUTA").trim();
				importo = pagamento.getRecM().getFieldContent("DISPLAY_SALDO_TOT").trim();

				intestatario = pagamento.getRecM().getFieldContent("CONTR_DENOM").trim();
				// Without a denomination, the holder name is built as surname, a space, then name.
				if (intestatario.length() == 0)
				{
					intestatario += pagamento.getRecM().getFieldContent("CONTR_COGN").trim();
					intestatario += " ";
					intestatario += pagamento.getRecM().getFieldContent("CONTR_NOME").trim();
				}

				fieldRiepilogo += "Il pagamento con 'F24 Telematico da Modello 770' del " + dtvers
						+ " di " + divisa + " " + importo + "\r\n" + "a nome di '" + intestatario + "'"
						+ " risulta formalmente corretto.\r\n";
			}
			else
			{
				fieldRiepilogo += "Il flusso di 'F24 Telematici da Modello 770' selezionato, contenente i seguenti pagamenti:\r\n";

				for (PagamentoF77 pagamento : fileF77.getPagamentiF77())
				{
					// dati del pagamento
					dtvers = pagamento.getRecM().getFieldContent("DT_VERSAMENTO").trim();
					divisa = pagamento.getRecM().getFieldContent("DESC_VALUTA").trim();
					importo = pagamento.getRecM().getFieldContent("DISPLAY_SALDO_TOT").trim();
					intestatario = pagamento.getRecM().getFieldContent("CONTR_DENOM").trim();

					if (intestatario.length() == 0)
					{
						intestatario += pagamento.getRecM().getFieldContent("CONTR_COGN").trim();
						intestatario += " ";
						intestatario += pagamento.getRecM().getFieldContent("CONTR_NOME").trim();
					}

					fieldRiepilogo += "- pagamento del " + dtvers
							+ " di " + divisa + " " + importo + "\r\n";

					fieldRiepilogo += "  a nome di '" + intestatario + "';\r\n";
				}
				fieldRiepilogo += "risulta formalmente corretto.\r\n";
			}

			if (nWARNING > 0)
			{
				fieldRiepilogo += "\r\n" +
						"ATTENZIONE! Sono state riscontrate alcune situazioni potenzialmente errate.\r\n" +
						"            Per ulteriori informazioni visualizzare i dettagli.\r\n";
			}

		}
		
		// The summary always ends with a line holding a single space.
		fieldRiepilogo += " " + "\r\n";
		
		return fieldRiepilogo;
	}

	/**
	 * Appends the banner for one payment to the result: a title code, a header with total and
	 * date, the debited account for external-account intermediary payments, and the contributor
	 * (and payer) lines. Each line is cut to 79 characters and closed with '+' or '|'.
	 */
	private void addPaymentInfo(int progRecM, Vector<StrErroreF24> errors) throws CtrlSysException
	{
		Record recM = fileF77.getPagamentoF77(progRecM).getRecM();
		
		// Padding appended before cutting, so that short lines still reach the 79-character cut.
		String spaces = "                                                                                ";
		String saldo = recM.getFieldContent("DISPLAY_SALDO_TOT").trim();
		String dtVer = recM.getFieldContent("DT_VERSAMENTO");
		String msg = "";
		
		// titolo pagamento
		///////////////////
		errors.add(new StrErroreF24('I', 7));

		// intestazione pagamento
		msg = "+===> Pagamento n." + progRecM + " di \u20AC " + saldo + " del " + dtVer +
				" <================================================================================";

		// The header is padded with '=' and cut, so long totals or dates never push the closing
		// '+' past column 80.
		errors.add(new StrErroreF24(msg.substring(0, 79) + "+"));

		// The account line appears only for intermediary payments with a non-zero total whose
		// origin is not the intermediary's own account.
		if (fileF77.isFlussoIntermediari() && ! saldo.trim().equals("0,00")
				&& fileF77.getFlagOrigine() != Origine.F24IntermSuProprioCc
				&& fileF77.getFlagOrigine() != Origine.F24IntermSuProprioCc_AltreSH)
		{
			String iban = recM.getFieldContent("INTESTATARIO_IBAN");
			String abi = recM.getFieldContent("INTESTATARIO_ABI");
			String cab = recM.getFieldContent("INTESTATARIO_CAB");
			String ccn = recM.getFieldContent("INTESTATARIO_CONTO");
			String cin = recM.getFieldContent("INTESTATARIO_CIN");

			if (iban.trim().length() > 0)
			{
				msg = "|   con addebito su :'" + iban + "'";
			}
			else
			{
				msg = "|   con addebito su ABI:'" + abi + "' CAB:'" + cab + "' c/c n.'" + ccn + "' CIN:'" + cin + "'";
			}

			msg += spaces;
			errors.add(new StrErroreF24(msg.substring(0, 79) + "|"));
		}

		String cf = "";
		String denom = "";
		
		denom = recM.getFieldContent("CONTR_DENOM").trim();
		
		// With a denomination only the contributor is shown. Otherwise a delegated payment
		// (FLAG_VERS "1") shows the payer first, then the contributor as surname and name.
		if (denom.length() > 0)
		{
			cf = recM.getFieldContent("CONTR_CF").trim();
			msg = "|   Contribuente : " + cf + " - " + denom + spaces;
			errors.add(new StrErroreF24(msg.substring(0, 79) + "|"));
		}
		else
		{
			// pagamento delegato
			if (recM.getFieldContent("FLAG_VERS").equals("1"))
			{
				cf = recM.getFieldContent("VERS_CF").trim();
				denom = recM.getFieldContent("VERS_COGN").trim() + " " + 
						recM.getFieldContent("VERS_NOME").trim();
				
				msg = "|   Versante : " + cf + " - " + denom + spaces;
				errors.add(new StrErroreF24(msg.substring(0, 79) + "|"));
			}
			cf = recM.getFieldContent("CONTR_CF").trim();
			denom = recM.getFieldContent("CONTR_COGN").trim() + " " + 
					recM.getFieldContent("CONTR_NOME").trim();
			
			msg = "|   Contribuente : " + cf + " - " + denom + spaces;
			errors.add(new StrErroreF24(msg.substring(0, 79) + "|"));

		}
	}

	/**
	 * Validation fills at most 80% of the bar. For example, totale 28 and parziale 7 give 7 × 100
	 * / 28 = 25, scaled to 20, reported out of 100.
	 */
	private void refreshPercentuale(long totale, long parziale)
	{
		// la validazione occupa fino all'80% della barra di progresso
		long newPerc = Math.round((parziale * 100.0 / totale) * 0.8);
		// The value is sent to the shared progress handler of CtrlFile, on a scale of 100.
		CtrlFile.refreshPercentuale(100L, oldPerc + newPerc);
	}

	/**
	 * Checks every field in the record's structure through F24Controllo.checkFormato() and
	 * collects one message per failing field, without stopping at the first failure.
	 */
	private static Vector<StrErroreF24> recordFormatCheck(Record record) throws CtrlSysException
	{
		if (record == null)
		{
			throw new CtrlSysException("Record da controllare obbligatorio!");
		}
		
		Vector<StrErroreF24> errors = new Vector<StrErroreF24>();
		
		// Fields are visited in the key order of the structure map, which fixes the order of the
		// format messages.
		for (String fieldName : record.getStructure().keySet())
		{
			StrField field = record.getStructure().get(fieldName);
			
			try
			{
				F24Controllo.checkFormato(record.getType().name(), field, record.getFieldContent(field.getCodice()));
			}
			catch (CtrlFieldException e)
			{
				errors.add(e.getErrore());
			}
			
		}
		
		return errors;
	}
	
	/**
	 * Reads a field that must be filled, according to its type. NU must not be all zeros, and AN
	 * and NF must not be blank. On failure the error is added to errors and "" is returned. For
	 * example, "00000" in an NU field gives error 4 and "". Other field types are returned as they
	 * are.
	 */
	private static String getRequiredField(Record record, String fieldName, Vector<StrErroreF24> errors) throws CtrlSysException
	{
		try
		{
			// cerco la definizione del campo
			StrField field = record.getField(fieldName);
			
			if (record == null || field == null || errors == null)
			{
				throw new CtrlSysException("Errore di sistema, funzione getRequiredField() attivata con parametri null.");
			}
			
			// recupero il valore del campo
			String value = record.getFieldContent(field.getCodice());

			// verifico che sia compilato correttamente
			if (field.getTipologia().equals("NU") && Stringhe.removeHeadingZeroes(value).length() == 0)
			{
				// removeHeadingZeroes() leaves "" for an all-zero value, which counts as empty.
				throw new CtrlFieldException('E',
						4,
						record.getType().name(),
						field.getCodice(),
						value,
						"indicare un valore maggiore di ZERO"
						);
			}

			if (field.getTipologia().equals("AN") && value.trim().length() == 0)
			{
				throw new CtrlFieldException('E',
						4,
						record.getType().name(),
						field.getCodice(),
						value,
						"indicare un valore congruente ed allineato a sinistra"
						);
			}

			if (field.getTipologia().equals("NF") && value.trim().length() == 0)
			{
				throw new CtrlFieldException('E',
						4,
						record.getType().name(),
						field.getCodice(),
						value,
						"indicare un importo formattato, allineato a sinistra"
						);
			}
			
			return value;
		}
		catch (CtrlFieldException e)
		{
			// risultato errore F24Controllo
			errors.add(e.getErrore());
		}
		
		// Reached only after a CtrlFieldException has been recorded, so callers can tell a missing
		// value by the empty string.
		return "";
	}

	/**
	 * Checks that a field is empty according to its type, returning true when empty. On failure it
	 * adds error 3 and returns false, so callers can attach a note to that error.
	 */
	private static boolean checkIsEmpty(Record record, String fieldName, Vector<StrErroreF24> errors) throws CtrlSysException
	{
		try
		{
			// cerco la definizione del campo
			StrField field = record.getField(fieldName);
			
			if (record == null || field == null || errors == null)
			{
				throw new CtrlSysException("Errore di sistema, funzione checkIsEmpty() attivata con parametri null.");
			}
			
			// recupero il valore del campo
			String value = record.getFieldContent(field.getCodice());

			// A field whose formal-error type is blank is never checked and always counts as
			// empty.
			if (field.getTipoErroreFormale() == ' ')
			{
				return true;
			}
			
			if (field.getTipologia().equals("NU") && Stringhe.removeHeadingZeroes(value).length() != 0)
			{
				throw new CtrlFieldException('E',
						3,
						record.getType().name(),
						field.getCodice(),
						value,
						"impostare a zero"
						);
			}

			if (field.getTipologia().equals("AN") && value.replaceAll(" ", "").length() != 0)
			{
				throw new CtrlFieldException('E',
						3,
						record.getType().name(),
						field.getCodice(),
						value,
						"impostare a spazi"
						);
			}

			// An NF value is empty only when it starts with "0,00" and trims to "0,00". For
			// example, "0,00   " passes, while "  0,00" fails.
			if (field.getTipologia().equals("NF") && (! value.startsWith("0,00") || ! value.trim().equals("0,00")))
			{
				throw new CtrlFieldException('E',
						3,
						record.getType().name(),
						field.getCodice(),
						value,
						"impostare a 0,00 allineato a sinistra"
						);
			}
			
			return true;
		}
		catch (CtrlFieldException e)
		{
			// risultato errore F24Controllo
			errors.add(e.getErrore());
		}
		
		return false;
	}

	/**
	 * Appends source to target and updates maxRc, errorsNumber and hasSystemError. 'I' messages
	 * pass through without changing any of them.
	 */
	private void commit(Vector<StrErroreF24> source, Vector<StrErroreF24> target)
	{
		// Once a system error has been recorded, later messages are dropped.
		if (maxRc == rcSystemError)
		{
			return;
		}
		
		for (StrErroreF24 error : source)
		{
			// The cap is tested before each message. After the 51st 'E', the next message of any
			// type is replaced by one 'S' message, and the rest of source is dropped.
			if (errorsNumber > 50)
			{
				StrErroreF24 err = new StrErroreF24('S', 0);
				err.addSuggerimenti("E' stato superato il numero massimo di errori gestibili!");
				target.add(err);
				maxRc = rcSystemError;
				hasSystemError = true;
				return;
			}
			
			// The message is added before its type is examined, so a message that triggers a
			// system error is still kept.
			target.addElement(error);
			
			if (error.getTipo() == 'W')
			{
				if (maxRc < rcWarning)
				{
					maxRc = rcWarning;
				}
			}
			else if (error.getTipo() == 'E')
			{
				errorsNumber++;
				if (maxRc < rcError)
				{
					maxRc = rcError;
				}
			}
			else if (error.getTipo() == 'S')
			{
				if (maxRc < rcSystemError)
				{
					maxRc = rcSystemError;
				}
				hasSystemError = true;
			}
		}
	}
	
	/**
	 * Attaches a note to the last message in the list. Callers use it right after
	 * getRequiredField() or checkIsEmpty() has added an error. On an empty list it does nothing.
	 */
	private static void addAnnotationToLastError(Vector<StrErroreF24> errors, String note)
	{
		if (errors == null || note == null)
		{
			throw new RuntimeException("Funzione addAnnotationToLastError() attivata con paramteri null!");
		}
		
		if (errors.size() == 0)
		{
			return;
		}
		
		errors.get(errors.size()-1).addSuggerimenti(note);
	}
	
	/**
	 * True when a V record has an Erario row whose tax is in the crediti PA table with crediti PA
	 * "S" and compensation flag "2". False as soon as a V record other than VA or VB is reached.
	 * Parsing errors on a record are ignored and the next record is examined.
	 */
	public static boolean isPagamentoConCreditiPA(PagamentoF77 pagamento)
	{
		// controllo dei record V per la presenza di crediti PA
		for (Record recV : pagamento.getRecsV())
		{
			// The check stops at the first record of any other type, so later VA or VB records are
			// not examined.
			if (recV.getType() != Record.Type.VA && recV.getType() != Record.Type.VB)
			{
				return false;
			}
			
			RecordV rec = new RecordV(recV.getContent());
			try
			{
				SezioneErario sez = new SezioneErario(recV.getType().name().charAt(1), rec.getSezioniTutte());
			
				for (int nR = 0; nR < sez.getNRows(); nR++)
				{
					RigaErario re = (RigaErario)sez.getRighe().elementAt(nR);

					StrTributoErario strTrib = ListaTributiErario.getTributoCreditiPA(re.getCodTributo());
					if (strTrib == null)
					{
						continue;
					}

					// Both conditions must hold on the same tax for the payment to count as having
					// crediti PA.
					if (strTrib.getCreditiPA().equals("S") && strTrib.getFlagCompen().equals("2"))
					{
						return true;
					}
				}
			}
			catch (Exception e) {}
		}

		return false;
	}

}
