/*
 * Computes the RH section of a return. It reads rows 1 to 6 of every module, checks each row's
 * fields and sums them by the code in column 002. The totals are written into rows 7 to 16 of
 * module 1, and a diagnostic is raised wherever a declared value differs from the computed one.
 * preliquidaComponente seeds those total fields with zero, and liquidaComponente then recomputes
 * them. Later totals are read back from stored fields, so the order of the steps matters.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * Field keys are the section code plus a 3-digit row, a 3-digit column and an 8-digit module
 * number, so RH00700100000001 is row 7, column 1, module 1.
 */
public class QuadroRH extends Quadro
{
	/**
	 * Seeds every total field that liquidaComponente later writes with zero, all in module 1.
	 */
	protected void preliquidaComponente()
	{
		inserisciCampo(this.quadro+"007001"+"00000001", 0.0);
		inserisciCampo(this.quadro+"007002"+"00000001", 0.0);
		inserisciCampo(this.quadro+"008001"+"00000001", 0.0);
		inserisciCampo(this.quadro+"009001"+"00000001", 0.0);
		inserisciCampo(this.quadro+"009002"+"00000001", 0.0);	
		inserisciCampo(this.quadro+"010003"+"00000001", 0.0);
		inserisciCampo(this.quadro+"011001"+"00000001", 0.0);
		inserisciCampo(this.quadro+"012003"+"00000001", 0.0);
		inserisciCampo(this.quadro+"013001"+"00000001", 0.0);
		inserisciCampo(this.quadro+"014001"+"00000001", 0.0);	
		inserisciCampo(this.quadro+"015001"+"00000001", 0.0);	
		inserisciCampo(this.quadro+"016001"+"00000001", 0.0);	
		}

