/*
 * Computes the first-home repurchase credit from CR row 007, less any amount claimed in another
 * quadro. It floors the result at zero and caps it under quadro CM, then stores it in the field
 * built from quadro, row and column. It raises 4246 for CM or 4247 otherwise at severity rc when
 * the declared value is above it.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

public class RigaCreditoRiacquistoPrimaCasa extends Riga {
	private String codice;

	private long credito_altro_quadro;
	private long tetto;
	private int rc;
	public RigaCreditoRiacquistoPrimaCasa(ContenutoDocumento doc, String quadro, int riga, int colonna,long credito_altro_quadro,int rc) {
		this(doc, quadro, riga, colonna, credito_altro_quadro,rc, 0);
	}
	public RigaCreditoRiacquistoPrimaCasa(ContenutoDocumento doc, String quadro, int riga, int colonna,long credito_altro_quadro,int rc, long tetto) {
		super(doc, quadro, riga);
		codice = quadro+Util.formNum(3, riga)+Util.formNum(3, colonna)+"00000001";
		this.credito_altro_quadro = credito_altro_quadro;
		this.tetto=tetto;
		this.rc=rc;
	}
	protected void liquidaComponente() {
		String diagn=	"4247";
		if(quadro.equals("CM")){	
			diagn=	"4246";
		}	
		
		// Example: 800 plus 200 minus 300 with 100 claimed elsewhere gives 600; a negative result
		// becomes 0.
		long calcolato= L("CR00700100000001")+
		L("CR00700200000001")-L("CR00700300000001")-credito_altro_quadro;
	
		if(calcolato<0) calcolato=0;
		if(quadro.equals("CM")){	
			if(!Costanti.ASSISTENZA){
				// Outside Costanti.ASSISTENZA, a declared value above the cap raises blocking 1027
				// before the cap is applied.
				if(D(codice)>tetto){
					// attenzione bloccante_no_bp
					DIA(Costanti.BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),calcolato);
				}
			}	
			if (calcolato>tetto){
				calcolato=tetto;
			}
		}
		inserisciCampo(codice, calcolato);

		if (D(codice) > calcolato) {
			DIA(rc,diagn,codice.substring(0,8),S(codice),calcolato);
		}	
		
	}	

}
