/*
 * Runs one Import770 step picked by a processing-type code in an Import770Type config, and records
 * its result on an Import770ResultType. The config constructor copies the csv, Excel and result
 * paths. Execute then chooses an Excel routine by the code and reads back its integer result.
 */
package it.wki.sispac.carrier.import770;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.xml.carrierinput.Import770Type;
import it.wki.sispac.carrier.xml.carrieroutput.Import770ResultType;

import java.util.logging.Logger;

public class Importa770  {
	
	private static final Logger 		_logger = Logger.getLogger(Importa770.class.getName());
	
	private String 						_pathFileExcel;
	private String 						_pathFileOutput;
	private String 						_pathFileCsv;
	private Import770Type				_config = null;

	/**
	 * Static, so it keeps the config from the latest constructor call across all instances.
	 * Execute uses it when this instance has no config of its own, as after the no-argument
	 * constructor.
	 */
	private static Import770Type		_configImport770 = null;
	
	enum TIPO_ELABORAZIONE {
		I,
		G,   // genera file di esempio ( da inserire poi nella cartella input )
		M
	}
	
	public Importa770() {
		
	}
	//------------------------------------------------------------
	public Importa770(Import770Type config)  {
		
		_configImport770 = config;
		_config = config;
		
		_pathFileCsv = config.getCsvFile();
		_pathFileExcel = config.getExcelFile();
		_pathFileOutput = config.getResultFile();
	}
	//------------------------------------------------------------
	public void Execute(Import770ResultType out) throws CommandFailure {

		String 				tipo_elaborazione;
		int   				val_ritorno = -1;		
		
		// An absent code defaults to I, which runs ScriviFilePosizionale.
		if ( ( tipo_elaborazione = ( _config != null ? _config : getConfig() ).getTipoElaborazione() ) == null ) {
			tipo_elaborazione = "I";
		}
		
		
		_logger.fine("Tipo Elaborazione richiesta : " + tipo_elaborazione);

		// The code is upper-cased first, so "m" selects M. A code matching none of I, G or M makes
		// valueOf throw IllegalArgumentException.
		switch ( TIPO_ELABORAZIONE.valueOf( tipo_elaborazione.toUpperCase() ) ) {
			case I:
				val_ritorno = Excel.ScriviFilePosizionale(_pathFileCsv, _pathFileOutput, _pathFileExcel);
				break;
			case M:
				val_ritorno = Excel.ScriviFilePosizionaleConMappa(_pathFileCsv, _pathFileOutput, _pathFileExcel);
				break;
			case G:
				val_ritorno = Excel.GeneraFileCsvEsempio( _pathFileOutput, _pathFileExcel);
				break;
		default:
			throw new CommandFailure(10000L, "Import770 - Valore di 'Tipo elaborazione' errato!");
		}

		// A result of 0 sets OK. A result of -1 sets a message and throws CommandFailure 90000.
		// Any other value returns and leaves out unchanged.
		if ( val_ritorno == 0 ) {

			out.setEsitoElaborazione("OK");
			
		} else {

			if ( val_ritorno == -1 ) {
				
				out.setEsitoElaborazione("Problema con la lettura dei file");
				throw new CommandFailure(90000L, "Import770 - Problema nel file csv consultare il file err.txt");
				
			}			
		}
	}
	
	public static Import770Type getConfig() {

		return _configImport770;
	}	
	//------------------------------------------------------------

}
