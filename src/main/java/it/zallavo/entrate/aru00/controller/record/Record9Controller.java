/*
 * Validates the closing record of the file, laid out as a 398-character line. checkRecordData
 * first increments the shared type-9 counter. It then runs the record-type sequence check, and
 * only if that passes does it run the participant cross-check. Last, unless reading ended early,
 * it compares the four declared record counts with the running totals kept in Variabili. Every
 * rejection goes to the DiagnosticWriter; the two private checks stop at their first failure and
 * return 1, or return 0 when nothing was written.
 */
package it.zallavo.entrate.aru00.controller.record;

import it.zallavo.entrate.aru00.bean.Anagrafica;
import it.zallavo.entrate.aru00.util.Campo;
import it.zallavo.entrate.aru00.util.ConversionUtils;
import it.zallavo.entrate.aru00.util.Variabili;
import it.zallavo.entrate.aru00.writer.DiagnosticWriter;
import it.zallavo.entrate.aru00.writer.WriterException;

import java.util.ArrayList;
import java.util.List;

public class Record9Controller extends RecordController {

	private static final Campo tipoRec;
	private static final Campo numRec1;
	private static final Campo numRec2;
	private static final Campo numRec3;
	private static final Campo numRec4;
	/**
	 * Field layout shared by every instance: 1 + 4×9 = 37 characters, then a 360-character filler
	 * ending at position 397, then the control character at position 398.
	 */
	private static final List<Campo> CAMPI;

	static {
		List<Campo> tmpList = new ArrayList<Campo>();
		// The record-type field accepts only the value "9".
		tmpList.add(tipoRec = new Campo(1, "Tipo Record", 1, 1, "AN", true, new String[] { "9" }));
		tmpList.add(numRec1 = new Campo(2, "Numero record di tipo 1 contenuti nel file", 2, 9, "NU", false, null));
		tmpList.add(numRec2 = new Campo(3, "Numero record di tipo 2 contenuti nel file", 11, 9, "NU", false, null));
		tmpList.add(numRec3 = new Campo(4, "Numero record di tipo 3 contenuti nel file", 20, 9, "NU", false, null));
		tmpList.add(numRec4 = new Campo(5, "Numero record di tipo 4 contenuti nel file", 29, 9, "NU", false, null));
		tmpList.add(new Campo(6, "Filler", 38, 360, "AN", false, null));
		// The last character must be "A".
		tmpList.add(new Campo(7, "Carattere di controllo", 398, 1, "AN", true, new String[] { "A" }));
		CAMPI = tmpList;
	}

	@Override
	public char getTipoRecord() {
		return '9';
	}

	@Override
	public List<Campo> getCampi() {
		return CAMPI;
	}

	@Override
	protected void checkRecordData(int recordNum, char[] recordBuffer, DiagnosticWriter writer)
			throws WriterException {

		// Counted before any check, so the counter also includes type-9 records that are then
		// rejected.
		Variabili.ctrRec_9++;
		
		// Participant data is cross-checked only when the sequence check wrote nothing, when a
		// relationship code has been read and when at least one type-2 record was counted.
		if (checkSequenzaTipiRecord(recordNum, writer) == 0) {
			if (Variabili.codiceRapporto != null && Variabili.ctrRec_2 > 0) {
				checkAnagrafica(recordNum, writer);
			}
		}

		

		// The count comparisons are skipped entirely when reading ended early, because the running
		// totals would be partial.
		if (!Variabili.letturaIncomlpeta) {

			if (numRec1.isValid()) {
				// Positions are 1-based, hence the -1: for the type-2 count (start 11, length 9)
				// the digits read are array indices 10 to 18; a mismatch with the running total
				// writes code "901" on that field.
				if (ConversionUtils.charArrayToInt(recordBuffer,
						numRec1.getPosizioneIniziale() - 1, numRec1.getLunghezza()) != Variabili.ctrTotRec_1) {
					writer.writeScartoRecord(recordNum, getTipoRecord(), "901", numRec1);
				}
			}

			if (numRec2.isValid()) {
				if (ConversionUtils.charArrayToInt(recordBuffer,
						numRec2.getPosizioneIniziale() - 1, numRec2.getLunghezza()) != Variabili.ctrTotRec_2) {
					writer.writeScartoRecord(recordNum, getTipoRecord(), "901", numRec2);
				}
			}

			if (numRec3.isValid()) {
				if (ConversionUtils.charArrayToInt(recordBuffer,
						numRec3.getPosizioneIniziale() - 1, numRec3.getLunghezza()) != Variabili.ctrTotRec_3) {
					writer.writeScartoRecord(recordNum, getTipoRecord(), "901", numRec3);
				}
			}

			if (numRec4.isValid()) {
				if (ConversionUtils.charArrayToInt(recordBuffer,
						numRec4.getPosizioneIniziale() - 1, numRec4.getLunghezza()) != Variabili.ctrTotRec_4) {
					writer.writeScartoRecord(recordNum, getTipoRecord(), "901", numRec4);
				}
			}

		}

	}

