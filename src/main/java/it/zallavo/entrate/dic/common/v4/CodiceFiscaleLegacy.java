package it.zallavo.entrate.dic.common.v4;

import it.zallavo.talvalix.anagrafico.ctrlCFPiva.U1CheckDigit;
import it.zallavo.talvalix.anagrafico.ctrlCFPiva.U1CkPartitaIva;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Builds an Italian codice fiscale from surname, name, birth date, sex and comune code, and
 * classifies strings as personal codes or VAT numbers. The last character is a fixed "A", not a
 * computed check character.
 */
public class CodiceFiscaleLegacy
{
	/**
	 * Month letters indexed by the zero-based Calendar.MONTH, so January is 'A' and December is
	 * 'T'.
	 */
	final String mesi = "ABCDEHLMPRST";

	final String vocali = "AEIOU";

	final String consonanti = "BCDFGHJKLMNPQRSTVWXYZ";

	final String alfabeto = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/*******************************************************************************
	 * dichiarazioni campi membro
	 ******************************************************************************/
	private String nome;

	private String cognome;

	private String comune;

	private String dataNascita;

	private char sesso;

	/*******************************************************************************
	 * costruttore
	 ******************************************************************************/
	public CodiceFiscaleLegacy()
	{
	}

	/*******************************************************************************
	 * calcolaCognome(); Determina il codice risultante da un certo cognome con le regole di calcolo del codice fiscale
	 * tali regole sono (basate sul cognome): 1) si gira da sinistra a destra tutto il cognome e si prendono le consonanti
	 * (in ordine) fino ad avere 3 caratteri 2)se non si hanno tre caratteri si ricomincia a girare da sinistra a destra
	 * e si prendono le vocali 3)se ancora non si hanno 3 caratteri si riempie con la X. *
	 * @param cogn il cognome da valutare (per i cognomi composti il programma chiamante dovrà passarglielo uno alla
	 * volta) * @return il codice capitale corrispondente al cognome
	 ******************************************************************************/
	private String calcolaCognome(String cogn)
	{
		int i = 0;
		String stringa = "";

		// Only consonants are collected first, so "ROSSI" gives "RSS" before any vowel is looked
		// at.
		while ( stringa.length() < 3 && (i + 1) <= cogn.length() )
		{
			if ( consonanti.indexOf(cogn.charAt(i)) > -1 )
				stringa = stringa + cogn.charAt(i);
			i++;
		} // fine ciclo

		// a questo punto posso avere già 3 campi
		// Oppure essere senza consonanti nel cognome
		i = 0;
		// The scan restarts from the beginning and picks vowels in order. "ROSA" gives "RS" from
		// the consonants, then 'O'.
		while ( stringa.length() < 3 && (i + 1) <= cogn.length() )
		{
			if ( vocali.indexOf(cogn.charAt(i)) > -1 )
				stringa = stringa + cogn.charAt(i);
			i++;
		} // fine ciclo

		// Ultime modifiche
		if ( stringa.length() < 3 )
			for (i = stringa.length(); i < 3; i++)
				stringa = stringa + "X";

		return stringa;
	} // fine calcolaCognome()

	/*******************************************************************************
	 * calcolaNome(); Determina il codice risultante da un certo nome con le regole di calcolo del codice che sono: 1)
	 * si guardano tutte le consonanti e si copiano in simil codice 2) solo se arriva a 4 caratteri si prende la prima, la
	 * terza e la quarta 3) si guardano tutte le vocali e si copiano in simil codice 4) se non si hanno 3 caratteri si
	 * riempie con la X. *
	 * @param nom : il nome da valutare * @return il codice capitale corrispondente al nome
	 ******************************************************************************/
	private String calcolaNome(String nom)
	{
		int i = 0;
		String stringa = "";
		String cons = "";

		// Up to four consonants are gathered because a fourth consonant changes which ones are
		// kept.
		while ( cons.length() < 4 && (i + 1) <= nom.length() )
		{
			if ( consonanti.indexOf(nom.charAt(i)) > -1 )
				cons = cons + nom.charAt(i);
			i++;
		} // fine ciclo
		// With four or more consonants the second is skipped. "FRANCESCO" gives F,R,N,C, which
		// becomes "FNC".
		if ( cons.length() > 3 )
		{
			stringa = cons.substring(0, 1) + cons.substring(2, 4);
			return stringa;
		}

		stringa = cons;

		// a questo punto posso avere già 3 campi
		// oppure essere senza consonanti
		i = 0;
		while ( stringa.length() < 3 && (i + 1) <= nom.length() )
		{
			if ( vocali.indexOf(nom.charAt(i)) > -1 )
				stringa = stringa + nom.charAt(i);
			i++;
		} // fine ciclo

		if ( stringa.length() < 3 )
			for (i = stringa.length(); i < 3; i++)
				stringa += "X";

		return stringa;
	} // fine calcolaNome

