/*
 * Converts between JAXB objects for a supply and nested string maps keyed by document identifier,
 * where the '#A' key holds the header fields. Reading runs XML bytes through getRootElementFromXml
 * and fromPojoToMap, then fromXmlToMap adds a header record; writing runs maps through
 * fromMapToPojo into a JAXB object and ConverterFileUtils turns that into bytes. Subclasses supply
 * the root class, the element name and the flags from IConverterDefinitions, and enable
 * per-document operations by also implementing IDefinitionsPojoWithDocumento. The only state that
 * changes after construction is the lazily built beanutils description list.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.caller.ConverterFactory;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.definitions.DefinitionDispatcher;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.exceptions.ConverterMapToXmlException;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.jaxb.ConverterMarshallerOptions;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.modules.MapToPojoConverterStandard;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.modules.PojoToMapConverterStandard;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.utils.ConverterFileUtils;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.utils.ConverterUtils;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.utils.JaxbContextSingletonHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public abstract class AbstractPojoMapConverter implements IConverterDefinitions {

	/**
	 * Supply code this converter handles; when writing it must match header field #A003, and when
	 * reading it is suffixed with 'Messaggio' to find the header sub converter.
	 */
	private String codiceFornitura;

	/**
	 * Cached result of getBeanutilsDescriptions; it stays null until a build succeeds.
	 */
	private List<String> beanutilsDescriptions = null;

	public AbstractPojoMapConverter(String codiceFornitura) {
		this.codiceFornitura = codiceFornitura;
	}

	public String getCodiceFornitura() {
		return this.codiceFornitura;
	}

	protected String getDocumentoType() {
		return "DocumentoType";
	}

	/**
	 * Every record map in this class comes from here, so by default field codes are kept sorted;
	 * subclasses may return another Map type.
	 */
	@Override
	public Map<String, String> getMapImpl() {
		return new TreeMap<String, String>();
	}

	/**
	 * Needs the root class to have an accessible no-argument constructor.
	 */
	protected Object getRootElementImpl() throws InstantiationException, IllegalAccessException {
		return getRootElementClass().newInstance();
	}

	/**
	 * Throws ConverterMapToXmlException unless the subclass implements
	 * IDefinitionsPojoWithDocumento.
	 */
	protected Object getDocumentoElementImpl() throws InstantiationException, IllegalAccessException, ConverterMapToXmlException {
		return castAsDocumentoImpl().getDocumentoElementClass().newInstance();
	}

	@Override
	public Object fromMapToPojo(Map<String, Map<String, String>> fornituraMap) throws Exception {
		return fromMapToPojo(fornituraMap, getRootElementImpl());
	}

	public Object fromMapToPojo(Map<String, Map<String, String>> mapFornitura, Object rootElement) throws Exception {

		long start = System.currentTimeMillis();

		// The subclass hook runs first, so the header check below sees the adjusted map.
		mapFornitura = applyMapFix(mapFornitura);

		// The input must contain the '#A' header record; without it recordA is null and the next
		// get throws.
		Map<String, String> recordA = mapFornitura.get("#A");
		String codiceFornituraMap = recordA.get("#A003");

		// Example: a converter for 'DTFMessaggio' accepts a header whose #A003 is 'DTF'; a
		// converter for 'DTF' rejects #A003 'ABC' but accepts a header with no #A003 at all.
		boolean converterMessaggio = codiceFornitura.equals(codiceFornituraMap + "Messaggio");
		if (!converterMessaggio && codiceFornituraMap != null && !(codiceFornituraMap.equals(codiceFornitura))) {
			throw new Exception("Impossibile scrivere il file " + codiceFornituraMap + " come " + codiceFornitura);
		}

		XMLStreamWriter writer = null;
		try {

			Object documento = null;

			Set<String> documentiSet = mapFornitura.keySet();
			// Each non-header entry is converted onto a fresh documento element with the header
			// passed along; the object returned is the one built for the last entry in key order,
			// or null when only '#A' is present.
			for (String identificativo : documentiSet) { // Spacchetto la fornitura per documento

				if (identificativo.equals("#A")) { // Skippo il Record di testa
					continue;
				}

				Map<String, String> mapDocumento = mapFornitura.get(identificativo);

				documento = new MapToPojoConverterStandard().doConversion(codiceFornitura, getDocumentoElementImpl(), mapDocumento, recordA, continueOnErrors());
			}

			return documento;

		} catch (Throwable ex) {

			// Any failure, Errors included, is logged and rethrown wrapped in
			// ConverterMapToXmlException.
			ConverterLogger.error("Impossibile creare il file XML: " + ex.getMessage(), ex);
			throw new ConverterMapToXmlException(ex);

		} finally {

			// Timing is logged at debug level whether the conversion succeeded or failed.
			long end = System.currentTimeMillis();
			ConverterLogger.debug(getClass().getSimpleName() + "#fromMapToPojo " + (end - start) + " ms");

			if (writer != null) {
				try {
					writer.close();
				} catch (XMLStreamException ex) {
				}
			}
		}
	}

	/**
	 * Hook for subclasses to adjust the input maps before writing; the default returns them
	 * unchanged.
	 */
	protected Map<String, Map<String, String>> applyMapFix(Map<String, Map<String, String>> mapFornitura) {
		return mapFornitura;
	}

	@Override
	public byte[] fromMapToBytes(Map<String, Map<String, String>> fornituraMap) throws Exception {
		return fromMapToBytes(fornituraMap, null);
	}

	@Override
	public byte[] fromMapToBytes(Map<String, Map<String, String>> fornituraMap, ConverterMarshallerOptions marshaller) throws Exception {
		// Goes through fromMapToPojo, so the same header check and documento-mode requirement
		// apply; the one-argument form passes null options.
		Object rootElement = fromMapToPojo(fornituraMap);
		return new ConverterFileUtils().toByteArray(rootElement, getCodiceFornitura(), marshaller);
	}

	@Override
	public byte[] fromMapDocumentoToBytes(Map<String, String> map) throws Exception {
		return fromMapDocumentoToBytes(map, null);
	}

	@Override
	public byte[] fromMapDocumentoToBytes(Map<String, String> map, ConverterMarshallerOptions marshaller) throws Exception {
		// Wraps a single document map into a supply map for this code so it follows the normal
		// supply path.
		Map<String, Map<String, String>> fornitura = new ConverterUtils().createFornituraMap(map, getCodiceFornitura());
		return fromMapToBytes(fornitura, marshaller);
	}

	@Override
	public Object fromMapDocumentoToPojo(Map<String, String> map) throws Exception {
		Map<String, Map<String, String>> fornituraMap = new ConverterUtils().createFornituraMap(map, getCodiceFornitura());
		return fromMapToPojo(fornituraMap);
	}

	@Override
	public Map<String, String> fromXmlToMapRecordA(byte[] fornitura) throws Exception {

		// Header fields come from a second converter registered under this code plus 'Messaggio',
		// run over the same bytes.
		String subConverterMessaggio = codiceFornitura + "Messaggio";

		Map<String, Map<String, String>> tempMessaggio = ConverterFactory.getInstance(subConverterMessaggio).fromXmlToMap(fornitura);

		Map<String, String> mapRecordA = getMapImpl();

		Set<String> identificativi = (tempMessaggio.keySet());
		for (Iterator<String> iterator = identificativi.iterator(); iterator.hasNext();) {

			String ident = iterator.next();
			Map<String, String> dati = tempMessaggio.get(ident);

			Set<String> campi = dati.keySet();
			for (Iterator<String> iterator2 = campi.iterator(); iterator2.hasNext();) {
				String codiceCampo = iterator2.next();

				// Only keys starting with '#A' are kept; when several entries carry the same key,
				// the one iterated last wins.
				if (codiceCampo.startsWith("#A")) {
					mapRecordA.put(codiceCampo, dati.get(codiceCampo));
				}
			}
		}

		return mapRecordA;
	}

	@Override
	public Map<String, Map<String, String>> fromXmlToMap(byte[] fornitura, String identificativoFilter) throws Exception {
		Object rootInstance = getRootElementFromXml(fornitura);
		Map<String, Map<String, String>> mapFornitura = fromPojoToMap(rootInstance, identificativoFilter);

		// When the conversion yields no '#A' entry, a default header is built with 'A' under
		// #A001, this supply code under #A003 and fixed values under #A004 and #A005.
		Map<String, String> mapRecordA = mapFornitura.get("#A");
		if (mapRecordA == null) {

			// Record di testa di default
			mapRecordA = getMapImpl();
			mapRecordA.put("#A001", "A");
			mapRecordA.put("#A003", getCodiceFornitura());
			mapRecordA.put("#A004", "02327910580");
			mapRecordA.put("#A005", "10");
			mapFornitura.put("#A", mapRecordA);
		}

		// When hasMessaggioTelem is true, header fields read by the 'Messaggio' sub converter are
		// merged in and replace defaults with the same key; this parses the bytes a second time.
		if (hasMessaggioTelem()) {
			mapRecordA.putAll(fromXmlToMapRecordA(fornitura));
		}

		return mapFornitura;
	}

	@Override
	public Map<String, Map<String, String>> fromPojoToMap(Object rootInstance, String identificativoFilter) throws Exception {

		// Documents are ordered by identifier as strings, so '10' sorts before '2'.
		Map<String, Map<String, String>> mapFornitura = new TreeMap<String, Map<String, String>>();
		Map<String, String> mapRecordA = getMapImpl();

		PojoToMapConverterStandard convImpl = new PojoToMapConverterStandard();

		// In documento mode the root is wrapped as a one-element list, so at most one document is
		// produced and its identifier is computed with index 0; otherwise the root is identified
		// with index 1.
		if (this instanceof IDefinitionsPojoWithDocumento) {

			List documentiList = getDocumentiList(rootInstance, true);

			int count = 0;
			for (Object documento : (List<Object>) documentiList) {

				String identificativoDocumento = convImpl.getIdentificativo(documento, count);

				// Se e' indicato un filtro si tengono solo i documenti con quell'identificativo
				if (identificativoFilter != null && identificativoFilter.trim().length() > 0) {
					// The comparison ignores case; skipped documents do not advance count.
					if (!identificativoFilter.equalsIgnoreCase(identificativoDocumento)) {
						continue;
					}
				}
				
				Map<String, String> mapDich = getMapImpl();
				mapDich = convImpl.doConversion(codiceFornitura, documento, mapDich, continueOnErrors());
				// Each document map also carries its own identifier under 'UID'.
				putIdentificativo(mapDich, identificativoDocumento);

				// A repeated identifier aborts the conversion with a DuplicateKey exception
				// instead of overwriting the earlier document.
				if (mapFornitura.put(identificativoDocumento, mapDich) != null) {
					throw new Exception("DuplicateKey" + identificativoDocumento);
				}

				count++;
			}

		} else {

			String identificativo = convImpl.getIdentificativo(rootInstance, 1);
			Map<String, String> mapDich = getMapImpl();
			mapDich = convImpl.doConversion(codiceFornitura, rootInstance, mapDich, continueOnErrors());
			putIdentificativo(mapDich, identificativo);

			if (mapFornitura.put(identificativo, mapDich) != null) {
				throw new Exception("DuplicateKey" + identificativo);
			}
		}


		if (mapRecordA.size() > 0) {

			Set<String> identificativi = mapFornitura.keySet();

			// Duplico il recordA su TUTTI i documenti senza distinzione della presenza effettiva dei dati
			for (Iterator<String> iterator = identificativi.iterator(); iterator.hasNext();) {

				String identificativoDocumento = iterator.next();
				Map<String, String> datiDocumento = mapFornitura.get(identificativoDocumento);

				datiDocumento.putAll(mapRecordA);
			}

			mapFornitura.put("#A", mapRecordA);

			return mapFornitura;
		}

		return mapFornitura;
	}

	@Override
	public Map<String, String> fromXmlDocumentoToMapDocumento(byte[] fornitura, String identificativoDocumento) throws Exception {

		IDefinitionsPojoWithDocumento conv = castAsDocumentoImpl();
		// The bytes must have the documento element as their root, not the whole supply; the
		// identifier stored under 'UID' comes from the caller, not from the XML.
		Object rootInstance = new ConverterFileUtils().unmarshal(fornitura, conv.getDocumentoElementClass(), true);

		PojoToMapConverterStandard convImpl = new PojoToMapConverterStandard();
		Map<String, String> mapDich = convImpl.doConversion(codiceFornitura, rootInstance, getMapImpl(), continueOnErrors());
		putIdentificativo(mapDich, identificativoDocumento);

		return mapDich;
	}

	@Override
	public Map<String, String> fromXmlToMapDocumento(byte[] fornitura, String identificativoDocumento) throws Exception {

		// The filter keeps only the matching document; the lookup then uses the exact identifier,
		// so null comes back when nothing is stored under it.
		Map<String, Map<String, String>> fornituraMap = fromXmlToMap(fornitura, identificativoDocumento);
		return fornituraMap.get(identificativoDocumento);
	}

	@Override
	public Map<String, Map<String, String>> fromXmlToMap(byte[] fornitura) throws Exception {
		return fromXmlToMap(fornitura, null);
	}

	@SuppressWarnings({ "unchecked" })
	private List getDocumentiList(Object rootInstance, boolean copy) throws Exception {
		try {
			List list = new ArrayList();
			list.add(rootInstance);

			return list;
		} catch (Exception ex) {
			throw ex;
		}
	}

	private Object getRootElementFromXml(byte[] xml) throws Exception {

		if (xml == null) {
			throw new Exception("Impossibile convertire un oggetto null!");
		}

		Class<?> nodoRootClass = getRootElementClass();
		String nodoRootName = getFornituraName();

		XMLStreamReader reader = null;
		InputStream stream = null;
		try {
			stream = new ByteArrayInputStream(xml);
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// External entities are turned off so the parser does not resolve them while reading.
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			reader = inputFactory.createXMLStreamReader(stream);
			JAXBContext context = JaxbContextSingletonHelper.getInstance(nodoRootClass);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			int readerEvent = reader.next();

			// Scorre il documento fino al nodo radice della fornitura
			while (readerEvent != XMLStreamReader.END_DOCUMENT) {
				if (readerEvent == XMLStreamReader.START_ELEMENT) {
					// Matching is by local name only, so the element is accepted in any namespace;
					// the first match is unmarshalled against the declared root class and its
					// value returned.
					if (reader.getLocalName().equals(nodoRootName)) {
						JAXBElement<?> unmarshalledObj = (JAXBElement<?>) unmarshaller.unmarshal(reader, nodoRootClass);
						Object fornitura = unmarshalledObj.getValue();
						readerEvent = reader.getEventType();
						return fornitura;
					}
				}
				readerEvent = reader.next();
			}

			// Reached when the document ends without the expected element.
			throw new Exception("Impossibile identificare il nodo " + nodoRootName);

		} catch (Throwable e) {
			// Errors are logged and rethrown unchanged; the finally block closes reader and stream
			// and ignores close failures.
			ConverterLogger.error(e.getMessage(), e);
			throw e;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (XMLStreamException ex) {
				}
			}
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException ex) {
				}
			}
		}
	}

	private void putIdentificativo(Map<String, String> mapDich, String identificativoDocumento) {
		mapDich.put("UID", identificativoDocumento);
	}

	public List<String> getBeanutilsDescriptions() {

		// Built on the first successful call; a failure prints the stack trace, returns null and
		// lets the next call try again.
		if (beanutilsDescriptions == null) {
			try {
				Object impl = getRootElementImpl();
				ConverterUtils converterUtils = new ConverterUtils();
				String rootName = converterUtils.normalizeElementName(impl.getClass());
				beanutilsDescriptions = DefinitionDispatcher.generateBeanUtilsPathFromInstance(rootName, impl);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return beanutilsDescriptions;
	}

	protected IDefinitionsPojoWithDocumento castAsDocumentoImpl() throws ConverterMapToXmlException {

		// Documento-level operations need the subclass to implement IDefinitionsPojoWithDocumento;
		// otherwise this throws.
		if (!(this instanceof IDefinitionsPojoWithDocumento)) {
			throw new ConverterMapToXmlException("Impossible convertire in questa modalit\ufffd 'Documento' per il codice fornitura " + codiceFornitura);
		}
		return (IDefinitionsPojoWithDocumento) this;
	}

	@Override
	public String getQNameUrn() {
		try {
			String name = getRootElementClass().getPackage().getName();
			// The namespace is read from the XmlSchema annotation on the package-info of the root
			// class's package.
			Class<?> info = Class.forName(name + "." + "package-info");
			Annotation[] annotations = info.getAnnotations();
			for (int i = 0; i < annotations.length; i++) {
				Annotation a = annotations[i];
				// Every annotation is cast to XmlSchema, so any other annotation type ends in the
				// catch; any failure is logged and null is returned.
				XmlSchema schema = (XmlSchema) a;
				String namespace = schema.namespace();
				if (namespace != null) {
					return namespace;
				}
			}
		} catch (Throwable ex) {
			ConverterLogger.error("Impossibile determinare il namespace il per il converter " + getCodiceFornitura());
		}
		return null;
	}

}
