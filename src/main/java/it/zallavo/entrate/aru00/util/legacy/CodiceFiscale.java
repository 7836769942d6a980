/*
 * Builds Italian codice fiscale strings from personal data and checks whether existing codes have
 * an accepted form. The caller first stores name, surname, birth date, sex and comune through the
 * setters. getCodiceFiscale then joins the surname letters, name letters, two-digit year, month
 * letter, day (plus 40 for 'F') and comune, and ends with a fixed 'A'. The static helpers do the
 * setting and computing in one call, with the comune fixed. The validators pass the digit checks
 * to U1CkPartitaIva and U1CheckDigit, and differ in the lengths they accept and in the value of
 * trattPartitaIva they require.
 */
package it.zallavo.entrate.aru00.util.legacy;

import it.zallavo.talvalix.anagrafico.ctrlCFPiva.U1CheckDigit;
import it.zallavo.talvalix.anagrafico.ctrlCFPiva.U1CkPartitaIva;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Classe <strong>UTILITY</strong> del <strong>Framework</strong> 
 */
@SuppressWarnings("all")
public class CodiceFiscale {
	// Lettere possibili per i nomi dei mesi
	final String mesi = "ABCDEHLMPRST";
	// Lettere possibili per vocali
	final String vocali = "AEIOU";
	// Lettere possibili per le consonanti
	final String consonanti = "BCDFGHJKLMNPQRSTVWXYZ";
	final String alfabeto = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	// Dati dell'utente del codice fiscale

	private String nome;					// Nome
	private String cognome;				// Cognome
	private String comune;				// Comune di nascita
	/**
	 * Must match the dd/MM/yyyy pattern parsed in both calculation methods; the static helpers
	 * build it from an eight-character ddMMyyyy string.
	 */
	private String dataNascita;			// Data di nascita nella forma dd/mm/yyyy
	/**
	 * Holds the upper-cased first letter given to setSesso; only 'F' changes the result, so any
	 * other letter gives the unshifted day.
	 */
	private char sesso;						// Sesso: 'F' = femmina

	// Costruttore
	public CodiceFiscale() {
	}

	// I seguenti metodi calcolano la parte del codice fiscale (primi 6 caratteri) corrispondente al cognome e al nome dell'utente

	private String calcolaCognome(String cogn) {
		int i;
		String stringa = "";
		// Consonants are taken first, in the order they appear, up to three; characters in neither
		// table, such as spaces or apostrophes, are skipped.
		for(i=0; stringa.length()<3 && i+1<=cogn.length() ;i++)
			if (consonanti.indexOf(cogn.charAt(i))>-1)
				stringa+=cogn.charAt(i);
		// The vowel pass restarts at index 0, so all consonants come before any vowel: ROSSI gives
		// RSS, while RE gives R then E.
		for(i=0; stringa.length()<3 && i+1<=cogn.length() ;i++)
			if (vocali.indexOf(cogn.charAt(i))>-1)
				stringa+=cogn.charAt(i);
		// Short results are padded with X to exactly three letters: RE becomes REX, and an empty
		// surname becomes XXX.
		if (stringa.length()<3){
			for(i=stringa.length();i<3;i++)
				stringa+="X";
			return stringa;
		}
		else
			return stringa;
	}

	private String calcolaNome(String nom){
		int i;
		String stringa = "";
		String cons="";
		// Up to four consonants are collected, because a fourth one changes the rule used for the
		// name.
		for(i=0; cons.length()<4 && i+1<=nom.length() ;i++)
			if (consonanti.indexOf(nom.charAt(i))>-1)
				cons+=nom.charAt(i);
		// With four or more consonants, the first, third and fourth are used: GIANFRANCO collects
		// GNFR and yields GFR.
		if (cons.length()>3){
			stringa=cons.substring(0,1) + cons.substring(2,4);
			return stringa;
		}
		// With three or fewer consonants, the name follows the surname rule: MARCO gives MRC, and
		// ADA gives D then AA, so DAA.
		stringa = cons;
		for(i=0; stringa.length()<3 && i+1<=nom.length() ;i++)
			if (vocali.indexOf(nom.charAt(i))>-1)
				stringa+=nom.charAt(i);
		if (stringa.length()<3){
			for(i=stringa.length();i<3;i++)
				stringa+="X";
			return stringa;
		}
		else
			return stringa;
	}

	/**
	 * Replaces each character found in ACCENTATE with the letter at the same index in NOACCENTO,
	 * so both tables must keep the same length and order.
	 */
	String noAccentate(String s) {
		final String ACCENTATE =        "\300\310\311\314\322\331\340\350\351\354\362\371";
		final String NOACCENTO =        "AEEIOUAEEIOU";
		for (int i = 0; i < s.length(); i++) {
			int pos = ACCENTATE.indexOf(s.charAt(i));
			if (pos > -1) {
				// The replacement swaps one character for one character, so the length stays the
				// same and index i still points at the next character.
				s = s.substring(0, i) + NOACCENTO.charAt(pos)
						+ s.substring(i + 1);
			}
		}
		return s;
	}

