package zallavo.BQJCB102.utility;

import zallavo.BQJCB102.strutture.FileF24;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.Origine;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;
import talvalix.utility.Logger;

/**
 * Classe base astratta per i Printer
 */
public abstract class Printer {
	
	protected boolean isControllato = true;
	
	/**
	 * oggetto F24 che mantiene tutte le informazioni relative al file da generare
	 */
	protected FileF24 f24 = null;
	
	/**
	 * 
	 * @return charArray da stampare a video
	 */
	protected abstract StringBuffer showValues(Vector<String> rottura);
	
	/**
	 * 
	 * @param outputStream stream su cui scrivere il Pdf
	 * @param numPagina 
	 * @param tipoFruizione 
	 * @throws Exception eventuali errori nella generazione del Pdf
	 */
	protected abstract void printPdf(OutputStream outputStream, int numPagina, F24Printer.Lingua tipoFruizione) throws Exception;
	
	/**
	 * 
	 * @param tipoFruizione 
	 * @throws CtrlSysException 
	 */
	protected abstract byte[] getPdfAccessibile(F24Printer.Lingua tipoFruizione) throws CtrlSysException;
	
	/**
	 * 
	 * @param tipoRecV tipo del record V
	 * @param nomeCampo nome del campo
	 * @param dati stringa di input
	 * @param lunghezza lunghezza desiderata
	 * @param formato stringa di formattazione del campo
	 * @param prRecM puntatore al record M
	 * @param prRecV puntatore al record V
	 * @return stringa formattata
	 */
	protected String formatta(String tipoRecV, String nomeCampo, String dati, int lunghezza, String formato, int prRecM, int prRecV)	{
		// Every branch of formatta returns a String, never null; an empty result means the field
		// is left blank on the form.
		String outValore = "";  
		
		// A null input is treated as empty, and surrounding spaces are dropped before any format
		// rule is applied.
		String valore = (dati == null ? "" : dati.trim());
		
	// DATA DI NASCITA	
    if (formato.equals ("DT_NASC")) {
    	// Only an 8-digit, non-zero numeric date is printed, one digit per box: "01021980" becomes
    	// "0 1 0 2 1 9 8 0 " with a trailing space.
    	if (Stringhe.isNumeric (valore) && ((Long.parseLong (valore)) != 0) && (valore.length()) == 8) {
    		for (int i = 0; i < 8; i++) {
    			outValore = (outValore + valore.substring (i, i+1) + " ");
    		} //end for
    		return outValore;    			
		} else
			return "";
    }//end DATA DI NASCITA
    	
    // NUMERICO PDF
    if (formato.equals ("NU_PDF")) {
    	if (Stringhe.isNumeric (valore) && ((Long.parseLong (valore)) != 0)) {
			// Left-pads with zeros, then keeps the rightmost lunghezza characters: "42" at length
			// 5 gives "00042"; longer input is cut from the left.
			outValore = (StruttureF24.getZeri (lunghezza)) + (valore);
	    	outValore = outValore.substring (outValore.length() - lunghezza);
	    	return outValore;    			
    	} else if(nomeCampo.startsWith ("N_R") && nomeCampo.endsWith ("_C3")) {

    		try {
				// A zero or blank C3 field is printed as "00" when the matching C2 field of the
				// same V record, found by swapping the final character for "2", is non-zero.
				String nomeCampoDitta = nomeCampo.substring(0 , nomeCampo.length() - 1) + "2"; 

    		StrField strField = StruttureF24.getStrField (tipoRecV, nomeCampoDitta);
			String record = f24.getPagamento(prRecM).getRecV (prRecV);

    		String ditta = record.substring (strField.getInizio(), (strField.getInizio() + strField.getLunghezza()));

    		if(Long.parseLong (ditta) != 0)
    			return "00";
    		else
    			return "";
    		
    		} catch (Exception e) {
    			// Any lookup or parse failure leaves the field blank instead of stopping the
    			// print.
    			e.printStackTrace();
    			return "";
    		}

    	} else {
    		return "";
    	}
    } //end NUMERICO PDF
    
    if (formato.equals ("DT_ACC")) {
    	String cds = valore;
    	if (cds.length() == 6) {
    		// Six characters "00NNNN" become six spaces plus "NNNN"; "000000" becomes empty; any
    		// other value is spread as "d d   NNNN". Values of other lengths pass through
    		// unchanged.
    		if (cds.substring (0, 2).equals ("00")) {
    			if (cds.substring (2).equals ("0000")) {
    				cds = "";
    			} else{
    				cds = "      " + cds.substring(2);
    			}
    		} else {
    			cds = cds.substring (0, 1) + " " + cds.substring (1, 2) + "   " + cds.substring (2);
    		}
    	}
    	valore = cds;
    	return valore;
    }//end DT_ACC
    
    if (formato.equals ("MM AAAA")) {
    	// 6 cifre non tutte a zero: mese e anno separati da uno spazio,
    	// mese a zero sostituito da spazi
    	if (Stringhe.isNumeric (valore) && ((valore.length()) == 6) && ((valore.equals ("000000")) == false)) {
    		// "002024" becomes "   2024" and "052024" becomes "05 2024".
    		if (valore.substring (0, 2).equals ("00"))
    			return "   " + valore.substring (2);
    		else
    			return valore.substring (0, 2) + " " + valore.substring (2);
    	} else {
    		return "";
    	}
    }//end MM AAAA

    if (formato.equalsIgnoreCase ("SALDO")) {
    	// An amount that formats as empty still prints as zero when the companion sign field,
    	// named by swapping characters 2 and 3 for "SG", is not blank.
    	outValore = formatta (tipoRecV, nomeCampo, valore, lunghezza, "IM", prRecM, prRecV);
    	if (outValore.equals ("") == true) {
    		String nomeCampoSegno =  nomeCampo.substring(0,2) + "SG" + nomeCampo.substring(4);
    		try {
	    		StrField strField = StruttureF24.getStrField (tipoRecV, nomeCampoSegno);
    			String record = f24.getPagamento(prRecM).getRecV ((prRecV));
	    		String segno = record.substring (strField.getInizio(), (strField.getInizio() + strField.getLunghezza()));
	    		if (segno.equals (" ") != true) {
	    			outValore = "            0 00";
	    		}
    		}catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    	return outValore;
    }

    if (formato.equalsIgnoreCase ("IM")) {
    	// The decimal comma becomes a space so the euro and cent digits land in separate boxes.
    	outValore = Stringhe.formattaEuro(valore);

		outValore = Stringhe.replace(outValore, ",", " ");
    	
    	// A zero amount is blank except for the field literally named SALDO.
    	if (nomeCampo.equals("SALDO") == false && outValore.equals ("0 00"))
    		return "";

    	// Values wider than the field are returned unpadded and may overflow the box.
    	if (outValore.length() > lunghezza)
    		return outValore;
    	else {
    		outValore = (StruttureF24.getSpazi (lunghezza)) + outValore;
    		// Right-aligns within lunghezza characters and adds one leading space, so the result
    		// is lunghezza + 1 long.
    		outValore = " " + outValore.substring (outValore.length() - lunghezza);
    		return outValore;
    	}
    } //end if (formato.equalsIgnoreCase ("IM"))
    if (formato.equalsIgnoreCase ("AN")) {
    	outValore = (valore + (StruttureF24.getSpazi (lunghezza)));    			
    	// Pads with spaces or truncates so the result is exactly lunghezza long.
    	outValore = outValore.substring (0, lunghezza);
    	return outValore;
    }
    if (formato.equalsIgnoreCase ("NU")) {
    	outValore = (StruttureF24.getZeri (lunghezza)) + (valore);
    	outValore = outValore.substring (outValore.length() - lunghezza);
    	return outValore;    			
    }
    
    // OUT VALORE = ""
	if (valore.length() == 0) {
		// The remaining formats all treat empty input as a blank field.
		return "";
	}

	int max = valore.length();

	//ALPHA SPACED
	if (formato.equals ("AS")) {	
		for (int i = 0; i < max; i++) {
			outValore = (outValore + valore.substring (i, i+1) + " ");
		} //end for
		
		return outValore;    			
	} //end ALPHA SPACED

	//NUMERIC SPACED
	if (formato.equals ("NS") || formato.equals ("NS_PDF")) {	
    	if (Stringhe.isNumeric (valore) && ((Long.parseLong (valore)) != 0)) {
	    	// The 48-zero prefix limits NS to a lunghezza no greater than the value length plus
	    	// 48.
	    	valore = ("000000000000000000000000000000000000000000000000") + (valore.trim());
	    	valore = valore.substring (valore.length() - lunghezza);
	    	max = lunghezza;
	    	for (int i = 0; i < max; i++) {
	    		outValore = (outValore + valore.substring (i, i+1) + " ");
	    	} //end for
	    	
	    	return outValore;    			
    	} else
    		return "";
	} //end NUMERIC SPACED
	
	//SEGNO
	if (formato.equalsIgnoreCase ("SG")) {
		if (valore.equals ("P")) 
			outValore = "+";
		else if (valore.equals ("N")) 
			outValore = "-";
			
		return outValore;    			
	} //end SEGNO
	//FLAG
	if (formato.equals ("FL")) {
		if (valore.equals ("1")) 
			outValore = "X";
		if (valore.equals ("0")) 
			outValore = " ";
		return outValore;    			
	} //end FLAG
    //CF COOBBLIGATO E CF VERSANTE
    if (formato.equals ("CF_VERS")) {
    	
    	try {
    		StrField strField = StruttureF24.getStrField ("MC", "VERS_TIPO");
			String record = f24.getPagamento(prRecM).getRecM();
    		String VERS_TIPO = record.substring (strField.getInizio(), (strField.getInizio() + strField.getLunghezza()));
    		// CF_COOBBLIGATO is printed only when VERS_TIPO in record M is "0" or "1"; VERS_CF is
    		// hidden when VERS_TIPO is "1".
    		if (nomeCampo.equals ("CF_COOBBLIGATO")) {
    			if (VERS_TIPO.equals ("0") || VERS_TIPO.equals ("1")) 
    			;
    			else 
    				return "";
    		}//end if
    		else if (nomeCampo.equals ("VERS_CF")) {
    			if (VERS_TIPO.equals ("1"))
    				return "";
    		}//end if
    		return formatta (tipoRecV, nomeCampo, valore, lunghezza, "AS", prRecM, prRecV);
    	}catch (Exception e) {
			e.printStackTrace();
			// Returns a single space here, unlike the other error paths, which return "".
			return " ";
    	}
    } //end CF COOBBLIGATO E CF VERSANTE
	//TP_VERSAMENTO
	if (formato.equals ("TP_VERS")) {
		// Normalises to two digits; "00" and "01" print nothing, and other values are spaced digit
		// by digit.
		valore  = "00" + valore.trim ();
		valore = valore.substring (valore .length() - 2);
		if ((valore.equals ("00"))|| (valore.equals ("01")))
			return "";
		else
			return formatta (tipoRecV, nomeCampo, valore, 2, "NS", prRecM, prRecV);
	}

	//ANNO
	if (formato.equals ("ANNO")) {
		if (valore.equals ("0000")) 
			return "";
		return valore;
	}//end ANNO

	//RATEAZ
	if (formato.equals ("RATEAZ")) {
		if (valore.equals ("0000")) 
			return "";
		// A leading "00" is removed, so "0012" prints as "12".
		if (valore.length() >= 2 && valore.substring (0, 2).equals ("00")) {
			valore = valore.substring (2);
		}
		return valore;
	}//end RATEAZ
	
	// stampa la data di stampa per F24Web, altrimenti la data di scadenza
	if (formato.equals ("NOTA")) {
			
		try {
		    // If reading the origin throws, the error is swallowed and the due-date text is
		    // printed.
		    if (f24.getFlagOrigine()==Origine.F24Web){
		    	SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		    	Date now = new Date(System.currentTimeMillis()); 
		        return "Stampa del "+fmt.format(now);
		    }
		}catch (Throwable E) {
			;
		}	
		return "Scadenza del "+valore;
	}
	
	//Unknown
	Logger.debug ("Formato '" + formato + "' non previsto.");
	
	// An unknown format returns the trimmed input unchanged.
	return valore;    			
} //end formatta


	
	
	
	/**
	 * 
	 * @param prRecM puntatore al record M
	 * @param prRecV puntatore al record V
	 * @return vettore di elementi di tipo StrField
	 * @throws CtrlSysException 
	 */
	protected Vector<StrField> getFields (int prRecM, int prRecV) throws CtrlSysException {
		// Pointer pair (0,0) selects record A, (m,0) record M, and (m,v) the V record chosen by
		// its type character.
		if (prRecM == 0 && prRecV == 0)  {
			if (f24.isFlussoIntermediari())
				return StruttureF24.getLstFieldsRecAI();
			else
				return StruttureF24.getLstFieldsRecAC();
		} else if (prRecV == 0) {
			if (f24.isFlussoIntermediari())
				return StruttureF24.getLstFieldsRecMI();
			else
				return StruttureF24.getLstFieldsRecMC();
		}else {
			char tpMod = f24.getPagamento(prRecM).getTipoRecordV (prRecV);;
			// A blank type is treated like type '1'; any unlisted type falls back to the type-3
			// layout.
			if (tpMod == ' ' || tpMod == '1') 
				return StruttureF24.getLstFieldsRecV1Euro ();
			else if (tpMod == '2') 
				return StruttureF24.getLstFieldsRecV2 ();
			else if (tpMod == '3') 
				return StruttureF24.getLstFieldsRecV3 ();
			else if (tpMod == '4') 
				return StruttureF24.getLstFieldsRecV4 ();
			else if (tpMod == '5') 
				return StruttureF24.getLstFieldsRecV5 ();
			else if (tpMod == '8') 
				return StruttureF24.getLstFieldsRecV8 ();
			else if (tpMod == '9') 
				return StruttureF24.getLstFieldsRecV9 ();
			else if (tpMod == 'A') 
				return StruttureF24.getLstFieldsRecVA ();
			else if (tpMod == 'B') 
				return StruttureF24.getLstFieldsRecVB ();
			else if (tpMod == 'E') 
				return StruttureF24.getLstFieldsRecVE ();
			else if (tpMod == 'F') 
				return StruttureF24.getLstFieldsRecVF ();
			else 
				return StruttureF24.getLstFieldsRecV3 ();
		}
	}
} // end Printer
