package it.zallavo.entrate.sco.util;

/**
 * Interfaccia avente il compito di adattare gli esiti di validazione prodotti da 
 * Xml Schema e Schematron.
 *  
 *
 */
public interface Diagnostico {
	
	/**
	 * Implemented by DgnControllo for Schematron checks and DgnSchema for XML Schema errors.
	 */
	int getReturnCode();
	String getMessageKey();
	String getMessage();
}
