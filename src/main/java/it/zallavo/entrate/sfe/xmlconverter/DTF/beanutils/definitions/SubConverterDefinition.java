/*
 * Mutable pair of a converter code and a beanutils path, returned in the arrays from
 * getSubConverters, such as DTF17Converter's empty array.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.definitions;

public class SubConverterDefinition {
	private String beanutilsPath;
	private String codiceConverter;
	
	public SubConverterDefinition(String codiceConverter,String beanutilsPath){
		this.codiceConverter = codiceConverter;
		this.beanutilsPath = beanutilsPath;
	}
	public String getBeanutilsPath() {
		return beanutilsPath;
	}
	public void setBeanutilsPath(String beanutilsPath) {
		this.beanutilsPath = beanutilsPath;
	}
	public String getCodiceConverter() {
		return codiceConverter;
	}
	public void setCodiceConverter(String codiceConverter) {
		this.codiceConverter = codiceConverter;
	}
}
