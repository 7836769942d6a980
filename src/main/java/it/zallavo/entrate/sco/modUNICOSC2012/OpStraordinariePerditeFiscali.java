/*
 * Validates the rows of one module and totals them, with field codes built from quadro, row,
 * column and module. Each data row is checked in its column 001 and against the previous row, and
 * its column 003 is checked against column 002. The sums of columns 002 and 003 are then written
 * into row ultimaRiga and checked against the declared values.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Controlli di coerenza per il Prospetto delle Perdite fiscali <p>
 */
public class OpStraordinariePerditeFiscali extends Sezione {
	
	long numMod;
	
	public OpStraordinariePerditeFiscali(Trace d,ContenutoDocumento doc,String quadro,long numMod,int primaRiga,int ultimaRiga) {
		super(d,doc,quadro,numMod,primaRiga,ultimaRiga);
		this.numMod=numMod;
	}
	
	protected void liquidaComponente() {
		String modulo=Util.formNum(8,this.numMod);	
		String riga, codice;
		long totaleImporto=0;
		long totaleImportoRiportabile=0;
		// Scans rows primaRiga to ultimaRiga-1, since ultimaRiga holds the totals. Row
		// ultimaRiga-1 skips the column 001 checks but still feeds both sums; with rows 1 to 5,
		// rows 1 to 3 get every check and row 4 only the column 003 one.
		for(int r=primaRiga;r<=ultimaRiga-1;r++) {
			riga=Util.formNum(3,r);
			if((r!=(ultimaRiga-1)) && doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
				codice=quadro+riga+"001"+modulo;
				if(L(codice)==0) {
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016",codice,"");
				}
				if(r!=primaRiga) {
					// From the second row on, raises 5429 when Util.isData1minoreUgualeData2 holds
					// for the previous row's column 001 and this row's.
					if(Util.isData1minoreUgualeData2(S(quadro+Util.formNum(3,r-1)+"001"+modulo),S(codice))) {
						DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5429",codice,S(codice));
					}	
				}
			}
			codice=quadro+riga+"003"+modulo;
			if(L(codice)>L(quadro+riga+"002"+modulo)) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"4593",codice,S(codice),L(quadro+riga+"002"+modulo));
			}
			totaleImporto+=L(quadro+riga+"002"+modulo);
			totaleImportoRiportabile+=L(quadro+riga+"003"+modulo);
		}
		codice=quadro+Util.formNum(3,ultimaRiga)+"002"+modulo;
		inserisciCampo(codice,totaleImporto);
		controllaUguaglianza(codice,totaleImporto,((InfUnico)d.getInf()).CONFERMA);
		codice=quadro+Util.formNum(3,ultimaRiga)+"003"+modulo;
		inserisciCampo(codice,totaleImportoRiportabile);
		controllaUguaglianza(codice,totaleImportoRiportabile,((InfUnico)d.getInf()).CONFERMA);
	}
}
