package it.zallavo.entrate.sfe.xmlconverter.beanutils.utils;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IConverterDefinitions;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.caller.ConverterFactory;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.definitions.DefinitionDispatcher;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.definitions.DefinitionInitializer;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.jaxb.ConverterMarshallerOptions;
import it.gov.telrelio.specifichetecniche.telent.v1.sfe.converter.Messaggio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

public class ConverterFileUtils {

	/**
	 * Salva a disco il map delle properties in codice:path
	 * 
	 * @param map
	 * @param fileName
	 */
	public void saveFile(Map<String, String> map, String fileName) {
		try {
			File file = new File(fileName);

			// Create the parent folder if it does not exist
			createFolder(file.getParentFile());

			SortedProperties prop = new SortedProperties();
			prop.putAll(map);
			// Properties are stored sorted by key so the output file is stable across runs.
			try (OutputStream out = new FileOutputStream(file)) {
				prop.store(out, null);
			}

			ConverterLogger.info("File " + fileName + " creato con successo");
		} catch (Exception ex) {
			ConverterLogger.error("Impossibile creare il file " + fileName, ex);
		}
	}

	/**
	 * Salva a disco l'oggetto JAXB rappresentante l'XML della fornitura
	 * 
	 * @param fornitura
	 * @param fileName
	 */
	public void saveFile(Object fornitura, String fileName) {
		try {
			File file = new File(fileName);

			// Create the parent folder if it does not exist
			createFolder(file.getParentFile());

			JAXBContext jaxbCtx = JaxbContextSingletonHelper.getInstance(fornitura.getClass());
			Marshaller marshaller = jaxbCtx.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			try (OutputStream os = new FileOutputStream(fileName)) {
				marshaller.marshal(fornitura, os);
			}

			ConverterLogger.info("File " + fileName + " creato con successo");
		} catch (JAXBException | IOException ex) {
			ConverterLogger.error("Impossibile creare il file " + fileName, ex);
		}
	}

