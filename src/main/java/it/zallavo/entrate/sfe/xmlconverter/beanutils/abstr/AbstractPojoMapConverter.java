/*
 * Converts a supply ("fornitura") between three forms: a map of records keyed by document
 * identifier, with a header record under "#A"; a JAXB object tree; and XML bytes. On the write
 * path, fromMapToPojo builds the object tree from the map, and fromMapToBytes then marshals it. On
 * the read path, getRootElementFromXml unmarshals the root node and fromPojoToMap flattens it back
 * into records. Behaviour branches on the marker interfaces the subclass implements:
 * IDefinitionsPojoWithDocumento gives multi-document mode and ISubConverter adds partial
 * converters. When hasMessaggioTelem is true, an envelope is handled by a second converter looked
 * up under the supply code plus "Messaggio".
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.caller.ConverterFactory;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.definitions.DefinitionDispatcher;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IConverterDefinitions;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IDefinitionsPojoWithDocumento;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.ISubConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.definitions.SubConverterDefinition;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.exceptions.ConverterMapToXmlException;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.jaxb.ConverterMarshallerOptions;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.modules.MapToPojoConverterStandard;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.modules.PojoToMapConverterStandard;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.ConverterFileUtils;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.ConverterUtils;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.JaxbContextSingletonHelper;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.ReflectionUtils;
import it.gov.telrelio.specifichetecniche.telent.v1.sfe.converter.ContenutoType;
import it.gov.telrelio.specifichetecniche.telent.v1.sfe.converter.Messaggio;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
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
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Base for concrete converters: a subclass supplies the root class, the supply name and the flags
 * read through IConverterDefinitions, and this class drives the conversions with them.
 */
public abstract class AbstractPojoMapConverter implements IConverterDefinitions {


	/**
	 * Supply code fixed at construction: it is checked against field #A003 of incoming maps,
	 * passed to every conversion module, and suffixed with "Messaggio" to find the envelope
	 * converter.
	 */
	private String codiceFornitura;

	/**
	 * Lazily built cache for getBeanutilsDescriptions; it stays null until a build succeeds.
	 */
	private List<String> beanutilsDescriptions 	=	null;
	
	
	public AbstractPojoMapConverter(final String codiceFornitura) {
		this.codiceFornitura = codiceFornitura;
	}
	
	public String getCodiceFornitura() {
		return codiceFornitura;
	}
	
	/**
	 * Definisce il nome della classe del componente 'Documento' , da utilizzare nei converter 'multi documento'
	 * @return
	 */
	protected String getDocumentoType() {
		// Simple class name that getDocumentiList compares against the document list's element
		// type or that type's superclass.
		return "DocumentoType";
	}
	
	@Override
	public Map<String, String> getMapImpl() {
		// Sorted map, so with the default implementation every record's fields iterate in key
		// order.
		return new TreeMap<String, String>();
	}
	
	/**
	 * Restituisce una nuova istanza del root element
	 * @return
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 */
	protected Object getRootElementImpl() throws InstantiationException, IllegalAccessException {
		// Needs a public no-argument constructor on the root class; each call yields a fresh,
		// empty root.
		return getRootElementClass().newInstance();
	}
	
	/**
	 * Esegue una cast , poi va in errore se invocata in un converter utilizzato in modalita 'singoldocumento'
	 * @return
	 * @throws ConverterMapToXmlException
	 */
	protected Object getDocumentoElementImpl() throws InstantiationException, IllegalAccessException , ConverterMapToXmlException {
		// Throws ConverterMapToXmlException before instantiating anything when the subclass is not
		// a multi-document converter.
		final IDefinitionsPojoWithDocumento conv =  castAsDocumentoImpl();
		return conv.getDocumentoElementClass().newInstance();
	}
	
	@Override
	public Object fromMapToPojo(final Map<String, Map<String,String>> mapFornitura) throws Exception {
		// Starts from a fresh root instance, so repeated calls never share state.
		return fromMapToPojo(mapFornitura ,getRootElementImpl());
	}

