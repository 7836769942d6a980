/*
 * Round-trips sample documents through JAXB and compares input and output in a canonical form that
 * ignores namespace prefixes. A third test only checks that further packages and class sets can
 * build a JAXBContext. roundTrip() picks the context and the unmarshal style from two CSV columns,
 * where "-" marks an absent value. read() loads a sample from the classpath next to this class.
 * canonical() with walk() flattens a document into one line per element. The uniemens test instead
 * checks specific written strings, since its written dates differ from the input.
 */
package it.wki.external;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Each public-administration schema family: a small sample is read with the family's JAXB
 * context and written back, and the result must hold the same elements, attributes and values.
 */
class ModelRoundTripTest {

    /**
     * Column two is either a package for JAXBContext.newInstance(String) or "-" to build the
     * context from the declared type. Column three is "-" when the context knows the root element,
     * otherwise the type to unmarshal into.
     */
    @ParameterizedTest(name = "{0}")
    @CsvSource({
        // sample,                  JAXB context (package, or - for the type's own),  declared type (- when the root is a global element)
        "mod730.xml,                it.wki.external.mef.anno2020.mod730,   it.wki.external.mef.anno2020.mod730.Frontespizio730Type",
        "modp73.xml,                it.wki.external.mef.anno2020.modp73,   it.wki.external.mef.anno2020.modp73.Frontespizio730Type",
        "irap.xml,                  it.wki.external.mef.anno2020.irap,     it.wki.external.mef.anno2020.irap.FrontespizioIRAPType",
        "sce.xml,                   it.wki.external.mef.anno2020.sce,      it.wki.external.mef.anno2020.sce.FrontespizioSCEType",
        "forpis.xml,                it.wki.external.mef.anno2020.forpis,   -",
        "fatturapa12.xml,           it.wki.external.mef.fatturaele12,      -",
        "importatore.xml,           it.wki.external.mef.importatore,       -",
        "notificaesito.xml,         it.wki.external.xml.fattele.message,   -",
        "esitofile.xml,             it.wki.external.xml.sdiciva.message,   -",
        "uniemens.xml,              it.wki.external.mef.uniemens,          -",
        "registry.xml,              it.wki.external.mef.registry,          -",
        "webdesk-studisettore.xml,  it.wki.external.webdesk.studisettore,  -",
        "cadastral.xml,             -,                                     it.wki.external.cerved.cadastral.Cadastral",
    })
    void sampleReadsAndWritesBack(String sample, String context, String declaredType) throws Exception {
        String xml = read(sample);
        String written = roundTrip(xml, context, declaredType);
        // The comparison is canonical. Namespace prefixes, attribute order and surrounding
        // whitespace may change, but element order, names and values may not.
        assertEquals(canonical(xml), canonical(written));
    }

    @Test
    void uniemensDatesAreWrittenAsPlainDateAndYearMonth() throws Exception {
        // The input date gains a +02:00 offset, and the assertions require it to be written
        // without one.
        String xml = read("uniemens.xml").replace("<DataInizio>2020-05-01</DataInizio>",
                "<DataInizio>2020-05-01+02:00</DataInizio>");
        String written = roundTrip(xml, "it.wki.external.mef.uniemens", "-");
        assertTrue(written.contains("<DataInizio>2020-05-01</DataInizio>"), written);
        // AnnoMeseRif and the AnnoMeseVersNonDich attribute must come out as year and month only,
        // such as 2020-05.
        assertTrue(written.contains("<AnnoMeseRif>2020-05</AnnoMeseRif>"), written);
        assertTrue(written.contains("AnnoMeseVersNonDich=\"2020-04\""), written);
    }