	/** Calcola il codice fiscale; tutti i parametri devono essere inizializzati */

	public String getCodiceFiscale() {
		String stringa="";
		// Upper-casing comes first because the consonant, vowel and replacement tables are
		// upper-case only.
		String nome = this.nome.toUpperCase();
		String cognome = this.cognome.toUpperCase();

		int anno=0,mese=0,giorno=0;
		Date data = null;
		SimpleDateFormat formatodata = new SimpleDateFormat("dd/MM/yyyy");
		try{
			data=formatodata.parse(dataNascita);
		} catch (ParseException e) {
		}
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(data);

		//anno
		String annoStr=Integer.toString(cal.get(Calendar.YEAR));
		// Keeps the last two digits of the year, so 1985 gives "85" and 2005 gives "05", which
		// parses to 5 and is padded back below.
		annoStr= (annoStr.length()<2) ? "0" + annoStr : annoStr.substring(annoStr.length()-2,annoStr.length());
		anno=Integer.parseInt(annoStr);

		//mese
		mese=cal.get(Calendar.MONTH);

		//giorno
		giorno=cal.get(Calendar.DAY_OF_MONTH);

		//codice fiscale
		stringa=calcolaCognome(noAccentate(cognome.trim())) + calcolaNome(noAccentate(nome.trim()));
		// Days for 'F' are shifted by 40, so 7 becomes 47 and 31 becomes 71.
		if (sesso=='F')
			giorno+=40;
		// Calendar.MONTH is zero-based, so it indexes mesi directly: March is 2 and gives 'C'.
		// Example: 1985, March, 7, 'F' gives "85C47".
		stringa+=((anno<10) ? "0" : "") + Integer.toString(anno) + mesi.charAt(mese) + ((giorno<10) ? "0" : "") + Integer.toString(giorno);
		// The comune is appended as stored; with a four-character comune the result has 16
		// characters, the last being the fixed "A" below.
		stringa+=comune;
		stringa+="A";			
		return stringa;

	}

	/**
	 * Gives only the first nine characters: surname, name, year and month letter. Sex, day and
	 * comune are not read, so setSesso and setComune are not needed here.
	 */
	public String getCalcoloCodiceFiscaleDatiIncompleti() {
		String stringa="";
		String nome = this.nome.toUpperCase();
		String cognome = this.cognome.toUpperCase();

		int anno=0,mese=0;
		Date data = null;
		SimpleDateFormat formatodata = new SimpleDateFormat("dd/MM/yyyy");
		try{
			data=formatodata.parse(dataNascita);
		} catch (ParseException e) {
		}
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(data);

		//anno
		String annoStr=Integer.toString(cal.get(Calendar.YEAR));
		annoStr= (annoStr.length()<2) ? "0" + annoStr : annoStr.substring(annoStr.length()-2,annoStr.length());
		anno=Integer.parseInt(annoStr);

		//mese
		mese=cal.get(Calendar.MONTH);

		//codice fiscale calcolato
		stringa=calcolaCognome(noAccentate(cognome.trim())) + calcolaNome(noAccentate(nome.trim()));
		
		stringa += ((anno<10) ? "0" : "") + Integer.toString(anno) + mesi.charAt(mese); 
		return stringa;
	}


	public void setCognome(String s) {
		cognome = new String(s);
	}

	public void setNome(String s) {
		nome = new String(s);
	}

	public void setDataNascita(String s) {
		dataNascita = new String(s);
	}

	public void setSesso(String s) {
		// Only the first character counts, after upper-casing: "f" and "Femmina" both give 'F'.
		sesso = s.toUpperCase().charAt(0);
	}

	public void setComune(String s) {
		comune=s.toUpperCase();
	}

	public static String getCodiceFiscale(String cognome,String nome,String sesso,String dataNascita) {
		CodiceFiscale cf= new CodiceFiscale();
		cf.setNome(nome);
		cf.setCognome(cognome);
		cf.setSesso(sesso);

		// Expects ddMMyyyy in at least eight characters: "07031985" becomes "07/03/1985".
		dataNascita=dataNascita.substring(0,2) + "/" + dataNascita.substring(2,4) + "/" + dataNascita.substring(4,8);
		cf.setDataNascita(dataNascita);
		// The comune is always this fixed value, whatever the caller's data.
		cf.setComune("H501");
		return cf.getCodiceFiscale();
	}

