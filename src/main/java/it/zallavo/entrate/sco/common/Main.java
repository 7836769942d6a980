/*
 * Checks a submitted fornitura: it parses it, validates it against the XSD schema, then either
 * runs a content check on each document or collects schema errors for the header and for each
 * document. Results go to an esito file, a diagnostic file and the shared EsitoControllo. When a
 * third argument is given, a dcm is also built. Progress and errors are published through the
 * static MainStatus, which the static accessors read. A run must be preceded by the two-argument
 * constructor, because elabora and most accessors dereference the static fields that it sets.
 */
package it.zallavo.entrate.sco.common;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.common2012.EsitoControllo;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.model.Diagnostico;
import it.zallavo.entrate.sco.model.Documento;
import it.zallavo.entrate.sco.model.Esito;
import it.zallavo.entrate.sco.model.Fornitura;
import it.zallavo.entrate.sco.model.Intestazione;
import it.zallavo.entrate.sco.services.ControlloService;
import it.zallavo.entrate.sco.services.DcmService;
import it.zallavo.entrate.sco.services.DiagnosticoService;
import it.zallavo.entrate.sco.services.EsitoService;
import it.zallavo.entrate.sco.services.ServiceException;
import it.zallavo.entrate.sco.util.SchemaValues;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 *Classe base che contiene i metodi necessari al controllo di sintassi, schema e contenuto
 * della fornitura che è stata inviata.
 */

public abstract class Main {
	 /**
	  * Static, so every instance and every static accessor share one status; each two-argument
	  * construction replaces it.
	  */
	 protected static  MainStatus status;

	    protected static  EsitoControllo esitoControllo;

	    public Main(EsitoControllo esito, MainStatus ms) {
	        this.status = ms;
	        this.esitoControllo = esito;
	    }

	    /**
	     * Leaves the static status and esitoControllo as they were, so it relies on an earlier
	     * two-argument construction.
	     */
	    public Main(){
	    };

		public void elabora(String[] args, String versione, String data,
				               SchemaValues schemaValues,
	                           ModelloLiquidazione modello)
								throws MainException
	    {
		   // Delegates with a fresh DiagnosticoService as the diagnostic writer.
		   elabora(args, versione, data, schemaValues, modello, new DiagnosticoService());
	    }

