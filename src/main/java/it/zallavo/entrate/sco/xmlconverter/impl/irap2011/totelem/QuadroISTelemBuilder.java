package it.zallavo.entrate.sco.xmlconverter.impl.irap2011.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP11Converter;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Builds the map entries for the QuadroIS element. Besides the shared single-value pass, within
 * each module it handles two repeated blocks, the children of DisallFusioneScissione and the
 * children of CodiciAtt. Each child's paths are rewritten with its 1-based position and prefixed
 * with the parent element's name before lookup in the IS table.
 */
public class QuadroISTelemBuilder extends QuadroIrapTelemBuilder {
	protected LinkedProperties propertiesQuadro = IRAP11Converter.propertiesQuadroIS;

	public QuadroISTelemBuilder(XMLReader reader) throws Exception {
		super(reader);
		this.nomeQuadro = "QuadroIS";
	}

	@Override
	LinkedProperties getPropertiesQuadro() {
		return this.propertiesQuadro;
	}

	@Override
	void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String, String> dichiarazione) throws Exception {
		List<Tag> lista = null;
		int contaIstanze = 1;
		Node moduloRegImp = reader.getNode(queryPrefix + "/ir:DisallFusioneScissione");
		if (moduloRegImp != null) {
			lista = new Vector<Tag>();
			for(int k=0; k< moduloRegImp.getChildNodes().getLength(); k++){

				if(moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE){
					TelemUtils.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");

					_populateMap(lista, postFix, dichiarazione, "RipartizioneRegionale", "Disallineamenti[" + contaIstanze + "]", "ir:DisallFusioneScissione/");
					contaIstanze++;
					lista = new Vector<Tag>();
				}
			}
		}

		moduloRegImp = reader.getNode(queryPrefix + "/ir:CodiciAtt");
		if (moduloRegImp != null) {
			// The counter is reset, so the activity codes are numbered from 1 apart from the first
			// block.
			contaIstanze = 1;
			lista = new Vector<Tag>();
			for(int k=0; k< moduloRegImp.getChildNodes().getLength(); k++){

				if(moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE){
					TelemUtils.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");

					// For example, the second element child under CodiciAtt has "CodiceAttivita"
					// turned into "CodiceAttivita[2]" and is looked up as "ir:CodiciAtt/" followed
					// by that path.
					_populateMap(lista, postFix, dichiarazione, "CodiceAttivita", "CodiceAttivita[" + contaIstanze + "]", "ir:CodiciAtt/");
					contaIstanze++;
					lista = new Vector<Tag>();
				}
			}
		}
		moduloRegImp = null;
	}
}
