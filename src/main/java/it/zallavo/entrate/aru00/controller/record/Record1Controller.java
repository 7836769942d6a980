/*
 * Validates a type-1 fixed-width record, which opens a financial relationship, and closes out the
 * previous relationship before starting the new one. checkRecordData first reads the previous
 * relationship's shared static state in Variabili. It runs checkSequenzaTipiRecord and, if that
 * passes and participants were collected, checkAnagrafica, which reports against the previous
 * type-1 record number. It then resets that state for the new relationship and checks each field
 * against the layout in CAMPI, reporting each rejection through DiagnosticWriter with a code.
 * Campo objects are static, so invalidate() marks the shared field descriptors.
 */
package it.zallavo.entrate.aru00.controller.record;

import it.zallavo.entrate.aru00.bean.Anagrafica;
import it.zallavo.entrate.aru00.util.Campo;
import it.zallavo.entrate.aru00.util.ConversionUtils;
import it.zallavo.entrate.aru00.util.Costanti;
import it.zallavo.entrate.aru00.util.Rapporto;
import it.zallavo.entrate.aru00.util.Variabili;
import it.zallavo.entrate.aru00.writer.DiagnosticWriter;
import it.zallavo.entrate.aru00.writer.WriterException;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 		Controller del record di tipo: 1.
 * 
 */
public class Record1Controller extends RecordController {

	/**
	 * 
	 * 		Tipo record.
	 * 
	 */
	private static final Campo tipoRec = new Campo(1, "Tipo Record", 1, 1, "AN", true, new String[] {"1"});
	
	/**
	 * 
	 * 		Codice univoco del rapporto.
	 * 
	 */
	private static final Campo codRapporto = new Campo(2, "Codice univoco di identificazione del rapporto finanziario", 2, 50, "AN", true, null);
	
	/**
	 * 
	 * 		Tipo rapporto.
	 * 
	 */
	private static final Campo tipoRapporto = new Campo(3, "Tipo rapporto", 52, 2, "NU", true, null);
	
	/**
	 * 
	 * 		Descrizione rapporto.
	 * 
	 */
	private static final Campo descRapporto = new Campo(4, "Descrizione del rapporto", 54, 24, "AN", false, null);
	
	/**
	 * 
	 * 		Data inizio rapporto.
	 * 
	 */
	private static final Campo dataInizioRapporto = new Campo(5, "Data inizio rapporto", 78, 8, "DT", true, null);
	
	/**
	 * 
	 * 		Data fine rapporto.
	 * 
	 */
	private static final Campo dataFineRapporto = new Campo(6, "Data fine rapporto", 86, 8, "DT", false, null);
	
	/**
	 * 
	 * 		CAB.
	 * 
	 */
	private static final Campo cab = new Campo(7, "CAB", 94, 5, "AN", false, null);
	
	/**
	 * 
	 * 		Codice esito.
	 * 
	 */
	private static final Campo codEsito = new Campo(8, "Identificativo esito", 99, 13, "AN", false, null);
	
	/**
	 * 
	 * 		Filler 1.
	 * 
	 */
	private static final Campo filler_1 = new Campo(9, "Filler", 112, 286, "AN", false, null);
	
	/**
	 * 
	 * 		Carattere di controllo.
	 * 
	 */
	private static final Campo carattereControllo = new Campo(10, "Carattere di controllo", 398, 1, "AN", true, new String[] {"A"}); 
	
	/**
	 * 
	 * 		Lista campi.
	 * 
	 */
	private static final List<Campo> CAMPI = new ArrayList<>(); 
	
	/**
	 * 
	 * 		Caricamento.
	 * 
	 */
	static {
		// Fields are added in record order: 1-based start positions run 1, 2, 52, 54, 78, 86, 94,
		// 99, 112 and 398, so a record spans 398 characters. Each start plus length equals the
		// next start, e.g. 2+50=52.
		CAMPI.add(tipoRec);
		CAMPI.add(codRapporto);
		CAMPI.add(tipoRapporto);
		CAMPI.add(descRapporto);
		CAMPI.add(dataInizioRapporto);
		CAMPI.add(dataFineRapporto);
		CAMPI.add(cab);
		CAMPI.add(codEsito);
		CAMPI.add(filler_1);
		CAMPI.add(carattereControllo);
	}

	/**
	 * 
	 * 		Get del tipo di record.
	 * 
	 */
	@Override
	public char getTipoRecord() {
		// Matches the only allowed value "1" of tipoRec, and is passed as the record type on every
		// rejection written here.
		return '1';
	}

	/**
	 * 
	 * 		Getter dei campi.
	 * 
	 */
	@Override
	public List<Campo> getCampi() {
		// Returns the static list itself, so every caller shares one instance.
		return CAMPI;
	}

