package zallavo.BQJCB102.main;

import zallavo.BQJCB102.f77.F77Controllo;
import zallavo.BQJCB102.f77.FileF77;
import zallavo.BQJCB102.f77.PagamentoF77;
import zallavo.BQJCB102.generale.MakeDgn;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.PagamentoF24;
import zallavo.BQJCB102.strutture.StrErroreF24;
import zallavo.BQJCB102.utility.F24Controllo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.TimeZone;
import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.Origine;
import talvalix.BQJAA000.utility.Stringhe;
import talvalix.V9TJU000.utility.HashCodeManagerAltri2;

/**
 *  Modulo di controllo F24 e F77 telematici.
 */
public class CtrlFile 
{	
	public final static int lRecF24	=	1900;
	
	private String ApplVers = "070305";
	private String ApplData = "02072026";

	public final static int MaxRecM	=	999;
	
	public final static int esitoOK		= 0;
	public final static int esitoNOK	= 1;	
	
	public static Vector<StrErroreF24> _vErrori = new Vector<StrErroreF24>();
	private static Integer _percentuale = new Integer(0);
	private static String _mainException = new String("");
	private static String _riepilogo = new String("");
	private static int _esito = esitoNOK;
	private static Boolean _autentica = new Boolean(false);
	
	public static String getApplVers()
	{
		// Instance fields are read through a throwaway object because ApplVers and ApplData are
		// not static.
		CtrlFile testInst=new CtrlFile();
		return testInst.ApplVers;
	}
	
	public static String getApplData()
	{
		CtrlFile testInst=new CtrlFile();
		return testInst.ApplData;
	}
	
	public static String descrizione()
	{
		String vers = getApplVers();
		String data = getApplData();
		int p1 = Integer.parseInt(vers.substring(0,2));
		int p2 = Integer.parseInt(vers.substring(2,4));
		int p3 = Integer.parseInt(vers.substring(4,6));
		
		String gg   = data.substring(0,2);
		String mm   = data.substring(2,4);
		String aaaa = data.substring(4,8);
		
		String ApplDesc = "Pagamenti con Modello F24          " 
			+ p1 + "." + p2 + "." + p3 + " " + gg + "/" + mm + "/" + aaaa
			+ "...............................";
		
		// Fixed width of 53 chars; the dot padding ensures the substring never runs short. Version
		// "070305" prints as 7.3.5.
		return ApplDesc.substring(0, 53);
	}
	
	/**
	 * Restituisce l'esito
	 * 
	 * @return int
	 */
	public static int getEsito()
	{
		return _esito;
	}
	
	/**
	 * Restituisce gli errori bloccanti rilevati dalla main
	 * 
	 * @return String
	 */
	public static String getMainException()
	{
		return _mainException;
	}
	
	
	/**
	 * Restituisce le specifiche impostate nella linea di comando
	 * 
	 * @return Vector
	 * [0] Boolean - Flag annulla
	 * [1] Boolean - Flag Autentica
	 */
	public static Vector<Boolean> getParametri()
	{
		Vector<Boolean> x = new Vector<Boolean>();
		x.addElement(new Boolean(false));
		x.addElement(new Boolean(false));
		return x;
	}
	
	/**
	 * Restituisce lo stato percentuale corrente 
	 * @return Integer
	 */
	public static Integer getPercentuale()
	{
		return _percentuale;
	}
	
	/**
	 * Dettaglio autentica 
	 * @return Boolean
	 */
	private static Boolean isAutentica()
	{
		return _autentica;
	}
	