	    /**
	     * Method elabora
	     * @param args
	     * @param versione
	     * @param data
	     * @param schemaValues
	     * @param modello
	     * @param dgnSvc
	     * @throws it.zallavo.entrate.sco.generale2013.MainException
	     */
	   public void elabora(String[] args, String versione, String data,
		                   SchemaValues schemaValues,
		                   ModelloLiquidazione modello,
		                   DiagnosticoService dgnSvc)
				 			throws MainException
		{
		    status.setStato("Esecuzione...");
		    System.out.println(status.getStato());

		    ControlloService controlloSvc = new  ControlloService(1);
	        EsitoService      esitoSvc    = new  EsitoService(1);
	        DcmService        dcmSvc      = new  DcmService();
	        TraceXml trace      = new  TraceXml();

	        Fornitura fornitura;

	        // The trace is started before any service writes diagnostics to it.
	        trace.newIstance(new Inf());

	        // args[0] is the fornitura path and args[1] is the base name for the dgn and esito
	        // outputs, so at least two arguments are required.
	        String refDgn       = Util.cambiaEstensione(args[1], "dgn");
	        String refFornitura = args[0];

			// flag to check if dcm creation must be done
		    boolean createDcm = ((args.length == 3)? true: false);
		    // Any existing dcm at args[2] is removed up front; a new one is built only when
		    // createDcm and underMaxDoc both hold at the end.
		    if (createDcm) dcmSvc.deleteDcm(args[2]);

		    int extIndex = args[1].lastIndexOf('.');
		    // Drops the last extension, for example "out/forn.txt" becomes
		    // "out/forn_logSchema.xml"; with no dot, or a dot at index 0, the whole name is kept.
		    String refEsito = (extIndex > 0? args[1].substring(0, extIndex): args[1]);
		    refEsito += "_logSchema.xml";
		    Esito esito;
            Diagnostico diagnostico = null;

	        String refSchemaFileFornitura = schemaValues.getSchemaFileFornitura();
	        // Keeps only the part after the last "/", so "xsd/f.xsd" becomes "f.xsd"; with no
	        // slash, lastIndexOf gives -1 and the whole string is kept.
	        refSchemaFileFornitura = refSchemaFileFornitura.substring(refSchemaFileFornitura.lastIndexOf("/") + 1);

	        try
	        {
	          esito = esitoSvc.createEsito(
           		              refEsito,
                    	      refFornitura,
                    		  refSchemaFileFornitura);

       	      // inizializzo l'oggetto diagnostico
	          diagnostico = dgnSvc.createDiagnostico(refDgn);
	          status.setStato("Verifica fornitura in corso...");
	          System.out.println(status.getStato());
	          fornitura = controlloSvc.getFornitura(
	        		refFornitura);
	          // Reached only if getFornitura returned; its failures arrive in the catch block,
	          // where error code 0 records a not well-formed fornitura.
	          esitoSvc.setWellFormed(esito, true);
	          esitoControllo.setWellFormed(true);
	          boolean isSchemaValid = controlloSvc.validaFornitura(
	        		fornitura.getContenuto(),
	        		schemaValues.getSchemaFileFornitura());
	          esitoSvc.setValid(esito, isSchemaValid);
	          esitoControllo.setValid(isSchemaValid);

	          List<Documento> elencoDocumenti = controlloSvc.getElencoDocumenti(
	        		  fornitura,
	        		  schemaValues.getSchemaPrefix());
	          Intestazione intestazione = controlloSvc.getIntestazione(fornitura,
	        		  schemaValues.getSchemaPrefix());
	          // Resets progress to 0 before the per-document loops raise it.
	          status.aggiornaPercentuale(0);
	          int numDoc = elencoDocumenti.size();

	          // test only for noerror file, do not remove
	          System.out.println("numero documenti: " + numDoc);

	          // A valid fornitura gets a content check on each document; an invalid one only gets
	          // schema error reports.
	          if (isSchemaValid)
	          {
	        	  ArrayList<String> dcmIds = new ArrayList<String>();

	        	  Documento currDoc;
	        	  int rc;

	        	  modello.setDiagnostici(trace);
	        	  modello.setCodFiscFornitore(intestazione.getCfFornitore());
	        	  // parseInt throws NumberFormatException on a non-numeric tipoFornitore, which is
	        	  // not a ServiceException and so passes the catch; the finally block still runs.
	        	  modello.setTipoFornitore(Integer.parseInt(intestazione.getTipoFornitore()));
	        	  dgnSvc.initDiagnostico(
                       intestazione, diagnostico,
                       versione, data, refFornitura, trace
                  );

                  // Evaluated once, before the loop; every document is still checked, and only dcm
                  // creation depends on this flag.
                  boolean underMaxDoc = dgnSvc.verificaLimiteDocumenti(
                   		 numDoc,
                   		 diagnostico,
                   		 trace
                  );

                  for (int i = 0; i < numDoc; i++) {
                      // Integer division: with numDoc 4 this gives 25, 50, 75, 100, and the loop
                      // body never runs when numDoc is 0.
                      status.aggiornaPercentuale((i + 1) * 100 / numDoc);
                      currDoc = elencoDocumenti.get(i);

		              rc = controlloSvc.controllaContenuto(currDoc, modello);
		              // Only documents whose result code is 14 or more have their identifiers
		              // passed to the dcm.
		              if (rc >= 14) {
		                  dcmIds.add(currDoc.getIdentificativo());
		              }

		              // Runs after each document, so the trace entries from that document's check
		              // reach the diagnostic.
		              dgnSvc.updateDiagnostico(diagnostico, trace);

		              dgnSvc.addEsitoDocumento(rc, esitoControllo, currDoc);
                  }

                  if (createDcm && underMaxDoc) {
                	  dcmSvc.createDcm(fornitura.getContenuto(),
                	    	             args[2],
                	    		 dcmIds.toArray(new String[dcmIds.size()]),
                	    		 schemaValues.getSchemaPrefix(),
                	    		 schemaValues.getNomeDocumento());
                	  // The hash is written on the dcm file just created at args[2].
                	  dcmSvc.setHash(args[2],
                			  dgnSvc.getInternetValue(esitoControllo),
                			   versione, data);

                   }
	        	  // verifica attivita'
	        	  if (status.isAutentica()
	        			  && getEsito() == 0)
	        		  dcmSvc.setHash(refFornitura,
                			  dgnSvc.getInternetValue(esitoControllo),
                			   versione, data);
	          } else {
                  // compilo struttura dati
                  esitoControllo.setFornituraCorretta(false);
                  // Counts the schema failure as a fornitura-level diagnostic before the per-item
                  // errors are gathered.
                  esitoControllo.incDiagnosticiFornitura();

                  dgnSvc.addDgnNotValid(
                       versione, data, modello.getModName(),
                       refFornitura, diagnostico, trace
	              );

                  // The header is validated against its own schema, separate from the document
                  // schema, and only a non-empty error list is recorded.
                  List<it.zallavo.entrate.sco.util.Diagnostico> itemsIntestazione = controlloSvc.validaContenuto(intestazione.getContenuto(), schemaValues.getSchemaFileIntestazione());
                  if (itemsIntestazione.size() > 0) {
                      esitoSvc.addEsitoXsdIntestazione(esito, itemsIntestazione);
                  }

			      int numDocXsd = 0;
			      for (int i = 0; i < numDoc; i++) {
                      // Checked at the top of each iteration: once 300 documents with errors are
                      // recorded, the next iteration marks the esito incomplete and stops.
                      if (numDocXsd == 300) {
                        esitoSvc.setCompleto(esito, false);
                        break;
                      }
                      status.aggiornaPercentuale(new Integer ((i + 1) * 100 / numDoc));
                      Documento currDoc = elencoDocumenti.get(i);

				      List<it.zallavo.entrate.sco.util.Diagnostico> itemsDocumento = controlloSvc.validaContenuto(currDoc.getContenuto(), schemaValues.getSchemaFileDocumento());
				      if (itemsDocumento.size() > 0) {
				    	  numDocXsd++;
				    	  System.out.println("numero errori " + itemsDocumento.size());
				    	  esitoSvc.addEsitoXsdDocumento(esito,
     	                       			     currDoc.getIdentificativo(),
							         itemsDocumento);
				      }
			      }
                  // Writes the collected header and document errors; only the invalid-schema
                  // branch calls this.
                  esitoSvc.updateEsito(esito);
	          }
	        }
	        catch (ServiceException e)
	        {
                // Any ServiceException from the try block ends processing: progress is forced to
                // 100 and the outcome is chosen by error code.
                status.setStato("Elaborazione interrotta");
                status.aggiornaPercentuale(100);
                System.out.println(status.getStato());
	  			try {
			  	   // The partly written esito is removed before the code-specific handling.
			  	   esitoSvc.deleteEsito(refEsito);

                   if (e.getErrorCode() == 0) {
		 	           // Error code 0: the esito is recreated with the full schema path, marked
		 	           // not well-formed, and a not well-formed diagnostic is added.
		 	           esito = esitoSvc.createEsito(refEsito, refFornitura, schemaValues.getSchemaFileFornitura());
		  	  		   esitoSvc.setWellFormed(refEsito, false);

		 	           esitoControllo.setFornituraCorretta(false);
	                   esitoControllo.incDiagnosticiFornitura();

	                   esitoControllo.setWellFormed(false);
                       esitoControllo.setValid(false);

		 	           dgnSvc.addDgnNotWellFormed(
	                            versione, data, modello.getModName(), refFornitura,
	                            diagnostico, trace
                       );

		 	         } else if (e.getErrorCode() == 2)  {
		 	           // Error code 2 is recorded as a namespace error, with both well-formedness
		 	           // and validity set false.
		 	           esitoControllo.setFornituraCorretta(false);
	                   esitoControllo.incDiagnosticiFornitura();

	                   esitoControllo.setWellFormed(false);
                       esitoControllo.setValid(false);
                       dgnSvc.addDgnNameSpaceError(
			 		            versione, data, modello.getModName(), refFornitura,
			 		            diagnostico, trace
		               );
		 	         } else {
		  	           // Any other code is wrapped in a MainException that carries the message
		  	           // plus the full stack trace; it is stored in status before being thrown.
		  	           CharArrayWriter cw = new CharArrayWriter();
		  	           PrintWriter pw = new PrintWriter(cw);
		  	           e.printStackTrace(pw);
                       MainException me = new MainException(e.getMessage()  + cw.toString());
                       status.setMainException(me.toString());
                       throw me;
		         }
		  			} catch (ServiceException se) {
		  			  // A ServiceException raised while handling the first one is only printed,
		  			  // and elabora then returns normally.
		  			  se.printStackTrace();
					}
	        } finally {
	            try {
			  	   // diagnostico stays null when createEsito or createDiagnostico threw, and then
			  	   // there is nothing to close.
			  	   if (diagnostico != null)
			  	           dgnSvc.closeDiagnostico(diagnostico, esitoControllo, trace);
			  	} catch (ServiceException e) {
			       e.printStackTrace();
				} // try catch finally
	        } // try - catch finally
	  }

