/*
 * Reads and writes a fixed-width record file in windows-1252: each record is 1898 characters
 * followed by CR LF. The file must run A, then one M followed by one or more V for each payment,
 * then Z. Reading fills recA, one PagamentoF24 per M with its V records, and recZ, and salva
 * writes them back in the same order. The Origine is derived once from record A and then cached. A
 * static annulla flag, shared by every instance, lets a long read or write be stopped;
 * constructors and salva(OutputStream) reset it to false.
 */
package zallavo.BQJCB102.strutture;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.Origine;
import talvalix.BQJAA000.models.StruttureF24;

public class FileF24
{
  /**
   * Static, so setAnnulla affects whichever FileF24 is reading or writing, and creating any new
   * FileF24 clears a pending stop for all of them.
   */
  private static Boolean annulla = new Boolean(false);

  private String fileName = "";
  private String recA = null;
  private Vector<PagamentoF24> vPagamenti = new Vector<PagamentoF24>();
  private String recZ = null;
  private Origine flagOrigine = null;

  public FileF24(InputStream is) throws CtrlSysException
  {
    annulla = new Boolean(false);
    apri(is);
  }

  public FileF24(String FileName) throws CtrlSysException
  {
    annulla = new Boolean(false);
    fileName = FileName;
    apri();
  }

  public FileF24()
  {
    annulla = new Boolean(false);
  }

  private void apri() throws CtrlSysException
  {
    annulla = new Boolean(false);
    // Checks existence, readability and non-zero length first, so each case gets its own message
    // before the stream is opened.
    File myFile = new File(fileName);
    if (!myFile.exists())
    {
      throw new CtrlSysException("File '" + fileName + "' inesistente.");
    }
    else if (!myFile.canRead())
    {
      throw new CtrlSysException("File '" + fileName + "' non leggibile.");
    }
    else if (myFile.length() == 0)
    {
      throw new CtrlSysException("File '" + fileName + "' vuoto.");
    }
    // Inizio lettura
    FileInputStream myFileIs = null;
    try
    {
      myFileIs = new FileInputStream(myFile);
      apri(myFileIs);
    }
    catch (FileNotFoundException e)
    {
      throw new CtrlSysException("File '" + fileName + "' non trovato.");
    }
    finally
    {
      try
      {
        if (myFileIs != null)
        {
          myFileIs.close();
        }
      }
      catch (java.io.IOException e)
      {
      }
    }
  }

