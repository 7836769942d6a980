/*
 * Checks the BL form module by module, raising a numbered diagnostic through DIA for each rule
 * broken. Field keys join the form code, a three-digit row, a three-digit field and the
 * eight-character module number. The constructor registers a SezioneAnagrafica before any check
 * runs. liquidaComponente first validates rows 001 and 002 on their own, then sets one flag for
 * each filled part of row 002 and for each filled section row from 003 to 008, and finally
 * cross-checks those flags against each other.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class QuadroBL extends Quadro {
	public QuadroBL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "BL", quadroDaLiquidare);
		// Definisco le sezioni
		// SEZIONE ANAGRAFICA DEL CONTRIBUENTE
		Sezione sezAnagrafica = new SezioneAnagrafica(d, doc, "BL", getNumMaxMod(), 1, 1);
		aggiungi(sezAnagrafica);
	}

	protected void liquidaComponente() {
		for(int indmod=1; indmod<=getNumMaxMod(); indmod++) {			
			String modulo=Util.formNum(8, indmod); // Numero del modulo a 8 caratteri
			boolean isBL=false, isOperazionieNR=false, isAcquistiNR=false,
			isSez3=false, isSez4=false, isSez5=false, isSez6=false, isSez7=false, isSez8=false;			
			
			//QUADRO BL - 5302
			//se almeno una riga del quadro è presente devono essere valorizzati i campi 001 o 007 della riga 001
			if(doc.dich.esisteQuadroModulo(quadro, modulo)) {
				// Rows 001 to 008 are scanned, and 5302 is raised for every present row while row
				// 001 has neither field 001 nor field 007, so it can appear up to eight times per
				// module.
				for(int indriga=1; indriga<=8; indriga++) {
			        String riga=Util.formNum(3, indriga); //Numero della riga a 3 caratteri
			        if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo) &&
			   	    !doc.dich.esisteCampo(quadro+"001"+"001"+modulo) && !doc.dich.esisteCampo(quadro+"001"+"007"+modulo)){
			   	        DIA(16, "5302", "QBL", "");    	        
			        }
			    }
				
        		// This row value is used only by the esisteAlmenoUnCampo call in the first 5306
        		// check; the other checks spell out "002" directly.
        		String riga=Util.formNum(3, 2);
				if(doc.esisteCampo("B40") && !doc.dich.esisteCampo(quadro+"002"+"002"+modulo)) {
    	        	DIA(16, "5317", quadro+"002"+"002"+modulo, "");
    	        }
				
				// Fields 002, 003 and 004 of row 002 must hold exactly one value. If none is
				// filled the result is 5305; 002 with either of the others, or 003 with 004, gives
				// 5306. For example, with 003 and 004 both filled and 002 empty, only the second
				// 5306 test fires, and it is reported on field 003.
				if(!doc.dich.esisteCampo(quadro+"002"+"002"+modulo) && !doc.dich.esisteCampo(quadro+"002"+"003"+modulo) 
						&& !doc.dich.esisteCampo(quadro+"002"+"004"+modulo)){
					DIA(16, "5305", quadro+"002"+"002"+modulo, "");					
				}
				
				if(doc.dich.esisteCampo(quadro+"002"+"002"+modulo) && doc.dich.esisteAlmenoUnCampo(quadro,riga,new String[] {"003","004"}, modulo)) {
					DIA(16, "5306", quadro+"002"+"002"+modulo, "");
				}
				
				if(doc.dich.esisteCampo(quadro+"002"+"003"+modulo) && doc.dich.esisteCampo(quadro+"002"+"004"+modulo)) {
					DIA(16, "5306", quadro+"002"+"003"+modulo, "");
				}
				
				if(I("B14")==1 && !doc.dich.esisteCampo(quadro+"002"+"002"+modulo)) {
					DIA(16, "5307", quadro+"002"+"002"+modulo, "");
				}
				
				// These three flags record which part of row 002 was filled; after the checks
				// above, at most one of them is expected to be true.
				if(doc.dich.esisteCampo(quadro+"002"+"002"+modulo)) {
					isBL=true;
				}
				
				if(doc.dich.esisteCampo(quadro+"002"+"003"+modulo)) {
					isOperazionieNR=true;
				}
				
				if(doc.dich.esisteCampo(quadro+"002"+"004"+modulo)) {
					isAcquistiNR=true;
				}
								
				// Sections 3 to 6 and section 8 count as used when field 001 or 002 of their row
				// is filled; section 7 looks only at field 001.
				if(doc.dich.esisteAlmenoUnCampo(quadro, Util.formNum(3, 3), new String[] {"001", "002"}, modulo)) {
					isSez3=true;
				}
				
				if(doc.dich.esisteAlmenoUnCampo(quadro, Util.formNum(3, 4), new String[] {"001", "002"}, modulo)) {
					isSez4=true;
				}
				
				if(doc.dich.esisteAlmenoUnCampo(quadro, Util.formNum(3, 5), new String[] {"001", "002"}, modulo)) {
					isSez5=true;
				}
				
				if(doc.dich.esisteAlmenoUnCampo(quadro, Util.formNum(3, 6), new String[] {"001", "002"}, modulo)) {
					isSez6=true;
				}
				
				if(doc.dich.esisteCampo(quadro+Util.formNum(3, 7)+"001"+modulo)) {
					isSez7=true;
				}
				
				if(doc.dich.esisteAlmenoUnCampo(quadro, Util.formNum(3, 8), new String[] {"001", "002"}, modulo)) {
					isSez8=true;
				}
				
				// A filled 002 needs at least one section, 003 needs section 3 or 6, and 004 needs
				// section 6. Sections 3, 4, 5, 7 and 8 each need a filled 002, and section 3 also
				// accepts 003.
				if(isBL && !isSez3 && !isSez4 && !isSez5 && !isSez6 && !isSez7 && !isSez8) {
					DIA(16, "5314", quadro+"002"+"002"+modulo, "");
				}
				
				if(isOperazionieNR && !isSez3 && !isSez6) {
					DIA(16, "5315", quadro+"002"+"003"+modulo, "");
				}
				
				if(isAcquistiNR && !isSez6) {
					DIA(16, "5316", quadro+"002"+"004"+modulo, "");
				}
				
				if(isSez3 && !isBL && !isOperazionieNR) {
					DIA(16, "5308", quadro+"003"+"001"+modulo, "");
				}
				
				if(isSez4 && !isBL) {
					DIA(16, "5309", quadro+"004"+"001"+modulo, "");
				}
				
				if(isSez5 && !isBL) {
					DIA(16, "5310", quadro+"005"+"001"+modulo, "");
				}
				
				if(isSez7 && !isBL) {
					DIA(16, "5312", quadro+"007"+"001"+modulo, "");
				}
				
				if(isSez8 && !isBL) {
					DIA(16, "5313", quadro+"008"+"001"+modulo, "");
				}
				
			} //Fine controlli QUADRO BL
		}
	}	
}
