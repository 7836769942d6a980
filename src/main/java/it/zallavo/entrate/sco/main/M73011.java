/*
 * Loads and checks a 730/2011 declaration file made of fixed 1900-byte records, writes a
 * diagnostic file, and, when asked, writes an archive of the declarations that pass. main builds
 * the instance and calls elaboraFile. That method checks the file, reads record A, and then sends
 * each later record by its first character to the B, M, C/K or Z handling. A declaration is
 * settled through elaboraDichiarazione. When variable records are allowed this happens when the
 * next B or the Z arrives; otherwise it happens right after record B's fixed checks. Outcome
 * counts live in inherited counters and in the static ctrDichCongiunte array, whose joint slots
 * are decided by the dichCongiunta flag from the latest B record. restituisciRiepilogo and the
 * closing type-9 record report those counts.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2011.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Dcm;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2013.GestoreDichCongiunte;
import it.zallavo.entrate.sco.generale2013.Globali;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2013.TelemInputStream;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.mod730.Modello73011;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.util.GregorianCalendar;
import java.util.Vector;

import talvalix.V9TJU000.utility.HashCodeManagerAltri2;

/**
* Questa classe modella il programma di caricamento e controllo delle dichiarazioni 
* Modello 730/2011.  
**/ 
public class M73011 extends MainGen implements GestoreDichCongiunte { 
 
  /**
   * These constants feed descrizione(), restituisciVerData() and the version-and-date tag that
   * elaboraFile writes into the input file; descrizione is already 35 characters, the width
   * descrizione() pads it to.
   */
  public static final String descrizione = "Dichiarazione Modello 730/2011     "; 
  public static final String data = "03/08/2011"; 
  public static final String versione = "1.1.2"; 
 
   /** 
   * Questo metodo restituisce una stringa con il riepilogo dell'elaborazione: il numero 
   * di documenti elaborati e la loro ripartizione per esito, con l'indicazione delle 
   * dichiarazioni congiunte. */  
  public static String restituisciRiepilogo() { 
    // Each suffix stays empty unless its joint counter is nonzero, so a category with no joint
    // declarations shows only its plain count.
    String stringaDich = ""; 
    String stringaScartate       = ""; 
    String stringaScartateNoRisp = ""; 
    String stringaNoAssistenza   = ""; 
    String stringaConfermate     = ""; 
    String stringaSegnalate      = ""; 
    String stringaCorrette       = ""; 
 
    // Slot 6 holds all joint declarations, and slots 0 to 5 follow the categories from scartate to
    // corrette, as aggiornaCtrDich fills them; e.g. ctrScartate 3 with slot 0 at 2 prints
    // "scartati per errori bloccanti: 3 (2 dichiarazioni congiunte)".
    if (ctrDichCongiunte[6] != 0) { 
      stringaDich = new StringBuilder(" (").append(ctrDichCongiunte[6]).append(" dichiarazioni congiunte) ").toString(); 
    } 
    if (ctrDichCongiunte[0] != 0) { 
      stringaScartate = new StringBuilder(" (").append(ctrDichCongiunte[0]).append(" dichiarazioni congiunte)").toString(); 
    } 
    if (ctrDichCongiunte[1] != 0) { 
      stringaScartateNoRisp = new StringBuilder(" (").append(ctrDichCongiunte[1]).append(" dichiarazioni congiunte)").toString(); 
    } 
    if (ctrDichCongiunte[2] != 0) { 
      stringaNoAssistenza = new StringBuilder(" (").append(ctrDichCongiunte[2]).append(" dichiarazioni congiunte)").toString(); 
    } 
    if (ctrDichCongiunte[3] != 0) { 
      stringaConfermate = new StringBuilder(" (").append(ctrDichCongiunte[3]).append(" dichiarazioni congiunte)").toString(); 
    } 
    if (ctrDichCongiunte[4] != 0) { 
      stringaSegnalate = new StringBuilder(" (").append(ctrDichCongiunte[4]).append(" dichiarazioni congiunte)").toString(); 
    } 
    if (ctrDichCongiunte[5] != 0) { 
      stringaCorrette = new StringBuilder(" (").append(ctrDichCongiunte[5]).append(" dichiarazioni congiunte)").toString(); 
    } 
    // The header's suffix ends with its own space, so "di cui:" follows it directly; with no joint
    // declarations the two spaces come from "documenti " alone.
    String riepilogo =  
        new StringBuilder(  
            "Sono stati elaborati ").append(ctrDichiarazioni).append(" documenti ").append(stringaDich).append("di cui:").append("\n")
            			               .append("  scartati per errori bloccanti: ").append(ctrScartate).append(stringaScartate).append("\n")
            			               .append("  scartati per non rispondenza : ").append(ctrScartateNoRisp).append(stringaScartateNoRisp).append("\n")
            			               .append("  esclusi dall'assistenza      : ").append(ctrNoAssistenza).append(stringaNoAssistenza).append("\n")
            			               .append("  con errori confermati        : ").append(ctrConfermate).append(stringaConfermate).append("\n")
            			               .append("  con segnalazioni di anomalia : ").append(ctrSegnalate).append(stringaSegnalate).append("\n")
            			               .append("  senza segnalazioni           : ").append(ctrCorrette).append(stringaCorrette).append("\n")
    		.toString(); 

    return riepilogo; 
  } 
   
