/*
 * Cross-checks row 11 of quadro TR against rows 12 to 20 across modules. With a single module and
 * a positive TR011003, only presence and absence are checked: TR012001 must be present, blocking,
 * and TR012004 must be absent. In every other case it collects the module numbers where TR011003
 * exists. It also maps each column-4 value of the filled rows 12 to 20 to the first field code
 * that carries it. It then raises 3877 for each column-4 value that does not match a collected
 * module, and 3886 when there are more such modules than distinct column-4 values.
 */
package it.zallavo.entrate.sco.modRedditi2020.TR;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.HashMap;
import java.util.Vector;

public class SezioneMonitoraggioValoriFiscaliIngresso extends Sezione {

	public SezioneMonitoraggioValoriFiscaliIngresso(Trace d, ContenutoDocumento doc, String quadro, boolean usaWarning) {
		super(d,doc,quadro);
		this.usaWarning = usaWarning;
	}
	
	 @Override
	    protected void liquidaComponente() {
	    	int numMaxMod = doc.dich.maxModuliDaQuadro("TR");

		 	// Keyed by the integer value of column 4, so a value repeated in a later row or module
		 	// keeps the first field code seen.
		 	HashMap<Integer,String> mapColonna4_codCampo_RigheDa12a20 = new HashMap<Integer,String>();

		 	Vector<Integer> vettRighe11 = new Vector<Integer>();
	    	String nMod = null;

	    	String codCampo="TR01200100000001";
	    	String codCampo11 = null;
	    	String codCampo12a20Col1 = null;
	    	String codCampo12a20Col4 = null;
	    	
	    	if(numMaxMod == 1 && I("TR01100300000001")>0){
	    		// compilato TR11003: TR12001 deve essere presente e TR12004 assente
	    		controllaPresenza(codCampo,d.getInf().BLOCCANTE_NO_BP);
	    		codCampo = "TR01200400000001";
	    		controllaAssenza(codCampo,d.getInf().CONFERMA);
	    	} else {
	    		
	    		for(int indmod = 1; indmod<=numMaxMod; indmod++){

	    			nMod=Util.formNum(8,indmod); 	
	    			codCampo11 = "TR011003"+nMod;


	    			if(doc.dich.esisteCampo(codCampo11) && !vettRighe11.contains(indmod)){
	    				vettRighe11.add(indmod);//inserisco il modulo nel vettore

	    			}

	    			for(int j=12; j<=20; j++){
	    				codCampo12a20Col1 = "TR"+Util.formNum(3, j) + "001" + nMod;
	    				codCampo12a20Col4 = "TR"+Util.formNum(3, j) + "004" + nMod;
	    				
	    				// A row counts only when its column 1 is present.
	    				if (doc.dich.esisteCampo(codCampo12a20Col1) && !mapColonna4_codCampo_RigheDa12a20.containsKey(I(codCampo12a20Col4))){
	    					
	    					mapColonna4_codCampo_RigheDa12a20.put(I(codCampo12a20Col4),codCampo12a20Col4);
	    				}

	    			} //for righe interno 

	    		}  //for moduli 

	    		for(Integer col4 : mapColonna4_codCampo_RigheDa12a20.keySet()){
	    			
	    			if(!vettRighe11.contains(col4)){	
	    				// The message points at the column-4 field and carries the unmatched
	    				// value; for example, a value of 3 raises it when no module 3 has
	    				// TR011003.
	    				DIA (usaWarning,d.getInf().BLOCCANTE_NO_BP, "3877", mapColonna4_codCampo_RigheDa12a20.get(col4), String.valueOf(col4), "");
	    			}
	    		} //for controllo colonne 12  vs col  11 
	    		
	    		if(vettRighe11!=null && vettRighe11.size()>0){
	    			// If modules 1 and 2 both have TR011003 but every filled row carries the value
	    			// 1, then 2 > 1 and 3886 is raised.
	    			if(vettRighe11.size() > mapColonna4_codCampo_RigheDa12a20.size())
	    				DIA (usaWarning,d.getInf().BLOCCANTE_NO_BP, "3886", "", "", "");
	    					
	    		}
	    	}	

	    } //fine metodo

}
