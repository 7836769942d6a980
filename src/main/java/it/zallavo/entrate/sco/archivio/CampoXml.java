package it.zallavo.entrate.sco.archivio;

/**
 * Rappresenta un tag terminale xml
 * non sono ammessi elementi figli
 * ma soltanto l'attributo descr che conterrà
 * la decodifica del tag stesso
 * es <CAMPO descr="Nome campo"> valore </CAMPO>
 */
public class CampoXml implements XMLElement{
	public static final String attr_descr="descr";
	protected String valore;

	/**
	 * @param valore da inserire nel nodo
	 */
	public void setValore(String valore){
		this.valore=valore;
	}
	
	/**
	 * Closes the tag with "/>" when the value is empty, so value must be set beforehand; a null
	 * value throws.
	 */
	public StringBuffer createElement(String id, String descrizione, boolean hasChildNodes){
		StringBuffer retString = new StringBuffer();
		retString.append("<");
		retString.append(id);
		if (descrizione.length()>0){
			retString.append(" ");
			retString.append(attr_descr);
			retString.append("=\"");
			// The description and value are written without escaping quotes or markup characters.
			retString.append(descrizione);
			retString.append("\"");
		}
		if (valore.length()>0){
			retString.append(">");
			retString.append(valore);
			retString.append("</");
			retString.append(id);
			retString.append(">");
		}else{
			retString.append("/>");
		}
		return retString;
	}

}
