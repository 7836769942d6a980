/*
 * Builds the sorted key/value map for one 730 declaration using the 730 namespace context. It
 * stores the identifier under UID and delegates all other filling to a single M73004TelemBuilder.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.NamespaceContext730;

import java.util.Map;
import java.util.TreeMap;

public class Dichiarazione73004TelemCreator
{

    public static Map<String, String> composeDichiarazione730(final String nodeString, final String id) throws Exception
    {
        M73004TelemBuilder m73004 = null;
        Map<String, String> dichiarazione = null;
        XMLReader reader = null;

        dichiarazione = new TreeMap<>();

        reader = XpathReaderFactory.getXMLReader(nodeString, new NamespaceContext730());

        // The reader is created before this check, so malformed input fails before a blank
        // identifier is reported.
        if (id == null || id.trim().length() == 0)
        {
            throw new Exception("Identificativo non trovato per la dichiarazione");
        }
        else
        {
            dichiarazione.put("UID", id);
        }
        m73004 = new M73004TelemBuilder(reader);

        m73004.fill(dichiarazione, 1);

        reader.removeNodes();
        reader = null;

        return dichiarazione;
    }
}