	/**
	 * 
	 * 		Check del record.
	 * 
	 */
	@Override
	protected void checkRecordData(int recordNum, char[] recordBuffer, DiagnosticWriter writer) throws WriterException {
		
		// Lettura del codice rapporto
		String myCodRapporto = null;
		// Start positions are 1-based, hence the -1: the code occupies offsets 1 to 50 and is
		// trimmed. If the field is already invalid, the code stays null, and the next type-1
		// record then skips the previous-relationship checks.
		if(codRapporto.isValid())
			myCodRapporto = ConversionUtils.charArrayToString(recordBuffer, codRapporto.getPosizioneIniziale() - 1, codRapporto.getLunghezza()).trim();
        
        // Controllo sequenza dei tipi record
        if(checkSequenzaTipiRecord(recordNum, writer) == 0) {
	        
	        // Se esiste un rapporto precedente con delle anagrafiche 
            if(Variabili.codiceRapporto != null && Variabili.ctrRec_2 > 0) {
                // Controllo anagrafica
                checkAnagrafica(recordNum, writer);
            }
        }
        
        // Reset delle variabili di stato e flag
        // Numero del record di tipo 1 nel flusso e codice rapporto
        Variabili.codiceRapporto = myCodRapporto;
        // These assignments must follow the sequence and participant checks above, which read the
        // previous relationship's code, counters, dates and list; assigning first would check the
        // new relationship against empty state.
        Variabili.numRecordRapporto = recordNum;
        
        // Tipo rapporto
        Variabili.tipoRapporto = 0;
        // 0 stands for "no valid type" and is kept when the field is invalid; the table lookup
        // below also resets it to 0 when no entry matches.
        if(tipoRapporto.isValid())
        	Variabili.tipoRapporto = ConversionUtils.charArrayToInt(recordBuffer, tipoRapporto.getPosizioneIniziale() - 1, tipoRapporto.getLunghezza());
        
        // Rapporto con saldo
        Variabili.rapportoconSaldo = false;
        
        // Data e anno di inizio del rapporto
        Variabili.dataInizioRapp = null;
        // Start date and year stay null/0 unless the start-date field is valid below;
        // checkAnagrafica on the next type-1 record reads them.
        Variabili.annoInizioRapp = 0;

        // Data e anno di fine del rapporto
        Variabili.dataFineRapp = null;
        // End date stays null for an open relationship, for type 98 and for a 01010001 end date,
        // which changes how participant end dates are counted later.
        Variabili.annoFineRapp = 0;
        
        // Primo anno con presenza di saldi
        Variabili.firstAnnoSaldo = 0;
        
        // Ultimo anno con presenza di saldi
        Variabili.lastAnnoSaldo = 0;

        // Reset dei contatori di anagrafiche
        Variabili.ctrRec_1 = 1;
        // ctrRec_1 counts this record itself, so it restarts at 1 while the other counters restart
        // at 0.
        Variabili.ctrRec_2 = 0;
        Variabili.ctrRec_3 = 0;
        Variabili.ctrRec_4 = 0;
        Variabili.progrAnagrafica = 0;
        
        // Lista delle anagrafiche
        Variabili.listaAnagrafica = new ArrayList<>();
        
        // Flag per invalidare i controlli successivi
        Variabili.isErrSeqTipiRec = false;
        
        // Controlli complessi
        // Controllo modalita di invio
        if(!(Variabili.tipoInvio+Variabili.tipoComunicazione).equals("11") && !(Variabili.tipoInvio+Variabili.tipoComunicazione).equals("15") && !(Variabili.tipoInvio+Variabili.tipoComunicazione).equals("21") && !(Variabili.tipoInvio+Variabili.tipoComunicazione).equals("22") && !(Variabili.tipoInvio+Variabili.tipoComunicazione).equals("24") && !(Variabili.tipoInvio+Variabili.tipoComunicazione).equals("25") && !(Variabili.tipoInvio+Variabili.tipoComunicazione).equals("26")) {
        	// tipoInvio and tipoComunicazione are concatenated into a two-character key, e.g. 2
        	// and "3" give "23", which is not in the accepted list and is rejected with 025.
        	writer.writeScartoRecord(recordNum, getTipoRecord(), "025", codRapporto);
			// Returning here skips every field check, but the shared state has already been reset
			// for this relationship.
			return;
        }
        
        //-----------------------------------------------------------------//
        //	TESTATA
        //-----------------------------------------------------------------//
        
        // Codice univoco del rapporto
        // 	Richiesto
        if(codRapporto.isValid() && !isIdRapporto(myCodRapporto)) {
        	// Invalido
        	codRapporto.invalidate();
        	// Scarto
        	writer.writeScartoRecord(recordNum, getTipoRecord(), "010", codRapporto);
		}
        
        // Tipo rapporto
        // 	Richiesto
        boolean isTipoValido = false;
        // Set from the matching table entry and used only by the CAB checks further down.
        boolean isTipoRappCab = false;
        if(tipoRapporto.isValid()) {
        	// Ricerca del tipo
        	for(Rapporto val : Costanti.RAPPORTI) {
        		// Linear search of Costanti.RAPPORTI by numeric type; the first matching entry
        		// decides CAB need and balance presence.
        		if(val.getTipoRapporto() != Variabili.tipoRapporto)
        			continue;
        		
        		// Tipo valido
        		isTipoValido = true;
        		
        		// Check se il tipo rapporto prevede il CAB
        		if(val.getCab().equals("X"))
        			isTipoRappCab = true;
        			
        		// Rapporto con saldo
        		if(val.getPresenzaSaldi().equals("SI"))
        			Variabili.rapportoconSaldo = true;
        		
        		// Stops at the first match, so a later entry with the same type is never
        		// consulted.
        		break;
        	}
        	
        	// Check val
        	if(!isTipoValido) {
        		// Invalido il campo
        		tipoRapporto.invalidate();
        		// Tipo non valido
    			Variabili.tipoRapporto = 0;
        		// Scarto
        		writer.writeScartoRecord(recordNum, getTipoRecord(), "011", tipoRapporto);
        	}else {
        		// Check tipo 98
        		if(((Variabili.tipoInvio+Variabili.tipoComunicazione).equals("15") || (Variabili.tipoInvio+Variabili.tipoComunicazione).equals("25") || (Variabili.tipoInvio+Variabili.tipoComunicazione).equals("2C")) && Variabili.tipoRapporto == 98) {
        			// Invalido
        			tipoRapporto.invalidate();
        			// Scarto
        			writer.writeScartoRecord(recordNum, getTipoRecord(), "102", tipoRapporto);
	        	}
        		
        		// Check tipo 15
        		else if(Variabili.tipoRapporto == 15 && (Variabili.annoRif != 2022 || (Variabili.meseRif != 11 && Variabili.meseRif != 12) || !(Variabili.tipoInvio+Variabili.tipoComunicazione).equals("11") && !(Variabili.tipoInvio+Variabili.tipoComunicazione).equals("15"))) {
        			// Invalido
        			tipoRapporto.invalidate();
        			// Scarto
        			writer.writeScartoRecord(recordNum, getTipoRecord(), "104", tipoRapporto);
	        	}
        	}
        }
        
        // Descrizione del rapporto
    	if(descRapporto.isValid()) {
    		// Formale
    		if((isEmptySpace(recordBuffer, descRapporto)) && Variabili.tipoRapporto == 99) {
    			// Invalido il campo
        		descRapporto.invalidate();
        		// Scarto
        		writer.writeScartoRecord(recordNum, getTipoRecord(), "012", descRapporto);
    		}else if (!(isEmptySpace(recordBuffer, descRapporto)) && Variabili.tipoRapporto != 99) {
    			// Invalido il campo
        		descRapporto.invalidate();
        		// Scarto
        		writer.writeScartoRecord(recordNum, getTipoRecord(), "011", descRapporto);
    		}
    	}
    	
        // Data inizio rapporto
    	if(dataInizioRapporto.isValid()) {
    		// Novita
    		if(Variabili.annoRif > 0 && Variabili.meseRif > 0 && Variabili.tipoComunicazione.equals("1")) {
    			// For communication type "1", the start date must fall in the reference month and
    			// year. The date is DDMMYYYY: offset start+1 holds the month and start+3 the year.
    			// For example, "15032023" passes only with annoRif 2023 and meseRif 3.
    			if((Variabili.annoRif != ConversionUtils.charArrayToInt(recordBuffer, dataInizioRapporto.getPosizioneIniziale() + 3, 4)) 
    				|| (Variabili.meseRif != ConversionUtils.charArrayToInt(recordBuffer, dataInizioRapporto.getPosizioneIniziale() + 1, 2))) {
    				// Invalido il campo
            		dataInizioRapporto.invalidate();
            		// Scarto
            		writer.writeScartoRecord(recordNum, getTipoRecord(), "100", dataInizioRapporto);
    			}
    		}
    		// Formale
    		if(!ConversionUtils.charArrayToString(recordBuffer, dataInizioRapporto.getPosizioneIniziale() - 1, dataInizioRapporto.getLunghezza()).equals("01010001")) {
	    		// 01010001 is exempt from the formal checks; any other date whose year parses
	    		// below 1950 is rejected with 011, e.g. "01011949".
	    		if(ConversionUtils.charArrayToInt(recordBuffer, dataInizioRapporto.getPosizioneIniziale() + 3, 4) < 1950) {
	    			// Invalido il campo
	        		dataInizioRapporto.invalidate();
	        		// Scarto
	        		writer.writeScartoRecord(recordNum, getTipoRecord(), "011", dataInizioRapporto);
	    		}else if(ConversionUtils.charArrayToString(recordBuffer, dataInizioRapporto.getPosizioneIniziale() + 3, 4).equals("0001")
	    				&& 
	    				(
	    						!ConversionUtils.charArrayToString(recordBuffer, dataInizioRapporto.getPosizioneIniziale() - 1, 2).equals("01") 
	    						|| !ConversionUtils.charArrayToString(recordBuffer, dataInizioRapporto.getPosizioneIniziale() + 1, 2).equals("01") 
	    				)) {
	    			// Invalido il campo
	        		dataInizioRapporto.invalidate();
	        		// Scarto
	        		writer.writeScartoRecord(recordNum, getTipoRecord(), "011", dataInizioRapporto);
	    		}
    		}
    		
    		// Setto la data di inizio del rapporto
    		Variabili.dataInizioRapp = ConversionUtils.charArrayToString(recordBuffer, dataInizioRapporto.getPosizioneIniziale() - 1 , dataInizioRapporto.getLunghezza());
    		// Stored whenever the field was valid on entry, including when a check in this block
    		// has just invalidated it; the year is read from the last four characters.
    		Variabili.annoInizioRapp = ConversionUtils.charArrayToInt(recordBuffer, dataInizioRapporto.getPosizioneIniziale() + 3, 4);
    	}
    	
        // Data fine rapporto
    	if(dataFineRapporto.isValid()) {
    		// Formale
    		if(!isEmptySpace(recordBuffer, dataFineRapporto) && 
    			!ConversionUtils.charArrayToString(recordBuffer, dataFineRapporto.getPosizioneIniziale() - 1, dataFineRapporto.getLunghezza()).equals("00000000")) {
    			// A blank or "00000000" end date skips this branch and reaches the final else,
    			// which rejects it with 011. A 01010001 end date goes to the inner else, and any
    			// other value gets the type, period and ordering checks.
    			if(!ConversionUtils.charArrayToString(recordBuffer, dataFineRapporto.getPosizioneIniziale() - 1, dataFineRapporto.getLunghezza()).equals("01010001")) {
	    			// Tipo 98
	        		if(Variabili.tipoRapporto == 98) {
	        			// Invalido il campo
	        			dataFineRapporto.invalidate();
		    			// Scarto
		        		writer.writeScartoRecord(recordNum, getTipoRecord(), "011", dataFineRapporto);
	        		}
	        		
	        		// Anno di riferimento
		    		if(Variabili.annoRif > 0 && (Variabili.tipoInvio != 2 || !Variabili.tipoComunicazione.equals("1"))
		    				&& Variabili.annoRif != ConversionUtils.charArrayToInt(recordBuffer, dataFineRapporto.getPosizioneIniziale() + 3, 4)) {
	    				// Invalido il campo
	            		dataFineRapporto.invalidate();
	            		// Scarto
	            		writer.writeScartoRecord(recordNum, getTipoRecord(), "100", dataFineRapporto);
		    			// Correzioni
	    	    		if(Variabili.tipoInvio == 1 && Variabili.tipoComunicazione.equals("5")) {
	    	    			// Blocco dei controlli successivi
	    	    			Variabili.isErrSeqTipiRec = true;
	    	    			// For key "15", a wrong end year sets isErrSeqTipiRec and returns.
	    	    			// This skips the CAB and outcome checks, and also makes the next
	    	    			// type-1 record's sequence check pass without looking at counters.
	    	    			return;
	    	    		}
		    		}
		    		// Mese di riferimento
		    		else if(Variabili.meseRif > 0 && (Variabili.tipoInvio != 2 || !Variabili.tipoComunicazione.equals("1"))
		    				&& Variabili.meseRif != ConversionUtils.charArrayToInt(recordBuffer, dataFineRapporto.getPosizioneIniziale() + 1, 2)) {
	    				// Invalido il campo
	            		dataFineRapporto.invalidate();
	            		// Scarto
	            		writer.writeScartoRecord(recordNum, getTipoRecord(), "100", dataFineRapporto);
	            		// Correzioni
	    	    		if(Variabili.tipoInvio == 1 && Variabili.tipoComunicazione.equals("5")) {
	    	    			// Blocco dei controlli successivi
	    	    			Variabili.isErrSeqTipiRec = true;
	    	    			// The month is compared only when the year matched, because this is an
	    	    			// else-if. For example, with annoRif 2023 and meseRif 6, an end date
	    	    			// of "30052023" fails here with 100.
	    	    			return;
	    	    		}
		    		}
		    		
		    		// Data inizio e fine del rapporto
		    		if(dataInizioRapporto.isValid() && dataFineRapporto.isValid() && confrontaDate(recordBuffer, dataInizioRapporto, dataFineRapporto) == 1) {
	    				// Invalido il campo
	        			dataFineRapporto.invalidate();
	        			// Scarto
	            		writer.writeScartoRecord(recordNum, getTipoRecord(), "101", dataFineRapporto);
		    		}else if(Variabili.tipoRapporto != 98) {
	    				// Setto la data di fine del rapporto
    					Variabili.dataFineRapp = ConversionUtils.charArrayToString(recordBuffer, dataFineRapporto.getPosizioneIniziale() - 1 , dataFineRapporto.getLunghezza());
			    		// The end date is stored only when confrontaDate did not return 1 and the
			    		// type is not 98; otherwise dataFineRapp stays null from the reset.
			    		Variabili.annoFineRapp = ConversionUtils.charArrayToInt(recordBuffer, dataFineRapporto.getPosizioneIniziale() + 3, 4);
		    		}
    			}
    			else {
	    			// 01010001 counts as having no end year; the end date string is not stored, so
	    			// dataFineRapp stays null.
	    			Variabili.annoFineRapp = 0;
	    			// Correzioni
    	    		if(Variabili.tipoComunicazione.equals("5") && ConversionUtils.charArrayToString(recordBuffer, dataFineRapporto.getPosizioneIniziale() - 1, dataFineRapporto.getLunghezza()).equals("01010001")) {
    	    			// Invalido il campo
   	        			dataFineRapporto.invalidate();
   	        			// Scarto
   	        			writer.writeScartoRecord(recordNum, getTipoRecord(), "012", dataFineRapporto);
    	    			// With communication type "5", a 01010001 end date is rejected with 012;
    	    			// only for tipoInvio 1 do the remaining checks stop and the sequence flag
    	    			// get set.
    	    			if(Variabili.tipoInvio == 1) {
    	    				// Blocco dei controlli successivi
    	    				Variabili.isErrSeqTipiRec = true;
    	    				return;
    	    			}
    	    		}
    			}
    		}
    		else {
    			// Invalido il campo
    			dataFineRapporto.invalidate();
    			// Scarto
    			writer.writeScartoRecord(recordNum, getTipoRecord(), "011", dataFineRapporto);
    		}
    	}
    	
        // CAB
    	if(tipoRapporto.isValid() && isTipoRappCab) {
    		// Exactly one of the two CAB branches runs when the type is valid: if the table
    		// entry's CAB column is "X", a blank CAB is rejected with 012.
    		if(isEmptySpace(recordBuffer, cab)) {
    			// Invalido il campo
    			cab.invalidate();
    			// Scarto
        		writer.writeScartoRecord(recordNum, getTipoRecord(), "012", cab);
    		}
    	}else if(tipoRapporto.isValid() && !isTipoRappCab) {
    		// If the type's table entry does not require a CAB, any non-blank CAB is rejected with
    		// 011.
    		if(!isEmptySpace(recordBuffer, cab)) {
    			// Invalido il campo
    			cab.invalidate();
    			// Scarto
        		writer.writeScartoRecord(recordNum, getTipoRecord(), "011", cab);
    		}
    	}
    	// Types 96 and 97 additionally require the CAB to appear in the CODIFICA_ISO_3166_1 list.
    	if(cab.isValid() && (tipoRapporto.isValid() && (Variabili.tipoRapporto == 96 || Variabili.tipoRapporto == 97))) {
    		// Stays null unless an exact match is found, which is what the check after the loop
    		// tests.
    		String myCab = null;
    		// Codifica ISO
    		for(int i = 0; i < Costanti.CODIFICA_ISO_3166_1.length; i++) {
    			// All five characters are compared untrimmed, so padding must match the list entry
    			// exactly.
    			if(Costanti.CODIFICA_ISO_3166_1[i].equals(ConversionUtils.charArrayToString(recordBuffer, cab.getPosizioneIniziale() - 1, cab.getLunghezza()))) {
    				myCab = Costanti.CODIFICA_ISO_3166_1[i];
    				break;
    			}
    		}
    		// Reached with myCab still null when no entry matched or the list is empty; either
    		// case is rejected with 103.
    		if(myCab == null) {
    			// Invalido il campo
    			cab.invalidate();
    			// Scarto
        		writer.writeScartoRecord(recordNum, getTipoRecord(), "103", cab);
    		}
    	}
    	
        // Codice esito
    	if(codEsito.isValid() && (Variabili.tipoInvio != 2 || (!Variabili.tipoComunicazione.equals("1") && !Variabili.tipoComunicazione.equals("2") && !Variabili.tipoComunicazione.equals("4"))) && !isEmptySpace(recordBuffer, codEsito)) {
    		// Invalido il campo
			codEsito.invalidate();
			// Scarto
    		writer.writeScartoRecord(recordNum, getTipoRecord(), "039", codEsito);
    	}else if(codEsito.isValid() && Variabili.tipoInvio == 2 && (Variabili.tipoComunicazione.equals("1") || Variabili.tipoComunicazione.equals("2") || Variabili.tipoComunicazione.equals("4"))) {
    		// Only keys "21", "22" and "24" accept an outcome identifier, and it must pass
    		// isEsito; for every other key a non-blank identifier was rejected with 039 above.
    		if(!isEsito(recordBuffer, codEsito)) {
    			// Invalido il campo
    			codEsito.invalidate();
    			// Scarto
        		writer.writeScartoRecord(recordNum, getTipoRecord(), "011", codEsito);
    		}
    	}
	}
	
