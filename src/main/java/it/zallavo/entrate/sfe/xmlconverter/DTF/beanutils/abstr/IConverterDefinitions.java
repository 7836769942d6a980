/*
 * Joins the map and POJO conversion contracts with what a converter must supply: root class and
 * element name, map factory, error policy, header flag and namespace.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr;

import java.util.Map;

/**
 * Metodi di utilita' per i converter
 *
 */
public interface IConverterDefinitions extends IConverterToMap,IConverterToPojo {

	public Class<?> getRootElementClass();

	public String getFornituraName();

	public Map<String, String> getMapImpl();

	public boolean continueOnErrors();

	public boolean hasMessaggioTelem();

	public String getQNameUrn();

}
