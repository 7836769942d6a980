/*
 * Read side of a converter: XML bytes or a JAXB root become maps from document identifier to
 * field-code/value maps, or a single such map; the filter variants keep only one document
 * identifier.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr;

import java.util.Map;

public interface IConverterToMap {

	public Map<String, String> fromXmlToMapRecordA(byte[] fornitura) throws Exception;

	public Map<String, Map<String, String>> fromXmlToMap(byte[] fornitura) throws Exception;

	public Map<String, Map<String, String>> fromXmlToMap(byte[] fornitura, String identificativoDocumentoFilter) throws Exception;
	
	public Map<String, String> fromXmlToMapDocumento(byte[] fornitura, String identificativo) throws Exception;
	
	public Map<String, String> fromXmlDocumentoToMapDocumento(byte[] xml, String identificativo) throws Exception;

	public Map<String, Map<String, String>> fromPojoToMap(Object rootInstance, String identificativoDocumentoFilter) throws Exception;

}
