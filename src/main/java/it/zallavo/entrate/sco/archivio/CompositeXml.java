/*
 * Builds only the opening tag of an element with children, adding descr when the description is
 * not blank. The closing > is appended only when hasChildNodes is true, so id A with description
 * Nome and true gives <A descr="Nome">.
 */
package it.zallavo.entrate.sco.archivio;

/**
 * rappresenta un elemento XML con sottoelementi figli 
 * <CAMPO descr="Nome campo">
 * ...
 * ...
 * </CAMPO>
 */
public class CompositeXml implements XMLElement {
	public static final String attr_descr="descr";

	public StringBuffer createElement(String id, String descrizione, boolean hasChildNodes){
		StringBuffer retString = new StringBuffer();
		retString.append("<");
		retString.append(id);
		if (descrizione.trim().length()>0){
			retString.append(" ");
			retString.append(attr_descr);
			retString.append("=\"");
			retString.append(descrizione);
			retString.append("\"");
		}
		if (hasChildNodes)
			retString.append(">");
		return retString;
	}
}
