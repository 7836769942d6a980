package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base;

import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.JaxbedXmlAnalysisService;
import it.mef.talvalix.isa.lib.xml.modello.v1.ControlliType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ModelloType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

public class IsaXmlIO {
    /**
     * Separatore di percorsi per le risorse nel jar
     */
    private static final String JAR_PATH_SEPARATOR = "/";
    public static final String FILE_IMPRESE = "controlli-impresa.xml";
    public static final String FILE_AUTONOMO = "controlli-autonomo.xml";
    private JAXBContext mJaxbContext;
    private List<String> mJaxbContextList;
    {
        mJaxbContextList = new ArrayList<String>();
    }

    public IsaXmlIO() throws JAXBException {
        mJaxbContext = JAXBContext.newInstance(
                "it.mef.talvalix.isa.lib.xml.modello.v1");
        // The same package string given to JAXBContext is split on ':' as a context path would be;
        // with one package the list holds a single entry.
        String[] jaxbContextArray = "it.mef.talvalix.isa.lib.xml.modello.v1".split(":");
        for (String aJaxbContext : jaxbContextArray) {
            mJaxbContextList.add(aJaxbContext);
        }
    }

    /**
     * Genera il path riferito alle risorse per il percorso del jar
     * @param anno
     * @return
     */
    private StringBuilder getPathRisorse(String anno ) {
        // A new builder on every call, because callers append to the returned value; a shared one
        // would pile up segments.
        return new StringBuilder()
            .append(JAR_PATH_SEPARATOR)
            .append("it/mef/talvalix/isa")
            .append(JAR_PATH_SEPARATOR)
            .append("a")
            .append(anno)
            .append(JAR_PATH_SEPARATOR)
            .append("risorse")
            .append(JAR_PATH_SEPARATOR)
            .append("xml")
            .append(JAR_PATH_SEPARATOR);
    }

    /**
     * Costruisce un MODELLO con modalità default (fonti esterne attive)
     * @param codiceModello
     * @return
     * @throws Exception
     */
    public ModelloType leggiModello(String anno, String codiceModello) throws Exception {
        return leggiModello(anno, codiceModello, false);
    }

    /**
     * Costruisce un MODELLO (con possibilità di fonti esterne)
     * @param codiceModello
     * @param asIs se true non vengono elaborate le fonti dei legami
     * @return
     * @throws Exception
     */
    public ModelloType leggiModello(String anno, String codiceModello, boolean asIs) throws Exception {
        StringBuilder pathRisorse = getPathRisorse(anno);
        // Codes are case-folded both ways: for anno "2019" and code "Ab1" the path is
        // /it/mef/talvalix/isa/a2019/risorse/xml/ab1/AB1.xml.
        String xmlPath = pathRisorse
                .append(codiceModello.toLowerCase())
                .append(JAR_PATH_SEPARATOR)
                .append(codiceModello.toUpperCase())
                .append(".xml")
                .toString();
        return leggiModelloImpl(anno, xmlPath, asIs);
    }

    /**
     * Costruisce un MODELLO con modalità default (fonti esterne attive)
     * @param fileXml
     * @return
     * @throws Exception
     */
    public ModelloType leggiModello(String anno, File fileXml) throws Exception {
        // The file is passed as a URL string so it follows the same leggiModelloImpl path as jar
        // resources.
        return leggiModelloImpl(anno, fileXml.toURI().toURL().toExternalForm(), false);
    }

    /**
     * Costruisce un MODELLO con possibilità di fonti esterne
     * @param fileXml
     * @param asIs se true non vengono elaborate le fonti dei legami
     * @return
     * @throws Exception
     */
    public ModelloType leggiModello(String anno, File fileXml, boolean asIs) throws Exception {
        return leggiModelloImpl(anno, fileXml.toURI().toURL().toExternalForm(), asIs);
    }

    /**
     * Costruisce un MODELLO
     * @param xmlPath
     * @param asIs se true non vengono elaborate le fonti dei legami
     * @return
     * @throws Exception
     */
    private ModelloType leggiModelloImpl(String anno, String xmlPath, boolean asIs) throws Exception {
        // A new analysis service per read, sharing the one context built in the constructor.
        JaxbedXmlAnalysisService xmlAnalysisService =
                new JaxbedXmlAnalysisService(mJaxbContext, mJaxbContextList);
        List<String> analyzersPackages = new ArrayList<String>();
        // With asIs true the list stays empty, so the analysis service gets no resolver packages
        // and the legami are left unprocessed.
        if (!asIs) {
            // **** INCLUDERESOLVER
            analyzersPackages.add("it.mef.talvalix.isa.a" + anno + ".lib.xml.io.jaxbed.base.includeresolver");
            analyzersPackages.add("it.mef.talvalix.isa.a" + anno + ".lib.xml.io.jaxbed.base.multiploresolver");
        }
        JAXBElement<?> xmlJAXBElement = xmlAnalysisService.analizza(xmlPath, ModelloType.class, analyzersPackages);
        // The cast holds because ModelloType.class is the declared type requested from analizza.
        return (ModelloType) xmlJAXBElement.getValue();
    }

    /**
     * Carica il file di controlli generici per tipo di reddito
     * @param anno
     * @param tipologiaReddito TipologiaReddito
     * @return ControlliType
     * @throws Exception
     */
    public ControlliType leggiControlliGenerali(String anno, TipologiaReddito tipologiaReddito) throws Exception {
        StringBuilder pathRisorse = getPathRisorse(anno);
        pathRisorse.append("controlli").append(JAR_PATH_SEPARATOR);
        String xmlPath = null;
        // A null tipologiaReddito makes the switch throw NullPointerException before the default
        // branch.
        switch (tipologiaReddito) {
        case IMPRESA:
            xmlPath = pathRisorse.append(FILE_IMPRESE).toString();
            break;
        case AUTONOMO:
            xmlPath = pathRisorse.append(FILE_AUTONOMO).toString();
            break;
        default:
            // Only IMPRESA and AUTONOMO have a controlli file; any other value fails here before
            // anything is read.
            throw new Exception("Tipologia di reddito non gestita: " + tipologiaReddito.name() + ". Deve essere o impresa o autonomo");
        }
        return leggiControlliImpl(xmlPath);
    }

    /**
     * leggi controlli generali
     * @param name
     * @return ControlliType
     * @throws JAXBException
     * @throws IOException
     */
    private ControlliType leggiControlliImpl(String name)
            throws JAXBException, IOException {
        // The path starts with "/", so it resolves from the classpath root and not from this
        // class's package.
        InputStream is = this.getClass().getResourceAsStream(name);
        // Unmarshallers are created per call from the shared context.
        Unmarshaller unmarsh = mJaxbContext.createUnmarshaller();
        JAXBElement<ControlliType> jaxbElement = unmarsh.unmarshal(
                new StreamSource(is), ControlliType.class);
        return jaxbElement.getValue();
    }
}
