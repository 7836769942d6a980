/*
 * Checks each row of one module, from primaRiga to ultimaRiga inclusive, raising diagnostic 5856
 * when column 002 exceeds column 001.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Controlli di coerenza per il Prospetto della Retrodatazione degli Interessi Passivi <p>
 */
public class OpStraordinarieRetrodatazioneInteressiPassivi extends Sezione {
	
	long numMod;
	
	public OpStraordinarieRetrodatazioneInteressiPassivi(Trace d,ContenutoDocumento doc,String quadro,long numMod,int primaRiga,int ultimaRiga) {
		super(d,doc,quadro,numMod,primaRiga,ultimaRiga);
		this.numMod=numMod;
	}

	protected void liquidaComponente() {
		String modulo=Util.formNum(8,this.numMod);	
		String riga,codice;
		for(int r=primaRiga;r<=ultimaRiga;r++) {
			riga=Util.formNum(3,r);
			codice=quadro+riga+"002"+modulo;
			// Nothing is written back here, and equal values in the two columns pass; only a
			// strictly larger column 002 is flagged, with both values passed along.
			if(L(codice)>L(quadro+riga+"001"+modulo)) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5856",codice,S(codice),L(quadro+riga+"001"+modulo));
			}
		}
	}
}
