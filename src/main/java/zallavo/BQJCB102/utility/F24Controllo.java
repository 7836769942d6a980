/*
 * Validates a telematic F24 payment file and collects diagnostics into a Vector supplied by the
 * caller. controlla walks the A record, then each payment's M record and its V records, and
 * finally the Z record. Each record first gets field-format checks through formato and
 * checkFormato, then its semantic rules, and accoda stamps record and payment positions on the
 * collected entries. Each V record is split into sections by FactoryF24, and each row goes to the
 * matching isRiga rule before section totals, model balance and payment balance are cross-checked.
 * The static annulla flag can stop the loop between payments. After controlla, setEsitoFinale
 * prepends the header block and getRiepilogo builds a text summary from the same list.
 */
package zallavo.BQJCB102.utility;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import zallavo.BQJCB102.config.ListaAltriEnti;
import zallavo.BQJCB102.config.ListaCausaliAltriEnti;
import zallavo.BQJCB102.config.ListaCausaliInps;
import zallavo.BQJCB102.config.ListaCoobbligato;
import zallavo.BQJCB102.config.ListaProvincie;
import zallavo.BQJCB102.config.ListaTributiAccise;
import zallavo.BQJCB102.config.ListaTributiEntiLocali;
import zallavo.BQJCB102.config.ListaTributiErario;
import zallavo.BQJCB102.config.ListaTributiIvaUe;
import zallavo.BQJCB102.config.ListaTributiRegioni;
import zallavo.BQJCB102.main.CtrlFile;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.PagamentoF24;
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
import zallavo.BQJCB102.strutture.StrCausaleInps;
import zallavo.BQJCB102.strutture.StrErroreF24;
import zallavo.BQJCB102.strutture.StrTributoErario;
import zallavo.BQJCB102.strutture.StrTributoRegioni;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.Origine;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Controlli di un file F24 telematico: formato di ogni campo dei record A, M, V e Z; dati del
 * contribuente e del versamento (record M); sezioni e righe di ciascun modello (record V), con le
 * quadrature dei totali e dei saldi; conteggi del record Z. I diagnostici sono quelli di
 * StrErroreF24 (I informativi, W anomalie, E errori, S errori di sistema); le regole di riga
 * (isRiga...OK) servono anche ai controlli dei flussi F77.
 */
public class F24Controllo {

	/**
	 * Return codes are ordered by severity so getMaxRc can take their maximum; setEsitoFinale
	 * treats anything above rcWarning as a failed validation.
	 */
	public static final int rcOK = 0;
	public static final int rcWarning = 4;
	public static final int rcError = 8;
	public static final int rcSystemError = 16;

	/**
	 * Cancellation flag shared by all instances: setAnnulla raises it, and controlla resets it at
	 * the start and checks it before each payment, throwing CtrlSysException when it is set.
	 */
	private static Boolean annulla = Boolean.FALSE;

	/**
	 * The parsed file that every check reads; it also supplies the file name, the origin and the
	 * payments used by the summary methods.
	 */
	private final FileF24 f24;

	public F24Controllo(FileF24 f24) {
		this.f24 = f24;
	}

	public static void setAnnulla(Boolean newAnnulla) {
		annulla = newAnnulla;
	}

	/** Il codice di ritorno piu' grave: W 4, E 8, S 16. */
	public static int getMaxRc(Vector<StrErroreF24> errors) {
		// Any type other than W, E or S maps to rcOK, so an empty list or a list of informational
		// lines returns 0; for W, E, W the result is 8.
		int rc = rcOK;
		for (StrErroreF24 e : errors) {
			int r = e.getTipo() == 'W' ? rcWarning : e.getTipo() == 'E' ? rcError : e.getTipo() == 'S' ? rcSystemError : rcOK;
			rc = Math.max(rc, r);
		}
		return rc;
	}

	// ---------------------------------------------------------------- controllo del file

	public void controlla(Vector<StrErroreF24> errors) throws CtrlSysException {
		// Reset so that a cancellation requested during an earlier run does not stop this one.
		annulla = Boolean.FALSE;
		// progRecord counts records in file order: 1 for A, then each M followed by its V records,
		// then Z; accoda stamps this number on every diagnostic.
		int progRecord = 1;
		String recA = f24.getRecA();
		Vector<StrErroreF24> err = new Vector<StrErroreF24>();
		// Format and semantic errors of the A record share one local list, so both get record 1
		// and payment 0.
		formato(recA, "AC", StruttureF24.getLstFieldsRecAC(), err);
		controllaA(recA, err);
		accoda(err, errors, progRecord, 0);

		// Total V records across all payments, compared at the end with N_REC_V of the Z record.
		int nRecV = 0;
		int nPagamenti = f24.getNumeroPagamenti();
		for (int p = 1; p <= nPagamenti; p++) {
			// Checked once per payment, so a cancellation takes effect only between payments, not
			// inside one.
			if (annulla.booleanValue())
				throw new CtrlSysException("Operazione interrotta dall'utente.");
			PagamentoF24 pagamento = f24.getPagamento(p);
			// The header lines are added straight to errors before this payment's diagnostics, so
			// the report groups those diagnostics under them.
			intestazione(p, pagamento, errors);
			err = new Vector<StrErroreF24>();
			progRecord++;
			String recM = pagamento.getRecM();
			formato(recM, "MC", StruttureF24.getLstFieldsRecMC(), err);
			controllaM(recM, err);
			accoda(err, errors, progRecord, p);

			long saldoPagamento = 0L;
			// Type of the payment's first V record; controllaV compares every later V record of
			// the payment against it.
			String primoTipo = "";
			for (int v = 1; v <= pagamento.getNumRecV(); v++) {
				progRecord++;
				nRecV++;
				String recV = pagamento.getRecV(v);
				// The key is 'V' plus the model character, for example 'VA' for model A; it
				// selects field names in campo and is reported in the diagnostics.
				String tipoRecV = "V" + pagamento.getTipoRecordV(v);
				if (primoTipo.isEmpty())
					primoTipo = tipoRecV;
				err = new Vector<StrErroreF24>();
				// listaV chooses the layout from the raw model character, independently of the
				// type check done later in controllaV.
				formato(recV, tipoRecV, listaV(recV), err);
				// controllaV returns the model's balance, never negative, and the sum becomes the
				// expected payment total.
				saldoPagamento += controllaV(recV, tipoRecV, primoTipo, recM, v, err);
				// Diagnostics of this V record are tagged with the model's position v inside the
				// payment.
				for (StrErroreF24 e : err)
					e.setProgModello(v);
				accoda(err, errors, progRecord, p);
			}

			// saldo del pagamento
			String display = campo(recM, "MC", "DISPLAY_SALDO_TOT").trim();
			// The comparison is on text, so DISPLAY_SALDO_TOT must match the output of
			// formattaEuro exactly, separators included.
			if (!display.equals(Stringhe.formattaEuro(saldoPagamento))) {
				StrErroreF24 e = new StrErroreF24('E', 5, "MC", "DISPLAY_SALDO_TOT", display);
				e.addSuggerimenti("indicare la somma dei campi SALDO di ciascun modello F24 del pagamento, formattata con i separatori"
						+ " di migliaia e due decimali (valore atteso " + Stringhe.formattaEuro(saldoPagamento) + ")");
				e.setProgRecord(progRecord);
				e.setProgPagam(p);
				errors.add(e);
			}
			// Progress runs from 10 to 90 across the payments: with 4 payments, payment 2 reports
			// 10 + round(80 * 2 / 4) = 50. With no payments the loop never runs, so no division
			// happens.
			CtrlFile.refreshPercentuale(100, 10 + Math.round(80f * p / nPagamenti));
		}

		// record Z
		progRecord++;
		// The Z record closes the file, with payment position 0 like the A record.
		String recZ = f24.getRecZ();
		err = new Vector<StrErroreF24>();
		formato(recZ, "Z0", StruttureF24.getLstFieldsRecZ0(), err);
		// The record counts are compared only when the Z record passed every format check; a
		// format error leaves them unchecked.
		if (err.isEmpty()) {
			if (Long.parseLong(campo(recZ, "Z0", "N_REC_M")) != nPagamenti) {
				StrErroreF24 e = new StrErroreF24('E', 5, "Z0", "N_REC_M", campo(recZ, "Z0", "N_REC_M"));
				e.addSuggerimenti("indicare il numero dei pagamenti (record M) del file, valore atteso " + nPagamenti);
				err.add(e);
			}
			if (Long.parseLong(campo(recZ, "Z0", "N_REC_V")) != nRecV) {
				StrErroreF24 e = new StrErroreF24('E', 5, "Z0", "N_REC_V", campo(recZ, "Z0", "N_REC_V"));
				e.addSuggerimenti("indicare il numero dei modelli (record V) del file, valore atteso " + nRecV);
				err.add(e);
			}
		}
		accoda(err, errors, progRecord, 0);
	}

