/*
 * Returns the RL024003 amount less a municipal surtax computed on RL022001, floored at zero. The
 * rates come from the municipality whose cadastral code is in B51.
 * calcRitenuteAddComATitoloAcconto reads quadri RL and RV, and takes the cedolare building total
 * from a DatiComuniIrpef built on quadro RN. It calls calcolaImpostaScaglioni when the
 * municipality uses bracketed rates.
 */
package it.zallavo.entrate.sco.modRPF2021.dati;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.sco.modRPF2021.costanti.Anagrafica;
import it.zallavo.entrate.sco.modRPF2021.costanti.Costanti;
import it.zallavo.entrate.sco.pf2021.AliquoteBean;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiAttivitaSportive implements Anagrafica,Costanti
{
	// Dati
	ContenutoDocumento  documento;
	DatiComuniIrpef  	qn;

	
	// Costruttore
	public DatiAttivitaSportive(ContenutoDocumento documento)
	{
		this.documento=documento;
		
		qn = new DatiComuniIrpef(documento,"RN");
	}
	
	public long calcRitenuteAddComATitoloAcconto()
	{
		  String mod1="00000001";
		  String codiceCatastale              =documento.S (codiceComuneSaldo).trim();
		
		  long B1,B2,B3,C1,C3;
		  long cedolareSecca   =qn.getTotaleFabbricatiCedolare();

		  long imponibileAddizionali=documento.L("RV001001"+mod1);
		  B1=B2=B3=0;
		  C1=documento.L("RL021001"+mod1)+documento.L("RL021002"+mod1);
		  C3=documento.L("RL022001"+mod1);
		  B1=documento.L("RL024003"+mod1);
		  
		  // With no municipality code there is no lookup, and 0 is returned.
		  if (codiceCatastale.length()!=0)
		  {
		    UtilizzaRisorsa tabCatastali = new UtilizzaRisorsa("addizionali_comunali_2021");
		    // The resource entry for the code is split on '*' into the fields that AliquoteBean
		    // exposes.
		    AliquoteBean aliqBean=new AliquoteBean(codiceCatastale,tabCatastali.getDescrizione(codiceCatastale).split("\\*"));
		    
	        int    tipologia            = aliqBean.saldo_tipologia;
	    	double aliquota_fascia1     = aliqBean.saldo_aliquota_fascia1;
	    	double aliquota_fascia2     = aliqBean.saldo_aliquota_fascia2;
	    	double aliquota_fascia3     = aliqBean.saldo_aliquota_fascia3;
	    	double aliquota_fascia4     = aliqBean.saldo_aliquota_fascia4;
	    	double aliquota_fascia5     = aliqBean.saldo_aliquota_fascia5;
	    	int    soglia_esenzione     = aliqBean.saldo_esenzione;
	    	String casi_particolari     = aliqBean.saldo_casi_particolari;
	    	
		    // Type 3 spreads five rates over the brackets 15000, 28000, 55000 and 75000. Type 2
		    // applies one rate, so 20000 at 0.8 gives 160. Any other type leaves B2 at 0.
		    if (tipologia==3) B2= calcolaImpostaScaglioni(C3,new double[] { 15000,28000,55000,75000 },new double[] { aliquota_fascia1,aliquota_fascia2,aliquota_fascia3,aliquota_fascia4,aliquota_fascia5});
		    else 
		    	if (tipologia==2) B2=Math.round(C3*aliqBean.saldo_aliquota_unica/100);
		    
		    // Se il contribuente rientra nelle casistiche particolari si evita la verifica dell'esenzione 
		    // sulla colonna 1.
		    if ( (casi_particolari.trim().length()==0) || (casi_particolari.trim().equals("Z1")))
		    {
			    // The exemption check leaves out the first 10000 of C1, floored at zero. B2
			    // becomes 0 only when both this amount and the surtax base plus cedolare are
			    // within the threshold.
			    long RedditoSpecie= C1-10000;
			    if (RedditoSpecie<0) RedditoSpecie=0;

			    if        ((RedditoSpecie <=soglia_esenzione) && (imponibileAddizionali+cedolareSecca<=soglia_esenzione)) B2=0;
		    }
		    B3=B1-B2;
		    if (B3<0) B3=0;
		  }
		  return B3;
	}

	
	
	/**
	 * Cumulative tax at each threshold is computed first. Thresholds must ascend, aliquote needs
	 * one more entry than imponibili, and at least one threshold must exist. With thresholds
	 * 15000, 28000, 55000 and 75000 and rates 1 to 5%, the cumulative tax is 150, 410, 1220 and
	 * 2020. An income of 30000 gives 410 + 2000 × 3% = 470, and 80000 gives 2020 + 5000 × 5% =
	 * 2270.
	 */
	public long calcolaImpostaScaglioni(long reddito_imponibile,double[] imponibili,double[] aliquote)
	{
		
		
		double calcolato=0;
		double[] imposta=new double[imponibili.length+1];
		
		for(int i=0;i<imponibili.length;i++)
		{
			if (i>0)	imposta[i]=(imponibili[i]-imponibili[i-1])*(aliquote[i]/100)+imposta[i-1];
			else		imposta[i]=imponibili[i]*(aliquote[i]/100);
													
		}
		
		if (reddito_imponibile<=imponibili[0])
		{
			calcolato=reddito_imponibile*(aliquote[0]/100);
		}
		else 
			if (reddito_imponibile>imponibili[imponibili.length-1])
			{
				calcolato=imposta[imponibili.length-1]+((reddito_imponibile-imponibili[imponibili.length-1])*(aliquote[imponibili.length]/100));					
			}
			else 
			{
				for(int i=1;i<imponibili.length;i++)
				{
					// Upper bounds are inclusive, so exactly 28000 falls in the second bracket:
					// 150 + 13000 × 2% = 410.
					if (reddito_imponibile>imponibili[i-1] && reddito_imponibile<=imponibili[i])
					{
						calcolato=imposta[i-1]+((reddito_imponibile-imponibili[i-1])*(aliquote[i]/100));												
					}						
				}
			}
		return Math.round(calcolato);
	}

}
