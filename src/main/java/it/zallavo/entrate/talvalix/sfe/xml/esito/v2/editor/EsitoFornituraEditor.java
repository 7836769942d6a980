/*
 * Builds and edits a supply-result XML document, the EsitoFornitura bean, as text. initContent
 * creates the first version, with an EsitoXsd block. Each String-taking method parses the text,
 * changes the bean and marshals it back, so state passes between calls only through the returned
 * string. The EsitoXsd setters need a document made by initContent, and addEsitoDocumento needs
 * addEsitoControllo to have run first; otherwise getEsitoXsd() or getEsitoControllo() is null and
 * the call throws NullPointerException. Overloads taking the bean change the caller's object in
 * place and return its XML.
 */
package it.zallavo.entrate.talvalix.sfe.xml.esito.v2.editor;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.JaxbContextSingletonHelper;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.diagnostico.DgnSchema;
import it.gov.telrelio.specifichetecniche.sco.common.DiagnosticoControlloType;
import it.gov.telrelio.specifichetecniche.sco.common.DiagnosticoXsdType;
import it.gov.telrelio.specifichetecniche.sco.common.EsitoControlloType;
import it.gov.telrelio.specifichetecniche.sco.common.EsitoDocControlloType;
import it.gov.telrelio.specifichetecniche.sco.common.EsitoDocXsdType;
import it.gov.telrelio.specifichetecniche.sco.common.EsitoFornitura;
import it.gov.telrelio.specifichetecniche.sco.common.EsitoXsdType;
import it.gov.telrelio.specifichetecniche.sco.common.RiepilogoType;
import it.gov.telrelio.specifichetecniche.sco.common.ValidazioneXsdType;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Every member is static. The state codes repeat the EsitoControllo values except 12:
 * addEsitoDocumento uses them as switch labels, and RC_SCARTO_FORN is the return code given to
 * every schema diagnostic.
 */
public class EsitoFornituraEditor {

	/** Stato del documento senza errori. */
	public static final int STATO_DOC_CORRETTO = 0; // 0000 //VERIFICATO

    /** Stato del documento non superato. */
    public static final int STATO_DOC_SEGNALATO = 4; // 0100 //DA_ASSISTERE

    /** Stato del documento con controllo di secondo livello superati. */
    public static final int STATO_DOC_CONFERMATO = 8; // 1000 //CONFERMATO

    /** Stato del documento non rispondente. */
    public static final int STATO_DOC_NON_RISP = 14; // 1110 //NON_RISPONDENTE

    /** Stato del documento scartato. */
    public static final int STATO_DOC_SCARTATO = 16; // 10000 //SCARTATO

    /** Stato dello scarto della fornitura. */
    public static final int RC_SCARTO_FORN = 24; // 11000
	
	
    
    public EsitoFornituraEditor() {

    }

    /**
     * The result has no EsitoControllo block and is marked complete from the start; setCompleto
     * can change that later.
     */
    public static String initContent(String refFornitura, String refSchemaFileFornitura) {
        EsitoFornitura esitoFornitura = new EsitoFornitura();
        esitoFornitura.setIdentificativoFornitura(refFornitura);
        EsitoXsdType esitoXsd = addNewEsitoXsd(esitoFornitura);
        esitoXsd.setIdentificativoXsd(refSchemaFileFornitura);
        esitoXsd.setCompleto(true);
        return  getXmlText(esitoFornitura);
    }
        
    /**
     * Changes the passed bean, so a caller that keeps it sees the new flag as well as getting the
     * returned text.
     */
    public static String setWellFormed(EsitoFornitura esitoFornitura, boolean wellFormed) throws Exception {
        esitoFornitura.getEsitoXsd().setWellFormed(wellFormed);
        return  getXmlText(esitoFornitura);
    }
    /**
     * Parse, set, serialize: throws if the content is not an EsitoFornitura document.
     */
    public static String setWellFormed(String content, boolean wellFormed) throws Exception{
        EsitoFornitura esitoFornitura = parse(content);
        return setWellFormed(esitoFornitura, wellFormed);
    }

    public static String setValid(String content, boolean valid) throws Exception{
        EsitoFornitura esitoFornitura = parse(content);
        return setValid(esitoFornitura, valid);
    }
    public static String setValid(EsitoFornitura esitoFornitura, boolean valid) throws Exception {
        esitoFornitura.getEsitoXsd().setValid(valid);
        return  getXmlText(esitoFornitura);
    }
    
