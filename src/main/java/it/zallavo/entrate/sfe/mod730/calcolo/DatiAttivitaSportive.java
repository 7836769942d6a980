/*
 * Works out compensation and withholding figures from the rows of a given income section whose row
 * 004, column 001 holds 7. Compensation is column 002 and withholdings are column 004, summed over
 * every module of that section. The total compensation is split at 7500 and 28158 into a withheld
 * share taxed at 23% and an excess. The regional and municipal surcharge methods then set the
 * withheld share against the surcharge withholdings, reading the declarant's fields or the second
 * column's fields.
 */
package it.zallavo.entrate.sfe.mod730.calcolo;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2014.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2014.AliquoteBean;
import it.zallavo.entrate.sco.liquidatori2014.FamiliariAcarico;

public class DatiAttivitaSportive {
	ContenutoDocumento documento;

	public DatiAttivitaSportive(ContenutoDocumento documento) {
		super();
		this.documento = documento;
	}
	
	public long calcTotaleCompensi(String quadroAltriRedd) {
		long retValue=0;
		int numMaxMod=documento.dich.maxModuliDaQuadro(quadroAltriRedd);
		for(int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello=Util.formNum(8,indmod);			
			// Keys are section code, three-digit row, three-character column and eight-digit
			// module number. Modules run from 1 to the count the declaration reports for the
			// section.
			if(documento.I(new StringBuilder(String.valueOf(quadroAltriRedd)).append("004001").append(mioModello).toString())==7) {
				retValue+=documento.L(new StringBuilder(String.valueOf(quadroAltriRedd)).append("004002").append(mioModello).toString());
			}
		}		
		return retValue;		
	}
	
	/**
	 * Only the part between 7500 and 28158 is withheld. For example, a total of 10000 gives 2500,
	 * and any total above 28158 gives the cap 28158-7500=20658.
	 */
	public long calcCompensiAssoggettatiRitenuta(String quadroAltriRedd) {
		long retValue=0;
		long C1=calcTotaleCompensi(quadroAltriRedd);
		if(C1>7500 && C1<=28158)
			retValue=C1-7500;
		if(C1>28158)
			retValue=20658;		
		return retValue;		
	}
	
	/**
	 * The part above 28158, never negative. For example, a total of 30000 gives 1842.
	 */
	public long calcCompensiImponibile(String quadroAltriRedd) {
		long retValue=calcTotaleCompensi(quadroAltriRedd)-28158;
		if(retValue<0)
			retValue=0;	
		return retValue;		
	}
	
	public long calcTotaleRitenute(String quadroAltriRedd) {
		long retValue=0;
		int numMaxMod=documento.dich.maxModuliDaQuadro(quadroAltriRedd);
		for(int indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello=Util.formNum(8,indmod);							
			if(documento.I(new StringBuilder(String.valueOf(quadroAltriRedd)).append("004001").append(mioModello).toString())==7)
				retValue+=documento.L(new StringBuilder(String.valueOf(quadroAltriRedd)).append("004004").append(mioModello).toString());
		}		
		return retValue;		
	}
	
	public long calcRitenuteATitoloImposta(String quadroAltriRedd) {
		// 23% of the withheld share, rounded. For example, 2500 gives 575 and the cap 20658 gives
		// 4751.
		return Math.round(calcCompensiAssoggettatiRitenuta(quadroAltriRedd)*0.23);		
	}
	
	public long calcRitenuteATitoloAcconto(String quadroAltriRedd) {
		// Withholdings beyond the 23% share count as advances, floored at zero.
		long retValue=calcTotaleRitenute(quadroAltriRedd)-calcRitenuteATitoloImposta(quadroAltriRedd);
		if(retValue<0)
			retValue=0;	
		return retValue;		
	}
	
	public long calcTotaleRitenuteAddReg(String quadroAcconti) {
		// Reads row 002, column 004 of module 1 of the advances section. The municipal variant
		// below reads column 005.
		return documento.L(new StringBuilder(String.valueOf(quadroAcconti)).append("00200400000001").toString());
	}
	
