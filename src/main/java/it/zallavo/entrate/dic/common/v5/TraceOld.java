package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.documento.v5.Campo;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.StringTokenizer;

/**
 *    Description :  Vecchia Classe trace
**/

public class TraceOld extends Trace {
	public TraceOld(String nomeFile) {
		this.fieldNomeDgn = nomeFile;
	}

	public void scriviDiagnostici(String record) {
		try {
			// Each record ends with a newline; an explicitly set stream takes priority over the
			// file.
			record = record+"\n";
			if (stream != null)
				stream.write(record.getBytes());
			else
				getFileDiagnostici().write(record.getBytes());
		} catch (IOException e) {
			LiquidazioneLogger.error("Errore nella scrittura dei diagnostici", e);
		}
	}
	
	@Override
	public void scriviDiagnostici2(String record) {
		try {
			getFileDiagnostici().write(record.getBytes());

		} catch (IOException e) {}
	}
	
	/**
	* @param rcNew         Codice di errore da assegnare al quadro CF
	* @param CF            Codice Fiscale del quadro o utilizzato nella sezione 2 per
	*                       la stampa del CF complessivo
	* @param codiceErrore  Codice di errore da associare al tracciato (non al quadro CF)
	* @param codiceCampo   Nome del codice campo NEL modello incriminato
	* @param vDic          Valore dichiarato
	* @param vCal          Valore calcolato
	* @param cfPerc        Codice fiscale/Partita Iva inviato dal percipiente del quadro 
	* 					   oppure [N] in caso di CF eliminato
	* @param modello       Modello del quadro per accesso al file di Descrizioni
	* @param paramDescErrore   Valori di codice campo da sostituire al posto dei
	* 					       parametri nei diagnostici
	*/
	public void superDia (int rcNew, 
			String CF, 
			String codiceErrore, 
			String codiceCampo, 
			String vDic,
			String vCal,
			String vCal2,
			String cfPerc,
			String modello, // solo per diagnostici parametrici
			String... paramDescErrore) {
		   
		/* il diagnostico e' parametrico solo se paramDescErrore non e' null */
		boolean isParametrico = paramDescErrore != null;
		
		/* descrizione errore modificata, se necessario, sulla base dei parametri
			passati, sui quali, in caso di codici campo, andra' fatta la descrizione
			effettiva */
		String descrizioneErrore = "";

		String formattedDescError = "";
		// Only parametric diagnostics look up and format a description.
		if (isParametrico) {
			descrizioneErrore = getDescrizione(modello, codiceErrore);
			formattedDescError = formatDescrizione(descrizioneErrore, modello, paramDescErrore);
		}

		/* codiceCampoDiagnostico sara\' il codice campo visualizzato nei diagnostici
		   di errore
		 */	
		String codiceCampoDiagnostico = codiceCampo;   
		// qui e' normale la sintassi ucpvet<ifpzfz
		int index = codiceCampo.indexOf ("<");
		// The text before '<' is the field shown in the diagnostic; the list after it supplies the
		// linked fields. An index of 0 is not treated as this syntax.
		if (index > 0)
			codiceCampoDiagnostico = codiceCampo.substring (0, index);
		
		/* crea il diagnostico da scrivere */
		String diaLine = creaDiagnostici (CF, rcNew, codiceErrore, codiceCampoDiagnostico, vDic, vCal, vCal2, cfPerc);
		      
		/* predispongo il diagnostico e basta */
		if (inf.currentSystem == 6)
			return;
		/* lo scrivo nel formato richiesto */
		if (inf.currentSystem == 0) {
			// Codes above 14 stop processing by throwing, carrying the formatted description when
			// there is one.
			if (rcNew > 14) {
				/* Gia' che lancio l'eccezione, formatto la descrizione
				mettendoci dentro i valori dei codici campo */
				if (isParametrico)
					throw new DiaParamException(diaLine, formattedDescError);
			
				throw new DiaException(diaLine);
			}

			if (dataImporter != null) {
				String[] linkedFields = null;
				if (index > 0) { // sintassi di linked
					StringTokenizer st = new StringTokenizer (
							codiceCampo.substring (index+1), ",");
					linkedFields = new String[st.countTokens()]; 
					int i = 0;
					while (st.hasMoreElements()) {
						linkedFields[i] = st.nextToken();
						i++;
					}
				} // finito di caricare i campi linked..
				if (isParametrico)
					dataImporter.recordDiaLine(diaLine, linkedFields, formattedDescError);
				else
					dataImporter.recordDiaLine(diaLine, linkedFields);
			}
		} else if (inf.currentSystem == 3) {
			// A sixteen-character field is marked invalid as is; a five-character field starting
			// with "XX" marks a fixed key instead. dataImporter must not be null on this path.
			if (codiceCampo.trim().length() == 16) {
				dataImporter.markAsInvalid(codiceCampo);
			} else if (codiceCampo.trim().length() == 5 // codice quadro
					&& codiceCampo.startsWith("XX") ) { // generico modello
				dataImporter.markAsInvalid("AN      00000001"); 
			}
			if (isParametrico)
				dataImporter.writeLogLine (diaLine, formattedDescError);
			else
				dataImporter.writeLogLine (diaLine);
		} else if (
				(inf.currentSystem == 1 || inf.currentSystem == 2 ) && (rcNew >= 4 || rcNew == 0) ) {
			if (rcNew == 8 || rcNew >= 14) 
				numeroErroriRicevute++;
			scriviDiagnostici(diaLine);
		}
	}//Fine superDia

