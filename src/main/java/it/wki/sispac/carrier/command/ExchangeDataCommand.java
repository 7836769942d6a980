/*
 * Runs the "exchange-data" operation, moving records in one of two directions between a connector
 * factory and a document-holder factory. It reads the request's exchange section and copies any
 * suggestion title, timeout and message into the map held by CollectionInfos. It then connects the
 * connector factory and either imports from the connectors and exports to the document holder, or
 * the reverse. It counts total, processed and failed records and writes a response with code 200,
 * these counts and, if the shared map has one, an update date.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.command.exchange.CollectionInfos;
import it.wki.sispac.carrier.command.exchange.ExchangeDataConnectorFactory;
import it.wki.sispac.carrier.command.exchange.ExchangeDataConnectorInterface;
import it.wki.sispac.carrier.command.exchange.ExchangeDataPJFactory;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ExchangeDataResultType;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

public class ExchangeDataCommand extends AbstractCarrierCommand2 {
	/**
	 * Static, so each execute2 call overwrites it for every instance, and getExchangeData2 returns
	 * whatever the last run stored.
	 */
	private static ExchangeDataType exchangeData = null;
	/**
	 * Created on first use inside execute2 and set back to null at its end, so each run builds a
	 * new factory.
	 */
	private ObjectFactory objectFactory = null;
	
	private static final Logger LOGGER = Logger.getLogger(ExchangeDataCommand.class.getName());

	public ExchangeDataCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final String getCommandName() {
		return "exchange-data";
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {

		/* Dichiarazione variabili */
		ExchangeDataConnectorFactory connectorFactory;
		ExchangeDataPJFactory pjFactory;
		Object data;
		
		Integer numTotal 		= 0;
		Integer numProcessed 	= 0;
		Integer numError 		= 0;
		
		exchangeData = getInput2().getOperation().getExchangeData();

		/* Set dati di interazione con l'utente */
		numTotal = 0;
		numProcessed = 0;
		numError = 0;
		
		// The suggestion entries are written only when the request carries a suggestion, and the
		// timeout only when it is set.
		if(exchangeData.getSuggestion() != null) {
			CollectionInfos.getInstance().getCollectionInfo().put ( "HASHMAP_SUGGESTION_TITLE", exchangeData.getSuggestion().getTitle() );
			if ( exchangeData.getSuggestion().getTimeout() != null ) {
				CollectionInfos.getInstance().getCollectionInfo().put ( "HASHMAP_SUGGESTION_TIMEOUT", exchangeData.getSuggestion().getTimeout().toString() );
			}
			
			String strParagrafoSuggestion = "";
	
			// Each paragraph gets a trailing newline, so paragraphs "a" and "b" give "a\nb\n", and
			// an empty list gives "".
			for(String strParagrafo: exchangeData.getSuggestion().getMessage() ) {
				strParagrafoSuggestion += strParagrafo + "\n";
			}
			CollectionInfos.getInstance().getCollectionInfo().put ( "HASHMAP_SUGGESTION_MESSAGE", strParagrafoSuggestion );
		}
		
			
		/* Istanzio la Factory del Porta documenti e quella dei connettori */
		LOGGER.fine("Istanza delle classi Connettori ed Engine");
		pjFactory			= new ExchangeDataPJFactory(  );
		connectorFactory 	= new ExchangeDataConnectorFactory();
		// The connector factory is connected before the operation is chosen, so both directions
		// use a connected factory.
		connectorFactory.connect();
			
		// The comparison ignores case, so "IMPORT" also matches; any other value, including
		// "export", takes the else branch.
		if (exchangeData.getOperation().equalsIgnoreCase("import")) {
			LOGGER.info("Avviata operazione di trasferimento da connettori verso B.Point SP.");
			/* Operation = import. Connettori --> Porta documenti */
			data 				= connectorFactory.importData( );
			
			// If the import returns null, numTotal stays 0, so numError becomes minus the
			// processed count and the confirm call below is skipped.
			if(data!=null) {
				numTotal = ((ArrayList)data).size();
			}
			
			numProcessed 	= pjFactory.exportData( data );
			// Errors are records read but not processed: 10 read and 8 processed gives 2 errors.
			numError		= numTotal - numProcessed;
			
			/* Chiamo la conferma dei dati trasferiti SOLO se sono stati letti dati */
			if(numTotal > 0) {
				((ExchangeDataConnectorInterface) connectorFactory.getObject()).confirm();
			}
		} else {
			LOGGER.info("Avviata operazione di trasferimento da B.Point SP verso connettori.");
			/* Operation = export. Porta documenti --> Connettori */
			data 				= pjFactory.importData( );
			// The result is cast to ArrayList only to count its records; the same object is passed
			// on unchanged.
			numTotal 		= ((ArrayList)data).size();
			numProcessed 	= connectorFactory.exportData( data );
			numError		= numTotal - numProcessed;
		}

		// creo l'output
		if(objectFactory == null)
			objectFactory = new ObjectFactory();
		
		ExchangeDataResultType exchageDataResult = objectFactory.createExchangeDataResultType();
		
		// The update date is set only when the shared map holds an entry under this key.
		if ( CollectionInfos.getInstance ( ).getCollectionInfo().containsKey ( "HASHMAP_DATA_UPDATE" ) ) {
			exchageDataResult.setUpdateDate ( CollectionInfos.getInstance ( ).getCollectionInfo().get ( "HASHMAP_DATA_UPDATE" ) );
		}
		
		exchageDataResult.setError(numError);
		exchageDataResult.setProcessed(numProcessed);
		exchageDataResult.setTotal(numTotal);
		
		LOGGER.info("Generazione del file di esito.");
		// The response code is 200 whenever this point is reached; failed records are reported
		// only through the error count.
		CarrierOutput output = CarrierResponses.createOutput(getSession(), 200L, CarrierUtils.describeCode(200L));
		output.setExchangeDataResult(exchageDataResult);
		CarrierResponses.writeOutput(getSession(), output);
		
		objectFactory = null;
	}

	/**
	 * Returns the exchange section stored by the most recent execute2 on any instance, or null if
	 * none has run.
	 */
	public static ExchangeDataType getExchangeData2() {
		return exchangeData;
	}


}