  /** 
   * Il metodo restituisce una stringa formata dalla versione del SOW e dalla data di rilascio 
   * del programma.
   */ 
  public static String restituisciVerData() { 
      return new StringBuilder(String.valueOf(Util.versionWithoutPoint(versione))).append(Util.dateWithoutSlash(data)).toString(); 
  } 
 
  /** Scrive il record di chiusura (tipo 9) del file diagnostico con i contatori dell'elaborazione. */ 
  protected void scriviRecordChiusuraDiagnostica() { 
	  // Fields go in a fixed order: the total count; the outcome counts from corrette to scartate;
	  // the joint slots from 6 down to 0; one digit that is 0 when isInternetFile() holds and 1
	  // otherwise; the error count from getNumeroErroriRicevute; and a 13-wide blank filler.
	  modello.getDiagnostici().scriviDiagnostici( 
              new StringBuilder("9") 
                                 	.append(Util.formStr(6, String.valueOf(ctrDichiarazioni), 'L')) 
                                 	.append(Util.formStr(6, String.valueOf(ctrCorrette), 'L')) 
                                 	.append(Util.formStr(6, String.valueOf(ctrSegnalate), 'L')) 
                                 	.append(Util.formStr(6, String.valueOf(ctrConfermate), 'L')) 
                                 	.append(Util.formStr(6, String.valueOf(ctrNoAssistenza), 'L')) 
                                 	.append(Util.formStr(6, String.valueOf(ctrScartateNoRisp), 'L')) 
                                 	.append(Util.formStr(6, String.valueOf(ctrScartate), 'L')) 
                                 	.append(Util.formStr(6, String.valueOf(ctrDichCongiunte[6]), 'L')) 
                                 	.append(Util.formStr(6, String.valueOf(ctrDichCongiunte[5]), 'L')) 
                                 	.append(Util.formStr(6, String.valueOf(ctrDichCongiunte[4]), 'L')) 
                                 	.append(Util.formStr(6, String.valueOf(ctrDichCongiunte[3]), 'L')) 
                                 	.append(Util.formStr(6, String.valueOf(ctrDichCongiunte[2]), 'L')) 
                                 	.append(Util.formStr(6, String.valueOf(ctrDichCongiunte[1]), 'L')) 
                                 	.append(Util.formStr(6, String.valueOf(ctrDichCongiunte[0]), 'L')) 
                                 	.append(isInternetFile() ? 0 : 1) 
                                 	.append(Util.formStr(6, String.valueOf(modello.getDiagnostici().getNumeroErroriRicevute()), 'L')) 
                                     .append(Util.formStr(13, "", 'L')) 
                                     .toString() 
          ); 
  } 
 
  /**
   * Counts M records since the last B record and is reset there; the third and later M of one
   * declaration are rejected. esisteRecordB below is never reset, so it only flags M records that
   * come before the first B.
   */
  private int numRecM; 
  
  // indica se nella fornitura è stato incontrato almeno un record B
  private boolean esisteRecordB=false;
 
