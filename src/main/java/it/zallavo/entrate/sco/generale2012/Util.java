package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.sco.generale2013.PIVA;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.io.IOException;
import java.text.CollationKey;
import java.text.Collator;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

/**
*
* Titolo:         Classe Util
* Descrizione:     Classe per l'elaborazione delle utilita'
*
*/

public class Util {

  /**
   * Codice fiscale del fornitore della fornitura in controllo, impostato dal modello (SCE 2013).
   */
  public static String CF_FORNITORE = "";

  /**
   * Wraps riga so that no piece is longer than dove, breaking at the last space or newline at or
   * before dove and recursing on the rest.
   */
  public static String accapo(int dove, String riga) {

    String out = "";
    // A line already within the width comes back unchanged, which also ends the recursion.
    if (dove >= riga.length()) {
      out=riga;
    } else {
      int taglio = riga.lastIndexOf(' ', dove);
      int lfPresente =  riga.lastIndexOf('\n', dove);

      // A space at index 0 would give an empty first piece, so it counts as no space at all.
      if (taglio == 0) {
        taglio = -1;
      }
      // With no space to break on, the line is cut hard at exactly dove characters.
      if (taglio == -1) {
        taglio = dove;
      }

      // An existing newline takes priority over the last space, so a break the caller already
      // placed is kept.
      if (lfPresente>=0) {
        taglio =  lfPresente;
      }

      // The rest is wrapped again only while it could still exceed the width; otherwise it is
      // appended after trimming.
      if ((riga.length() - taglio) >= dove) {
        out = new StringBuffer(riga.substring(0, taglio))
              .append("\n")
              .append(accapo(dove, riga.substring(taglio, riga.length()).trim())
              ).toString();

      } else {
        out = new StringBuffer(riga.substring(0, taglio))
              .append("\n")
              .append(riga.substring(taglio, riga.length()).trim()).toString();
      }
    }

    return out;

  }


  /**
   * Inserts a dot every three digits of the integer part, leaving the comma part as it is. For
   * example "1234567,89" becomes "1.234.567,89".
   */
  public static String aggiungiMigliaia(String num) {
        //# aggiunge i punti per separare i gruppi di migliaia
        if (numerico(num)) {
            String out = new String();
            int pos = num.indexOf(",");
            // Groups are taken right to left, starting at the comma or at the end of the string.
            for (int i = (pos>0)? pos : num.length(); i>0; i -= 3) {
                // Stops when three or fewer characters are left, or when only a leading minus
                // would be left. This way "-123456" becomes "-123.456" and not "-.123.456".
                if (i - 3 <= 0 || i - 3 == 1 && num.charAt(0) == '-') {
                    return new StringBuffer(num.substring(0, i)).append(out)
                           .append((pos > 0)? num.substring(pos, num.length()) : "").toString();
                }
                out = new StringBuffer(".").append(num.substring(i - 3, i)).append(out).toString();
            }
        }
        // Reached only when the input is not numeric. The caller then gets "0", not the input.
        System.out.println("Errore nella conversione delle migliaia del numero:"+num);
        return "0";
    }


  /**
  * Aggiornamento del RC ottenuto dall'ultimo controllo
  * bisogna ottenere il max tra il valore ricevuto e quello caricato nel parser
  *
  * @param  rc             codice di ritorno attuale
  * @param  rc_new         codice di ritorno attuale del campo
  * @return                codice di ritorno aggiornato
  */
  public static int aggRc(int rc, int rc_new) {
    if (rc_new > rc) {
      return rc_new;
    } else {
      return rc;
    }
  }


  /**
  * Arrotondamento al numero di decimali indicato
  *
  * @param  valore   valore da modificare
  * @param  decimali numero di decimali
  * @return          valore arrotondato
  */
  public static double arrotondaDecimali(double valore, int decimali) {
    // The factor is 10^decimali. For example, 2 decimals gives 100, so 3.14159 becomes
    // round(314.159)/100 = 3.14.
    double fattore = Math.pow(10.0,new Integer(decimali).doubleValue());
    return ((double) Math.round(valore * fattore)) / fattore;
  }

  /**
  * Arrotondamento al numero di decimali indicato
  *
  * @param  valore   valore da modificare
  * @param  decimali numero di decimali
  * @return          stringa modificata
  */
  public static String arrotondaDecimali(String valore, int decimali) {
    String out="";
    double dx=Util.valoreDouble(valore);
    double fattore = Math.pow(10.0,new Integer(decimali).doubleValue());
    dx=Math.round(dx*fattore)/fattore;
    int ix=new Double(dx).intValue();
    // A whole result within int range is written as an integer, so 5.0 becomes "5" and not "5,0".
    if (ix==dx) {
      out=new StringBuilder().append(ix).toString();
    } else {
     out = new StringBuilder().append(dx).toString().replace('.',',');
    }

    // Double.toString switches to exponent notation from 10^7 up. Here the mantissa digits are
    // shifted back.
    int i = out.indexOf("E");

    if (i > 0) {

       // format keeps the sign and fills missing integer digits with zeros. For example
       // "1,23456785E7" becomes "12345678,5".
       out=format(dx);
    }

    return out;
  }

  /**
  * Arrotondamento al numero di decimali indicato, completando i decimali con 0
  *
  * @param  valore   valore da modificare
  * @param  decimali numero di decimali
  * @return          stringa modificata
  */
  public static String arrotondaDecimaliCOBOL(String valore, int decimali) {
    String out="";
    double dx=Util.valoreDouble(valore);
    double fattore = Math.pow(10.0,new Integer(decimali).doubleValue());
    dx=Math.round(dx*fattore)/fattore;
    out = new StringBuilder().append(dx).toString().replace('.',',');
    // The exponent form is rewritten before the padding, so the padding is measured on the plain
    // digits.
    int i = out.indexOf("E");
    if (i > 0) {
       int f = Integer.parseInt(out.substring(i + 1));
       out=        (new StringBuilder(String.valueOf(out.charAt(0)))).append(
                    out.substring(2, f + 2)).append(',').append(
                    out.substring(f + 2, i)).toString();
    }
    int posPunto= out.lastIndexOf(',');
    // The target length is the integer part, the comma and decimali digits. For example "3.5" with
    // 2 decimals gives "3,5" padded to "3,50".
    out=formStr(out.length()+decimali-(out.length()-posPunto)+1,out,'0','R');
    return out;
  }

  /**
  * Cambia l'estensione ad un file
  *
  * @param  nomeFile          nome del file
  * @param  nuovaEstensione   nuova estensione da attribuire al file
  * @return                   lo stesso nome file con la nuova estensione
  */
  public static String cambiaEstensione(String nomeFile, String nuovaEstensione) {

    // Only the text after the last dot of the file name is replaced. A name without a dot simply gets
    // the extension appended.
    int p = nomeFile.lastIndexOf('.');
    if (p <= Math.max(nomeFile.lastIndexOf('/'), nomeFile.lastIndexOf('\\'))) {
        return new StringBuffer(nomeFile).append(".").append(nuovaEstensione).toString();
    } else {
        return new StringBuffer(nomeFile.substring(0, p)).append(".").append(nuovaEstensione)
              .toString();
    }
  }

