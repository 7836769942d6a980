/*
 * Checks and recomputes the RF section totals. It raises confirmations when RF009001 is below
 * either of two optional bounds, then runs the maritime-income clause and the per-row helpers
 * MaggioreSommaColonne, RigaAltreVariazioni and SpeseCFC. It sums rows 7–29 into RF030001 and rows
 * 31–47 into RF048001, then derives RF049001 from both sums and the top rows. Each row helper is
 * liquidated before the sum that reads that row, and RF049001 reads both sums, so the order of
 * steps matters.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2013.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2013.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modUNICO2013.SpeseCFC;

/**********************************************************************************
 * Redditi quadro RF - Redditi di impresa in contabilita' ordinaria
 **********************************************************************************/
public class RedditoContabilitaOrdinaria extends Sezione {

	public RedditoContabilitaOrdinaria(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RF");
	}

	@Override
	protected void liquidaComponente() {
		Riga r;
		String rigaCorrente  	  ="";
		String codice        	  ="";
		double calcolato 	 	  =0;
		long limite    		 	  =0;
		int  rcAppoConferma	 	  =0;

		// Filling both RF004001 and RF005001 together is reported with code 4469.
		if (doc.dich.esisteCampo("RF00400100000001")&&doc.dich.esisteCampo("RF00500100000001")){
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"4469","RF00400100000001","");
		}

		// controllo RF009001 e <25%> di RF041001
		codice ="RF00900100000001";
		limite=0;
		// Flag RF000002 set to 1 makes the bound 25% of RF041001, rounded; e.g. 1000 gives 250, so
		// an RF009001 of 249 raises confirmation 5190.
		if (L("RF00000200000001")==1){
			limite=Math.round(L("RF04100100000001")*0.25);
			if (L(codice)<limite){
				DIA(((InfUnico)d.getInf()).CONFERMA,"5190",codice,"","");
			}
		}
		// controllo RF009001 e somma delle colonne pari di RF047 con codice 8 nella colonna precedente
		limite=0;
		// With flag RF000004 set to 1, RF047 columns are read as code/amount pairs: each odd
		// column holding 8 adds the following even column, e.g. RF047003 = 8 and RF047004 = 500
		// add 500. limite was reset just above, so each bound is checked on its own.
		if (L("RF00000400000001")==1){
			for (int indCol=1; indCol<=31; indCol+=2){
				rigaCorrente="RF047" + Util.formNum(3, indCol) + "00000001";
				if (L(rigaCorrente)==8){
					limite+=L("RF047" + Util.formNum(3, indCol + 1) + "00000001");
				}
			}
			if (L(codice)<limite){
				DIA(((InfUnico)d.getInf()).CONFERMA,"5190",codice,"","");
			}
		}
		
		//gestione clausola RJ015002
		rcAppoConferma=((InfUnico)d.getInf()).CONFERMA;
		// In assistance mode the maritime clause receives severity 4 instead of CONFERMA.
		if (((InfUnico)d.getInf()).ASSISTENZA)   rcAppoConferma=4;
		
		Sezione sez=new RedditoPerditaImpreseMarittime(d, doc, quadro,"RJ01500200000001","RF00900100000001","RF03400100000001",rcAppoConferma); // clausola redditi impresa marittima
		sez.liquida();

		// RF015002
		r=new MaggioreSommaColonne(d, doc, quadro, 15, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP); 
		r.liquida();
		
		// RF017002
		r=new MaggioreSommaColonne(d, doc, quadro, 17, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP); 
		r.liquida();
			
		// RF019002
		r=new MaggioreSommaColonne(d, doc, quadro, 19, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP); 
		r.liquida();
			
		// RF022003
		r=new MaggioreSommaColonne(d, doc, quadro, 22, 3, 1, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP); 
		r.liquida();
						
		// RF024003
		r=new MaggioreSommaColonne(d, doc, quadro, 24, 3, 1, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP); 
		r.liquida();
						
		// RF028003
		r=new MaggioreSommaColonne(d, doc, quadro, 28, 3, 1, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP); 
		r.liquida();
							
		// RF029 altre variazioni (fino alla colonna 37)
		r=new RigaAltreVariazioni(d, doc, quadro, 29, 37);
		r.liquida();
					
		// RF030001 = sommatoria delle righe da RF007 a RF029
		calcolato=0;
		// Each row contributes one column: 002 for rows 7, 15, 17, 19; 003 for rows 12, 22, 24,
		// 28; 037 for row 29; 001 otherwise. The rows liquidated above must stay before this loop.
		for (int indriga=7;indriga<=29;indriga++){
			rigaCorrente= Util.formNum(3,indriga);
			if (indriga==7 || indriga==15 || indriga==17|| indriga==19 ){
				codice="002";
			} else if (indriga==12 || indriga==22 || indriga==24|| indriga==28 ){
				codice="003";					
			} else if (indriga==29 ){
				codice="037";
			} else {
				codice="001";
			}
			calcolato +=D("RF" + rigaCorrente + codice +"00000001");
		}
			
		codice="RF03000100000001";
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato){
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		}
		
		// RF036001 < = 75% RF022001
		codice="RF03600100000001";
		// One unit of tolerance is allowed over the rounded 75%: RF022001 = 1000 gives 750, so an
		// RF036001 up to 751 passes.
		calcolato=Math.round(D("RF02200100000001")*0.75);
		if (L(codice)>calcolato+1){
			DIA(((InfUnico)d.getInf()).CONFERMA,"5202",codice,S(codice),calcolato);
		}
		
		// RF036003 >= RF036002
		codice="RF03600300000001";
		calcolato=L("RF03600200000001");
		if (L(codice)<calcolato){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1406",codice,S(codice),calcolato);
		}
			
		// RF040001
		r=new SpeseCFC(d, doc, quadro, 40, 1, quadro + "027001"); 
		r.liquida();
				
		// RF044002
		r=new MaggioreSommaColonne(d, doc, quadro, 44, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP); 
		r.liquida();
							
		// RF046003
		r=new MaggioreSommaColonne(d, doc, quadro, 46, 3, 1, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP); 
		r.liquida();
							
		// RF047 altre variazioni (fino alla colonna 35)
		r=new RigaAltreVariazioni(d, doc, quadro, 47, 35);
		r.liquida();
			
		// RF048001 = sommatoria delle righe da RF031 a RF047
		calcolato=0;
		// Same column rule as the first sum: 002 for rows 31 and 44, 003 for rows 36 and 46, 035
		// for row 47, 001 otherwise.
		for (int indriga=31;indriga<=47;indriga++){
			rigaCorrente= Util.formNum(3,indriga);
			if (indriga==31 || indriga==44 ){
				codice="002";
			} else if (indriga==46 || indriga==36 ){
				codice="003";					
			} else if (indriga==47 ){
				codice="035";
			} else {
				codice="001";
			}
			calcolato +=D("RF" + rigaCorrente + codice +"00000001");				
		}
			
		codice="RF04800100000001";
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato){
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		}
			
		// controllo RF049001 = [ [ RF004001 - RF005001 +RF006004 ]+ RF030001 - RF048001]
		codice="RF04900100000001";
		// Reads the RF030001 and RF048001 totals inserted above, so it must follow both sums.
		calcolato=L("RF00400100000001")-L("RF00500100000001")+L("RF00600400000001")+L("RF03000100000001")-L("RF04800100000001");
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato){
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		}		
	}
}