	/**
	 * unico punto di partenza per la generazione dei file XML
	 * @param mapFornitura
	 * @return
	 * @throws Exception 
	 */ 
	public Object fromMapToPojo(Map<String, Map<String, String>> mapFornitura, final Object rootElement) throws Exception {
		// Start time for the elapsed-time debug line written in the finally block.
		long start = System.currentTimeMillis();
		// Subclasses can override applyMapFix to rewrite the map before any check; the base
		// version returns it unchanged.
		mapFornitura = applyMapFix(mapFornitura);
		final Map<String, String> recordA = mapFornitura.get("#A");
		/**
		 * se presente il record delle info dell'intestazione ( ovvero la colonna #A)
		 * estraggo il codice fornitura dalla fornitura corrente e la confronto con quella indicata nella mappa ( tipicamente in #A003 )
		 * In alcuni casi particolari mi viene passata una mappa del xml con tipo di Fornitura "Messaggio" in modo che io possa scrivere un XML di tale tipo
		 */
		final String codiceFornituraMap = recordA.get("#A003");
		// Lets an envelope converter accept the inner supply's map: with codiceFornitura
		// "ABCMessaggio" and #A003 "ABC", this is true and the mismatch check below is skipped. A
		// missing #A003 also passes, because the check requires a non-null code.
		final boolean converterMessaggio = codiceFornitura.equals(codiceFornituraMap +"Messaggio") ? true : false;
		if(! converterMessaggio && (codiceFornituraMap != null && ! codiceFornituraMap.equals(codiceFornitura))){
			throw new Exception( "Impossibile scrivere il file "+codiceFornituraMap+" come " + codiceFornitura );
		}
		// Never assigned in this method, so the close in finally does nothing.
		XMLStreamWriter writer = null;
		try {
			// Multi-document mode: each non-header record becomes one document object appended to
			// the root's document list.
			if(this instanceof IDefinitionsPojoWithDocumento){
				final Object fornitura = rootElement;
				final String fornituraName = getFornituraName();
				//	lista dei documenti
				final List documentiList =  getDocumentiList(fornitura,false);
				//	itero i documenti 
				final Set<String> documentiSet = mapFornitura.keySet();
				
				// Iteration order of the incoming map decides the order of documents in the
				// output.
				for (String identificativo : documentiSet) {
					if(identificativo.equals("#A"))
						continue;
					final Map<String,String> mapDocumento = mapFornitura.get(identificativo); 
					// converto ogni singolo documento
					final Object documento = new MapToPojoConverterStandard().doConversion(codiceFornitura, getDocumentoElementImpl(), mapDocumento ,recordA,continueOnErrors());
					try {
						// The record key is stored on the document; a document class without that
						// property is left unchanged and the error is ignored.
						PropertyUtils.setProperty(documento,"identificativo",identificativo);
					} catch (Exception e) {
						//	la classe non ha quel campo
					}
					//	aggiugno il documento alla lista
					documentiList.add(documento);
				}
				/**
				 * Se il converter supporta i subConverter, è suddiviso in parti, scompongo le chiamate per popolare le parti
				 */
				if(this instanceof ISubConverter){
					
					// Each definition pairs a converter code with a property path inside the root,
					// naming a part that is filled separately.
					final SubConverterDefinition[] subConverters = ((ISubConverter)this).getSubConverters();
						
					for (int i = 0; i < subConverters.length; i++) {
						final SubConverterDefinition subConverterDef = subConverters[i];
						final String codiceConverter  = subConverterDef.getCodiceConverter();
						final String beanutilsPath = subConverterDef.getBeanutilsPath();
						try {
							// Reads the current part object from the root so that the conversion
							// fills it rather than replacing it.
							Object subObject = new ReflectionUtils().getProperty(fornitura, beanutilsPath,true);
							final Set<String> identificativi = mapFornitura.keySet();
							// Only the "#A" record feeds a part; the loop stops at that key and
							// ignores document records.
							for (Iterator<String> iterator = identificativi.iterator(); iterator.hasNext();) {
								String identificativoDocumento = iterator.next();
								final Map<String, String> datiDocumento = mapFornitura.get(identificativoDocumento);
								//	solo record A
								if(identificativoDocumento.equals("#A")){
									//chiamo l'oggetto SubConverter per la compilazione dei dati
									subObject = new MapToPojoConverterStandard().doConversion(codiceConverter, subObject, datiDocumento ,recordA,continueOnErrors());
									break;
								}
							}
							//scrivo i dati forniti dal subConverter nella fornitura corrente (in caso di errore il ramo non c'e)
							ReflectionUtils reflectionUtils = new ReflectionUtils();
							// Writes the filled part back into the root at the same path.
							reflectionUtils.setProperty(fornitura, beanutilsPath,subObject);
						} catch (Exception e) {
							// Any failure for one part is logged at debug level and the loop moves
							// to the next definition, leaving that branch unset.
							ConverterLogger.debug("Impossibile convertire via subConverter "+subConverterDef.getCodiceConverter(),e);
						}
					}
				}
				
				// Envelope mode: the finished supply is wrapped as the content of a Messaggio, and
				// that Messaggio is returned instead of the supply.
				if(hasMessaggioTelem()){
					Messaggio messaggio = new Messaggio();
					final ContenutoType contenuto = new ContenutoType();
					messaggio.setContenuto(contenuto);
					// Builds a JAXB element named after the supply, with the namespace from
					// getQNameUrn, so a plain object can be marshalled inside the envelope.
					JAXBElement<?> contenutoElement = new ConverterFileUtils().makeElementMarshallable(fornitura,fornituraName,getQNameUrn());
					contenuto.setFornitura(contenutoElement);
					final AbstractPojoMapConverter innerConverter = (AbstractPojoMapConverter) ConverterFactory.getInstance(codiceFornitura +"Messaggio");
					// Recursive call on the "Messaggio" converter, with a map built from the
					// header record and the prepared Messaggio as root; that converter passes the
					// code check through the suffix rule above.
					messaggio = (Messaggio) innerConverter.fromMapToPojo(new ConverterUtils().createFornituraMap(recordA, codiceFornitura),messaggio); 
					return messaggio;
				}
				
				return fornitura;		
			} else {
	
				// Single-document mode: all records are merged into one flat map and converted
				// onto the given root.
				final Map<String, String> map = getMapImpl(); 
				// quando il converter è mono documento, la colonna identificativo non si utilizza, quindi in questo caso faccio un merge delle varie righe
				final Set<String> identificativi = mapFornitura.keySet();
				for (Iterator<String> iterator = identificativi.iterator(); iterator.hasNext();) {
					final String identificativo = iterator.next();
					// Only "#A" and "00001" are accepted as keys; any other identifier aborts, and
					// the message lists every key.
					if( ! identificativo.equals("#A") && ! identificativo.equals("00001"))
						throw new ConverterMapToXmlException("Impossibile convertire il documento in quanto \ufffd definito come SINGOLO DOCUMENTO ma la mappa presenta pi\ufffd di un identificativo documento: " + Arrays.toString(identificativi.toArray()) );
					// In the map's iteration order, a later record overwrites equal keys from an
					// earlier one.
					map.putAll(mapFornitura.get(identificativo));
				}
				return new MapToPojoConverterStandard().doConversion(codiceFornitura,rootElement,map,recordA,continueOnErrors());
			}
		} catch (Throwable ex) {
			ConverterLogger.error("Impossibile creare il file XML: " + ex.getMessage(), ex);
			throw new ConverterMapToXmlException(ex);
		}finally {
			final long end = System.currentTimeMillis();
			ConverterLogger.debug(this.getClass().getSimpleName()+"#fromMapToPojo " + (end - start) + " ms" );
			try {
				if (writer != null)
					writer.close();
			} catch (XMLStreamException ex) {}
		}
	
	}

