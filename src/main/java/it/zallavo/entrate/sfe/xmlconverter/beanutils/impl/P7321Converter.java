/*
 * Converter rooted directly at DocumentoP73Type rather than at a Fornitura class. It continues on
 * errors and has no telem message.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr.AbstractPojoMapConverter;
import it.gov.telrelio.specifichetecniche.p7321.sco.p73.DocumentoP73Type;

public class P7321Converter extends AbstractPojoMapConverter {


	
	public P7321Converter(String codiceFornitura) {
		super(codiceFornitura);
	}
	
	@Override
	public Class<?> getRootElementClass() {
		return DocumentoP73Type.class;
	}

	@Override
	public String getFornituraName() {
		// Matches the last step of the document path that SchemaComponentsP73 builds.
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
