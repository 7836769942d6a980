/*
 * Builds and stores a copy of a supply's XML with the nodes named by blocking diagnostics removed.
 * createDcm reads fixed-width diagnostic records, keeps those with code "16", splits them into DTE
 * and DTR coordinate lists, and sorts each with COORD_DESC. getXpath turns each coordinate into an
 * XPath, and each node is removed from a reader rebuilt from the current XML. Last, a single
 * Signature element is dropped and the supply is saved through FornituraDAO.
 */
package it.zallavo.entrate.sfe.services.v2;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.dao.v2.DAOException;
import it.zallavo.entrate.sfe.dao.v2.DAOFactory;
import it.zallavo.entrate.sfe.dao.v2.FornituraDAO;
import it.zallavo.entrate.sfe.dao.v2.SourceType;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.fornitura.model.Fornitura;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class DcmServiceDTF extends DcmService {

	/**
	 * The superclass field is private, so the same source type is kept here for the DAO lookup in
	 * createDcm.
	 */
	private SourceType  sourceType;
	
	/**
	 * xpath relativo al tipo di rigo
	 */
	public String DTE_ITER1 = "CessionarioCommittenteDTE";
	public String DTE_ITER2 = "DatiFatturaBodyDTE";
	public String DTR_ITER1 = "CedentePrestatoreDTR";
	public String DTR_ITER2 = "DatiFatturaBodyDTR";
	
	/**
	 * Orders coordinates by numeric index, highest first, outer then inner.
	 */
	private static final Comparator<String> COORD_DESC = new Comparator<String>() {
		@Override
		public int compare(String a, String b) {
			// Each part between "|" is compared as a number in descending order: "10|2" sorts
			// before "9|5", where string order would not. A non-numeric part throws
			// NumberFormatException.
			String[] ca = a.split("\\|");
			String[] cb = b.split("\\|");
			for (int k = 0; k < Math.min(ca.length, cb.length); k++) {
				int d = Integer.compare(Integer.parseInt(cb[k].trim()), Integer.parseInt(ca[k].trim()));
				if (d != 0) {
					return d;
				}
			}
			// With equal leading parts the longer coordinate comes first, so "3|1" is removed
			// before "3".
			return Integer.compare(cb.length, ca.length);
		}
	};
	
	/**
	 * 
	 * @param sourceType
	 */
	public DcmServiceDTF(SourceType sourceType) {
		super(sourceType);
		this.sourceType = sourceType;
	}

	/**
	 * ritorna xpath per il tipo di record interessato
	 * 
	 */
	public String getXpath(String tipo, String[] coord){
		// Example: "DTE" with {"3","2"} gives
		// "//CessionarioCommittenteDTE[3]/DatiFatturaBodyDTE[2]"; an empty array gives "", and a
		// type other than DTE or DTR yields only the bracketed indexes.
		String ret = "";
		if(coord.length > 0){
			if(tipo.equals("DTE")){
				ret += "//" + DTE_ITER1;
			}
			if(tipo.equals("DTR")){
				ret += "//" + DTR_ITER1;
			}
			ret += "[" + coord[0] + "]";
		}
		if(coord.length > 1){
			if(tipo.equals("DTE")){
				ret += "/" + DTE_ITER2;
			}
			if(tipo.equals("DTR")){
				ret += "/" + DTR_ITER2;
			}
			ret += "[" + coord[1] + "]";
		}	
		return ret;
	}
	
	/**
	 * 
	 * 	Create a dcm
	 * 
	 * 	@param fornitura
	 * 	@param list
	 * 	@return
	 * 	@throws ServiceException
	 */
	public boolean createDcm(Fornitura fornitura, ArrayList<String> list, SchemaComponents schemaComponents) throws ServiceException {
		boolean retValue = false;
		try {
			FornituraDAO fornituraDao = DAOFactory.getDAOFactory(sourceType, null).getFornituraDAO();
			
			ArrayList<String> coordDTE = new ArrayList<String>();
			ArrayList<String> coordDTR = new ArrayList<String>();
			
			for (int i = 0; i < list.size(); i++) {				
				
				// Each record must be at least 59 characters long; a shorter one throws
				// StringIndexOutOfBoundsException, which the catch below does not wrap.
				boolean bloccante = list.get(i).substring(17, 19).equals("16");
				// Any value other than "AA" is treated as DTR.
				String tipo = list.get(i).substring(23, 25).equals("AA") ? "DTE" : "DTR"; 
				String c = list.get(i).substring(45, 59);
								
				if(bloccante){
					if(tipo.equals("DTE")){
						coordDTE.add(c);
					}
					else{
						coordDTR.add(c);
					}
				}
			}
			
			// Nodes are removed from the highest index down so that removing one does not shift
			// the positions still to be removed; indexes are compared numerically.
			Collections.sort(coordDTE, COORD_DESC);
			Collections.sort(coordDTR, COORD_DESC);
			
			XMLReader reader = null;
			
			for (int i = 0; i < coordDTE.size(); i++) {
				// The reader is rebuilt on each pass because the previous removal replaced the XML
				// string.
				reader = XpathReaderFactory.getXMLReader(new StringReader(fornitura.getXmlString()), schemaComponents.getNamespaceContext());
				
				String[] coord = coordDTE.get(i).split("\\|");				
				String xPath = "";
				
				xPath = getXpath("DTE", coord); 
				// For "3|1", if element 3 has exactly one body, the whole outer element is removed
				// instead of leaving it empty; if it has none, the coordinate is skipped.
				if(coord.length > 1){
					String[] coordParent = new String [] { coord[0] };
					String xPathparent = getXpath("DTE", coordParent); 
					if(reader.getNodeList(xPathparent + "/" + DTE_ITER2).getLength() == 1){
						xPath = getXpath("DTE", coordParent);						
					}
					else if(reader.getNodeList(xPathparent + "/" + DTE_ITER2).getLength() == 0){
						continue;						
					}
				}				
				
				Document doc = reader.removeNode(xPath);					
				doc.normalizeDocument();								
				fornitura.setXmlString(XpathReaderFactory.toXMLString(doc));
			}
			
			for (int i = 0; i < coordDTR.size(); i++) {
				reader = XpathReaderFactory.getXMLReader(new StringReader(fornitura.getXmlString()), schemaComponents.getNamespaceContext());
				
				String[] coord = coordDTR.get(i).split("\\|");				
				String xPath = "";
				
				xPath = getXpath("DTR", coord); 
				// Same parent rule as the DTE loop, using the DTR element names.
				if(coord.length > 1){
					String[] coordParent = new String [] { coord[0] };
					String xPathparent = getXpath("DTR", coordParent); 
					if(reader.getNodeList(xPathparent + "/" + DTR_ITER2).getLength() == 1){
						xPath = getXpath("DTR", coordParent);						
					}
					else if(reader.getNodeList(xPathparent + "/" + DTR_ITER2).getLength() == 0){
						continue;						
					}
				}				
				
				Document doc = reader.removeNode(xPath);						
				doc.normalizeDocument();								
				fornitura.setXmlString(XpathReaderFactory.toXMLString(doc));
			}		
			
			reader = XpathReaderFactory.getXMLReader(new StringReader(fornitura.getXmlString()), schemaComponents.getNamespaceContext());			
			// Matched by local name, so the signature is found in any namespace; it is removed
			// only when exactly one exists, since the content it covered has changed.
			if(reader.getNodeList("//*[local-name(.) = 'Signature']").getLength() == 1){
				Document doc = reader.removeNode("//*[local-name(.) = 'Signature']");
				doc.normalizeDocument();
				fornitura.setXmlString(XpathReaderFactory.toXMLString(doc));
			}		
			retValue = fornituraDao.createFornitura(fornitura, schemaComponents);

		} catch (DAOException | ParserConfigurationException | SAXException | IOException | XPathExpressionException | NumberFormatException e) {
			throw new ServiceException(e);
		}
		
		return retValue;
	}
	
}