    /**
     * Only a String form exists; the flag sits on the root element, so no EsitoXsd block is
     * needed.
     */
    public static String setEsitoHash(String content, boolean esitoHash) throws Exception{
        EsitoFornitura esitoFornitura = parse(content);
        esitoFornitura.setEsitoHash(esitoHash);
        return  getXmlText(esitoFornitura);
    }
    
    /**
     * setEsitoControllo replaces any existing block, so a second call drops the documents already
     * added and starts over from a summary with every counter at zero.
     */
    public static String addEsitoControllo(String content) throws Exception{
        EsitoFornitura esitoFornitura = parse(content);
        EsitoControlloType esitoControllo = addNewEsitoControllo(esitoFornitura);
        RiepilogoType riepilogo = addNewRiepilogo(esitoControllo);
        int initValue = 0;
        riepilogo.setDocElaborati(initValue);
        riepilogo.setDocCorretti(initValue);
        riepilogo.setDocSegnalati(initValue);
        riepilogo.setDocConfermati(initValue);
        riepilogo.setDocNoRisp(initValue);
        riepilogo.setDocScartati(initValue);
        return  getXmlText(esitoFornitura);
    }
    
    /**
     * Appends one document result and updates the summary counters. Every item must be a
     * DgnControllo or the cast throws ClassCastException, and the summary must already exist.
     */
    public static String addEsitoDocumento(String content, String idDoc, List<IDiagnostico> items) throws Exception{
        EsitoFornitura esitoFornitura = parse(content);
        EsitoDocControlloType esitoDoc = addNewEsitoDocumento(esitoFornitura.getEsitoControllo());
        esitoDoc.setIdentificativo(idDoc);
        String value;
        // With an empty list the state stays 0, so the document counts as correct.
        int stato = STATO_DOC_CORRETTO;
        for (int i = 0; i < items.size(); i++) {
            DiagnosticoControlloType dgn = addNewDiagnosticoControllo(esitoDoc);
            DgnControllo currItem = (DgnControllo) items.get(i);
            int returnCode = currItem.getReturnCode();
            dgn.setReturnCode(returnCode);
            dgn.setMessageKey(currItem.getMessageKey());
            value = currItem.getFieldName();
            // Null fields are left unset instead of being copied across.
            if (value != null) {
                dgn.setFieldName(value);
            }
            value = currItem.getFieldValue();
            if (value != null) {
                dgn.setFieldValue(value);
            }
            value = currItem.getFieldCalcValue();
            if (value != null) {
                dgn.setCalcValue(value);
            }
            // The document state is the highest return code among its items; for example, codes 4
            // and 8 give 8. Negative codes never go below the starting 0.
            stato = Math.max(returnCode, stato);
        }
        esitoDoc.setStato(stato);
        RiepilogoType riepilogo = esitoFornitura.getEsitoControllo().getRiepilogo();
        int numDoc = riepilogo.getDocElaborati();
        riepilogo.setDocElaborati(++numDoc);
        // Only the five listed states have their own counter. Any other state, such as 12 or 24,
        // increases only docElaborati; for example, items 4 and 12 give state 12, which adds one
        // processed document and nothing else.
        switch(stato){
        case STATO_DOC_CORRETTO:        
            numDoc = riepilogo.getDocCorretti();
            riepilogo.setDocCorretti(++numDoc);
            break;
        case STATO_DOC_SEGNALATO:
            numDoc = riepilogo.getDocSegnalati();
            riepilogo.setDocSegnalati(++numDoc);
            break;
        case STATO_DOC_CONFERMATO: 
            numDoc = riepilogo.getDocConfermati();
            riepilogo.setDocConfermati(++numDoc);
            break;
        case STATO_DOC_NON_RISP:    
            numDoc = riepilogo.getDocNoRisp();
            riepilogo.setDocNoRisp(++numDoc);
            break;
        case STATO_DOC_SCARTATO: 
            numDoc = riepilogo.getDocScartati();
            riepilogo.setDocScartati(++numDoc);
            break;
        default: break;
        }
        return  getXmlText(esitoFornitura);
    }
    
    
    /**
     * setEsitoIntestazione replaces any earlier header result, so only the last call's diagnostics
     * remain. Items must be DgnSchema instances.
     */
    public static String addEsitoXsdIntestazione(EsitoFornitura esitoFornitura, List<IDiagnostico> items) throws Exception{
        ValidazioneXsdType esitoIntestazione = addNewEsitoIntestazione(esitoFornitura.getEsitoXsd());
        for (int i = 0; i < items.size(); i++) {
            DiagnosticoXsdType diagnostico = addNewDiagnosticoXsd(esitoIntestazione);
            DgnSchema currItem = (DgnSchema) items.get(i);
            diagnostico.setMessage(currItem.getMessage());
            // The item's own return code, always 0 in DgnSchema, is ignored; each schema error is
            // recorded as a supply rejection.
            diagnostico.setReturnCode(RC_SCARTO_FORN);
            diagnostico.setPath(currItem.getPath());
            diagnostico.setLine(currItem.getLine());
            diagnostico.setCol(currItem.getCol());
        }
        return  getXmlText(esitoFornitura);
    }
    