  private void apri(InputStream myFileIs) throws CtrlSysException
  {
    annulla = new Boolean(false);
    int nRec = 0;
    int cntRecA = 0;
    int cntRecM = 0;
    int cntRecV = 0;
    int cntRecZ = 0;
    PagamentoF24 iF24 = null;
    InputStreamReader myIs = null;
    try
    {
      myIs = new InputStreamReader(myFileIs, "windows-1252");
      char recChar[] = new char[1900];
      // Records are counted in decoded characters, not bytes. The loop ends at the first short
      // read, so trailing data shorter than a full record is ignored without error.
      while (leggiRecord(myIs, recChar) == 1900)
      {
        if (annulla)
        {
          throw new CtrlSysException("Operazione interrotta dall'utente.");
        }
        nRec++;
        // The last two characters must be CR and LF; the record content kept is the first 1898
        // characters.
        if (recChar[1898] != '\r' || recChar[1899] != '\n')
        {
          throw new CtrlSysException("Lunghezza errata per il record n." + nRec + ".");
        }
        switch (recChar[0])
        {
          case 'A':
            // A is accepted only as the very first record; an A after any A, M, V or Z is a
            // sequence error.
            if (cntRecA + cntRecM + cntRecV + cntRecZ > 0)
            {
              throw new CtrlSysException("Errore di sequenza nel posizionamento dei (Dati Anagrafici del Fornitore).");
            }
            // Verifica ok, aggiungo il record A al file
            setRecA(new String(recChar, 0, 1898));

            // setRecA must come first, because getFlagOrigine reads the Origine from the new
            // record A.
            StruttureF24.reset(getFlagOrigine(), "F24A0");
            cntRecA++;
            break;

          case 'M':
            if (cntRecA == 0)
            {
              throw new CtrlSysException("Dati anagrafici del fornitore, mancanti.");
            }
            // A new M closes the previous payment, which is stored only if it received at least
            // one V; the V count then restarts for the new payment.
            if (cntRecM > 0)
            {
              // Si tratta di un PagamentoF24 successivo, verifico
              // che sia stato correttamente definito il precedente.
              if (cntRecV == 0)
              {
                throw new CtrlSysException("Errore riscontrato nel pagamento n." + (cntRecM) + ", dettaglio importi mancante. (RECORD V assente).");
              }
              // Tutto ok, aggiungo il PagamentoF24 appena completato al
              // contenitore della classe.
              addPagamento(iF24);
              cntRecV = 0;
            }
            cntRecM++;
            iF24 = new PagamentoF24();
            iF24.setRecM(new String(recChar, 0, 1898));
            break;

          case 'V':
            if (iF24 == null || cntRecA == 0)
            {
              throw new CtrlSysException("Dati anagrafici del fornitore mancanti.");
            }
            if (cntRecM == 0)
            {
              throw new CtrlSysException("Dati anagrafici del contribuente mancanti.");
            }
            iF24.addRecV(new String(recChar, 0, 1898));
            cntRecV++;
            break;

          case 'Z':
            if (cntRecA == 0)
            {
              throw new CtrlSysException("Dati anagrafici del fornitore mancanti.");
            }
            if (cntRecM == 0)
            {
              throw new CtrlSysException("Nessun pagamento trovato all'interno del file.");
            }
            // Z closes the last payment, which also needs at least one V, before record Z is
            // stored.
            if (cntRecV == 0)
            {
              throw new CtrlSysException("Errore riscontrato nel pagamento n." + (cntRecM) + ", dettaglio importi mancante. (RECORD V assente).");
            }
            // Tutto ok, aggiungo l'ultimo PagamentoF24 individuato al
            // contenitore della classe.
            addPagamento(iF24);
            setRecZ(new String(recChar, 0, 1898));
            cntRecZ++;
            break;

          default:
            // An unknown type letter on the first record, or when record A is missing or its
            // characters at indices 15 to 19 differ from "F24A0", is reported as a wrong kind of
            // file; otherwise it is reported as an unknown record type.
            if (nRec == 1 || getRecA() == null || !getRecA().substring(15, 20).equals("F24A0"))
            {
              throw new CtrlSysException("Il file '" + fileName + "' non è del tipo richiesto.");
            }
            throw new CtrlSysException("Contenuto del file non congruente. (TIPO RECORD sconosciuto)");
        }
      }
      // Reaching the end without a Z fails, and so does an empty stream.
      if (cntRecZ == 0)
      {
        throw new CtrlSysException("File non completo, mancano i dati di riepilogo. (RECORD Z mancante)");
      }
      // Operazione conclusa
    }
    catch (java.io.IOException e)
    {
      throw new CtrlSysException(e.toString());
    }
    finally
    {
      try
      {
        // Closing the reader also closes the stream passed in, so the caller cannot reuse it.
        if (myIs != null)
        {
          myIs.close();
        }
      }
      catch (java.io.IOException e)
      {
      }
    }
  }

  /**
   * read may return fewer characters than asked, so this loops until buf is full or the stream
   * ends; for example, reads of 1000 and then 900 characters give 1900. The count is below
   * buf.length only at end of stream.
   */
  private static int leggiRecord(InputStreamReader is, char[] buf) throws IOException
  {
    int tot = 0;
    while (tot < buf.length)
    {
      int n = is.read(buf, tot, buf.length - tot);
      if (n < 0)
      {
        break;
      }
      tot += n;
    }
    return tot;
  }

  /**
   * Esegue la creazione di un file in formato F24 con i dati contenuti nella classe.
   * @param fileName (String) Nome del file da creare.
   * @exception CtrlSysException per le problematiche specifiche dei file e per eventuali
   * incongruenze riscontrate durante la scrittura integrale del contenuto della classe.
   */
  public void salva(String fileName) throws CtrlSysException
  {
    if (fileName == null || fileName.length() == 0)
    {
      throw new CtrlSysException("Attenzione! Nome del file da creare, obbligatorio.");
    }
    File f = new File(fileName);
    // An existing file is deleted first; if deletion fails, nothing is written.
    if (f.exists())
    {
      if (!f.delete())
      {
        throw new CtrlSysException("Il file '".concat(fileName).concat("' è in uso da un'altra applicazione, impossibile sovrascriverlo."));
      }
    }
    FileOutputStream fos = null;
    try
    {
      fos = new FileOutputStream(f);
      this.salva(fos);
      // fileName is updated only after the whole content has been written.
      setFileName(fileName);
    }
    catch (IOException e)
    {
      // Uses the trimmed message, or the exception class name when there is none, so the error
      // never consists of the suffix alone.
      String msg = e.getMessage() == null ? "" : e.getMessage().trim();
      if (msg.isEmpty())
      {
        msg = e.getClass().getName();
      }
      throw new CtrlSysException(msg.concat(". Salvataggio interrotto!"));
    }
    finally
    {
      try
      {
        if (fos != null)
        {
          fos.close();
        }
      }
      catch (IOException e)
      {
      }
    }
  }