	protected void liquidaComponente()
	{
		long RH007001=0L,RH007002=0L,RH008001=0L,RH009001=0L,RH013001=0L,RH014001=0L,RH011001=0L;
		long calcolato=0L;	
		long sommaColonna7=0L;
		long sommaColonna8=0L;
		// Module and row numbers are zero-padded by Util.formNum to 8 and 3 digits to build the
		// keys. Only rows that exist in the return are processed.
		for (int nm=1;nm<=getNumMaxMod();nm++)
		{
			String mod=Util.formNum(8, nm);
			// righe da 1 a 6 di ciascun modulo
			for (int nr=1; nr<7; nr++)
			{
				String nrig=Util.formNum(3, nr);
				if (doc.dich.esisteQuadroRigaModello(this.quadro+nrig+mod))
				{

					// Columns 001 and 002 must be present. Column 003 is also required when the
					// code in column 002 is between 1 and 4.
					if(!doc.esisteCampo(this.quadro+nrig+"001"+mod)) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016",this.quadro+nrig+"001"+mod, "", "");
					if(!doc.esisteCampo(this.quadro+nrig+"002"+mod)) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5137",this.quadro+nrig+"002"+mod, "", "");
					long dichiarato=L(this.quadro+nrig+"002"+mod);
					if(!doc.esisteCampo(this.quadro+nrig+"003"+mod) )
					{
					 if(L(this.quadro+nrig+"002"+mod)==1 || L(this.quadro+nrig+"002"+mod)==2 || L(this.quadro+nrig+"002"+mod)==3 || L(this.quadro+nrig+"002"+mod)==4 ) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5138",this.quadro+nrig+"003"+mod, "", "");
					}
	
					 if(0L<dichiarato && dichiarato<5 && !doc.esisteCampo(this.quadro+nrig+"003"+mod) ) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5138",this.quadro+nrig+"003"+mod, "", "");
	
					// Column 006 or 007 above a positive column 004 asks for confirmation. So does
					// a positive 006 when 004 is zero or negative.
					if(L(this.quadro+nrig+"004"+mod)<=0 && L(this.quadro+nrig+"006"+mod)>0	)	 DIA(((InfUnico)d.getInf()).CONFERMA, "5181",this.quadro+nrig+"006"+mod, S(this.quadro+nrig+"006"+mod), "");
					if((L(this.quadro+nrig+"002"+mod)==4 || L(this.quadro+nrig+"002"+mod)==8 ) && L(this.quadro+nrig+"004"+mod)<0	)	 DIA(((InfUnico)d.getInf()).WARNING_CONTROLLI, "4461",this.quadro+nrig+"004"+mod, S(this.quadro+nrig+"004"+mod));
					
					if(L(this.quadro+""+nrig+"004"+mod)>0 && L(this.quadro+""+nrig+"006"+mod)>L(this.quadro+""+nrig+"004"+mod))	DIA(((InfUnico)d.getInf()).CONFERMA, "5150",this.quadro+nrig+"006"+mod, S(this.quadro+nrig+"006"+mod), "");
					if(L(this.quadro+""+nrig+"004"+mod)>0 && L(this.quadro+""+nrig+"007"+mod)>L(this.quadro+""+nrig+"004"+mod))	 DIA(((InfUnico)d.getInf()).CONFERMA, "5158",this.quadro+nrig+"007"+mod, S(this.quadro+nrig+"007"+mod), "");
					
					// Column 006 of rows with code 1 or 3 feeds 007001. Positive column 004 of
					// rows with code 1, 3, 5 or 6 feeds 007002.
					if(L(this.quadro+nrig+"002"+mod)==1 || L(this.quadro+nrig+"002"+mod)==3) RH007001+=L(this.quadro+nrig+"006"+mod);
					if((dichiarato==1 || dichiarato==3 || dichiarato==5 || dichiarato==6 ) && L(this.quadro+nrig+"004"+mod)>0) RH007002+=L(this.quadro+""+nrig+"004"+mod);
					
					
					// Negative column 004 goes in as its absolute value: code 1 into 008001 and
					// code 3 into 011001. Codes 2/7 and 4/8 add column 004 with its sign into
					// 013001 and 014001.
					if(dichiarato==1 && L(this.quadro+nrig+"004"+mod)<0) RH008001+=Math.abs(L(this.quadro+nrig+"004"+mod));
					if(dichiarato==3 && L(this.quadro+nrig+"004"+mod)<0) RH011001+=Math.abs(L(this.quadro+nrig+"004"+mod));
					if(dichiarato==2 || dichiarato==7 ) RH013001+=L(this.quadro+nrig+"004"+mod);
					if(dichiarato==4 || dichiarato==8 ) RH014001+=L(this.quadro+nrig+"004"+mod);
					// Columns 007 and 008 are summed for every existing row, whatever its code.
					sommaColonna7+= L(this.quadro+nrig+"007"+mod);	
					sommaColonna8+= L(this.quadro+nrig+"008"+mod);	
	
				}
			}
		}
		inserisciCampo(this.quadro+"007001"+"00000001", RH007001);
		// The stored value is read back after insertion, and code 1018 is raised whenever it
		// differs from the computed total.
		if (L("RH00700100000001")!=RH007001) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018","RH00700100000001", S("RH00700100000001"), RH007001);
		inserisciCampo(this.quadro+"007002"+"00000001", RH007002);
		if (L("RH00700200000001")!=RH007002) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018","RH00700200000001", S("RH00700200000001"), RH007002);
		inserisciCampo(this.quadro+"008001"+"00000001", RH008001);
		if (L("RH00800100000001")!=RH008001) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018","RH00800100000001", S("RH00800100000001"), RH008001);
		
		
		
		// When 007001 is positive, it acts as a floor for 009002. For example, 007001=400,
		// 007002=500 and 008001=200 give max(400, 300)=400. When 007001 is not positive, the floor
		// is zero.
		long RH009002=0L;
		if (this.L("RH00700100000001")>0)
		{
			RH009002=Math.max(this.L("RH00700100000001"),this.L("RH00700200000001")-this.L("RH00800100000001"));
		}
		else
		{
			RH009002=Math.max(0,this.L("RH00700200000001")-this.L("RH00800100000001"));
		}
		inserisciCampo(this.quadro+"009002"+"00000001", RH009002);
		if (L("RH00900200000001")!=RH009002) DIA(((InfUnico)d.getInf()).CONFERMA, "1018","RH00900200000001", S("RH00900200000001"), RH009002);
		
		// 009001 is the part of 008001 not absorbed by the floor. With the numbers above it is
		// 200-(500-400)=100, and it is clamped to zero.
		if (this.L("RH00700100000001")>0) 
		{
			RH009001=this.L("RH00800100000001")-(this.L("RH00700200000001")-this.L("RH00900200000001"));
		}
		if (RH009001<0) RH009001=0L;
		inserisciCampo(this.quadro+"009001"+"00000001", RH009001);
		if (L("RH00900100000001")!=RH009001) DIA(((InfUnico)d.getInf()).CONFERMA, "1018","RH00900100000001", S("RH00900100000001"), RH009001);
		// PerditePregresseU50 receives the stored 009002 and checks row 10 columns 001 and 002
		// against it and 007001. Their sum becomes 010003.
		calcolato=L("RH00900200000001");
		PerditePregresseU50 sez=new PerditePregresseU50( d,doc, this.quadro,calcolato);
		sez.controllaPerditePregresse("RH01000100000001", "RH01000200000001", calcolato, this.L("RH00700100000001"));
		String codice="RH01000300000001";	
		calcolato=	this.L("RH01000100000001")+this.L("RH01000200000001");
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018",codice, S(codice), calcolato);
		
		 codice="RH01100100000001";
		 calcolato=	 RH011001;
			inserisciCampo(codice,calcolato);
			if (L(codice)!=calcolato) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018",codice, S(codice), calcolato);
		
		// The remainder after rows 10 and 11 is handed to controllaACE, which handles field
		// 012002.
		codice="RH01200200000001";	
		calcolato=	this.L("RH00900200000001")-this.L("RH01000300000001")-this.L("RH01100100000001");
		sez.controllaACE(calcolato, codice);
		
		// With 007001=400, 009002=400, 010003=50, 011001=0 and 012002=0, the result is max(400,
		// 350)-0=400. The floor from 007001 applies again here.
		codice="RH01200300000001";	
		if (this.L("RH00700100000001")==0)
		{
			calcolato=	this.L("RH00900200000001")-this.L("RH01000300000001")-this.L("RH01100100000001")-this.L("RH01200200000001");
		}
		else
		{
			calcolato=Math.max(this.L("RH00700100000001"),this.L("RH00900200000001")-this.L("RH01000300000001")-this.L("RH01100100000001"))-this.L("RH01200200000001");
		}
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018",codice, S(codice), calcolato);
		
		// This is the part of 010003 plus 011001 left unused. With the numbers above it is
		// 50+0-(400-0-400)=50, and it never goes below zero.
		codice="RH01200100000001";	
		calcolato=	this.L("RH01000300000001")+RH011001-(this.L("RH00900200000001")-this.L("RH01200200000001")-this.L("RH01200300000001"));
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018",codice, S(codice), calcolato);
		
		
		
		
		
		// Rows 13 to 16 copy the totals gathered in the loop and use the same read-back check.
		codice="RH01300100000001";
		 calcolato=	 RH013001;
			inserisciCampo(codice,calcolato);
			if (L(codice)!=calcolato) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018",codice, S(codice), calcolato);
		
		codice="RH01400100000001";
		 calcolato=	 RH014001;
			inserisciCampo(codice,calcolato);
			if (L(codice)!=calcolato) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018",codice, S(codice), calcolato);
			codice="RH01500100000001";
			 calcolato=	 sommaColonna7;
				inserisciCampo(codice,calcolato);
				if (L(codice)!=calcolato) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018",codice, S(codice), calcolato);
				codice="RH01600100000001";
				 calcolato=	 sommaColonna8;
					inserisciCampo(codice,calcolato);
					if (L(codice)!=calcolato) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018",codice, S(codice), calcolato);
		
	}

	/**
	 * Passes "RH" as the section code to the parent class.
	 */
	public QuadroRH(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "RH", quadroDaLiquidare);
	}
}
