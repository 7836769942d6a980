package it.wki.sispac.carrier.telemimport.engine;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.telemimport.handler.PJXmlHandler;
import it.wki.sispac.carrier.telemimport.handler.PJXmlHandlerDeferred;
import it.wki.sispac.carrier.telemimport.handler.XmlField;
import it.wki.sispac.carrier.tengine.engine.EngineCallbackInterface;
import it.wki.sispac.carrier.tengine.properties.Configuration;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Vector;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;

/**
 * La classe che si preoccupa della logica di questo plugin Pj,
 * si carica il file XML in memoria, analizza i campi, carica i dati etc...
 */
public class PJCoordinator {

	/**
	 * Logger dal framework Java
	 */
	private static final Logger _logger = Logger.getLogger(PJCoordinator.class.getName());
	
	/**
	 * La configurzione del plugin
	 */
	private Configuration configuration = null;
	private EngineCallbackInterface callback;
	
	/**
	 * serve per capire se il documento e' "deferred" o no
	 */
	private boolean isDeferredDocument = false;
	
	
	/**
	 * 
	 * @param callback
	 * @throws CommandFailure se i file di configurazione non sono presenti o danno errori 
	 */
	public PJCoordinator(EngineCallbackInterface callback, String identifier) throws CommandFailure {
		this.callback = callback;
		configuration = new Configuration(identifier);
		_logger.info("Inizializzato l'oggetto PJCoordinator; identifier = " + identifier);
	}
	
