/*
 * Adds the IS section to the IRAP conversion: it sets the section name used by the inherited
 * fill's XPath queries and supplies the table that maps tag paths to output keys. For each module
 * it also reads three repeating groups: DisallFusioneScissione, CodiciAtt and
 * OperazioniStraordinarie. It numbers each non-text child of a group from 1 and rewrites that
 * child's tag paths so that every occurrence matches its own indexed property entry, stored with
 * the module suffix passed in by fill.
 */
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

public class QuadroISTelemBuilder extends QuadroIrapTelemBuilder
{

    /**
     * Lookup table from rewritten tag paths to output keys, read by the inherited _populateMap
     * through getPropertiesQuadro.
     */
    protected LinkedProperties propertiesQuadro;

    /**
     * Uses the IS table held statically by IRAP13Converter; nomeQuadro must be set here because
     * the inherited fill builds its XPath queries from it.
     */
    public QuadroISTelemBuilder(final XMLReader reader) throws Exception
    {
        super(reader);
        propertiesQuadro = IRAP13Converter.propertiesQuadroIS;
        nomeQuadro = "QuadroIS";
    }

    public QuadroISTelemBuilder(final XMLReader reader, final LinkedProperties propertiesQuadro) throws Exception
    {
        super(reader);
        this.propertiesQuadro = propertiesQuadro;
        nomeQuadro = "QuadroIS";
    }

    @Override
    LinkedProperties getPropertiesQuadro()
    {
        return propertiesQuadro;
    }

    @Override
    void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix, final Map<String, String> values)
            throws Exception
    {
        List<Tag> lista = null;
        int contaIstanze = 1;
        // Each non-text child of a group is one occurrence; whitespace text nodes are skipped and
        // do not advance the counter, so numbering stays 1, 2, 3 whatever the indentation.
        Node moduloRegImp = reader.getNode(queryPrefix + "/ir:DisallFusioneScissione");
        if (moduloRegImp != null)
        {
            lista = new Vector<>();
            for (int k = 0; k < moduloRegImp.getChildNodes().getLength(); k++)
            {
                if (moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE)
                {
                    TelemUtils.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");
                    // Example: for the second child, a path containing RipartizioneRegionale
                    // becomes ir:DisallFusioneScissione/ followed by that path with the word
                    // replaced by Disallineamenti[2], the form the property entries must use.
                    _populateMap(lista, postFix, values, "RipartizioneRegionale", "Disallineamenti[" + contaIstanze + "]",
                        "ir:DisallFusioneScissione/");
                    contaIstanze++;
                    // A fresh list per occurrence keeps paths of earlier occurrences from being
                    // mapped again under the new index.
                    lista = new Vector<>();
                }
            }
        }

        moduloRegImp = reader.getNode(queryPrefix + "/ir:CodiciAtt");
        if (moduloRegImp != null)
        {
            // The counter restarts so that each group is numbered from 1 on its own.
            contaIstanze = 1;
            lista = new Vector<>();
            for (int k = 0; k < moduloRegImp.getChildNodes().getLength(); k++)
            {
                if (moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE)
                {
                    TelemUtils.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");
                    _populateMap(lista, postFix, values, "CodiceAttivita", "CodiceAttivita[" + contaIstanze + "]", "ir:CodiciAtt/");
                    contaIstanze++;
                    lista = new Vector<>();
                }
            }
        }

        moduloRegImp = reader.getNode(queryPrefix + "/ir:OperazioniStraordinarie");
        if (moduloRegImp != null)
        {
            contaIstanze = 1;
            lista = new Vector<>();
            for (int k = 0; k < moduloRegImp.getChildNodes().getLength(); k++)
            {
                if (moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE)
                {
                    TelemUtils.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");
                    _populateMap(lista, postFix, values, "CreditoRicevuto", "CreditoRicevuto[" + contaIstanze + "]",
                        "ir:OperazioniStraordinarie/");
                    contaIstanze++;
                    lista = new Vector<>();
                }
            }
        }

        moduloRegImp = null;
    }
}
