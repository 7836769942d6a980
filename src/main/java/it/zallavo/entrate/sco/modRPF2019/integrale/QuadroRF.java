/*
 * Builds the RF form by registering six components in a fixed order with aggiungi: activity codes,
 * ISA assistance, ordinary-business income, entrepreneur income, withholdings on row 102, and the
 * exemption section on row 130. preliquidaComponente sets six output fields to zero.
 * liquidaComponente runs only in assistance mode. It decides from row 55 whether advance payments
 * must be recalculated, then checks field MF101001 against RF101001.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;


import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.RigaRitenute;
import it.zallavo.entrate.sco.modRedditi2019.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2019.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRF extends Quadro {
	public QuadroRF(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,int rcAppo) {
		super(d,doc,"RF",quadroDaLiquidare);
// COD ATT
		Sezione sez = new SezCodAtt(d,doc,getQuadro());
		aggiungi(sez);
// ISA		assistenza
		sez = new IsaAssistenza(d,doc,getQuadro(),1,"B15","B180",rcAppo); 
		aggiungi(sez);
// DETERMINAZIONE REDDITO			
		sez = new DeterminazioneReddito_ImpresaOrdinaria_PF(d,doc,usaWarning);
		aggiungi(sez);
// REDDITO IMPRENDITORE
		sez = new RedditoImprenditore(d,doc,getQuadro(), 63, 98, "RF058003","B68");
		aggiungi(sez);
// RITENUTE
		Riga riga = new RigaRitenute(d,doc,getQuadro(),102); 
		aggiungi(riga);
// esenzione/PEX/CONSOLIDATO
		SezioneEsenzioneUtiliPerditeSORPF esenzioneUtili = new SezioneEsenzioneUtiliPerditeSORPF(d,doc,getQuadro(),130,"RF13000A","RF13000B","FC001011","RF101001",getNumMaxMod());
		aggiungi(esenzioneUtili);
			}
	/**
	 * Sets each computed output field to zero before liquidation.
	 */
	protected void preliquidaComponente() {
		inserisciCampo("RF03200100000001",0.0);
// DETERMINAZIONE REDDITO
		inserisciCampo("RF05600100000001",0.0); // Reddito/Reddito maggiorato
		inserisciCampo("RF05700100000001",0.0); // Perdite/Perdite ridotte
		inserisciCampo("RF06000200000001",0.0); // eccedenza
		inserisciCampo("RF06300100000001",0.0); // reddito
// ESENZIONE/PEX/CONSOLIDATO
		inserisciCampo("RF10100100000001",0.0); 
	}
	protected void liquidaComponente() {
		if(!d.getInf().ASSISTENZA) return;
		String codice;
		String importo;
		String codice_originario;
		boolean rideterminazioneAcconti;
// coppie codice/importo del rigo 55: alcuni codici con importo positivo comportano la rideterminazione degli acconti
		rideterminazioneAcconti=false;
		int nRiga = 55;
		int nColonna_totale = 77;
		// 77/2 is 38 in integer division, so i runs 0 to 37 and reads column pairs 001/002 through
		// 075/076; column 077 is never read.
		for(int i = 0; i<nColonna_totale/2; i++) {
			codice = "RF"+Util.formNum(3,nRiga)+Util.formNum(3,2*i+1)+"00000001";
			importo = "RF"+Util.formNum(3,nRiga)+Util.formNum(3,2*i+2)+"00000001";
			// The flag is only ever set, never cleared, so one qualifying code with a positive
			// amount in any pair is enough.
			if((L(codice)==28 || L(codice)==55 || L(codice)==56 || L(codice)==50 || L(codice)==54) && L(importo)>0) rideterminazioneAcconti=true;
		}
		long calcolato=0;
		codice    = "MF10100100000001";
		// Swaps the leading letter for R, so MF10100100000001 is compared with RF10100100000001.
		codice_originario = "R"+codice.substring(1);
		// Without recalculation, MF101001 should not be present at all, so its mere existence
		// raises 4972.
		if(!rideterminazioneAcconti) {
			if(!doc.esisteCampo(codice)) return; // non previsto
			DIA(d.getInf().BLOCCANTE_NO_BP,"4972",codice,S(codice)); 
			return;
			} 
		calcolato = L(codice_originario);
		// With recalculation, MF101001 may not be lower than the RF101001 amount; if it is, 4975
		// is raised.
		if(L(codice)<calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"4975",codice,S(codice),Util.format(calcolato));
			}
	} 
}
