package it.zallavo.entrate.aru00.reader;

import it.zallavo.entrate.aru00.util.ConversionUtils;
import it.zallavo.entrate.aru00.util.Costanti;
import it.zallavo.entrate.aru00.writer.DiagnosticWriter;
import it.zallavo.entrate.aru00.writer.WriterException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileAsciiReader extends AbstractReader {

  private BufferedReader in;
  private String fileName;
  private int recordLen = -1;
  /**
   * Sized to recordLen once the structural check passes; readRecord hands back this same array on
   * each call, so a caller must copy a record it wants to keep.
   */
  private char[] recordBuffer;
  private char[] cbuf = new char[1];
  private boolean dosStyleCRLF = false;
  
  private final static char CR = '\r';
  private final static char LF = '\n';
  
  protected static final String CARATTERI_NUMERICI = "1234567890";
  int  tipoInv = 0;
  String tipoComunicaz;
  
  private boolean isNotEmptyFile = true;
  
  public FileAsciiReader(String fileName) {
    this.fileName = fileName; 
  }
  
  @Override
  public void close() throws ReaderException {
    try {
      if (in != null) {
        in.close();
      }
    } catch(IOException ioEx) {
      throw new ReaderException(ioEx);
    }
    in = null;
  }

  @Override
  public boolean open(DiagnosticWriter writer) 
      throws ReaderException, WriterException
  {
 
     performStructuralCheck(writer);
    // An empty file closes nothing, so isNotEmptyFile is the answer here; otherwise success is
    // shown by the stream reopened at the end of the structural check.
    if (!isNotEmptyFile) {
      return isNotEmptyFile;
    }
    
  
    if (in != null) {
      return true;
    }
    
    return false;
  } 
  
  @Override
  public char[] readRecord() throws ReaderException {
    
    try {
      if (!internalReadRecord()) {
        return null;
      } else {
        return recordBuffer;
      }
    } catch(InvalidRecordLenException irlEx) {
      throw irlEx;
    } catch(IOException ioEx) {
      throw new ReaderException(ioEx);
    }
  }
  
  /**
   * Reads one character at a time up to recordLen. It returns false only when EOF is hit on the
   * first character, and throws when the line is too long, too short or cut off by EOF.
   */
  private boolean internalReadRecord() throws IOException {
    
    boolean eof = false;
    boolean endline = false;
    int idx = 0;
    
    while(!endline && !eof && (idx < recordLen)) {
      eof = (in.read(recordBuffer, idx, 1) == -1);
      endline = (recordBuffer[idx] == CR || recordBuffer[idx] == LF);
      ++idx;
    }
    
    // idx > 1 means some data was read before EOF, so the last record is truncated.
    if (eof && (idx > 1)) {
      // fine file raggiunta a meta' record
      throw new InvalidRecordLenException();
    }
    
    if (!eof && endline) {
      // scarta il terminatore di record a meno che non si stia in EOF 
      // (che sarebbe un errore...)
      if (dosStyleCRLF) {
        // Drops the LF after the CR; single-character terminators need no extra read.
        in.read(cbuf); 
      }
    } else if (idx == recordLen) {
      // siamo alla fine del buffer e non si e' trovato un new line!
      // scarta fino a terminatore record e scarta
      this.discardUntilLineEnds();
      throw new InvalidRecordLenException();
    }

    if (eof && idx == 1) {
      // siamo arrivati in fondo al file al primo record testato
      // ma lo stesso deve ritornare false!
      return false;
    } else if (idx == (recordLen - (this.dosStyleCRLF ? 1 : 0))) {
      // tutto ok: record standard!
      return true;
    } else {
      // si sono riscontrati errori di sincronia del file 
      throw new InvalidRecordLenException();
    }
  }
  
  /**
   * Moves the stream to the start of the next record after an overlong one, so later reads stay
   * aligned.
   */
  private void discardUntilLineEnds() throws IOException {
    
    boolean eof = false;
    boolean endline = false;
    
    do {
      eof = (in.read(cbuf) == -1);
      endline = (cbuf[0] == CR || cbuf[0] == LF);
    }while(!endline && !eof);
    
    if (!eof && dosStyleCRLF) {
      // record termina con CRLF, si scarta anche il secondo carattere del terminatore
      in.read(cbuf);
    }    
  }
  
  /**
   * Measures the first line, including its terminator characters, by reading ahead and then
   * rewinding with reset. The 2000-character mark bounds how far the read may go. End of file also
   * ends the loop, so a single line with no following printable character is measured too.
   */
  private void initRecordLen() 
      throws ReaderException 
  {
    int c;
    boolean end = false;
    boolean hasCR = false;
    boolean hasLF = false;
    
    recordLen = 0;
    try {
      in.mark(2000);
      
      do {
        c = in.read();
        // Every control character, the terminator among them, adds to the length; the first
        // printable character after a CR or LF ends the scan without being counted.
        if (c == -1) {
          end = true;
        } else if (c < 32) {
          ++recordLen;
          if (c == LF) {
            hasLF = true;
          } else if (c == CR) {
            hasCR = true;
          }
        } else if (c >= 32) {
          if (hasLF || hasCR) {
            end = true;
          } else {
            // carattere printable: conta e basta
            ++recordLen;
          }
        }
      } while(!end);
      
      // CRLF is assumed only when both CR and LF appear in the first line's terminator run.
      this.dosStyleCRLF = hasCR && hasLF;
      in.reset();
      
    } catch(IOException ioEx) {
      throw new ReaderException(ioEx);
    }
  }

  @Override
  public void performStructuralCheck(DiagnosticWriter writer)
      throws WriterException, ReaderException {   
 
    try {
      in = new BufferedReader(new FileReader(fileName));
    } catch (FileNotFoundException e) {
      writer.handleStructuralError("E01");
    }
    if(in == null) {
      return;
    }
    
    // Verifica file vuoto
    try {
      // ready() false on a newly opened stream is taken to mean the file has no content.
      if(!in.ready()) {
        isNotEmptyFile = false;
        writer.handleStructuralError("001");
        writer.discarded();
        System.out.println("FILE DI INPUT VUOTO.");
        return;
      }
    } catch (IOException ioEx) {
      throw new ReaderException(ioEx);
    }    
    
    // Verifica lunghezza del record
    initRecordLen();
    // The record body is 399 characters. initRecordLen counts the terminator too, but CRLF adds
    // only one to the expected length, so a CR-only or LF-only file also yields 400 and passes.
    if(recordLen != 399 +(dosStyleCRLF ? 1 : 0)) {
      writer.handleStructuralError("002");
      close();
      return;
    }
    
    // init del buffer
    recordBuffer = new char[recordLen];
    
    try {
      // Reads record 0 for the header checks; false here means the first record could not be read
      // at all.
      if (internalReadRecord()) {
        
        // controllo su primo carattere tipo record
        if(recordBuffer[0] != '0'){
          writer.handleStructuralError("003");
          close();
          return;
        }
        
        // controllo su codice fornitura
        if (!ConversionUtils.charArrayToString(recordBuffer, 1, 5).equals("ARU00")){
          writer.handleStructuralError("024");
          close();
          return;
        }        
       
        // Verifica presente Record 9
        int checkLast=0;
        // This runs before the header fields are checked, so a file lacking record 9 is reported
        // as 004 or 900 even if its header also has errors.
        if((checkLast = checkLastRecord()) != 0) {
          if (checkLast == 1) {
            writer.handleStructuralError("004");
          } else if (checkLast == 2) {
            writer.handleStructuralError("900");
          }
          close();
          return;
        }
        
        // valorizzo il campo tipo comunicazione o errato
        tipoComunicaz =    String.valueOf(recordBuffer[7]);
        
        // Verifica tipo invio rispetto al tipo comunicazione
        String strTipoInv = String.valueOf(recordBuffer[6]);
        boolean isOk = false;
        for (String val : Costanti.valTipoInvioComunicazione) {
          // Position 6 is the send type and 7 the communication type; the pair, e.g. "1" + "3" =
          // "13", must appear in Costanti.valTipoInvioComunicazione.
          if ((strTipoInv + tipoComunicaz).equals(val)) {
            isOk = true;
            break;
          }
        }
        if (!isOk) {
          writer.handleStructuralError("022");
          close();
          return;
        }
        
        // ANNO E MESE (anno 8-11 e mese in 12-13)
        if((strTipoInv + tipoComunicaz).equals("11")||
           (strTipoInv + tipoComunicaz).equals("13")||
           (strTipoInv + tipoComunicaz).equals("15")||
           (strTipoInv + tipoComunicaz).equals("21")||
           (strTipoInv + tipoComunicaz).equals("25")) {
          try {
            // For these pairs the year (8-11) is required. Only pair 13 must leave the month
            // (12-13) at zero; the others require one.
            if(ConversionUtils.charArrayToInt(recordBuffer, 8, 4)==0){
              writer.handleStructuralError("030");
              close();
              return;
            }
          
            if((strTipoInv + tipoComunicaz).equals("13") &&
                    ConversionUtils.charArrayToInt(recordBuffer, 12, 2)!=0){
              writer.handleStructuralError("032");
              close();
              return;
            }
          
            if(!(strTipoInv + tipoComunicaz).equals("13") &&
                   ConversionUtils.charArrayToInt(recordBuffer, 12, 2)==0){
              writer.handleStructuralError("031");
              close();
              return;
            }
          } catch(NumberFormatException nrex) {
            writer.handleStructuralError("034");
            close();
            return;
          }
          
        } 
         
        if((strTipoInv + tipoComunicaz).equals("22") ||
           (strTipoInv + tipoComunicaz).equals("24") ||
           (strTipoInv + tipoComunicaz).equals("26") ||
           (strTipoInv + tipoComunicaz).equals("27") ||
           (strTipoInv + tipoComunicaz).equals("28") ||
           (strTipoInv + tipoComunicaz).equals("2C")) {   
          try {
            if(ConversionUtils.charArrayToInt(recordBuffer, 8, 4)!=0 ||
               ConversionUtils.charArrayToInt(recordBuffer, 12, 2)!=0) {
              writer.handleStructuralError("033");
              close();
              return;
            }

            // Zero as a number is not enough: the text must be exactly "0000" and "00", so other
            // text that parses to zero is rejected as 034.
            if(!ConversionUtils.charArrayToString(recordBuffer, 8, 4).equals("0000")|| 
               !ConversionUtils.charArrayToString(recordBuffer, 12, 2).equals("00")) {
              writer.handleStructuralError("034");
              close();
              return;
            }
          } catch(NumberFormatException nrex) {
            writer.handleStructuralError("034");
            close();
            return;
          }
        } 
        
     // INIZIO CAMPO PROTOCOLLO DA ANNULLARE
        
        if((strTipoInv + tipoComunicaz).equals("39")) { 
     // Anno e Mese non ammessi per l'annullamento
          try { 
            if(ConversionUtils.charArrayToInt(recordBuffer, 8, 4)!=0 || 
               ConversionUtils.charArrayToInt(recordBuffer, 12, 2)!=0) {
              writer.handleStructuralError("033");
              close();
              return;
            }
          } catch(NumberFormatException nrex) {
            writer.handleStructuralError("034");
            close();
            return;
          }

        // Protocollo da annullare  
          if(ConversionUtils.isEmptyProtocollo(recordBuffer, 15, 24)) {
            writer.handleStructuralError("038");
            close();
            return;
          }
        
          if(!ConversionUtils.isNumericOnly(recordBuffer, 15, 24)) {
            writer.handleStructuralError("036");
            close();
            return;
          }
        }
          else {
            if (!ConversionUtils.isEmptyProtocollo(recordBuffer, 15, 24)) { 
              writer.handleStructuralError("035");
              close();
              return;
            }
          }
        
        //FINE CAMPO PROTOCOLLO DA ANNULLARE     
               
        
        // [40] Flag invio cons. cessazione  (35,1) POS=284
        if(!(strTipoInv + tipoComunicaz).equals("13") && (recordBuffer[284] != '0')) {
          writer.handleStructuralError("040");
          close();
          return;
        }
        
     // [37] Codice fiscale Societa' incorporata (30,16) POS=269
        if(!(tipoComunicaz.equals("7") ||
           tipoComunicaz.equals("8") ||
           tipoComunicaz.equals("9") )) {
          // The merged-company tax code at 269-284 must be blank unless the communication type is
          // 7, 8 or 9; for type 8 it is required.
          if(!ConversionUtils.isEmptySpace(recordBuffer, 269, 16)) {
            writer.handleStructuralError("037");
            close();
            return;
          }
        } else if(tipoComunicaz.equals("8")&& 
                  ConversionUtils.isEmptySpace(recordBuffer, 269, 16)) {
          writer.handleStructuralError("041");
          close();
          return;
        }
        
        
        // The check consumed record 0 and maybe more, so the file is reopened to let readRecord
        // start again from the first record.
        close();
        in = new BufferedReader(new FileReader(fileName));
      } else {
        writer.handleStructuralError("002");
        close();
        return;
      }    
    } catch (IOException e) { 
      writer.handleStructuralError("E03");
      close();
      return;
    }
   }
    
  /**
   * Verifica se l'ultimo record- Rec.9 è presente
   * @return 0 se presente, 1 se assente, 2 se il file termina con 'A'
   */
  private int checkLastRecord() throws IOException {

    int result = 0;

    // gestione recordLen con CRLF
    boolean endsWithCR = true;
    
    final File f = new File(fileName);
    final long size = f.length();
    RandomAccessFile raf = new RandomAccessFile(f,"r");
    raf.seek(size-1);
    char last = (char)raf.read();

    // If the very last byte is 'A' the file gets result 2 at once, before record 9 is checked.
    if (last == 'A') {
      endsWithCR = false;
    }
    
    if (!endsWithCR) {
      raf.close();
      return 2;
    }
    
    // endsWithCR is always true here, so the seek goes to size - recordLen. For example, size 1200
    // and recordLen 400 give 800, the first character of the last record, which must be '9'.
    raf.seek(size-(recordLen-(endsWithCR ? 0 : (dosStyleCRLF ? 2 : 0))));
    char c = (char)raf.read();
    if(c != '9') {
      result =1;    
    }
    
    raf.close();

    return result;
  }


  
  
  
}
