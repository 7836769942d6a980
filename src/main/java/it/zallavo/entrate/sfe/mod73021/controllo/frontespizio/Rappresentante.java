/*
 * Cross-checks three things: the declarant's civil status, the representative flag at index 12,
 * and whether the declarant's representative quadro exists. When that quadro exists, the QuadroT
 * checks run on it. The flag is read before it is overwritten from the quadro's presence, so the
 * checks compare the submitted value with what the document contains.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexAnagrafica;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.Quadro730;

/**
 * Controlli sezione Rappresentante
 */
public class Rappresentante extends ControlloFrontespizio implements Costanti730, IndexCasella{
	/**
	 * Built by the second constructor over the same document as dati. liquida calls it only when
	 * the representative quadro exists.
	 */
	ControlloQuadro quadroRappresentante;

	public Rappresentante(Trace d, ContenutoDocumento documento) {
		this(d, new DatiFrontespizio(documento));
	}
	public Rappresentante(Trace d, DatiFrontespizio dati) {
		super(d, dati);
		this.quadroRappresentante=new QuadroT(d,dati.getDocumento());
	}

	@Override
	public void liquida() {
		int indexStatoCivileDic=IndexAnagrafica.STATOCIVILE.getValue(Soggetto.DIC);
		int indexRappresentante = 12;
		int statoCivileDic =dati.I(indexStatoCivileDic);
		boolean tutelatoMinoreDeceduto = ((statoCivileDic==6) || (statoCivileDic==7) || (statoCivileDic==8));	//Tutelato (6), minore (7) , deceduto (8)

		boolean rappresentanteTutoreErede = (dati.I(indexRappresentante)!=0);

		String idQuadroRappresentante = Quadro730.QUADROT.getValore(Soggetto.DIC);
		boolean esistonoDatiRappresentante=dati.getDocumento().esisteQuadro(idQuadroRappresentante);

		//Aggiorno la variabile Rappresentante se valorizzato tipo quadro
		if (esistonoDatiRappresentante) {
			// Indexes 12 and 142 are both set to "1" or "0" from quadro presence. By this point
			// rappresentanteTutoreErede already holds the old value of index 12.
			inserisciValore("1" , indexRappresentante);
			inserisciValore("1" , 142);
		} else {
			inserisciValore("0" , indexRappresentante);
			inserisciValore("0" , 142);
		}


		// Status 6, 7 or 8 requires the flag, and any other status forbids it: 2924 is raised when
		// the flag is set anyway, 2934 when it is missing.
		if (rappresentanteTutoreErede && !tutelatoMinoreDeceduto)
				DIA(d.getInf().BLOCCANTE_NO_BP, "2924", indexRappresentante, "", "");
		if(!rappresentanteTutoreErede){
			if(tutelatoMinoreDeceduto)
				DIA(d.getInf().BLOCCANTE_NO_BP, "2934", indexRappresentante, "", "");
		}
		// Status 6 also requires both isDipNoSost and isModNoSost, rejects isCongiunta, and
		// requires the representative-quadro field that Codice.crea builds from 18 and 1.
		if(statoCivileDic==6) { 	
			if(!dati.isDipNoSost() || !dati.isModNoSost())			
				DIA(d.getInf().BLOCCANTE_NO_BP, "2207", indexStatoCivileDic, "", "");
			if(dati.isCongiunta())
				DIA(d.getInf().BLOCCANTE_NO_BP, "2208", indexStatoCivileDic, "", "");
			
			String campoDataCarica=Codice.crea(idQuadroRappresentante, 18, 1);
			if(!dati.getDocumento().esisteCampo(campoDataCarica))
				DIA(d.getInf().BLOCCANTE_NO_BP, "2305", indexStatoCivileDic, "", "");
		}
		//liquida quadro Rappresentante
		if(esistonoDatiRappresentante){
			// A quadro present without the flag raises 2840 but is still checked. A flag set
			// without the quadro raises 2949.
			if(!rappresentanteTutoreErede)
				DIA(d.getInf().BLOCCANTE_NO_BP, "2840", indexRappresentante, "", "");
			
			quadroRappresentante.liquida();
		} else if(rappresentanteTutoreErede)
				DIA(d.getInf().BLOCCANTE_NO_BP, "2949", indexRappresentante, "", "");

	}

}