	/*******************************************************************************
	 * noAccentate(); Trasforma i caratteri accentati in caratteri non accentati *
	 * @param s la stringa da valutare * @return ritorna la stringa con i caratteri accentati trasformati in non accentati
	 ******************************************************************************/
	String noAccentate(String s)
	{
		// Accented letters map by position to the plain letters in NOACCENTO, so both strings must
		// keep the same length and order.
		String ACCENTATE = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
		String NOACCENTO = "AEEIOUAEEIOU";
		int posizione;

		for (int i = 0; i < s.length(); i++)
		{
			posizione = ACCENTATE.indexOf(s.charAt(i));
			if ( posizione > -1 )
			{
				// Each replacement is one character for one character, so the string length and
				// the loop index stay aligned.
				s = s.substring(0, i) + NOACCENTO.charAt(posizione) + s.substring(i + 1);
			}
		}
		return s;
	}

	/*******************************************************************************
	 * getCodiceFiscale(): Data i valori del codice fiscale determina il codice fiscale stesso secondo la normativa in
	 * vigore (versione per le parsificazioni). * @return il codice fiscale calcolato
	 ******************************************************************************/
	public String getCodiceFiscale()
	{
		// Input is upper-cased before matching because the vowel and consonant tables are
		// upper-case only.
		String nome = this.nome.toUpperCase();
		String cognome = this.cognome.toUpperCase();
		int anno = 0;
		int mese = 0;
		int giorno = 0;

		Date data = null;
		SimpleDateFormat formatodata = new SimpleDateFormat("dd/MM/yyyy");
		try
		{
			// A parse failure is swallowed, which leaves data null. That null then goes into
			// setTime on the next lines.
			data = formatodata.parse(dataNascita); // catch the date in the string
		}
		catch (ParseException e)
		{
		}

		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(data);
		String annoDueCifre = Integer.toString(cal.get(Calendar.YEAR));
		// Keeps the last two digits of the year, for example 1985 gives "85" and 2003 gives "03".
		annoDueCifre = annoDueCifre.length() < 2 ? "0" + annoDueCifre : annoDueCifre.substring(
				annoDueCifre.length() - 2, annoDueCifre.length());

		anno = Integer.parseInt(annoDueCifre);
		// Calendar.MONTH is zero-based, which matches the index into mesi.
		mese = cal.get(Calendar.MONTH);
		giorno = cal.get(Calendar.DAY_OF_MONTH);

		String codice = calcolaCognome(noAccentate(cognome.trim())) + calcolaNome(noAccentate(nome.trim()));

		// passo tra un sesso e l'altro col dare alla data di nascita 40 giorni in più
		if ( sesso == 'F' )
			giorno += 40;

		// aggiungo anno - mese - giorno
		codice = codice + (anno < 10 ? "0" : "") + Integer.toString(anno) + mesi.charAt(mese) + (giorno < 10 ? "0" : "")
				+ Integer.toString(giorno);

		// aggiungo il codice del comune
		codice += comune;
		// aggiungo un carattere di controllo fisso
		codice += "A";
		// restituisco il codice fiscale
		return codice;
	} // fine del metodo getCodiceFiscale()