	protected Map<String, Map<String, String>> applyMapFix(Map<String, Map<String, String>> mapFornitura) {
		return mapFornitura;
	}

	@Override
	public byte[] fromMapToBytes(Map<String, Map<String, String>> fornituraMap) throws Exception {
		// Delegates with null options; ConverterFileUtils receives them as given.
		return fromMapToBytes(fornituraMap, null);
	}

	@Override
	public byte[] fromMapToBytes(Map<String, Map<String, String>> fornituraMap, ConverterMarshallerOptions marshallerOptions) throws Exception {
		final Object rootElement = fromMapToPojo(fornituraMap);
		// The marshalling step receives the object from fromMapToPojo, which is a Messaggio in
		// envelope mode.
		return new ConverterFileUtils().toByteArray(rootElement, getCodiceFornitura(), marshallerOptions);
	}

	@Override
	public  byte[] fromMapDocumentoToBytes(final Map<String, String> map) throws Exception{
		return fromMapDocumentoToBytes(map, null);
	}

	@Override
	public  byte[] fromMapDocumentoToBytes(final Map<String, String> map, ConverterMarshallerOptions marshallerOptions) throws Exception{
		// Wraps one document's fields into a full supply map using this converter's code, then
		// follows the normal path.
		final Map<String, Map<String, String>> fornitura = new ConverterUtils().createFornituraMap(map, getCodiceFornitura());
		return fromMapToBytes(fornitura, marshallerOptions);
	}

