/*
 * Validates an extraordinary-operations section. After the base section checks, it walks every
 * module of the quadro. In each module it checks that the five code pairs on row 036 are filled
 * together and hold valid activity codes. It also sums the credits received in rows primaRiga to
 * ultimaRiga-1. The sum is written to row ultimaRiga, column 1, of the first module, then read
 * back, and 1018 is raised if the stored value differs.
 */
package it.zallavo.entrate.sfe.modIRA20.sezioni;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneOperazioniStraordinarie extends Sezione {
	public SezioneOperazioniStraordinarie(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,
			int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}

/**
 * Runs the base checks, then the row-036 activity pairs, then the credits total for ultimaRiga.
 */
protected void liquidaComponente()   {
	super.liquidaComponente();
	// Modules run from 1 to maxModuli inclusive; with no modules, nothing is read and 0 is written
	// as the total.
	int maxModuli=this.doc.dich.maxModuliDaQuadro(this.quadro);
	long totaleCreditiSezX=0;
	for(int j=1;j<maxModuli+1;j++){
		String modulo=Util.formNum(8, j);
		// Row 036 holds five pairs in columns 1-2, 3-4, ... 9-10. A pair with only one side filled
		// raises 1016 on the empty side.
		for(int i=1;i<11;i+=2){
			String quadroRiga=this.quadro+"036";
			String codiceSezione=quadroRiga+Util.formNum(3, i)+modulo;
			// For i=3, the pair is columns 003 and 004, so the codes are quadro+"036003" and
			// quadro+"036004" followed by the module.
			String codiceAtt=quadroRiga+Util.formNum(3, i+1)+modulo;
			//1016
			if(this.L(codiceSezione)==0 && this.L(codiceAtt)!=0)
				this.DIA(this.d.getInf().CONFERMA,"1016",codiceSezione,"");
			// Because L is compared with zero, a field holding zero counts as empty in these pair
			// checks.
			if(this.L(codiceAtt)==0 && this.L(codiceSezione)!=0)
				this.DIA(this.d.getInf().CONFERMA,"1016",codiceAtt,"");
			//1012
			if(this.doc.esisteCampo(codiceAtt) && !Util.esisteCodAtt(this.S(codiceAtt)))
				this.DIA(this.d.getInf().BLOCCANTE_NO_BP,"1012",codiceAtt,"");
		}
		//totale crediti ricevuti
		for(int k=this.primaRiga;k<this.ultimaRiga;k++){
			String codiceFiscale=this.quadro+Util.formNum(3, k)+Util.formNum(3, 1)+modulo;
			String creditoRicevuto=this.quadro+Util.formNum(3, k)+Util.formNum(3, 2)+modulo;
			//1016
			if(this.doc.dich.esisteQuadroRigaModello(this.quadro+Util.formNum(3, k)+modulo)){
				// Missing fields are reported only for rows present in this module, and the credit
				// is still added to the total.
				if(!this.doc.dich.esisteCampo(codiceFiscale))
					this.DIA(this.d.getInf().CONFERMA,"1016",codiceFiscale,"");
				if(!this.doc.dich.esisteCampo(creditoRicevuto))
					this.DIA(this.d.getInf().CONFERMA,"1016",creditoRicevuto,"");
				totaleCreditiSezX+=this.L(creditoRicevuto);
			}
		}
	}
	// The total always goes to module 00000001, whichever modules supplied the credits.
	String totaleCreditoRicevuto=this.quadro+Util.formNum(3, this.ultimaRiga)+"001"+"00000001";
	this.inserisciCampo(totaleCreditoRicevuto, totaleCreditiSezX);
	//1018
	if(totaleCreditiSezX!=this.L(totaleCreditoRicevuto))
		this.DIA(this.d.getInf().CONFERMA,"1018",totaleCreditoRicevuto,this.S(totaleCreditoRicevuto),
				 totaleCreditiSezX);
}
}
