/*
 * Validates an XdbcExportType request inside the constructor: each required string must be
 * non-null and non-empty, or a CommandException with code 500 and the same message is thrown. A
 * constructed instance therefore means every check passed. Checks run in order and stop at the
 * first failure. Because every message is identical, callers cannot tell which field was rejected.
 * Log lines mark the start and the successful end.
 */
package it.wki.carrier.support;

import it.wki.sispac.carrier.command.XdbcExportCommand;
import it.wki.sispac.carrier.command.XdbcExportCommand.TIPO_ELABORAZIONE;
import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.xml.carrierinput.XdbcExportType;

import java.util.logging.Logger;

public final class XdbcExportParamsValidator {

	/**
	 * The logger is named after XdbcExportCommand, so these messages go to that command's log
	 * rather than one of their own.
	 */
	private static final Logger logger = Logger.getLogger(XdbcExportCommand.class.getName());	
	
	public XdbcExportParamsValidator(XdbcExportType inputParams) throws CommandException {
		CarrierUtils.logMessage(logger, "Validazione parametri di input");
		// The nested getters are chained without null checks, so the sqlServer, xdbcServer and
		// xdbcCfg objects must be present for the expected exception to appear.
		if(inputParams.getTipoElaborazione()==null ||  
   		inputParams.getSqlServer().getHost()==null || inputParams.getSqlServer().getHost().equals("")) throw new CommandException(500L, "parametri errati!");
		// Excel output is required only for type E. For example, tipoElaborazione "E" with an
		// empty excelOutput throws, while "V" skips this check.
		if(TIPO_ELABORAZIONE.E.toString().equals(inputParams.getTipoElaborazione()))
			if(inputParams.getExcelOutput()==null ||  
	    		inputParams.getExcelOutput().equals("")) throw new CommandException(500L, "parametri errati!");
		if(inputParams.getSqlServer().getInstance()==null || 
		   	inputParams.getSqlServer().getInstance().equals("")) throw new CommandException(500L, "parametri errati!"); 
		if(inputParams.getSqlServer().getUser()==null || 
	   		inputParams.getSqlServer().getUser().equals("")) throw new CommandException(500L, "parametri errati!");
		if(inputParams.getSqlServer().getPassword()==null || 
			inputParams.getSqlServer().getPassword().equals("")) throw new CommandException(500L, "parametri errati!");
		if(inputParams.getXdbcServer().getHost()==null || 
	   		inputParams.getXdbcServer().getHost().equals("")) throw new CommandException(500L, "parametri errati!");
		if(inputParams.getXdbcCfg().getTrademark()==null || 
	      		inputParams.getXdbcCfg().getTrademark().equals("")) throw new CommandException(500L, "parametri errati!"); 
		if(inputParams.getXdbcCfg().getOperatore()==null || 
		    	inputParams.getXdbcCfg().getOperatore().equals("")) throw new CommandException(500L, "parametri errati!");
		if(inputParams.getXdbcCfg().getAmbito()==null || 
		    	inputParams.getXdbcCfg().getAmbito().equals("")) throw new CommandException(500L, "parametri errati!");
		if(inputParams.getXdbcCfg().getCodiceConfigurazione()==null || 
		    	inputParams.getXdbcCfg().getCodiceConfigurazione().equals("")) throw new CommandException(500L, "parametri errati!");
		if(inputParams.getXdbcCfg().getPathSis()==null || 
		    	inputParams.getXdbcCfg().getPathSis().equals("")) throw new CommandException(500L, "parametri errati!");
		if(inputParams.getLayouts()==null || 
		    	inputParams.getLayouts().equals("")) throw new CommandException(500L, "parametri errati!");
		if(inputParams.getLayouts().getFileConfiguration()==null || 
		    	inputParams.getLayouts().getFileConfiguration().equals("")) throw new CommandException(500L, "parametri errati!");
		// Each layout entry must name a layout file and a manifest. An empty layout list passes
		// with no per-layout checks at all.
		for(XdbcExportType.Layouts.Layout l:inputParams.getLayouts().getLayout()){
			if(l.getFileLayout()==null || 
		    		l.getFileLayout().equals("")) throw new CommandException(500L, "parametri errati!");
			if(l.getFileManifest()==null || 
		    		l.getFileManifest().equals("")) throw new CommandException(500L, "parametri errati!");
			// the SQL file may be missing only for processing type V
			if(l.getFileSql()==null || 
		    		l.getFileSql().equals(""))
				if(!TIPO_ELABORAZIONE.V.toString().equals(inputParams.getTipoElaborazione()))
					throw new CommandException(500L, "parametri errati!");
		}
		// Reached only when no check has thrown.
		CarrierUtils.logMessage(logger, "Validazione parametri di input effettuata");
	}
}