	public long calcTotaleRitenuteAddCom(String quadroAcconti) {
		return documento.L(new StringBuilder(String.valueOf(quadroAcconti)).append("00200500000001").toString());
	}
	
	public long calcRitenuteAddRegATitoloImposta(String quadroAltriRedd, String quadroFamiliari, boolean isDichiarante) {
		
		final String mod1="00000001";		
		
		int colonna=1;
		// Column 1 reads the declarant's fields B31, B33 (or B29 if blank), PL006001 and PL071001.
		// The branch below switches to column 2 with B102, B104/B100, PL006002 and PL071002.
		int casiPart=documento.I("B31");
		String provResidenza=documento.S("B33").trim();
		if(provResidenza.equals(""))
			provResidenza=documento.S("B29");
		long cedolareSecca=documento.L(new StringBuilder("PL006001").append(mod1).toString());
		long imponibilePerAgevolazioni = documento.L(new StringBuilder("PL071001").append(mod1).toString());
		if(!isDichiarante) {
			colonna=2;
			casiPart=documento.I("B102");
			provResidenza=documento.S("B104").trim();
			if(provResidenza.equals(""))
				provResidenza=documento.S("B100");
			cedolareSecca=documento.L(new StringBuilder("PL006002").append(mod1).toString());
			imponibilePerAgevolazioni = documento.L(new StringBuilder("PL071002").append(mod1).toString());
		}

		double detrazioneBolzano=0;
		// The Bolzano deduction is computed only for province code BZ. Elsewhere it is passed as
		// 0.
		if(provResidenza.equals("BZ")) {
			detrazioneBolzano=new FamiliariAcarico(null, documento, quadroFamiliari, "",true).restituisciDetrazioneBolzano();
		}
		
		AddizionaleRegionale ac=new AddizionaleRegionale(null, documento,"PL", 72, colonna, calcCompensiAssoggettatiRitenuta(quadroAltriRedd), provResidenza, detrazioneBolzano,cedolareSecca,casiPart, imponibilePerAgevolazioni);
		return ac.calcolaAddizionaleRegionale();
	}