		 /**
		   * Method getAnnulla
		   * @return Boolean
		   */
		  public static Boolean getAnnulla() {
		    return status.getAnnulla();
		  }

		  /**
		   * Method getMainException
		   * @return String
		   */
		  public static String getMainException() {
		    return status.getMainException();
		  }

		  /**
		   * Method getMultiDisk
		   * @return Boolean
		   */
		  public static Boolean getMultiDisk() {
		    return status.getMultiDisk();
		  }

		  /**
		   * Method getPercentuale
		   * @return Integer
		   */
		  public static Integer getPercentuale() {
		    // Only this accessor tolerates a missing status; the others dereference it directly.
		    if (status == null) return   new Integer(0);
		    return status.getPercentuale();
		  }

		  /**
		   * Method getStato
		   * @return String
		   */
		  public static String getStato() {
		    return status.getStato();
		  }

		/**
		* Method descrizione
		*
		* @return String
		*/
	  public static String descrizione(
	      String versione,
	      String data,
	      String descrizione) {
		  // Builds three fixed-width fields with Util.formStr: description in 35, version in 8,
		  // date in 10.
		  final int LDescrizione = 35;
	      return Util.formStr(LDescrizione, descrizione, 'R') + Util.formStr(8, versione, 'R') + Util.formStr(10, data, 'R');
	  }