  public void salva(OutputStream os) throws CtrlSysException
  {
    // Clears any earlier stop request, so only a setAnnulla(true) made during this call stops it,
    // checked before each M and each V. Records already written stay in the stream.
    setAnnulla(new Boolean(false));
    OutputStreamWriter osw = null;
    try
    {
      osw = new OutputStreamWriter(os, Charset.forName("Windows-1252"));
      osw.write(getRecA() + "\r\n");
      osw.flush();
      // Order is A, then each payment's M followed by its V records, then Z, each ending in CR LF
      // and flushed as soon as it is written.
      for(PagamentoF24 pagamento: getPagamenti())
      {
        if (getAnnulla())
        {
          throw new CtrlSysException("Operazione interrotta dall'utente.");
        }
        osw.write(pagamento.getRecM() + "\r\n");
        osw.flush();
        for (String recV: pagamento.getRecsV())
        {
          if (getAnnulla())
          {
            throw new CtrlSysException("Operazione interrotta dall'utente.");
          }
          osw.write(recV + "\r\n");
          osw.flush();
        }
      }
      osw.write(getRecZ() + "\r\n");
      osw.flush();
    }
    catch (IOException e)
    {
      String msg = e.getMessage() == null ? "" : e.getMessage().trim();
      if (msg.isEmpty())
      {
        msg = e.getClass().getName();
      }
      throw new CtrlSysException(msg.concat(". Salvataggio interrotto!"));
    }
    finally
    {
      try
      {
        if (osw != null)
        {
          osw.close();
        }
      }
      catch (IOException e)
      {
      }
    }
  }

  public boolean isFlussoIntermediari() throws CtrlSysException
  {
    // True for the four intermediary Origine values, with and without _AltreSH. Throws as
    // getFlagOrigine does when record A is missing or too short.
    return (this.getFlagOrigine() == Origine.F24IntermSuCcDelVersante
         || this.getFlagOrigine() == Origine.F24IntermSuCcDelVersante_AltreSH
         || this.getFlagOrigine() == Origine.F24IntermSuProprioCc
         || this.getFlagOrigine() == Origine.F24IntermSuProprioCc_AltreSH);
  }

  public boolean isFileAgenzia() throws CtrlSysException
  {
    // Six Origine values count. Of the intermediary ones, only the two without _AltreSH are
    // included, so a file can satisfy both this and isFlussoIntermediari.
    return (this.getFlagOrigine() == Origine.F24OnLine
         || this.getFlagOrigine() == Origine.F24DaUnico
         || this.getFlagOrigine() == Origine.F24Web
         || this.getFlagOrigine() == Origine.F24Da730Precompilata
         || this.getFlagOrigine() == Origine.F24IntermSuCcDelVersante
         || this.getFlagOrigine() == Origine.F24IntermSuProprioCc);
  }

  public String getRecA()
  {
    return recA;
  }

  public void setRecA(String newRecA)
  {
    recA = newRecA;
  }

  public void addPagamento(PagamentoF24 pagam)
  {
    if (vPagamenti == null)
    {
      vPagamenti = new Vector<PagamentoF24>();
    }
    vPagamenti.addElement(pagam);
  }

  public Vector<PagamentoF24> getPagamenti()
  {
    return vPagamenti;
  }

  /**
   * progPagam counts from 1; 0, or a value above the number of payments, throws with the file name
   * in the message.
   */
  public PagamentoF24 getPagamento(int progPagam) throws CtrlSysException
  {
    if (vPagamenti == null)
    {
      throw new CtrlSysException("File '" + fileName + "' privo di pagamenti.");
    }
    else if (progPagam < 1 || progPagam > vPagamenti.size())
    {
      throw new CtrlSysException("Pagamento n." + progPagam + ", non presente nel file '" + fileName + "'.");
    }
    return vPagamenti.elementAt(progPagam - 1);
  }

  public int getNumeroPagamenti()
  {
    if (vPagamenti == null)
    {
      return 0;
    }
    return vPagamenti.size();
  }

  public String getRecZ()
  {
    return recZ;
  }

  public void setRecZ(String newRecZ)
  {
    recZ = newRecZ;
  }

  public Origine getFlagOrigine() throws CtrlSysException
  {
    if (flagOrigine == null)
    {
      if (getRecA() == null)
      {
        throw new CtrlSysException("File F24 non inizializzato.");
      }
      else if (getRecA().length() < 440)
      {
        throw new CtrlSysException("Record A non completo.");
      }
      // Read from the character at index 439 of record A, which therefore needs at least 440
      // characters, then cached, so a later setRecA does not change it.
      flagOrigine = Origine.getFromValue(getRecA().charAt(439));
    }
    return flagOrigine;
  }

  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }

  public String getFileName()
  {
    return fileName;
  }

  public static Boolean getAnnulla()
  {
    return annulla;
  }

  public static void setAnnulla(Boolean newBoolean)
  {
    annulla = newBoolean;
  }
}
