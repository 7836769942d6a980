/*
 * Dispatches one of seven import or extraction jobs to Excel, Bilancio or EstrattiConto routines,
 * chosen by a processing-type code in an ImportFattureType config. It then turns the routine's
 * integer result into an outcome on an ImportFattureResultType. The config constructor copies the
 * input, result, Excel output and template directory paths plus the CSV file list. Execute reads
 * the code and runs the matching routine. It sets OK on 0, or sets a message and throws
 * CommandFailure for -1, -2, -3 and -10.
 */
package it.wki.sispac.carrier.importfatture;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.xml.carrierinput.ImportFattureType;
import it.wki.sispac.carrier.xml.carrierinput.ImportFattureType.ElencoFileCsv;
import it.wki.sispac.carrier.xml.carrieroutput.ImportFattureResultType;

import java.util.List;
import java.util.logging.Logger;

public class ImportaFatture  {

	private static final Logger _logger = Logger.getLogger(ImportaFatture.class.getName());

	private String 							_pathFileInput;
	private String 							_pathFileOutput;
	private String 							_pathFileExcelOutput;
	private String 							_pathDirectoryTemplate;
	private List<ElencoFileCsv>				_elencoFileCSV;
	private ImportFattureType				_config = null;
	/**
	 * Static, so the latest config passed to a constructor is the one getConfig() returns.
	 */
	private static ImportFattureType		_configImportFatture = null;

	enum TIPO_ELABORAZIONE {
		I, // importa fatture
		C, // intestazione colonne
		E,
		U,
		R,
		X,
		B // importa bilancio
	}

	public ImportaFatture(){

	}

	//------------------------------------------------------------
	public ImportaFatture(ImportFattureType config)  {

		_configImportFatture = config;
		_config = config;

		_pathFileInput = config.getExcelFile();
		_pathFileOutput = config.getResultFile();
		_pathFileExcelOutput = config.getExcelFileOutput();
		_pathDirectoryTemplate = config.getDirectoryTemplate();
		_elencoFileCSV = config.getElencoFileCsv();

	}
	//------------------------------------------------------------
	public void Execute(ImportFattureResultType out) throws CommandFailure {

		String 				tipo_elaborazione;
		int   				esito;		

		// Uses this instance's config, or the shared static one when the object was built with the
		// no-argument constructor. An absent code defaults to I.
		if ( ( tipo_elaborazione = ( _config != null ? _config : getConfig() ).getTipoElaborazione() ) == null ) {
			tipo_elaborazione = "I";
		}

		_logger.fine("Tipo Elaborazione richiesta : " + tipo_elaborazione);

		// Matching ignores case through toUpperCase. A code outside the seven constants makes
		// valueOf throw IllegalArgumentException.
		switch ( TIPO_ELABORAZIONE.valueOf( tipo_elaborazione.toUpperCase() ) ) {
		case I:
			esito = Excel.ImportaFatture(_pathFileInput, _pathFileOutput, _pathDirectoryTemplate);
			break;
		case B:
			esito = Bilancio.ImportaBilancio(_pathFileInput, _pathFileOutput, _pathDirectoryTemplate);
			break;
		case C:
			esito = Excel.IntestazioneColonne(_pathFileInput, _pathFileOutput);
			break;
		case E:
			esito = EstrattiConto.ImportaEstrattiConto(_pathFileInput, _pathFileOutput, _pathDirectoryTemplate);
			break;
		case R:
			esito = Excel.ImportaRaggruppamentiIva(_pathFileInput, _pathFileOutput, _pathDirectoryTemplate);
			break;
		case X:
			// X is the only case that passes the CSV file list and the Excel output path.
			esito = Excel.GeneraFileCsvIcrea(_pathFileInput, _pathFileOutput,  _elencoFileCSV, _pathFileExcelOutput);
			break;
		case U:
			// U passes only the input path, so the output and template paths play no part in this
			// case.
			esito = EstrattiConto.EstraiFoglioRegoleEstrattiConto(_pathFileInput);
			break;
		default:
			throw new CommandFailure(10000L, "ImportFatture - Valore di 'Tipo elaborazione' errato!");
		}

		if ( esito == 0 ) {

			out.setEsitoElaborazione("OK");

		} else {

			// Each known negative code both sets a message on out and throws, so out carries the
			// text and the caller sees the failure. Any other nonzero code returns without doing
			// either.
			if ( esito == -1 ) {

				out.setEsitoElaborazione("Problema con la lettura dei file");
				throw new CommandFailure(90000L, "ImportFatture - Problema con la lettura dei file");

			} else if ( esito == -2 ) {

				out.setEsitoElaborazione("Mappa non congruente con il file da importare");
				throw new CommandFailure(90000L, "ImportFatture - Mappa non congruente con il file da importare");

			} else if ( esito == -3 ) {

				out.setEsitoElaborazione("Foglio privo di fatture da importare");
				throw new CommandFailure(90000L, "ImportFatture - Foglio privo di fatture da importare");
			}
			else if ( esito == -10 ) 
			{
				out.setEsitoElaborazione("Foglio privo di fatture da importare");
				// This case throws with code 500, not the 90000 used by the other failures.
				throw new CommandFailure(500L, "Genera csvIcrea - Errore nella valutazione delle formule");
			}
		}
	}

	public static ImportFattureType getConfig() {

		return _configImportFatture;
	}
	//------------------------------------------------------------

}
