/*
 * A map and POJO converter that also exposes an array of SubConverterDefinition entries.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr;

import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.definitions.SubConverterDefinition;

public interface ISubConverter extends IConverterToMap,IConverterToPojo {

    SubConverterDefinition[] getSubConverters();

}
