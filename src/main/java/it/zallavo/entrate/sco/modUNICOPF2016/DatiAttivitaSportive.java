/*
 * Works out the addizionale comunale withheld as acconto that exceeds the tax due. The
 * municipality's rates are looked up by the codice catastale in B51. The tax due on RL022001 is
 * computed by brackets or at a single rate, then cleared when income is under the exemption
 * threshold. The result is RL024003 minus that tax, floored at zero.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.sco.pf2017.AliquoteBean;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe di gestione per le informazioni riguardanti le attivita sportive dilettantistiche
 * 
 *
 */
public class DatiAttivitaSportive {

	ContenutoDocumento documento;
	
	public DatiAttivitaSportive(ContenutoDocumento documento){
		this.documento = documento;
	}
	
	/**
	 * Calcola le ritenute di addizionale comunale a titolo di acconto
	 * 
	 * @return
	 */
	public long calcRitenuteAddComATitoloAcconto() {
		
		String mod1="00000001";
		
		//Recupero del codice catastale del comune di domicilio fiscale
		String codiceCatastale=documento.S("B51").trim();
		
		//Dichiarati
		long cedolareSecca = (documento.L("RB010014"+mod1)+documento.L("RB010015"+mod1));
		long imponibileAddizionali = documento.L("RV001001"+mod1);
		
		long B2=0, B3=0;
		long C1=documento.L("RL021001"+mod1);
		long C3=documento.L("RL022001"+mod1);
		long B1=documento.L("RL024003"+mod1);
		
		// With no codice catastale B3 stays 0 and the method returns 0.
		if (codiceCatastale.length()!=0){

			UtilizzaRisorsa tabCatastali = new UtilizzaRisorsa("addizionali_comunali_16");
			AliquoteBean aliqBean = new AliquoteBean(codiceCatastale, tabCatastali.getDescrizione(codiceCatastale).split("\\*"));
			
			int tipologia = aliqBean.saldo_tipologia;
			double aliquota_fascia1 = aliqBean.saldo_aliquota_fascia1;
			double aliquota_fascia2 = aliqBean.saldo_aliquota_fascia2;
			double aliquota_fascia3 = aliqBean.saldo_aliquota_fascia3;
			double aliquota_fascia4 = aliqBean.saldo_aliquota_fascia4;
			double aliquota_fascia5 = aliqBean.saldo_aliquota_fascia5;
			int soglia_esenzione = aliqBean.saldo_esenzione;
			String casi_particolari = aliqBean.saldo_casi_particolari;
				
			//Calcolo con tipologia a scaglioni
			if (tipologia==3){
				
				B2 = calcolaImpostaScaglioni(C3,new double[]{15000,28000,55000,75000},new double[]{aliquota_fascia1,aliquota_fascia2,aliquota_fascia3,aliquota_fascia4,aliquota_fascia5});
				
			}else if (tipologia==2){
				
				// A tipologia other than 2 or 3 leaves B2 at 0, so B3 equals B1.
				B2 = Math.round(((C3*aliqBean.saldo_aliquota_unica)/100));
				
			}
			
			// The exemption applies only when the municipality has no casi particolari; e.g.
			// C1=9000 gives 1500, which must not exceed the threshold, and neither may the
			// addizionali base plus cedolare secca.
			if(casi_particolari.trim().length()==0){
				long RedditoSpecie=C1-7500;
				if(RedditoSpecie<0)
					RedditoSpecie=0;
				if((RedditoSpecie<=soglia_esenzione)&&((imponibileAddizionali + cedolareSecca)<=soglia_esenzione))
					B2=0;
			}
			
			// E.g. B1=300 withheld and B2=250 due gives 50; if B2 exceeds B1 the result is 0.
			B3=B1-B2;
			if (B3<0)
				B3=0;
			
		}
		
		return B3;
		
	}
	
	/**
	 * Calcola l'importi secondo la tipologia di scaglioni/aliquota utilizzata
	 * 
	 * @param reddito_imponibile
	 * @param imponibili
	 * @param aliquote
	 * @return
	 */
	public long calcolaImpostaScaglioni(long reddito_imponibile, double[] imponibili, double[] aliquote) {
		
		double calcolato=0;
		// imposta[i] holds the cumulative tax up to threshold i; aliquote must have one more entry
		// than imponibili.
		double[] imposta=new double[imponibili.length+1];
		
		for (int i=0;i<imponibili.length;i++){
			if (i>0){
				imposta[i]=(((imponibili[i]-imponibili[i-1])*aliquote[i])/100)+imposta[i-1];
			}else{
				imposta[i]=(imponibili[i]*aliquote[i])/100;
			}
		}
		
		// identifica lo scaglione
		if (reddito_imponibile<=imponibili[0]){
			// Sotto al primo scaglione
			calcolato= (reddito_imponibile*aliquote[0])/100;
		}else if (reddito_imponibile>imponibili[imponibili.length-1]){
			// Ultimo scaglione
			calcolato=imposta[imponibili.length-1]+((((reddito_imponibile-imponibili[imponibili.length-1])*aliquote[imponibili.length])/100));
		}else{ for (int i=1;i<imponibili.length;i++){
			// Scaglioni intermedi
			if ((reddito_imponibile>imponibili[i-1])&&(reddito_imponibile<=imponibili[i])){
				// E.g. income 20000 with rates 1 and 2: imposta[0]=150, then 150 + 5000*2/100 =
				// 250.
				calcolato=imposta[i-1]+(((reddito_imponibile-imponibili[i-1])*aliquote[i])/100);
			}

			}
		}

		return Math.round(calcolato);
	}
}
