/*
 * Write side of a converter: supply maps keyed by document identifier, or a single document map,
 * become a JAXB object or marshalled XML bytes; the variants with ConverterMarshallerOptions take
 * marshalling settings from the caller, the others omit them.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr;

import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.jaxb.ConverterMarshallerOptions;

import java.util.Map;

public interface IConverterToPojo {

	public byte[] fromMapToBytes(Map<String, Map<String, String>> mapFornitura,ConverterMarshallerOptions marshaller) throws Exception;

	public byte[] fromMapToBytes(Map<String, Map<String, String>> mapFornitura) throws Exception;

	public Object fromMapToPojo(Map<String, Map<String, String>> mapFornitura) throws Exception;

	public Object fromMapDocumentoToPojo(Map<String, String> map) throws Exception;

	public byte[] fromMapDocumentoToBytes(Map<String, String> map, ConverterMarshallerOptions marshaller) throws Exception;

	public byte[] fromMapDocumentoToBytes(Map<String, String> map) throws Exception;

}
