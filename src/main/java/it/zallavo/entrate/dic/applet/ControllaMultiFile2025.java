/*
 * Checks a supply split over several files of fixed 1900-byte records, one input file per call,
 * and copies the accepted records into one output file. All state lives in static fields shared
 * across calls. scriviMulti expects the files in progressive order, counts records by type and
 * compares each later file's A and B records with those kept from file 1. At each file's Z record,
 * controllaZ checks the counters and adds them to supply totals, then pulisciZ clears the per-file
 * counters. At the Z of the last file, recordZeta writes a single Z carrying the totals and
 * chiudiTutto closes the output and resets the state, while every outcome comes back as the
 * four-element vector built by out.
 */
package it.zallavo.entrate.dic.applet;

import it.zallavo.entrate.dic.common.v4.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

/*

Questa classe contiene i metodi per il controllo di forniture di file separati in uno oppure piu'
file di output. Il controllo avviene solo a livello di file di input in cui si prende in
considerazione il contenuto del record A per definire il numero di file che compongono la fornitura.

*/

public class ControllaMultiFile2025
{
  /**
   * Progressive at characters 17..25 of the latest INP C record; a change from one C record to the
   * next counts as a new communication.
   */
  private static String MEM_C_Progressivo = "";
  /**
   * Distinct C progressives seen in the current file; at the Z record this must equal
   * numeroComunicazioniC, the count read from the INP B record.
   */
  private static int contaComunicazioniC = 0;
  private static int numeroComunicazioniC = 0;
  /**
   * Names of the current input file and of the output; the output name survives azzera, so it
   * carries over to the next supply unless file 1 brings a new one.
   */
  private static String fieldFileIn = "";
  private static String fieldFileOut = "";
  /**
   * A and B records kept from the supply, against which later files are compared.
   */
  private static String memoryRecordA = "";
  private static String memoryRecordB = "";
  private static String memoryRecordC = "";
  /**
   * Holds the NDA C records of file 1; created when file 1's A record is read with an NDA model.
   */
  private static Vector<String> vec_C = null;
  private static String MEM_G_Progressivo = "";
  private static String MEM_H_Progressivo = "";
  /**
   * Five-character model code read from characters 15..20 of file 1's A record; modello holds its
   * first three characters, and both stay fixed for the rest of the supply.
   */
  private static String MOD = "";
  private static String modello="";
  /**
   * Fixed record length in bytes; the input length must be a multiple of it, optionally plus one
   * byte.
   */
  private static int lRec = 1900;
  /**
   * Progressive that the next file's A record must carry: 1 at the start, incremented after each
   * accepted A.
   */
  private static int PROGREC = 1;
  /**
   * Number of files in the supply, taken from file 1's A record.
   */
  private static int supplyTotal = 1;
  /**
   * Per-file record counts by type, cleared by pulisciZ at each file's Z and compared by
   * controllaZ with the Z record's own counters.
   */
  private static int recordCountA = 0;
  private static int recordCountB = 0;
  private static int recordCountC = 0;
  private static int recordCountD = 0;
  private static int recordCountE = 0;
  private static int recordCountF = 0;
  private static int recordCountG = 0;
  private static int recordCountH = 0;
  private static int recordCountI = 0;
  private static int recordCountJ = 0;
  private static int recordCountS = 0;
  private static int recordCountZ = 0;
  /**
   * Last C progressive of the previous file, copied by pulisciZ; the first INP C record of the
   * next file must be greater.
   */
  private static String Cfinale = "";
  /**
   * Value for the B field of the rebuilt Z; it is replaced, not summed, at each file, so the last
   * file's value is the one written.
   */
  private static int zRecordValueB = 0;
  /**
   * Supply-wide totals accumulated by controllaZ across files and written into the final Z by
   * recordZeta.
   */
  private static int zCtot = 0;
  private static int zBtot = 0;
  private static int zDtot = 0;
  private static int zEtot = 0;
  private static int zFtot = 0;
  private static int zGtot = 0;
  private static int zHtot = 0;
  private static int zJtot = 0;
  private static int zItot = 0;
  /**
   * Output stream shared by all calls of a supply, opened on the first write and kept open until
   * chiudiTutto or inizializzaMulti.
   */
  private static FileOutputStream fieldFileOutput = null;
  /**
   * Same per-file communication counting as for C, applied to the progressives of G and H records.
   */
  private static int numeroComunicazioniG = 0;
  private static int numeroComunicazioniH = 0;
  private static int contaComunicazioniG = 0;
  private static int contaComunicazioniH = 0;
  /**
   * Sum of the per-file communication counts from INP B records, and the supply total read from
   * the same record; both appear only in the totals message.
   */
  private static int comunicazioniCparziali = 0;
  private static int comunicazioniCtot = 0;