	/**
	 * Picks the field layout of a V record from its model character; every character not listed,
	 * '3' included, gets the V3 layout.
	 */
	private static Vector<StrField> listaV(String recV) {
		switch (recV.charAt(PagamentoF24.POS_TIPO_MOD)) {
		case '8': return StruttureF24.getLstFieldsRecV8();
		case '9': return StruttureF24.getLstFieldsRecV9();
		case 'A': return StruttureF24.getLstFieldsRecVA();
		case 'B': return StruttureF24.getLstFieldsRecVB();
		case 'E': return StruttureF24.getLstFieldsRecVE();
		case 'F': return StruttureF24.getLstFieldsRecVF();
		default: return StruttureF24.getLstFieldsRecV3();
		}
	}

	/**
	 * Stamps record and payment positions on each diagnostic and appends the same objects to
	 * target, so later changes to them also show there.
	 */
	private static void accoda(Vector<StrErroreF24> source, Vector<StrErroreF24> target, int progRecord, int progPagam) {
		for (StrErroreF24 e : source) {
			e.setProgRecord(progRecord);
			e.setProgPagam(progPagam);
			target.add(e);
		}
	}

	/**
	 * Reads a field by its layout position: a field starting at 10 with length 5 returns
	 * characters 10 to 14. A record shorter than start plus length makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	private static String campo(String record, String tipoRecord, String nomeCampo) throws CtrlSysException {
		StrField f = StruttureF24.getStrField(tipoRecord, nomeCampo);
		return record.substring(f.getInizio(), f.getInizio() + f.getLunghezza());
	}

	/**
	 * Every field of the layout is checked, and each failure is caught on its own, so one record
	 * can produce several format diagnostics.
	 */
	private static void formato(String record, String tipoRecord, Vector<StrField> campi, Vector<StrErroreF24> errors) {
		for (StrField field : campi) {
			try {
				checkFormato(tipoRecord, field, record.substring(field.getInizio(), field.getInizio() + field.getLunghezza()));
			} catch (CtrlFieldException e) {
				errors.add(e.getErrore());
			}
		}
	}

	/** Righe del riepilogo che aprono i diagnostici di un pagamento. */
	private void intestazione(int p, PagamentoF24 pagamento, Vector<StrErroreF24> errors) throws CtrlSysException {
		// 80 spaces pad the name line so the cut to 79 characters below cannot fail.
		String spazi = "                                                                                ";
		errors.add(new StrErroreF24('I', 7));
		String msg = "+===> Pagamento n." + p + " di \u20AC " + pagamento.getSaldoDisplay() + " del "
				+ campo(pagamento.getRecM(), "MC", "DT_VERSAMENTO")
				+ " <================================================================================";
		// The long tail of '=' keeps the message longer than 79 characters, so the line is cut
		// there and closed with '+', 80 columns wide.
		errors.add(new StrErroreF24(msg.substring(0, 79) + "+"));
		String recM = pagamento.getRecM();
		String nome = campo(recM, "MC", "CONTR_DENOM").trim();
		// The company name is used first; otherwise surname and name are joined, and the outer
		// trim drops the space when either is blank.
		if (nome.isEmpty())
			nome = (campo(recM, "MC", "CONTR_COGN").trim() + " " + campo(recM, "MC", "CONTR_NOME").trim()).trim();
		msg = "|   a nome di '" + nome + "' (" + campo(recM, "MC", "CONTR_CF").trim() + ")" + spazi;
		errors.add(new StrErroreF24(msg.substring(0, 79) + "|"));
	}

	// ---------------------------------------------------------------- formato dei campi

	/**
	 * Formato di un campo secondo il tracciato: un valore fisso ('X') va indicato tale e quale;
	 * i filler vanno lasciati a spazi; NU solo cifre; NF importo formattato (1.234,56) allineato
	 * a sinistra o spazi; AN senza caratteri di controllo. Il tipo del diagnostico (E o W) e'
	 * quello del campo; i campi con tipo ' ' non si controllano.
	 */
	public static void checkFormato(String tipoRecord, StrField field, String value) throws CtrlFieldException {
		// The field's formal-error type becomes the diagnostic type, so a field marked W raises a
		// warning instead of an error.
		char tipo = field.getTipoErroreFormale();
		if (tipo == ' ')
			return;
		String range = field.getRange();
		// A range counts as a fixed value only when it is quoted and its inner text is as long as
		// the field; for a 2-character field the range is 4 characters long.
		if (range.length() == field.getLunghezza() + 2 && range.startsWith("'") && range.endsWith("'")) {
			String atteso = range.substring(1, range.length() - 1);
			if (!value.equals(atteso))
				throw new CtrlFieldException(tipo, 2, tipoRecord, field.getCodice(), value, "indicare '" + atteso + "'");
			return;
		}
		// The fixed-value branch and the 'spaces' branch both return early, skipping the
		// type-specific check.
		if (range.equals("spaces")) {
			if (value.trim().length() > 0)
				throw new CtrlFieldException(tipo, 3, tipoRecord, field.getCodice(), value, "impostare a spazi");
			return;
		}
		if (field.getTipologia().equals("NU")) {
			if (!Stringhe.isNumeric(value))
				throw new CtrlFieldException(tipo, 2, tipoRecord, field.getCodice(), value,
						"indicare un valore numerico, allineato a destra con zeri non significativi");
		} else if (field.getTipologia().equals("NF")) {
			// Blank NF fields pass. Otherwise the value must start at the left and may have only
			// trailing spaces, with an optional minus, digits grouped by dots and a comma before
			// two decimals: '1.234,56   ' passes, while '1234,56' and ' 12,00' fail.
			if (value.trim().length() > 0 && !value.matches("-?[0-9]{1,3}(\\.[0-9]{3})*,[0-9]{2} *"))
				throw new CtrlFieldException(tipo, 2, tipoRecord, field.getCodice(), value,
						"indicare un importo con i separatori delle migliaia e due decimali, allineato a sinistra");
		} else {
			// Any other type rejects only characters below 32, that is control characters.
			for (int i = 0; i < value.length(); i++) {
				if (value.charAt(i) < 32)
					throw new CtrlFieldException(tipo, 2, tipoRecord, field.getCodice(), value,
							"indicare solo caratteri stampabili");
			}
		}
	}

	// ---------------------------------------------------------------- record A e M

	private static void controllaA(String recA, Vector<StrErroreF24> errors) throws CtrlSysException {
		// In the A record only the supplier's tax code is checked semantically; the FORN prefix
		// selects its fields.
		String cf = campo(recA, "AC", "FORN_CF").trim();
		codiceFiscale(recA, "AC", "FORN", cf, errors);
	}

