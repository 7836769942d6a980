/*
 * Builds the IVP17 Fornitura object from a map of records keyed by identifier, where "#A" holds
 * the header record. Each other entry is converted into a document object through
 * getDocumentoElementImpl and MapToPojoConverterStandard, tagged with its identifier and attached
 * to the root. The "#A" entry is then converted again by the IVP17Intestazione sub-converter into
 * the intestazione property. Errors inside a sub-converter are only logged; any other failure is
 * logged and wrapped in ConverterMapToXmlException.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr.AbstractPojoMapConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IDefinitionsPojoWithDocumento;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.ISubConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.definitions.SubConverterDefinition;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.exceptions.ConverterMapToXmlException;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.modules.MapToPojoConverterStandard;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.ReflectionUtils;
import it.gov.telrelio.specifichetecniche.ivp17.sco.ivp.ComunicazioneIVPType;
import it.gov.telrelio.specifichetecniche.ivp17.sco.ivp.Fornitura;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class IVP17Converter extends AbstractPojoMapConverter implements IDefinitionsPojoWithDocumento, ISubConverter{

	public IVP17Converter(String codiceFornitura) {
		super(codiceFornitura);
	}
	

	public Class<?> getRootElementClass() {
		return Fornitura.class;
	}
	

	public String getFornituraName() {
		return "Fornitura";
	}
	

	public Class<?> getDocumentoElementClass() {
		return ComunicazioneIVPType.class;
	}
	

	@Override
	public String getDocumentoName() {
		return "comunicazione";
	}
	

	/**
	 * This true value is passed to every MapToPojoConverterStandard call in this class.
	 */
	public boolean continueOnErrors() {
		return true;
	}
	

	public boolean hasDocumentList() {
		return true;
	}
	

	public boolean hasMessaggioTelem() {
		return false;
	}
	

	/**
	 * Each definition pairs a converter code with the root property it fills; here the header
	 * converter fills "intestazione" from the "#A" record.
	 */
	@Override
	public SubConverterDefinition[] getSubConverters() {
		return new SubConverterDefinition[] {
			  new SubConverterDefinition("IVP17Intestazione", "intestazione")
		};
			
	}
	

	public Object fromMapToPojo(Map<String, Map<String, String>> mapFornitura, final Object rootElement)
			throws Exception {

		// recordA is passed to every document conversion and to the header conversion; it is null
		// when the map has no "#A" key.
		final Map<String, String> recordA = mapFornitura.get("#A");

		final ReflectionUtils reflectionUtils = new ReflectionUtils();
		
		XMLStreamWriter writer = null;
		
		try {

			Object fornitura = rootElement;

			// With copy false, the root's live list is returned when the property is a list, so
			// the documents added below end up inside the root object.
			Object documentiList = getDocumentiList(fornitura, false);
			Object documento, identificativo;
			Map<String, String> mapDocumento;
			
			Set<String> documentiSet = mapFornitura.keySet();
			for (String identificativo2 : documentiSet) {
				identificativo = identificativo2;
				
				if (((String) identificativo).equals("#A")) continue;
				
				mapDocumento = mapFornitura.get(identificativo);
				documento = new MapToPojoConverterStandard().doConversion(getCodiceFornitura(), getDocumentoElementImpl(), mapDocumento, recordA, continueOnErrors());

				// Setting the identifier is best effort: a failure leaves the document without it,
				// and the conversion goes on.
				try {
					reflectionUtils.setProperty(documento, "identificativo" , identificativo);
				} catch (Exception e) {}
				
				((List) documentiList).add( documento );
				// This runs for each document, so the comunicazione property is left holding the
				// last document converted in keySet order.
				reflectionUtils.setProperty(fornitura, "comunicazione" , documento);
				
			} // end for documentiSet

			/*
			 * Gestione subConverters
			 */
			if(this instanceof ISubConverter) {
				// The class implements ISubConverter, so this block runs on every call.
				SubConverterDefinition[] subConverters = ((ISubConverter) this).getSubConverters();
				for(int i = 0; i < subConverters.length; i++) {
					SubConverterDefinition subConverterDef = subConverters[i];
					String codiceConverter = subConverterDef.getCodiceConverter();
					String beanutilsPath = subConverterDef.getBeanutilsPath();
					try {
						//recupera fornitura.intestazione
						Object subObject = new ReflectionUtils().getProperty(fornitura, beanutilsPath, true);
						Set<String> identificativi = mapFornitura.keySet();
						// Only the "#A" entry is converted; without it, subObject is written back
						// unchanged.
						for (
								Iterator<String> iterator = identificativi
										.iterator(); iterator.hasNext();) {
							String identificativoDocumento = iterator.next();
							Map<String,String> datiDocumento = mapFornitura.get(identificativoDocumento);
							if(identificativoDocumento.equals("#A")) {
								subObject = new MapToPojoConverterStandard().doConversion(codiceConverter, subObject, datiDocumento, recordA, continueOnErrors());
								
								break;
							} //end if identificativoDocumento
						} //end for
						reflectionUtils.setProperty(fornitura, beanutilsPath, subObject);
					}
					catch (Exception e) {
						ConverterLogger.debug("Impossibile convertire via subConverter " + subConverterDef.getCodiceConverter(), e);
						// non rilancio
					} 
				} // end for
			} // end if (this instanceof ISubConverter)
			/**
			 * Fine gestione subconverters
			 */

			
			return fornitura;

		} catch (Throwable ex) {
			ConverterLogger.error("Impossibile creare il file XML: " + ex.getMessage(), ex);
			throw new ConverterMapToXmlException(ex);
		}
		finally {


			if (writer != null) 
				try {
				writer.close();
				} catch (XMLStreamException e) {
					// non e' possibile gestire
				}

		
		}
	}

  
	/**
	 * Reads the document property named by getDocumentoName from the root. A list property is
	 * returned only when its element type, or that type's superclass, has the simple name
	 * getDocumentoType(); otherwise the result is null. With copy true, a new ArrayList holding
	 * the same elements is returned. A non-list value is wrapped in a new one-element list that is
	 * not linked back to the root.
	 */
	private List getDocumentiList(final Object rootInstance, boolean copy) throws Exception {

		IDefinitionsPojoWithDocumento conv = castAsDocumentoImpl();
		String fieldName = conv.getDocumentoName();
		
		try {
	        ReflectionUtils reflectionUtils = new ReflectionUtils();
	        Object documento = reflectionUtils.getProperty(rootInstance, fieldName, false);
	        
	        if (reflectionUtils.isList(documento)) {
	        	String documentoType = getDocumentoType(); 
	        	Class<?> documentiListGenerics = reflectionUtils.getListGenericsType(rootInstance.getClass(), fieldName); 
	        	List list = (List) documento;
	        	if (!documentiListGenerics.getSimpleName().equals(documentoType)) {
	        		if (!documentiListGenerics.getSuperclass().getSimpleName().equals(documentoType)) return null; // esco subito
	        	}
	        	List copyList = list;
	        	if (copy) {
	        		// devo ritornare una copia  della lista.
	        		copyList = new ArrayList();
	        		copyList.addAll(list);
	        	}
	        	return copyList;
	        }
	        else {
	        	List list = new ArrayList();
	        	list.add(documento);
	        	return list;
	        }
		} catch (Exception e) {
			throw e;
		}
	}
}