    public static String addEsitoXsdIntestazione(String content, List<IDiagnostico> items) throws Exception{
        EsitoFornitura esitoFornitura = parse(content);
        return addEsitoXsdIntestazione(esitoFornitura, items);
    }
    
    /**
     * Unlike the header and general-data results, document results are appended, so repeated calls
     * with the same idDoc produce separate entries.
     */
    public static String addEsitoXsdDocumento(EsitoFornitura esitoFornitura, String idDoc, List<IDiagnostico> items) throws Exception{
        EsitoDocXsdType esitoDocumento = addNewEsitoDocumento(esitoFornitura.getEsitoXsd());
        esitoDocumento.setIdentificativo(idDoc);
        for (int i = 0; i < items.size(); i++) {
            DiagnosticoXsdType diagnostico = addNewDiagnosticoXsd(esitoDocumento);
            DgnSchema currItem = (DgnSchema) items.get(i);
            diagnostico.setMessage(currItem.getMessage());
            diagnostico.setReturnCode(RC_SCARTO_FORN);
            diagnostico.setPath(currItem.getPath());
            diagnostico.setLine(currItem.getLine());
            diagnostico.setCol(currItem.getCol());
        }
        return getXmlText(esitoFornitura);
    }
    
    public static String addEsitoXsdDocumento(String content, String idDoc, List<IDiagnostico> items) throws Exception{
        EsitoFornitura esitoFornitura = parse(content);
        return addEsitoXsdDocumento(esitoFornitura,  idDoc, items);
    }
    
    /**
     * The JAXB context comes from a shared helper; a new Marshaller is created on every call.
     */
    public static String getXmlText(EsitoFornitura esitoFornitura) {
        try {
            JAXBContext jaxbCtx = JaxbContextSingletonHelper.getInstance(esitoFornitura.getClass());
            Marshaller marshaller = jaxbCtx.createMarshaller();
            // The declared encoding is ISO-8859-1, and the bytes are turned into a String with the
            // same charset.
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            marshaller.marshal(esitoFornitura, os);
            // Decoding with the same ISO-8859-1 charset declared in the XML header keeps the
            // string's characters matching the marshalled bytes one for one.
            return new String(os.toByteArray(), StandardCharsets.ISO_8859_1);
        } catch (JAXBException e) {
            e.printStackTrace();
            // The failure is only printed, so every public method that returns this value can
            // return null instead of throwing.
            return null;
        }
    }
    
    /**
     * The bean form declares no checked exception; only the String form can throw while parsing.
     */
    public static String setCompleto(EsitoFornitura esitoFornitura, boolean completo) {
        esitoFornitura.getEsitoXsd().setCompleto(completo);
        return  getXmlText(esitoFornitura);
    }
    public static String setCompleto(String content, boolean completo) throws Exception{
        EsitoFornitura esitoFornitura = parse(content);
        return setCompleto(esitoFornitura, completo);
    }
    
    /**
     * Has no String overload. Like the header method, it replaces the general-data block instead
     * of adding to it.
     */
    public static String addEsitoXsdDatiGenerali(EsitoFornitura esitoFornitura, List<IDiagnostico> items) {
        ValidazioneXsdType esitoDatiGenerali = addNewEsitoDatiGenerali(esitoFornitura.getEsitoXsd());
        for (int i = 0; i < items.size(); i++) {
            DiagnosticoXsdType diagnostico = addNewDiagnosticoXsd(esitoDatiGenerali);
            DgnSchema currItem = (DgnSchema) items.get(i);
            diagnostico.setMessage(currItem.getMessage());
            diagnostico.setReturnCode(RC_SCARTO_FORN);
            diagnostico.setPath(currItem.getPath());
            diagnostico.setLine(currItem.getLine());
            diagnostico.setCol(currItem.getCol());
        }
        return getXmlText(esitoFornitura);
    }
        