	/** Codice fiscale obbligatorio: 11 cifre (partita IVA) o 16 caratteri congruenti con i dati anagrafici se presenti. */
	private static void codiceFiscale(String rec, String tipoRec, String p, String cf, Vector<StrErroreF24> errors)
			throws CtrlSysException {
		// Field names come from the prefix: 'CONTR' gives CONTR_CF and, on the 16-character path,
		// CONTR_COGN, CONTR_NOME, CONTR_DT_NASC and CONTR_SESSO.
		String nomeCampo = p + "_CF";
		if (cf.isEmpty()) {
			StrErroreF24 e = new StrErroreF24('E', 4, tipoRec, nomeCampo, cf);
			e.addSuggerimenti("indicare il codice fiscale");
			errors.add(e);
			return;
		}
		// An 11-character code is taken as a VAT number and only its check is applied; no personal
		// data are compared.
		if (cf.length() == 11) {
			if (!Stringhe.checkPartIVA(cf))
				errors.add(new StrErroreF24('E', 2, tipoRec, nomeCampo, cf));
			return;
		}
		// Any other length must pass checkCodFisc before the personal data are compared.
		if (!Stringhe.checkCodFisc(cf)) {
			errors.add(new StrErroreF24('E', 2, tipoRec, nomeCampo, cf));
			return;
		}
		String cogn = campo(rec, tipoRec, p + "_COGN").trim();
		String nome = campo(rec, tipoRec, p + "_NOME").trim();
		String dtNasc = campo(rec, tipoRec, p + "_DT_NASC").trim();
		String sesso = campo(rec, tipoRec, p + "_SESSO").trim();
		// The comparison with personal data runs only when surname, name, sex and a valid GGMMAAAA
		// birth date are all present; otherwise the syntactic check above is the only one.
		if (cogn.isEmpty() || nome.isEmpty() || sesso.isEmpty() || !Stringhe.isDateOk(dtNasc, "GGMMAAAA", false))
			return;
		// The GGMMAAAA birth date is split into year (from position 4), month (positions 2-3) and
		// day (positions 0-1).
		int rc = Stringhe.checkCodFisc(cf, cogn, nome, dtNasc.substring(4), Integer.parseInt(dtNasc.substring(2, 4)),
				Integer.parseInt(dtNasc.substring(0, 2)), sesso);
		// Results 5 to 8 become diagnostic codes 6 to 9, for example 7 gives 8; any other non-zero
		// result becomes the generic code 2.
		if (rc >= 5 && rc <= 8)
			errors.add(new StrErroreF24('E', rc + 1, tipoRec, nomeCampo, cf));
		else if (rc != 0)
			errors.add(new StrErroreF24('E', 2, tipoRec, nomeCampo, cf));
	}

	private static void controllaM(String recM, Vector<StrErroreF24> errors) throws CtrlSysException {
		String cf = campo(recM, "MC", "CONTR_CF").trim();
		codiceFiscale(recM, "MC", "CONTR", cf, errors);

		String dtVers = campo(recM, "MC", "DT_VERSAMENTO");
		// A date that fails in GG-MM-AAAA form gets code 2; a well-formed date that fails the
		// second call, whose last argument is true, is reported with code 5 as not a working day.
		if (!Stringhe.isDateOk(dtVers, "GG-MM-AAAA", false)) {
			StrErroreF24 e = new StrErroreF24('E', 2, "MC", "DT_VERSAMENTO", dtVers);
			e.addSuggerimenti("indicare un giorno lavorativo, nel formato GG-MM-AAAA");
			errors.add(e);
		} else if (!Stringhe.isDateOk(dtVers, "GG-MM-AAAA", true)) {
			StrErroreF24 e = new StrErroreF24('E', 5, "MC", "DT_VERSAMENTO", dtVers);
			e.addSuggerimenti("indicare un giorno lavorativo");
			errors.add(e);
		}

		String codId = campo(recM, "MC", "COD_IDENTIFICATIVO").trim();
		String cfCoobb = campo(recM, "MC", "CF_COOBBLIGATO").trim();
		// A co-obligor tax code is allowed only together with an identifying code. With an
		// identifying code, the co-obligor code is required, must differ from the taxpayer's, and
		// is checked as a VAT number or a tax code depending on whether it has 11 characters.
		if (codId.isEmpty()) {
			if (!cfCoobb.isEmpty()) {
				StrErroreF24 e = new StrErroreF24('E', 3, "MC", "CF_COOBBLIGATO", cfCoobb);
				e.addSuggerimenti("in assenza del codice identificativo");
				errors.add(e);
			}
		} else {
			if (!isCoobbligatoVersante(codId)) {
				StrErroreF24 e = new StrErroreF24('E', 4, "MC", "COD_IDENTIFICATIVO", codId);
				e.addSuggerimenti("indicare uno dei codici identificativi previsti");
				errors.add(e);
			}
			if (cfCoobb.isEmpty()) {
				StrErroreF24 e = new StrErroreF24('E', 4, "MC", "CF_COOBBLIGATO", cfCoobb);
				e.addSuggerimenti("indicare il codice fiscale del coobbligato");
				errors.add(e);
			} else if (cfCoobb.equals(cf)) {
				StrErroreF24 e = new StrErroreF24('E', 5, "MC", "CF_COOBBLIGATO", cfCoobb);
				e.addSuggerimenti("indicare un codice fiscale diverso da quello del contribuente");
				errors.add(e);
			} else if (!(cfCoobb.length() == 11 ? Stringhe.checkPartIVA(cfCoobb) : Stringhe.checkCodFisc(cfCoobb))) {
				errors.add(new StrErroreF24('E', 2, "MC", "CF_COOBBLIGATO", cfCoobb));
			}
		}

		String iban = campo(recM, "MC", "IBAN").trim();
		// The IBAN is optional; only a non-blank value is validated.
		if (!iban.isEmpty() && !Stringhe.isIBAN_Ok(iban)) {
			StrErroreF24 e = new StrErroreF24('E', 2, "MC", "IBAN", iban);
			e.addSuggerimenti("indicare un IBAN valido");
			errors.add(e);
		}
	}

	// ---------------------------------------------------------------- record V