  /**
    * Azzera contatori, totali e memorie dei record
    */
  private static void azzera()
  {
      // Clears counters, totals, PROGREC, supplyTotal, MOD and the A and B memories; file names,
      // modello, Cfinale, the C memories and vec_C are left as they are.
      recordCountA = 0;
      recordCountB = 0;
      recordCountC = 0;
      recordCountD = 0;
      recordCountE = 0;
      recordCountF = 0;
      recordCountG = 0;
      recordCountH = 0;
      recordCountI = 0;
      recordCountJ = 0;
      recordCountS = 0;
      recordCountZ = 0;
      zRecordValueB = 0;
      zCtot = 0;
      zBtot = 0;
      zDtot = 0;
      zEtot = 0;
      zFtot = 0;
      zGtot = 0;
      zHtot = 0;
      zJtot = 0;
      zItot = 0;
      numeroComunicazioniG = 0;
      numeroComunicazioniH = 0;
      numeroComunicazioniC = 0;
      contaComunicazioniG = 0;
      contaComunicazioniH = 0;
      contaComunicazioniC = 0;
      PROGREC = 1;
      supplyTotal = 1;
      memoryRecordA = "";
      memoryRecordB = "";
      MOD = "";
      comunicazioniCparziali = 0;
      comunicazioniCtot = 0;

  }


  /**
    * Azzera lo stato e chiude il file di output
    */
  private static void chiudiTutto()
  {
    // azzera runs before close, so the state is reset even when close throws, as it does when no
    // stream is open; that exception is swallowed.
    try
    {
      //Prepara quindi per il prossimo
      azzera();
      //Chiude l'outputstream
      fieldFileOutput.close();
      //Chiude il puntatore dell'output
      fieldFileOutput = null;
    } catch(Exception e) {}
  }


  /*
   * Controlla i contatori del record Z e aggiorna i totali
   */
  private static boolean controllaZ(String recZ)
  {
    try
    {
      String z1 = "";
      String z2 = "";
      String z3 = "";
      String z4 = "";
      String z7 = "";
      String z8 = "";

      // Each model checks its own layout of 9-character counters starting at index 15. MOD must
      // already be set from a record A, or substring throws and the method returns false. Totals
      // are added before the comparison, so a file whose counters mismatch still counts into the
      // supply totals.
      if (MOD.substring(0, 3).equals("770"))
      {
        z1 = recZ.substring(15, 24);
        z2 = recZ.substring(24, 33);
        z3 = recZ.substring(33, 42);
        z4 = recZ.substring(42, 51);
        z7 = recZ.substring(51, 60);

        // E.g. a 770 Z holding "000000001" at 15..24 passes this field when exactly one B record
        // was read in the file.
        zRecordValueB = Integer.parseInt(z1);
        zDtot = zDtot + recordCountD;
        zEtot = zEtot + recordCountE;
        zItot = zItot + recordCountI;
        zJtot = zJtot + recordCountJ;
        if ((Integer.parseInt(z1) != recordCountB) ||
            (Integer.parseInt(z2) != recordCountD) ||
            (Integer.parseInt(z3) != recordCountE) ||
            (Integer.parseInt(z4) != recordCountI) ||
            (Integer.parseInt(z7) != recordCountJ))
          return (false);
      } // end if

      if (MOD.substring(0, 3).equals("77S"))
      {
        z1 = recZ.substring(15, 24);
        z2 = recZ.substring(24, 33);
        z3 = recZ.substring(33, 42);

        zRecordValueB = Integer.parseInt(z1);
        zDtot = zDtot + recordCountD;
        zItot = zItot + recordCountI;
        if ((Integer.parseInt(z1) != recordCountB) ||
            (Integer.parseInt(z2) != recordCountD) ||
            (Integer.parseInt(z3) != recordCountI))
          return (false);
      } // end if

      if (MOD.substring(0, 3).equals("INP"))
      {
        z1 = recZ.substring(15, 24);
        z2 = recZ.substring(24, 33);
        z3 = recZ.substring(33, 42);

        zRecordValueB = Integer.parseInt(z1);
        zBtot = zBtot + recordCountB;
        zCtot = zCtot + recordCountC;
        zDtot = zDtot + recordCountD;

        if ((Integer.parseInt(z1) != recordCountB) ||
            (Integer.parseInt(z2) != recordCountC) ||
            (Integer.parseInt(z3) != recordCountD))
          return (false);
      } // end if

      // Models starting with U only accumulate totals; their Z counters are not compared here.
      if (MOD.charAt(0) == 'U')
      {
        zRecordValueB = recordCountB;
        zEtot = zEtot + recordCountE;
        zFtot = zFtot + recordCountF;
        zGtot = zGtot + recordCountG;
        zHtot = zHtot + recordCountH;
        zJtot = zJtot + recordCountJ;
      } // end if

      // NDA leaves zRecordValueB untouched, and recordZeta keeps the Z record's own B field for
      // it.
      if (MOD.substring(0, 3).equals("NDA"))
      {
        z1 = recZ.substring(15, 24);
        z2 = recZ.substring(24, 33);
        z3 = recZ.substring(33, 42);

        zCtot = zCtot + recordCountC;
        zDtot = zDtot + recordCountD;
        if ((Integer.parseInt(z1) != recordCountB) ||
            (Integer.parseInt(z2) != recordCountC) ||
            (Integer.parseInt(z3) != recordCountD))
          return (false);
      } // end if
      // A model matching none of the branches is accepted without any counter check.
      return (true);
    }
    catch (Exception ex) { return (false); }
  } // end controllaZ