	/**
	 * Metodo che converte un documento da XML a link pj.  inputXmlPath deve contenere il path 
	 * del File del documento XML da convertire;
	 * outputFilePath deve contenere il path del File che conterra' il documento link pj.
	 * 
	 * @param inputXmlPath il path da cui leggere il documento XML
	 * @param outputFilePath il path in cui scrivere il documento pj
	 * @throws CommandFailure
	 */
	@SuppressWarnings("unchecked")
	public void convert(String inputXmlPath, String outputFilePath) throws CommandFailure {
		try {
			Object rootElement;
			// The document counts as deferred only when a document element is configured, is
			// non-empty and is flagged as deferred; otherwise the whole file is unmarshalled in
			// one pass.
			isDeferredDocument = configuration.getDocumentElement() != null &&
								 !configuration.getDocumentElement().isEmpty() &&
								 configuration.isDocumentElementDeferred();
			
			if(isDeferredDocument) {
				rootElement = PJXmlHandlerDeferred.getRootElement(inputXmlPath, configuration.getRootElement(), configuration.getDocumentElement());
			} else {
				// The JAXB context is built from the package of the configured root class name.
				rootElement = PJXmlHandler.getRootElement(inputXmlPath, getProxyPackage());
			}
			// convertFromObject reads the isDeferredDocument flag set above, so a direct call
			// without convert keeps the value from the last convert on this coordinator.
			convertFromObject(rootElement, outputFilePath);
		} catch (FileNotFoundException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (JAXBException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
	}

	/**
	 * Metodo che converte un documento da XML a link pj.
	 * rootElement deve contenere un oggetto deserializzato del documento XML da elaborare;
	 * outputFilePath deve contenere il path del File che conterra' il documento link pj
	 * 
	 * @param rootElement l'oggetto del documento XML da elaborare
	 * @param outputFilePath il path in cui scrivere il documento pj
	 * @throws CommandFailure
	 */
	public void convertFromObject(Object rootElement, String outputFilePath) throws CommandFailure {
		// Defaults: overwrite the output file and emit the opening 7000 line.
		convertFromObject(rootElement, outputFilePath, false, true);
	}

	/**
	 * Metodo che converte un documento da XML a link pj.
	 * rootElement deve contenere un oggetto deserializzato del documento XML da elaborare;
	 * outputFilePath deve contenere il path del File che conterra' il documento link pj
	 * 
	 * @param rootElement l'oggetto del documento XML da elaborare
	 * @param outputFilePath il path in cui scrivere il documento pj
	 * @param append indica se concatenare i dati grezzi al link gia' presente nel filesystem
	 * @throws CommandFailure
	 */
	@SuppressWarnings("unchecked")
	public void convertFromObject(Object rootElement, String outputFilePath, boolean append, boolean startPrintJob) throws CommandFailure {
		// The stream is closed in finally on every path, including when CommandFailure is thrown
		// from inside the loop.
		PrintStream ps = null;
		
		try {
			if (append) 
				ps = new PrintStream(new FileOutputStream(outputFilePath, true));
			else
				ps = new PrintStream(new FileOutputStream(outputFilePath));
			
			PJEngine engine = new PJEngine(configuration);
			_logger.info("Ottenuto il PJEngine");
			
			@SuppressWarnings("rawtypes")
			PJXmlHandler handler = new PJXmlHandler(rootElement, configuration.isOrderedFields()?engine.getXmlDictionary():null);
			// The item list is static and shared by every handler, so it must be cleared before
			// scanning or items from a previous document would be written again.
			PJXmlHandler.resetListXmlItems();
			if(isDeferredDocument) {
				handler.setDeferredFieldNameSpace(configuration.getDocumentElement());
			}
			handler.scanFields();
			// A copy is taken because the deferred handlers below reset and refill the same static
			// list while this loop runs over it.
			Vector<XmlField> listXmlItems = handler.getListXmlItemsFrozen();
			_logger.info("Effettuato il recupero della lista XmlItems");
			
			// i counts lines passed to the engine and reported to the callback; the 7000 line
			// counts as one, so the first field reports 2.
			int i = 0;
			if(startPrintJob){
				ps.println(engine.toLine("7000", configuration.getIdentifier()));
				ps.flush();
				i++;
			}											

			for(int j = 0; j < listXmlItems.size(); j++) {
				// A deferred item is a placeholder for a collection left out of the in-memory
				// tree; its elements are streamed from the file one at a time.
				if(listXmlItems.get(j).isDeferredField()) {
					PJXmlHandlerDeferred deferredHandler = new PJXmlHandlerDeferred();
					deferredHandler.openDeferredStream();
					Object deferredRootElement;
					while((deferredRootElement = deferredHandler.readNextDeferredElement()) != null) {
						PJXmlHandlerDeferred rootElementDeferredHandler = new PJXmlHandlerDeferred(deferredRootElement, 
								   listXmlItems.get(j).getIdXml(), 
								   (configuration.isOrderedFields()?engine.getXmlDictionary():null));
						// Each streamed element is scanned into a fresh static list, so only its
						// own fields are written.
						PJXmlHandlerDeferred.resetListXmlItems();
						rootElementDeferredHandler.scanFields();
						Vector<XmlField> deferredListXmlItems = rootElementDeferredHandler.getListXmlItems();
						for(int k = 0; k < deferredListXmlItems.size(); k++) {
							engine.write(deferredListXmlItems.get(k), ps);
							i++;
							if (callback != null) callback.refresh(i);
						}
					}
					// The stream is closed only after the loop ends normally; an exception from
					// reading or writing leaves it open.
					deferredHandler.closeDeferredStream();
				} else {
					engine.write(listXmlItems.get(j), ps);
					i++;
					if (callback != null) callback.refresh(i);
				}
				_logger.fine("Rigo in analisi : " + i);
			}
			_logger.info("Effettuata la scrittura del file");

		} catch (FileNotFoundException e1) {
			throw new CommandFailure(500L, e1.getMessage());
		} catch (JAXBException e) {
			throw new CommandFailure(500L, e.getMessage());
		} finally {
			if (ps != null) 
				ps.close();
		}
	}

	/**
	 * 
	 * @return il package da cui estrarre le classi
	 */
	private String getProxyPackage() {
		String className = configuration.getRootElement();
		// Takes everything before the last dot, so "a.b.Root" gives "a.b"; a name without a dot
		// makes lastIndexOf return -1 and substring throws.
		return className.substring(0, className.lastIndexOf("."));
	} // getProxyPackage

	/**
	 * Restituisce l'istanza della configuration
	 * @return
	 */
	public Configuration getConfiguration() {
		return configuration;
	}

}