	/** @return il saldo del modello (debiti meno crediti) */
	private static long controllaV(String recV, String tipoRecV, String primoTipo, String recM, int progRecV,
			Vector<StrErroreF24> errors) throws CtrlSysException {
		// tipoRecV is 'V' plus the model character, so position 1 holds the model type.
		char tipo = tipoRecV.charAt(1);
		// An unknown model type stops the checks of this V record with a system error and a zero
		// balance, so the record adds nothing to the payment total.
		if ("12345789ABEF".indexOf(tipo) < 0) {
			StrErroreF24 e = new StrErroreF24('S', 2, tipoRecV, "TIPO_MOD", Character.toString(tipo));
			e.addSuggerimenti("indicare uno dei tipi modello previsti");
			errors.add(e);
			return 0L;
		}
		// A mismatch is reported under the first type's key, but the checks go on with this
		// record's own type.
		if (!tipoRecV.equals(primoTipo)) {
			StrErroreF24 e = new StrErroreF24('E', 5, primoTipo, "TIPO_MOD", Character.toString(tipo));
			e.addSuggerimenti("indicare lo stesso tipo per tutti i modelli dello stesso pagamento, valore atteso '"
					+ primoTipo.substring(1) + "'");
			errors.add(e);
		}
		String cfV = campo(recV, tipoRecV, "CONTR_CF").trim();
		String cfM = campo(recM, "MC", "CONTR_CF").trim();
		// Every V record must repeat the tax code of its M record; surrounding blanks are ignored
		// on both sides.
		if (!cfV.equals(cfM)) {
			StrErroreF24 e = new StrErroreF24('E', 5, tipoRecV, "CONTR_CF", cfV);
			e.addSuggerimenti("indicare il codice fiscale del contribuente del pagamento (record M)");
			errors.add(e);
		}

		// Dropping the dashes turns GG-MM-AAAA into the GGMMAAAA form that anno and isValido
		// expect.
		String dataVers = campo(recM, "MC", "DT_VERSAMENTO").replaceAll("[-]", "");
		String codId = campo(recM, "MC", "COD_IDENTIFICATIVO").trim();
		// Passed to the row rules as false, so no row loses the right to credit because of the
		// PA-credit flag here.
		boolean withCreditiPA = false;
		// If any section is malformed, the whole model is rejected before any of its rows is
		// checked.
		Vector<SezF24> sezioni = FactoryF24.getSezioni(recV);
		long totDebitoModello = 0L;
		long totCreditoModello = 0L;
		for (SezF24 sez : sezioni) {
			// A malformed section adds a message line and a system error and ends the model with a
			// balance of 0.
			if (!sez.isOK()) {
				errors.add(new StrErroreF24("SEZIONE " + StruttureF24.getDescSezione("V" + sez.getTipoSezione())
						+ " formalmente errata sul record n." + progRecV + "."));
				errors.add(new StrErroreF24('S', 999, tipoRecV, "TIPO_MOD", Character.toString(tipo)));
				return 0L;
			}
		}
		for (SezF24 sez : sezioni) {
			boolean erroriRiga = false;
			for (int nR = 0; nR < sez.getNRows(); nR++) {
				RigaF24 riga = sez.getRighe().elementAt(nR);
				Vector<StrErroreF24> rowErrors = new Vector<StrErroreF24>();
				// Erario rows use the certified-credit variant only on models A and B; every other
				// model uses the V3 rule.
				if (riga instanceof RigaErario) {
					if (tipo == 'A' || tipo == 'B')
						isRigaErarioVAOK(withCreditiPA, tipoRecV, (RigaErario) riga, dataVers, codId, rowErrors);
					else
						isRigaErarioV3OK(tipoRecV, (RigaErario) riga, dataVers, codId, rowErrors);
				} else if (riga instanceof RigaInps)
					isRigaInpsOK(withCreditiPA, tipoRecV, (RigaInps) riga, dataVers, rowErrors);
				else if (riga instanceof RigaRegioni)
					isRigaRegioniOK(withCreditiPA, tipoRecV, (RigaRegioni) riga, dataVers, rowErrors);
				else if (riga instanceof RigaEnti)
					isRigaEntiOK(withCreditiPA, tipoRecV, (RigaEnti) riga, dataVers, rowErrors);
				else if (riga instanceof RigaInail)
					isRigaInailOK(withCreditiPA, (RigaInail) riga, rowErrors);
				else if (riga instanceof RigaAltri)
					isRigaAltriOK(withCreditiPA, (RigaAltri) riga, dataVers, rowErrors);
				else if (riga instanceof RigaAccise)
					isRigaAcciseOK(withCreditiPA, tipoRecV, (RigaAccise) riga, dataVers, rowErrors);
				else if (riga instanceof RigaIva)
					isRigaIvaOK((RigaIva) riga, dataVers, rowErrors);
				else if (riga instanceof RigaSemplificato)
					isRigaSemplificatoOK((RigaSemplificato) riga, dataVers, rowErrors);
				else if (riga instanceof RigaPredeterminato)
					isRigaPredeterminataOK((RigaPredeterminato) riga, dataVers, rowErrors);
				// Row rules name fields for row 1 ('_R1_'); here the name is rewritten for the
				// real row, so E_R1_C5 on the third row becomes E_R3_C5.
				for (StrErroreF24 e : rowErrors) {
					e.setProgRiga(nR + 1);
					e.setFieldName(e.getFieldName().replaceAll("_R1_", "_R" + (nR + 1) + "_"));
					// Any diagnostic other than a warning marks the section, and its totals,
					// balance and sign are then not checked.
					if (e.getTipo() != 'W')
						erroriRiga = true;
					errors.add(e);
				}
				// Amounts are added even for rows with errors; importo turns non-numeric amounts
				// into 0.
				totDebitoModello += importo(riga.getDebito());
				totCreditoModello += importo(riga.getCredito());
			}
			if (erroriRiga)
				continue;
			// quadrature della sezione
			char ts = sez.getTipoSezione();
			boolean totaliOK = true;
			// Debit and credit totals are checked first; the balance and its sign are checked only
			// when both totals are right.
			if (!sez.isTotDebOK()) {
				StrErroreF24 e = new StrErroreF24('E', 5, tipoRecV, ts + "_TO_DE", Stringhe.formattaEuro(sez.getTotaleDebito()));
				e.addSuggerimenti("riportare la SOMMA degli IMPORTI A DEBITO indicati nella sezione");
				errors.add(e);
				totaliOK = false;
			}
			if (!sez.isTotCredOK()) {
				StrErroreF24 e = new StrErroreF24('E', 5, tipoRecV, ts + "_TO_CR", Stringhe.formattaEuro(sez.getTotaleCredito()));
				e.addSuggerimenti("riportare la SOMMA degli IMPORTI A CREDITO indicati nella sezione");
				errors.add(e);
				totaliOK = false;
			}
			if (totaliOK) {
				if (!sez.isSaldoOK()) {
					StrErroreF24 e = new StrErroreF24('E', 5, tipoRecV, ts + "_TO_SA", Stringhe.formattaEuro(sez.getSaldo()));
					// The expected balance is the unsigned difference: debits 100,00 and credits
					// 150,00 give 50,00, and the sign must then be 'N'.
					e.addSuggerimenti("riportare il TOTALE DEI DEBITI - TOTALE DEI CREDITI, senza segno, valore atteso "
							+ Stringhe.formattaEuro(Math.abs(sez.getTotaleDebito() - sez.getTotaleCredito())));
					errors.add(e);
				}
				if (!sez.isSegnoOK()) {
					StrErroreF24 e = new StrErroreF24('E', 5, tipoRecV, ts + "_SG_SA", sez.getSegnoSaldo());
					e.addSuggerimenti("indicare 'P' nel caso di DEBITI maggiori o uguali ai CREDITI, 'N' se i CREDITI sono maggiori"
							+ " dei DEBITI oppure ' ' (SPAZIO) se la sezione non e' utilizzata");
					errors.add(e);
				}
			}
		}

		// quadratura del modello
		long saldo = totDebitoModello - totCreditoModello;
		// Three cases are tried in order: no amount at all, credits above debits, then the
		// declared SALDO against the computed balance. For example, debits 30000 and credits 10000
		// give 20000, so SALDO must parse to 20000.
		if (totDebitoModello + totCreditoModello == 0) {
			StrErroreF24 e = new StrErroreF24('E', 5, tipoRecV, "SALDO", "0,00");
			e.addSuggerimenti("nel presente Modello F24 (record V) non risulta indicato alcun importo pertanto deve essere eliminato");
			errors.add(e);
		} else if (totCreditoModello > totDebitoModello) {
			StrErroreF24 e = new StrErroreF24('E', 5, tipoRecV, "SALDO", Stringhe.formattaEuro(saldo));
			e.addSuggerimenti("non e' possibile indicare IMPORTI A CREDITO per un totale superiore agli IMPORTI A DEBITO");
			errors.add(e);
		} else if (importo(campo(recV, tipoRecV, "SALDO")) != saldo) {
			StrErroreF24 e = new StrErroreF24('E', 5, tipoRecV, "SALDO", Stringhe.formattaEuro(importo(campo(recV, tipoRecV, "SALDO"))));
			e.addSuggerimenti("indicare il totale dei debiti meno il totale dei crediti del modello, valore atteso "
					+ Stringhe.formattaEuro(saldo));
			errors.add(e);
		}
		// A negative balance counts as 0 in the payment total; the error above already reports it.
		return Math.max(saldo, 0L);
	}

	// ---------------------------------------------------------------- regole comuni delle righe

	private static long importo(String s) {
		// Amounts are whole cents; blank or non-numeric text gives 0 instead of an exception, so
		// sums go on past bad amounts, and parseLong accepts a leading minus.
		try {
			return Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			return 0L;
		}
	}

	/**
	 * Builds a diagnostic, attaches the hint unless it is null, appends it and returns it so the
	 * caller can change it further.
	 */
	private static StrErroreF24 errore(Vector<StrErroreF24> errors, char tipo, int cod, String recType, String campo,
			String valore, String suggerimento) {
		StrErroreF24 e = new StrErroreF24(tipo, cod, recType, campo, valore);
		if (suggerimento != null)
			e.addSuggerimenti(suggerimento);
		errors.add(e);
		return e;
	}

	/**
	 * Importi della riga: numerici; non debito e credito insieme; almeno uno dei due; il credito
	 * solo dove ammesso.
	 */
	private static void importi(RigaF24 riga, String recType, String campoDeb, String campoCred, boolean creditoAmmesso,
			Vector<StrErroreF24> errors) {
		// The debit and credit rules run only when both amounts are numeric, so a row gets either
		// format errors or at most one rule error.
		boolean ok = true;
		if (!Stringhe.isNumeric(riga.getDebito())) {
			errore(errors, 'E', 2, recType, campoDeb, riga.getDebito(), "indicare l'importo a debito in centesimi");
			ok = false;
		}
		// A null credit field name means the row has no credit column, so the credit format is not
		// checked.
		if (campoCred != null && !Stringhe.isNumeric(riga.getCredito())) {
			errore(errors, 'E', 2, recType, campoCred, riga.getCredito(), "indicare l'importo a credito in centesimi");
			ok = false;
		}
		if (!ok)
			return;
		long deb = importo(riga.getDebito());
		long cred = importo(riga.getCredito());
		// Cases in order: both amounts set (code 5 on the credit), neither set (code 4 on the
		// debit), credit where not allowed (code 5). For example, debit 0 and credit 500 with
		// creditoAmmesso false hit the third case.
		if (deb > 0 && cred > 0)
			errore(errors, 'E', 5, recType, campoCred, riga.getCredito(), "non indicare sulla stessa riga importi a debito e a credito");
		else if (deb == 0 && cred == 0)
			errore(errors, 'E', 4, recType, campoDeb, riga.getDebito(), "indicare l'importo a debito o a credito");
		else if (cred > 0 && !creditoAmmesso)
			errore(errors, 'E', 5, recType, campoCred, riga.getCredito(), "il codice indicato non ammette importi a credito");
	}

