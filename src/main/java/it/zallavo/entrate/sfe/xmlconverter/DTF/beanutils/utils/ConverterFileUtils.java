package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.utils;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IConverterDefinitions;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.SortedProperties;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.caller.ConverterFactory;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.definitions.DefinitionDispatcher;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.definitions.DefinitionInitializer;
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

/**
 * 
 *	Classe di utilità
 *
 */
public class ConverterFileUtils {
	
	/**
	 * 
	 * Salvataggio di un file a partire da una mappa.
	 * 
	 * @param map
	 * 			Mappa
	 * @param fileName
	 * 			Path del file
	 */
	public void saveFile(Map<String, String> map, String fileName) {
		try {
			File file = new File(fileName);
			createFolder(file.getParentFile());
			SortedProperties prop = new SortedProperties();
			prop.putAll(map);
			try (OutputStream out = new FileOutputStream(file)) {
				prop.store(out, null);
			}
			ConverterLogger.info("File " + fileName + " creato con successo");
		} catch (Exception ex) {
			ConverterLogger.error("Impossibile creare il file " + fileName, ex);
		}
	}
	
	
	/**
	 * 
	 * Salvataggio di un file dal bean della fornitura XML.
	 * 
	 * @param fornitura
	 * 			Bean
	 * @param fileName
	 * 			Path del file
	 */
	public void saveFile(Object fornitura, String fileName) {
		try {
			File file = new File(fileName);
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
	 * 
	 * Salvataggio di un file da un byte array.
	 * 
	 * @param data
	 * 			Bytes del file
	 * @param fileName
	 * 			Path del file
	 */
	public void saveFile(byte[] data, String fileName) {
		FileOutputStream fos = null;
		try {
			File file = new File(fileName);
			createFolder(file.getParentFile());
			fos = new FileOutputStream(fileName);
			fos.write(data);
			// The stream is closed here on success. The finally block closes it again and ignores
			// any error from that second close.
			fos.close();
			ConverterLogger.info("File " + fileName + " creato con successo");
		} catch (Exception ex) {
			ConverterLogger.error("Impossibile creare il file " + fileName, ex);
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				;
			}
		}
	}

	/**
	 * 
	 * Caricamento da file a byte array.
	 * 
	 * @param fileName
	 * 			Path del file
	 * @return
	 * 			Array di byte
	 */
	public byte[] readFile(String fileName) {
		try {
			Path path = Paths.get(fileName);
			return Files.readAllBytes(path);
		} catch (Exception ex) {
			// Any failure, including a missing file, returns null without logging. Callers must
			// check for null.
			return null;
		}
	}
	
	/**
	 * 
	 * Caricamento di un bean a partire da un path di un file.
	 * 
	 * @param fileName
	 * 			Path del file
	 * @param codiceFornitura
	 * 			Codice fornitura
	 * @return
	 * 			Bean
	 */
	public Object readFile(String fileName, String codiceFornitura) {
		try {
			byte[] data = readFile(fileName);
			// A file that cannot be read gives null here. The private overload then fails on the
			// null array, and this method logs the error and returns null.
			Object object = readFile(data, codiceFornitura);
			ConverterLogger.info("File " + fileName + " letto con successo");
			return object;
		} catch (Exception ex) {
			ConverterLogger.error("Impossibile leggere il file " + fileName, ex);
			return null;
		}
	}
	
	@SuppressWarnings("deprecation")
	private Object readFile(byte[] xml, String codiceFornitura) throws Exception {

		XMLStreamReader reader = null;
		InputStream stream = null;
		// Resolved before the try block, so a failure here skips the cleanup in finally. Nothing
		// has been opened yet at this point.
		IConverterDefinitions converter = ConverterFactory.getInstance(codiceFornitura);
		Class<?> nodoRootClass = converter.getRootElementClass();
		String nodoRootName = converter.getFornituraName();
		try {
			stream = new ByteArrayInputStream(xml);
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// Nessuna risoluzione di DTD ed entità esterne
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			reader = inputFactory.createXMLStreamReader(stream);
			JAXBContext context = JaxbContextSingletonHelper.getInstance(nodoRootClass);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			// Scans events until the first start tag whose local name equals the supply name. The
			// namespace is not checked, and a match at any depth counts. Elements before it are
			// skipped.
			for (int readerEvent = reader.next(); readerEvent != XMLStreamConstants.END_DOCUMENT; readerEvent = reader.next()) {
				if (readerEvent == XMLStreamConstants.START_ELEMENT && reader.getLocalName().equals(nodoRootName)) {
					// Unmarshals by declared type, so the root class needs no root-element
					// annotation. The reader consumes that whole subtree, and only the first
					// matching element is returned.
					JAXBElement<?> unmarshalledObj = unmarshaller.unmarshal(reader, nodoRootClass);
					Object item = unmarshalledObj.getValue();
					readerEvent = reader.getEventType();
					return item;
				}
			}
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (XMLStreamException e) {
					;
				}
			}
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					;
				}
			}
		}

		// Reached only when the document ends with no matching start tag. An empty or unreadable
		// payload ends in an exception before this point.
		throw new Exception("Impossibile identificare il nodo " + nodoRootName);

	}

	
	/**
	 * 
	 * Unmarshall.
	 * 
	 * @param xml
	 * 			XML come bytes
	 * @param clazz
	 * 			Classe del documento
	 * @param nonRootElement
	 * 			<code>true</code> se la classe non è l'elemento root. <code>false</code> altrimenti.
	 * @return
	 * 			Oggetto della classe
	 * @throws Exception
	 * 			Eccezione generica
	 */
	@SuppressWarnings("unchecked")
	public Object unmarshal(byte[] xml, Class<?> clazz, boolean nonRootElement) throws Exception {
		InputStream is = new ByteArrayInputStream(xml);
		try {
			JAXBContext jaxbCtx = JaxbContextSingletonHelper.getInstance(clazz);
			// true: the element name in the XML is ignored and the content is bound to clazz by
			// type. false: the context must recognise the root tag, otherwise unmarshalling
			// throws.
			if (nonRootElement) {
				Unmarshaller jaxbUnmarshaller = jaxbCtx.createUnmarshaller();
				@SuppressWarnings("rawtypes")
				JAXBElement<?> jaxbElement = jaxbUnmarshaller.unmarshal(new StreamSource(is), clazz);
				return jaxbElement.getValue();
			}
			return jaxbCtx.createUnmarshaller().unmarshal(is);
		} finally {
			try {
				is.close();
			} catch (Exception e) {
				;
			}
		}
	}

	/**
	 * 
	 * Attività di sviluppo utile quando vengono aggiunti dei campi a uno dei file XML
	 * del sistema.
	 */
	public void testNewXmlFields(String codiceFornitura) {
		try {
			String absoluteFilePath = DefinitionInitializer.generateDevelopPathFile(codiceFornitura);
			Properties propOrig = new Properties();
			URL res = DefinitionInitializer.class.getResource(absoluteFilePath);
			// The path is resolved on the classpath relative to DefinitionInitializer. If no such
			// resource exists, res is null and the failure ends in the catch block.
			propOrig.load(res.openStream());

			IConverterDefinitions converter = ConverterFactory.getInstance(codiceFornitura);
			Properties propGene = DefinitionInitializer.generateEmptyConfFile(converter.getRootElementClass(), codiceFornitura);

			Iterator<Object> it1 = propGene.keySet().iterator();
			Set<Object> set = propOrig.keySet();

			// Every key of the generated file keeps the value from the original file when the
			// original has it, and gets "" otherwise. Keys found only in the original are left
			// out. For example, original {a=1, b=2} and generated {a, c} give {a=1, c=}.
			while (it1.hasNext()) {
				Object key = it1.next();
				if (!set.contains(key))
					propGene.put(key, "");
				else
					propGene.put(key, propOrig.get(key));
			}

			String compareFilePath = absoluteFilePath + ".compare";
			File file = new File(compareFilePath);
			// An existing .compare file is not kept as it is; it is overwritten by the store
			// below.
			if (file.exists()) {
				ConverterLogger.info("File " + compareFilePath + " esistente");
			} else {
				ConverterFileUtils cfu = new ConverterFileUtils();
				cfu.createFolder(file.getParentFile());
				file.createNewFile();
			}
			OutputStream os = new FileOutputStream(file);
			propGene.store(os, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * Verifica consistenza path sul file delle proprietà.
	 * 
	 * @param fornitura
	 * 			Fornitura
	 * @param path
	 * 			Path sulle proprietà
	 * @param rootElement
	 * 			Bean di esempio della fornitura
	 */
	public void verificaPathSuProperties(String fornitura, String path, Object rootElement) {
		String codice = DefinitionDispatcher.getCodiceCampo(fornitura, path, rootElement);
		String pathDiControllo = DefinitionDispatcher.getPath(fornitura, codice, rootElement, 0);
		String codiceControllo = DefinitionDispatcher.getCodiceCampo(fornitura, pathDiControllo, rootElement);
		// Round-trip check: path to code, code back to path, then that path to code again. The
		// entry is consistent only if both the path and the code come back unchanged.
		if (path.equals(pathDiControllo) && codice.equals(codiceControllo)) {
			// Pads the code to 16 characters so the log lines align.
			ConverterLogger.info(DefinitionDispatcher.addSpaces(16, codice, false) + " : " + pathDiControllo);
		} else {
			ConverterLogger.error("(" + codice + ") " + path + " non coincide con " + pathDiControllo);
		}
	}


	/**
	 * 
	 * Creazione di una cartella.
	 * 
	 * @param parentFile
	 * 			File parente.
	 */
	public void createFolder(File parentFile) {
		// A file name with no directory part gives a null parent here, and no folder is created.
		// The result of mkdirs is not checked; a failure shows up later when the file is opened.
		if (parentFile != null && !parentFile.exists()) {
			parentFile.mkdirs();
		}
	}
	
	/**
	 * 
	 * Serializzazione di un bean in un array di byte.
	 * 
	 * @param object
	 * 			Bean
	 * @return
	 * 			Array di byte
	 * @throws Exception
	 * 			Eccezione generica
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
			// Logged here and still rethrown, so the caller sees the original JAXBException.
			throw ex;
		}
	}

	/**
	 * 
	 * Serializzazione bean in array di byte.
	 * 
	 * @param rootElement
	 * 			Bean da serializzare
	 * @param codiceFornitura
	 * 			Codice fornitura
	 * @param marshallerOptions
	 * 			Opzioni marsh
	 * @return
	 * 			Array di byte
	 * @throws Exception
	 * 			Eccezione generica
	 */
	public byte[] toByteArray(Object rootElement, final String codiceFornitura, final ConverterMarshallerOptions marshallerOptions) throws Exception {
		long start = System.currentTimeMillis();
		ByteArrayOutputStream stream = null;
		try {
			IConverterDefinitions converter = ConverterFactory.getInstance(codiceFornitura);
			Class<?> rootElementClass = converter.getRootElementClass();
			JAXBContext jaxbCtx = null;
			// With a telematic message, the context knows both Messaggio and the root class, and
			// rootElement is marshalled as given. Otherwise a bare bean is wrapped with the
			// configured name and URN so it can be marshalled as a root element.
			if (converter.hasMessaggioTelem()) {
				jaxbCtx = JaxbContextSingletonHelper.getInstance(Messaggio.class, rootElementClass);
			} else {
				jaxbCtx = JaxbContextSingletonHelper.getInstance(rootElementClass);
				// An object that is already a JAXBElement keeps its own name and is not wrapped
				// again.
				if (!(rootElement instanceof JAXBElement<?>)) {
					rootElement = makeElementMarshallable(rootElement, converter.getFornituraName(), converter.getQNameUrn());
				}
			}
			
			stream = new ByteArrayOutputStream();
			Marshaller marshaller = jaxbCtx.createMarshaller();
			ConverterMarshallerOptions convMarshallOpt = marshallerOptions;
			// A null options argument falls back to default options, never to an empty marshaller
			// setup.
			if (convMarshallOpt == null) {
				convMarshallOpt = new ConverterMarshallerOptions();
			}
			Map<String, Object> marshallerArgs = convMarshallOpt.getMarshallerOptions();
			Set<String> set = marshallerArgs.keySet();
			Iterator<String> iterator = set.iterator();
			// Each entry is passed to the marshaller in map iteration order. A key the marshaller
			// does not support makes setProperty throw, and the output is not produced.
			while (iterator.hasNext()) {
				String key = iterator.next();
				Object value = marshallerArgs.get(key);
				marshaller.setProperty(key, value);
			}

			marshaller.marshal(rootElement, stream);
			return stream.toByteArray();
		} finally {
			// The elapsed time is logged on failure as well as on success.
			long end = System.currentTimeMillis();
			ConverterLogger.debug(getClass().getSimpleName() + "#toByteArray " + (end - start) + " ms");
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					;
				}
			}
		}
	}
	
	/**
	 * 
	 * Rende marshallabili gli elementi.
	 * 
	 * @param element
	 * 			Elemento 
	 * @param fornituraName
	 * 			Nome fornitura
	 * @param qNameUrn
	 * 			URN
	 * @return
	 * 			Element JAXB
	 */
	@SuppressWarnings("rawtypes")
	public JAXBElement<?> makeElementMarshallable(Object element, String fornituraName, String qNameUrn) {
		// For example, URN "urn:x" with name "Fornitura" marshals as the tag Fornitura in the
		// namespace urn:x.
		QName qname = new QName(qNameUrn, fornituraName);
		return getJAXBElement(element, qname);
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public JAXBElement<?> getJAXBElement(Object object, QName qname) {
		// The declared type is the runtime class of the object, not a supertype.
		return new JAXBElement(qname, object.getClass(), object);
	}
	
	
	/**
	 * 
	 * Salvataggio di un file a partire da una mappa.
	 * 
	 * @param documentoMap
	 * 			Mappa da salvare in un Java Properties
	 * @param parentFolder
	 * 			Cartella padre
	 * @param subFolder
	 * 			Sottocartella di salvataggio
	 * @param fileName
	 * 			Nome del file
	 */
	public void saveFile(Map<String, String> documentoMap, String parentFolder, String subFolder, String fileName) {
		// The folder is built as parent, separator, subfolder. For example, "out", "xml" and
		// "a.properties" give out/xml/a.properties. A null parent becomes the literal text "null".
		String finalFolder = new StringBuilder(String.valueOf(parentFolder)).append(File.separatorChar).append(subFolder).toString();
		createFolder(new File(finalFolder));
		String mapFile = new StringBuilder(finalFolder).append(File.separatorChar).append(fileName).toString();
		saveFile(documentoMap, mapFile);
	}
}