  /** Costruttore */ 
  public M73011() { 
    // A Modello73011 must be installed here because the M-record branch casts modello to that
    // class.
    modello      = new Modello73011(); 
    multiDisk    = new Boolean(false); 
  } 
 
  /** 
   * Questo metodo aggiorna i contatori delle dichiarazioni elaborate, e quelli delle 
   * dichiarazioni congiunte, in base al codice di ritorno dell'elaborazione.  
   * @param rc il codice di ritorno relativo all'elaborazione per una dichiarazione 
   */ 
  protected void aggiornaCtrDich(int rc) { 
    // Codes 0, 4, 8, 12, 14 and 16 each raise one outcome counter, plus the matching joint slot
    // when dichCongiunta is set; any other code, such as 20 or 24, leaves every counter unchanged.
    switch (rc) { 
      case 0 : ctrCorrette++; 
               if (isDichCongiunta())  
                 ctrDichCongiunte[5]++;	 
               break; 
      case 4 : ctrSegnalate++; 
               if (isDichCongiunta())  
                 ctrDichCongiunte[4]++; 	 
               break; 
      case 8 : ctrConfermate++; 
               if (isDichCongiunta())  
                 ctrDichCongiunte[3]++; 	                
      		     break; 
      case 12: ctrNoAssistenza++; 
               if (isDichCongiunta())  
                 ctrDichCongiunte[2]++; 	 
               break; 
      case 14: ctrScartateNoRisp++; 
               if (isDichCongiunta())  
                 ctrDichCongiunte[1]++; 	 
               break; 
      case 16: ctrScartate++; 
               if (isDichCongiunta())  
                 ctrDichCongiunte[0]++; 	 
               break; 
    } 
  } 
 
   
  /**
   * Questo metodo restituisce una stringa formata dalla descrizione del programma di dichiarazione, 
   * dalla versione del SOW e dalla data di rilascio del programma.
   * @return String
   */
  public static String descrizione() {
     // Pads the description to 35, the version to 8 and the date to 10 characters with formStr, so
     // repeated calls line up in columns.
     return new StringBuilder(String.valueOf(Util.formStr(35, descrizione, 'R'))).append(Util.formStr(8, versione, 'R')).append(Util.formStr(10, data, 'R')).toString();
  }
  
  
  public String getData() { 
    return data; 
  } 
  
  /** 
   * Questo metodo restituisce la versione del SOW riferita al modello 730/2011  
   * @return String 
   */  
  public String getVersione() { 
	return versione; 
  } 
  
  /** @see it.zallavo.entrate.sco.generale2012.MainGen#inizializzaCtrDich() */ 
  protected void inizializzaCtrDich() { 
	// ctrDichCongiunte is an interface field and so static; clearing all seven slots here stops
	// counts from a previous run in the same JVM leaking into this one.
	super.inizializzaCtrDich(); 
	for (int i = 0; i < 7; i++) 
      ctrDichCongiunte[i] = 0;  
  } 
 
  /** 
  * Questo metodo restituisce un valore booleano indicante se la dichiarazione 
  * elaborata fa parte di una dichiarazione congiunta. 
  * @return boolean
  */ 
  public boolean isDichCongiunta() { 
    // Holds the value taken from the most recent B record, so code that reads it before the next B
    // still sees the previous declaration.
    return dichCongiunta; 
  } 
  
  /**
   * Questo metodo restuituisce un valore booleano in base al numero di dichiarazioni 
   * presenti nel flusso, in base al valore corrisponde o no al metodo internet.
   * @return boolean 
   */
  protected boolean isInternetFile() {
    // Thirty or fewer declarations count as the internet case; e.g. 30 gives true and 31 gives
    // false, which sets the 0/1 digit in the closing record.
    if (ctrDichiarazioni <= 30)
      return true;
    return false;
  }

  public static void main(String[] args) throws MainException { 
    // args[0] is the input file and args[1] gives the .dgn name; an archive is written only when a
    // third argument, the .dcm name, is present.
    new M73011().elaboraFile(args); 
  } 
  
  /** 
   * Questa variabile di istanza indica che la dichiarazione elaborata apparteneva a 
   * una dichiarazione congiunta */ 
  public boolean dichCongiunta; 
 