	/** Anno di riferimento di 4 cifre, non successivo all'anno del versamento. */
	private static void anno(String anno, String recType, String campo, String dataVers, boolean obbligatorio,
			Vector<StrErroreF24> errors) {
		// Blank and '0000' both count as missing; only a mandatory year reports that.
		String a = anno.trim();
		if (a.isEmpty() || a.equals("0000")) {
			if (obbligatorio)
				errore(errors, 'E', 4, recType, campo, anno, "indicare l'anno di riferimento nel formato AAAA");
			return;
		}
		// A year that is not four digits or is below 1900 is a format error and skips the
		// comparison with the payment year.
		if (!a.matches("[0-9]{4}") || Integer.parseInt(a) < 1900) {
			errore(errors, 'E', 2, recType, campo, anno, "indicare l'anno di riferimento nel formato AAAA");
			return;
		}
		// The payment year is the last four characters of GGMMAAAA; the check is skipped when the
		// date is absent or not eight digits.
		if (dataVers != null && dataVers.matches("[0-9]{8}") && Integer.parseInt(a) > Integer.parseInt(dataVers.substring(4)))
			errore(errors, 'E', 5, recType, campo, anno, "indicare un anno non successivo a quello del versamento");
	}

	/** Rateazione NNRR: rata NN da 01 a RR, RR numero delle rate. */
	private static void rateazione(String rat, String recType, String campo, boolean obbligatoria, Vector<StrErroreF24> errors) {
		String r = rat.trim();
		// '0312' is instalment 3 of 12 and passes; '1312' fails because 13 is above 12, and '0012'
		// fails because the instalment must be at least 1.
		if (r.isEmpty() || r.equals("0000")) {
			if (obbligatoria)
				errore(errors, 'E', 4, recType, campo, rat, "indicare la rateazione nel formato NNRR");
			return;
		}
		if (!r.matches("[0-9]{4}") || Integer.parseInt(r.substring(0, 2)) < 1
				|| Integer.parseInt(r.substring(0, 2)) > Integer.parseInt(r.substring(2)))
			errore(errors, 'E', 2, recType, campo, rat, "indicare la rateazione nel formato NNRR, con NN non superiore a RR");
	}

	/** Periodo MMAAAA. */
	private static boolean periodo(String per, String recType, String campo, boolean obbligatorio, Vector<StrErroreF24> errors) {
		String p = per.trim();
		// Returns true only for a present, well-formed MMAAAA with month 01 to 12, so callers
		// compare a range only when both ends are valid.
		if (p.isEmpty() || p.equals("000000")) {
			if (obbligatorio)
				errore(errors, 'E', 4, recType, campo, per, "indicare il periodo nel formato MMAAAA");
			return false;
		}
		if (!p.matches("(0[1-9]|1[0-2])[0-9]{4}")) {
			errore(errors, 'E', 2, recType, campo, per, "indicare il periodo nel formato MMAAAA");
			return false;
		}
		return true;
	}

	/**
	 * Reorders MMAAAA into AAAAMM so that string comparison follows time order; in MMAAAA form a
	 * December would sort after a January of a later year.
	 */
	private static String aaaamm(String mmaaaa) {
		return mmaaaa.substring(2) + mmaaaa.substring(0, 2);
	}

	/** Data GGMMAAAA compresa nel periodo di validita' (GGMMAAAA, vuoto = senza limite). */
	private static boolean isValido(String dataVers, String dtIni, String dtFin) {
		// All three dates are GGMMAAAA and are rewritten as AAAAMMGG before the string comparison.
		// A missing or malformed payment date passes, a malformed bound is ignored, and both
		// bounds are inclusive.
		if (dataVers == null || !dataVers.matches("[0-9]{8}"))
			return true;
		String d = dataVers.substring(4) + dataVers.substring(2, 4) + dataVers.substring(0, 2);
		if (dtIni != null && dtIni.matches("[0-9]{8}")
				&& d.compareTo(dtIni.substring(4) + dtIni.substring(2, 4) + dtIni.substring(0, 2)) < 0)
			return false;
		if (dtFin != null && dtFin.matches("[0-9]{8}")
				&& d.compareTo(dtFin.substring(4) + dtFin.substring(2, 4) + dtFin.substring(0, 2)) > 0)
			return false;
		return true;
	}

	/**
	 * Looks only at diagnostics added from index n on, the list size when the rule started, so
	 * earlier entries of a shared list do not count; warnings alone still mean success.
	 */
	private static boolean esito(Vector<StrErroreF24> errors, int n) {
		for (int i = n; i < errors.size(); i++) {
			if (errors.elementAt(i).getTipo() != 'W')
				return false;
		}
		return true;
	}

	// ---------------------------------------------------------------- regole delle righe

	/** Riga Erario dei modelli 3 e 9 (e precedenti). */
	public static boolean isRigaErarioV3OK(String recVType, RigaErario re, String dataVers, String codiceIdentificativo,
			Vector<StrErroreF24> errors) {
		// The two public variants differ only in whether the certified-credit protocol applies.
		return rigaErario(false, recVType, re, dataVers, errors);
	}

	/** Riga Erario dei modelli A e B, con il protocollo di certificazione per i crediti verso la PA. */
	public static boolean isRigaErarioVAOK(boolean withCreditiPA, String recVType, RigaErario re, String dataVers,
			String codiceIdentificativo, Vector<StrErroreF24> errors) {
		return rigaErario(true, recVType, re, dataVers, errors);
	}

	private static boolean rigaErario(boolean conCertificazione, String recVType, RigaErario re, String dataVers,
			Vector<StrErroreF24> errors) {
		// Start index for esito, so only this row's diagnostics decide the result.
		int n = errors.size();
		String cod = re.getCodTributo();
		StrTributoErario t = null;
		if (cod.isEmpty()) {
			errore(errors, 'E', 4, recVType, "E_R1_C1", cod, "indicare il codice tributo");
		} else {
			// Ordinary tributes are looked up first and PA-credit tributes second; a failure
			// reading the archive ends the row with a system error.
			try {
				t = ListaTributiErario.getTributo(cod);
				if (t == null)
					t = ListaTributiErario.getTributoCreditiPA(cod);
			} catch (IOException e) {
				errore(errors, 'S', 999, recVType, "E_R1_C1", cod, "archivio dei tributi non disponibile");
				return false;
			}
			if (t == null)
				errore(errors, 'E', 4, recVType, "E_R1_C1", cod, "indicare uno dei codici tributo della sezione Erario");
			else if (!isValido(dataVers, t.getDtIniVal(), t.getDtFinVal()))
				errore(errors, 'E', 13, recVType, "E_R1_C1", cod, "il codice tributo non e' utilizzabile alla data del versamento");
		}
		// The protocol applies only to a tribute flagged for PA credits with compensation flag
		// '2'; on models A and B it is then required, and in every other case it must be blank.
		boolean certificazione = t != null && t.getCreditiPA().equals("S") && t.getFlagCompen().equals("2");
		if (!re.getNumCert().isEmpty() && !(conCertificazione && certificazione))
			errore(errors, 'E', 3, recVType, "E_R1_C2", re.getNumCert(), "indicare il protocollo solo per i crediti certificati verso la PA");
		if (conCertificazione && certificazione && re.getNumCert().isEmpty())
			errore(errors, 'E', 4, recVType, "E_R1_C2", re.getNumCert(), "indicare il protocollo telematico di certificazione del credito");
		// When TipoPeriodo has at least 8 characters, its first four give the instalment format
		// and the rest the year format; a shorter or unknown tribute gets no instalment check and
		// a mandatory AAAA year.
		String formatoRate = t == null || t.getTipoPeriodo().length() < 8 ? "" : t.getTipoPeriodo().substring(0, 4).trim();
		String formatoAnno = t == null || t.getTipoPeriodo().length() < 8 ? "AAAA" : t.getTipoPeriodo().substring(4).trim();
		if (formatoRate.equals("NNRR"))
			rateazione(re.getRatRegProv(), recVType, "E_R1_C3", false, errors);
		anno(re.getAnnoRif(), recVType, "E_R1_C4", dataVers, formatoAnno.equals("AAAA"), errors);
		// An unknown tribute does not restrict credit; a known one restricts it only when it is
		// marked non-compensable.
		boolean creditoAmmesso = t == null || !t.getFlagCompen().equals(StrTributoErario.NON_COMPENSABILE);
		importi(re, recVType, "E_R1_C5", "E_R1_C6", creditoAmmesso, errors);
		// Credit-only tributes reject a debit, except for a certified PA credit.
		if (t != null && t.getFlagCompen().equals(StrTributoErario.SOLO_COMPENSABILE) && importo(re.getDebito()) > 0
				&& !certificazione)
			errore(errors, 'E', 5, recVType, "E_R1_C5", re.getDebito(), "il codice tributo ammette solo importi a credito");
		return esito(errors, n);
	}