  /**
    * Returns the file name
    */
  public static String getFileIn()
  {
     return fieldFileIn;
  }


  public static String getFileOut()
  {
     return fieldFileOut;
  }


  /**
    * Returns the fileOutput
    */
  public static FileOutputStream getFileOutput()
  {
   // Opens lazily at the first write, truncating any existing file of that name; on failure it
   // prints to stderr and returns null, which scriviFile turns into an IOException.
   if (fieldFileOutput == null)
   {
      try
      {
         fieldFileOutput = new java.io.FileOutputStream(getFileOut());
      } catch(java.lang.Throwable ivjExc)
      {
         System.err.println("Exception creating fileOutput property.");
      }
    }
    return fieldFileOutput;
  }


  /**
    * Azzera lo stato e chiude l'eventuale file di output aperto
    */
  public static void inizializzaMulti()
  {
    // Resets before closing, so the state is cleared even when no stream is open; afterwards
    // PROGREC is 1 and the next call must bring file 1 of a supply.
    azzera();
    try
    {
      fieldFileOutput.close();
      fieldFileOutput = null;
    } catch(Exception e) {}

  } // end inizializzaMulti


  /*
   * Costruisce il vettore di esito: codice, progressivo, totale e messaggio
   */
  private static Vector<Object> out(int rc, int progFor, int tot, String Mes)
  {
    // Elements are return code, file progressive, supply total and message. Codes used by
    // scriviMulti are 0 accepted, 4 Z counters mismatch, 8 wrong sequence, different supply or no
    // input name, and 16 structural, read or write error.
    Vector<Object> v = new Vector<Object>(4);
    v.addElement(new Integer(rc));
    v.addElement(new Integer(progFor));
    v.addElement(new Integer(tot));
    v.addElement(Mes);
    return (v);
  } // end out


  /*
   * Azzera i contatori del singolo file mantenendo i totali
   */
  private static void pulisciZ()
  {
    // Keeps totals, PROGREC, supplyTotal, MOD and the A and B memories so the next file continues
    // the supply; without clearing recordCountA here, the next file's A record would be rejected
    // as a second A.
    Cfinale = MEM_C_Progressivo;
    recordCountA = 0;
    recordCountB = 0;
    recordCountC = 0;
    recordCountD = 0;
    recordCountE = 0;
    recordCountF = 0;
    recordCountG = 0;
    recordCountH = 0;
    recordCountI = 0;
    recordCountJ = 0;
    recordCountS = 0;
    recordCountZ = 0;
    numeroComunicazioniC = 0;
    numeroComunicazioniG = 0;
    numeroComunicazioniH = 0;
    contaComunicazioniG = 0;
    contaComunicazioniH = 0;
    contaComunicazioniC = 0;
  }


