/*
 * Checks one fixed-width type 3 record, which carries a relationship code, a type, a reference
 * year, six amounts with threshold flags, currency fields and an outcome id. checkRecordData reads
 * each field from the character buffer by its 1-based start and length. It compares the fields
 * with the send and communication kind, the counters and remembered values in Variabili, and the
 * tables in Costanti, and reports each failure through DiagnosticWriter.writeScartoRecord with a
 * three-digit code and the field. A rejected field is marked with invalidate() on its shared
 * static Campo, and later checks test isValid() so they skip it. Because it reads and updates
 * Variabili (ctrRec_3, firstAnnoSaldo, lastAnnoSaldo and the error flags), types 1 and 2 must be
 * counted first, and outside kind 13 successive type 3 records must carry consecutive years.
 */
package it.zallavo.entrate.aru00.controller.record;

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
 * Supplies the type 3 layout and rules to RecordController, which it extends.
 */
public class Record3Controller extends RecordController {
	
	
	/**
	 * The descriptors are static, so one set of Campo objects is shared by every call of
	 * checkRecordData, along with the valid state that invalidate() sets on them.
	 */
	private static final Campo tipoRec;						//01
	private static final Campo codRapporto;					//02
	private static final Campo tipoRapporto;					//03
	private static final Campo annoRif;						//04
	private static final Campo importo1;						//05
	private static final Campo flagSoglia1;					//06
	private static final Campo importo2;						//07
	private static final Campo flagSoglia2;					//08
	private static final Campo importo3;						//09
	private static final Campo flagSoglia3;					//10
	private static final Campo importo4;						//11
	private static final Campo flagSoglia4;					//12
	private static final Campo altreInfo;					//13
	private static final Campo flagSogliaAltreInfo;			//14
	private static final Campo giacenzaM;					//15
	private static final Campo flagSogliaGiacenzaM;			//16
	private static final Campo valuta;						//17
	private static final Campo naturaValuta;				//18
	private static final Campo idEsito;						//19
	/**
	 * Fields in record order, built once in the static block below.
	 */
	private static final List<Campo> CAMPI;
	
	static {
		// Each Campo gets its number, description, 1-based start, length, a type tag, a boolean
		// and an optional array of listed values. Starts are contiguous: codRapporto starts at 2
		// with length 50, so tipoRapporto starts at 52.
		ArrayList<Campo> tmpList = new ArrayList<Campo>();
		tmpList.add(tipoRec = new Campo(1,"Tipo Record",1,1,"AN",true,new String[] {"3"}));							//01
		tmpList.add(codRapporto = new Campo(2,"Codice univoco di identificazione del rapporto finanziario",2,50,"AN",true,null));						//02
		tmpList.add(tipoRapporto = new Campo(3,"Tipo rapporto",52,2,"NU",true,null));							//03
		tmpList.add(annoRif = new Campo(4,"Anno di riferimento",54,4,"NU",true,null));							//04
		// Each of the six 17-character amounts (importo1 to importo4, altreInfo, giacenzaM) sits
		// right before a one-character flag listing 0 and 1, and the 304 checks pair each amount
		// with that flag.
		tmpList.add(importo1 = new Campo(5,"Importo 1",58,17,"NU",false,null));								//05
		tmpList.add(flagSoglia1 = new Campo(6,"Flag superamento soglia Importo 1",75,1,"NU",false,new String[] {"0","1"}));					//06
		tmpList.add(importo2 = new Campo(7,"Importo 2",76,17,"NU",false,null));																//07
		tmpList.add(flagSoglia2 = new Campo(8,"Flag superamento soglia Importo 2",93,1,"NU",false,new String[] {"0","1"}));					//08
		tmpList.add(importo3 = new Campo(9,"Importo 3",94,17,"NU",false,null));																//09
		tmpList.add(flagSoglia3 = new Campo(10,"Flag superamento soglia Importo 3",111,1,"NU",false,new String[] {"0","1"}));					//10
		tmpList.add(importo4 = new Campo(11,"Importo 4",112,17,"NU",false,null));							//11
		tmpList.add(flagSoglia4 = new Campo(12,"Flag superamento soglia Importo 4",129,1,"NU",false,new String[] {"0","1"}));					//12
		tmpList.add(altreInfo = new Campo(13,"Altre informazioni",130,17,"NU",false,null));													//13
		tmpList.add(flagSogliaAltreInfo = new Campo(14,"Flag superamento soglia Altre Informazioni",147,1,"NU",false,new String[] {"0","1"}));		//14
		tmpList.add(giacenzaM = new Campo(15,"Giacenza media",148,17,"NU",false,null));										//15
		tmpList.add(flagSogliaGiacenzaM = new Campo(16,"Flag superamento soglia Giacenza media",165,1,"NU",false,new String[] {"0","1"}));		//16
		tmpList.add(valuta = new Campo(17,"Valuta UIF",166,3,"AN",false,null));																				//17
		// The first listed value is two spaces, a blank entry, which matches the isEmptySpace
		// tests that treat a blank natura valuta as absent.
		tmpList.add(naturaValuta = new Campo(18,"Natura valuta",169,2,"AN",false,new String[] {"  ","10","20","30","31","32","39"}));					//18
		tmpList.add(idEsito = new Campo(19,"Identificativo esito",171,13,"AN",false,null));													//19
		// The filler spans positions 184 to 397 and has no variable because checkRecordData never
		// reads it.
		tmpList.add(new Campo(20,"Filler",184,214,"AN",false,null));						//20
		// The control character at 398 with length 1 makes each record 398 characters long.
		tmpList.add(new Campo(21,"Carattere di controllo",398,1,"AN",true,new String[] {"A"}));						//21
		
		// getCampi returns this list itself, so every caller shares the same instance.
		CAMPI = tmpList;
	}
	
