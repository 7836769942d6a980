/*
 * Checks startup investment rows and their deductions across all modules, then writes the section
 * total. Rows from primaRiga up to but excluding ultimaRiga are detail rows; ultimaRiga holds the
 * total deduction in column 001 of module 1. preliquidaComponente zeroes the computed fields, and
 * liquidaComponente then recomputes them. Its running sums of deduction and investment are
 * compared with the declared total and with the investment limit.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneInvestimentiStartUp extends Sezione {
	int rc;
	/**
	 * Upper limit, in the same units as column 005, applied to each single investment and to their
	 * overall sum.
	 */
	private long MAX_LIMITE_INVESTIMENTO = 1000000;
	
	public SezioneInvestimentiStartUp(Trace trace, ContenutoDocumento doc, String quadro, long num_tot_moduli, int primo_rigo, int ultimo_rigo, int rc) {
		super(trace, doc, quadro, num_tot_moduli, primo_rigo, ultimo_rigo);
		this.rc=rc;
	}

	@Override
	protected void preliquidaComponente() { 
		String riga=Util.formNum(3, ultimaRiga);
		// Writes to quadro RS in module 1 only; the total row and each detail row's 006 start at
		// zero.
		inserisciCampo("RS"+riga+"001"+"00000001",0.0);
		for (int i=primaRiga; i< ultimaRiga; i++) {
			inserisciCampo("RS"+Util.formNum(3, i)+"006"+"00000001",0.0);
		}
	}
	
	@Override
	protected void liquidaComponente() { 
		double totDetr=0, totInv=0;
		double detrazioneSpettante=0;
		String rigaDGN="";
		boolean esisteTrasp=false;
		for (int m=1; m<=getNumMaxMod(); m++)
		{
			String modulo=Util.formNum(8, m);
			
			for (int r=getPrimaRiga();r<getUltimaRiga();r++)
			{
				String riga=Util.formNum(3, r);
	
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo))
				{
					rigaDGN=riga;
					String cfCod=		quadro+riga+"001"+modulo;
					String investimentoInd= quadro+riga+"002"+modulo;
					String startUpCod= quadro+riga+"003"+modulo;
					String trasparenza=	quadro+riga+"004"+modulo;
					String investimentoCod= quadro+riga+"005"+modulo;
					String detrazione= quadro+riga+"006"+modulo;
					
					controllaCampoObbligatorio(cfCod);
					
					// Column 004 switches between two rules. Without it, the deduction is computed
					// from 005. With it, 002, 003 and 005 must be empty and 006 is taken as
					// declared.
					esisteTrasp=doc.dich.esisteCampo(trasparenza);
					
					if(!esisteTrasp) {
						controllaCampoObbligatorio(startUpCod);
						controllaCampoObbligatorio(investimentoCod);
						// Investimento oltre il limite massimo
						if (L(investimentoCod)>MAX_LIMITE_INVESTIMENTO) 
							DIA(16,"3800",investimentoCod,S(investimentoCod),MAX_LIMITE_INVESTIMENTO);

						// Detrazione pari al 30% dell'investimento
						detrazioneSpettante=Util.arrotondaDecimali(D(investimentoCod)*0.3,0);
						// Example: an investment of 10001 gives 3000.3, rounded to 3000, which is
						// written to 006 and compared with the declared amount.
						inserisciCampo(detrazione, detrazioneSpettante);
						if(detrazioneSpettante!=L(detrazione)) 
							DIA(16, "1018", detrazione, S(detrazione), detrazioneSpettante);
							
					}else {

						// Con la trasparenza i campi 002, 003 e 005 non sono previsti
						if (doc.dich.esisteCampo(investimentoInd)) //"002"
							DIA(16, "5222", investimentoInd, S(investimentoInd));

						if (doc.dich.esisteCampo(startUpCod))//"003"
							DIA(16, "5222", startUpCod, S(startUpCod));

						if (doc.dich.esisteCampo(investimentoCod))//"005"
							DIA(16, "5222", investimentoCod, S(investimentoCod));

						// La detrazione è obbligatoria
						if (!doc.dich.esisteCampo(detrazione))
							DIA(16, "1012", investimentoCod, S(investimentoCod));
						
						// In this branch the declared deduction is what enters the total.
						detrazioneSpettante=L(detrazione);
					}
					
					double detr=detrazioneSpettante;
					totDetr+=detr;
					double investimento=L(investimentoCod);
					totInv+=investimento;
					
				}
			}
		}
		
		//Si inserisce la detrazione totale
		String totaleDetrazione=quadro+Util.formNum(3, getUltimaRiga())+"001"+"00000001";
		// The total is written to module 1 of the last row even when no detail row exists, in
		// which case it is 0.
		inserisciCampo(totaleDetrazione,totDetr);

		if(totDetr!=L(totaleDetrazione)) 
			DIA(16,"1018",totaleDetrazione, S(totaleDetrazione),totDetr);
		
		
		// The total-investment diagnostic is attached to column 005 of the last detail row found,
		// in the highest module number.
		String modulo=Util.formNum(8, getNumMaxMod());
		
		String totaleInvestimento=quadro+rigaDGN+"005"+modulo;
		String investimentocalcolato=String.valueOf(totInv);
		

		
		
		String DGN="5232";
		
		// In assistenza con rc maggiore di 4 si usa un diagnostico diverso
		if(isAssistenza() && rc>4 )
		{
			DGN="5233";
		}
		
		// Totale degli investimenti oltre il limite massimo
		if(totInv > this.MAX_LIMITE_INVESTIMENTO)
			DIA(rc,DGN,totaleInvestimento,investimentocalcolato);

	}

}
