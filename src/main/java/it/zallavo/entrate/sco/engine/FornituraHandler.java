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

/**   Costruisce la fornitura a partire dalla sua rappresentazione su
 *    <b>.XML</b>. Riceve uno ad uno i vari <i>token</i> prodotti dal SAX,
 *    relativi ai vari elementi di cui &egrave; composto il file .XML, e li
 *    trasforma nelle relative subclass di {@link DataElement}.
 */
public class FornituraHandler extends DefaultHandler
{
	//pila degli elementi in costruzione
	private Stack<DataElement>_oStack = new Stack<DataElement>();
	/**
	 * Name of the element most recently opened. characters uses it to choose the field type, so
	 * text belongs to the last tag started.
	 */
	private String _tag = "";
	//	 costruisce il documento controllato
	private Fornitura _fornitura;
	//Classe delle risorse.
	private ResourcesXSD _myXSD;
	
	public Fornitura getFornitura()
	{
		return _fornitura;
	}
	
	public FornituraHandler(ResourcesXSD myXSD)
	{
		_myXSD = myXSD;
	}
/**   Metodo di lettura della stringa dal file<b>.XML</b>, e di scrittura nel
 *    parser del valore, se questi non &egrave; vuoto.
 *    @param ch I caratteri letti.
 *    @param start La posizione iniziale nell'array.
 *    @param length Il numero di caratteri da leggere.
 */
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		// SAX may split one element's text across several calls. Each call adds its piece as is
		// to the value already on the stack top; the whole value is trimmed in endElement. Text
		// that is only whitespace is skipped while the element holds no value yet.
		char[] out = new char[length];
		System.arraycopy(ch, start, out, 0, length);
		String valore = new String(out);
		if(valore.trim().length() <= 0 && !(_oStack.peek() instanceof CampoDataElement))
			return;
		//se l'elemento in cima alla pila presenta già un valore
		//il nuovo valore viene aggiunto ad esso
		CampoDataElement element = _myXSD.createCampo(_tag);
		
		// The stack top, a MapDataElement pushed by startElement, is swapped for a typed field
		// that carries the combined value.
		String prima =		 _oStack.peek().getValore();
		element.setValore((prima==null?"":prima)+valore);
		_oStack.pop();
		_oStack.push(element);
	}

/**   Metodo di chiusura di un elemento: lo aggiunge all'elemento che lo
 *    contiene, oppure, se &egrave; l'ultimo, lo memorizza come fornitura.
 *    @param uri L'URI del namespace.
 *    @param localName Il nome locale dell'elemento.
 *    @param qName Il nome qualificato dell'elemento.
 */
	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		// When the stack becomes empty after the pop, the popped element is the root and is kept
		// as the supply. The root must therefore be a Fornitura element.
		DataElement element = _oStack.pop();
		if(element instanceof CampoDataElement)
			((CampoDataElement)element).setValore(element.getValore().trim());
		try
		{
			((CompositeDataElement)_oStack.peek()).add(element);
		}
		catch (EmptyStackException e)
		{
			_fornitura = (Fornitura)element;
		}
		catch (ClassCastException e)
		{
			// A typed field sitting under the popped element cannot hold children. The element is
			// dropped and only a message is printed.
			System.out.println("Il tag di un CampoDataElement non è stato chiuso correttamente");
		}
	}

/**   Metodo di assegnazione del tag ai vari elementi: crea l'elemento
 *    corrispondente al nome e lo inserisce nella pila.
 *    @param uri L'URI del namespace.
 *    @param localName Il nome locale dell'elemento.
 *    @param qName Il nome qualificato dell'elemento.
 *    @param attributes Gli attributi dell'elemento.
 */
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		_tag = localName;
		DataElement element;
		// The element kind is chosen by name prefix: "Fornitura…" gives the root, "Lista…" gives a
		// list, and anything else gives a map until text turns it into a field.
		if(localName.startsWith("Fornitura"))
			element = new Fornitura();
		else if(localName.startsWith("Lista"))
			element = new ListDataElement(_tag);
		else
			element = new MapDataElement(_tag);
		_oStack.push(element);
	}
}
