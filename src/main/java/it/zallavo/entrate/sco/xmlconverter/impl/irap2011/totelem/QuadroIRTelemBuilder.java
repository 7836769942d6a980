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
 * Builds the map entries for the QuadroIR element. Besides the shared single-value pass, it
 * numbers the regional split blocks within each module. Each element child of RipartizioneBaseImp
 * is looked up as RipartizioneRegionale[n], and each element child of RipartizioneBaseImpRetrib as
 * RipartizioneRegionaleRetrib[n], with n counting from 1 in each block. The mapped keys still
 * carry the module suffix passed in as postFix.
 */
public class QuadroIRTelemBuilder extends QuadroIrapTelemBuilder {
	protected LinkedProperties propertiesQuadro = IRAP11Converter.propertiesQuadroIR;

	public QuadroIRTelemBuilder(XMLReader reader) throws Exception {
		super(reader);
		this.nomeQuadro = "QuadroIR";
	}

	@Override
	LinkedProperties getPropertiesQuadro() {
		return this.propertiesQuadro;
	}

	public void setPropertiesQuadro(LinkedProperties propertiesQuadro) {
		this.propertiesQuadro = propertiesQuadro;
	}

	@Override
	void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String, String> dichiarazione) throws Exception {
		List<Tag> lista = null;
		int contaIstanze = 1;
		// queryPrefix names either PrimoModulo or a specific Modulo[i], so the numbering starts
		// again for each module.
		Node moduloRegImp = reader.getNode(queryPrefix + "/ir:RipartizioneBaseImp");
		if (moduloRegImp != null) {
			lista = new Vector<Tag>();
			for(int k=0; k< moduloRegImp.getChildNodes().getLength(); k++){

				if(moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE){
					TelemUtils.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");

					// For example, the third element child has "RipartizioneRegionale" turned into
					// "RipartizioneRegionale[3]" and gets the prefix "ir:RipartizioneBaseImp/"
					// before the table lookup.
					_populateMap(lista, postFix, dichiarazione, "RipartizioneRegionale", "RipartizioneRegionale[" + contaIstanze + "]", "ir:RipartizioneBaseImp/");
					contaIstanze++;
					// Each child gets a fresh list, so its paths are mapped with its own index
					// only.
					lista = new Vector<Tag>();
				}
			}
		}
		moduloRegImp = reader.getNode(queryPrefix + "/ir:RipartizioneBaseImpRetrib");
		if (moduloRegImp != null) {
			lista = new Vector<Tag>();
			// The counter is reset, so the Retrib blocks are numbered from 1 on their own.
			contaIstanze = 1;
			for(int k=0; k< moduloRegImp.getChildNodes().getLength(); k++){

				if(moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE){
					TelemUtils.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");

					_populateMap(lista, postFix, dichiarazione, "RipartizioneRegionaleRetrib", "RipartizioneRegionaleRetrib[" + contaIstanze + "]", "ir:RipartizioneBaseImpRetrib/");
					contaIstanze++;
					lista = new Vector<Tag>();
				}
			}
		}
		moduloRegImp = null;
	}
}
