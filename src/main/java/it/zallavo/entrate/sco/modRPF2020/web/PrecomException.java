/*
 * Checked exception that carries a message and a code, both initially empty.
 */
package it.zallavo.entrate.sco.modRPF2020.web;

public class PrecomException extends Exception {
	
	
	String  message="";
	String code="";

}