	@Override
	public  Object fromMapDocumentoToPojo(final  Map<String, String> map) throws Exception{
		// Same wrapping as fromMapDocumentoToBytes, but returns the object tree instead of bytes.
		final Map<String, Map<String, String>> fornituraMap = new ConverterUtils().createFornituraMap(map, getCodiceFornitura());
		return fromMapToPojo(fornituraMap);
	}

	@Override
	public Map<String, String> fromXmlToMapRecordA(byte[] xml) throws Exception {
		final String subConverterMessaggio = codiceFornitura+"Messaggio";
		// Parses the same bytes with the envelope converter to reach the header fields stored in
		// the Messaggio.
		final Map<String, Map<String, String>> tempMessaggio = ConverterFactory.getInstance(subConverterMessaggio).fromXmlToMap(xml);
		final Map<String, String> mapRecordA = getMapImpl();
		for (final Iterator<String> iterator = tempMessaggio.keySet().iterator(); iterator.hasNext();) {
			final String ident = iterator.next();
			final Map<String, String> dati = tempMessaggio.get(ident);
			// Fields starting with "#A" are collected from every record; when two records carry
			// the same key, the one iterated last wins.
			for (final Iterator<String> iterator2 = dati.keySet().iterator(); iterator2.hasNext();) {
				final String codiceCampo = iterator2.next();
				if(codiceCampo.startsWith("#A"))
					mapRecordA.put( codiceCampo, dati.get(codiceCampo));
			}
		}
		return mapRecordA;
	}

	@Override
	public Map<String, Map<String, String>> fromXmlToMap(byte[] xml, String identificativoFilter) throws Exception {
		final Object rootInstance = getRootElementFromXml(xml);
		// The filter, when set, limits the result to the document with that identifier.
		final Map<String, Map<String, String>> mapFornitura = fromPojoToMap(rootInstance, identificativoFilter);

		Map<String, String> mapRecordA = mapFornitura.get("#A");
		// Guarantees the result always has an "#A" entry, even when no header field was produced.
		if( mapRecordA == null ) {
			mapRecordA = getMapImpl();
			mapFornitura.put("#A", mapRecordA);
		}
			
		
		if(hasMessaggioTelem()){
			// Adds the envelope's header fields into the "#A" map that is already in the result.
			mapRecordA.putAll(fromXmlToMapRecordA(xml));
		}

		return mapFornitura;
	}