	public static boolean isRigaInpsOK(boolean withCreditiPA, String recVType, RigaInps ri, String dataVers,
			Vector<StrErroreF24> errors) {
		int n = errors.size();
		// A blank code gives code 4 (missing) and any other value that is not four digits gives
		// code 2 (format); the other row rules repeat this pattern.
		if (!ri.getCodSede().matches("[0-9]{4}"))
			errore(errors, 'E', ri.getCodSede().isEmpty() ? 4 : 2, recVType, "I_R1_C1", ri.getCodSede(), "indicare il codice sede di 4 cifre");
		StrCausaleInps c = null;
		try {
			c = ListaCausaliInps.getCausale(ri.getCausale());
		} catch (IOException e) {
			errore(errors, 'S', 999, recVType, "I_R1_C2", ri.getCausale(), "archivio delle causali non disponibile");
			return false;
		}
		if (c == null)
			errore(errors, 'E', 4, recVType, "I_R1_C2", ri.getCausale(), "indicare una delle causali contributo previste");
		if (ri.getMatricola().isEmpty())
			errore(errors, 'E', 4, recVType, "I_R1_C3", ri.getMatricola(), "indicare la matricola INPS o il codice INPS");
		boolean da = periodo(ri.getRifDa(), recVType, "I_R1_C4", true, errors);
		boolean a = periodo(ri.getRifA(), recVType, "I_R1_C5", false, errors);
		// The end period may not come before the start; they are compared as AAAAMM, and only when
		// both are well formed.
		if (da && a && aaaamm(ri.getRifA()).compareTo(aaaamm(ri.getRifDa())) < 0)
			errore(errors, 'E', 5, recVType, "I_R1_C5", ri.getRifA(), "indicare un periodo finale non precedente a quello iniziale");
		// Credit is barred whenever withCreditiPA is set, and otherwise only for causes marked
		// non-compensable.
		boolean creditoAmmesso = !withCreditiPA && (c == null || !c.getFlagCompen().equals(StrCausaleInps.NON_COMPENSABILE));
		importi(ri, recVType, "I_R1_C6", "I_R1_C7", creditoAmmesso, errors);
		if (c != null && c.getFlagCompen().equals(StrCausaleInps.SOLO_COMPENSABILE) && importo(ri.getDebito()) > 0)
			errore(errors, 'E', 5, recVType, "I_R1_C6", ri.getDebito(), "la causale ammette solo importi a credito");
		return esito(errors, n);
	}

	public static boolean isRigaRegioniOK(boolean withCreditiPA, String recVType, RigaRegioni rr, String dataVers,
			Vector<StrErroreF24> errors) {
		int n = errors.size();
		String reg = rr.getCodRegione();
		// The region must be two digits from 01 to 21; the short-circuit keeps parseInt off values
		// that are not numeric.
		if (!reg.matches("[0-9]{2}") || Integer.parseInt(reg) < 1 || Integer.parseInt(reg) > 21)
			errore(errors, 'E', reg.isEmpty() ? 4 : 2, recVType, "R_R1_C1", reg, "indicare il codice regione, da 01 a 21");
		StrTributoRegioni t = null;
		try {
			t = ListaTributiRegioni.getTributo(rr.getCodTributo());
		} catch (IOException e) {
			errore(errors, 'S', 999, recVType, "R_R1_C2", rr.getCodTributo(), "archivio dei tributi non disponibile");
			return false;
		}
		if (t == null)
			errore(errors, 'E', 4, recVType, "R_R1_C2", rr.getCodTributo(), "indicare uno dei codici tributo della sezione Regioni");
		rateazione(rr.getRateazione(), recVType, "R_R1_C3", false, errors);
		anno(rr.getAnnoRif(), recVType, "R_R1_C4", dataVers, true, errors);
		boolean creditoAmmesso = !withCreditiPA && (t == null || !t.getFlagCompen().equals(StrTributoRegioni.NON_COMPENSABILE));
		importi(rr, recVType, "R_R1_C5", "R_R1_C6", creditoAmmesso, errors);
		return esito(errors, n);
	}

	public static boolean isRigaEntiOK(boolean withCreditiPA, String recVType, RigaEnti rl, String dataVers,
			Vector<StrErroreF24> errors) {
		int n = errors.size();
		if (!rl.getCodEnte().matches("[A-Z0-9]{4}"))
			errore(errors, 'E', rl.getCodEnte().isEmpty() ? 4 : 2, recVType, "L_R1_C1", rl.getCodEnte(), "indicare il codice ente/comune di 4 caratteri");
		// Four 0/1 flags map in this order to columns C2 to C5; a blank flag is accepted.
		String[] chk = { rl.getChkRavvedimento(), rl.getChkImmobVariati(), rl.getChkAcconto(), rl.getChkSaldo() };
		for (int i = 0; i < chk.length; i++) {
			if (!chk[i].isEmpty() && !chk[i].equals("0") && !chk[i].equals("1"))
				errore(errors, 'E', 2, recVType, "L_R1_C" + (i + 2), chk[i], "indicare 1 o 0");
		}
		if (!rl.getNumImmobili().isEmpty() && !Stringhe.isNumeric(rl.getNumImmobili()))
			errore(errors, 'E', 2, recVType, "L_R1_C6", rl.getNumImmobili(), "indicare il numero degli immobili");
		// Only whether a tribute is found is used, not its data.
		Object t = null;
		try {
			t = ListaTributiEntiLocali.getTributo(rl.getCodTributo());
		} catch (IOException e) {
			errore(errors, 'S', 999, recVType, "L_R1_C8", rl.getCodTributo(), "archivio dei tributi non disponibile");
			return false;
		}
		if (t == null)
			errore(errors, 'E', 4, recVType, "L_R1_C8", rl.getCodTributo(), "indicare uno dei codici tributo della sezione IMU e altri tributi locali");
		rateazione(rl.getRateazione(), recVType, "L_R1_C9", false, errors);
		anno(rl.getAnnoRif(), recVType, "L_R1_C10", dataVers, true, errors);
		importi(rl, recVType, "L_R1_C11", "L_R1_C12", !withCreditiPA, errors);
		return esito(errors, n);
	}

	public static boolean isRigaInailOK(boolean withCreditiPA, RigaInail rn, Vector<StrErroreF24> errors) {
		int n = errors.size();
		// INAIL and other-entity rows report under V3 whatever the model, just as IVA rows report
		// under V8.
		String t = "V3";
		if (!rn.getCodSede().matches("[0-9]{5}"))
			errore(errors, 'E', rn.getCodSede().isEmpty() ? 4 : 2, t, "N_R1_C1", rn.getCodSede(), "indicare il codice sede di 5 cifre");
		if (!rn.getNroPosAss().matches("[0-9]{8}"))
			errore(errors, 'E', rn.getNroPosAss().isEmpty() ? 4 : 2, t, "N_R1_C2", rn.getNroPosAss(), "indicare il numero di posizione assicurativa di 8 cifre");
		if (!rn.getCodControlloPA().matches("[0-9]{2}"))
			errore(errors, 'E', 2, t, "N_R1_C3", rn.getCodControlloPA(), "indicare il codice di controllo di 2 cifre");
		if (!rn.getNroRif().matches("[0-9]{6}"))
			errore(errors, 'E', 2, t, "N_R1_C4", rn.getNroRif(), "indicare il numero di riferimento di 6 cifre");
		if (rn.getCausale().isEmpty())
			errore(errors, 'E', 4, t, "N_R1_C5", rn.getCausale(), "indicare la causale");
		importi(rn, t, "N_R1_C6", "N_R1_C7", !withCreditiPA, errors);
		return esito(errors, n);
	}

