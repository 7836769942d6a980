package it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl;

import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.talvalix.xml.iconverter.util.TelemUtilsToMap;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** 
 * A class used to manage mapping of internal XML representation to Telem VO.<br>
 * This implementation delegates the data modeling structure to <code><a href="/it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition.html" target="contenuto">ModelloConverterDefinition</a></code> that encapsulates the configuration used to represent xml data in a logic way.<br> 
 * <code><a href="/it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition.html" target="contenuto">ModelloConverterDefinition</a></code> configuration properties are loaded from properties files depending on tipoFornitura type set.<br> 
 */
public class FrontespizioTelemBuilder extends RecordBTelemBuilder{
	
	private boolean aggiungiFirmeDichiarazione=true;

	public FrontespizioTelemBuilder(XMLReader reader, ModelloConverterDefinition converter, String propertiesID, String nodo)throws Exception{
		super(reader, converter,propertiesID, nodo);
	}
	
	public FrontespizioTelemBuilder(XMLReader reader, ModelloConverterDefinition converter, String propertiesID, String nodo, boolean aggiungiFirmeDichiarazione)throws Exception{
		super(reader, converter,propertiesID, nodo);
		this.aggiungiFirmeDichiarazione=aggiungiFirmeDichiarazione;
	}

	
	@Override
	protected void _populateMapMultipleOccurrences(String queryPrefix,String postFix,Map<String,String> values) throws Exception{
		if(aggiungiFirmeDichiarazione){
			List<Tag> lista=null;
			int contaIstanze=1;
			// The query hardcodes the "ir" namespace prefix, unlike other builders that take it
			// from the model.
			NodeList moduloRegImp=reader.getNodeList(queryPrefix+"/ir:FirmaDichiarazione/ir:FirmaRevisore");
			if(moduloRegImp!=null){
				
				for(int k=0;k<moduloRegImp.getLength();k++){
					if(moduloRegImp.item(k).getNodeType()!=Node.TEXT_NODE){
						lista=new Vector<Tag>();
						TelemUtilsToMap.getAllPaths( moduloRegImp.item(k), lista,"");
						// Each FirmaRevisore gets a 1-based index in document order, counting only
						// element nodes, e.g. the second one becomes FirmaRevisore[2].
						_populateMap(lista,"",values,"FirmaRevisore","FirmaRevisore["+contaIstanze+"]","ir:FirmaDichiarazione/");
						contaIstanze++;
						lista=new Vector<Tag>();
					}
				}
			}
			moduloRegImp=null;
		}
	}
	
	
}
