/*
 * Validates start-up investment rows in every module and accumulates their deductions and
 * investments. preliquidaComponente first sets the totals field and each detail row's column 006
 * to 0. For each existing row, liquidaComponente either derives 006 from 005, or, when the 004
 * field is present, takes the declared 006 and calls DIA with 5222 for each of 002, 003 and 005
 * that is filled. It then writes the deduction total into column 001 of row ultimaRiga and checks
 * the summed investments against MAX_LIMITE_INVESTIMENTO.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/* QUADRO RS INVESTIMENTI IN START-UP
 * 
 * La detrazione di ciascun rigo deve essere uguale al 30% dell’importo della colonna INVESTIMENTO.
 * 
 */
public class SezioneInvestimentiStartUp extends Sezione {
	/**
	 * The 1,000,000 bound is used per row (code 3800) and again for the sum over all rows and
	 * modules.
	 */
	private long MAX_LIMITE_INVESTIMENTO = 1000000;

	int rc;
	
	public SezioneInvestimentiStartUp(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc=rc;
	}

	@Override
	protected void preliquidaComponente() {
		String riga=Util.formNum(3, ultimaRiga);//Totali
		
		inserisciCampo("RS"+riga+"001"+"00000001", 0d);//Totale detrazione
		
		// ultimaRiga is the totals row, so only the rows before it are zeroed.
		for(int i=primaRiga;i<ultimaRiga;i++) 
			inserisciCampo("RS"+Util.formNum(3, i)+"006"+"00000001", 0d);
	}//preliquidaComponente
	
	
	@Override
	protected void liquidaComponente() {
		
			double totDetr = 0;
			double totInv = 0;
			double detrazioneSpettante = 0;
			String rigaDGN = "";
			
			boolean esisteTrasp = false;
		
			for(int m= 1 ; m <=getNumMaxMod() ; m++ ) {
			
				String modulo = Util.formNum(8,m);
				
				for(int r= getPrimaRiga() ; r < getUltimaRiga() ; r++) {
				
					String riga = Util.formNum(3,r);
					
					if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo))
					{
						rigaDGN=riga;
						String CFcod =quadro+riga+"001"+modulo;
						String Inv_ind =quadro+riga+"002"+modulo;
						String StartUp_cod =quadro+riga+"003"+modulo;	
						String Trasparenza =quadro+riga+"004"+modulo;
						String Investimento_cod =quadro+riga+"005"+modulo;
						String Detrazione =quadro+riga+"006"+modulo;
						
						
						controllaCampoObbligatorio(CFcod);
						
						
						esisteTrasp = doc.dich.esisteCampo(Trasparenza);
						
						// esisteTrasp is reassigned for each existing row, so one row's 004 never
						// decides another row's branch.
						if(esisteTrasp==false) {						
							
							controllaCampoObbligatorio(StartUp_cod);
							controllaCampoObbligatorio(Investimento_cod);
							if(L(Investimento_cod)>MAX_LIMITE_INVESTIMENTO) 
								DIA(16,"3800",Investimento_cod,S(Investimento_cod),MAX_LIMITE_INVESTIMENTO);
							
							// Example: an investment of 10,000 gives 3,000, which is stored in 006
							// and then compared with L(006).
							detrazioneSpettante = Util.arrotondaDecimali(0.30 * D(Investimento_cod),0);
							inserisciCampo(Detrazione,detrazioneSpettante);
							
							if(detrazioneSpettante!=L(Detrazione)) 
								DIA(16,"1018",Detrazione,S(Detrazione),detrazioneSpettante);

						} else {//trasparenza NON vuota
							
							if(doc.dich.esisteCampo(Inv_ind))
								DIA(16,"5222",Inv_ind,S(Inv_ind));
							
							if(doc.dich.esisteCampo(StartUp_cod))
								DIA(16,"5222",StartUp_cod,S(StartUp_cod));
							
							if(doc.dich.esisteCampo(Investimento_cod))
								DIA(16,"5222",Investimento_cod,S(Investimento_cod));
							
							if(!doc.dich.esisteCampo(Detrazione))
								DIA(16,"1012",Investimento_cod,S(Investimento_cod));
							
							detrazioneSpettante = L(Detrazione);
						}
							
							
							double detr = detrazioneSpettante;
							totDetr=totDetr+detr;
							
							// Investments are summed in both branches, so a 005 filled next to 004
							// still counts toward the limit.
							double investimento = L(Investimento_cod);
							totInv=totInv+investimento;
							
					}
				}//riga
			}//modulo

			
			String totaleDetrazione = quadro+Util.formNum(3,getUltimaRiga())+"001"+"00000001";
	   		inserisciCampo(totaleDetrazione,totDetr);
			if(totDetr!=L(totaleDetrazione)) 
				DIA(16,"1018",totaleDetrazione,S(totaleDetrazione),totDetr);
			
			// The key combines the last existing row seen in any module with the last module
			// number; if no row exists, rigaDGN stays empty and the key has no row part.
			String modulo = Util.formNum(8, getNumMaxMod());
			String totaleInvestimento =quadro+rigaDGN+"005"+modulo;
			String investimentocalcolato = String.valueOf(totInv);
			String DGN = "5232";
			// DGN becomes 5233 only when isAssistenza() holds and rc exceeds 4; otherwise it stays
			// 5232.
			if(isAssistenza() && rc>4) 
				DGN = "5233";
			if(totInv>MAX_LIMITE_INVESTIMENTO)
				DIA(rc,DGN,totaleInvestimento,investimentocalcolato);

	}//Liquida componente
	
}
