/*
 * Extends the RV company-data section with one extra rule: after the inherited checks run, field
 * RV028001 of the current module must be absent unless RV010001 of the same module equals 1.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe con la parte del quadro RV dei dati societa soggetti partecipanti  
 */
public class OpStraordinarieDatiSocieta_SP extends OpStraordinarieDatiSocieta {

	
	
	public OpStraordinarieDatiSocieta_SP(Trace d, ContenutoDocumento doc,String quadro, long numMod, int primaRiga, int sezione, boolean sezPresente) {
		super(d, doc, quadro, numMod, primaRiga, sezione, sezPresente);
	}
	
	public OpStraordinarieDatiSocieta_SP(Trace d, ContenutoDocumento doc,String quadro, long numMod, int primaRiga, int sezione) {
		super(d, doc, quadro, numMod, primaRiga, sezione);
	}

	@Override
	protected void liquidaComponente() {
		
		super.liquidaComponente();
		
		String modulo =Util.formNum(8, moduloCorrente);
		String codice = "RV028001" + modulo;
		
		// A value of 1 in row 10 column 1 is the only case that allows row 28 column 1; any other
		// value, including 0, asks controllaAssenza for a blocking diagnostic.
		if( L( "RV010001" + modulo) != 1 )
			controllaAssenza( codice, d.getInf().BLOCCANTE_NO_BP );
		
	} 
}
