package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.data.CampoAN;
import it.zallavo.entrate.sco.data.CampoDataElement;
import it.zallavo.entrate.sco.data.CompositeDataElement;
import it.zallavo.entrate.sco.data.DataElement;
import it.zallavo.entrate.sco.data.ListDataElement;
import it.zallavo.entrate.sco.data.MapDataElement;
import it.zallavo.entrate.sco.diagnostica.Diagnostica;

import java.util.EmptyStackException;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler che riceve gli eventi generati durante la lettura xml di un diagnostico
 *
 */
public class DiagnosticaHandler extends DefaultHandler{

	/**
	 * Holds the elements that are open; the top is the one being filled.
	 */
	private Stack<DataElement> _oStack = new Stack<DataElement>();
	/**
	 * Holds the local name of the last opened element and names the leaf that characters creates.
	 */
	private String _tag = "";
	private Diagnostica _diagnostica;
	
	/**
	 * Default constructor
	 */
	public DiagnosticaHandler() {
		//empty
	}
	/**
	 * Return the message
	 *
	 * @return the message
	 */
	public Diagnostica getDiagnostica(){
		return _diagnostica;
	}
	/**
	 * Take the data characters inside of TAG
	 */
	public void characters(char[] ch, int start, int lenght) throws SAXException{
		
		char[] out = new char[lenght];
		System.arraycopy(ch, start,out,0,lenght);
		// Whitespace-only chunks are dropped, so indentation does not replace an open element.
		String valore = new String(out).trim();
		if (valore.length() <=0){
			return;
		}
		
		CampoDataElement oTmpDataElement = new CampoAN(_tag,"");
		// A parser may split text into several calls, so the chunks are joined onto the value
		// already on the top of the stack.
		String prima =_oStack.peek().getValore();		
		prima = (prima == null ? "" : prima);
		oTmpDataElement.setValore(prima + valore);
		// The open element is swapped for a leaf with the text, so an element holding text ends up
		// as a plain field.
		_oStack.pop();
		_oStack.push(oTmpDataElement);
	}
	/**
	 * Notification of the end of an element
	 */
	public void endElement(String namespaceURI, String localName, String qualifiedName) throws SAXException{
		
		// Closing an element attaches it to its parent; on an empty stack it was the root.
		DataElement oTmpDataElement = _oStack.pop();
		try{
			((CompositeDataElement)_oStack.peek()).add(oTmpDataElement);
		}catch(EmptyStackException oEmptyStackException){
			// The root must be a Diagnostica, or this cast fails.
			_diagnostica = (Diagnostica)oTmpDataElement;
		}catch(ClassCastException oClassCastException){
			System.out.println("Il tag di un CampoDataElement non è stato chiuso correttamente");
		}
	}
	/**
	 * Notification of the start of an element.
	 */
	public void startElement(String namespaceURI,	String localName, String rawName, Attributes attrs) throws SAXException{
	
		//richiamo una recursive generation model dataElement
		_tag = localName;
		DataElement oTmpDataElement;
		// The local name prefix decides the element type: Diagnostica root, Lista list, otherwise
		// map.
		if (localName.startsWith("Diagnostica")){
			oTmpDataElement = new Diagnostica();
		}else if (localName.startsWith("Lista")){
			oTmpDataElement = new ListDataElement(_tag);
		}else{
			oTmpDataElement = new MapDataElement(_tag);
		}
		_oStack.push(oTmpDataElement);
	}
}