	/**
	 * This '3' is passed as the record type in every writeScartoRecord call below, and it matches
	 * the only value listed for tipoRec.
	 */
	public char getTipoRecord() {
		return '3';
	}

	public List<Campo> getCampi() {
		return CAMPI;
	}
	
	/**
	 * Runs the checks in record order. Some failures end the method early: a rejected sequence, a
	 * bad or mismatching relationship code, a code already invalid, a 302 type, or a second record
	 * for type 98. Other failures only invalidate their field and let the remaining checks go on.
	 * The key tipoInvio+tipoComunicazione is accepted only as 13, 21, 22 or 26. Kind 13 skips the
	 * comparisons with the code, counters and period held from earlier records, but adds the 300
	 * year check.
	 */
	protected void checkRecordData(int numeroRecord, char[] buffer, DiagnosticWriter writer) throws WriterException {
		//Conteggio record di tipo 3
		Variabili.ctrRec_3++;
		
		//sotto filiera non corretta si evita di eseguire tutti i controlli
		//Controlli sequenza tipi record
		if (!((Variabili.tipoInvio+Variabili.tipoComunicazione).equals("13")) &&
			
			(!((Variabili.tipoInvio+Variabili.tipoComunicazione).equals("21")) &&
			 !((Variabili.tipoInvio+Variabili.tipoComunicazione).equals("22")) &&
			 !((Variabili.tipoInvio+Variabili.tipoComunicazione).equals("26")))) {	
					
			// Any other key gets 025 and stops here, and only key 11 also sets isErrSeqTipiRec.
			// For example, key 12 is rejected with 025 and leaves the flag untouched.
			if ((Variabili.tipoInvio+Variabili.tipoComunicazione).equals("11"))
				Variabili.isErrSeqTipiRec = true;
			
			// The error is reported against tipoRec, because the record as a whole is out of
			// place.
			writer.writeScartoRecord(numeroRecord, getTipoRecord(), "025", tipoRec); 
			
			return;
		}
		else
			if (!(Variabili.tipoInvio+Variabili.tipoComunicazione).equals("13"))
				if (Variabili.ctrRec_1==0 || Variabili.ctrRec_2==0) {
					// For keys 21, 22 and 26, a type 3 record needs at least one type 1 and one
					// type 2 record counted before it, so a zero counter gives 008.
					writer.writeScartoRecord(numeroRecord, getTipoRecord(), "008", tipoRec);
					
					Variabili.isErrSeqTipiRec = true;
					
					return;
				}

		//Controllo campi vari  (No.  2 - 5)
		//Campo 2 - Identificazione del rapporto
		//Errore 10 - Mancata corrispondenza con l'isitema di generazione codice.
		//Errore 23 - Codice rapporto differente da quello di riferimento.
		
		if (codRapporto.isValid()) { 
			// getPosizioneIniziale()-1 turns the 1-based start into a buffer index: start 2 reads
			// buffer[1] to buffer[50]. trim drops padding spaces before the comparisons.
			String codiceRapporto = ConversionUtils.charArrayToString(buffer, codRapporto.getPosizioneIniziale()-1, codRapporto.getLunghezza()).trim();
			
			// isIdRapporto is inherited. A failure gives 010, sets letturaIncomlpeta and returns,
			// since the later checks are skipped without a usable code.
			if (!isIdRapporto(codiceRapporto)) {
				codRapporto.invalidate();
				writer.writeScartoRecord(numeroRecord, getTipoRecord(), "010", codRapporto);
				Variabili.letturaIncomlpeta = true;
				
				return;
			}
			else 
				if (!(Variabili.tipoInvio+Variabili.tipoComunicazione).equals("13")) {
					// Outside kind 13 the trimmed code must equal Variabili.codiceRapporto. A
					// mismatch gives 023 and ends the checks.
					if (!(ConversionUtils.charArrayToString(buffer, codRapporto.getPosizioneIniziale()-1, codRapporto.getLunghezza()).trim()).equals(Variabili.codiceRapporto)) {
						codRapporto.invalidate();
						writer.writeScartoRecord(numeroRecord, getTipoRecord(), "023", codRapporto);
						Variabili.letturaIncomlpeta = true;
						
						return;
					}
				}
		}
		else
			//Senza codice rapporto valido non si eseguono gli altri controlli
			return;

		//Campo 3 - Tipo rapporto
		//Errore 11 - Tipo rapporto errato
		//Errore 13 - Tipo rapporto diverso da quello di riferimento
		//Errore 302 - Tipo rapporto senza presenza saldi
		
		if (tipoRapporto.isValid()) {
			// A positive Variabili.tipoRapporto is an expected type that the record must match, or
			// it gets 013. Zero or less skips this comparison.
			if (Variabili.tipoRapporto > 0)
				if (Variabili.tipoRapporto != ConversionUtils.charArrayToInt(buffer, tipoRapporto.getPosizioneIniziale()-1, tipoRapporto.getLunghezza())) {
					tipoRapporto.invalidate();
					writer.writeScartoRecord(numeroRecord, getTipoRecord(), "013", tipoRapporto);
				}
		}
		
		// tipoRapp stays 0 unless the type is found in Costanti.RAPPORTI, and every amount and
		// currency rule below runs only when it is positive.
		int tipoRapp = 0;
		
		if (tipoRapporto.isValid()) {
			// Linear search for the first entry with the parsed type. A presenzaSaldi of NO gives
			// 302 and stops all further checks, while any other value keeps the type and leaves
			// the loop. No match leaves 0, which gives 011 like type 15 does. For 15, tipoRapp
			// keeps the value 15, so the later rules that list 15 still apply.
			for (Rapporto item: Costanti.RAPPORTI)	
				if (item.getTipoRapporto() == ConversionUtils.charArrayToInt(buffer, tipoRapporto.getPosizioneIniziale()-1, tipoRapporto.getLunghezza())) {
					if (item.getPresenzaSaldi().equals("NO")) 
						{writer.writeScartoRecord(numeroRecord, getTipoRecord(), "302", tipoRapporto);
						return;}
					else 
					  {tipoRapp = item.getTipoRapporto();
						break;}
				}
			
			//Errore 11 - Tipo rapporto errato
			if (tipoRapp == 0 || tipoRapp == 15)
				{tipoRapporto.invalidate();
				 writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", tipoRapporto);}
		}
		
			
		//Campo 4 - Anno di riferimento
		//Errore 11 - Anno di riferimento errato
		//Errore 300 - Anno riferimento differente da quello atteso
		//Errore 301 - Anno riferimento fuori dal periodo del rapporto
		//Errore 303 - Anni di riferimento mancanti

		if (annoRif.isValid()) {
			// The year is parsed once here, but the amount rules further down parse it again from
			// the buffer, even when annoRif has been invalidated.
			int myAnnoRif = ConversionUtils.charArrayToInt(buffer, annoRif.getPosizioneIniziale()-1, annoRif.getLunghezza());
			
			//Controllo anno di riferimento
			if ((Variabili.tipoInvio+Variabili.tipoComunicazione).equals("13")) 
				if (Variabili.annoRif!=myAnnoRif) {
					// Kind 13 expects each type 3 record to carry Variabili.annoRif, and a
					// different year gives 300.
					annoRif.invalidate();
					writer.writeScartoRecord(numeroRecord, getTipoRecord(), "300", annoRif);
				}
			
			if (annoRif.isValid()) {
				// firstAnnoSaldo keeps the first year that got past the 300 check, and it is set
				// before the 2012 lower bound is tested.
				if (Variabili.firstAnnoSaldo == 0)
					Variabili.firstAnnoSaldo = myAnnoRif;
			}
			
			// Years before 2012, such as 2011, give 011. From 2012 on, outside kind 13, the year
			// is compared with the relationship period.
			if (annoRif.isValid())
				if (ConversionUtils.charArrayToInt(buffer, annoRif.getPosizioneIniziale()-1, annoRif.getLunghezza())<2012)
					{annoRif.invalidate();
					writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", annoRif);}
				else {
					if (!((Variabili.tipoInvio+Variabili.tipoComunicazione).equals("13"))) {
						
						if (tipoRapp!=98) {
							// An annoFineRapp of 0 means no end year, so only the start bound
							// applies. With start 2015 and end 0, 2014 gives 301 and 2030 passes.
							if (myAnnoRif<Variabili.annoInizioRapp || (Variabili.annoFineRapp>0 && (myAnnoRif>Variabili.annoFineRapp))) {
								annoRif.invalidate();
								writer.writeScartoRecord(numeroRecord, getTipoRecord(), "301", annoRif);
							}
						}
						else
							if (myAnnoRif<Variabili.annoInizioRapp || myAnnoRif>Variabili.annoInizioRapp) {
								// Type 98 accepts only the start year itself and a single counted
								// record. With annoInizioRapp 2020, the year 2021 gives 301. A
								// second record with 2020 sees ctrRec_3 above 1, gets 008 and sets
								// isErrSeqTipiRec, which ends the checks.
								annoRif.invalidate();
								writer.writeScartoRecord(numeroRecord, getTipoRecord(), "301", annoRif);
								}
							else
								if (Variabili.ctrRec_3>1)
									if (!((Variabili.tipoInvio+Variabili.tipoComunicazione).equals("13"))) {
										writer.writeScartoRecord(numeroRecord, getTipoRecord(), "008", codRapporto);
										Variabili.isErrSeqTipiRec = true;
										
										return;
									}
						
						//Controllo periodi di riferimento
						if (annoRif.isValid())
							if (Variabili.lastAnnoSaldo > 0)
								if (myAnnoRif!=(Variabili.lastAnnoSaldo+1)) {
									// Each year must follow the last accepted one: after 2019 only
									// 2020 passes, and 2021 or a repeated 2019 gives 303. A
									// lastAnnoSaldo of 0 means no earlier year, so the first
									// record is not compared.
									annoRif.invalidate();
									writer.writeScartoRecord(numeroRecord, getTipoRecord(), "303", annoRif);
								}
					}
				}
			
			// Only a year that is still valid becomes lastAnnoSaldo, so a rejected year does not
			// advance the sequence. In kind 13 the year is stored too.
			if (annoRif.isValid())
					Variabili.lastAnnoSaldo = myAnnoRif;
		}
		
		//Validazione della tipologia di aggregazione
		if (tipoRapp > 0) {
			//Campo 5 - Importo 1 
			//Errore 11 - importo1 errato
			if (importo1.isValid()) 
				if (ConversionUtils.charArrayToLong(buffer, importo1.getPosizioneIniziale()-1, importo1.getLunghezza())!=0)
					if (tipoRapp==12 ||
					    tipoRapp==14 ||
					    tipoRapp==24 ||
					    tipoRapp==98 ||
						tipoRapp==96 ||
					    ((tipoRapp==26 ||
						 tipoRapp==29) && ConversionUtils.charArrayToInt(buffer, annoRif.getPosizioneIniziale()-1, annoRif.getLunghezza())>2021)) 
						{importo1.invalidate();
						// Reached when importo1 is non-zero for a type that must leave it zero:
						// 12, 14, 24, 96, 98, or 26 and 29 from year 2022. For example, type 26
						// with year 2021 and a non-zero amount still passes.
						writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", importo1);}
			
			//Errore 11 - importo2 errato
			if (importo2.isValid())
				if (ConversionUtils.charArrayToLong(buffer, importo2.getPosizioneIniziale()-1, importo2.getLunghezza())!=0)
					if (tipoRapp==12 ||
					    tipoRapp==14 ||
					    tipoRapp==24 ||
					    tipoRapp==98 ||
						tipoRapp==96 ||
						((tipoRapp==26 ||
						  tipoRapp==29) && ConversionUtils.charArrayToInt(buffer, annoRif.getPosizioneIniziale()-1, annoRif.getLunghezza())>2021))
						{importo2.invalidate();
						// importo2 follows the same zero rule and type list as importo1. Neither
						// of them gets a negative-value check here.
						writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", importo2);}

			//Errore 11 - importo3 errato
			if (importo3.isValid())
				if (ConversionUtils.charArrayToLong(buffer, importo3.getPosizioneIniziale()-1, importo3.getLunghezza())!=0)
					if (tipoRapp==12 ||
						tipoRapp==96 ||
						((tipoRapp==26 || tipoRapp==27 || tipoRapp==29 || tipoRapp==30)
					   &&  ConversionUtils.charArrayToInt(buffer, annoRif.getPosizioneIniziale()-1, annoRif.getLunghezza())>2021))	
					   {importo3.invalidate();
						// importo3 must be zero for types 12 and 96, and from 2022 also for 26,
						// 27, 29 and 30. For any other type, the else branch rejects only a
						// negative value, with 011.
						writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", importo3);}
					else 
						if (importo3.isValid())
							if (ConversionUtils.charArrayToLong(buffer, importo3.getPosizioneIniziale()-1, importo3.getLunghezza())<0)
								{importo3.invalidate();
								writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", importo3);}

			//Errore 11 - importo4 errato
			if (importo4.isValid())
				if (ConversionUtils.charArrayToLong(buffer, importo4.getPosizioneIniziale()-1, importo4.getLunghezza())!=0)
					if (tipoRapp==10 ||
						tipoRapp==98 ||
						tipoRapp==96 ||
					    tipoRapp==12)
						{importo4.invalidate();
						// importo4 must be zero for types 10, 12, 96 and 98, with no year
						// condition. Any other type rejects only a negative value.
						writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", importo4);}
					else 
						if (importo4.isValid())
							if (ConversionUtils.charArrayToLong(buffer, importo4.getPosizioneIniziale()-1, importo4.getLunghezza())<0)
								{importo4.invalidate();
								writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", importo4);}
				
			//Altre informazioni
			//Errore 11 - Altre informazioni errato							   
			if (altreInfo.isValid() &&
				ConversionUtils.charArrayToLong(buffer, altreInfo.getPosizioneIniziale()-1, altreInfo.getLunghezza())>0 &&
				(tipoRapp==01 ||
				 tipoRapp==02 ||
				 tipoRapp==03 ||
				 tipoRapp==04 ||
				 tipoRapp==05 ||
				 tipoRapp==06 ||
				 tipoRapp==9 ||
				 tipoRapp==10 ||
				 tipoRapp==15 ||
				 tipoRapp==23 ||
				 ((tipoRapp==25 || tipoRapp==26 || tipoRapp==28 || tipoRapp==29 || tipoRapp==7) &&
				  ConversionUtils.charArrayToInt(buffer, annoRif.getPosizioneIniziale()-1, annoRif.getLunghezza())>2021)))
				{altreInfo.invalidate();
				// This is the first of four exclusive rules on altreInfo. A positive value gives
				// 011 for types 1 to 6, 9, 10, 15 and 23, and from 2022 also for types 7, 25, 26,
				// 28 and 29. The literals 01 to 07 are octal in Java but equal their decimal
				// values; 08 and 09 are not valid literals.
				writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", altreInfo);}
			else
				if (altreInfo.isValid() &&
					ConversionUtils.charArrayToLong(buffer, altreInfo.getPosizioneIniziale()-1, altreInfo.getLunghezza())==0 && (tipoRapp==24 || tipoRapp==96 || tipoRapp==98)
					&&  ConversionUtils.charArrayToInt(buffer, annoRif.getPosizioneIniziale()-1, annoRif.getLunghezza())>2021)  
					{altreInfo.invalidate();
					// From 2022, types 24, 96 and 98 need a non-zero altreInfo, so zero gives 011.
					writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", altreInfo);}	
				else
					if (altreInfo.isValid() && 
						ConversionUtils.charArrayToLong(buffer, altreInfo.getPosizioneIniziale()-1, altreInfo.getLunghezza())!=0 &&
						ConversionUtils.charArrayToLong(buffer, altreInfo.getPosizioneIniziale()-1, altreInfo.getLunghezza())!=99 &&
						(tipoRapp==25 ||
						 tipoRapp==26 || 												
						 tipoRapp==27 ||
						 tipoRapp==28 ||
						 tipoRapp==29 || 												
						 tipoRapp==30)) 												
						{altreInfo.invalidate();
						// For types 25 to 30 the only accepted non-zero value is 99; 5 or a
						// negative value gives 011. Since the first rule already catches positive
						// values for 25, 26, 28 and 29 from 2022, 99 gets here for 27 and 30, or
						// for earlier years.
						writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", altreInfo);}	
					else
						if (altreInfo.isValid())
							if (ConversionUtils.charArrayToLong(buffer, altreInfo.getPosizioneIniziale()-1, altreInfo.getLunghezza())<0)
								{altreInfo.invalidate();
								// For any other type, the last fallback rejects only a negative
								// altreInfo.
								writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", altreInfo);}
		
			//Giacenza Media
			//Errore 11 - Giacenza media errata							   
			if (giacenzaM.isValid() &&
				ConversionUtils.charArrayToLong(buffer, giacenzaM.getPosizioneIniziale()-1, giacenzaM.getLunghezza())>0 &&
				(tipoRapp==02 ||
				 tipoRapp==04 ||
				 tipoRapp==05 ||
				 tipoRapp==06 ||
				 tipoRapp==07 ||
				 tipoRapp==10 ||
				 tipoRapp==12 ||
				 tipoRapp==14 ||
				 tipoRapp==15 ||
				 tipoRapp==23 ||
				 tipoRapp==24 ||
				 tipoRapp==25 ||
				 tipoRapp==26 ||
				 tipoRapp==27 ||
				 tipoRapp==28 ||
				 tipoRapp==29 ||
				 tipoRapp==30 ||
				 tipoRapp==96 ||
				 tipoRapp==98 ||
				 ConversionUtils.charArrayToLong(buffer, annoRif.getPosizioneIniziale()-1, annoRif.getLunghezza())<2014))
				{giacenzaM.invalidate();
				 // A positive giacenzaM gives 011 for the listed types, and for any type when the
				 // year is before 2014. For example, type 1 is not listed, yet in 2013 a positive
				 // value is rejected, because the year test is part of the OR.
				 writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", giacenzaM);}
			else 
				if (giacenzaM.isValid())
					if (ConversionUtils.charArrayToLong(buffer, giacenzaM.getPosizioneIniziale()-1, giacenzaM.getLunghezza())<0)
						{giacenzaM.invalidate();
						// Otherwise only a negative giacenzaM is rejected.
						writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", giacenzaM);}
		}		
			
		//Flag superamento soglia (campi 6, 8, 10, 12, 14, 16)
		//Errore 304 - Valore del flag superamento soglia non compatibile con il rispettivo importo.
		if (importo1.isValid() && flagSoglia1.isValid())
			if (ConversionUtils.charArrayToLong(buffer, importo1.getPosizioneIniziale()-1, importo1.getLunghezza()) > 1000000 && ConversionUtils.charArrayToInt(buffer, flagSoglia1.getPosizioneIniziale()-1, flagSoglia1.getLunghezza())==0) {
				// Each amount is paired with its flag: above 1000000 the flag must be 1, and at or
				// below it the flag must be 0. For example, 1000000 with flag 1 and 1000001 with
				// flag 0 both give 304. Both fields must still be valid, so an amount rejected
				// above is not compared.
				flagSoglia1.invalidate();
				writer.writeScartoRecord(numeroRecord, getTipoRecord(), "304", flagSoglia1);
			}
			else 
				if (ConversionUtils.charArrayToLong(buffer, importo1.getPosizioneIniziale()-1, importo1.getLunghezza()) <= 1000000 && ConversionUtils.charArrayToInt(buffer, flagSoglia1.getPosizioneIniziale()-1, flagSoglia1.getLunghezza())==1) {
					flagSoglia1.invalidate();
					writer.writeScartoRecord(numeroRecord, getTipoRecord(), "304", flagSoglia1);
				}
		
		// Same threshold rule for importo2. A flag value other than 0 or 1 matches neither branch
		// of these checks.
		if (importo2.isValid() && flagSoglia2.isValid())
			if (ConversionUtils.charArrayToLong(buffer, importo2.getPosizioneIniziale()-1, importo2.getLunghezza()) > 1000000 && ConversionUtils.charArrayToInt(buffer, flagSoglia2.getPosizioneIniziale()-1, flagSoglia2.getLunghezza())==0) {
				flagSoglia2.invalidate();
				writer.writeScartoRecord(numeroRecord, getTipoRecord(), "304", flagSoglia2);
			}
			else 
				if (ConversionUtils.charArrayToLong(buffer, importo2.getPosizioneIniziale()-1, importo2.getLunghezza()) <= 1000000 && ConversionUtils.charArrayToInt(buffer, flagSoglia2.getPosizioneIniziale()-1, flagSoglia2.getLunghezza())==1) {
					flagSoglia2.invalidate();
					writer.writeScartoRecord(numeroRecord, getTipoRecord(), "304", flagSoglia2);
				}
		
		// importo3, importo4, altreInfo and giacenzaM use the same 1000000 threshold, each against
		// its own flag.
		if (importo3.isValid() && flagSoglia3.isValid())
			if (ConversionUtils.charArrayToLong(buffer, importo3.getPosizioneIniziale()-1, importo3.getLunghezza()) > 1000000 && ConversionUtils.charArrayToInt(buffer, flagSoglia3.getPosizioneIniziale()-1, flagSoglia3.getLunghezza())==0) {
				flagSoglia3.invalidate();
				writer.writeScartoRecord(numeroRecord, getTipoRecord(), "304", flagSoglia3);
			}
			else 
				if (ConversionUtils.charArrayToLong(buffer, importo3.getPosizioneIniziale()-1, importo3.getLunghezza()) <= 1000000 && ConversionUtils.charArrayToInt(buffer, flagSoglia3.getPosizioneIniziale()-1, flagSoglia3.getLunghezza())==1) {
					flagSoglia3.invalidate();
					writer.writeScartoRecord(numeroRecord, getTipoRecord(), "304", flagSoglia3);
				}

		if (importo4.isValid() && flagSoglia4.isValid())
			if (ConversionUtils.charArrayToLong(buffer, importo4.getPosizioneIniziale()-1, importo4.getLunghezza()) > 1000000 && ConversionUtils.charArrayToInt(buffer, flagSoglia4.getPosizioneIniziale()-1, flagSoglia4.getLunghezza())==0) {
				flagSoglia4.invalidate();
				writer.writeScartoRecord(numeroRecord, getTipoRecord(), "304", flagSoglia4);
			}
			else 
				if (ConversionUtils.charArrayToLong(buffer, importo4.getPosizioneIniziale()-1, importo4.getLunghezza()) <= 1000000 && ConversionUtils.charArrayToInt(buffer, flagSoglia4.getPosizioneIniziale()-1, flagSoglia4.getLunghezza())==1) {
					flagSoglia4.invalidate();
					writer.writeScartoRecord(numeroRecord, getTipoRecord(), "304", flagSoglia4);
				}
		
		// The threshold also covers the value 99 that types 25 to 30 may carry. Since 99 is below
		// 1000000, it needs flag 0.
		if (altreInfo.isValid() && flagSogliaAltreInfo.isValid())
			if (ConversionUtils.charArrayToLong(buffer, altreInfo.getPosizioneIniziale()-1, altreInfo.getLunghezza()) > 1000000 && ConversionUtils.charArrayToInt(buffer, flagSogliaAltreInfo.getPosizioneIniziale()-1, flagSogliaAltreInfo.getLunghezza())==0) {
				flagSogliaAltreInfo.invalidate();
				writer.writeScartoRecord(numeroRecord, getTipoRecord(), "304", flagSogliaAltreInfo);
			}
			else 
				if (ConversionUtils.charArrayToLong(buffer, altreInfo.getPosizioneIniziale()-1, altreInfo.getLunghezza()) <= 1000000 && ConversionUtils.charArrayToInt(buffer, flagSogliaAltreInfo.getPosizioneIniziale()-1, flagSogliaAltreInfo.getLunghezza())==1) {
				  flagSogliaAltreInfo.invalidate();
				  writer.writeScartoRecord(numeroRecord, getTipoRecord(), "304", flagSogliaAltreInfo);
				}
		
		if (giacenzaM.isValid() && flagSogliaGiacenzaM.isValid())
			if (ConversionUtils.charArrayToLong(buffer, giacenzaM.getPosizioneIniziale()-1, giacenzaM.getLunghezza()) > 1000000 && ConversionUtils.charArrayToInt(buffer, flagSogliaGiacenzaM.getPosizioneIniziale()-1, flagSogliaGiacenzaM.getLunghezza())==0) {
				flagSogliaGiacenzaM.invalidate();
				writer.writeScartoRecord(numeroRecord, getTipoRecord(), "304", flagSogliaGiacenzaM);
			}
			else 
				if (ConversionUtils.charArrayToLong(buffer, giacenzaM.getPosizioneIniziale()-1, giacenzaM.getLunghezza()) <= 1000000 && ConversionUtils.charArrayToInt(buffer, flagSogliaGiacenzaM.getPosizioneIniziale()-1, flagSogliaGiacenzaM.getLunghezza())==1) {
				   flagSogliaGiacenzaM.invalidate();
				   writer.writeScartoRecord(numeroRecord, getTipoRecord(), "304", flagSogliaGiacenzaM);
				}
		
		//Campo 17 - Valuta e campo 18 - Natura valuta
		if (valuta.isValid()) {
			// myValuta stays null until the field matches an entry in Costanti.CODICI_VALUTA.
			String myValuta = null;
			
			// For any found type except 12, a blank currency gives 012. For type 12 the currency
			// must be blank, so a filled one gives 011. When tipoRapp is 0, no branch of this
			// chain applies.
			if (isEmptySpace(buffer, valuta) && tipoRapp > 0 && tipoRapp != 12) {	
				valuta.invalidate();
				writer.writeScartoRecord(numeroRecord, getTipoRecord(), "012", valuta);
			}
			else 
				if (!(isEmptySpace(buffer, valuta)) && tipoRapp > 0 && tipoRapp == 12) {
					valuta.invalidate();
					writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", valuta);
				}
				else
					if (tipoRapp > 0 && tipoRapp != 12) {
						//Check dei valori ammessi
						for (int i=0;i<Costanti.CODICI_VALUTA.length;i++)
							if (Costanti.CODICI_VALUTA[i].equals(ConversionUtils.charArrayToString(buffer, valuta.getPosizioneIniziale()-1, valuta.getLunghezza())))
								{myValuta = Costanti.CODICI_VALUTA[i];
								 break;}
						
						// The raw three characters are compared without trim, and no match gives
						// 011.
						if (myValuta == null) {
							valuta.invalidate();
							writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", valuta);
						}
							
						// A filled natura valuta is accepted only with the currency 242. With any
						// other listed currency, 011 is reported on valuta. A blank natura valuta
						// passes whatever the currency.
						if (naturaValuta.isValid() && 
							!isEmptySpace(buffer, naturaValuta) &&
							myValuta != null &&
							(!myValuta.equalsIgnoreCase("242"))) {					
							valuta.invalidate();
							writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", valuta);
						}
					}
					else 
						if (tipoRapp > 0 && tipoRapp == 12) 
							if (naturaValuta.isValid())
								if (!(isEmptySpace(buffer, naturaValuta))) {
									// For type 12, where the currency is blank, natura valuta must
									// be blank too, and a filled one gives 011.
									valuta.invalidate();
									writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", naturaValuta);
								}
		  }

		//Identificativo Esito
		if (idEsito.isValid() &&
		   (!(Variabili.tipoComunicazione.equals("3"))) && !(isEmptySpace(buffer, idEsito))) {
			// idEsito must be blank unless tipoComunicazione is 3, so a filled one gives 039.
			idEsito.invalidate();
		    writer.writeScartoRecord(numeroRecord, getTipoRecord(), "039", idEsito);
		}
		else
			if (idEsito.isValid() && Variabili.tipoComunicazione.equals("3") && !(isEsito(buffer, idEsito))) {
				// When tipoComunicazione is 3, the inherited isEsito checks the field, and a
				// failure gives 011.
				idEsito.invalidate();
			    writer.writeScartoRecord(numeroRecord, getTipoRecord(), "011", idEsito);
			}
		return;	
	}
}
