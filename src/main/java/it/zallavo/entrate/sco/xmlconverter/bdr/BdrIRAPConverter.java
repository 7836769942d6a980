/*
 * Specialises BdrConverter for seven IRAP quadri and adds a command-line driver. main parses the
 * XML file named by its first argument and prints the intestazione map. For every Dichiarazione it
 * then prints the frontespizio map and each quadro map in the order IQ, IP, IC, IE, IK, IR, IS. A
 * non-empty quadro map is loaded by caricaDich, and each module's row-column cells are routed by
 * quadro and row to createRegFromBaseImp, createRegFromBaseIstit or a BaseImp record.
 */
package it.zallavo.entrate.sco.xmlconverter.bdr;

import it.zallavo.entrate.sco.generale2013.DicModulo;
import it.zallavo.entrate.sco.generale2013.DicQuadro;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.xmlconverter.bdr.util.BaseImp;
import it.zallavo.entrate.sco.xmlconverter.bdr.util.ReddQuadro;
import it.zallavo.entrate.sco.xmlconverter.bdr.util.Reg;
import it.zallavo.entrate.sco.xmlconverter.bdr.util.TabMod;
import it.zallavo.entrate.sco.xmlconverter.converter.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem.QuadroICTelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem.QuadroIETelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem.QuadroIKTelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem.QuadroIPTelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem.QuadroIQTelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem.QuadroIRTelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem.QuadroISTelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2012.ScoNamespaceContex;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class BdrIRAPConverter extends BdrConverter {

	/**
	 * Chooses the builder by exact, case-sensitive id match; any id other than these seven returns
	 * null, which getQuadroMap turns into an empty map.
	 */
	@Override
	protected DatiContabiliFiller getQuadroTelemBuilder(String idQuadro, XMLReader reader,
			LinkedProperties propertiesQuadro) throws Exception {
		Object builder = null;
		if(idQuadro.equals("IQ")){
			builder = new QuadroIQTelemBuilder( reader, propertiesQuadro);
		} else if(idQuadro.equals("IP")){
			builder = new QuadroIPTelemBuilder( reader, propertiesQuadro);
		} else if(idQuadro.equals("IC")){
			builder = new QuadroICTelemBuilder( reader, propertiesQuadro);
		} else if(idQuadro.equals("IE")){
			builder = new QuadroIETelemBuilder( reader, propertiesQuadro);
		} else if(idQuadro.equals("IK")){
			builder = new QuadroIKTelemBuilder( reader, propertiesQuadro);
		} else if(idQuadro.equals("IR")){
			builder = new QuadroIRTelemBuilder( reader, propertiesQuadro);
		} else if(idQuadro.equals("IS")){
			builder = new QuadroISTelemBuilder( reader, propertiesQuadro);
		}
		return (DatiContabiliFiller)builder;
	}
	
	/**
	 * args[0] must be the path of the supply XML; without it, ArrayIndexOutOfBoundsException is
	 * thrown before anything is printed.
	 */
	public static void main(String[] args) throws FileNotFoundException, ParserConfigurationException, SAXException, IOException, XPathExpressionException{
		XMLReader reader = XpathReaderFactory.getXMLReader(new FileInputStream(args[0]), new ScoNamespaceContex());
		BdrIRAPConverter conv = new BdrIRAPConverter();
		String confPath = "/IRA/conf/";
		String quadroIS = "IS";
		String quadroIR = "IR";
		String quadroIK = "IK";
		// Array order matters, because a quadro's index is added to posPrimaCasella to pick its
		// frontespizio box.
		String[] quadri = new String[] {"IQ","IP","IC","IE",quadroIK,quadroIR,quadroIS};
		int posPrimaCasella = 56;
		
		String intestazioneXml = XpathReaderFactory.toXMLString(reader.getNode("//ir:Fornitura/ir:Intestazione"));
		System.out.println(conv.getIntestazioneMap(confPath, intestazioneXml));
		
		NodeList nodes = reader.getNodeList("//ir:Fornitura/ir:Dichiarazione");
		for(int i = 0; i < nodes.getLength(); i++){
			// Each Dichiarazione node is serialised back to text so the frontespizio builder and
			// all seven quadro builders can each reparse it independently.
			String dicXml = XpathReaderFactory.toXMLString(nodes.item(i));
			Map<String,String> frontMap = conv.getFrontespizioMap(confPath, dicXml);
			System.out.println(frontMap);
			
			for(int j = 0 ; j < quadri.length; j++){
				Map<String,String> dicMap = conv.getQuadroMap(quadri[j],confPath, dicXml);
				System.out.println(dicMap);
				
				// getQuadroMap gives an empty map when the quadro is absent or loading failed, so
				// such quadri are skipped.
				if(dicMap != null && !dicMap.isEmpty()){
					// E.g. IQ at index 0 reads key "#B056" and IS at index 6 reads "#B062"; a
					// missing key passes null to ReddQuadro.
					int progrcasella = j+posPrimaCasella;
					ReddQuadro rq = new ReddQuadro(quadri[j], frontMap.get("#B0"+progrcasella),1);
					Dichiarazione dicQuadro = conv.caricaDich(dicMap);
					System.out.println(dicQuadro);
					DicQuadro elemQ = dicQuadro.getQuadro(quadri[j]);
	
					Vector<String> moduli = dicQuadro.ricavaModuliDaQuadro(quadri[j]);
					for (Iterator iterator = moduli.iterator(); iterator
							.hasNext();) {
						String modulo = (String) iterator.next();
						TabMod tabMod = new TabMod(quadri[j], 1, modulo);
						// A module listed for the quadro may have no sub-element, hence the null
						// check.
						DicModulo elemM = (DicModulo)elemQ.getSubElement(modulo);
						if(elemM != null){
							Enumeration<?>	keysRc = elemM.subKeys();
							while(keysRc.hasMoreElements()){
								String chiave = (String)keysRc.nextElement();
								// The first three characters are the row and the rest the column,
								// e.g. "020001" gives row "020" and column "001".
								String riga = chiave.substring(0,3);
								String col = chiave.substring(3);
								String valore = dicQuadro.prendiValoreCampo(quadri[j]+chiave+modulo);
								if(quadri[j].equals(quadroIR)){
									// parseInt turns "001" into 1; a non-numeric part throws
									// NumberFormatException and ends main.
									int rigaInt = Integer.parseInt(riga); 
									int colInt = Integer.parseInt(col);
									// IR rows 1 to 21 go to createRegFromBaseImp and rows 33 to 41
									// to createRegFromBaseIstit, while rows 22 to 32 and from 42
									// upward become BaseImp, row 042 also storing its value as
									// codice fiscale.
									if(rigaInt < 22){
										conv.createRegFromBaseImp(quadri[j], 1, modulo, riga, colInt, valore);
									} else if(rigaInt > 32 && rigaInt < 42){
										conv.createRegFromBaseIstit(quadri[j], 1, modulo, riga, colInt, valore); 
									} else{
										BaseImp baseImp = new BaseImp(quadri[j], 1, modulo, valore, riga, col);
										if(riga.equals("042")){
											baseImp.setCodFisc(valore);
										}
									}
								} else {
									// Quadri other than IR each get a BaseImp; only IS and IK add
									// fields to it.
									BaseImp baseImp = new BaseImp(quadri[j], 1, modulo, valore, riga, col);
									if(quadri[j].equals(quadroIS)){
										//case quandro IS
										if(chiave.equals("020001") || chiave.equals("023001") || chiave.equals("026001")){
											baseImp.setTipoBene(valore);
										}else if(chiave.equals("035002") || chiave.equals("035004") || chiave.equals("035006") || chiave.equals("035008")|| chiave.equals("035010")){
											baseImp.setCodatt(valore);
										} else {
											if(riga.equals("033")|| riga.equals("034")){
												baseImp.setCasella(valore);
											}
										}
									} else if(quadri[j].equals(quadroIK)){
										//case quandro IK
										if(chiave.equals("000004")){
											baseImp.setCodFisc(valore);			
										} else if(chiave.equals("000003")){
											baseImp.setCasella(valore);			
										} 
									}	
								}
							}
						}
					}
				}
			}
		}
	}	
	
	/**
	 * dalla baseIstit (quadro IR dalla riga 33 alla 41) va a
	 * creare una regione impo per tellematrico  
	 * 
	 * @param quadro
	 * @param progDich
	 * @param modulo
	 * @param riga
	 * @param colInt
	 * @param valore
	 */
	public Reg createRegFromBaseIstit(String quadro, int progDich, String modulo, String riga, int colInt, String valore){
		
		// Parsing happens before the switch: null counts as 0, and a non-integer throws
		// NumberFormatException even for column 3, which keeps the raw string.
		Reg reg = new Reg(quadro, progDich, modulo, riga);
		int valoreInt = 0;
		if(valore != null){
			valoreInt = Integer.parseInt(valore);
		}
		// Columns 1 to 15 map to region code, casella and thirteen amounts; any other column
		// leaves only the constructor fields set.
		switch (colInt) {
		case 1: reg.setCodRegio(valoreInt);
		break;
		case 2: reg.setImp1(valoreInt);
		break;
		case 3: reg.setCasReg(valore);
		break;
		case 4: reg.setImp2(valoreInt);
		break;
		case 5: reg.setImp3(valoreInt);
		break;
		case 6: reg.setImp4(valoreInt);
		break;
		case 7: reg.setImp5(valoreInt);
		break;
		case 8: reg.setImp6(valoreInt);
		break;
		case 9: reg.setImp7(valoreInt);
		break;
		case 10: reg.setImp8(valoreInt);
		break;
		case 11: reg.setImp9(valoreInt);
		break;
		case 12: reg.setImp10(valoreInt);
		break;
		case 13: reg.setImp11(valoreInt);
		break;
		case 14: reg.setImp12(valoreInt);
		break;
		case 15: reg.setImp13(valoreInt);
		break;
		}
		
		return reg;
	}
	
	public Reg createRegFromBaseImp(String quadro, int progDich, String modulo, String riga,
			int colInt, String valore) {
		Reg reg = new Reg(quadro, progDich, modulo, riga);
		// The Italian locale reads a comma as decimal separator, so "12,5" in the percentage
		// column parses to 12.5.
		NumberFormat nf = NumberFormat.getInstance(Locale.ITALY);
		// There is no null default here: a null or non-integer value in a numeric column throws
		// NumberFormatException, and columns outside 1 to 7 change nothing.
		switch (colInt) {
		case 1:
			reg.setCodRegio(Integer.parseInt(valore));
			break;
		case 2:
			reg.setImp1(Integer.parseInt(valore));
			break;
		case 3:
			reg.setImp2(Integer.parseInt(valore));
			break;
		case 4:
			reg.setImp3(Integer.parseInt(valore));
			break;
		case 5:
			reg.setCasReg(valore);
			break;
		case 6:
			// An unparsable percentage prints the trace and stores 0.
			float valoreFloat = 0;
			try {
				valoreFloat = nf.parse(valore).floatValue();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			reg.setPerc(valoreFloat);
			break;
		case 7:
			reg.setImp4(Integer.parseInt(valore));
			break;
		}

		return reg;
	}
	
	/**
	 * Entries are copied in the map's iteration order, which is sorted when the map comes from
	 * getQuadroMap.
	 */
	public Dichiarazione caricaDich(Map<String, String> map){
		Dichiarazione dic = new Dichiarazione();
		for (Iterator<String> iterator = map.keySet().iterator(); iterator
				.hasNext();) {
			String chiave = iterator.next();
			// salta le chiavi di frontespizio (#B) e quelle troppo corte
			if(!chiave.startsWith("#B") && chiave.length() >= 8){
				dic.scriviValoreCampo(chiave, map.get(chiave));
			}
			
		}
		return dic;
	}

}
