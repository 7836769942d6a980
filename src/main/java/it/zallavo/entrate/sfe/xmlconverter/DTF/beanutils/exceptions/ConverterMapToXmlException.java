/*
 * Checked exception for map-to-XML conversion failures, built either around a cause or around a
 * message.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.exceptions;

public class ConverterMapToXmlException extends Exception {

	private static final long serialVersionUID = -1786518391900910485L;
	
	public ConverterMapToXmlException(Throwable ex){
		super(ex);
	}

	public ConverterMapToXmlException(String errore) {
		super(errore);
	}
}
