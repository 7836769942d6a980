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
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

/**
 * File helpers for saving properties, XML and raw bytes, and for JAXB marshalling and
 * unmarshalling of forniture. Failures in the saveFile methods are logged rather than thrown.
 */
public class ConverterFileUtils {
	
	/**
	 * Salva un file in formato properties, dal map ricevuto
	 * 
	 * @param map
	 * @param fileName
	 */
	public void saveFile(Map<String, String> map, String fileName) {
		try {
		
			File file = new File(fileName);
			//check if the folder where the file has to be written exists
			createFolder(file.getParentFile()); 

			// Keys are written in sorted order, so the generated files are stable from run to run.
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
	 * Salva un file XML, dall'oggetto ricevuto
	 * 
	 * @param fornitura
	 * @param fileName
	 * 
	 */
	public void saveFile(Object fornitura, String fileName) {
		try {
			File file = new File(fileName);
			//check if the folder where the file has to be written exists
			createFolder(file.getParentFile());
			
			JAXBContext jaxbCtx = JaxbContextSingletonHelper.getInstance(fornitura.getClass());
			final Marshaller marshaller = jaxbCtx.createMarshaller();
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
	 * Scrive un array di byte nel file indicato
	 * 
	 * @param data
	 * @param fileName
	 */
	public void saveFile(byte[] data, String fileName) {

		FileOutputStream fos = null;

		try {
			
			File file = new File(fileName);
			//check if the folder where the file has to be written exists
			createFolder(file.getParentFile());
			
			fos = new FileOutputStream(fileName);
			fos.write(data);
			// A second close in finally after this one is harmless; the finally close covers the
			// case where write fails.
			fos.close();


			ConverterLogger.info("File " + fileName + " creato con successo");
		} catch (Exception ex) {
			ConverterLogger.error("Impossibile creare il file " + fileName, ex);
		} finally {
			
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {

				}
			}
		}
	}
	

	/**
	 * Torna un array di byte rappresentante il file ricevuto in input
	 * 
	 * @param fileName
	 * @return byte[]
	 */
	public byte[] readFile(String fileName) {
		try {
			Path path = Paths.get(fileName);
			
			return Files.readAllBytes(path);
		} catch(Exception ex) {
			// Any read error yields null; the caller passes null into the XML parser, where it
			// fails and is logged as an unreadable file.
			return null;
		}
		
	}
	
	/**
	 * Legge un file XML rappresentato in un Oggetto in base al codiceFornitura fornito.
	 * 
	 * @param fileName
	 * @return Object or null if exception occours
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
	
	private Object readFile(byte[] xml, String codiceFornitura) throws Exception {
		XMLStreamReader reader = null;
		InputStream stream = null;
		try {

			IConverterDefinitions converter = ConverterFactory.getInstance(codiceFornitura);
			Class<?> nodoRootClass = converter.getRootElementClass();
			String nodoRootName = converter.getFornituraName();

			stream = new ByteArrayInputStream(xml);
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// External entities are turned off so that the XML cannot pull in outside files or
			// URLs while it is parsed.
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			reader = inputFactory.createXMLStreamReader(stream);

			JAXBContext context = JaxbContextSingletonHelper.getInstance(nodoRootClass);
			Unmarshaller unmarshaller = context.createUnmarshaller();

			// Events are skipped until the first element whose local name equals the fornitura
			// name, so wrapper elements such as a message envelope are tolerated; the namespace is
			// not compared.
			int readerEvent = reader.next();
			while (readerEvent != XMLStreamReader.END_DOCUMENT) {
				if (readerEvent == XMLStreamReader.START_ELEMENT && reader.getLocalName().equals((nodoRootName))) {
					JAXBElement<?> unmarshalledObj = unmarshaller.unmarshal(reader, nodoRootClass);
					Object item = (Object) unmarshalledObj.getValue();
					// This assignment has no effect because the method returns right after it.
					readerEvent = reader.getEventType();
					
					return item;
				}
				readerEvent = reader.next();
			}

			throw new Exception("Impossibile identificare il nodo " + nodoRootName);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (XMLStreamException e) {

				}
			}
			
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {

				}
			}
		}

	}
	
	/**
	 * Esegue l'unmarshal di un array di byte contenente un XML
	 * controllando la classe fornita
	 *  
	 * @param xml
	 * @param clazz
	 * @param nonRootElement
	 * @return Object
	 * 
	 * @throws Exception
	 */

	public Object unmarshal(byte[] xml, Class<?> clazz, boolean nonRootElement) throws Exception {
		InputStream is = null;
		
		is = new ByteArrayInputStream(xml);
		try {
			
			JAXBContext jaxbCtx = JaxbContextSingletonHelper.getInstance(clazz);
			if (nonRootElement) { //elemento non radice: unmarshal con la classe dichiarata
				Unmarshaller jaxbUnmarshaller = jaxbCtx.createUnmarshaller();
				// Unmarshalling with the declared class works even when the class has no
				// @XmlRootElement and accepts any element name.
				JAXBElement<?> jaxbElement = jaxbUnmarshaller.unmarshal(new StreamSource(is), clazz);
				return jaxbElement.getValue();
				
			} else {
				Unmarshaller unmarshaller = jaxbCtx.createUnmarshaller();
				return unmarshaller.unmarshal(is);
			}
		} finally {
			try {
				is.close();
			} catch (Exception e) {

			}
		}
		

		
		
	}
	
	/**
	 * Questo metodo verifica i campi: genera i campi a partire dalla fornitura
	 * ricevuta, e provvede a inserire i valori dei campi a partire da quelli ricevuti. 
	 * Questo fornisce la possibilità di cercare campi non più ricevuti (che mancano) 
	 * o campi eccedenti che non appartengono alla fornitura
	 * 
	 * @param codiceFornitura
	 */
	public void testNewXmlFields(String codiceFornitura) {

		try {
			//get the path (absolute path)
			String absoluteFilePath = DefinitionInitializer.generateDevelopPathFile(codiceFornitura);
			Properties propOrig = new Properties();
			URL res = DefinitionInitializer.class.getResource(absoluteFilePath);
			
			//carica il file orig delle proprietà dalla risorsa
			propOrig.load(res.openStream());
			
			//recupera il converter della fornitura e genera il file
			//di configurazione vuoto per la classe root
			IConverterDefinitions converter = ConverterFactory.getInstance(codiceFornitura);
			Properties propGene = DefinitionInitializer
					.generateEmptyConfFile(converter.getRootElementClass(), codiceFornitura);
			
			
			Iterator<Object> it1 = propGene.keySet().iterator();
			Set<Object> set = propOrig.keySet();
			
			while (it1.hasNext()) {
				// Every generated key gets its original value, or "" when that key is missing from
				// the original file. Keys found only in the original are dropped, so the two files
				// can be diffed.
				Object key = it1.next();
				if (!set.contains(key)) {
					propGene.put(key, "");
					continue;
				}
				
				propGene.put(key, propOrig.get(key));
			}
			
			String compareFilePath = absoluteFilePath + ".compare";
			
			//create new file if not exists
			File file = new File(compareFilePath);
			if (file.exists()) {
				ConverterLogger.info("File " + compareFilePath + " esistente");
			} else {
				//se non esiste, creo la cartella e poi lo creo
				
				(new ConverterFileUtils()).createFolder(file.getParentFile());
				file.createNewFile();
			}
			
			
			// An existing compare file is overwritten. The stream is never closed.
			OutputStream os = new FileOutputStream(file);
			propGene.store(os, null);
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public void verificaPathSuProperties(String fornitura, String path, Object rootElement) {
		// Round-trip check: path to code to path to code must give back the same path and code,
		// otherwise the mapping is inconsistent.
		String codice = DefinitionDispatcher.getCodiceCampo(fornitura, path, rootElement);
		
		String pathDiControllo = DefinitionDispatcher.getPath(fornitura, codice, rootElement, 0);
		String codiceControllo = DefinitionDispatcher.getCodiceCampo(fornitura, pathDiControllo, rootElement);
		if (path.equals(pathDiControllo) && codice.equals(codiceControllo)) {
			ConverterLogger.info(DefinitionDispatcher.addSpaces(16, codice, false) + " : " + pathDiControllo);
		} else {
			ConverterLogger.error("(" + codice + ") " + path + " non coincide con " + pathDiControllo);
		}
		
	}
	
	/**
	 * Create a new folder if not exists
	 * 
	 * @param parentFile
	 */
	public void createFolder(File parentFile) {

		//check if the folder where the file has to be written exists
		if (parentFile != null && !parentFile.exists()) { 
			parentFile.mkdirs();
		}
	}
	
    public byte[] toBytes(Object object) throws Exception {
                
    	try {

    		JAXBContext jaxbCtx = JaxbContextSingletonHelper.getInstance(object.getClass());
    		
            Marshaller marshaller = jaxbCtx.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            marshaller.marshal(object, os);
    		
    		byte[] data = os.toByteArray();
    		
    		return data;
    		
    	} catch (JAXBException ex) {
    		ConverterLogger.error("Impossibile creare lo stream XML", ex);
    		throw ex; 
    	}
    	
    }
    
    /**
     * Input can be the root element object or any object to be marshalled
     * under the root element name of the fornitura
     * 
     * @param rootElement
     * @param codiceFornitura
     * @param marshallerOptions
     * 
     * @return byte[] of rootElement
     * 
     * @throws Exception
     */
    public byte[] toByteArray(Object  rootElement, String codiceFornitura, ConverterMarshallerOptions marshallerOptions) throws Exception {
		long start = System.currentTimeMillis();

		
		ByteArrayOutputStream stream = null;
		try {

			IConverterDefinitions converter = ConverterFactory.getInstance(codiceFornitura);
			Class<?> rootElementClass = converter.getRootElementClass();

			JAXBContext jaxbCtx = null;
			// When the fornitura has a Messaggio envelope, the context includes both classes, and
			// the element is marshalled as given without wrapping.
			if (converter.hasMessaggioTelem()) {
				jaxbCtx = JaxbContextSingletonHelper.getInstance(Messaggio.class, rootElementClass);
			} else {
				
				
				jaxbCtx = JaxbContextSingletonHelper.getInstance(rootElementClass);
				//l'input del metodo può essere anche la fornitura da tradurre in byte[]:
				//in questo caso deve essere resa "marshallabile"
				
				if (!(rootElement instanceof JAXBElement)) {
					rootElement = makeElementMarshallable(rootElement, converter.getFornituraName(), converter.getQNameUrn());
				}
			}

			stream = new ByteArrayOutputStream();
			
			Marshaller marshaller = jaxbCtx.createMarshaller();

			
			if (marshallerOptions == null) {
				marshallerOptions = new ConverterMarshallerOptions();
			}
			
			Map<String, Object> marshallerArgs = marshallerOptions.getMarshallerOptions();
			Set<String> set = marshallerArgs.keySet();
			Iterator<String> iterator = set.iterator();
			
			while (iterator.hasNext()) {
				String key = iterator.next();
				Object value = marshallerArgs.get(key);
				
				// Options are applied unchecked; an unsupported key makes setProperty throw a
				// PropertyException, which is passed on to the caller.
				marshaller.setProperty(key, value);
			}
			
			marshaller.marshal(rootElement, stream);

			return stream.toByteArray();

		} finally {
			long end = System.currentTimeMillis();

			ConverterLogger.debug(getClass().getSimpleName() + "#toByteArray " + (end - start) + " ms");

			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
		}
	}

    public JAXBElement<?> makeElementMarshallable(Object element, String elementName, String qNameUrn) {
    	
		QName qname = new QName(qNameUrn, elementName);
		return getJAXBElement(element, qname);
    }
    
	public JAXBElement<?> getJAXBElement(final Object object, QName qName) {
	    @SuppressWarnings({ "rawtypes", "unchecked" })
		JAXBElement e = new JAXBElement(qName, object.getClass(), object);
	    return e;
	}
	
	public void saveFile(Map<String, String> documentoMap, String parentFolder, String subFolder, String fileName) {
		
		String finalFolder = parentFolder + File.separatorChar + subFolder;
		createFolder(new File(finalFolder));
		
		String mapFile =  finalFolder + File.separatorChar + fileName;
		
		
		saveFile(documentoMap, mapFile);
		
	}
}
