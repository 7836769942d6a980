/*
 * Each constant name, appended to "TokenElaborator", names an elaborator class.
 */
package it.zallavo.talvalix.isa.common.main.configurazioneutility;

public enum TokenTypes {
	
	FonteEsterna,
	Proprieta,
	Stringa,
	Concatenazione;

}