	/**
	 * Avvio modulo di controllo
	 * 
	 * @param args
	 */
	public static void main(String[] args) { 
		
		String system_name = System.getProperty("os.name"); 	
		system_name  = system_name == null ? "" : system_name.toUpperCase(); 	
		String version = System.getProperty("os.version"); 	
		version  = version == null ? "0.0" : version.toUpperCase();
		
		// Time zone is forced to Rome only on Windows NT 6.0 or later; the version check is a
		// string comparison, so "10.0" sorts below "6.0" and is skipped.
		if (system_name.startsWith("WINDOWS NT") && version.compareTo("6.0")>=0)
			TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome")); 	

		// Static state is reset on each run because main may be called repeatedly within one JVM;
		// the getters read these fields afterward.
		_vErrori = new Vector<StrErroreF24>();
		_percentuale = new Integer(0);
		_mainException = new String("");
		_esito = CtrlFile.esitoNOK;	
		_riepilogo = new String("");

		String inFile = "";
		String outFile = "";
		String corretto = "";
		boolean autenticaDaParametro = false;
		
				
		//-- Validazione parametri stringa
		// Primo parametro
		if (args.length > 0 && args[0] != null)
		{
			if (isFile(args[0], 'r'))
				inFile = args[0].trim();
			else
				setMainException("File telematico '" + args[0].trim() + "' non Trovato.");
		} 
		else
			setMainException("Parametro 'Nome File Telematico' obbligatorio.");
		
		// Secondo parametro
		if (args.length > 1 && args[1] != null)
		{
			if (!args[1].trim().equalsIgnoreCase(inFile) && isFile(args[1], 'w'))
				outFile = args[1].trim();
			else
				setMainException("File dei diagnostici '" + args[1].trim() + "' non valido o bloccato in scrittura da altra applicazione.");
		} else
			setMainException("Parametro 'Nome File dei diagnostici' obbligatorio.");	

		// Terzo parametro
		if (args.length > 2 && args[2] != null)
		{
			if (args[2].trim().equalsIgnoreCase(inFile) || isFile(args[2], 'w'))
			{
				corretto = args[2].trim();
				if (corretto.length() > 0) {	
					setAutentica( new Boolean(true));					
					autenticaDaParametro = true;
				}
			}
			else
				setMainException("File dei documenti conformi '" + args[2].trim() + "' non valido o bloccato da altra applicazione.");
		}
		// With the flag set but no third argument the input file is marked in place. As written,
		// the flag is only set when corretto is non-empty, so this needs setAutentica called from
		// outside.
		if(isAutentica() && corretto.length()==0)
			corretto=inFile;
		
		//-- 
		if (getMainException().equals(""))
		{
			String msg = "";
			try
			{
				_esito = esitoNOK;
				
				//-- Se F24 esegue elaborazione -----------------------------------------------
				if (isF24(inFile))
				{

					//-- Lettura
					FileF24 f24 = new FileF24(inFile);
					refreshPercentuale(100, 10);	// 10%
					
					//-- Controllo Flag
					if ( f24.getFlagOrigine() == null)
					{
						throw new CtrlSysException("FLAG_ORIGINE sconosciuto.");
					}

					// Single-payment rule: only the Unico and 730 precompilata origins, or
					// intermediary flows, may carry more than one record M.
					if (f24.getFlagOrigine() != Origine.F24DaUnico
							&& f24.getFlagOrigine() != Origine.F24Da730Precompilata
							&& !f24.isFlussoIntermediari()
							&& f24.getNumeroPagamenti() > 1)
					{
						msg = "Non è possibile inviare piu' di un pagamento (Record M) con la presente tipologia di file (FLAG_ORIGINE='"+f24.getFlagOrigine().getValue()+"'), contattare il produttore del software con cui si produce il file telematico.";
						throw new CtrlSysException(msg);
					}
					
					//-- Controlli Pre F24 --------------------------------------------------
					// Numero record M
					if (f24.getNumeroPagamenti() > 999)
					{
						msg = "Numero di pagamenti eccedente il massimo consentito (max " +MaxRecM +").";
						throw new CtrlSysException(msg);
					}
																
					//-- Controllo e Calcolo ------------------------------------------------
					F24Controllo CTRL = new F24Controllo(f24);
					
					// Controllo
					CTRL.controlla(_vErrori);
					CTRL.setEsitoFinale(_vErrori);
					_riepilogo = CTRL.getRiepilogo(_vErrori);
				
					// 
					if (F24Controllo.getMaxRc(_vErrori)<=4)
					{					
						// Autentica e marcatura file
						if (isAutentica())	makeAutentica(f24, corretto);
						_esito = CtrlFile.esitoOK;
					}
					
				}
				
				//-- Se F77 esegui controllo --------------------------------------------------
				else 
				{
					//-- Lettura
					FileF77 f77 = new FileF77(inFile);
					refreshPercentuale(100, 10);	// 10%

					//-- Controllo Flag
					if ( f77.getFlagOrigine() == null)
					{
						throw new CtrlSysException("FLAG_ORIGINE sconosciuto.");
					}
					if (!f77.isFlussoIntermediari()
							&& f77.getNumeroPagamentiF77() > 1)
					{
						msg = "Non è possibile inviare piu' di un pagamento (Record M) con la presente tipologia di file (FLAG_ORIGINE='"+f77.getFlagOrigine().getValue()+"'), contattare il produttore del software con cui si produce il file telematico.";
						throw new CtrlSysException(msg);
					}
					// Numero record M
					if (f77.getNumeroPagamentiF77() > 999)
					{
						msg = "Numero di pagamenti eccedente il massimo consentito (max " +MaxRecM +").";
						throw new CtrlSysException(msg);
					}
					
					//-- Controllo e Calcolo ------------------------------------------------
					F77Controllo CTRL = new F77Controllo(f77);
					
					//-- Esegui
					_vErrori = CTRL.validate();
					CTRL.setEsitoFinale(_vErrori);
					_riepilogo = CTRL.getRiepilogo(_vErrori);				
					
					if (CTRL.getMaxRc()<=4)
					{					
						// Autentica e marcatura file
						if (isAutentica())	makeAutentica(f77, corretto);
						_esito = CtrlFile.esitoOK;
					}
				}
				
			} 
			catch (CtrlSysException e) 
			{
				msg = "*** Controllo F24 Telematici ***" +"\n" +e.getMessage();
				setMainException(msg);
			}
			
		}
		
		// Regola per gestire il valore di Esito
		if (!getMainException().equals(""))
		{
			// Se va in errore assicura che ci sia almeno un messaggio di errore in _vErrori
			StrErroreF24 errore = new StrErroreF24(getMainException());
			_vErrori.addElement(errore);
		}
		
		// Salva esito
		MakeDgn.saveErrors(_vErrori, outFile);
		refreshPercentuale(100, 100);
		if (autenticaDaParametro)
			setAutentica(new Boolean(false));

		return;
	}
	