	/**
	 * Returns 1 after writing code "008" against the relationship record (type '1') when no type-2
	 * record was counted for send/communication type pairs "11", "21", "22" or "26"; returns 0
	 * otherwise, or when a sequence error is already flagged.
	 */
	private int checkSequenzaTipiRecord(int recordNum, DiagnosticWriter writer) throws WriterException {
		
		if (!Variabili.isErrSeqTipiRec) {

			// The two codes are concatenated as strings, so tipoInvio "2" and tipoComunicazione
			// "6" give "26".
			if ((Variabili.tipoInvio + Variabili.tipoComunicazione).equals("11")) {
				if (Variabili.ctrRec_2 == 0) {
					writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "008", tipoRec);
					return 1;
				}
			} else {
				if ((Variabili.tipoInvio + Variabili.tipoComunicazione).equals("21")
						|| (Variabili.tipoInvio + Variabili.tipoComunicazione).equals("22")
						|| (Variabili.tipoInvio + Variabili.tipoComunicazione).equals("26")) {
					if (Variabili.ctrRec_2 == 0) {
						writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "008", tipoRec);
						return 1;
					}
				}
				
			}
			
		}
		return 0;
	}

	/**
	 * Makes one pass over the participant list and collects per-role counters and overlap flags,
	 * then applies the rules in a fixed order; the first failed rule writes a single rejection
	 * against the relationship record and returns 1.
	 */
	private int checkAnagrafica(int recordNum, DiagnosticWriter writer) throws WriterException {

		if (Variabili.listaAnagrafica != null && !Variabili.listaAnagrafica.isEmpty() && Variabili.listaAnagrafica.size() > 0) {

			int ctrRuolo_0 = 0;
			int ctrRuolo_4 = 0;
			int ctrRuolo_5 = 0;
			int ctrRuolo_7 = 0;

			int ctrRuolo_0_PG = 0;

			int ctrTitolareInizio = 0;
			int ctrTitolareFine = 0;
			// Set when the relationship has an end date but a role-0 or role-4 entry has none;
			// this waives the end-compatibility rejection.
			boolean isTitolareNoFine = false;

			int ctrDelegatoInizio = 0;
			int ctrDelegatoFine = 0;
			boolean isDelegatoNoFine = false;
			int ctrDelegatoInizioPrima2023 = 0;

			// Hold copies of the role-4 entries, and of the role-0 and role-4 entries, seen so
			// far; each new entry is compared only with these earlier ones.
			List<Anagrafica> listaRuolo4 = new ArrayList<>();
			List<Anagrafica> listaRuoli04 = new ArrayList<>();

			boolean isResp4Accavallati = false;
			boolean isRuoli04Accavallati = false;

			boolean unGiornoSolo = false;
			boolean unGiornoSolo04 = false;

			for (Anagrafica item : Variabili.listaAnagrafica) {

				if (item.getCodRuolo() == 0) {
					
					ctrRuolo_0++;

					if (item.getFlagPfPg() == 2) {
						ctrRuolo_0_PG++;
					}

					// Titolare con Inizio rapporto compatibili
					if (Variabili.dataInizioRapp != null && item.getDataInizioPart() != null) {
						// A role-0 start counts as compatible when the helper does not report it
						// after the relationship start.
						if(! ConversionUtils.isDate2AfterDate1(Variabili.dataInizioRapp, item.getDataInizioPart())) 
							ctrTitolareInizio++;
					}


					// Titolare con Fine rapporto compatibili
					if (Variabili.dataFineRapp != null && item.getDataFinePart() != null) {
						// End matching mirrors the start check. When both end dates are absent the
						// entry also counts as compatible.
						if(! ConversionUtils.isDate2AfterDate1(item.getDataFinePart(), Variabili.dataFineRapp))
							ctrTitolareFine++;
					} else if(Variabili.dataFineRapp == null && item.getDataFinePart() == null) {
						ctrTitolareFine++;
					}else if(Variabili.dataFineRapp != null && item.getDataFinePart() == null) {
						isTitolareNoFine = true;
					}
					
				} else if (item.getCodRuolo() == 4) {

					//Controllo se riga Ruolo 4 attuale è accavallata con una già parsata
					if (item.getDataInizioPart() != null && !isResp4Accavallati) {

						// Once an overlap is found, later role-4 entries are no longer compared or
						// stored.
						for (Anagrafica item4b : listaRuolo4) {

							// Se data fine part= data inizio part si tratta di partecipazione di un greno solo
							unGiornoSolo = false;
							// The single-day flag depends only on the current entry, so it has the
							// same value on every pass of this loop.
							if (item.getDataInizioPart().equals(item.getDataFinePart())) {
								unGiornoSolo = true;
							}
							
							// Controllo se date in mezzo a item 4B
							if (ConversionUtils.isDateBetweenDate1Date2_ne(item.getDataInizioPart(),
									item4b.getDataInizioPart(), (item4b.getDataFinePart() == null
											|| item4b.getDataFinePart().equals("01010001") ? "31129999"
													: item4b.getDataFinePart()),
									unGiornoSolo)) {
								isResp4Accavallati = true;
								break;
							} else {
								// Controllo se l'altro inizia dopo l'inizio attuale e prima della fine attuale
								// ("01010001" o assente = durata indeterminata)
								if (ConversionUtils.isDate2AfterDate1(item.getDataInizioPart(), item4b.getDataInizioPart())) {
									// A missing end date, or "01010001", is replaced with
									// "31129999" so the period is treated as open-ended. The
									// current period overlaps when the earlier entry starts after
									// the current start and the current end does not fall after or
									// on that start.
									if (!ConversionUtils.isDate2AfterOrEqualDate1(
											(item.getDataFinePart() == null || item.getDataFinePart().equals("01010001")
													? "31129999"
													: item.getDataFinePart()),
											item4b.getDataInizioPart())) {
										isResp4Accavallati = true;
										break;
									}
								}
							}
						}
						// Aggiungi items
						Anagrafica ruolo4 = new Anagrafica();
						// Only the record number and the two dates are copied; the copy is stored
						// even when an overlap was just found.
						ruolo4.setNumRecord(item.getNumRecord());
						ruolo4.setDataInizioPart(item.getDataInizioPart());
						ruolo4.setDataFinePart(item.getDataFinePart());
						listaRuolo4.add(ruolo4);	
					}
					

					// Conteggio Resp 4
					ctrRuolo_4++;

					// Titolare con Inizio rapporto compatibili
					if (Variabili.dataInizioRapp != null && item.getDataInizioPart() != null) {
						// Role-4 entries count toward the holder checks only when their dates
						// equal the relationship dates exactly, unlike role 0, which uses a date
						// comparison.
						if(Variabili.dataInizioRapp.equals(item.getDataInizioPart())) 
							ctrTitolareInizio++;
					}

					// Titolare con Fine rapporto compatibili
					if (Variabili.dataFineRapp != null && item.getDataFinePart() != null) {
						if(Variabili.dataFineRapp.equals(item.getDataFinePart()))
							ctrTitolareFine++;
					} else if(Variabili.dataFineRapp == null && item.getDataFinePart() == null) {
						ctrTitolareFine++;
					}else if(Variabili.dataFineRapp != null && item.getDataFinePart() == null) {
						isTitolareNoFine = true;
					}
					
				} else if (item.getCodRuolo() == 7) {
					ctrRuolo_7++;
				} else if (item.getCodRuolo() == 5) {
					ctrRuolo_5++;
					// Delegato con Inizio rapporto compatibili
					if (Variabili.dataInizioRapp != null && item.getDataInizioPart() != null) {
						if(! ConversionUtils.isDate2AfterDate1(Variabili.dataInizioRapp, item.getDataInizioPart())) 
							ctrDelegatoInizio++;
					}

					if (item.getDataInizioPart() != null) {
						// Counts delegates whose start the helper does not place after 01/01/2023.
						if(! ConversionUtils.isDate2AfterDate1("01012023", item.getDataInizioPart())) 
							ctrDelegatoInizioPrima2023++;
					}
					
					// Delegato con Fine rapporto compatibili
					if (Variabili.dataFineRapp != null && item.getDataFinePart() != null) {
						if(! ConversionUtils.isDate2AfterDate1(item.getDataFinePart(), Variabili.dataFineRapp))
							ctrDelegatoFine++;
					}else if(Variabili.dataFineRapp == null && item.getDataFinePart() == null) {
						ctrDelegatoFine++;
					}else if(Variabili.dataFineRapp != null && item.getDataFinePart() == null) {
						isDelegatoNoFine = true;
					}
				}

				
				
				// Controllo se i Ruoli 0+4 sono accavallati tra loro (indipendetemente da tipo rapporto)
				if (item.getCodRuolo() == 0 || item.getCodRuolo() == 4) {

					// Same overlap test as for role 4, but role-0 and role-4 entries are pooled
					// together; the result is used only for relationship types 27 and 28.
					if (item.getDataInizioPart() != null && !isRuoli04Accavallati) {
						for (Anagrafica item04b : listaRuoli04) {

							// Se data fine part= data inizio part si tratta di partecipazione di un greno solo
							unGiornoSolo04 = false;
							if (item.getDataInizioPart().equals(item.getDataFinePart())) {
								unGiornoSolo04 = true;
							}
							
							// Controllo se date in mezzo a item 0,4 B
							if (ConversionUtils.isDateBetweenDate1Date2_ne(item.getDataInizioPart(),
									item04b.getDataInizioPart(), (item04b.getDataFinePart() == null
											|| item04b.getDataFinePart().equals("01010001") ? "31129999"
													: item04b.getDataFinePart()),
									unGiornoSolo04)) {
								isRuoli04Accavallati = true;
								break;
							} else {
								// Controllo se l'altro inizia dopo l'inizio attuale e prima della fine attuale
								// ("01010001" o assente = durata indeterminata)
								if (ConversionUtils.isDate2AfterDate1(item.getDataInizioPart(), item04b.getDataInizioPart())) {
									if (!ConversionUtils.isDate2AfterOrEqualDate1(
											(item.getDataFinePart() == null
											|| item.getDataFinePart().equals("01010001") ? "31129999"
													: item.getDataFinePart()),
											item04b.getDataInizioPart())) {
										isRuoli04Accavallati = true;
										break;
									}
								}
							}
						}
						// Aggiungi items
						Anagrafica ruolo04 = new Anagrafica();
						ruolo04.setNumRecord(item.getNumRecord());
						ruolo04.setDataInizioPart(item.getDataInizioPart());
						ruolo04.setDataFinePart(item.getDataFinePart());
						listaRuoli04.add(ruolo04);	
					}
				}
				

			}

			// Relationship type 98 only needs a role-0 entry. Other types accept role 0 or role 4
			// and are checked for overlaps: codes 212 (only for types 27 and 28) and 202.
			if(Variabili.tipoRapporto != 98) {

				if ((ctrRuolo_0 <= 0 && ctrRuolo_4 <=0 )) {
					writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "200", tipoRec);
					return 1;
				}

				// Caso accavallati
				if (Variabili.tipoRapporto == 27 || Variabili.tipoRapporto == 28) { 
					if(isRuoli04Accavallati) {
						writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "212", tipoRec);
						return 1;
					}
				}
				if(isResp4Accavallati) {
					writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "202", tipoRec);
					return 1;

				}
			} else {
				if ((ctrRuolo_0 == 0)) {
					writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "200", tipoRec);
					return 1;
				}
			}

			// PG con Ruolo 7
			if (ctrRuolo_7 > 0) {
				// Role-7 entries require at least one role-0 entry with flagPfPg equal to 2.
				if (ctrRuolo_0_PG == 0) {
					writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "204", tipoRec);
					return 1;
				}
			}

			// Titolare con Inizio rapporto compatibili
			if (ctrTitolareInizio == 0) {
				// Both holder date checks write the same code, "208".
				writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "208", tipoRec);
				return 1;
			}

			// Titolare con Fine rapporto compatibili
			if (ctrTitolareFine == 0 && !isTitolareNoFine) {
				// A missing end on some holder while the relationship has one waives this
				// rejection even if no holder end matched.
				writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "208", tipoRec);
				return 1;
			}

			// Ruolo 5
			if (Variabili.tipoRapporto == 27 || Variabili.tipoRapporto == 28) {
				// Obbligatorietà della presenza di ruoli delegati
				// se Data fine rapporto < 31/12/2022 non ha senso controllare la presenza di un delegato
				if (ctrRuolo_5 == 0 && (Variabili.dataFineRapp == null || ConversionUtils.isDate2AfterDate1("31122022", Variabili.dataFineRapp))) {
					// For types 27 and 28, a delegate is required unless the helper places the
					// relationship end on or before 31/12/2022; an absent end date also requires a
					// delegate.
					writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "213", tipoRec);
					return 1;
				} else if (ctrRuolo_5 != 0) {

					// Almeno un delegato deve esistere in corrispondenza dello stesso periodo di durata del rapporto
										
					// Controllo inizio
					if (ctrDelegatoInizio == 0 && (ConversionUtils.isDate2AfterDate1("31122022", Variabili.dataInizioRapp) || Variabili.dataFineRapp == null || !ConversionUtils.isDate2AfterDate1("31122022", Variabili.dataFineRapp))) {
						// With delegates present, code "213" is also written when no delegate
						// start matched the relationship start and that start or end falls on the
						// side of 31/12/2022 tested here.
						writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "213", tipoRec);
						return 1;
					}
					
					// Also rejects when no delegate start falls on or before 01/01/2023 while the
					// relationship start is not after 31/12/2022 according to the helper.
					if (ctrDelegatoInizioPrima2023 == 0 && !ConversionUtils.isDate2AfterDate1("31122022", Variabili.dataInizioRapp)) {
						writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "213", tipoRec);
						return 1;
					}
					
					//Controllo fine
					if (ctrDelegatoFine == 0 && !isDelegatoNoFine) {
						writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "213", tipoRec);
						return 1;
					}
				}
			}
		}

		// Reached when the list is null or empty, or when every rule passed.
		return 0;
	}

}