	/**
	 * Salva a disco un binario
	 * 
	 * @param data
	 * @param fileName
	 */
	public void saveFile(byte[] data, String fileName) {
		FileOutputStream fos = null;
		try {
			File file = new File(fileName);
			// Create the parent folder if it does not exist
			createFolder(file.getParentFile());

			fos = new FileOutputStream(fileName);
			fos.write(data);
			// Closed here too so that a failing close shows up in the log; the finally block
			// repeats the close for the error path.
			fos.close();
			ConverterLogger.info("File " + fileName + " creato con successo");
		} catch (Exception ex) {
			ConverterLogger.error("Impossibile creare il file " + fileName, ex);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ioe) {
					// ignored
				}
			}
		}
	}

	/**
	 * Legge un file da disco, ritornando il binario
	 * 
	 * @param fileName
	 * @return
	 */
	public byte[] readFile(String fileName) {
		try {
			Path path = Paths.get(fileName);
			byte[] data = Files.readAllBytes(path);
			return data;
		} catch (Exception ex) {
			// Any read error becomes null, which the overload taking a codiceFornitura then passes
			// on to parsing.
			return null;
		}
	}

	/**
	 * Legge un file da disco, ritornando l'oggetto File JAXB con tutto il
	 * documento XML della fornitura richiesta
	 * 
	 * @param fileName
	 * @param codiceFornitura
	 * @return
	 */
	public Object readFile(String fileName, String codiceFornitura) {
		try {
			byte[] data = readFile(fileName);
			Object object = readFile(data, codiceFornitura);
			ConverterLogger.info("File " + fileName + " letto con successo");
			return object;
		} catch (Exception ex) {
			ConverterLogger.error("Impossibile leggere il file " + fileName, ex);
		}
		return null;
	}

	/**
	 * Legge a partire da un binario, ritornando l'oggetto File JAXB con tutto
	 * il documento XML della fornitura richiesta
	 * 
	 * @param xml
	 * @param codiceFornitura
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings({ "rawtypes", "unchecked"})
	private Object readFile(byte[] xml, String codiceFornitura) throws Exception {
		XMLStreamReader reader = null;
		InputStream stream = null;
		IConverterDefinitions converter = ConverterFactory.getInstance(codiceFornitura);
		Class nodoRootClass = converter.getRootElementClass();
		String nodoRootName = converter.getFornituraName();
		try {
			stream = new ByteArrayInputStream(xml);
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// External entities are turned off while parsing the supplied bytes.
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			reader = factory.createXMLStreamReader(stream);

			JAXBContext context = JaxbContextSingletonHelper.getInstance(nodoRootClass);
			Unmarshaller unmarshaller = context.createUnmarshaller();

			JAXBElement item = null;
			int readerEvent;
			// The document is scanned until the first element named like the supply root; only
			// that subtree is unmarshalled, and anything before it is skipped.
			while ((readerEvent = reader.next()) != XMLStreamConstants.END_DOCUMENT) {
				boolean isStart = readerEvent == XMLStreamConstants.START_ELEMENT;
				if (isStart) { // evento di inizio di un nodo
					isStart = reader.getLocalName().equals(nodoRootName);
					if (isStart) { // lo start element è il nodo della
									// fornitura
						item = unmarshaller.unmarshal(reader, nodoRootClass);
						Object itemValue = item.getValue();
						readerEvent = reader.getEventType();
						return itemValue;
					}
				}// fine if start element
			}
			// Reached when the root element name never occurs in the document.
			throw new Exception("Impossibile identificare il nodo " + nodoRootName);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (XMLStreamException xse) {
					// ignored
				}
			}
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException ioe) {
					// ignored
				}
			}
		}
	}

	/**
	 * Legge a partire da un binario, ritornando l'oggetto JAXB della classe
	 * indicata
	 * 
	 * @param xml
	 * @param clazz
	 * @param nonRootElement
	 * @return
	 * @throws Exception
	 */
	public Object unmarshal(byte[] xml, Class<?> clazz, boolean nonRootElement) throws Exception {
		InputStream is = new ByteArrayInputStream(xml);
		try {

			JAXBContext jaxbCtx = JaxbContextSingletonHelper.getInstance(clazz);
			if (nonRootElement) {
				Unmarshaller jaxbUnmarshaller = jaxbCtx.createUnmarshaller();
				@SuppressWarnings({ "rawtypes", "unchecked" })
				JAXBElement<?> customer = jaxbUnmarshaller.unmarshal(new StreamSource(is), clazz);
				Object unmarshalledObj = customer.getValue();
				return unmarshalledObj;
			} else {
				Unmarshaller unmarshaller = jaxbCtx.createUnmarshaller();
				Object unmarshalledObj = unmarshaller.unmarshal(is);
				return unmarshalledObj;
			}

		} finally {
			try {
				is.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Scrive un file .compare con i path su properties, lasciando vuoti i
	 * campi eventualmente mancanti
	 * 
	 * @param codiceFornitura
	 */
	public void testNewXmlFields(String codiceFornitura) {
		try {
			String absoluteFilePath = DefinitionInitializer.generateDevelopPathFile(codiceFornitura);

			Properties propOrig = new Properties();

			// Load from file on develop environment
			URL res = DefinitionInitializer.class.getResource(absoluteFilePath);
			// Fails with a NullPointerException when the resource is absent; this is printed by
			// the catch below.
			propOrig.load(res.openStream());

			IConverterDefinitions converter = ConverterFactory.getInstance(codiceFornitura);
			@SuppressWarnings("unchecked")
			Properties propGene = DefinitionInitializer
					.generateEmptyConfFile(converter.getRootElementClass(),
							codiceFornitura);

			// Every key from the generated template is kept; keys absent from the existing file
			// get an empty value, so the .compare file shows the paths still to be mapped.
			Iterator<Object> iter = propGene.keySet().iterator();
			Set<Object> set = propOrig.keySet();
			while (iter.hasNext()) {
				Object key = iter.next();
				if (!set.contains(key)) {
					propGene.put(key, "");
				} else {
					propGene.put(key, propOrig.get(key));
				}
			}

			String compareFilePath = absoluteFilePath + ".compare";
			File file = new File(compareFilePath);
			if (file.exists()) {
				ConverterLogger.info("File " + compareFilePath + " esistente");
			} else {
				// create if it doesn't exist
				new ConverterFileUtils().createFolder(file.getParentFile());
				// An existing .compare file is overwritten below.
				file.createNewFile();
			}

			OutputStream os = new FileOutputStream(file);
			propGene.store(os, null);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Verifica che una coppia path/codice su una fornitura sia coerente e
	 * registra il risultato nel log
	 * 
	 * @param fornitura
	 * @param path
	 * @param rootElement
	 */
	public void verificaPathSuProperties(String fornitura, String path,
			Object rootElement) {
		// Round trip path to code to path to code; the pair is consistent only if both values come
		// back unchanged.
		String codice = DefinitionDispatcher.getCodiceCampo(fornitura, path,
				rootElement);

		String pathDiControllo = DefinitionDispatcher.getPath(fornitura,
				codice, rootElement, 0);

		String codiceControllo = DefinitionDispatcher.getCodiceCampo(fornitura,
				pathDiControllo, rootElement);

		if (path.equals(pathDiControllo) && codice.equals(codiceControllo)) {
			ConverterLogger.info(DefinitionDispatcher.addSpaces(16, codice, false)
					+ " : " + pathDiControllo);
		} else {
			ConverterLogger.error("(" + codice + ") " + path
					+ " non coincide con " + pathDiControllo);
		}
	}

	public void createFolder(File parentFile) {
		if (parentFile != null && !parentFile.exists()) {
			parentFile.mkdirs();
		}
	}

	/**
	 * Trasforma l'oggetto JAXB in un binario rappresentante il file XML della
	 * fornitura
	 * 
	 * @param object
	 * @return il binario
	 * @throws Exception
	 */
	public byte[] toBytes(Object object) throws Exception {
		try {
			JAXBContext jaxbCtx = JaxbContextSingletonHelper.getInstance(object.getClass());
			Marshaller marshaller = jaxbCtx.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			marshaller.marshal(object, os);
			return os.toByteArray();
		} catch (JAXBException ex) {
			ConverterLogger.error("Impossibile creare lo stream XML", ex);
			throw ex;
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public byte[] toByteArray(Object rootElement, String codiceFornitura,
			ConverterMarshallerOptions marshallerOptions) throws Exception {
		long start = System.currentTimeMillis();
		ByteArrayOutputStream stream = null;
		try {
			// prendo la classe rootElement dalla mappa a partire dal codice fornitura
			IConverterDefinitions converter = ConverterFactory.getInstance(codiceFornitura);
			Class rootElementClass = converter.getRootElementClass();
			JAXBContext jaxbCtx = null;
			// Suppliers wrapped in a Messaggio need that class in the same context. Otherwise a
			// root object without a JAXB root annotation is wrapped in a JAXBElement using the
			// supply name and namespace.
			if(converter.hasMessaggioTelem()) {
				jaxbCtx = JaxbContextSingletonHelper.getInstance(Messaggio.class, rootElementClass);
			} else {
				jaxbCtx = JaxbContextSingletonHelper.getInstance(rootElementClass);
				if(!(rootElement instanceof JAXBElement)) {
					rootElement = makeElementMarshallable(rootElement,  converter.getFornituraName(), converter.getQNameUrn());
				}
			}
			stream = new ByteArrayOutputStream();
			Marshaller marshaller = jaxbCtx.createMarshaller();

			// Null options fall back to the default marshaller settings.
			if(marshallerOptions == null)
				marshallerOptions = new ConverterMarshallerOptions();

			Map<String, Object> marshallerArgs = marshallerOptions.getMarshallerOptions();
			Set<String> set = marshallerArgs.keySet();
			Iterator<String> iterator = set.iterator();
			while(iterator.hasNext()) {
				String key = iterator.next();
				Object value = marshallerArgs.get(key);
				// Each option is passed as a raw marshaller property; an unsupported key makes
				// setProperty throw.
				marshaller.setProperty(key, value);
			}
			marshaller.marshal(rootElement, stream);
			byte[] bytes = stream.toByteArray();
			return bytes;
		} finally {
			// Timing is logged even when marshalling fails.
			long end = System.currentTimeMillis();
			ConverterLogger.debug(getClass().getSimpleName() +  "#toByteArray " + (end - start) + " ms");
			if(stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					//ignore
				}
			}
		}
	}

	public JAXBElement<?> makeElementMarshallable(Object element, String elementName, String qNameUrn) {
		QName qname = new QName(qNameUrn, elementName);
		JAXBElement<?> jaxbElement = getJAXBElement(element, qname);
		return jaxbElement;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public JAXBElement<?> getJAXBElement(Object object, QName qname) {
		// The declared type is the runtime class of the object, not a declared superclass.
		return new JAXBElement(qname, object.getClass(), object);
	}

	public void saveFile(Map<String, String> documentoMap, String parentFolder, String subFolder, String fileName) {
		String finalFolder = parentFolder + File.separatorChar + subFolder;
		createFolder(new File(finalFolder));
		String mapFile = finalFolder + File.separatorChar + fileName;
		saveFile(documentoMap, mapFile);
	}

}