  /** 
   * Questa variabile di istanza indica che la dichiarazione fa parte di una dichiarazione congiunta 
   * @param newValue boolean 
   */ 
  public void setDichCongiunta(boolean newValue) { 
    dichCongiunta = newValue; 
  } 
 
  /** 
   * Il metodo imposta il campo utente con il valore del campo 13 del record A. 
   */ 
  public void setCampoUtente() { 
    campoUtente = modello.AS(13); 
  } 
 
  /** 
   * Il metodo elabora il file della fornitura: verifica la fornitura, controlla i record 
   * e, se richiesto, crea l'archivio delle dichiarazioni da inviare (DCM) oltre al file 
   * diagnostico. 
   * @param args String[] contengente gli argomenti e i parametri passati in esecuzione
   */ 
  protected void elaboraFile(String[] args) throws MainException { 
      try { 
	      // ctrRecZ[0] counts declarations written to the archive and ctrRecZ[1] their accepted
	      // variable records; fl_liq turns true once a B record is loaded, and fl_ord turns false
	      // when controllaOrdDich rejects the current declaration.
	      int     i = 0, rc = 0, contatoreRecord = 0,  
	              ctrRecB = 0, ctrRecVarC = 0, ctrRecVarK = 0, ctrRecFisM = 0,	ctrDicRecVar = 0, 
	              memPerc = 0, ctrRecZ[] = new int[2], 
	              progDich = 2;		 
	      // Every read fills one fixed 1900-byte record, and a short read ends the loop.
	      byte[]  rigaByte = new byte[1900]; 
	      String  memCF    = ""; 
	      boolean fl_liq  = false, fl_ord = true;
          // Always true because this class implements GestoreDichCongiunte; it guards the casts to
          // that interface below.
          boolean isCongiuntaAllowed = this instanceof GestoreDichCongiunte; 
	 
          fl_scrivi = args.length == 3; 
	      // The diagnostic file is named and given a new Inf instance before anything is written
	      // to it.
	      modello.setNomeDGN(Util.cambiaEstensione(args[1], "dgn")); 
	      modello.getDiagnostici().newIstance(new Inf()); 
          initializeStaticFields();
	 
	      stato = "Esecuzione...";  
	      System.out.println(stato); 
	 
	      stato = "Verifica fornitura in corso...";  
	      System.out.println(stato); 
	 
	      // A code of 24 from the file check is fatal: progress is set to 100 and the method
	      // returns before the input is opened.
	      rc = Util.aggRc(rc, verificaFornitura(args[0])); 
	      if (rc == 24) { 
	        percentuale = new Integer(100); 
	        memPerc = aggiornaPercentuale(percentuale, memPerc); 
	        return; 
	      } 
	      // The file length and the list of out-of-order declarations are copied out before filtro
	      // is released; controllaOrdDich reads dichNoOrd later.
	      long lFile = filtro.getLFile(); 
	      Vector<Integer> dichNoOrd = filtro.getMemNoOrd();
	      filtro = null; 
	 
	      if (fl_scrivi) { 
	          stato = "Apertura archivio dichiarazioni da inviare...";   
	          dcm = new Dcm(); 
	          dcm.setNomeDcm(Util.cambiaEstensione(args[2],"dcm")); 
	          dcm.setFileDcm(new FileOutputStream(dcm.getNomeDcm())); 
	      } 
	      // Which control set riempiControlli loads depends on whether variable records are
	      // allowed.
	      if (isRecVarAllowed) 
	        modello.riempiControlli(); 
	      else  { 
	        modello.riempiControlli(3); 
	      } 
	 
	      String nomeIn = args[0]; 
	      fileIn = new FileInputStream(nomeIn); // Legge il file di input 
	      TelemInputStream in = new TelemInputStream(fileIn); 
	 
	      // The first record read is handled as record A.
	      i = in.read(rigaByte); 
	      rigaString = new String(rigaByte); 
	      contatoreRecord++; 
	      // Progress is records read times 100 over the number of whole records; e.g. lFile 19000
	      // gives 10 records, so after the first read it is 10. A file shorter than 1900 bytes
	      // gets 100 instead, which avoids dividing by zero.
	      percentuale = lFile >= 1900 ? new Integer((int)(contatoreRecord * 100 / (lFile / 1900))) : new Integer(100); 
	      if (fl_scrivi) 
	        dcm.riempiMemoRec(rigaByte); 
	      modello.setRecordA(new RecordParser(rigaString)); 
	      modello.riempiRecordA(); 
	 
	      // Field 4 of record A sets the supplier type: any type other than 1 loads the substitute
	      // table, and types 3 and 5 get a size limit of 90,000,000 bytes instead of 45,000,000.
	      modello.setTipoFornitore(modello.AI(4)); 
          new GregorianCalendar(); 
	      if (modello.getTipoFornitore() != 1) 
	          modello.caricaTabellaSostituti(); 
	      final int MAX_DIM = ((modello.getTipoFornitore() == 3)||(modello.getTipoFornitore() == 5))? 90000000:45000000;	 
	 
	      testataDiagnostici(); 
	      // Opens the diagnostic file with a marker line followed by the input name padded to 88.
	      modello.getDiagnostici().scriviDiagnostici("0****************"+Util.formStr(88, args[0], 'L')); 
	      if (fl_scrivi) { 
	      	// A length one byte beyond a whole number of records raises warning 1059 with code 4.
	      	if ((lFile % 1900) == 1) { 
	        	rc = Diagnostici.DIA(rc, 4, "0000000000000000","1059", "        ", "", ""); 
	        } 
	        // An oversized file raises warning 1009, and the archive is closed and deleted;
	        // fl_scrivi turns false, so no later record is stored.
	        if (lFile > MAX_DIM) { 
	          rc = Diagnostici.DIA(rc, 4, "0000000000000000","1009", "        ", "", "");
	          dcm.getFileDcm().close();
	          dcm.setFileDcm(null);
	          new File(dcm.getNomeDcm()).delete();
	          fl_scrivi=false;  
	        } 
	      } 
	      rc = Util.aggRc(rc, elaboraRecordA()); 
 
	      stato = "Elaborazione in corso...";  
	      System.out.println(stato); 
	     
	      // The loop runs while the last read was a full record, rc stays below 24 and
	      // getAnnulla() is true; a record with any other first character matches no case and is
	      // skipped.
	      while (i == 1900 && rc < 24 && getAnnulla()) { 
	        switch (rigaString.charAt(0)) { 
	          // A B record closes the previous declaration: if one was loaded, in order and
	          // variable records are allowed, it is settled here before the counters are reset for
	          // the new one.
	          case 'B' : 
                       esisteRecordB=true; 
	                   numRecM = 0; 

                       ctrRecB++; 
                       ctrDichiarazioni++; 
                       if (fl_liq && fl_ord && isRecVarAllowed) 
                         rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRecVar); 
                       ctrDicRecVar = 0; 
                       // This counts the previous out-of-order declaration, and it runs before
                       // setDichCongiunta, so the joint slot 0 still reflects that declaration's
                       // flag.
                       if (!fl_ord) {  
                         ctrScartate++; 
				               if (isCongiuntaAllowed && ((GestoreDichCongiunte)this).isDichCongiunta())  
				                 GestoreDichCongiunte.ctrDichCongiunte[0]++; 	 
                       } 
                       modello.getDiagnostici().setStartRec(contatoreRecord); 
                       // il carattere in posizione 93 del record B indica la dichiarazione congiunta 
                       if (isCongiuntaAllowed)  
                         ((GestoreDichCongiunte)this).setDichCongiunta(rigaString.substring(92,93).equals("1")); 
                       // Without variable records fl_ord is never reassigned and stays true.
                       if (isRecVarAllowed) 
                         fl_ord  = controllaOrdDich(ctrRecB, dichNoOrd); 
                       // An out-of-order declaration gets error 1079 with code 20 and is not
                       // loaded, and fl_ord stays false, so its following M, C and K records are
                       // skipped.
                       if (!fl_ord) { 
						 if (isCongiuntaAllowed && ((GestoreDichCongiunte)this).isDichCongiunta())   
			 			   GestoreDichCongiunte.ctrDichCongiunte[6]++; 
			             progDich = inserisciInterruzione(memCF, progDich); 
                         memCF    = rigaString.substring(1, 17); 
                         rc = Diagnostici.DIA(rc, 20, rigaString.substring(1, 17),"1079", "", "", ""); 
                         break; 
                       } 
			           // rc restarts at 0 for the new declaration because the previous one was
			           // already settled above.
			           rc = 0; 
			           if (fl_scrivi)  
			             dcm.riempiMemoRec(rigaByte); 
			           modello.setRecordB(new RecordParser(rigaString)); 
                       modello.riempiRecordB();
                       
                       modello.setFlagConferma(modello.BS(8).equals("1"));
                       
                       if (isCongiuntaAllowed && ((GestoreDichCongiunte)this).isDichCongiunta()) 
				               GestoreDichCongiunte.ctrDichCongiunte[6]++; 
				             
                       fl_liq = true; 
                       memPerc = aggiornaPercentuale(new Integer((int)(contatoreRecord * 100 / (lFile / 1900))), memPerc); 
                       // A blank or all-zero field 2 is replaced so diagnostics still have an
                       // identifier; e.g. record 5 becomes "PROG REC N 5".
                       if (modello.BS(2).trim().length() == 0 || modello.BS(2).trim().equals("00000000000"))  
                         modello.getRecordB().impostaValore("PROG REC N "+contatoreRecord, 2);
                       // The previous declaration's identifier is passed before memCF is
                       // overwritten with the new one.
                       progDich = inserisciInterruzione(memCF,progDich); 
		       memCF    = modello.BS(2); 
		       rc = Util.aggRc(rc, modello.controllaFissaB()); 
                       // Without variable records the declaration is settled right after its fixed
                       // checks, because no C or K records can follow it.
                       if (!isRecVarAllowed) 
	                 rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRecVar); 
	               break; 
	          // An M record before any B gets error 1006 with code 20. After a B, the first two M
	          // records are loaded and checked; e.g. B, M, M, M reports the third with 2704 and
	          // code 16 and does not store it.
	          case 'M' : 
                       ctrRecFisM++;
                       numRecM++;	                   
                       if( esisteRecordB==false )
                       {
                         rc =Diagnostici.DIA(rc,20, rigaString.substring(1, 17),"1006", "        ", "", "");                    	
                       }
                       if (!fl_ord)
                         break;
                       //se il record M è il terzo o successivo
                       if( numRecM > 2 )
                       {
                         rc = Diagnostici.DIA(rc, 16, modello.BS(2), "2704", "        ", Util.formStr(16, rigaString.substring(0, 1), 'R'), "");
                         break;
                       }
			           if (fl_scrivi)  
			             dcm.riempiMemoRec(rigaByte); 
			           ((Modello73011)modello).setRecordM(new RecordParser(rigaString)); 
                       ((Modello73011)modello).riempiRecordM(); 
                       rc = Util.aggRc(rc, ((Modello73011)modello).controllaCaricaFissaM()); 
	               break; 
	           case 'C' : 
	           case 'K' : 
	               // C and K are counted separately only when variable records are allowed, and
	               // these counts go to elaboraRecordZ.
	               if (isRecVarAllowed && rigaString.charAt(0) == 'C') 
	                 ctrRecVarC++; 
	               else if (isRecVarAllowed && rigaString.charAt(0) == 'K') 
	                 ctrRecVarK++; 
	               if (fl_ord) { 
	                 // Without variable records any C or K is an error: 1005 with code 16, counted
	                 // as a separate rejected declaration.
	                 if (!isRecVarAllowed) { 
                       progDich = inserisciInterruzione(memCF, progDich); 
                       memCF    = rigaString.substring(1, 17);  
	                   modello.getDiagnostici().setStartRec(contatoreRecord); 
                       rc = Diagnostici.DIA(rc, 16, rigaString.substring(1, 17).trim(), "1005", "        ", Util.formStr(16,rigaString.substring(0, 1),'R'), ""); 
                       ctrScartate++; 
	                   ctrDichiarazioni++; 
	                   break; 
	                 } 
	                 // C or K before any B: a new rejected declaration is counted only when the
	                 // identifier in positions 2 to 17 differs from memCF, so two C records with
	                 // the same identifier count once.
	                 if (!fl_liq) { 
				      	String codErr = "1005"; 
				      	int newRc = 16; 
					 	if (isRecVarAllowed) { 
						    codErr = "1006"; 
						    newRc  = 20; 
					 	} 
                      	modello.getDiagnostici().setStartRec(contatoreRecord); 
                      	rc = Diagnostici.DIA(rc, newRc, rigaString.substring(1, 17), codErr, "        ", "", ""); 
                      	if (!rigaString.substring(1, 17).equals(memCF)) { 
                      	  ctrDichiarazioni++; 
                      	  ctrScartate++; 
                      	} 
                        memCF = rigaString.substring(1, 17); 
	                  } else 
	                  	if (isRecVarAllowed) { 
                        	// Accepted variable records add to ctrDicRecVar, which goes into
                        	// ctrRecZ[1] only if the declaration is written.
                        	ctrDicRecVar++; 
                        	rc = Util.aggRc(rc, accettaRecord(rc)); 
	                  	} else 
	                  	rc = Diagnostici.DIA(rc, 16, modello.BS(2), "1005", "        ", Util.formStr(16,rigaString.substring(0, 1),'R'), "");
	               } 
	               break; 
	           case 'Z' : 
	               // A Z record with no earlier B gets error 1006 with code 20.
	               if (ctrRecB == 0) 
	                 rc = Diagnostici.DIA(rc, 20, rigaString.substring(1, 17), "1006", "        ", "", ""); 
	               // In variable-record mode the last declaration is settled here, since no
	               // further B record will close it.
	               if (isRecVarAllowed) 
	                 rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRecVar); 
	               if (!fl_ord) { 
	                 ctrScartate++; 
	                 if (isCongiuntaAllowed && ((GestoreDichCongiunte)this).isDichCongiunta()) 
	                   GestoreDichCongiunte.ctrDichCongiunte[0]++; 
	               } 
	               // The archive buffer is replaced so that it holds only the Z record built by
	               // modRecZ from ctrRecZ.
	               rigaByte = modRecZ(ctrRecZ); 
	               if (fl_scrivi) { 
	                 dcm.setMemoRec(new Vector<byte[]>()); 
	                 dcm.riempiMemoRec(rigaByte); 
	               } 
	               elaboraRecordZ(new int[] {ctrRecB, ctrRecVarC, ctrRecVarK, ctrRecFisM}); 
	               break; 
	      } 
	      // A fresh buffer is used for every read.
	      rigaByte = new byte[1900]; 
	      i        = in.read(rigaByte); 
	      rigaString = new String(rigaByte); 
	      contatoreRecord++; 
          } 	// FINE WHILE 
           
          // The closing record is written after the loop and before the diagnostic file is closed.
          scriviRecordChiusuraDiagnostica(); 
           
          fileIn.close(); 
          in.close(); 
          modello.getDiagnostici().getFileDiagnostici().close();
	      modello.getDiagnostici().setFileDiagnostici(null); 
      
          if (fl_scrivi) { 
            dcm.getFileDcm().close(); 
            dcm.setFileDcm(null); 
            File     x = new File(dcm.getNomeDcm()); 
            // The archive is kept only when rc is below 24 and it is larger than 3800 bytes, that
            // is more than two records; if verificaDcm reports an error code, creaNuovoDgn with
            // 1008 sets rc, and otherwise the file goes to HashCodeManagerAltri2. In every other
            // case it is deleted.
            if (rc < 24 && x.length() > 3800) { 
        		x = null; 
                dcm.setCodiceErrore(""); 
                dcm.verificaDcm(); 
                if (dcm.getCodiceErrore().equals("")) 
          		  new HashCodeManagerAltri2(dcm.getNomeDcm(), getInternetValue(), BaseTelem.currentSystem); 
                else 
                  	rc = creaNuovoDgn("1008"); 
            } else 
              x.delete(); 
            x = null; 
            dcm = null; 
          } 
          if (autentica) { 
             // On outcome 0 the version and date tag is written at byte offset 1697, inside the
             // first record, and then the file goes to HashCodeManagerAltri2; any other outcome
             // only sets the internet flag.
             if (getEsito() == 0) { 
                RandomAccessFile rndFile = new RandomAccessFile(nomeIn, "rw"); 
                rndFile.seek(1697); //OFF SET PER INSERCIONE ALLINEAMENTO 
                rndFile.write((Util.versionWithoutPoint(getVersione()) +  
                                     Util.dateWithoutSlash(getData())).getBytes()); 
                rndFile.close(); 
                rndFile = null; 
				  	    new HashCodeManagerAltri2(nomeIn, getInternetValue(), BaseTelem.currentSystem); 
             } else 
              	new HashCodeManagerAltri2(nomeIn).setFlagInternet(getInternetValue());
          } 
          percentuale = new Integer(100); 
          memPerc = aggiornaPercentuale(percentuale, memPerc); 
          stato = "Elaborazione conclusa"; 
          System.out.println("\n"+stato); 
          modello = null; 
          System.out.println("Percentuale dopo null "+percentuale); 
      } catch (Throwable t) { 
          // On any Throwable, the streams still open are closed and IOException during closing is
          // ignored; the full stack trace is then wrapped in a MainException, which is stored,
          // printed and rethrown.
          try { 
              if (fileIn != null) { 
                  fileIn.close(); 
                  fileIn = null; 
              } 
              if (fl_scrivi && dcm != null && dcm.getFileDcm() != null) { 
                  dcm.getFileDcm().close(); 
                  dcm.setFileDcm(null); 
              } 
              if (modello.getDiagnostici().getFileDiagnostici() != null) { 
                  modello.getDiagnostici().getFileDiagnostici().close(); 
                  modello.getDiagnostici().setFileDiagnostici(null); 
              } 
          } 
          catch (IOException e) {} 
          CharArrayWriter cw = new CharArrayWriter(); 
          PrintWriter     pw = new PrintWriter(cw); 
          t.printStackTrace(pw); 
          MainException me = new MainException(cw.toString()); 
          setMainException(me.toString()); 
          System.out.println(me.toString()); 
          throw me; 
      } 
  } 
 
  /** 
   * Questo metodo liquida la dichiarazione corrente; se il codice di ritorno è inferiore 
   * a 14 e va creato l'archivio DCM, vi scrive la dichiarazione e aggiorna i contatori 
   * del record Z. Reimposta infine lo stato per la dichiarazione successiva.  
   * @param rc il codice di ritorno per l'elaborazione di una dichiarazione 
   * @param ctrRecZ[] un array di interi che viene aggiornato con il numero delle dichiarazioni 
   * 		     scritte nell'archivio DCM e con il numero dei record variabili. 
   * @param ctrDicRecVar un intero che rappresenta il numero dei record variabili accettati 
   * @return un intero che rappresenta il codice di ritorno per l'elaborazione di una dichiarazione
   * @throws NoSuchMethodException
   * @throws InvocationTargetException
   * @throws IllegalAccessException
   * @throws ClassNotFoundException
   * @throws InstantiationException
   * @throws IOException
   */ 
  private int elaboraDichiarazione(int rc, int ctrRecZ[], int ctrDicRecVar) 
      throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException, InstantiationException, IOException { 
          // Only a result below 14, meaning codes 0, 4, 8 or 12, writes the buffered records; e.g.
          // 12 is written and raises ctrRecZ[0], while 14 is not.
          rc = liquidaDichiarazione(rc); 
          if (rc < 14 && fl_scrivi) { 
            dcm.scriviMemoRec();   
            ctrRecZ[0]++;                   // ctr dich corrette 
            ctrRecZ[1] += ctrDicRecVar;     // ctr var accettate sulle dich corrette 
          } 
          // The buffer is cleared even for unwritten declarations so their records never reach the
          // next one.
          if (fl_scrivi)  
            dcm.setMemoRec(new Vector<byte[]>());
          // A new Dichiarazione, start record 0 and new Globali reset all per-declaration state
          // before the next B record.
          modello.setDichiarazione(new Dichiarazione());  
          modello.getDiagnostici().setStartRec(0); 
          modello.setVarGlob(new Globali()); 
          return rc; 
  } 
}
