/*
 * Flattens the DatiContabili section of an IRAP declaration into key/value pairs. fill locates the
 * section named by nomeQuadro and turns each non-text child of PrimoModulo and of every Modulo
 * into tag paths. _populateMap then translates those paths through the subclass's table into
 * output keys carrying a module suffix. PrimoModulo uses suffix number 1 and the n-th Modulo
 * (counting from 0) uses n+2. Subclasses must set nomeQuadro and supply the table and the
 * repeating-group pass, which fill calls with each module's XPath and suffix.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.irap2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class QuadroIrapTelemBuilder implements DatiContabiliFiller
{

    protected XMLReader reader;
    protected String nomeQuadro;

    public QuadroIrapTelemBuilder(final XMLReader reader) throws Exception
    {
        this.reader = reader;
    }

    abstract LinkedProperties getPropertiesQuadro();

    /**
     * Implementations read repeating groups below the module at queryPrefix and add them to values
     * with keys ending in postFix.
     */
    abstract void _populateMapMultipleOccurrences(final String queryPrefix,
            final String postFix, final Map<String, String> values)
            throws Exception;

    @Override
    public void fill(final Map<String, String> values) throws Exception
    {

        Node primoModulo;
        List<Tag> lista = null;

        // A missing PrimoModulo is not an error: that part is skipped and the Modulo list is still
        // processed.
        primoModulo = reader.getNode("/ir:Dichiarazione/ir:DatiContabili/ir:" + nomeQuadro + "/ir:PrimoModulo");
        if (primoModulo != null)
        {
            lista = new Vector<>();
            // All non-text children of PrimoModulo accumulate in one list, which is mapped with a
            // single call below.
            for (int k = 0; k < primoModulo.getChildNodes().getLength(); k++)
            {
                if (primoModulo.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE)
                {
                    TelemUtils.getAllPaths(primoModulo.getChildNodes().item(k), lista, "");
                }
            }

            _populateMap(lista, TelemUtils.fillWithChar("0", "1", 8), values, null, null, null);
            _populateMapMultipleOccurrences("/ir:Dichiarazione/ir:DatiContabili/ir:" + nomeQuadro + "/ir:PrimoModulo",
                    TelemUtils.fillWithChar("0", "1", 8), values);
        }

        primoModulo = null;
        NodeList moduli = reader.getNodeList("/ir:Dichiarazione/ir:DatiContabili/ir:" + nomeQuadro + "/ir:Modulo");

        if (moduli != null)
        {
            final int numModuli = moduli.getLength();
            if (numModuli > 0)
            {
                // Example: the first Modulo (i = 0) is queried as Modulo[1], because XPath
                // positions start at 1, and gets suffix number 2, leaving 1 to PrimoModulo.
                for (int i = 0; i < numModuli; i++)
                {
                    for (int y = 0; y < moduli.item(i).getChildNodes().getLength(); y++)
                    {
                        if (moduli.item(i).getChildNodes().item(y).getNodeType() != Node.TEXT_NODE)
                        {
                            lista = new Vector<>();
                            TelemUtils.getAllPaths(moduli.item(i).getChildNodes().item(y), lista, "");

                            // lo slice n-esimo vale sempre n+1
                            _populateMap(lista, TelemUtils.fillWithChar("0", "" + (i+2), 8),
                                    values, null, null, null);
                            // legge anche i gruppi di elementi che possono avere occorrenze multiple:
                            // primo parametro "prefisso" con l'indicazione esatta del modulo di cui si sta
                            // cercando di popolare i "gruppi"
                            // secondo parametro "suffisso" = lo slice del modulo di cui l'XML
                            // dovrà essere popolato
                            _populateMapMultipleOccurrences("/ir:Dichiarazione/ir:DatiContabili/ir:" + nomeQuadro + "/ir:Modulo[" + (i+1) + "]",
                                    TelemUtils.fillWithChar("0", "" + (i + 2), 8), values);
                        }
                    }
                }
            }
        }

        moduli = null;
    }

    /*
     * I seguenti parametri servono per gestire particolari situazioni di
     * mappatura XML <->
     * XPath
     */
    protected void _populateMap(final List<Tag> lista, final String postFix, final Map<String, String> values,
                                final String keyToReplace,
                                final String keyReplacement, final String keyPrefix)
    {
        // Each tag path is optionally rewritten, looked up in the property table and, when mapped,
        // stored as key plus postFix. Unmapped paths are dropped silently and a repeated key
        // overwrites the earlier value. lista must be non-null.
        String key, tagKey;
        key = null;
        tagKey = null;

        for (final Tag t : lista)
        {

            tagKey = t.getxPath();

            if (keyReplacement != null && keyToReplace != null)
            {
                // replaceAll treats keyToReplace as a regular expression and rewrites every match
                // in the path. Both arguments must be non-null for any rewrite to happen.
                tagKey = tagKey.replaceAll(keyToReplace, keyReplacement);
            }

            if (keyPrefix != null)
            {
                // The prefix is added after the replacement, so it is never rewritten itself.
                tagKey = keyPrefix + tagKey;
            }

            key = getPropertiesQuadro().getProperty(tagKey);

            if (key != null)
            {
                values.put(key + postFix, t.getValue());
            }
        }
    }
}