  /*
   * Ricostruisce il record Z con i totali della fornitura
   */
  private static String recordZeta(String recZ)
  {
    // Copies the first 15 characters, writes the totals as five 9-character fields and keeps the
    // rest from index 60 (15 + 5 × 9), so the record length does not change.
    if (MOD.substring(0, 3).equals("770"))
    {
      String out = "";
      out = out + recZ.substring(0, 15);
      out = out + Util.formNum(9, zRecordValueB);
      out = out + Util.formNum(9, zDtot);
      out = out + Util.formNum(9, zEtot);
      out = out + Util.formNum(9, zItot);
      out = out + Util.formNum(9, zJtot);
      out = out + recZ.substring(60, recZ.length());
      return (out);
    } // end if

    if (MOD.substring(0, 3).equals("77S"))
    {
      String out = "";
      out = out + recZ.substring(0, 15);
      out = out + Util.formNum(9, zRecordValueB);
      out = out + Util.formNum(9, zDtot);
      out = out + Util.formNum(9, zItot);
      // Three fields end at 15 + 3 × 9 = 42, where the original tail resumes.
      out = out + recZ.substring(42, recZ.length());
      return (out);
    } // end if

    if (MOD.substring(0, 3).equals("INP"))
    {
      String out = "";
      out = out + recZ.substring(0, 15);
      out = out + Util.formNum(9, zBtot);
      out = out + Util.formNum(9, zCtot);
      out = out + Util.formNum(9, zDtot);
      out = out + recZ.substring(42, recZ.length());
      return (out);
    } // end if

    // Any model starting with U rewrites six counters from index 15 to 68, with the counts
    // accumulated in controllaZ.
    if (MOD.charAt(0) == 'U')
    {
      String out = "";
      out = out + recZ.substring(0, 15);
      out = out + Util.formNum(9, zRecordValueB);
      out = out + Util.formNum(9, zEtot);
      out = out + Util.formNum(9, zFtot);
      out = out + Util.formNum(9, zGtot);
      out = out + Util.formNum(9, zHtot);
      out = out + Util.formNum(9, zJtot);
      out = out + recZ.substring(69, recZ.length());
      return (out);
    } // end if

    if (MOD.substring(0, 3).equals("NDA"))
    {
      String out = "";
      // NDA keeps the B counter field at 15..24 as read and rewrites only the C and D totals.
      out = out + recZ.substring(0, 24);
      out = out + Util.formNum(9, zCtot);
      out = out + Util.formNum(9, zDtot);
      out = out + recZ.substring(42, recZ.length());
      return (out);
    } // end if

    // Models matching none of the branches have their Z written unchanged.
    return (recZ);
  } // end recordZeta

  /*
   * Scrive il record nel file di output
   */
  private static void scriviFile(String record) throws IOException
  {
    // Every write goes through the shared stream; getBytes encodes the record with the platform
    // default charset.
    FileOutputStream fo = getFileOutput();
    if (fo == null) throw new IOException("File di output non disponibile");
    fo.write(record.getBytes());
  } // end scriviFile



/**
 *
 * Versione per scrittura su piu' file Input uguale ma Output puo' essere
 * uno o piu' file a seconda della necessita' della fornitura.
 *
 * @param filein file di input da controllare
 * @param fileout file di output, usato se non ancora impostato
 * @return codice di ritorno, progressivo, totale e messaggio
 */

