/*
 * Generic definition that ConverterFactory uses for "TMM00" and as the fallback for codes ending
 * in "Messaggio" that have no class of their own. The root is Messaggio, named by its simple class
 * name.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.AbstractPojoMapConverter;
import it.gov.telrelio.specifichetecniche.telent.v1.sfe.converter.Messaggio;

public class TMM00Converter extends AbstractPojoMapConverter {

	public TMM00Converter(String codiceFornitura) {
		super(codiceFornitura);
	}

	@Override
	public Class<?> getRootElementClass() {
		return Messaggio.class;
	}

	@Override
	public String getFornituraName() {
		return Messaggio.class.getSimpleName();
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
