package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr;

/**
 * E' possibile convertire un documento di una fornitura in quanto il documento numerabile e' indipendente
 *
 */
public interface IDefinitionsPojoWithDocumento {

	/**
	 * JAXB class of one document, used when converting a document on its own.
	 */
	public Class<?> getDocumentoElementClass();

	public String getDocumentoName();

	public boolean hasDocumentList();
}
