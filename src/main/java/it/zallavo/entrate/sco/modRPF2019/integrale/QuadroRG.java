/*
 * Builds the RG form the same way as RF, with simplified-business income. Its components are
 * registered in this order: activity codes, ISA assistance, income determination, entrepreneur
 * income, withholdings on row 37, inventories on row 38, and exemption on row 41.
 * preliquidaComponente zeroes six output fields. liquidaComponente runs only in assistance mode.
 * It scans the code/amount pairs of row 22 for codes that force advances to be recalculated, then
 * either flags any MG036001 entry or checks that it is not lower than RG036001.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;


import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.RigaRitenute;
import it.zallavo.entrate.sco.modRedditi2019.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2019.RigaRimanenze;
import it.zallavo.entrate.sco.modRedditi2019.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRG extends Quadro {
	protected void preliquidaComponente() {
		inserisciCampo("RG01200100000001",0.0);
// DETERMINAZIONE REDDITO
		inserisciCampo("RG02400100000001",0.0); // Reddito/Reddito maggiorato
		inserisciCampo("RG02500100000001",0.0); // Perdite/Perdite ridotte
		inserisciCampo("RG02800200000001",0.0); // eccedenza
		inserisciCampo("RG03100100000001",0.0); // reddito
// ESENZIONE/PEX/CONSOLIDATO
		inserisciCampo("RG03400200000001",0.0);
		}
	/**
	 * Returns at once outside assistance mode, so none of the checks below run in an ordinary
	 * liquidation.
	 */
	protected void liquidaComponente() {
		if(!d.getInf().ASSISTENZA) return;
		String codice;
		String importo;
		String codice_originario;
		boolean rideterminazioneAcconti;
// coppie codice/importo del rigo 22: alcuni codici con importo positivo comportano la rideterminazione degli acconti
		rideterminazioneAcconti=false;
		int nRiga = 22;
		// 2*33-1 = 65, and 65/2 = 32 pairs, so columns 001/002 through 063/064 are read; the key
		// prefix comes from the quadro field instead of a literal.
		int nColonna_totale = 2*33-1;
		for(int i = 0; i<nColonna_totale/2; i++) {
			codice = quadro+Util.formNum(3,nRiga)+Util.formNum(3,2*i+1)+"00000001";
			importo = quadro+Util.formNum(3,nRiga)+Util.formNum(3,2*i+2)+"00000001";
			// Any one of codes 21, 27, 28 or 29 with a positive amount sets the flag, and the flag
			// stays set.
			if((L(codice)==21 || L(codice)==27 || L(codice)==28 || L(codice)==29) && L(importo)>0) rideterminazioneAcconti=true;
		}
		long calcolato=0;
		codice    = "MG03600100000001";
		// RG03600100000001 is the amount MG036001 is compared against.
		codice_originario = "R"+codice.substring(1);
		// With no qualifying code, any MG036001 field raises 4972; without the field the method
		// ends silently.
		if(!rideterminazioneAcconti) {
			if(!doc.esisteCampo(codice)) return; // non previsto
			DIA(d.getInf().BLOCCANTE_NO_BP,"4972",codice,S(codice)); 
			return;
			} 
		calcolato = L(codice_originario);
		// Raises 4975 when MG036001 is below RG036001; unlike RF, the message omits the computed
		// amount.
		if(L(codice)<calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"4975",codice,S(codice));
			}
	}
	// COSTRUTTORE
	public QuadroRG(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,int rcAppo) {
		super(d,doc,"RG",quadroDaLiquidare);
// COD ATT
		Sezione sez = new SezCodAtt(d,doc,getQuadro());
		aggiungi(sez);
// ISA		assistenza
		sez = new IsaAssistenza(d,doc,getQuadro(),1,"B15","B180",rcAppo); 
		aggiungi(sez);
// DETERMINAZIONE REDDITO			
		sez = new DeterminazioneReddito_ImpresaSemplificata_PF(d,doc,usaWarning);
		aggiungi(sez);
// REDDITO IMPRENDITORE
		sez = new RedditoImprenditore(d,doc,getQuadro(), 31, 33, "RG026003","B68");
		aggiungi(sez);
// RITENUTE
		Riga riga = new RigaRitenute(d,doc,getQuadro(),37); 
		aggiungi(riga);
		riga = new RigaRimanenze(d,doc,getQuadro(),38);
		aggiungi(riga);
// esenzione/PEX/CONSOLIDATO
		SezioneEsenzioneUtiliPerditeSORPF esenzioneUtili = new SezioneEsenzioneUtiliPerditeSORPF(d,doc,getQuadro(),41,"RG04100A","RG04100B","FC001011","RG036001",getNumMaxMod());
		aggiungi(esenzioneUtili);
	} 
}