	/**
	 * Needs no sex argument, because the partial result stops at the month letter.
	 */
	public static String getCodiceFiscaleParziale(String cognome,String nome,String dataNascita) {
		CodiceFiscale cf= new CodiceFiscale();
		cf.setNome(nome);
		cf.setCognome(cognome);

		dataNascita=dataNascita.substring(0,2) + "/" + dataNascita.substring(2,4) + "/" + dataNascita.substring(4,8);
		cf.setDataNascita(dataNascita);
		cf.setComune("H501");

		return cf.getCalcoloCodiceFiscaleDatiIncompleti();
	}

	public static boolean isPartitaIVA(String piva){
    	boolean piCorretto=true;
    	U1CkPartitaIva check;
    	
    	// Null, empty and blank values are rejected. The trimmed value must have exactly 11
    	// characters, must pass controllaPartitaIva, and trattPartitaIva must return "2".
    	if (piva!=null && !piva.trim().equalsIgnoreCase("")){
	    	if (piva.trim().length()==11){
	    		check = new U1CkPartitaIva(piva);
	    		piCorretto=check.controllaPartitaIva(); 
	    		if (piCorretto){
	    			String checkChar = check.trattPartitaIva();
	    			if (!checkChar.equalsIgnoreCase("2"))
	    				piCorretto=false;
	    		}
	    	}
	    	else 
	    		piCorretto=false;
    	}
    	else
    		piCorretto=false;
    	
    	return piCorretto;
    }

    public static boolean isCodiceFiscalePF(String cf){
    	boolean cfCorretto=true;
    	U1CkPartitaIva check;
    	U1CheckDigit checkDigit;
    	// A 16-character value is checked by U1CheckDigit. An 11-character value must pass the
    	// U1CkPartitaIva check without trattPartitaIva returning "2" or "5". Any other length
    	// fails.
    	if (cf!=null && !cf.trim().equalsIgnoreCase("")){ 
	    	if (( cf.trim().length()==11 ) || (cf.trim().length()==16)){
	
	    		if ( cf.trim().length()==16){
	    			checkDigit = new U1CheckDigit(cf);
	    			cfCorretto=checkDigit.controllaCorrettezza();
	    		}
	    		else if(cf.trim().length()==11) {
	    		    check=new U1CkPartitaIva(cf);
	    			cfCorretto=check.controllaPartitaIva();
	    			//controllo se PI
	    			if (cfCorretto){
		    			String checkChar = check.trattPartitaIva();
		    			if (checkChar.equalsIgnoreCase("2") || checkChar.equalsIgnoreCase("5"))
		    				cfCorretto=false;
		    		}
	    		}
	    	}
	    	else
	    		cfCorretto=false;
    	} else
    		cfCorretto=false;
    	return cfCorretto;
    }

    public static boolean isPIVA_O_CodiceFiscalePG(String cf){
    	boolean cfCorretto=true;
    	U1CkPartitaIva check;
    	// Only 11-character values pass, and only when trattPartitaIva returns "2" or "5", which
    	// is the exact opposite of the 11-character branch of isCodiceFiscalePF.
    	if (cf!=null && !cf.trim().equalsIgnoreCase("")){ 
	    	if (( cf.trim().length()==11 ) ){
	    		if(cf.trim().length()==11) {
	    		    check=new U1CkPartitaIva(cf);
	    			cfCorretto=check.controllaPartitaIva();
	    			//controllo se PI
	    			if (cfCorretto){
		    			String checkChar = check.trattPartitaIva();
		    			if (!(checkChar.equalsIgnoreCase("2") || checkChar.equalsIgnoreCase("5")))
		    				cfCorretto=false;
		    		}
	    		}
	    	}
	    	else
	    		cfCorretto=false;
    	} else
    		cfCorretto=false;
    	return cfCorretto;
    }

    public static boolean isCF(String cf){
    	// True when either check accepts the value, so every 16-character code passing
    	// U1CheckDigit and every 11-character code passing controllaPartitaIva is accepted.
    	if (isCodiceFiscalePF(cf) || isPIVA_O_CodiceFiscalePG(cf))
    		return true;
    	else
    		return false;
    }

    // Accetta anche i codici convenzionali per i soggetti esteri
    public static boolean isCfEstero(String cf){
    	// Besides the two checks, accepts exactly sixteen X characters or exactly eleven nines,
    	// compared without trimming.
    	if (isCodiceFiscalePF(cf) || isPIVA_O_CodiceFiscalePG(cf) || cf.equals("XXXXXXXXXXXXXXXX") || cf.equals("99999999999"))
    		return true;
    	else
    		return false;

    	
    }
    
    public static boolean isCfEsteroQLeas(String cf){    	    		
    	// Accepts exactly sixteen nines besides the two checks, without the placeholders accepted
    	// by isCfEstero.
    	if (isCodiceFiscalePF(cf) || isPIVA_O_CodiceFiscalePG(cf) || cf.equals("9999999999999999"))
    		return true;
    	else
    		return false;
    }
    
}
