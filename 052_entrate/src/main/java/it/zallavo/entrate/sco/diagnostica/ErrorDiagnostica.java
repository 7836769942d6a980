/*
 * Collects SAX validation problems as two parallel lists, one of messages and one of line numbers
 * as strings, so index i in each refers to the same problem; warnings are dropped.
 */
package it.zallavo.entrate.sco.diagnostica;

import java.util.Vector;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ErrorDiagnostica implements ErrorHandler{

	private Vector<String> _diaMessage = new Vector<String>();
	private Vector<String> _line = new Vector<String>();
	
	public void warning(SAXParseException e) throws SAXException {}

	public void error(SAXParseException e) throws SAXException {
		_diaMessage.add(convert(e.getMessage()));
		_line.add(e.getLineNumber() + "");
	}
	
	public void fatalError(SAXParseException e) throws SAXException {
		_diaMessage.add(convert(e.getMessage()));
		_line.add(e.getLineNumber() + "");
	}
	
	/**
	 * Square brackets in a parser message become parentheses, e.g. "a [b]" becomes "a (b)".
	 */
	private String convert(String message){
		String out;
		out = message.replace('[','(');
		out = out.replace(']',')');
		return out;
	}
	
	
	public Vector<String> getDIAMessage(){
		return _diaMessage;
	}

	public Vector<String> getDIALine(){
		return _line;
	}

}
