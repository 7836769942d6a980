/*
 * Converter for the 730 header part. Its root bean is Intestazione730Type under the name
 * "Intestazione". Field errors are tolerated, and no Telem message is declared.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr.AbstractPojoMapConverter;
import it.wki.external.mef.anno2020.mod730.Intestazione730Type;

public class M73020IntestazioneConverter extends AbstractPojoMapConverter {

	/**
	 * The supply code is handed unchanged to the base converter.
	 */
	public M73020IntestazioneConverter(String codiceFornitura) {

		super(codiceFornitura);
		
	}

	@Override
	public Class<?> getRootElementClass() {
		return Intestazione730Type.class;
	}
	
	@Override
    public String getFornituraName()
    {
    	return "Intestazione";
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
