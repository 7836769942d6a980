/*
 * SAX handler that rebuilds a diagnostics tree. Each start tag pushes a container, text replaces
 * the top of the stack with a field, and each end tag pops an element and attaches it to its
 * parent. The outermost element, popped with nothing left beneath it, becomes the Diagnostica that
 * getDiagnostica returns.
 */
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

public class DiagnosticaHandler extends DefaultHandler
{
	
	private Stack<DataElement> _oStack = new Stack<DataElement>();
	private String _tag = "";
	private Diagnostica _diagnostica;
	
		
	public Diagnostica getDiagnostica()
	{
		return _diagnostica;
	}

	public void characters(char [] ch,int start, int length) throws SAXException
	{
		char [] out = new char[length];
		System.arraycopy(ch,start,out,0,length);
		String valore = new String(out).trim();
		// Whitespace-only chunks, such as indentation between tags, are ignored.
		if(valore.length()<=0) return;
			
		// Text turns the open element into a CampoAN named after the last start tag; further
		// chunks of the same text are joined onto the value already on top.
		CampoDataElement element =  new CampoAN(_tag,"");
		String prima = ((DataElement)_oStack.peek()).getValore();
	
		element.setValore((prima==null?"":prima) + valore);
		
		_oStack.pop();
		_oStack.push(element);
	}

	public void endElement(String uri,String localName,String qName) throws SAXException
	{
		DataElement element = _oStack.pop();
		try
		{
			((CompositeDataElement)_oStack.peek()).add(element);
		}
		catch(EmptyStackException e)
		{
			// The stack is now empty, so the popped element was the root.
			_diagnostica = (Diagnostica) element;	
		}
		catch(ClassCastException e)
		{
			// The parent is a field rather than a composite, so the popped element is dropped.
			System.out.println("Il tag di un CampoDataElement non è stato chiuso correttamente");			
		}	
	}

	public void startElement(String uri,String localName,String qName,Attributes attributes) throws SAXException
	{
		DataElement element;			
		
		_tag=localName;
		
		// Chosen by name prefix: Diagnostica names give the root type, Lista names give lists,
		// anything else gives a map.
		if ( localName.startsWith("Diagnostica") )
			element = new Diagnostica();	
		else if ( localName.startsWith("Lista") )
			element = new ListDataElement(_tag);	
		else
			element = new MapDataElement(_tag);	
	
		_oStack.push(element);
	}
};
