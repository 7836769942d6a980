/*
 * Runs one validation pass over an input file and reports the outcome on standard output. Shared
 * static state in Variabili and this class's own fields is reset first, then a controller built
 * from the command-line arguments performs the check. Its integer result is kept in esito, where
 * zero means the input was accepted. Progress in perc becomes 100 only after a normal return, and
 * the getters expose both values to callers in the same JVM.
 */
package it.zallavo.entrate.aru00.main;

import it.zallavo.entrate.aru00.controller.AbstractController;
import it.zallavo.entrate.aru00.controller.ControllerFactory;
import it.zallavo.entrate.aru00.controller.record.InterruptCheckException;
import it.zallavo.entrate.aru00.reader.ReaderException;
import it.zallavo.entrate.aru00.util.Variabili;
import it.zallavo.entrate.aru00.writer.WriterException;

public class GestoreControlli {
	
	/**
	 * Progress value returned by getPercentuale; it is 0 after a reset and during the check, and
	 * 100 once eseguiControllo has returned.
	 */
	private static int perc = 0;
	/**
	 * Result of the last check; it stays 0 if the check throws, so getEsito cannot tell that case
	 * apart from a successful run.
	 */
	private static int esito = 0;


	public static void main(String[] args) throws ReaderException, WriterException {

		// resetta le variabili globali
		cleanVaribili();

		AbstractController controller = ControllerFactory.createController(args);
		try {
		    esito = controller.eseguiControllo();
		    System.out.println("");
		    if(esito != 0)
		    {
		    	System.out.println("FILE DI INPUT NON CORRETTO.");
		    	System.out.println("CONTROLLARE IL FILE DI DIAGNOSTICO (.dgn) NELLA CARTELLA DEGLI ESITI ");
		    }
		    else
		    {
		    	System.out.println("FILE DI INPUT CORRETTO. CONTROLLO COMPLETATO CON SUCCESSO");
		    }
		    System.out.println("");
		    perc = 100;
		} catch (InterruptCheckException we) {
			System.out.println("FILE DI INPUT NON CORRETTO");
		}
		catch (Exception e) {
			System.out.println("FILE DI INPUT NON CORRETTO errore generico");
		}
	}

	/*
	 * resetta le variabili di Class condivise
	 */
	private static void cleanVaribili() {
		Variabili.letturaIncomlpeta = false;
		Variabili.fileInput = null;
		Variabili.filePathInput = null;
		Variabili.fileDiagOutput = null;
		Variabili.tipoInvio = 0;
		Variabili.tipoComunicazione = null;
		Variabili.annoRif = 0;
		Variabili.meseRif = 0;
		Variabili.codiceRapporto = null;
		Variabili.numRecordRapporto = 0;
		Variabili.tipoRapporto = 0;
		Variabili.rapportoconSaldo = false;
		Variabili.dataInizioRapp = null;
		Variabili.annoInizioRapp = 0;
		Variabili.dataFineRapp = null;
		Variabili.annoFineRapp = 0;
		Variabili.progrAnagrafica = 0;
		Variabili.listaAnagrafica = null;
		Variabili.firstAnnoSaldo = 0;
		Variabili.lastAnnoSaldo = 0;
		Variabili.isErrSeqTipiRec = false;
		Variabili.ctrRec_0 = 0;
		Variabili.ctrRec_1 = 0;
		Variabili.ctrRec_2 = 0;
		Variabili.ctrRec_3 = 0;
		Variabili.ctrRec_4 = 0;
		Variabili.ctrRec_9 = 0;
		Variabili.ctrTotRec_0 = 0;
		Variabili.ctrTotRec_1 = 0;
		Variabili.ctrTotRec_2 = 0;
		Variabili.ctrTotRec_3 = 0;
		Variabili.ctrTotRec_4 = 0;
		Variabili.ctrTotRec_9 = 0;
		Variabili.numrecs = 0;
		perc = 0;
		esito = 0;
	}

	public static Integer getPercentuale() {
	    return perc;
	}
	
	public static String getMainException() {
	    return "";
	}
	
	public static int getEsito() {
	    return esito;
	}
}