	@Override
	public Map<String, Map<String, String>> fromPojoToMap(final Object rootInstance,final String identificativoFilter) throws Exception {
		// TreeMap ordering places "#A" ahead of identifiers that start with a digit, because '#'
		// sorts before '0'.
		final Map<String, Map<String,String>> mapFornitura 	 = new TreeMap<String, Map<String,String>>();
		
		final Map<String, String> mapRecordA = getMapImpl();
		
		final PojoToMapConverterStandard convImpl	=	new PojoToMapConverterStandard();
		//	Caso in cui ho più documenti nella forntitura 
		if(this instanceof IDefinitionsPojoWithDocumento){
			//	lista dei documenti 
			final List documentiList =  getDocumentiList(rootInstance,true);
			// Position index handed to getIdentificativo; it grows for skipped documents too, so
			// each document keeps the index of its place in the list.
			int count = 0;
			for (Object documento : documentiList) {
				final String identificativoDocumento = convImpl.getIdentificativo(documento, count);
				//	se scelto un filtro per identificativo
				if(identificativoFilter != null && identificativoFilter.trim().length() > 0 )
					//	se non corrisponde salto il documento
					if(! identificativoFilter.equalsIgnoreCase(identificativoDocumento)) {
						count++;
						continue;
					}
				Map<String,String> mapDich = getMapImpl();
				mapDich = convImpl.doConversion(this.codiceFornitura, documento, mapDich,continueOnErrors());
				//	aggiungo il codice identificativo dl documento 
				putIdentificativo(mapDich,identificativoDocumento);
				// Two documents that yield the same identifier abort the conversion with
				// "DuplicateKey" plus that identifier.
				if(mapFornitura.put(identificativoDocumento, mapDich) != null)
					throw new Exception("DuplicateKey"+identificativoDocumento);
				count++;	
			}
		}else{
		//	Singolo documento 
			final String identificativo = convImpl.getIdentificativo(rootInstance,1);
			Map<String,String> mapDich = getMapImpl();
			mapDich = convImpl.doConversion(this.codiceFornitura, rootInstance, mapDich,continueOnErrors());
			//	aggiungo il codice identificativo dl documento 
			putIdentificativo(mapDich,identificativo);
			if(mapFornitura.put(identificativo, mapDich) != null)
				throw new Exception("DuplicateKey"+identificativo);
		}
		/**
		 * Se il converter supporta i subConverter, è suddiviso in parti, scompongo le chiamate per popolare le parti
		 */
		if(this instanceof ISubConverter){
			
			final SubConverterDefinition[] subConverters = ((ISubConverter)this).getSubConverters();
				
			for (int i = 0; i < subConverters.length; i++) {
				final SubConverterDefinition subConverterDef = subConverters[i];
				final String codiceConverter  = subConverterDef.getCodiceConverter();
				final String beanutilsPath = subConverterDef.getBeanutilsPath();
				try {
					// Each part is converted by its own registered converter, working on the
					// sub-object found at the definition's path.
					final IConverterDefinitions converter = ConverterFactory.getInstance(codiceConverter);
					// recupero la parte del modello Pojo da passare al subConverter 
					final Object subObject =  new ReflectionUtils().getProperty(rootInstance, beanutilsPath,false);
					final Map<String,Map<String,String>>  tempFornitura =  converter.fromPojoToMap(subObject,identificativoFilter);
					final Set<String> identificativi = tempFornitura.keySet();
					for (Iterator<String> iterator = identificativi.iterator(); iterator.hasNext();) {
						final String identificativoDocumento = iterator.next();
						final Map<String, String> datiDocumento = tempFornitura.get(identificativoDocumento);
	
						// A part may only produce the header and the first document. Header fields
						// go to the shared header map; other fields go to the record with the same
						// key in this result, and "UID" is skipped so it never overwrites the
						// document's own identifier.
						if(identificativoDocumento.equals("#A") || identificativoDocumento.equals("00001")){
							for (Iterator<String> iterator2 = datiDocumento.keySet().iterator(); iterator2.hasNext();) {
								final String codiceCampo = iterator2.next();
								if(codiceCampo.equals("UID"))
									continue;
								final String valore = datiDocumento.get(codiceCampo);
								if(codiceCampo.startsWith("#A"))
									mapRecordA.put(codiceCampo, valore);
								else
									mapFornitura.get(identificativoDocumento).put(codiceCampo, valore);
							}
							
						}else{
							// Caught by the handler below, so it only discards the rest of this
							// part's output; fields copied before it stay.
							throw new ConverterMapToXmlException("Trovato pi\ufffd di un documento nella conversione tramite subConverter "+codiceConverter);	
						}
						
					}
					
				} catch (Exception e) {
					ConverterLogger.debug("Impossibile convertire via subConverter "+subConverterDef.getCodiceConverter(),e);
					//se un sub converter va in eccezione vado avanti
				}
					
			}
			
		}
		
		// A non-empty header is copied into every document record and then stored under "#A". With
		// no header fields, no "#A" entry is added here.
		if(mapRecordA.size() > 0){
			final Set<String> identificativi = mapFornitura.keySet();
			for (Iterator<String> iterator = identificativi.iterator(); iterator.hasNext();) {
				String identificativoDocumento = iterator.next();
				Map<String, String> datiDocumento = mapFornitura.get(identificativoDocumento);

				datiDocumento.putAll(mapRecordA);
			}
			mapFornitura.put("#A", mapRecordA);
		}
		
		return mapFornitura;

	}

