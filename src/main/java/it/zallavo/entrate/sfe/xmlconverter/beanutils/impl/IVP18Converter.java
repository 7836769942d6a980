package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

/**
 * IVP 2018: the 2017 communication (Fornitura, comunicazione documents, IVP17Intestazione header);
 * the 2018 fields of the module are mapped by the IVP18 definitions.
 */
public class IVP18Converter extends IVP17Converter {

	/**
	 * The supply code is passed on unchanged; all behaviour is that of IVP17Converter.
	 */
	public IVP18Converter(String codiceFornitura) {
		super(codiceFornitura);
	}

}
