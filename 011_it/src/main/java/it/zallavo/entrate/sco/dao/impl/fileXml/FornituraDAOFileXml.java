/*
 * Reads an XML supply file into a Fornitura and pulls its header and document list out through
 * XPath. getFornitura parses the source, checks that every namespace prefix the file declares maps
 * to the same URI in ScoNamespaceContex, and keeps the re-serialized document as the Fornitura
 * content. The other readers go through createXmlReader, which parses that stored content or, when
 * it is null, reopens the file named by the reference. Parse, namespace and I/O failures are
 * turned into DAOException, and the catch block that fires picks the DAOErrorCode.
 */
package it.zallavo.entrate.sco.dao.impl.fileXml;

import it.zallavo.entrate.sco.dao.DAOErrorCode;
import it.zallavo.entrate.sco.dao.DAOException;
import it.zallavo.entrate.sco.dao.FornituraDAO;
import it.zallavo.entrate.sco.model.Documento;
import it.zallavo.entrate.sco.model.Fornitura;
import it.zallavo.entrate.sco.model.Intestazione;
import it.zallavo.entrate.sco.xmlconverter.util.ScoNamespaceContex;
import it.zallavo.entrate.sco.xmlconverter.util.UserNamespaceContext;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;
import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class FornituraDAOFileXml implements FornituraDAO {

  @Override
  public Fornitura getFornitura(String reference) throws DAOException {
    Fornitura result = null;
    try {
      // Only a failure to open the file maps to NOT_FOUND here; parse and namespace errors already
      // arrive as DAOException from the two-argument overload and pass straight through.
      result = getFornitura(reference,new FileInputStream(reference));
      
     } catch (FileNotFoundException e) {
      throw new DAOException(e, DAOErrorCode.NOT_FOUND);
    }

    return result;
  }
  
  @Override
  public Fornitura getFornitura(String reference, InputStream contentStream) throws DAOException {
    Fornitura result = null;
 
    try {
      XMLReader reader = XpathReaderFactory.getXMLReader(contentStream, new ScoNamespaceContex());
      /* Controlla il namespace */
      UserNamespaceContext fornituraContext =(UserNamespaceContext)reader.getDocumentNSContext();
      // NamingException is raised only so that its catch block below maps the mismatch to
      // NAME_SPACE_ERROR.
      if (!isNSContexCorrect(fornituraContext,new ScoNamespaceContex()))
      {
        throw new NamingException();
      }
      // Storing the re-serialized document as content lets createXmlReader parse from memory later
      // instead of reopening the file.
      result = new Fornitura(reference,XpathReaderFactory.toXMLString(reader.getDocument()));
      
    } catch (NamingException e){
      throw new DAOException(e, DAOErrorCode.NAME_SPACE_ERROR);
    } catch (SAXException e) {
      throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
    }
    catch (IOException e) {
      throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
    } catch (Exception e) {
      // Anything not caught above, including a failed cast of the namespace context, ends up as
      // NON_ELABORABILE.
      throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);
    } 

    return result;
    
  }
  
  
  /**
   * Succeeds only if each prefix declared by the document resolves to the identical URI in the
   * reference context; prefixes known only to the reference context are not checked, and a
   * document that declares no prefixes passes.
   */
  private boolean isNSContexCorrect(UserNamespaceContext userNSC, NamespaceContext scoNSC)
  {
    String [] userPrefixes = userNSC.getPrefixes();
    for(int i=0 ;i<userPrefixes.length;++i)
    {
      String currPrefix = userPrefixes[i];
      String scoUri = scoNSC.getNamespaceURI(currPrefix);
      
      if ((scoUri == null) || (!scoUri.equals(userNSC.getNamespaceURI(currPrefix))))
      {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public Intestazione getIntestazione(Fornitura fornitura, String nsPrefix) throws DAOException {
    Intestazione result = null;
    
    try {
      XMLReader reader = createXmlReader(fornitura);
      
      /* Estrae l'intestazione */
      String pathIntestazione = new StringBuilder("//").append(nsPrefix).append(":Fornitura/").append(nsPrefix).append(":Intestazione").toString();
      // With nsPrefix "ir" the header path is //ir:Fornitura/ir:Intestazione, and each field below
      // appends a step such as /ir:CodiceFornitura/text() to it.
      result = new Intestazione(XpathReaderFactory.toXMLString((Node)reader.getNode(pathIntestazione)));
      
      /* Dettaglio dell'Intestazione */
      result.setTipoFornitore(reader.getSingleValue(new  StringBuilder(pathIntestazione).append("/").append(nsPrefix).
          append(":TipoFornitore/text()").toString()));
      result.setCodiceFornitura(reader.getSingleValue(new StringBuilder(pathIntestazione).append("/").append(nsPrefix).append(":CodiceFornitura/text()").toString()));
      result.setSpazioServizioTelematico(reader.getSingleValue(new StringBuilder(pathIntestazione).append("/").append(nsPrefix).append(":SpazioServizioTelematico/text()").toString()));
      result.setSpazioUtente(reader.getSingleValue(new StringBuilder(pathIntestazione).append("/").append(nsPrefix).append(":SpazioUtente/text()").toString()));
      result.setCfFornitore(reader.getSingleValue(new StringBuilder(pathIntestazione).append("/").append(nsPrefix).append(":CodiceFiscaleFornitore/text()").toString()));
      
    } catch (FileNotFoundException e) {
      // This handler has to come before the IOException one, since FileNotFoundException is its
      // subclass; a missing file from createXmlReader therefore reports NOT_FOUND.
      throw new DAOException(e,DAOErrorCode.NOT_FOUND);
    } catch (IOException e) {
      throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
    } catch (Exception e) {
      throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);
    }

    return result;
  }

  @Override
  public Fornitura createFornitura(Fornitura fornitura) throws DAOException {
    //to implement
    return null;
  }

  @Override
  public List<Documento> getElencoDocumenti(Fornitura fornitura, String nsPrefix) throws DAOException  {
    List<Documento> result = null;
    
    try {
      XMLReader reader = createXmlReader(fornitura);
      // Only the direct children of the root element are walked, so elements nested deeper are not
      // listed.
      NodeList children = reader.getDocument().getDocumentElement().getChildNodes();
      // A root holding an Intestazione and two document elements separated by whitespace text
      // yields a list of two, in file order.
      result = new ArrayList<Documento>();
         
      for(int i=0;i<children.getLength();++i)
      {
        Node currNode = children.item(i);
        short nodeType = currNode.getNodeType();
        // Text nodes and the header element are skipped; the header is matched by qualified name
        // ignoring case, so "IR:intestazione" matches prefix "ir", and a null prefix becomes the
        // text "null:Intestazione". Other node kinds, such as comments, are not filtered out.
        if ((nodeType != Node.TEXT_NODE) && !((nodeType == Node.ELEMENT_NODE) && 
            currNode.getNodeName().equalsIgnoreCase(new StringBuilder(String.valueOf(nsPrefix)).append(":Intestazione").toString())))
        {
          String content = XpathReaderFactory.toXMLString(currNode);
          // Each kept child is serialized and parsed on its own, so //@identificativo finds the
          // first identificativo attribute inside that child alone; reassigning reader leaves the
          // loop intact because it holds the original NodeList.
          reader = XpathReaderFactory.getXMLReader(new StringReader(content),new ScoNamespaceContex());
          result.add(new Documento(content,reader.getSingleValue(new StringBuilder("//@identificativo").toString())));
        }
      }
        
    } catch (FileNotFoundException e) {
      throw new DAOException(e, DAOErrorCode.NOT_FOUND);
    } catch (IOException e) {
      throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
    } catch (Exception e) { 
      throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);
    }

    return result;
  }
  
  @Override
  public List<String> getIdElencoDocumenti(String reference) throws DAOException  {
    List<String> result = null;
    
    try {
      // Goes through getFornitura(reference), so the file is read, namespace-checked and
      // serialized before it is walked.
      XMLReader reader = createXmlReader(getFornitura(reference));
      NodeList children = reader.getDocument().getDocumentElement().getChildNodes();
      result = new ArrayList<String>();
      
      for(int i=0;i<children.getLength();++i)
      {
        Node currNode = children.item(i);
        short nodeType = currNode.getNodeType();
        // Unlike getElencoDocumenti, the header is recognized only under the fixed prefix "ir",
        // compared ignoring case.
        if ((nodeType != Node.TEXT_NODE) && !((nodeType == Node.ELEMENT_NODE) && 
            currNode.getNodeName().equalsIgnoreCase("ir:Intestazione")))
        {
          String content = XpathReaderFactory.toXMLString(currNode);
          reader = XpathReaderFactory.getXMLReader(new StringReader(content),new ScoNamespaceContex());
          result.add(reader.getSingleValue(new StringBuilder("//@identificativo").toString()));
        }
      }
       

    } catch (FileNotFoundException e) {
      throw new DAOException(e, DAOErrorCode.NOT_FOUND);
    } catch (IOException e) {
      throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
    } catch (Exception e) { 
      throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);
    }

    return result;
  }
  
  @Override
  public Documento getDocumento(String referenceFornitura, String identificativoDocumento) throws DAOException {
    throw new UnsupportedOperationException();
  }
    
  private XMLReader createXmlReader(Fornitura fornitura) throws FileNotFoundException, ParserConfigurationException, SAXException, IOException {
    String content = fornitura.getContenuto();
    XMLReader reader;
    // Null content falls back to reopening the file at the Fornitura's reference path.
    if (content == null){
      reader = XpathReaderFactory.getXMLReader(new FileInputStream(fornitura.getReference()),new ScoNamespaceContex());
    }else {
      reader = XpathReaderFactory.getXMLReader(new StringReader(content), new ScoNamespaceContex());
    }
    return reader;
  }
}