	@Override
	public Map<String, String> fromXmlDocumentoToMapDocumento(byte[] xml, String identificativoDocumento) throws Exception {
		final IDefinitionsPojoWithDocumento conv =  castAsDocumentoImpl();
		// Reads the bytes directly as a single document, not as a full supply, so only
		// multi-document converters can use this method.
		final Object rootInstance =  new ConverterFileUtils().unmarshal(xml, conv.getDocumentoElementClass(),true);
		final PojoToMapConverterStandard convImpl	=	new PojoToMapConverterStandard();
		Map<String,String> mapDich = convImpl.doConversion(this.codiceFornitura, rootInstance, getMapImpl(),continueOnErrors());
		//	aggiungo il codice identificativo dl documento 
		putIdentificativo(mapDich,identificativoDocumento);
		return mapDich;
	}

	@Override
	public  Map<String, String> fromXmlToMapDocumento(final byte[] xml,final String identificativoDocumento) throws Exception{
		// Passing the identifier as the filter means at most that document is converted; the
		// result is null when no document carries it.
		final Map<String, Map<String, String>> fornituraMap = fromXmlToMap(xml,identificativoDocumento);
		return fornituraMap.get(identificativoDocumento);
	}

	@Override
	public  Map<String, Map<String, String>> fromXmlToMap(final byte[] xml) throws Exception{
		return fromXmlToMap(xml,null);
	}


	/**
	 *  Metodo che mi ritorna la lista dei documenti a partire dalla root element
	 * @param rootInstance
	 * @param copy 
	 * @return
	 * @throws Exception 
	 */
	private List getDocumentiList(final Object rootInstance, final boolean copy) throws Exception{
		// Fails with ConverterMapToXmlException for single-document converters before any
		// reflection.
		final IDefinitionsPojoWithDocumento conv =  castAsDocumentoImpl();
		//	lista dei documenti 
		final String fieldName = conv.getDocumentoName();
		try {
			ReflectionUtils reflectionUtils = new ReflectionUtils();
			final Object documento =  reflectionUtils.getProperty(rootInstance,fieldName,false);
			if(reflectionUtils.isList(documento)){
				final String documentoType = getDocumentoType();
				// The declared element type of the list field is needed because the list itself
				// carries no type information.
				final Class<?> documentiListGenerics = reflectionUtils.getListGenericsType(rootInstance.getClass(),fieldName);
				final List list = (List)documento;
				// Accepts the list only when its element type, or that type's direct superclass,
				// has the simple name from getDocumentoType.
				if(documentiListGenerics.getSimpleName().equals(documentoType) || documentiListGenerics.getSuperclass().getSimpleName().equals(documentoType)){
					List copyList = list;
					// With copy false the caller gets the root's own list; with copy true, a
					// snapshot holding the same document objects.
					if(copy){
						copyList = new ArrayList();
						copyList.addAll(list);
					}
					return copyList;
				}
			}else{
				//	documento singolo: lo restituisco in una lista
				final List list = new ArrayList();
				list.add(documento);
				return list;
			}
		} catch (Exception e) {
			throw e;
		}
		// Reached only when the list's element type matches neither name.
		return null;
	}
	
