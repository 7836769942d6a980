/*
 * Creates and removes a SQL Server linked server by reading SQL templates from resources,
 * replacing their ##…## placeholders and running each one through the caller's StatementFactory.
 * createLinkedServer runs three statements in a fixed order: the server, then its collation
 * option, then its login. It stops with CommandException code 700 at the first failure, so later
 * steps never run against a server that was not created. dropLinkedServer only logs its failures.
 * resolveCfgName builds a CFG file name from the export configuration and returns it only if that
 * file, under the XDBC directory's cfg folder, mentions the SIS path; otherwise it returns "KO".
 */
package it.wki.carrier.support;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.jdbc.JdbcConfig;
import it.wki.sispac.carrier.jdbc.StatementFactory;
import it.wki.sispac.carrier.util.convert.CfgUpLowCase;
import it.wki.sispac.carrier.util.CarrierBase;
import it.wki.sispac.carrier.xml.carrierinput.XdbcExportType;
import lombok.SneakyThrows;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Classe che gestisce la creazione/eliminazione del Linked Server necessario alla comunicazione
 * tra MS SQLServer e il B.Point. Contiene i metodi statici per la gestione del Linked Server e
 * i metodi di supporto necessari.
 */

public final class LinkedServerManager extends CarrierBase {
	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(ExcelExporter.class.getName());

	/**
	 * Resolves to "cfg" plus the platform separator, such as "cfg/" on Unix, and sits between the
	 * XDBC directory and the file name in resolveCfgName.
	 */
	private final String cfgDir = new StringBuilder("cfg").append(File.separator).toString();

	//**************************************************************************************
	// CLASS CONSTRUCTOR
	//**************************************************************************************

	public LinkedServerManager() { }


	//**************************************************************************************
	// PUBLIC METHODS
	//**************************************************************************************

	/**
	 * Creazione Linked Server
	 * 
	 * @param linkedServer
	 * @param type
	 * @param xdbcCfg
	 * @param jdbcFactory
	 */
	@SneakyThrows
	public static void createLinkedServer(String linkedServer, XdbcExportType type, String xdbcCfg, StatementFactory jdbcFactory) 
			throws CommandException {
		/*
		 * Creo Linked Server.
		 */
		String query;		        
			
		/*
		 * Param Host, Port, User, Password, LinkedServer, CfgFile-name
		 */
		CarrierUtils.logMessage(logger,"Creazione Linked Server->"+linkedServer);

		// A null port, user or password falls back to a fixed default. Host, linkedServer and
		// xdbcCfg must be non-null, because String.replace throws NullPointerException on a null
		// replacement.
		query = readResource("xdbc/export/lnksrv/create-linked-server.sql")
				.replace("##SERVER-HOST##",type.getXdbcServer().getHost())
				.replace("##PORT##",type.getXdbcServer().getPort()==null?"20222":type.getXdbcServer().getPort())
				.replace("##USERID##",type.getXdbcServer().getUser()==null?"system":type.getXdbcServer().getUser())
				.replace("##PWD##",type.getXdbcServer().getPassword()==null?"manager":type.getXdbcServer().getPassword())
				.replace("##LINKED-SERVER##", linkedServer)
				.replace("##CFG-NAME##", xdbcCfg);

		// try-with-resources closes the statement on both success and failure, and the
		// SQLException becomes code 700 carrying the driver's message.
		try (PreparedStatement ps = jdbcFactory.prepareStatement(query)) { 
			CarrierUtils.logMessage(logger,"Create->"+linkedServer);
			ps.execute();
		} catch (SQLException ex) {
			ex.printStackTrace();
			throw new CommandException(700L,"Creazione collegamento a MS SQLServer!\n"+ex.getMessage());
		}
		CarrierUtils.logMessage(logger,"Creato Linked Server->"+linkedServer);

		/*
		 * Param LinkedServer
		 */
		CarrierUtils.logMessage(logger,"Creazione Collation Option->"+linkedServer);
		// This step runs after the server exists because the template only needs the linked server
		// name and configures that existing server.
		query = readResource("xdbc/export/lnksrv/create-collation-opt.sql").replace("##LINKED-SERVER##", linkedServer);
		try (PreparedStatement ps = jdbcFactory.prepareStatement(query) ) {	
			CarrierUtils.logMessage(logger,"Create->"+query);
			ps.execute();
		} catch (SQLException ex) {
			ex.printStackTrace();
			throw new CommandException(700L,"Definizione opzioni collegamento a MS SQLServer!\n"+ex.getMessage());
		}
		CarrierUtils.logMessage(logger,"Creato Collation Option->"+linkedServer);

		
		/*
		 * Param Username / Password / CfgFile-name/ Linked-Server
		 */
		CarrierUtils.logMessage(logger,"Creazione Login Linked Server->"+linkedServer);
		// The login uses the same user and password defaults as the first step, so it matches the
		// server definition.
		query = readResource("xdbc/export/lnksrv/create-login-linked-server.sql")
				.replace("##USERID##",type.getXdbcServer().getUser()==null?"system":type.getXdbcServer().getUser())
				.replace("##PWD##",type.getXdbcServer().getPassword()==null?"manager":type.getXdbcServer().getPassword())
				.replace("##LINKED-SERVER##", linkedServer)
				.replace("##CFG-NAME##", xdbcCfg);
		try (PreparedStatement ps = jdbcFactory.prepareStatement(query) ) { 
			CarrierUtils.logMessage(logger,"Create login->"+linkedServer);
			ps.execute();
		} catch (SQLException ex) {
			ex.printStackTrace();
			throw new CommandException(700L,"Definizione login collegamento a MS SQLServer!\n"+ex.getMessage());
		}
		CarrierUtils.logMessage(logger,"Creato Login Linked Server->"+linkedServer);
	}

