/*
 * Sets the conversion behaviour for the 2020 730 supply. The root bean is Fornitura, and each
 * document is a Documento730Type reached through the "documento730" name. A document list is
 * declared, field errors do not stop the conversion, and a Telem message is present. One
 * sub-converter is declared for the "intestazione" part, so the header is handled by a separate
 * definition.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr.AbstractPojoMapConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IDefinitionsPojoWithDocumento;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.ISubConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.definitions.SubConverterDefinition;
import it.wki.external.mef.anno2020.mod730.Documento730Type;
import it.wki.external.mef.anno2020.mod730.Fornitura;

public class M73020Converter extends AbstractPojoMapConverter implements IDefinitionsPojoWithDocumento, ISubConverter {

	/**
	 * 
	 * <p>Determina se il documento possiede una lista di Documenti e quindi di record B condivisi.</p>
	 */
	@Override
	public boolean hasDocumentList()
	{
		return true;
	}
	
	
	/**
	 * The supply code is only passed to the base converter, which owns it.
	 */
	public M73020Converter(String codiceFornitura) {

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
	public boolean continueOnErrors() {
		// Returning true makes per-field conversion errors get logged rather than abort the whole
		// supply.
		return true;
	}
	
	
	@Override
	public Class<?> getDocumentoElementClass()
	{
		return Documento730Type.class;
	}
	
	
	/**
	 * Simple name of the base class of Documento730Type in the 2020 730 types.
	 */
	@Override
	protected String getDocumentoType() {
		return "DocumentoTypeCommon";
	}
	
	
	@Override
	public String getDocumentoName()
	{
		// Lower-case name, unlike the capitalised "Fornitura" returned for the root element.
		return "documento730";
	}


	/**
	 * Il modello ha un messaggio Telem
	 */
	@Override
	public boolean hasMessaggioTelem() {
		return true;
	}
	
	
	@Override
	public SubConverterDefinition[] getSubConverters()
	{
		// A single entry pairs the code "73020Intestazione" with the property "intestazione".
		return new SubConverterDefinition[] { 
				new SubConverterDefinition("73020Intestazione", "intestazione")
			};
	}

}
