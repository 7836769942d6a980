/*
 * Converter for P73 documents. The root bean is DocumentoP73Type under the name "DocumentoP73".
 * Field errors do not abort the conversion, and no Telem message is declared.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr.AbstractPojoMapConverter;
import it.wki.external.mef.anno2020.modp73.DocumentoP73Type;

/**
 * Converter per i documenti P73
 *
 */
public class P7320Converter extends AbstractPojoMapConverter {

	/**
	 * The supply code is handed unchanged to the base converter.
	 */
	public P7320Converter(String codiceFornitura) {

		super(codiceFornitura);
		
	}

	@Override
	public Class<?> getRootElementClass() {
		return DocumentoP73Type.class;
	}
	
	@Override
    public String getFornituraName()
    {
    	return "DocumentoP73";
    }
	

	@Override
	public boolean continueOnErrors() {
		return true;
	}


	@Override
	public boolean hasMessaggioTelem() {
		return false;
	}
}