  /**
  * Compara due stringhe
  *
  * @param  s1   stringa 1
  * @param  s2   stringa 2
  * @return      indice del primo carattere diverso, la lunghezza minore se le lunghezze
  *              sono diverse, -1 se le stringhe sono uguali
  */
  public static int compare(String s1, String s2) {

    int l1 = s1.length();
    int l2 = s2.length();

    if (l1 != l2) {
      return (l1 > l2) ? l2 : l1;
    } else {
      for (int i = 0; i < l1; i++) {
        if (s1.charAt(i) != s2.charAt(i)) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
  * Conta quanti campi sono valorizzati
  *
  * @param  rp           Oggetto RecordParser
  * @param  primo        indice del primo campo da controllare compreso
  * @param  ultimo        indice dell'ultimo campo da controllare compreso
  * @return      numero di campi non posizionati a 0
  */
  public static int contaCampiPresenti(RecordParser rp, int primo, int ultimo) {

    int conta = 0;

    while (primo <= ultimo) {
      if (!Util.isNonValorizzato(rp.prendiValore(primo))) {
        conta++;
      }
      primo++;
    }
    return conta;
  }

  /**
  * Conta quanti campi sono valorizzati
  *
  * @param  rp           Oggetto RecordParser
  * @param  codCampi        codici dei campi da controllare
  * @return              numero di campi non posizionati a 0
  */
  public static int contaCampiPresenti(RecordParser rp, int[] codCampi) {

    int conta = 0;

    for (int i=0; i<codCampi.length; i++) {
      if (!Util.isNonValorizzato(rp.prendiValore(codCampi[i]))) {
        conta++;
      }

    }
    return conta;
  }

  /**
  * Calcola le occorrenze di un carattere avanti ad una determinata posizione di una stringa
  *
  * @param  s           la stringa dove contare il numero di occorrenze
  * @param  c           il carattere da cercare nella stringa
  * @param  pos         la posizione dopo la quale parte il conteggio
  * @return      		le occorrenze
  */
  public static int contaCaratteri(String s, char c, int pos) {

    int contatore=0;
    for (int i=pos+1;i< s.trim().length();i++) {
        if (s.charAt(i)==c) {
            contatore++;
        }
   }
   return contatore;
  }


  /**
  * Conta i record per ogni tipologia
  *
  * @param  memoRec           vettore dei byte per ogni singola riga
  * @param  ctrRecZ           vettore di 26 elementi dove contare i record
  * @return      		      il vettore in oggetto caricato
  */
  public static int[] contaRec(Vector<byte[]> memoRec, int[] ctrRecZ) {
    for (byte[] record : memoRec) {
      // An empty record would fail here, so every record needs at least one byte.
      int i = record[0] - 65;
      if ((i >= 0) && (i <= 25)) {
        ctrRecZ[i]++;
      }
    }
    return ctrRecZ;
  }

  /**
  * Controlla che la differenza fra due date sia di un periodo d'imposta
  *
  * @param  data1      Stringa in formato ggmmaa
  * @param  data2      Stringa in formato ggmmaa
  * @return      true=data2 meno un gg, mm, aa é un periodo d'imposta rispetto data1
  */
  public static boolean controllaPeriodoImposta(String data1, String data2) {
    // ritorna true se data2 meno una gg, mm, aa e' un periodo d'imposta rispetto alla data1
    int giorno = 0;
    int mese = 0;
    int anno = 0;
    int giornomese = 0;
    // Both dates are read as ddmmyy, with two-digit years.
    giorno = Integer.parseInt(data2.substring(0, 2));
    mese = Integer.parseInt(data2.substring(2, 4));
    anno = Integer.parseInt(data2.substring(4, 6));
    switch (mese) {
      case 1:
      case 3:
      case 5:
      case 7:
      case 8:
      case 10:
      case 12:
        giornomese = 31;
        break;
      case 2:
        // The year here has two digits, so the leap rule is only "divisible by 4".
        giornomese = ((anno % 4 == 0) && (anno != 1900)) ? 29 : 28;
        break;
      case 4:
      case 6:
      case 9:
      case 11:
        giornomese = 30;
        break;
    }
    if (giorno == giornomese) {
      giorno = 1;
      if (mese == 12) {
        mese = 1;
        anno++;
      } else {
        mese++;
      }
    } else {
      giorno++;
    }
    // The year is lowered after the month and year roll-over, so a period ending 31 December lands
    // on 1 January of the same year.
    anno--;
    data2 = new StringBuilder(String.valueOf(Util.formNum(2, giorno))).append(Util.formNum(2, mese)).append(
              Util.formNum(2, anno)).toString();
    // When data1 is 29 February, both 28 February and 1 March of the computed year are accepted,
    // since the shifted date can land on either.
    if ((new StringBuilder(String.valueOf(data1.substring(0, 2)))).append(data1.substring(2, 4)).toString().equals(
        "2902")) {
      return data2.equals((new StringBuilder("2802")).append(Util.formNum(2, anno)).toString()) || data2.equals((new StringBuilder(
          "0103")).append(Util.formNum(2, anno)).toString());
    } else {
      return (data1.equals(data2));
    }
  }

  /**
  * Controlla che la stringa rispetti la maschera indicata
  *
  * @param  f          maschera dei caratteri (C=non numerico, N=numerico)
  * @param  s          stringa da controllare
  * @return      true ok
  */
  public static boolean controllaStruttura(String f, String s) {
    if (f.length() != s.length()) {
      return false;
    } else {
      for (int i = 0; i < f.length(); i++) {
        if ((f.charAt(i) == 'C') && (Character.isDigit(s.charAt(i)))) {
          return false;
        }
        if ((f.charAt(i) == 'N') && (!Character.isDigit(s.charAt(i)))) {
          return false;
        }
      }
    }
    return true;
  }

  /**
  * Controlla il Codice Fiscale
  *
  * @param  s      codice Fiscale da controllare
  * @return      true ok
  */
  public static boolean controlloCF(String s) {

    String cf=s.trim();

    if (cf.length()==16) { //e' un cf
      char x=cf.charAt(11);
      boolean xFlag=false;
      if ((x >= 'A' && x <= 'M') ||  x == 'Z') {
        xFlag=true;
      }
      CF c=new CF(cf);
      if (c.getCfCodiceRitorno()==0 &&controllaStruttura("CCCCCCNN",cf.substring(0,8)) && xFlag) {
        return true;
      }
    }

    if (cf.length()==11) {   //e' una partita iva
      PIVA p=new PIVA(cf,'F');
      if (p.getPIVACodiceRitorno()==0) {
        return true;
      }
    }

    return false;
  }

  /**
  * Controlla se e' corretta il codice Nazionale
  *
  * @param  s      codice Nazionale da controllare con controllo sulla PIVA
  * @return      true ok
  */
  public static boolean controlloCN(String s) {
    String cf = s.trim();
    if (cf.length() == 11) {
      PIVA p = new PIVA(cf,'F');
      if (p.getPIVACodiceRitorno() == 0) {
        return true;
      }
    }
    return false;
  }

   /**
  * Controlla se la data e' valida
  *
  * @param  s      stringa contenente la data
  * @return      true ok
  */
  public static boolean controlloData(String s) {
    DataTalvalix d = new DataTalvalix(s);

    return d.getOk();
  }

  /**
  * Controlla se la data e' valida, controllo l'intervallo degli anni
  *
  * @param  s      stringa contenente la data
  * @return      true ok
  */
  public static boolean controlloData(String s, int min, int max) {
    DataTalvalix d = new DataTalvalix(s, min, max);

    return d.getOk();

  }

  /**
  * Controlla la validita' del formato mese/anno
  *
  * @param  data   contiene il dato del mese e anno in formato stringa
  * @return      restituisce un boolean con il risultato del controllo se true positivo se false errore
  */
  public static boolean controlloMeseAnno(String data) {
    return controlloMeseAnno(data, 1900, 2100);
  }

  /**
   * "0", or a month and year that are both zero, means the field was left empty and is accepted.
   * Otherwise the format is mmyyyy with the month 1..12 and the year within [minAnno, maxAnno].
   */
  public static boolean controlloMeseAnno(String data, int minAnno, int maxAnno) {
    int mese;
    int anno;
    data = data.trim();
    if (data.equals("0")) {
      return true;
    }

    if (data.length() != 6) {
      return false;
    }

    // parseInt throws on non-digits in the six characters. The caller gets an exception, not
    // false.
    mese = Integer.parseInt(data.substring(0, 2));
    anno = Integer.parseInt(data.substring(2, 6));

    if (mese + anno == 0) {
      //utente non inserito un mese
      return true;
    } else if (mese <= 0 || mese >= 13 || anno < minAnno || anno > maxAnno) {
      return false;
    }

    return true;
  }

  /**
  * Controlla se e' corretta il codice fiscale Impresa
  *
  * @param  s      codice fisc Imp da controllare con controllo sulla PIVA
  * @return      true ok
  */
  public static boolean controlloPI(String s) {
    String cf = s.trim();
    if (cf.length() == 11) {
      PIVA p = new PIVA(cf,'I');
      if (p.getPIVACodiceRitorno() == 0) {
        return true;
      }
    }

    return false;
  }

  /**
  * Controlla identificativo ricevuto dal protocollo telematico.
  * <br>Protocollo e progressivo possono essere assenti oppure posizionati a 0.
  *
  * @param  protocollo   numero di protocollo telematico PTEL
  * @param  progr_dich   progressivo della dichiarazione
  * @param  annoDich     anno della dichiarazione
  * @return      true ok
  */
  public static boolean controlloProtocolloTelematico(String protocollo, String progr_dich, String annoDich) {
      boolean protOK=true;
      String data_invio = "";
      String ora_invio = "";
      String min_invio = "";
	  String sec_invio = "";
      String num_invio = "";
      boolean protAss = false;
      // On system 0, a full protocol and progressive may not contain an all-zero member.
      if (  ( protocollo.trim().length() == 17)  &&  (progr_dich.trim().length() == 6) ) {
    	  if ( BaseTelem.currentSystem == 0 && (protocollo.equals("00000000000000000") || progr_dich.equals("000000")) )
    		  return false;
      }
      if ( protocollo.trim().length() == 17) {
       if ( protocollo.equals("00000000000000000")) protAss = true;
       else {
      	 //prendo la data dal protocollo
    	 data_invio = protocollo.substring(4,6) + protocollo.substring(2,4) + "20" + protocollo.substring(0,2);
    	 ora_invio = protocollo.substring(6,8);
    	 min_invio = protocollo.substring(8,10);
    	 sec_invio = protocollo.substring(10,12);
         num_invio = protocollo.substring(12,17);
         if (!isNumericoAssoluto(data_invio) || data_invio.equals("00000000") ||
        	 data_invio.equals("0000"+annoDich) || !controlloData(data_invio) ) protOK = false;
         else {
           // Hours up to 47 are accepted, not 23.
           if (!isNumericoAssoluto(ora_invio) || Util.valoreDouble(ora_invio) > 47) protOK = false;
           else {
             if (!isNumericoAssoluto(min_invio) || Util.valoreDouble(min_invio) > 59) protOK = false;
             else {
               if (!isNumericoAssoluto(sec_invio) || Util.valoreDouble(sec_invio) > 59) protOK = false;
               else {
                 // The sequence number must be nonzero.
                 if (!isNumericoAssoluto(num_invio) || Util.valoreDouble(num_invio) == 0 ) protOK = false;
               }
             }
           }
         }

       }
      }
      else if (protocollo.trim().length() == 0) protAss = true; //protocollo assente
      else protOK = false;

      if (progr_dich.trim().length() == 6) {
        // A progressive of all zeros is allowed only when the protocol is absent.
        if (!isNumericoAssoluto(progr_dich) || ( progr_dich.equals("000000") && !protAss)) protOK = false;
      }
      else if (progr_dich.trim().length() == 0) {
        if (!protAss) protOK = false;
      }
      else protOK = false;
      return protOK;
    }


	/**
	* Converte le lettere accentate in A' E' I' ....
	*
	* @param  s  stringa da convertire
	* @return      stringa convertita
	*/
	public static String convertiAccentate(String s) {
	  s = replaceString(s,"\u00c0","A\'");
	  s = replaceString(s,"\u00c8","E\'");
	  s = replaceString(s,"\u00cc","I\'");
	  s = replaceString(s,"\u00d2","O\'");
	  s = replaceString(s,"\u00d9","U\'");
	  s = replaceString(s,"\u00c9","E\'");

	  return s;

	}



  /**
  * Restituisce quanti giorni esistono tra due date
  *
  * @param  dataI  data di inizio periodo
  * @param  dataF  data di fine periodo
  * @return       numero di giorni compresi nel periodo
  */

  public static int countDays(String dataI, String dataF) {
    DataTalvalix dataTalvalix1=new DataTalvalix(dataI);
    DataTalvalix dataTalvalix2=new DataTalvalix(dataF);

    // The difference of the two day numbers counts neither end. The +1 below makes the count
    // inclusive, so equal dates give 1.
    long giornatePeriodo=dataTalvalix2.getGiulianoAnno()-dataTalvalix1.getGiulianoAnno();
    int numGiorni = new Long(giornatePeriodo).intValue();
    numGiorni++;  //attenzione perche' se inizio == fine, dataTalvalix2.getGiulianoAnno()-dataTalvalix1.getGiulianoAnno() vale zero
    			  //e quindi devo aggiungere +1 per avere 1 giorno (da-a)
    return numGiorni;
  }



  /**
  * Restituisce una data senza le /
  *
  * @param  date  data da convertire nel formato g/m/aaaa
  * @return       tre campi senza la /
  */
  public static String dateWithoutSlash(String date) {
    // The input must contain at least two slashes, otherwise substring throws.
    int firstSlash=date.indexOf("/");
    int lastSlash=date.lastIndexOf("/");

    String firstToken=date.substring(0, firstSlash);
    String secondToken=date.substring((firstSlash+1),lastSlash);
    String thirdToken=date.substring((lastSlash+1));

    return new StringBuffer(Util.formNum(2,firstToken)).append(Util.formNum(2,secondToken)).append(thirdToken).toString();
  }

  /**
  * Conversione di una data dal formato xml al formato della telematica
  * per esempio da 2006-09-16 a 16092006
  *
  * @param  date  data in formato xml
  * @return       data in formato telematica, vuota se la lunghezza non e' 10
  */
  public static String dateXML2Telem(String date) {
    // Any length other than 10 gives an empty string, without checking the separators.
    if (date.length() != 10) {
      return "";
    }
    return (new StringBuilder(String.valueOf(date.substring(8)))).append(date.substring(5, 7)).append(date.substring(0,4)). //anno
        toString();
  }

   /**
  * Controlla se nella stringa sono contenuti caratteri con valore < 32d
  *
  * @param  s stringa da analizzare
  * @return   true se e' presente almeno un carattere con valore < 32d
  */
  public static boolean detectLowValueChars(String s) {
    for( int i=0; i < s.length(); i++ ) {
      if( s.charAt( i ) < 32 ) {
        return true;
      }
    }
    return false;
  }


   /**
  * Controlla l'esistenza di almeno un campo del record
  *
  * @param  rp           Oggetto RecordParser
  * @param  primo        indice del primo campo
  * @param  ultimo       indice dell'ultimo campo
  * @return      		true = esiste almeno un campo presente
  */
  public static boolean esisteAlmenoUnCampo(RecordParser rp, int primo, int ultimo) {

    while (primo <= ultimo) {
      if (!Util.isNonValorizzato(rp.prendiValore(primo))) {
        return true;
      }
      primo++;
    }
    return false;
  }

  /**
  * Controlla l'esistenza di almeno un campo del record
  *
  * @param  rp           Oggetto RecordParser
  * @param  codCampi        codici dei campi
  * @return      		true = esiste almeno un campo presente
  */
  public static boolean esisteAlmenoUnCampo(RecordParser rp, int[] codCampi) {

	 for (int i=0;i<codCampi.length;i++){
      if (!Util.isNonValorizzato(rp.prendiValore(codCampi[i]))) {
        return true;
      }
    }
    return false;
  }

  /**
  * Controllo presenza codice attivita'
  *
  * @param  codatt  codice attivita'
  * @return         true se presente
  */
  public static boolean esisteCodAtt(String codatt) {
    // The activity code table is loaded lazily on first use. On load failure a message is printed
    // and the lookup below still runs.
    if (BaseTelem.getInstance().getDescCodAtt() == null) {
      try {
        BaseTelem.getInstance().riempiDescCodAtt();
      } catch (IOException e){
		System.out.println("Errore nel caricamento dei Codici Attività");
	    };
    }

    // A code is present when its description is non-empty.
    return (BaseTelem.getInstance().getDescCodAtt(codatt).length() != 0);
  }
   /**
  * Controllo presenza codice ente
  *
  * @param  cod     codice ente
  * @return         true se presente
  */
  public static boolean esisteCodEnteT3(String cod) {
	UtilizzaRisorsa ur = new UtilizzaRisorsa("codiceEnteT3");
    return ur.esisteCodice(cod);

  }

  public static boolean esisteCodiceConcessione(String cod) {
  	UtilizzaRisorsa ur = new UtilizzaRisorsa("codiceConcessione");
      return ur.esisteCodice(cod);

  }

  public static boolean esisteCodiceEstero(String cod) {
   	UtilizzaRisorsa ur = new UtilizzaRisorsa("codiceEstero");
      return ur.esisteCodice(cod);

   }

  public static boolean esisteCodiceOperazioneEstero(String cod) {
	UtilizzaRisorsa ur = new UtilizzaRisorsa("codiceOperazioneEstero");
    return ur.esisteCodice(cod);

  }

  public static boolean esisteCodicePaeseEstero(String paese) {
	UtilizzaRisorsa ur = new UtilizzaRisorsa("codicePaeseEstero");
    return ur.esisteCodice(paese);
  }

  /**
  * Controllo presenza codice ufficio
  *
  * @param  coduff  codice ufficio
  * @return         true se presente
  */

  public static boolean esisteCodUff(String coduff) {
    if (BaseTelem.getInstance().getDescCodUff() == null) {
      try {
        BaseTelem.getInstance().riempiDescCodUff();
      } catch (IOException e){
		System.out.println("Errore nel caricamento dei Codici Ufficio");
	    };
    }

    return (BaseTelem.getInstance().getDescCodUff(coduff).length() != 0);
  }
  /**
  * Controllo presenza comune
  *
  * @param  comune  comune da cercare
  * @return         true se presente
  */
  public static boolean esisteComune(String comune) {
		return ComuniProvincia.esisteComune(comune);
	}
  /**
   * Controlla l'esistenza di tutti i campi presenti nel record
   *
   * @param  rp           Oggetto RecordParser
   * @param  primo        indice del primo campo
   * @param  ultimo       indice dell'ultimo campo
   * @param  esistenza    indica se il campo deve essere presente oppure no
   * @return              true = esistono tutti i campi
   */

 public static boolean esistenzaTuttiCampi(RecordParser rp, int primo, int ultimo, boolean esistenza) {

   while( primo <= ultimo ) {
     if( esistenza && isNonValorizzato( rp.prendiValore( primo ) ) ) {
	    return false;
     } else if( !esistenza && !isNonValorizzato( rp.prendiValore( primo ) ) ) {
	    return false;
     }
     primo ++;
   }
   return true;
 }

 /**
  * Controlla l'esistenza di tutti i campi presenti nel record
  *
  * @param  rp           Oggetto RecordParser
  * @param  codCampi     codici dei campi
  * @param  esistenza    indica se il campo deve essere presente oppure no
  * @return              true = esistono tutti i campi
  */

public static boolean esistenzaTuttiCampi(RecordParser rp, int[] codCampi, boolean esistenza) {

  for (int i = 0; i<codCampi.length; i++) {
    if (esistenza && isNonValorizzato(rp.prendiValore(codCampi[i]))) {
	   return false;
    } else if (!esistenza && !isNonValorizzato(rp.prendiValore(codCampi[i]))) {
	   return false;
    }
  }
  return true;
}

  /**
  * Controllo presenza codice attivita'
  *
  * @param  codatt  codice attivita'
  * @return         true se presente
  */
 public static boolean esisteOldCodAtt(String codatt) {

     UtilizzaRisorsa ur = new UtilizzaRisorsa("oldCodAtt");
     return ur.esisteCodice(codatt);


 }

 	/**
 	 * EE, PS and FO are accepted before the resource lookup, so they pass even when they are not
 	 * in the table.
 	 */
 	public static boolean esisteProvinciaNascita(String prov) {
		// un controllo per la provincia EE
		if (prov.trim().equals("EE")) {
		  return true;
		}

		if (prov.trim().equals("PS")) {
		  return true;
		}

		if (prov.trim().equals("FO")) {
		  return true;
		}

		UtilizzaRisorsa ur = new UtilizzaRisorsa("province_range_12");
		return ur.esisteCodice(prov);

	}

  public static boolean esisteProvinciaResidenza(String prov) {
    UtilizzaRisorsa ur = new UtilizzaRisorsa("province_range_12");
    // A province whose description contains "-1" counts as not valid for residence.
    return (ur.esisteCodice(prov) && (ur.getDescrizione(prov).indexOf("-1") < 0));
  }

  public static boolean esisteProvinciaResidenzaEstera(String prov) {
    	// un controllo per la provincia EE
    	if (prov.trim().equals("EE")) {
    	  return true;
    	}

        UtilizzaRisorsa ur = new UtilizzaRisorsa("province_range_12");
        return (ur.esisteCodice(prov) && (ur.getDescrizione(prov).indexOf("-1") < 0));
  }

  	public static boolean esisteQualificaINPDAP(String codice)  {
		UtilizzaRisorsa ur = new UtilizzaRisorsa("qualificaINPDAP");
		return ur.esisteCodice(codice);
	}

  /**
   * Questo metodo converte un numero nell'opportuna stringa compatibile con la telematica.
   * Viene posizionato il decimale, se necessario.
   * L'esponenziale viene eliminato dalla stringa e replicato con degli 0
   * @param  valore    numero da convertire
   * @return           stringa
   */
  public static String format(double valore) {

    String out = "";
    String s = "";
    String meno = "";
    int fattore = 0;
    int i = 0;

    try {
      s = String.valueOf(valore);

      // "x.0" means the value is whole. It is below 10^7 here because no exponent appears, so the
      // int cast keeps it exact.
      if (s.substring(s.length()-2,s.length()).equals(".0")) {
        //e' un intero, non serve la parte decimale
        int vi=(int)valore;
        out=String.valueOf(vi);
      }
      else {

      if (s.charAt(0) == '-') {
        s = s.substring(1);
        meno = "-";
      }

      i = s.indexOf("E");

      // The mantissa digits are shifted right by the exponent. For example "1.2345678E7" becomes
      // "12345678", and "1.23456785E7" becomes "12345678,5".
      if (i > 0) {
        fattore = Integer.parseInt(s.substring(i + 1));

        //la mantissa viene spostata di "fattore" cifre
        out = new StringBuilder(
              String.valueOf(meno)).append(s.charAt(0)).append(s.substring(2, fattore + 2)).
              append( (fattore + 2==i) ? "" :
                     new StringBuilder(String.valueOf(',')).append(s.
              substring(fattore + 2, i)).toString()).toString();

      } else {

          //il valore non e' in notazione esponenziale
          out=String.valueOf(valore).replace('.',',');
      }
      }

    }
    catch (Exception e) {
    // Reached when the exponent is larger than the mantissa digits. The missing places are filled
    // with zeros. For example 1.5E10 gives "15" plus nine zeros, that is 15000000000.
    out=meno + s.charAt(0) + s.substring(2, i) + Util.formNum(2 + fattore - i, 0);

    }

    return out;
  }

  /**
  * Sostituisce la virgola con il punto; se il valore non e' un numero valido
  * antepone una E
  *
  * @param  st    campo numerico in stringa
  * @return          Stringa con il campo corretto.
  */
  public static String formattaN(String st) {
    String st1 = st.trim().replace(',', '.');
    try {
      new Float(st1);
      //se st1 fosse 2..022 java produrra' eccezione
    } catch (NumberFormatException e) {
      st1 = "E" + st1;
      return st1;
    }
    return st1;
  }

  /**
  * Aggiunge 0 a sinistra del numero
  * @param   l: numero dei caratteri totali da riempire
  * @param   i: integer da convertire
  * @return  la lunghezza del campo con il numero incolonnato a destra con 0 a sinistra (se necessario es: 000123)
  */
  public static String formNum(int l, int i) {
    return formNum(l, String.valueOf(i));
  }

  /**
  * Aggiunge 0 a sinistra del numero
  * @param   l: numero dei caratteri totali da riempire
  * @param   i: long da convertire
  * @return  la lunghezza del campo con il numero incolonnato a destra con 0 a sinistra (se necessario)
  */
  public static String formNum(int l, long i) {
    return formNum(l, String.valueOf(i));
  }

  /**
  * Aggiunge 0 a sinistra del numero
  * @param   l: numero dei caratteri totali da riempire
  * @param   si: numero da inserire a destra
  * @return  la lunghezza del campo con il numero incolonnato a destra con 0 a sinistra (se necessario)
  */
  public static String formNum(int l, String si) {
    int li = si.length();
    if (li == l) {
      return si;
    }

    else if (li < l) {
      char[] vchar = new char[l];
      for (int c = 0; c < l; c++) {
        vchar[c] = (c < (l - li)) ? '0' : si.charAt(c - (l - li));
      }
      return new String(vchar);
    }

    else {
      return si.substring(0, l);
    }
  }

  /**
  * Adatta la stringa alla lunghezza rimpiendo di spazi a sx o dx.
  * @param    l       lunghezza definitiva della stringa
  * @param    valore  stringa da adattare
  * @param    riemp   orientamento destra R e sinistra (L)
  * @return   stringa sistemata
  */
  public static String formStr(int l, String valore, char riemp) {

    String rc = "";
    if (valore==null) valore="";
    int li = valore.length();
    int lstr = l - li;

    if (lstr == 0) {
      rc = valore;
    }

    else if (lstr > 0) {
      char[] vchar = new char[lstr];

      for (int i = 0; i < lstr; i++) {
        vchar[i] = ' ';
      }

      String bb = new String(vchar);
      if (riemp=='R') {
        rc = valore + bb;
      }
      if (riemp=='L') {
        rc = bb + valore;
      }
      return rc;
    }

    else {
      if (riemp=='R') {
        rc = valore.substring(0, l);
      }
      if (riemp=='L') {
        // On 'L' the rightmost l characters are kept.
        rc = valore.substring(li - l, li);
      }
    }

    return rc;
  }

  /**
  * Adatta la stringa alla lunghezza rimpiendo a sx o dx
  * con uno carattere
  * @param    l               lunghezza definitiva della stringa
  * @param    valore          stringa da adattare
  * @param    charDiRiemp     carattere di riempimento
  * @param    allineaRiemp    orientamento destra R e sinistra (L)
  * @return   stringa sistemata
  */
  public static String formStr(int l, String valore, char charDiRiemp, char allineaRiemp) {

    String rc = "";
    if (valore==null) valore="";
    int li = valore.length();
    int lstr = l - li;

    if (lstr == 0) {
      rc = valore;
    }

    else if (lstr > 0) {
      char[] vchar = new char[lstr];

      for (int i = 0; i < lstr; i++) {
        vchar[i] = charDiRiemp;
      }

      String bb = new String(vchar);
      if (allineaRiemp=='R') {
        rc = valore + bb;
      }
      if (allineaRiemp=='L') {
        rc = bb + valore;
      }
      return rc;
    }

    else {
      if (allineaRiemp=='R') {
        rc = valore.substring(0, l);
      }
      if (allineaRiemp=='L') {
        rc = valore.substring(li - l, li);
      }
    }

    return rc;
  }


  /**
  * Genera i valori di un intervallo
  *
  * @param  s  descrizione dell'intervallo
  * @return             array con tutti i valori contenuti nell'intervallo
  */
  public static int[] generaValoriDaRange(String s) {

    Vector<Object> v = new Vector<Object>();
    StringTokenizer st = new StringTokenizer(s, ",");

    while (st.hasMoreTokens()) {
      String item = st.nextToken();
      int p = item.indexOf("-");

      // The dash must come after the first character, so a leading minus makes the item a single
      // negative value.
      if (p > 0) {
        int da = Integer.parseInt(item.substring(0, p));
        int a = Integer.parseInt(item.substring(p + 1, item.length()));

        for (int j = da; j <= a; j++) {
          v.add(Integer.valueOf(j));
        }
      }

      else {
        v.add(Integer.valueOf(Integer.parseInt(item)));
      }
    }

    int[] out = new int[v.size()];

    for (int i = 0; i < v.size(); i++) {
      out[i] = ((Integer)v.elementAt(i)).intValue();
    }
    return out;
  }

  /**
  * Ottieni la data  corrente
  *
  * @return                la data  corrente
  */
  public static String getDataCorrente() {//ottiene la data corrente

    Date dateNow = new Date();
    DateFormat dfGiorno = new SimpleDateFormat("dd");
    DateFormat dfMese = new SimpleDateFormat("MM");
    DateFormat dfAnno = new SimpleDateFormat("yyyy");
    String data = (new StringBuilder(String.valueOf(dfGiorno.format(dateNow)))).append(dfMese.format(dateNow)).append(dfAnno.
                  format(dateNow)).toString();
    return data;
  }

   /**
  * Controlla se la stringa ha contenuto tutto alfabetico
  *
  * @param  s  stringa da controllare
  * @return    true se tutta alfabetica
  */
  public static boolean isAlfabetico(String s) {
    if (s.length()==0) return false;
    char[] sArray=s.toUpperCase().toCharArray();
    for (int i=0;i<sArray.length;i++) {
        if (sArray[i]<'A'|| sArray[i]>'Z') return false;
    }
    return true;
  }

  /**
  * Controlla se una data è compresa tra altre due
  *
  * @param  data1  data di riferimento
  * @param  data2  data di inizio periodo
  * @param  data3  data di fine periodo
  * @return        true se data2<=data1<=data3
  */
  public static boolean isData1compresatraData2eData3(String data1,String data2,String data3) {
  	  int dataInizio = 0;
  	  int dataFine= 0;
  	  int dataCorrente = 0;

  	  if (data1.length() == 8)
  	  dataCorrente = Integer.parseInt(
  			  (new StringBuilder(String.valueOf(data1.substring(4,8))))
  		      .append(data1.substring(2,4))
  		      .append(data1.substring(0,2)).toString());

  	  if (data2.length() == 8)
  	  dataInizio = Integer.parseInt(
  			  (new StringBuilder(String.valueOf(data2.substring(4,8))))
  		      .append(data2.substring(2,4))
      			.append(data2.substring(0, 2)).toString());

  	  if (data3.length() == 8)
  	  dataFine = Integer.parseInt(
  			  (new StringBuilder(String.valueOf(data3.substring(4,8))))
  		      .append(data3.substring(2,4))
  		.append(data3.substring(0,2)).toString());


  	  if (dataCorrente >= dataInizio && dataCorrente <= dataFine)
  	  return true;
  	  else
  		  return false;
   }

  /**
  * Controlla se una data è minore/uguale di un altra
  *
  * @param  data1  data di riferimento
  * @param  data2  data di confronto
  * @return      true se data1<=data2
  */
  public static boolean isData1minoreUgualeData2(String data1,String data2) {
	  int dataInizio = 0;
	  int dataFine= 0;

	  if (data1.length() == 8)
	  dataInizio = Integer.parseInt(
			  (new StringBuilder(String.valueOf(data1.substring(4,8))))
		      .append(data1.substring(2,4))
			.append(data1.substring(0, 2)).toString());

	  if (data2.length() == 8)
	  dataFine = Integer.parseInt(
			  (new StringBuilder(String.valueOf(data2.substring(4,8))))
		      .append(data2.substring(2,4))
		.append(data2.substring(0,2)).toString());

	  if (dataInizio <= dataFine)
	  return true;
	  else
	  return false;
	}

  /**
  * Controlla se la differenza di due numeri è >1
  *
  * @param  a  numero da sottrarre
  * @param  b  numero da utilizzare per la sottrazione
  * @return  true se la differenza tra i due numeri è superiore a 1
  */
  public static boolean isDiffMaggioreDi1(long a, long b) {
    return ( Math.abs(a - b) > 1);
  }

   /**
  * Controlla se il numero/valore è contenuto negli intervalli
  *
  * @param  i  valore da controllare
  * @param  s  descrizione del range
  * @return    true se i è nel range
  */
  public static boolean isInside(double i, String s) {

    StringTokenizer st = new StringTokenizer(s, ",");

    while (st.hasMoreTokens()) {
      String item = st.nextToken();
      int p = item.indexOf("-");
      if (p > 0) {
        double da = Double.valueOf(item.substring(0, p)).doubleValue();
        double a = Double.valueOf(item.substring(p + 1, item.length())).doubleValue();

        if (da <= i && i <= a) {
          return true;
        }
      }

      else {
        if ( Double.valueOf(item).doubleValue() == i ) {
          return true;
        }
      }
    }
    return false;
  }

  /**
  * Controlla se il numero/valore è contenuto negli intervalli
  *
  * @param  i  valore da controllare
  * @param  s  descrizione del range
  * @return    true se i è nel range
  */
  public static boolean isInside(int i, String s) {

    StringTokenizer st = new StringTokenizer(s, ",");

    while (st.hasMoreTokens()) {
      String item = st.nextToken();
      int p = item.indexOf("-");
      if (p > 0) {
        int da = Integer.parseInt(item.substring(0, p));
        int a = Integer.parseInt(item.substring(p + 1, item.length()));

        if (da <= i && i <= a) {
          return true;
        }
      }

      else {
        if (Integer.parseInt(item) == i) {
          return true;
        }
      }
    }
    return false;
  }

  /**
  * Controlla se il numero/valore è contenuto negli intervalli
  *
  * @param  i  valore da controllare
  * @param  s  descrizione del range
  * @return    true se i è nel range
  */
  public static boolean isInside(long i, String s) {

    StringTokenizer st = new StringTokenizer(s, ",");

    while (st.hasMoreTokens()) {
      String item = st.nextToken();
      int p = item.indexOf("-");
      if (p > 0) {
        long da = Long.parseLong(item.substring(0, p));
        long a = Long.parseLong(item.substring(p + 1, item.length()));

        if (da <= i && i <= a) {
          return true;
        }
      }

      else {
        if (Long.parseLong(item) == i) {
          return true;
        }
      }
    }
    return false;
  }

  /**
  * Controlla se il valore è contenuto nell'elenco
  *
  * @param  i  valore da controllare
  * @param  s  elenco dei valori separati da virgola
  * @return    true se i è nell'elenco
  */
  public static boolean isInside(String i, String s) {
    StringTokenizer st = new StringTokenizer(s, ",");

    while (st.hasMoreTokens()) {
      String elem = st.nextToken();

      if (elem.equals(i)) {
        return true;
      }
    }

    return false;
  }


  /**
  * Controlla se il fornitore e' il Tesoro o Talvalix
  *
  * @param  cf  codice fiscale del fornitore
  * @return     true se presente nella tabella fornitoriTesoroTalvalix
  */
  public static boolean isTesoroOrTalvalix(String cf) {
    // The table lists the suppliers' tax codes of the Treasury and Talvalix (code=description)
    UtilizzaRisorsa ur = new UtilizzaRisorsa("fornitoriTesoroTalvalix");
    return ur.esisteCodice(cf.trim());
  }

  /**
  * Controlla se la stringa ha valori tutti a 0
  * ci possono essere degli spazi
  *
  * @param  valore  stringa da controllare
  * @return         true = valore = 0
  */
  public static boolean isNonValorizzato(String valore) {
    //l'utente ha inserito degli 0 al posto dei blank, oppure non ha valorizzato
    String s = valore.trim();
    if (s.equals("")) {
      return true;
    }
    int len = s.length();
    for (int i = 0; i < len; i++) {
      if (s.charAt(i) != '0') {
        return false;
      }
    }
    return true;
  }


  /**
  * Controlla se la stringa ha contenuto tutto numerico
  *
  * @param  s  stringa da controllare
  * @return    true se tutta numerica
  */
  public static boolean isNumericoAssoluto(String s) {
    if (s.length()==0) return false;

			try {
				Long.parseLong(s);
			} catch (NumberFormatException e) {
				return false;
			}
   char[] sArray=s.toCharArray();

   for (int i=0;i<sArray.length;i++) {
     if (sArray[i]<'0'|| sArray[i]>'9') {
    	 return false;
     }
    }
    return true;
  }


  /**
  * Controlla se la stringa ha contenuto tutta maiuscola.
  *
  * @param  s  stringa da controllare
  * @return    true se tutta maiuscola
  */
  public static boolean isUpperCase(String s) {
    // ß has no single-character upper case, so it is replaced first, to keep it from making the
    // string look lower case.
    s=s.replace('\u00df', 'S');
    if (s.toUpperCase().equals(s)) {
      return true;
    } else {
      return false;
    }
  }

   /**
    *
    * Convalida che la sequenza di caratteri sia conforme al formato di codifica UTF8
    *
    * @param sequence
    * @return true se conforme a UTF8, false altrimenti
    */
   public static boolean isUTF8(byte[] sequence) {

      int i = 0;
      while (i < sequence.length) {
         byte b = sequence[i];

         // Se b è compreso tra 10xxxxxx
         if (((b >> 6) & 0x3) == 0x2) {// valore 2 => binario 10
            return false;
         }

         byte test = b;
         int numberBytesInChar = 0;
         while ((test & 0x80) > 0) {
            test <<= 1;
            numberBytesInChar++;
         }

         if (numberBytesInChar > 1) {
            for (int j = 1; j < numberBytesInChar; j++) {
               if (i + j >= sequence.length) {
                  return false;
               }
               // Ogni carattere successivo al primo dovrà avere quindi pattern 10xxxxxx
               if (((sequence[i + j] >> 6) & 0x3) != 0x2) {// valore 2 => binario 10
                  return false;
               }
            }
            // The continuation bytes already checked are skipped here, and the i++ below moves
            // past the lead byte.
            i = i + (numberBytesInChar - 1);
         }

         i++;
      }

      return true;
   }

    /**
    * Controlla se la versione 1 e' maggiore o uguale della versione 2
    *
    * @param  ver1  Versione da controllare(?. ?. ) resto uguale
    * @param  ver2  Versione da controllare(?. ?. ) resto uguale
    * @return      boolean true = la versione1 e' maggiore o uguale della versione2
    */
   public static boolean isVer1MagUgualeVer2(String ver1,String ver2) {
   		StringTokenizer v1 = new StringTokenizer(ver1,".");
   		StringTokenizer v2 = new StringTokenizer(ver2,".");
   		String verString1 = "";
   		String verString2 = "";

   		// The shorter version is padded with "0" parts. Each part is made three digits wide so
   		// that a string compare orders the numbers, for example 1.10 against 1.9.
   		int cicli = ((v1.countTokens() > v2.countTokens()) ? v1.countTokens() : v2.countTokens());

   		for (int i = 0; i < cicli ; i++) {
   			verString1 += Util.formNum(3,(v1.hasMoreTokens()) ? v1.nextToken() : "0");
   			verString2 += Util.formNum(3,(v2.hasMoreTokens()) ? v2.nextToken() : "0");
   		}

   		System.out.println(verString1.compareTo(verString2));

   		if (verString1.compareTo(verString2) >= 0) {
   			return true;
   		}
   		return false;
   	}


  public static long lire2euro(double in) {
    return lire2euro(in, true);
  }



  public static long lire2euro(double in, boolean isMigliaia) {
    return (long)(lire2euro(in, 0, isMigliaia));
  }


  /**
   * Divides by the fixed lira-to-euro rate 1936.27. With isMigliaia the input is in thousands of
   * lire. For example 1000 thousand lire gives 516.46 at 2 decimals.
   */
  public static double lire2euro(double in, int decimali, boolean isMigliaia) {

    if (isMigliaia) {
      in=in*1000.0;
    }

    double ris = in / 1936.27;

    double divisore = Math.pow(10,decimali);
    return  Math.round(ris * divisore)/divisore;
  }

  /**
   * Converts Unix milliseconds to a Julian day and then to d/m/yyyy, without zero padding.
   */
  public static String mills2Date(long theTime) {

  	//Constants for converting between Unix and Julian time
  	long julianDayOffset = 2440588L;
  	int millisPerDay = 24*60*60*1000;

  	//The date of the Gregorian Calendar cutover: Oct 15, 1582
  	long gregorianCutover = -12219292800000L;


    //Convert from Unix millis back to Julian
    long julian =0;
    if (theTime >= 0) {
      julian= theTime/(long)millisPerDay + julianDayOffset;
    } else {
      // Negative times are floored, not truncated, so an instant before 1970 stays on its own day.
      julian= (theTime - (long)millisPerDay + 1) / (long)millisPerDay + julianDayOffset;
    }

    //if we're past the start of the Gregorian calendar
    long ja;

    // The Gregorian correction applies only from 15 October 1582 on. Earlier dates use the Julian
    // calendar.
    if (theTime >= (gregorianCutover)) {

      long jalpha=(long)(((double)julian - 1867216.0 - 0.25)/36524.25);
    	ja = julian + 1 + jalpha - (long)(0.25*(double)jalpha);
    } else
    	ja=julian;

  	long jb=ja + 1524;
  	long jc=(long)Math.floor(6680.0+((double)jb-2439870.0-122.1)/365.25);
  	long jd=(long)Math.floor(365*jc +0.25*(double)jc);
  	long je=(long)(((double)(jb-jd))/30.6001);

  	int date= (int)(jb-jd-(long)(30.6001*(double)je));
  	int month= (int)je -1;

    if (month > 12) {
      month  = month -12;
    }
    int year= (int)(jc-4715);

    if (month > 2) {
      --year;
  	}

    // Years at or before zero are mapped to 1-year.
    if (year <= 0) {
      year= 1-year;
   }
   return new StringBuilder(String.valueOf(date)).append("/").append(month).append("/").append(year).toString();
  }

  /**
  * Controlla se la stringa è numerica
  * ci possono essere virgole e segno meno
  *
  * @param  valore  stringa da controllare
  * @return         true = valore è un numero
  */
  public static boolean numerico(String valore) {
    int lprima = trimL(valore).length();
    valore = valore.replace('-',' ');
    int ldopo=trimL(valore).length();

    // Replacing '-' by a blank may shorten the left-trimmed text by at most one character, which
    // limits the string to one minus that is also leading.
    if (!((lprima==ldopo)|| (lprima-1==ldopo))) return false;

      String v=trimL(valore);
      if (v.equals("")) {
        return false;
      }
      if (((v.length()) == 1) && (v.charAt(0) == ',')) {
        return false;
      }
      if (v.charAt(0)==',' || v.charAt(v.length()-1)==','){   //non vanno bene i numeri che iniziano o finiscono per virgola
        return false;
      }
      if (v.indexOf(",")!= v.lastIndexOf(",")) return false;
      char[] vchar = new char[v.length()];
      v.getChars(0, v.length(), vchar, 0);
      boolean out = true;
      for (int i = 0; (out && (i < v.length())); i = i + 1) {
        if ( ((vchar[i] >= '0') && (vchar[i] <= '9')) || (vchar[i] == ',') ) {
          out = true;
        }
        else {
          out = false;
        }
      }
      return out;


  }

   /**
  * Controlla se la stringa è numerica
  * Controllato il metodo con la conversione da stringa a double
  * ci possono essere virgole e segno meno e quindi spazi
  *
  * @param valore stringa da controllare
  * @return true = valore è un numero e con spazi
  */
  public static boolean numericoTrim(String valore) throws NumberFormatException{
      try{
          valore=valore.trim();
          // Parsing goes through Double after the comma becomes a dot. Inner blanks and '=' are
          // rejected by the checks below.
          Double d= Double.valueOf(trimL(valore).replace(',','.'));
          if (d.doubleValue()==0){
              if(trimL(valore).indexOf(" ")==-1 &&
			  trimL(valore).indexOf("=")==-1)
                  return true;
              else
                  return false;
          }else{
           	  if(trimL(valore).indexOf(" ")==-1 &&
			  trimL(valore).indexOf("=")==-1)
                  return true;
              else
                  return false;
          }

    }catch(Exception e){
            return false;
    }

  }



  /**
   * Bubble sort in place, ascending when az is true. The array passed in is also the one returned.
   */
  public static String[] ordinaArray(String[] array, boolean az) {

    boolean cicla = true;
    while(cicla)
    {
      cicla = false;
      for(int i=0;i<array.length-1;i++)
      {
        if(az?array[i].compareTo(array[i+1])>0:array[i].compareTo(array[i+1]) < 0)
        {
          String appo = array[i];
          array[i] = array[i+1];
          array[i+1] = appo;
          cicla = true;
        }
      }
    }
    return array;
  }




  /**
   * Implementation for local specific sort.
   */
  private static void quickSort( CollationKey[] a, int lo0, int hi0 )
  {
      int lo = lo0;
      int hi = hi0;
      if ( hi0 > lo0 )
      {
          /* Arbitrarily establishing partition element as the midpoint of
           * the array.
           */
          CollationKey mid = a[ ( lo0 + hi0 ) / 2 ];
          // loop through the array until indices cross
          while ( lo <= hi )
          {
              /* find the first element that is greater than or equal to
               * the partition element starting from the left Index.
               */
              while ( ( lo < hi0 ) && ( a[lo].compareTo(mid) < 0 ) )
                  ++lo;
              /* find an element that is smaller than or equal to
                * the partition element starting from the right Index.
                */
              while ( ( hi > lo0 ) && ( a[hi].compareTo(mid) > 0 ) )
                  --hi;
              // if the indexes have not crossed, swap
              if ( lo <= hi )
              {
                  swap( a, lo, hi );
                  ++lo;
                  --hi;
              }
          }
          // If the right index has not reached the left side of array
          // must now sort the left partition.
          if ( lo0 < hi )
              quickSort( a, lo0, hi );
          // If the left index has not reached the right side of array
          // must now sort the right partition.
          if ( lo < hi0 )
              quickSort( a, lo, hi0 );
      }
  }


 /**
  * Modifica la stringa passata come parametro, sostituendo la prima stringa
  * passata come parametro con la seconda stringa passata come parametro,
  * restituisce la nuova stringa
  * @param  in: stringa di partenza
  * @param  da: stringa da sostituire
  * @param  a : stringa destinazione
  * @return stringa con il valore sostituito
  */
  public static String replaceString(String in, String da, String a) {

    int position = in.indexOf(da);
    String out = "";
    if (position >= 0)
    {
       out =  new StringBuffer(in.substring(0, position))
                    .append(a)
                    .append(replaceString(in.substring(position + da.length(), in.length()), da, a))
                    .toString();
    } else {
      out = in;
    }
    return out;
  }



  /**
  * Ricerca il codice dell'ufficio a partire dalla descrizione
  *
  * @param  descrizione   descrizione dell'ufficio
  * @return     	      codice dell'ufficio
  */

  public static String restituisciCodUff(String descrizione) {
    if (BaseTelem.getInstance().getDescCodUff() == null) {
      try {
        BaseTelem.getInstance().riempiDescCodUff();
      } catch (IOException e) {
	  System.out.println("Errore nel caricamento dei Codici Ufficio");
	  };
    }

    return BaseTelem.getInstance().getCodUff(descrizione);
  }

  /**
  * Ritorna la descrizione a partire dal codice
  *
  * @param  codice  codice dell'attività
  * @return         descrizione dell'attività
  */
  public static String restituisciDescrizioneCodAtt(String codice) {
    if (BaseTelem.getInstance().getDescCodAtt() == null) {
      try {
        BaseTelem.getInstance().riempiDescCodAtt();
      } catch (IOException e) {
	  System.out.println("Errore nel caricamento dei Codici Attività");
	  };
    }

    return BaseTelem.getInstance().getDescCodAtt(codice);
  }

  /**
  * Restituisce la descrizione a partire dal codice dell'ufficio
  *
  * @param  codice  codice dell'ufficio
  * @return         descrizione dell'ufficio
  */
  public static String restituisciDescrizioneCodUff(String codice) {
    if (BaseTelem.getInstance().getDescCodUff() == null) {
      try {
        BaseTelem.getInstance().riempiDescCodUff();
      } catch (IOException e) {
	  System.out.println("Errore nel caricamento dei Codici Attività");
	  };
    }

    return BaseTelem.getInstance().getDescCodUff(codice);
  }

  /**
   * pos is 1-based and the modello argument is not used.
   */
  public static int restituisciTipo(int pos, String modello) {
    int out = 0;

    	out = BaseTelem.getInstance().getRecordBcontrolli().getFormatoAt(pos-1);
    return out;
  }

  public static int restituisciTipo(String codiceCampo, String modello) {
    int out = 0;

    	out = BaseTelem.getInstance().getControlli(modello).getFormato(codiceCampo);
    return out;
  }

  public static int restituisciTipoRecB(int dataIndex) {
  	    int out = 0;

	    	out = BaseTelem.getInstance().getRecordBcontrolli().getFormatoAt(dataIndex-1);
	    	return out;
  }

  /**
  * Restituisce un numero relativo alla tabella indicata
  *
  * @param  valore del quale vuole conoscere la collocazione all'interno della tabella
  * @param  tabella float[] su cui effetuare la ricerca
  * @param  risultato float[] dei valori da restituire
  * @return Restituisce il valore di risultato corrispondente al primo limite non inferiore a valore,
  *         altrimenti l'ultimo
  */

  public static float restituisciValoreIntervallo(float valore, float[] tabella, float[] risultato) {


    for(int i = 0; i < tabella.length;i++ ) {
      if(valore <= tabella[i])
         return risultato[i];
    }

    return risultato[risultato.length-1];

  }




  /**
   * Sorts in place by the collation rules of the default locale, not by plain character codes.
   */
  public static void sort(String[] dirList) {

    if (dirList == null || dirList.length <= 0) {
      return;
    }

    Collator collator = Collator.getInstance();
    CollationKey[] keys = new CollationKey[dirList.length];

    for(int i=0; i<dirList.length; i++) {
      keys[i] = collator.getCollationKey(dirList[i]);
    }

    quickSort(keys,0,dirList.length-1);

    for(int i=0; i<dirList.length; i++) {
      dirList[i]=keys[i].getSourceString();
    }
  }

  /**
   * Sostituisce in una charArray una stringa
   * a partire dalla posizione desiderata
   *
   * @param  in char* in da cambiare
   * @param  r stringa da inserire
   * @param  offset offset iniziale
   */

  public static void substituteString(char[] in, String r, int offset) {

    char[] a = r.toCharArray();

    // Throws if r would go past the end of in, so no character is written unless all of r fits.
    if(offset + r.length()>in.length) {
      throw new StringIndexOutOfBoundsException(offset + r.length());
    }

    for (int i = offset; i < offset + a.length; i++) {
      in[i] = r.charAt(i - offset);
    }
  }




  /**
   * Implementation for local specific sort.
   */


  private static void swap(CollationKey[] a, int i, int j) {
    CollationKey T;
    T = a[i];
    a[i] = a[j];
    a[j] = T;
  }


  /**
  * Elimina i caratteri di controllo e gli spazi in testa all'oggetto
  * indicato
  *
  * @param  s oggetto da trimmare
  * @return      l'oggetto trimmato a sinistra
  */

  public static String trimL(String s) {

    int len = s.length();
    int st = 0;
    char[] val = s.toCharArray();

    while ((st < len) && (val[st] <= ' ')) {
      st = st + 1;
    }

    return ((st > 0) | (len < s.length())) ?
        s.substring(st, len) : s;

  }

  /**
  * Elimina i caratteri spazio in coda alla stringa indicata
  *
  * @param  s  Stringa da trimmare
  * @return      la stringa trimmata a destra
  */
  public static String trimR(String s) {
    int len = s.length();
    int st = 0;
    char[] val = s.toCharArray();

    while ((st < len) && (val[len - 1] <= ' ')) {
      len--;
    }

    return ((st > 0) | (len < s.length())) ?
        s.substring(st, len) : s;
  }

  /**
  * Restituisce il valore double  contenuto nella stringa
  * indicata
  *
  * @param  valore  oggetto da trasformare in numero
  * @return      restituisce il numero che rappresenta la stringa
  */
  public static double valoreDouble(String valore) {

    double numD = 0.0;
    try {
      String str = new String();
      str= trimL(valore).replace(',', '.');
      numD = (Double.valueOf(str)).doubleValue();
    }
    catch (Exception e) {
    }
    return numD;
  }

  /**
  * Restituisce il valore float contenuto nella stringa
  * indicata
  *
  * @param  valore  oggetto da trasformare in numero
  * @return      restituisce il numero che rappresenta la stringa
  */
  public static float valoreFloat(String valore) {

      float numf = 0;

    try {
      String str = new String();
      str= trimL(valore).replace(',', '.');
      numf =Float.valueOf(str);
    }
    catch (Exception e) {
        System.out.println("Errore nel metodo valoreDouble Stringa:"+valore);
    }

    return numf;


  }

  /**
  * Restituisce il valore integer contenuto nella stringa
  * indicata
  *
  * @param  valore  oggetto da trasformare in numero
  * @return      restituisce il numero che rappresenta la stringa
  */
  public static int valoreInt(String valore) {

    int numI = 0;
    try {
      numI = Integer.valueOf(trimL(valore)).intValue();
    } catch (Exception e) {
        System.out.println("Errore nel metodo valoreInt Stringa:"+valore);
    }
    return numI;
  }

  /**
  * Restituisce il valore long contenuto nella stringa
  * indicata
  *
  * @param  valore  oggetto da trasformare in numero
  * @return      restituisce il numero che rappresenta la stringa
  */
  public static long valoreLong(String valore) {

    long numL = 0;
    try {
      numL = Long.valueOf(trimL(valore)).longValue();
    } catch (Exception e) {
         System.out.println("Errore nel metodo valoreLong Stringa:"+valore);
    }

    return numL;
  }

  /**
  * Ottiene la versione senza il punto ma con 2 byte per numerazione
  *
  * @param  version  contiene la versione in formato Stringa 1.2.3 ->010203
  * @return          Restituisce un String con gli opportuni separatori utilizzati
  */

	public static String versionWithoutPoint(String version) {

  	StringTokenizer st = new StringTokenizer(version,".");

  	String token = "";

  	while(st.hasMoreTokens()) {
  	  String appTok = Util.formNum(2,st.nextToken());
  	  token = token + appTok;
  	}

  	if (token.length() < 5) {
  	   token = token + Util.formNum(6-token.length(),"");

  	}

  	return token;

  }



  /**
   * Splits on every c and keeps empty pieces. A trimmed string of two characters or fewer gives
   * null. With no c at all, the single element is left null.
   */
  public static String[] dividiStringaPer(String s, char c) {
    if (s.trim().length()<=2) {
	    return null;
    }

    int count=0;
    ArrayList<Integer> pos=new ArrayList<Integer>();
    for (int i=0; i< s.length(); i++) {
	    if (s.charAt(i)==c) {
	        count++;
	        pos.add(i);
	    }
    }

    String[] out= new String[count+1];
    int oldPos=0;
    for (int i=0; i< pos.size(); i++) {
	   out[i]=s.substring(oldPos, pos.get(i));
	   oldPos=pos.get(i)+1;
	   if (pos.size()==i+1) {
	       out[i+1]=s.substring(pos.get(i)+1);
	   }
    }
    return out;
   }


  /**
   * Restiuisce la data di pasqua
   * @param year anno
   * @return data nel formato ggmmaaaa, vuota se l'anno e' fuori dall'intervallo 1573-2499
   */
  public static final String giornoPasqua(int year) {
		if (year < 1573 || year > 2499 ) return "";

		int a = year %19;
		int b = year %4;
		int c = year %7;
		int m=0;
		int n=0;

		if (year>=1583 && year <=1699) {
			m=22;
			n=2;
		}



		if (year>=1700 && year <=1799) {
			m=23;
			n=3;
		}

		if (year>=1800 && year <=1899) {
			m=23;
			n=4;
		}


		if (year>=1900 && year <=2099) {
			m=24;
			n=5;
		}


		if (year>=2100 && year <=2199) {
			m=24;
			n=6;
		}

		if (year>=2200 && year <=2299) {
			m=25;
			n=0;
		}


		if (year>=2300 && year <=2399) {
			m=26;
			n=1;
		}

		if (year>=2400 && year <=2499) {
			m=25;
			n=1;
		}

		int d= (19*a+m) % 30;
		int e= (2*b+4*c+6*d+n) %7;

		int day=0;
		int month=0;

		if (d+e<10) {
			day= d+e+22;
			month=3;
		} else {
			day=d+e-9;
			// These are the two exceptions to Gauss's method: 26 April becomes 19 April, and 25
			// April becomes 18 April under the stated conditions.
			if (26==day) day = 19;
			if (25==day && 28 == d && e==6 && a>10)
			   day=18;

			month=4;

		}

		return new StringBuilder(String.valueOf(Util.formNum(2,day))).append(Util.formNum(2,month)).append(Util.formNum(4,year)).toString();



	}

  /**
   * Indica se la data è festiva
   * @param dataDaOtto data nel formato ddmmaaaa
   * @return true se è domenica o festa nazionale
   */

  public static boolean isFestivo(String dataDaOtto) {
		String[] feste = {
			"0101", //Capodanno
			"0601", //Epifania
			"2504", //Festa della Liberazione
			"0105", //Festa del lavoro
			"0206", //festa della Repubblica
			"1508", //Ferragosto
			"0111", // 1 Novembre
			"0812", //Immacolata Concezione
			"2512", //Natale
			"2612" // Santo Stefano
		};

		int anno = Integer.parseInt(dataDaOtto.substring(4,8));
		int mese = Integer.parseInt(dataDaOtto.substring(2,4));
		int giorno = Integer.parseInt(dataDaOtto.substring(0,2));

		GregorianCalendar gc = new GregorianCalendar(anno,mese-1,giorno);

		boolean isDomenica = gc.get(GregorianCalendar.DAY_OF_WEEK)==GregorianCalendar.SUNDAY;
		String pasqua = Util.giornoPasqua(anno);

		if (isDomenica) {
			return true;
		}

		for (int i = 0; i < feste.length; i++) {
			if (dataDaOtto.equals(new StringBuilder(String.valueOf(feste[i]))
	        .append(anno).toString()))
       return true;
		}

		//Lunedi' dell'Angelo, giorno successivo a Pasqua
		DataTalvalix ds = new DataTalvalix(pasqua);
		if (dataDaOtto.equals(ds.getDateFromGiulianoAnno(ds.getGiulianoAnno()+1)))
			return true;

		return false;
	}



	/** true se la prima data (GGMMAAAA) e' anteriore alla seconda; una data non di 8 cifre vale 0. */
	public static boolean isData1MinoreData2(String data1, String data2) {
		int dataInizio = 0;
		int dataFine = 0;
		if (data1.length() == 8) {
			dataInizio = Integer.parseInt(data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
		}
		if (data2.length() == 8) {
			dataFine = Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
		}
		return dataInizio < dataFine;
	}
}
