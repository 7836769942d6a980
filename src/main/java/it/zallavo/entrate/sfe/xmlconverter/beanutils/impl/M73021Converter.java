/*
 * Converter for the 730 supply file. Its root is the Fornitura class, and it names documento730,
 * of type Documento730Type, as the document element in a list. It hands the header to one
 * sub-converter entry.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr.AbstractPojoMapConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IDefinitionsPojoWithDocumento;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.ISubConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.definitions.SubConverterDefinition;
import it.gov.telrelio.specifichetecniche._73021.sco._730.Documento730Type;
import it.gov.telrelio.specifichetecniche._73021.sco._730.Fornitura;

public class M73021Converter extends AbstractPojoMapConverter implements IDefinitionsPojoWithDocumento, ISubConverter {
	
	public M73021Converter(String codiceFornitura) {
		super(codiceFornitura);
	}

	@Override
	public Class<?> getRootElementClass() {
		return Fornitura.class;
	}

	@Override
	public String getFornituraName() {
		return "Fornitura";
	}

	@Override
	public Class<?> getDocumentoElementClass() {
		return Documento730Type.class;
	}

	@Override
	public String getDocumentoName() {
		return "documento730";
	}

	@Override
	public boolean continueOnErrors() {
		// True for all three converters shown here.
		return true;
	}

	@Override
	public boolean hasDocumentList() {
		return true;
	}

	@Override
	public boolean hasMessaggioTelem() {
		// True here, while the header and P73 converters return false.
		return true;
	}

	@Override
	public SubConverterDefinition[] getSubConverters() {
		// A single entry pairs the key 73021Intestazione with the element name intestazione. A new
		// array is built on each call, so a caller that changes the array does not affect later
		// calls.
		SubConverterDefinition[] subs = {new SubConverterDefinition("73021Intestazione", "intestazione")};
		return subs;
	}


}