	/**
	* @param descErrore      Descrizione da formattare
	* @param modello         Nome del modello per recupero descrizione codice campo
	* @param parametriCodErrore Codici o valori da sostituire alle segnaposizione della
	* 							descrizione errore
	* @return    String 
	*/
	private String formatDescrizione(String descErrore, String modello, String... parametriCodErrore) {	    	
		
		String quadro = null;
	    String riga = null;
	    String colonna = null;
	    
 		String[] parametriTrasf = new String[parametriCodErrore.length];
	    
 		for(int i=0; i<parametriCodErrore.length; i++) {
 			// Numeric values pass through unchanged; codes of records A or B use their
 			// description, well-formed codes use the friendly name, and anything else passes
 			// through literally.
 			if(isNumeric(parametriCodErrore[i])) {		
 				parametriTrasf[i] = parametriCodErrore[i];
 			}
 			else if (Util.isCodiceCampoRecordA_B(parametriCodErrore[i])) {
    			String cod = parametriCodErrore[i];
 				parametriTrasf[i]=getDescrizione(modello, cod);		
			} else {
				/* puo' essere o un codice campo "corretto" (cioe' propriamente costruito del tipo
				 QQ RR aa VVV<P> oppure un valore del campo (ad esempio Causali O2 e N2) */
				
				if (Util.isCodiceCampoFormalmenteCorretto(parametriCodErrore[i])) {
					Campo campo1 = new Campo(parametriCodErrore[i], "");	
					parametriTrasf[i]=campo1.getFriendlyName();
				} else {
					// trattasi di un valore diverso da un numero e da un codice campo
					// recAB o quadro corretto. Probabilmente sara' un valore del tracciato
					parametriTrasf[i]=parametriCodErrore[i];
				}
			}
		}

   		// Every apostrophe is doubled because MessageFormat treats a single quote as the start of
   		// quoted text and would drop the placeholders.
   		if (descErrore.indexOf("'") > -1) {
   			// MessageFormat richiede gli apici raddoppiati
   			descErrore = descErrore.replaceAll("'","''");
   		}
   		return MessageFormat.format(descErrore, parametriTrasf);
	}
	
	@Override
	public void superDia(int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic,
			String vCal, String vCal2, String cfPerc) {
		// The null array makes the diagnostic non-parametric.
		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2, cfPerc, null, (String[]) null);
	}

	/**
	 * Anything Double.parseDouble accepts counts, including "NaN" and "1e3"; null throws
	 * NullPointerException instead of returning false.
	 */
	private boolean isNumeric(String strNum) {
		boolean ret = true;
		try {
			Double.parseDouble(strNum);
		}
		catch (NumberFormatException nfe) {
		  ret = false;
		}
		return ret;
	}
}