	public static boolean isRigaAltriOK(boolean withCreditiPA, RigaAltri rm, String dataVers, Vector<StrErroreF24> errors) {
		int n = errors.size();
		String t = "V3";
		// The cause is looked up only for a known entity, so an unknown entity yields one error,
		// not two.
		try {
			if (ListaAltriEnti.getEnte(rm.getCodEnte()) == null)
				errore(errors, 'E', 4, t, "M_CODICE", rm.getCodEnte(), "indicare uno dei codici ente previsti");
			else if (ListaCausaliAltriEnti.getCausale(rm.getCodEnte(), rm.getCausale()) == null)
				errore(errors, 'E', 4, t, "M_R1_C2", rm.getCausale(), "indicare una delle causali previste per l'ente");
		} catch (IOException e) {
			errore(errors, 'S', 999, t, "M_CODICE", rm.getCodEnte(), "archivio degli enti non disponibile");
			return false;
		}
		if (rm.getCodSede().isEmpty())
			errore(errors, 'E', 4, t, "M_R1_C1", rm.getCodSede(), "indicare il codice sede");
		boolean da = periodo(rm.getRifDa(), t, "M_R1_C4", false, errors);
		boolean a = periodo(rm.getRifA(), t, "M_R1_C5", false, errors);
		if (da && a && aaaamm(rm.getRifA()).compareTo(aaaamm(rm.getRifDa())) < 0)
			errore(errors, 'E', 5, t, "M_R1_C5", rm.getRifA(), "indicare un periodo finale non precedente a quello iniziale");
		importi(rm, t, "M_R1_C6", "M_R1_C7", !withCreditiPA, errors);
		return esito(errors, n);
	}

	public static boolean isRigaAcciseOK(boolean withCreditiPA, String recVType, RigaAccise ra, String dataVers,
			Vector<StrErroreF24> errors) {
		int n = errors.size();
		// A blank entity code skips the tribute lookup, which needs it; the province is checked
		// only when given.
		try {
			if (ra.getCodEnte().isEmpty())
				errore(errors, 'E', 4, recVType, "A_R1_C1", ra.getCodEnte(), "indicare il codice ente");
			else if (ListaTributiAccise.getTributo(ra.getCodEnte(), ra.getCodTributo()) == null)
				errore(errors, 'E', 4, recVType, "A_R1_C3", ra.getCodTributo(), "indicare uno dei codici tributo previsti per l'ente");
			if (!ra.getSiglaProv().isEmpty() && ListaProvincie.getProvResid(ra.getSiglaProv()) == null)
				errore(errors, 'E', 4, recVType, "A_R1_C2", ra.getSiglaProv(), "indicare la sigla di una provincia italiana valida");
		} catch (IOException e) {
			errore(errors, 'S', 999, recVType, "A_R1_C3", ra.getCodTributo(), "archivio dei tributi non disponibile");
			return false;
		}
		rateazione(ra.getRateazione(), recVType, "A_R1_C5", false, errors);
		if (!ra.getPeriodoRif().isEmpty() && !ra.getPeriodoRif().matches("[0-9]{6}"))
			errore(errors, 'E', 2, recVType, "A_R1_C6", ra.getPeriodoRif(), "indicare il periodo di riferimento di 6 cifre");
		// Excise rows have no credit column: a null credit field and credit not allowed.
		importi(ra, recVType, "A_R1_C7", null, false, errors);
		return esito(errors, n);
	}

	public static boolean isRigaIvaOK(RigaIva ri, String dataVers, Vector<StrErroreF24> errors) {
		int n = errors.size();
		String t = "V8";
		// IVA rows allow debit only and need a type, identifying elements, a known tribute and a
		// year.
		if (ri.getTipo().isEmpty())
			errore(errors, 'E', 4, t, "V_R1_C1", ri.getTipo(), "indicare il tipo");
		if (ri.getElemIdent().isEmpty())
			errore(errors, 'E', 4, t, "V_R1_C2", ri.getElemIdent(), "indicare gli elementi identificativi");
		try {
			if (ListaTributiIvaUe.getTributo(ri.getCodTributo()) == null)
				errore(errors, 'E', 4, t, "V_R1_C3", ri.getCodTributo(), "indicare uno dei codici tributo previsti");
		} catch (IOException e) {
			errore(errors, 'S', 999, t, "V_R1_C3", ri.getCodTributo(), "archivio dei tributi non disponibile");
			return false;
		}
		anno(ri.getAnnoRif(), t, "V_R1_C4", dataVers, true, errors);
		importi(ri, t, "V_R1_C5", null, false, errors);
		return esito(errors, n);
	}

	/** Tributo della sezione ER (Erario), RG (Regioni) o EL (Enti locali) del modello semplificato. */
	private static boolean tributoSezione(String sezione, String cod) throws IOException {
		// Any section other than ER or RG is looked up among the local-entity tributes;
		// rigaSemplificata calls this only after checking the section.
		if (sezione.equals("ER"))
			return ListaTributiErario.getTributo(cod) != null;
		if (sezione.equals("RG"))
			return ListaTributiRegioni.getTributo(cod) != null;
		return ListaTributiEntiLocali.getTributo(cod) != null;
	}

	public static boolean isRigaSemplificatoOK(RigaSemplificato rs, String dataVers, Vector<StrErroreF24> errors) {
		// The simplified model (VE, prefix S) allows credits; the predetermined one (VF, prefix P)
		// has no credit column and allows none.
		return rigaSemplificata(rs.getSezione(), rs.getCodTributo(), rs.getCodEnte(), rs.getRateazione(), rs.getAnnoRif(),
				rs, "VE", "S", true, dataVers, errors);
	}

	public static boolean isRigaPredeterminataOK(RigaPredeterminato rp, String dataVers, Vector<StrErroreF24> errors) {
		return rigaSemplificata(rp.getSezione(), rp.getCodTributo(), rp.getCodEnte(), rp.getRateazione(), rp.getAnnoRif(),
				rp, "VF", "P", false, dataVers, errors);
	}

	private static boolean rigaSemplificata(String sezione, String cod, String ente, String rat, String anno, RigaF24 riga,
			String t, String p, boolean conCrediti, String dataVers, Vector<StrErroreF24> errors) {
		int n = errors.size();
		// An unknown section skips the tribute and entity checks, but instalment, year and amounts
		// are still checked.
		if (!sezione.equals("ER") && !sezione.equals("RG") && !sezione.equals("EL")) {
			errore(errors, 'E', sezione.isEmpty() ? 4 : 2, t, p + "_R1_C1", sezione, "indicare ER, RG o EL");
		} else {
			try {
				if (!tributoSezione(sezione, cod))
					errore(errors, 'E', 4, t, p + "_R1_C2", cod, "indicare uno dei codici tributo della sezione " + sezione);
			} catch (IOException e) {
				errore(errors, 'S', 999, t, p + "_R1_C2", cod, "archivio dei tributi non disponibile");
				return false;
			}
			// Regions and local entities need an entity code; Erario rows do not.
			if (!sezione.equals("ER") && ente.isEmpty())
				errore(errors, 'E', 4, t, p + "_R1_C3", ente, "indicare il codice della regione o dell'ente");
		}
		rateazione(rat, t, p + "_R1_C4", false, errors);
		anno(anno, t, p + "_R1_C5", dataVers, true, errors);
		importi(riga, t, p + "_R1_C6", conCrediti ? p + "_R1_C7" : null, conCrediti, errors);
		return esito(errors, n);
	}

	// ---------------------------------------------------------------- compensazioni

