/*
 * Builds a 16-character code in the Italian codice fiscale layout from surname, name, birth date,
 * sex and a place code, and checks 11- or 16-character tax codes through the external check
 * classes. The instance build methods read fields filled by the setters, so each field a method
 * reads must be set before it is called. The static helpers make a fresh instance, turn a DDMMYYYY
 * date into dd/MM/yyyy and set the place code H501. The validators chain together: isCF and the
 * foreign-code checks combine isCodiceFiscalePF and isPIVA_O_CodiceFiscalePG, which split
 * 11-character codes by the value trattPartitaIva returns.
 */
package it.zallavo.entrate.dic.common.v5;

import it.zallavo.talvalix.anagrafico.ctrlCFPiva.U1CheckDigit;
import it.zallavo.talvalix.anagrafico.ctrlCFPiva.U1CkPartitaIva;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CodiceFiscaleLegacy {
  /**
   * Month letters indexed by Calendar.MONTH, which starts at 0, so January gives A and December
   * gives T.
   */
  final String mesi;
  final String vocali;
  final String consonanti;
  final String alfabeto;
  private String nome;
  private String cognome;
  private String comune;
  private String dataNascita;
  private char sesso;

  public CodiceFiscaleLegacy() {
    mesi = "ABCDEHLMPRST";
    vocali = "AEIOU";
    consonanti = "BCDFGHJKLMNPQRSTVWXYZ";
    alfabeto = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
  }

  /**
   * Takes consonants in order until three are found, then fills from the vowels in order, then
   * pads with X. For example, ROSSI gives RSS and OE gives OEX. Characters in neither set, such as
   * spaces or lower case, are skipped, so the input must already be upper case.
   */
  private String calcolaCognome(String cogn) {
    int i = 0;
    String stringa = "";
    while (stringa.length() < 3 && i + 1 <= cogn.length()) {
      if (consonanti.indexOf(cogn.charAt(i)) > -1) {
        stringa += cogn.charAt(i);
      }
      i++;
    }
    i = 0;
    while (stringa.length() < 3 && i + 1 <= cogn.length()) {
      if (vocali.indexOf(cogn.charAt(i)) > -1) {
        stringa += cogn.charAt(i);
      }
      i++;
    }
    if(stringa.length() < 3) {
      for(i=stringa.length();i<3;i++) {
        stringa+="X";
      }
    }
    return stringa;
  }

  /**
   * Collects up to four consonants; with four it keeps the first, third and fourth, so GIANFRANCO
   * (G,N,F,R) gives GFR. With three or fewer it works like calcolaCognome: MARIO gives MRA and
   * LUCA gives LCU.
   */
  private String calcolaNome(String nom) {
    int i = 0;
    String stringa = "";
    String cons = "";
    while (cons.length() < 4 && i + 1 <= nom.length()) {
      if (consonanti.indexOf(nom.charAt(i)) > -1) {
        cons += nom.charAt(i);
      }
      i++;
    }
    if (cons.length() > 3) {
      stringa += cons.substring(0, 1) + cons.substring(2, 4);
      return stringa;
    }
    stringa = cons;
    i = 0;
    while (stringa.length() < 3 && i + 1 <= nom.length()) {
      if (vocali.indexOf(nom.charAt(i)) > -1) {
        stringa += nom.charAt(i);
      }
      i++;
    }
    if(stringa.length() < 3) {
      for(i=stringa.length();i<3;i++) {
        stringa+="X";
      }
    }
    return stringa;
  }

  /**
   * Replaces each character found in ACCENTATE with the letter at the same index in NOACCENTO, one
   * for one, so the string keeps its length and the loop index stays valid.
   */
  String noAccentate(String s) {
    java.lang.String ACCENTATE = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
    java.lang.String NOACCENTO = "AEEIOUAEEIOU";
    int i, p;
    for (i = 0; i < s.length(); i++) {
      if((p = ACCENTATE.indexOf(s.charAt(i))) > -1) {
        s=s.substring(0,i)+NOACCENTO.charAt(p)+s.substring(i+1);
      }
    }
    return s;
  }


  /**
   * Reads nome, cognome, dataNascita, sesso and comune, so all five must be set first. The result
   * is 3 surname letters, 3 name letters, 2 year digits, a month letter, 2 day digits, the place
   * code and a fixed A.
   */
  public String getCodiceFiscale() {
    String nome = this.nome.toUpperCase();
    String cognome = this.cognome.toUpperCase();
    int anno = 0;
    int mese = 0;
    int giorno = 0;
    Date data = null;
    SimpleDateFormat formatodata = new SimpleDateFormat("dd/MM/yyyy");
    try {
      data = formatodata.parse(dataNascita);
    }
    catch (ParseException e) {
    }
    GregorianCalendar cal = new GregorianCalendar();
    cal.setTime(data);
    String annoStr = Integer.toString(cal.get(Calendar.YEAR));
    annoStr = annoStr.length()<2 ? "0"+annoStr:annoStr.substring(annoStr.length()-2,annoStr.length());
    anno = Integer.parseInt(annoStr);
    mese = cal.get(Calendar.MONTH);
    giorno = cal.get(Calendar.DATE);
    String codice = calcolaCognome(noAccentate(cognome.trim())) + calcolaNome(noAccentate(nome.trim()));
    // Only an upper-case F counts as female: a day of 3 becomes 43; any other letter leaves the
    // day as it is.
    if(sesso=='F') {
      giorno += 40;
    }
    // Example: a male born 05/03/1985 gets month index 2, giving "85C05".
    codice += (anno < 10 ? "0" : "") + Integer.toString(anno) + mesi.charAt(mese) + (giorno < 10 ? "0" : "") + Integer.toString(giorno); 
    codice += comune;
    codice += "A";
    return codice;
  }
  
  /**
   * calcolo codice fiscale parziale fino al mese di nascita
   * 
   */
  public String getCalcoloCodiceFiscaleDatiIncompleti() {
    // Follows the same steps as getCodiceFiscale but stops after the month letter, giving 9
    // characters; sesso and comune are not read.
    String nome = this.nome.toUpperCase();
    String cognome = this.cognome.toUpperCase();
    int anno = 0;
    int mese = 0;
    Date data = null;
    SimpleDateFormat formatodata = new SimpleDateFormat("dd/MM/yyyy");
    try {
      data = formatodata.parse(dataNascita);
    }
    catch (ParseException e) {
    }
    GregorianCalendar cal = new GregorianCalendar();
    cal.setTime(data);
    String annoStr = Integer.toString(cal.get(Calendar.YEAR));
    annoStr = annoStr.length()<2 ? "0"+annoStr:annoStr.substring(annoStr.length()-2,annoStr.length());
    anno = Integer.parseInt(annoStr);
    mese = cal.get(Calendar.MONTH);
    String codice = calcolaCognome(noAccentate(cognome.trim())) + calcolaNome(noAccentate(nome.trim()));
    codice += (anno < 10 ? "0" : "") + Integer.toString(anno) + mesi.charAt(mese); 
    return codice;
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
    // Keeps only the first character, upper-cased; an empty string throws
    // StringIndexOutOfBoundsException.
    sesso = s.toUpperCase().charAt(0);
  }

  public void setComune(String s) {
    comune = s.toUpperCase();
  }
    

  /**
   * 
   * @param cognome String
   * @param nome String
   * @param sesso String (M o F)
   * @param dataNascita String (DDMMYYYY)
   * @return String cf
   */
  public static String getCodiceFiscale(String cognome, String nome,String sesso,String dataNascita) {
    CodiceFiscaleLegacy cf=new CodiceFiscaleLegacy();
    cf.setNome(nome);
    cf.setCognome(cognome);
    cf.setSesso(sesso);
    // Inserts slashes, so 05031985 becomes 05/03/1985; input shorter than 8 characters throws
    // StringIndexOutOfBoundsException.
    dataNascita=dataNascita.substring(0,2)+"/"+dataNascita.substring(2,4)+"/"+dataNascita.substring(4,8);
    cf.setDataNascita(dataNascita);
    // The place code is fixed, so characters 12 to 15 are the same in every code built here.
    cf.setComune("H501");
    return cf.getCodiceFiscale();
  }
  
  public static String getCodiceFiscaleParziale(String cognome, String nome,String dataNascita) {
    CodiceFiscaleLegacy cf=new CodiceFiscaleLegacy();
    cf.setNome(nome);
    cf.setCognome(cognome);
    dataNascita=dataNascita.substring(0,2)+"/"+dataNascita.substring(2,4)+"/"+dataNascita.substring(4,8);
    cf.setDataNascita(dataNascita);
    cf.setComune("H501");
    return cf.getCalcoloCodiceFiscaleDatiIncompleti();
  }
  
  /**
   * Accepts only a trimmed length of 11, and then only when controllaPartitaIva passes and
   * trattPartitaIva returns 2.
   */
  public static boolean isPartitaIVA(String piva) {
    if(piva==null || piva.trim().equalsIgnoreCase("")|| piva.trim().length()!=11)
      return false;
    U1CkPartitaIva check=new U1CkPartitaIva(piva);
    if(check.controllaPartitaIva()==false)
      return false;
    if(check.trattPartitaIva().equalsIgnoreCase("2")==false)
      return false;
    return true;
  }
  
  /**
   * Sends 16-character codes to U1CheckDigit. An 11-character code must pass controllaPartitaIva
   * and is rejected when trattPartitaIva returns 2 or 5, the two values that
   * isPIVA_O_CodiceFiscalePG accepts, so the two methods divide 11-character codes between them.
   */
  public static boolean isCodiceFiscalePF(String cf) {
    if(cf==null || cf.trim().equalsIgnoreCase("") ||
        (cf.trim().length()!=11 && cf.trim().length()!=16))
      return false;
    if(cf.trim().length()==16) {
      U1CheckDigit check=new U1CheckDigit(cf);
      if(check.controllaCorrettezza()==false)
        return false;
    }else if(cf.trim().length()==11) {
    	U1CkPartitaIva check=new U1CkPartitaIva(cf);
      if(check.controllaPartitaIva()==false)
        return false;
      String checkChar = check.trattPartitaIva();
      if (checkChar.equalsIgnoreCase("2") || checkChar.equalsIgnoreCase("5"))
        return false ;  
    }
    return true;
  }

   /**
   * per cf esteri accetta anche i valori "XXXXXXXXXXXXXXXX" e "99999999999"
   */
   public static boolean isCfEstero(String cf) {
     // With a null cf, both checks return false and cf.equals then throws NullPointerException.
     return isCodiceFiscalePF(cf) || isPIVA_O_CodiceFiscalePG(cf) || cf.equals("XXXXXXXXXXXXXXXX")|| cf.equals("99999999999");
   }

   /**
   * per cf esteri accetta anche il valore "9999999999999999"
   */
   public static boolean isCfEsteroQLeas(String cf) {
     return (isCodiceFiscalePF(cf) || isPIVA_O_CodiceFiscalePG(cf) || cf.equals("9999999999999999"));
   }
   
   /**
    * P. IVA o codice fiscale pg
    */
   public static boolean isPIVA_O_CodiceFiscalePG(String cf) {
     // Only values with a trimmed length of 11 get past this test; they are accepted when the
     // check passes and trattPartitaIva returns 2 or 5.
     if(cf==null || cf.trim().equalsIgnoreCase("") || cf.trim().length()!=11) 
       return false; 
     if(cf.trim().length()==11) {
     	U1CkPartitaIva check=new U1CkPartitaIva(cf);
       if(check.controllaPartitaIva()==false)
         return false;
       String checkChar = check.trattPartitaIva();
       if (checkChar.equalsIgnoreCase("2") || checkChar.equalsIgnoreCase("5"))
         return true ;
       else
         return false ;  
     }
     return true;
   }
   
   /**
    * codice fiscale (persona fisica o giuridica, oppure P.IVA)
    */
   public static boolean isCF(String cf) {
     return (isCodiceFiscalePF(cf) || isPIVA_O_CodiceFiscalePG(cf));
   }

}
