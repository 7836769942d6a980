/*
 * Checked exception holding message and code strings, both empty by default.
 */
package it.zallavo.entrate.sco.modRPF2019.web;

public class PrecomException extends Exception
{
	String message = "";
	String code = "";
}