	/**
	 * Distruzione Linked Server
	 * 
	 * @param linkedServer
	 * @param jdbcFactory
	 */
	public static void dropLinkedServer(String linkedServer, StatementFactory jdbcFactory) throws CommandException {

		CarrierUtils.logMessage(logger,"Distruggo Linked Server->"+linkedServer);
	        
	        try {
			// Any Throwable, including an unreadable resource, is only logged. This lets
			// ManifestGenerator call this from its finally block without a new exception replacing
			// the one already in flight.
			String query = readResource("xdbc/export/lnksrv/delete-linked-server.sql");
			query = query.replace("##LINKED-SERVER##", linkedServer);

			try (PreparedStatement ps = jdbcFactory.prepareStatement(query)) {
	        		jdbcFactory.prepareStatement(query);
	        		ps.execute();
	    			CarrierUtils.logMessage(logger,"Distrutto Linked Server->"+linkedServer);
			} catch (SQLException ex) {
				CarrierUtils.logMessage(logger,"Impossibile eliminare Linked Server->"+linkedServer);
			}
		} catch (Throwable ex) {
			CarrierUtils.logMessage(logger,"Impossibile eliminare Linked Server->"+linkedServer);
		}
	}
	

	
	/**
	 * Funzione che crea il nome del file CFG e verifica che il file contenga il path SIS.
	 * Restituisce "KO" se il path non viene trovato.
	 * 
	 * @param type
	 * @param ambito
	 * @return String
	 */
	public final String resolveCfgName(XdbcExportType type, String ambito) throws CommandException {
	    	// A null ambito falls back to the configured one. The configuration code must parse as
	    	// an int, and a NumberFormatException from it escapes, because it is thrown outside
	    	// the try below.
	    	String cfgNm = null;
	    	boolean foundSis = false;
	    	
	    	//*************************************************************************
	    	// get ambito
	    	//*************************************************************************
	    	ambito = ambito == null ? type.getXdbcCfg().getAmbito() : ambito;
	    	
	    	/*
	    	 * 1. Creo il nome file CFG
	    	 */
	    	cfgNm = CfgUpLowCase.normalizzaCfg(
	    			Integer.parseInt(type.getXdbcCfg().getCodiceConfigurazione()),
	    			type.getXdbcCfg().getTrademark(),
	    			type.getXdbcCfg().getOperatore(),
	    			ambito);
	    	try {
			/*
	    		 * 2. Leggo il file CFG e verifico che contenga il path SIS
			 */
	    		String xdbcPath = JdbcConfig.getXdbcDirectory();
	    		// The path is joined by plain concatenation, so the XDBC directory must end with a
	    		// separator: "/x/" + "cfg/" + name, for example.
	    		FileInputStream cfg = new FileInputStream(xdbcPath + cfgDir + cfgNm);
	    		String readCfg = it.wki.sispac.carrier.util.FileUtils2.readStream(cfg, "UTF-8");
	    		// Backslashes in the SIS path become forward slashes before a case-sensitive
	    		// substring check anywhere in the file, so "C:\sis" is looked for as "C:/sis".
	    		if(readCfg.contains(type.getXdbcCfg().getPathSis().replace("\\", "/"))) {
	    			foundSis = true;
	    		}
	    		// The mismatch case returns the sentinel "KO" instead of throwing, and the caller
	    		// must compare against it.
	    		return foundSis?cfgNm:"KO";
		} catch (FileNotFoundException e) {
			e.printStackTrace();
            		throw new CommandException(10000L,"File di configurazione CFG non trovato sul server di B.Point!");
		} catch (IOException ioe) {
			ioe.printStackTrace();
			throw new CommandException(10000L,"Errore lettura file CFG!");
		} catch (CommandException e) {
			e.printStackTrace();
			throw new CommandException(10000L,"Errore path XDBC file CFG dannegiato!");
		}
	}

}
