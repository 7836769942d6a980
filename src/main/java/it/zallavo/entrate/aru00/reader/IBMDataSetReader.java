/*
 * Checks the header of an ARU00 supply held in a z/OS dataset, then leaves a fresh reader at the
 * first record so the caller can read the file again from the top. open calls
 * performStructuralCheck, which reads record 0 through readRecord and tests its fixed positions
 * one rule after another. The first failing rule is reported to the DiagnosticWriter by code, the
 * stream is closed and the check stops. If all rules pass, checkLastRecord reads the rest of the
 * dataset to find the type of the last record, and then the stream is reopened. The field in is
 * the state these methods share: it is null before opening and after close, and readRecord reads
 * from it directly.
 */
package it.zallavo.entrate.aru00.reader;

import com.ibm.jzos.FileFactory;

import it.zallavo.entrate.aru00.util.ConversionUtils;
import it.zallavo.entrate.aru00.util.Costanti;
import it.zallavo.entrate.aru00.writer.DiagnosticWriter;
import it.zallavo.entrate.aru00.writer.WriterException;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads a z/OS dataset through JZOS line by line; record length is not checked here, since each
 * readLine gives one whole record.
 */
public class IBMDataSetReader extends AbstractReader {

  /**
   * Null until performStructuralCheck opens the dataset and again after close; readRecord does not
   * test it, so it may only be called after a successful open.
   */
  private BufferedReader in;
  private String fname;
  
  /**
   * Set from position 6 of record 0, parsed as a single digit; tipoComunicaz holds the raw
   * character at position 7.
   */
  int  tipoInv = 0;
  String tipoComunicaz;
  
  private boolean isNotEmptyFile = true;
  
  /**
   * Only stores the dataset name; nothing is opened until open is called.
   */
  public IBMDataSetReader(String fname) {
    this.fname = fname;

  }
  
  @Override
  public void close() throws ReaderException {
    // An error on close is ignored, unlike in FileAsciiReader; in becomes null either way.
    try {
      if (in != null) {
        in.close();
      }
    } catch(IOException ioEx) {
      // errore in chiusura ignorato
    }
    in = null;

  }