    @Test
    void everyModelPackageBuildsItsJaxbContext() throws Exception {
        // These packages have no sample. Building each context fails on any class JAXB cannot
        // bind, which is all this part checks.
        String[] packages = { "it.wki.external.mef.anno2020.modpis", "it.wki.external.mef.bilancio",
            "it.wki.external.mef.sihot", "it.wki.external.mef.fatturapa", "it.wki.external.mef.fatturapa11",
            "it.wki.external.webdesk.anagraficadipendente", "it.wki.external.webdesk.cessazione",
            "it.wki.external.webdesk.familiari", "it.wki.external.webdesk.familiaripaghe",
            "it.wki.external.webdesk.genyainvoice", "it.wki.external.webdesk.giornaliera",
            "it.wki.external.webdesk.oneri" };
        for (String p : packages) {
            JAXBContext.newInstance(p);
        }
        // A context built from explicit classes; each class, together with the classes it
        // references, must bind.
        JAXBContext.newInstance(it.wki.external.mef.ageelegas.TipoDomandaDiAgevolazione.class,
            it.wki.external.mef.ageelegas.TipoDomandaDiRinnovoSemplificata.class,
            it.wki.external.mef.ageelegas.TipoDomandaDiVariazioneResidenza.class,
            it.wki.external.mef.ageelegas.TipoRecapitiEAutorizzazioni.class,
            it.wki.external.mef.anno2021.irap.ModuloISType.class,
            it.wki.external.mef.corrcontainer70.TotaliType.class,
            it.wki.external.mef.vendingmachine.DocumentoCommercialeType.class,
            it.wki.external.mef.fatturab2b2.DatiFatturaBodyDTEType.class,
            it.wki.external.mef.fatturab2b2.DatiFatturaBodyDTRType.class,
            it.wki.external.mef.fatturab2b2.CessionarioCommittenteDTRType.class,
            it.wki.external.mef.fatturaele121.RappresentanteFiscaleType.class,
            it.wki.external.mef.fatturaele121.TerzoIntermediarioSoggettoEmittenteType.class);
    }

    private static String roundTrip(String xml, String context, String declaredType) throws Exception {
        // "-" is the marker for an absent column in the CSV rows.
        boolean typed = !"-".equals(declaredType);
        JAXBContext ctx = "-".equals(context) ? JAXBContext.newInstance(Class.forName(declaredType))
                : JAXBContext.newInstance(context);
        // unmarshal(Source, Class) returns a JAXBElement wrapping the value, whatever the
        // document's root name. unmarshal(Reader) instead needs a root element the context knows.
        Object read = typed
                ? ctx.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml)), Class.forName(declaredType))
                : ctx.createUnmarshaller().unmarshal(new StringReader(xml));
        // Only the class-built context unwraps the JAXBElement, so the bare value is marshalled
        // and its class must declare its own root element. With a package context the JAXBElement
        // is marshalled as read, which keeps the root name.
        if (typed && context.equals("-")) {
            read = ((JAXBElement<?>) read).getValue();
        }
        Marshaller m = ctx.createMarshaller();
        StringWriter out = new StringWriter();
        // Marshaller defaults apply. Whitespace between elements does not matter, because
        // canonical() records text only for leaves.
        m.marshal(read, out);
        return out.toString();
    }

    private static String read(String sample) throws Exception {
        // The sample is looked up relative to this class's package and decoded as UTF-8.
        try (InputStream in = ModelRoundTripTest.class.getResourceAsStream(sample)) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Elements with namespace, attributes and trimmed text, one line each, prefixes ignored. */
    private static String canonical(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed so that getNamespaceURI and getLocalName return the names
        // walk() records instead of null.
        f.setNamespaceAware(true);
        Element root = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        List<String> lines = new ArrayList<>();
        walk(root, "", lines);
        return String.join("\n", lines);
    }

    private static void walk(Element e, String path, List<String> lines) {
        // Each path is the parent's path plus '/{namespace}localName', so prefixes never appear,
        // as in /{urn:a}Root/{urn:a}Item.
        String here = path + "/{" + (e.getNamespaceURI() == null ? "" : e.getNamespaceURI()) + "}" + e.getLocalName();
        NamedNodeMap attrs = e.getAttributes();
        List<String> a = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr at = (Attr) attrs.item(i);
            // Namespace declarations are dropped, since the writer may declare and prefix
            // namespaces differently.
            if (!"http://www.w3.org/2000/xmlns/".equals(at.getNamespaceURI())) {
                a.add(at.getLocalName() + "=" + at.getValue());
            }
        }
        // Sorting makes attribute order irrelevant. The list prints as [a=1, b=2], or [] when
        // there are none.
        a.sort(null);
        boolean leaf = true;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            // An element is a leaf only when none of its children are elements. Only leaves get
            // their trimmed text, so text mixed between child elements is not compared.
            leaf &= n.getNodeType() != Node.ELEMENT_NODE;
        }
        lines.add(here + a + (leaf ? " = " + e.getTextContent().trim() : ""));
        // Children are walked in document order, so reordered elements make the canonical forms
        // differ.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                walk((Element) n, here, lines);
            }
        }
    }
}
