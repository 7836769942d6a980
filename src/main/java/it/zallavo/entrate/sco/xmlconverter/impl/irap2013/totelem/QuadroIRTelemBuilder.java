package it.zallavo.entrate.sco.xmlconverter.impl.irap2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP13Converter;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 *
 * Si occupa di completare la mappa dei parametri con i valori del quadro IR.
 */
public class QuadroIRTelemBuilder extends QuadroIrapTelemBuilder {
	/**
	 * Riferimento all'oggetto contenente i valori per l'XML relativi al quadro IR.
	 */
	protected LinkedProperties propertiesQuadro = IRAP13Converter.propertiesQuadroIR;

	/**
	 * Costruttore.
	 *
	 * @param xmlDocument Documento di riferimento.
	 * @throws Exception Eccezione generata.
	 */
	public QuadroIRTelemBuilder(final XMLReader xmlDocument) throws Exception {
		super(xmlDocument);
		nomeQuadro = "QuadroIR";
	}

	/**
	 * The properties passed in replace the IR defaults, for this instance only.
	 */
	public QuadroIRTelemBuilder(final XMLReader xmlDocument, final LinkedProperties contextPropertyFile)
	    throws Exception {
		super(xmlDocument);
		this.propertiesQuadro = contextPropertyFile;
		nomeQuadro = "QuadroIR";
	}

	/**
	 * @return the propertiesQuadro
	 */
	@Override
	LinkedProperties getPropertiesQuadro() {
		return propertiesQuadro;
	}

	public void setPropertiesQuadro(final LinkedProperties propertiesQuadro) {
		this.propertiesQuadro = propertiesQuadro;
	}

	/**
	 * Si occupa di completare la mappa con i valori multipli di questo quadro.
	 *
	 * @param queryPrefix Xpath di riferimento.
	 * @param postFix     Postfisso di riferimento.
	 * @param values      Mappa in cui inserire i valori.
	 * @throws Exception Eccezione generata.
	 */
	@Override
	void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix,
	    final Map<String, String> values) throws Exception {
		List<Tag> lista = null;

		// The counter starts at 1, so the occurrences are numbered 1, 2, 3 and so on.
		int contaIstanze = 1;
		// Only the first RipartizioneBaseImp node is read; each child element of it counts as one
		// regional occurrence.
		Node moduloRegImp = reader.getNode(queryPrefix + "/ir:RipartizioneBaseImp");
		if (moduloRegImp != null) {
			lista = new Vector<Tag>();
			for (int k = 0; k < moduloRegImp.getChildNodes().getLength(); k++) {
				if (moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE) {
					TelemUtils.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");
					// The regional element name gets its occurrence number and the path is
					// prefixed with the parent. For example, the second child gives
					// "ir:RipartizioneBaseImp/RipartizioneRegionale[2]/...".
					_populateMap(lista, postFix, values, "RipartizioneRegionale", "RipartizioneRegionale[" + contaIstanze
					    + "]", "ir:RipartizioneBaseImp" + "/");

					contaIstanze = contaIstanze + 1;
					// A new list is started so that the paths of one occurrence are not added
					// again under the next index.
					lista = new Vector<Tag>();
				}
			}
		}

		// The same variable is reused for the wage-based split; its numbering is reset below so
		// that it starts again from 1.
		moduloRegImp = reader.getNode(queryPrefix + "/ir:RipartizioneBaseImpRetrib");
		if (moduloRegImp != null) {
			lista = new Vector<Tag>();
			contaIstanze = 1;
			for (int k = 0; k < moduloRegImp.getChildNodes().getLength(); k++) {
				if (moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE) {
					TelemUtils.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");
					// replaceAll matches "RipartizioneRegionaleRetrib" as a regular expression; it
					// also contains "RipartizioneRegionale", which is why the two blocks use
					// different old values and prefixes.
					_populateMap(lista, postFix, values, "RipartizioneRegionaleRetrib", "RipartizioneRegionaleRetrib["
					    + contaIstanze + "]", "ir:RipartizioneBaseImpRetrib" + "/");

					contaIstanze = contaIstanze + 1;
					lista = new Vector<Tag>();
				}
			}
		}

		moduloRegImp = null;

	}

}