	public long calcRitenuteAddRegATitoloAcconto(String quadroAcconti, String quadrofamiliari, String quadroAltriRedd, boolean isDichiarante) {
		// The total regional withholding minus the part due as tax, floored at zero.
		long retValue=calcTotaleRitenuteAddReg(quadroAcconti)-calcRitenuteAddRegATitoloImposta(quadroAltriRedd, quadrofamiliari, isDichiarante);
		if(retValue<0)
			retValue=0;	
		return retValue;		
	}
	
	
	public long calcRitenuteAddComATitoloAcconto(String quadroAltriRedd, String quadroAcconti, boolean isDichiarante) {			
		
		final String mod1="00000001";
		
		int colonna=1;		
		// B30 or, for column 2, B101 is the cadastral code. If it is blank, no rate lookup is done
		// and the method returns 0.
		String codiceCatastale=documento.S("B30").trim();
		long cedolareSecca=documento.L(new StringBuilder("PL006001").append(mod1).toString());
		long imponibileAddizionali=documento.L(new StringBuilder("PL071001").append(mod1).toString());
		long B2=0;
		long B3=0;
		if(!isDichiarante) {
			colonna=2;
			codiceCatastale=documento.S("B101").trim();
			cedolareSecca=documento.L(new StringBuilder("PL006002").append(mod1).toString());
			imponibileAddizionali=documento.L(new StringBuilder("PL071002").append(mod1).toString());
		}
		
		long C1=calcTotaleCompensi(quadroAltriRedd);
		long C3=calcCompensiAssoggettatiRitenuta(quadroAltriRedd);
		long B1=calcTotaleRitenuteAddCom(quadroAcconti);
		if(codiceCatastale.length()!=0) {
			UtilizzaRisorsa tabCatastali= new UtilizzaRisorsa("addizionali_comunali_14");
			// The resource entry for the code is split on '*' to fill the rate bean. Only the
			// balance fields are used.
			AliquoteBean aliqBean = new AliquoteBean(codiceCatastale, tabCatastali.getDescrizione(codiceCatastale).split("\\*"));
			int tipologia=aliqBean.saldo_tipologia;
			double aliquota_fascia1=aliqBean.saldo_aliquota_fascia1;
			double aliquota_fascia2=aliqBean.saldo_aliquota_fascia2;
			double aliquota_fascia3=aliqBean.saldo_aliquota_fascia3;
			double aliquota_fascia4=aliqBean.saldo_aliquota_fascia4;
			double aliquota_fascia5=aliqBean.saldo_aliquota_fascia5;
			int soglia_esenzione=aliqBean.saldo_esenzione;
			String casi_particolari=aliqBean.saldo_casi_particolari;
			// Type 3 applies five banded rates, and type 2 one rate as a percentage. For example,
			// 0.8 on 2500 gives round(20.0)=20. Any other type leaves the tax at 0.
			if(tipologia==3) {//considero la tipologia a scaglioni
				B2=calcolaImpostaScaglioni(C3, new double[]{15000,28000,55000,75000}, new double[]{aliquota_fascia1,aliquota_fascia2,aliquota_fascia3,aliquota_fascia4,aliquota_fascia5});
			}else if(tipologia==2) {//considero la tipologia ad unica aliquota
				B2=Math.round((C3*aliqBean.saldo_aliquota_unica)/100);
			}
			// With no special cases, the tax is cleared when both the compensation above 7500 and
			// the taxable base plus flat-rate tax stay within the exemption threshold.
			if(casi_particolari.trim().length()==0) {
				long RedditoSpecie=C1-7500;
				if(RedditoSpecie<0) 
					RedditoSpecie=0;
				if(RedditoSpecie<=soglia_esenzione) {
					if(imponibileAddizionali+cedolareSecca<=soglia_esenzione)
						B2=0;
				}
			}
			// The advance is the municipal withholding minus the tax, never below zero.
			B3=B1-B2;
			if(B3<0)
				B3=0;
		}
		return B3;
	}
	
	/**
	 * Rates are percentages, and aliquote must hold one more entry than imponibili. imposta[i] is
	 * the cumulative tax up to threshold i.
	 */
	public long calcolaImpostaScaglioni(long reddito_imponibile,double[] imponibili,double[] aliquote) {
		double calcolato=0;
		double[] imposta = new double[imponibili.length+1];		
		for (int i=0;i<imponibili.length;i++) {
			if (i>0)
				imposta[i]=((imponibili[i]-imponibili[i-1])*aliquote[i])/100+imposta[i-1];			
			else
				imposta[i]=((imponibili[i])*aliquote[i])/100;			
		}
		
		// For example, with thresholds 15000 and 28000 and rates 0.5 and 0.8, an income of 20000
		// gives 15000*0.5/100 + 5000*0.8/100 = 75+40 = 115. At most one band matches, so the loop
		// sets calcolato once.
		if (reddito_imponibile<=imponibili[0])
			calcolato=(reddito_imponibile*aliquote[0])/100;
		else if(reddito_imponibile>imponibili[imponibili.length-1])
			calcolato=imposta[imponibili.length-1]+((reddito_imponibile-imponibili[imponibili.length-1])*aliquote[imponibili.length])/100;
		else{
			for (int i=1;i<imponibili.length;i++) {
				if (reddito_imponibile>imponibili[i-1] && reddito_imponibile<=imponibili[i]) {
					calcolato=imposta[i-1]+((reddito_imponibile-imponibili[i-1])*aliquote[i])/100;
				}
			}
		}
		
		return Math.round(calcolato);
	}
}
