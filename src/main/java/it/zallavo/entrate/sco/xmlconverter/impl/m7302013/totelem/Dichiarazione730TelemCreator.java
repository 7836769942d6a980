/*
 * Converts one 730 declaration, given as XML text, into a single sorted map from output keys to
 * values. One XMLReader is built from the text and shared by every section builder. Each builder
 * is created and then filled in turn into the same map, after the UID entry has been stored. Only
 * after every builder has filled is the reader told to remove its nodes, and then the map is
 * returned.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.util.Map;
import java.util.TreeMap;

import javax.xml.namespace.NamespaceContext;

public class Dichiarazione730TelemCreator
{
    /**
     * Compone la mappa dei valori della dichiarazione 730 a partire dal nodo XML
     *
     * @param nodeString    rappresentazione in stringa del Nodo illustrante la Dichiarazione730
     * @param id            identificativo da attribuire alla dichiarazione
     * @param nsContext     Namespace per XPath di lettura
     * @return              mappa ordinata dei valori della dichiarazione
     * @throws Exception    se l'identificativo manca o la lettura fallisce
     */
    public static Map<String, String> composeDichiarazione730(final String nodeString, final String id,
                                                              final NamespaceContext nsContext)
            throws Exception
    {

        // Locals for the section builders, mostly in Dich/Con pairs covering the same section of
        // the two parts of the declaration.
        FamiliariDichTelemBuilder qFamA = null;
        FamiliariConTelemBuilder qFamB = null;
        FrontespizioDichTelemBuilder fronteDichBulder = null;
        FrontespizioConTelemBuilder fronteConBulder = null;
        AnnotazioniConBuilder annotazioniCon = null;
        AnnotazioniDichBuilder annotazioniDich = null;
        QuadroADichTelemBuilder qAA = null;
        QuadroAConTelemBuilder qAB = null;
        QuadroBDichTelemBuilder qBA = null;
        QuadroBConTelemBuilder qBB = null;
        QuadroCDichTelemBuilder qCA = null;
        QuadroCConTelemBuilder qCB = null;
        QuadroDDichTelemBuilder qDA = null;
        QuadroDConTelemBuilder qDB = null;
        QuadroEDichTelemBuilder qEA = null;
        QuadroEConTelemBuilder qEB = null;
        QuadroFDichTelemBuilder qFA = null;
        QuadroFConTelemBuilder qFB = null;
        QuadroGDichTelemBuilder qGA = null;
        QuadroGConTelemBuilder qGB = null;
        QuadroIDichTelemBuilder qIA = null;
        QuadroIConTelemBuilder qIB = null;
        QuadroPLDichTelemBuilder qPLD = null;
        QuadroPLConTelemBuilder qPLC = null;
        M7304TelemBuilder m7304 = null;
        Map<String, String> dichiarazione;
        XMLReader reader;
        reader = null;
        // A TreeMap keeps keys in natural String order, so the result iterates sorted whichever
        // builder added an entry.
        dichiarazione = new TreeMap<>();
        // The reader is built before the identifier check, so unreadable XML is reported before a
        // blank id.
        reader = XpathReaderFactory.getXMLReader(nodeString, nsContext);

        // A null, empty or whitespace-only id aborts the conversion; otherwise it is stored under
        // the fixed UID key before any builder writes.
        if (id == null || id.trim().length() == 0)
        {
            throw new Exception("Identificativo non trovato per la dichiarazione");
        }
        else
        {
            dichiarazione.put("UID", id);
        }

        // Istanzio i builder
        qFamA = new FamiliariDichTelemBuilder(reader);
        // Every builder receives the same reader, so all of them query one parsed document.
        qFamB = new FamiliariConTelemBuilder(reader);
        fronteDichBulder = new FrontespizioDichTelemBuilder(reader);
        fronteConBulder = new FrontespizioConTelemBuilder(reader);
        annotazioniCon = new AnnotazioniConBuilder(reader);
        annotazioniDich = new AnnotazioniDichBuilder(reader);
        qAA = new QuadroADichTelemBuilder(reader);
        qAB = new QuadroAConTelemBuilder(reader);
        qBA = new QuadroBDichTelemBuilder(reader);
        qBB = new QuadroBConTelemBuilder(reader);
        qCA = new QuadroCDichTelemBuilder(reader);
        qCB = new QuadroCConTelemBuilder(reader);
        qDA = new QuadroDDichTelemBuilder(reader);
        qDB = new QuadroDConTelemBuilder(reader);
        qEA = new QuadroEDichTelemBuilder(reader);
        qEB = new QuadroEConTelemBuilder(reader);
        qFA = new QuadroFDichTelemBuilder(reader);
        qFB = new QuadroFConTelemBuilder(reader);
        qGA = new QuadroGDichTelemBuilder(reader);
        qGB = new QuadroGConTelemBuilder(reader);
        qIA = new QuadroIDichTelemBuilder(reader);
        qIB = new QuadroIConTelemBuilder(reader);
        qPLD = new QuadroPLDichTelemBuilder(reader);
        qPLC = new QuadroPLConTelemBuilder(reader);
        m7304 = new M7304TelemBuilder(reader);

        // Lancia la composizione della riga
        fronteDichBulder.fill(dichiarazione);
        // Builders fill one shared map in this fixed order; if two of them write the same key, the
        // one filled later decides the stored value.
        fronteConBulder.fill(dichiarazione);
        annotazioniCon.fill(dichiarazione);
        annotazioniDich.fill(dichiarazione);
        qFamA.fill(dichiarazione);
        qFamB.fill(dichiarazione);
        qAA.fill(dichiarazione);
        qAB.fill(dichiarazione);
        qBA.fill(dichiarazione);
        qBB.fill(dichiarazione);
        qCA.fill(dichiarazione);
        qCB.fill(dichiarazione);
        qDA.fill(dichiarazione);
        qDB.fill(dichiarazione);
        qEA.fill(dichiarazione);
        qEB.fill(dichiarazione);
        qFA.fill(dichiarazione);
        qFB.fill(dichiarazione);
        qGA.fill(dichiarazione);
        qGB.fill(dichiarazione);
        qIA.fill(dichiarazione);
        qIB.fill(dichiarazione);
        qPLD.fill(dichiarazione);
        qPLC.fill(dichiarazione);
        m7304.fill(dichiarazione);

        // Pulisce
        qFamA = null;
        qFamB = null;
        qAA = null;
        qAB = null;
        qBA = null;
        qBB = null;
        qCA = null;
        qCB = null;
        qDA = null;
        qCB = null;
        qEA = null;
        qEB = null;
        qFA = null;
        qFB = null;
        qGA = null;
        qGB = null;
        qIA = null;
        qIB = null;
        qPLD = null;
        qPLC = null;
        m7304 = null;
        fronteConBulder = null;
        fronteDichBulder = null;
        annotazioniCon = null;
        annotazioniDich = null;
        // Must stay after the last fill, because every builder reads through this reader.
        reader.removeNodes();
        reader = null;

        // An exception from any builder propagates before this point, so a partly filled map is
        // never returned.
        return dichiarazione;
    }
}
