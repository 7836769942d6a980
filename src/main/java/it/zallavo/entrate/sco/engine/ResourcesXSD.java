package it.zallavo.entrate.sco.engine;

import it.zallavo.entrate.sco.data.CampoAN;
import it.zallavo.entrate.sco.data.CampoANNO;
import it.zallavo.entrate.sco.data.CampoCB;
import it.zallavo.entrate.sco.data.CampoCF;
import it.zallavo.entrate.sco.data.CampoDT;
import it.zallavo.entrate.sco.data.CampoDataElement;
import it.zallavo.entrate.sco.data.CampoN5;
import it.zallavo.entrate.sco.data.CampoNP;
import it.zallavo.entrate.sco.data.CampoNU;
import it.zallavo.entrate.sco.data.CampoPI;
import it.zallavo.entrate.sco.data.CampoPR;
import it.zallavo.entrate.sco.data.CampoVP;
import it.zallavo.entrate.sco.schema.SchemaLoader;

import java.io.IOException;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**   La Risorsa(ResourcesXSD) memorizza, per ogni elemento dello schema
 *    .XSD, il tipo di dato dichiarato, e in base ad esso costruisce il
 *    relativo {@link CampoDataElement}.
 */
public class ResourcesXSD
{
	private String _nameXSD;		//stringa che rappresenta il nome del file xsd
	//contiene (nome elemento) : (tipo dichiarato nello schema)
	private Hashtable<String, String> _resources;

	/**   Costruttore di ResourcesXSD nel quale riceve come argomento la
	 *    designazione della fornitura (<i>codiceFornitura</i> + <i>anno</i>).
	 *    @param nameXSD Designazione della fornitura.
	 */
	public ResourcesXSD(String nameXSD)
	{
		_nameXSD = nameXSD;
	}

	/**   Metodo di caricamento degli elementi dal file con estensione .XSD.
	 *    Dallo <b>.XSD</b> ricorda l'elemento specificato con il relativo tipo.
	 */
	public void load() throws SAXException, ParserConfigurationException, IOException
	{
		// Every call builds a new map, so calling load again replaces the earlier types.
		_resources = new Hashtable<String, String>();
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setIgnoringElementContentWhitespace(true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Element root = builder.parse(new SchemaLoader().load(_nameXSD)).getDocumentElement();
		// Only elements written with the literal "xs:" prefix are found; a schema using another
		// prefix yields an empty map.
		NodeList element = root.getElementsByTagName("xs:element"), simpleType, restriction;
		Element node;
		for(int i=0;i<element.getLength();i++)
		{
			node = (Element)element.item(i);
			// Named elements use their type attribute. Failing that, the base of their first
			// inline simpleType restriction is used. Elements without a name are skipped. A name
			// that appears more than once keeps the last type found.
			if(node.hasAttribute("name"))
				if(node.hasAttribute("type"))
					_resources.put(node.getAttribute("name"), node.getAttribute("type"));
				else
				{
					simpleType = node.getElementsByTagName("xs:simpleType");
					if(simpleType.getLength() != 0)
						if(((Element)simpleType.item(0)).getElementsByTagName("xs:restriction").getLength() != 0)
						{
							restriction = ((Element)simpleType.item(0)).getElementsByTagName("xs:restriction");
							if(((Element)restriction.item(0)).hasAttribute("base"))
								_resources.put(node.getAttribute("name"),
											   ((Element)restriction.item(0)).getAttribute("base"));
						}
				}
		}
	}

	/**   Crea un elemento di tipo {@link CampoDataElement} in base al nome del
	 *    tag passato come argomento.
	 *    @param nameTag Nome del tag.
	 *    @return Il {@link CampoDataElement} corrispondente al nome del tag
	 *    passato come argomento.
	 */
	protected CampoDataElement createCampo(String nameTag)
	{
		// Unknown tags and unrecognised types get a CampoDataElement with an empty name. For
		// built-in bases such as "xs:string" the name is therefore lost.
		if(!_resources.containsKey(nameTag))
			return new CampoDataElement("");
		else if(_resources.get(nameTag).equals("anType"))
			return new CampoAN(nameTag, "");
		else if(_resources.get(nameTag).equals("cbType"))
			return new CampoCB(nameTag, "");
		else if(_resources.get(nameTag).equals("cfType"))
			return new CampoCF(nameTag, "");
		else if(_resources.get(nameTag).equals("dtType"))
			return new CampoDT(nameTag, "");
		else if(_resources.get(nameTag).equals("n5Type"))
			return new CampoN5(nameTag, "");
		else if(_resources.get(nameTag).equals("npType"))
			return new CampoNP(nameTag, "");
		else if(_resources.get(nameTag).equals("nuType"))
			return new CampoNU(nameTag, "");
		else if(_resources.get(nameTag).equals("prType"))
			return new CampoPR(nameTag, "");
		else if(_resources.get(nameTag).equals("vpType"))
			return new CampoVP(nameTag, "");
		else if(_resources.get(nameTag).equals("piType"))
			return new CampoPI(nameTag, "");
		else if(_resources.get(nameTag).equals("annoType"))
			return new CampoANNO(nameTag, "");
		else
			return new CampoDataElement("");
	}
}
