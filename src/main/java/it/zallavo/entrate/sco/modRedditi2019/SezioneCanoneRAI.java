/*
 * Checks the RS quadro canone rows, building on a superclass that requires columns 2 to 6 with
 * blocking severity. Before delegating, and only when ASSISTENZA is set, it checks that a casella
 * value of 1 or 2 comes with at least one of the first two rows. After the superclass checks, each
 * row in primaRiga to ultimaRiga that exists in a module up to getNumMaxMod must have column 008
 * when casella is 2.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori2025.ColonneSezioneTuttePresenti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCanoneRAI extends ColonneSezioneTuttePresenti{
	/**
	 * Field code whose value, 1 or 2, drives both the presence check before delegation and the
	 * column 008 check.
	 */
	private String casella;
	
	@Override
	protected void liquidaComponente() {
		getRiga(primaRiga);
		// The check fails only if neither primaRiga nor primaRiga+1 exists.
		if(d.getInf().ASSISTENZA && (I(casella) == 1 || I(casella) == 2) && !doc.dich.esisteQuadroRiga(quadro,Util.formNum(3, primaRiga)) && !doc.dich.esisteQuadroRiga(quadro,Util.formNum(3, primaRiga+1)) )
			DIA(usaWarning, d.getInf().BLOCCANTE_NO_BP, "3021", quadro + Util.formNum(3, primaRiga) + "002" +"00000001", "", "");
		super.liquidaComponente();
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				// Rows missing from a module are skipped, so column 008 is required only on rows
				// actually present.
				if(doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)){
					String codice = quadro + riga + "008" + modulo;
					if(!doc.esisteCampo(codice) && I(casella) == 2){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					}
				}
			}

		}
	}

	//prima e ultima riga con codice:008    
	public SezioneCanoneRAI(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga,String casella) {
		super(d, doc, "RS", numMaxMod, primaRiga, ultimaRiga, new int[]{2,3,4,5,6},d.getInf().BLOCCANTE_NO_BP);
		this.casella = casella;
		// This constructor always turns usaWarning off, while the other takes the value from the
		// caller.
		usaWarning = false;
	}
	public SezioneCanoneRAI(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga,String casella, boolean usaWarning) {
		super(d, doc, "RS", numMaxMod, primaRiga, ultimaRiga, new int[]{2,3,4,5,6},d.getInf().BLOCCANTE_NO_BP);
		this.casella = casella;
		this.usaWarning = usaWarning;
	}
}