  @Override
  public boolean open(DiagnosticWriter writer) 
      throws ReaderException, WriterException 
  {
     System.out.println("open");
     performStructuralCheck(writer);
     // Returns true even when the structural check failed, because isNotEmptyFile is never cleared
     // in this class.
     return isNotEmptyFile;
  }
  
  
  @Override
  public void performStructuralCheck(DiagnosticWriter writer)
      throws WriterException, ReaderException {   
 
    // On IOException the error is reported as E01 and in is left unset, so the null test below
    // ends the check without reading.
    try {
    	System.out.println("in pre read");
      in  = FileFactory.newBufferedReader(fname);
    } catch (IOException e) {
    	System.err.println("in = catch error");
      writer.handleStructuralError("E01");
    }
    if(in == null) {
    	System.err.println("in = null");
      return;
    }
    System.out.println("in <> null");
    try {
	      // A dataset with no lines makes readRecord return null; that case is reported as a
	      // missing record 0.
	      char[] recordBuffer = readRecord();  	
	      
	      // controllo su primo carattere tipo record
	      if(recordBuffer == null || recordBuffer[0] != '0'){
	        // Both an empty dataset and a first record whose type is not '0' are reported as 003.
	        System.out.println("IBM errore: record 0 assente");
	        writer.handleStructuralError("003");
	        close();
	        return;
	      }
	      
	      // controllo su codice fornitura
	      if (!ConversionUtils.charArrayToString(recordBuffer, 1, 5).equals("ARU00")){
	        System.out.println("IBM errore: codice fornitura non valido");
	        writer.handleStructuralError("024");
	        close();
	        return;
	      }        
	       
	      // valorizzo il campo tipo comunicazione o errato
	      try {
	        // Parsing makes a non-digit send type fail here; it is reported with the same 022 code
	        // as a send type and communication type pair that is not allowed.
	        tipoInv = Integer.parseInt(String.valueOf(recordBuffer[6]));
	      } catch(NumberFormatException nfex) {
	        System.out.println("IBM errore: incongruenza tra il tipo invio e il tipo comunicazione");
	        writer.handleStructuralError("022");
	        close();
	        return;
	      }
	      tipoComunicaz =	String.valueOf(recordBuffer[7]);
	        
	      // Verifica tipo invio rispetto al tipo comunicazione
	      String strTipoInv = String.valueOf(tipoInv);
	      // strTipoInv is rebuilt from the parsed digit, so it matches the original character. For
	      // example, '2' at position 6 and 'C' at position 7 give "2C", which must be one of the
	      // values in Costanti.valTipoInvioComunicazione.
	      boolean isOk = false;
	      for (String val : Costanti.valTipoInvioComunicazione) {
	        if ((strTipoInv + tipoComunicaz).equals(val)) {
	        	isOk = true;
	        	break;
	        }
	      }
	      if (!isOk) {
	        System.out.println("IBM errore: incongruenza tra il tipo invio e il tipo comunicazione");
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
	          // For these pairs the year at 8-11 must be non-zero. The month at 12-13 must be zero
	          // for pair 13 and non-zero for every other pair. Non-numeric text that makes the
	          // conversion throw NumberFormatException is reported as 034.
	          try {
	            if(ConversionUtils.charArrayToInt(recordBuffer, 8, 4)==0){
	              System.out.println("IBM errore: anno di riferimento assente");
	              writer.handleStructuralError("030");
	              close();
	              return;
	            }
	          
	            if((strTipoInv + tipoComunicaz).equals("13") &&
	                    ConversionUtils.charArrayToInt(recordBuffer, 12, 2)!=0){
	              System.out.println("IBM errore: mese di riferimento non ammesso");
	              writer.handleStructuralError("032");
	              close();
	              return;
	            }
	          
	            if(!(strTipoInv + tipoComunicaz).equals("13") &&
	                   ConversionUtils.charArrayToInt(recordBuffer, 12, 2)==0){
	              System.out.println("IBM errore: mese di riferimento assente");
	              writer.handleStructuralError("031");
	              close();
	              return;
	            }
	          } catch(NumberFormatException nrex) {
	        	  System.out.println("IBM errore: Anno e/o mese di riferimento impostato per tipologia invio straordinario");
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
	          // For these pairs the year and the month must both convert to zero; no test on the
	          // exact text follows, so any text that converts to zero passes.
	          try {
	            if(ConversionUtils.charArrayToInt(recordBuffer, 8, 4)!=0 ||
	               ConversionUtils.charArrayToInt(recordBuffer, 12, 2)!=0) {
	              System.out.println("IBM errore: Anno e/o mese di riferimento impostato per tipologia invio straordinario");
	              writer.handleStructuralError("033");
	              close();
	              return;
	            }
	          } catch(NumberFormatException nrex) {
	            System.out.println("IBM errore: Anno e/o mese di riferimento impostato per tipologia invio straordinario");
	            writer.handleStructuralError("034");
	            close();
	            return;
	          }
	        } 
	        
	     // INIZIO CAMPO PROTOCOLLO DA ANNULLARE
	        
	        if((strTipoInv + tipoComunicaz).equals("39")) { 
	     // Anno e Mese non ammessi per l'annullamento
	          try { 
	            // Pair 39 alone must fill the protocol at positions 15-38, the 24 characters after
	            // offset 15: it must not be empty (038) and must be all digits (036), after a zero
	            // year and month.
	            if(ConversionUtils.charArrayToInt(recordBuffer, 8, 4)!=0 || 
	               ConversionUtils.charArrayToInt(recordBuffer, 12, 2)!=0) {
	            	System.out.println("IBM errore: Anno e/o mese di riferimento impostato per tipologia invio annullamento");
	              writer.handleStructuralError("033");
	              close();
	              return;
	            }
	          } catch(NumberFormatException nrex) {
	        	  System.out.println("IBM errore: Anno e/o mese di riferimento impostato per tipologia invio straordinario");
	            writer.handleStructuralError("034");
	            close();
	            return;
	          }

	        // Protocollo da annullare  
	          if(ConversionUtils.isEmptyProtocollo(recordBuffer, 15, 24)) {
	        	  System.out.println("IBM errore: Protocollo telematico da annullare - non valorizzato");
	            writer.handleStructuralError("038");
	            close();
	            return;
	          }
	        
	          if(!ConversionUtils.isNumericOnly(recordBuffer, 15, 24)) {
	        	  System.out.println("IBM errore: Protocollo telematico da annullare - valore non ammesso");
	            writer.handleStructuralError("036");
	            close();
	            return;
	          }
	        }
	          else {
	            // Every pair other than 39 must leave the protocol field empty, or 035 is
	            // reported.
	            if (!ConversionUtils.isEmptyProtocollo(recordBuffer, 15, 24)) { 
	            	System.out.println("IBM errore: Protocollo telematico da annullare impostato per tipo invio non annullamento");
	              writer.handleStructuralError("035");
	              close();
	              return;
	            }
	          }
	        
	        //FINE CAMPO PROTOCOLLO DA ANNULLARE     
	               
	        
	        // [40] Flag invio cons. cessazione  (35,1) POS=284
	        if(!(strTipoInv + tipoComunicaz).equals("13") && (recordBuffer[284] != '0')) {
	          // Reached when position 284 holds anything but '0' for a pair other than 13; only
	          // pair 13 may set this flag.
	          System.out.println("IBM errore: Flag invio cons. cessazione impostato per tipo comunicazione non Saldi annuali");
	          writer.handleStructuralError("040");
	          close();
	          return;
	        }
	        
	     // [37] Codice fiscale Societa' incorporata (30,16) POS=269
	        if(!(tipoComunicaz.equals("7") ||
	           tipoComunicaz.equals("8") ||
	           tipoComunicaz.equals("9") )) {
	          // Communication types other than 7, 8 and 9 need positions 269-284 blank. Type 8
	          // needs them filled (041 below), and types 7 and 9 accept either.
	          if(!ConversionUtils.isEmptySpace(recordBuffer, 269, 16)) {
	        	System.out.println("IBM errore: Codice fiscale Societ\u00e0 Incorporata - valore non ammesso");  
	            writer.handleStructuralError("037");
	            close();
	            return;
	          }
	        } else if(tipoComunicaz.equals("8")&& 
	                  ConversionUtils.isEmptySpace(recordBuffer, 269, 16)) {
	          System.out.println("IBM errore: Codice fiscale Societ\u00e0 Incorporata non valorizzato");
	          writer.handleStructuralError("041");
	          close();
	          return;
	        }
	    
	        
	        // Verifica presente Record 9
	        int checkLast = 0;
	        // Runs after the header checks and reads to the end of the stream, which is why the
	        // stream is reopened below.
	        if((checkLast = checkLastRecord()) != 0) {
	            // The scan starts just after record 0, so a dataset that holds only record 0
	            // leaves the last type at '0' and is reported as 004.
	            System.out.println("IBM errore: Record 9 non trovato");
	            writer.handleStructuralError("004");
	            close();
	            return;
	        
	        }
	        
	     // After close, a new reader is built on the same dataset name, so the caller's first
	     // readRecord returns record 0 again.
	     close();
	     in  = FileFactory.newBufferedReader(fname);
	     
	    } catch (IOException ioEx) { 
	    	// readRecord wraps its read errors in ReaderException, which this catch does not
	    	// handle and which goes to the caller. IOException from opening the new reader at the
	    	// end is reported as E03.
	    	System.out.println("IBM errore: Formato fornitura non elaborabile - Elaborazione impossibile");
	    	writer.handleStructuralError("E03");
	    	close();
	    	return;
	  }
   }
  
  @Override
  public char[] readRecord() throws ReaderException {
    
    try {
      // readLine drops the line terminator, so each array holds only the record's characters;
      // toCharArray gives a new array on each call, which the caller may keep.
      String str = in.readLine(); 
      // Null marks the end of the dataset.
      return (str!=null?str.toCharArray():null);
    } catch (IOException e) {
      throw new ReaderException(e);
    }
  }
  
  /**
   * Reads every remaining record and keeps the type character of the last one; an empty line there
   * would throw on index 0.
   */
  private int checkLastRecord() 
		      throws ReaderException{
	    char[] recordBuffer = null;
	    // Starts at '0', so when no records follow record 0 the result is 1, as for any last
	    // record not of type 9.
	    char lastType = '0';
	    while ((recordBuffer = readRecord())!=null) {
	     lastType = recordBuffer[0];
	    }
	    if(lastType != '9') {
           return 1;

 	    }
	    return 0;
 }

}
