package it.zallavo.entrate.sco.xmlconverter.model;

/**
 * Foglia di un documento XML: il percorso (relativo, separato da '/') e il valore testuale.
 */
public class Tag {

	private String xPath;

	private String value;

	/**
	 * Named getxPath rather than getXPath, so bean introspection sees a property called xPath.
	 */
	public String getxPath() {
		return xPath;
	}

	public void setxPath(String xPath) {
		this.xPath = xPath;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