	/**
	 * Permette di stabilire se si sta caricando un F24, in alternativa restituisce un errore.
	 * @param inFile
	 * @return boolean - true se è un F24, false altrimenti
	 * @throws CtrlSysException 
	 */
	public static boolean isF24(String inFile) throws CtrlSysException
	{
		RandomAccessFile raf = null;
		
		try 
		{
			raf = new RandomAccessFile(inFile, "r");
			
			// Seleziona riferimento
			raf.seek(15);
			
			// Estrai versione
			byte[] buff = new byte[5];
			if (raf.read(buff) != 5)
				throw new CtrlSysException("File non valido!");
			
			// Decoded with the platform charset; the marker is compared as plain ASCII.
			String sIdentificativo = new String(buff);
			if(sIdentificativo.equals("F24A0"))
			{
				return true;
			}
			return false;
		}
		catch (IOException e)
		{
			String msg = e.getMessage() == null ? "" : e.getMessage(); 
			if (msg.trim().isEmpty())
				msg = e.getClass().getName();
			throw new CtrlSysException("Riscontrato l'errore '"
									.concat(msg)
									.concat("' durante la lettura del file '")
									.concat(inFile)
									.concat("'!"));				
		} 
		finally
		{
			try
			{
				if (raf != null)
					raf.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Alimenta il valore percentuale
	 * @param total
	 * @param current
	 */
	public static void refreshPercentuale(long total, long current)
	{
		// Percentage is rounded and clamped to 0..100; total 100 with current 10 gives 10. A total
		// of 0 yields NaN, which Math.round turns into 0.
		_percentuale = new Integer( Math.round(((float) current/total)*(float) 100) );
		if (_percentuale.intValue()<0) _percentuale = new Integer(0);
		if (_percentuale.intValue()>100) _percentuale = new Integer(100);
	}

	/**
	 * Restituisce il riepilogo
	 * @return String
	 */
	public static String restituisciRiepilogo()
	{
		return _riepilogo;
	}
	
	
	/**
	 * Imposta lo stato di annullamento
	 */
	public static void setAnnulla(Boolean newAnnulla)
	{
		FileF24.setAnnulla(newAnnulla);
		F24Controllo.setAnnulla(newAnnulla);
				
	}
	
	/**
	 * Imposta lo stato di autentica
	 * @param newAutentica (true|false)
	 */
	public static void setAutentica(Boolean newAutentica)
	{
		_autentica = newAutentica;	
	}
	
	/**
	 * Handler di eccezioni della main
	 * @param newMainException
	 */
	private static void setMainException(String newMainException)
	{
		// Reset Esito
		_esito = esitoNOK;
		
		// Gestione accodamento errori
		if (_mainException.length()>0)
			_mainException = _mainException +"\n";
		
		_mainException = _mainException +newMainException;						
	}

	
	/**
	 * Controllo file
	 * @param nomefile
	 * @return boolean (true|false)
	 */
	@SuppressWarnings("unused")
	private static boolean isFile(String nomefile, char IOType) {
		
        File f = new File(nomefile);
        
        // Validazione file di lettura
        if (IOType=='r') 
        {
        	if(!f.exists() 
            		|| !f.isFile() 
            		|| !f.canRead())
            	return false;
        	
        	return true;
        }
        
        // Validazione file di scrittura
        if (IOType=='w') 
        {
        	// Se non esiste e quindi è valido
        	if(!f.exists())
        		return true;
        	        	
        	// Se è su disco ma non è un file
        	if(!f.isFile())
        		return false;
        		
        	// Verifico possibilità di scrittura
        	return f.delete();            	
        	       	
        }
     	// Fine validazione file di scrittura
        
        return false;
	}
	
	//******************************************************************************
	//** SPECIFICHE AUTENTIFICAZIONE
	//******************************************************************************
	
	private static void makeAutentica(final FileF24 f24, final String nomeFileFirmato) throws CtrlSysException {
		final boolean isModuloControllo = true;
		makeAutentica(f24, nomeFileFirmato, isModuloControllo, getApplVers(), getApplData());
	}

	public static void makeAutentica(final FileF24 f24, final String nomeFileFirmato, final boolean isModuloControllo,
			final String versione, final String dataVersione) throws CtrlSysException {
		if (f24 == null) {
			throw new CtrlSysException("Non e' possibile autenticare un file non ancora controllato.");
		}

		if (f24.getFileName().trim().length() == 0) {
			throw new CtrlSysException("Non è possibile autenticare un file non ancora salvato.");
		}

		String msg = "";
		// The file is copied only when the target name differs, ignoring case; otherwise the input
		// file itself is marked in place.
		if (!nomeFileFirmato.equalsIgnoreCase(f24.getFileName())) {
			copiaFile(f24.getFileName(), nomeFileFirmato);
		}

		//Gestione saldo F24:
		//	"Se il FLAG_ORIGINE del Record di Testa del file telematico è
		//	diverso da P ou 8, occorre marcare il Record di Testa indicando che
		//	il saldo presente nel file telematico corrisponde al saldo da versare,
		//	impostando il Campo TIPOLOGIA DI SALDO a 1."
		long saldo = 0;
		if (f24.getFlagOrigine() != Origine.F24IntermSuCcDelVersante 
		&& f24.getFlagOrigine() != Origine.F24IntermSuCcDelVersante_AltreSH) {
			for (final PagamentoF24 pagamento : f24.getPagamenti()) {
				// Only payments with no IBAN count toward the balance; a saldo display that does
				// not parse after rimuoviFormato throws NumberFormatException, which is not caught
				// here.
				if (pagamento.getIban().length() == 0) {
					saldo += Long.parseLong(Stringhe.rimuoviFormato(pagamento.getSaldoDisplay()));
				}
			}
		}
		final byte[] b_y = (saldo == 0 ? "1" : "0").getBytes();
		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(nomeFileFirmato, "rw");
			
			// Flag tipologia di saldo 
			raf.seek (1673);
			raf.write(b_y);
			
			// Versione/Data applicazione
			raf.seek (1697);
			raf.writeBytes(versione);										
			raf.seek (1703);
			raf.writeBytes(dataVersione);
			
			
			// Operatore intermediario
			raf.writeBytes("1");
			
			// Codice Fiscale dell'operatore intermediario
			raf.writeBytes("        ");
			
		} catch (final IOException e) {
			msg = e.getMessage() == null ? e.toString() : e.getMessage();
			throw new CtrlSysException("Riscontrato un errore bloccante durante la fase di applicazione del marcatore della TIPOLOGIA DI SALDO, " 
										+msg);
		} finally {
			try{if(raf!=null)raf.close();}catch(final IOException e){e.printStackTrace();}
			raf=null;
		}

		try{
			final int soloTramiteEntratel = f24.isFlussoIntermediari() ? 1 : 0;
			final int autenticatoDaModuloDiControllo = isModuloControllo ? 1 : 0;
			// Runs after the RandomAccessFile is closed, so it sees the marked bytes; any
			// Throwable, including Errors, becomes a generic CtrlSysException and the original
			// cause is only printed.
			new HashCodeManagerAltri2(nomeFileFirmato, soloTramiteEntratel, autenticatoDaModuloDiControllo, true);
		} catch(final Throwable e) {
		    e.printStackTrace();
			msg = "Riscontrato un errore bloccante durante la fase di validazione del file."; 
			throw new CtrlSysException(msg);
		}
	}
	
	/**
	 *	Scrive l'autentica F77
	 */
	private static void makeAutentica(FileF77 f77, String nomeFileFirmato) throws CtrlSysException
	{
		final boolean calledByModuloControllo = true;
		makeAutentica(f77, nomeFileFirmato, calledByModuloControllo, getApplVers(), getApplData());
	}

	/**
	 *	Scrive l'autentica F77
	 */
	public static void makeAutentica(FileF77 f77, String nomeFileFirmato, boolean calledByModuloControllo, String versione, String dataVersione) throws CtrlSysException
	{
		if (f77 == null)
		{
			throw new CtrlSysException("Non e' possibile autenticare un file non ancora controllato.");
		}

		if	(f77.getFileName().trim().length()==0)
		{
			throw new CtrlSysException("Non e' possibile autenticare un file non ancora salvato.");
		}

		String msg = "";
		if(!nomeFileFirmato.equalsIgnoreCase(f77.getFileName()))
			copiaFile(f77.getFileName(), nomeFileFirmato);

		//Gestione saldo F24:
		//	"Se il FLAG_ORIGINE del Record di Testa del file telematico è 
		//	diverso da P ou 8, occorre marcare il Record di Testa indicando che 
		//	il saldo presente nel file telematico corrisponde al saldo da versare, 
		//	impostando il Campo TIPOLOGIA DI SALDO a 1."
		long saldo = 0L;
		if (f77.getFlagOrigine() != Origine.F24IntermSuCcDelVersante 
		&&	f77.getFlagOrigine() != Origine.F24IntermSuCcDelVersante_AltreSH) {
			for (final PagamentoF77 pagamento : f77.getPagamentiF77()) {
				final String iban = pagamento.getRecM().getFieldContent("IBAN");
				String saldoFinale = pagamento.getRecM().getFieldContent("DISPLAY_SALDO_TOT");
				if (iban.trim().length() == 0) {
					saldo += Long.parseLong(Stringhe.rimuoviFormato(saldoFinale));
				}
			}
		}
		final byte[] b_y = (saldo == 0 ? "1" : "0").getBytes();
		RandomAccessFile raf = null;
		try{
			// Unlike the F24 variant, only the balance flag, version and date are written here; no
			// operator fields follow the date.
			raf = new RandomAccessFile(nomeFileFirmato,"rw");

			// Flag tipologia di saldo
			raf.seek (1673);
			raf.write(b_y);

			// Versione/Data applicazione
			raf.seek (1697);
			raf.writeBytes(versione);										
			raf.seek (1703);
			raf.writeBytes(dataVersione);
		}
		catch (IOException e) 
		{
			msg = e.getMessage() == null ? e.toString() : e.getMessage(); 
			throw new CtrlSysException("Riscontrato un errore bloccante durante la fase di applicazione del marcatore della TIPOLOGIA DI SALDO, " +msg);
		}
		finally 
		{
			try{if(raf!=null)raf.close();}catch(IOException e){e.printStackTrace();}
			raf=null;
		}
		
		try{
			final int soloTramiteEntratel = f77.isFlussoIntermediari() ? 1 : 0;
			final int autenticatoDaModuloDiControllo = calledByModuloControllo ? 1 : 0;
			new HashCodeManagerAltri2(nomeFileFirmato, soloTramiteEntratel, autenticatoDaModuloDiControllo, true);
		} catch(final Throwable e) {
		    e.printStackTrace();
			msg = "Riscontrato un errore bloccante durante la fase di validazione del file."; 
			throw new CtrlSysException(msg);
		}

	}
	
	/**
	 * Copia in un nuovo file i dati di un file di partenza.
	 * 
	 * @param source
	 * @param target
	 * @throws CtrlSysException
	 */
	private static void copiaFile(String source, String target) throws CtrlSysException
	{
		File sourceFile = null;
		FileInputStream sourceFileIs = null;
		InputStreamReader sourceIs = null;
		
		File targetFile = null;
		FileOutputStream targetFileOs = null;
		OutputStreamWriter targetOs = null;
		
		char[] rec = new char[lRecF24];

		try 
		{
			sourceFile = new File(source);
			sourceFileIs = new FileInputStream(sourceFile);
			// Both sides use windows-1252 so each char maps back to one byte and record offsets
			// stay aligned with the byte positions written later by seek.
			sourceIs = new InputStreamReader(sourceFileIs, "windows-1252");
			
			targetFile = new File(target);
			targetFileOs = new FileOutputStream(targetFile);
			targetOs = new OutputStreamWriter(targetFileOs, "windows-1252");
			
			//Legge e scrive i dati sino a che esistono
			while ( sourceIs.read(rec) == lRecF24 )
			{
				targetOs.write(rec, 0, lRecF24);
				targetOs.flush();
			}
		} 
		catch (IOException e) 
		{
			String msg = e.getMessage() == null ? e.toString() : e.getMessage(); 
			throw new CtrlSysException("Riscontrato un errore bloccante durante la fase di duplicazione del file da firmare elettronicamente, " +msg);
		}
		finally 
		{
			try{if(sourceIs!=null)sourceIs.close();} catch(IOException e){}
			try{if(sourceFileIs!=null)sourceFileIs.close();} catch(IOException e){}
			try{if(targetOs!=null)targetOs.close();} catch(IOException e){}
			try{if(targetFileOs!=null)targetFileOs.close();} catch(IOException e){}
		}

	}



}
