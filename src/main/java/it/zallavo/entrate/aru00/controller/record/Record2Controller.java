/*
 * Validates the data fields of one fixed-width record of type 2 and, when its rapporto code is
 * accepted, appends an Anagrafica built from it to Variabili.listaAnagrafica. The record holds
 * either a person (cognome, nome, birth data) or an entity (denominazione, sede). The static block
 * lays out the fields as Campo objects, and checkRecordData reads them from the char buffer by
 * 1-based position. The checks depend on state that earlier records left in Variabili: the
 * invio/comunicazione types, the rapporto code and dates, and the counters of record types 1 and
 * 3. Each rejection goes to DiagnosticWriter.writeScartoRecord with a code and the offending
 * Campo; checks run in field order, and later ones consult the validity of fields invalidated
 * earlier.
 */
package it.zallavo.entrate.aru00.controller.record;

import it.zallavo.entrate.aru00.bean.Anagrafica;
import it.zallavo.entrate.aru00.util.Campo;
import it.zallavo.entrate.aru00.util.CodiceFiscaleUtils;
import it.zallavo.entrate.aru00.util.ConversionUtils;
import it.zallavo.entrate.aru00.util.Costanti;
import it.zallavo.entrate.aru00.util.Variabili;
import it.zallavo.entrate.aru00.writer.DiagnosticWriter;
import it.zallavo.entrate.aru00.writer.WriterException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Record2Controller extends RecordController {

	/**
	 * All 19 field definitions in record order, static and so shared by every instance; getCampi
	 * returns this same list.
	 */
	private static final List<Campo> CAMPI;

	/**
	 * The fields the checks read by name are kept as constants; Filler and the control character
	 * exist only inside CAMPI.
	 */
	private static final Campo tipoRec;
	private static final Campo codRapporto;
	private static final Campo progAnag;
	private static final Campo dataInizio;
	private static final Campo dataFine;
	private static final Campo flagAssenzaCF;
	private static final Campo codFiscPIVA;
	private static final Campo codRuolo;
	private static final Campo cognome;
	private static final Campo nome;
	private static final Campo sesso;
	private static final Campo dataNascita;
	private static final Campo comuneNascita;
	private static final Campo provNascita;
	private static final Campo denominazione;
	private static final Campo comuneSede;
	private static final Campo provSede;

	static {
		// Each Campo gets an ordinal, a description, a 1-based start, a length, a type code, a
		// boolean flag and the allowed values or null. Starts are contiguous: codRapporto starts
		// at 2 with length 50 and ends where progAnag starts at 52, and the control character at
		// 398 closes the record.
		List<Campo> tempList = new ArrayList<>();

		tipoRec = new Campo(1, "Tipo Record", 1, 1, "AN", true, new String[] { "2" });
		tempList.add(tipoRec);
		codRapporto = new Campo(2, "Codice univoco del rapporto finanziario", 2, 50, "AN", true, null);
		tempList.add(codRapporto);
		progAnag = new Campo(3, "Progressivo anagrafica", 52, 9, "NU", true, null);
		tempList.add(progAnag);
		dataInizio = new Campo(4, "Data inzio partecipazione al rapporto", 61, 8, "DT", true, null);
		tempList.add(dataInizio);
		dataFine = new Campo(5, "Data fine partecipazione al rapporto", 69, 8, "DT", false, null);
		tempList.add(dataFine);
		flagAssenzaCF = new Campo(6, "Flag assenza codice fiscale ", 77, 1, "NU", true, new String[] { "0", "1" });
		tempList.add(flagAssenzaCF);
		codFiscPIVA = new Campo(7, "Codice Fiscale", 78, 16, "CF", false, null);
		tempList.add(codFiscPIVA);
		codRuolo = new Campo(8, "Codice ruolo", 94, 1, "NU", false, null);
		tempList.add(codRuolo);
		cognome = new Campo(9, "Cognome", 95, 26, "AN", false, null);
		tempList.add(cognome);
		nome = new Campo(10, "Nome", 121, 25, "AN", false, null);
		tempList.add(nome);
		sesso = new Campo(11, "Sesso", 146, 1, "AN", false, new String[] { "M", "F" });
		tempList.add(sesso);
		dataNascita = new Campo(12, "Data Nascita", 147, 8, "DT", false, null);
		tempList.add(dataNascita);
		comuneNascita = new Campo(13, "Comune Nascita", 155, 40, "AN", false, null);
		tempList.add(comuneNascita);
		provNascita = new Campo(14, "Provincia Nascita", 195, 2, "PR", false, null);
		tempList.add(provNascita);
		denominazione = new Campo(15, "Denominazione", 197, 60, "AN", false, null);
		tempList.add(denominazione);
		comuneSede = new Campo(16, "Comune della Sede legale", 257, 40, "AN", false, null);
		tempList.add(comuneSede);
		provSede = new Campo(17, "Provincia della Sede legale", 297, 2, "PR", false, null);
		tempList.add(provSede);

		tempList.add(new Campo(18, "Filler", 299, 99, "AN", false, null));
		tempList.add(new Campo(19, "Carattere di controllo", 398, 1, "AN", true, new String[] { "A" }));

		CAMPI = tempList;

	}

	@Override
	public char getTipoRecord() {
		return '2';
	}

	@Override
	public List<Campo> getCampi() {
		return CAMPI;
	}

	@Override
	protected void checkRecordData(int recordNum, char[] recordBuffer, DiagnosticWriter writer)
			throws WriterException {
		// The counter is bumped before any check, so rejected records also count, both in the
		// record 2 total and in the progressive check below.
		Variabili.ctrRec_2++;
		Anagrafica anagrafica = new Anagrafica();
		anagrafica.setNumRecord(recordNum);
		// TIPI INVIO/COMUNICAZIONI DI TIPO RAPPORTI
		if ((Variabili.tipoInvio + Variabili.tipoComunicazione).equals("11")
				|| (Variabili.tipoInvio + Variabili.tipoComunicazione).equals("21")
				|| (Variabili.tipoInvio + Variabili.tipoComunicazione).equals("22")
				|| (Variabili.tipoInvio + Variabili.tipoComunicazione).equals("26")) {

		} else {
			// Any invio+comunicazione concatenation other than "11", "21", "22" or "26" ends here,
			// with no further checks.
			writer.writeScartoRecord(recordNum, getTipoRecord(), "025", tipoRec);
			return;
		}

		// Record 2 is in sequence only after at least one record 1 has been counted and before any
		// record 3 is counted.
		boolean sequenzaRecordValida = (Variabili.ctrRec_1 != 0 && Variabili.ctrRec_3 <= 0);

		if (sequenzaRecordValida) {

			// codice_rapporto
			if (codRapporto.isValid()) {
				// The code is trimmed first, so padding spaces in the 50-character field do not
				// spoil the match with Variabili.codiceRapporto.
				String codRapportoStr = ConversionUtils
						.charArrayToString(recordBuffer, codRapporto.getPosizioneIniziale() - 1,
								codRapporto.getLunghezza())
						.trim();

				// A malformed code, or one different from the current rapporto's code, marks the
				// read as incomplete and skips all remaining checks, so no Anagrafica is added for
				// this record.
				if (!isIdRapporto(codRapportoStr)) {
					codRapporto.invalidate();
					writer.writeScartoRecord(recordNum, getTipoRecord(), "010", codRapporto);
					Variabili.letturaIncomlpeta = true;
				} else if (!codRapportoStr.equals(Variabili.codiceRapporto)) {
					codRapporto.invalidate();
					writer.writeScartoRecord(recordNum, getTipoRecord(), "023", codRapporto);
					Variabili.letturaIncomlpeta = true;
				} else {

					// progr_anagrafica
					if (progAnag.isValid()) {
						// From the second record 2 on, the progressive must be strictly greater
						// than the previous one: a previous 5 and a current 5 give "201". The new
						// value is stored even after a rejection, so the next record is compared
						// against it.
						if (Variabili.ctrRec_2 > 1 && Variabili.progrAnagrafica >= ConversionUtils.charArrayToInt(
								recordBuffer, progAnag.getPosizioneIniziale() - 1, progAnag.getLunghezza())) {
							progAnag.invalidate();
							writer.writeScartoRecord(recordNum, getTipoRecord(), "201", progAnag);
						}
						Variabili.progrAnagrafica = ConversionUtils.charArrayToInt(recordBuffer,
								progAnag.getPosizioneIniziale() - 1, progAnag.getLunghezza());
					}
					// cod_ruolo
					if (codRuolo.isValid()) {
						int ruolo = ConversionUtils.charArrayToInt(recordBuffer, codRuolo.getPosizioneIniziale() - 1,
								codRuolo.getLunghezza());
						String codRuoloKey = "" + ruolo;

						// Controllo esistenza ruolo definito nei valori ammessi
						String ruoloAmmesso = Costanti.ruoli.get(codRuoloKey);

						if (ruoloAmmesso == null) {
							codRuolo.invalidate();
							writer.writeScartoRecord(recordNum, getTipoRecord(), "011", codRuolo);
						} else {
							// Verifica ammissibilità ruoli in base al tipo rapporto
							if (Variabili.tipoRapporto == 98 && ruolo != 0 && ruolo != 6) {
								// For tipoRapporto 98, only roles 0 and 6 pass, even when
								// Costanti.ruoli lists the role. The role reaches the Anagrafica
								// only when accepted, and the codice fiscale checks below read it
								// from there.
								codRuolo.invalidate();
								writer.writeScartoRecord(recordNum, getTipoRecord(), "011", codRuolo);
							} else
								anagrafica.setCodRuolo(ConversionUtils.charArrayToInt(recordBuffer,
										codRuolo.getPosizioneIniziale() - 1, codRuolo.getLunghezza()));
						}
					}

					// Data inizio rapporto
					Date dataIniRapp = null;
					Date dataFinRapp = null;
					// The rapporto dates kept in Variabili as ddMMyyyy strings are parsed here;
					// each one stays null when absent.
					if (Variabili.dataInizioRapp != null)
						dataIniRapp = ConversionUtils.stringToDate(Variabili.dataInizioRapp, "ddMMyyyy");
					if (Variabili.dataFineRapp != null)
						dataFinRapp = ConversionUtils.stringToDate(Variabili.dataFineRapp, "ddMMyyyy");

					Date dataIniPart = null;
					Date dataFinPart = null;

					// data_inizio
					if (dataInizio.isValid()) {
						// Data presente nel tracciato e la data inizio rapporto presente e la data fine
						// rapporto
						// presente nel rapporto
						if (dataIniRapp != null && dataFinRapp != null) {
							// When both rapporto dates are known, the start must lie within them,
							// ends included, because before and after are strict; e.g. a rapporto
							// of 01012020–31122020 rejects a start of 15122019. The raw text is
							// stored even when rejected.
							dataIniPart = ConversionUtils.charArrayToDate(recordBuffer,
									dataInizio.getPosizioneIniziale() - 1, dataInizio.getLunghezza());

							if (dataIniPart != null && dataIniRapp != null && dataIniRapp != null
									&& (dataIniPart.before(dataIniRapp) || dataIniPart.after(dataFinRapp))) {
								dataInizio.invalidate();
								writer.writeScartoRecord(recordNum, getTipoRecord(), "206", dataInizio);
							}

							anagrafica.setDataInizioPart(ConversionUtils.charArrayToString(recordBuffer,
									dataInizio.getPosizioneIniziale() - 1, dataInizio.getLunghezza()));
						} else if (dataInizio.isValid() && dataIniRapp != null) {
							// When only a rapporto start is known, the participation start must
							// not precede it. When no rapporto start is known, the date is neither
							// checked nor stored and dataIniPart stays null, which skips the order
							// check against the end date.
							dataIniPart = ConversionUtils.charArrayToDate(recordBuffer,
									dataInizio.getPosizioneIniziale() - 1, dataInizio.getLunghezza());

							if (dataIniPart != null && dataIniRapp != null && dataIniRapp != null
									&& dataIniPart.before(dataIniRapp)) {
								dataInizio.invalidate();
								writer.writeScartoRecord(recordNum, getTipoRecord(), "206", dataInizio);
							}

							anagrafica.setDataInizioPart(ConversionUtils.charArrayToString(recordBuffer,
									dataInizio.getPosizioneIniziale() - 1, dataInizio.getLunghezza()));
						}
					}

					// data_fine
					if (dataFine.isValid()) {
						// A blank end date is rejected rather than treated as absent.
						if (isEmptySpace(recordBuffer, dataFine)) {
							dataFine.invalidate();
							writer.writeScartoRecord(recordNum, getTipoRecord(), "011", dataFine);
						} else {
							// The literal "01010001" bypasses date parsing. It is rejected with
							// "211" only when the rapporto has an end date; otherwise it passes
							// without being stored.
							if (!ConversionUtils.charArrayToString(recordBuffer, dataFine.getPosizioneIniziale() - 1,
									dataFine.getLunghezza()).equals("01010001")) {

								dataFinPart = ConversionUtils.charArrayToDate(recordBuffer,
										dataFine.getPosizioneIniziale() - 1, dataFine.getLunghezza());

								// For tipoRapporto 98 any other end date is rejected, and the
								// range checks against the rapporto are skipped.
								if (Variabili.tipoRapporto == 98) {
									dataFine.invalidate();
									writer.writeScartoRecord(recordNum, getTipoRecord(), "011", dataFine);
								}

								else if (dataIniRapp != null && dataFinRapp != null && dataFinPart != null) {
									// Same inclusive bounds as the start date; when only a
									// rapporto start is known, the end must not precede it.
									if (dataFinPart.before(dataIniRapp) || dataFinPart.after(dataFinRapp)) {
										dataFine.invalidate();
										writer.writeScartoRecord(recordNum, getTipoRecord(), "207", dataFine);
									}
								} else if (dataIniRapp != null && dataFinRapp == null && dataFinPart != null
										&& dataFinPart.before(dataIniRapp)) {
									dataFine.invalidate();
									writer.writeScartoRecord(recordNum, getTipoRecord(), "207", dataFine);
								}

								// This check runs after the range checks and fires only if
								// dataFine survived them; e.g. a start of 10032020 with an end of
								// 05032020 gives "205". The end date is stored only if it is still
								// valid.
								if (dataInizio.isValid() && dataFine.isValid() && dataIniPart != null
										&& dataFinPart != null && dataIniPart.after(dataFinPart)) {
									dataFine.invalidate();
									writer.writeScartoRecord(recordNum, getTipoRecord(), "205", dataFine);
								} else if (dataFine.isValid()) {
									anagrafica.setDataFinePart(ConversionUtils.charArrayToString(recordBuffer,
											dataFine.getPosizioneIniziale() - 1, dataFine.getLunghezza()));
								}
							} else {
								if (dataFinRapp != null) {
									dataFine.invalidate();
									writer.writeScartoRecord(recordNum, getTipoRecord(), "211", dataFine);
								}
							}
						}
					}

					// A flag of 0 requires codFiscPIVA to be filled; any other value requires it
					// blank. A mismatch rejects the flag with "013".
					if (flagAssenzaCF.isValid()) {
						if (ConversionUtils.charArrayToInt(recordBuffer, flagAssenzaCF.getPosizioneIniziale() - 1,
								flagAssenzaCF.getLunghezza()) == 0) {

							// controlli formali, sostanziali e di congruenza del codice fiscale
							if (isEmptySpace(recordBuffer, codFiscPIVA)) {
								flagAssenzaCF.invalidate();
								writer.writeScartoRecord(recordNum, getTipoRecord(), "013", flagAssenzaCF);
							} else {
								// anagrafica CF
								boolean isPF = CodiceFiscaleUtils.isCodiceFiscalePF(recordBuffer,
										codFiscPIVA.getPosizioneIniziale() - 1);
								if (isPF)
									anagrafica.setFlagPfPg(1);
								else
									anagrafica.setFlagPfPg(2);

								// Roles 4 and 7, and role 5 when tipoRapporto is 27 or 28, require
								// a code for which isCodiceFiscalePF is true. Only when none of
								// these rejections applies are the remaining personal fields
								// checked against the code.
								if (codFiscPIVA.isValid() && anagrafica.getCodRuolo() == 4 && !isPF) {
									codFiscPIVA.invalidate();
									writer.writeScartoRecord(recordNum, getTipoRecord(), "203", codFiscPIVA);
								} else if (codFiscPIVA.isValid() && anagrafica.getCodRuolo() == 7 && !isPF) {
									codFiscPIVA.invalidate();
									writer.writeScartoRecord(recordNum, getTipoRecord(), "209", codFiscPIVA);
								} else if (codFiscPIVA.isValid() && anagrafica.getCodRuolo() == 5 && !isPF
										&& (Variabili.tipoRapporto == 27 || Variabili.tipoRapporto == 28)) {
									codFiscPIVA.invalidate();
									writer.writeScartoRecord(recordNum, getTipoRecord(), "214", codFiscPIVA);
								} else
									// controlli di congruità di tutte le informazioni anagrafiche
									checkAnagrafiche(recordNum, recordBuffer, codFiscPIVA, denominazione, comuneSede,
											provSede, cognome, nome, sesso, dataNascita, comuneNascita, provNascita,
											writer);
							}
						} else {
							if (!isEmptySpace(recordBuffer, codFiscPIVA)) {
								flagAssenzaCF.invalidate();
								writer.writeScartoRecord(recordNum, getTipoRecord(), "013", flagAssenzaCF);
							} else {
								// per i ruoli 4 e 7 l'anagrafica della persona fisica deve essere presente
								if ((anagrafica.getCodRuolo() != 4 && anagrafica.getCodRuolo() != 7)
										|| checkPresenzaAnagPF(recordNum, recordBuffer, cognome, nome, sesso,
												dataNascita, comuneNascita, provNascita, writer)) {

									// Without a code, roles 4 and 7 first need the personal fields
									// present; the || short-circuit calls checkPresenzaAnagPF only
									// for them. checkAnagNoCF then returns 1 or 2 to set the flag;
									// any other return leaves the flag unset.
									int tipoAnag = checkAnagNoCF(recordNum, recordBuffer, denominazione, comuneSede,
											provSede, cognome, nome, sesso, dataNascita, comuneNascita, provNascita,
											writer);
									if (tipoAnag == 1)
										anagrafica.setFlagPfPg(1);
									else if (tipoAnag == 2)
										anagrafica.setFlagPfPg(2);
								} else {
									// Missing personal data for roles 4 or 7 is reported against
									// the cognome field.
									writer.writeScartoRecord(recordNum, getTipoRecord(), "210", cognome);
								}
							}

						}

					}

					// Reached for every record whose rapporto code matched, whatever later fields
					// were rejected, so the list can hold Anagrafica objects with fields left
					// unset.
					Variabili.listaAnagrafica.add(anagrafica);
				}
			}

		} else {
			// Besides the "008" rejection, the global sequence-error flag is raised.
			writer.writeScartoRecord(recordNum, getTipoRecord(), "008", tipoRec);

			Variabili.isErrSeqTipiRec = true;
		}

	}

}
