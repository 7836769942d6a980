/*
 * Checks the AU section. It reads the confirm flag and the perceiver tax code, picking field codes
 * by currentSystem, and derives one severity from the flag. It then runs the AU sections in a
 * fixed order, passing both values to each, and ends with the confirm-flag check.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class QuadroAU extends Quadro implements ConstantCUR20 {	

	@Override
	protected void liquidaComponente() {
		String flagConferma = doc.dich.prendiValoreCampo(d.getInf().currentSystem==1?"DA99900600000001":"AU99900600000001");
		// A flag of 1 lowers severity to 8; otherwise CONFERMA applies, which
		// ModelloCUR.impostaCostanti sets to 14 under controls and 16 in assistance.
		int gravError = flagConferma.equals("1")? 8:d.getInf().CONFERMA;
		String valueCfPerc = doc.dich.prendiValoreCampo(d.getInf().currentSystem==1?"DA99900100000001":"DA00200100000001").trim();
		boolean assistenza = d.getInf().currentSystem == 0;
		
		// Only in assistance mode: value A in DA99900500000001 together with this quadro being
		// present is blocking.
		if(assistenza && S("DA99900500000001").trim().equals("A") && doc.dich.esisteQuadro(quadro)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"7024", "","","","",valueCfPerc);
		}
		
		
		
		
		// SEZIONE AU DATI FISCALI
		Sezione sez = new SezioneAUdatiFiscali(d, doc,valueCfPerc, gravError);
		sez.liquida();
		
		
 
		//SEZIONE AU FALLIMENTO 
		sez = new SezioneAUfallimento(d, doc,valueCfPerc, gravError);
		sez.liquida();
					

		//SEZIONE AU REDDITI EROGATI DA ALTRI
		sez = new SezioneAUredditiErogatiAltri(d, doc,valueCfPerc, gravError);
		sez.liquida();
		
		// SEZIONE AU PIGNORAMENTO
		sez = new SezioneAUpignoramento(d, doc,valueCfPerc, gravError);
		sez.liquida();
 
		// SEZIONE AU OPERAZIONI STRAORDINARIE
		sez = new SezioneAUopStraordinarie(d, doc,valueCfPerc, gravError);
		sez.liquida();
		
		// SEZIONE AU FLAG DI CONFERMA
		sez = new VerificaFlagConferma(d, doc ,"AU");
		sez.liquida();	
		
	}//liquida


	//costruttore
	public QuadroAU(Trace d,ContenutoDocumento doc,  String quadroDaLiquidare) {
		super(d, doc, "AU", quadroDaLiquidare);		
	}

}