	/**
	 * Importo della riga usato in compensazione (il credito); lo somma in elencoCrediti sotto il
	 * gruppo di compensazione ("G" + gruppo) e l'agevolazione ("T" + codice), quando indicati.
	 */
	public static long calcolaImportoCompensato(Hashtable<String, Long> elencoCrediti, String gruppo, String agevolazione,
			RigaF24 riga) {
		// A row with no positive credit returns 0 and leaves the table unchanged. Example: credit
		// 5000 with group '1' and a blank agevolazione adds 5000 to key 'G1' only and returns
		// 5000.
		long credito = importo(riga.getCredito());
		if (credito <= 0)
			return 0L;
		// A blank or null group or agevolazione gives a null key, which the loop skips; a new key
		// starts from 0.
		String[] chiavi = { gruppo == null || gruppo.trim().isEmpty() ? null : "G" + gruppo.trim(),
				agevolazione == null || agevolazione.trim().isEmpty() ? null : "T" + agevolazione.trim() };
		for (String k : chiavi) {
			if (k != null) {
				Long v = elencoCrediti.get(k);
				elencoCrediti.put(k, Long.valueOf((v == null ? 0L : v.longValue()) + credito));
			}
		}
		return credito;
	}

	/**
	 * Limite annuo dei crediti compensabili (in centesimi): 700.000 euro fino al 2019, 1.000.000
	 * nel 2020, 2.000.000 dal 2021. Senza data vale il limite in vigore.
	 * @return 'E' oltre il limite, ' ' altrimenti
	 */
	public static char getErrorTypeControlloLimiteCompensabilita(Long credTot, Date dataVersamento) {
		// A null total never fails; a null date leaves the Calendar at the current time, so the
		// current year picks the limit.
		if (credTot == null)
			return ' ';
		Calendar cal = Calendar.getInstance();
		if (dataVersamento != null)
			cal.setTime(dataVersamento);
		int anno = cal.get(Calendar.YEAR);
		// The thresholds are in cents, so 70000000 is 700.000,00 euro; the test is strictly
		// greater, so a total equal to the limit passes.
		long limite = anno <= 2019 ? 70000000L : anno == 2020 ? 100000000L : 200000000L;
		return credTot.longValue() > limite ? 'E' : ' ';
	}

	/** Codice identificativo di un coobbligato previsto (vedi l'archivio dei codici identificativi). */
	public static boolean isCoobbligatoVersante(String codiceIdentificativo) {
		// A null or blank code and a failure reading the archive both count as not valid.
		if (codiceIdentificativo == null || codiceIdentificativo.trim().isEmpty())
			return false;
		try {
			return ListaCoobbligato.getCodice(codiceIdentificativo) != null;
		} catch (IOException e) {
			return false;
		}
	}

	// ---------------------------------------------------------------- esito e riepilogo

	/** Testata del diagnostico (inserita in testa, in ordine inverso), come per i flussi F77. */
	public void setEsitoFinale(Vector<StrErroreF24> errors) {
		// Every entry goes in at index 0, so the header reads in reverse order of insertion: the
		// last I 0 ends up first, then I 1 and the subject line, and the first I 0 sits just above
		// the existing diagnostics.
		StrErroreF24 errore = null;
		errors.add(0, new StrErroreF24('I', 0));
		// Severity is taken over the diagnostics already present; any E or S entry gives an rc
		// above rcWarning and a negative outcome.
		int rc = getMaxRc(errors);
		if (rc > rcWarning) {
			errors.add(0, new StrErroreF24('I', 16));
			errors.add(0, new StrErroreF24('I', 0));
			errore = new StrErroreF24("- I controlli sul file '" + f24.getFileName() + "'"
					+ " hanno riscontrato gli ERRORI, che non ne consentono la validazione (ESITO NEGATIVO), e le anomalie non gravi di seguito riportate.");
		} else {
			errors.add(0, new StrErroreF24('I', 15));
			errors.add(0, new StrErroreF24('I', 0));
			errore = new StrErroreF24("- I controlli sul file '" + f24.getFileName() + "'" + " hanno dato ESITO POSITIVO"
					+ (rc > 0 ? ", pur evidenziando alcune anomalie non gravi." : ".")
					+ " Il file risulta quindi VALIDATO e pronto per la fase di 'Predisposizione all'invio'.");
		}
		errors.add(0, errore);
		errors.add(0, new StrErroreF24('I', 0));
		errors.add(0, new StrErroreF24('I', 3));
		errors.add(0, new StrErroreF24('I', 0));
		try {
			// The origin adds one informational line; an origin not listed adds none, and a
			// failure reading it adds a fixed unknown-type line.
			Origine o = f24.getFlagOrigine();
			if (o == Origine.F24IntermSuCcDelVersante || o == Origine.F24IntermSuCcDelVersante_AltreSH)
				errors.add(0, new StrErroreF24('I', 10));
			else if (o == Origine.F24IntermSuProprioCc || o == Origine.F24IntermSuProprioCc_AltreSH)
				errors.add(0, new StrErroreF24('I', 11));
			else if (o == Origine.F24OnLine || o == Origine.F24OnLine_AltreSH)
				errors.add(0, new StrErroreF24('I', 12));
			else if (o == Origine.F24DaUnico)
				errors.add(0, new StrErroreF24('I', 13));
			else if (o == Origine.F24Da730Precompilata)
				errors.add(0, new StrErroreF24('I', 14));
			else if (o == Origine.F24Web)
				errors.add(0, new StrErroreF24('I', 17));
		} catch (CtrlSysException e) {
			errors.add(0, new StrErroreF24("*    TIPO: Tipologia sconosciuta.                                              *"));
		}
		// Keeps the line at 80 columns: a message longer than 74 characters is cut to 74 and '...'
		// is added, then it is padded, cut to 78 and closed with ' *'.
		String msg = "* OGGETTO: FILE '".concat(f24.getFileName());
		if (msg.length() > 74)
			msg = msg.substring(0, 74) + "...";
		msg = msg + "'                                                                                ";
		errors.add(0, new StrErroreF24(msg.substring(0, 78) + " *"));
		errors.add(0, new StrErroreF24('I', 1));
		errors.add(0, new StrErroreF24('I', 0));
	}

	/** Riepilogo in chiaro dell'esito: conteggio delle segnalazioni e pagamenti validati. */
	public String getRiepilogo(Vector<StrErroreF24> errors) throws CtrlSysException {
		// A null list gives an empty summary; informational entries and message lines are not
		// counted.
		if (errors == null)
			return "";
		int nWARNING = 0, nERROR = 0, nSYSTEM = 0;
		for (StrErroreF24 e : errors) {
			if (e.getTipo() == 'W')
				nWARNING++;
			else if (e.getTipo() == 'E')
				nERROR++;
			else if (e.getTipo() == 'S')
				nSYSTEM++;
		}
		String r = "";
		if (nWARNING > 0)
			r += "- Segnalazioni di Tipo ATTENZIONE.........: " + nWARNING + "\r\n";
		if (nERROR > 0)
			r += "- Segnalazioni di Tipo ERRORE GRAVE.......: " + nERROR + "\r\n";
		if (nSYSTEM > 0)
			r += "- Segnalazioni di Tipo ERRORE DI SISTEMA..: " + nSYSTEM + "\r\n";
		// Any E or S makes the summary negative; warnings alone keep it positive, and the
		// validated payments are listed with their date, amount and name.
		if (nERROR + nSYSTEM > 0) {
			r += "Il flusso di 'F24 Telematici' selezionato contiene delle anomalie che non ne consentono la validazione.\r\n"
					+ "Per ulteriori informazioni visualizzare i dettagli.\r\n";
		} else {
			r += "Il flusso di 'F24 Telematici' selezionato, contenente i seguenti pagamenti:\r\n";
			for (PagamentoF24 p : f24.getPagamenti()) {
				String recM = p.getRecM();
				String nome = campo(recM, "MC", "CONTR_DENOM").trim();
				if (nome.isEmpty())
					nome = (campo(recM, "MC", "CONTR_COGN").trim() + " " + campo(recM, "MC", "CONTR_NOME").trim()).trim();
				r += "- pagamento del " + campo(recM, "MC", "DT_VERSAMENTO").trim() + " di euro " + p.getSaldoDisplay() + "\r\n";
				r += "  a nome di '" + nome + "';\r\n";
			}
			r += "risulta formalmente corretto.\r\n";
			if (nWARNING > 0)
				r += "\r\nATTENZIONE! Sono state riscontrate alcune situazioni potenzialmente errate.\r\n"
						+ "            Per ulteriori informazioni visualizzare i dettagli.\r\n";
		}
		return r + " \r\n";
	}
}