	/**
	 * 
	 * 		Check della sequenza dei tipi record.
	 * 
	 */
	private int checkSequenzaTipiRecord(int recordNum, DiagnosticWriter writer) throws WriterException {
		// When the previous type-1 record stopped early and set this flag, the sequence is not
		// checked and 0 is returned.
		if(!Variabili.isErrSeqTipiRec) {
            // A non-null code means a previous relationship was opened and its code was read
            // successfully.
            if(Variabili.codiceRapporto != null) {
            	// For key "11" a relationship with no ctrRec_2 records is rejected with 008. The
            	// rejection is reported on the previous type-1 record's number, not the current
            	// one.
            	if((Variabili.tipoInvio+Variabili.tipoComunicazione).equals("11")) {
        			if(Variabili.ctrRec_2 == 0) {
        				// Scarto
                        writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "008", tipoRec);
                        // Errore sequenza tipi record
                        return 1;
                    }
        		}else if((Variabili.tipoInvio+Variabili.tipoComunicazione).equals("21") || (Variabili.tipoInvio+Variabili.tipoComunicazione).equals("22") || (Variabili.tipoInvio+Variabili.tipoComunicazione).equals("26")) {
        			// Keys "21", "22" and "26" need the same count; for "15", "24" and "25" a zero
        			// count is accepted. Returning 1 stops the caller from running
        			// checkAnagrafica.
        			if(Variabili.ctrRec_2 == 0) {
        				// Scarto
                        writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "008", tipoRec);
        				// Errore sequenza tipi record
                        return 1;
                    }
        		}
            }
		}
		
		// Nessun errore
		return 0;
	}
	
	/**
	 * 
	 * 		Check della anagrafica.
	 * 
	 */
	private int checkAnagrafica(int recordNum, DiagnosticWriter writer) throws WriterException {
		// Check anagrafiche
		if(Variabili.listaAnagrafica == null || Variabili.listaAnagrafica.isEmpty() || Variabili.listaAnagrafica.size() <= 0)
			return 0;
		
		// Contatori
        int ctrRuolo_0 = 0;
        // Counts of participants with roles 4, 5 and 7; role 0 is counted above, and other role
        // codes are not counted.
        int ctrRuolo_4 = 0;
        int ctrRuolo_5 = 0;
        int ctrRuolo_7 = 0;
        
        // Counts role-0 participants whose flagPfPg is 2; role 7 needs at least one.
        int ctrRuolo_0_PG = 0;
        
        // Counts role-0 participants for which isDate2AfterDate1(relationship start, participant
        // start) is false, plus role-4 participants whose start equals the relationship start
        // exactly.
        int ctrTitolareInizio = 0;
        // Counts matching end dates, including a participant with no end date in a relationship
        // with no end date (both null).
        int ctrTitolareFine = 0;
        // Set when the relationship has an end date but a role 0 or 4 participant has none; this
        // alone suppresses the end-date rejection 208.
        boolean isTitolareNoFine = false;
        
        // Same start and end counting as for holders, but over role-5 participants; it drives only
        // the rejections for types 27 and 28.
        int ctrDelegatoInizio = 0;
        int ctrDelegatoFine = 0;
        boolean isDelegatoNoFine = false;
        
        // Counts role-5 participants for which isDate2AfterDate1("01012023", start) is false.
        int ctrDelegatoInizioPrima2023 = 0;
        
        // Check Responsabile Rapporto
        List<Anagrafica> listaRuolo4 = new ArrayList<Anagrafica>();
        // Holds copies of role-0 and role-4 entries, compared together so that holder and manager
        // periods can be checked against each other.
        List<Anagrafica> listaRuoli04 = new ArrayList<Anagrafica>();
        // Once an overlap flag is set, later entries of that group skip the scan; the flag decides
        // rejection 202 or 212.
        boolean isResp4Accavallati = false;
        boolean isRuoli04Accavallati = false;
        // Reset for every comparison and set when the entry's start equals its end. It is passed
        // to the between-dates check so that a single-day period is handled differently.
        boolean unGiornoSolo = false;
        boolean unGiornoSolo04 = false;
        
        // Controllo
        for(Anagrafica item : Variabili.listaAnagrafica) {
        	// Only codes 0, 4, 5 and 7 are counted; any other role is ignored.
        	if(item.getCodRuolo() == 0) {
        		// Conteggio titolare
        		ctrRuolo_0++;
        		
        		// Numero di titolari Persona Giuridica
        		if(item.getFlagPfPg() == 2)
        			ctrRuolo_0_PG++;
        		
        		// Check data di inizio del titolare
            	if((Variabili.dataInizioRapp != null && item.getDataInizioPart() != null) && !ConversionUtils.isDate2AfterDate1(Variabili.dataInizioRapp, item.getDataInizioPart()))
            		ctrTitolareInizio++;
            	
            	// Check data di fine del rapporto
            	if((Variabili.dataFineRapp != null && item.getDataFinePart() != null) && !ConversionUtils.isDate2AfterDate1(item.getDataFinePart(), Variabili.dataFineRapp)) {
            		// An end date counts when isDate2AfterDate1(participant end, relationship end)
            		// is false.
            		ctrTitolareFine++;
            	}else if(Variabili.dataFineRapp == null && item.getDataFinePart() == null) {
            		// Both open-ended also counts as a matching end.
            		ctrTitolareFine++;
            	}
            	else if(Variabili.dataFineRapp != null && item.getDataFinePart() == null) {
            		// The relationship has ended but this holder has not; the flag prevents
            		// rejection 208 even when no end date matches.
            		isTitolareNoFine = true;
            	}
        	}
        	else if(item.getCodRuolo() == 4) {
        		// Check dei valori
        		if(item.getDataInizioPart() != null && !isResp4Accavallati) {
	        		// The new role-4 entry is compared with every earlier role-4 entry that had a
	        		// start date.
	        		for(Anagrafica item4b : listaRuolo4) {
	        			// The flag is reset before each comparison, although its value depends
	        			// only on the current entry.
	        			unGiornoSolo = false;
	        			// Dates are DDMMYYYY strings compared as text, e.g. start and end both
	        			// "10052021" mark a single day.
	        			if(item.getDataInizioPart().equals(item.getDataFinePart()))
	        				unGiornoSolo = true;

	        			// An earlier entry with no end or a 01010001 end is treated as open until
	        			// "31129999"; if the new start falls in that period, the entries overlap.
	        			if(ConversionUtils.isDateBetweenDate1Date2_ne(item.getDataInizioPart(), item4b.getDataInizioPart(), (item4b.getDataFinePart() != null && !item4b.getDataFinePart().equals("01010001")) ? item4b.getDataFinePart() : "31129999", unGiornoSolo)) {
	        				// The flag disables further scanning for all later role-4 entries.
	        				isResp4Accavallati=true;
							break;
	        			}
	        			else if(ConversionUtils.isDate2AfterDate1(item.getDataInizioPart(), item4b.getDataInizioPart())) {
	        				// The new entry's end, or "31129999" when open, is compared with the
	        				// earlier start; if isDate2AfterOrEqualDate1 returns false, the
	        				// periods overlap.
	        				if(!ConversionUtils.isDate2AfterOrEqualDate1((item.getDataFinePart() != null && !item.getDataFinePart().equals("01010001")) ? item.getDataFinePart() : "31129999", item4b.getDataInizioPart())) {
								isResp4Accavallati=true;
								break;
							}
	        			}
	        		}
	        		
	        		// Only the record number and the two dates are copied, which are all that
	        		// later comparisons read. The copy is added after the scan, so an entry is
	        		// never compared with itself.
	        		Anagrafica ruolo4 = new Anagrafica();
					ruolo4.setNumRecord(item.getNumRecord());
					ruolo4.setDataInizioPart(item.getDataInizioPart());
					ruolo4.setDataFinePart(item.getDataFinePart());
					// Role-4 entries without a start date are never added, so they never take part
					// in overlap checks.
					listaRuolo4.add(ruolo4);
				
        		}

        		// Conteggio ruolo 4
        		ctrRuolo_4++;
        		
        		// Check data di inizio
            	if(Variabili.dataInizioRapp != null && item.getDataInizioPart() != null) {
            		// Unlike holders, a role-4 participant counts toward the start check only on
            		// exact text equality. For example, "01032020" equals a relationship start of
            		// "01032020", but "01022020" does not count.
            		if(Variabili.dataInizioRapp.equals(item.getDataInizioPart())) 
            			ctrTitolareInizio++;
            	}
            	
            	// Check data di fine del rapporto
            	if(Variabili.dataFineRapp != null && item.getDataFinePart() != null) {
            		// Role-4 end dates also need exact text equality with the relationship end
            		// date.
            		if(Variabili.dataFineRapp.equals(item.getDataFinePart()))
            			ctrTitolareFine++;
            	}else if(Variabili.dataFineRapp == null && item.getDataFinePart() == null) {
            		// Both dates absent counts as a matching end, as for holders.
            		ctrTitolareFine++;
            	}
            	else if(Variabili.dataFineRapp != null && item.getDataFinePart() == null) {
            		// Shares isTitolareNoFine with holders, so an open-ended role-4 entry in an
            		// ended relationship suppresses rejection 208.
            		isTitolareNoFine = true;
            	}
        	}
        	else if(item.getCodRuolo() == 7) {
        		// Conteggio ruolo 7
    			ctrRuolo_7++;
        	}else if(item.getCodRuolo() == 5) {
        		// Numero di delegati
        		ctrRuolo_5++;
        		// Check data di inizio del delegato
            	if((Variabili.dataInizioRapp != null && item.getDataInizioPart() != null) && !ConversionUtils.isDate2AfterDate1(Variabili.dataInizioRapp, item.getDataInizioPart()))
            		ctrDelegatoInizio++;
            	
            	// Check data di inizio del delegato prima del 2023
            	if(item.getDataInizioPart() != null && !ConversionUtils.isDate2AfterDate1("01012023", item.getDataInizioPart())) {
            		// A delegate without a start date is never counted here.
            		ctrDelegatoInizioPrima2023++;
            	}
            	
            	// Check data di fine del rapporto
            	if((Variabili.dataFineRapp != null && item.getDataFinePart() != null) && !ConversionUtils.isDate2AfterDate1(item.getDataFinePart(), Variabili.dataFineRapp)) {
            		// The same end-date rule as for holders is applied to delegates, with separate
            		// counters.
            		ctrDelegatoFine++;
            	}else if(Variabili.dataFineRapp == null && item.getDataFinePart() == null) {
            		// An open delegate in an open relationship counts as matching the end.
            		ctrDelegatoFine++;
            	}
            	else if(Variabili.dataFineRapp != null && item.getDataFinePart() == null) {
            		// The relationship has ended but this delegate has not; the flag suppresses
            		// only the last 213 rejection.
            		isDelegatoNoFine = true;
            	}
        	}
        	
        	// Sovrapposizione dei ruoli 0 e 4
        	if(item.getCodRuolo() == 0 || item.getCodRuolo() == 4) {
        		// Check dei valori
        		if(item.getDataInizioPart() != null && !isRuoli04Accavallati) {
	        		// Role 0 and role 4 entries are checked in one shared list, so a holder can
	        		// overlap a manager.
	        		for(Anagrafica item04b : listaRuoli04) {
	        			
	        			// Reset for each comparison, exactly as in the role-4 scan.
	        			unGiornoSolo04 = false;
	        			// A single-day period is detected by text equality of start and end.
	        			if(item.getDataInizioPart().equals(item.getDataFinePart()))
	        				unGiornoSolo04 = true;

	        			// Same open-end substitution as for role 4: a missing or 01010001 end
	        			// becomes "31129999".
	        			if(ConversionUtils.isDateBetweenDate1Date2_ne(item.getDataInizioPart(), item04b.getDataInizioPart(), (item04b.getDataFinePart() != null && !item04b.getDataFinePart().equals("01010001")) ? item04b.getDataFinePart() : "31129999", unGiornoSolo04)) {
	        				// Overlap across roles 0 and 4 leads to rejection only for types 27
	        				// and 28 (212).
	        				isRuoli04Accavallati=true;
							// Stops comparing this entry once an overlap is found.
							break;
	        			}
	        			else if(ConversionUtils.isDate2AfterDate1(item.getDataInizioPart(), item04b.getDataInizioPart())) {
	        				// Covers a new entry starting before an earlier one but ending at or
	        				// after its start.
	        				if(!ConversionUtils.isDate2AfterOrEqualDate1((item.getDataFinePart() != null && !item.getDataFinePart().equals("01010001")) ? item.getDataFinePart() : "31129999", item04b.getDataInizioPart())) {
	        					// Setting the flag stops this scan and every later one.
	        					isRuoli04Accavallati=true;
								break;
							}
	        			}
	        		}

	        		// A reduced copy is added only after the scan, as in the role-4 list.
	        		Anagrafica ruolo04 = new Anagrafica();
					ruolo04.setNumRecord(item.getNumRecord());
					ruolo04.setDataInizioPart(item.getDataInizioPart());
					ruolo04.setDataFinePart(item.getDataFinePart());
					// Entries without a start date are not added here either.
					listaRuoli04.add(ruolo04);
        		}
        	}
        }
        
        // Titolare o responsabile del rapporto, escluso il tipo 98
        if(Variabili.tipoRapporto != 98) {
        	// Titolare
            if(ctrRuolo_0 <= 0 && ctrRuolo_4 <= 0) {
            	// Scarto
            	writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "200", tipoRec);
                // Errore
                return 1;
            }else if(((Variabili.tipoRapporto == 27 || Variabili.tipoRapporto == 28)) && isRuoli04Accavallati) {
            	// Scarto
            	writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "212", tipoRec);
                // Errore
                return 1;
            }else if(isResp4Accavallati) {
            	// Scarto
            	writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "202", tipoRec);
                // Errore
                return 1;
            }
        }else{
        	// Titolare
        	if(ctrRuolo_0 == 0) {
            	// Scarto
            	writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "200", tipoRec);
                // Errore
                return 1;
            }
        }
        
        // Il ruolo 7 richiede un titolare persona giuridica
        if(ctrRuolo_7 > 0 && ctrRuolo_0_PG ==0){
        	// Scarto
        	writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "204", tipoRec);
            // Errore
            return 1;
        }
        
        // Titolare inizio del rapporto
        if(ctrTitolareInizio == 0) {
        	// Scarto
        	writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "208", tipoRec);
            // Errore
            return 1;
        }
        
        // Titolare fine del rapporto
        if(ctrTitolareFine == 0 && !isTitolareNoFine) {
        	// Scarto
        	writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "208", tipoRec);
            // Errore
            return 1;
        }
        
        // Delegati per i tipi rapporto 27 e 28
        if (Variabili.tipoRapporto == 27 || Variabili.tipoRapporto == 28) {
            // For types 27 and 28, having no delegates is rejected with 213 when the relationship
            // is open or isDate2AfterDate1("31122022", end) is true.
            if (ctrRuolo_5 == 0 && (Variabili.dataFineRapp == null || ConversionUtils.isDate2AfterDate1("31122022", Variabili.dataFineRapp))) {
                // Scarto
                writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "213", tipoRec);
                // Errore
                return 1;
            }else if (ctrRuolo_5 != 0) {
                // Once delegates exist, three conditions are tested in order and the first that
                // fails gives 213: no delegate matching the start under the date conditions shown,
                // none counted before 2023 for relationships where isDate2AfterDate1("31122022",
                // start) is false, or no matching delegate end with none open.
                if (ctrDelegatoInizio == 0 && (ConversionUtils.isDate2AfterDate1("31122022", Variabili.dataInizioRapp) || Variabili.dataFineRapp == null || !ConversionUtils.isDate2AfterDate1("31122022", Variabili.dataFineRapp))) {
                    // Scarto
                    writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "213", tipoRec);
                    // Errore
                    return 1;
                }else if (ctrDelegatoInizioPrima2023 == 0 && !ConversionUtils.isDate2AfterDate1("31122022", Variabili.dataInizioRapp)) {
                    // Scarto
                    writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "213", tipoRec);
                    // Errore
                    return 1;
                }else if (ctrDelegatoFine == 0 && !isDelegatoNoFine) {
                    // Scarto
                    writer.writeScartoRecord(Variabili.numRecordRapporto, '1', "213", tipoRec);
                    // Errore
                    return 1;
                }
            }
        }
        
        // Corretto
        return 0;
	}
	
}