  public static Vector<Object> scriviMulti(String filein, String fileout)
  {
    // Progressive read from this file's A record; it stays 0 until one is read and is returned in
    // most results.
    int pr = 0;
    FileInputStream fileIn = null;
    try
    {
      setFileIn(filein);
      // An empty input name returns code 8 before any file is opened.
      if (getFileIn().trim().length() == 0) return(out(8, PROGREC, supplyTotal, "File input non presente"));
      // The output name is taken at the start of each supply, so every file of the supply
      // writes to the output named for file 1.
      if (getFileOut().trim().length() == 0 || (PROGREC == 1 && fileout.trim().length() > 0)) setFileOut(fileout);

      // One buffer is reused for every record; each read overwrites it.
      byte[] rigabyte = new byte[lRec];
      int i = 0;
      fileIn = new FileInputStream(getFileIn());
      File x = new File(getFileIn());
      // E.g. three records give 5700 bytes and pass, 5701 also passes, while 5702 or an empty file
      // is rejected with code 16 after any open output is closed.
      if ((x.length() == 0) || ((x.length() % lRec != 0) && (x.length() % lRec != 1)))
      {
        x = null;
        if (fieldFileOutput != null) { fieldFileOutput.close(); fieldFileOutput = null; }
        return (out(16, 0, 0, "Lunghezza File Errata"));
      } // end if
      i = fileIn.read(rigabyte);
      String rigastring = new String(rigabyte);
      if (rigastring.charAt(0) == 'A') {}
        // The loop stops when a read returns fewer than 1900 bytes, such as -1 at end of file or
        // the single trailing byte the length check allows.
        while (i == lRec)
        {
          switch (rigastring.charAt(0))
          {

            case 'A':
              // A second A in the same file is rejected; the counter is reset per file by
              // pulisciZ.
              recordCountA ++;
              if (recordCountA > 1)
              {
                return (out(16, pr, supplyTotal, "Presenza di più Record A nella fornitura"));
              } // end if
              int tot = 0;
              try
              {
                // Progressive and total are four digits each at 521..529; e.g. "00020003" gives
                // file 2 of 3.
                pr = Integer.parseInt(rigastring.substring(521, 525));
                tot = Integer.parseInt(rigastring.substring(525, 529));
              } catch(NumberFormatException e) { return (out(16, pr, supplyTotal, "Progressivo o totale Record A non numerico")); }
              // With PROGREC at 2 after file 1, presenting file 3 returns code 8, so files must
              // arrive in order.
              if (pr != PROGREC)
                return (out(8, pr, supplyTotal, "Sequenza fornitura errata"));
              if (pr != 1)
              {
                if (supplyTotal != tot)
                {
                  return (out(8, pr, supplyTotal, "Fornitura diversa"));
                } // end if

                //controlla che la fornitura sia la stessa escludendo
                //progressivo e totale dei file
                String s1 = memoryRecordA.substring(0, 521) + memoryRecordA.substring(529, memoryRecordA.length());
                String s2 = rigastring.substring(0, 521) + rigastring.substring(529, rigastring.length());
                // For NDA the tail after 529 is taken from the stored record, so only the first
                // 521 characters are compared.
                if ((MOD.substring(0, 3).equals("NDA")))
                  s2 = rigastring.substring(0, 521) + memoryRecordA.substring(529, memoryRecordA.length());
                if (!s1.equals(s2))
                  return (out(8, pr, supplyTotal, "Fornitura diversa"));

                memoryRecordA = rigastring;
              } // end if
              // INIZIO AL PRIMO RECORD
              if (pr == 1)
              {
                // Read only from file 1; later files are bound to it by the comparison above.
                MOD = rigastring.substring(15, 20);
                modello = MOD.substring(0, 3);
                // For INP the A record keeps its progressive and total and has character 529 set
                // to "1". Only file 1's A record is written.
                if (modello.equals("INP"))
                {
                  try
                  {
                    //Scrive il record nel file
                    scriviFile(rigastring.substring(0, 529) + "1" + rigastring.substring(530, rigastring.length()));
                  } catch(IOException e)
                  {
                    return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto"));
                  }
                } else
                {
                  // Other models get the eight characters at 521..529 replaced by zeros, e.g.
                  // "00020003" becomes "00000000".
                  try
                  {
                    //Scrive il record della fornitura unica nel file
                    scriviFile(rigastring.substring(0, 521) + "00000000" + rigastring.substring(529, rigastring.length()));
                  } catch(IOException e)
                  {
                    return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto"));
                  } // end try

                } // end if
                memoryRecordA = rigastring;
                // Later files must declare this same total or they get code 8.
                supplyTotal = tot;
                if ((MOD.substring(0, 3).equals("NDA")) )
                {
                  vec_C = new Vector<String>();
                }
              } // end if
              // Incremented after every accepted A, so PROGREC - 1 is the current file's
              // progressive when its Z record is reached.
              PROGREC ++;
              break;

            case 'B':
              // A B record must follow the file's A record and appear once per file.
              if (recordCountA == 0) return(out(16, pr, supplyTotal, "Mancanza Record A nella fornitura"));
              if (recordCountB > 0) return(out(16, pr, supplyTotal, "Presenza di più Record B nella fornitura"));
              if (MOD.substring(0, 3).equals("INP"))
              {
                // INP B carries the file's communication count at 1028..1036 and the supply total
                // at 967..975; the trimmed text goes through Util.formNum with width 8 before
                // parsing.
                numeroComunicazioniC = Integer.parseInt(Util.formNum(8, rigastring.substring(1028, 1036).trim()));
                comunicazioniCtot = Integer.parseInt(Util.formNum(8, rigastring.substring(967, 975).trim()));
                comunicazioniCparziali = comunicazioniCparziali + Integer.parseInt(Util.formNum(8, rigastring.substring(1028, 1036).trim()));
              } // end if
              // A later file's B must match the stored one; a non-negative result of Util.compare
              // is read as the index of the first differing character.
              if (pr != 1)
              {
                int dif1 = -1;
                int dif2 = -1;
                if (modello.equals("INP"))
                {
                  // i caratteri da 1029 a 1060 possono differire tra i file
                  // e non vengono confrontati
                  dif1 = Util.compare(memoryRecordB.substring(0, 1028), rigastring.substring(0, 1028));
                  dif2 = Util.compare(memoryRecordB.substring(1060, memoryRecordB.length()), rigastring.substring(1060, rigastring.length()));
                } else
                  dif1 = Util.compare(memoryRecordB, rigastring);
                // dif1 + 1 turns the index into a 1-based position.
                if (dif1 >= 0)
                  return (out(16, pr, supplyTotal, "Record B diverso al carattere :" + (dif1 + 1)));
                // Only the INP branch sets dif2; the offset 1061 maps an index within the tail,
                // which starts at 1060, to a 1-based position in the record.
                if (dif2 < 0)
                  memoryRecordB = rigastring; else
                  if (modello.equals("77S"))
                    return (out(16, pr, supplyTotal, "Record B diverso al carattere :" + (dif2 + 1139))); else
                  if (modello.equals("INP"))
                    return (out(16, pr, supplyTotal, "Record B diverso al carattere :" + (dif2 + 1061)));
              } // end if

              // INP writes the B record of every file; the other models write only file 1's.
              if (modello.equals("INP"))
              {
                try
                {
                  //Scrive il record nel file
                  scriviFile(rigastring);
                } catch(IOException e) { return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto")); }
                memoryRecordB = rigastring;
              } else if (pr == 1)
                  {
                    try
                    {
                      //Scrive il record nel file
                      scriviFile(rigastring);
                    } catch(IOException e) { return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto")); }
                    memoryRecordB = rigastring;
                  } // end if
              recordCountB ++;
              break;

            case 'C':
              recordCountC ++;
              if (recordCountA == 0) return(out(16, pr, supplyTotal, "Mancanza Record A nella fornitura"));
              if (recordCountB == 0) return(out(16, pr, supplyTotal, "Mancanza Record B nella fornitura"));
              if (modello.equals("INP"))
              {
                // On the first C of each file the progressive is taken and, for files after the
                // first, must exceed Cfinale. After that each change of progressive between
                // consecutive C records counts one more communication, e.g. progressives 5, 5, 6,
                // 7, 7 count 3.
                if (recordCountC == 1)
                {
                  MEM_C_Progressivo = rigastring.substring(17, 25);
                  contaComunicazioniC ++;
                  if (pr != 1)
                  {
                    // E.g. with Cfinale "00000120", a first C of "00000121" passes and "00000120"
                    // returns code 16.
                    int modulo = Integer.parseInt(MEM_C_Progressivo);
                    int modulo1 = Integer.parseInt(Cfinale);
                    if (modulo <= modulo1)
                    {
                      return (out(16, pr, supplyTotal, "Sequenza Record C errata"));
                    } // end if
                  } // end if
                } else
                  if (!rigastring.substring(17, 25).equals(MEM_C_Progressivo))
                  {
                    MEM_C_Progressivo = rigastring.substring(17, 25);
                    contaComunicazioniC ++;
                  } // end if
              } // end if
              // NDA accepts C records only in file 1, where each one is kept in vec_C and written.
              if ((MOD.substring(0, 3).equals("NDA")) )
              {
                if (pr > 1)
                {
                  return (out(16, pr, supplyTotal, "I record C sono ammessi solo nel primo file"));
                } // end if
                if (pr == 1)
                {
                  memoryRecordC = rigastring;
                  vec_C.addElement(memoryRecordC);
                  try
                  {
                    //Scrive il record nel file
                    scriviFile(rigastring);
                  } catch(IOException e) { return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto")); }
                } // end if
              } else try
                {
                  //Scrive il record nel file
                  scriviFile(rigastring);
                } catch(IOException e) { return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto")); }
              break;

            case 'D':
              recordCountD ++;
              if (recordCountA == 0) return(out(16, pr, supplyTotal, "Mancanza Record A nella fornitura"));
              if (recordCountB == 0) return(out(16, pr, supplyTotal, "Mancanza Record B nella fornitura"));
              try
              {
                //Scrive il record nel file
                scriviFile(rigastring);
              } catch(IOException e) { return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto")); }
              break;

            case 'E':
              recordCountE ++;
              if (recordCountA == 0) return(out(16, pr, supplyTotal, "Mancanza Record A nella fornitura"));
              if (recordCountB == 0) return(out(16, pr, supplyTotal, "Mancanza Record B nella fornitura"));
              try
              {
                //Scrive il record nel file
                scriviFile(rigastring);
              } catch(IOException e) { return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto")); }
              break;

            case 'F':
              recordCountF ++;
              if (recordCountA == 0) return(out(16, pr, supplyTotal, "Mancanza Record A nella fornitura"));
              if (recordCountB == 0) return(out(16, pr, supplyTotal, "Mancanza Record B nella fornitura"));
              try
              {
                //Scrive il record nel file
                scriviFile(rigastring);
              } catch(IOException e) { return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto")); }
              break;

            case 'G':
              recordCountG ++;
              if (recordCountA == 0) return(out(16, pr, supplyTotal, "Mancanza Record A nella fornitura"));
              if (recordCountB == 0) return(out(16, pr, supplyTotal, "Mancanza Record B nella fornitura"));
              // Same counting as for INP C, on characters 17..25 of G records: a communication is
              // counted at each change of progressive.
              if (recordCountG == 1)
              {
                MEM_G_Progressivo = rigastring.substring(17, 25);
                contaComunicazioniG ++;
              } else
                if (!rigastring.substring(17, 25).equals(MEM_G_Progressivo))
                {
                  MEM_G_Progressivo = rigastring.substring(17, 25);
                  contaComunicazioniG ++;
                } // end if
              try
              {
                //Scrive il record nel file
                scriviFile(rigastring);
              } catch(IOException e) { return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto")); }
              break;

            case 'H':
              recordCountH ++;
              if (recordCountA == 0) return(out(16, pr, supplyTotal, "Mancanza Record A nella fornitura"));
              if (recordCountB == 0) return(out(16, pr, supplyTotal, "Mancanza Record B nella fornitura"));
              if (recordCountH == 1)
              {
                MEM_H_Progressivo = rigastring.substring(17, 25);
                contaComunicazioniH ++;
              } else if (!rigastring.substring(17, 25).equals(MEM_H_Progressivo))
                {
                  MEM_H_Progressivo = rigastring.substring(17, 25);
                  contaComunicazioniH ++;
                } // end if
              try
              {
                //Scrive il record nel file
                scriviFile(rigastring);
              } catch(IOException e) { return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto")); }
              break;

            case 'I':
              recordCountI ++;
              if (recordCountA == 0) return(out(16, pr, supplyTotal, "Mancanza Record A nella fornitura"));
              if (recordCountB == 0) return(out(16, pr, supplyTotal, "Mancanza Record B nella fornitura"));
              try
              {
                //Scrive il record nel file
                scriviFile(rigastring);
              } catch(IOException e) { return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto")); }
              break;

            case 'J':
              recordCountJ ++;
              if (recordCountA == 0) return(out(16, pr, supplyTotal, "Mancanza Record A nella fornitura"));
              if (recordCountB == 0) return(out(16, pr, supplyTotal, "Mancanza Record B nella fornitura"));
              try
              {
                //Scrive il record nel file
                scriviFile(rigastring);
              } catch(IOException e) { return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto")); }
              break;

            case 'S':
              recordCountS ++;
              if (recordCountA == 0) return(out(16, pr, supplyTotal, "Mancanza Record A nella fornitura"));
              if (recordCountB == 0) return(out(16, pr, supplyTotal, "Mancanza Record B nella fornitura"));
              try
              {
                //Scrive il record nel file
                scriviFile(rigastring);
              } catch(IOException e) { return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto")); }
              break;

            case 'Z':
              // Z ends the processing of the file: every branch below returns, so records after Z
              // are not read.
              recordCountZ ++;
              if (recordCountZ > 1) return (out(16, pr, supplyTotal, "Presenza di più Record Z nella fornitura"));
              if (recordCountA == 0) return(out(16, pr, supplyTotal, "Mancanza Record A nella fornitura"));
              if (recordCountB == 0) return(out(16, pr, supplyTotal, "Mancanza Record B nella fornitura"));
              // The distinct C progressives counted in this file must equal the count declared in
              // its B record.
              if (MOD.substring(0, 3).equals("INP"))
              {
                if (contaComunicazioniC != numeroComunicazioniC)
                {
                  return (out(16, pr, supplyTotal, "Numero soggetti iscritti all'INPDAP errato"));
                }
              } // end if
              // controlli sulla presenza di record contabili diversi dai
              // record A, B e Z
              if (modello.charAt(0) == 'U' && recordCountC == 0 &&
                  recordCountD == 0 && recordCountE == 0 &&
                  recordCountI == 0 && recordCountS == 0)
                return (out(16, pr, supplyTotal, "Mancanza Record Contabili nella fornitura"));
              if (modello.equals("770") && recordCountD == 0 &&
                  recordCountE == 0 && recordCountI == 0 &&
                  recordCountJ == 0)
                return (out(16, pr, supplyTotal, "Mancanza Record Contabili nella fornitura"));
              if (modello.equals("77S") && recordCountD == 0 &&
                  recordCountI == 0)
                return (out(16, pr, supplyTotal, "Mancanza Record Contabili nella fornitura"));
              if (modello.equals("INP") && recordCountC == 0 &&
                  recordCountD == 0)
                return (out(16, pr, supplyTotal, "Mancanza Record Contabili nella fornitura"));

              // Kept because chiudiTutto resets supplyTotal to 1 before the result vector is
              // built.
              int t = supplyTotal;
              // controllaZ adds this file's counts to the totals whether or not the counters
              // match.
              if (controllaZ(rigastring) == false)
              {
                pulisciZ();
                // PROGREC was incremented after this file's A, so PROGREC - 1 equals supplyTotal
                // only in the last file; e.g. with a total of 3, file 3 gives 4 - 1 = 3. Only then
                // is the rebuilt Z written and the output closed.
                if ((PROGREC - 1) == supplyTotal)
                {
                  try
                  {
                    //Scrive il recordz nel real file
                    scriviFile(recordZeta(rigastring));
                  } catch(IOException e) { return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto")); }
                  chiudiTutto();
                } // end if
                // When this is not the last file, code 4 leaves the output open and the totals
                // kept, so the next file can still be checked.
                return (out(4, pr, t, "Contatori record Z errati"));
              } // end if
              pulisciZ();
              if ((PROGREC - 1) == supplyTotal) {
                try
                {
                  if (isContatoriTotaliCorretti() == false) {
                    return (out(16, 0, supplyTotal, "Contatori Totali non corretti\n ComCparziali:"+comunicazioniCparziali+" ComCtot:"+comunicazioniCtot));
                  } // end if
                  //Scrive il record Z
                  scriviFile(recordZeta(rigastring));
                } catch(IOException e) { return (out(16, 0, supplyTotal, "Scrittura non possibile disco pieno o protetto")); }
                chiudiTutto();
                return (out(0, pr, t, "OK"));
              } // end if

              // A file that is not the last returns code 0, with the output open and the totals
              // kept for the next call.
              return (out(0, pr, t, "Contatori record Z corretti"));
            // Any other first character ends the check with code 16 after closing the output.
            default:
              x = null;
              if (fieldFileOutput != null) { fieldFileOutput.close(); fieldFileOutput = null; }
              return (out(16, pr, supplyTotal, "Tipo Record: "+rigastring.charAt(0)+" non corretto"));

          } // end switch
          i = fileIn.read(rigabyte);
          rigastring = new String(rigabyte);
      } // end while
      //uscito per fine file verifica se mancano dei tipi di record
      if (recordCountA == 0)
      {
        //Mancanza Record A nella fornitura
        return(out(16, pr, supplyTotal, "Mancanza Record A nella fornitura"));
      } // end if
      // Z returns from inside the loop, so these checks run only when the file ended without one.
      if (recordCountB == 0)
      {
        //Mancanza Record B nella fornitura
        return(out(16, pr, supplyTotal, "Mancanza Record B nella fornitura"));
      } // end if
      // J records are not counted among the accounting records in this check.
      if (recordCountC == 0 && recordCountD == 0 && recordCountE == 0 &&
          recordCountF == 0 && recordCountG == 0 && recordCountH == 0 &&
          recordCountI == 0 && recordCountS == 0)
      {
        return (out(16, pr, supplyTotal, "Mancanza Record Contabili nella fornitura"));
      } // end if
      if (recordCountZ == 0)
      {
        return (out(16, pr, supplyTotal, "Mancanza Record Z nella fornitura"));
      } // end if
      x = null;
    } catch(FileNotFoundException e)
    {
      return (out(16, 0, supplyTotal, "Fornitura non trovata (FileNotFoundException)"));
    } catch(IOException e) { return (out(16, 0, supplyTotal, "Lettura non possibile (IOException)")); }
    finally
    {
      // The input is closed on every exit, including the early returns inside the loop.
      try { if (fileIn != null) fileIn.close(); } catch(IOException e) {}
    }
    return (out(0, pr, supplyTotal, "OK"));
  } // end scriviMulti


  private static boolean isContatoriTotaliCorretti()
  {
    return true;
  }

/**
 * Set the file name
 */
public static void setFileIn(String fileIn)
{
     fieldFileIn = fileIn;
}



public static void setFileOut(String fileOut)
{
     fieldFileOut = fileOut;
}



/**
 * getFileOutput opens a new stream only when this one is null, so a stream set here receives all
 * writes until chiudiTutto or inizializzaMulti.
 */
public static void setFileOutput(FileOutputStream fileOutput)
{
     fieldFileOutput = fileOutput;
}


} // end ControllaMultiFile2025