    /**
     * Turns the text into a bean through a StAX reader rather than unmarshalling the Reader
     * directly, so the factory settings below apply.
     */
    private static EsitoFornitura parse(String content) throws IOException, JAXBException {
        EsitoFornitura unmarshalledObj = null;
        
        //Reader del testo del tracciato xml
        Reader is = new StringReader(content);
        
        try {
            
            //Classe bean di partenza
            Class<EsitoFornitura> clazz = EsitoFornitura.class;
            JAXBContext jaxbCtx = JaxbContextSingletonHelper.getInstance(clazz);
            Unmarshaller unmarshaller = jaxbCtx.createUnmarshaller();
            // lettura senza DTD ed entità esterne
            XMLInputFactory xif = XMLInputFactory.newFactory();
            // With DTD support and external entities turned off, a DOCTYPE or entity reference in
            // the input cannot pull in outside content.
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            XMLStreamReader xsr;
            try {
                xsr = xif.createXMLStreamReader(is);
            } catch (XMLStreamException e) {
                // Stream-reader creation errors are wrapped so callers handle a single
                // JAXBException type.
                throw new JAXBException(e);
            }
            unmarshalledObj = (EsitoFornitura) unmarshaller.unmarshal(xsr);
        } finally {
            try {
                // Closing a StringReader frees nothing external, and any failure here is ignored
                // so it cannot hide an earlier exception.
                is.close();
            } catch (Exception e) {}
        }
        return unmarshalledObj;
    }
    
    /**
     * FileReader decodes the file with the platform default charset, whatever encoding the XML
     * header declares.
     */
    public static EsitoFornitura readEsitoFromFile(String fileName) throws IOException, JAXBException {
        StringBuffer buffer = new StringBuffer();
        BufferedReader reader = new BufferedReader(new FileReader(fileName));
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // readLine removes line ends and the lines are joined as they are, so
                // "<a>x\ny</a>" is parsed as "<a>xy</a>"; whitespace that crossed a line break
                // inside text content is lost.
                buffer.append(line);
            }
        } finally {
            try {
                reader.close();
            } catch (Exception e) {}
        }
        
        return parse(buffer.toString());
    }
    
   /**
    * The single-child helpers (summary, EsitoControllo, header, EsitoXsd, general data) install a
    * new object with a setter and replace any previous one.
    */
   private static RiepilogoType addNewRiepilogo(EsitoControlloType container) {
       RiepilogoType newItem = new RiepilogoType();
       container.setRiepilogo(newItem);
       return newItem;
   }
    
    private static EsitoControlloType  addNewEsitoControllo(EsitoFornitura container){
        EsitoControlloType newItem = new EsitoControlloType();
        container.setEsitoControllo(newItem);
        return newItem;
    }
    
    /**
     * The list helpers add to the list returned by the getter, so the new item shows up only
     * because that getter returns the container's own list.
     */
    private static EsitoDocControlloType addNewEsitoDocumento(EsitoControlloType container){
        EsitoDocControlloType newItem = new EsitoDocControlloType();
        List<EsitoDocControlloType> list= container.getEsitoDocumento();
        list.add(newItem);
        return newItem;
    }
    
    private static DiagnosticoControlloType addNewDiagnosticoControllo(EsitoDocControlloType container){
        DiagnosticoControlloType newItem = new DiagnosticoControlloType ();
        List<DiagnosticoControlloType> list = container.getDiagnosticoControllo();
        list.add(newItem);
        return newItem;
    }
    
    private static ValidazioneXsdType addNewEsitoIntestazione(EsitoXsdType container) {
        ValidazioneXsdType newItem = new ValidazioneXsdType();
        container.setEsitoIntestazione(newItem);
        return newItem;
    }
    
    private static DiagnosticoXsdType addNewDiagnosticoXsd(ValidazioneXsdType container) {
        DiagnosticoXsdType newItem = new DiagnosticoXsdType();
        List<DiagnosticoXsdType> list = container.getDiagnosticoXsd();
        list.add(newItem);
        return newItem;
    }

    private static EsitoDocXsdType addNewEsitoDocumento(EsitoXsdType container) {
        EsitoDocXsdType newItem = new EsitoDocXsdType();
        List<EsitoDocXsdType> list= container.getEsitoDocumento();
        list.add(newItem);
        return newItem;
    }
    
    private static EsitoXsdType addNewEsitoXsd(EsitoFornitura container) {
        EsitoXsdType newItem = new EsitoXsdType();
        container.setEsitoXsd(newItem);
        return newItem;
    }
    
    private static ValidazioneXsdType addNewEsitoDatiGenerali(EsitoXsdType container) {
        ValidazioneXsdType newItem = new ValidazioneXsdType();
        container.setEsitoDatiGenerali(newItem);
        return newItem;
    }
 
}