	  /**
	   * Method restituisciRiepilogo
	   * @return String
	   */
	  public static String restituisciRiepilogo() {
	    return esitoControllo.restituisciRiepilogo();
	  }


	  /**
	   * Method setAnnulla
	   * @param newValue
	   */
	  public static void setAnnulla(Boolean newValue) {
	    status.setAnnulla(newValue);
	  }


	  /**
	  * Method setAutentica
	  * @param isAutentica
	  */
	 public static void setAutentica(Boolean isAutentica) {
        status.setAutentica(isAutentica);
     }

	 /**
	   * Method setMainException
	   * @param newValue
	   */
	  public static void setMainException(String newValue) {
	    status.setMainException(newValue);
	  }

	  /**
	   * Method setPercentuale
	   * @param newValue
	   */
	  public static void setPercentuale(Integer newValue) {
	    status.setPercentuale(newValue);
	  }

	  /**
	   * Method getParametri il cui scopo è di ritornare 2 valori booleani.
	   * @return Vector
	   */
	  public static Vector<Boolean> getParametri() {
        // Always returns the same two false values, in a new Vector on each call.
        Vector<Boolean> v = new Vector<Boolean>();
        v.add(new Boolean(false));
        v.add(new Boolean(false));
        return v;
	  }

	  /**
	   * Method getEsito
	   * @return int
	   */
	  public static int getEsito() {
	    // Returns 0 only when the fornitura is correct and elements 2 and 3 of the esito array are
	    // both zero; any other case gives 1. elabora uses 0 as the condition for hashing the
	    // fornitura itself when autentica is set.
	    if (esitoControllo.isFornituraCorretta()) {
	      if (esitoControllo.getEsito()[2]==0&& esitoControllo.getEsito()[3]==0) {
	        return 0;
	      }
	    }
	    return 1;
	  }
}
