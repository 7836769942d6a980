/*
 * Checks a six-row block starting at primaRiga, whose six row strings the constructor formats
 * once. Both columns of the third row are reset to 0 and then recomputed as the first row minus
 * the second, never below 0, with 1018 when the stored value differs. Column 001 is recomputed
 * only when primaRiga is 74, column 002 every time. Column 002 of the fourth and fifth rows is
 * then capped by a share of column 002 of the sixth row, with 1027 when exceeded.
 */
package it.zallavo.entrate.sco.modRedditi2020.RS;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ProspettoCrediti extends Sezione {
	
	private String riga1="";
	private String riga2="";
	private String riga3="";
	private String riga4="";
	private String riga5="";
	private String riga6="";
	
	
	
	public ProspettoCrediti(Trace trace, ContenutoDocumento doc, String quadro, int primaRiga) {
		super(trace, doc, quadro, primaRiga);
		
		riga1=Util.formNum(3,primaRiga);
		riga2=Util.formNum(3,primaRiga+1);
		riga3=Util.formNum(3,primaRiga+2);
		riga4=Util.formNum(3,primaRiga+3);
		riga5=Util.formNum(3,primaRiga+4);
		riga6=Util.formNum(3,primaRiga+5);
		
		}	
	
	
	
    protected void liquidaComponente() {
    	double comodo=0;
    	
    	
    	// Because of this reset, column 001 of the third row stays 0 whenever primaRiga is not 74.
    	inserisciCampo(this.quadro+riga3+"001"+"00000001", 0.0);
    	inserisciCampo(this.quadro+riga3+"002"+"00000001", 0.0);

    
    	if (this.primaRiga==74){
    	    // Difference floored at zero: first row 500 and second 200 give 300, while a second
    	    // row of 700 gives 0.
    	    comodo= (L(this.quadro+riga2+"001"+"00000001")> L(this.quadro+riga1+"001"+"00000001")) ? 0 :  L(this.quadro+riga1+"001"+"00000001") -  L(this.quadro+riga2+"001"+"00000001");
    		inserisciCampo(this.quadro+riga3+"001"+"00000001", comodo,this.d.getInf().CONFERMA);
    		
    	      // The value read back after the insert is compared with comodo, and a mismatch
    	      // reports 1018.
    	      if (L(this.quadro+riga3+"001"+"00000001")!=comodo) {
        		DIA(this.d.getInf().CONFERMA,"1018",this.quadro+riga3+"001"+"00000001",S(this.quadro+riga3+"001"+"00000001"),comodo);
        		}
    		}  	
    	
    	
   	
    	comodo= (L(this.quadro+riga2+"002"+"00000001")> L(this.quadro+riga1+"002"+"00000001")) ? 0 :  L(this.quadro+riga1+"002"+"00000001") -  L(this.quadro+riga2+"002"+"00000001");
		inserisciCampo(this.quadro+riga3+"002"+"00000001", comodo,this.d.getInf().CONFERMA);
	    if (L(this.quadro+riga3+"002"+"00000001")!=comodo) {
    		DIA(this.d.getInf().CONFERMA,"1018",this.quadro+riga3+"002"+"00000001",S(this.quadro+riga3+"002"+"00000001"),comodo);
    		}
	    	    	
    	// The cap is 0.5% of the sixth row rounded by Math.round, plus one unit of slack: a sixth
    	// row of 10000 gives 50, so values up to 51 pass.
    	comodo=Math.round(L(this.quadro+riga6+"002"+"00000001")*0.005);
    	if (L(this.quadro+riga4+"002"+"00000001")>comodo+1) {
    		DIA(this.d.getInf().CONFERMA,"1027",this.quadro+riga4+"002"+"00000001",S(this.quadro+riga4+"002"+"00000001"),comodo);
    		}
	    	    	
    	// Same rule at 5%: a sixth row of 10000 gives 500, so the fifth row may reach 501.
    	comodo=Math.round(L(this.quadro+riga6+"002"+"00000001")*0.05);
    	if (L(this.quadro+riga5+"002"+"00000001")>comodo+1) {
    		DIA(this.d.getInf().CONFERMA,"1027",this.quadro+riga5+"002"+"00000001",S(this.quadro+riga5+"002"+"00000001"),comodo);
    		}

    	}     
	}