	/*
	 * genero il codCf a partire da data nascita, cognome e nome. Solo che in questo caso sono incompleti
	 */
	public String getCalcoloCodiceFiscaleDatiIncompleti()
	{
		String nome = this.nome.toUpperCase();
		String cognome = this.cognome.toUpperCase();
		int anno = 0;
		int mese = 0;

		Date data = null;
		SimpleDateFormat formatodata = new SimpleDateFormat("dd/MM/yyyy");
		try
		{
			data = formatodata.parse(dataNascita); // catch the date in the string
		}
		catch (ParseException e)
		{
		}

		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(data);
		String annoDueCifre = Integer.toString(cal.get(Calendar.YEAR));
		annoDueCifre = annoDueCifre.length() < 2 ? "0" + annoDueCifre : annoDueCifre.substring(
				annoDueCifre.length() - 2, annoDueCifre.length());

		anno = Integer.parseInt(annoDueCifre);
		mese = cal.get(Calendar.MONTH);

		String codice = calcolaCognome(noAccentate(cognome.trim())) + calcolaNome(noAccentate(nome.trim()));

		// aggiungo anno - mese
		codice = codice + (anno < 10 ? "0" : "") + Integer.toString(anno) + mesi.charAt(mese);

		// restituisco il codice fiscale
		return codice;
	} // fine del metodo getCalcoloCodiceFiscaleDatiIncompleti()

	/*******************************************************************************
	 * setCognome(); Setta il cognome da valuatare nel codice fiscale * @param s il cognome da valutare
	 ******************************************************************************/
	public void setCognome(String s)
	{
		cognome = new String(s);
	}

	/*******************************************************************************
	 * setNome(); Setta il nome da valuatare nel codice fiscale * @param s il nome da valutare
	 ******************************************************************************/
	public void setNome(String s)
	{
		nome = new String(s);
	}

	/*******************************************************************************
	 * setDataNascita(); Setta la data di nascita da valuatare nel codice fiscale * @param s la data da valutare
	 ******************************************************************************/
	public void setDataNascita(String s)
	{
		dataNascita = new String(s);
	}

	/*******************************************************************************
	 * setSesso(); Setta il sesso da valuatare nel codice fiscale * @param s il sesso da valutare
	 ******************************************************************************/
	public void setSesso(String s)
	{
		// Only the first character is kept. An empty string throws
		// StringIndexOutOfBoundsException.
		sesso = s.toUpperCase().charAt(0);
	}

	/*******************************************************************************
	 * setComune(); Setta il comune da valuatare nel codice fiscale * @param s il comune da valutare
	 ******************************************************************************/
	public void setComune(String s)
	{
		comune = s.toUpperCase();
	}

	/*******************************************************************************
	 * getCodiceFiscale(); Ritorna il codice fiscale in base ai parametri indicati (la data è in formato GGMMAAAA) * @param
	 * cognome - il cognome della persona * @param nome - il nome della persona * @param sesso - il sesso della persona (M
	 * o F) * @param dataNascita - la data di nascita (GGMMAAAA) * @return il codice fiscale corrispondente
	 ******************************************************************************/
	public static String getCodiceFiscale(String cognome, String nome, String sesso, String dataNascita)
	{
		CodiceFiscaleLegacy cf = new CodiceFiscaleLegacy();
		cf.setNome(nome);
		cf.setCognome(cognome);
		cf.setSesso(sesso);
		// dataNascita must be GGMMAAAA with at least 8 characters. "01021985" becomes
		// "01/02/1985".
		dataNascita = dataNascita.substring(0, 2) + "/" + dataNascita.substring(2, 4) + "/"
				+ dataNascita.substring(4, 8);
		cf.setDataNascita(dataNascita);
		// The comune code is fixed, so the result is the same whatever the real place of birth.
		cf.setComune("H501");
		return cf.getCodiceFiscale();
	}

	/*******************************************************************************
	 * getCodiceFiscaleParziale(); Ritorna il codice fiscale in base ai parametri indicati (la data è in formato GGMMAAAA)
	 * cognome - il cognome della persona nome - il nome della persona data - la data di nascita (GGMMAAAA) * @return il
	 * codice fiscale parziale corrispondente
	 ******************************************************************************/
	public static String getCodiceFiscaleParziale(String cognome, String nome, String dataNascita)
	{
		CodiceFiscaleLegacy cf = new CodiceFiscaleLegacy();
		cf.setNome(nome);
		cf.setCognome(cognome);
		dataNascita = dataNascita.substring(0, 2) + "/" + dataNascita.substring(2, 4) + "/"
				+ dataNascita.substring(4, 8);
		cf.setDataNascita(dataNascita);
		cf.setComune("H501"); // il comune non entra nel codice parziale
		return cf.getCalcoloCodiceFiscaleDatiIncompleti();
	}