	/**
	 * Estrae da un XML il oogetto fornitura radice della struttura mappato come role
	 * @param xml
	 * @return
	 * @throws Exception
	 */
	private Object getRootElementFromXml(final byte[] xml) throws Exception {
		if(xml == null)
			throw new Exception("Impossibile convertire un oggetto null!");
		
		final Class<?> nodoRootClass = getRootElementClass();
		final String nodoRootName = getFornituraName();
		
		XMLStreamReader reader = null;
		InputStream stream = null;
		try {
			stream = new ByteArrayInputStream(xml);
			final XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// DTD support and external entities are turned off before the reader is created.
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			reader = inputFactory.createXMLStreamReader(stream);
			// JAXB contexts are obtained through the helper per root class instead of being built
			// on each call.
			final JAXBContext context = JaxbContextSingletonHelper.getInstance(nodoRootClass);
			final Unmarshaller unmarshaller = context.createUnmarshaller();
			int readerEvent = reader.next();
			while (readerEvent != XMLStreamConstants.END_DOCUMENT) {
				// Skips events until the first start tag whose local name, ignoring namespace,
				// equals the supply name; that node is unmarshalled as the root class, so the
				// supply can sit inside an envelope element.
				if (readerEvent == XMLStreamConstants.START_ELEMENT && reader.getLocalName().equals(nodoRootName)) {
					final JAXBElement<?> unmarshalledObj = unmarshaller.unmarshal(reader, nodoRootClass);
					final Object fornitura = unmarshalledObj.getValue();
					readerEvent = reader.getEventType();
					return fornitura;
				} 
				readerEvent = reader.next();
			}
			// Reached when the document ends without such a tag.
			throw new Exception("Impossibile identificare il nodo "+nodoRootName);
		} catch ( final Throwable e) {
			// Every error is logged and rethrown unchanged; the finally block closes the reader
			// first, then the byte stream, ignoring errors from either close.
			ConverterLogger.error(e.getMessage(), e);
			throw e;
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (XMLStreamException ex) {
			}finally{
				if(stream != null){
					try {stream.close();
					} catch (IOException e) {					
					}
				}
			}
		}
		
	}

	/**
	 *  Aggiunge l'identificativo recuperato da parametro nella mappa come UID
	 * @param map
	 * @param identificativo
	 */
	private void putIdentificativo(final Map<String, String> map, final String identificativo){
		// "UID" is the key that fromPojoToMap skips when merging sub-converter output.
		map.put("UID",identificativo);
	}


	public List<String> getBeanutilsDescriptions() {
		// When building fails, the stack trace is printed and null is returned; the field stays
		// null, so the next call tries again.
		if(beanutilsDescriptions == null ){
			//	classe root
			try {
				Object impl = getRootElementImpl();
				final ConverterUtils converterUtils = new ConverterUtils();
				// The root's normalized element name becomes the prefix for the generated property
				// paths.
				final String rootName = converterUtils.normalizeElementName(impl.getClass());
				beanutilsDescriptions = DefinitionDispatcher.generateBeanUtilsPathFromInstance(rootName,impl);	
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return beanutilsDescriptions;
	}

	/**
	 * Esegue una cast sull'impl corrente e invoca una eccezione se non è del tipo expected
	 * @return 
	 * @throws ConverterMapToXmlException
	 */
	protected IDefinitionsPojoWithDocumento   castAsDocumentoImpl() throws ConverterMapToXmlException {
		// Single gate for every operation that needs a document class or a document field name.
		if( ! (this instanceof IDefinitionsPojoWithDocumento))
			throw new ConverterMapToXmlException("Impossible convertire in questa modalit\ufffd 'Documento' per il codice fornitura "+codiceFornitura);
		return (IDefinitionsPojoWithDocumento)this;
	}
	
	@Override
	public String getQNameUrn() {
		try {
			// The namespace comes from the XmlSchema annotation of the package that holds the root
			// class.
			final String name = getRootElementClass().getPackage().getName();
			final Class<?> info = Class.forName(name+".package-info");
			final Annotation[] annotations = info.getAnnotations();
			for (int i=0; i < annotations.length; i++) {
				final Annotation a = annotations[i];
				// Every annotation is cast to XmlSchema; any failure while doing so, or while
				// loading package-info, falls into the catch block and returns null.
				XmlSchema schema = (XmlSchema) a;
				final String namespace = schema.namespace();
				// Returns the first namespace found; null is returned when the package has no
				// annotations.
				if(namespace != null)
					return namespace;
			}
	
				
		} catch (Throwable e) {
			ConverterLogger.error("Impossibile determinare il namespace il per il converter " + getCodiceFornitura());
			return null;
		}
	
		return null;
	}
	
}
