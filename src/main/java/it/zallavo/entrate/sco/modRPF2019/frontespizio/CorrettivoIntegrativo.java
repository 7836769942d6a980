package it.zallavo.entrate.sco.modRPF2019.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.sco.modRPF2019.costanti.Costanti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Se la dichiarazione deve essere correttiva e in frontespizio non sono valorizzati B21, B22 o B23
 * si segnala l'errore bloccante 4116; se deve essere integrativa e non sono valorizzati B22 o B23
 * si segnala l'errore bloccante 4117.
 */
public class CorrettivoIntegrativo  extends Frontespizio implements Costanti {
	boolean isCorrettivo=false;
	boolean isIntegrativo=false;
	
	public CorrettivoIntegrativo(Trace d, ContenutoDocumento doc,String quadrodaLiquidare,boolean isCorrettivo,boolean isIntegrativo) {
		super(d, doc,quadrodaLiquidare);
		this.isCorrettivo=isCorrettivo;
		this.isIntegrativo=isIntegrativo;
	}

	protected void liquidaComponente(){
		// A correction needs at least one of B21, B22, B23. An integration needs B22 or B23. Both
		// errors are blocking.
		if ( isCorrettivo && !DatiFrontespizio.isCorrettivaIntegrativa(doc) ){
			DIA(d.getInf().BLOCCANTE_NO_BP, "4116","XXB21","");	
		} 
		if ( isIntegrativo && !DatiFrontespizio.isIntegrativa(doc) ){
			DIA(d.getInf().BLOCCANTE_NO_BP, "4117","XXB22","");	
		} 
	} 

}
