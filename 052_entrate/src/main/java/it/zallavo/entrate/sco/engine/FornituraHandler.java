/*
 * Builds a tree of DataElement objects from SAX events using a stack: each start tag pushes an
 * empty container chosen by its local name, non-blank text turns the top entry into a value field
 * for the current tag, and each end tag pops the top and adds it to the entry below. When the
 * stack is empty after a pop, the popped entry is the document root and is kept as the Fornitura.
 */
package it.zallavo.entrate.sco.engine;

import it.zallavo.entrate.sco.data.CampoDataElement;
import it.zallavo.entrate.sco.data.CompositeDataElement;
import it.zallavo.entrate.sco.data.DataElement;
import it.zallavo.entrate.sco.data.Fornitura;
import it.zallavo.entrate.sco.data.ListDataElement;
import it.zallavo.entrate.sco.data.MapDataElement;

import java.util.EmptyStackException;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FornituraHandler extends DefaultHandler {
	
	private Stack<DataElement> _oStack = new Stack<DataElement>();
	private String _tag = "";
	private Fornitura _fornitura;
	private ResourcesXSD _myXSD;
	
	public Fornitura getFornitura(){
		return _fornitura;
	}
	
	public FornituraHandler(ResourcesXSD myXSD){
		_myXSD = myXSD;
	}
	
	public void characters(char[] ch, int start, int length) throws SAXException{
	  	char[] out = new char[length];
	  	System.arraycopy(ch, start, out, 0, length);
	  	// Whitespace-only chunks return early, so the indentation between nested tags never
	  	// replaces a container.
	  	String valore = new String(out).trim();
	  	if (valore.length() <= 0) 
	  		return;
	  	CampoDataElement element = _myXSD.createCampo(_tag);
	  	// The parser may split one text value over several calls; appending to the top's current
	  	// value joins them, e.g. "Ros" then "si" gives "Rossi".
	  	String prima = _oStack.peek().getValore();
	  	element.setValore((prima == null ? "" : prima) + valore);
	  	_oStack.pop();
	  	_oStack.push(element);
	  }

	public void endElement(String uri, String localName, String qName) throws SAXException {
		DataElement element = _oStack.pop();
		try {
			((CompositeDataElement)_oStack.peek()).add(element);
		} catch(EmptyStackException e){
			_fornitura = (Fornitura) element;
		} catch(ClassCastException e){
			System.out.println("Il tag di un CampoDataElement non è stato chiuso correttamente");
		}
	}
	
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		_tag = localName;
		DataElement data;
		if(localName.startsWith("Fornitura")){
			data = new Fornitura();
		}
		else if(localName.startsWith("Lista"))
			data = new ListDataElement(_tag);
		else{
			data = new MapDataElement(_tag);
		}
  		_oStack.push(data);
	}
	

	
	
}
