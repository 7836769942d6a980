package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

/**
 * Checks that the declaration of this soggetto contains quadro C; its absence is reported as a
 * blocking error 2646.
 */
public class ControlloPresenzaRedditi extends Liquidatore {
	
	Soggetto soggetto;
	
	
	public ControlloPresenzaRedditi(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		super(d, doc);
		this.soggetto = soggetto;
	}

	
	@Override
	protected void liquidaComponente() {
		
		// The quadro code depends on the soggetto, so the same check serves both declarants.
		String quadroC = QuadroContabile.QUADROC.getValore(soggetto);
		
		// Non è mai debitore e la sua denuncia deve contenere redditi dai quali possa derivare un credito d'imposta.
		if(!doc.esisteQuadro(quadroC))  { 
			DIA(d.getInf().BLOCCANTE_NO_BP, "2646",quadroC,"","");
		}
	}

}