	/*****************************************************************************************
	 * isPartitaIVA(); Ritornano True se partita iva Utile per discrminare tra il piva o il cod fis
	 * @return true se la partita iva è corretta, false altrimenti
	 *******************************************************************************************/
	public static boolean isPartitaIVA(String piva)
	{

		if ( piva == null || piva.trim().equalsIgnoreCase("") || piva.trim().length() != 11 )
		{
			return false;
		}
		else
		{
			U1CkPartitaIva check;
			check = new U1CkPartitaIva(piva);
			if ( !check.controllaPartitaIva() )
				return false;
			// A result passes only when trattPartitaIva reports "2"; any other category is
			// rejected.
			if ( !check.trattPartitaIva().equalsIgnoreCase("2") )
				return false;
			return true;
		}
	}

	/*****************************************************************************************
	 * isCodiceFiscalePF(); Ritornano True se codice fiscale di persona fisica Utile per discrminare tra il piva o il
	 * cod fis
	 * @return true se il codice fiscale di persona fisica è corretto, false altrimenti
	 *******************************************************************************************/
	public static boolean isCodiceFiscalePF(String cf)
	{

		if ( cf == null || cf.trim().equalsIgnoreCase("") || !(cf.trim().length() == 11 || cf.trim().length() == 16) )
		{
			return false;
		}
		else
		{
			// Length 16 is validated as a personal code. Length 11 is a numeric code accepted only
			// when its category is not "2" or "5".
			if ( cf.trim().length() == 16 ) // persona fisica
			{
				U1CheckDigit check;
				check = new U1CheckDigit(cf);
				if ( !check.controllaCorrettezza() )
					return false;
			}
			else // 11 cifre AND means that is the social code AND NOT the fiscal code of a single person
			{
				U1CkPartitaIva check;
				check = new U1CkPartitaIva(cf);
				if ( !check.controllaPartitaIva() )
					return false;
				String checkChar = check.trattPartitaIva();
				if ( checkChar.equalsIgnoreCase("2") || checkChar.equalsIgnoreCase("5") )
					return false;
			}
			return true;
		}

	}

	/*****************************************************************************************
	 * isPIVA_O_CodiceFiscalePG(); Ritornano True se codice fiscale di partita iva / persona giuridica Utile per
	 * discrminare tra il piva o il cod fis
	 * @return true se la partita iva o il codice fiscale di persona giuridica è corretto, false altrimenti
	 *******************************************************************************************/
	public static boolean isPIVA_O_CodiceFiscalePG(String cf)
	{

		// Only 11-character codes are accepted, and only those in category "2" or "5". This is the
		// complement of the 11-digit branch of isCodiceFiscalePF.
		if ( cf == null || cf.trim().equalsIgnoreCase("") || !(cf.trim().length() == 11) )
		{
			return false;
		}
		else
		{
			if ( cf.trim().length() == 11 ) // 11 cifre AND means that is the social code AND NOT the fiscal code of a single
											// person
			{
				U1CkPartitaIva check;
				check = new U1CkPartitaIva(cf);
				if ( !check.controllaPartitaIva() )
					return false;
				String checkChar = check.trattPartitaIva();
				if ( !(checkChar.equalsIgnoreCase("2") || checkChar.equalsIgnoreCase("5")) )
					return false;
			}
			return true;
		}
	}

	/*****************************************************************************************
	 * isCF(); Ritornano True se codice fiscale di person fisica or person giuridica Utile per discrminare tra il piva o
	 * il cod fis
	 * @return true se il codice fiscale è corretto, false altrimenti
	 *******************************************************************************************/
	public static boolean isCF(String cf)
	{
		return isCodiceFiscalePF(cf) || isPIVA_O_CodiceFiscalePG(cf);
	}

	public static boolean isCfEstero(String cf)
	{

		return isCodiceFiscalePF(cf) || isPIVA_O_CodiceFiscalePG(cf)
				|| cf.equals("XXXXXXXXXXXXXXXX") || cf.equals("99999999999");
	}

	public static boolean isCfEsteroQLeas(String cf)
	{
		return isCodiceFiscalePF(cf) || isPIVA_O_CodiceFiscalePG(cf)
				|| cf.equals("9999999999999999");
	}
}
