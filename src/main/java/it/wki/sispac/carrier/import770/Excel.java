package it.wki.sispac.carrier.import770;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.importfatture.RegolaImportazione;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class Excel
{
	private static final Logger _logger = Logger.getLogger(Excel.class.getName());

	/**
	 * Apre il file excel indicato
	 * @param sSorgente path del file xlsx da leggere
	 * @return il workbook letto, null se il file non puo' essere aperto
	 * @throws InvalidFormatException 
	 * @throws EncryptedDocumentException 
	 * @throws IOException 
	 */
	private static Workbook readFile(String sSorgente) throws IOException, EncryptedDocumentException, InvalidFormatException
	{
		
		Workbook workbook = null;
		
		try {
			// Any failure, including a missing file, is reported as null rather than as an
			// exception; callers must check for null.
			workbook = WorkbookFactory.create(new FileInputStream(sSorgente));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		
		return workbook;
	}
	
	/**
	 * Legge i campi del tracciato record dal foglio indicato
	 * @param sSorgente nome del file excel comprensivo di path
	 * @param nomeFoglioWanted nome del foglio contenente il tracciato record
	 * @return qualora il file sia letto correttamente torna la lista di campi<br> 
	 * 		   null se non riesce ad leggere il file
	 * @throws CommandFailure 
	 */
	private static List<Campo> LeggiParametriRecord(String sSorgente, String nomeFoglioWanted) throws CommandFailure
	{
		String sIntestazioneCampo = "";
		List <Campo> listaCampiTracciatoRecord = null;
		try
		{
			// apre il file excel
			Workbook workbook = readFile(sSorgente);
			
			_logger.info("Esamino il foglio " + nomeFoglioWanted);
			
			if (workbook == null)
				return null;
			
			for (int nFoglio = 0; nFoglio < workbook.getNumberOfSheets(); nFoglio++)
			{
				Sheet sheet = workbook.getSheetAt(nFoglio);
				String sNomeSheet = sheet.getSheetName();
				
				/* 
				 * elaboro solo il foglio richiesto
				 * */
				if (!sNomeSheet.equalsIgnoreCase(nomeFoglioWanted))
					continue;
				
				// portiamo in memoria l'elenco dei campi del tracciato record
				listaCampiTracciatoRecord = new ArrayList<Campo>();
				
				FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
			
				/*
				 *  determino la lunghezza del tracciato a partire dall'intestazione del foglio
				 */
				Row intestazioneFoglio = sheet.getRow(0);
				// getLastCellNum is one past the last cell index, so colCounts is the number of
				// header columns.
				int colCounts = intestazioneFoglio.getLastCellNum();
				Cell cellaUltimaColonna = intestazioneFoglio.getCell(colCounts-1);
				DataFormatter formatter = new DataFormatter(true);
				sIntestazioneCampo = formatter.formatCellValue(cellaUltimaColonna);
				
				String [] arrayIntestazioni = new String [colCounts];
				
				for(int i=0; i < colCounts; i++)
				{
					Cell cell = intestazioneFoglio.getCell(i);
					// Every header cell must exist and hold text; a blank or numeric header cell
					// throws.
					arrayIntestazioni[i]=cell.getStringCellValue();
				}
						
				/*
				 * leggiamo il contenuto del foglio (il tracciato record per un singolo soggetto) a partire dalla riga 2
				 */
				int row_count = determineRowCount(sheet);
				
				
				// Data start at the second row; determineRowCount returns the index of the last
				// row before the first empty one, hence the +1 in the bound.
				for (int rowNum = 1; rowNum < row_count+1; rowNum++)
				{
					Row row = sheet.getRow(rowNum);
					
					if (row == null)
						continue;
					
					Campo campoTracciato = new Campo();
					colCounts = row.getLastCellNum();
					
					for (int cnum = 0; cnum < colCounts; cnum++)
					{
						Cell cella = row.getCell(cnum);
						
						if (cella == null)
							continue;
						
						String cellContent = LeggiValoreCella(cella, evaluator, false);
						
						if (cellContent == null || cellContent.isEmpty())
							continue;
						
						// Only fixed columns are read: 0 number, 2 start position, 3 end position,
						// 4 length, 6 type, 7 description, 10 mapping; other columns are ignored.
						switch (cnum)
						{
						case 0:
							// Integer columns must contain only digits after trimming, otherwise
							// the whole read fails with CommandFailure 600.
							campoTracciato.setNumero(Integer.parseInt(cellContent.trim()));
							break;
						case 2:
							campoTracciato.setDaPosizione(Integer.parseInt(cellContent.trim()));
							break;
						case 3:
							campoTracciato.setAPosizione(Integer.parseInt(cellContent.trim()));
							break;
						case 4:
							campoTracciato.setLunghezza(Integer.parseInt(cellContent.trim()));
							break;
						case 6:
							campoTracciato.setTipo(cellContent.trim());
							break;
						case 7:
							campoTracciato.setDescrizione(cellContent.trim());
							break;
						case 10:
							campoTracciato.setMappatura(Integer.parseInt(cellContent.trim()));
							break;
						}
						
					} // end columns loop
					
					listaCampiTracciatoRecord.add(campoTracciato);
					
				} // end rows loop
				
				// Only the first sheet whose name matches ignoring case is read; if none matches
				// the method returns null.
				break;
				
			} // end sheet loop
			
			//  close the workbook
			workbook.close();
		} // end try
		
		catch (Exception e)
		{
			e.printStackTrace();
			throw new CommandFailure(600, "LeggiParametriRecord " + e.getMessage());
		}
		
		return listaCampiTracciatoRecord;
	} // end of LeggiParametriRecord    
    
    /**
     * Converte un file csv in un file posizionale secondo il tracciato record
     * @param sSource path del file csv di input
     * @param sDest path del file posizionale da creare
     * @param sTracciato path del file excel contenente il tracciato record
     * @return 0 se elabborazione ok
     * @throws CommandFailure 
     */
    @SuppressWarnings("resource")
	public static int ScriviFilePosizionale(String sSource, String sDest, String sTracciato) throws CommandFailure
    {
		BufferedWriter bwriter = null;
		int retCode = 0;
		List <Campo> listaCampi = null;
		String sRecordConCampiPosizionali = "";
		
		/*
		 *  file csv di input
		 */
		String line = "";
    	try
    	{
            
    	    BufferedReader br = new BufferedReader(new FileReader(sSource));
    	    bwriter = new BufferedWriter(new FileWriter(sDest));
    	    String sLastSheetName = "";
    	    
    	    /*
    	     * scansione del file csv di input, una linea alla volta
    	     */
    	    while ((line = br.readLine()) != null)
    		{
    	    	String[] asCampiDelCsv = line.split(";");
    			
    	    	// The first CSV column names the "Quadro" sheet of the layout file; the layout is
    	    	// read again only when that value changes, so rows of the same quadro should stay
    	    	// adjacent to avoid re-opening the workbook.
    	    	if (!sLastSheetName.equalsIgnoreCase(asCampiDelCsv[0]))
    	    	{
    	    		sLastSheetName = asCampiDelCsv[0];
    	    		_logger.info("Esamino il foglio contenente il tracciato record");
    	    		listaCampi = LeggiParametriRecord(sTracciato,"Quadro " + sLastSheetName);
    	    	}
			    
    	    	// When the layout sheet cannot be opened the CSV row is skipped silently and
    	    	// nothing is written for it.
    	    	if (listaCampi == null)
    				continue;
			    
    				sRecordConCampiPosizionali = "";
			    
			    // The row must hold exactly one value fewer than the number of fields in the
			    // record layout; on any mismatch err.txt is written next to the output file and
			    // the whole conversion stops with -1, leaving the output file partially written.
			    if (listaCampi.size()-1 != asCampiDelCsv.length)
			    {
			    	/*
			    	 * segnalazione delle incoerenze tra tracciato colonne e dati grezzi
			    	 */
			    	File file = new File(sDest);
			    	String sDirOutput = file.getParent();
			    	BufferedWriter errWriter = new BufferedWriter(new FileWriter(sDirOutput +"\\err.txt"));
			    	
			    	for (int i = 0; i < asCampiDelCsv.length; i++)
			        {
			    		// Indexes listaCampi with the CSV column index, so a CSV row longer than
			    		// the layout list throws IndexOutOfBoundsException, which surfaces as
			    		// CommandFailure 600.
			    		String sLine = String.valueOf(i) + "\t" + asCampiDelCsv[i] + "\t" + listaCampi.get(i).getDaPosizione() + "\t" +listaCampi.get(i).getLunghezza();
			    		errWriter.write(sLine + "\n");
			        } // end for
			          
			          errWriter.flush();
			          errWriter.close();
			        
			        return -1;
			    }
			    
			    // The last field of the layout is never written: the loop stops at size()-1,
			    // matching the length check above.
			    for (int i = 0; i < listaCampi.size()-1; i++)
			    {
			    	String sCampoRiferimento = "";
			    	String sCampoDestinazione = "";
			    	String sDate = "";
			   
			    	if (i < asCampiDelCsv.length)
			    		sCampoRiferimento = asCampiDelCsv[i];
			    	
			    	Campo campoPosizionaleDestinazione = listaCampi.get(i);
		    		
		    		// Types other than AN, NU and NU.n contribute an empty string, shifting every
		    		// following field in the record.
		    		if (campoPosizionaleDestinazione.getTipo().equalsIgnoreCase("AN"))
		    		{
		    			// AN fields are left-aligned, padded with spaces and truncated to the
		    			// field length.
		    			sCampoDestinazione = rightpad(sCampoRiferimento, campoPosizionaleDestinazione.getLunghezza());
		    		}
			    		
		    		if (campoPosizionaleDestinazione.getTipo().equalsIgnoreCase("NU"))
		    		{
		    			// NU fields are right-aligned and padded with zeros; '.', ',' and '%'
		    			// are removed before padding. Example: "1.234" in length 6 gives
		    			// "1234" and then "001234".
		    			sDate = sCampoRiferimento.replace(".", "");
		    			sDate = sDate.replace(",", "");
		    			sDate = sDate.replace("%", "");
		    			sDate = leftpad(sDate, campoPosizionaleDestinazione.getLunghezza());
		    			sCampoDestinazione = sDate.replace(' ','0');
		    		}
		    		
		    		// Checked after the "NU" test; a type such as "NU.2" does not equal "NU", so
		    		// only this branch runs for it.
		    		if (campoPosizionaleDestinazione.getTipo().contains("NU."))
		    		{
		    			sDate = sCampoRiferimento.replace("%", "");
		    			sDate = sDate.replace(".", "");
		    			int supPos = sDate.indexOf(',');
		    			// The digits after "NU." give the number of decimals; a non-numeric suffix
		    			// throws NumberFormatException.
		    			Integer numDecimali = Integer.valueOf(campoPosizionaleDestinazione.getTipo().substring(3));  // NU.2 => indica che abbiamo 2 cifre decimali (-3 per sottrare il NU. all'inizio del tipo)
		    			
		    			/*
		    			 * -1 indica che la stringa non contiene il separatore decimale
		    			 */
		    			if (supPos == -1)
		    			{
		    				// No comma: the value is treated as an integer and numDecimali zeros
		    				// are appended. Example: "12" with NU.2 gives "1200".
		    				for (int j = 0; j < numDecimali; j++)
		    				{
		    					sDate += "0";
		    				} // end for

		    			} // endif
		    			else
		    			{
		    				int lunghezzaSenzaApice = sDate.length();
		    				// Counts the decimals already present and pads up to numDecimali.
		    				// Example: "3,5" with NU.2 gives "3,50" and then "350". Extra decimals
		    				// are dropped: "3,456" with NU.2 gives "345".
		    				int numCaratteriDopo = lunghezzaSenzaApice - supPos - 1;
		    				
		    				for (int j = 0; j < (numDecimali - numCaratteriDopo); j++)
		    				{
		    					sDate += "0";
		    				}
		    				
		    				if (numCaratteriDopo > numDecimali)
		    					sDate = sDate.substring(0, supPos + 1 + numDecimali);
		    				
		    				// elimina il separatore per i decimali
		    				sDate = sDate.replace(",", ""); 
		    			} // end else
		    			
		    			// leftpad truncates to the field length keeping the leftmost characters,
		    			// so overly long values lose their trailing digits.
		    			sDate = leftpad(sDate, campoPosizionaleDestinazione.getLunghezza());
		    			sDate = sDate.replace(' ', '0');
		    			sCampoDestinazione = sDate;
		    		}
		    		
		    		sRecordConCampiPosizionali +=sCampoDestinazione;
		    		
		    		campoPosizionaleDestinazione.getLunghezza();
		    		
			    } // end for
			    
			    bwriter.write(sRecordConCampiPosizionali + "\r\n");
			    
    		} // end while
    		
    		br.close();
    		bwriter.flush();
    		bwriter.close();
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		throw new CommandFailure(600, "Errore scrittura file posizionale " + e.getMessage());
    	}
    		
		return retCode;
	} // end of ScriviFilePosizionale

    /**
     * Accetta in input un file xlsx contenente i dati da ricodificare in un file posizionale
     * @param sSource path completo del file excel contenente i dati da leggere
     * @param sDest path completo del file posizionale che verrà creato
     * @param sTracciato path completo del file excel contenente il tracciato record
     * @return torna 0 se la scrittura del file posizionale ha avuto successo
     * @throws CommandFailure 
     */
    @SuppressWarnings("resource")
	public static int ScriviFilePosizionaleConMappa(String sSource, String sDest, String sTracciato) throws CommandFailure
    {
		int retCode = 0;
		List <Campo> listaCampi = null; 	// contiene i tracciati record estratti dal foglio excel di specifiche
		String sRecordConCampiPosizionali = "";
		
		
    	try
    	{
    		_logger.info("Esamino il foglio contenente le regole per estrarre i parametri generali");
    		RegolaImportazione regoleImportazione = LeggiParametriModello770(sTracciato);
    		
    		BufferedWriter writer = new BufferedWriter(new FileWriter(sDest));
    		
    		_logger.info("Esamino il foglio contenente il tracciato record");
    		// The layout sheet is the first sheet whose name contains "quadro " found by
    		// LeggiParametriModello770; if none exists the name is null.
    		listaCampi = LeggiParametriRecord(sTracciato,regoleImportazione.getNomeFoglioClienti());

    		if (listaCampi == null)
				return -1;

    		Workbook xslxFilePerImportare = readFile(sSource);
		    FormulaEvaluator evaluator = xslxFilePerImportare.getCreationHelper().createFormulaEvaluator();
	    		
		    	_logger.info("Esamino il foglio contenente i dati da importare");
		    	
		    	// getSheet returns null when the sheet name from the Rules sheet is absent, and
		    	// determineRowCount then throws NullPointerException.
		    	Sheet sheetDatiDaImportare = xslxFilePerImportare.getSheet(regoleImportazione.getNomeFoglioFatture());
		    
		    	/*
		    	 * elaborazione di tutta le righe del foglio a partire dalla riga con campi dati
		    	 */
			    int nIniziaConRiga = regoleImportazione.getNumeroRigheIntestazioneFoglio();
			    int nRows = determineRowCount(sheetDatiDaImportare);
			    
			    // Starts at the zero-based row index equal to the number of header rows, so with 1
			    // header row reading starts from the second row.
			    for (int j = nIniziaConRiga; j < nRows+1; j++)		// elaborazione delle righe
			    {
			    	Row row = sheetDatiDaImportare.getRow(j);
			    	
			    	if (row == null)
						continue;
			    	
			    	sRecordConCampiPosizionali = "";
			    	
			    	/*
			    	 *  ELABORAZIONE DEI CAMPI -  contiene il tracciato record dal quale prendiamo i campi da elaborare
			    	 */
			    	for (int i = 0; i < listaCampi.size()-1; i++)
					{
				    	String sCampoRiferimento = "";
				    	String sCampoDestinazione = "";
				    	String sDate = "";
				    	
				    	Campo campoPosizionaleSorgente = listaCampi.get(i);
				    	
				    	/*
				    	 * estrae il campo dalla riga del foglio xlsx (foglio dei dati preso dal file xlsx)
				    	 */
				    	if (campoPosizionaleSorgente.getMappatura() != -1)
				    		sCampoRiferimento = LeggiValoreCella(row.getCell(campoPosizionaleSorgente.getMappatura()), evaluator, false);
				    	
				    	if (sCampoRiferimento == null)
				    		sCampoRiferimento = "";
			    		
				    	Campo campoPosizionaleDestinazione = listaCampi.get(i);
			    		
			    		if (campoPosizionaleDestinazione.getTipo().equalsIgnoreCase("AN"))
			    		{
			    			sCampoDestinazione = rightpad(sCampoRiferimento, campoPosizionaleDestinazione.getLunghezza());
			    		}
				    		
			    		if (campoPosizionaleDestinazione.getTipo().equalsIgnoreCase("NU"))
			    		{
			    			sDate = sCampoRiferimento.replace(".", "");
			    			sDate = sDate.replace(",", "");
			    			sDate = sDate.replace("%", "");
			    			sDate = leftpad(sDate, campoPosizionaleDestinazione.getLunghezza());
			    			sCampoDestinazione = sDate.replace(' ','0');
			    		}
			    		
			    		if (campoPosizionaleDestinazione.getTipo().contains("NU."))
			    		{
			    			sDate = sCampoRiferimento.replace("%", "");
			    			sDate = sDate.replace(".", "");
			    			int supPos = sDate.indexOf(',');
			    			Integer numDecimali = Integer.valueOf(campoPosizionaleDestinazione.getTipo().substring(3));  // NU.2 => indica che abbiamo 2 cifre decimali (-3 per sottrare il NU. all'inizio del tipo)
			    			
			    			/*
			    			 * -1 indica che la stringa non contiene il separatore decimale
			    			 */
			    			if (supPos == -1)
			    			{
			    				for (int k = 0; k < numDecimali; k++)
			    				{
			    					sDate += "0";
			    				} // end for

			    			} // endif
			    			else
			    			{
			    				int lunghezzaSenzaApice = sDate.length();
			    				int numCaratteriDopo = lunghezzaSenzaApice - supPos - 1;
			    				
			    				for (int k = 0; k < (numDecimali - numCaratteriDopo); k++)
			    				{
			    					sDate += "0";
			    				}
			    				
			    				if (numCaratteriDopo > numDecimali)
			    					sDate = sDate.substring(0, supPos + 1 + numDecimali);
			    				
			    				// elimina il separatore per i decimali
			    				sDate = sDate.replace(",", ""); 
			    			} // end else
			    			
			    			sDate = leftpad(sDate,campoPosizionaleDestinazione.getLunghezza());
			    			sDate = sDate.replace(' ', '0');
			    			sCampoDestinazione = sDate;
			    			
			    		}
			    		
			    		sRecordConCampiPosizionali +=sCampoDestinazione;
			    		
			    		campoPosizionaleDestinazione.getLunghezza();
					} // end for
			    	
			    	writer.write(sRecordConCampiPosizionali + "\r\n");

					
			    } // end for (righe)
			    
    		writer.flush();
    		writer.close();
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		throw new CommandFailure(600, "Errore scrittura file posizionale " + e.getMessage());
    	}
    		
    	return retCode;
    } // end of ScriviFilePosizionaleConMappa
    
    /**
     * legge il tracciato record di comunicazioni modello 770 all'inteno di un xlsx e genera un file csv d'esempio
     * @param sWorkingDir cartella in cui vengono creati i file csv
     * @param pFileXlsx deve contenere il path e il nome del file xlsx
     * @throws CommandFailure 
     * 
     * WARNING: sono di più i tracciati presenti nel file xlsx
     */
	public static int GeneraFileCsvEsempio(String sWorkingDir, String pFileXlsx) throws CommandFailure
	{
		try {
			// apre il file excel
			Workbook workbook = readFile(pFileXlsx);
			
			if (workbook == null)
				return -1;
			
			List<String> lstNomiFogli = new ArrayList<String>();
			
			for (int i = 0; i < workbook.getNumberOfSheets(); i++)
				lstNomiFogli.add(workbook.getSheetName(i));
					
		    //  close the workbook
			workbook.close();  // close workbook of this tracciato record
			
			// Each sheet is re-read from disk by LeggiParametriRecord, opening the workbook once
			// per sheet.
			for (String item : lstNomiFogli)
			{
				String campoPosizionaleDestinazioneConIntestazioni = "";
				/*
				 * legge i dati del tracciato record dal foglio excel
				 */
				List <Campo> listaCampi = LeggiParametriRecord(pFileXlsx,item);
				
				// The file name is the sheet name lower-cased with spaces removed, e.g. "Quadro
				// ST" becomes "quadrost.csv".
				BufferedWriter bwriter = new BufferedWriter(new FileWriter(sWorkingDir +"//" + item.toLowerCase().replace(" ", "") + ".csv"));
				
			    // legge le intestazioni 
				for(Campo campo: listaCampi)
				{
					campoPosizionaleDestinazioneConIntestazioni += campo.getDescrizione() + ";";   
				} // end for
				
				// Strips the trailing ';'; an empty layout list makes this substring call throw.
				campoPosizionaleDestinazioneConIntestazioni = campoPosizionaleDestinazioneConIntestazioni.substring(0,campoPosizionaleDestinazioneConIntestazioni.length() - 1);
				bwriter.write(campoPosizionaleDestinazioneConIntestazioni + "\r\n");
			    
				// scrive tipo e lunghezza di ogni campo
			  	campoPosizionaleDestinazioneConIntestazioni = "";
				
				for (Campo campo: listaCampi)
				{
					campoPosizionaleDestinazioneConIntestazioni += campo.getTipo() + Integer.toString(campo.getLunghezza()) + ";";
				} // end for
				
				campoPosizionaleDestinazioneConIntestazioni = campoPosizionaleDestinazioneConIntestazioni.substring(0,campoPosizionaleDestinazioneConIntestazioni.length() - 1);
				bwriter.write(campoPosizionaleDestinazioneConIntestazioni + "\r\n");
				
				bwriter.flush();
		    	bwriter.close();
			}
			
		} catch (Exception e)
		{
			e.printStackTrace();
			throw new CommandFailure(600, "GeneraFileCsvEsempio " + e.getMessage()); 
		}
		
		return 0;
	}
	
	/**
	 * Definisce le regole di importazione leggendo le informazioni da un foglio xlsx nominato Rules 
	 * 
	 * @param sSource path del file excel contenente le regole
	 * @return le regole di importazione lette, null se il file non puo' essere aperto
	 * @throws CommandFailure 
	 */
	private static RegolaImportazione LeggiParametriModello770(String sSource) throws CommandFailure 
	{
		String sData = "";				// conterrà il valore della cella dopo aver applicato la formula (se presente)
		String [] arrayIntestazioni;  	// conterrà le intestazioni di ogni colonna
		RegolaImportazione regoleImportazione = null;
		
		try
		{
			// apre il file excel
			Workbook workbook = readFile(sSource);
			
			_logger.info("LeggiParametriModello770 Esamino il foglio contenente le regole per l'importazione");
			
			if (workbook == null)
				return null;
			
			// Rules are read by column position and applied only if the header of that column has
			// the expected name; otherwise the setting keeps its default.
			Sheet sheet = workbook.getSheet("Rules");
			
			//  in sheet c'e' il foglio "Rules"	
			if (sheet != null)
			{
				// determino il numero di colonne
				Row headerfFieldNames = sheet.getRow(0);
				int colCounts = headerfFieldNames.getLastCellNum();
				headerfFieldNames.getCell(colCounts-1);
				
				DataFormatter formatter = new DataFormatter(true);
				
				// leggo il nome delle intestazioni dei vari campi
				arrayIntestazioni = new String[colCounts];
				
				for(int i=0; i < colCounts; i++)
				{
					Cell cell = headerfFieldNames.getCell(i);
					arrayIntestazioni[i]=cell.getStringCellValue();
				}
				
				/*
				 * legge le regole dalla seconda riga del foglio
				 */
				Row rowRegole = sheet.getRow(1);
				
				// Rules are read only from the second row; if the Rules sheet is missing,
				// regoleImportazione stays null and the loop below throws NullPointerException
				// when a quadro sheet exists.
				regoleImportazione = new RegolaImportazione();
				
				colCounts = rowRegole.getLastCellNum();
				
				for (int cnum = 0; cnum < colCounts; cnum++)
				{
					Cell cella = rowRegole.getCell(cnum);
					if (cella == null)
						continue;
								
					sData = formatter.formatCellValue(cella);
					
					if (sData == null || sData.isEmpty())
						continue;
					
					switch (cnum)
					{
					case 3:
						if (arrayIntestazioni[cnum].equalsIgnoreCase("nome foglio"))
							regoleImportazione.setNomeFoglioFatture(sData.toString());
						break;
					case 4:
						if (arrayIntestazioni[cnum].equalsIgnoreCase("presenza intestazione"))
						{
							boolean test = false;
							// Only the text "si", ignoring case, counts as true.
							int nTest = sData.compareToIgnoreCase("si");
							
							if (nTest == 0)
								test = true;
							
							regoleImportazione.setPresenzaIntestazioneFoglio(test);
						}
						break;
					case 5:
						if (arrayIntestazioni[cnum].equalsIgnoreCase("numero righe intestazione"))
							regoleImportazione.setNumeroRigheIntestazioneFoglio(Integer.parseInt(sData));
						break;
					case 6:
						if (arrayIntestazioni[cnum].equalsIgnoreCase("Split codice descrizione conto"))
						{
							boolean test = false;
							int nTest = sData.compareToIgnoreCase("si");
							
							if (nTest == 0)
								test = true;
							
							regoleImportazione.setSplitCodiceDescrizioneContoBilancio(test);
						}
						break;
					case 7:
						if (arrayIntestazioni[cnum].equalsIgnoreCase("Inversione segno dare avere"))
						{
							boolean test = false;
							int nTest = sData.compareToIgnoreCase("si");
							
							if (nTest == 0)
								test = true;
							
							regoleImportazione.setInversioneSegnoDareAvere(test);
						}
						break;
					}
					
				} // end columns loop

			} // end if riguardante il foglio 'Rules'
			
			/*
			 * importazione dei dati del cliente
			 */
			
			int nSheets = workbook.getNumberOfSheets();
			
			for ( int s = 0; s < nSheets; s++)
			{
				// The match is on the lower-cased name containing "quadro " with a trailing space,
				// and the first such sheet wins.
				if (workbook.getSheetName(s).toLowerCase().contains("quadro "))
				{
					regoleImportazione.setNomeFoglioClienti(workbook.getSheetName(s));
					break;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new CommandFailure(600, "LeggiParametriModello770 " + e.getMessage());
		}
		
		return regoleImportazione;
	} // end of LeggiParametriModello770




	private static String leftpad(String text, int length) {
	    // Pads on the left with spaces and truncates to length, keeping the leftmost characters;
	    // length must be at least 1.
	    return String.format("%" + length + "." + length + "s", text);
	}

	private static String rightpad(String text, int length) {
	    // Pads on the right with spaces and truncates to length.
	    return String.format("%-" + length + "." + length + "s", text);
	}

	/**
     * Determina il numero di righe contenute in un foglio di lavoro
     * sara valorizzato per ogni foglio 
     * 
     * La riga vuota finale indica la fine dei dati
     */
    private static int determineRowCount(Sheet sheet)
    {
            int nMaxRows = 0;
            
            if (sheet.getPhysicalNumberOfRows() > 0)
            {
                    nMaxRows = sheet.getLastRowNum();

                    // Scans up to one row past the last row, so a sheet with no empty row inside
                    // its data still returns getLastRowNum.
                    for (int i = 0; i <= nMaxRows+1; i++)
                    {
                            Row row = sheet.getRow(i);
                    
                            if (isRowEmpty(row))
                            {
                                    // Returns the index of the row before the first empty one; an
                                    // empty first row gives -1.
                                    return i-1;
                            }
                    }
            }

        
        return nMaxRows;
    } // end of determineRowCount
    
    
	/**
	 * Verifica se la riga e' vuota
	 * @param row riga da verificare
	 * @return true se la riga e' nulla o non contiene valori
	 */
	private static boolean isRowEmpty(Row row)
	{
	    if (row == null)
	    	return true;

	    int nLastCellNum = row.getLastCellNum();
	    // Also checks one index past the last cell, which getCell returns as null.
	    nLastCellNum += 1;   //  +1 occorre per avere anche le ultime colonne con valore null
	    
	    for (int i = 0; i < nLastCellNum; i++)
	    {
	    	String sCellVal = getCellValue(row, i);
	    	if ((sCellVal != null) && (sCellVal.length() > 0))
	    		return false;
	    }

	    return true;
	}
	
	/**
	 * Legge il contenuto di una cella. 
	 * @param row deve essere una riga valida di un foglio di lavoro
	 * @param c e' il numero di cella da leggere
	 * @return il contenuto della cella sotto forma di stringa
	 */
	private static String getCellValue(Row row, int c)
	{
		String sCellValue = null;
	    
	    Cell cell = row.getCell(c);
		
	    if (cell == null)
	    	return sCellValue;
	    
	    if (cell.getCellType() != Cell.CELL_TYPE_FORMULA)
	    {
		    DataFormatter formatter = new DataFormatter(true);
		    sCellValue = formatter.formatCellValue(cell);
	    }
	    else
	    {
	    	switch (cell.getCachedFormulaResultType())
			{
		        case Cell.CELL_TYPE_NUMERIC:
		        	// Numeric formula results are truncated to an integer, so 2.7 reads as "2".
		        	sCellValue = Integer.toString((int) cell.getNumericCellValue());
		            break;
		        case Cell.CELL_TYPE_STRING:
		            sCellValue = cell.getRichStringCellValue().getString();
		            break;
		        default:
		    }
	    }

	    
	    return sCellValue;
	}

	/**
	 * Legge il contenuto di una cella. 
	 * @param cell deve essere una cella valida di un foglio di lavoro
	 * @param evaluator valutatore delle formule del workbook
	 * @param bNumberAsDecimal true se il testo della cella va convertito in un numero con 2 cifre decimali fisse
	 * @return il contenuto della cella sotto forma di stringa, null se la cella e' nulla
	 */
	private static String LeggiValoreCella(Cell cell, FormulaEvaluator evaluator, boolean bNumberAsDecimal)
	{
	    // switch on cell type
	    String sCellValue = null;
	
	    if (cell == null)
	    	return sCellValue;
	    
		// recupera i dati dall'elemento del foglio di lavoro
		DataFormatter formatter = new DataFormatter();
	    
	    switch (cell.getCellType())
	    {
		    // date type in the workbook
		    case Cell.CELL_TYPE_NUMERIC:
		    	
		    	// Date cells are written as yyyyMMdd, e.g. 5 March 2021 becomes "20210305".
		    	if (DateUtil.isCellDateFormatted(cell)) 
		        {
		            Date internalDate = cell.getDateCellValue();
		            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyyMMdd");
		            sCellValue = formatter1.format(internalDate);
		            _logger.info("Cella contenete data  " + sCellValue);
		        } //end of if that checks in workbook that cell date type
		        else
		        {
		        	evaluator.evaluate(cell);
		            sCellValue = formatter.formatCellValue(cell, evaluator);
		            // replace ')' con blank e '(' con '-' (formato contabilita')
		            sCellValue = sCellValue.replace(')',' ');
		            sCellValue = sCellValue.replace('(','-');
		        }
		    	
		        break;
		
		    // string type in the workbook. 
		    case Cell.CELL_TYPE_STRING:
		    	/*
		    	 *  SE bNumberAsDecimal è true forza che il numero abbia sempre due cifre decimali
		    	 */
		    	if (bNumberAsDecimal)
		    	{
		    		try {
			    		evaluator.evaluate(cell);
			            sCellValue = formatter.formatCellValue(cell, evaluator);
			            double dValue = sGetDecimalStringAnyLocaleAsDouble(sCellValue);
			            // Formats with the default locale, so the decimal separator depends on the
			            // JVM locale.
			            sCellValue = String.format("%.2f", dValue);
		    		}
		    		catch (Exception ee)
		    		{
		    			// mantiene il valore letto fino all'errore
		    		}
		    	}
		    	else
		    	{
		    		sCellValue = cell.getRichStringCellValue().getString() ;
		    	}
		            
		    	
		        break;
		
		    case Cell.CELL_TYPE_FORMULA:
		        // This text is kept only when the cached result is neither numeric nor string.
		        sCellValue = "FORMULA value=" + cell.getCellFormula();
		        switch (cell.getCachedFormulaResultType())
		        {
		            case Cell.CELL_TYPE_NUMERIC:
		        	    if (DateUtil.isCellDateFormatted(cell))
			            {
		        	    	Date internalDate = cell.getDateCellValue();
				            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyyMMdd");
				            sCellValue = formatter1.format(internalDate);
				            _logger.info("Cella contenete formula che produce una data  " + sCellValue);
			            }
		        	    else
		        	    {
		        	    	// replace ')' con blank e '(' con '-' (formato contabilita')
		        	    	evaluator.evaluate(cell);
		            		sCellValue = formatter.formatCellValue(cell, evaluator);
		        	    	sCellValue = sCellValue.replace(')',' ');
		        	    	sCellValue = sCellValue.replace('(','-');
		        	    }
		            	
		                break;
		            case Cell.CELL_TYPE_STRING:
		            	sCellValue = cell.getRichStringCellValue().getString() ;
		                break;
		            default:
		        }
		        break;
		
		    default:
	    }

	    return sCellValue;
	} // end of LeggiValoreCella
	
	private static String FormattaCampoNumericoConDecimali(String sCampoResponsabilita, char cSeparatoreDecimali)
	{
		String sValue = sCampoResponsabilita;
		
		/*
		 * rimuove il carattere \u20ac  (euro) dal valore da importare
		 */
		if (sValue.contains("\u20ac"))
		{
			sValue = sValue.replace("\u20ac", "");
		}
		
		_logger.info("1 value " + sValue);
		
		/*
		 * rimuove tutti gli spazi
		 */
		if (sValue.contains(" "))
		{
			sValue = sValue.replaceAll(" ", "");
		}

		_logger.info("2 value " + sValue);
		
		if (cSeparatoreDecimali == ',')
		{
			_logger.info("cSeparatoreDecimali " + cSeparatoreDecimali);
			
			// With both separators present and ',' as decimal separator, '.' is taken as thousands
			// grouping: "1.234,5" becomes "1234,5".
			if (sValue.contains(".") && sValue.contains(","))
				sValue = sValue.replace(".", "");
			
			if (sValue.contains("."))
				sValue = sValue.replace(".", ",");
		}
		else
		{
			if (cSeparatoreDecimali == '.')
			{
				_logger.info("cSeparatoreDecimali " + cSeparatoreDecimali);
				
				// With '.' as decimal separator ',' is grouping: "1,234.5" becomes "1234.5".
				if (sValue.contains(".") && sValue.contains(","))
					sValue = sValue.replace(",", "");
				
				// sostituisce il punto con la virgola
				if (sValue.contains("."))
					sValue = sValue.replace(".", ",");
			}
		}
		
		String result;
		
		// sostituzione del carattere virgola con con il punto
		if (sValue.contains(","))
			result = sValue.replace(",", ".");
		else
			// aggiunge .00 allla stringa
			result = sValue + ".00";
		
		result = result.trim(); 
		
		return result;
	}

	/**
	 * Banale, ma funzionale...
	 * 
	 * @param sValue Rapresentazione come stringa di un numero decimale (con . o ,)
	 * @return valore in double precision.  Se non convertibile torna 0d
	 */
	    private static double sGetDecimalStringAnyLocaleAsDouble( String sValue ) {
	    	
	        if (sValue == null)
	        	return 0d;

	        double dResult = 0d;
	        Locale enclosingMethodLocale = java.util.Locale.ITALY;
	        // Parses with Italian grouping and decimal rules first; a parse failure falls back to
	        // Double.valueOf with commas turned into dots, and 0 when that fails too.
	        NumberFormat oFormatter = DecimalFormat.getInstance( enclosingMethodLocale );

	        try {
	            // NumberFormat.parse stops at the first unparsable character, so "12abc" gives 12
	            // without exception.
	            dResult = oFormatter.parse( sValue ).doubleValue();
	        }
	        catch ( ParseException e ) 
	        {
	        	sValue = sValue.replaceAll(",", ".");

	           try {
	              dResult = Double.valueOf( sValue );
	           }
	           catch ( java.lang.NumberFormatException ee ) {
	              dResult = 0d;
	           }
	        }
	        return dResult;
	    }	
	

}
